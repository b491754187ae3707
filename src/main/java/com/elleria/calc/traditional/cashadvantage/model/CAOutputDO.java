/*
 * Holds the result of a cash-advantage calculation as Gson maps it from JSON. Each field carries
 * the key named in its @SerializedName and keeps the raw String the JSON gave. Getters for the
 * monetary amounts pass that string through AppUtils.getLong and return a Long. Identity, option
 * and rate fields, the rider premiums and SumAssured are returned unchanged as strings. Setters
 * always take a String, so code that builds or edits an output must supply the text that getLong
 * later parses. Each getter reads only its own field, and no field is computed from another.
 */
package com.elleria.calc.traditional.cashadvantage.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.Error;
import com.elleria.calc.utils.AppUtils;

import java.util.List;

public class CAOutputDO
{

	/**
	 * This field's getter returns the stored text with no numeric conversion, unlike the amount
	 * fields declared below.
	 */
	@SerializedName("CashBenefitMode")
	private String mCashBenefitMode;

	/**
	 * These accessors sit above the other field declarations, but Gson maps this field exactly
	 * like the rest, since declaration order has no effect on the mapping.
	 */
	public String getCashBenefitMode()
	{
		return mCashBenefitMode;
	}

	public void setCashBenefitMode(String mCashBenefitMode)
	{
		this.mCashBenefitMode = mCashBenefitMode;
	}

	/**
	 * The amount is stored as text and converted only on read. A String field lets Gson accept
	 * either a JSON string or a JSON number for this key, and the parsing is left to
	 * AppUtils.getLong.
	 */
	@SerializedName("AmountOfInstalmentPremium")
	private String mAmountOfInstalmentPremium;
	/**
	 * Both tax rate fields are passed through as strings, and nothing in this class converts or
	 * checks them.
	 */
	@SerializedName("ApplicableTaxRate1")
	private String mApplicableTaxRate1;
	@SerializedName("ApplicableTaxRate2")
	private String mApplicableTaxRate2;
	@SerializedName("BonusType")
	private String mBonusType;
	/**
	 * Holds the list of Error entries as deserialized. Nothing here initializes it, so it stays
	 * null when the JSON has no Errors key.
	 */
	@SerializedName("Errors")
	private List<Error> mErrors;
	/**
	 * Fields ending in 4 and 8 come in matching pairs, and both members of a pair are stored and
	 * converted the same way. Keep the two accessors of a pair in step when changing either one.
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
	@SerializedName("InstalmentPremiumWithFirstYearGSTAndCesses_BasePlan")
	private String mInstalmentPremiumWithFirstYearGSTAndCessesBasePlan;
	/**
	 * The three rider premium fields are the only premium fields whose getters return the String
	 * without converting it to Long.
	 */
	@SerializedName("InstalmentPremiumWithFirstYearGSTAndCesses_Riders")
	private String mInstalmentPremiumWithFirstYearGSTAndCessesRiders;
	@SerializedName("InstalmentPremiumWithFirstYearGSTAndCesses_TotalInstalmentPremium")
	private String mInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium;
	@SerializedName("InstalmentPremiumWithGSTAndCesses_BasePlan")
	private String mInstalmentPremiumWithGSTAndCessesBasePlan;
	@SerializedName("InstalmentPremiumWithGSTAndCesses_Riders")
	private String mInstalmentPremiumWithGSTAndCessesRiders;
	@SerializedName("InstalmentPremiumWithGSTAndCesses_TotalInstalmentPremium")
	private String mInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium;
	@SerializedName("InstalmentPremiumWithoutGSTAndCesses_BasePlan")
	private String mInstalmentPremiumWithoutGSTAndCessesBasePlan;
	@SerializedName("InstalmentPremiumWithoutGSTAndCesses_Riders")
	private String mInstalmentPremiumWithoutGSTAndCessesRiders;
	@SerializedName("InstalmentPremiumWithoutGSTAndCesses_TotalInstalmentPremium")
	private String mInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium;
	/**
	 * Life assured and prospect details are kept in separate fields, and nothing here links or
	 * copies one set into the other.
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
	 * SumAssured is returned as a String, while SumAssuredOnDeath and SumAssuredOnMaturity are
	 * returned as Long.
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
	 * The return type differs from the setter's parameter. The stored text is parsed on every
	 * call, so the result always reflects the current string and no parsed value is cached.
	 */
	public Long getAmountOfInstalmentPremium()
	{
		return AppUtils.getLong(mAmountOfInstalmentPremium);
	}

	/**
	 * The string is stored without validation. Its numeric meaning is settled only later, when
	 * getAmountOfInstalmentPremium passes it to AppUtils.getLong.
	 */
	public void setAmountOfInstalmentPremium(String mAmountOfInstalmentPremium)
	{
		this.mAmountOfInstalmentPremium = mAmountOfInstalmentPremium;
	}

