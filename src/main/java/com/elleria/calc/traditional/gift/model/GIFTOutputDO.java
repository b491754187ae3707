/*
 * Carries the result of a GIFT calculation as returned in JSON and read by Gson: premiums with and
 * without GST for the base plan, the rider and the total, sums assured, guaranteed income, the
 * policy and person details echoed back, and a list of errors. Every value is stored as the String
 * that arrived under its @SerializedName key. A few getters convert on read through
 * AppUtils.getLong, so for those fields the getter returns Long while the setter still takes a
 * String. Gson reads and writes the fields directly, so these conversions affect only Java
 * callers, never the JSON itself.
 */
package com.elleria.calc.traditional.gift.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.utils.AppUtils;

import java.util.List;

public class GIFTOutputDO {

    /**
     * Stored as text; getAmountOfInstalmentPremium converts it to Long on each call and never
     * caches the result.
     */
    @SerializedName("AmountOfInstalmentPremium")
    private String mAmountOfInstalmentPremium;
    @SerializedName("ApplicableTax1")
    private String mApplicableTax1;
    @SerializedName("ApplicableTax2")
    private String mApplicableTax2;
    /**
     * Fully qualified because java.lang.Error is imported implicitly, so a bare "Error" would
     * resolve to the JDK class rather than the calculator's error model.
     */
    @SerializedName("Errors")
    private List<com.elleria.calc.common.Error> mErrors;
    @SerializedName("FrequencyOfGuaranteedIncome")
    private String mFrequencyOfGuaranteedIncome;
    @SerializedName("GuaranteedEarlyIncome")
    private String mGuaranteedEarlyIncome;
    @SerializedName("GuaranteedIncome")
    private String mGuaranteedIncome;
    @SerializedName("IncomePeriod")
    private String mIncomePeriod;
    /**
     * The six instalment-premium fields form a grid of three GST treatments (without, first year,
     * second year onwards) by two scopes (base plan, total); the keys use underscores that the
     * Java names drop, so the annotation is the only link to the JSON.
     */
    @SerializedName("InstalmentPremiumWith1stYearGST_BasePlan")
    private String mInstalmentPremiumWith1stYearGSTBasePlan;
    @SerializedName("InstalmentPremiumWith1stYearGST_TotalInstallmentPremium")
    private String mInstalmentPremiumWith1stYearGSTTotalInstallmentPremium;
    @SerializedName("InstalmentPremiumWithGST2ndYearOnWards_BasePlan")
    private String mInstalmentPremiumWithGST2ndYearOnWardsBasePlan;
    @SerializedName("InstalmentPremiumWithGST2ndYearOnWards_TotalInstallmentPremium")
    private String mInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium;
    @SerializedName("InstalmentPremiumWithoutGST_BasePlan")
    private String mInstalmentPremiumWithoutGSTBasePlan;
    @SerializedName("InstalmentPremiumWithoutGST_TotalInstallmentPremium")
    private String mInstalmentPremiumWithoutGSTTotalInstallmentPremium;
    @SerializedName("LifeAssuredAge")
    private String mLifeAssuredAge;
    @SerializedName("LifeAssuredDOB")
    private String mLifeAssuredDOB;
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
    @SerializedName("PremiumPaymentFrequency")
    private String mPremiumPaymentFrequency;
    @SerializedName("PremiumPaymentTerm")
    private String mPremiumPaymentTerm;
    @SerializedName("ProspectAge")
    private String mProspectAge;
    @SerializedName("ProspectDOB")
    private String mProspectDOB;
    @SerializedName("ProspectGender")
    private String mProspectGender;
    @SerializedName("SalesChannel")
    private String mSalesChannel;
    @SerializedName("SumAssuredOnDeath")
    private String mSumAssuredOnDeath;
    /**
     * The Java name drops "On" from the key it maps to, so search by the key string, not the field
     * name, when tracing this value through JSON.
     */
    @SerializedName("SumAssuredOnDeathAtInceptionOfThePolicy")
    private String mSumAssuredOnDeathAtInceptionOfThePolicy;
    /**
     * Unlike the names above, this one keeps the underscore from its key, and its getter and
     * setter keep it too.
     */
    @SerializedName("SumAssuredOnMaturity_LumpSum")
    private String mSumAssuredOnMaturity_LumpSum;
    @SerializedName("TagLine")
    private String mTagLine;
    @SerializedName("UIN")
    private String mUIN;

    /**
     * Converts the stored String through AppUtils.getLong; the result for null or non-numeric text
     * depends on that helper, so check it before relying on a non-null value.
     */
    public Long getInstalmentPremiumWithoutGST_Rider() {
        return AppUtils.getLong(mInstalmentPremiumWithoutGST_Rider);
    }

    /**
     * Takes a String although the matching getter returns Long, so a value set here is only
     * checked as a number when it is read back.
     */
    public void setInstalmentPremiumWithoutGST_Rider(String instalmentPremiumWithoutGST_Rider) {
        mInstalmentPremiumWithoutGST_Rider = instalmentPremiumWithoutGST_Rider;
    }

