/*
 * Holds one row of benefit figures that Gson reads from or writes to JSON. Each private field is
 * bound to the JSON key in its @SerializedName annotation, so the key, not the Java field name, is
 * what must match the data. Values are boxed Long, so a key missing from the JSON leaves its field
 * null and any getter can return null; callers that unbox must check first. The getters and
 * setters only read and write the matching field. Gson fills the fields directly by reflection and
 * does not call the setters.
 */
package com.elleria.calc.traditional.lakshya.model;

import com.google.gson.annotations.SerializedName;

public class BDOutput {

	/**
	 * Fields ending in 4 and 8 come in matching pairs, and each is bound to its own JSON key.
	 * Adding a variant on one side needs its own field, key, getter and setter, since nothing here
	 * derives one value from the other.
	 */
	@SerializedName("AccumulatedReversionaryBonus4")
	private Long mAccumulatedReversionaryBonus4;
	
	@SerializedName("AccumulatedReversionaryBonus8")
	private Long mAccumulatedReversionaryBonus8;
	
	@SerializedName("AnnualisedPremium")
	private Long mAnnualisedPremium;
	
	/**
	 * DeathBenefit has no numeric suffix and is a separate key from DeathBenefit4 and
	 * DeathBenefit8. The same holds for SurrenderBenefit and its two suffixed fields.
	 */
	@SerializedName("DeathBenefit")
	private Long mDeathBenefit;
	
	@SerializedName("DeathBenefit4")
	private Long mDeathBenefit4;
	
	@SerializedName("DeathBenefit8")
	private Long mDeathBenefit8;
	
	@SerializedName("MaturityBenefit")
	private Long mMaturityBenefit;
	
	@SerializedName("MaturitySumAssured")
	private Long mMaturitySumAssured;
	
	@SerializedName("RegularBonus4")
	private Long mRegularBonus4;
	
	@SerializedName("RegularBonus8")
	private Long mRegularBonus8;

	@SerializedName("SurrenderBenefit")
	private Long mSurrenderBenefit;
	
	@SerializedName("SurrenderBenefit4")
	private Long mSurrenderBenefit4;
	
	@SerializedName("SurrenderBenefit8")
	private Long mSurrenderBenefit8;
	
	@SerializedName("TotalGuaranteedValueBenefit")
	private Long mTotalGuaranteedValueBenefit;

	@SerializedName("TotalMaturityBenefit4")
	private Long mTotalMaturityBenefit4;
	
	@SerializedName("TotalMaturityBenefit8")
	private Long mTotalMaturityBenefit8;
	
	/**
	 * Year is also a Long, so it is null when its key is absent. A JSON value that is not a whole
	 * number within long range, such as 3.5, makes Gson's parse fail rather than round the value.
	 */
	@SerializedName("Year")
	private Long mYear;

	public Long getAccumulatedReversionaryBonus4() {
		return mAccumulatedReversionaryBonus4;
	}

	public void setAccumulatedReversionaryBonus4(Long accumulatedReversionaryBonus4) {
		this.mAccumulatedReversionaryBonus4 = accumulatedReversionaryBonus4;
	}

	public Long getAccumulatedReversionaryBonus8() {
		return mAccumulatedReversionaryBonus8;
	}

	public void setAccumulatedReversionaryBonus8(Long accumulatedReversionaryBonus8) {
		this.mAccumulatedReversionaryBonus8 = accumulatedReversionaryBonus8;
	}

	public Long getAnnualisedPremium() {
		return mAnnualisedPremium;
	}

	public void setAnnualisedPremium(Long annualisedPremium) {
		this.mAnnualisedPremium = annualisedPremium;
	}

	public Long getDeathBenefit() {
		return mDeathBenefit;
	}

	public void setDeathBenefit(Long deathBenefit) {
		this.mDeathBenefit = deathBenefit;
	}

	public Long getDeathBenefit4() {
		return mDeathBenefit4;
	}

	public void setDeathBenefit4(Long deathBenefit4) {
		this.mDeathBenefit4 = deathBenefit4;
	}

	public Long getDeathBenefit8() {
		return mDeathBenefit8;
	}

	public void setDeathBenefit8(Long deathBenefit8) {
		this.mDeathBenefit8 = deathBenefit8;
	}

	public Long getMaturityBenefit() {
		return mMaturityBenefit;
	}

	public void setMaturityBenefit(Long maturityBenefit) {
		this.mMaturityBenefit = maturityBenefit;
	}

	public Long getMaturitySumAssured() {
		return mMaturitySumAssured;
	}

	public void setMaturitySumAssured(Long maturitySumAssured) {
		this.mMaturitySumAssured = maturitySumAssured;
	}

	public Long getRegularBonus4() {
		return mRegularBonus4;
	}

	public void setRegularBonus4(Long regularBonus4) {
		this.mRegularBonus4 = regularBonus4;
	}

	public Long getRegularBonus8() {
		return mRegularBonus8;
	}

	public void setRegularBonus8(Long regularBonus8) {
		this.mRegularBonus8 = regularBonus8;
	}

	public Long getSurrenderBenefit() {
		return mSurrenderBenefit;
	}

	public void setSurrenderBenefit(Long surrenderBenefit) {
		this.mSurrenderBenefit = surrenderBenefit;
	}

	public Long getSurrenderBenefit4() {
		return mSurrenderBenefit4;
	}

	public void setSurrenderBenefit4(Long surrenderBenefit4) {
		this.mSurrenderBenefit4 = surrenderBenefit4;
	}

	public Long getSurrenderBenefit8() {
		return mSurrenderBenefit8;
	}

	public void setSurrenderBenefit8(Long surrenderBenefit8) {
		this.mSurrenderBenefit8 = surrenderBenefit8;
	}

	public Long getTotalGuaranteedValueBenefit() {
		return mTotalGuaranteedValueBenefit;
	}

	public void setTotalGuaranteedValueBenefit(Long totalGuaranteedValueBenefit) {
		this.mTotalGuaranteedValueBenefit = totalGuaranteedValueBenefit;
	}

	public Long getTotalMaturityBenefit4() {
		return mTotalMaturityBenefit4;
	}

	public void setTotalMaturityBenefit4(Long totalMaturityBenefit4) {
		this.mTotalMaturityBenefit4 = totalMaturityBenefit4;
	}

	public Long getTotalMaturityBenefit8() {
		return mTotalMaturityBenefit8;
	}

	public void setTotalMaturityBenefit8(Long totalMaturityBenefit8) {
		this.mTotalMaturityBenefit8 = totalMaturityBenefit8;
	}

	public Long getYear() {
		return mYear;
	}

	public void setYear(Long year) {
		this.mYear = year;
	}
	
}
