package com.squareup.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public final class Intents {
  private Intents() {
  }

  /** True when some activity on the device can handle {@code intent}. */
  public static boolean isIntentAvailable(Intent intent, PackageManager packageManager) {
    return !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        .isEmpty();
  }

  /** True when some activity on the device can handle {@code intent}. */
  public static boolean isIntentAvailable(Intent intent, Context context) {
    return isIntentAvailable(intent, context.getPackageManager());
  }

  /** Opens this app's page in the system settings. */
  public static Intent getAppSettingsIntent(Context context) {
    return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.getPackageName(), null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  public static IntentFilter createFilter(String... actions) {
    IntentFilter filter = new IntentFilter();
    for (String action : actions) {
      filter.addAction(action);
    }
    return filter;
  }
}
