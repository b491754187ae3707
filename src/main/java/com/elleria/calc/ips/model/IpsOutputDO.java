/*
 * Holds one calculator result as a flat set of string values plus a list of errors, shaped to be
 * read from or written to JSON with Gson. Gson matches each field to the key in its
 * @SerializedName annotation, sets the fields directly rather than through the setters, and leaves
 * a field null when its key is absent. The getters and setters only read and write those same
 * fields, so a value set in code is what Gson writes back out. No member checks, trims or converts
 * any value, so parsing amounts, terms or option codes is up to the callers.
 */
package com.elleria.calc.ips.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves every field null until Gson or a
 * setter fills it, and Gson can create instances through that constructor.
 */
public class IpsOutputDO {

	/**
	 * Written fully qualified because no import brings in the project's Error class, and the bare
	 * name Error would otherwise mean java.lang.Error. The field is null when the JSON has no
	 * Errors key and empty when it holds [], so callers should test for both before trusting the
	 * result fields.
	 */
	@SerializedName(value = "Errors")
	private List<com.elleria.calc.common.Error> mErrors;

	/**
	 * Each annotation fixes the JSON key exactly, case included, and Gson then ignores the Java
	 * field name. Renaming a field changes nothing in the JSON. Editing the quoted key breaks the
	 * match, and the field stays null on read. Without an annotation Gson would use the literal
	 * field name, such as mAge, as the key.
	 */
	@SerializedName(value = "ICICIPruIProtectSmartUIN")
	private String mICICIPruIProtectSmartUIN;

	@SerializedName(value = "AcceleratedCriticalIllnessBenefitPeriod")
	private String mAcceleratedCriticalIllnessBenefitPeriod;

	@SerializedName(value = "AccidentalDeathBenefit")
	private String mAccidentalDeathBenefit;

	@SerializedName(value = "AccidentalDeathBenefitPeriod")
	private String mAccidentalDeathBenefitPeriod;

	/**
	 * Typed as String like every scalar here. Gson's String adapter also accepts a JSON number or
	 * boolean, so {"Age": 35} reads as "35" and {"Smoker": true} as "true", but writing the object
	 * back always emits quoted strings.
	 */
	@SerializedName(value = "Age")
	private String mAge;

	/**
	 * An underscored key maps to a camel-case field with the underscore dropped, e.g.
	 * ApplicableTaxes_Total to mApplicableTaxesTotal. The ApplicableTaxes_, InstalmentPremium_,
	 * TaxBenefit_, TotalAnnualPremium_ and TotalPremium_ groups share the same four suffixes:
	 * AccidentalDeathBenefit, CriticalIllnessBenefit, DeathTerminalWaiverPremiumOnPD and Total.
	 */
	@SerializedName(value = "ApplicableTaxes_AccidentalDeathBenefit")
	private String mApplicableTaxesAccidentalDeathBenefit;

	@SerializedName(value = "ApplicableTaxes_CriticalIllnessBenefit")
	private String mApplicableTaxesCriticalIllnessBenefit;

	@SerializedName(value = "ApplicableTaxes_DeathTerminalWaiverPremiumOnPD")
	private String mApplicableTaxesDeathTerminalWaiverPremiumOnPD;

	/**
	 * Stored exactly as received. Nothing here computes this _Total value from the three other
	 * ApplicableTaxes_ fields or compares it with them, and the same holds for the _Total field of
	 * each other group.
	 */
	@SerializedName(value = "ApplicableTaxes_Total")
	private String mApplicableTaxesTotal;

	@SerializedName(value = "BenefitOption")
	private String mBenefitOption;

	@SerializedName(value = "CriticalIllnessBenefit")
	private String mCriticalIllnessBenefit;

	@SerializedName(value = "Gender")
	private String mGender;

	/**
	 * Kept as free text with no range check, like LumpSumPercentage. Any relation between the two
	 * percentages is left to whoever builds or reads this object.
	 */
	@SerializedName(value = "IncomePercentage")
	private String mIncomePercentage;

