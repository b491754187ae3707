/*
 * Static helpers for the login flow: an error dialog, parsing a "key=value;" login reply into a
 * map and then into a LoginMapping, sending encrypted credentials to one of two authentication
 * tasks chosen by role, and fetching the role's menu over HTTP. Results come back through
 * LoginCallback and MenuListServiceCallback, not return values, because the work runs in tasks
 * started with execute(). Last successful login time is kept as an epoch-millisecond string,
 * written at login and checked against a 60-day limit. A nested date-picker fragment restricts
 * date of birth to roughly the past 106 years and reports the choice through a listener.
 */
package com.elleria.calc.login.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elleria.calc.R;
import com.elleria.calc.api.API;
import com.elleria.calc.api.model.HttpRequest;
import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.login.api.AuthenticationTask;
import com.elleria.calc.login.api.AuthenticationTaskAuUser;
import com.elleria.calc.login.api.GetMenuListAsyncTask;
import com.elleria.calc.login.api.GetMenuListLMSAsyncTask;
import com.elleria.calc.login.interfaces.LoginCallback;
import com.elleria.calc.login.interfaces.MenuListServiceCallback;
import com.elleria.calc.login.model.LoginMapping;
import com.elleria.calc.login.model.LoginRequest;
import com.elleria.calc.security.EncryptionBlowfish;
import com.elleria.calc.utils.Utils;

import java.util.Calendar;
import java.util.HashMap;

public class LoginUtil {

    /**
     * Operation type tag placed on the menu request.
     */
    private static final String GET_MENU_JSON_FOR_ROLE_BASED = "getMenuJsonForRoleBased";
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Default shared preferences key read for the saved date of birth.
     */
    public static final String DOB = "dateofbirth";

