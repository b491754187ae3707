/*
 * Stand-in for Play Core 1.x's ReviewManager, which no registry here serves. It answers as on a phone
 * without the store: the review request fails, so the caller shows its own dialog.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(null, new IllegalStateException("The Play Store is not installed"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, null);
    }
}