	@SerializedName(value = "InstalmentPremium_AccidentalDeathBenefit")
	private String mInstalmentPremiumAccidentalDeathBenefit;

	@SerializedName(value = "InstalmentPremium_CriticalIllnessBenefit")
	private String mInstalmentPremiumCriticalIllnessBenefit;

	@SerializedName(value = "InstalmentPremium_DeathTerminalWaiverPremiumOnPD")
	private String mInstalmentPremiumDeathTerminalWaiverPremiumOnPD;

	/**
	 * Separate from mTotalInstallmentPremiumPayable further down. The two map to different keys
	 * and nothing here copies one into the other.
	 */
	@SerializedName(value = "InstalmentPremium_Total")
	private String mInstalmentPremiumTotal;

	@SerializedName(value = "LumpSumPercentage")
	private String mLumpSumPercentage;

	@SerializedName(value = "PaymentFrequency")
	private String mPaymentFrequency;

	@SerializedName(value = "PayoutOption")
	private String mPayoutOption;

	/**
	 * Kept as String, like ProposalNumber, so a quoted identifier such as "00123" keeps its
	 * leading zeros.
	 */
	@SerializedName(value = "PolicyNumber")
	private String mPolicyNumber;

	@SerializedName(value = "PolicyTerm")
	private String mPolicyTerm;

	@SerializedName(value = "PremiumPaymentOption")
	private String mPremiumPaymentOption;

	@SerializedName(value = "PremiumPaymentTerm")
	private String mPremiumPaymentTerm;

	@SerializedName(value = "PreparedFor")
	private String mPreparedFor;

	@SerializedName(value = "ProposalNumber")
	private String mProposalNumber;

	@SerializedName(value = "SalesChannel")
	private String mSalesChannel;

	@SerializedName(value = "Smoker")
	private String mSmoker;

	@SerializedName(value = "SumAssured")
	private String mSumAssured;

	@SerializedName(value = "TaxBenefit_AccidentalDeathBenefit")
	private String mTaxBenefitAccidentalDeathBenefit;

	@SerializedName(value = "TaxBenefit_CriticalIllnessBenefit")
	private String mTaxBenefitCriticalIllnessBenefit;

	@SerializedName(value = "TaxBenefit_DeathTerminalWaiverPremiumOnPD")
	private String mTaxBenefitDeathTerminalWaiverPremiumOnPD;

	@SerializedName(value = "TaxBenefit_Total")
	private String mTaxBenefitTotal;

	@SerializedName(value = "TotalAnnualPremium_AccidentalDeathBenefit")
	private String mTotalAnnualPremiumAccidentalDeathBenefit;

	@SerializedName(value = "TotalAnnualPremium_CriticalIllnessBenefit")
	private String mTotalAnnualPremiumCriticalIllnessBenefit;

	@SerializedName(value = "TotalAnnualPremium_DeathTerminalWaiverPremiumOnPD")
	private String mTotalAnnualPremiumDeathTerminalWaiverPremiumOnPD;

	/**
	 * Last member of the five suffix groups. Adding a new benefit to one group means adding a
	 * matching key, field and accessor pair in every group that should carry it.
	 */
	@SerializedName(value = "TotalAnnualPremium_Total")
	private String mTotalAnnualPremiumTotal;

	/**
	 * This key spells "Installment" with a double l, unlike the "InstalmentPremium_" keys above.
	 * Each annotation must keep the exact spelling of its own key, so do not align them.
	 */
	@SerializedName(value = "TotalInstallmentPremiumPayable")
	private String mTotalInstallmentPremiumPayable;

	@SerializedName(value = "TotalPremium_AccidentalDeathBenefit")
	private String mTotalPremiumAccidentalDeathBenefit;

	@SerializedName(value = "TotalPremium_CriticalIllnessBenefit")
	private String mTotalPremiumCriticalIllnessBenefit;

