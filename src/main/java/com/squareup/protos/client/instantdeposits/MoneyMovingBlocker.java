/*
 * Single-constant enum of money-movement blockers, mapped to protobuf number 1 and read and
 * written through its EnumAdapter.
 */
package com.squareup.protos.client.instantdeposits;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum MoneyMovingBlocker implements WireEnum {
  INCORRECT_EXPECTED_DEPOSIT_AMOUNT(1);

  public static final ProtoAdapter<MoneyMovingBlocker> ADAPTER = new ProtoAdapter_MoneyMovingBlocker();

  private final int value;

  MoneyMovingBlocker(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static MoneyMovingBlocker fromValue(int value) {
    switch (value) {
      case 1: return INCORRECT_EXPECTED_DEPOSIT_AMOUNT;
      // Only 1 maps to a constant. Every other number returns null, which makes the adapter reject
      // the value during decode.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // Sent on the wire in place of the ordinal, which is 0 here.
    return value;
  }

  private static final class ProtoAdapter_MoneyMovingBlocker extends EnumAdapter<MoneyMovingBlocker> {
    ProtoAdapter_MoneyMovingBlocker() {
      super(MoneyMovingBlocker.class);
    }

    @Override
    protected MoneyMovingBlocker fromValue(int value) {
      return MoneyMovingBlocker.fromValue(value);
    }
  }
}
