package com.squareup.ui.permissions;

import com.squareup.container.MaybePersistent;
import com.squareup.ui.main.InMainActivityScope;

/**
 * Shown over the app while an employee lacks the permission an action needs, until a manager's
 * passcode is given or it is dismissed. Never saved: a restored app asks again.
 */
public final class PermissionDeniedScreen extends InMainActivityScope implements MaybePersistent {
  public static final PermissionDeniedScreen INSTANCE = new PermissionDeniedScreen();

  public static final Creator<PermissionDeniedScreen> CREATOR = PathCreator.forSingleton(INSTANCE);

  private PermissionDeniedScreen() {
  }

  @Override public boolean isPersistent() {
    return false;
  }
}
