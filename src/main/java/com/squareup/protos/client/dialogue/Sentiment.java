/*
 * Protobuf enum with a single constant, INVALID_SENTIMENT, on wire number 0; fromValue maps 0 to
 * it and returns null for every other number, and the nested EnumAdapter uses that lookup when
 * decoding.
 */
package com.squareup.protos.client.dialogue;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum Sentiment implements WireEnum {
  INVALID_SENTIMENT(0);

  public static final ProtoAdapter<Sentiment> ADAPTER = new ProtoAdapter_Sentiment();

  private final int value;

  Sentiment(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Sentiment fromValue(int value) {
    switch (value) {
      case 0: return INVALID_SENTIMENT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Sentiment extends EnumAdapter<Sentiment> {
    ProtoAdapter_Sentiment() {
      super(Sentiment.class);
    }

    @Override
    protected Sentiment fromValue(int value) {
      return Sentiment.fromValue(value);
    }
  }
}
