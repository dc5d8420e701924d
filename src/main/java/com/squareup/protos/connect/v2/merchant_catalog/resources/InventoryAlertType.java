/*
 * Names inventory alert kinds as protobuf enum values. NONE is the one constant and has number 0,
 * and ADAPTER reads and writes it by that number.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum InventoryAlertType implements WireEnum {
  NONE(0);

  public static final ProtoAdapter<InventoryAlertType> ADAPTER = new ProtoAdapter_InventoryAlertType();

  private final int value;

  InventoryAlertType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static InventoryAlertType fromValue(int value) {
    // Here 0 is a real constant rather than an unknown number. Every number other than 0 returns
    // null.
    switch (value) {
      case 0: return NONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_InventoryAlertType extends EnumAdapter<InventoryAlertType> {
    ProtoAdapter_InventoryAlertType() {
      super(InventoryAlertType.class);
    }

    @Override
    protected InventoryAlertType fromValue(int value) {
      return InventoryAlertType.fromValue(value);
    }
  }
}
