/*
 * Serializable holder for one child row under a payout option. It holds a title and two int
 * amounts, all set by the constructor and replaceable through setters.
 */
package com.elleria.calc.ips.model;

import java.io.Serializable;

public class IPSChildDO implements Serializable {

    private String payOptionChildTitle;
    /**
     * Both amounts are int, so values above Integer.MAX_VALUE cannot be held.
     */
    private int riderAmt;
    private int riderSumAssAmt;

    public IPSChildDO(String payOptionChildTitle, int riderAmt, int riderSumAssAmt) {
        this.payOptionChildTitle = payOptionChildTitle;
        this.riderAmt = riderAmt;
        this.riderSumAssAmt = riderSumAssAmt;
    }

    public String getPayOptionChildTitle() {
        return payOptionChildTitle;
    }

    public void setPayOptionChildTitle(String payOptionChildTitle) {
        this.payOptionChildTitle = payOptionChildTitle;
    }

    public int getRiderAmt() { return riderAmt; }

    public void setRiderAmt(int riderAmt) { this.riderAmt = riderAmt; }

    public int getRiderSumAssAmt() { return riderSumAssAmt; }

    public void setRiderSumAssAmt(int riderSumAssAmt) { this.riderSumAssAmt = riderSumAssAmt;  }
}
