/*
 * Holds the result of one signature calculation, decoded by Gson from the JSON text the script
 * returns, with each field bound to a fixed JSON key by its annotation. SignaturePresenter parses
 * the reply into this class and checks the error list first. It hands the object to the view only
 * when that list is empty. Almost every value stays as text, exactly as the script wrote it, so
 * any arithmetic or formatting is left to the caller. The two fund-value keys and the error key
 * map to lists, and the accessors do no conversion or checking.
 */
package com.elleria.calc.ulip.signature.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.Error;

import java.util.List;

/**
 * Gson fills the private fields by reflection rather than through the setters, so many accessors
 * may have no caller in app code.
 */
@SuppressWarnings("unused")
public class SignatureOutputDO {

    /**
     * Each key must match the script's JSON property name exactly, including case. A key missing
     * from the output leaves its field null rather than failing the parse.
     */
    @SerializedName("AmountOfInstalmentPremium")
    private String mAmountOfInstalmentPremium;
    @SerializedName("ApplicableTaxRate")
    private String mApplicableTaxRate;
    /**
     * SignaturePresenter reads this before anything else. A non-empty list makes it show the
     * message of the first entry and skip the result, so any other data in the same response is
     * not used.
     */
    @SerializedName("Errors")
    private List<Error> mErrors;
    /**
     * Decoded element by element into the FV4per type, whatever shape that class declares; an
     * empty JSON array gives an empty list and an absent key gives null.
     */
    @SerializedName("FV4per")
    private List<FV4per> mFV4per;
    /**
     * Handled the same way as the FV4per list, but decoded into the FV8per type.
     */
    @SerializedName("FV8per")
    private List<FV8per> mFV8per;
    @SerializedName("FundsOptedFor")
    private String mFundsOptedFor;
    /**
     * Kept as the script's text with no numeric parsing here, so a malformed number only surfaces
     * where a caller converts it.
     */
    @SerializedName("GrossYield4Per")
    private String mGrossYield4Per;
    @SerializedName("GrossYield8Per")
    private String mGrossYield8Per;
    @SerializedName("LifeAssuredAge")
    private String mLifeAssuredAge;
    @SerializedName("LifeAssuredGender")
    private String mLifeAssuredGender;
    @SerializedName("NameOfTheLifeAssured")
    private String mNameOfTheLifeAssured;
    @SerializedName("NameOfTheProduct")
    private String mNameOfTheProduct;
    @SerializedName("NameOfTheProspect")
    private String mNameOfTheProspect;
    @SerializedName("NetYield")
    private String mNetYield;
    @SerializedName("PayoutMode")
    private String mPayoutMode;
    @SerializedName("PolicyTerm")
    private String mPolicyTerm;
    @SerializedName("PortfolioStrategy")
    private String mPortfolioStrategy;
    @SerializedName("PremiumPaymentMode")
    private String mPremiumPaymentMode;
    @SerializedName("PremiumPaymentOption")
    private String mPremiumPaymentOption;
    @SerializedName("PremiumPaymentTerm")
    private String mPremiumPaymentTerm;
    /**
     * ProposalNumber and UniqueIdentificationNo are plain strings with no format or length check
     * in this class.
     */
    @SerializedName("ProposalNumber")
    private String mProposalNumber;
    @SerializedName("ProspectAge")
    private String mProspectAge;
    @SerializedName("RiderName")
    private String mRiderName;
    @SerializedName("RiderSumAssured")
    private String mRiderSumAssured;
    @SerializedName("RiskLevel")
    private String mRiskLevel;
    @SerializedName("SalesChannel")
    private String mSalesChannel;
    @SerializedName("SumAssured")
    private String mSumAssured;
    @SerializedName("TagLine")
    private String mTagLine;
    @SerializedName("UniqueIdentificationNo")
    private String mUniqueIdentificationNo;
    /**
     * Declared last, but Gson matches by key name and not by position, so the order of fields has
     * no effect on decoding.
     */
    @SerializedName("ProspectGender")
    private String mProspectGender;

    /**
     * Each getter returns its field exactly as decoded, which is null when the key was absent from
     * the JSON.
     */
    public String getAmountOfInstalmentPremium() {
        return mAmountOfInstalmentPremium;
    }

    public void setAmountOfInstalmentPremium(String AmountOfInstalmentPremium) {
        mAmountOfInstalmentPremium = AmountOfInstalmentPremium;
    }

    public String getApplicableTaxRate() {
        return mApplicableTaxRate;
    }

