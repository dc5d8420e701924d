package com.squareup.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import dagger.Provides;

import java.io.File;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Named;

import kotlinx.coroutines.CoroutineDispatcher;

/** Bindings of the Android platform's services. */
@dagger.Module
public abstract class AndroidModule {
  @Provides static Resources provideResources(Application application) {
    return application.getResources();
  }

  @Provides static Res provideRes(Resources resources) {
    return new Res.RealRes(resources);
  }

  @Provides static Locale provideLocale() {
    return Locale.getDefault();
  }

  /** The app's private files folder: the root of what the app keeps across launches. */
  @Provides static File provideFilesDirectory(Application application) {
    return application.getFilesDir();
  }

  @Provides static AudioManager provideAudioManager(Application application) {
    return (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
  }

  @Provides static ConnectivityManager provideConnectivityManager(Application application) {
    return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Provides static TelephonyManager provideTelephonyManager(Application application) {
    return (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
  }

  /** Null when the platform has none. */
  @Provides @Named("androidId") @Nullable static String provideAndroidId(Application application) {
    return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /** Newer platforms give "unknown" here. */
  @Provides @Named("androidSerial") static String provideAndroidSerial() {
    return Build.SERIAL;
  }

  /**
   * The Wi-Fi MAC address; null without Wi-Fi. Newer platforms give the same placeholder address
   * on every device.
   */
  @Provides @Named("macAddress") @Nullable static String provideMacAddress(
      Application application) {
    WifiManager wifi =
        (WifiManager) application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
    return info == null ? null : info.getMacAddress();
  }

  /** The mobile network operator's name; empty when there is none. */
  @Provides @Named("networkOperator") static String provideNetworkOperator(
      TelephonyManager telephonyManager) {
    return telephonyManager.getNetworkOperatorName();
  }

  /** The active network's type, e.g. "WIFI" or "MOBILE"; "NONE" without one. */
  @Provides @Named("connectivity") static String provideConnectivity(
      ConnectivityManager connectivityManager) {
    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    return info == null ? "NONE" : info.getTypeName();
  }

  /** The active network's subtype, e.g. "LTE" (empty for Wi-Fi); "NONE" without a network. */
  @Provides @Named("networkType") static String provideNetworkType(
      ConnectivityManager connectivityManager) {
    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    return info == null ? "NONE" : info.getSubtypeName();
  }

  @Provides static PackageManager providePackageManager(Application application) {
    return application.getPackageManager();
  }

  @Provides static MainThread provideMainThread() {
    return Executors.androidMainThread();
  }

  @Provides @Main static ThreadEnforcer provideMainThreadEnforcer() {
    return AndroidMainThreadEnforcer.INSTANCE;
  }

  @Provides @Main static rx.Scheduler provideMainScheduler() {
    return rx.android.schedulers.AndroidSchedulers.mainThread();
  }

  @Provides @Main static io.reactivex.Scheduler provideMainScheduler2() {
    return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
  }

  @Provides @Main.Immediate static CoroutineDispatcher provideMainImmediateDispatcher() {
    return BuckProofAndroidCoroutineDispatcher.getImmediateInstance();
  }
}
