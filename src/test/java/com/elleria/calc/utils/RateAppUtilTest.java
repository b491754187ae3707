/*
 * Drives RateAppUtil on a LoginActivity under Robolectric, where the review request fails, and
 * checks both the fallback dialog's message and the store intent that its positive button fires.
 */
package com.elleria.calc.utils;

import static com.elleria.calc.TestSupport.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Without the store's review flow the fallback dialog shows, and Rate now opens the store's page. */
public class RateAppUtilTest extends AppTest {

    @Test
    public void failedReviewRequestShowsTheFallbackWhoseRateButtonOpensTheStore() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drops the activities started during setup, so getNextStartedActivity below returns the
        // one that the Rate button starts.
        shadowOf(activity).clearNextStartedActivities();

        new RateAppUtil(activity).showRateAppDialog();
        // The review task's failure listener is posted to the main looper, so the dialog exists
        // only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText().contains(activity.getString(R.string.rate_app_message)));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.calc", store.getDataString());
    }
}
