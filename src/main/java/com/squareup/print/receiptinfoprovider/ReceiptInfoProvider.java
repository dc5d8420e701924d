package com.squareup.print.receiptinfoprovider;

/** Whether receipts carry a barcode, and the text a receipt number's barcode encodes. */
public interface ReceiptInfoProvider {
  boolean shouldPrintBarcodes();

  String formatBarcodeForReceiptNumber(String receiptNumber);
}
