/*
 * Maps wire value 1 to ACCEPT and back. getValue supplies the number for writing, and the adapter
 * turns numbers read from the wire into constants through fromValue.
 */
package com.squareup.protos.agenda;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum ReservationAction implements WireEnum {
  ACCEPT(1);

  public static final ProtoAdapter<ReservationAction> ADAPTER = new ProtoAdapter_ReservationAction();

  private final int value;

  ReservationAction(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ReservationAction fromValue(int value) {
    // Any value other than 1 yields null, so callers must handle an unrecognised number.
    switch (value) {
      case 1: return ACCEPT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ReservationAction extends EnumAdapter<ReservationAction> {
    ProtoAdapter_ReservationAction() {
      super(ReservationAction.class);
    }

    @Override
    protected ReservationAction fromValue(int value) {
      return ReservationAction.fromValue(value);
    }
  }
}
