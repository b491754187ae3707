/*
 * Holds the app's base URLs as static strings and builds endpoint URLs from them. getInstance
 * loads the base URLs from string resources once, through the first Context it is given. The
 * nested URL and WebService classes build their values in static initializers, which run once, on
 * first use of each class. getInstance must therefore run before either nested class is first
 * touched, or the endpoint URLs are built from empty strings.
 */
package com.elleria.calc.api;

import android.content.Context;

import com.elleria.calc.R;

public class API {

    private static String UAT_URL = "", PRE_PROD_URL = "", LIVE_PROD_URL = "", PROD_URL = "";
    public static String HOME_URL = "";
    private static String PRE_PROD_AU_BANK_USER = "https://service.bank.example";
    private static String PRE_PROD_URL_APIGEE = "https://api-dex.insurer.example";
    private static String PROD_AU_BANK_USER = "https://apiservice.bank.example";
    private static String AU_PROD_LOGIN = "";
    private static String PROD_URL_APIGEE = "https://api.insurer.example";
   
    private static Context context;
    private static API api;

    private API(Context context) {
        this.context = context;

                loadUrls();
    }

    /**
     * Creates the instance on the first call only; later calls return it and ignore their Context
     * argument.
     */
    public static API getInstance(Context c) {
        if (api == null) {
            api = new API(c);
        }
        return api;
    }

    public static class URL {
        public static String
                SOLBOL_URL = "";
                public static String HOME_PAGE = "";
                public static String FORGET_PASS = "";
                public static String AU_BANK_USER = "";
               public static String AU_USER_END_URL ="/AuthenticateUser";

        // Built from the base URLs loaded from resources
        static {
            // With a PROD_URL resource of B, SOLBOL_URL becomes B/buy and FORGET_PASS becomes B/.
            SOLBOL_URL = PROD_URL + "/buy";
                HOME_PAGE = HOME_URL;
                FORGET_PASS = PROD_URL + "/";
                AU_BANK_USER = AU_PROD_LOGIN + "/csr" + AU_USER_END_URL;
        }
    }

    public static class WebService {
        public static final String
         APP_LOGIN_AUTHENTICATION_SERVICE_URL, APP_LOGIN_AU_BANK_USER_URL;
        public static String
            WEB_SERVICE_BASE_URL="";
        static {

            // Reading URL here starts URL's initializer if it has not run yet, so with SOLBOL_URL
            // B/buy this becomes B/buy/AuthenticateUser.
            APP_LOGIN_AUTHENTICATION_SERVICE_URL = URL.SOLBOL_URL + URL.AU_USER_END_URL;
            APP_LOGIN_AU_BANK_USER_URL = URL.AU_BANK_USER;


            // Unlike the other values, this comes from a fixed string, not from resources.
            WEB_SERVICE_BASE_URL = PROD_URL_APIGEE;
        }
    }

    private static void loadUrls() {
        UAT_URL = context.getString(R.string.UAT_URL);
        PRE_PROD_URL = context.getString(R.string.PRE_PROD_URL);
        LIVE_PROD_URL = context.getString(R.string.LIVE_PROD_URL);
        PROD_URL = context.getString(R.string.PROD_URL);
        HOME_URL = context.getString(R.string.HOME_URL);
        AU_PROD_LOGIN = context.getString(R.string.AU_LOGIN_PROD_URL);

    }
}
