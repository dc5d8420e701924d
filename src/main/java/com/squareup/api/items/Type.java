/*
 * Enumerates catalog object kinds numbered 1 to 10 for use as a protobuf enum, with getValue
 * giving each constant's wire number and fromValue mapping a number back.
 */
package com.squareup.api.items;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum Type implements WireEnum {
  PROMO(1),
  DISCOUNT(2),
  PLACEHOLDER(3),
  ITEM_VARIATION(4),
  ITEM(5),
  PAGE(6),
  ITEM_PAGE_MEMBERSHIP(7),
  MENU_CATEGORY(8),
  ITEM_MODIFIER_LIST(9),
  TICKET_GROUP(10);

  /**
   * Decodes a varint through fromValue and encodes a constant through getValue.
   */
  public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

  private final int value;

  Type(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Type fromValue(int value) {
    // Numbers run contiguously from 1, so 0, negatives and anything above 10 return null; for
    // instance 11 gives null, and decoding it through ADAPTER throws
    // EnumConstantNotFoundException.
    switch (value) {
      case 1: return PROMO;
      case 2: return DISCOUNT;
      case 3: return PLACEHOLDER;
      case 4: return ITEM_VARIATION;
      case 5: return ITEM;
      case 6: return PAGE;
      case 7: return ITEM_PAGE_MEMBERSHIP;
      case 8: return MENU_CATEGORY;
      case 9: return ITEM_MODIFIER_LIST;
      case 10: return TICKET_GROUP;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
    ProtoAdapter_Type() {
      super(Type.class);
    }

    @Override
    protected Type fromValue(int value) {
      return Type.fromValue(value);
    }
  }
}