	public String getApplicableTaxRate1()
	{
		return mApplicableTaxRate1;
	}

	public void setApplicableTaxRate1(String mApplicableTaxRate1)
	{
		this.mApplicableTaxRate1 = mApplicableTaxRate1;
	}

	public String getApplicableTaxRate2()
	{
		return mApplicableTaxRate2;
	}

	public void setApplicableTaxRate2(String mApplicableTaxRate2)
	{
		this.mApplicableTaxRate2 = mApplicableTaxRate2;
	}

	public String getBonusType()
	{
		return mBonusType;
	}

	public void setBonusType(String mBonusType)
	{
		this.mBonusType = mBonusType;
	}

	/**
	 * Returns the stored list reference itself, so changes the caller makes to the list show up in
	 * this object.
	 */
	public List<Error> getErrors()
	{
		return mErrors;
	}

	/**
	 * Keeps the caller's list by reference rather than copying it, so later changes by the caller
	 * are seen here.
	 */
	public void setErrors(List<Error> mErrors)
	{
		this.mErrors = mErrors;
	}

	/**
	 * Like every Long getter in this class, this leaves the handling of null or non-numeric text
	 * entirely to AppUtils.getLong.
	 */
	public Long getEstimatedAccumulatedReversionaryBonus4()
	{
		return AppUtils.getLong(mEstimatedAccumulatedReversionaryBonus4);
	}

	public void setEstimatedAccumulatedReversionaryBonus4(String mEstimatedAccumulatedReversionaryBonus4)
	{
		this.mEstimatedAccumulatedReversionaryBonus4 = mEstimatedAccumulatedReversionaryBonus4;
	}

	public Long getEstimatedAccumulatedReversionaryBonus8()
	{
		return AppUtils.getLong(mEstimatedAccumulatedReversionaryBonus8);
	}

	public void setEstimatedAccumulatedReversionaryBonus8(String mEstimatedAccumulatedReversionaryBonus8)
	{
		this.mEstimatedAccumulatedReversionaryBonus8 = mEstimatedAccumulatedReversionaryBonus8;
	}

	public Long getEstimatedTerminalBonus4()
	{
		return AppUtils.getLong(mEstimatedTerminalBonus4);
	}

	public void setEstimatedTerminalBonus4(String mEstimatedTerminalBonus4)
	{
		this.mEstimatedTerminalBonus4 = mEstimatedTerminalBonus4;
	}

	public Long getEstimatedTerminalBonus8()
	{
		return AppUtils.getLong(mEstimatedTerminalBonus8);
	}

	public void setEstimatedTerminalBonus8(String mEstimatedTerminalBonus8)
	{
		this.mEstimatedTerminalBonus8 = mEstimatedTerminalBonus8;
	}

	public Long getEstimatedTotalMaturityAmount4()
	{
		return AppUtils.getLong(mEstimatedTotalMaturityAmount4);
	}

	public void setEstimatedTotalMaturityAmount4(String mEstimatedTotalMaturityAmount4)
	{
		this.mEstimatedTotalMaturityAmount4 = mEstimatedTotalMaturityAmount4;
	}

	public Long getEstimatedTotalMaturityAmount8()
	{
		return AppUtils.getLong(mEstimatedTotalMaturityAmount8);
	}

	public void setEstimatedTotalMaturityAmount8(String mEstimatedTotalMaturityAmount8)
	{
		this.mEstimatedTotalMaturityAmount8 = mEstimatedTotalMaturityAmount8;
	}

	public Long getGuaranteedAdditions4()
	{
		return AppUtils.getLong(mGuaranteedAdditions4);
	}

	public void setGuaranteedAdditions4(String mGuaranteedAdditions4)
	{
		this.mGuaranteedAdditions4 = mGuaranteedAdditions4;
	}

	public Long getGuaranteedAdditions8()
	{
		return AppUtils.getLong(mGuaranteedAdditions8);
	}

	public void setGuaranteedAdditions8(String mGuaranteedAdditions8)
	{
		this.mGuaranteedAdditions8 = mGuaranteedAdditions8;
	}

	public Long getGuaranteedMaturityBenefit4()
	{
		return AppUtils.getLong(mGuaranteedMaturityBenefit4);
	}

	public void setGuaranteedMaturityBenefit4(String mGuaranteedMaturityBenefit4)
	{
		this.mGuaranteedMaturityBenefit4 = mGuaranteedMaturityBenefit4;
	}

	public Long getGuaranteedMaturityBenefit8()
	{
		return AppUtils.getLong(mGuaranteedMaturityBenefit8);
	}

	public void setGuaranteedMaturityBenefit8(String mGuaranteedMaturityBenefit8)
	{
		this.mGuaranteedMaturityBenefit8 = mGuaranteedMaturityBenefit8;
	}