	@SerializedName(value = "TotalPremium_DeathTerminalWaiverPremiumOnPD")
	private String mTotalPremiumDeathTerminalWaiverPremiumOnPD;

	@SerializedName(value = "TotalPremium_Total")
	private String mTotalPremiumTotal;

	/**
	 * A standalone key outside the suffix groups, so it has no per-benefit parts and no _Total
	 * counterpart.
	 */
	@SerializedName(value = "WaiverOfPremiumOnPermanentDisabilityDueToAccident")
	private String mWaiverOfPremiumOnPermanentDisabilityDueToAccident;

	/**
	 * Returns the stored list itself, not a copy, so adding to or clearing the returned list
	 * changes this object. The result may be null.
	 */
	public List<com.elleria.calc.common.Error> getErrors() {
		return mErrors;
	}

	/**
	 * Stores the reference as given, null included. Later changes the caller makes to that list
	 * show up through getErrors.
	 */
	public void setErrors(List<com.elleria.calc.common.Error> errors) {
		this.mErrors = errors;
	}

	/**
	 * The accessors run in alphabetical key order while the fields put one key first, so look a
	 * member up by name rather than by position.
	 */
	public String getAcceleratedCriticalIllnessBenefitPeriod() {
		return this.mAcceleratedCriticalIllnessBenefitPeriod;
	}

	public void setAcceleratedCriticalIllnessBenefitPeriod(
			String acceleratedCriticalIllnessBenefitPeriod) {
		this.mAcceleratedCriticalIllnessBenefitPeriod = acceleratedCriticalIllnessBenefitPeriod;
	}

	public String getAccidentalDeathBenefit() {
		return this.mAccidentalDeathBenefit;
	}

	public void setAccidentalDeathBenefit(String accidentalDeathBenefit) {
		this.mAccidentalDeathBenefit = accidentalDeathBenefit;
	}

	public String getAccidentalDeathBenefitPeriod() {
		return this.mAccidentalDeathBenefitPeriod;
	}

	public void setAccidentalDeathBenefitPeriod(
			String accidentalDeathBenefitPeriod) {
		this.mAccidentalDeathBenefitPeriod = accidentalDeathBenefitPeriod;
	}

	public String getAge() {
		return this.mAge;
	}

	/**
	 * No parsing or validation: any string, including empty or null, is stored. Under Gson's
	 * default settings a null field is left out of the JSON output instead of being written as
	 * null.
	 */
	public void setAge(String age) {
		this.mAge = age;
	}

	public String getApplicableTaxesAccidentalDeathBenefit() {
		return this.mApplicableTaxesAccidentalDeathBenefit;
	}

	public void setApplicableTaxesAccidentalDeathBenefit(
			String applicableTaxesAccidentalDeathBenefit) {
		this.mApplicableTaxesAccidentalDeathBenefit = applicableTaxesAccidentalDeathBenefit;
	}

	public String getApplicableTaxesCriticalIllnessBenefit() {
		return this.mApplicableTaxesCriticalIllnessBenefit;
	}

	public void setApplicableTaxesCriticalIllnessBenefit(
			String applicableTaxesCriticalIllnessBenefit) {
		this.mApplicableTaxesCriticalIllnessBenefit = applicableTaxesCriticalIllnessBenefit;
	}

	public String getApplicableTaxesDeathTerminalWaiverPremiumOnPD() {
		return this.mApplicableTaxesDeathTerminalWaiverPremiumOnPD;
	}

	public void setApplicableTaxesDeathTerminalWaiverPremiumOnPD(
			String applicableTaxesDeathTerminalWaiverPremiumOnPD) {
		this.mApplicableTaxesDeathTerminalWaiverPremiumOnPD = applicableTaxesDeathTerminalWaiverPremiumOnPD;
	}

	public String getApplicableTaxesTotal() {
		return this.mApplicableTaxesTotal;
	}

