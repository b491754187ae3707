/* Stand-in for Play Core 1.x's ReviewManagerFactory, which no registry here serves. */
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
