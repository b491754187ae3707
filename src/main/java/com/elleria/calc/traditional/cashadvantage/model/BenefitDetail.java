/*
 * Holds one row of illustration benefit data that Gson fills from JSON. Each field is bound to a
 * JSON key by its SerializedName annotation, so renaming a Java field leaves the mapping
 * unchanged, while editing an annotation value changes which key is read. The accessors are plain
 * get/set pairs with no checks or conversions. All fields are boxed or String types, so a key that
 * is absent from the JSON leaves its field null.
 */
package com.elleria.calc.traditional.cashadvantage.model;

import com.google.gson.annotations.SerializedName;

public class BenefitDetail {
    /**
     * The 4-suffixed and 8-suffixed counterparts do not share a type: accumulated bonus,
     * reversionary bonus and total death benefit are Long for 4 but Double for 8. Code reading
     * both must handle each type separately.
     */
    @SerializedName("AccumulatedReversionaryBonus4")
    private Long mAccumulatedReversionaryBonus4;

    @SerializedName("AccumulatedReversionaryBonus8")
    private Double mAccumulatedReversionaryBonus8;

    /**
     * The cash bonus values are Strings, so Gson keeps a JSON number here as its literal text. Any
     * arithmetic on them needs the caller to parse the text first.
     */
    @SerializedName("CashBonus4")
    private String mCashBonus4;

    @SerializedName("CashBonus8")
    private String mCashBonus8;

    @SerializedName("DeathBenefit")
    private Long mDeathBenefit;

    @SerializedName("GA")
    private String mGA;

    @SerializedName("MaturityBenefitIncludingGA")
    private String mMaturityBenefitIncludingGA;

    /**
     * A Long field takes only whole JSON numbers. A value such as 3.5 makes Gson's parse fail
     * instead of being rounded.
     */
    @SerializedName("PolicyYear")
    private Long mPolicyYear;

    @SerializedName("ReversionaryBonus4")
    private Long mReversionaryBonus4;

    @SerializedName("ReversionaryBonus8")
    private Double mReversionaryBonus8;

    /**
     * Null if the key was missing. Unboxing a null into a long throws a NullPointerException.
     */
    @SerializedName("SingleAnnualizedPremium")
    private Long mSingleAnnualizedPremium;

    @SerializedName("SurrenderBenefit")
    private Long mSurrenderBenefit;

    @SerializedName("SurrenderBenefit4")
    private Long mSurrenderBenefit4;

    @SerializedName("SurrenderBenefit8")
    private Long mSurrenderBenefit8;

    @SerializedName("SurvivalBenefit")
    private Long mSurvivalBenefit;

    @SerializedName("TotalDeathBenefit4")
    private Long mTotalDeathBenefit4;

    @SerializedName("TotalDeathBenefit8")
    private Double mTotalDeathBenefit8;

    /**
     * Both total maturity values are kept as text, unlike the numeric death and surrender totals.
     */
    @SerializedName("TotalMaturityBenefit4")
    private String mTotalMaturityBenefit4;

    @SerializedName("TotalMaturityBenefit8")
    private String mTotalMaturityBenefit8;


    /**
     * @return The AccumulatedReversionaryBonus4
     */
    public Long getAccumulatedReversionaryBonus4() {
        // Returns the stored reference as is, or null when the key was absent or the setter was
        // never called.
        return mAccumulatedReversionaryBonus4;
    }

    /**
     * @param AccumulatedReversionaryBonus4 The AccumulatedReversionaryBonus4
     */
    public void setAccumulatedReversionaryBonus4(Long AccumulatedReversionaryBonus4) {
        // Stores the argument without validation. Null is accepted and simply clears the value.
        this.mAccumulatedReversionaryBonus4 = AccumulatedReversionaryBonus4;
    }

    /**
     * @return The AccumulatedReversionaryBonus8
     */
    public Double getAccumulatedReversionaryBonus8() {
        // Returns a Double while the 4% counterpart returns a Long. Callers unboxing it get a
        // double, so fractional parts are kept.
        return mAccumulatedReversionaryBonus8;
    }

    /**
     * @param AccumulatedReversionaryBonus8 The AccumulatedReversionaryBonus8
     */
    public void setAccumulatedReversionaryBonus8(Double AccumulatedReversionaryBonus8) {
        this.mAccumulatedReversionaryBonus8 = AccumulatedReversionaryBonus8;
    }

    /**
     * @return The CashBonus4
     */
    public String getCashBonus4() {
        // The text is returned exactly as Gson read it, with no number formatting applied.
        return mCashBonus4;
    }

    /**
     * @param CashBonus4 The CashBonus4
     */
    public void setCashBonus4(String CashBonus4) {
        this.mCashBonus4 = CashBonus4;
    }

    /**
     * @return The CashBonus8
     */
    public String getCashBonus8() {
        return mCashBonus8;
    }

    /**
     * @param CashBonus8 The CashBonus8
     */
    public void setCashBonus8(String CashBonus8) {
        this.mCashBonus8 = CashBonus8;
    }

    /**
     * @return The DeathBenefit
     */
    public Long getDeathBenefit() {
        return mDeathBenefit;
    }

    /**
     * @param DeathBenefit The DeathBenefit
     */
    public void setDeathBenefit(Long DeathBenefit) {
        this.mDeathBenefit = DeathBenefit;
    }

    /**
     * @return The GA
     */
    public String getGA() {
        return mGA;
    }

    /**
     * @param GA The GA
     */
    public void setGA(String GA) {
        this.mGA = GA;
    }

