/*
 * Holds the input values of one calculation request for Gson. It adds text fields, five numbered
 * payout and year slots held as Long, and a list of FundAllocation to what BaseInput holds. It can
 * be built empty, which Gson uses, or from a PersonInfoDO that is passed on to BaseInput. Apart
 * from PayoutMode, no field has a default, and no getter or setter parses, checks or converts
 * anything.
 */
package com.elleria.calc.ulip.signature.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.personinfo.model.PersonInfoDO;
import com.elleria.calc.ulip.FundAllocation;

import java.util.List;

/**
 * Input values for the signature calculation, serialized with Gson.
 */
public class SignatureInputDO extends BaseInput {

    /**
     * Each field's JSON key comes only from its SerializedName text, so renaming the Java field
     * leaves the key unchanged. The keys mix lower and upper case, and Gson matches them exactly,
     * so their spelling must stay as it is.
     */
    @SerializedName("annualPremium")
    private String mAnnualPremium;

    /**
     * Amounts, ages and similar values are kept as text here. Any numeric reading of them happens
     * outside this class.
     */
    @SerializedName("DeathBenefit")
    private String mDeathBenefit;

    /**
     * The slots are boxed Long so an unset slot stays null. By default Gson leaves null fields out
     * when writing JSON, so unset slots send no key at all.
     */
    @SerializedName("DoItYourSelfPayOut1")
    private Long mDoItYourSelfPayOut1;

    @SerializedName("DoItYourSelfPayOut2")
    private Long mDoItYourSelfPayOut2;

    @SerializedName("DoItYourSelfPayOut3")
    private Long mDoItYourSelfPayOut3;

    @SerializedName("DoItYourSelfPayOut4")
    private Long mDoItYourSelfPayOut4;

    @SerializedName("DoItYourSelfPayOut5")
    private Long mDoItYourSelfPayOut5;

    /**
     * The five year slots are separate fields, not an array. Adding a sixth needs a new field,
     * getter, setter and key, like the existing ones.
     */
    @SerializedName("DoItYourSelfYear1")
    private Long mDoItYourSelfYear1;

    @SerializedName("DoItYourSelfYear2")
    private Long mDoItYourSelfYear2;

    @SerializedName("DoItYourSelfYear3")
    private Long mDoItYourSelfYear3;

    @SerializedName("DoItYourSelfYear4")
    private Long mDoItYourSelfYear4;

    @SerializedName("DoItYourSelfYear5")
    private Long mDoItYourSelfYear5;

    /**
     * The setter stores the given list itself and the getter returns that same object. Changes a
     * caller makes to the list after setting it still show up when this object is serialized.
     */
    @SerializedName("FundAllocations")
    private List<FundAllocation> mFundAllocations;

    @SerializedName("Goal")
    private String mGoal;

    @SerializedName("modalPremium")
    private String mModalPremium;

    @SerializedName("mode")
    private String mMode;

    @SerializedName("nameOfTheProduct")
    private String mNameOfTheProduct;

    @SerializedName("paymentFrequency")
    private String mPaymentFrequency;

    @SerializedName("PayoutDate")
    private String mPayoutDate;

    /**
     * This is the only field with an initial value. Because it is empty text rather than null, it
     * is written to JSON even when never set. Instances built through the no-arg constructor keep
     * this default when the JSON has no PayoutMode key.
     */
    @SerializedName("PayoutMode")
    private String mPayoutMode = "";

    @SerializedName("portfolioStrategy")
    private String mPortfolioStrategy;

    @SerializedName("ppt")
    private String mPpt;

    @SerializedName("premiumPaymentOption")
    private String mPremiumPaymentOption;

    @SerializedName("proposerFrom")
    private String mProposerFrom;

    @SerializedName("RetireYearlyINC")
    private String mRetireYearlyINC;

    @SerializedName("RetirementAge")
    private String mRetirementAge;

    @SerializedName("rider")
    private String mRider;

    @SerializedName("riderName")
    private String mRiderName;

    @SerializedName("SAMultiple")
    private String mSAMultiple;

    @SerializedName("SWP")
    private String mSWP;

    @SerializedName("term")
    private String mTerm;

    /**
     * Gson can create instances through this constructor, which keeps the PayoutMode default.
     * BaseInput's own no-arg constructor runs implicitly.
     */
    public SignatureInputDO() {
    }

    /**
     * Only BaseInput receives the person's details. Every field declared here stays at its default
     * until set.
     */
    public SignatureInputDO(PersonInfoDO pido) {
        super(pido);
    }

    public String getAnnualPremium() {
        return mAnnualPremium;
    }

    public void setAnnualPremium(String mAnnualPremium) {
        this.mAnnualPremium = mAnnualPremium;
    }

    public String getDeathBenefit() {
        return mDeathBenefit;
    }

    public void setDeathBenefit(String mDeathBenefit) {
        this.mDeathBenefit = mDeathBenefit;
    }

    /**
     * This returns null when the slot was never set, and unboxing that into a long throws
     * NullPointerException. The same holds for each numbered getter.
     */
    public Long getDoItYourSelfPayOut1() {
        return mDoItYourSelfPayOut1;
    }

    public void setDoItYourSelfPayOut1(Long mDoItYourSelfPayOut1) {
        this.mDoItYourSelfPayOut1 = mDoItYourSelfPayOut1;
    }

    public Long getDoItYourSelfPayOut2() {
        return mDoItYourSelfPayOut2;
    }

    public void setDoItYourSelfPayOut2(Long mDoItYourSelfPayOut2) {
        this.mDoItYourSelfPayOut2 = mDoItYourSelfPayOut2;
    }

