package com.elleria.calc.utils;

import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

@SuppressWarnings("ALL")
public class AppUtils {


    private static final String TAG = "AppUtils";

    private static final String DATE_MMddyyyy = "MM/dd/yyyy";

    private static final String DATE_ddMMyyyy = "dd/MM/yyyy";

    private static final String DATE_DDMMMMyyyy = "dd MMMM yyyy";

    private static final String DATE_MMMMyyyy = "MMMM yyyy";

    private static final String FORMATE_DATE_TIME = "yyyy-MM-dd_hh:mm:ss";

    public static String YEAR = "YEAR";

    public static String DATE = "DATE";

    public static String MONTH = "MONTH";

    /**
     * this method will parse string without coma/RS/any other character to Long
     * @param str
     * @return
     */
    public static long removeConvertLong(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        // Only text holding "Rs. " and no "NaN" is parsed, and the amount must be the second
        // space-separated token. "Rs. 1,25,000" gives 125000 and "Rs. 1,234.5" rounds to 1235.
        // Anything else, including an empty token from a double space, gives 0. A token that is
        // not a number throws NumberFormatException.
        if (str.contains("Rs. ") && !str.contains("NaN")) {
            String[] splitStr = str.split(" ");

            if (splitStr.length > 1) {
                return Math.round(Double.parseDouble(removeComma(splitStr[1])));
            }

        }

        return 0;
    }

    /**
     * Method to format Amount as decimal format
     * @param amt
     * @return
     */
    public static String formatAmt(long amt) {
        String amount = "0";
        if(amt != 0){
            // DecimalFormat uses only the last grouping interval in a pattern, so this groups in
            // threes. 1234567 becomes "1,234,567" with the default locale's separator, and zero
            // returns "0" without formatting.
            DecimalFormat decimalFormat = new DecimalFormat("##,##,###");
            amount = decimalFormat.format(amt);
        }

        return amount;

    }

    /**
     * this will replace special character from input string and return result
     *
     * @param str
     * @return
     */
    public static String removeSpecialChar(String str) {

        str = str.replaceAll("[^a-zA-Z0-9]", "");
        return str;

    }

