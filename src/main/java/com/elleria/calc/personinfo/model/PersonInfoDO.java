/*
 * Holds one person-details form as plain fields: names, birth dates kept as strings, integer ages,
 * genders and flag strings such as tobacco, isKerala and isNRI, for both the la- and pro-prefixed
 * parties. Every field has a getter and setter with no checks, and only the product name getter
 * rewrites what it returns. The class is Serializable, so an instance can be passed whole, and
 * PersonInputDO extends it with the policy fields.
 */
package com.elleria.calc.personinfo.model;

import java.io.Serializable;

public class PersonInfoDO implements Serializable
{
	private String laName;
	private String proName;
	private String laDOB;
	private String proDOB;
	private int laAge;
	private int proAge;
	private String tobacco;
	private String isKerala;
	private String isNRI;
	/**
	 * Starts as an empty string rather than null because getProductName calls isEmpty on it, so
	 * setting it to null later would make that getter throw NullPointerException.
	 */
	private String productName = "";
	private String laGender;
	private String proGender;
	private String iciciGroup;
	private String isLaSamePro;

	public String getIsLaSamePro() {
		return isLaSamePro;
	}

	public void setIsLaSamePro(String isLaSamePro) {
		this.isLaSamePro = isLaSamePro;
	}

	public String getLaName()
	{
		return laName;
	}

	public void setLaName(String laName)
	{
		this.laName = laName;
	}

	public String getProName()
	{
		return proName;
	}

	public void setProName(String proName)
	{
		this.proName = proName;
	}


	public String getLaDOB()
	{
		return laDOB;
	}

	public void setLaDOB(String laDOB)
	{
		this.laDOB = laDOB;
	}

	public String getProDOB()
	{
		return proDOB;
	}

	public void setProDOB(String proDOB)
	{
		this.proDOB = proDOB;
	}

	public String getTobacco()
	{
		return tobacco;
	}

	public void setTobacco(String tobacco)
	{
		this.tobacco = tobacco;
	}

	public String getIsKerala()
	{
		return isKerala;
	}

	public void setIsKerala(String isKerala)
	{
		this.isKerala = isKerala;
	}

	public String getIsNRI()
	{
		return isNRI;
	}

	public void setIsNRI(String isNRI)
	{
		this.isNRI = isNRI;
	}

	/**
	 * Only laAge is set here. proAge keeps Java's int default of 0, so both ages read 0 until they
	 * are set.
	 */
	public PersonInfoDO() {
		laAge = 0;

	}

	/**
	 * Turns the empty default into the placeholder "NA". A new instance returns "NA", and after
	 * setProductName("X") it returns "X".
	 */
	public String getProductName()
	{
		return productName.isEmpty() ? "NA" : productName;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public String getLaGender()
	{
		return laGender;
	}

	public void setLaGender(String laGender)
	{
		this.laGender = laGender;
	}

	public int getLaAge() {
		return laAge;
	}

	public void setLaAge(int laAge) {
		this.laAge = laAge;
	}

	public String getIciciGroup() {
		return iciciGroup;
	}

	public void setIciciGroup(String iciciGroup) {
		this.iciciGroup = iciciGroup;
	}

	public String getProGender() {
		return proGender;
	}

	public void setProGender(String proGender) {
		this.proGender = proGender;
	}

	public int getProAge() {
		return proAge;
	}

	public void setProAge(int proAge) {
		this.proAge = proAge;
	}
}
