package com.squareup.ui.systempermissions;

import com.squareup.ui.main.InMainActivityScope;

/**
 * The first-run screen that asks for the system permissions the app needs (location, storage,
 * phone) before anything else shows.
 */
public final class EnableDeviceSettingsScreen extends InMainActivityScope {
  public static final EnableDeviceSettingsScreen INSTANCE = new EnableDeviceSettingsScreen();

  public static final Creator<EnableDeviceSettingsScreen> CREATOR =
      PathCreator.forSingleton(INSTANCE);

  private EnableDeviceSettingsScreen() {
  }
}
