/*
 * Protobuf enum with a single constant carrying wire value 1. The nested EnumAdapter turns wire
 * integers into constants through fromValue, and getValue supplies the number written back.
 */
package com.squareup.comms.protos.buyer;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum BuyerEventName implements WireEnum {
  INIT_CORE_DUMP_FOUND(1);

  public static final ProtoAdapter<BuyerEventName> ADAPTER = new ProtoAdapter_BuyerEventName();

  private final int value;

  BuyerEventName(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static BuyerEventName fromValue(int value) {
    switch (value) {
      case 1: return INIT_CORE_DUMP_FOUND;
      // Any number other than 1 yields null rather than an exception, so callers must check the
      // result.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_BuyerEventName extends EnumAdapter<BuyerEventName> {
    ProtoAdapter_BuyerEventName() {
      super(BuyerEventName.class);
    }

    @Override
    protected BuyerEventName fromValue(int value) {
      return BuyerEventName.fromValue(value);
    }
  }
}
