package com.elleria.calc.common;

import com.google.gson.annotations.SerializedName;
import com.elleria.calc.personinfo.model.PersonInfoDO;

import java.io.Serializable;

/**
 * Request fields shared by calculator calls. Gson maps each field to the JSON key in its
 * SerializedName, so renaming a Java field leaves the payload unchanged, but changing a key does
 * not.
 */
public class BaseInput implements Serializable {

    @SerializedName("staff")
    private String mStaff;

    @SerializedName("salesChannel")
    private String mSalesChannel;

    @SerializedName("UIN")
    private String mUIN;

    /**
     * This is a primitive, so it is always sent, as 0 when never set.
     */
    @SerializedName("age")
    private int age;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("ProductCode")
    private String mProductCode;

    @SerializedName("proposalNumber")
    private String mProposalNumber;

    @SerializedName("isKeralaCess")
    private String mIsKeralaCess;

    @SerializedName("policyNumber")
    private String mPolicyNumber;

    @SerializedName("productName")
    private String mProductName;

    /**
     * Starts empty rather than null. Gson leaves null fields out by default, so DOB and Name
     * always appear in the JSON of an instance made with the no-argument constructor.
     */
    @SerializedName("DOB")
    private String mDOB = "";

    @SerializedName("NameOfTheLifeAssured")
    private String mNameOfTheLifeAssured;

    @SerializedName("NameOfTheProspect")
    private String mNameOfTheProspect;

    @SerializedName("ProspectGender")
    private String mProspectGender;

    @SerializedName("ProspectDOB")
    private String mProspectDOB;

    @SerializedName("Name")
    private String mName = "";

    @SerializedName("LifeAssuredDOB")
    private String mLifeAssuredDOB;

    @SerializedName("isNRI")
    private String mIsNRI;

    public BaseInput() {

    }

    /**
     * The life-assured name and DOB are each written under two keys: Name and
     * NameOfTheLifeAssured, DOB and LifeAssuredDOB. The empty defaults are overwritten with
     * whatever the getters return, which may be null. Sales channel, UIN, age, product code,
     * proposal number, policy number and product name are left for the caller to set.
     */
    public BaseInput(PersonInfoDO personInfoDO) {
        mName = personInfoDO.getLaName();
        mNameOfTheLifeAssured = personInfoDO.getLaName();
        mDOB = personInfoDO.getLaDOB();
        mLifeAssuredDOB = personInfoDO.getLaDOB();
        mGender = personInfoDO.getLaGender();
        mNameOfTheProspect = personInfoDO.getProName();
        mProspectDOB = personInfoDO.getProDOB();
        mProspectGender = personInfoDO.getProGender();
        // The staff key takes the group flag from the person info.
        mStaff = personInfoDO.getIciciGroup();
        mIsKeralaCess = personInfoDO.getIsKerala();
        mIsNRI = personInfoDO.getIsNRI();
    }

    /**
     * @return the mNameOfTheLifeAssured
     */
    public String getNameOfTheLifeAssured() {
        return mNameOfTheLifeAssured;
    }

    /**
     * @param mNameOfTheLifeAssured the mNameOfTheLifeAssured to set
     */
    public void setNameOfTheLifeAssured(String mNameOfTheLifeAssured) {
        this.mNameOfTheLifeAssured = mNameOfTheLifeAssured;
    }

    /**
     * @return the mNameOfTheProspect
     */
    public String getNameOfTheProspect() {
        return mNameOfTheProspect;
    }

    /**
     * @param mNameOfTheProspect the mNameOfTheProspect to set
     */
    public void setNameOfTheProspect(String mNameOfTheProspect) {
        this.mNameOfTheProspect = mNameOfTheProspect;
    }

    /**
     * @return the mProspectGender
     */
    public String getProspectGender() {
        return mProspectGender;
    }

    /**
     * @param mProspectGender the mProspectGender to set
     */
    public void setProspectGender(String mProspectGender) {
        this.mProspectGender = mProspectGender;
    }

