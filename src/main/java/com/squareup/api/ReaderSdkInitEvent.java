/*
 * Builds an analytics action event at Reader SDK initialization describing the host app. It
 * records the app's package, version, size, SDK levels, installer, debuggable flag and how long
 * initialization took. It also detects React Native, Flutter and AndroidX, by looking for a native
 * library file and by loading classes. Every lookup that can fail leaves a default instead of
 * throwing: "unknown" for strings, -1 for numbers and false for flags.
 */
package com.squareup.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.sdk.reader.Client;

import java.io.File;

/**
 * Analytics event recorded when Reader SDK is initialized.
 */
public class ReaderSdkInitEvent extends ActionEvent {
  public final String apk_package_name;
  public final String apk_version_name;
  public final int apk_version_code;
  public final long apk_byte_size;
  public final String bin_id;
  public final long target_sdk_version;
  public final long min_sdk_version;
  public final String installer_package;
  public final boolean debuggable;
  public final long init_duration_ms;
  public final boolean is_react_native;
  public final boolean is_flutter;
  public final boolean uses_androidx;

  public ReaderSdkInitEvent(Context context, long launchUptimeMillis) {
    super(RegisterActionName.READER_SDK_INIT);
    PackageManager packageManager = context.getPackageManager();
    this.apk_package_name = context.getPackageName();
    String apkVersionName = "unknown";
    int apkVersionCode = -1;
    try {
      // This looks up the app's own package, so a missing name is not expected; if it happens, the
      // name stays "unknown" and the code -1.
      PackageInfo apkInfo = packageManager.getPackageInfo(apk_package_name, /* no flags */ 0);
      apkVersionName = apkInfo.versionName;
      apkVersionCode = apkInfo.versionCode;
    } catch (PackageManager.NameNotFoundException ignore) {
      // Impossible case.
    }
    this.apk_version_name = apkVersionName;
    this.apk_version_code = apkVersionCode;

    long apkByteSize = -1L;
    int targetSdkVersion = -1;
    int minSdkVersion = -1;
    boolean debuggable = false;
    try {
      ApplicationInfo appInfo = packageManager.getApplicationInfo(apk_package_name, /* flags */ 0);
      targetSdkVersion = appInfo.targetSdkVersion;
      // minSdkVersion is read only on API level N or later; earlier devices report -1.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        minSdkVersion = appInfo.minSdkVersion;
      }
      // The debuggable flag is true only when the FLAG_DEBUGGABLE bit is set in the application's
      // flags.
      debuggable = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
      // The size is the length of the installed APK file, which File.length reports as 0 if the
      // file cannot be found.
      apkByteSize = new File(appInfo.publicSourceDir).length();
    } catch (PackageManager.NameNotFoundException | SecurityException ignore) {
      // Leave the defaults when the application info is unavailable.
    }

    this.apk_byte_size = apkByteSize;
    this.bin_id = Client.BIN_ID;
    this.target_sdk_version = targetSdkVersion;
    this.min_sdk_version = minSdkVersion;
    String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
    // The package manager may give null for the installer, which is recorded as "unknown".
    this.installer_package = installerPackageName != null ? installerPackageName : "unknown";
    this.debuggable = debuggable;
    // Duration since launch on the uptime clock; for example, a launch at 5000 and construction at
    // 5750 records 750.
    this.init_duration_ms = SystemClock.uptimeMillis() - launchUptimeMillis;
    this.is_react_native = containsNativeLibrary(context, "libreactnativejni.so");
    this.is_flutter = hasClass("io.flutter.plugin.common.PluginRegistry");
    this.uses_androidx = hasClass("androidx.activity.ComponentActivity");
  }

  // Checks whether the app's native library directory contains a file with the given name.
  private boolean containsNativeLibrary(Context context, String library) {
    try {
      File file = new File(context.getApplicationInfo().nativeLibraryDir);
      String[] fileList = file.list();
      for (String fileName : fileList) {
        if (library.equals(fileName)) {
          return true;
        }
      }
    } catch (Exception e) {
      // Suppressing exception as it should not affect normal flow
    }
    return false;
  }

  /**
   * Detects a framework by whether its class can be loaded on this classpath.
   */
  private boolean hasClass(String classPath) {
    try {
      Class.forName(classPath);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
