/*
 * Protobuf enum whose only constant has wire number 0; the nested EnumAdapter turns wire numbers
 * into constants by calling fromValue.
 */
package com.squareup.protos.client.bankaccount;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum BankAccountVerificationState implements WireEnum {
  BANK_ACCOUNT_VERIFICATION_STATE_DO_NOT_USE(0);

  public static final ProtoAdapter<BankAccountVerificationState> ADAPTER = new ProtoAdapter_BankAccountVerificationState();

  private final int value;

  BankAccountVerificationState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static BankAccountVerificationState fromValue(int value) {
    // The lookup recognises only 0; any other number, negative ones included, returns null.
    switch (value) {
      case 0: return BANK_ACCOUNT_VERIFICATION_STATE_DO_NOT_USE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // This is the number used when the constant is encoded.
    return value;
  }

  private static final class ProtoAdapter_BankAccountVerificationState extends EnumAdapter<BankAccountVerificationState> {
    ProtoAdapter_BankAccountVerificationState() {
      super(BankAccountVerificationState.class);
    }

    @Override
    protected BankAccountVerificationState fromValue(int value) {
      // Delegating here keeps the adapter's mapping identical to the public fromValue.
      return BankAccountVerificationState.fromValue(value);
    }
  }
}
