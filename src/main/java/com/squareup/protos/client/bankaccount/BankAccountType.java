/*
 * Protobuf enum with a single constant numbered 0, plus an adapter that maps wire numbers through
 * fromValue.
 */
package com.squareup.protos.client.bankaccount;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum BankAccountType implements WireEnum {
  BANK_ACCOUNT_TYPE_DO_NOT_USE(0);

  public static final ProtoAdapter<BankAccountType> ADAPTER = new ProtoAdapter_BankAccountType();

  private final int value;

  BankAccountType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static BankAccountType fromValue(int value) {
    // Only 0 maps to a constant; every other number returns null, and the adapter's fromValue
    // delegates here.
    switch (value) {
      case 0: return BANK_ACCOUNT_TYPE_DO_NOT_USE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // Returns the wire number, which is 0 for the only constant.
    return value;
  }

  private static final class ProtoAdapter_BankAccountType extends EnumAdapter<BankAccountType> {
    ProtoAdapter_BankAccountType() {
      super(BankAccountType.class);
    }

    @Override
    protected BankAccountType fromValue(int value) {
      return BankAccountType.fromValue(value);
    }
  }
}
