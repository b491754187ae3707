/*
 * Response model for this calculator, read from JSON by Gson with one field per key named in
 * SerializedName. Nearly every value, amounts and ages included, is kept as a String.
 * ASIPPDFGenerator prints the identity, term and tax fields as given and converts the amount
 * fields to longs through AppUtils.getLong before formatting them. The accessors only get and set
 * fields, with one name mismatch: the product name is read through getProductName but written
 * through setNameOfTheProduct.
 */
package com.elleria.calc.traditional.asip.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.Error;

import java.util.List;

public class ASIPOutputDO {
    /**
     * JSON keys here start with a capital letter, unlike the request model's. Gson matches them
     * case sensitively, so a key sent in another case leaves its field null.
     */
    @SerializedName("AccruedGuaranteedAdditions")
    private String mAccruedGuaranteedAdditions;

    @SerializedName("AmountOfInstalmentPremium")
    private String mAmountOfInstalmentPremium;

    /**
     * ApplicableTaxRate1 and ApplicableTaxRate2 go into the PDF info table without conversion, so
     * whatever text the response holds is printed.
     */
    @SerializedName("ApplicableTaxRate1")
    private String  mApplicableTaxRate1;

    @SerializedName("ApplicableTaxRate2")
    private String  mApplicableTaxRate2;

    /**
     * Stays null when the response has no Errors key, since Gson leaves absent fields at their
     * default.
     */
    @SerializedName("Errors")
    private List<Error> mErrors;

    /**
     * The PDF shows this as benefit (B), below accrued additions (A). TotalMaturityAmount arrives
     * as its own key rather than being summed from these two.
     */
    @SerializedName("GuaranteedMaturityBenefit")
    private String  mGuaranteedMaturityBenefit;

    /**
     * The three InstalmentPremium fields fill the PDF premium table in this order: without taxes,
     * first-year taxes, then second year onwards. That order differs from their declaration order
     * here.
     */
    @SerializedName("InstalmentPremiumWithApplicableTaxes2ndYearOnwards")
    private String  mInstalmentPremiumWithApplicableTaxes2ndYearOnwards;

    @SerializedName("InstalmentPremiumWithFirstYearApplicableTaxes")
    private String  mInstalmentPremiumWithFirstYearApplicableTaxes;

    @SerializedName("InstalmentPremiumWithoutApplicableTaxes")
    private String  mInstalmentPremiumWithoutApplicableTaxes;

    /**
     * Ages and genders are kept as text and shown in the PDF unchanged after a colon.
     */
    @SerializedName("LifeAssuredAge")
    private String  mLifeAssuredAge;

    @SerializedName("LifeAssuredGender")
    private String  mLifeAssuredGender;

    @SerializedName("NameOfTheLifeAssured")
    private String  mNameOfTheLifeAssured;

    @SerializedName("NameOfTheProduct")
    private String  mNameOfTheProduct;

    @SerializedName("NameOfTheProspect")
    private String  mNameOfTheProspect;

    @SerializedName("PolicyTerm")
    private String  mPolicyTerm;

    @SerializedName("PremiumPaymentMode")
    private String  mPremiumPaymentMode;

    @SerializedName("PremiumPaymentTerm")
    private String  mPremiumPaymentTerm;

    @SerializedName("ProspectAge")
    private String  mProspectAge;

    @SerializedName("ProspectGender")
    private String  mProspectGender;

    @SerializedName("SalesChannel")
    private String  mSalesChannel;

    /**
     * SumAssured and SumAssuredOnDeath are separate keys; the PDF benefit table reads only
     * SumAssuredOnDeath.
     */
    @SerializedName("SumAssured")
    private String  mSumAssured;

    @SerializedName("SumAssuredOnDeath")
    private String  mSumAssuredOnDeath;

    @SerializedName("TagLine")
    private String  mTagLine;

    @SerializedName("TotalMaturityAmount")
    private String  mTotalMaturityAmount;

