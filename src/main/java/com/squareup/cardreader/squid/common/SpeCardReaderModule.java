/*
 * Dagger bindings for a reader reached over RPC rather than a local radio link: SpeBackend is
 * wired in as the LcrBackend, and the Bluetooth, address, name, graph initializer and Minesweeper
 * slots get do-nothing, fake or null values so the shared reader graph can still be built.
 */
package com.squareup.cardreader.squid.common;

import android.bluetooth.BluetoothDevice;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.ms.Minesweeper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class SpeCardReaderModule {

  @Provides static CardReaderInfo.ConnectionType provideConnectionType() {
    return CardReaderInfo.ConnectionType.RPC;
  }

  @Provides static SpeBackend provideX2Backend(CardreaderNativeInterface nativeInterface) {
    return new SpeBackend(nativeInterface);
  }

  @Provides static CardReaderFactory.CardReaderGraphInitializer provideCardReaderGraphInitializer() {
    // Both lifecycle hooks are empty, so nothing is set up or torn down along with the reader
    // graph.
    return new CardReaderFactory.CardReaderGraphInitializer() {
      @Override public void initialize() {
      }

      @Override public void destroy() {
      }
    };
  }

  @Provides static Minesweeper provideMinesweeper() {
    return new Minesweeper.FakeMs();
  }

  @Provides static BluetoothUtils provideFakeBluetoothUtils() {
    return new NoOpBluetoothUtils();
  }

  /**
   * Returns null, as does the name provider below, so anything injecting these named strings must
   * accept a missing value.
   */
  @Provides @Named("cardReaderAddress") static String provideCardReaderAddress() {
    return null;
  }

  @Provides @Named("cardReaderName") static String provideCardReaderName() {
    return null;
  }

  /**
   * Binds LcrBackend to whatever SpeBackend provideX2Backend yields, so both types share one
   * construction path.
   */
  @Provides static LcrBackend provideLcrBackend(SpeBackend backend) {
    return backend;
  }

  /**
   * Reports no Bluetooth or BLE support and a bonded count of 0; the two Boolean queries return
   * null rather than false, so their callers must handle null.
   */
  public static class NoOpBluetoothUtils implements BluetoothUtils {
    @Override public boolean supportsBle() {
      return false;
    }

    @Override public boolean supportsBluetooth() {
      return false;
    }

    @Override public boolean isConnectedBle(BluetoothDevice device) {
      return false;
    }

    @Override public boolean isEnabled() {
      return false;
    }

    @Override public boolean enable() {
      return false;
    }

    @Override public boolean disable() {
      return false;
    }

    @Override public int bondedDevicesCount(String prefix) {
      return 0;
    }

    @Override public void unpairDevice(String readerAddress) {
    }

    @Override public Boolean suppliesBleAdvertiser() {
      return null;
    }

    @Override public Boolean isMultipleAdvertisementSupported() {
      return null;
    }
  }
}
