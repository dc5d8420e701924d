/*
 * Dagger module for the logged-in graph: it binds the printer-station and receipt-info interfaces
 * to their implementations and provides the preference holding the station uuids.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.print.receiptinfoprovider.NoBarcodeReceiptInfoProvider;
import com.squareup.print.receiptinfoprovider.ReceiptInfoProvider;
import com.squareup.settings.LoggedInSettings;

import dagger.Binds;
import dagger.Provides;

import java.util.Set;

import javax.inject.Named;

/**
 * The logged-in bindings for printing: the printer stations (their uuids kept in the user's
 * preferences) and receipts printed without a barcode.
 */
@dagger.Module
public abstract class PrintModule {
  /**
   * Scoped to the logged-in scope, so one stations instance is reused within that scope instead of
   * being built for each injection.
   */
  @Binds @SingleIn(LoggedInScope.class)
  abstract PrinterStations bindPrinterStations(RealPrinterStations stations);

  @Binds abstract ReceiptInfoProvider bindReceiptInfoProvider(
      NoBarcodeReceiptInfoProvider provider);

  /**
   * An injection site must ask for this exact qualifier name to get this preference.
   */
  @Provides @Named("printer-station-uuids")
  static Preference<Set<String>> providePrinterStationUuids(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getStringSet("printer-station-uuids");
  }
}
