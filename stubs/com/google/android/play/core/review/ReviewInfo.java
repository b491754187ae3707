/*
 * Stand-in for Play Core 1.x's ReviewInfo, which no registry here serves; the stand-in store never
 * gives one.
 */
package com.google.android.play.core.review;

public class ReviewInfo {

    private ReviewInfo() {
    }
}
