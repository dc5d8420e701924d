/*
 * Declares a one-constant enum whose ITEM maps to protocol buffer number 1, with an EnumAdapter
 * that turns wire numbers into constants through fromValue.
 */
package com.squareup.protos.client.coupons;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum Scope implements WireEnum {
  ITEM(1);

  public static final ProtoAdapter<Scope> ADAPTER = new ProtoAdapter_Scope();

  private final int value;

  Scope(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Scope fromValue(int value) {
    switch (value) {
      case 1: return ITEM;
      // Any number other than 1 falls through to null, which the adapter reports as an
      // unrecognised constant rather than returning a value.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Scope extends EnumAdapter<Scope> {
    ProtoAdapter_Scope() {
      super(Scope.class);
    }

    @Override
    protected Scope fromValue(int value) {
      return Scope.fromValue(value);
    }
  }
}
