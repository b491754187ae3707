/*
 * Holds the nine string values of one sign-in request. The builder sets them one by one, and the
 * sending tasks read them back through the getters as the operation's arguments. Nothing is
 * checked or transformed here: each field keeps exactly the text it was last given, and stays null
 * until a setter is called.
 */
package com.elleria.calc.login.model;

/**
 * The sign-in request LoginUtil.callAuthenticationService builds, each value already encrypted, and
 * AuthenticationTask / AuthenticationTaskAuUser send as the SOAP operation's arguments.
 */
public class LoginRequest {

    private String authentication;
    private String userId;
    private String password;
    private String userRole;
    /**
     * Kept as a String rather than a date type, so no parsing or format check happens on this
     * value.
     */
    private String dob;
    private String channel;
    private String androidID;
    private String pinOperation;
    private String pin;

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAndroidID() {
        return androidID;
    }

    public void setAndroidID(String androidID) {
        this.androidID = androidID;
    }

    public void setPinOperation(String pinOperation) {
        this.pinOperation = pinOperation;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
