/*
 * Listens for three platform broadcasts once initialize has registered it: discovery started,
 * discovery finished and device found. Each one is forwarded to the BluetoothDiscoverer. Only
 * found devices whose name has the classic reader prefix are passed on, and they are marked as not
 * square key compatible. destroy must follow a matching initialize on the same context, because
 * unregistering a receiver that is not registered throws.
 */
package com.squareup.cardreader.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import com.squareup.cardreader.ble.RealBleScanResult;

/**
 * Hears the platform's classic Bluetooth discovery and passes its start, its end and every reader
 * it finds to the {@link BluetoothDiscoverer}.
 */
public class BluetoothDiscoveryBroadcastReceiver extends BroadcastReceiver {
  /** Classic Bluetooth readers name themselves with this prefix. */
  private static final String MIURA_NAME_PREFIX = "Miura";

  private final BluetoothDiscoverer bluetoothDiscoverer;

  public BluetoothDiscoveryBroadcastReceiver(BluetoothDiscoverer bluetoothDiscoverer) {
    this.bluetoothDiscoverer = bluetoothDiscoverer;
  }

  public static boolean deviceIsMiuraDevice(BluetoothDevice device) {
    String name = device.getName();
    // A device with no known name never matches, and the prefix check is case-sensitive.
    return name != null && name.startsWith(MIURA_NAME_PREFIX);
  }

  public void initialize(Context context) {
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    filter.addAction(BluetoothDevice.ACTION_FOUND);
    context.registerReceiver(this, filter);
  }

  public void destroy(Context context) {
    context.unregisterReceiver(this);
  }

  @Override public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
      bluetoothDiscoverer.onDiscoveryStarted();
    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
      bluetoothDiscoverer.onDiscoveryFinished();
    } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
      // Devices with no extra are skipped along with those whose name does not match.
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      if (device != null && deviceIsMiuraDevice(device)) {
        // Classic discovery carries no LE scan record, so the square key flag is always false
        // here.
        bluetoothDiscoverer.onDeviceFound(new RealBleScanResult(device, false));
      }
    }
  }
}
