/*
 * Holds one calculator response decoded by Gson, with each @SerializedName annotation binding a
 * JSON key to a private String field, plus a list of Error objects. Setters store text exactly as
 * given, while most amount getters pass the stored text to AppUtils.getLong on every call and
 * return its Long, so a read always reflects the latest setter call or deserialization.
 * Descriptive fields, tax rates, terms, ages, the plain sum assured and the rider premiums are
 * returned as the stored String. No field is validated or defaulted here; a key absent from the
 * payload leaves its field null until a setter runs.
 */
package com.elleria.calc.traditional.futureperfect.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.Error;
import com.elleria.calc.utils.AppUtils;

import java.util.List;

/**
 * Mutable bean with no declared constructor, so Gson and callers use the implicit no-arg one;
 * fields can be filled in any order because no setter or getter reads another field.
 */
public class FPOutputDO {

	/**
	 * Stored as text and exposed as Long through getAmountOfInstalmentPremium; Gson binds by the
	 * annotation value rather than the field name, so the annotation must keep matching the JSON
	 * key exactly.
	 */
	@SerializedName("AmountOfInstalmentPremium")
	private String mAmountOfInstalmentPremium;

	/**
	 * Both tax rates stay as text and their getters return them without conversion, so whatever
	 * format the payload uses reaches callers unchanged.
	 */
	@SerializedName("ApplicableTaxRate1")
	private String mApplicableTaxRate1;

	@SerializedName("ApplicableTaxRate2")
	private String mApplicableTaxRate2;

	@SerializedName("BonusType")
	private String mBonusType;

	/**
	 * Error here is the imported com.elleria.calc.common.Error, which shadows java.lang.Error
	 * throughout this file.
	 */
	@SerializedName("Errors")
	private List<Error> mErrors;

	/**
	 * Each amount ending in 4 has a twin ending in 8; both are stored as text and converted by
	 * their getters in the same way, so a new variant would follow the same pattern of a String
	 * field plus a Long getter.
	 */
	@SerializedName("EstimatedAccumulatedReversionaryBonus4")
	private String mEstimatedAccumulatedReversionaryBonus4;

	@SerializedName("EstimatedAccumulatedReversionaryBonus8")
	private String mEstimatedAccumulatedReversionaryBonus8;

	@SerializedName("EstimatedTerminalBonus4")
	private String mEstimatedTerminalBonus4;

	@SerializedName("EstimatedTerminalBonus8")
	private String mEstimatedTerminalBonus8;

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
	 * The first-year, with-GST and without-GST premium groups each have base plan, riders and
	 * total keys; the JSON names contain underscores that the Java field names drop, so only the
	 * annotation links each key to its field.
	 */
	@SerializedName("InstalmentPremiumWithFirstYearGSTAndCesses_BasePlan")
	private String
			mInstalmentPremiumWithFirstYearGSTAndCessesBasePlan;

	@SerializedName("InstalmentPremiumWithFirstYearGSTAndCesses_Riders")
	private String
			mInstalmentPremiumWithFirstYearGSTAndCessesRiders;

	@SerializedName("InstalmentPremiumWithFirstYearGSTAndCesses_TotalInstalmentPremium")
	private String
			mInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium;

	@SerializedName("InstalmentPremiumWithGSTAndCesses_BasePlan")
	private String
			mInstalmentPremiumWithGSTAndCessesBasePlan;

	@SerializedName("InstalmentPremiumWithGSTAndCesses_Riders")
	private String
			mInstalmentPremiumWithGSTAndCessesRiders;

	@SerializedName("InstalmentPremiumWithGSTAndCesses_TotalInstalmentPremium")
	private String
			mInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium;

	@SerializedName("InstalmentPremiumWithoutGSTAndCesses_BasePlan")
	private String
			mInstalmentPremiumWithoutGSTAndCessesBasePlan;

	@SerializedName("InstalmentPremiumWithoutGSTAndCesses_Riders")
	private String
			mInstalmentPremiumWithoutGSTAndCessesRiders;

	@SerializedName("InstalmentPremiumWithoutGSTAndCesses_TotalInstalmentPremium")
	private String
			mInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium;

