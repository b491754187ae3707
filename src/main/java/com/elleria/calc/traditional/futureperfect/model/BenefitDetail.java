/*
 * Holds one row of benefit figures parsed by Gson, each field bound to a JSON key through
 * @SerializedName so the Java names can carry an m prefix the JSON lacks. Many fields come in
 * variants suffixed 4 and 8, and the pairs do not share types: for the accumulated reversionary
 * bonus, reversionary bonus and total death benefit pairs the 4 value is Long and the 8 value is
 * Double, while the cash bonus and total maturity pairs are String on both sides. Every field is a
 * boxed type or String, so a key missing from the JSON leaves null, and the accessors return and
 * store values as they are, with no checks.
 */
package com.elleria.calc.traditional.futureperfect.model;

import com.google.gson.annotations.SerializedName;

public class BenefitDetail {

    /**
     * Long fields take JSON integers; Gson rejects a fractional value such as 12.5 for a Long with
     * a JsonSyntaxException rather than rounding it.
     */
    @SerializedName("AccumulatedGuaranteedAddition")
    private Long mAccumulatedGuaranteedAddition;
    @SerializedName("AccumulatedReversionaryBonus4")
    private Long mAccumulatedReversionaryBonus4;
    /**
     * Double while the 4 variant above is Long, so code comparing or summing the pair must convert
     * one side.
     */
    @SerializedName("AccumulatedReversionaryBonus8")
    private Double mAccumulatedReversionaryBonus8;
    /**
     * Kept as text; Gson accepts a JSON string or a number here, so any arithmetic needs parsing
     * first.
     */
    @SerializedName("CashBonus4")
    private String mCashBonus4;
    @SerializedName("CashBonus8")
    private String mCashBonus8;
    @SerializedName("DeathBenefit")
    private Long mDeathBenefit;
    @SerializedName("GA")
    private Long mGA;
    /**
     * Also text, unlike the numeric benefit fields around it.
     */
    @SerializedName("MaturityBenefitIncludingGA")
    private String mMaturityBenefitIncludingGA;
    /**
     * Boxed, so a row without a PolicyYear key holds null, and unboxing that into a long throws
     * NullPointerException.
     */
    @SerializedName("PolicyYear")
    private Long mPolicyYear;
    @SerializedName("ReversionaryBonus4")
    private Long mReversionaryBonus4;
    /**
     * Same Long/Double split as the accumulated bonus pair.
     */
    @SerializedName("ReversionaryBonus8")
    private Double mReversionaryBonus8;
    @SerializedName("SingleAnnualizedPremium")
    private Long mSingleAnnualizedPremium;
    @SerializedName("SurrenderBenefit")
    private Long mSurrenderBenefit;
    /**
     * Both surrender variants are Long, unlike the bonus and death pairs.
     */
    @SerializedName("SurrenderBenefit4")
    private Long mSurrenderBenefit4;
    @SerializedName("SurrenderBenefit8")
    private Long mSurrenderBenefit8;
    @SerializedName("SurvivalBenefit")
    private String mSurvivalBenefit;
    @SerializedName("TotalDeathBenefit4")
    private Long mTotalDeathBenefit4;
    /**
     * Double, while TotalDeathBenefit4 above is Long.
     */
    @SerializedName("TotalDeathBenefit8")
    private Double mTotalDeathBenefit8;
    /**
     * Both total maturity variants are text, so they cannot be summed without parsing.
     */
    @SerializedName("TotalMaturityBenefit4")
    private String mTotalMaturityBenefit4;
    @SerializedName("TotalMaturityBenefit8")
    private String mTotalMaturityBenefit8;

    /**
     * Returns null when the parsed JSON lacked the key.
     */
    public Long getAccumulatedGuaranteedAddition() {
        return mAccumulatedGuaranteedAddition;
    }

    public void setAccumulatedGuaranteedAddition(Long AccumulatedGuaranteedAddition) {
        mAccumulatedGuaranteedAddition = AccumulatedGuaranteedAddition;
    }

    public Long getAccumulatedReversionaryBonus4() {
        return mAccumulatedReversionaryBonus4;
    }

    public void setAccumulatedReversionaryBonus4(Long AccumulatedReversionaryBonus4) {
        mAccumulatedReversionaryBonus4 = AccumulatedReversionaryBonus4;
    }

