/*
 * Serializable holder for one expandable payout-option group: a title, amounts, tenure, age, a
 * lump-sum percentage, child rows and the output object it belongs to. The constructor sets every
 * field except payoutIncreAmt and shouldBeExpanded, which start at 0 and false. Serializing an
 * instance also serializes the child list and the output object, which fails at runtime if either
 * is not Serializable.
 */
package com.elleria.calc.ips.model;

import java.io.Serializable;
import java.util.ArrayList;

public class IPSParentDO implements Serializable {

    private String payoutOptionTitle;
    /**
     * The list is stored and returned by reference, so changes made by the caller show up here.
     */
    private ArrayList<IPSChildDO> childDataItems;
    private int payoutOptionAmt;
    /**
     * This initializer is always overwritten by the constructor argument.
     */
    private int sumPayoutAmt = 0;
    /**
     * The constructor does not take this value, so it stays 0 until the setter runs.
     */
    private int payoutIncreAmt = 0;
    private int policyTenure,personAge;
    private String titlePayPre;
    private int lumSumpPer;
    /**
     * This is boxed. The setter accepts null, and unboxing null in a condition throws
     * NullPointerException.
     */
    private Boolean shouldBeExpanded = false;
    private IpsOutputDO ipsOutputDO;

    /**
     * Six int and String arguments sit next to each other here, so swapping two of the same type
     * compiles silently.
     */
    public IPSParentDO(String payoutOptionTitle, int payoutOptionAmt, int sumPayoutAmt, int policyTenure, int personAge, String titlePayPre, int lumSumpPer, ArrayList<IPSChildDO> childDataItems, IpsOutputDO ipsOutputDO) {
        this.payoutOptionTitle = payoutOptionTitle;
        this.childDataItems = childDataItems;
        this.payoutOptionAmt = payoutOptionAmt;
        this.sumPayoutAmt = sumPayoutAmt;
        this.policyTenure = policyTenure;
        this.personAge    = personAge;
        this.titlePayPre = titlePayPre;
        this.lumSumpPer = lumSumpPer;
        this.ipsOutputDO = ipsOutputDO;
    }

    public IpsOutputDO getIpsOutputDO() {
        return ipsOutputDO;
    }

    public void setIpsOutputDO(IpsOutputDO ipsOutputDO) {
        this.ipsOutputDO = ipsOutputDO;
    }

    public int getLumSumpPer() {
        return lumSumpPer;
    }

    public void setLumSumpPer(int lumSumpPer) {
        this.lumSumpPer = lumSumpPer;
    }

    public String getTitlePayPre() {
        return titlePayPre;
    }

    public void setTitlePayPre(String titlePayPre) {
        this.titlePayPre = titlePayPre;
    }

    public int getPolicyTenure() {
        return policyTenure;
    }

    public void setPolicyTenure(int policyTenure) {
        this.policyTenure = policyTenure;
    }

    public int getSumPayoutAmt() {
        return sumPayoutAmt;
    }

    public int getPersonAge() {
        return personAge;
    }

    public void setPersonAge(int personAge) {
        this.personAge = personAge;
    }

    public void setSumPayoutAmt(int sumPayoutAmt) {
        this.sumPayoutAmt = sumPayoutAmt;
    }

    public int getPayoutIncreAmt() {
        return payoutIncreAmt;
    }

    public void setPayoutIncreAmt(int payoutIncreAmt) {
        this.payoutIncreAmt = payoutIncreAmt;
    }

    public Boolean getShouldBeExpanded() {
        return shouldBeExpanded;
    }

    public void setShouldBeExpanded(Boolean shouldBeExpanded) {
        this.shouldBeExpanded = shouldBeExpanded;
    }

    public ArrayList<IPSChildDO> getChildDataItems() {
        return childDataItems;
    }

    public void setChildDataItems(ArrayList<IPSChildDO> childDataItems) {
        this.childDataItems = childDataItems;
    }

    public String getPayoutOptionTitle() {
        return payoutOptionTitle;
    }

    public void setPayoutOptionTitle(String payoutOptionTitle) {
        this.payoutOptionTitle = payoutOptionTitle;
    }

    public int getPayoutOptionAmt() {
        return payoutOptionAmt;
    }

    public void setPayoutOptionAmt(int payoutOptionAmt) {
        this.payoutOptionAmt = payoutOptionAmt;
    }
}
