package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears the platform's bond state broadcasts for one Bluetooth reader while it is being bonded,
 * and tells its listener how bonding ended.
 */
public class BleBondingBroadcastReceiver extends BroadcastReceiver {
  /** How bonding of the watched device ended. */
  public interface Listener {
    void onBonded();

    /** The device went back to not bonded from bonding. */
    void onBondingFailed();
  }

  private String address;
  private Listener listener;

  /** Starts watching {@code device}; a second call replaces the device and listener. */
  public void register(Context context, BluetoothDevice device, Listener listener) {
    if (this.listener == null) {
      context.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
    }
    this.address = device.getAddress();
    this.listener = listener;
  }

  /** Stops watching; does nothing when not registered. */
  public void unregister(Context context) {
    if (listener == null) {
      return;
    }
    context.unregisterReceiver(this);
    listener = null;
    address = null;
  }

  @Override public void onReceive(Context context, Intent intent) {
    if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
      return;
    }
    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
    Listener listener = this.listener;
    if (listener == null || device == null || !device.getAddress().equals(address)) {
      return;
    }
    int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
    int previousState =
        intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
    if (state == BluetoothDevice.BOND_BONDED) {
      listener.onBonded();
    } else if (state == BluetoothDevice.BOND_NONE
        && previousState == BluetoothDevice.BOND_BONDING) {
      listener.onBondingFailed();
    }
  }
}
