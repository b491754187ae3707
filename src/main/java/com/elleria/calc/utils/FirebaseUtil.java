/*
 * Sends analytics events through the Firebase Analytics instance that IpruApplication keeps in a
 * static field, and maps amounts to banded labels. Each tracking method builds a Bundle of
 * parameters and logs one event; three of the four first pass the bundle to addCustomerUserInfo,
 * which copies the user type, id, email and mobile number from Global into both the bundle and
 * Firebase user properties, while the login-failure method sends only type and id. Every tracking
 * call needs IpruApplication.onCreate to have run, since the analytics field is assigned only
 * there, and Global should be filled first, or its empty values go out as "NA".
 */
package com.elleria.calc.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.elleria.calc.personinfo.model.PersonInputDO;

public class FirebaseUtil {

    public static final String NONE = "None";

    public static final String GENERATE_PDF = "Generate PDF";
    public static final String CALCULATE = "Calculate";
    public static final String LEADS = "Leads";
    public static final String SHARE_SNAPSHOT = "Share Snapshot"; //Share Snapshot

    /**
     * These strings, not the Java constant names, are the event, parameter and user property names
     * that reach analytics.
     */
    private static final String ACTION = "action_performed";
    private static final String BUTTON_CLICK = "button_clicked";

    private static final String PRODUCT_NAME = "product_name";
    private static final String LA_GENDER = "la_gender";
    private static final String LA_AGE = "la_age";
    private static final String ICICI_GROUP = "icici_group_employee"; // select YES or NO for ICICI Group
    private static final String LA_SAME_PROPOSER = "la_same_as_proposer"; //select YES or NO
    private static final String PROPOSER_GENDER = "proposer_gender";
    private static final String PROPOSER_AGE = "proposer_age";
    private static final String POLICY_TYPE = "policy_type";
    private static final String POLICY_TERM = "policy_term";
    private static final String PREMIUM_PAY_TERM = "premium_payment_term";
    private static final String PAY_FREQUENCY = "payment_frequency";
    private static final String MODEL_PRE = "modal_premium"; // range
    private static final String SUM_ASSURED = "sum_assured"; // range
    private static final String RIDER_SELECTED = "rider_selected";//ADB CIC
    private static final String PRODUCT_DETAILS = "product_details";

    // Types of user
    private static final String USER_TYPE = "user_type";     // Advisor / Direct
    private static final String USER_ID = "user_id";       // Advisor Code / Customer id

    public static final String RIDER_ADB_CIC = "ADB | CIC";
    public static final String RIDER_ADB = "ADB";
    public static final String RIDER_CIC = "CIC";
    public static final String PRODUCT_SELECTED = "Product Selected"; //calc product selected

    //Email Id and Mobile No
    private static final String USER_EMAIL = "user_email";
    private static final String USER_MOBILE = "user_mobile";

    //User Login Tracking
    private static final String LOGIN_SUCCESS = "login_success";
    private static final String LOGIN_FAIL = "login_failed";
    private static final String LOGIN = "login";

    private static final String TAG = "FirebaseUtil";
    private static final String DASHBOARD = "dashboard";
    public static final String LOGOUT = "Logout";
    public static final String LOGIN_VIA_PASSWORD = "Login via Password";

    private static final String eDOC_CLICK = "edoc_clicks";
    public static final String DIRECT_LOGIN = "Direct Login";

    /**
     * log event by removing space from the event name using underscore
     * for ex :> use first time(user who opened app for first time) --> use_first_time
     */
    private static String getEventName(String event) {

        // Replaces every space with an underscore, then lower-cases; for example "Share Snapshot"
        // becomes "share_snapshot", and null or empty input gives an empty string rather than
        // throwing.
        return !TextUtils.isEmpty(event) ? event.replace(" ", "_").toLowerCase() : "";
    }

    /**
     * Logs a login_success event with the login type under the "login" parameter, plus the full
     * user info added by addCustomerUserInfo.
     */
    public static void trackLoginSuccess(String loginType) {

        Bundle params = new Bundle();
        params.putString(LOGIN, loginType);

        addCustomerUserInfo(params);

        IpruApplication.firebaseAnalytics.logEvent(LOGIN_SUCCESS, params);

    }

