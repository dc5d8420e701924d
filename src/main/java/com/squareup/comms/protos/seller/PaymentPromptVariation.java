/*
 * Maps the single prompt variation CLASSIC to wire value 1, and the adapter turns incoming
 * integers back into constants through fromValue.
 */
package com.squareup.comms.protos.seller;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum PaymentPromptVariation implements WireEnum {
  CLASSIC(1);

  public static final ProtoAdapter<PaymentPromptVariation> ADAPTER = new ProtoAdapter_PaymentPromptVariation();

  private final int value;

  PaymentPromptVariation(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PaymentPromptVariation fromValue(int value) {
    // Any value other than 1 returns null, and the adapter's fromValue passes that null on
    // unchanged.
    switch (value) {
      case 1: return CLASSIC;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PaymentPromptVariation extends EnumAdapter<PaymentPromptVariation> {
    ProtoAdapter_PaymentPromptVariation() {
      super(PaymentPromptVariation.class);
    }

    @Override
    protected PaymentPromptVariation fromValue(int value) {
      return PaymentPromptVariation.fromValue(value);
    }
  }
}
