/*
 * Declares a login view that can request an app update, block access or continue, and a presenter
 * with a create hook and an update check.
 */
package com.elleria.calc.login.activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.elleria.calc.common.BaseView;

public interface LoginContract {
    interface View extends BaseView<Presenter> {
        void requestUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo info);

        void blockAccess();

        void continueApp();
    }

    interface Presenter {
        void onCreate();

        void checkUpdate();
    }
}