    public static void trackloginFailed(String loginType) {

        // Applies the same null-or-empty to "NA" rule as addCustomerUserInfo, but for type and id
        // only; email and mobile are neither sent nor set as properties on a failed login.
        String userType = Global.userType != null && !Global.userType.isEmpty() ? Global.userType : "NA";
        String userId = Global.clientId != null && !Global.clientId.isEmpty() ? Global.clientId : "NA";

        IpruApplication.firebaseAnalytics.setUserProperty(USER_TYPE, userType);
        IpruApplication.firebaseAnalytics.setUserProperty(USER_ID, userId);

        Bundle params = new Bundle();
        // With no client id, the analytics user id is set to the literal "NA", so every
        // unidentified user shares that id.
        IpruApplication.firebaseAnalytics.setUserId(userId);

        params.putString(USER_TYPE, userType);
        params.putString(USER_ID, userId);

        params.putString(LOGIN, loginType);

        IpruApplication.firebaseAnalytics.logEvent(LOGIN_FAIL, params);
    }

    /**
     * Logs a dashboard event carrying the action and product name; a null or empty product name is
     * replaced by "NA" before it is used as both parameter and user property.
     */
    public static void trackDashboard(String action, String productName) {

        Bundle params = new Bundle();
        params.putString(ACTION, action);
        if (productName == null || productName.isEmpty()) {
            productName = "NA";
        }
        params.putString(PRODUCT_NAME, productName);

        // Set as a user property as well, so the product name stays attached to the user after
        // this event until it is overwritten.
        IpruApplication.firebaseAnalytics.setUserProperty(PRODUCT_NAME, productName);

        addCustomerUserInfo(params);

        IpruApplication.firebaseAnalytics.logEvent(DASHBOARD, params);

    }

    /**
     * Logs a product_details event from the calculator inputs; personInputDO must not be null, and
     * unlike the user info, its field values are passed through without any "NA" substitution.
     */
    public static void trackProduct(String clickedButton, PersonInputDO personInputDO) {

        Bundle params = new Bundle();
        params.putString(BUTTON_CLICK, clickedButton);

        params.putString(PRODUCT_NAME, personInputDO.getProductName());
        params.putString(LA_GENDER, personInputDO.getLaGender());
        // Ages go through String.valueOf because every parameter in this bundle is put as a
        // string.
        params.putString(LA_AGE, String.valueOf(personInputDO.getLaAge()));
        params.putString(ICICI_GROUP, personInputDO.getIciciGroup());
        params.putString(LA_SAME_PROPOSER, personInputDO.getIsLaSamePro());
        params.putString(PROPOSER_GENDER, personInputDO.getProGender());
        params.putString(PROPOSER_AGE, String.valueOf(personInputDO.getProAge()));
        params.putString(POLICY_TYPE, personInputDO.getPolicyType());
        params.putString(POLICY_TERM, personInputDO.getPolicyTerm());
        params.putString(PREMIUM_PAY_TERM, personInputDO.getPpt());
        params.putString(PAY_FREQUENCY, personInputDO.getPreFrequency());
        params.putString(MODEL_PRE, personInputDO.getModelPre());
        params.putString(SUM_ASSURED, personInputDO.getSumAssu());
        params.putString(RIDER_SELECTED, personInputDO.getRiderSelected());

        // Product name and the clicked button also become user properties, replacing any values
        // set by earlier calls such as trackDashboard.
        IpruApplication.firebaseAnalytics.setUserProperty(PRODUCT_NAME, personInputDO.getProductName());
        IpruApplication.firebaseAnalytics.setUserProperty(BUTTON_CLICK, clickedButton);

        addCustomerUserInfo(params);

        IpruApplication.firebaseAnalytics.logEvent(PRODUCT_DETAILS, params);
    }

    /**
     * Normalizes the four Global user fields, each null or empty value becoming "NA", then writes
     * them both to Firebase user properties and into the given bundle, which the caller logs
     * afterwards; it does not log an event itself.
     */
    private static void addCustomerUserInfo(Bundle params) {

        String userType = Global.userType != null && !Global.userType.isEmpty() ? Global.userType : "NA";
        String userId = Global.clientId != null && !Global.clientId.isEmpty() ? Global.clientId : "NA";

        // The email is lower-cased so differently cased entries of the same address are reported
        // alike; the mobile number is sent as stored.
        String emailedId = Global.emailId != null && !Global.emailId.isEmpty() ? Global.emailId.toLowerCase() : "NA";

        String mobileId = Global.mobileNo != null && !Global.mobileNo.isEmpty() ? Global.mobileNo : "NA";


        IpruApplication.firebaseAnalytics.setUserProperty(USER_TYPE, userType);
        IpruApplication.firebaseAnalytics.setUserProperty(USER_ID, userId);

        IpruApplication.firebaseAnalytics.setUserProperty(USER_EMAIL, emailedId);
        IpruApplication.firebaseAnalytics.setUserProperty(USER_MOBILE, mobileId);

        IpruApplication.firebaseAnalytics.setUserId(userId);

        params.putString(USER_TYPE, userType);
        params.putString(USER_ID, userId);
        params.putString(USER_EMAIL, emailedId);
        params.putString(USER_MOBILE, mobileId);

    }

