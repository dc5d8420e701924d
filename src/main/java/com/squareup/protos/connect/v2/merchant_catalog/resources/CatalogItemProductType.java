/*
 * Defines a one-constant enum, REGULAR, carried on the wire as number 1, with an EnumAdapter that
 * turns a decoded number back into the constant.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum CatalogItemProductType implements WireEnum {
  REGULAR(1);

  public static final ProtoAdapter<CatalogItemProductType> ADAPTER = new ProtoAdapter_CatalogItemProductType();

  private final int value;

  CatalogItemProductType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogItemProductType fromValue(int value) {
    switch (value) {
      case 1: return REGULAR;
      // Every number but 1, including 0 and negatives, returns null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // This number, not the ordinal, is what goes on the wire; REGULAR has ordinal 0 but value 1.
    return value;
  }

  private static final class ProtoAdapter_CatalogItemProductType extends EnumAdapter<CatalogItemProductType> {
    ProtoAdapter_CatalogItemProductType() {
      super(CatalogItemProductType.class);
    }

    @Override
    protected CatalogItemProductType fromValue(int value) {
      return CatalogItemProductType.fromValue(value);
    }
  }
}