    @SerializedName("UniqueIdentificationNo")
    private String  mUniqueIdentificationNo;

    public String getAccruedGuaranteedAdditions() {
        return mAccruedGuaranteedAdditions;
    }

    public void setAccruedGuaranteedAdditions(String accruedGuaranteedAdditions) {
        mAccruedGuaranteedAdditions = accruedGuaranteedAdditions;
    }

    public String getAmountOfInstalmentPremium() {
        return mAmountOfInstalmentPremium;
    }

    public void setAmountOfInstalmentPremium(String amountOfInstalmentPremium) {
        mAmountOfInstalmentPremium = amountOfInstalmentPremium;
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

    /**
     * Returns the stored list itself, so a caller that changes it changes this model's list.
     */
    public List<Error> getErrors() {
        return mErrors;
    }

    /**
     * Stores the given list reference as is, without copying.
     */
    public void setErrors(List<Error> errors) {
        mErrors = errors;
    }

    public String getGuaranteedMaturityBenefit() {
        return mGuaranteedMaturityBenefit;
    }

    public void setGuaranteedMaturityBenefit(String guaranteedMaturityBenefit) {
        mGuaranteedMaturityBenefit = guaranteedMaturityBenefit;
    }

    public String getInstalmentPremiumWithApplicableTaxes2ndYearOnwards() {
        return mInstalmentPremiumWithApplicableTaxes2ndYearOnwards;
    }

    public void setInstalmentPremiumWithApplicableTaxes2ndYearOnwards(String instalmentPremiumWithApplicableTaxes2ndYearOnwards) {
        mInstalmentPremiumWithApplicableTaxes2ndYearOnwards = instalmentPremiumWithApplicableTaxes2ndYearOnwards;
    }

    public String getInstalmentPremiumWithFirstYearApplicableTaxes() {
        return mInstalmentPremiumWithFirstYearApplicableTaxes;
    }

    public void setInstalmentPremiumWithFirstYearApplicableTaxes(String instalmentPremiumWithFirstYearApplicableTaxes) {
        mInstalmentPremiumWithFirstYearApplicableTaxes = instalmentPremiumWithFirstYearApplicableTaxes;
    }

    public String getInstalmentPremiumWithoutApplicableTaxes() {
        return mInstalmentPremiumWithoutApplicableTaxes;
    }

    public void setInstalmentPremiumWithoutApplicableTaxes(String instalmentPremiumWithoutApplicableTaxes) {
        mInstalmentPremiumWithoutApplicableTaxes = instalmentPremiumWithoutApplicableTaxes;
    }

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

    public String getNameOfTheProspect() {
        return mNameOfTheProspect;
    }

    public void setNameOfTheProspect(String nameOfTheProspect) {
        mNameOfTheProspect = nameOfTheProspect;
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

    public String getSumAssured() {
        return mSumAssured;
    }

    public void setSumAssured(String sumAssured) {
        mSumAssured = sumAssured;
    }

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
     * Printed as the (A+B) total in the PDF; nothing here checks it against the two parts.
     */
    public String getTotalMaturityAmount() {
        return mTotalMaturityAmount;
    }

    public void setTotalMaturityAmount(String totalMaturityAmount) {
        mTotalMaturityAmount = totalMaturityAmount;
    }

    public String getUniqueIdentificationNo() {
        return mUniqueIdentificationNo;
    }

    public void setUniqueIdentificationNo(String uniqueIdentificationNo) {
        mUniqueIdentificationNo = uniqueIdentificationNo;
    }

    /**
     * The getter name differs from both the field and the setter. Gson reads and writes the field
     * directly, so the JSON key NameOfTheProduct does not depend on these method names.
     */
    public String getProductName() {
        return mNameOfTheProduct;
    }

    /**
     * Writes the same field that getProductName returns, so both names must be checked when
     * changing how the product name is handled.
     */
    public void setNameOfTheProduct(String nameOfTheProduct) {
        mNameOfTheProduct = nameOfTheProduct;
    }
}
