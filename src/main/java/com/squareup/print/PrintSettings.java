package com.squareup.print;

import com.squareup.payment.PaymentReceipt;
import com.squareup.settings.server.Features;
import javax.inject.Inject;

/** What the merchant's printing may do beyond the plain receipt. */
public class PrintSettings {
  private final Features features;

  @Inject public PrintSettings(Features features) {
    this.features = features;
  }

  /**
   * A formal receipt (the one some countries' buyers ask for, e.g. for expenses) may be printed
   * where the merchant has formal printed receipts on, and only for a bill paid in full.
   */
  public boolean isFormalReceiptPrintingAvailable(PaymentReceipt receipt) {
    return features.isEnabled(Features.Feature.RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS)
        && receipt.paymentComplete();
  }
}
