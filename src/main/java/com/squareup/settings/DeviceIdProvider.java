package com.squareup.settings;

/** The id this device reports to the server. */
public interface DeviceIdProvider {
  String getDeviceId();
}
