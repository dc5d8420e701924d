package com.squareup.hardware;

/** Posted on the bus when a USB device is attached to or detached from this device. */
public final class UsbDevicesChangedEvent {
  public final boolean attached;

  public UsbDevicesChangedEvent(boolean attached) {
    this.attached = attached;
  }

  @Override public boolean equals(Object o) {
    return o instanceof UsbDevicesChangedEvent && attached == ((UsbDevicesChangedEvent) o).attached;
  }

  @Override public int hashCode() {
    return attached ? 1 : 0;
  }

  @Override public String toString() {
    return "UsbDevicesChangedEvent{attached=" + attached + "}";
  }
}