    public Long getDoItYourSelfPayOut3() {
        return mDoItYourSelfPayOut3;
    }

    public void setDoItYourSelfPayOut3(Long mDoItYourSelfPayOut3) {
        this.mDoItYourSelfPayOut3 = mDoItYourSelfPayOut3;
    }

    public Long getDoItYourSelfPayOut4() {
        return mDoItYourSelfPayOut4;
    }

    public void setDoItYourSelfPayOut4(Long mDoItYourSelfPayOut4) {
        this.mDoItYourSelfPayOut4 = mDoItYourSelfPayOut4;
    }

    public Long getDoItYourSelfPayOut5() {
        return mDoItYourSelfPayOut5;
    }

    public void setDoItYourSelfPayOut5(Long mDoItYourSelfPayOut5) {
        this.mDoItYourSelfPayOut5 = mDoItYourSelfPayOut5;
    }

    /**
     * The year slots share the same null rule as the payout slots, so callers reading them must
     * check for null before unboxing.
     */
    public Long getDoItYourSelfYear1() {
        return mDoItYourSelfYear1;
    }

    public void setDoItYourSelfYear1(Long mDoItYourSelfYear1) {
        this.mDoItYourSelfYear1 = mDoItYourSelfYear1;
    }

    public Long getDoItYourSelfYear2() {
        return mDoItYourSelfYear2;
    }

    public void setDoItYourSelfYear2(Long mDoItYourSelfYear2) {
        this.mDoItYourSelfYear2 = mDoItYourSelfYear2;
    }

    public Long getDoItYourSelfYear3() {
        return mDoItYourSelfYear3;
    }

    public void setDoItYourSelfYear3(Long mDoItYourSelfYear3) {
        this.mDoItYourSelfYear3 = mDoItYourSelfYear3;
    }

    public Long getDoItYourSelfYear4() {
        return mDoItYourSelfYear4;
    }

    public void setDoItYourSelfYear4(Long mDoItYourSelfYear4) {
        this.mDoItYourSelfYear4 = mDoItYourSelfYear4;
    }

    public Long getDoItYourSelfYear5() {
        return mDoItYourSelfYear5;
    }

    public void setDoItYourSelfYear5(Long mDoItYourSelfYear5) {
        this.mDoItYourSelfYear5 = mDoItYourSelfYear5;
    }

    public List<FundAllocation> getFundAllocations() {
        return mFundAllocations;
    }

    public void setFundAllocations(List<FundAllocation> mFundAllocations) {
        this.mFundAllocations = mFundAllocations;
    }

    public String getGoal() {
        return mGoal;
    }

    public void setGoal(String mGoal) {
        this.mGoal = mGoal;
    }

    public String getModalPremium() {
        return mModalPremium;
    }

    public void setModalPremium(String mModalPremium) {
        this.mModalPremium = mModalPremium;
    }

    public String getMode() {
        return mMode;
    }

    public void setMode(String mMode) {
        this.mMode = mMode;
    }

    public String getNameOfTheProduct() {
        return mNameOfTheProduct;
    }

    public void setNameOfTheProduct(String mNameOfTheProduct) {
        this.mNameOfTheProduct = mNameOfTheProduct;
    }

    public String getPaymentFrequency() {
        return mPaymentFrequency;
    }

    public void setPaymentFrequency(String mPaymentFrequency) {
        this.mPaymentFrequency = mPaymentFrequency;
    }

    public String getPayoutDate() {
        return mPayoutDate;
    }

    public void setPayoutDate(String mPayoutDate) {
        this.mPayoutDate = mPayoutDate;
    }

    /**
     * This yields empty text rather than null unless null was passed to the setter.
     */
    public String getPayoutMode() {
        return mPayoutMode;
    }

    /**
     * Passing null here removes the empty default, so the key is then left out of default Gson
     * output.
     */
    public void setPayoutMode(String mPayoutMode) {
        this.mPayoutMode = mPayoutMode;
    }

    public String getPortfolioStrategy() {
        return mPortfolioStrategy;
    }

    public void setPortfolioStrategy(String mPortfolioStrategy) {
        this.mPortfolioStrategy = mPortfolioStrategy;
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

    public String getProposerFrom() {
        return mProposerFrom;
    }

    public void setProposerFrom(String mProposerFrom) {
        this.mProposerFrom = mProposerFrom;
    }

    public String getRetireYearlyINC() {
        return mRetireYearlyINC;
    }

    public void setRetireYearlyINC(String mRetireYearlyINC) {
        this.mRetireYearlyINC = mRetireYearlyINC;
    }

    public String getRetirementAge() {
        return mRetirementAge;
    }

    public void setRetirementAge(String mRetirementAge) {
        this.mRetirementAge = mRetirementAge;
    }

    public String getRider() {
        return mRider;
    }

    public void setRider(String mRider) {
        this.mRider = mRider;
    }

    public String getRiderName() {
        return mRiderName;
    }

    public void setRiderName(String mRiderName) {
        this.mRiderName = mRiderName;
    }

    /**
     * The getter and setter keep the upper-case SA spelling, and the JSON key uses SAMultiple
     * exactly.
     */
    public String getSAMultiple() {
        return mSAMultiple;
    }

    public void setSAMultiple(String mSAMultiple) {
        this.mSAMultiple = mSAMultiple;
    }

    public String getSWP() {
        return mSWP;
    }

    public void setSWP(String mSWP) {
        this.mSWP = mSWP;
    }

    public String getTerm() {
        return mTerm;
    }

    public void setTerm(String mTerm) {
        this.mTerm = mTerm;
    }
}
