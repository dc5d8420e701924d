package com.squareup.x2;

/** Whether this app runs on a Square device; {@link NonSquareDevice} on phones and tablets. */
public interface MaybeSquareDevice {
  /** True on a hodor (reader SDK device). */
  boolean isHodor();

  /** A phone or tablet: never a hodor. */
  class NonSquareDevice implements MaybeSquareDevice {
    @Override public boolean isHodor() {
      return false;
    }
  }
}
