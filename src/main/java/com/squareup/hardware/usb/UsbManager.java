package com.squareup.hardware.usb;

import android.hardware.usb.UsbDevice;
import java.util.Collections;
import java.util.Map;

/** The USB devices attached to this device, through the platform's USB service. */
public class UsbManager {
  private final android.hardware.usb.UsbManager platformUsbManager;

  /** {@code platformUsbManager} is null on a device without USB host support. */
  public UsbManager(android.hardware.usb.UsbManager platformUsbManager) {
    this.platformUsbManager = platformUsbManager;
  }

  /** Attached devices by name; empty without USB host support. */
  public Map<String, UsbDevice> getDeviceList() {
    if (platformUsbManager == null) {
      return Collections.emptyMap();
    }
    Map<String, UsbDevice> devices = platformUsbManager.getDeviceList();
    return devices == null ? Collections.<String, UsbDevice>emptyMap() : devices;
  }
}
