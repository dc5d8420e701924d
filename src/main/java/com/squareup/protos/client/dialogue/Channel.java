/*
 * Protobuf enum with a single constant, UNKNOWN_CHANNEL, on wire number 0; fromValue maps 0 to it
 * and returns null for every other number, and the nested EnumAdapter uses that lookup when
 * decoding.
 */
package com.squareup.protos.client.dialogue;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum Channel implements WireEnum {
  UNKNOWN_CHANNEL(0);

  public static final ProtoAdapter<Channel> ADAPTER = new ProtoAdapter_Channel();

  private final int value;

  Channel(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Channel fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_CHANNEL;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Channel extends EnumAdapter<Channel> {
    ProtoAdapter_Channel() {
      super(Channel.class);
    }

    @Override
    protected Channel fromValue(int value) {
      return Channel.fromValue(value);
    }
  }
}
