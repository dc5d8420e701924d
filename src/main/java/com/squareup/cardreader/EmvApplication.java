package com.squareup.cardreader;

/** One application on a chip card the buyer may choose: its dedicated file name and its label. */
public class EmvApplication {
  public final byte[] adfName;
  public final String label;

  public EmvApplication(byte[] adfName, String label) {
    this.adfName = adfName;
    this.label = label;
  }

  @Override public String toString() {
    return label;
  }
}