    /**
     * Function used to prepare Alert Dialog for Error cases
     */
    public static AlertDialog createLoginErrorDialog(final Context context, String errorMsg) {

        // Inflates through the application context but builds the dialog with the passed context,
        // which must be an Activity because the dismiss handler casts it to unlock screen
        // orientation.
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.login_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme).create();
        dialog.setView(dialogView, 0, 0, 0, 0);
        // Not cancelable, so the dismiss button is the only way to close it, and closing it also
        // unlocks the orientation.
        dialog.setCancelable(false);
        // The same layout serves progress and error states; here the spinner is hidden and the
        // message and button are shown.
        dialogView.findViewById(R.id.login_progress_bar).setVisibility(View.GONE);
        TextView errorDialogMessage = dialogView.findViewById(R.id.login_dialog_message);
        errorDialogMessage.setText(errorMsg);
        errorDialogMessage.setVisibility(View.VISIBLE);
        Button dismissButton = dialogView.findViewById(R.id.login_dialog_dismiss_btn);
        dismissButton.setVisibility(View.VISIBLE);

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Utils();
                Utils.unlockScreenOrientation((Activity) context);
            }
        });

        return dialog;
    }

    /**
     * Function used to parse the "key=value;" pairs of the response into a map
     */
    public static HashMap<String, String> parseLoginResponse(String response) {
        HashMap<String, String> loginResponse = new HashMap<>();
        // Keeps the text between the first '{' and the last ';': "X{a=1; b=2;}" becomes "a=1;
        // b=2", which splits into two pairs. With no '{' it starts at index 0; with no ';'
        // lastIndexOf gives -1 and substring throws.
        response = response.substring(response.indexOf("{") + 1, response.lastIndexOf(";"));
        String[] pair = response.split(";");

        for (String s : pair) {
            // Splits only at the first '=', so "t=a=b" gives key "t" and value "a=b". A segment
            // without '=' leaves one element and keyValuePair[1] throws. A repeated key overwrites
            // the earlier value.
            String[] keyValuePair = s.trim().split("=", 2);
            loginResponse.put(keyValuePair[0].trim(), keyValuePair[1].trim());
        }
        return loginResponse;
    }

    /**
     * Function used to call login service
     */
    public static void callAuthenticationService(final Context context,
                                                 String authentication,
                                                 String userRole, String uid, String password, String dob, String ackPin,
                                                 String ackPinOperation, LoginCallback callback) {

        LoginRequest loginRequest = new LoginRequest();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String savedDob = sharedPreferences.getString(DOB, "");


            // userRole must be non-null. "AU Employee" in any letter case sends authentication,
            // encrypted user id, password, a fixed channel and the Android ID to
            // AuthenticationTaskAuUser. Every other role goes to AuthenticationTask, which also
            // receives the date of birth, role and PIN.
            if (userRole.equalsIgnoreCase("AU Employee")) {
                loginRequest.setAuthentication(authentication);
            // An encryption failure is only printed, and the task below still runs with whichever
            // fields were set before the exception.
            try {
                loginRequest.setUserId(EncryptionBlowfish.encrypt(uid));
                loginRequest.setPassword(EncryptionBlowfish.encrypt(password));
                loginRequest.setChannel(EncryptionBlowfish.encrypt("ICICI"));
                loginRequest.setAndroidID(EncryptionBlowfish.encrypt(getAndroidID(context)));

            }
            catch (Exception e){
                e.printStackTrace();
                    }
            new AuthenticationTaskAuUser(loginRequest, context, callback).execute();

            }

            else {
            // When the stored "selectedRole" preference equals this role exactly (case-sensitive),
            // the date of birth saved under DOB is sent and the dob argument is ignored.
            if (sharedPreferences.getString("selectedRole", "").equals(userRole)) {
                loginRequest.setDob(EncryptionBlowfish.encrypt(savedDob));

            } else {
                loginRequest.setDob(EncryptionBlowfish.encrypt(dob));



            }
            loginRequest.setAuthentication(authentication);
            loginRequest.setUserId(EncryptionBlowfish.encrypt(uid));
            loginRequest.setPassword(EncryptionBlowfish.encrypt(password));
            loginRequest.setUserRole(EncryptionBlowfish.encrypt(userRole));
            // The PIN operation and the authentication value are sent as given; the other request
            // fields in this branch are encrypted.
            loginRequest.setPinOperation(ackPinOperation);
            loginRequest.setPin(EncryptionBlowfish.encrypt(ackPin));
            loginRequest.setAndroidID(EncryptionBlowfish.encrypt(getAndroidID(context)));

                new AuthenticationTask(loginRequest, context, callback).execute();
            }

    }

    /**
     * Function used to call service to fetch menu list
     */
    public static void getMenuJsonForRoleBased(Context context,String role, MenuListServiceCallback callback) {
        String url = API.URL.SOLBOL_URL + "/GetMenu.htm?role=" + role;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setURL(url);
        httpRequest.setRequestMethod("GET");
        httpRequest.setOperationType(GET_MENU_JSON_FOR_ROLE_BASED);
        // Only the exact string "LMS" selects the LMS task; both tasks get the same GET request,
        // role and callback.
        if ("LMS".equals(role)) {
            new GetMenuListLMSAsyncTask(context,role, callback).execute(httpRequest);
        }
        else {
            new GetMenuListAsyncTask(context,role, callback).execute(httpRequest);
        }
    }


    /**
     * Function used to update last success login time in DB
     */
    public static void updateLastLoginTimeInDB(Context context, String userName) {
        IpruSQLiteOpenHelper dbInstance = IpruSQLiteOpenHelper.getInstance(context);

        String lstSccsflLginTm = "";
        // Writes the current time as a decimal epoch-millisecond string, the form
        // sixtyDaysValidation parses.
        Calendar calendar = Calendar.getInstance();
        long currentTimeInMilli = calendar.getTimeInMillis();
        lstSccsflLginTm = String.valueOf(currentTimeInMilli);
        dbInstance.updateLastLoginTimeInDB(userName, lstSccsflLginTm);
    }


    /**
     * Function used to validate 60 days validation for local login
     */
    public static boolean sixtyDaysValidation(String last_success_log_time) {
        boolean isGreaterThan60 = false;
        // Input must be a decimal millisecond string; null or other text makes Long.valueOf throw
        // NumberFormatException.
        long lastLoggedInTime = Long.valueOf(last_success_log_time);
        Calendar calendar = Calendar.getInstance();
        long currentTimeInMilli = calendar.getTimeInMillis();
        long diffInMinute = currentTimeInMilli - lastLoggedInTime;
        // Sixty days is 60*24*60*60*1000 = 5,184,000,000 ms, computed in long because it exceeds
        // int. A login 61 days ago gives 5,270,400,000, returns true and calls
        // deleteAllRecordsFromDB; exactly 60 days, or a time in the future, returns false.
        if (diffInMinute > 0 && diffInMinute > 60L * 24 * 60 * 60 * 1000) {
            isGreaterThan60 = true;
            deleteAllRecordsFromDB();
        }
        return isGreaterThan60;
    }

    /**
     * Function called when last success login time is more than 60 days;
     * currently only logs the call
     */
    private static void deleteAllRecordsFromDB() {
        IpruLogger.Log("LoginUtil", "deleteAllRecordsFromDB");
    }

    /**
     * Reads the device's ANDROID_ID from secure settings; both login branches encrypt and send it.
     */
    private static String getAndroidID(Context context) {

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Function used to create Login Mapping Object out of user details provided
     * in HashMap
     */
    public static LoginMapping createLoginObject(HashMap<String, String> loginResponse, String password) {
        // Keys must match the reply's names exactly; a missing "username" makes toUpperCase throw
        // a NullPointerException, while other missing keys only leave null fields.
        LoginMapping loginMapping = new LoginMapping();
        loginMapping.userid = loginResponse.get("username").toUpperCase();
        // Stores the password the caller passes, not a value from the reply.
        loginMapping.psswrd = password;
        loginMapping.role_type = loginResponse.get("role");
        loginMapping.status = loginResponse.get("status");
        loginMapping.token = loginResponse.get("token");
        Calendar calendar = Calendar.getInstance();
        long currentTimeInMilli = calendar.getTimeInMillis();
        // Marks now as the last successful login, in the same millisecond-string form that
        // updateLastLoginTimeInDB writes.
        loginMapping.lst_sccsfl_lgn_tm = String.valueOf(currentTimeInMilli);
        loginMapping.agnt_id = loginResponse.get("agentId");
        loginMapping.is_agnt = loginResponse.get("agnt_IS_AGNT");
        loginMapping.agnt_bre_code = loginResponse.get("bre_AGNT_CODE");
        loginMapping.fsc_name = loginResponse.get("agnt_FSC_NAME");
        loginMapping.fsc_channel = loginResponse.get("agnt_FSC_CHANNEL");
        loginMapping.fsc_email_id = loginResponse.get("agnt_FSC_EMAIL_ID");
        loginMapping.fsc_mobilenum = loginResponse.get("agnt_FSC_MOBILENUM");

        return loginMapping;
    }


    /**
     * Date Picker class for DOB field
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        /**
         * Receives day, month, year in that order, reordered from onDateSet; month stays
         * zero-based as DatePickerDialog reports it, so January is 0.
         */
        public interface LoginDatePickerListener {
            void onDateChange(int day, int month, int year);
        }

        public LoginDatePickerListener loginDatePickerListener;

        public void setLoginDatePickerListener(LoginDatePickerListener loginDatePickerListener) {
            this.loginDatePickerListener = loginDatePickerListener;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            final int month = c.get(Calendar.MONTH);
            final int dayOfMonth = c.get(Calendar.DATE);
            final int year = c.get(Calendar.YEAR);
            // Month is shifted to one-based for the "M/D/YYYY" string. With zero-based month m,
            // day d and year y, the latest date is "(m+1)/d/y" (today), and the earliest below is
            // "(m+1)/(d+1)/(y-106)", the day after today 106 years back.
            long maxDate = Utils.getLongValueFromDate((month + 1) + "/" + (dayOfMonth) + "/" + (year));
            long minDate = Utils.getLongValueFromDate((month + 1) + "/" + (dayOfMonth + 1) + "/" + (c.get(Calendar.YEAR) - 105 - 1));
            // Create a new instance of DatePickerDialog and return it

            DatePickerDialog datePickerDialog;
            // Opens on today, which is also the latest date that can be picked.
            datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, dayOfMonth);
            datePickerDialog.getDatePicker().setMinDate(minDate);
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Pass the chosen date to the listener
            if (loginDatePickerListener != null) {
                loginDatePickerListener.onDateChange(day, month, year);
            }
            dismiss();
        }
    }


    /**
     * Returns a new, not yet shown fragment with the listener already set.
     */
    public static DatePickerFragment getDatePickerFragment(DatePickerFragment.LoginDatePickerListener loginDatePickerListener) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setLoginDatePickerListener(loginDatePickerListener);
        return datePickerFragment;
    }


}