	public void setApplicableTaxesTotal(String applicableTaxesTotal) {
		this.mApplicableTaxesTotal = applicableTaxesTotal;
	}

	public String getBenefitOption() {
		return this.mBenefitOption;
	}

	public void setBenefitOption(String benefitOption) {
		this.mBenefitOption = benefitOption;
	}

	public String getCriticalIllnessBenefit() {
		return this.mCriticalIllnessBenefit;
	}

	public void setCriticalIllnessBenefit(String criticalIllnessBenefit) {
		this.mCriticalIllnessBenefit = criticalIllnessBenefit;
	}

	public String getGender() {
		return this.mGender;
	}

	public void setGender(String gender) {
		this.mGender = gender;
	}

	/**
	 * Returns null when the key was missing from the parsed JSON, like every getter here.
	 */
	public String getICICIPruIProtectSmartUIN() {
		return this.mICICIPruIProtectSmartUIN;
	}

	public void setICICIPruIProtectSmartUIN(String iCICIPruIProtectSmartUIN) {
		this.mICICIPruIProtectSmartUIN = iCICIPruIProtectSmartUIN;
	}

	public String getIncomePercentage() {
		return this.mIncomePercentage;
	}

	public void setIncomePercentage(String incomePercentage) {
		this.mIncomePercentage = incomePercentage;
	}

	public String getInstalmentPremiumAccidentalDeathBenefit() {
		return this.mInstalmentPremiumAccidentalDeathBenefit;
	}

	public void setInstalmentPremiumAccidentalDeathBenefit(
			String instalmentPremiumAccidentalDeathBenefit) {
		this.mInstalmentPremiumAccidentalDeathBenefit = instalmentPremiumAccidentalDeathBenefit;
	}

	public String getInstalmentPremiumCriticalIllnessBenefit() {
		return this.mInstalmentPremiumCriticalIllnessBenefit;
	}

	public void setInstalmentPremiumCriticalIllnessBenefit(
			String instalmentPremiumCriticalIllnessBenefit) {
		this.mInstalmentPremiumCriticalIllnessBenefit = instalmentPremiumCriticalIllnessBenefit;
	}

	public String getInstalmentPremiumDeathTerminalWaiverPremiumOnPD() {
		return this.mInstalmentPremiumDeathTerminalWaiverPremiumOnPD;
	}

	public void setInstalmentPremiumDeathTerminalWaiverPremiumOnPD(
			String instalmentPremiumDeathTerminalWaiverPremiumOnPD) {
		this.mInstalmentPremiumDeathTerminalWaiverPremiumOnPD = instalmentPremiumDeathTerminalWaiverPremiumOnPD;
	}

	/**
	 * Reads the InstalmentPremium_Total key. The TotalInstallmentPremiumPayable key is read by
	 * getTotalInstallmentPremiumPayable, and nothing here links the two values.
	 */
	public String getInstalmentPremiumTotal() {
		return this.mInstalmentPremiumTotal;
	}

	public void setInstalmentPremiumTotal(String instalmentPremiumTotal) {
		this.mInstalmentPremiumTotal = instalmentPremiumTotal;
	}

	public String getLumpSumPercentage() {
		return this.mLumpSumPercentage;
	}

	public void setLumpSumPercentage(String lumpSumPercentage) {
		this.mLumpSumPercentage = lumpSumPercentage;
	}

	/**
	 * Returned as the raw text from the JSON. Any mapping to a count of payments per year is done
	 * outside this class.
	 */
	public String getPaymentFrequency() {
		return this.mPaymentFrequency;
	}

	public void setPaymentFrequency(String paymentFrequency) {
		this.mPaymentFrequency = paymentFrequency;
	}

	public String getPayoutOption() {
		return this.mPayoutOption;
	}

	public void setPayoutOption(String payoutOption) {
		this.mPayoutOption = payoutOption;
	}

	public String getPolicyNumber() {
		return this.mPolicyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.mPolicyNumber = policyNumber;
	}

