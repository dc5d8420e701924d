package com.squareup.core.location;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.squareup.util.SystemPermission;

import dagger.Provides;

import javax.annotation.Nullable;

/** The device location bindings. */
@dagger.Module
public abstract class LocationModule {
  /**
   * The newest location the device's enabled providers last knew, read again on each request;
   * null when none is known or the app may not read the location.
   */
  @Provides @Nullable static Location provideLocation(Application application) {
    if (!SystemPermission.LOCATION.hasPermission(application)) return null;
    LocationManager manager =
        (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    if (manager == null) return null;
    Location newest = null;
    for (String provider : manager.getProviders(true)) {
      Location location = manager.getLastKnownLocation(provider);
      if (location != null && (newest == null || location.getTime() > newest.getTime())) {
        newest = location;
      }
    }
    return newest;
  }
}
