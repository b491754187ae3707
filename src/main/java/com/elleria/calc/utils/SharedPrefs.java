/*
 * Stores and reads the rate-app counter as an int under a single key through the putInt and getInt
 * helpers inherited from BaseSharedPrefs.
 */
package com.elleria.calc.utils;

import android.content.Context;

import com.elleria.calc.common.BaseSharedPrefs;

public class SharedPrefs extends BaseSharedPrefs {

    private static final String RATE_APP_COUNT = "COUNT";

    public static void setAppRateCount(Context context, int count) {
        putInt(context, RATE_APP_COUNT, count);
    }

    public static int getAppRateCount(Context context) {
        return getInt(context, RATE_APP_COUNT);
    }

}
