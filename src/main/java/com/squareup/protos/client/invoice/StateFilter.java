/*
 * A Wire enum with a single constant, UNKNOWN, on wire number 0. Its adapter converts wire numbers
 * to constants through fromValue.
 */
package com.squareup.protos.client.invoice;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum StateFilter implements WireEnum {
  UNKNOWN(0);

  public static final ProtoAdapter<StateFilter> ADAPTER = new ProtoAdapter_StateFilter();

  private final int value;

  StateFilter(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static StateFilter fromValue(int value) {
    // Any number other than 0 maps to null, and EnumAdapter reports that during decoding by
    // throwing EnumConstantNotFoundException.
    switch (value) {
      case 0: return UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_StateFilter extends EnumAdapter<StateFilter> {
    ProtoAdapter_StateFilter() {
      super(StateFilter.class);
    }

    @Override
    protected StateFilter fromValue(int value) {
      return StateFilter.fromValue(value);
    }
  }
}
