/*
 * Serializable menu header entry with a name, link, icon id, flags, ids and a sequence number,
 * holding its child entries in a list of SubNavigationData. Both constructors create an empty
 * child list and set sequenceId to 0, so getSubNavigationDataArrayList returns a non-null list
 * until a setter replaces it. The two-argument constructor also sets the name and icon; the
 * no-argument one leaves the name and link null and the flags false.
 */
package com.elleria.calc.login.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NavigationData implements Serializable {

    /**
     * Stays -1 with the no-argument constructor; the two-argument constructor overwrites it with
     * the given icon.
     */
    private int headerMenuIcon = -1;

    private String headerName;
    private String link;
    private boolean hasChild;
    private boolean isDefault;
    private ArrayList<SubNavigationData> subNavigationDataArrayList;
    private int sequenceId;
    /**
     * Neither constructor sets this, so it starts at the int default of 0.
     */
    private int navigationDataId;


    public NavigationData(String headerName, int headerMenuIcon) {
        this.subNavigationDataArrayList = new ArrayList<>();
        this.sequenceId = 0;
        this.headerName = headerName;
        this.headerMenuIcon = headerMenuIcon;
    }

    public NavigationData() {
        this.subNavigationDataArrayList = new ArrayList<>();
        this.sequenceId = 0;
    }

    public int getNavigationDataId() {
        return navigationDataId;
    }

    public void setNavigationDataId(int navigationDataId) {
        this.navigationDataId = navigationDataId;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }


    public ArrayList<SubNavigationData> getSubNavigationDataArrayList() {
        return subNavigationDataArrayList;
    }

    /**
     * Stores the passed list itself, so later changes the caller makes to it are seen here too.
     */
    public void setSubNavigationDataArrayList(ArrayList<SubNavigationData> subNavigationDataArrayList) {
        this.subNavigationDataArrayList = subNavigationDataArrayList;
    }

    public int getHeaderMenuIcon() {
        return headerMenuIcon;
    }

    public void setHeaderMenuIcon(int headerMenuIcon) {
        this.headerMenuIcon = headerMenuIcon;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }


}