    /**
     * show Date Picker dialog for Date of birth selection
     *
     * @param context
     * @param dateSetListener
     * @param dob
     * @param minAge
     * @param maxAge
     */
    public static void showDatePickerDialogDOB(Context context, DatePickerDialog.OnDateSetListener dateSetListener, String dob,int minAge,int maxAge) {
        DatePickerDialog dialog = null;
        if (!TextUtils.isEmpty(dob)) {
            // dob must be "dd/MM/yyyy". With fewer than three parts the indexing throws, and with
            // non-numeric parts Integer.parseInt throws. The month is reduced by one because
            // DatePickerDialog counts months from zero.
            String[] date = dob.split("/");
            int year = Integer.parseInt(date[2]);
            int month = Integer.parseInt(date[1]) - 1;
            int day = Integer.parseInt(date[0]);
            dialog = new DatePickerDialog(context, dateSetListener, year, month, day);
        } else {
            Calendar cal = Calendar.getInstance();
            dialog = new DatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));// set current date to display calendar when dialog shown
        }


        Calendar cal = Calendar.getInstance();

        // The latest selectable birth date is exactly minAge years before today, so the youngest
        // selectable person is minAge years old today.
        cal.add(Calendar.YEAR, -minAge);// subtract minAge years from current year
        dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());

        cal = Calendar.getInstance();
        // The earliest selectable date is one day after the same day maxAge + 1 years ago. With
        // maxAge 60 that is one day after the date 61 years ago, so anyone who has already turned
        // 61 cannot be picked.
        cal.add(Calendar.YEAR, -(maxAge+1));// subtract maxAge + 1 years from current year
        cal.add(Calendar.DATE, 1);// add one day to birthdate
        dialog.getDatePicker().setMinDate(cal.getTimeInMillis());

        dialog.show();
    }

    /**
     * show Date Picker for Long term date of birth
     * @param context
     * @param dateSetListener
     * @param dob
     * @param minAge
     * @param maxAge
     */
    public static void showDatePickerDialogDOB1(Context context, DatePickerDialog.OnDateSetListener dateSetListener, String dob,int minAge,int maxAge) {
        DatePickerDialog dialog = null;
        if (!TextUtils.isEmpty(dob)) {
            String[] date = dob.split("/");
            int year = Integer.parseInt(date[2]);
            int month = Integer.parseInt(date[1]) - 1;
            int day = Integer.parseInt(date[0]);
            dialog = new DatePickerDialog(context, dateSetListener, year, month, day);
        } else {
            Calendar cal = Calendar.getInstance();
            dialog = new DatePickerDialog(context, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));// set current date to display calendar when dialog shown
        }

        Calendar minCal = Calendar.getInstance();
        // Both bounds here lie in the future. The range runs from today plus minAge years to one
        // day before today plus maxAge years, so minAge 5 and maxAge 10 allow any date in that
        // five-year window except its last day.
        minCal.add(Calendar.YEAR, minAge);

        Calendar maxCal = Calendar.getInstance();
        maxCal.add(Calendar.YEAR, maxAge);
        maxCal.add(Calendar.DATE, -1);// subtract one day to birthdate

        dialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
        dialog.getDatePicker().setMinDate(minCal.getTimeInMillis());

        dialog.show();
    }

    /**
     * Method reads file from the assets
     *
     * @param filePath  : Location of file to read
     * @param appContext
     * @return file data as string or null if there is any exceptions
     */
    public static String readFileAsString(String filePath, Context appContext) {
        StringBuilder fileData = null;
        InputStream jsonStream = null;
        InputStreamReader inputread = null;
        BufferedReader buffreader = null;
        try {
            jsonStream = appContext.getResources().getAssets().open(filePath);
            inputread = new InputStreamReader(jsonStream);
            buffreader = new BufferedReader(inputread);
            fileData = new StringBuilder();
            String line;
            while ((line = buffreader.readLine()) != null) {
                // Every line, including the last, ends with "\n", whatever line endings the asset
                // uses. An empty file returns "".
                fileData.append(line).append("\n");
            }
            buffreader.close();
            jsonStream.close();
        } catch (IOException ex) {
            IpruLogger.e(TAG, ex.getMessage());
            // Any read failure gives null rather than partial text, so callers must check for
            // null.
            return null;
        }
        return fileData.toString();
    }

    /**
     * Method to return date string in MM/dd/yyyy format from dd/MM/yyyy format
     */

    public static String formatDateMMDD(String date) {
        String outputDate = "";
        SimpleDateFormat df_input = new SimpleDateFormat(DATE_ddMMyyyy, Locale.ROOT);
        SimpleDateFormat df_output = new SimpleDateFormat(DATE_MMddyyyy, Locale.ROOT);
        Date date_input = null;

        try {
            // SimpleDateFormat is lenient here, so an impossible day such as 31/02 rolls into the
            // next month instead of failing. Text that cannot be parsed returns "".
            date_input = df_input.parse(date);
            if (date_input != null) {
                outputDate = df_output.format(date_input);

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Method to return date string in dd/MM/yyyy format from MM/dd/yyyy format
     */
    public static String formatDateDDMM(String date) {
        String outputDate = "";
        SimpleDateFormat df_input = new SimpleDateFormat(DATE_MMddyyyy, Locale.ROOT);
        SimpleDateFormat df_output = new SimpleDateFormat(DATE_ddMMyyyy, Locale.ROOT);
        Date date_input = null;

        try {
            date_input = df_input.parse(date);
            if (date_input != null) {
                outputDate = df_output.format(date_input);

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Method to format date in "dd MMMM yyyy" format
     */
    public static String formatDDMMMMyyyy(String date) {
        String formattedDate = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat(DATE_MMddyyyy, Locale.ROOT);
        SimpleDateFormat outputFormat = new SimpleDateFormat(DATE_DDMMMMyyyy, Locale.ROOT);
        try {
            // Input is "MM/dd/yyyy". A parse failure returns "".
            formattedDate = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    /**
     * Format date in "dd/MM/yyyy" format as per input
     *
     * @param year
     * @param month
     * @param dayOfMonth
     */
    public static String formatDate(final int year, final int month, final int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Clearing to epoch first keeps the current time of day out of the result. The month is
        // zero-based, so (1990, 0, 5) formats as "05/01/1990". Out-of-range days roll over because
        // Calendar is lenient.
        calendar.setTimeInMillis(0);
        calendar.set(year, month, dayOfMonth);
        Date chosenDate = calendar.getTime();
        DateFormat df_medium_us = new SimpleDateFormat(DATE_ddMMyyyy, Locale.ROOT);
        return df_medium_us.format(chosenDate);
    }

    /**
     * this method return formatted DOB which is years before current date
     *
     * @param age
     * @return
     */
    public static String getDateFromAge(int age) {

        Calendar cal = Calendar.getInstance();
        // Calendar.add clamps the day, so a 29 February today maps to 28 February in a non-leap
        // target year.
        cal.add(Calendar.YEAR, -(age));// subtract age years from current year

        Date chosenDate = cal.getTime();
        DateFormat df_medium_us = new SimpleDateFormat(DATE_ddMMyyyy, Locale.ROOT);
        return df_medium_us.format(chosenDate);
    }

    /**
     * Method to create alert dialog
     *
     * @param context
     * @param title
     * @param message
     * @return
     */
    public static AlertDialog createInfoDialog(Context context, String title, String message) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.alert_custom_dailog, null);
        dlgAlert.setView(promptView);
        AppCompatButton alrtOkBtn = promptView.findViewById(R.id.aleart_dialogokBtn);
        TextView title_text = promptView.findViewById(R.id.aleart_dialogTv);
        // The message text goes into the dialog's only text view.
        title_text.setText(message);
        AlertDialog alertDialog = dlgAlert.create();
        alertDialog.show();
        alrtOkBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Method to create alert dialog
     *
     * @param context
     * @param title
     * @param message
     * @param onClickListener
     * @return
     */
    public static AlertDialog createInfoDialog(Context context, String title, String message, View.OnClickListener onClickListener) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.alert_custom_dailog, null);
        dlgAlert.setView(promptView);

        AppCompatButton alrtOkBtn = promptView.findViewById(R.id.aleart_dialogokBtn);
        TextView title_text = promptView.findViewById(R.id.aleart_dialogTv);
        title_text.setText(message);
        AlertDialog alertDialog = dlgAlert.create();
        alertDialog.show();
        // The caller's listener replaces any default dismissal, so it must dismiss the dialog
        // itself.
        alrtOkBtn.setOnClickListener(onClickListener);
        return alertDialog;
    }

    public static AlertDialog nonCancelableAlert(Context context, String title, String message, boolean isUpdate, final String url) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Back presses and outside touches cannot dismiss this dialog. When isUpdate is false the
        // button is hidden, so the dialog offers no way to close itself.
        builder.setCancelable(false);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = layoutInflater.inflate(R.layout.alert_update_dailog, null);
        builder.setView(dialogLayout);
        Button btn = dialogLayout.findViewById(R.id.aleart_dialogbtn);
        TextView title_txt = dialogLayout.findViewById(R.id.aleart_dialogTitle);
        TextView desc_txt = dialogLayout.findViewById(R.id.aleart_dialogMsg);

        if (isUpdate) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(R.string.update_now);
        } else {
            btn.setVisibility(View.GONE);
        }

        title_txt.setText(title);
        desc_txt.setText(message);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url must not be null. An empty url shows a toast instead of opening a browser.
                if (!url.isEmpty()) {
                    openWebUrlInBrowser(context, url);
                } else {
                    Toast.makeText(context, context.getString(R.string.url_missing), Toast.LENGTH_SHORT).show();
                }

            }
        });
        return alertDialog;
    }

    private static void openWebUrlInBrowser(Context context, String url) {
        // Connected or connecting both count as online here, so the browser may still fail to load
        // the page.
        if (isInternetOn(context)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_value), Toast.LENGTH_SHORT).show();
        }
    }


    public static String getCurrentDateAndTime() {
        Calendar cal = Calendar.getInstance();
        // HH is a 24-hour clock and month names follow the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.getDefault());
        return sdf.format(cal.getTime());

    }

    /**
     * returns amount formated with two digit decimal
     * eg: 123 as 123.00
     *
     * @param amt
     * @return
     */
    public static String formatAsDecimalNumber(String amt) {

        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());

        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        // Only whole numbers are accepted. "1234" gives "1,234.00" in an English locale, while
        // "12.5", null or "" give "".
        if (amt == null || amt.isEmpty()) {
            return "";
        }
        int intAmt = 0;
        try {
            intAmt = Integer.parseInt(amt);
            return formatter.format(intAmt);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Method to return double number as Indian currency format
     * @param amt
     * @return
     */
    public static String formatDoubleNumber(String amt) {

        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en","in"));

        // Null, empty, "NA" and unparseable input all return "NA". Valid input uses Indian
        // grouping, so 125000 shows as 1,25,000 with two decimals.
        if (amt == null || amt.isEmpty() || amt.equals("NA")) {
            return "NA";
        }
        double doubleValue;
        try {
            doubleValue = Double.parseDouble(amt);
            return formatter.format(doubleValue);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return "NA";
    }

    /**
     * returns amount formated with two digit decimal
     * eg: 123 as 123.00
     *
     * @param amt
     * @return
     */
    public static String formatAsDecimalNumber(int amt) {

        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());

        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);

        try {
            // Zero and negative amounts return "".
            if (amt > 0) {
                return formatter.format(amt);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String formatNumber(String amt) {

        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());

        // Null, empty, "NA" and non-integer input return "". Values beyond the int range also fail
        // to parse.
        if (amt == null || amt.isEmpty() || amt.equals("NA")) {
            return "";
        }
        int intAmt;
        try {
            intAmt = Integer.parseInt(amt);
            return formatter.format(intAmt);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static boolean isMobileNoValid(String mobile) {
        boolean isValid = false;

        /*
         * \d   : digits
         * \D   : non-digits
         * \s   : spaces
         * \S   : non-spaces
         * \w   : words
         * \W   : nonwords
         * {n}  : n repetition
         * {n,} : n or more repetition
         * {n,m}: number of occurrence of preceding element is at least "n"
         *
         */
        if (Pattern.matches("[0-9]+", mobile)) {

            if (mobile.length() == 10) {
                isValid = true;
            }
        }
        return isValid;
    }


    /**
     * Convert String to double
     *
     * @param str
     * @return
     */
    public static double convertStringToDouble(String str) {
        return Double.parseDouble(str);

    }


    /**
     * Convert Integer value to String
     *
     * @param input
     * @return
     */
    public static String convertIntToString(int input) {
        return Integer.toString(input);
    }


    /**
     * Remove the coma from the string
     *
     * @param value
     * @return
     */
    public static String removeComma(String value) {
        String result = "0";
        if (value != null && !value.isEmpty()) {
            result = value.replace(",", "").trim();
        }
        // Null, empty or comma-only input gives "0", so the parsers below always receive text that
        // reads as a number.
        return (result.isEmpty()) ? "0" : result;
    }

    /**
     * this method convert string to long and return it
     *
     * @param value
     * @return
     */

    public static long getLong(String value) {
        long result = 0;
        if (value != null && !value.isEmpty()) {
            // Rounds half up, so "1,234.5" gives 1235. Text that is not numeric after commas are
            // removed throws NumberFormatException.
            result = Math.round(Double.parseDouble(removeComma(value)));
        }
        return result;
    }

    /**
     * this method convert string to double and return it
     *
     * @param value
     * @return
     */

    public static double getDouble(String value) {
        double result = 0;
        if (value != null && !value.isEmpty()) {
            result = Double.parseDouble(removeComma(value));
        }
        return result;
    }

    /**
     * Converting array to list
     *
     * @param arr
     * @return
     */
    public static List<String> convertArrayToList(String[] arr) {
        List<String> result = null;
        if (arr != null && arr.length > 0) {
            // The result is null, not an empty list, for a null or empty array. Otherwise it is a
            // fixed-size list backed by the array.
            result = Arrays.asList(arr);
        }
        return result;
    }


    /**
     * get the customer name first letter for show
     *
     * @param customerName
     * @return
     */
    public static String getCustomerFirstLetter(String customerName) {
        // Returns a single space, not "", for a null or empty name.
        String firstLetter = " ";
        if (customerName != null && !customerName.isEmpty()) {
            firstLetter = String.valueOf(Character.toUpperCase(customerName.charAt(0)));
        }
        return firstLetter;

    }

    /**
     * lower case the name and capitalise its first letter
     *
     * @param customerName
     * @return
     */
    public static String getFirstCapLetter(String customerName) {

        if (customerName == null || customerName.isEmpty()) {
            return "";
        }
        // The whole name is lowercased first, so "ABC DEF" becomes "Abc def".
        StringBuilder res = new StringBuilder(customerName.toLowerCase());
        res.setCharAt(0, Character.toUpperCase(res.charAt(0)));
        return res.toString();

    }

    /**
     * this is used to capitalise first letter of sentence
     *
     * @param text
     * @return
     */
    public static String toSentenceCase(String text) {
        // A null or empty text throws.
        return Character.toUpperCase(text.charAt(0)) + text.substring(1).toLowerCase();
    }

    /**
     * Get array from strings.xml
     *
     * @param context
     * @param id
     * @return
     */

    public static String[] getStringArray(Context context, int id) {
        return context.getResources().getStringArray(id);

    }

    /**
     * Get typed array from resources
     *
     * @param context
     * @param id
     * @return
     */

    public static TypedArray getTypedArray(Context context, int id) {
        return context.getResources().obtainTypedArray(id);

    }

    /**
     * Get integer array from resources
     *
     * @param context
     * @param id
     * @return
     */

    public static int[] getIntArray(Context context, int id) {
        return context.getResources().getIntArray(id);

    }


    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isStringOnlyAlpha(String string) {
        // Only ASCII letters are allowed, so spaces and accented letters fail.
        return ((string != null) && (!string.equals("")) && (string.matches("^[a-zA-Z]*$")));
    }

    public static boolean isStringOnlyNumbers(String string) {
        return ((string != null) && (!string.equals("")) && (string.matches("[0-9]+")));
    }

    public static int callV8forAge(String dob, Context context) {
        V8 runtime = V8.createV8Runtime();
        runtime.executeScript(AppUtils.readFileAsString("offlineCalculator.js", context));
        // The script is read from assets and run in a fresh V8 runtime on every call. It must
        // define calculateAge taking one string and returning an integer, or
        // executeIntegerFunction throws.
        V8Array param1 = new V8Array(runtime);
        param1.push(dob);
        int result = runtime.executeIntegerFunction("calculateAge", param1);
        IpruLogger.e(TAG, "" + result);
        // The argument array is closed before the runtime because J2V8 rejects releasing a runtime
        // that still holds open handles.
        param1.close();
        runtime.close();
        return result;

    }

    public static boolean isInternetOn(Context activity) {
        ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // A connecting network counts as available.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    public static String dateMMMMyyyy(int plusYear) {


        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, plusYear);
        Date chosenDate = cal.getTime();
        // Month names follow the device locale, unlike the Locale.ROOT formats above.
        DateFormat df = new SimpleDateFormat(DATE_MMMMyyyy, Locale.getDefault());
        return df.format(chosenDate);
    }

    public static String dateddMMyyyy(int plusYear) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, plusYear);
        Date chosenDate = cal.getTime();
        DateFormat df = new SimpleDateFormat(DATE_ddMMyyyy, Locale.getDefault());
        return df.format(chosenDate);
    }

    /**
     * Get's current date and time
     *
     * @return current date and time
     */
    public static String currentDateTime() {
        Calendar cal = Calendar.getInstance();
        // hh is a 12-hour clock with no AM/PM marker here, so 01:00 and 13:00 both print as "01".
        SimpleDateFormat sdf = new SimpleDateFormat(FORMATE_DATE_TIME, Locale.getDefault());
        return sdf.format(cal.getTime());

    }



    /**
     * Method to save view as an image
     * @param view
     * @param context
     */
    public static void saveImageFromView(View view, Context context) {
        // The view must already be laid out. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // Either the background or white is drawn first, so the PNG has no transparent areas.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        saveBitmap(bitmap,context);
    }

    /**
     * Method to save bitmap in cache directory
     * @param bitmap
     * @param context
     */
    public static void saveBitmap(Bitmap bitmap,Context context) {

        try {
            File imageFolder = new File(context.getCacheDir(), "/iPruCalc");
            if (!imageFolder.exists()) {
                imageFolder.mkdirs();
            }
            // The file name is fixed and each call overwrites it. shareImage reads this same path.
            FileOutputStream fos = new FileOutputStream(imageFolder + "/iPru_calc_quote.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Method to share generated image
     * @param context
     */
    public static void shareImage(Context context){
        File cachePath = new File(context.getCacheDir(), "/iPruCalc");
        String shareFileName = "/iPru_calc_quote.png";
        File file = new File(cachePath,shareFileName);
        // The authority must match a FileProvider declared for the app that covers the cache
        // subfolder, or getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(context, "com.elleria.calc.release.file.provide", file);
        if (imageUri != null) {
            // This checks only that some app accepts image/png sends before the chooser opens.
            if(isShareAppAvailable(context)) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The MIME type comes from the provider, which derives it from the ".png"
                // extension.
                shareIntent.setDataAndType(imageUri, context.getContentResolver().getType(imageUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                context.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            }else{
                Toast.makeText(context,context.getResources().getString(R.string.share_app_not_found),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Method to open share pdf file
     * @param context
     */
    public static void sharePDF(Context context){
        File file = new File(context.getCacheDir(),"/iPruCalc");
        File pdfFile = new File(file,"/iPru_calc_quote.pdf");
        Intent viewUrl = new Intent(Intent.ACTION_VIEW);

        viewUrl.setData(FileProvider.getUriForFile(context, "com.elleria.calc.release.file.provide", pdfFile));
        viewUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        viewUrl.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // To give read permission for the uri
        // No viewer shows as the start failing; the manifest has no <queries>, so from Android 11
        // isPdfAppAvailable would find no viewer even where one is installed.
        try {
            context.startActivity(viewUrl);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getResources().getString(R.string.share_app_not_found), Toast.LENGTH_SHORT).show();
        }


    }

    private static void openPDFThroughGoogleDrive(Context context, String resource) {
        String url = "http://drive.google.com/viewer?url=" +resource;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "text/html");
        context.startActivity(intent);
    }

    /**
     * Method to check share option available for device
     * @param context
     * @return
     */
    private static boolean isShareAppAvailable(Context context){
        boolean isShareAppAvailable = false;
        PackageManager packageManager = context.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent,PackageManager.MATCH_DEFAULT_ONLY);
        if(resInfos.size() > 0){
            isShareAppAvailable = true;
        }
        return isShareAppAvailable;
    }


    /**
     * Method to check open PDF file option available for device
     * @param context
     * @return
     */
    private static boolean isPdfAppAvailable(Context context){
        boolean isPdfAppAvailable = false;
        PackageManager packageManager = context.getPackageManager();
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setType("application/pdf");
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(pdfIntent,PackageManager.MATCH_DEFAULT_ONLY);
        if(resInfos.size() > 0){
            isPdfAppAvailable = true;
        }
        return isPdfAppAvailable;
    }

    /**
     * Create and show a notification with the given title and body,
     * optionally with a picture loaded from the given url.
     */
    public static void sendNotification(Context context,Intent intent,String title, String body ,String url) {
        PendingIntent pendingIntent = null;
        if (null != intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT means the tap action can fire only once.
            pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,PendingIntent.FLAG_ONE_SHOT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This channel id must equal the one created below, or the notification is not shown on
        // Android 8.0 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "IPruLifeCalc")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(Notification.PRIORITY_DEFAULT);

        if (null != pendingIntent) {
            notificationBuilder.setContentIntent(pendingIntent);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("IPruLifeCalc",
                    "DefaultChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("This is a default channel");
            if (null != notificationManager) {
                // Creating a channel that already exists does nothing, so this can run on every
                // notification.
                notificationManager.createNotificationChannel(channel);
            }

        }

        if(null != url && !url.isEmpty())
        {
            // The image is fetched on the calling thread. Any failure, including the error raised
            // for network access on the main thread, yields null and leaves the text style in
            // place.
            Bitmap bitmap = getBitmapfromUrl(url);
            if(null != bitmap)
            {
                // BigPictureStyle replaces the BigTextStyle set above. bigLargeIcon(null) hides
                // the large icon while the notification is expanded.
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null)).setLargeIcon(bitmap);
            }
        }

        if (null != notificationManager) {
            // A fixed id of 0 makes each new notification replace the previous one.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }

    }

    private static Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, so callers must check for null
            // as well as for exceptions.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            IpruLogger.e("awesome", "Error in getting notification image: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     *
     * @return timestamp
     */
    public static String getCurrentTimestamp() {
        // This uses the default locale and a 12-hour clock with an AM/PM marker.
        DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm aa");
        Date date = new Date();
        return dateFormat.format(date);

    }



}