	/**
	 * Ages, genders, names, option, terms, mode and channel from here down are carried as plain
	 * text and returned unparsed by their getters.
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

	@SerializedName("PremiumPaymentTerm")
	private String mPremiumPaymentTerm;

	@SerializedName("ProspectAge")
	private String mProspectAge;

	@SerializedName("ProspectGender")
	private String mProspectGender;

	@SerializedName("SalesChannel")
	private String mSalesChannel;

	/**
	 * Unlike the on-death and on-maturity amounts, this value is returned as a String by
	 * getSumAssured, so callers needing a number must convert it themselves.
	 */
	@SerializedName("SumAssured")
	private String mSumAssured;

	@SerializedName("SumAssuredOnDeath")
	private String mSumAssuredOnDeath;

	@SerializedName("SumAssuredOnMaturity")
	private String mSumAssuredOnMaturity;

	@SerializedName("TagLine")
	private String mTagLine;

	@SerializedName("TotalGuaranteedMaturityBenefit4")
	private String mTotalGuaranteedMaturityBenefit4;

	@SerializedName("TotalGuaranteedMaturityBenefit8")
	private String mTotalGuaranteedMaturityBenefit8;

	@SerializedName("UniqueIdentificationNo")
	private String mUniqueIdentificationNo;

	/**
	 * Converts on each call without caching; whatever AppUtils.getLong returns for null or
	 * non-numeric text is passed straight to the caller, and the stored string is left as it was.
	 */
	public Long getAmountOfInstalmentPremium() {
		return AppUtils.getLong(mAmountOfInstalmentPremium);
	}

	/**
	 * Takes a String although the getter returns Long, so a value read through the getter must be
	 * turned back into text before it can be set again.
	 */
	public void setAmountOfInstalmentPremium
			(String amountOfInstalmentPremium) {
		this.mAmountOfInstalmentPremium
				= amountOfInstalmentPremium;
	}

	public String getApplicableTaxRate1() {
		return mApplicableTaxRate1;
	}

	public void setApplicableTaxRate1(String applicableTaxRate1) {
		this.mApplicableTaxRate1 = applicableTaxRate1;
	}

	public String getApplicableTaxRate2() {
		return mApplicableTaxRate2;
	}

	public void setApplicableTaxRate2(String applicableTaxRate2) {
		this.mApplicableTaxRate2 = applicableTaxRate2;
	}

	public String getBonusType() {
		return mBonusType;
	}

	public void setBonusType(String bonusType) {
		this.mBonusType = bonusType;
	}

	/**
	 * Returns the stored list reference itself, so changes the caller makes to it are seen by this
	 * object; it is null when the payload had no Errors key and no setter ran.
	 */
	public List<Error> getErrors() {
		return mErrors;
	}

	/**
	 * Keeps the reference passed in, so later changes to that list by the caller show through
	 * getErrors.
	 */
	public void setErrors(List<Error> errors) {
		this.mErrors = errors;
	}

	/**
	 * Uses the same conversion path as the 8 variant; the two are independent fields and neither
	 * getter reads the other.
	 */
	public Long getEstimatedAccumulatedReversionaryBonus4
			() {
		return AppUtils.getLong
				(mEstimatedAccumulatedReversionaryBonus4);
	}

	public void setEstimatedAccumulatedReversionaryBonus4
			(String
					 estimatedAccumulatedReversionaryBonus4) {
		this.mEstimatedAccumulatedReversionaryBonus4
				= estimatedAccumulatedReversionaryBonus4;
	}

	public Long getEstimatedAccumulatedReversionaryBonus8
			() {
		return AppUtils.getLong
				(mEstimatedAccumulatedReversionaryBonus8);
	}

	public void setEstimatedAccumulatedReversionaryBonus8
			(String
					 estimatedAccumulatedReversionaryBonus8) {
		this.mEstimatedAccumulatedReversionaryBonus8
				= estimatedAccumulatedReversionaryBonus8;
	}

	/**
	 * Terminal bonus amounts follow the same pattern: text in the field, Long out through
	 * AppUtils.getLong.
	 */
	public Long getEstimatedTerminalBonus4() {
		return AppUtils.getLong(mEstimatedTerminalBonus4);
	}

	public void setEstimatedTerminalBonus4(String estimatedTerminalBonus4) {
		this.mEstimatedTerminalBonus4 = estimatedTerminalBonus4;
	}

