package com.squareup.print.sections;

/** The receipt's barcode: the text it encodes (the tender's receipt number, formatted for it). */
public final class BarcodeSection {
  public final String barcode;

  public BarcodeSection(String barcode) {
    this.barcode = barcode;
  }

  @Override public boolean equals(Object o) {
    return o instanceof BarcodeSection
        && (barcode == null ? ((BarcodeSection) o).barcode == null
        : barcode.equals(((BarcodeSection) o).barcode));
  }

  @Override public int hashCode() {
    return barcode == null ? 0 : barcode.hashCode();
  }
}
