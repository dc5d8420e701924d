/*
 * Wraps a local reader together with a system feature and answers the card reader interface by
 * forwarding every shown call, unchanged and with the same arguments, to the local reader. The id,
 * the info and the payment, secure session and TMN operations all come from the local reader, so
 * code that holds this wrapper sees the same reader as code that holds the local one.
 */
package com.squareup.cardreader.squid.x2;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.LocalCardReader;
import com.squareup.cardreader.X2SystemFeature;
import com.squareup.cardreader.lcr.CrsTmnBrandId;

/** The reader built into X2 hardware: a local reader plus the X2's system feature. */
public class X2CardReader implements CardReader {
  private final LocalCardReader localCardReader;
  private final X2SystemFeature systemFeature;

  public X2CardReader(LocalCardReader localCardReader, X2SystemFeature systemFeature) {
    this.localCardReader = localCardReader;
    this.systemFeature = systemFeature;
  }

  @Override public Id getId() {
    // The id is the local reader's own, so a lookup by id finds the same reader through either
    // object.
    return localCardReader.getId();
  }

  @Override public CardReaderInfo getCardReaderInfo() {
    return localCardReader.getCardReaderInfo();
  }

  @Override public void cancelPayment() {
    // Cancelling is left wholly to the local reader; this wrapper keeps no payment state of its
    // own.
    localCardReader.cancelPayment();
  }

  @Override public void enableSwipePassthrough(boolean enabled) {
    localCardReader.enableSwipePassthrough(enabled);
  }

  @Override public void reinitializeSecureSession() {
    localCardReader.reinitializeSecureSession();
  }

  @Override public void forget() {
    localCardReader.forget();
  }

  @Override public void ackTmnWriteNotify() {
    localCardReader.ackTmnWriteNotify();
  }

  @Override public void cancelTmnRequest() {
    localCardReader.cancelTmnRequest();
  }

  /**
   * The array is passed on as it is, with no length or content check here.
   */
  @Override public void sendTmnDataToReader(byte[] data) {
    localCardReader.sendTmnDataToReader(data);
  }

  @Override public void startTmnPayment(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    // The brand, transaction id and amount are passed on unchecked; any rule on the amount's range
    // or units is the local reader's.
    localCardReader.startTmnPayment(brandId, transactionId, amountAuthorized);
  }

  @Override public void startTmnRefund(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    localCardReader.startTmnRefund(brandId, transactionId, amountAuthorized);
  }

  @Override public void startTmnCheckBalance(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    localCardReader.startTmnCheckBalance(brandId, transactionId, amountAuthorized);
  }

  @Override public void startTmnTestPayment(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    localCardReader.startTmnTestPayment(brandId, transactionId, amountAuthorized);
  }
}
