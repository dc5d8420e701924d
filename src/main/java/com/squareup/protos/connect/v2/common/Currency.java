/*
 * Maps the wire numbers 1 and 2 to two constants, and supplies an EnumAdapter that turns a decoded
 * number back into a constant through fromValue.
 */
package com.squareup.protos.connect.v2.common;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum Currency implements WireEnum {
  USD(1),
  UNKNOWN_CURRENCY(2);

  public static final ProtoAdapter<Currency> ADAPTER = new ProtoAdapter_Currency();

  private final int value;

  Currency(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Currency fromValue(int value) {
    switch (value) {
      case 1: return USD;
      case 2: return UNKNOWN_CURRENCY;
      // Any number other than 1 or 2, including 0, yields null rather than a constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Currency extends EnumAdapter<Currency> {
    ProtoAdapter_Currency() {
      super(Currency.class);
    }

    @Override
    protected Currency fromValue(int value) {
      // Delegates to the static lookup, so the adapter and direct callers share one
      // number-to-constant table.
      return Currency.fromValue(value);
    }
  }
}
