/*
 * Static helpers for screen-size checks, network state, orientation requests, alert dialogs and
 * simple date handling. The size checks read the configuration's screen-size class and, for xlarge
 * screens, the display density. The two dialog builders share one theme and are not cancelable.
 * The date helpers format a day/month/year into a short string and parse an MM/dd/yyyy string into
 * epoch milliseconds.
 */
package com.elleria.calc.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils  {

    private static final String TAG = "Utils";

    public static boolean isTabletDevice(Context context) {
        boolean isTabletDevice = false;
        try {
            // Only the LARGE size class passes; an XLARGE screen returns false here and is handled
            // by isXLargeDevice.
            isTabletDevice = (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;

            if (isTabletDevice) {
                // Verify screen dimensions
                DisplayMetrics metrics = new DisplayMetrics();

                ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The density branch can only assign true again, so the result depends on the size
                // class alone; if the Activity cast fails, the ClassCastException is logged and
                // the true already set is returned.
                if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT || metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT * 1.5
                        || metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                        || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                    isTabletDevice = true;
                }
            }

        } catch (Exception ex) {
            Log.e(TAG, "isTabletDevice:- " + ex.getMessage());
        }
        return isTabletDevice;

    }

    public static boolean isXLargeDevice(Context context) {
        boolean isTabletDevice = false;
        try {
            // Only the XLARGE size class can pass.
            isTabletDevice = (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
            if (isTabletDevice) {
                // Verify screen dimensions
                DisplayMetrics metrics = new DisplayMetrics();

                ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // For xlarge screens the density must also match 160, 240 (160 × 1.5), the TV
                // density or the XHIGH density; for example, an xlarge screen at 480 dpi returns
                // false. If the cast to AppCompatActivity fails, the exception is logged and the
                // true set above is returned.
                if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT || metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT * 1.5
                        || metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                        || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                    isTabletDevice = true;
                } else {
                    isTabletDevice = false;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "isXLargeDevice:- " + ex.getMessage());
        }
        return isTabletDevice;
    }

    public static void lockScreenOrientation(Activity activity) {

    }

    public static void unlockScreenOrientation(Activity activity) {
        // Requests portrait or reverse portrait, whichever the sensor suggests.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and a link that is
        // still connecting also counts as online.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public static void createAlertDialog(String title, String message, String positiveText, String negativeText,
                                         String neutralText, DialogInterface.OnClickListener onPositiveClickListener,
                                         DialogInterface.OnClickListener onNegativeClickListener, DialogInterface.OnClickListener onNeutralClickListener,
                                         Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveClickListener);
        builder.setNegativeButton(negativeText, onNegativeClickListener);
        builder.setNeutralButton(neutralText, onNeutralClickListener);
        // Back presses and touches outside do not close the dialog, so the user must choose one of
        // the buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Single-button variant with the same theme and the same non-cancelable rule.
     */
    public static void createAlertDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener onPositiveClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveClickListener);
        builder.setCancelable(false);
        builder.create().show();
    }

    public static String getDateInRequiredFormat(int year, int month, int dayOfMonth, String format) {
        // The format argument is used as the separator between the parts: day 5, month 0 and "-"
        // give "05-Jan-" followed by the year. Month is zero-based, and a value outside 0–11
        // leaves the month part empty.
        return formatDateFor2places(dayOfMonth) + format + getMonthString(month) + format + year;
    }

    public static String formatDateFor2places(int value) {
        // Only numbers below 10 get a leading zero, so 7 becomes "07" and 12 stays "12"; a
        // negative value such as -3 also gets the prefix and becomes "0-3".
        if (value < 10)
            return "0" + value;
        else
            return value + "";
    }

    private static String getMonthString(int month) {
        String str = "";
        switch (month) {
            case 0:
                str = "Jan";
                break;
            case 1:
                str = "Feb";
                break;
            case 2:
                str = "Mar";
                break;
            case 3:
                str = "Apr";
                break;
            case 4:
                str = "May";
                break;
            case 5:
                str = "Jun";
                break;
            case 6:
                str = "Jul";
                break;
            case 7:
                str = "Aug";
                break;
            case 8:
                str = "Sep";
                break;
            case 9:
                str = "Oct";
                break;
            case 10:
                str = "Nov";
                break;
            case 11:
                str = "Dec";
                break;
        }
        return str;
    }

    /**
     * Returns 0 when parsing fails, which cannot be told apart from the epoch itself.
     */
    public static long getLongValueFromDate(String date) {
        long millis = 0;
        Date dateData = new Date();
        // The pattern uses the default locale and time zone, and SimpleDateFormat is lenient by
        // default, so a month such as 13 rolls over into the next year instead of failing.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        try {
            dateData = formatter.parse(date);
            millis = dateData.getTime();
        } catch (ParseException e) {
            IpruLogger.Log(TAG, "getLongValueFromDate:- " + e.getMessage());
        }
        return millis;
    }

}
