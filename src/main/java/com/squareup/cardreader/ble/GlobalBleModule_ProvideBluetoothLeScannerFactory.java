/*
 * Dagger factory that supplies a BluetoothLeScanner by delegating to
 * GlobalBleModule.provideBluetoothLeScanner. The module receives the BluetoothAdapter provider
 * itself rather than a resolved adapter, so the module decides when to fetch the adapter, or
 * whether to fetch it at all.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

import com.squareup.cardreader.BluetoothUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalBleModule_ProvideBluetoothLeScannerFactory
    implements Factory<BluetoothLeScanner> {
  private final GlobalBleModule module;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  public GlobalBleModule_ProvideBluetoothLeScannerFactory(
      GlobalBleModule module,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider) {
    this.module = module;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
  }

  @Override
  public BluetoothLeScanner get() {
    // Nothing is cached in this factory, so each get() call runs the module method again and
    // resolves BluetoothUtils afresh.
    return provideBluetoothLeScanner(
        module, bluetoothAdapterProvider, bluetoothUtilsProvider.get());
  }

  public static GlobalBleModule_ProvideBluetoothLeScannerFactory create(
      GlobalBleModule module,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider) {
    return new GlobalBleModule_ProvideBluetoothLeScannerFactory(
        module, bluetoothAdapterProvider, bluetoothUtilsProvider);
  }

  /**
   * Static entry point that lets generated code call the module method with an already-resolved
   * BluetoothUtils, without building a factory.
   */
  public static BluetoothLeScanner provideBluetoothLeScanner(
      GlobalBleModule instance,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      BluetoothUtils bluetoothUtils) {
    return instance.provideBluetoothLeScanner(bluetoothAdapterProvider, bluetoothUtils);
  }
}
