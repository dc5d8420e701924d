package com.squareup.cardreader;

import com.squareup.settings.server.Features;
import java.util.ArrayList;
import java.util.List;
import shadow.timber.log.Timber;

/**
 * The card reader factory of the root graph. Each reader's own graph adds it to the
 * {@link CardReaderHub} once connected; this factory tears readers down again by removing them
 * from the hub. No Bluetooth reader graph is built in this build (no reader device connects), so
 * a Bluetooth auto-connect request is only logged.
 */
public class RealCardReaderFactory implements CardReaderFactory {
  private final CardReaderHub cardReaderHub;
  private final Features features;
  private CardReaderContextParent cardReaderContextParent;

  public RealCardReaderFactory(CardReaderHub cardReaderHub, Features features) {
    this.cardReaderHub = cardReaderHub;
    this.features = features;
  }

  @Override public void initialize(CardReaderContextParent cardReaderContextParent) {
    if (this.cardReaderContextParent != null) {
      throw new IllegalStateException("Already initialized");
    }
    this.cardReaderContextParent = cardReaderContextParent;
  }

  @Override public void forBleAutoConnect(WirelessConnection wirelessConnection) {
    Timber.d("No Bluetooth reader graph to build for %s (%s)", wirelessConnection.getName(),
        wirelessConnection.getAddress());
  }

  @Override public void destroy(CardReader.Id cardReaderId) {
    if (!cardReaderHub.removeCardReader(cardReaderId)) {
      Timber.d("No reader %s to destroy", cardReaderId);
    }
  }

  @Override public void destroyAllBluetoothReaders() {
    // Copied first: destroying changes the hub's readers.
    List<CardReader> readers = new ArrayList<>(cardReaderHub.getCardReaders());
    for (CardReader reader : readers) {
      if (reader.getCardReaderInfo().getConnectionType() == CardReaderInfo.ConnectionType.BLE) {
        destroy(reader.getId());
      }
    }
  }
}
