/*
 * Maps the protobuf number 1 to its one constant, SINGLE, and back, and gives messages a
 * ProtoAdapter that reads and writes this enum by number. No other number has a constant.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum CatalogModifierListSelectionType implements WireEnum {
  SINGLE(1);

  public static final ProtoAdapter<CatalogModifierListSelectionType> ADAPTER = new ProtoAdapter_CatalogModifierListSelectionType();

  private final int value;

  CatalogModifierListSelectionType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogModifierListSelectionType fromValue(int value) {
    // Only 1 is known. 2, 0 or any other number returns null rather than throwing.
    switch (value) {
      case 1: return SINGLE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogModifierListSelectionType extends EnumAdapter<CatalogModifierListSelectionType> {
    ProtoAdapter_CatalogModifierListSelectionType() {
      super(CatalogModifierListSelectionType.class);
    }

    @Override
    protected CatalogModifierListSelectionType fromValue(int value) {
      return CatalogModifierListSelectionType.fromValue(value);
    }
  }
}
