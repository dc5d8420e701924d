/*
 * Blocks use of the app until a usable location fix exists, but only while the
 * location-enforcement feature is on. The main activity reports each window focus change here.
 * When focus is gained and no usable fix exists, it launches the location activity for a result.
 */
package com.squareup.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.squareup.settings.server.Features;
import com.squareup.ui.LocationActivity;
import com.squareup.util.Clock;

import javax.inject.Inject;
import javax.inject.Provider;

import shadow.mortar.Presenter;
import shadow.mortar.bundler.BundleService;

public class LocationPresenter extends Presenter<Activity> {
  private final Clock clock;
  private final Provider<Location> locationProvider;
  private final Features features;

  @Inject LocationPresenter(Clock clock, Provider<Location> locationProvider, Features features) {
    this.clock = clock;
    this.locationProvider = locationProvider;
    this.features = features;
  }

  @Override protected BundleService extractBundleService(Activity view) {
    return BundleService.getBundleService(view);
  }

  public void check(boolean hasFocus) {
    if (!features.isEnabled(Features.Feature.ENFORCE_LOCATION_FIX)) {
      return;
    }

    Location location = locationProvider.get();
    // The check fires on a null fix or on a fix that clock.withinPast rejects for this window.
    // Losing focus never launches the location screen.
    if (hasFocus && (location == null || !clock.withinPast(location, 8640000000L))) {
      Intent intent = new Intent(getView(), LocationActivity.class);
      getView().startActivityForResult(intent, 3);
    }
  }
}
