/*
 * Wire enum with a single state, UNREAD with wire value 1; ADAPTER turns decoded integers into
 * constants through fromValue.
 */
package com.squareup.protos.messageservice.service;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum State implements WireEnum {
  UNREAD(1);

  public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

  private final int value;

  State(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static State fromValue(int value) {
    // Only 1 maps to a constant; 0, 2 or any other number returns null, which EnumAdapter reports
    // as an unknown enum value.
    switch (value) {
      case 1: return UNREAD;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_State extends EnumAdapter<State> {
    ProtoAdapter_State() {
      super(State.class);
    }

    @Override
    protected State fromValue(int value) {
      return State.fromValue(value);
    }
  }
}
