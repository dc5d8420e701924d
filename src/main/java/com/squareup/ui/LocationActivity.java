/*
 * Builds a centred message and a settings button in code; the button opens the system location
 * settings. Every onResume checks whether the GPS or network provider is on and, if so, finishes
 * with RESULT_OK. This includes the first resume, so when location is already on the activity
 * closes at once. Back presses go to the handler field.
 */
package com.squareup.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for location services to be turned on: card payments need to know where they are taken.
 * It finishes with RESULT_OK as soon as a location provider is on; back cancels.
 */
public class LocationActivity extends Activity {
  /**
   * Created directly rather than injected, so back here always cancels.
   */
  private final LocationActivityBackHandler backHandler =
      new LocationActivityBackHandler.CancelActivityOnBackPressed();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int pad = (int) (24 * getResources().getDisplayMetrics().density);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER);
    layout.setPadding(pad, pad, pad, pad);
    TextView message = new TextView(this);
    message.setText("Turn on location services to take payments.");
    message.setGravity(Gravity.CENTER);
    layout.addView(message);
    Button settings = new Button(this);
    settings.setText("Location settings");
    settings.setOnClickListener(
        v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    layout.addView(settings);
    setContentView(layout);
  }

  @Override protected void onResume() {
    super.onResume();
    // Also runs on the resume right after onCreate.
    if (isLocationOn()) {
      setResult(RESULT_OK);
      finish();
    }
  }

  private boolean isLocationOn() {
    LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // A missing LocationManager counts as off, so the activity stays open.
    if (manager == null) return false;
    // Either provider is enough to finish with RESULT_OK.
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  @Override public void onBackPressed() {
    // super is not called, so the handler fully replaces the default back behaviour.
    backHandler.onLocationActivityBackPressed(this);
  }
}