	public String getPolicyTerm() {
		return this.mPolicyTerm;
	}

	public void setPolicyTerm(String policyTerm) {
		this.mPolicyTerm = policyTerm;
	}

	/**
	 * Like PaymentFrequency and PayoutOption, this is an option value kept as text, so comparisons
	 * depend on the exact spelling and case the JSON supplies.
	 */
	public String getPremiumPaymentOption() {
		return this.mPremiumPaymentOption;
	}

	public void setPremiumPaymentOption(String premiumPaymentOption) {
		this.mPremiumPaymentOption = premiumPaymentOption;
	}

	public String getPremiumPaymentTerm() {
		return this.mPremiumPaymentTerm;
	}

	public void setPremiumPaymentTerm(String premiumPaymentTerm) {
		this.mPremiumPaymentTerm = premiumPaymentTerm;
	}

	public String getPreparedFor() {
		return this.mPreparedFor;
	}

	public void setPreparedFor(String preparedFor) {
		this.mPreparedFor = preparedFor;
	}

	public String getProposalNumber() {
		return this.mProposalNumber;
	}

	public void setProposalNumber(String proposalNumber) {
		this.mProposalNumber = proposalNumber;
	}

	public String getSalesChannel() {
		return this.mSalesChannel;
	}

	public void setSalesChannel(String salesChannel) {
		this.mSalesChannel = salesChannel;
	}

	public String getSmoker() {
		return this.mSmoker;
	}

	public void setSmoker(String smoker) {
		this.mSmoker = smoker;
	}

	/**
	 * Raw text. A caller that needs arithmetic must parse it, and parsing fails on null, on an
	 * empty string or on any separator the chosen parser does not accept.
	 */
	public String getSumAssured() {
		return this.mSumAssured;
	}

	public void setSumAssured(String sumAssured) {
		this.mSumAssured = sumAssured;
	}

	public String getTaxBenefitAccidentalDeathBenefit() {
		return this.mTaxBenefitAccidentalDeathBenefit;
	}

	public void setTaxBenefitAccidentalDeathBenefit(
			String taxBenefitAccidentalDeathBenefit) {
		this.mTaxBenefitAccidentalDeathBenefit = taxBenefitAccidentalDeathBenefit;
	}

	public String getTaxBenefitCriticalIllnessBenefit() {
		return this.mTaxBenefitCriticalIllnessBenefit;
	}

	public void setTaxBenefitCriticalIllnessBenefit(
			String taxBenefitCriticalIllnessBenefit) {
		this.mTaxBenefitCriticalIllnessBenefit = taxBenefitCriticalIllnessBenefit;
	}

	public String getTaxBenefitDeathTerminalWaiverPremiumOnPD() {
		return this.mTaxBenefitDeathTerminalWaiverPremiumOnPD;
	}

	public void setTaxBenefitDeathTerminalWaiverPremiumOnPD(
			String taxBenefitDeathTerminalWaiverPremiumOnPD) {
		this.mTaxBenefitDeathTerminalWaiverPremiumOnPD = taxBenefitDeathTerminalWaiverPremiumOnPD;
	}

	public String getTaxBenefitTotal() {
		return this.mTaxBenefitTotal;
	}

	public void setTaxBenefitTotal(String taxBenefitTotal) {
		this.mTaxBenefitTotal = taxBenefitTotal;
	}

	/**
	 * The TotalAnnualPremium_ group is a separate set of keys from TotalPremium_. Each getter
	 * returns only its own field, with no conversion between annual and other figures.
	 */
	public String getTotalAnnualPremiumAccidentalDeathBenefit() {
		return this.mTotalAnnualPremiumAccidentalDeathBenefit;
	}

	public void setTotalAnnualPremiumAccidentalDeathBenefit(
			String totalAnnualPremiumAccidentalDeathBenefit) {
		this.mTotalAnnualPremiumAccidentalDeathBenefit = totalAnnualPremiumAccidentalDeathBenefit;
	}

