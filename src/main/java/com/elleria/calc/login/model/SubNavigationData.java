/*
 * Child entry of a menu header, holding a name, link, icon id and numeric id, all filled through
 * setters after the empty constructor.
 */
package com.elleria.calc.login.model;

public class SubNavigationData {

    /**
     * Stays -1 until setSubHeaderMenuIcon is called, while the id starts at 0 and the name and
     * link start null.
     */
    private int subHeaderMenuIcon = -1;
    private String subHeaderName;
    private String link;
    private int subNavigationDataId;

    public SubNavigationData() {
    }

    public int getSubNavigationDataId() {
        return subNavigationDataId;
    }

    public void setSubNavigationDataId(int subNavigationDataId) {
        this.subNavigationDataId = subNavigationDataId;
    }

    public String getSubHeaderName() {
        return subHeaderName;
    }

    public void setSubHeaderName(String subHeaderName) {
        this.subHeaderName = subHeaderName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getSubHeaderMenuIcon() {
        return subHeaderMenuIcon;
    }

    public void setSubHeaderMenuIcon(int subHeaderMenuIcon) {
        this.subHeaderMenuIcon = subHeaderMenuIcon;
    }
}