    public Long getInstalmentPremiumWith1stYearGST_Rider() {
        return AppUtils.getLong(mInstalmentPremiumWith1stYearGST_Rider);
    }

    public void setInstalmentPremiumWith1stYearGST_Rider(String instalmentPremiumWith1stYearGST_Rider) {
        mInstalmentPremiumWith1stYearGST_Rider = instalmentPremiumWith1stYearGST_Rider;
    }

    /**
     * These rider fields are declared below the methods that use them; Java resolves instance
     * fields anywhere in the class body, so moving them changes nothing.
     */
    @SerializedName("InstalmentPremiumWithoutGST_Rider")
    private String mInstalmentPremiumWithoutGST_Rider;
    @SerializedName("InstalmentPremiumWith1stYearGST_Rider")
    private String mInstalmentPremiumWith1stYearGST_Rider;

    /**
     * Unlike the rider premiums, the rider sum assured is returned as the raw String with no
     * numeric conversion.
     */
    public String getRiderSumAssured() {
        return mRiderSumAssured;
    }

    public void setRiderSumAssured(String riderSumAssured) {
        mRiderSumAssured = riderSumAssured;
    }

    @SerializedName("RiderSumAssured")
    private String mRiderSumAssured;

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
     * Both keys match the rider fields in GIFTInputDo, so rider name and UIN use the same JSON
     * names in the request and the response.
     */
    @SerializedName("NameOfTheRider")
    private String mNameOfTheRider;
    @SerializedName("RiderUIN")
    private String mRiderUIN;



    public String getSumAssuredOnDeathAtInceptionOfThePolicy() {
        return mSumAssuredOnDeathAtInceptionOfThePolicy;
    }

    public void setSumAssuredOnDeathAtInceptionOfThePolicy(String sumAssuredOnDeathAtInceptionOfThePolicy) {
        mSumAssuredOnDeathAtInceptionOfThePolicy = sumAssuredOnDeathAtInceptionOfThePolicy;
    }

    public String getSumAssuredOnMaturity_LumpSum() {
        return mSumAssuredOnMaturity_LumpSum;
    }

    public void setSumAssuredOnMaturity_LumpSum(String sumAssuredOnMaturity_LumpSum) {
        mSumAssuredOnMaturity_LumpSum = sumAssuredOnMaturity_LumpSum;
    }

    /**
     * Returns Long through AppUtils.getLong; callers that need the exact text as received have no
     * String getter for this field.
     */
    public Long getAmountOfInstalmentPremium() {
        return AppUtils.getLong(mAmountOfInstalmentPremium);
    }

    public void setAmountOfInstalmentPremium(String amountOfInstalmentPremium) {
        mAmountOfInstalmentPremium = amountOfInstalmentPremium;
    }

    public String getApplicableTax1() {
        return mApplicableTax1;
    }

    public void setApplicableTax1(String applicableTax1) {
        mApplicableTax1 = applicableTax1;
    }

    public String getApplicableTax2() {
        return mApplicableTax2;
    }

    public void setApplicableTax2(String applicableTax2) {
        mApplicableTax2 = applicableTax2;
    }

    /**
     * Returns the same list object held by this instance, so changes a caller makes to it are
     * visible here; it is null when the JSON had no "Errors" key.
     */
    public List<com.elleria.calc.common.Error> getErrors() {
        return mErrors;
    }

    /**
     * Stores the given list reference as is; passing null clears the errors.
     */
    public void setErrors(List<com.elleria.calc.common.Error> errors) {
        mErrors = errors;
    }

    public String getFrequencyOfGuaranteedIncome() {
        return mFrequencyOfGuaranteedIncome;
    }

    public void setFrequencyOfGuaranteedIncome(String frequencyOfGuaranteedIncome) {
        mFrequencyOfGuaranteedIncome = frequencyOfGuaranteedIncome;
    }

    public String getGuaranteedEarlyIncome() {
        return mGuaranteedEarlyIncome;
    }

    public void setGuaranteedEarlyIncome(String guaranteedEarlyIncome) {
        mGuaranteedEarlyIncome = guaranteedEarlyIncome;
    }

    /**
     * Another field exposed as Long via AppUtils.getLong while stored and set as a String;
     * GuaranteedEarlyIncome above stays a plain String.
     */
    public Long getGuaranteedIncome() {
        return AppUtils.getLong(mGuaranteedIncome);
    }

    public void setGuaranteedIncome(String guaranteedIncome) {
        mGuaranteedIncome = guaranteedIncome;
    }

    public String getIncomePeriod() {
        return mIncomePeriod;
    }

    public void setIncomePeriod(String incomePeriod) {
        mIncomePeriod = incomePeriod;
    }

