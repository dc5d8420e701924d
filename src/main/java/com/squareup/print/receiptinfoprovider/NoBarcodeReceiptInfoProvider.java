package com.squareup.print.receiptinfoprovider;

import javax.inject.Inject;

/** Receipts without a barcode; a receipt number's barcode would encode the number as it is. */
public class NoBarcodeReceiptInfoProvider implements ReceiptInfoProvider {
  @Inject NoBarcodeReceiptInfoProvider() {
  }

  @Override public boolean shouldPrintBarcodes() {
    return false;
  }

  @Override public String formatBarcodeForReceiptNumber(String receiptNumber) {
    return receiptNumber;
  }
}
