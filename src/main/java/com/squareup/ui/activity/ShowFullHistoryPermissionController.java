package com.squareup.ui.activity;

import javax.inject.Inject;

/**
 * Whether the employee at the register may see the whole sales history, not only their own
 * sales: granted once they pass the permission check in the applet, and dropped when the applet
 * closes, so the next visit asks again.
 */
public class ShowFullHistoryPermissionController {
  private boolean permissionGranted;

  @Inject public ShowFullHistoryPermissionController() {
  }

  public void setPermission() {
    permissionGranted = true;
  }

  public void unsetPermission() {
    permissionGranted = false;
  }

  public boolean hasPermission() {
    return permissionGranted;
  }
}