	public String getTotalAnnualPremiumCriticalIllnessBenefit() {
		return this.mTotalAnnualPremiumCriticalIllnessBenefit;
	}

	public void setTotalAnnualPremiumCriticalIllnessBenefit(
			String totalAnnualPremiumCriticalIllnessBenefit) {
		this.mTotalAnnualPremiumCriticalIllnessBenefit = totalAnnualPremiumCriticalIllnessBenefit;
	}

	public String getTotalAnnualPremiumDeathTerminalWaiverPremiumOnPD() {
		return this.mTotalAnnualPremiumDeathTerminalWaiverPremiumOnPD;
	}

	public void setTotalAnnualPremiumDeathTerminalWaiverPremiumOnPD(
			String totalAnnualPremiumDeathTerminalWaiverPremiumOnPD) {
		this.mTotalAnnualPremiumDeathTerminalWaiverPremiumOnPD = totalAnnualPremiumDeathTerminalWaiverPremiumOnPD;
	}

	public String getTotalAnnualPremiumTotal() {
		return this.mTotalAnnualPremiumTotal;
	}

	public void setTotalAnnualPremiumTotal(String totalAnnualPremiumTotal) {
		this.mTotalAnnualPremiumTotal = totalAnnualPremiumTotal;
	}

	/**
	 * The name keeps the double l of its key. A search for the single-l spelling will not find
	 * this getter or its setter.
	 */
	public String getTotalInstallmentPremiumPayable() {
		return this.mTotalInstallmentPremiumPayable;
	}

	public void setTotalInstallmentPremiumPayable(
			String totalInstallmentPremiumPayable) {
		this.mTotalInstallmentPremiumPayable = totalInstallmentPremiumPayable;
	}

	public String getTotalPremiumAccidentalDeathBenefit() {
		return this.mTotalPremiumAccidentalDeathBenefit;
	}

	public void setTotalPremiumAccidentalDeathBenefit(
			String totalPremiumAccidentalDeathBenefit) {
		this.mTotalPremiumAccidentalDeathBenefit = totalPremiumAccidentalDeathBenefit;
	}

	public String getTotalPremiumCriticalIllnessBenefit() {
		return this.mTotalPremiumCriticalIllnessBenefit;
	}

	public void setTotalPremiumCriticalIllnessBenefit(
			String totalPremiumCriticalIllnessBenefit) {
		this.mTotalPremiumCriticalIllnessBenefit = totalPremiumCriticalIllnessBenefit;
	}

	public String getTotalPremiumDeathTerminalWaiverPremiumOnPD() {
		return this.mTotalPremiumDeathTerminalWaiverPremiumOnPD;
	}

	public void setTotalPremiumDeathTerminalWaiverPremiumOnPD(
			String totalPremiumDeathTerminalWaiverPremiumOnPD) {
		this.mTotalPremiumDeathTerminalWaiverPremiumOnPD = totalPremiumDeathTerminalWaiverPremiumOnPD;
	}

	/**
	 * Returns the TotalPremium_Total value as stored, with no check against the three per-benefit
	 * TotalPremium_ values.
	 */
	public String getTotalPremiumTotal() {
		return this.mTotalPremiumTotal;
	}

	public void setTotalPremiumTotal(String totalPremiumTotal) {
		this.mTotalPremiumTotal = totalPremiumTotal;
	}

	public String getWaiverOfPremiumOnPermanentDisabilityDueToAccident() {
		return this.mWaiverOfPremiumOnPermanentDisabilityDueToAccident;
	}

	/**
	 * Like every setter here, this returns void rather than this, so setter calls cannot be
	 * chained.
	 */
	public void setWaiverOfPremiumOnPermanentDisabilityDueToAccident(
			String waiverOfPremiumOnPermanentDisabilityDueToAccident) {
		this.mWaiverOfPremiumOnPermanentDisabilityDueToAccident = waiverOfPremiumOnPermanentDisabilityDueToAccident;
	}
}
