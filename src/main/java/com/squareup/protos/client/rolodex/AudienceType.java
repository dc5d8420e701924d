/*
 * Maps audience kinds to protobuf enum numbers, with an adapter that reads and writes them as
 * those numbers; only CARDS_ON_FILE, number 1, is defined.
 */
package com.squareup.protos.client.rolodex;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum AudienceType implements WireEnum {
  CARDS_ON_FILE(1);

  public static final ProtoAdapter<AudienceType> ADAPTER = new ProtoAdapter_AudienceType();

  private final int value;

  AudienceType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static AudienceType fromValue(int value) {
    switch (value) {
      case 1: return CARDS_ON_FILE;
      // Any number other than 1 gives null, which the adapter treats as a value with no constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AudienceType extends EnumAdapter<AudienceType> {
    ProtoAdapter_AudienceType() {
      super(AudienceType.class);
    }

    @Override
    protected AudienceType fromValue(int value) {
      return AudienceType.fromValue(value);
    }
  }
}
