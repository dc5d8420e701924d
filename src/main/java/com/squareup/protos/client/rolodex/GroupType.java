/*
 * Maps two group kinds to the wire numbers 1 and 2 and supplies the enum codec that turns those
 * numbers back into constants.
 */
package com.squareup.protos.client.rolodex;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum GroupType implements WireEnum {
  AUDIENCE_GROUP(1),
  MANUAL_GROUP(2);

  public static final ProtoAdapter<GroupType> ADAPTER = new ProtoAdapter_GroupType();

  private final int value;

  GroupType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static GroupType fromValue(int value) {
    // Any number other than 1 or 2, including 0, yields null. The codec reports null as an
    // unrecognized constant, which message decoders then keep as an unknown field.
    switch (value) {
      case 1: return AUDIENCE_GROUP;
      case 2: return MANUAL_GROUP;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_GroupType extends EnumAdapter<GroupType> {
    ProtoAdapter_GroupType() {
      super(GroupType.class);
    }

    @Override
    protected GroupType fromValue(int value) {
      return GroupType.fromValue(value);
    }
  }
}