    public void setApplicableTaxRate(String ApplicableTaxRate) {
        mApplicableTaxRate = ApplicableTaxRate;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it modifies this object's state
     * too.
     */
    public List<Error> getErrors() {
        return mErrors;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show
     * through here.
     */
    public void setErrors(List<Error> Errors) {
        mErrors = Errors;
    }

    public List<FV4per> getFV4per() {
        return mFV4per;
    }

    public void setFV4per(List<FV4per> FV4per) {
        mFV4per = FV4per;
    }

    public List<FV8per> getFV8per() {
        return mFV8per;
    }

    public void setFV8per(List<FV8per> FV8per) {
        mFV8per = FV8per;
    }

    public String getFundsOptedFor() {
        return mFundsOptedFor;
    }

    public void setFundsOptedFor(String FundsOptedFor) {
        mFundsOptedFor = FundsOptedFor;
    }

    public String getGrossYield4Per() {
        return mGrossYield4Per;
    }

    public void setGrossYield4Per(String GrossYield4Per) {
        mGrossYield4Per = GrossYield4Per;
    }

    public String getGrossYield8Per() {
        return mGrossYield8Per;
    }

    public void setGrossYield8Per(String GrossYield8Per) {
        mGrossYield8Per = GrossYield8Per;
    }

    public String getLifeAssuredAge() {
        return mLifeAssuredAge;
    }

    public void setLifeAssuredAge(String LifeAssuredAge) {
        mLifeAssuredAge = LifeAssuredAge;
    }

    public String getLifeAssuredGender() {
        return mLifeAssuredGender;
    }

    public void setLifeAssuredGender(String LifeAssuredGender) {
        mLifeAssuredGender = LifeAssuredGender;
    }

    public String getNameOfTheLifeAssured() {
        return mNameOfTheLifeAssured;
    }

    public void setNameOfTheLifeAssured(String NameOfTheLifeAssured) {
        mNameOfTheLifeAssured = NameOfTheLifeAssured;
    }

    public String getNameOfTheProduct() {
        return mNameOfTheProduct;
    }

    public void setNameOfTheProduct(String NameOfTheProduct) {
        mNameOfTheProduct = NameOfTheProduct;
    }

    public String getNameOfTheProspect() {
        return mNameOfTheProspect;
    }

    public void setNameOfTheProspect(String NameOfTheProspect) {
        mNameOfTheProspect = NameOfTheProspect;
    }

    public String getNetYield() {
        return mNetYield;
    }

    public void setNetYield(String NetYield) {
        mNetYield = NetYield;
    }

    public String getPayoutMode() {
        return mPayoutMode;
    }

    public void setPayoutMode(String PayoutMode) {
        mPayoutMode = PayoutMode;
    }

    public String getPolicyTerm() {
        return mPolicyTerm;
    }

    public void setPolicyTerm(String PolicyTerm) {
        mPolicyTerm = PolicyTerm;
    }

    public String getPortfolioStrategy() {
        return mPortfolioStrategy;
    }

    public void setPortfolioStrategy(String PortfolioStrategy) {
        mPortfolioStrategy = PortfolioStrategy;
    }

    public String getPremiumPaymentMode() {
        return mPremiumPaymentMode;
    }

    public void setPremiumPaymentMode(String PremiumPaymentMode) {
        mPremiumPaymentMode = PremiumPaymentMode;
    }

    public String getPremiumPaymentOption() {
        return mPremiumPaymentOption;
    }

    public void setPremiumPaymentOption(String PremiumPaymentOption) {
        mPremiumPaymentOption = PremiumPaymentOption;
    }

    public String getPremiumPaymentTerm() {
        return mPremiumPaymentTerm;
    }

    public void setPremiumPaymentTerm(String PremiumPaymentTerm) {
        mPremiumPaymentTerm = PremiumPaymentTerm;
    }

    public String getProposalNumber() {
        return mProposalNumber;
    }

    public void setProposalNumber(String ProposalNumber) {
        mProposalNumber = ProposalNumber;
    }

    public String getProspectAge() {
        return mProspectAge;
    }

    public void setProspectAge(String ProspectAge) {
        mProspectAge = ProspectAge;
    }

    public String getRiderName() {
        return mRiderName;
    }

    public void setRiderName(String RiderName) {
        mRiderName = RiderName;
    }

    public String getRiderSumAssured() {
        return mRiderSumAssured;
    }

    public void setRiderSumAssured(String RiderSumAssured) {
        mRiderSumAssured = RiderSumAssured;
    }

    public String getRiskLevel() {
        return mRiskLevel;
    }

    public void setRiskLevel(String RiskLevel) {
        mRiskLevel = RiskLevel;
    }

    public String getSalesChannel() {
        return mSalesChannel;
    }

    public void setSalesChannel(String SalesChannel) {
        mSalesChannel = SalesChannel;
    }

    public String getSumAssured() {
        return mSumAssured;
    }

    public void setSumAssured(String SumAssured) {
        mSumAssured = SumAssured;
    }

    public String getTagLine() {
        return mTagLine;
    }

    public void setTagLine(String TagLine) {
        mTagLine = TagLine;
    }

    public String getUniqueIdentificationNo() {
        return mUniqueIdentificationNo;
    }

    public void setUniqueIdentificationNo(String UniqueIdentificationNo) {
        mUniqueIdentificationNo = UniqueIdentificationNo;
    }

    public String getProspectGender() {
        return mProspectGender;
    }

    public void setProspectGender(String prospectGender) {
        mProspectGender = prospectGender;
    }
}
