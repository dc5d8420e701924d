package com.squareup.usb;

import javax.inject.Inject;

/**
 * Gives a USB device an id that stays the same across re-plugs, from the bus address it has now
 * (the address changes each time the device is plugged in).
 */
public interface UsbPortMapper {
  String getStableId(int deviceAddress);

  /** For devices whose USB ports can't be mapped: the address is the best id there is. */
  final class NoOpUsbPortMapper implements UsbPortMapper {
    @Inject public NoOpUsbPortMapper() {
    }

    @Override public String getStableId(int deviceAddress) {
      return String.valueOf(deviceAddress);
    }
  }
}
