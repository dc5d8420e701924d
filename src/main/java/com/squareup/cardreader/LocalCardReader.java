/*
 * Implements CardReader purely by delegation. Payment and TMN calls go unchanged to the
 * PaymentProcessor, secure session and forget calls go to the CardReaderInitializer, and the
 * reader's identity comes from the CardReaderInfo it holds. It keeps no state of its own, so the
 * result of each call is decided by the object it forwards to.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsTmnBrandId;

/**
 * A {@link CardReader} attached to this device: payment commands go to its
 * {@link PaymentProcessor}, session commands to its {@link CardReaderInitializer}.
 */
public class LocalCardReader implements CardReader {
  /**
   * getCardReaderInfo returns this same instance, so callers see every later update made to it.
   */
  private final CardReaderInfo cardReaderInfo;
  private final CardReaderInitializer cardReaderInitializer;
  private final FirmwareUpdater firmwareUpdater;
  private final PaymentProcessor paymentProcessor;

  public LocalCardReader(CardReaderInfo cardReaderInfo,
      CardReaderInitializer cardReaderInitializer, FirmwareUpdater firmwareUpdater,
      PaymentProcessor paymentProcessor) {
    this.cardReaderInfo = cardReaderInfo;
    this.cardReaderInitializer = cardReaderInitializer;
    this.firmwareUpdater = firmwareUpdater;
    this.paymentProcessor = paymentProcessor;
  }

  /**
   * The id is stored only in the info, so the reader and its info always report the same id.
   */
  @Override public Id getId() {
    return cardReaderInfo.getCardReaderId();
  }

  @Override public CardReaderInfo getCardReaderInfo() {
    return cardReaderInfo;
  }

  @Override public void cancelPayment() {
    paymentProcessor.cancelPayment();
  }

  @Override public void enableSwipePassthrough(boolean enabled) {
    paymentProcessor.enableSwipePassthrough(enabled);
  }

  @Override public void reinitializeSecureSession() {
    cardReaderInitializer.reinitializeSecureSession();
  }

  /** A forgotten reader gets no more firmware: the update in progress is dropped first. */
  @Override public void forget() {
    firmwareUpdater.reset();
    cardReaderInitializer.forgetReader();
  }

  @Override public void ackTmnWriteNotify() {
    paymentProcessor.ackTmnWriteNotify();
  }

  @Override public void cancelTmnRequest() {
    paymentProcessor.cancelTmnRequest();
  }

  @Override public void sendTmnDataToReader(byte[] data) {
    paymentProcessor.sendTmnDataToReader(data);
  }

  /**
   * The amount passes through as the long it arrives as, with no check or conversion here.
   */
  @Override public void startTmnPayment(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    paymentProcessor.startTmnPayment(brandId, transactionId, amountAuthorized);
  }

  @Override public void startTmnRefund(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    paymentProcessor.startTmnRefund(brandId, transactionId, amountAuthorized);
  }

  @Override public void startTmnCheckBalance(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    paymentProcessor.startTmnCheckBalance(brandId, transactionId, amountAuthorized);
  }

  @Override public void startTmnTestPayment(CrsTmnBrandId brandId, String transactionId,
      long amountAuthorized) {
    paymentProcessor.startTmnTestPayment(brandId, transactionId, amountAuthorized);
  }
}
