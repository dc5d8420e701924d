package com.squareup.cardreader;

import com.squareup.cardreader.ReaderEventLogger.PaymentFeatureEvent;
import com.squareup.dipper.events.BleErrorType;
import com.squareup.dipper.events.DipperEvent;
import java.util.Collection;
import rx.Observable;

/**
 * The app-wide listeners of every reader: the dipper event stream, the reader event logger, the
 * firmware update listener and the Bluetooth pairing listeners.
 */
public interface CardReaderListeners {
  /** Hears how pairing a Bluetooth reader went. */
  interface BlePairingListener {
    void onPairingSuccess(WirelessConnection wirelessConnection);

    void onPairingFailed(WirelessConnection wirelessConnection, BleErrorType errorType);

    void onReaderForceUnPair(WirelessConnection wirelessConnection);
  }

  Observable<DipperEvent> dipperEvents();

  void publishDipperEvent(DipperEvent event);

  ReaderEventLogger getReaderEventLogger();

  void setReaderEventLogger(ReaderEventLogger readerEventLogger);

  void logPaymentFeatureEvent(PaymentFeatureEvent event);

  FirmwareUpdater.Listener getFirmwareUpdateListener();

  Collection<BlePairingListener> getBlePairingListeners();
}
