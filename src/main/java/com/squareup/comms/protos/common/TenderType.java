/*
 * Protobuf enum with three constants mapped to wire values 1 to 3. The nested EnumAdapter uses
 * fromValue to turn integers into constants, and getValue gives the number to write.
 */
package com.squareup.comms.protos.common;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum TenderType implements WireEnum {
  CARD_ON_FILE(1),
  SPLIT(2),
  OTHER(3);

  public static final ProtoAdapter<TenderType> ADAPTER = new ProtoAdapter_TenderType();

  private final int value;

  TenderType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static TenderType fromValue(int value) {
    switch (value) {
      case 1: return CARD_ON_FILE;
      case 2: return SPLIT;
      case 3: return OTHER;
      // Returns null, not an exception, for 0, negatives or any number above 3, so callers must
      // handle null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_TenderType extends EnumAdapter<TenderType> {
    ProtoAdapter_TenderType() {
      super(TenderType.class);
    }

    @Override
    protected TenderType fromValue(int value) {
      return TenderType.fromValue(value);
    }
  }
}
