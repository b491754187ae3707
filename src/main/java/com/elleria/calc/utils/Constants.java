/*
 * Collects the constant values shared across the application: animation and loading delays,
 * SharedPreferences keys and names, web service operation names and SOAP namespaces, role strings,
 * keys and HTML tag names for the customer service dashboard, positional web service argument
 * names, document upload limits and status codes, image upload result codes, application form age
 * bounds and message timeouts. Only static final fields are declared, and each is a literal or a
 * constant expression, so every value is fixed at compile time.
 */
package com.elleria.calc.utils;

/**
 * This calls is used to maintains the constants which are used across the application
 *
 **/

public class Constants {

	public static final long DEFAULT_ANIMATION_DURATION = 220;

	public static final long MIN_DEFAULT_LOADING_DELAY_TIME = 100;

	/**
	 * Derived from the minimum rather than written out: 100 × 3 gives 300, so changing the minimum
	 * moves this value with it.
	 */
	public static final long DEFAULT_LOADING_DELAY_TIME = MIN_DEFAULT_LOADING_DELAY_TIME
			* 3;

	/**
	 * The string values, not the Java names, are the keys under which data is stored; changing a
	 * string leaves anything saved under the old key unreadable through these constants.
	 */
	public final static String SHARED_PREFERENCE_IS_LOGGED_IN = "isLoggedIn";

	public final static String SHARED_PREFERENCE_USER_TOKEN = "user_token";
	public final static String SHARED_PREFERENCE_USER_NAME = "user_name";
	public final static String SHARED_PREFERENCE_USER_ROLE = "user_role";
    public final static String SHARED_PREFERENCE_USER_ROLE_TYPE = "user_role_type";
	public final static String SHARED_PREFERENCE_BIOMETRIC_NAME_FLAG = "biometricNameFlag";
	public final static String SHARED_PREFERENCE_CAMERA_TIMER = "cameraTimer";
	/**
	 * Unlike its neighbours, this key's stored string is identical to the constant's own name.
	 */
	public final static String SHARED_PREFERENCE_IS_CAMERA_TIMER_ON = "SHARED_PREFERENCE_IS_CAMERA_TIMER_ON";
	/**
	 * These two values are dotted, package-style strings rather than short keys like the ones
	 * above.
	 */
	public static final String GCM_SHARED_PREFERENCE_NAME = "com.ipru.ineo.sharedpreference.gcm";
    public static final String EDOC_IMAGES_SHARED_PREFERENCE_PATH = "com.ipru.ineo.edoc.sp";
	public static final String SHARED_PREFERENCE_HELP_SCREEN_FLAG = "helpScreen";

	// Flag for landing Dashboard page
	public static final int CUSTOMER_SERVICE_PAGE = 1;
	/**
	 * The two landing-page flags are told apart only by their int values, 1 and 0, so they must
	 * stay distinct.
	 */
	public static final int PURCHASE_POLICY_PAGE = 0;

	/**
	 * These name-space is used for Authentication-Web service
	 */
	public static final String SET_PIN_AUTHENTICATION = "setUserPinWs";
	public static final String USER_PIN_AUTHENTICATION = "userPinAuthenticationWs";
	public static final String USER_DELETE_PIN = "deleteUserPinWs";
	public static final String USER_AUTHENTICATION = "userAuthenticationWs";
	public static final String AU_USER_AUTHENTICATION = "auUserAuthenticationWS";
	/**
	 * SOAP namespaces are matched as exact URI strings, so details such as this one's trailing
	 * slash, absent from the next one, matter.
	 */
	public static final String SOAP_AUTHENTICATE_NAMESPACE="http://webservice.authenticate.ipru.com/";
    public static final String UPDATESFTP_NAMESPACE="http://UpdateSFTPWS.icicipru.com";

	/**
	 * Roles used for check the user
	 */
	public static final String ERROR="ERROR";
	public static final String CUSTOMER_ROLE = "CUSTOMER";
	public static final String EMPLOYEE_ROLE = "EMPLOYEE";
	public static final String ADVISOR_ROLE = "ADVISOR";
	public final static String HTTP_KEEPALIVE = "http.keepAlive";

	public static final String CONST_AU_EMPLOYEE = "AU Employee";


	/**
	 * These Constants are used for customer service dashboard
	 */
	public static final String sequenceId = "sequenceId";
	public static final String customerJSONParent = "Parent";
	public static final String customerJSONChildren = "Children";
	public static final String customerJSONParentActionLink = "actionLink";
	public static final String customerJSONParentDisplayText = "displayText";
	public static final String customerJSONKey = "key";
	public static final String div = "div";
	public static final String content = "content";
	public static final String href = "href";
	public static final String ul = "ul";
	public static final String li = "li";
	public static final String onclick = "onclick";
	public static final String myDashboard = "My Dashboard";
	public static final String iRecommend = "iRecommend";
	public static final String Notification = "Notifications";
	public static final String Notification_SCREEN = "Notifications Screen";
	public static final String HEALTH_HNC_DETAILS = "health-hnc-details";
	public static final String a = "a";
	public static final String HNC_CANCER = "Cancer";
	public static final String HNC_HEART = "Heart";
	public static final String HNC_HEART_CANCER = "Heart and Cancer";
	public static final String SFTP_METHODNAME="updateDetails";

	
	public static final String POLICY_FOR_SELF = "policyForSelf";
	public static final String POLICY_FOR_DEPENDENT = "policyForDependent";
	public static final String POLICY_FOR_JOINT = "policyForJoint";

	// WebService params
	public final static String ARG_0 = "arg0";
	public final static String ARG_1 = "arg1";
	public final static String ARG_2 = "arg2";
	public final static String ARG_3 = "arg3";
	public final static String ARG_4 = "arg4";
	public final static String ARG_5 = "arg5";

	// Document content types
	public final static String DOC_EXTENSIONS = ".jpg";

	// Max number of doc uploads allowed
	public final static int MAX_NUMBER_OF_DOC_UPLOADS_ALLOWED = 5;

	// Document status params
	public final static String STATUS_UPLOADED = "U";
	public final static String STATUS_SCANNED = "S";

	// Sign and cam
	public final static String SIGN_IMAGE_ONLY = "SIGN_IMAGE_ONLY";
	public final static String SIGN_AND_CAM_IMAGE = "SIGN_AND_CAM_IMAGE";
	public final static String UPLOAD_IMAGE_SUCCESS_CODE="E00";
    public final static String UPLOAD_IMAGE_OVERSIZE_CODE="F1";
	public final static String UPLOAD_IMAGE_UNDERSIZE_CODE="F2";

	/**
	 * These values are used in APP FORM
	 */
	public static final int APP_FORM_DEFAULT_MIN_PROPOSER_AGE = 18;
	public static final int APP_FORM_DEFAULT_MAX_PROPOSER_AGE = 105;

	// Displays error messages delays. This is delayed so that the user can read
	// it
	public static final long ERROR_TIMEOUT_MILLIS = 1600;

	// Displays success messages delay, shorter than the error delay
	public static final long SUCCESS_DELAY_MILLIS = 1300;

	public static final long MAX_OFFLINE_LOGIN_TIME_DURATION = 889032704;

	/**
	 * 600000 milliseconds is 10 × 60 × 1000, that is ten minutes.
	 */
	public static final long TEN_MINUTES = 600000;

	public static final String SHARED_PREFERENCE_EDOC_HELP_SCREEN_FLAG = "edoc_helpScreen";
	public static final String SHARED_PREFERENCE_APP_TRACKER_HELP_SCREEN_FLAG = "app_tracker_helpScreen";


}
