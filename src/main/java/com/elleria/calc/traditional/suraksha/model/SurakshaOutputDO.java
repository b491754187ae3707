/*
 * Holds one calculation result read from JSON: each field's @SerializedName key tells Gson which
 * JSON property fills it, and Gson writes fields directly, without going through the setters.
 * Every value except the error list is stored as text. Some getters turn that text into a Long
 * through AppUtils.getLong on each call, and the rest hand the text back unchanged. Each getter
 * and setter pair shares only its own field, so calls may come in any order and a setter's value
 * shows up on the next read of its getter.
 */
package com.elleria.calc.traditional.suraksha.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.Error;
import com.elleria.calc.utils.AppUtils;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the no-argument one. Every field starts as null and
 * stays null unless JSON or a setter fills it, because Gson leaves fields untouched when their key
 * is missing.
 */
public class SurakshaOutputDO {

    /**
     * Uses the project's own Error type, because the single-type import above shadows
     * java.lang.Error everywhere in this file.
     */
    @SerializedName("Errors")
    private List<Error> mErrors;
    /**
     * Fields ending in 4 and 8 come in pairs whose JSON keys differ only in that suffix. Each is
     * kept as text here and exposed as a Long by its getter.
     */
    @SerializedName("EstimatedAccumulatedReversionaryBonus4")
    private String mEstimatedAccumulatedReversionaryBonus4;
    @SerializedName("EstimatedAccumulatedReversionaryBonus8")
    private String mEstimatedAccumulatedReversionaryBonus8;
    @SerializedName("EstimatedTerminalBonus4")
    private String mEstimatedTerminalBonus4;
    @SerializedName("EstimatedTerminalBonus8")
    private String mEstimatedTerminalBonus8;
    /**
     * The same 4/8 pairing as the bonus fields above; keep both keys in step when renaming either.
     */
    @SerializedName("EstimatedTotalMaturityAmount4")
    private String mEstimatedTotalMaturityAmount4;
    @SerializedName("EstimatedTotalMaturityAmount8")
    private String mEstimatedTotalMaturityAmount8;
    @SerializedName("GuaranteedAdditions4")
    private String mGuaranteedAdditions4;
    @SerializedName("GuaranteedAdditions8")
    private String mGuaranteedAdditions8;
    @SerializedName("GuaranteedMaturityBenefit4")
    private String mGuaranteedMaturityBenefit4;
    @SerializedName("GuaranteedMaturityBenefit8")
    private String mGuaranteedMaturityBenefit8;
    /**
     * The IP fields form three groups of base plan, riders and total. In each group the base plan
     * and total getters return Long, while the riders getter returns the stored String as is.
     */
    @SerializedName("IPWithoutApplicableTaxes_BasePlan")
    private String mIPWithoutApplicableTaxesBasePlan;
    @SerializedName("IPWithoutApplicableTaxes_Riders")
    private String mIPWithoutApplicableTaxesRiders;
    @SerializedName("IPWithoutApplicableTaxes_TotalInstalmentPremium")
    private String mIPWithoutApplicableTaxesTotalInstalmentPremium;
    /**
     * A second group of three, under keys with a FirstYear segment; it follows the same
     * Long/String split as the first.
     */
    @SerializedName("IPWithFirstYearApplicableTaxes_BasePlan")
    private String mIPWithFirstYearApplicableTaxesBasePlan;
    @SerializedName("IPWithFirstYearApplicableTaxes_Riders")
    private String mIPWithFirstYearApplicableTaxesRiders;
    @SerializedName("IPWithFirstYearApplicableTaxes_TotalInstalmentPremium")
    private String mIPWithFirstYearApplicableTaxesTotalInstalmentPremium;
    /**
     * A third group of three, under keys containing 2ndYearOnwards. The JSON key keeps its
     * underscores while the field name drops them, so Gson matches on the annotation value only.
     */
    @SerializedName("IPWithApplicableTaxes2ndYearOnwards_BasePlan")
    private String mIPWithApplicableTaxes2ndYearOnwardsBasePlan;
    @SerializedName("IPWithApplicableTaxes2ndYearOnwards_Riders")
    private String mIPWithApplicableTaxes2ndYearOnwardsRiders;
    @SerializedName("IPWithApplicableTaxes2ndYearOnwards_TotalInstalmentPremium")
    private String mIPWithApplicableTaxes2ndYearOnwardsTotalInstalmentPremium;
    /**
     * From here, most descriptive fields are kept and returned as raw text, with no parsing or
     * checks in this class.
     */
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
    @SerializedName("PolicyOption")
    private String mPolicyOption;
    @SerializedName("PolicyTerm")
    private String mPolicyTerm;
    @SerializedName("PremiumPaymentMode")
    private String mPremiumPaymentMode;
    @SerializedName("PremiumPaymentOption")
    private String mPremiumPaymentOption;
    @SerializedName("PremiumPaymentTerm")
    private String mPremiumPaymentTerm;
    @SerializedName("ProspectAge")
    private String mProspectAge;
    @SerializedName("ProspectGender")
    private String mProspectGender;
    @SerializedName("SalesChannel")
    private String mSalesChannel;
    /**
     * The tax fields are kept as text only; nothing in this class computes with them or relates
     * them to any premium field.
     */
    @SerializedName("ServiceTax1")
    private String mServiceTax1;
    @SerializedName("ServiceTax2")
    private String mServiceTax2;
    @SerializedName("ApplicableTaxRate1")
    private String mApplicableTaxRate1;
    @SerializedName("ApplicableTaxRate2")
    private String mApplicableTaxRate2;
    /**
     * SumAssured stays a String through its getter, while the two sum-assured fields below are
     * returned as Long.
     */
    @SerializedName("SumAssured")
    private String mSumAssured;
    @SerializedName("SumAssuredAtMaturityGuaranteedMaturityBenefit")
    private String mSumAssuredAtMaturityGuaranteedMaturityBenefit;
    @SerializedName("SumAssuredOnDeathAtInceptionOfThePolicy")
    private String mSumAssuredOnDeathAtInceptionOfThePolicy;
    @SerializedName("TagLine")
    private String mTagLine;
    /**
     * TotalFirstPremium and TotalFirstPremiumShow are filled from separate keys, and this class
     * keeps no link between their values.
     */
    @SerializedName("TotalFirstPremium")
    private String mTotalFirstPremium;
    @SerializedName("TotalFirstPremiumShow")
    private String mTotalFirstPremiumShow;
    @SerializedName("TotalGuaranteedMaturityBenefit4")
    private String mTotalGuaranteedMaturityBenefit4;
    @SerializedName("TotalGuaranteedMaturityBenefit8")
    private String mTotalGuaranteedMaturityBenefit8;
    @SerializedName("TotalPremium")
    private String mTotalPremium;
    /**
     * The JSON key has an underscore, TotalPremium_US, which the field name leaves out; renaming
     * the field is harmless while the annotation stays the same.
     */
    @SerializedName("TotalPremium_US")
    private String mTotalPremiumUS;
    @SerializedName("UniqueIdentificationNo")
    private String mUniqueIdentificationNo;
    /**
     * These four fields are declared last, but their accessors come first, in alphabetical order
     * with the others.
     */
    @SerializedName("AmountOfInstalmentPremium")
    private String mAmountOfInstalmentPremium;
    @SerializedName("AnnualPremiumWithTax")
    private String mAnnualPremiumWithTax;
    @SerializedName("BasePremium")
    private String mBasePremium;
    @SerializedName("BonusType")
    private String mBonusType;

