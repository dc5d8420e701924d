/*
 * Protobuf enum of four flows numbered 1 to 4, with an adapter that maps wire numbers to constants
 * through fromValue.
 */
package com.squareup.protos.client;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum Flow implements WireEnum {
  OPEN_TICKETS_SYNC(1),
  PAYMENT_CREATION(2),
  PAYMENT_HISTORY(3),
  NONE(4);

  public static final ProtoAdapter<Flow> ADAPTER = new ProtoAdapter_Flow();

  /**
   * This is the wire number written and read for the constant; getValue returns it.
   */
  private final int value;

  Flow(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Flow fromValue(int value) {
    // No constant uses 0, so any number outside 1 to 4, 0 included, yields null.
    switch (value) {
      case 1: return OPEN_TICKETS_SYNC;
      case 2: return PAYMENT_CREATION;
      case 3: return PAYMENT_HISTORY;
      case 4: return NONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Flow extends EnumAdapter<Flow> {
    ProtoAdapter_Flow() {
      super(Flow.class);
    }

    @Override
    protected Flow fromValue(int value) {
      // The adapter's lookup is the public fromValue, so both map numbers identically.
      return Flow.fromValue(value);
    }
  }
}
