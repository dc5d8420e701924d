package com.squareup.server.account.protos;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum OtherTenderType implements WireEnum {
  ;

  public static final ProtoAdapter<OtherTenderType> ADAPTER = new ProtoAdapter_OtherTenderType();

  private final int value;

  OtherTenderType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static OtherTenderType fromValue(int value) {
    switch (value) {
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_OtherTenderType extends EnumAdapter<OtherTenderType> {
    ProtoAdapter_OtherTenderType() {
      super(OtherTenderType.class);
    }

    @Override
    protected OtherTenderType fromValue(int value) {
      return OtherTenderType.fromValue(value);
    }
  }
}