	public Long getInstalmentPremiumWithFirstYearGSTAndCessesBasePlan()
	{
		return AppUtils.getLong(mInstalmentPremiumWithFirstYearGSTAndCessesBasePlan);
	}

	public void setInstalmentPremiumWithFirstYearGSTAndCessesBasePlan(String mInstalmentPremiumWithFirstYearGSTAndCessesBasePlan)
	{
		this.mInstalmentPremiumWithFirstYearGSTAndCessesBasePlan = mInstalmentPremiumWithFirstYearGSTAndCessesBasePlan;
	}

	/**
	 * Returns text, unlike the BasePlan and TotalInstalmentPremium getters beside it. Callers that
	 * add premiums together must convert this value themselves.
	 */
	public String getInstalmentPremiumWithFirstYearGSTAndCessesRiders()
	{
		return mInstalmentPremiumWithFirstYearGSTAndCessesRiders;
	}

	public void setInstalmentPremiumWithFirstYearGSTAndCessesRiders(String mInstalmentPremiumWithFirstYearGSTAndCessesRiders)
	{
		this.mInstalmentPremiumWithFirstYearGSTAndCessesRiders = mInstalmentPremiumWithFirstYearGSTAndCessesRiders;
	}

	/**
	 * The total is read from its own JSON key and is not computed from the base plan and riders.
	 * It therefore equals their sum only if the source JSON makes it so.
	 */
	public Long getInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium()
	{
		return AppUtils.getLong(mInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium);
	}

	public void setInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium(String mInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium)
	{
		this.mInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium = mInstalmentPremiumWithFirstYearGSTAndCessesTotalInstalmentPremium;
	}

	/**
	 * The with-GST base plan figure is a separate key from the first-year figure above, and the
	 * two are read independently.
	 */
	public Long getInstalmentPremiumWithGSTAndCessesBasePlan()
	{
		return AppUtils.getLong(mInstalmentPremiumWithGSTAndCessesBasePlan);
	}

	public void setInstalmentPremiumWithGSTAndCessesBasePlan(String mInstalmentPremiumWithGSTAndCessesBasePlan)
	{
		this.mInstalmentPremiumWithGSTAndCessesBasePlan = mInstalmentPremiumWithGSTAndCessesBasePlan;
	}

	public String getInstalmentPremiumWithGSTAndCessesRiders()
	{
		return mInstalmentPremiumWithGSTAndCessesRiders;
	}

	public void setInstalmentPremiumWithGSTAndCessesRiders(String mInstalmentPremiumWithGSTAndCessesRiders)
	{
		this.mInstalmentPremiumWithGSTAndCessesRiders = mInstalmentPremiumWithGSTAndCessesRiders;
	}

	public Long getInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium()
	{
		return AppUtils.getLong(mInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium);
	}

	public void setInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium(String mInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium)
	{
		this.mInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium = mInstalmentPremiumWithGSTAndCessesTotalInstalmentPremium;
	}

	/**
	 * Without-GST values are also their own keys. Nothing here derives a tax amount by subtracting
	 * one premium from another.
	 */
	public Long getInstalmentPremiumWithoutGSTAndCessesBasePlan()
	{
		return AppUtils.getLong(mInstalmentPremiumWithoutGSTAndCessesBasePlan);
	}

	public void setInstalmentPremiumWithoutGSTAndCessesBasePlan(String mInstalmentPremiumWithoutGSTAndCessesBasePlan)
	{
		this.mInstalmentPremiumWithoutGSTAndCessesBasePlan = mInstalmentPremiumWithoutGSTAndCessesBasePlan;
	}

	public String getInstalmentPremiumWithoutGSTAndCessesRiders()
	{
		return mInstalmentPremiumWithoutGSTAndCessesRiders;
	}

	public void setInstalmentPremiumWithoutGSTAndCessesRiders(String mInstalmentPremiumWithoutGSTAndCessesRiders)
	{
		this.mInstalmentPremiumWithoutGSTAndCessesRiders = mInstalmentPremiumWithoutGSTAndCessesRiders;
	}

	public Long getInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium()
	{
		return AppUtils.getLong(mInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium);
	}

	public void setInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium(String mInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium)
	{
		this.mInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium = mInstalmentPremiumWithoutGSTAndCessesTotalInstalmentPremium;
	}

	/**
	 * Ages, genders, names and policy terms are kept and returned as strings, and no numeric range
	 * is checked here.
	 */
	public String getLifeAssuredAge()
	{
		return mLifeAssuredAge;
	}

	public void setLifeAssuredAge(String mLifeAssuredAge)
	{
		this.mLifeAssuredAge = mLifeAssuredAge;
	}

