/*
 * Maps wire number 0 to UNKNOWN_CHIP and supplies an EnumAdapter that resolves numbers through
 * fromValue.
 */
package com.squareup.protos.client.tarkin;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum ChipType implements WireEnum {
  UNKNOWN_CHIP(0);

  public static final ProtoAdapter<ChipType> ADAPTER = new ProtoAdapter_ChipType();

  private final int value;

  ChipType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ChipType fromValue(int value) {
    // Only 0 has a constant, so fromValue(5) returns null.
    switch (value) {
      case 0: return UNKNOWN_CHIP;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ChipType extends EnumAdapter<ChipType> {
    ProtoAdapter_ChipType() {
      super(ChipType.class);
    }

    @Override
    protected ChipType fromValue(int value) {
      // The adapter delegates to the static lookup, so both resolve numbers identically.
      return ChipType.fromValue(value);
    }
  }
}
