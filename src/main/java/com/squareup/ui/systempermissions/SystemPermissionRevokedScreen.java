package com.squareup.ui.systempermissions;

import android.view.View;
import com.squareup.container.LayoutScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.InMainActivityScope;
import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

/**
 * The screen shown instead of the app while a needed system permission is denied: it says which,
 * and sends the seller to the settings to grant it again.
 */
public final class SystemPermissionRevokedScreen extends InMainActivityScope
    implements LayoutScreen, CoordinatorProvider {
  public static final SystemPermissionRevokedScreen INSTANCE = new SystemPermissionRevokedScreen();

  public static final Creator<SystemPermissionRevokedScreen> CREATOR =
      PathCreator.forSingleton(INSTANCE);

  private SystemPermissionRevokedScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.system_permissions_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    return new SystemPermissionsCoordinator(view, R.string.system_permissions_revoked);
  }
}
