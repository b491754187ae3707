/*
 * Carries one stored login row's values. The database reader fills them through the setters, and
 * only the username and the role type can be read back through this class's getters.
 */
package com.elleria.calc.login.model;

/**
 * The stored login row, as IpruSQLiteOpenHelper reads it back.
 */
public class LoginDetails {

    /**
     * Every field starts null, so a column that the reader never sets stays null here.
     */
    private String username;
    private String password;
    private String pin;
    private String role;
    private String login_roleType;
    private String lastLoginTime;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getLogin_roleType() {
        return login_roleType;
    }

    public void setLogin_roleType(String login_roleType) {
        this.login_roleType = login_roleType;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
