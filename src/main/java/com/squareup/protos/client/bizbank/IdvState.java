/*
 * Wire enum with one constant, DO_NOT_USE, carrying wire number 0. Its adapter converts between
 * numbers and constants by delegating to fromValue.
 */
package com.squareup.protos.client.bizbank;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum IdvState implements WireEnum {
  DO_NOT_USE(0);

  public static final ProtoAdapter<IdvState> ADAPTER = new ProtoAdapter_IdvState();

  private final int value;

  IdvState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static IdvState fromValue(int value) {
    // Only 0 maps to a constant, so callers must handle null for any other number.
    switch (value) {
      case 0: return DO_NOT_USE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_IdvState extends EnumAdapter<IdvState> {
    ProtoAdapter_IdvState() {
      super(IdvState.class);
    }

    @Override
    protected IdvState fromValue(int value) {
      return IdvState.fromValue(value);
    }
  }
}
