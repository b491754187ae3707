/*
 * Stand-in for Firebase Performance's FirebasePerfUrlConnection, which no registry here serves: it
 * hands the connection back unmeasured.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
