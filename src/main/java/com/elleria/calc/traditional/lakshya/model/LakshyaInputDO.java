/*
 * Holds the inputs of a calculation as JSON-bound String fields on top of BaseInput. An instance
 * is filled either from a PersonInfoDO or by Gson through the no-argument constructor.
 */
package com.elleria.calc.traditional.lakshya.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.personinfo.model.PersonInfoDO;

public class LakshyaInputDO extends BaseInput {

	@SerializedName("term")
	private String mTerm;
	
	@SerializedName("annualPremium")
	private String mAnnualPremium;
	
	@SerializedName("modalPremium")
	private String mModalPremium; 
	
	@SerializedName("paymentFrequency")
	private String mPaymentFrequency;
	
	@SerializedName("ppt")
	private String mPpt;
	
	@SerializedName("sumAssured")
	private String mSumAssured; 

	@SerializedName("ProposalName")
	private String mNameOfTheProspect;
	
	/**
	 * pido must not be null, because getProName is called on it after super(pido). Only the
	 * prospect name is copied here; term, premiums, ppt and sumAssured stay null until their
	 * setters run.
	 */
	public LakshyaInputDO(PersonInfoDO pido) {
		super(pido);
		mNameOfTheProspect = pido.getProName();
	}
	
	/**
	 * Leaves every field of this class null. Gson can use this constructor to create an instance
	 * before filling its fields from JSON.
	 */
	public LakshyaInputDO() {
		
	}
	
	public String getTerm() {
		return mTerm;
	}

	public void setTerm(String term) {
		this.mTerm = term;
	}

	public String getAnnualPremium() {
		return mAnnualPremium;
	}

	public void setAnnualPremium(String annualPremium) {
		this.mAnnualPremium = annualPremium;
	}

	public String getModalPremium() {
		return mModalPremium;
	}

	public void setModalPremium(String modalPremium) {
		this.mModalPremium = modalPremium;
	}

	public String getPaymentFrequency() {
		return mPaymentFrequency;
	}

	public void setPaymentFrequency(String paymentFrequency) {
		this.mPaymentFrequency = paymentFrequency;
	}

	public String getPpt() {
		return mPpt;
	}

	public void setPpt(String ppt) {
		this.mPpt = ppt;
	}

	public String getSumAssured() {
		return mSumAssured;
	}

	public void setSumAssured(String sumAssured) {
		this.mSumAssured = sumAssured;
	}

	/**
	 * Overrides the BaseInput accessor so that it reads this class's own field, which is
	 * serialized under the key ProposalName.
	 */
	@Override
	public String getNameOfTheProspect() {
		return mNameOfTheProspect;
	}

	@Override
	public void setNameOfTheProspect(String nameOfTheProspect) {
		this.mNameOfTheProspect = nameOfTheProspect;
	}
}
