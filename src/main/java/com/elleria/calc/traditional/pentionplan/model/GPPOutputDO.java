/*
 * Holds one calculation result decoded from JSON by Gson, with each field bound to its response
 * key through @SerializedName. Most values are kept as the text received, the two ages are Long
 * fields, and Errors is a list of com.elleria.calc.common.Error. Several getters do not return the
 * stored text: they pass it through AppUtils.getLong and return a Long, while their setters still
 * take a String. For those fields the stored form and the JSON form stay text, and only reads
 * through the getter are numeric. Gson fills the fields directly by reflection, so the setters and
 * the converting getters play no part in decoding.
 */
package com.elleria.calc.traditional.pentionplan.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.utils.AppUtils;

import java.util.List;

public class GPPOutputDO {
    /**
     * Received as text and stored unchanged. It is read as a Long only through getAnnuityAmount.
     */
    @SerializedName("AnnuityAmount")
    private String mAnnuityAmount;

    @SerializedName("AnnuityFrequency")
    private String mAnnuityFrequency;

    @SerializedName("ApplicationNumber")
    private String mApplicationNumber;

    @SerializedName("DateOfQuotation")
    private String mDateOfQuotation;

    @SerializedName("DefermentPeriod")
    private String mDefermentPeriod;

    /**
     * The explicit null stays in place when the response has no Errors key, whereas an empty JSON
     * array gives an empty list. Code reading errors therefore sees two different "no errors"
     * states.
     */
    @SerializedName("Errors")
    private List<com.elleria.calc.common.Error> mErrors = null;

    @SerializedName("FirstAnnuityDate")
    private String mFirstAnnuityDate;

    @SerializedName("GSTRate")
    private String mGSTRate;

    /**
     * The premium fields form three groups: with first-year GST, with GST from the second year on,
     * and without GST. Each group has a base plan value, a riders value and a total. Only the base
     * plan and total of the first-year group and of the without-GST group have Long getters; the
     * riders fields and the whole second-year group are returned as the raw text.
     */
    @SerializedName("InstalmentPremiumWith1stYearGST_BasePlan")
    private String mInstalmentPremiumWith1stYearGSTBasePlan;

    @SerializedName("InstalmentPremiumWith1stYearGST_Riders")
    private String mInstalmentPremiumWith1stYearGSTRiders;


    @SerializedName("InstalmentPremiumWith1stYearGST_TotalInstallmentPremium")
    private String mInstalmentPremiumWith1stYearGSTTotalInstallmentPremium;

    @SerializedName("InstalmentPremiumWithGST2ndYearOnWards_BasePlan")
    private String mInstalmentPremiumWithGST2ndYearOnWardsBasePlan;

    @SerializedName("InstalmentPremiumWithGST2ndYearOnWards_Riders")
    private String mInstalmentPremiumWithGST2ndYearOnWardsRiders;

    @SerializedName("InstalmentPremiumWithGST2ndYearOnWards_TotalInstallmentPremium")
    private String mInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium;


    @SerializedName("InstalmentPremiumWithoutGST_BasePlan")
    private String mInstalmentPremiumWithoutGSTBasePlan;

    @SerializedName("InstalmentPremiumWithoutGST_Riders")
    private String mInstalmentPremiumWithoutGSTRiders;

    @SerializedName("InstalmentPremiumWithoutGST_TotalInstallmentPremium")
    private String mInstalmentPremiumWithoutGSTTotalInstallmentPremium;

    /**
     * As a Long field, this is filled by Gson's long parsing. A whole JSON number such as 35 gives
     * 35L, and a value with a fractional part, such as 35.5, makes parsing fail. A missing key
     * leaves it null.
     */
    @SerializedName("LifeAssuredAge")
    private Long mLifeAssuredAge;

    @SerializedName("LifeAssuredDOB")
    private String mLifeAssuredDOB;

    @SerializedName("LifeAssuredGender")
    private String mLifeAssuredGender;

    @SerializedName("LoyaltyBenefit")
    private String mLoyaltyBenefit;

    @SerializedName("NPSFlag")
    private String mNPSFlag;

    @SerializedName("NameOfTheLifeAssured")
    private String mNameOfTheLifeAssured;

    @SerializedName("NameOfTheProduct")
    private String mNameOfTheProduct;

    @SerializedName("NameOfTheProspect")
    private String mNameOfTheProspect;


    @SerializedName("PolicyOption")
    private String mPolicyOption;

    @SerializedName("PolicyTerm")
    private String mPolicyTerm;

