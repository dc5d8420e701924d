/*
 * Defines two Wire messages with no declared fields: the outer message and the nested CardData.
 * Each holds only the unknown-field bytes it was decoded with. For either type, the adapter's
 * decode walks tags until the end of the message and stores each one through the builder as an
 * unknown field. encode writes those bytes back, and encodedSize returns their byte count. The two
 * types share no state, and each keeps its own cached hash.
 */
package com.squareup.protos.client.bizbank;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ListCardsResponse extends Message<ListCardsResponse, ListCardsResponse.Builder> {
  public static final ProtoAdapter<ListCardsResponse> ADAPTER = new ProtoAdapter_ListCardsResponse();

  private static final long serialVersionUID = 0L;

  public ListCardsResponse() {
    this(ByteString.EMPTY);
  }

  public ListCardsResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries the unknown fields over, so build() on an unchanged builder yields an equal
    // instance.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListCardsResponse)) return false;
    // Two instances are equal exactly when their unknown-field bytes match, since there are no
    // declared fields to compare.
    return unknownFields().equals(((ListCardsResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Zero marks the cached hash as not yet computed, so a true hash of zero is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty builder clamps to an empty range and just inserts the prefix, giving
    // ListCardsResponse{}.
    return builder.replace(0, 2, "ListCardsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListCardsResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListCardsResponse build() {
      return new ListCardsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListCardsResponse extends ProtoAdapter<ListCardsResponse> {
    ProtoAdapter_ListCardsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListCardsResponse.class);
    }

    @Override
    public int encodedSize(ListCardsResponse value) {
      // Must equal the bytes encode writes. For example, 5 kept bytes give a size of 5, which
      // becomes the length prefix when this message is written nested inside another.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListCardsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListCardsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage after the loop so the reader
      // returns to the bounds of the enclosing message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Peeking the wire type first lets the raw adapter read a value of the right kind,
            // which addUnknownField then stores under the same tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ListCardsResponse redact(ListCardsResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves an empty message, because those bytes are all it holds.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Has the same shape as the outer message: only unknown fields are kept, compared, hashed and
   * re-encoded.
   */
  public static final class CardData extends Message<CardData, CardData.Builder> {
    public static final ProtoAdapter<CardData> ADAPTER = new ProtoAdapter_CardData();

    private static final long serialVersionUID = 0L;

    public CardData() {
      this(ByteString.EMPTY);
    }

    public CardData(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CardData)) return false;
      return unknownFields().equals(((CardData) other).unknownFields());
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Caches the result in the shared hash field so later calls skip recomputation, unless the
        // result was zero.
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, 2, "CardData{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CardData, Builder> {
      public Builder() {
      }

      @Override
      public CardData build() {
        return new CardData(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CardData extends ProtoAdapter<CardData> {
      ProtoAdapter_CardData() {
        super(FieldEncoding.LENGTH_DELIMITED, CardData.class);
      }

      @Override
      public int encodedSize(CardData value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CardData value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CardData decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              // Unknown tags are appended in the order they are read, so re-encoding keeps that
              // order.
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public CardData redact(CardData value) {
        Builder builder = value.newBuilder();
        // Redaction yields an empty CardData, since unknown fields are its only content.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
