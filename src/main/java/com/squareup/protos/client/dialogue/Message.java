/*
 * Defines a protobuf message with no declared fields, so every tag that decode reads lands in the
 * unknown fields, and all content lives there. decode collects each field into a Builder and build
 * wraps the bytes. encode writes them out unchanged, and encodedSize is simply their length.
 * Equality and hashing rest only on those bytes, and redact clears them, yielding an empty
 * message.
 */
package com.squareup.protos.client.dialogue;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

/**
 * The class has the same simple name as its library superclass, so the superclass and its Builder
 * are written fully qualified to avoid the clash.
 */
public final class Message extends shadow.com.squareup.wire.Message<Message, Message.Builder> {
  public static final ProtoAdapter<Message> ADAPTER = new ProtoAdapter_Message();

  private static final long serialVersionUID = 0L;

  public Message() {
    this(ByteString.EMPTY);
  }

  public Message(ByteString unknownFields) {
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
    if (!(other instanceof Message)) return false;
    return unknownFields().equals(((Message) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is just that of the unknown bytes, cached in super.hashCode, with 0 meaning not yet
    // computed.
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
    // The builder is always empty, so replace(0, 2, ...) on length 0 only inserts the prefix, and
    // the result is always Message{} whatever unknown fields are held.
    return builder.replace(0, 2, "Message{").append('}').toString();
  }

  public static final class Builder extends shadow.com.squareup.wire.Message.Builder<Message, Builder> {
    public Builder() {
    }

    @Override
    public Message build() {
      return new Message(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Message extends ProtoAdapter<Message> {
    ProtoAdapter_Message() {
      super(FieldEncoding.LENGTH_DELIMITED, Message.class);
    }

    @Override
    public int encodedSize(Message value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Message value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Message decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public Message redact(Message value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
