/*
 * Runs the login screen. The user picks a role from a dialog, types a username and password, and
 * submits. validateLogin checks the input and calls LoginUtil.callAuthenticationService with a
 * service name chosen by role, and the reply comes back to this activity through onLoginSuccess or
 * onLoginError. A reply carrying error code 1330 swaps the credential fields for a date-of-birth
 * step, after which the validate button resends the request with the chosen date. Before any of
 * that, onCreate skips the screen and opens CalcProductActivity when a stored login row exists in
 * the SQLite helper or the preferences flag an AU Employee login. Role, date, error code and the
 * DOB-step flag live in fields that survive recreation through the instance-state bundle and are
 * partly mirrored in default shared preferences.
 */
package com.elleria.calc.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.elleria.calc.R;
import com.elleria.calc.api.API;
import com.elleria.calc.common.BaseActivity;
import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.login.interfaces.LoginCallback;
import com.elleria.calc.login.model.FSCDetails;
import com.elleria.calc.login.model.LoginDetails;
import com.elleria.calc.login.model.LoginMapping;
import com.elleria.calc.login.utils.LoginUtil;
import com.elleria.calc.product.ui.CalcProductActivity;
import com.elleria.calc.utils.AppProgressDialog;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;
import com.elleria.calc.utils.Global;
import com.elleria.calc.utils.NoMenuEditText;
import com.elleria.calc.utils.Utils;

import java.util.HashMap;

/**
 * Class Name :LoginActivity
 * Description:This class is to built the UI & perform action on Login UI screen.
 */

public class LoginActivity extends BaseActivity implements LoginCallback, View.OnClickListener, LoginUtil.DatePickerFragment.LoginDatePickerListener, LoginContract.View {
    /**
     * Tag passed to IpruLogger so log lines from this screen can be found by class name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Preference key for a boolean set to true after an AU Employee login succeeds; onCreate reads
     * it together with ROLE to skip the login screen next time.
     */
    public static final String AU_LOGIN = "AuEmployeeLogin";
    /**
     * Request code handed to startUpdateFlowForResult so the update flow's result can be told
     * apart from other activity results.
     */
    private static final int REQUEST_CODE_UPDATE = 100;
    /**
     * Preference key holding the username of the AU Employee who logged in; onCreate copies it
     * into Global.clientId on a direct login.
     */
    public static final String AU_EMPLOYEE_ID = "empID";
    private AppProgressDialog progressDialog = null;
    /**
     * Built only when the parsed status equals the login-successful text; checkForExistingRoleType
     * and the pin-deleted branch read its login_roleType.
     */
    private LoginMapping loginMappingInfo;
    private String username;
    private String password;
    /**
     * Display form of the chosen birth date from Utils.getDateInRequiredFormat, shown in user_dob;
     * selectedDob holds the slash-separated form sent to the service.
     */
    private String dateOfBirth = "";
    /**
     * Index of the last item tapped in the role list, saved and restored across recreation.
     */
    private int roleCheckedItem = 0;
    /**
     * Kept equal to the visibility of dob_layout by showHideDobView, so onSaveInstanceState can
     * record whether the DOB step was on screen.
     */
    private boolean isDOBShowing;
    private TextView user_role, user_dob, tvForgetPwd, login_title_textview;
    /**
     * Uppercased role label, such as "AU EMPLOYEE"; an empty value means no role is chosen, and
     * validateLogin refuses to send a request until one is.
     */
    private String selectedRole = "";
    private String selectedDob = "";
    private NoMenuEditText userNameEditText;
    private NoMenuEditText passwordEditText;
    private View select_role, dob_layout, username_password_layout;
    /**
     * Set to "1330" when the server asks for a date of birth; on a later invalid-username/password
     * status it picks the DOB-specific message, and reset clears it.
     */
    private String errorCode = "";
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String ROLE = "selectedRole";
    public static final String DOB = "dateofbirth";
    /**
     * Default shared preferences, obtained in onCreate; every DOB, ROLE and AU_LOGIN read and
     * write in this class goes through this instance.
     */
    SharedPreferences sharedpreferences;
    /**
     * Assigned only in setPresenter, so the presenter calls in onCreate depend on that assignment
     * having happened by then.
     */
    private LoginPresenter presenter;
    private Dialog myDialog;
    private ImageView img_password;
    private AppUpdateInfo appUpdateInfo;
    private AppUpdateManager appUpdateManager;
    int passwordMaskState = 1;

