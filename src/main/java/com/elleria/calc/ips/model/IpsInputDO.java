/*
 * Request data for an IPS premium calculation, mapped to JSON keys by Gson SerializedName
 * annotations so field names can differ from the keys sent. The person constructor hands the
 * person data to BaseInput and copies only the tobacco value. The no-arg constructor leaves every
 * field null for setters or deserialization to fill.
 */
package com.elleria.calc.ips.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.personinfo.model.PersonInfoDO;

public class IpsInputDO extends BaseInput {

    /**
     * Gson writes and reads this key instead of the field name. For example, mPpt below appears as
     * "ppt".
     */
    @SerializedName("sumAssured")
    private String mSumAssured;

    @SerializedName("ppt")
    private String mPpt;

    @SerializedName("term")
    private String mPolicyTerm;

    @SerializedName("paymentFrequency")
    private String mPaymentFrequency;

    @SerializedName("premiumPaymentOption")
    private String mPremiumPaymentOption;

    /**
     * The benefit amounts are boxed Long, so an unset one stays null, and Gson omits null fields
     * by default.
     */
    @SerializedName("accidentalDeathBenefit")
    private Long mAccidentalDeathBenefit;

    @SerializedName("coverageOption")
    private String mCoverageOption;

    @SerializedName("criticalIllnessBenefit")
    private Long mCriticalIllnessBenefit;

    @SerializedName("deathBenefitPayoutOption")
    private String mDeathBenefitPayoutOption;

    @SerializedName("discountOption")
    private String mDiscountOption;

    @SerializedName("incomePercentage")
    private String mIncomePercentage;

    @SerializedName("lumpSumPayout")
    private Long mLumpSumPayout;

    /**
     * The key spelling must match the JSON exactly. Renaming the field is harmless, but editing
     * the annotation changes the key.
     */
    @SerializedName("lumpsumPercentage")
    private String mLumpsumPercentage;

    @SerializedName("monthlyIncome")
    private Long mMonthlyIncome;

    @SerializedName("tobacco")
    private String mTobacco;


    /**
     * super(pido) must run first. After it, tobacco is the only field copied from the person, and
     * every other field here stays null.
     */
    public IpsInputDO(PersonInfoDO pido) {
        super(pido);
        mTobacco = pido.getTobacco();
    }

    public IpsInputDO() {

    }

    /**
     * The return value may be null. Unboxing it into a primitive long throws NullPointerException.
     */
    public Long getLumpSumPayout() {
        return mLumpSumPayout;
    }

    public void setLumpSumPayout(Long mLumpSumPayout) {
        this.mLumpSumPayout = mLumpSumPayout;
    }

    public Long getMonthlyIncome() {
        return mMonthlyIncome;
    }

    public void setMonthlyIncome(Long mMonthlyIncome) {
        this.mMonthlyIncome = mMonthlyIncome;
    }

    public Long getAccidentalDeathBenefit() {
        return mAccidentalDeathBenefit;
    }

    public void setAccidentalDeathBenefit(Long mAccidentalDeathBenefit) {
        this.mAccidentalDeathBenefit = mAccidentalDeathBenefit;
    }

    public String getCoverageOption() {
        return mCoverageOption;
    }

    public void setCoverageOption(String mCoverageOption) {
        this.mCoverageOption = mCoverageOption;
    }

    public Long getCriticalIllnessBenefit() {
        return mCriticalIllnessBenefit;
    }

    public void setCriticalIllnessBenefit(Long mCriticalIllnessBenefit) {
        this.mCriticalIllnessBenefit = mCriticalIllnessBenefit;
    }

    public String getDeathBenefitPayoutOption() {
        return mDeathBenefitPayoutOption;
    }

    public void setDeathBenefitPayoutOption(String mDeathBenefitPayoutOption) {
        this.mDeathBenefitPayoutOption = mDeathBenefitPayoutOption;
    }

    public String getDiscountOption() {
        return mDiscountOption;
    }

    public void setDiscountOption(String mDiscountOption) {
        this.mDiscountOption = mDiscountOption;
    }

    public String getIncomePercentage() {
        return mIncomePercentage;
    }

    public void setIncomePercentage(String mIncomePercentage) {
        this.mIncomePercentage = mIncomePercentage;
    }

    public String getLumpsumPercentage() {
        return mLumpsumPercentage;
    }

    public void setLumpsumPercentage(String mLumpsumPercentage) {
        this.mLumpsumPercentage = mLumpsumPercentage;
    }

    public String getPaymentFrequency() {
        return mPaymentFrequency;
    }

    public void setPaymentFrequency(String mPaymentFrequency) {
        this.mPaymentFrequency = mPaymentFrequency;
    }

    public String getPolicyTerm() {
        return mPolicyTerm;
    }

    public void setPolicyTerm(String mPolicyTerm) {
        this.mPolicyTerm = mPolicyTerm;
    }

    public String getPpt() {
        return mPpt;
    }

    public void setPpt(String mPpt) {
        this.mPpt = mPpt;
    }

    public String getPremiumPaymentOption() {
        return mPremiumPaymentOption;
    }

    public void setPremiumPaymentOption(String mPremiumPaymentOption) {
        this.mPremiumPaymentOption = mPremiumPaymentOption;
    }

    /**
     * The sum assured is kept as text, unlike the benefit amounts, which are Long.
     */
    public String getSumAssured() {
        return mSumAssured;
    }

    public void setSumAssured(String mSumAssured) {
        this.mSumAssured = mSumAssured;
    }

    public String getTobacco() {
        return mTobacco;
    }

    public void setTobacco(String mTobacco) {
        this.mTobacco = mTobacco;
    }

    public void setPersonInput(PersonInfoDO pido) {

    }
}
