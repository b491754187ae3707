package com.elleria.calc.ulip.ltc.model;

/**
 * One fund row of the allocation list: its name, its share in percent, and whether the user may edit it.
 */
public class FundNameTitleDO {

    private String fundName;
    private int fundValue;
    private boolean enable;

    public FundNameTitleDO(String fundName, int fundValue, boolean enable) {
        this.fundName = fundName;
        this.fundValue = fundValue;
        this.enable = enable;
    }

    public String getFundName() {
        return fundName;
    }

    public int getFundValue() {
        return fundValue;
    }

    public void setFundValue(int fundValue) {
        this.fundValue = fundValue;
    }

    public boolean isEnable() {
        return enable;
    }
}
