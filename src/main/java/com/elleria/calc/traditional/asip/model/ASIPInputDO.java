/*
 * Request model for this calculator. It carries the inputs as strings under the JSON keys given by
 * the SerializedName annotations and inherits the person details from BaseInput.
 */
package com.elleria.calc.traditional.asip.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.personinfo.model.PersonInfoDO;

public class ASIPInputDO extends BaseInput {
    /**
     * Gson matches the annotation value, not the field name, and the match is case sensitive. Keys
     * such as DeathBenefit and SAMultiple must keep their capitals, while the rest start in lower
     * case.
     */
    @SerializedName("annualPremium")
    private String mAnnualPremium;

    @SerializedName("DeathBenefit")
    private String mDeathBenefit;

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
     * Builds an empty request to be filled through the setters; Gson can also use a no-argument
     * constructor when reading this type.
     */
    public ASIPInputDO() {
    }

    /**
     * Passes the person details to BaseInput; the fields declared here stay null until their
     * setters run.
     */
    public ASIPInputDO(PersonInfoDO pido) {
        super(pido);
    }

    /**
     * Every value here is a String, so any parsing or checking of numbers such as premium, term
     * and ppt happens outside this class. A getter returns null for a field that was never set.
     */
    public String getAnnualPremium() {
        return mAnnualPremium;
    }

    public void setAnnualPremium(String annualPremium) {
        mAnnualPremium = annualPremium;
    }

    public String getDeathBenefit() {
        return mDeathBenefit;
    }

    public void setDeathBenefit(String deathBenefit) {
        mDeathBenefit = deathBenefit;
    }

    public String getModalPremium() {
        return mModalPremium;
    }

    public void setModalPremium(String modalPremium) {
        mModalPremium = modalPremium;
    }

    public String getNameOfTheProduct() {
        return mNameOfTheProduct;
    }

    public void setNameOfTheProduct(String nameOfTheProduct) {
        mNameOfTheProduct = nameOfTheProduct;
    }

    public String getPaymentFrequency() {
        return mPaymentFrequency;
    }

    public void setPaymentFrequency(String paymentFrequency) {
        mPaymentFrequency = paymentFrequency;
    }

    public String getPpt() {
        return mPpt;
    }

    public void setPpt(String ppt) {
        mPpt = ppt;
    }

    public String getPremiumPaymentOption() {
        return mPremiumPaymentOption;
    }

    public void setPremiumPaymentOption(String premiumPaymentOption) {
        mPremiumPaymentOption = premiumPaymentOption;
    }

    public String getProposerFrom() {
        return mProposerFrom;
    }

    public void setProposerFrom(String proposerFrom) {
        mProposerFrom = proposerFrom;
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

    public void setTerm(String term) {
        mTerm = term;
    }
}
