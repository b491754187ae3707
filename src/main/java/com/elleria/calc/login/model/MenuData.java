/*
 * Serializable holder for a list of navigation entries and a session URL; the constructor starts
 * both empty, so the getters return non-null values until a setter replaces them.
 */
package com.elleria.calc.login.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuData implements Serializable {

    private ArrayList<NavigationData> loggedInNavigationDataArrayList;

    private String sessionUrl;



    public MenuData() {
        loggedInNavigationDataArrayList = new ArrayList<>();
        sessionUrl = "";

    }

    public ArrayList<NavigationData> getLoggedInNavigationDataArrayList() {
        return loggedInNavigationDataArrayList;
    }

    /**
     * Keeps the passed list itself rather than copying its items.
     */
    public void setLoggedInNavigationDataArrayList(ArrayList<NavigationData> loggedInNavigationDataArrayList) {
        this.loggedInNavigationDataArrayList = loggedInNavigationDataArrayList;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }

    public void setSessionUrl(String sessionUrl) {
        this.sessionUrl = sessionUrl;
    }



}
