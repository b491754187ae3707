/*
 * Holds the calculated illustration for this plan as received in JSON; Gson @SerializedName keys
 * map each capitalised key to an m-prefixed field. Most values are display-ready strings.
 * Alongside them sit an error list and two per-policy-year projection lists, one for each assumed
 * return. LTCPDFGenerator reads it at two points: its constructor copies the policy strings into
 * the info table, and createPdf later reads the rider fields and both projection lists. Every
 * setter here only replaces a field reference and every getter returns it as is, so lists are
 * shared with callers rather than copied.
 */
package com.elleria.calc.ulip.ltc.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.ulip.signature.model.FV4per;
import com.elleria.calc.ulip.signature.model.FV8per;

import java.util.List;

public class LTCOutputDO {

    /**
     * Printed unchanged as the base instalment premium. The annualised premium, by contrast, is
     * formatted by the PDF from the first FV8per entry.
     */
    @SerializedName("AmountOfInstalmentPremium")
    private String mAmountOfInstalmentPremium;
    @SerializedName("ApplicableTaxRate")
    private String mApplicableTaxRate;
    /**
     * Written in full because, with no import for it, a bare Error would resolve to
     * java.lang.Error instead of the project's error type.
     */
    @SerializedName("Errors")
    private List<com.elleria.calc.common.Error> mErrors;
    /**
     * Projection rows at the 4% assumed return. The PDF reads them at the same index as FV8per, so
     * this list needs at least as many entries.
     */
    @SerializedName("FV4per")
    private List<FV4per> mFV4per;
    /**
     * Projection rows at the 8% assumed return. The PDF takes the annualised premium from entry 0
     * and prints rows 0, 4, 9 and so on plus the last, so the list needs at least one entry.
     */
    @SerializedName("FV8per")
    private List<FV8per> mFV8per;
    /**
     * Comma-separated fund names; the PDF splits on commas and prints one fund per line.
     */
    @SerializedName("FundsOptedFor")
    private String mFundsOptedFor;
    /**
     * Gross yields for each assumed return and the net yield are stored as plain strings with no
     * parsing.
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
    /**
     * Values like this one are printed after a colon in the PDF info table; a null value prints as
     * the text null.
     */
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
    @SerializedName("ProposalNumber")
    private String mProposalNumber;
    @SerializedName("ProspectAge")
    private String mProspectAge;
    @SerializedName("ProspectGender")
    private String mProspectGender;
    /**
     * The PDF shows its rider table only when this and RiderSumAssured are both non-empty. This
     * value only decides that, because the printed rider name is a fixed label.
     */
    @SerializedName("RiderName")
    private String mRiderName;
    /**
     * Printed as given in the rider table's amount cell, without AppUtils formatting.
     */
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


    public String getAmountOfInstalmentPremium() {
            return mAmountOfInstalmentPremium;
        }

        public void setAmountOfInstalmentPremium(String amountOfInstalmentPremium) {
            mAmountOfInstalmentPremium = amountOfInstalmentPremium;
        }

        public String getApplicableTaxRate() {
            return mApplicableTaxRate;
        }

        public void setApplicableTaxRate(String applicableTaxRate) {
            mApplicableTaxRate = applicableTaxRate;
        }

        /**
         * Returns the stored list itself; Gson leaves it null when the JSON has no Errors key.
         */
        public List<com.elleria.calc.common.Error> getErrors() {
            return mErrors;
        }

        public void setErrors(List<com.elleria.calc.common.Error> errors) {
            mErrors = errors;
        }

        /**
         * Returns the stored list itself, so the PDF sees any change a caller makes to it before
         * createPdf runs.
         */
        public List<FV4per> getFV4per() {
            return mFV4per;
        }

        public void setFV4per(List<FV4per> fV4per) {
            mFV4per = fV4per;
        }

        public List<FV8per> getFV8per() {
            return mFV8per;
        }

        public void setFV8per(List<FV8per> fV8per) {
            mFV8per = fV8per;
        }

        public String getFundsOptedFor() {
            return mFundsOptedFor;
        }

        public void setFundsOptedFor(String fundsOptedFor) {
            mFundsOptedFor = fundsOptedFor;
        }

        public String getGrossYield4Per() {
            return mGrossYield4Per;
        }

        public void setGrossYield4Per(String grossYield4Per) {
            mGrossYield4Per = grossYield4Per;
        }

        public String getGrossYield8Per() {
            return mGrossYield8Per;
        }

        public void setGrossYield8Per(String grossYield8Per) {
            mGrossYield8Per = grossYield8Per;
        }

        public String getLifeAssuredAge() {
            return mLifeAssuredAge;
        }

        public void setLifeAssuredAge(String lifeAssuredAge) {
            mLifeAssuredAge = lifeAssuredAge;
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

        public String getNetYield() {
            return mNetYield;
        }

        public void setNetYield(String netYield) {
            mNetYield = netYield;
        }

        public String getPolicyTerm() {
            return mPolicyTerm;
        }

        public void setPolicyTerm(String policyTerm) {
            mPolicyTerm = policyTerm;
        }

        public String getPortfolioStrategy() {
            return mPortfolioStrategy;
        }

        public void setPortfolioStrategy(String portfolioStrategy) {
            mPortfolioStrategy = portfolioStrategy;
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

        public String getProposalNumber() {
            return mProposalNumber;
        }

        public void setProposalNumber(String proposalNumber) {
            mProposalNumber = proposalNumber;
        }

        public String getProspectAge() {
            return mProspectAge;
        }

        public void setProspectAge(String prospectAge) {
            mProspectAge = prospectAge;
        }

        public String getRiderName() {
            return mRiderName;
        }

        public void setRiderName(String riderName) {
            mRiderName = riderName;
        }

        public String getRiderSumAssured() {
            return mRiderSumAssured;
        }

        public void setRiderSumAssured(String riderSumAssured) {
            mRiderSumAssured = riderSumAssured;
        }

        public String getRiskLevel() {
            return mRiskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            mRiskLevel = riskLevel;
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

        public String getTagLine() {
            return mTagLine;
        }

        public void setTagLine(String tagLine) {
            mTagLine = tagLine;
        }

        public String getUniqueIdentificationNo() {
            return mUniqueIdentificationNo;
        }

        public void setUniqueIdentificationNo(String uniqueIdentificationNo) {
            mUniqueIdentificationNo = uniqueIdentificationNo;
        }

    /**
     * Life-assured gender and prospect gender are printed in the two separate person groups of the
     * info table.
     */
    public String getLifeAssuredGender() {
        return mLifeAssuredGender;
    }

    public void setLifeAssuredGender(String mLifeAssuredGender) {
        this.mLifeAssuredGender = mLifeAssuredGender;
    }

    public String getProspectGender() {
        return mProspectGender;
    }

    public void setProspectGender(String mProspectGender) {
        this.mProspectGender = mProspectGender;
    }
}
