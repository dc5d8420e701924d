/*
 * Dagger module wiring the Bluetooth layer. It builds the status and discovery receivers, the BLE
 * scanner stack, the Android adapter and LE scanner, and a dedicated handler thread with a thread
 * enforcer for it. Public static helpers build the real platform-backed objects, and the nested
 * Prod module binds them. The outer module by itself therefore provides no BluetoothUtils,
 * SystemBleScanner or WirelessSearcher. The providers check Bluetooth and BLE support, and when
 * the device lacks them they throw or fall back to a no-op scanner.
 */
package com.squareup.cardreader.ble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.WirelessSearcher;
import com.squareup.cardreader.bluetooth.BluetoothDiscoverer;
import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;
import com.squareup.logging.BluetoothDevicesCountInitializer;
import com.squareup.logging.RealBluetoothDevicesCountInitializer;
import com.squareup.squarewave.util.Handlers;
import com.squareup.util.ThreadEnforcer;
import com.squareup.util.ThreadEnforcers;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

import static android.content.Context.BLUETOOTH_SERVICE;
import static android.os.Build.VERSION_CODES.LOLLIPOP;

@Module
public class GlobalBleModule {
  /**
   * Neither this provider nor the others in the module is scoped, so each injection point receives
   * a new instance; the handler thread is shared only through the cached field below.
   */
  @Provides BluetoothStatusReceiver provideBluetoothStatusReceiver(CardReaderFactory cardReaderFactory,
      CardReaderListeners cardReaderListeners, BluetoothUtils bluetoothUtils) {
    return new BluetoothStatusReceiver(cardReaderFactory, cardReaderListeners, bluetoothUtils);
  }

  @Provides BleBondingBroadcastReceiver provideBleBondingBroadcastReceiver() {
    return new BleBondingBroadcastReceiver();
  }

  @Provides BleScanFilter provideBleScanFilter() {
    return new BleScanFilter();
  }

  @Provides
  BleScanner provideBleScanner(BluetoothUtils bluetoothUtils, Handlers handlers,
      SystemBleScanner systemBleScanner, BleScanFilter bleScanFilter) {
    return new BleScanner(handlers, bluetoothUtils, systemBleScanner, bleScanFilter);
  }

  @Provides BluetoothDiscoverer provideBluetoothDiscoverer(Provider<BluetoothAdapter> bluetoothAdapterProvider,
      BluetoothUtils bluetoothUtils, Handlers handlers) {
    return new BluetoothDiscoverer(bluetoothAdapterProvider, bluetoothUtils, handlers);
  }

  @Provides BluetoothDiscoveryBroadcastReceiver provideBluetoothDiscoveryBroadcastReceiver(
      BluetoothDiscoverer bluetoothDiscoverer) {
    return new BluetoothDiscoveryBroadcastReceiver(bluetoothDiscoverer);
  }

  /**
   * Written only inside the synchronized block of provideBleExecutor.
   */
  private Handler bleExecutor;

  /**
   * Carries no scope annotation, so the "Sq-BLE" HandlerThread is started once per module
   * instance and its Handler is reused for every request.
   */
  @Provides Handler provideBleExecutor() {
    synchronized (this) {
      if (bleExecutor == null) {
        HandlerThread thread = new HandlerThread("Sq-BLE");
        thread.start();
        bleExecutor = new Handler(thread.getLooper());
      }
      return bleExecutor;
    }
  }

  /**
   * Returns the looper thread behind the injected Handler, which provideBleExecutor backs with the
   * Sq-BLE thread.
   */
  @Provides static Thread provideBleThread(Handler executor) {
    return executor.getLooper().getThread();
  }

  /**
   * Takes a Provider of the thread, so injecting the enforcer does not by itself resolve the
   * thread.
   */
  @Provides static ThreadEnforcer provideBleThreadEnforcer(
      Provider<Thread> threadProvider) {
    return ThreadEnforcers.enforcerForThread(threadProvider);
  }

  /**
   * Public static, so the Prod module or any caller holding an Application can build the real
   * utilities without a module instance.
   */
  public static BluetoothUtils getRealBluetoothUtils(Application application) {
    BluetoothManager bluetoothManager =
        (BluetoothManager) application.getSystemService(BLUETOOTH_SERVICE);
    return new RealBluetoothUtils(application, bluetoothManager);
  }