	public Long getEstimatedTerminalBonus8() {
		return AppUtils.getLong(mEstimatedTerminalBonus8);
	}

	public void setEstimatedTerminalBonus8(String estimatedTerminalBonus8) {
		this.mEstimatedTerminalBonus8 = estimatedTerminalBonus8;
	}

	/**
	 * Nothing in this class adds guaranteed and bonus amounts together; this total is read only
	 * from its own key.
	 */
	public Long getEstimatedTotalMaturityAmount4
			() {
		return AppUtils.getLong
				(mEstimatedTotalMaturityAmount4);
	}

	public void setEstimatedTotalMaturityAmount4
			(String estimatedTotalMaturityAmount4) {
		this.mEstimatedTotalMaturityAmount4
				= estimatedTotalMaturityAmount4;
	}

	public Long getEstimatedTotalMaturityAmount8
			() {
		return AppUtils.getLong
				(mEstimatedTotalMaturityAmount8);
	}

	public void setEstimatedTotalMaturityAmount8(String estimatedTotalMaturityAmount8) {
		this.mEstimatedTotalMaturityAmount8 = estimatedTotalMaturityAmount8;
	}

	/**
	 * Guaranteed additions are parsed on each read, like the other numbered amounts.
	 */
	public Long getGuaranteedAdditions4() {
		return AppUtils.getLong(mGuaranteedAdditions4);
	}

	public void setGuaranteedAdditions4(String guaranteedAdditions4) {
		this.mGuaranteedAdditions4 = guaranteedAdditions4;
	}

	public Long getGuaranteedAdditions8() {
		return AppUtils.getLong(mGuaranteedAdditions8);
	}

	public void setGuaranteedAdditions8(String guaranteedAdditions8) {
		this.mGuaranteedAdditions8 = guaranteedAdditions8;
	}

	/**
	 * Parsed from its own field only; the separate TotalGuaranteedMaturityBenefit fields are not
	 * derived from this value here.
	 */
	public Long getGuaranteedMaturityBenefit4() {
		return AppUtils.getLong(mGuaranteedMaturityBenefit4);
	}

	public void setGuaranteedMaturityBenefit4(String guaranteedMaturityBenefit4) {
		this.mGuaranteedMaturityBenefit4 = guaranteedMaturityBenefit4;
	}

	public Long getGuaranteedMaturityBenefit8() {
		return AppUtils.getLong(mGuaranteedMaturityBenefit8);
	}

	public void setGuaranteedMaturityBenefit8(String guaranteedMaturityBenefit8) {
		this.mGuaranteedMaturityBenefit8 = guaranteedMaturityBenefit8;
	}

	/**
	 * Base-plan and total premiums in this group are parsed to Long, while the riders value in the
	 * same group is returned as raw text.
	 */
	public Long getInstalmentPremiumWithFirstYearGSTAndCessesBasePlan
			() {
		return AppUtils.getLong
				(mInstalmentPremiumWithFirstYearGSTAndCessesBasePlan);
	}

	public void setInstalmentPremiumWithFirstYearGSTAndCessesBasePlan
			(String
					 instalmentPremiumWithFirstYearGSTAndCessesBasePlan) {
		this.mInstalmentPremiumWithFirstYearGSTAndCessesBasePlan
				= instalmentPremiumWithFirstYearGSTAndCessesBasePlan;
	}

	/**
	 * Returns the stored String without AppUtils.getLong, so an empty or non-numeric riders value
	 * reaches the caller as it is.
	 */
	public String getInstalmentPremiumWithFirstYearGSTAndCessesRiders
			() {
		return mInstalmentPremiumWithFirstYearGSTAndCessesRiders;
	}

	public void setInstalmentPremiumWithFirstYearGSTAndCessesRiders
			(String
					 instalmentPremiumWithFirstYearGSTAndCessesRiders) {
		this.mInstalmentPremiumWithFirstYearGSTAndCessesRiders
				= instalmentPremiumWithFirstYearGSTAndCessesRiders;
	}

	/**
	 * Nothing here sums base plan and riders; the total comes straight from its own key, so any
	 * check that it matches their sum is up to callers.
	 */
	public Long getInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium
			() {
		return AppUtils.getLong
				(mInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium);
	}

