/*
 * Carries the request fields for the cash-advantage calculation on top of BaseInput. Each field is
 * bound by @SerializedName to its JSON key and kept as a String.
 */
package com.elleria.calc.traditional.cashadvantage.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.personinfo.model.PersonInfoDO;

public class CAdvantageInput extends BaseInput {

	/**
	 * This key and SAMultiple start with an uppercase letter while the other keys here start
	 * lowercase. Gson matches names case-sensitively, so the request JSON must use this exact
	 * spelling.
	 */
	@SerializedName("CashBenefitMode") private String mCashBenefitMode;

	public String getCashBenefitMode() {
		return mCashBenefitMode;
	}

	public void setCashBenefitMode(String cashBenefitMode) {
		mCashBenefitMode = cashBenefitMode;
	}

	/**
	 * Premium values are held as text, and nothing here checks that the annual and modal premiums
	 * agree with paymentFrequency.
	 */
	@SerializedName("annualPremium")
	private String mAnnualPremium;

	@SerializedName("modalPremium")
	private String mModalPremium;

	@SerializedName("nameOfTheProduct")
	private String mNameOfTheProduct;

	@SerializedName("paymentFrequency")
	private String mPaymentFrequency;

	@SerializedName("ppt")
	private String mPpt;

	@SerializedName("premiumPaymentOption")
	private String mPremiumPaymentOption;

	@SerializedName("proposerFrom")
	private String mProposerFrom;

	@SerializedName("term")
	private String mTerm;

	@SerializedName("SAMultiple")
	private String mSAMultiple;

	/**
	 * Lets BaseInput take its person details from pIn, while the fields declared in this class
	 * stay null until set.
	 */
	public CAdvantageInput(PersonInfoDO pIn) {
		super(pIn);
	}

	/**
	 * Leaves every field declared here null and gives Gson a no-argument constructor to use when
	 * deserializing.
	 */
	public CAdvantageInput() {
	}

	public String getAnnualPremium() {
		return mAnnualPremium;
	}

	public void setAnnualPremium(String annualPremium) {
		mAnnualPremium = annualPremium;
	}

	public String getModalPremium() {
		return mModalPremium;
	}

	public void setModalPremium(String modalPremium) {
		mModalPremium = modalPremium;
	}

	public String getNameOfTheProduct() {
		return mNameOfTheProduct;
	}

	public void setNameOfTheProduct(String nameOfTheProduct) {
		mNameOfTheProduct = nameOfTheProduct;
	}

	public String getPaymentFrequency() {
		return mPaymentFrequency;
	}

	public void setPaymentFrequency(String paymentFrequency) {
		mPaymentFrequency = paymentFrequency;
	}

	public String getPpt() {
		return mPpt;
	}

	public void setPpt(String ppt) {
		mPpt = ppt;
	}

	public String getPremiumPaymentOption() {
		return mPremiumPaymentOption;
	}

	public void setPremiumPaymentOption(String premiumPaymentOption) {
		mPremiumPaymentOption = premiumPaymentOption;
	}

	public String getProposerFrom() {
		return mProposerFrom;
	}

	public void setProposerFrom(String proposerFrom) {
		mProposerFrom = proposerFrom;
	}

	public String getSAMultiple() {
		return mSAMultiple;
	}

	public void setSAMultiple(String SAMultiple) {
		mSAMultiple = SAMultiple;
	}

	public String getTerm() {
		return mTerm;
	}

	public void setTerm(String term) {
		mTerm = term;
	}
}