    /**
     * @return The MaturityBenefitIncludingGA
     */
    public String getMaturityBenefitIncludingGA() {
        return mMaturityBenefitIncludingGA;
    }

    /**
     * @param MaturityBenefitIncludingGA The MaturityBenefitIncludingGA
     */
    public void setMaturityBenefitIncludingGA(String MaturityBenefitIncludingGA) {
        this.mMaturityBenefitIncludingGA = MaturityBenefitIncludingGA;
    }

    /**
     * @return The PolicyYear
     */
    public Long getPolicyYear() {
        return mPolicyYear;
    }

    /**
     * @param PolicyYear The PolicyYear
     */
    public void setPolicyYear(Long PolicyYear) {
        // Any Long is accepted, including zero or negative values. Nothing here checks that a year
        // is within the policy term.
        this.mPolicyYear = PolicyYear;
    }

    /**
     * @return The ReversionaryBonus4
     */
    public Long getReversionaryBonus4() {
        return mReversionaryBonus4;
    }

    /**
     * @param ReversionaryBonus4 The ReversionaryBonus4
     */
    public void setReversionaryBonus4(Long ReversionaryBonus4) {
        this.mReversionaryBonus4 = ReversionaryBonus4;
    }

    /**
     * @return The ReversionaryBonus8
     */
    public Double getReversionaryBonus8() {
        return mReversionaryBonus8;
    }

    /**
     * @param ReversionaryBonus8 The ReversionaryBonus8
     */
    public void setReversionaryBonus8(Double ReversionaryBonus8) {
        // Setting a Double here does not touch the Long-typed 4% field. The two are independent.
        this.mReversionaryBonus8 = ReversionaryBonus8;
    }

    /**
     * @return The SingleAnnualizedPremium
     */
    public Long getSingleAnnualizedPremium() {
        return mSingleAnnualizedPremium;
    }

    /**
     * @param SingleAnnualizedPremium The SingleAnnualizedPremium
     */
    public void setSingleAnnualizedPremium(Long SingleAnnualizedPremium) {
        this.mSingleAnnualizedPremium = SingleAnnualizedPremium;
    }

    /**
     * @return The SurrenderBenefit
     */
    public Long getSurrenderBenefit() {
        return mSurrenderBenefit;
    }

    /**
     * @param SurrenderBenefit The SurrenderBenefit
     */
    public void setSurrenderBenefit(Long SurrenderBenefit) {
        this.mSurrenderBenefit = SurrenderBenefit;
    }

    /**
     * @return The SurrenderBenefit4
     */
    public Long getSurrenderBenefit4() {
        return mSurrenderBenefit4;
    }

    /**
     * @param SurrenderBenefit4 The SurrenderBenefit4
     */
    public void setSurrenderBenefit4(Long SurrenderBenefit4) {
        // The surrender values for 4% and 8% are stored separately from the unsuffixed
        // SurrenderBenefit, and no setter updates another field.
        this.mSurrenderBenefit4 = SurrenderBenefit4;
    }

    /**
     * @return The SurrenderBenefit8
     */
    public Long getSurrenderBenefit8() {
        return mSurrenderBenefit8;
    }

    /**
     * @param SurrenderBenefit8 The SurrenderBenefit8
     */
    public void setSurrenderBenefit8(Long SurrenderBenefit8) {
        this.mSurrenderBenefit8 = SurrenderBenefit8;
    }

    /**
     * @return The SurvivalBenefit
     */
    public Long getSurvivalBenefit() {
        return mSurvivalBenefit;
    }

    /**
     * @param SurvivalBenefit The SurvivalBenefit
     */
    public void setSurvivalBenefit(Long SurvivalBenefit) {
        this.mSurvivalBenefit = SurvivalBenefit;
    }

    /**
     * @return The TotalDeathBenefit4
     */
    public Long getTotalDeathBenefit4() {
        return mTotalDeathBenefit4;
    }

    /**
     * @param TotalDeathBenefit4 The TotalDeathBenefit4
     */
    public void setTotalDeathBenefit4(Long TotalDeathBenefit4) {
        this.mTotalDeathBenefit4 = TotalDeathBenefit4;
    }

    /**
     * @return The TotalDeathBenefit8
     */
    public Double getTotalDeathBenefit8() {
        return mTotalDeathBenefit8;
    }

    /**
     * @param TotalDeathBenefit8 The TotalDeathBenefit8
     */
    public void setTotalDeathBenefit8(Double TotalDeathBenefit8) {
        this.mTotalDeathBenefit8 = TotalDeathBenefit8;
    }

    /**
     * @return The TotalMaturityBenefit4
     */
    public String getTotalMaturityBenefit4() {
        return mTotalMaturityBenefit4;
    }

    /**
     * @param TotalMaturityBenefit4 The TotalMaturityBenefit4
     */
    public void setTotalMaturityBenefit4(String TotalMaturityBenefit4) {
        // Takes a String, so a numeric total must be converted to text before it is stored.
        this.mTotalMaturityBenefit4 = TotalMaturityBenefit4;
    }

    /**
     * @return The TotalMaturityBenefit8
     */
    public String getTotalMaturityBenefit8() {
        return mTotalMaturityBenefit8;
    }

    /**
     * @param TotalMaturityBenefit8 The TotalMaturityBenefit8
     */
    public void setTotalMaturityBenefit8(String TotalMaturityBenefit8) {
        this.mTotalMaturityBenefit8 = TotalMaturityBenefit8;
    }

}
