/*
 * Application subclass that, when the process starts, stores itself as a static context and
 * initializes the API, encryption, SQLCipher database and Firebase Analytics singletons in that
 * order; the static analytics field and getInstance both depend on onCreate having run.
 */
package com.elleria.calc.utils;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elleria.calc.api.API;
import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.security.EncryptionBlowfish;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Extends default Application to store global objects.
 * Contains global attributes related to the application.
 *
 */
public class IpruApplication extends Application {

    // Application context to store global objects
    public static Context mContext;
    /**
     * Held only in memory, so it is false again in each new process.
     */
    private boolean isLoggedIn = false;

    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        API.getInstance(mContext);
        EncryptionBlowfish.getInstance(mContext);
        // SQLCipher's native libraries must be loaded before the database helper is created.
        SQLiteDatabase.loadLibs(this);
        IpruSQLiteOpenHelper.getInstance(mContext);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public void setLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public static IpruApplication getInstance() {
        return (IpruApplication) mContext;
    }

}