    /**
     * Returns Double; the matching 4 getter returns Long.
     */
    public Double getAccumulatedReversionaryBonus8() {
        return mAccumulatedReversionaryBonus8;
    }

    public void setAccumulatedReversionaryBonus8(Double AccumulatedReversionaryBonus8) {
        mAccumulatedReversionaryBonus8 = AccumulatedReversionaryBonus8;
    }

    public String getCashBonus4() {
        return mCashBonus4;
    }

    public void setCashBonus4(String CashBonus4) {
        mCashBonus4 = CashBonus4;
    }

    public String getCashBonus8() {
        return mCashBonus8;
    }

    public void setCashBonus8(String CashBonus8) {
        mCashBonus8 = CashBonus8;
    }

    public Long getDeathBenefit() {
        return mDeathBenefit;
    }

    public void setDeathBenefit(Long DeathBenefit) {
        mDeathBenefit = DeathBenefit;
    }

    public Long getGA() {
        return mGA;
    }

    public void setGA(Long GA) {
        mGA = GA;
    }

    public String getMaturityBenefitIncludingGA() {
        return mMaturityBenefitIncludingGA;
    }

    public void setMaturityBenefitIncludingGA(String MaturityBenefitIncludingGA) {
        mMaturityBenefitIncludingGA = MaturityBenefitIncludingGA;
    }

    public Long getPolicyYear() {
        return mPolicyYear;
    }

    public void setPolicyYear(Long PolicyYear) {
        mPolicyYear = PolicyYear;
    }

    public Long getReversionaryBonus4() {
        return mReversionaryBonus4;
    }

    public void setReversionaryBonus4(Long ReversionaryBonus4) {
        mReversionaryBonus4 = ReversionaryBonus4;
    }

    /**
     * Double again, against the Long of getReversionaryBonus4.
     */
    public Double getReversionaryBonus8() {
        return mReversionaryBonus8;
    }

    public void setReversionaryBonus8(Double ReversionaryBonus8) {
        mReversionaryBonus8 = ReversionaryBonus8;
    }

    public Long getSingleAnnualizedPremium() {
        return mSingleAnnualizedPremium;
    }

    public void setSingleAnnualizedPremium(Long SingleAnnualizedPremium) {
        mSingleAnnualizedPremium = SingleAnnualizedPremium;
    }

    public Long getSurrenderBenefit() {
        return mSurrenderBenefit;
    }

    public void setSurrenderBenefit(Long SurrenderBenefit) {
        mSurrenderBenefit = SurrenderBenefit;
    }

    public Long getSurrenderBenefit4() {
        return mSurrenderBenefit4;
    }

    public void setSurrenderBenefit4(Long SurrenderBenefit4) {
        mSurrenderBenefit4 = SurrenderBenefit4;
    }

    public Long getSurrenderBenefit8() {
        return mSurrenderBenefit8;
    }

    public void setSurrenderBenefit8(Long SurrenderBenefit8) {
        mSurrenderBenefit8 = SurrenderBenefit8;
    }

    public String getSurvivalBenefit() {
        return mSurvivalBenefit;
    }

    public void setSurvivalBenefit(String SurvivalBenefit) {
        mSurvivalBenefit = SurvivalBenefit;
    }

    public Long getTotalDeathBenefit4() {
        return mTotalDeathBenefit4;
    }

    public void setTotalDeathBenefit4(Long TotalDeathBenefit4) {
        mTotalDeathBenefit4 = TotalDeathBenefit4;
    }

    /**
     * Double, against the Long of getTotalDeathBenefit4.
     */
    public Double getTotalDeathBenefit8() {
        return mTotalDeathBenefit8;
    }

    public void setTotalDeathBenefit8(Double TotalDeathBenefit8) {
        mTotalDeathBenefit8 = TotalDeathBenefit8;
    }

    /**
     * Returns the raw text, which may be null or non-numeric.
     */
    public String getTotalMaturityBenefit4() {
        return mTotalMaturityBenefit4;
    }

    public void setTotalMaturityBenefit4(String TotalMaturityBenefit4) {
        mTotalMaturityBenefit4 = TotalMaturityBenefit4;
    }

    public String getTotalMaturityBenefit8() {
        return mTotalMaturityBenefit8;
    }

    /**
     * Stores the text as given; no numeric check is made.
     */
    public void setTotalMaturityBenefit8(String TotalMaturityBenefit8) {
        mTotalMaturityBenefit8 = TotalMaturityBenefit8;
    }

}
