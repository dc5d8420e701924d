/*
 * Sets up process-wide services once at startup. It fixes the default locale to US English, starts
 * Crashlytics, initializes the Square Reader SDK, loads a shared font and connects the printer
 * service through AidlUtil. It also keeps the context and itself in static fields, and routes
 * system-service lookups through ReaderSdk first.
 */
package com.brileno.royalpossquare;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.squareup.sdk.reader.ReaderSdk;
import com.brileno.royalpossquare.utils.AidlUtil;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class MyApplication extends Application {
    public static final boolean IS_DEBUGGING_ON = false;
    public static final String WebserviceVersion = "VER4.0.0";
    public static final String Currency_Code = "INR.";
    public static final String packName = "com.mswipetech.wisepad.sdk";
    public static final String SERVER_NAME = "Mswipe";
    public static final int REQUEST_THRESHOLD_TIME = 2000;
    public static final int PhoneNoLength = 10;
    private static MyApplication mApplicationData;
    private static Context mContext;
    public Typeface font = null;
    private boolean isAidl;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here so the secondary dex files load before onCreate touches any
        // classes.
        MultiDex.install(this);
    }

    public boolean isAidl() {
        return isAidl;
    }

    public void setAidl(boolean aidl) {
        isAidl = aidl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Locale locale = new Locale("en", "US");
        // A SimpleDateFormat created later without an explicit locale, such as the "dd MMM yyyy"
        // formatter on the account screens, prints English month names.
        Locale.setDefault(locale);

        Fabric.with(this, new Crashlytics());
        ReaderSdk.initialize(this);
        mContext = getApplicationContext();
        mApplicationData = this;

        // isAidl starts as true on every launch and changes only through setAidl.
        isAidl = true;

        font = Typeface.createFromAsset(mContext.getAssets(), "fonts/RobotoRegular.ttf");
        AidlUtil.getInstance().connectPrinterService(this);

    }

    @Override
    public Object getSystemService(String name) {
        // The card-payment SDK finds its own services (its mortar scope) through the application.
        Object service = ReaderSdk.getSystemService(name);
        // Falls back to the platform service when ReaderSdk returns null for the name.
        return service != null ? service : super.getSystemService(name);
    }

    public static Context getApplicationContex() {
        return mContext;
    }

    public static MyApplication getApplicationDataSharedInstance() {

        // Returns the instance stored in onCreate. Before that runs, it creates a bare instance
        // with new, which the system has not attached to a base context.
        if (mApplicationData == null) {
            mApplicationData = new MyApplication();
        }
        return mApplicationData;
    }
}
