package com.squareup.usb;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

import com.squareup.badbus.BadEventSink;
import com.squareup.hardware.UsbDevicesChangedEvent;
import com.squareup.util.MainThread;

import javax.inject.Inject;

/**
 * Listens for USB devices being attached and detached while the app is in front, and posts each
 * change as a {@link UsbDevicesChangedEvent} (the USB printer scout rescans on it).
 *
 * <p>The activity starts it on resume and stops it with a delay on pause, so that a pause followed
 * at once by a resume (a dialog, a rotation) keeps the receiver registered.
 */
public class UsbDiscoverer {
  static final long STOP_DELAY_MS = 1000;

  private final Application application;
  private final BadEventSink bus;
  private final MainThread mainThread;
  private final Runnable stop = this::stop;
  private boolean registered;

  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
        bus.post(new UsbDevicesChangedEvent(true));
      } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
        bus.post(new UsbDevicesChangedEvent(false));
      }
    }
  };

  @Inject public UsbDiscoverer(Application application, BadEventSink bus, MainThread mainThread) {
    this.application = application;
    this.bus = bus;
    this.mainThread = mainThread;
  }

  /** Registers for attach and detach broadcasts; a pending delayed stop is dropped. */
  public void start() {
    mainThread.cancel(stop);
    if (registered) {
      return;
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
    filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
    application.registerReceiver(receiver, filter);
    registered = true;
  }

  /** Unregisters after {@link #STOP_DELAY_MS}, unless {@link #start()} comes first. */
  public void stopDelayed() {
    mainThread.cancel(stop);
    mainThread.executeDelayed(stop, STOP_DELAY_MS);
  }

  private void stop() {
    if (!registered) {
      return;
    }
    application.unregisterReceiver(receiver);
    registered = false;
  }
}
