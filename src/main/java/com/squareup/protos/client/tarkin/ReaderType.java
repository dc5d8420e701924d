/*
 * Maps wire number 0 to UNKNOWN and provides an EnumAdapter that turns decoded numbers into
 * constants through fromValue.
 */
package com.squareup.protos.client.tarkin;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum ReaderType implements WireEnum {
  UNKNOWN(0);

  public static final ProtoAdapter<ReaderType> ADAPTER = new ProtoAdapter_ReaderType();

  private final int value;

  ReaderType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ReaderType fromValue(int value) {
    // Only 0 is mapped, so for example fromValue(1) returns null.
    switch (value) {
      case 0: return UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ReaderType extends EnumAdapter<ReaderType> {
    ProtoAdapter_ReaderType() {
      super(ReaderType.class);
    }

    @Override
    protected ReaderType fromValue(int value) {
      // This delegates to the static lookup so both paths agree.
      return ReaderType.fromValue(value);
    }
  }
}
