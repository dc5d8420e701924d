/*
 * Dagger bindings that build a LocalCardReader from reader info, initializer, firmware updater and
 * payment processor, then wrap it with the X2 system feature in an X2CardReader exposed under the
 * CardReader type.
 */
package com.squareup.cardreader.squid.x2;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderInitializer;
import com.squareup.cardreader.FirmwareUpdater;
import com.squareup.cardreader.LocalCardReader;
import com.squareup.cardreader.PaymentProcessor;
import com.squareup.cardreader.X2SystemFeature;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class X2LocalCardReaderModule {

  @Provides
  static LocalCardReader provideLocalCardReader(CardReaderInfo cardReaderInfo,
      CardReaderInitializer cardReaderInitializer, FirmwareUpdater firmwareUpdater,
      PaymentProcessor paymentProcessor) {
    return new LocalCardReader(cardReaderInfo, cardReaderInitializer, firmwareUpdater,
        paymentProcessor);
  }

  @Provides
  static CardReader provideCardReader(LocalCardReader lcr, X2SystemFeature systemFeature) {
    return new X2CardReader(lcr, systemFeature);
  }
}