	public String getLifeAssuredGender()
	{
		return mLifeAssuredGender;
	}

	public void setLifeAssuredGender(String mLifeAssuredGender)
	{
		this.mLifeAssuredGender = mLifeAssuredGender;
	}

	public String getNameOfTheLifeAssured()
	{
		return mNameOfTheLifeAssured;
	}

	public void setNameOfTheLifeAssured(String mNameOfTheLifeAssured)
	{
		this.mNameOfTheLifeAssured = mNameOfTheLifeAssured;
	}

	public String getNameOfTheProduct()
	{
		return mNameOfTheProduct;
	}

	public void setNameOfTheProduct(String mNameOfTheProduct)
	{
		this.mNameOfTheProduct = mNameOfTheProduct;
	}

	public String getNameOfTheProspect()
	{
		return mNameOfTheProspect;
	}

	public void setNameOfTheProspect(String mNameOfTheProspect)
	{
		this.mNameOfTheProspect = mNameOfTheProspect;
	}

	public String getPolicyOption()
	{
		return mPolicyOption;
	}

	public void setPolicyOption(String mPolicyOption)
	{
		this.mPolicyOption = mPolicyOption;
	}

	public String getPolicyTerm()
	{
		return mPolicyTerm;
	}

	public void setPolicyTerm(String mPolicyTerm)
	{
		this.mPolicyTerm = mPolicyTerm;
	}

	public String getPremiumPaymentMode()
	{
		return mPremiumPaymentMode;
	}

	public void setPremiumPaymentMode(String mPremiumPaymentMode)
	{
		this.mPremiumPaymentMode = mPremiumPaymentMode;
	}

	public String getPremiumPaymentTerm()
	{
		return mPremiumPaymentTerm;
	}

	public void setPremiumPaymentTerm(String mPremiumPaymentTerm)
	{
		this.mPremiumPaymentTerm = mPremiumPaymentTerm;
	}

	public String getProspectAge()
	{
		return mProspectAge;
	}

	public void setProspectAge(String mProspectAge)
	{
		this.mProspectAge = mProspectAge;
	}

	public String getProspectGender()
	{
		return mProspectGender;
	}

	public void setProspectGender(String mProspectGender)
	{
		this.mProspectGender = mProspectGender;
	}

	public String getSalesChannel()
	{
		return mSalesChannel;
	}

	public void setSalesChannel(String mSalesChannel)
	{
		this.mSalesChannel = mSalesChannel;
	}

	public String getSumAssured()
	{
		return mSumAssured;
	}

	public void setSumAssured(String mSumAssured)
	{
		this.mSumAssured = mSumAssured;
	}

	/**
	 * The text is parsed on each call, so reading both the death and maturity sums runs two
	 * independent conversions.
	 */
	public Long getSumAssuredOnDeath()
	{
		return AppUtils.getLong(mSumAssuredOnDeath);
	}

	public void setSumAssuredOnDeath(String mSumAssuredOnDeath)
	{
		this.mSumAssuredOnDeath = mSumAssuredOnDeath;
	}

	public Long getSumAssuredOnMaturity()
	{
		return AppUtils.getLong(mSumAssuredOnMaturity);
	}

	public void setSumAssuredOnMaturity(String mSumAssuredOnMaturity)
	{
		this.mSumAssuredOnMaturity = mSumAssuredOnMaturity;
	}

	public String getTagLine()
	{
		return mTagLine;
	}

	public void setTagLine(String mTagLine)
	{
		this.mTagLine = mTagLine;
	}

	/**
	 * Total guaranteed maturity benefits are read from their own keys rather than derived from
	 * GuaranteedMaturityBenefit and GuaranteedAdditions.
	 */
	public Long getTotalGuaranteedMaturityBenefit4()
	{
		return AppUtils.getLong(mTotalGuaranteedMaturityBenefit4);
	}

	public void setTotalGuaranteedMaturityBenefit4(String mTotalGuaranteedMaturityBenefit4)
	{
		this.mTotalGuaranteedMaturityBenefit4 = mTotalGuaranteedMaturityBenefit4;
	}

	public Long getTotalGuaranteedMaturityBenefit8()
	{
		return AppUtils.getLong(mTotalGuaranteedMaturityBenefit8);
	}

	public void setTotalGuaranteedMaturityBenefit8(String mTotalGuaranteedMaturityBenefit8)
	{
		this.mTotalGuaranteedMaturityBenefit8 = mTotalGuaranteedMaturityBenefit8;
	}

	public String getUniqueIdentificationNo()
	{
		return mUniqueIdentificationNo;
	}

	public void setUniqueIdentificationNo(String mUniqueIdentificationNo)
	{
		this.mUniqueIdentificationNo = mUniqueIdentificationNo;
	}

}
