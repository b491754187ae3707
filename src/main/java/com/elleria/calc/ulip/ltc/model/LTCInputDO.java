/*
 * Holds the inputs for this plan's calculation as strings plus a list of fund allocations, and
 * extends BaseInput. Gson @SerializedName keys map each m-prefixed field to its JSON name. The
 * PersonInfoDO constructor passes person details to the base class, while the no-argument
 * constructor leaves every field null until setters or deserialization fill it.
 */
package com.elleria.calc.ulip.ltc.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.personinfo.model.PersonInfoDO;
import com.elleria.calc.ulip.FundAllocation;

import java.util.List;

public class LTCInputDO extends BaseInput {

        /**
         * Gson matches these keys case-sensitively, and their casing is mixed: annualPremium sits
         * beside DeathBenefit, FundAllocations and SAMultiple. Each key must therefore stay
         * exactly as the JSON spells it.
         */
        @SerializedName("annualPremium")
        private String mAnnualPremium;
        @SerializedName("DeathBenefit")
        private String mDeathBenefit;
        /**
         * The getter returns this same list object, so a caller that changes it changes this
         * input; it stays null until set.
         */
        @SerializedName("FundAllocations")
        private List<FundAllocation> mFundAllocations;
        @SerializedName("modalPremium")
        private String mModalPremium;
        @SerializedName("nameOfTheProduct")
        private String mNameOfTheProduct;
        @SerializedName("paymentFrequency")
        private String mPaymentFrequency;
        @SerializedName("portfolioStrategy")
        private String mPortfolioStrategy;
        @SerializedName("ppt")
        private String mPpt;
        @SerializedName("premiumPaymentOption")
        private  String mPremiumPaymentOption;
        @SerializedName("proposerFrom")
        private String mProposerFrom;
        @SerializedName("rider")
        private String mRider;
        @SerializedName("riderName")
        private String mRiderName;
        @SerializedName("SAMultiple")
        private String mSAMultiple;
        @SerializedName("term")
        private String mTerm;


    /**
     * Only the person details go to BaseInput; the plan-specific fields here all start null.
     */
    public LTCInputDO(PersonInfoDO pido)
    {
        super(pido);
    }
    /**
     * Creates an empty input for callers that fill it later through setters or deserialization.
     */
    public LTCInputDO()
    {}

    public String getPremiumPaymentOption() {
        return mPremiumPaymentOption;
    }

    public void setPremiumPaymentOption(String mPremiumPaymentOption) {
        this.mPremiumPaymentOption = mPremiumPaymentOption;
    }

    /**
     * Amounts, terms and options are all held as strings; nothing in this class parses or checks
     * them, so any text passes through unchanged.
     */
    public String getAnnualPremium() {
            return mAnnualPremium;
        }

        public void setAnnualPremium(String annualPremium) {
            mAnnualPremium = annualPremium;
        }

        public String getDeathBenefit() {
            return mDeathBenefit;
        }

        public void setDeathBenefit(String deathBenefit) {
            mDeathBenefit = deathBenefit;
        }

        public List<FundAllocation> getFundAllocations() {
            return mFundAllocations;
        }

        public void setFundAllocations(List<FundAllocation> fundAllocations) {
            mFundAllocations = fundAllocations;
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

        public String getPortfolioStrategy() {
            return mPortfolioStrategy;
        }

        public void setPortfolioStrategy(String portfolioStrategy) {
            mPortfolioStrategy = portfolioStrategy;
        }

        public String getPpt() {
            return mPpt;
        }

        public void setPpt(String ppt) {
            mPpt = ppt;
        }

        public String getProposerFrom() {
            return mProposerFrom;
        }

        public void setProposerFrom(String proposerFrom) {
            mProposerFrom = proposerFrom;
        }

        public String getRider() {
            return mRider;
        }

        public void setRider(String rider) {
            mRider = rider;
        }

        public String getRiderName() {
            return mRiderName;
        }

        public void setRiderName(String riderName) {
            mRiderName = riderName;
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
