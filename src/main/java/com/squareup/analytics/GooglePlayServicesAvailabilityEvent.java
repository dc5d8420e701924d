/*
 * Records, at construction, whether Google Play services is on the device by asking the package
 * manager for its package info. The version name found, or null, sets both fields.
 */
package com.squareup.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.squareup.eventstream.v2.AppEvent;

/** Whether Google Play services is installed, and which version, logged at sign in. */
public class GooglePlayServicesAvailabilityEvent extends AppEvent {
  static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

  public final boolean play_services_installed;
  public final String play_services_version;

  public GooglePlayServicesAvailabilityEvent(Context context) {
    super("google_play_services_availability");
    String version = null;
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
      version = info.versionName;
    } catch (PackageManager.NameNotFoundException notInstalled) {
      // Left null: not installed.
    }
    // Installed is derived from the version, so an installed package whose versionName is null is
    // recorded as not installed.
    this.play_services_installed = version != null;
    this.play_services_version = version;
  }
}