	public void setInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium
			(String
					 instalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium) {
		this.mInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium
				= instalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium;
	}

	/**
	 * Same shape as the first-year group: the base plan is parsed to Long, the riders value stays
	 * text and the total is parsed.
	 */
	public Long getInstalmentPremiumWithGSTAndCessesBasePlan
			() {
		return AppUtils.getLong
				(mInstalmentPremiumWithGSTAndCessesBasePlan);
	}

	public void setInstalmentPremiumWithGSTAndCessesBasePlan
			(String
					 instalmentPremiumWithGSTAndCessesBasePlan) {
		this.mInstalmentPremiumWithGSTAndCessesBasePlan
				= instalmentPremiumWithGSTAndCessesBasePlan;
	}

	/**
	 * Returned as raw text, unlike the base-plan and total getters beside it.
	 */
	public String getInstalmentPremiumWithGSTAndCessesRiders
			() {
		return mInstalmentPremiumWithGSTAndCessesRiders;
	}

	public void setInstalmentPremiumWithGSTAndCessesRiders
			(String
					 instalmentPremiumWithGSTAndCessesRiders) {
		this.mInstalmentPremiumWithGSTAndCessesRiders
				= instalmentPremiumWithGSTAndCessesRiders;
	}

	/**
	 * Read only from its own key, with no arithmetic against the base-plan or riders fields.
	 */
	public Long getInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium
			() {
		return AppUtils.getLong
				(mInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium);
	}

	public void setInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium
			(String
					 instalmentPremiumWithGSTAndCessesTotalInstalmentPremium) {
		this.mInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium
				= instalmentPremiumWithGSTAndCessesTotalInstalmentPremium;
	}

	/**
	 * Premium without GST and cesses, parsed on each read like the other base-plan values.
	 */
	public Long getInstalmentPremiumWithoutGSTAndCessesBasePlan
			() {
		return AppUtils.getLong
				(mInstalmentPremiumWithoutGSTAndCessesBasePlan);
	}

	public void setInstalmentPremiumWithoutGSTAndCessesBasePlan
			(String
					 instalmentPremiumWithoutGSTAndCessesBasePlan) {
		this.mInstalmentPremiumWithoutGSTAndCessesBasePlan
				= instalmentPremiumWithoutGSTAndCessesBasePlan;
	}

	/**
	 * Returned as raw text, matching the riders getters of the other two premium groups.
	 */
	public String getInstalmentPremiumWithoutGSTAndCessesRiders
			() {
		return mInstalmentPremiumWithoutGSTAndCessesRiders;
	}

	public void setInstalmentPremiumWithoutGSTAndCessesRiders
			(String
					 instalmentPremiumWithoutGSTAndCessesRiders) {
		this.mInstalmentPremiumWithoutGSTAndCessesRiders
				= instalmentPremiumWithoutGSTAndCessesRiders;
	}

	/**
	 * Taken directly from the payload key and parsed; it is not computed from the base-plan and
	 * riders fields.
	 */
	public Long getInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium
			() {
		return AppUtils.getLong
				(mInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium);
	}

	public void setInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium
			(String
					 instalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium) {
		this.mInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium
				= instalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium;
	}

	/**
	 * Returned as text; no numeric parsing happens here, unlike the amount getters.
	 */
	public String getLifeAssuredAge() {
		return mLifeAssuredAge;
	}

	public void setLifeAssuredAge(String lifeAssuredAge) {
		this.mLifeAssuredAge = lifeAssuredAge;
	}

	public String getLifeAssuredGender() {
		return mLifeAssuredGender;
	}

	public void setLifeAssuredGender(String lifeAssuredGender) {
		this.mLifeAssuredGender = lifeAssuredGender;
	}

	public String getNameOfTheLifeAssured() {
		return mNameOfTheLifeAssured;
	}

	public void setNameOfTheLifeAssured(String nameOfTheLifeAssured) {
		this.mNameOfTheLifeAssured = nameOfTheLifeAssured;
	}

	public String getNameOfTheProduct() {
		return mNameOfTheProduct;
	}

	public void setNameOfTheProduct(String nameOfTheProduct) {
		this.mNameOfTheProduct = nameOfTheProduct;
	}

