/*
 * Lists catalog visibility levels as protobuf enum values. PRIVATE, number 1, is the one constant,
 * and ADAPTER converts it to and from that number in messages.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum CatalogVisibility implements WireEnum {
  PRIVATE(1);

  public static final ProtoAdapter<CatalogVisibility> ADAPTER = new ProtoAdapter_CatalogVisibility();

  private final int value;

  CatalogVisibility(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogVisibility fromValue(int value) {
    // Returns PRIVATE for 1 and null for every other number, including 0.
    switch (value) {
      case 1: return PRIVATE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogVisibility extends EnumAdapter<CatalogVisibility> {
    ProtoAdapter_CatalogVisibility() {
      super(CatalogVisibility.class);
    }

    @Override
    protected CatalogVisibility fromValue(int value) {
      return CatalogVisibility.fromValue(value);
    }
  }
}
