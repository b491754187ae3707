/*
 * Stores and reads typed values in one private preferences file through static helpers that
 * subclasses call. Each put opens an editor, writes one key and applies it. Each get returns a
 * fixed fallback when the key is absent: an empty string, false, or -1 for the numeric types.
 */
package com.elleria.calc.common;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseSharedPrefs {
    /**
     * Built from two string constants, so every helper below reads and writes the same file.
     */
    private static final String SHARED_PREF_NAME = "com.elleria.calc.release" + "_SHARED_PREFERENCES";

    private static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    protected static void putString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get right after sees the new value.
        getSharedPrefs(context).edit().putString(key, value).apply();
    }

    protected static void putInt(Context context, String key, int value) {
        getSharedPrefs(context).edit().putInt(key, value).apply();
    }

    protected static void putBoolean(Context context, String key, boolean value) {
        getSharedPrefs(context).edit().putBoolean(key, value).apply();
    }

    protected static void putFloat(Context context, String key, float value) {
        getSharedPrefs(context).edit().putFloat(key, value).apply();
    }
    protected static void putLong(Context context, String key, long value) {
        getSharedPrefs(context).edit().putLong(key, value).apply();
    }


    protected static String getString(Context context, String key) {
        return getSharedPrefs(context).getString(key, "");
    }

    protected static boolean getBoolean(Context context, String key) {
        return getSharedPrefs(context).getBoolean(key, false);
    }

    protected static int getInt(Context context, String key) {
        // A stored -1 cannot be told apart from a missing key, since -1 is also the fallback.
        return getSharedPrefs(context).getInt(key, -1);
    }

    protected static long getLong(Context context, String key) {
        return getSharedPrefs(context).getLong(key, -1);
    }

    protected static float getFloat(Context context, String key) {
        return getSharedPrefs(context).getFloat(key, -1);
    }
}
