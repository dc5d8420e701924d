/*
 * Supplies the SharedPreferences file named "global-preferences", opened private to the app. It
 * also builds RxSharedPreferences wrappers from both the rx preferences and preferences2 libraries
 * over that same instance, so every binding reads and writes one store.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Provides;

/**
 * Provides device-level shared preferences
 */
@dagger.Module
public class DeviceSharedPreferencesModule {
  @Provides static SharedPreferences provideDevicePreferences(Application app) {
    // MODE_PRIVATE keeps the file readable only by this app.
    return app.getSharedPreferences("global-preferences", Context.MODE_PRIVATE);
  }

    @Provides static RxSharedPreferences provideRxDevicePreferences(
        SharedPreferences prefs) {
        return RxSharedPreferences.create(prefs);
    }
    @Provides static com.f2prateek.rx.preferences2.RxSharedPreferences provideRxDevicePreferences2(
            SharedPreferences prefs) {
        return com.f2prateek.rx.preferences2.RxSharedPreferences.create(prefs);
    }
}
