/*
 * A single screen in the main activity's scope that CREATOR always restores as INSTANCE. It shows
 * the system_permissions_view layout through a SystemPermissionsCoordinator, with the message
 * asking to enable the permissions.
 */
package com.squareup.ui.systempermissions;

import android.view.View;
import com.squareup.container.LayoutScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.InMainActivityScope;
import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

/**
 * The first-run screen that asks for the system permissions the app needs (location, storage,
 * phone) before anything else shows.
 */
public final class EnableDeviceSettingsScreen extends InMainActivityScope
    implements LayoutScreen, CoordinatorProvider {
  public static final EnableDeviceSettingsScreen INSTANCE = new EnableDeviceSettingsScreen();

  public static final Creator<EnableDeviceSettingsScreen> CREATOR =
      PathCreator.forSingleton(INSTANCE);

  private EnableDeviceSettingsScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.system_permissions_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // SystemPermissionRevokedScreen builds the same layout and coordinator. Only this message id
    // differs, so the button works the same on both screens.
    return new SystemPermissionsCoordinator(view, R.string.system_permissions_enable);
  }
}