    /**
     * The GST-inclusive and GST-exclusive premium getters all return unconverted Strings, unlike
     * the rider premium getters, which convert to Long.
     */
    public String getInstalmentPremiumWith1stYearGSTBasePlan() {
        return mInstalmentPremiumWith1stYearGSTBasePlan;
    }

    public void setInstalmentPremiumWith1stYearGSTBasePlan(String instalmentPremiumWith1stYearGSTBasePlan) {
        mInstalmentPremiumWith1stYearGSTBasePlan = instalmentPremiumWith1stYearGSTBasePlan;
    }

    public String getInstalmentPremiumWith1stYearGSTTotalInstallmentPremium() {
        return mInstalmentPremiumWith1stYearGSTTotalInstallmentPremium;
    }

    public void setInstalmentPremiumWith1stYearGSTTotalInstallmentPremium(String instalmentPremiumWith1stYearGSTTotalInstallmentPremium) {
        mInstalmentPremiumWith1stYearGSTTotalInstallmentPremium = instalmentPremiumWith1stYearGSTTotalInstallmentPremium;
    }

    public String getInstalmentPremiumWithGST2ndYearOnWardsBasePlan() {
        return mInstalmentPremiumWithGST2ndYearOnWardsBasePlan;
    }

    public void setInstalmentPremiumWithGST2ndYearOnWardsBasePlan(String instalmentPremiumWithGST2ndYearOnWardsBasePlan) {
        mInstalmentPremiumWithGST2ndYearOnWardsBasePlan = instalmentPremiumWithGST2ndYearOnWardsBasePlan;
    }

    public String getInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium() {
        return mInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium;
    }

    public void setInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium(String instalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium) {
        mInstalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium = instalmentPremiumWithGST2ndYearOnWardsTotalInstallmentPremium;
    }

    public String getInstalmentPremiumWithoutGSTBasePlan() {
        return mInstalmentPremiumWithoutGSTBasePlan;
    }

    public void setInstalmentPremiumWithoutGSTBasePlan(String instalmentPremiumWithoutGSTBasePlan) {
        mInstalmentPremiumWithoutGSTBasePlan = instalmentPremiumWithoutGSTBasePlan;
    }

    public String getInstalmentPremiumWithoutGSTTotalInstallmentPremium() {
        return mInstalmentPremiumWithoutGSTTotalInstallmentPremium;
    }

    public void setInstalmentPremiumWithoutGSTTotalInstallmentPremium(String instalmentPremiumWithoutGSTTotalInstallmentPremium) {
        mInstalmentPremiumWithoutGSTTotalInstallmentPremium = instalmentPremiumWithoutGSTTotalInstallmentPremium;
    }

    /**
     * Age, date of birth and gender for the life assured and for the prospect are kept as separate
     * sets of fields, so the two people can hold different values in the same output.
     */
    public String getLifeAssuredAge() {
        return mLifeAssuredAge;
    }

    public void setLifeAssuredAge(String lifeAssuredAge) {
        mLifeAssuredAge = lifeAssuredAge;
    }

    public String getLifeAssuredDOB() {
        return mLifeAssuredDOB;
    }

    public void setLifeAssuredDOB(String lifeAssuredDOB) {
        mLifeAssuredDOB = lifeAssuredDOB;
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

    public String getPremiumPaymentFrequency() {
        return mPremiumPaymentFrequency;
    }

    public void setPremiumPaymentFrequency(String premiumPaymentFrequency) {
        mPremiumPaymentFrequency = premiumPaymentFrequency;
    }

    public String getPremiumPaymentTerm() {
        return mPremiumPaymentTerm;
    }

    public void setPremiumPaymentTerm(String premiumPaymentTerm) {
        mPremiumPaymentTerm = premiumPaymentTerm;
    }

    public String getProspectAge() {
        return mProspectAge;
    }

    public void setProspectAge(String prospectAge) {
        mProspectAge = prospectAge;
    }

    public String getProspectDOB() {
        return mProspectDOB;
    }

    public void setProspectDOB(String prospectDOB) {
        mProspectDOB = prospectDOB;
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

    /**
     * Returned as text with no conversion; any formatting in the JSON value is kept.
     */
    public String getSumAssuredOnDeath() {
        return mSumAssuredOnDeath;
    }

    public void setSumAssuredOnDeath(String sumAssuredOnDeath) {
        mSumAssuredOnDeath = sumAssuredOnDeath;
    }

    public String getTagLine() {
        return mTagLine;
    }

    public void setTagLine(String tagLine) {
        mTagLine = tagLine;
    }

    /**
     * The product UIN is separate from the rider UIN held in mRiderUIN, and each maps to its own
     * key.
     */
    public String getUIN() {
        return mUIN;
    }

    /**
     * The parameter name matches the getter's capitalisation; the assignment targets mUIN, whose
     * key is "UIN".
     */
    public void setUIN(String UIN) {
        mUIN = UIN;
    }



}
