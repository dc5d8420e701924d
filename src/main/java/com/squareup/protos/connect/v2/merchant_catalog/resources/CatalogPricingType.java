/*
 * Defines pricing kinds as protobuf enum values. FIXED_PRICING, number 1, is the one constant, and
 * ADAPTER reads and writes it as that number.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum CatalogPricingType implements WireEnum {
  FIXED_PRICING(1);

  public static final ProtoAdapter<CatalogPricingType> ADAPTER = new ProtoAdapter_CatalogPricingType();

  private final int value;

  CatalogPricingType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogPricingType fromValue(int value) {
    // 1 yields FIXED_PRICING. Every other number yields null, which callers must handle.
    switch (value) {
      case 1: return FIXED_PRICING;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogPricingType extends EnumAdapter<CatalogPricingType> {
    ProtoAdapter_CatalogPricingType() {
      super(CatalogPricingType.class);
    }

    @Override
    protected CatalogPricingType fromValue(int value) {
      return CatalogPricingType.fromValue(value);
    }
  }
}
