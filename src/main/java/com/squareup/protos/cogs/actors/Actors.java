/*
 * Enumerates the actor values carried on the wire, a single constant PROMO with number 1, and maps
 * numbers back to constants through fromValue. The nested EnumAdapter delegates to fromValue, so
 * any number other than 1 has no constant and fails to decode.
 */
package com.squareup.protos.cogs.actors;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum Actors implements WireEnum {
  PROMO(1);

  public static final ProtoAdapter<Actors> ADAPTER = new ProtoAdapter_Actors();

  private final int value;

  Actors(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Actors fromValue(int value) {
    switch (value) {
      case 1: return PROMO;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Actors extends EnumAdapter<Actors> {
    ProtoAdapter_Actors() {
      super(Actors.class);
    }

    @Override
    protected Actors fromValue(int value) {
      return Actors.fromValue(value);
    }
  }
}
