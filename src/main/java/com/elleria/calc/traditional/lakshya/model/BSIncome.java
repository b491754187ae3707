/*
 * Carries a set of income and benefit figures as JSON-bound text fields, and is the base that
 * BSOutput extends with more keys. Every field is a String bound through Gson's @SerializedName
 * key, so values are kept exactly as they appear in the JSON. Nothing is parsed or formatted here:
 * callers that need arithmetic must parse the values themselves and handle null for absent keys.
 * The getters and setters only read and write the matching field.
 */
package com.elleria.calc.traditional.lakshya.model;

import com.google.gson.annotations.SerializedName;

public class BSIncome {

	/**
	 * IncomeStartDate is held as plain text, and this class does not check or enforce any date
	 * format.
	 */
	@SerializedName("IncomeStartDate")
	private String mIncomeStartDate;
	
	/**
	 * The _Scene1 and _Scene2 fields come in pairs, with one JSON key per scene. The Java names
	 * drop the underscore, so searching the JSON for a field name will not find its key.
	 */
	@SerializedName("TerminalBonus_Scene1")
	private String mTerminalBonusScene1;
	
	@SerializedName("TerminalBonus_Scene2")
	private String mTerminalBonusScene2;
	
	@SerializedName("TotalGuaranteedCashBenefit_Scene1")
	private String mTotalGuaranteedCashBenefitScene1;

	@SerializedName("TotalGuaranteedCashBenefit_Scene2")
	private String mTotalGuaranteedCashBenefitScene2;

	@SerializedName("TotalMaturityBenefit_Scene1")
	private String mTotalMaturityBenefitScene1;

	@SerializedName("TotalMaturityBenefit_Scene2")
	private String mTotalMaturityBenefitScene2;
	
	@SerializedName("EstimatedAccumulatedReversionaryBonus_Scene1")
	private String mEstimatedAccumulatedReversionaryBonusScene1;

	@SerializedName("EstimatedAccumulatedReversionaryBonus_Scene2")
	private String mEstimatedAccumulatedReversionaryBonusScene2;

	@SerializedName("GuaranteedAddition_Scene1")
	private String mGuaranteedAdditionScene1;
	
	@SerializedName("GuaranteedAddition_Scene2")
	private String mGuaranteedAdditionScene2;
	
	/**
	 * EstimAccRevYear has no scene suffix and holds one value per object, unlike the paired fields
	 * above it.
	 */
	@SerializedName("EstimAccRevYear")
	private String mEstimAccRevYear;

	public String getIncomeStartDate() {
		return mIncomeStartDate;
	}

	public void setIncomeStartDate(String incomeStartDate) {
		this.mIncomeStartDate = incomeStartDate;
	}

	public String getEstimAccRevYear() {
		return mEstimAccRevYear;
	}

	public void setEstimAccRevYear(String estimAccRevYear) {
		this.mEstimAccRevYear = estimAccRevYear;
	}

	public String getTerminalBonusScene1() {
		return mTerminalBonusScene1;
	}

	public void setTerminalBonusScene1(String terminalBonusScene1) {
		this.mTerminalBonusScene1 = terminalBonusScene1;
	}

	public String getTerminalBonusScene2() {
		return mTerminalBonusScene2;
	}

	public void setTerminalBonusScene2(String terminalBonusScene2) {
		this.mTerminalBonusScene2 = terminalBonusScene2;
	}

	public String getTotalGuaranteedCashBenefitScene1() {
		return mTotalGuaranteedCashBenefitScene1;
	}

	public void setTotalGuaranteedCashBenefitScene1(String totalGuaranteedCashBenefitScene1) {
		this.mTotalGuaranteedCashBenefitScene1 = totalGuaranteedCashBenefitScene1;
	}

	public String getTotalGuaranteedCashBenefitScene2() {
		return mTotalGuaranteedCashBenefitScene2;
	}

	public void setTotalGuaranteedCashBenefitScene2(String totalGuaranteedCashBenefitScene2) {
		this.mTotalGuaranteedCashBenefitScene2 = totalGuaranteedCashBenefitScene2;
	}

	public String getTotalMaturityBenefitScene1() {
		return mTotalMaturityBenefitScene1;
	}

	public void setTotalMaturityBenefitScene1(String totalMaturityBenefitScene1) {
		this.mTotalMaturityBenefitScene1 = totalMaturityBenefitScene1;
	}

	public String getTotalMaturityBenefitScene2() {
		return mTotalMaturityBenefitScene2;
	}

	public void setTotalMaturityBenefitScene2(String totalMaturityBenefitScene2) {
		this.mTotalMaturityBenefitScene2 = totalMaturityBenefitScene2;
	}

	public String getEstimatedAccumulatedReversionaryBonusScene1() {
		return mEstimatedAccumulatedReversionaryBonusScene1;
	}

	public void setEstimatedAccumulatedReversionaryBonusScene1(
			String estimatedAccumulatedReversionaryBonusScene1) {
		this.mEstimatedAccumulatedReversionaryBonusScene1 = estimatedAccumulatedReversionaryBonusScene1;
	}

	public String getEstimatedAccumulatedReversionaryBonusScene2() {
		return mEstimatedAccumulatedReversionaryBonusScene2;
	}

	public void setEstimatedAccumulatedReversionaryBonusScene2(
			String estimatedAccumulatedReversionaryBonusScene2) {
		this.mEstimatedAccumulatedReversionaryBonusScene2 = estimatedAccumulatedReversionaryBonusScene2;
	}

	public String getGuaranteedAdditionScene1() {
		return mGuaranteedAdditionScene1;
	}

	public void setGuaranteedAdditionScene1(String guaranteedAdditionScene1) {
		this.mGuaranteedAdditionScene1 = guaranteedAdditionScene1;
	}

	public String getGuaranteedAdditionScene2() {
		return mGuaranteedAdditionScene2;
	}

	public void setGuaranteedAdditionScene2(String guaranteedAdditionScene2) {
		this.mGuaranteedAdditionScene2 = guaranteedAdditionScene2;
	}
}