    /**
     * Plain accessors like this one return exactly the stored text, which may be null when the
     * JSON had no such key.
     */
    public String getAmountOfInstalmentPremium() {
        return mAmountOfInstalmentPremium;
    }

    public void setAmountOfInstalmentPremium(String amountOfInstalmentPremium) {
        mAmountOfInstalmentPremium = amountOfInstalmentPremium;
    }

    public String getAnnualPremiumWithTax() {
        return mAnnualPremiumWithTax;
    }

    public void setAnnualPremiumWithTax(String annualPremiumWithTax) {
        mAnnualPremiumWithTax = annualPremiumWithTax;
    }

    public String getApplicableTaxRate1() {
        return mApplicableTaxRate1;
    }

    public void setApplicableTaxRate1(String applicableTaxRate1) {
        mApplicableTaxRate1 = applicableTaxRate1;
    }

    public String getApplicableTaxRate2() {
        return mApplicableTaxRate2;
    }

    public void setApplicableTaxRate2(String applicableTaxRate2) {
        mApplicableTaxRate2 = applicableTaxRate2;
    }

    public String getBasePremium() {
        return mBasePremium;
    }

    public void setBasePremium(String basePremium) {
        mBasePremium = basePremium;
    }

    public String getBonusType() {
        return mBonusType;
    }