    /**
     * <p>Method Name :  onCreate</p>
     * <p>Description : Called when the activity is starting. This is where most initialization should go: calling
     * setContentView(int) to inflate the activity's UI, using findViewById(int) to programmatically
     * interact with widgets in the UI, calling managedQuery(android.net.Uri, String[], String, String[],
     * String) to retrieve cursors for data being displayed, etc.</p>
     *
     * @param savedInstanceState pass Bundle savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set the login view
        setContentView(R.layout.login_activity_layout);
        // The new presenter is not stored here; the field is filled through setPresenter, which
        // has to run before presenter is used a few lines below.
        new LoginPresenter(getApplication(), this);
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Phones, meaning devices that are neither tablet nor extra-large, are held in portrait;
        // tablets may rotate.
        boolean isTabletDevice = Utils.isTabletDevice(this);
        boolean isXLargeTablet = Utils.isXLargeDevice(this);

        if (!isTabletDevice && !isXLargeTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // With a connection the presenter first checks for an app update; offline it goes straight
        // to its normal start. startUpdate also falls back to presenter.onCreate if the update
        // flow cannot be launched.
        if (AppUtils.isInternetOn(this)) {
            presenter.checkUpdate();
        } else {
            presenter.onCreate();
        }

        // initialize the view elements
        initializeView();
        myDialog = new Dialog(this);
        // Restores the fields written by onSaveInstanceState under the same string-resource keys.
        // initializeView has already run, because the blocks below write to user_role and
        // user_dob.
        if (savedInstanceState != null) {
            isDOBShowing = savedInstanceState.getBoolean(getString(R.string.save_instance_is_dob_showing), false);
            selectedRole = savedInstanceState.getString(getString(R.string.save_instance_selected_role_value), "");
            roleCheckedItem = savedInstanceState.getInt(getString(R.string.save_instance_selected_role_id_value), 0);
            username = savedInstanceState.getString(getString(R.string.save_instance_userid_value));
            password = savedInstanceState.getString(getString(R.string.save_instance_password_value));
            selectedDob = savedInstanceState.getString(getString(R.string.save_instance_selected_dob_value), "");
            dateOfBirth = savedInstanceState.getString(getString(R.string.save_instance_dob_value), "");
            errorCode = savedInstanceState.getString(getString(R.string.save_instance_error_code_value), "");
        }

        // Re-shows a restored role. For example "AU EMPLOYEE" becomes "au employee" and then goes
        // through AppUtils.getFirstCapLetter for the label; the hint changes only for customer,
        // employee or advisor.
        if (!selectedRole.isEmpty()) {
            String role = selectedRole.toLowerCase();

            user_role.setText(AppUtils.getFirstCapLetter(role));
            this.changeUsernameEditTextHint(role);
        }

        // When the activity is recreated during the DOB step, it re-enters that step with the role
        // in the title. It shows the placeholder if no date was picked yet and writes the restored
        // DOB and role back to preferences.
        if (isDOBShowing) {
            this.showHideLoginView(false);
            this.showHideDobView(true);

            String title = getString(R.string.login_title) + " " + selectedRole;
            login_title_textview.setText(title.toUpperCase());

            if (dateOfBirth.isEmpty()) {
                dateOfBirth = getString(R.string.select_dob_hint);
            }
            this.user_dob.setText(dateOfBirth);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(DOB, selectedDob);
            editor.putString(ROLE, selectedRole);
            editor.commit();
            editor.apply();
        }
        getSharedPreferences("AUEmpLoginPref", MODE_PRIVATE);
        // Direct-login path. A stored login row with a non-null username fills the Global user
        // fields from the SQLite helper inherited from the base activity, then opens the
        // calculator and finishes this screen.
        LoginDetails loginDetails = ipruSQLiteOpenHelper.getLoginDataFromDB();
        if (loginDetails.getUsername() != null) {
            FSCDetails fscData = ipruSQLiteOpenHelper.getFSCDataFromDB();
            Global.userType = AppUtils.getFirstCapLetter(loginDetails.getLogin_roleType());
            Global.clientId = loginDetails.getUsername();
            Global.emailId = fscData.getFsc_email_id();
            Global.mobileNo = fscData.getFsc_mobilenum();
            FirebaseUtil.trackLoginSuccess("Direct Login");
            startActivity(new Intent(getApplicationContext(), CalcProductActivity.class));
            finish();
        } else {
            // With no stored row, a set AU_LOGIN flag plus a stored role equal to "AU Employee"
            // (case ignored, so the uppercased "AU EMPLOYEE" matches) also skips login. Otherwise
            // the login screen stays up.
            if (sharedpreferences.getBoolean(AU_LOGIN, false) && sharedpreferences.getString(ROLE, "").equalsIgnoreCase("AU Employee")) {
                Global.userType = "AU Employee";
                Global.clientId = sharedpreferences.getString(AU_EMPLOYEE_ID, "");
                FirebaseUtil.trackLoginSuccess("Direct Login");
                startActivity(new Intent(getApplicationContext(), CalcProductActivity.class));
                finish();
            }
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open so it does not outlive its window.
        dismissProgressDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every key written here is read back in onCreate. A key renamed in only one place would
        // restore the default value instead.
        outState.putBoolean(getString(R.string.save_instance_is_dob_showing), isDOBShowing);
        outState.putString(getString(R.string.save_instance_userid_value), username);
        outState.putString(getString(R.string.save_instance_password_value), password);
        outState.putString(getString(R.string.save_instance_selected_dob_value), selectedDob);
        outState.putString(getString(R.string.save_instance_dob_value), dateOfBirth);
        outState.putString(getString(R.string.save_instance_selected_role_value), selectedRole);
        outState.putInt(getString(R.string.save_instance_selected_role_id_value), roleCheckedItem);
        outState.putString(getString(R.string.save_instance_error_code_value), errorCode);
    }

    /**
     * <p>Method Name	 :  initializeView </p>
     * <p>Description : The initializeView() method to initialize the view After the onCreate(Activity Life Cycle).</p>
     */
    private void initializeView() {
        // Looks up the screen's views and makes this activity the click listener for all tappable
        // ones; onClick then dispatches on the view id. The reset button is forced visible here.
        username_password_layout = findViewById(R.id.username_password_layout);
        select_role = findViewById(R.id.select_role);
        select_role.setOnClickListener(this);
        dob_layout = findViewById(R.id.dob_layout);
        dob_layout.setOnClickListener(this);
        img_password = findViewById(R.id.img_password);
        img_password.setOnClickListener(this);
        user_role = findViewById(R.id.user_role);
        login_title_textview = findViewById(R.id.login_title_textview);
        user_dob = findViewById(R.id.user_dob);
        userNameEditText = findViewById(R.id.username_edit_text);
        passwordEditText = findViewById(R.id.password_edit_text);
        CardView loginSubmitButton = findViewById(R.id.login_submit_button);
        loginSubmitButton.setOnClickListener(this);
        Button validateButton = findViewById(R.id.validate_button);
        validateButton.setOnClickListener(this);
        Button resetButton = findViewById(R.id.reset_button);
        resetButton.setVisibility(View.VISIBLE);
        resetButton.setOnClickListener(this);
        tvForgetPwd = findViewById(R.id.forget_pwd);
        tvForgetPwd.setOnClickListener(this);


    }


