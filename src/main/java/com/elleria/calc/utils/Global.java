/*
 * Mutable static user details; FirebaseUtil reports empty values as "NA".
 */
package com.elleria.calc.utils;

public class Global {

    public static String userType  = "";
    public static String clientId  = "";
    public static String emailId   = "";
    public static String mobileNo  = "";

}
