package com.elleria.calc.traditional.lakshya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LakshyaOutputDO {

    /**
     * Values that look numeric, such as age and terms, are held as String. Gson's string adapter
     * accepts a JSON string or a JSON number and keeps the text as read, so callers must parse it
     * before doing arithmetic.
     */
    @SerializedName("Age")
    private String mAge;

    @SerializedName("BSOutput")
    private BSOutput mBSOutput;

    /**
     * LakshyaPresenter treats a non-empty list as a failed calculation and shows only the first
     * entry's message. If the key is absent from the JSON, this field stays null.
     */
    @SerializedName("Errors")
    private List<com.elleria.calc.common.Error> mErrors;

    /**
     * Boxed Double rather than double, so a key missing from the JSON leaves null instead of a
     * silent 0.0. Unboxing a missing rate therefore throws rather than computing with zero.
     */
    @SerializedName("GSTRateYear1")
    private Double mGSTRateYear1;

    @SerializedName("GSTRateYear2")
    private Double mGSTRateYear2;

    @SerializedName("Gender")
    private String mGender;

    /**
     * Premium amounts are kept as the strings the script produced. No parsing, rounding or
     * formatting happens in this class.
     */
    @SerializedName("InstallmentPremium")
    private String mInstallmentPremium;

    @SerializedName("LakshyaWealthUIN")
    private String mLakshyaWealthUIN;

    @SerializedName("ModalPremium")
    private String mModalPremium;

    @SerializedName("NameOfLifeAssured")
    private String mNameOfLifeAssured;

    @SerializedName("PaymentFrequency")
    private String mPaymentFrequency;

    @SerializedName("PolicyTerm")
    private String mPolicyTerm;

    @SerializedName("PremiumPaymentTerm")
    private String mPremiumPaymentTerm;

    @SerializedName("ProductName")
    private String mProductName;

    @SerializedName("ProspectAge")
    private String mProspectAge;

    @SerializedName("ProspectGender")
    private String mProspectGender;

    @SerializedName("SalesChannel")
    private String mSalesChannel;

    @SerializedName("TagLine")
    private String mTagLine;

    /**
     * The JSON key "NameOfProspect" differs from the field name. Only the annotation has to match
     * the script output.
     */
    @SerializedName("NameOfProspect")
    private String mNameOfTheProspect;

    /**
     * @return The NameOfProspect
     */
    public String getNameOfTheProspect() {
        return mNameOfTheProspect;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is what makes the assignment reach
     * the field.
     */
    public void setNameOfTheProspect(String mNameOfTheProspect) {
        this.mNameOfTheProspect = mNameOfTheProspect;
    }

    /**
     * @return The Age
     */
    public String getAge() {
        return mAge;
    }

    /**
     * @param Age The Age
     */
    public void setAge(String Age) {
        this.mAge = Age;
    }

    /**
     * @return The BSOutput
     */
    public BSOutput getBSOutput() {
        return mBSOutput;
    }

    /**
     * @param BSOutput The BSOutput
     */
    public void setBSOutput(BSOutput BSOutput) {
        this.mBSOutput = BSOutput;
    }

    /**
     * @return The Errors
     */
    public List<com.elleria.calc.common.Error> getErrors() {
        return mErrors;
    }

    /**
     * @param Errors The Errors
     */
    public void setErrors(List<com.elleria.calc.common.Error> Errors) {
        this.mErrors = Errors;
    }

    /**
     * @return The GSTRateYear1
     */
    public Double getGSTRateYear1() {
        return mGSTRateYear1;
    }

    /**
     * @param GSTRateYear1 The GSTRateYear1
     */
    public void setGSTRateYear1(Double GSTRateYear1) {
        this.mGSTRateYear1 = GSTRateYear1;
    }

    /**
     * @return The GSTRateYear2
     */
    public Double getGSTRateYear2() {
        return mGSTRateYear2;
    }

    /**
     * @param GSTRateYear2 The GSTRateYear2
     */
    public void setGSTRateYear2(Double GSTRateYear2) {
        this.mGSTRateYear2 = GSTRateYear2;
    }

    /**
     * @return The Gender
     */
    public String getGender() {
        return mGender;
    }

    /**
     * @param Gender The Gender
     */
    public void setGender(String Gender) {
        this.mGender = Gender;
    }

    /**
     * @return The InstallmentPremium
     */
    public String getInstallmentPremium() {
        return mInstallmentPremium;
    }

    /**
     * @param InstallmentPremium The InstallmentPremium
     */
    public void setInstallmentPremium(String InstallmentPremium) {
        this.mInstallmentPremium = InstallmentPremium;
    }

    /**
     * @return The LakshyaWealthUIN
     */
    public String getLakshyaWealthUIN() {
        return mLakshyaWealthUIN;
    }

    /**
     * @param LakshyaWealthUIN The LakshyaWealthUIN
     */
    public void setLakshyaWealthUIN(String LakshyaWealthUIN) {
        this.mLakshyaWealthUIN = LakshyaWealthUIN;
    }

    /**
     * @return The ModalPremium
     */
    public String getModalPremium() {
        return mModalPremium;
    }

    /**
     * @param ModalPremium The ModalPremium
     */
    public void setModalPremium(String ModalPremium) {
        this.mModalPremium = ModalPremium;
    }

    /**
     * @return The NameOfLifeAssured
     */
    public String getNameOfLifeAssured() {
        return mNameOfLifeAssured;
    }

    /**
     * @param NameOfLifeAssured The NameOfLifeAssured
     */
    public void setNameOfLifeAssured(String NameOfLifeAssured) {
        this.mNameOfLifeAssured = NameOfLifeAssured;
    }

    /**
     * @return The PaymentFrequency
     */
    public String getPaymentFrequency() {
        return mPaymentFrequency;
    }

    /**
     * @param PaymentFrequency The PaymentFrequency
     */
    public void setPaymentFrequency(String PaymentFrequency) {
        this.mPaymentFrequency = PaymentFrequency;
    }

    /**
     * @return The PolicyTerm
     */
    public String getPolicyTerm() {
        return mPolicyTerm;
    }

    /**
     * @param PolicyTerm The PolicyTerm
     */
    public void setPolicyTerm(String PolicyTerm) {
        this.mPolicyTerm = PolicyTerm;
    }

    /**
     * @return The PremiumPaymentTerm
     */
    public String getPremiumPaymentTerm() {
        return mPremiumPaymentTerm;
    }

    /**
     * @param PremiumPaymentTerm The PremiumPaymentTerm
     */
    public void setPremiumPaymentTerm(String PremiumPaymentTerm) {
        this.mPremiumPaymentTerm = PremiumPaymentTerm;
    }

    /**
     * @return The ProductName
     */
    public String getProductName() {
        return mProductName;
    }

    /**
     * @param ProductName The ProductName
     */
    public void setProductName(String ProductName) {
        this.mProductName = ProductName;
    }

    /**
     * @return The ProspectAge
     */
    public String getProspectAge() {
        return mProspectAge;
    }

    /**
     * @param ProspectAge The ProspectAge
     */
    public void setProspectAge(String ProspectAge) {
        this.mProspectAge = ProspectAge;
    }

    /**
     * @return The SalesChannel
     */
    public String getSalesChannel() {
        return mSalesChannel;
    }

    /**
     * @param SalesChannel The SalesChannel
     */
    public void setSalesChannel(String SalesChannel) {
        this.mSalesChannel = SalesChannel;
    }

    /**
     * @return The TagLine
     */
    public String getTagLine() {
        return mTagLine;
    }

    /**
     * @param TagLine The TagLine
     */
    public void setTagLine(String TagLine) {
        this.mTagLine = TagLine;
    }

    /**
     * @return The ProspectGender
     */
    public String getProspectGender() {
        return mProspectGender;
    }

    /**
     * @param ProspectGender The ProspectGender
     */
    public void setProspectGender(String ProspectGender) {
        this.mProspectGender = ProspectGender;
    }
}
