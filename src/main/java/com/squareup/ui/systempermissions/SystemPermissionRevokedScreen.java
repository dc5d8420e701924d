package com.squareup.ui.systempermissions;

import com.squareup.ui.main.InMainActivityScope;

/**
 * The screen shown instead of the app while a needed system permission is denied: it says which,
 * and sends the seller to the settings to grant it again.
 */
public final class SystemPermissionRevokedScreen extends InMainActivityScope {
  public static final SystemPermissionRevokedScreen INSTANCE = new SystemPermissionRevokedScreen();

  public static final Creator<SystemPermissionRevokedScreen> CREATOR =
      PathCreator.forSingleton(INSTANCE);

  private SystemPermissionRevokedScreen() {
  }
}
