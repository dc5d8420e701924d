/*
 * Maps each Action constant to its fixed protobuf number (0 to 3) and back. getValue gives the
 * number written on the wire, and the nested adapter decodes a number by delegating to fromValue.
 */
package com.squareup.protos.messageservice.service;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum Action implements WireEnum {
  DO_NOT_USE_ACTION(0),

  VIEW(1),

  CLICK(2),

  DISMISS(3);

  public static final ProtoAdapter<Action> ADAPTER = new ProtoAdapter_Action();

  private final int value;

  Action(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Action fromValue(int value) {
    switch (value) {
      case 0: return DO_NOT_USE_ACTION;
      case 1: return VIEW;
      case 2: return CLICK;
      case 3: return DISMISS;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Action extends EnumAdapter<Action> {
    ProtoAdapter_Action() {
      super(Action.class);
    }

    /**
     * For any number outside 0 to 3 this returns null, and Wire's EnumAdapter then throws
     * EnumConstantNotFoundException instead of returning a constant.
     */
    @Override protected Action fromValue(int value) {
      return Action.fromValue(value);
    }
  }
}
