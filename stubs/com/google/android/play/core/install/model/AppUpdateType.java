/* Stand-in for Play Core 1.x's AppUpdateType, which no registry here serves. */
package com.google.android.play.core.install.model;

public interface AppUpdateType {
    int IMMEDIATE = 1;
}
