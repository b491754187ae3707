/*
 * Serializable login record whose public fields are assigned directly; LoginUtil.createLoginObject
 * fills a subset from a parsed login response, and the others stay null until assigned.
 */
package com.elleria.calc.login.model;

import java.io.Serializable;

public class LoginMapping implements Serializable {

    public String userid;
    public String psswrd;
    public String role_type;
    public String role;
    public String status;
    /**
     * createLoginObject stores the current epoch milliseconds here as a decimal string.
     */
    public String lst_sccsfl_lgn_tm;
    public String token;
    public String isuserlocked;
    public String isvliduser;
    public String pin;
    public String dob;
    public String agnt_id;
    public String agnt_cd;
    public String login_roleType;
    public String is_agnt;
    public String agnt_bre_code;
    public String fsc_name;
    public String fsc_channel;
    public String fsc_email_id;
    public String fsc_mobilenum;
    public String devic_id;

}
