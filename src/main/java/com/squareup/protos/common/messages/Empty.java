/*
 * A message with no declared fields: whatever a reader finds is kept as unknown fields, so a
 * received Empty is written out again unchanged. ADAPTER decodes through Builder and encodes
 * straight from those bytes, and equals, hashCode and redact work on them alone.
 */
package com.squareup.protos.common.messages;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Empty extends Message<Empty, Empty.Builder> {
  public static final ProtoAdapter<Empty> ADAPTER = new ProtoAdapter_Empty();

  private static final long serialVersionUID = 0L;

  public Empty() {
    this(ByteString.EMPTY);
  }

  public Empty(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown fields lets build() of an untouched builder give a message equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Empty)) return false;
    return unknownFields().equals(((Empty) other).unknownFields());
  }

  @Override
  public int hashCode() {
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
    // Gives Empty{}, since replace on the empty builder only inserts its text.
    return builder.replace(0, 2, "Empty{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Empty, Builder> {
    public Builder() {
    }

    @Override
    public Empty build() {
      return new Empty(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Empty extends ProtoAdapter<Empty> {
    ProtoAdapter_Empty() {
      super(FieldEncoding.LENGTH_DELIMITED, Empty.class);
    }

    @Override
    public int encodedSize(Empty value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Empty value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Empty decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the loop, which closes
      // this message's length-delimited body.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Each field is read by the raw adapter for its wire type, so its bytes survive a
            // decode and encode round trip.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Empty redact(Empty value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
