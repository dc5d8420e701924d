package com.squareup.deviceprofiles;

import com.squareup.settings.server.Features;

/**
 * A setting that comes from the device profile when the account uses device profiles, and from
 * this device's local settings otherwise. Local values apply only where the subclass allows
 * them; elsewhere the setting reads as the value given to the constructor.
 */
public abstract class DeviceSettingOrLocalSetting<T> {
  private final Features features;
  private final T valueWhenNotAllowed;

  protected DeviceSettingOrLocalSetting(Features features, T valueWhenNotAllowed) {
    this.features = features;
    this.valueWhenNotAllowed = valueWhenNotAllowed;
  }

  public T getValue() {
    if (usesDeviceProfile()) return getValueFromDeviceProfile();
    if (!isAllowedWhenUsingLocal()) return valueWhenNotAllowed;
    return getValueFromLocalSettings();
  }

  /** Ignored while the device profile decides, or where local values are not allowed. */
  public void setValueLocally(T value) {
    if (usesDeviceProfile() || !isAllowedWhenUsingLocal()) return;
    setValueLocallyInternal(value);
  }

  protected boolean usesDeviceProfile() {
    return features.isEnabled(Features.Feature.DEVICE_SETTINGS);
  }

  protected abstract boolean isAllowedWhenUsingLocal();

  protected abstract T getValueFromDeviceProfile();

  protected abstract T getValueFromLocalSettings();

  protected abstract void setValueLocallyInternal(T value);
}
