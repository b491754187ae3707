/*
 * Holds one percentage or amount per ULIP fund, read from and written to JSON by Gson. Each int
 * field is tied by @SerializedName to a JSON key, several of which contain spaces and so cannot
 * match a field name. A key that is missing from the JSON leaves its field at 0. The getters and
 * setters only read and write the fields, with no range checks, so any int is accepted.
 */
package com.elleria.calc.ulip;

import com.google.gson.annotations.SerializedName;

public class FundAllocation {

    /**
     * The JSON key contains spaces, so the annotation is the only link between this field and the
     * data; renaming the field is safe, but changing the string breaks parsing.
     */
    @SerializedName("Active Asset Allocation Balanced")
    private int mActiveAssetAllocationBalanced;

    @SerializedName("Bluechip")
    private int mBluechip;

    @SerializedName("Dynamic")
    private int mDynamic;

    @SerializedName("Focus")
    private int mFocus;

    @SerializedName("Income")
    private int mIncome;

    /**
     * Unlike most other keys here, this one has no space between its words, so it must stay
     * exactly as written to match the JSON.
     */
    @SerializedName("IndiaGrowth")
    private int mIndiaGrowth;

    @SerializedName("Maximise India")
    private int mMaximiseIndia;

    @SerializedName("Maximiser")
    private int mMaximiser;

    @SerializedName("Money Market")
    private int mMoneyMarket;

    @SerializedName("Multi Cap Balanced")
    private int mMultiCapBalanced;

    @SerializedName("Multi Cap Growth")
    private int mMultiCapGrowth;

    @SerializedName("Opportunities")
    private int mOpportunities;

    /**
     * This key and the next end in the word Fund, unlike the other keys; the strings must match
     * the JSON exactly, case included.
     */
    @SerializedName("Secure Opportunities Fund")
    private int mSecureOpportunitiesFund;

    @SerializedName("Value Enhancer Fund")
    private int mValueEnhancerFund;


    /**
     * The accessors are in a different order from the fields, and the field for each value is
     * still the one with the matching name.
     */
    public int getFocus() {
        return mFocus;
    }

    public void setFocus(int mFocus) {
        this.mFocus = mFocus;
    }

    public int getIndiaGrowth() {
        return mIndiaGrowth;
    }

    public void setIndiaGrowth(int mIndiaGrowth) {
        this.mIndiaGrowth = mIndiaGrowth;
    }

    public int getActiveAssetAllocationBalanced() {
        return mActiveAssetAllocationBalanced;
    }

    public void setActiveAssetAllocationBalanced(int mActiveAssetAllocationBalanced) {
        this.mActiveAssetAllocationBalanced = mActiveAssetAllocationBalanced;
    }

    public int getBluechip() {
        return mBluechip;
    }

    public void setBluechip(int mBluechip) {
        this.mBluechip = mBluechip;
    }

    public int getDynamic() {
        return mDynamic;
    }

    /**
     * The parameter is named differently from the other setters, but it sets the Dynamic field in
     * the same way.
     */
    public void setDynamic(int dynamic) {
        this.mDynamic = dynamic;
    }

    public int getIncome() {
        return mIncome;
    }

    public void setIncome(int mIncome) {
        this.mIncome = mIncome;
    }

    public int getMaximiseIndia() {
        return mMaximiseIndia;
    }

    public void setMaximiseIndia(int mMaximiseIndia) {
        this.mMaximiseIndia = mMaximiseIndia;
    }

    public int getMaximiser() {
        return mMaximiser;
    }

    public void setMaximiser(int mMaximiser) {
        this.mMaximiser = mMaximiser;
    }

    public int getMoneyMarket() {
        return mMoneyMarket;
    }

    public void setMoneyMarket(int mMoneyMarket) {
        this.mMoneyMarket = mMoneyMarket;
    }

    public int getMultiCapBalanced() {
        return mMultiCapBalanced;
    }

    public void setMultiCapBalanced(int mMultiCapBalanced) {
        this.mMultiCapBalanced = mMultiCapBalanced;
    }

    public int getMultiCapGrowth() {
        return mMultiCapGrowth;
    }

    public void setMultiCapGrowth(int mMultiCapGrowth) {
        this.mMultiCapGrowth = mMultiCapGrowth;
    }

    public int getOpportunities() {
        return mOpportunities;
    }

    public void setOpportunities(int mOpportunities) {
        this.mOpportunities = mOpportunities;
    }

    public int getSecureOpportunitiesFund() {
        return mSecureOpportunitiesFund;
    }

    public void setSecureOpportunitiesFund(int mSecureOpportunitiesFund) {
        this.mSecureOpportunitiesFund = mSecureOpportunitiesFund;
    }

    public int getValueEnhancerFund() {
        return mValueEnhancerFund;
    }

    /**
     * No setter checks that the fund values add up to any total, so callers must keep whatever sum
     * they need.
     */
    public void setValueEnhancerFund(int mValueEnhancerFund) {
        this.mValueEnhancerFund = mValueEnhancerFund;
    }

}
