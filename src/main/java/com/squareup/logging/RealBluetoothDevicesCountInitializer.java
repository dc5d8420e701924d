/*
 * Keeps two Bluetooth device counts for connection logs. initialize() takes a first count, then
 * registers a pairing listener on the shared card reader listeners, so each successful pairing or
 * forced unpairing triggers a recount. count() writes both counts and the two getters read them;
 * the fields are volatile so a read on another thread sees the latest write. Calls to initialize()
 * after the first return at once.
 */
package com.squareup.logging;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.dipper.events.BleErrorType;
import java.util.Set;
import javax.inject.Provider;
import shadow.timber.log.Timber;

/**
 * Counts the bonded and connected Bluetooth devices when initialized, and again after each reader
 * pairing or forced unpairing. A phone without Bluetooth (or without the permission to list its
 * devices) keeps the counts at 0.
 */
public class RealBluetoothDevicesCountInitializer implements BluetoothDevicesCountInitializer {
  private final Application application;
  private final BluetoothManager bluetoothManager;
  private final RealCardReaderListeners cardReaderListeners;
  private final Provider<BluetoothAdapter> bluetoothAdapter;
  private final BluetoothUtils bluetoothUtils;

  /**
   * Set before the Bluetooth check, so on a phone without Bluetooth later calls also return early
   * instead of retrying.
   */
  private boolean initialized;
  private volatile int bondedDevicesCount;
  private volatile int connectedDevicesCount;

  public RealBluetoothDevicesCountInitializer(Application application,
      BluetoothManager bluetoothManager, RealCardReaderListeners cardReaderListeners,
      Provider<BluetoothAdapter> bluetoothAdapter, BluetoothUtils bluetoothUtils) {
    this.application = application;
    this.bluetoothManager = bluetoothManager;
    this.cardReaderListeners = cardReaderListeners;
    this.bluetoothAdapter = bluetoothAdapter;
    this.bluetoothUtils = bluetoothUtils;
  }

  @Override public void initialize() {
    if (initialized) return;
    initialized = true;
    // Without Bluetooth no listener is registered and nothing is ever counted.
    if (!bluetoothUtils.supportsBluetooth()) return;
    count();
    cardReaderListeners.addBlePairingListener(new CardReaderListeners.BlePairingListener() {
      @Override public void onPairingSuccess(WirelessConnection wirelessConnection) {
        count();
      }

      // A failed pairing leaves both counts as they were.
      @Override public void onPairingFailed(WirelessConnection wirelessConnection,
          BleErrorType errorType) {
      }

      @Override public void onReaderForceUnPair(WirelessConnection wirelessConnection) {
        count();
      }
    });
  }

  @Override public int getBondedDevicesCount() {
    return bondedDevicesCount;
  }

  @Override public int getConnectedDevicesCount() {
    return connectedDevicesCount;
  }

  /**
   * Overwrites both counts from the platform: the adapter's bonded set, with null counting as 0,
   * and the GATT-connected devices of the manager, with 0 when no manager was given. A
   * RuntimeException from either call is logged, and any count not yet written keeps its previous
   * value; for example, if getBondedDevices throws, both counts stay as they were.
   */
  private void count() {
    try {
      Set<BluetoothDevice> bonded = bluetoothAdapter.get().getBondedDevices();
      bondedDevicesCount = bonded == null ? 0 : bonded.size();
      connectedDevicesCount = bluetoothManager == null ? 0
          : bluetoothManager.getConnectedDevices(BluetoothProfile.GATT).size();
    } catch (RuntimeException e) {
      // No adapter, or no permission to list the devices on this Android version.
      Timber.d(e, "Can't count the Bluetooth devices of %s", application.getPackageName());
    }
  }
}
