/*
 * Drives LoginActivity under Robolectric against the local server that StandInServer starts on
 * port 8443 before each test and stops afterwards. signIn picks a role from the role dialog, fills
 * the user name and password and presses submit. waitFor then polls either until the activity is
 * finishing, which marks a successful sign-in, or until a dialog shows the expected text. After a
 * successful sign-in the app keeps stored state, and a second LoginActivity built in the same test
 * reads it to finish at once and open CalcProductActivity directly.
 */
package com.elleria.calc.login;

import static com.elleria.calc.TestSupport.dialogText;
import static com.elleria.calc.TestSupport.next;
import static com.elleria.calc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.api.API;
import com.elleria.calc.login.activity.LoginActivity;
import com.elleria.calc.product.ui.CalcProductActivity;
import com.elleria.calc.utils.IpruApplication;
import com.elleria.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The start, every sign-in path against the stand-in, and the login screen's controls. */
public class LoginActivityTest extends AppTest {

    /**
     * Set to null when a test stops it early, so tearDown does not stop it a second time.
     */
    private StandInServer standIn;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // The port matches the app's configured base URL, which the first test checks, so the
        // app's requests reach this server.
        standIn = StandInServer.start(8443);
        // setup takes the activity through create, start and resume, so views and click listeners
        // exist before any test touches them.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (standIn != null) {
            standIn.stop();
        }
    }

    /**
     * Opens the role chooser and clicks the entry at index in the newest dialog's list; the tests
     * pair index 0 with employee IDs, 1 with advisor IDs and 2 with AU IDs.
     */
    private void pickRole(int index) {
        login.findViewById(R.id.select_role).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    private void signIn(int role, String user, String password) {
        pickRole(role);
        ((EditText) login.findViewById(R.id.username_edit_text)).setText(user);
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(password);
        login.findViewById(R.id.login_submit_button).performClick();
    }

    /**
     * The login screen finishes once the product list is opened, so isFinishing turning true marks
     * a successful sign-in.
     */
    private void waitForProductList() {
        waitFor("the product list", () -> login.isFinishing());
    }

    @Test
    public void startCreatesTheAppAndShowsTheSignInFormAfterTheUpdateCheck() {
        // The base URL must use the local server's port, or every later request in these tests
        // would miss it.
        assertEquals("https://localhost:8443/buy", API.URL.SOLBOL_URL);
        assertNotNull(IpruApplication.firebaseAnalytics);
        assertNotNull(IpruApplication.getInstance());
        // The store stand-in answers "no update", so no update flow starts and the form stays usable.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The credentials section is visible at start; the date of birth step hides it later.
        assertEquals(View.VISIBLE, login.findViewById(R.id.username_password_layout).getVisibility());
        assertTrue(login.findViewById(R.id.login_submit_button).isShown());
    }

    @Test
    public void employeeSignsInStoresTheLoginAndTheNextStartSignsInDirectly() throws Exception {
        signIn(0, "emp1001", "Calc@1001");
        waitForProductList();
        next(login, CalcProductActivity.class);

        // A second activity in the same test finds the stored login, finishes itself and starts
        // CalcProductActivity without showing the form.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        Intent direct = shadowOf(again).getNextStartedActivity();
        assertEquals(CalcProductActivity.class.getName(), direct.getComponent().getClassName());
    }

    @Test
    public void advisorSignsIn() throws Exception {
        signIn(1, "ADV2001", "Calc@2001");
        waitForProductList();
        next(login, CalcProductActivity.class);
    }

    @Test
    public void errorCode1330AsksForTheDateOfBirthAndValidateResendsWithIt() throws Exception {
        // This account's answer moves the screen to the date of birth step: the date layout
        // appears and the credentials layout is hidden.
        signIn(1, "ADV2002", "Calc@2002");
        waitFor("the date of birth step", () -> login.findViewById(R.id.dob_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.username_password_layout).getVisibility());

        // Validating before any date is picked shows the enter date of birth message.
        login.findViewById(R.id.validate_button).performClick();
        assertTrue(dialogText().contains(login.getString(R.string.enter_dob_msg)));

        // Tapping the field opens a fragment tagged datePicker; the test then calls onDateChange
        // directly instead of working the picker.
        login.findViewById(R.id.dob_layout).performClick();
        waitFor("the date picker", () -> login.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        login.onDateChange(21, 10, 1990);
        // Waits until the field no longer shows the hint, which shows the picked date was written
        // into it.
        waitFor("the picked date", () -> !((TextView) login.findViewById(R.id.user_dob)).getText().toString()
                .equals(login.getString(R.string.select_dob_hint)));
        login.findViewById(R.id.validate_button).performClick();
        // Validating with a date set leads on to the product list.
        waitForProductList();
    }

    @Test
    public void failedSignInsShowTheirDialogs() {
        // All three failures reuse one screen, so each signIn sets the role and both fields again.
        signIn(0, "EMP1001", "wrong");
        waitFor("the wrong password dialog", () -> dialogText().contains("Invalid Username or Password"));

        signIn(0, "NOSUCH1", "whatever");
        waitFor("the unknown user dialog", () -> dialogText().contains("User NOSUCH1 is not registered"));

        // The third dialog is recognised by the alert title and by no longer mentioning NOSUCH1,
        // so the previous dialog's text cannot satisfy the wait.
        signIn(0, "EMP1002", "Calc@1002");
        waitFor("the multiple clients dialog", () -> dialogText().contains(login.getString(R.string.alert))
                && !dialogText().contains("NOSUCH1"));
        // None of these failures closes the login screen.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void auEmployeeSignsInWithATrueAnswerAndTheFlagSignsInNextTime() {
        // Role index 2 with a wrong password shows the wrong credentials dialog.
        signIn(2, "AU3001", "wrong");
        waitFor("the wrong credentials dialog", () -> dialogText().contains(login.getString(R.string.wrong_credentials)));

        signIn(2, "AU3001", "Calc@3001");
        waitForProductList();
        // A successful AU sign-in sets AU_LOGIN in the default shared preferences, and a new
        // activity then finishes at once.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getBoolean(LoginActivity.AU_LOGIN, false));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
    }

    @Test
    public void withTheStandInStoppedTheConnectivityMessageShows() {
        // With the server stopped the sign-in meets a closed port, and the null field makes
        // tearDown skip its stop call.
        standIn.stop();
        standIn = null;
        signIn(0, "EMP1001", "Calc@1001");
        waitFor("the connectivity message", () -> dialogText().contains(login.getString(R.string.connectivity_error_msg)));
    }

    @Test
    public void emptyFieldsShowTheirMessagesInOrder() {
        // With no role picked the role message appears even though both fields are empty too, so
        // the role is checked first; two empty fields then get one combined message.
        login.findViewById(R.id.login_submit_button).performClick();
        assertTrue(dialogText().contains(login.getString(R.string.enter_user_role_msg)));

        signIn(0, "", "");
        assertTrue(dialogText().contains(login.getString(R.string.enter_usrnm_pwd_msg)));
        signIn(0, "", "secret");
        assertTrue(dialogText().contains(login.getString(R.string.enter_usrnm_msg)));
        signIn(0, "EMP1001", "");
        assertTrue(dialogText().contains(login.getString(R.string.enter_pwd_msg)));
    }

    @Test
    public void passwordEyeResetAndForgotPassword() {
        // The masked state is set first, so the starting point is known: two clicks return to
        // masked and a third shows the text, which means each click toggles.
        EditText password = login.findViewById(R.id.password_edit_text);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        login.findViewById(R.id.img_password).performClick();
        login.findViewById(R.id.img_password).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.img_password).performClick();
        assertTrue(!(password.getTransformationMethod() instanceof PasswordTransformationMethod));

        // Reset clears the user name and puts the role hint back.
        pickRole(1);
        ((EditText) login.findViewById(R.id.username_edit_text)).setText("ADV2001");
        login.findViewById(R.id.reset_button).performClick();
        assertEquals("", ((EditText) login.findViewById(R.id.username_edit_text)).getText().toString());
        assertEquals(login.getString(R.string.select_role_hint), ((TextView) login.findViewById(R.id.user_role)).getText().toString());

        // Forgot password opens an ACTION_VIEW intent for the advisor page on the configured base
        // URL, with the App device flag.
        login.findViewById(R.id.forget_pwd).performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://localhost:8443/buy/advisorForgotPassword.htm?deviceFlag=App", browser.getDataString());
    }
}
