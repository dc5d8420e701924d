/*
 * Maps the wire integer of a pricing-type enum field to its single constant, FIXED_PRICING with
 * value 1, and back through getValue.
 */
package com.squareup.api.items;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum PricingType implements WireEnum {
  FIXED_PRICING(1);

  public static final ProtoAdapter<PricingType> ADAPTER = new ProtoAdapter_PricingType();

  private final int value;

  PricingType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PricingType fromValue(int value) {
    switch (value) {
      case 1: return FIXED_PRICING;
      // Only 1 is recognized, so even 0 returns null here and makes a decode through ADAPTER fail
      // with EnumConstantNotFoundException.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PricingType extends EnumAdapter<PricingType> {
    ProtoAdapter_PricingType() {
      super(PricingType.class);
    }

    @Override
    protected PricingType fromValue(int value) {
      return PricingType.fromValue(value);
    }
  }
}
