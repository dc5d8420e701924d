/*
 * Dagger module for builds without the device. It includes the no-SPE and no-X2 modules and
 * supplies a diagnostics reporter whose Single never emits, plus a no-op USB port mapper.
 */
package com.squareup.x2;

import com.squareup.cardreader.squid.common.NoSpeModule;
import com.squareup.payment.ledger.DiagnosticsReporter;
import com.squareup.usb.UsbPortMapper;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Single;

@dagger.Module(
    includes = {
        NoSpeModule.class,
        NoX2AppModule.class,
    }
)
@Deprecated
public abstract class NoSquareDeviceRootModule {

  @Provides static DiagnosticsReporter noDiagnosticsReporter() {
    // Single.never neither succeeds nor fails, so anything awaiting a report here waits
    // indefinitely.
    return () -> Single.never();
  }

  @Binds
  abstract UsbPortMapper provideUsbPortMapper(UsbPortMapper.NoOpUsbPortMapper mapper);

}
