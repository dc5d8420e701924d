package com.squareup.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;

/** The runtime permissions the app asks for, each by its Android permission name. */
public enum SystemPermission {
  CONTACTS(Manifest.permission.READ_CONTACTS),
  LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
  PHONE(Manifest.permission.READ_PHONE_STATE),
  STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

  private final String permissionName;

  SystemPermission(String permissionName) {
    this.permissionName = permissionName;
  }

  public String getPermissionName() {
    return permissionName;
  }

  public boolean hasPermission(Context context) {
    return ContextCompat.checkSelfPermission(context, permissionName)
        == PackageManager.PERMISSION_GRANTED;
  }

  public void requestPermission(Activity activity, int requestCode) {
    ActivityCompat.requestPermissions(activity, new String[] {permissionName}, requestCode);
  }

  /**
   * True when the user denied the permission once but may still be asked; false once they chose
   * "don't ask again".
   */
  public boolean hasSelectivelyDenied(Activity activity) {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName);
  }

  /** The permission with this Android name; null for one the app does not ask for. */
  public static SystemPermission fromPermissionName(String permissionName) {
    for (SystemPermission permission : values()) {
      if (permission.permissionName.equals(permissionName)) return permission;
    }
    return null;
  }

  /** The names (enum names) of the permissions granted now. */
  public static ArrayList<String> allGrantedNames(Context context) {
    ArrayList<String> granted = new ArrayList<>();
    for (SystemPermission permission : values()) {
      if (permission.hasPermission(context)) granted.add(permission.name());
    }
    return granted;
  }
}
