/*
 * Adds the policy choices entered after the person details to PersonInfoDO. Every field except
 * buttonClick starts as an empty string, and each getter reports an empty value as "NA". The model
 * premium and sum assured getters also parse the stored text as a long and return FirebaseUtil's
 * range label instead of the raw number.
 */
package com.elleria.calc.personinfo.model;

import com.elleria.calc.utils.FirebaseUtil;

public class PersonInputDO extends PersonInfoDO {
	private String policyType = "";
	private String policyTerm = "";
	private String ppt = "";
	private String preFrequency = "";
	private String modelPre = "";
	private String sumAssu = "";
	private String riderSelected = "";
	/**
	 * Has no default and no "NA" mapping, so getButtonClick returns null until a value is set.
	 */
	private String buttonClick;

	public String getButtonClick() {
		return buttonClick;
	}

	public void setButtonClick(String buttonClick) {
		this.buttonClick = buttonClick;
	}

	public String getPolicyType() {
		return policyType.isEmpty() ? "NA" : policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyTerm() {
		return policyTerm.isEmpty() ? "NA" : policyTerm;
	}

	public void setPolicyTerm(String policyTerm) {
		this.policyTerm = policyTerm;
	}

	public String getPpt() {
		return ppt.isEmpty() ? "NA" : ppt;
	}

	public void setPpt(String ppt) {
		this.ppt = ppt;
	}

	public String getPreFrequency() {
		return preFrequency.isEmpty() ? "NA" : preFrequency;
	}

	public void setPreFrequency(String preFrequency) {
		this.preFrequency = preFrequency;
	}

	/**
	 * Once non-empty, modelPre must hold plain digits, because Long.parseLong throws
	 * NumberFormatException on text such as "5,000" or "5000.0".
	 */
	public String getModelPre() {
		return modelPre.isEmpty() ? "NA" : FirebaseUtil.getModelAmountRange(Long.parseLong(modelPre));
	}

	public void setModelPre(String modelPre) {
		this.modelPre = modelPre;
	}

	/**
	 * Uses the same parsing rule as getModelPre. For example, "500000" reaches getSAAmountRange as
	 * 500000L.
	 */
	public String getSumAssu() {
		return sumAssu.isEmpty() ? "NA" : FirebaseUtil.getSAAmountRange(Long.parseLong(sumAssu));
	}

	public void setSumAssu(String sumAssu) {

		this.sumAssu = sumAssu;
	}

	public String getRiderSelected() {
		return riderSelected.isEmpty() ? "NA" : riderSelected;
	}

	public void setRiderSelected(String riderSelected) {
		this.riderSelected = riderSelected;
	}
}
