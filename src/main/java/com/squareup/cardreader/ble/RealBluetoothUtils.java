/*
 * Answers Bluetooth capability and state questions using the system BluetoothManager and the
 * application's PackageManager. The feature checks go through supports(), which returns false
 * whenever the manager or its adapter is null. isEnabled, enable and disable stop on that check
 * before touching the adapter. The two Lollipop-only queries return a nullable Boolean, where null
 * means no answer because the OS is too old or the adapter is missing or off.
 */
package com.squareup.cardreader.ble;

import android.annotation.TargetApi;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.os.Build;

import com.squareup.cardreader.BluetoothUtils;

import java.util.Set;

import shadow.timber.log.Timber;

class RealBluetoothUtils implements BluetoothUtils {
  private final Application application;
  private final BluetoothManager bluetoothManager;

  RealBluetoothUtils(Application application, BluetoothManager bluetoothManager) {
    this.application = application;
    this.bluetoothManager = bluetoothManager;
  }

  @Override public boolean supportsBle() {
    return supports(PackageManager.FEATURE_BLUETOOTH_LE);
  }

  @Override public boolean supportsBluetooth() {
    return supports(PackageManager.FEATURE_BLUETOOTH);
  }

  @Override public boolean isEnabled() {
    // The && means getAdapter() is only dereferenced once supportsBluetooth has confirmed that the
    // manager and adapter are non-null; enable and disable rely on the same guard.
    return supportsBluetooth() && bluetoothManager.getAdapter().isEnabled();
  }

  @Override public boolean enable() {
    return supportsBluetooth() && bluetoothManager.getAdapter().enable();
  }

  @Override public boolean disable() {
    return supportsBluetooth() && bluetoothManager.getAdapter().disable();
  }

  @Override public boolean isConnectedBle(BluetoothDevice device) {
    // Any BluetoothProfile state above STATE_DISCONNECTED (0), including connecting and
    // disconnecting, counts as connected here.
    return bluetoothManager.getConnectionState(device, BluetoothGatt.GATT) > 0;
  }

  @Override public int bondedDevicesCount(String excludingDeviceAddress) {
    Set<BluetoothDevice> bondedDevices = bluetoothManager.getAdapter().getBondedDevices();

    // Starts from the total and subtracts at most once. For example, three bonded devices with one
    // matching excludingDeviceAddress give 2, while a null address never matches and gives 3.
    int count = bondedDevices.size();
    for (BluetoothDevice device : bondedDevices) {
      if (device.getAddress().equals(excludingDeviceAddress)) {
        --count;
        break;
      }
    }
    return count;
  }

  @Override public void unpairDevice(String address) {
    // Does nothing when Bluetooth is off or unsupported. The loop has no break, so every bonded
    // device with a matching address gets a removeBond attempt, and a failure is only logged.
    if (!isEnabled()) return;
    for (BluetoothDevice device : bluetoothManager.getAdapter().getBondedDevices()) {
      if (device.getAddress().equals(address)) {
        // removeBond is hidden API, so it is invoked reflectively.
        try {
          device.getClass().getMethod("removeBond").invoke(device);
        } catch (Exception e) {
          Timber.d("Warning: Could not unpair device: %s", device);
        }
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override public Boolean isMultipleAdvertisementSupported() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return null;
    }

    BluetoothAdapter adapter = bluetoothManager.getAdapter();
    if (adapter == null || !adapter.isEnabled()) {
      return null;
    }

    return adapter.isMultipleAdvertisementSupported();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override public Boolean suppliesBleAdvertiser() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return null;
    }

    BluetoothAdapter adapter = bluetoothManager.getAdapter();
    if (adapter == null || !adapter.isEnabled()) {
      return null;
    }

    return adapter.getBluetoothLeAdvertiser() != null;
  }

  private boolean supports(String featureName) {
    // The manager or its adapter may be missing on some devices.
    if (bluetoothManager == null || bluetoothManager.getAdapter() == null) return false;

    return application.getPackageManager().hasSystemFeature(featureName);
  }
}
