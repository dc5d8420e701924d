package com.squareup.ui.systempermissions;

import android.app.Activity;
import com.squareup.util.SystemPermission;
import dagger.Provides;

/** Whether the app holds a system permission (a seam over the platform's own check). */
public class SystemPermissionsChecker {
  public boolean hasPermission(SystemPermission permission, Activity activity) {
    return permission.hasPermission(activity);
  }

  @dagger.Module
  public static final class Module {
    @Provides static SystemPermissionsChecker provideSystemPermissionsChecker() {
      return new SystemPermissionsChecker();
    }
  }
}
