/*
 * Fieldless Wire protobuf message whose whole content is the unknownFields byte string. Decoding
 * collects every tag into that string, and encoding writes it back verbatim. newBuilder and
 * Builder.build carry the bytes between message and builder. equality and hashing compare only
 * those bytes.
 */
package com.squareup.comms.protos.common;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Card extends Message<Card, Card.Builder> {
  public static final ProtoAdapter<Card> ADAPTER = new ProtoAdapter_Card();

  private static final long serialVersionUID = 0L;

  public Card() {
    this(ByteString.EMPTY);
  }

  public Card(ByteString unknownFields) {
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
    if (!(other instanceof Card)) return false;
    return unknownFields().equals(((Card) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 stands for not yet computed.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder holds no text, so the replace call only inserts the type name, which yields
    // "Card{}".
    return builder.replace(0, 2, "Card{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Card, Builder> {
    public Builder() {
    }

    @Override
    public Card build() {
      return new Card(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Card extends ProtoAdapter<Card> {
    ProtoAdapter_Card() {
      super(FieldEncoding.LENGTH_DELIMITED, Card.class);
    }

    @Override
    public int encodedSize(Card value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Card value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Card decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no known tags, the loop stores each field it reads as an unknown field until nextTag
      // returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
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
    public Card redact(Card value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields empties the message, so redact always returns the equivalent
      // of new Card().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
