/*
 * Keeps the app-wide reader listeners in one place. Dipper events go out through a relay to
 * whoever subscribes, payment feature events go to whichever ReaderEventLogger is current, and BLE
 * pairing listeners are kept in an insertion-ordered set.
 */
package com.squareup.cardreader;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.cardreader.ReaderEventLogger.PaymentFeatureEvent;
import com.squareup.dipper.events.DipperEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import rx.Observable;

/**
 * Holds the app-wide reader listeners. The logger and firmware update listener are set once the
 * app is up; until then the logger is a fresh one and firmware events have no listener.
 */
public class RealCardReaderListeners implements CardReaderListeners {
  /**
   * A PublishRelay hands each event only to subscribers present at that moment; nothing is
   * replayed to later ones.
   */
  private final PublishRelay<DipperEvent> dipperEvents = PublishRelay.create();
  private final Set<BlePairingListener> blePairingListeners = new LinkedHashSet<>();
  private ReaderEventLogger readerEventLogger = new ReaderEventLogger();
  private FirmwareUpdater.Listener firmwareUpdateListener;

  @Override public Observable<DipperEvent> dipperEvents() {
    return dipperEvents;
  }

  @Override public void publishDipperEvent(DipperEvent event) {
    dipperEvents.call(event);
  }

  @Override public ReaderEventLogger getReaderEventLogger() {
    return readerEventLogger;
  }

  @Override public void setReaderEventLogger(ReaderEventLogger readerEventLogger) {
    this.readerEventLogger = readerEventLogger;
  }

  @Override public void logPaymentFeatureEvent(PaymentFeatureEvent event) {
    // Reads the field at call time, so events logged after setReaderEventLogger reach the new
    // logger.
    readerEventLogger.logPaymentFeatureEvent(event);
  }

  @Override public FirmwareUpdater.Listener getFirmwareUpdateListener() {
    // Throws rather than returning null when no firmware update listener was set.
    if (firmwareUpdateListener == null) {
      throw new IllegalStateException("No firmware update listener set");
    }
    return firmwareUpdateListener;
  }

  public void setFirmwareUpdateListener(FirmwareUpdater.Listener listener) {
    firmwareUpdateListener = listener;
  }

  @Override public Collection<BlePairingListener> getBlePairingListeners() {
    // Returns a read-only snapshot, so callers can add or remove listeners while iterating it.
    // Order is insertion order, and adding the same listener twice keeps one entry.
    return Collections.unmodifiableSet(new LinkedHashSet<>(blePairingListeners));
  }

  public void addBlePairingListener(BlePairingListener listener) {
    blePairingListeners.add(listener);
  }

  public void removeBlePairingListener(BlePairingListener listener) {
    blePairingListeners.remove(listener);
  }
}