    /* check for username and password valid or not
     */
    private void validateLogin() {
        try {
            // The username is trimmed and uppercased before sending, so " ab12 " is sent as
            // "AB12". The password is sent exactly as typed.
            username = userNameEditText.getText().toString().trim().toUpperCase();
            password = passwordEditText.getText().toString();
            // A request goes out only when role, username and password are all non-empty and the
            // device is online; otherwise an error dialog explains which part is missing.
            if (!selectedRole.isEmpty() && !username.isEmpty() && !password.isEmpty()) {
                if (Utils.isInternetOn(getApplicationContext())) {
                    showProgressDialog();
                    // AU Employee logins use auUserAuthenticationWS with no date. Every other role
                    // uses userAuthenticationWs with selectedDob, which is empty on the first try
                    // and filled after the DOB step. Either way the reply arrives at
                    // onLoginSuccess or onLoginError on this activity.
                    if (selectedRole.equalsIgnoreCase("AU Employee")) {
                        LoginUtil.callAuthenticationService(this, "auUserAuthenticationWS", selectedRole, username, password, "", "", "", this);
                    } else {
                        LoginUtil.callAuthenticationService(this, "userAuthenticationWs", selectedRole, username, password, selectedDob, "", "", this);

                    }
                } else {
                    AlertDialog alertDialog = LoginUtil.createLoginErrorDialog(this, getString(R.string.no_internet_msg));
                    alertDialog.show();
                }
            } else {
                // Messages are checked in order: a missing role first, then username and password
                // both empty, then each one alone. Only the first match is shown.
                if (selectedRole.equals("")) {
                    AlertDialog alertDialog = LoginUtil.createLoginErrorDialog(this, getString(R.string.enter_user_role_msg));
                    alertDialog.show();
                } else if (username.equals("") && password.equals("")) {
                    AlertDialog alertDialog = LoginUtil.createLoginErrorDialog(this, getString(R.string.enter_usrnm_pwd_msg));
                    alertDialog.show();
                } else if (username.equals("")) {
                    AlertDialog alertDialog = LoginUtil.createLoginErrorDialog(this, getString(R.string.enter_usrnm_msg));
                    alertDialog.show();
                } else if (password.equals("")) {
                    AlertDialog alertDialog = LoginUtil.createLoginErrorDialog(this, getString(R.string.enter_pwd_msg));
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            // Any exception while reading the fields or starting the request is only logged, so
            // the user sees no dialog for it.
            IpruLogger.e(TAG, "validateLogin:- " + e.getMessage());
        }
    }

    /**
     * <p>Method Name	 : onLoginSuccess</p>
     * <p>Description :Method to get the credentials info from Login details that is fetched from web service,
     * store it in SQLite Data base and redirect to the calculator product screen. </p>
     *
     * @param response
     */
    @Override
    public void onLoginSuccess(String response) {
        // A literal "true" reply is treated as an AU Employee success. It stores the flag, role
        // and username that onCreate needs for a direct login next time, sets Global, and opens
        // the calculator.
        if (response.equalsIgnoreCase("true")) {
            SharedPreferences.Editor editor = this.sharedpreferences.edit();
            editor.putBoolean(AU_LOGIN, true);
            editor.putString(ROLE, selectedRole);
            editor.putString(AU_EMPLOYEE_ID, username);
            // commit writes the preferences synchronously, so they are on disk before
            // openCalcActivity finishes this activity.
            editor.commit();
            Global.userType = "AU Employee";
            Global.clientId = username;
            FirebaseUtil.trackLoginSuccess("Login via Password");
            openCalcActivity();
        } else if (response.equalsIgnoreCase("false")) {
            // A literal "false" reply means wrong credentials. commonErrorDialog also closes the
            // progress dialog before showing the message.
            commonErrorDialog(getString(R.string.wrong_credentials));
        } else {
            // Any other reply is parsed by LoginUtil.parseLoginResponse into a map whose status,
            // reason and errorCode entries drive the branches below. A parsing failure or a
            // missing status ends in the catch block.
            try {
                Global.userType = AppUtils.getFirstCapLetter(selectedRole);
                Global.clientId = username;
                HashMap<String, String> parsedHashMap = LoginUtil.parseLoginResponse(response);
                String status = parsedHashMap.get("status");
                String reason = parsedHashMap.get("reason");
                String errorCodes = parsedHashMap.get("errorCode");
                // The progress dialog is closed once, before branching, so each outcome below
                // starts with it gone.
                dismissProgressDialog();
                // Error code 1330 is checked before the status. It hides the credential fields,
                // shows the DOB step with a cleared date and remembers the code. The user then
                // picks a date and presses validate, which calls validateLogin again with
                // selectedDob filled.
                if (errorCodes != null && errorCodes.equalsIgnoreCase("1330")) {
                    hideKeyBoard();
                    this.errorCode = errorCodes;
                    user_dob.setText(R.string.select_dob_hint);
                    selectedDob = "";
                    showHideLoginView(false);
                    showHideDobView(true);
                } else if (status.equalsIgnoreCase(getString(R.string.login_successful))) {
                    loginMappingInfo = LoginUtil.createLoginObject(parsedHashMap, password);
                    loginMappingInfo.userid = username;
                    loginMappingInfo.dob = selectedDob;
                    loginMappingInfo.status = status;
                    loginMappingInfo.login_roleType = selectedRole;
                    Global.userType = AppUtils.getFirstCapLetter(selectedRole);
                    Global.clientId = username;
                    Global.emailId = loginMappingInfo.fsc_email_id;
                    Global.mobileNo = loginMappingInfo.fsc_mobilenum;
                    FirebaseUtil.trackLoginSuccess("Login via Password");
                    openCalcActivity();
                    Toast.makeText(getApplicationContext(), status, Toast.LENGTH_SHORT).show();
                    ipruSQLiteOpenHelper.insertloginInfoDB(loginMappingInfo);
                } else if (status.equalsIgnoreCase(getString(R.string.login_failed)) || status.equalsIgnoreCase(getString(R.string.invalid_login_request))) {
                    FirebaseUtil.trackloginFailed("Login via Password");
                    if (reason != null) {
                        showErrorDialog(reason);
                    }
                } else if (status.equalsIgnoreCase(getString(R.string.invalid_username_password))) {
                    FirebaseUtil.trackloginFailed("Login via Password");
                    // If this attempt followed a 1330 reply, a date of birth was part of it, so
                    // the DOB-specific invalid message is shown instead of the raw status.
                    if (errorCode.equalsIgnoreCase("1330")) {
                        showErrorDialog(getString(R.string.invalid_user_dob));
                    } else {
                        showErrorDialog(status);
                    }
                } else if (status.equalsIgnoreCase(getString(R.string.multiple_clients_found))) {
                    // Several matching clients end in an alert whose OK button clears all input
                    // and returns to the role and credential step.
                    FirebaseUtil.trackloginFailed("Login via Password");
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //reset user input details
                            resetUserInputDetails();
                        }
                    };
                    Utils.createAlertDialog(this, getString(R.string.alert), reason, getString(R.string.Ok), listener);
                } else if (status.contains(getString(R.string.user_pin_deleted))) {
                    // Clear DB
                    IpruSQLiteOpenHelper.getInstance(this).deleteLoginInfoDb(loginMappingInfo.login_roleType);
                    // A status containing the pin-deleted text removes the stored login rows for
                    // loginMappingInfo's role type and then opens the calculator.
                    openCalcActivity();
                } else if (reason == null || reason.equals("anyType{}")) {
                    // A missing reason, or the literal "anyType{}" placeholder, falls back to
                    // showing the status text itself.
                    FirebaseUtil.trackloginFailed("Login via Password");
                    showErrorDialog(status);
                } else {
                    FirebaseUtil.trackloginFailed("Login via Password");
                    if (reason != null) {
                        showErrorDialog(reason);
                    }
                }
            } catch (Exception exception) {
                // Any exception while parsing or handling the reply ends in the generic
                // connectivity message rather than a crash.
                commonErrorDialog(getString(R.string.connectivity_error_msg));
            }
        }
    }

