/*
 * Gathers the string constants the app shares into one class: JavaScript output function names per
 * product, SOAP namespace and parameter keys, role, flavor and build-type names, intent extra
 * keys, product codes, and output file names. Every field but three is a compile-time constant.
 * The mutable static fields token, personInfoDO and FIREBASE_REMOTE_CONFIG act as process-wide
 * state that any code can read or overwrite. APP_PATH is computed once, when the class is first
 * loaded.
 */
package com.elleria.calc.utils;

import android.os.Environment;

import com.elleria.calc.personinfo.model.PersonInfoDO;

public class AppConstants {

    public static final String JSON_INPUT = "jsonInput";
    public static final String JSON_OUTPUT = "jsonOutput";

    /**
     * Each value is a function name; the LTC entry uses the generic name EBIOutput rather than one
     * carrying its product name.
     */
    public static final String IPS_JS_METHOD = "IPSEBIOutput";
    public static final String ASIP_JS_METHOD = "ASIPOutput";
    public static final String SIGNATURE_JS_METHOD = "SignatureOutput";
    public static final String FP_JS_METHOD = "FuturePerfectOutput";
    public static final String SURAKSHA_JS_METHOD = "SavingSurakshaOutPut";
    public static final String GIFT_JS_METHOD = "GIFTOutput";
    public static final String CA_JS_METHOD = "CashAdvantageOutput";
    public static final String GPP_JS_METHOD = "GPAOutput";
    public static final String LTC_JS_METHOD = "EBIOutput";

    public static final String LAKSHYA_WEALTH_JS_METHOD = "LakshyaWealthEBIOutput";
    public static final String LAKSHYA_LIFE_LONG_JS_METHOD = "LakshyaLifeLongEBIOutput";

    public static final String SOAP_AUTHENTICATE_NAMESPACE = "http://webservice.authenticate.ipru.com/";

    public static final String AU_ = "SECOND_ENC_KEY";
    public static final String AU_Second = "SECOND_ENCR_IV";

    public static final String AU_User_Name = "uname";
    public static final String AU_Password = "password";
    public static final String AU_Channel = "channel";
    /**
     * Unlike its neighbours, this key is declared final static and its value contains a space.
     */
    public final static String AU_Device_id = "Device id";


    public static final String ROLE_ADVISOR = "Advisor";
    public static final String ROLE_CUSTOMER = "Customer";
    public static final String ROLE_EMPLOYEE = "Employee";
    /**
     * ROLE_AGENT is all upper case while the other roles are capitalised words, so exact string
     * comparisons must match each spelling as written.
     */
    public static final String ROLE_AGENT = "AGENT";


    /**
     * Positional parameter names arg0 to arg5, one per argument index.
     */
    public static final String ARG_0 = "arg0";
    public static final String ARG_1 = "arg1";
    public static final String ARG_2 = "arg2";
    public static final String ARG_3 = "arg3";
    public static final String ARG_4 = "arg4";
    public static final String ARG_5 = "arg5";

    public static final String KEY_NULL = "KEY_NULL";
    /**
     * NOT_AVAILABLE holds the text "NA", while the field named NA below holds the empty string.
     */
    public static final String NOT_AVAILABLE ="NA";

    public static final String PRODUCT = "product";
    public static final String PRODUCT_NAME = "product_name";
    public static final String NA = "";

    public static final String ULIP_LTC ="ulip_ltc";
    public static final String ULIP_SIGNATURE = "ulip_signature";
    public static final String ULIP = "ulip";
    

    /**
     * Each product code is paired with its lower-case product key, E25 for Lakshya Wealth and E26
     * for Lakshya Lifelong.
     */
    public static final String LAKSHYA_WEALTH_CODE ="E25";
    public static final String LAKSHYA_WEALTH = "lakshya_wealth";

    public static final String LAKSHYA_LIFELONG="lakshya_lifelong";
    public static final String LAKSHYA_LIFELONG_CODE="E26";

    public static final String FLAVOR_CUSTOMER = "customer";
    public static final String FLAVOR_EMPLOYEE = "employee";
    public static final String FLAVOR_ADVISOR = "advisor";

    public static final String BUILD_TYPE_RELEASE = "release";
    public static final String BUILD_TYPE_DEBUG = "debug";
    public static final String BUILD_TYPE_UAT = "uat";
    public static final String BUILD_TYPE_PREPROD = "preprod";

    public static final String EXTRA_STAFF="Staff";
    public static final String EXTRA_AGE="Age";
    public static final String EXTRA_GENDER="Gender";
    public static final String EXTRA_ISNRI="isNRI";
    public static final String EXTRA_ISKERELA = "isKerala";
    public static final String EXTRA_TOBACCO = "tobacco";
    public static final String EXTRA_DEP_DOB = "depDOB";
    public static final String EXTRA_DEP_GENDER = "depGender";
    public static final String EXTRA_DEP_NAME = "depName";
    public static final String EXTRA_DOB = "dob";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PERSON_DO = "personDO";
    public static final String EXTRA_ANALY_DO="analyDO";

    /**
     * These are not final and start empty and null, so readers must cope with both until something
     * assigns them.
     */
    public static String token = "";
    public static PersonInfoDO personInfoDO = null;

    /**
     * Not final, so this value can be reassigned at run time.
     */
    public static String FIREBASE_REMOTE_CONFIG = "android_version_control";

    /**
     * The file names begin with a slash so they can be appended to a directory, e.g. APP_PATH +
     * DEST_PDF_NAME gives <external storage>/iPruCalc/iPru_calc_quote.pdf.
     */
    public static final String DEST_CACHE = "/iPruCalc";
    public static final String DEST_IMAGE_NAME = "/iPru_calc_quote.png";
    public static final String DEST_PDF_NAME = "/iPru_calc_quote.pdf";

    /**
     * Evaluated once during class initialisation from the external storage root plus DEST_CACHE;
     * later changes to storage are not reflected.
     */
    public static final String APP_PATH = Environment.getExternalStorageDirectory().toString() + DEST_CACHE;
    public static final String PDF_HEADER_LOGO = "logo_ipru.png";
    public static final String CHANNEL_ID = "IPruLifeCalc";

}