    /**
     * Turns an amount into a band label for analytics, with Indian digit grouping in the labels.
     * Branches are checked in ascending order, so each one covers from the previous bound up to
     * just below its own, the last one up to its own. For example, 1500 gives "1,001 - 2,000" and 99999 gives "75,001 -
     * 1,00,000".
     */
    public static String getModelAmountRange(long modelAmount) {

        // Negative amounts also fall into this first band, since only an upper bound is checked.
        if (modelAmount < 1000) {
            return "< 1,000";
        } else if (modelAmount < 2000) {
            return "1,001 - 2,000";
        } else if (modelAmount < 5000) {
            return "2,001 - 5,000";
        } else if (modelAmount < 10000) {
            return "5,001 - 10,000";
        } else if (modelAmount < 20000) {
            return "10,001 - 20,000";
        } else if (modelAmount < 30000) {
            return "20,001 - 30,000";
        } else if (modelAmount < 40000) {
            return "30,001 - 40,000";
        } else if (modelAmount < 50000) {
            return "40,001 - 50,000";
        } else if (modelAmount < 75000) {
            return "50,001 - 75,000";
        } else if (modelAmount < 100000) {
            return "75,001 - 1,00,000";
        } else if (modelAmount < 200000) {
            return "1,00,001 - 2,00,000";
        } else if (modelAmount < 500000) {
            return "2,00,001 - 5,00,000";
        } else if (modelAmount < 1000000) {
            return "5,00,001 - 10,00,000";
        } else if (modelAmount < 2000000) {
            return "10,00,001 - 20,00,000";
        } else if (modelAmount < 5000000) {
            return "20,00,001 - 50,00,000";
        } else if (modelAmount <= 10000000) {
            return "50,00,001 - 1,00,00,000";
        } else if (modelAmount > 10000000) {
            return "> 1,00,00,000";
        } else {
            return "NA";
        }


    }

    /**
     * Maps a sum assured amount to a band label in the same way as getModelAmountRange, testing
     * upper bounds in ascending order with Indian digit grouping; for example 750000 fails <
     * 500000 but passes < 1000000, giving "5,00,001 - 10,00,000". Bands widen up to 20 crore, then
     * step by 10 crore.
     */
    public static String getSAAmountRange(long saAmount) {

        if (saAmount < 10000) {

            return "< 10,000";
        } else if (saAmount < 50000) {

            return "10,001 - 50,000";
        } else if (saAmount < 100000) {

            return "50,001 - 1,00,000";
        } else if (saAmount < 500000) {

            return "1,00,001 - 5,00,000";
        } else if (saAmount < 1000000) {

            return "5,00,001 - 10,00,000";
        } else if (saAmount < 2000000) {

            return "10,00,001 - 20,00,000";
        } else if (saAmount < 5000000) {

            return "20,00,001 - 50,00,000";
        } else if (saAmount < 10000000) {

            return "50,00,001 - 1,00,00,000";
        } else if (saAmount < 20000000) {

            return "1,00,00,001 - 2,00,00,000";
        } else if (saAmount < 50000000) {

            return "2,00,00,001 - 5,00,00,000";
        } else if (saAmount < 100000000) {

            return "5,00,00,001 - 10,00,00,000";
        } else if (saAmount < 200000000) {

            return "10,00,00,001 - 20,00,00,000";
        } else if (saAmount < 300000000) {

            return "20,00,00,001 - 30,00,00,000";
        } else if (saAmount < 400000000) {

            return "30,00,00,001 - 40,00,00,000";
        } else if (saAmount < 500000000) {

            return "40,00,00,001 - 50,00,00,000";
        } else if (saAmount < 600000000) {

            return "50,00,00,001 - 60,00,00,000";
        } else if (saAmount < 700000000) {

            return "60,00,00,001 - 70,00,00,000";
        } else if (saAmount < 800000000) {

            return "70,00,00,001 - 80,00,00,000";
        } else if (saAmount < 900000000) {

            return "80,00,00,001 - 90,00,00,000";
        } else if (saAmount <= 1000000000) {

            return "90,00,00,001 - 100,00,00,000";
        } else if (saAmount > 1000000000) {

            return "> 100 Crore";
        } else {
            return "NA";
        }
    }

}