	public String getNameOfTheProspect() {
		return mNameOfTheProspect;
	}

	public void setNameOfTheProspect(String nameOfTheProspect) {
		this.mNameOfTheProspect = nameOfTheProspect;
	}

	public String getPolicyOption() {
		return mPolicyOption;
	}

	public void setPolicyOption(String policyOption) {
		this.mPolicyOption = policyOption;
	}

	public String getPolicyTerm() {
		return mPolicyTerm;
	}

	public void setPolicyTerm(String policyTerm) {
		this.mPolicyTerm = policyTerm;
	}

	public String getPremiumPaymentMode() {
		return mPremiumPaymentMode;
	}

	public void setPremiumPaymentMode(String premiumPaymentMode) {
		this.mPremiumPaymentMode = premiumPaymentMode;
	}

	/**
	 * Both terms are kept as text, so callers comparing them numerically must parse them first.
	 */
	public String getPremiumPaymentTerm() {
		return mPremiumPaymentTerm;
	}

	public void setPremiumPaymentTerm(String premiumPaymentTerm) {
		this.mPremiumPaymentTerm = premiumPaymentTerm;
	}

	public String getProspectAge() {
		return mProspectAge;
	}

	public void setProspectAge(String prospectAge) {
		this.mProspectAge = prospectAge;
	}

	public String getProspectGender() {
		return mProspectGender;
	}

	public void setProspectGender(String prospectGender) {
		this.mProspectGender = prospectGender;
	}

	public String getSalesChannel() {
		return mSalesChannel;
	}

	public void setSalesChannel(String salesChannel) {
		this.mSalesChannel = salesChannel;
	}

	/**
	 * Returns the raw string, while the two sum-assured getters below return parsed Long values.
	 */
	public String getSumAssured() {
		return mSumAssured;
	}

	public void setSumAssured(String sumAssured) {
		this.mSumAssured = sumAssured;
	}

	/**
	 * Parsed on each read from its own field and independent of getSumAssured.
	 */
	public Long getSumAssuredOnDeath() {
		return AppUtils.getLong(mSumAssuredOnDeath);
	}

	public void setSumAssuredOnDeath(String sumAssuredOnDeath) {
		this.mSumAssuredOnDeath = sumAssuredOnDeath;
	}

	/**
	 * Parsed on each read from its own field, separate from both other sum-assured values.
	 */
	public Long getSumAssuredOnMaturity() {
		return AppUtils.getLong(mSumAssuredOnMaturity);
	}

	public void setSumAssuredOnMaturity(String sumAssuredOnMaturity) {
		this.mSumAssuredOnMaturity = sumAssuredOnMaturity;
	}

	public String getTagLine() {
		return mTagLine;
	}

	public void setTagLine(String tagLine) {
		this.mTagLine = tagLine;
	}

	/**
	 * Read from its own key rather than computed from the GuaranteedMaturityBenefit4 and
	 * GuaranteedAdditions4 fields.
	 */
	public Long getTotalGuaranteedMaturityBenefit4
			() {
		return AppUtils.getLong
				(mTotalGuaranteedMaturityBenefit4);
	}

	public void setTotalGuaranteedMaturityBenefit4
			(String totalGuaranteedMaturityBenefit4) {
		this.mTotalGuaranteedMaturityBenefit4
				= totalGuaranteedMaturityBenefit4;
	}

	/**
	 * Read from its own key rather than computed from the 8-suffix guaranteed fields.
	 */
	public Long getTotalGuaranteedMaturityBenefit8
			() {
		return AppUtils.getLong
				(mTotalGuaranteedMaturityBenefit8);
	}

	public void setTotalGuaranteedMaturityBenefit8
			(String totalGuaranteedMaturityBenefit8) {
		this.mTotalGuaranteedMaturityBenefit8
				= totalGuaranteedMaturityBenefit8;
	}

	/**
	 * Returned as text exactly as stored, so any leading zeros or letters in it are kept.
	 */
	public String getUniqueIdentificationNo() {
		return mUniqueIdentificationNo;
	}

	public void setUniqueIdentificationNo(String uniqueIdentificationNo) {
		this.mUniqueIdentificationNo = uniqueIdentificationNo;
	}

}
