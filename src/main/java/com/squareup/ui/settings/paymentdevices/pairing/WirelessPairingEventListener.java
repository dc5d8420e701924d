/*
 * Three callbacks for one pairing attempt: its start, with reader type and connection; its
 * success, with the reader's info; or its failure, by MAC address.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.protos.client.bills.CardData;

/** Hears how pairing a wireless card reader goes. */
public interface WirelessPairingEventListener {

  void startedPairing(CardData.ReaderType readerType, WirelessConnection wirelessConnection);

  void succeededPairing(CardReaderInfo cardReaderInfo);

  void failedPairing(String macAddress);
}