  public static SystemBleScanner getRealSystemBleScanner(BluetoothUtils bluetoothUtils,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BluetoothLeScanner> bluetoothLeScannerProvider,
      Provider<BleScanner> bleScannerProvider, BleScanFilter bleScanFilter, Handlers handlers) {
    // Picks the scanner by capability and API level. Without BLE the result is NO_OP. API 21
    // (LOLLIPOP) and above gets SystemBleScannerLollipop. Older versions with BLE get
    // SystemBleScannerKitKat, which also needs the adapter provider and handlers.
    if (!bluetoothUtils.supportsBle()) {
      return SystemBleScanner.NO_OP;
    } else if (Build.VERSION.SDK_INT >= LOLLIPOP) {
      return new SystemBleScannerLollipop(bluetoothLeScannerProvider, bleScannerProvider,
          bleScanFilter);
    } else {
      return new SystemBleScannerKitKat(bluetoothAdapterProvider, bleScannerProvider, bleScanFilter,
          handlers);
    }
  }

  /**
   * Builds the device-count initializer from its own BluetoothManager lookup plus the injected
   * listeners, adapter provider and utilities.
   */
  public static BluetoothDevicesCountInitializer getRealBluetoothDevicesCountInitializer(
      Application application, RealCardReaderListeners cardReaderListeners,
      Provider<BluetoothAdapter> bluetoothAdapter, BluetoothUtils bluetoothUtils) {
    BluetoothManager bluetoothManager =
        (BluetoothManager) application.getSystemService(BLUETOOTH_SERVICE);
    return new RealBluetoothDevicesCountInitializer(application, bluetoothManager,
        cardReaderListeners, bluetoothAdapter, bluetoothUtils);
  }

  @Provides
  BluetoothAdapter provideBluetoothAdapter(BluetoothUtils bluetoothUtils, Application application) {
    // Throws at injection time on devices without Bluetooth, so anything that injects an adapter
    // directly fails to build there.
    if (!bluetoothUtils.supportsBluetooth()) {
      throw new IllegalStateException("Bluetooth not supported on this device.");
    }

    BluetoothManager manager = (BluetoothManager) application.getSystemService(BLUETOOTH_SERVICE);
    return manager.getAdapter();
  }

  @Provides
  @SuppressLint("NewApi") // BLE support should be checked before calling this
  BluetoothLeScanner provideBluetoothLeScanner(Provider<BluetoothAdapter> bluetoothAdapterProvider,
      BluetoothUtils bluetoothUtils) {
    // Throws without BLE. With BLE it still returns null when the adapter is null, and Android's
    // getBluetoothLeScanner itself returns null while Bluetooth is off.
    if (!bluetoothUtils.supportsBle()) {
      throw new IllegalStateException("BLE not supported on this device.");
    }
    return bluetoothAdapterProvider.get() == null ? null
        : bluetoothAdapterProvider.get().getBluetoothLeScanner();
  }

  /**
   * Production bindings: the real BluetoothUtils, the SystemBleScanner chosen by capability and
   * API level, the real device-count initializer, and the BluetoothDiscoverer serving as
   * WirelessSearcher.
   */
  @Module
  public static class Prod {
    @Provides BluetoothUtils provideBluetoothUtils(Application application) {
      return getRealBluetoothUtils(application);
    }

    @Provides SystemBleScanner provideSystemBleScanner(BluetoothUtils bluetoothUtils,
        Provider<BluetoothAdapter> bluetoothAdapterProvider,
        Provider<BluetoothLeScanner> bluetoothLeScannerProvider,
        Provider<BleScanner> bleScannerProvider,
        BleScanFilter bleScanFilter, Handlers handlers) {
      return getRealSystemBleScanner(bluetoothUtils, bluetoothAdapterProvider,
          bluetoothLeScannerProvider, bleScannerProvider, bleScanFilter, handlers);
    }

    @Provides BluetoothDevicesCountInitializer provideBluetoothDevicesCountInitializer(
        Application application, RealCardReaderListeners cardReaderListeners,
        Provider<BluetoothAdapter> bluetoothAdapter, BluetoothUtils bluetoothUtils) {
      return getRealBluetoothDevicesCountInitializer(application, cardReaderListeners,
          bluetoothAdapter, bluetoothUtils);
    }

    /**
     * Binds WirelessSearcher to a BluetoothDiscoverer. Because the discoverer provider is
     * unscoped, each injection builds its own discoverer.
     */
    @Provides WirelessSearcher provideWirelessSearcher(BluetoothDiscoverer bluetoothDiscoverer) {
      return bluetoothDiscoverer;
    }
  }
}
