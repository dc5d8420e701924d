/*
 * Turns payment requests into calls on the reader's CardReaderDispatch. Cancel and
 * swipe-passthrough calls are forwarded as they are. Each TMN start method wraps the brand,
 * transaction id and amount in a TmnPaymentInteraction built by a companion factory, then hands it
 * to startPaymentInteraction. The TMN data, acknowledgement and cancel calls pass straight
 * through.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsTmnBrandId;
import javax.inject.Inject;

/**
 * The payment commands of a reader attached to this device, sent through its
 * {@link CardReaderDispatch}: card payments and the transit and e-money (TMN) requests.
 */
public class PaymentProcessor {
  private final CardReaderDispatch cardReaderDispatch;

  @Inject public PaymentProcessor(CardReaderDispatch cardReaderDispatch) {
    this.cardReaderDispatch = cardReaderDispatch;
  }

  public void cancelPayment() {
    cardReaderDispatch.cancelPayment();
  }

  public void enableSwipePassthrough(boolean enabled) {
    cardReaderDispatch.enableSwipePassthrough(enabled);
  }

  public void startTmnPayment(CrsTmnBrandId brandId, String transactionId, long amount) {
    // The four TMN starts differ only in the factory used (payment, refund, balance check or
    // online test). All of them go to the same dispatch method.
    cardReaderDispatch.startPaymentInteraction(
        TmnPaymentInteraction.Companion.startPayment(brandId, transactionId, amount));
  }

  public void startTmnRefund(CrsTmnBrandId brandId, String transactionId, long amount) {
    cardReaderDispatch.startPaymentInteraction(
        TmnPaymentInteraction.Companion.startRefund(brandId, transactionId, amount));
  }

  public void startTmnCheckBalance(CrsTmnBrandId brandId, String transactionId, long amount) {
    cardReaderDispatch.startPaymentInteraction(
        TmnPaymentInteraction.Companion.startCheckBalance(brandId, transactionId, amount));
  }

  public void startTmnTestPayment(CrsTmnBrandId brandId, String transactionId, long amount) {
    cardReaderDispatch.startPaymentInteraction(
        TmnPaymentInteraction.Companion.startOnlineTest(brandId, transactionId, amount));
  }

  public void sendTmnDataToReader(byte[] data) {
    cardReaderDispatch.sendTmnDataToReader(data);
  }

  public void ackTmnWriteNotify() {
    cardReaderDispatch.ackTmnWriteNotify();
  }

  public void cancelTmnRequest() {
    cardReaderDispatch.cancelTmnRequest();
  }
}
