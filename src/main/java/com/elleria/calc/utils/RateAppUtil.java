/*
 * Asks the user to rate the app. showRateAppDialog first requests an in-app review flow from the
 * Play Core ReviewManager and launches it when the request succeeds; if it fails, a Material
 * dialog is shown instead, and its positive button opens the app's store page. The Activity held
 * from construction is used for the review manager, the dialog and the store intent.
 */
package com.elleria.calc.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.elleria.calc.R;

public class RateAppUtil {

    private Activity context;

    public RateAppUtil(Activity context) {
        this.context = context;
    }

    public void showRateAppDialog() {
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            // Only a failed request leads to the fallback dialog.
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(context, reviewInfo);
                // The review API does not report whether the user actually left a review, so
                // completion is treated the same in every case.
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished; nothing to do whatever the result.
                });
            } else {
                // Review flow unavailable, fall back to our own dialog.
                showRateAppFallbackDialog();
            }
        });
    }

    private void showRateAppFallbackDialog() {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, (dialog, id) -> {
                    // The dialog is closed before the store is opened.
                    dialog.dismiss();
                    startPlayStore();
                })
                .setNegativeButton(R.string.rate_btn_neg, (dialog, id) -> {
                })
                .setNeutralButton(R.string.rate_btn_nut, (dialog, id) -> {
                    dialog.dismiss();
                })
                .setOnDismissListener(dialogInterface -> {
                })
                .show();
    }


    private void startPlayStore() {
        try {
            // If no app can handle the view intent, the exception is swallowed and the tap does
            // nothing.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.calc"));
            context.startActivity(goToMarket);
        } catch (Exception exception) {

        }
    }


}
