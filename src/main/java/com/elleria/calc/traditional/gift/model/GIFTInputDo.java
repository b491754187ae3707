/*
 * Holds the request parameters for one GIFT calculation as a plain data object that Gson maps to
 * and from JSON. Each field's @SerializedName string is the exact JSON key, so the Java name and
 * the wire name are independent. All values, numeric ones included, are kept as Strings, and the
 * class does no parsing or validation of its own. Person-level data lives in BaseInput, which the
 * PersonInfoDO constructor fills through super.
 */
package com.elleria.calc.traditional.gift.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.personinfo.model.PersonInfoDO;

public class GIFTInputDo extends BaseInput
{
    /**
     * Gson matches JSON keys case-sensitively, so the mixed styles here ("Corona_opted",
     * "CoronaSumAssured") must stay exactly as written; renaming the Java field is harmless, but
     * editing the annotation string changes the JSON contract.
     */
    @SerializedName("Corona_opted")
    private String mCoronaOpted;
    @SerializedName("CoronaSumAssured")
    private String mCoronaSumAssured;
    @SerializedName("NameOfTheRider")
    private String mNameOfTheRider;
    @SerializedName("RiderUIN")
    private String mRiderUIN;

    /**
     * Returns the raw string as received or set, or null if the JSON had no "Corona_opted" key and
     * no setter call was made.
     */
    public String getCoronaOpted() {
        return mCoronaOpted;
    }

    public void setCoronaOpted(String coronaOpted) {
        mCoronaOpted = coronaOpted;
    }

    public String getCoronaSumAssured() {
        return mCoronaSumAssured;
    }

    public void setCoronaSumAssured(String coronaSumAssured) {
        mCoronaSumAssured = coronaSumAssured;
    }

    public String getNameOfTheRider() {
        return mNameOfTheRider;
    }

    public void setNameOfTheRider(String nameOfTheRider) {
        mNameOfTheRider = nameOfTheRider;
    }

    public String getRiderUIN() {
        return mRiderUIN;
    }

    public void setRiderUIN(String riderUIN) {
        mRiderUIN = riderUIN;
    }


    /**
     * Hands the person details to BaseInput so the shared input fields are populated before any
     * product-specific setter is called.
     */
    public GIFTInputDo(PersonInfoDO pido) {
        super(pido);
    }

    /**
     * Needed alongside the other constructor because declaring any constructor removes the
     * implicit default one; this lets Gson or other callers create an empty instance, and the
     * implicit super() call requires BaseInput to have a no-argument constructor.
     */
    public GIFTInputDo() {
    }

    /**
     * Product fields are declared after the constructors, which Java allows; declaration position
     * does not change how Gson maps them by key.
     */
    @SerializedName("annualPremium")
    private String mAnnualPremium;
    @SerializedName("deathBenefit")
    private String mDeathBenefit;
    @SerializedName("IPSDiscount")
    private String mIPSDiscount;
    @SerializedName("MaturityAmount")
    private String mMaturityAmount;
    @SerializedName("modalPremium")
    private String mModalPremium;
    @SerializedName("nameOfTheProduct")
    private String mNameOfTheProduct;
    @SerializedName("Options")
    private String mOptions;
    @SerializedName("paymentFrequency")
    private String mPaymentFrequency;
    @SerializedName("PayoutTerm")
    private String mPayoutTerm;
    @SerializedName("PensionFrequency")
    private String mPensionFrequency;
    /**
     * The key is lowercase "ppt", unlike most neighbouring keys, so a producer sending "PPT" would
     * leave this field null.
     */
    @SerializedName("ppt")
    private String mPpt;
    @SerializedName("proposerFrom")
    private String mProposerFrom;
    /**
     * Stored as a String flag with no interpretation in this class; whatever reads it decides
     * which values count as set.
     */
    @SerializedName("ReverseCalculation")
    private String mReverseCalculation;
    @SerializedName("SAMultiple")
    private String mSAMultiple;
    @SerializedName("SelectedOption")
    private String mSelectedOption;
    /**
     * No date format is enforced here; the string is passed through exactly as it arrives.
     */
    @SerializedName("SpecialDate")
    private String mSpecialDate;
    @SerializedName("term")
    private String mTerm;

    /**
     * Like every getter in this class, returns the stored String unchanged with no conversion to a
     * number, so callers parse it themselves and must handle null.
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

    public String getIPSDiscount() {
        return mIPSDiscount;
    }

    public void setIPSDiscount(String IPSDiscount) {
        mIPSDiscount = IPSDiscount;
    }

    public String getMaturityAmount() {
        return mMaturityAmount;
    }

    public void setMaturityAmount(String maturityAmount) {
        mMaturityAmount = maturityAmount;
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

    public String getOptions() {
        return mOptions;
    }

    public void setOptions(String options) {
        mOptions = options;
    }

    public String getPaymentFrequency() {
        return mPaymentFrequency;
    }

    public void setPaymentFrequency(String paymentFrequency) {
        mPaymentFrequency = paymentFrequency;
    }

    public String getPayoutTerm() {
        return mPayoutTerm;
    }

    public void setPayoutTerm(String payoutTerm) {
        mPayoutTerm = payoutTerm;
    }

    public String getPensionFrequency() {
        return mPensionFrequency;
    }

    public void setPensionFrequency(String pensionFrequency) {
        mPensionFrequency = pensionFrequency;
    }

    public String getPpt() {
        return mPpt;
    }

    public void setPpt(String ppt) {
        mPpt = ppt;
    }

    public String getProposerFrom() {
        return mProposerFrom;
    }

    public void setProposerFrom(String proposerFrom) {
        mProposerFrom = proposerFrom;
    }

    public String getReverseCalculation() {
        return mReverseCalculation;
    }

    public void setReverseCalculation(String reverseCalculation) {
        mReverseCalculation = reverseCalculation;
    }

    public String getSAMultiple() {
        return mSAMultiple;
    }

    public void setSAMultiple(String SAMultiple) {
        mSAMultiple = SAMultiple;
    }

    public String getSelectedOption() {
        return mSelectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        mSelectedOption = selectedOption;
    }

    public String getSpecialDate() {
        return mSpecialDate;
    }

    public void setSpecialDate(String specialDate) {
        mSpecialDate = specialDate;
    }

    public String getTerm() {
        return mTerm;
    }

    /**
     * Setters overwrite without checks, so an empty or non-numeric string is kept as given.
     */
    public void setTerm(String term) {
        mTerm = term;
    }



}
