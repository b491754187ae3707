/*
 * Holds three text values that Gson fills from the JSON keys DeathBenefit, FundAtEnd and
 * PolicyYear, each with a plain getter and setter.
 */
package com.elleria.calc.ulip.signature.model;

import com.google.gson.annotations.SerializedName;

public class FV4per {

    /**
     * Values stay as the strings received, with no parsing. A missing key leaves the field null.
     * Gson matches the annotation text exactly, so renaming the Java field does not change the
     * key.
     */
    @SerializedName("DeathBenefit")
    private String mDeathBenefit;

    @SerializedName("FundAtEnd")
    private String mFundAtEnd;

    @SerializedName("PolicyYear")
    private String mPolicyYear;

    public String getDeathBenefit() {
        return mDeathBenefit;
    }

    public void setDeathBenefit(String mDeathBenefit) {
        this.mDeathBenefit = mDeathBenefit;
    }

    public String getFundAtEnd() {
        return mFundAtEnd;
    }

    public void setFundAtEnd(String mFundAtEnd) {
        this.mFundAtEnd = mFundAtEnd;
    }

    public String getPolicyYear() {
        return mPolicyYear;
    }

    public void setPolicyYear(String mPolicyYear) {
        this.mPolicyYear = mPolicyYear;
    }
}