    public void setBonusType(String bonusType) {
        mBonusType = bonusType;
    }

    /**
     * Returns the list reference the object holds, not a copy, so changes a caller makes to it
     * show up here too.
     */
    public List<Error> getErrors() {
        return mErrors;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen
     * through getErrors.
     */
    public void setErrors(List<Error> errors) {
        mErrors = errors;
    }

    /**
     * Converts the stored text again on every call, since no parsed value is cached. For example,
     * after setEstimatedAccumulatedReversionaryBonus4("1500") this returns
     * AppUtils.getLong("1500"), and what null or non-numeric text gives depends wholly on that
     * helper.
     */
    public Long getEstimatedAccumulatedReversionaryBonus4() {
        return AppUtils.getLong(mEstimatedAccumulatedReversionaryBonus4);
    }

    /**
     * Stores the text without checking it, so malformed input only surfaces when the Long getter
     * parses it.
     */
    public void setEstimatedAccumulatedReversionaryBonus4(String estimatedAccumulatedReversionaryBonus4) {
        mEstimatedAccumulatedReversionaryBonus4 = estimatedAccumulatedReversionaryBonus4;
    }

    /**
     * Same per-call conversion as the 4 variant, reading this pair's other field.
     */
    public Long getEstimatedAccumulatedReversionaryBonus8() {
        return AppUtils.getLong(mEstimatedAccumulatedReversionaryBonus8);
    }

    public void setEstimatedAccumulatedReversionaryBonus8(String estimatedAccumulatedReversionaryBonus8) {
        mEstimatedAccumulatedReversionaryBonus8 = estimatedAccumulatedReversionaryBonus8;
    }

    /**
     * The terminal bonus values pass through AppUtils.getLong here, in the same way as the
     * accumulated bonus getters.
     */
    public Long getEstimatedTerminalBonus4() {
        return AppUtils.getLong(mEstimatedTerminalBonus4);
    }

    public void setEstimatedTerminalBonus4(String estimatedTerminalBonus4) {
        mEstimatedTerminalBonus4 = estimatedTerminalBonus4;
    }

    public Long getEstimatedTerminalBonus8() {
        return AppUtils.getLong(mEstimatedTerminalBonus8);
    }

    public void setEstimatedTerminalBonus8(String estimatedTerminalBonus8) {
        mEstimatedTerminalBonus8 = estimatedTerminalBonus8;
    }

    /**
     * Reads only its own field. This class does not derive the maturity amount from the bonus
     * fields, so the values can disagree.
     */
    public Long getEstimatedTotalMaturityAmount4() {
        return AppUtils.getLong(mEstimatedTotalMaturityAmount4);
    }

    public void setEstimatedTotalMaturityAmount4(String estimatedTotalMaturityAmount4) {
        mEstimatedTotalMaturityAmount4 = estimatedTotalMaturityAmount4;
    }

    public Long getEstimatedTotalMaturityAmount8() {
        return AppUtils.getLong(mEstimatedTotalMaturityAmount8);
    }

    public void setEstimatedTotalMaturityAmount8(String estimatedTotalMaturityAmount8) {
        mEstimatedTotalMaturityAmount8 = estimatedTotalMaturityAmount8;
    }

    /**
     * The guaranteed additions are parsed on each call; the setter below takes a String, so the
     * type asymmetry is by design of this accessor pair.
     */
    public Long getGuaranteedAdditions4() {
        return AppUtils.getLong(mGuaranteedAdditions4);
    }

    public void setGuaranteedAdditions4(String guaranteedAdditions4) {
        mGuaranteedAdditions4 = guaranteedAdditions4;
    }

    public Long getGuaranteedAdditions8() {
        return AppUtils.getLong(mGuaranteedAdditions8);
    }

    public void setGuaranteedAdditions8(String guaranteedAdditions8) {
        mGuaranteedAdditions8 = guaranteedAdditions8;
    }

    /**
     * Returns the parsed guaranteed maturity benefit for this suffix. The Total counterpart
     * further down is a separate field, not computed from this one.
     */
    public Long getGuaranteedMaturityBenefit4() {
        return AppUtils.getLong(mGuaranteedMaturityBenefit4);
    }

    public void setGuaranteedMaturityBenefit4(String guaranteedMaturityBenefit4) {
        mGuaranteedMaturityBenefit4 = guaranteedMaturityBenefit4;
    }

    public Long getGuaranteedMaturityBenefit8() {
        return AppUtils.getLong(mGuaranteedMaturityBenefit8);
    }

    public void setGuaranteedMaturityBenefit8(String guaranteedMaturityBenefit8) {
        mGuaranteedMaturityBenefit8 = guaranteedMaturityBenefit8;
    }

    /**
     * The base plan amount comes back as a Long, unlike the riders getter of the same group.
     */
    public Long getIPWithoutApplicableTaxesBasePlan() {
        return AppUtils.getLong(mIPWithoutApplicableTaxesBasePlan);
    }

    public void setIPWithoutApplicableTaxesBasePlan(String ipWithoutApplicableTaxesBasePlan) {
        mIPWithoutApplicableTaxesBasePlan = ipWithoutApplicableTaxesBasePlan;
    }

    /**
     * Returns the riders text unparsed, so a caller adding it to the Long base plan figure has to
     * convert it first.
     */
    public String getIPWithoutApplicableTaxesRiders() {
        return mIPWithoutApplicableTaxesRiders;
    }

    public void setIPWithoutApplicableTaxesRiders(String ipWithoutApplicableTaxesRiders) {
        mIPWithoutApplicableTaxesRiders = ipWithoutApplicableTaxesRiders;
    }

    /**
     * Returns the total from its own field; it is not computed as base plan plus riders.
     */
    public Long getIPWithoutApplicableTaxesTotalInstalmentPremium() {
        return AppUtils.getLong(mIPWithoutApplicableTaxesTotalInstalmentPremium);
    }

    public void setIPWithoutApplicableTaxesTotalInstalmentPremium(String ipWithoutApplicableTaxesTotalInstalmentPremium) {
        mIPWithoutApplicableTaxesTotalInstalmentPremium = ipWithoutApplicableTaxesTotalInstalmentPremium;
    }

    /**
     * First-year base plan, converted on each call via AppUtils.getLong.
     */
    public Long getIPWithFirstYearApplicableTaxesBasePlan() {
        return AppUtils.getLong(mIPWithFirstYearApplicableTaxesBasePlan);
    }

    public void setIPWithFirstYearApplicableTaxesBasePlan(String ipWithFirstYearApplicableTaxesBasePlan) {
        mIPWithFirstYearApplicableTaxesBasePlan = ipWithFirstYearApplicableTaxesBasePlan;
    }

    /**
     * First-year riders stay as text, matching the other riders getters.
     */
    public String getIPWithFirstYearApplicableTaxesRiders() {
        return mIPWithFirstYearApplicableTaxesRiders;
    }

    public void setIPWithFirstYearApplicableTaxesRiders(String ipWithFirstYearApplicableTaxesRiders) {
        mIPWithFirstYearApplicableTaxesRiders = ipWithFirstYearApplicableTaxesRiders;
    }

    /**
     * First-year total, read from its own key and parsed, with no summing of the group's parts.
     */
    public Long getIPWithFirstYearApplicableTaxesTotalInstalmentPremium() {
        return AppUtils.getLong(mIPWithFirstYearApplicableTaxesTotalInstalmentPremium);
    }

    public void setIPWithFirstYearApplicableTaxesTotalInstalmentPremium(String ipWithFirstYearApplicableTaxesTotalInstalmentPremium) {
        mIPWithFirstYearApplicableTaxesTotalInstalmentPremium = ipWithFirstYearApplicableTaxesTotalInstalmentPremium;
    }

    /**
     * The later-years base plan, parsed to a Long in the same way as the other base plan getters.
     */
    public Long getIPWithApplicableTaxes2ndYearOnwardsBasePlan() {
        return AppUtils.getLong(mIPWithApplicableTaxes2ndYearOnwardsBasePlan);
    }

    public void setIPWithApplicableTaxes2ndYearOnwardsBasePlan(String ipWithApplicableTaxes2ndYearOnwardsBasePlan) {
        mIPWithApplicableTaxes2ndYearOnwardsBasePlan = ipWithApplicableTaxes2ndYearOnwardsBasePlan;
    }

    /**
     * Later-years riders returned unparsed, like the other two riders getters.
     */
    public String getIPWithApplicableTaxes2ndYearOnwardsRiders() {
        return mIPWithApplicableTaxes2ndYearOnwardsRiders;
    }

    public void setIPWithApplicableTaxes2ndYearOnwardsRiders(String ipWithApplicableTaxes2ndYearOnwardsRiders) {
        mIPWithApplicableTaxes2ndYearOnwardsRiders = ipWithApplicableTaxes2ndYearOnwardsRiders;
    }

    /**
     * Later-years total, converted per call and independent of the base plan and riders values.
     */
    public Long getIPWithApplicableTaxes2ndYearOnwardsTotalInstalmentPremium() {
        return AppUtils.getLong(mIPWithApplicableTaxes2ndYearOnwardsTotalInstalmentPremium);
    }

    public void setIPWithApplicableTaxes2ndYearOnwardsTotalInstalmentPremium(String ipWithApplicableTaxes2ndYearOnwardsTotalInstalmentPremium) {
        mIPWithApplicableTaxes2ndYearOnwardsTotalInstalmentPremium = ipWithApplicableTaxes2ndYearOnwardsTotalInstalmentPremium;
    }

    /**
     * The age is returned as text, so a caller comparing ages numerically must parse it.
     */
    public String getLifeAssuredAge() {
        return mLifeAssuredAge;
    }

    public void setLifeAssuredAge(String lifeAssuredAge) {
        mLifeAssuredAge = lifeAssuredAge;
    }

    public String getLifeAssuredGender() {
        return mLifeAssuredGender;
    }

    public void setLifeAssuredGender(String lifeAssuredGender) {
        mLifeAssuredGender = lifeAssuredGender;
    }

    public String getNameOfTheLifeAssured() {
        return mNameOfTheLifeAssured;
    }

    public void setNameOfTheLifeAssured(String nameOfTheLifeAssured) {
        mNameOfTheLifeAssured = nameOfTheLifeAssured;
    }

    public String getNameOfTheProduct() {
        return mNameOfTheProduct;
    }

    public void setNameOfTheProduct(String nameOfTheProduct) {
        mNameOfTheProduct = nameOfTheProduct;
    }

    public String getNameOfTheProspect() {
        return mNameOfTheProspect;
    }

    public void setNameOfTheProspect(String nameOfTheProspect) {
        mNameOfTheProspect = nameOfTheProspect;
    }

    public String getPolicyOption() {
        return mPolicyOption;
    }

    public void setPolicyOption(String policyOption) {
        mPolicyOption = policyOption;
    }

    public String getPolicyTerm() {
        return mPolicyTerm;
    }

    public void setPolicyTerm(String policyTerm) {
        mPolicyTerm = policyTerm;
    }

    public String getPremiumPaymentMode() {
        return mPremiumPaymentMode;
    }

    public void setPremiumPaymentMode(String premiumPaymentMode) {
        mPremiumPaymentMode = premiumPaymentMode;
    }

    public String getPremiumPaymentOption() {
        return mPremiumPaymentOption;
    }

    public void setPremiumPaymentOption(String premiumPaymentOption) {
        mPremiumPaymentOption = premiumPaymentOption;
    }

    public String getPremiumPaymentTerm() {
        return mPremiumPaymentTerm;
    }

    public void setPremiumPaymentTerm(String premiumPaymentTerm) {
        mPremiumPaymentTerm = premiumPaymentTerm;
    }

    /**
     * The prospect age and gender are held separately from the life assured age and gender; this
     * class never copies one into the other.
     */
    public String getProspectAge() {
        return mProspectAge;
    }

    public void setProspectAge(String prospectAge) {
        mProspectAge = prospectAge;
    }

    public String getProspectGender() {
        return mProspectGender;
    }

    public void setProspectGender(String prospectGender) {
        mProspectGender = prospectGender;
    }

    public String getSalesChannel() {
        return mSalesChannel;
    }

    public void setSalesChannel(String salesChannel) {
        mSalesChannel = salesChannel;
    }

    public String getServiceTax1() {
        return mServiceTax1;
    }

    public void setServiceTax1(String serviceTax1) {
        mServiceTax1 = serviceTax1;
    }

    public String getServiceTax2() {
        return mServiceTax2;
    }

    public void setServiceTax2(String serviceTax2) {
        mServiceTax2 = serviceTax2;
    }

    /**
     * Returns the raw sum assured text. Only the two longer-named sum-assured getters below go
     * through AppUtils.getLong.
     */
    public String getSumAssured() {
        return mSumAssured;
    }

    public void setSumAssured(String sumAssured) {
        mSumAssured = sumAssured;
    }

    /**
     * Parses the maturity-benefit sum assured per call; setting a new string changes what the next
     * call returns.
     */
    public Long getSumAssuredAtMaturityGuaranteedMaturityBenefit() {
        return AppUtils.getLong(mSumAssuredAtMaturityGuaranteedMaturityBenefit);
    }

    public void setSumAssuredAtMaturityGuaranteedMaturityBenefit(String sumAssuredAtMaturityGuaranteedMaturityBenefit) {
        mSumAssuredAtMaturityGuaranteedMaturityBenefit = sumAssuredAtMaturityGuaranteedMaturityBenefit;
    }

    /**
     * Parses the death-at-inception sum assured on each call, separately from SumAssured itself.
     */
    public Long getSumAssuredOnDeathAtInceptionOfThePolicy() {
        return AppUtils.getLong(mSumAssuredOnDeathAtInceptionOfThePolicy);
    }

    public void setSumAssuredOnDeathAtInceptionOfThePolicy(String sumAssuredOnDeathAtInceptionOfThePolicy) {
        mSumAssuredOnDeathAtInceptionOfThePolicy = sumAssuredOnDeathAtInceptionOfThePolicy;
    }

    public String getTagLine() {
        return mTagLine;
    }

    public void setTagLine(String tagLine) {
        mTagLine = tagLine;
    }

    public String getTotalFirstPremium() {
        return mTotalFirstPremium;
    }

    public void setTotalFirstPremium(String totalFirstPremium) {
        mTotalFirstPremium = totalFirstPremium;
    }

    /**
     * Returns the Show variant's own text, which may differ from getTotalFirstPremium since the
     * two are never linked here.
     */
    public String getTotalFirstPremiumShow() {
        return mTotalFirstPremiumShow;
    }

    public void setTotalFirstPremiumShow(String totalFirstPremiumShow) {
        mTotalFirstPremiumShow = totalFirstPremiumShow;
    }

    /**
     * Reads the total guaranteed maturity benefit for this suffix from its own key and parses it,
     * without adding any other fields.
     */
    public Long getTotalGuaranteedMaturityBenefit4() {
        return AppUtils.getLong(mTotalGuaranteedMaturityBenefit4);
    }

    public void setTotalGuaranteedMaturityBenefit4(String totalGuaranteedMaturityBenefit4) {
        mTotalGuaranteedMaturityBenefit4 = totalGuaranteedMaturityBenefit4;
    }

    /**
     * The 8 counterpart of the total above, converted the same way.
     */
    public Long getTotalGuaranteedMaturityBenefit8() {
        return AppUtils.getLong(mTotalGuaranteedMaturityBenefit8);
    }

    public void setTotalGuaranteedMaturityBenefit8(String totalGuaranteedMaturityBenefit8) {
        mTotalGuaranteedMaturityBenefit8 = totalGuaranteedMaturityBenefit8;
    }

    /**
     * Returns the stored premium total as text; the _US keyed value is read through its own getter
     * below.
     */
    public String getTotalPremium() {
        return mTotalPremium;
    }

    public void setTotalPremium(String totalPremium) {
        mTotalPremium = totalPremium;
    }

    /**
     * Returns the text filled from the TotalPremium_US key, with no conversion.
     */
    public String getTotalPremiumUS() {
        return mTotalPremiumUS;
    }

    public void setTotalPremiumUS(String totalPremiumUS) {
        mTotalPremiumUS = totalPremiumUS;
    }

    /**
     * Returns the identifier text exactly as received or set, with no format check.
     */
    public String getUniqueIdentificationNo() {
        return mUniqueIdentificationNo;
    }

    /**
     * Replaces the stored identifier. Because Gson writes fields directly, anything set here is
     * overwritten only if a later Gson read fills this same object.
     */
    public void setUniqueIdentificationNo(String uniqueIdentificationNo) {
        mUniqueIdentificationNo = uniqueIdentificationNo;
    }

}
