/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, Fabric; not served by any
 * registry): crash reporting that reports nothing. The user id and keys the app sets only go to the
 * Android log (tag Crashlytics).
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }

    public static void setUserIdentifier(String identifier) {
        Log.d("Crashlytics", "user " + identifier);
    }

    public static void setString(String key, String value) {
        Log.d("Crashlytics", key + "=" + value);
    }
}
