/*
 * Asks Google Play whether an update is available. If an immediate update is allowed, it hands the
 * update manager and the update info to the view. In every other case, including a failed query,
 * it calls onCreate, whose body is empty.
 */
package com.elleria.calc.login.activity;

import android.app.Application;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View view;
    private Application context;

    public LoginPresenter(Application context, LoginContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onCreate() {
        
    }

    @Override
    public void checkUpdate() {
        // checkUpdate returns at once; the listeners below run later, when the Play query
        // completes.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Both conditions must hold. An available update that does not allow the immediate
            // type still falls through to onCreate.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                view.requestUpdate(appUpdateManager, appUpdateInfo);
            } else onCreate();
        });
        appUpdateInfoTask.addOnFailureListener(e -> onCreate());
    }


}
