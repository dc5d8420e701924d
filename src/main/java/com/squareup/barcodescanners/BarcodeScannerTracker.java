package com.squareup.barcodescanners;

/** Hands barcodes read by attached scanners to the screens that listen. */
public interface BarcodeScannerTracker {
  /** Hears each barcode scanned. */
  interface BarcodeScannedListener {
    void barcodeScanned(String barcode);
  }

  void addBarcodeScannedListener(BarcodeScannedListener listener);

  void removeBarcodeScannedListener(BarcodeScannedListener listener);
}