    /**
     * <p>Method Name : commonErrorDialog</p>
     * <p>Description : show for pop-up message error dialog</p>
     *
     * @param message
     */
    private void commonErrorDialog(String message) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. Closing the progress dialog and showing the error run as a posted task,
        // after the current callback returns.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                dismissProgressDialog();
                showErrorDialog(message);
            }
        });
    }

    /**
     * <p>Method Name	 : onLoginError</p>
     * <p>Description : show for pop-up message error dialog</p>
     *
     * @param errorMessage
     */
    @Override
    public void onLoginError(String errorMessage) {
        // The AU Employee branch sets the exact "AU Employee" casing, since selectedRole itself is
        // uppercased. Global is set before the failure is sent to FirebaseUtil.
        if (selectedRole.equalsIgnoreCase("AU Employee")) {
            Global.userType = "AU Employee";
        } else {
            Global.userType = AppUtils.getFirstCapLetter(selectedRole);
        }
        Global.clientId = username;
        FirebaseUtil.trackloginFailed("Login via Password");
        dismissProgressDialog();
        showErrorDialog(errorMessage);
    }

    /**
     * <p>Method Name : showAlreadyLoggedInDialog</p>
     * <p>Description: This method will show alert Dialog while user already logged in with existing user pin.</p>
     */
    private void showAlreadyLoggedInDialog(String message) {
        // Both buttons release the orientation lock that showProgressDialog applies on tablets.
        // Only "yes" goes on to checkForExistingRoleType.
        android.content.DialogInterface.OnClickListener noListener = new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Utils.unlockScreenOrientation(LoginActivity.this);
            }
        };

        android.content.DialogInterface.OnClickListener yesListener = new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Utils.unlockScreenOrientation(LoginActivity.this);
                checkForExistingRoleType();
            }
        };
        Utils.createAlertDialog(getString(R.string.alert), message, getString(R.string.yes), getString(R.string.no), null, yesListener, noListener, null, this);
    }

    /**
     * <p>Method Name : showErrorDialog</p>
     * <p>Description : show for pop-up message error dialog</p>
     *
     * @param errorMessage
     */
    private void showErrorDialog(String errorMessage) {
        // The single OK button only dismisses; no state on the screen changes.
        android.content.DialogInterface.OnClickListener listener
                = new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        Utils.createAlertDialog(this, getString(R.string.alert), errorMessage, getString(R.string.Ok), listener);
    }

    /**
     * <p>Method Name : checkForExistingRoleType</p>
     * <p>Description: To check if enter Role Type already exists in db</p>
     */
    private void checkForExistingRoleType() {
        // Needs loginMappingInfo to be built already. If rows for that role type exist, the user
        // is asked before they are deleted; otherwise the calculator opens directly.
        if (IpruSQLiteOpenHelper.getInstance(this).doesRoleTypeInfoExists(loginMappingInfo.login_roleType)) {
            showDeleteDataDialog();
        } else {
            // open calc activity
            openCalcActivity();
        }
    }

    /**
     * <p>Method Name : showDeleteDataDialog</p>
     * <p>Description: Shows an Alert dialog, Before deleting Transaction Data.</p>
     */
    private void showDeleteDataDialog() {

        android.content.DialogInterface.OnClickListener noListener = new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Utils.unlockScreenOrientation(LoginActivity.this);
            }
        };

        // Confirming sends deleteUserPinWs with the current role and username and no password. Its
        // reply arrives through the same onLoginSuccess and onLoginError callbacks as a normal
        // login.
        android.content.DialogInterface.OnClickListener yesListener = new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Utils.unlockScreenOrientation(LoginActivity.this);
                //Call delete user pin server API
                LoginUtil.callAuthenticationService(LoginActivity.this, "deleteUserPinWs", selectedRole, username, "", "", "", "", LoginActivity.this);
            }
        };
        // The message is made of two string resources with the selected role between them, for
        // example "<part 1> ADVISOR <part 2>".
        Utils.createAlertDialog("", getString(R.string.user_data_delete_role_type_1) + " " + selectedRole + " " + getString(R.string.user_data_delete_role_type_2), getString(R.string.yes), getString(R.string.no), null, yesListener, noListener, null, this);
    }

    /**
     * <p>Method Name	 : openCalcActivity</p>
     * <p>Description : This method is open Calc Activity if the user will login successful or from database.</p>
     */
    private void openCalcActivity() {
        // Slides in the calculator screen and finishes this one, so Back from the calculator does
        // not return to login.
        Intent intent = new Intent(this, CalcProductActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        finish();
    }



    //below method to check app is installed or not
    private boolean appInstalledOrNot(String uri) {
        // Returns true when the package manager finds a package by the given name.
        // NameNotFoundException is logged and turned into false.
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * <p> Method Name     : showProgressDialog </p>
     * <p> Description     : Method is to show the progress dialog screen.</p>
     */
    private void showProgressDialog() {
        // On tablets, orientation is locked while a request runs so rotation cannot recreate the
        // activity under the dialog. dismissProgressDialog releases the lock under the same device
        // check.
        boolean isTabletDevice = Utils.isTabletDevice(this);
        boolean isXLargeTablet = Utils.isXLargeDevice(this);

        if (isTabletDevice || isXLargeTablet) {
            //lock the orientation
            Utils.lockScreenOrientation(this);
        }
        progressDialog = AppProgressDialog.show(this, null, false,
                false, null);
    }

    /**
     * <p> Method Name     : dismissProgressDialog </p>
     * <p> Description     : dismissProgressDialog .</p>
     */
    @Override
    public void dismissProgressDialog() {
        try {
            final boolean isTabletDevice = Utils.isTabletDevice(this);
            final boolean isXLargeTablet = Utils.isXLargeDevice(this);
            // Runs on the UI thread so it can be called from network callbacks. The orientation is
            // unlocked only when a dialog was actually showing, which pairs each unlock with the
            // lock from showProgressDialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        if (isTabletDevice || isXLargeTablet) {
                            Utils.unlockScreenOrientation(LoginActivity.this);
                        }
                    }
                }
            });
        } catch (Exception e) {
            IpruLogger.e(TAG, "dismissProgressDialog:- " + e.getMessage());
        }

    }



    @Override
    public void onClick(View v) {
        // Single click handler for every view wired in initializeView, dispatched by view id.
        switch (v.getId()) {
            case R.id.select_role:
                selectRoleDialog(v);
                break;
            case R.id.dob_layout:
                showDOBDatePickerDialog();
                break;
            case R.id.login_submit_button:
                //hide key board
                hideKeyBoard();
                validateLogin();
                break;
            // The validate button belongs to the DOB step. It refuses to resend until a date has
            // been picked through onDateChange.
            case R.id.validate_button:
                if (selectedDob.isEmpty()) {
                    AlertDialog alertDialog = LoginUtil.createLoginErrorDialog(this, getString(R.string.enter_dob_msg));
                    alertDialog.show();

                } else {
                    validateLogin();
                }
                break;
            case R.id.reset_button:
                //reset user input details
                resetUserInputDetails();

                break;
            case R.id.img_password:
                // passwordMaskState is 1 while the password is masked and 0 while it is shown. Each
                // tap flips both the icon and the transformation.
                if (passwordMaskState == 1) {
                    img_password.setImageResource(R.drawable.ic_password_view);
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordMaskState = 0;
                } else if (passwordMaskState == 0) {
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_password.setImageResource(R.drawable.ic_password_hide);
                    passwordMaskState = 1;
                }
                break;
            case R.id.forget_pwd:
                String url = null;
                // The recovery link hides itself once tapped. The page opened depends on the role:
                // CUSTOMER builds a "csr/" policy-validation address carrying the lowercased role,
                // and every other role goes to API.URL.FORGET_PASS followed by
                // "buy/advisorForgotPassword.htm?deviceFlag=App".
                tvForgetPwd.setVisibility(View.GONE);
                IpruLogger.e(TAG, "Performing Password Recovery:- ");
                String IPRU_BUY_HTTPS_URL = "";
                if (selectedRole.equals("CUSTOMER")) {
                    IPRU_BUY_HTTPS_URL = "https://customer.lifeinsurer.example/";
                } else {
                    IPRU_BUY_HTTPS_URL = API.URL.FORGET_PASS;
                }


                if (selectedRole.equals("CUSTOMER")) {

                    IPRU_BUY_HTTPS_URL = IPRU_BUY_HTTPS_URL + "csr/";
                    url = IPRU_BUY_HTTPS_URL + "pm_policyvalidation.htm?loginRole=" + selectedRole.toLowerCase() + "&functionality=forgotPassword&deviceFlag=App";
                } else {
                    IPRU_BUY_HTTPS_URL = IPRU_BUY_HTTPS_URL + "buy/";
                    url = IPRU_BUY_HTTPS_URL + "advisorForgotPassword.htm?deviceFlag=App";
                }
                // ACTION_VIEW hands the address to whichever installed app handles web links,
                // normally a browser.
                Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                openURL.setData(Uri.parse(url));
                startActivity(openURL);
                IpruLogger.e(TAG, "ForgotPwdUrl:- " + url);
                break;

        }
    }

    /**
     * Returns the screen to its first state: no role, no date or error code, gray hint label, DOB
     * step hidden, credential fields shown and emptied. Preferences are left untouched.
     */
    private void resetUserInputDetails() {
        selectedRole = "";
        selectedDob = "";
        errorCode = "";
        user_role.setText(getString(R.string.select_role_hint));
        user_role.setTextColor(getResources().getColor(R.color.gray_color));
        showHideDobView(false);
        showHideLoginView(true);
        userNameEditText.setText("");
        passwordEditText.setText("");
    }

    /**
     * This method is responsible to show or hide the input login view.
     */
    private void showHideLoginView(boolean isShow) {
        if (isShow) {
            username_password_layout.setVisibility(View.VISIBLE);
        } else {
            username_password_layout.setVisibility(View.GONE);
        }
    }

    /**
     * This method is responsible to show the input date of birth edit filed.
     *
     * @param isShow if true, show the date of birth edit box
     */
    private void showHideDobView(boolean isShow) {
        // Every visibility change of the DOB step goes through here, which keeps isDOBShowing
        // accurate for onSaveInstanceState.
        if (isShow) {
            dob_layout.setVisibility(View.VISIBLE);
            isDOBShowing = true;
        } else {
            dob_layout.setVisibility(View.GONE);
            isDOBShowing = false;
        }
    }

    /**
     * <p> Method Name     : selectRoleDialog </p>
     * <p> Description     :  This method is to show the user role selection list dialog.
     * User can choose the role between EMPLOYEE, ADVISOR and AU EMPLOYEE.
     * </p>
     */
    private void selectRoleDialog(View v) {


        try {
            // The three labels shown in the dialog. The tapped index selects both the label shown
            // and the uppercased selectedRole, so index 2 gives "AU EMPLOYEE".
            final String[] roles = {"Employee", "Advisor", "AU Employee"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //Set the dialog title
            builder.setTitle(R.string.select_role_dialog_title);
            // Specify the list array and the listener through which to receive callbacks when an item is selected
            builder.setItems(roles, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    roleCheckedItem = which;
                    selectedRole = roles[roleCheckedItem].toUpperCase();
                    if (selectedRole.isEmpty()) {
                        user_role.setText(getString(R.string.select_role_hint));
                        user_role.setTextColor(getResources().getColor(R.color.gray_color));
                        tvForgetPwd.setVisibility(View.GONE);
                    } else {
                        user_role.setText(roles[roleCheckedItem]);
                        user_role.setTextColor(getResources().getColor(android.R.color.black));
                        // Employee hides the forgot-password link but keeps its space, since
                        // INVISIBLE still takes up layout room; Advisor and AU Employee show it.
                        if (selectedRole.equalsIgnoreCase(roles[0])) {
                            tvForgetPwd.setVisibility(View.INVISIBLE);
                        } else {
                            tvForgetPwd.setVisibility(View.VISIBLE);
                        }
                        // The title joins the login title text with the chosen label and
                        // uppercases the result, for example "<title> ADVISOR".
                        String title = getString(R.string.login_title) + " " + roles[roleCheckedItem];
                        login_title_textview.setText(title.toUpperCase());
                        //change the username hint
                        changeUsernameEditTextHint(selectedRole);
                    }


                    try {
                        // Picking the role that is already stored clears the stored DOB. Picking a
                        // different role leaves the preferences as they were.
                        if (sharedpreferences.getString(ROLE, "").equals(selectedRole)) {

                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString(DOB, "");
                            editor.putString(ROLE, selectedRole);
                            editor.commit();
                            editor.apply();
                        }

                    } catch (NullPointerException e) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(DOB, "");
                        editor.putString(ROLE, selectedRole);
                        editor.commit();
                        editor.apply();
                    }
                    // The list dialog is dismissed only after the labels, title, hint and
                    // preferences are all updated.
                    dialog.dismiss();

                }
            });

            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } catch (Exception e) {
            IpruLogger.e(TAG, "selectRoleDialog:- " + e.getMessage());
        }
    }

    /**
     * <p> Method Name     : changeUsernameEditTextHint </p>
     * <p> Description     : This method is to change the hint text of the edit box, based on the selected user role. </p>
     *
     * @param role used to change the hint text in the username edit box.
     */
    private void changeUsernameEditTextHint(String role) {
        // Matching ignores case, so both the stored uppercase roles and the lowercased restored
        // role match. AU Employee has no branch, so the previous hint stays.
        if (role.equalsIgnoreCase("CUSTOMER")) {
            userNameEditText.setHint(R.string.customer_hint);
        } else if (role.equalsIgnoreCase("EMPLOYEE")) {
            userNameEditText.setHint(R.string.employee_hint);
        } else if (role.equalsIgnoreCase("ADVISOR")) {
            userNameEditText.setHint(R.string.advisor_hint);
        }
    }

    /**
     * <p> Method Name     : showDOBDatePickerDialog </p>
     * <p> Description     : This method is use for show user's date of birth selection dialog.</p>
     */
    private void showDOBDatePickerDialog() {

        // The date picker comes from LoginUtil with this activity as its listener. The chosen date
        // comes back through onDateChange.
        DialogFragment dobSelectionDate = LoginUtil.getDatePickerFragment(this);
        dobSelectionDate.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * <p> Method Name     : onDateChange </p>
     * <p> Description     : This method is show the selected date.</p>
     *
     * @param day   day of the month
     * @param month month
     * @param year  year
     */
    @Override
    public void onDateChange(final int day, final int month, final int year) {
        // The date is applied on the UI thread because it updates user_dob. The month is treated
        // as zero-based: it is increased by one for selectedDob but passed unchanged to
        // getDateInRequiredFormat. For example, day 5, month 0, year 1990 becomes 5, 1 and 1990,
        // each part formatted to two places and joined by slashes.
        LoginActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                selectedDob = Utils.formatDateFor2places(day) + "/" + Utils.formatDateFor2places(month + 1) + "/" + year;
                dateOfBirth = Utils.getDateInRequiredFormat(year, month, day, "-");
                user_dob.setText(dateOfBirth);
                // The chosen date and the current role go into preferences, where onCreate also
                // writes them back when the DOB step is restored.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(DOB, selectedDob);
                editor.putString(ROLE, selectedRole);
                editor.commit();
                editor.apply();
            }
        });
    }


    /**
     * <p> Method Name     : hideKeyBoard() </p>
     * <p> Description     : Hides the soft keyboard from the currently focused view.</p>
     */
    protected void hideKeyBoard() {
        try {
            // getCurrentFocus can return null when no view has focus; the resulting exception is
            // caught and only logged.
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            IpruLogger.e(TAG, "hideKeyBoard: " + e.getMessage());
        }
    }


    @Override
    public void requestUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // Keeps the manager and update info in fields, then starts the update flow straight away.
        this.appUpdateManager = appUpdateManager;
        this.appUpdateInfo = appUpdateInfo;

        startUpdate(appUpdateManager, appUpdateInfo);
    }

    @Override
    public void continueApp() {

    }

    @Override
    public void blockAccess() {

    }

    public void startUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {

        try {
            // IMMEDIATE asks for a full-screen update that the user must complete before going on.
            // If the intent cannot be sent, the presenter is started as on an offline launch so
            // the screen still works.
            appUpdateManager.startUpdateFlowForResult(
                    // Info of the available update.
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    REQUEST_CODE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            presenter.onCreate();
            e.printStackTrace();
        }
    }

    /**
     * set presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        // The cast means only a LoginPresenter may be passed; any other LoginContract.Presenter
        // would throw ClassCastException.
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void showMessage(String message) {
        // Passes the message to notifyUser, inherited from the base activity.
        notifyUser(message);
    }

    @Override
    public void showProgress(int requestCode) {

    }

    @Override
    public void dismissProgress() {

    }

}
