/*
 * A TIMING event whose fields copy the constructor arguments as given. The duration and the counts
 * are worked out by whoever builds it, such as CheckoutInformationEventLogger, from elapsed
 * realtime.
 */
package com.squareup.log.fastcheckout;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** How one checkout went: how long it took the seller, in how many taps and screens. */
public class CheckoutInformationEvent extends EventStreamEvent {
  /** The kind of tender a checkout ended with. */
  public enum TenderType {
    EMONEY
  }

  public final String tender_type;
  public final String bill_id;
  public final long checkout_duration_ms;
  public final int tap_count;
  public final int screen_count;
  public final boolean email_on_file;
  public final boolean email_provided;
  /**
   * Boxed, so null can stand for no email given. The logger leaves it null unless userProvideEmail
   * ran.
   */
  public final Long email_provided_amount;
  public final boolean receipt_screen_skipped;

  public CheckoutInformationEvent(TenderType tenderType, String billId, long checkoutDurationMs,
      int tapCount, int screenCount, boolean emailOnFile, boolean emailProvided,
      Long emailProvidedAmount, boolean receiptScreenSkipped) {
    super(EventStream.Name.TIMING, "Checkout Information");
    // The tender is kept as its enum name, so EMONEY is stored as "EMONEY", and a null tender
    // stays null.
    this.tender_type = tenderType == null ? null : tenderType.name();
    this.bill_id = billId;
    this.checkout_duration_ms = checkoutDurationMs;
    this.tap_count = tapCount;
    this.screen_count = screenCount;
    this.email_on_file = emailOnFile;
    this.email_provided = emailProvided;
    this.email_provided_amount = emailProvidedAmount;
    this.receipt_screen_skipped = receiptScreenSkipped;
  }
}
