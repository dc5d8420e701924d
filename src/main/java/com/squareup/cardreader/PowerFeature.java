/*
 * Wraps one reader's native power feature. initialize creates the native handle for the reader's
 * id and passes this object to native code, which reports the battery through onBatteryInfo to the
 * listener. The request and power-off calls use that handle, so they need initialize to have run
 * first. resetPowerFeature ends and frees the handle, after which initialize can run again.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.PowerFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_power_t;
import javax.inject.Provider;

/** The reader's battery and power: asking for its charge and turning it off. */
public class PowerFeature {
  public interface PowerListener {
    void onPowerReceived(CardReaderBatteryInfo cardReaderBatteryInfo);
  }

  private final Provider<CardReaderPointer> cardReader;
  private final PowerFeatureNativeInterface powerNative;
  /** Null until initialize and again after reset. */
  private SWIGTYPE_p_cr_power_t power;
  private PowerListener listener;

  public PowerFeature(Provider<CardReaderPointer> cardReader,
      PowerFeatureNativeInterface powerNative) {
    this.cardReader = cardReader;
    this.powerNative = powerNative;
  }

  public void initialize(PowerListener listener) {
    if (power != null) {
      throw new IllegalStateException("PowerFeature is already initialized!");
    }
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    // The listener is stored before the native handle is made, because native code receives this
    // object and reports through the listener.
    this.listener = listener;
    power = powerNative.power_initialize(cardReader.get().getId(), this);
  }

  /** Does nothing when not initialized. */
  public void resetPowerFeature() {
    if (power != null) {
      // Term comes before free. The fields are then cleared, so a second reset does nothing and
      // initialize is allowed again.
      powerNative.cr_power_term(power);
      powerNative.cr_power_free(power);
      power = null;
      listener = null;
    }
  }

  public void requestPowerStatus() {
    // The charge is not returned here. Native code reports it later through onBatteryInfo.
    powerNative.cr_power_get_battery_voltage(power);
  }

  public void powerOff() {
    powerNative.cr_power_off(power);
  }

  // Invoked from native code.
  private void onBatteryInfo(int percentage, boolean isCharging) {
    listener.onPowerReceived(new CardReaderBatteryInfo(percentage, isCharging));
  }
}