    @SerializedName("PremiumPaymentTerm")
    private String mPremiumPaymentTerm;


    @SerializedName("ProspectAge")
    private Long mProspectAge;

    @SerializedName("ProspectDOB")
    private String mProspectDOB;

    @SerializedName("ProspectGender")
    private String mProspectGender;

    @SerializedName("QROPS")
    private String mQROPS;

    /**
     * The relationship is kept as free text, and nothing in this class ties it to the spouse
     * fields.
     */
    @SerializedName("RelationshipOfSecondaryAnnuitant")
    private String mRelationshipOfSecondaryAnnuitant;



    @SerializedName("SalesChannel")
    private String mSalesChannel;

    /**
     * Unlike LifeAssuredAge and ProspectAge, the spouse age is a String, so a non-numeric or
     * fractional value here is kept as given and does not stop parsing.
     */
    @SerializedName("SpouseAge")
    private String mSpouseAge;

    @SerializedName("SpouseDOB")
    private String mSpouseDOB;

    @SerializedName("SpouseGender")
    private String mSpouseGender;

    @SerializedName("SpouseName")
    private String mSpouseName;

    @SerializedName("SumAssured")
    private String mSumAssured;



    @SerializedName("SumAssuredOnDeath")
    private String mSumAssuredOnDeath;

    @SerializedName("TagLine")
    private String mTagLine;

    @SerializedName("UIN")
    private String mUIN;

    /**
     * Converts the stored text with AppUtils.getLong on every call, so the result is recomputed
     * each time rather than cached. What comes back for null, empty or non-integer text is decided
     * by AppUtils.getLong. Because the setter takes a String, copying a value from one object to
     * another through getter and setter needs an explicit conversion back to text.
     */
    public Long getAnnuityAmount() {
        return AppUtils.getLong(mAnnuityAmount);
    }

    /**
     * Stores the text as given. For example, setAnnuityAmount("12000") followed by
     * getAnnuityAmount() passes "12000" to AppUtils.getLong.
     */
    public void setAnnuityAmount(String annuityAmount) {
        this.mAnnuityAmount = annuityAmount;
    }

    public String getAnnuityFrequency() {
        return mAnnuityFrequency;
    }

    public void setAnnuityFrequency(String mAnnuityFrequency) {
        this.mAnnuityFrequency = mAnnuityFrequency;
    }


    public String getApplicationNumber() {
        return mApplicationNumber;
    }

    public void setApplicationNumber(String mApplicationNumber) {
        this.mApplicationNumber = mApplicationNumber;
    }

    public String getDateOfQuotation() {
        return mDateOfQuotation;
    }

    public void setDateOfQuotation(String mDateOfQuotation) {
        this.mDateOfQuotation = mDateOfQuotation;
    }

    public String getDefermentPeriod() {
        return mDefermentPeriod;
    }

    public void setDefermentPeriod(String mDefermentPeriod) {
        this.mDefermentPeriod = mDefermentPeriod;
    }