    /**
     * @return the mProspectDOB
     */
    public String getProspectDOB() {
        return mProspectDOB;
    }

    /**
     * @param mProspectDOB the mProspectDOB to set
     */
    public void setProspectDOB(String mProspectDOB) {
        this.mProspectDOB = mProspectDOB;
    }

    /**
     * @return the mLifeAssuredDOB
     */
    public String getLifeAssuredDOB() {
        return mLifeAssuredDOB;
    }

    /**
     * @param mLifeAssuredDOB the mLifeAssuredDOB to set
     */
    public void setLifeAssuredDOB(String mLifeAssuredDOB) {
        this.mLifeAssuredDOB = mLifeAssuredDOB;
    }

    /**
     * @return the mGender
     */
    public String getGender() {
        return mGender;
    }

    /**
     * @param mGender the mGender to set
     */
    public void setGender(String mGender) {
        this.mGender = mGender;
    }

    /**
     * @return the mDOB
     */
    public String getDOB() {
        return mDOB;
    }

    /**
     * @param mDOB the mDOB to set
     */
    public void setDOB(String mDOB) {
        this.mDOB = mDOB;
    }

    /**
     * @return the mIsKeralaCess
     */
    public String getIsKeralaCess() {
        return mIsKeralaCess;
    }

    /**
     * @param mIsKeralaCess the mIsKeralaCess to set
     */
    public void setIsKeralaCess(String mIsKeralaCess) {
        this.mIsKeralaCess = mIsKeralaCess;
    }

    /**
     * @return the mName
     */
    public String getName() {
        return mName;
    }

    /**
     * @param mName the mName to set
     */
    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * @return the mStaff
     */
    public String getStaff() {
        return mStaff;
    }

    /**
     * @param mStaff the mStaff to set
     */
    public void setStaff(String mStaff) {
        this.mStaff = mStaff;
    }

    /**
     * @return the mSalesChannel
     */
    public String getSalesChannel() {
        return mSalesChannel;
    }

    /**
     * @param mSalesChannel the mSalesChannel to set
     */
    public void setSalesChannel(String mSalesChannel) {
        this.mSalesChannel = mSalesChannel;
    }

    /**
     * @return the mUIN
     */
    public String getUIN() {
        return mUIN;
    }

    /**
     * @param mUIN the mUIN to set
     */
    public void setUIN(String mUIN) {
        this.mUIN = mUIN;
    }

    /**
     * @return the age
     */
    public int getAge() {
        return age;
    }

    /**
     * @param age the age to set
     */
    public void setAge(int age) {
        this.age = age;
    }

    /**
     * @return the mProductCode
     */
    public String getProductCode() {
        return mProductCode;
    }

    /**
     * @param mProductCode the mProductCode to set
     */
    public void setProductCode(String mProductCode) {
        this.mProductCode = mProductCode;
    }

    /**
     * @return the mProposalNumber
     */
    public String getProposalNumber() {
        return mProposalNumber;
    }

    /**
     * @param mProposalNumber the mProposalNumber to set
     */
    public void setProposalNumber(String mProposalNumber) {
        this.mProposalNumber = mProposalNumber;
    }


    /**
     * @return the mPolicyNumber
     */
    public String getPolicyNumber() {
        return mPolicyNumber;
    }

    /**
     * @param mPolicyNumber the mPolicyNumber to set
     */
    public void setPolicyNumber(String mPolicyNumber) {
        this.mPolicyNumber = mPolicyNumber;
    }

    /**
     * @return the mProductName
     */
    public String getProductName() {
        return mProductName;
    }

    /**
     * @param mProductName the mProductName to set
     */
    public void setProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    /**
     * Gson reads the field, not the accessors, so the key stays isNRI whatever these methods are
     * called.
     */
    public String getisNRI() {
        return mIsNRI;
    }

    public void setisNRI(String mIsNRI) {
        this.mIsNRI = mIsNRI;
    }

}
