/*
 * Carries one calculator request's inputs as Strings, each bound to its JSON key with
 * @SerializedName, on top of whatever BaseInput holds from a PersonInfoDO. Number-like inputs such
 * as the premiums and term stay as text, so parsing and validation fall to the code that reads
 * them.
 */
package com.elleria.calc.traditional.futureperfect.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.personinfo.model.PersonInfoDO;

public class FPInputDO extends BaseInput {

    /**
     * Key matching is case-sensitive; SAMultiple below keeps its capitals in the JSON, while the
     * other keys start lowercase.
     */
    @SerializedName("annualPremium")
    private String mAnnualPremium;
    @SerializedName("modalPremium")
    private String mModalPremium;
    @SerializedName("nameOfTheProduct")
    private String mNameOfTheProduct;
    @SerializedName("paymentFrequency")
    private String mPaymentFrequency;
    @SerializedName("ppt")
    private String mPpt;
    @SerializedName("premiumPaymentOption")
    private String mPremiumPaymentOption;
    @SerializedName("proposerFrom")
    private String mProposerFrom;
    @SerializedName("SAMultiple")
    private String mSAMultiple;
    @SerializedName("term")
    private String mTerm;

    /**
     * Passes the person details on to BaseInput's constructor; the fields here stay null until
     * set.
     */
    public FPInputDO(PersonInfoDO mPIDO) {
        super(mPIDO);
    }

    /**
     * No-argument constructor that Gson uses to create an instance while parsing; BaseInput's own
     * no-argument constructor runs implicitly.
     */
    public FPInputDO() {

    }

    public String getAnnualPremium() {
        return mAnnualPremium;
    }

    public void setAnnualPremium(String AnnualPremium) {
        mAnnualPremium = AnnualPremium;
    }

    public String getModalPremium() {
        return mModalPremium;
    }

    public void setModalPremium(String ModalPremium) {
        mModalPremium = ModalPremium;
    }

    public String getNameOfTheProduct() {
        return mNameOfTheProduct;
    }

    public void setNameOfTheProduct(String NameOfTheProduct) {
        mNameOfTheProduct = NameOfTheProduct;
    }

    public String getPaymentFrequency() {
        return mPaymentFrequency;
    }

    public void setPaymentFrequency(String PaymentFrequency) {
        mPaymentFrequency = PaymentFrequency;
    }

    public String getPpt() {
        return mPpt;
    }

    public void setPpt(String Ppt) {
        mPpt = Ppt;
    }

    public String getPremiumPaymentOption() {
        return mPremiumPaymentOption;
    }

    public void setPremiumPaymentOption(String PremiumPaymentOption) {
        mPremiumPaymentOption = PremiumPaymentOption;
    }

    public String getProposerFrom() {
        return mProposerFrom;
    }

    public void setProposerFrom(String ProposerFrom) {
        mProposerFrom = ProposerFrom;
    }

    public String getSAMultiple() {
        return mSAMultiple;
    }

    public void setSAMultiple(String SAMultiple) {
        mSAMultiple = SAMultiple;
    }

    public String getTerm() {
        return mTerm;
    }

    /**
     * Stores the text unchanged, with no trimming or number check.
     */
    public void setTerm(String Term) {
        mTerm = Term;
    }

}