    /**
     * Returns the stored list itself, which may be null, so changes made by the caller affect this
     * object's list.
     */
    public List<com.elleria.calc.common.Error> getErrors() {
        return mErrors;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through getErrors.
     */
    public void setErrors(List<com.elleria.calc.common.Error> mErrors) {
        this.mErrors = mErrors;
    }

    public String getFirstAnnuityDate() {
        return mFirstAnnuityDate;
    }

    public void setFirstAnnuityDate(String mFirstAnnuityDate) {
        this.mFirstAnnuityDate = mFirstAnnuityDate;
    }

    public String getGSTRate() {
        return mGSTRate;
    }

    public void setGSTRate(String mGSTRate) {
        this.mGSTRate = mGSTRate;
    }


    /**
     * Follows the same text-to-Long pattern as getAnnuityAmount. Its sibling
     * getInstalmentPremiumWith1stYearGSTRiders returns a String, so the base plan and riders
     * values come back in different types.
     */
    public Long getInstalmentPremiumWith1stYearGSTBasePlan() {
        return AppUtils.getLong(mInstalmentPremiumWith1stYearGSTBasePlan);
    }

    public void setInstalmentPremiumWith1stYearGSTBasePlan(String mInstalmentPremiumWith1stYearGSTBasePlan) {
        this.mInstalmentPremiumWith1stYearGSTBasePlan = mInstalmentPremiumWith1stYearGSTBasePlan;
    }


    public String getInstalmentPremiumWith1stYearGSTRiders() {
        return mInstalmentPremiumWith1stYearGSTRiders;
    }

    public void setInstalmentPremiumWith1stYearGSTRiders(String mInstalmentPremiumWith1stYearGSTRiders) {
        this.mInstalmentPremiumWith1stYearGSTRiders = mInstalmentPremiumWith1stYearGSTRiders;
    }


    public Long getInstalmentPremiumWith1stYearGSTTotalInstallmentPremium() {
        return AppUtils.getLong(mInstalmentPremiumWith1stYearGSTTotalInstallmentPremium);
    }

    public void setInstalmentPremiumWith1stYearGSTTotalInstallmentPremium(String mInstalmentPremiumWith1stYearGSTTotalInstallmentPremium) {
        this.mInstalmentPremiumWith1stYearGSTTotalInstallmentPremium = mInstalmentPremiumWith1stYearGSTTotalInstallmentPremium;
    }


    /**
     * The second-year values are returned as text, unlike the first-year base plan and total, so
     * any code that sums or formats them has to parse them itself.
     */
    public String getInstalmentPremiumWithGST2ndYearOnWardsBasePlan() {
        return mInstalmentPremiumWithGST2ndYearOnWardsBasePlan;
    }

    public void setInstalmentPremiumWithGST2ndYearOnWardsBasePlan(String mInstalmentPremiumWithGST2ndYearOnWardsBasePlan) {
        this.mInstalmentPremiumWithGST2ndYearOnWardsBasePlan = mInstalmentPremiumWithGST2ndYearOnWardsBasePlan;
    }


    public String getInstalmentPremiumWithGST2ndYearOnWardsRiders() {
        return mInstalmentPremiumWithGST2ndYearOnWardsRiders;
    }

    public void setInstalmentPremiumWithGST2ndYearOnWardsRiders(String mInstalmentPremiumWithGST2ndYearOnWardsRiders) {
        this.mInstalmentPremiumWithGST2ndYearOnWardsRiders = mInstalmentPremiumWithGST2ndYearOnWardsRiders;
    }

    public String getInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium() {
        return mInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium;
    }

    public void setInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium(String mInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium) {
        this.mInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium = mInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium;
    }

    /**
     * Converted through AppUtils.getLong like the other without-GST total, while the without-GST
     * riders value stays a String.
     */
    public Long getInstalmentPremiumWithoutGSTBasePlan() {
        return AppUtils.getLong(mInstalmentPremiumWithoutGSTBasePlan);
    }

    public void setInstalmentPremiumWithoutGSTBasePlan(String mInstalmentPremiumWithoutGSTBasePlan) {
        this.mInstalmentPremiumWithoutGSTBasePlan = mInstalmentPremiumWithoutGSTBasePlan;
    }

    public String getInstalmentPremiumWithoutGSTRiders() {
        return mInstalmentPremiumWithoutGSTRiders;
    }

    public void setInstalmentPremiumWithoutGSTRiders(String mInstalmentPremiumWithoutGSTRiders) {
        this.mInstalmentPremiumWithoutGSTRiders = mInstalmentPremiumWithoutGSTRiders;
    }

    public Long getInstalmentPremiumWithoutGSTTotalInstallmentPremium() {
        return AppUtils.getLong(mInstalmentPremiumWithoutGSTTotalInstallmentPremium);
    }

    public void setInstalmentPremiumWithoutGSTTotalInstallmentPremium(String mInstalmentPremiumWithoutGSTTotalInstallmentPremium) {
        this.mInstalmentPremiumWithoutGSTTotalInstallmentPremium = mInstalmentPremiumWithoutGSTTotalInstallmentPremium;
    }


    /**
     * Returns the boxed Long as decoded, which is null when the key was absent. Unboxing it into a
     * long in that case throws NullPointerException.
     */
    public Long getLifeAssuredAge() {
        return mLifeAssuredAge;
    }

    public void setLifeAssuredAge(Long mLifeAssuredAge) {
        this.mLifeAssuredAge = mLifeAssuredAge;
    }

    public String getLifeAssuredDOB() {
        return mLifeAssuredDOB;
    }

    public void setLifeAssuredDOB(String LifeAssuredDOB) {
        this.mLifeAssuredDOB = LifeAssuredDOB;
    }

    public String getLifeAssuredGender() {
        return mLifeAssuredGender;
    }

    public void setLifeAssuredGender(String mLifeAssuredGender) {
        this.mLifeAssuredGender = mLifeAssuredGender;
    }

    public String getLoyaltyBenefit() {
        return mLoyaltyBenefit;
    }

    public void setLoyaltyBenefit(String mLoyaltyBenefit) {
        this.mLoyaltyBenefit = mLoyaltyBenefit;
    }

    public String getNPSFlag() {
        return mNPSFlag;
    }

    public void setNPSFlag(String mNPSFlag) {
        this.mNPSFlag = mNPSFlag;
    }

    public String getNameOfTheLifeAssured() {
        return mNameOfTheLifeAssured;
    }

    public void setNameOfTheLifeAssured(String mNameOfTheLifeAssured) {
        this.mNameOfTheLifeAssured = mNameOfTheLifeAssured;
    }

    public String getNameOfTheProduct() {
        return mNameOfTheProduct;
    }

    public void setNameOfTheProduct(String mNameOfTheProduct) {
        this.mNameOfTheProduct = mNameOfTheProduct;
    }


    public String getNameOfTheProspect() {
        return mNameOfTheProspect;
    }

    public void setNameOfTheProspect(String mNameOfTheProspect) {
        this.mNameOfTheProspect = mNameOfTheProspect;
    }

    public String getPolicyOption() {
        return mPolicyOption;
    }

    public void setPolicyOption(String mPolicyOption) {
        this.mPolicyOption = mPolicyOption;
    }

    public String getPolicyTerm() {
        return mPolicyTerm;
    }

    public void setPolicyTerm(String mPolicyTerm) {
        this.mPolicyTerm = mPolicyTerm;
    }

    public String getPremiumPaymentTerm() {
        return mPremiumPaymentTerm;
    }

    public void setPremiumPaymentTerm(String mPremiumPaymentTerm) {
        this.mPremiumPaymentTerm = mPremiumPaymentTerm;
    }

    /**
     * Same null behaviour as getLifeAssuredAge: the Long is null when the response had no
     * ProspectAge.
     */
    public Long getProspectAge() {
        return mProspectAge;
    }

    public void setProspectAge(Long mProspectAge) {
        this.mProspectAge = mProspectAge;
    }

    public String getProspectDOB() {
        return mProspectDOB;
    }

    public void setProspectDOB(String mProspectDOB) {
        this.mProspectDOB = mProspectDOB;
    }

    public String getProspectGender() {
        return mProspectGender;
    }

    public void setProspectGender(String mProspectGender) {
        this.mProspectGender = mProspectGender;
    }

    public String getQROPS() {
        return mQROPS;
    }

    public void setQROPS(String mQROPS) {
        this.mQROPS = mQROPS;
    }

    public String getSalesChannel() {
        return mSalesChannel;
    }

    public void setSalesChannel(String mSalesChannel) {
        this.mSalesChannel = mSalesChannel;
    }

    /**
     * Returned as the stored text, with no numeric conversion, in contrast to the two Long age
     * getters.
     */
    public String getSpouseAge() {
        return mSpouseAge;
    }

    public void setSpouseAge(String mSpouseAge) {
        this.mSpouseAge = mSpouseAge;
    }

    public String getSpouseDOB() {
        return mSpouseDOB;
    }

    public void setSpouseDOB(String mSpouseDOB) {
        this.mSpouseDOB = mSpouseDOB;
    }

    public String getSpouseGender() {
        return mSpouseGender;
    }

    public void setSpouseGender(String mSpouseGender) {
        this.mSpouseGender = mSpouseGender;
    }

    public String getSpouseName() {
        return mSpouseName;
    }

    public void setSpouseName(String mSpouseName) {
        this.mSpouseName = mSpouseName;
    }


    public String getRelationshipOfSecondaryAnnuitant() {
        return mRelationshipOfSecondaryAnnuitant;
    }

    public void setRelationshipOfSecondaryAnnuitant(String mRelationshipOfSecondaryAnnuitant) {
        this.mRelationshipOfSecondaryAnnuitant = mRelationshipOfSecondaryAnnuitant;
    }


    public String getSumAssured() {
        return mSumAssured;
    }

    public void setSumAssured(String mSumAssured) {
        this.mSumAssured = mSumAssured;
    }

    public String getSumAssuredOnDeath() {
        return mSumAssuredOnDeath;
    }

    public void setSumAssuredOnDeath(String mSumAssuredOnDeath) {
        this.mSumAssuredOnDeath = mSumAssuredOnDeath;
    }

    public String getTagLine() {
        return mTagLine;
    }

    public void setTagLine(String mTagLine) {
        this.mTagLine = mTagLine;
    }

    public String getUIN() {
        return mUIN;
    }

    /**
     * Like the other setters, it stores the argument unchanged and accepts null.
     */
    public void setUIN(String mUIN) {
        this.mUIN = mUIN;
    }


}
