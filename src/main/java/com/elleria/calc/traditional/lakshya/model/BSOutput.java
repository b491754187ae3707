/*
 * Extends BSIncome with further output figures, so Gson reads and writes the inherited scene keys
 * and these keys together in one JSON object. As in the base class, every field is a String bound
 * to the key in its @SerializedName annotation, so absent keys leave null and values stay unparsed
 * text. Gson rejects a class whose hierarchy declares the same JSON name twice. Any key added here
 * must therefore differ from every key in BSIncome; none of the current keys overlap.
 */
package com.elleria.calc.traditional.lakshya.model;

import com.google.gson.annotations.SerializedName;

public class BSOutput extends BSIncome {

	/**
	 * These two fields use the same JSON keys as BDOutput's AccumulatedReversionaryBonus4 and 8.
	 * Here they are Strings where BDOutput holds Long, so values read through this class are not
	 * range-checked or parsed.
	 */
	@SerializedName("AccumulatedReversionaryBonus4")
	private String mAccumulatedReversionaryBonus4;
	
	@SerializedName("AccumulatedReversionaryBonus8")
	private String mAccumulatedReversionaryBonus8;
	
	@SerializedName("TerminalBonus4")
	private String mTerminalBonus4;
	
	@SerializedName("TerminalBonus8")
	private String mTerminalBonus8;
	
	@SerializedName("TotalMaturityBenefit4")
	private String mTotalMaturityBenefit4;

	@SerializedName("TotalMaturityBenefit8")
	private String mTotalMaturityBenefit8;
	
	/**
	 * The Year1 and Year2 values are separate keys rather than an indexed list. A further year
	 * needs a new field, key and getter/setter pair.
	 */
	@SerializedName("PremiumTaxYear1")
	private String mPremiumTaxYear1;

	@SerializedName("PremiumTaxYear2")
	private String mPremiumTaxYear2;
	
	@SerializedName("ServiceTaxYear1")
	private String mServiceTaxYear1;
	
	@SerializedName("ServiceTaxYear2")
	private String mServiceTaxYear2;
	
	@SerializedName("SumAssuredDeath")
	private String mSumAssuredDeath;
	
	@SerializedName("SumAssuredMaturity")
	private String mSumAssuredMaturity;
	
	@SerializedName("GuaranteedMaturityBenefit")
	private String mGuaranteedMaturityBenefit;

	@SerializedName("PremiumNGSV")
	private String mPremiumNGSV;

	/**
	 * The four GVB fields are separate keys. GVBSHEBenefit is declared last, but its getter and
	 * setter come first below, so accessor order does not follow field order.
	 */
	@SerializedName("GVBStayLonger")
	private String mGVBStayLonger;
	
	@SerializedName("GVBStartEarly")
	private String mGVBStartEarly;
	
	@SerializedName("GVBSaveMore")
	private String mGVBSaveMore;
	
	@SerializedName("PremiumBand")
	private String mPremiumBand;
	
	@SerializedName("GVBSHEBenefit")
	private String mGVBSHEBenefit;

	/**
	 * The return type is String while BDOutput's accessor of the same name returns Long, so code
	 * moving values between the two classes must convert them.
	 */
	public String getAccumulatedReversionaryBonus4() {
		return mAccumulatedReversionaryBonus4;
	}

	public void setAccumulatedReversionaryBonus4(String accumulatedReversionaryBonus4) {
		this.mAccumulatedReversionaryBonus4 = accumulatedReversionaryBonus4;
	}

	public String getAccumulatedReversionaryBonus8() {
		return mAccumulatedReversionaryBonus8;
	}

	public void setAccumulatedReversionaryBonus8(String accumulatedReversionaryBonus8) {
		this.mAccumulatedReversionaryBonus8 = accumulatedReversionaryBonus8;
	}

	public String getGVBSHEBenefit() {
		return mGVBSHEBenefit;
	}

	public void setGVBSHEBenefit(String gVBSHEBenefit) {
		this.mGVBSHEBenefit = gVBSHEBenefit;
	}

	public String getGVBSaveMore() {
		return mGVBSaveMore;
	}

	public void setGVBSaveMore(String gVBSaveMore) {
		this.mGVBSaveMore = gVBSaveMore;
	}

	public String getGVBStartEarly() {
		return mGVBStartEarly;
	}

	public void setGVBStartEarly(String gVBStartEarly) {
		this.mGVBStartEarly = gVBStartEarly;
	}

	public String getGVBStayLonger() {
		return mGVBStayLonger;
	}

	public void setGVBStayLonger(String gVBStayLonger) {
		this.mGVBStayLonger = gVBStayLonger;
	}

	public String getGuaranteedMaturityBenefit() {
		return mGuaranteedMaturityBenefit;
	}

	public void setGuaranteedMaturityBenefit(String guaranteedMaturityBenefit) {
		this.mGuaranteedMaturityBenefit = guaranteedMaturityBenefit;
	}

	public String getPremiumBand() {
		return mPremiumBand;
	}

	public void setPremiumBand(String premiumBand) {
		this.mPremiumBand = premiumBand;
	}

	public String getPremiumNGSV() {
		return mPremiumNGSV;
	}

	public void setPremiumNGSV(String premiumNGSV) {
		this.mPremiumNGSV = premiumNGSV;
	}

	public String getPremiumTaxYear1() {
		return mPremiumTaxYear1;
	}

	public void setPremiumTaxYear1(String premiumTaxYear1) {
		this.mPremiumTaxYear1 = premiumTaxYear1;
	}

	public String getPremiumTaxYear2() {
		return mPremiumTaxYear2;
	}

	public void setPremiumTaxYear2(String premiumTaxYear2) {
		this.mPremiumTaxYear2 = premiumTaxYear2;
	}

	public String getServiceTaxYear1() {
		return mServiceTaxYear1;
	}

	public void setServiceTaxYear1(String serviceTaxYear1) {
		this.mServiceTaxYear1 = serviceTaxYear1;
	}

	public String getServiceTaxYear2() {
		return mServiceTaxYear2;
	}

	public void setServiceTaxYear2(String serviceTaxYear2) {
		this.mServiceTaxYear2 = serviceTaxYear2;
	}

	public String getSumAssuredDeath() {
		return mSumAssuredDeath;
	}

	public void setSumAssuredDeath(String sumAssuredDeath) {
		this.mSumAssuredDeath = sumAssuredDeath;
	}

	public String getSumAssuredMaturity() {
		return mSumAssuredMaturity;
	}

	public void setSumAssuredMaturity(String sumAssuredMaturity) {
		this.mSumAssuredMaturity = sumAssuredMaturity;
	}

	public String getTerminalBonus4() {
		return mTerminalBonus4;
	}

	public void setTerminalBonus4(String terminalBonus4) {
		this.mTerminalBonus4 = terminalBonus4;
	}

	public String getTerminalBonus8() {
		return mTerminalBonus8;
	}

	public void setTerminalBonus8(String terminalBonus8) {
		this.mTerminalBonus8 = terminalBonus8;
	}

	public String getTotalMaturityBenefit4() {
		return mTotalMaturityBenefit4;
	}

	public void setTotalMaturityBenefit4(String totalMaturityBenefit4) {
		this.mTotalMaturityBenefit4 = totalMaturityBenefit4;
	}

	public String getTotalMaturityBenefit8() {
		return mTotalMaturityBenefit8;
	}

	public void setTotalMaturityBenefit8(String totalMaturityBenefit8) {
		this.mTotalMaturityBenefit8 = totalMaturityBenefit8;
	}

	
	
	
}
