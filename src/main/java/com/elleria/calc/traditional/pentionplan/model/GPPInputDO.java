/*
 * Holds the values of one calculation request as text and maps each to a JSON key through Gson's
 * @SerializedName. The person details go to BaseInput through the constructor, and the fields
 * below add the premium, annuity, deferment, flag and spouse values. Every field is a String, so
 * amounts, periods, flags and dates travel as whatever text the caller sets, with no parsing or
 * range checks here. The fields start null and are filled only through the setters, or by Gson
 * writing them directly.
 */
package com.elleria.calc.traditional.pentionplan.model;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.personinfo.model.PersonInfoDO;

public class GPPInputDO extends BaseInput {

    /**
     * The only constructor takes a PersonInfoDO and passes it to BaseInput, so code building a
     * request must have the person details first; the other fields start null.
     */
    public GPPInputDO(PersonInfoDO pido) {
        super(pido);
    }

    /**
     * The JSON keys mix a leading lower-case letter (annualPremium, modalPremium,
     * paymentFrequency) with a leading capital (AnnuityAmount, DefermentPeriod). Gson matches
     * these strings exactly, so renaming a Java field changes nothing on the wire, but changing an
     * annotation string changes the key that is sent or read.
     */
    @SerializedName("annualPremium")
    private String mAnnualPremium;

    @SerializedName("AnnuityAmount")
    private String mAnnuityAmount;

    @SerializedName("AnnuityOption")
    private String mAnnuityOption;

    @SerializedName("DefermentPeriod")
    private String mDefermentPeriod;

    @SerializedName("IPSDiscount")
    private String mIPSDiscount;

    /**
     * This is a String rather than a boolean, so Gson writes it as quoted text, and the value is
     * whatever flag text the caller chooses.
     */
    @SerializedName("IsAnnuityCalculation")
    private String mIsAnnuityCalculation;

    @SerializedName("LoyaltyBenefit")
    private String mLoyaltyBenefit;

    @SerializedName("MaritalStatus")
    private String mMaritalStatus;

    @SerializedName("modalPremium")
    private String mModalPremium;

    @SerializedName("NPSFlag")
    private String mNPSFlag;

    @SerializedName("nameOfTheProduct")
    private String mNameOfTheProduct;

    @SerializedName("NomineeRelation")
    private String mNomineeRelation;

    @SerializedName("paymentFrequency")
    private String mPaymentFrequency;

    @SerializedName("PensionFrequency")
    private String mPensionFrequency;


    @SerializedName("proposerFrom")
    private String mProposerFrom;

    @SerializedName("QROPS")
    private String mQROPS;

    /**
     * The spouse's date of birth is kept as raw text, and no date format is enforced or checked in
     * this class.
     */
    @SerializedName("SpouseDOB")
    private String mSpouseDOB;

    @SerializedName("SpouseGender")
    private String mSpouseGender;


    @SerializedName("SpouseName")
    private String mSpouseName;


    /**
     * Setting SpouseOpted neither requires nor clears the other spouse fields, so each spouse
     * value has to be set or left null on its own.
     */
    @SerializedName("SpouseOpted")
    private String mSpouseOpted;



    public String getAnnualPremium() {
        return mAnnualPremium;
    }

    /**
     * Like every setter here, it assigns the argument as given, with no trimming or validation,
     * and null is accepted. With Gson's default settings, null fields are left out of the
     * serialized JSON.
     */
    public void setAnnualPremium(String annualPremium) {
        this.mAnnualPremium = annualPremium;
    }

    public String getAnnuityAmount() {
        return mAnnuityAmount;
    }

    public void setAnnuityAmount(String annuityAmount) {
        this.mAnnuityAmount = annuityAmount;
    }


    public String getAnnuityOption() {
        return mAnnuityOption;
    }

    public void setAnnuityOption(String mAnnuityOption) {
        this.mAnnuityOption = mAnnuityOption;
    }

    public String getDefermentPeriod() {
        return mDefermentPeriod;
    }

    public void setDefermentPeriod(String mDefermentPeriod) {
        this.mDefermentPeriod = mDefermentPeriod;
    }

    public String getIPSDiscount() {
        return mIPSDiscount;
    }

    public void setIPSDiscount(String IPSDiscount) {
        this.mIPSDiscount = IPSDiscount;
    }

    public String getIsAnnuityCalculation() {
        return mIsAnnuityCalculation;
    }

    public void setIsAnnuityCalculation(String mIsAnnuityCalculation) {
        this.mIsAnnuityCalculation = mIsAnnuityCalculation;
    }

    public String getLoyaltyBenefit() {
        return mLoyaltyBenefit;
    }

    public void setLoyaltyBenefit(String mLoyaltyBenefit) {
        this.mLoyaltyBenefit = mLoyaltyBenefit;
    }


    public String getMaritalStatus() {
        return mMaritalStatus;
    }

    public void setMaritalStatus(String mMaritalStatus) {
        this.mMaritalStatus = mMaritalStatus;
    }

    public String getModalPremium() {
        return mModalPremium;
    }

    public void setModalPremium(String modalPremium) {
        this.mModalPremium = modalPremium;
    }

    public String getNPSFlag() {
        return mNPSFlag;
    }

    public void setNPSFlag(String NPSFlag) {
        this.mNPSFlag = NPSFlag;
    }

    public String getNameOfTheProduct() {
        return mNameOfTheProduct;
    }

    public void setNameOfTheProduct(String nameOfTheProduct) {
        this.mNameOfTheProduct = nameOfTheProduct;
    }


    public String getNomineeRelation() {
        return mNomineeRelation;
    }

    public void setNomineeRelation(String NomineeRelation) {
        this.mNomineeRelation = NomineeRelation;
    }

    public String getPaymentFrequency() {
        return mPaymentFrequency;
    }

    public void setPaymentFrequency(String paymentFrequency) {
        this.mPaymentFrequency = paymentFrequency;
    }

    public String getPensionFrequency() {
        return mPensionFrequency;
    }

    public void setPensionFrequency(String mPensionFrequency) {
        this.mPensionFrequency = mPensionFrequency;
    }

    public String getProposerFrom() {
        return mProposerFrom;
    }

    public void setProposerFrom(String proposerFrom) {
        this.mProposerFrom = proposerFrom;
    }

    public String getQROPS() {
        return mQROPS;
    }

    public void setQROPS(String QROPS) {
        this.mQROPS = QROPS;
    }

    public String getSpouseDOB() {
        return mSpouseDOB;
    }

    public void setSpouseDOB(String SpouseDOB) {
        this.mSpouseDOB = SpouseDOB;
    }

    public String getSpouseGender() {
        return mSpouseGender;
    }

    public void setSpouseGender(String SpouseGender) {
        this.mSpouseGender = SpouseGender;
    }

    public String getSpouseName() {
        return mSpouseName;
    }

    public void setSpouseName(String SpouseName) {
        this.mSpouseName = SpouseName;
    }

    public String getSpouseOpted() {
        return mSpouseOpted;
    }

    public void setSpouseOpted(String SpouseOpted) {
        this.mSpouseOpted = SpouseOpted;
    }

}
