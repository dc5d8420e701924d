/*
 * Works out a stable device identifier and caches it in a volatile field. It tries, in order, the
 * X2 serial number system property, then the telephony device ID when phone permission is granted,
 * then a previously stored value. A hardware ID that is found is written to storage so later
 * lookups can reuse it. When nothing is found, it returns the installation ID without caching it.
 */
package com.squareup.settings;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.squareup.util.Strings;
import com.squareup.util.SystemPermission;
import com.squareup.util.SystemProperties;

import javax.inject.Provider;

public class RealDeviceIdProvider implements DeviceIdProvider {

  private final SystemProperties systemProperties;
  private final TelephonyManager telephonyManager;
  private final Provider<String> installationIdProvider;
  private final LocalSetting<String> deviceIdStorage;
  private final Application application;

  RealDeviceIdProvider(final Application application, final TelephonyManager telephonyManager, final Provider<String> installationIdProvider, final LocalSetting<String> deviceIdStorage, final SystemProperties systemProperties) {
    this.application = application;
    this.telephonyManager = telephonyManager;
    this.installationIdProvider = installationIdProvider;
    this.deviceIdStorage = deviceIdStorage;
    this.systemProperties = systemProperties;
  }

  private volatile String deviceId;

  @Override public String getDeviceId() {

    // A blank cache means every source is tried again, so a call that fell back to the
    // installation ID keeps retrying the hardware sources.
    if (Strings.isBlank(deviceId)) {
      String x2SerialNumber = systemProperties.getX2SerialNumber();
      if (!Strings.isBlank(x2SerialNumber)) {
        deviceId = x2SerialNumber;
      }

      if (Strings.isBlank(deviceId) && SystemPermission.PHONE.hasPermission(application)) {
        // Any exception from the telephony service is swallowed, so the lookup falls through to
        // the stored value.
        try {
          String s = telephonyManager.getDeviceId();
          if (!Strings.isBlank(s)) {
            deviceId = s;
          }
        } catch (Exception ignore) {
        }
      }

      if (Strings.isBlank(deviceId)) {
        String stored = deviceIdStorage.get();
        if (Strings.isBlank(stored)) {
          String installationId = installationIdProvider.get();
          if (Strings.isBlank(installationId)) {
            // If no source yields a usable ID, this fails hard instead of returning a blank
            // string.
            throw new AssertionError("blank installationId");
          }
          return installationId;
        }
        deviceId = stored;
      } else {
        deviceIdStorage.set(deviceId);
      }
    }
    return deviceId;
  }
}
