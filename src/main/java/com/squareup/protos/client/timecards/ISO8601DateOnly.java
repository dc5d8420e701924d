/*
 * Defines a protocol-buffer message that declares no fields; it holds only the raw bytes of fields
 * it does not recognise. Decoding keeps each tag's value as such a field, encoding emits those
 * bytes as they are, and equals and hashCode compare only them. redact returns an empty instance.
 */
package com.squareup.protos.client.timecards;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ISO8601DateOnly extends Message<ISO8601DateOnly, ISO8601DateOnly.Builder> {
  public static final ProtoAdapter<ISO8601DateOnly> ADAPTER = new ProtoAdapter_ISO8601DateOnly();

  private static final long serialVersionUID = 0L;

  public ISO8601DateOnly() {
    // Starting with no unknown fields makes this an empty message that encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public ISO8601DateOnly(ByteString unknownFields) {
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
    if (!(other instanceof ISO8601DateOnly)) return false;
    // Two instances match exactly when their unknown-field bytes are equal.
    return unknownFields().equals(((ISO8601DateOnly) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is memoised in the superclass; a computed 0 cannot be told from unset, so it is
    // recomputed on every call.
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
    // The buffer is empty, so replacing its first two characters just inserts the prefix, always
    // giving "ISO8601DateOnly{}".
    return builder.replace(0, 2, "ISO8601DateOnly{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ISO8601DateOnly, Builder> {
    public Builder() {
    }

    @Override
    public ISO8601DateOnly build() {
      return new ISO8601DateOnly(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ISO8601DateOnly extends ProtoAdapter<ISO8601DateOnly> {
    ProtoAdapter_ISO8601DateOnly() {
      super(FieldEncoding.LENGTH_DELIMITED, ISO8601DateOnly.class);
    }

    @Override
    public int encodedSize(ISO8601DateOnly value) {
      // This equals the count of bytes encode writes, since both use only the unknown fields.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ISO8601DateOnly value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ISO8601DateOnly decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // With no known tags, the value is read by its wire encoding and kept for re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ISO8601DateOnly redact(ISO8601DateOnly value) {
      Builder builder = value.newBuilder();
      // Dropping unknown fields leaves nothing, so every redacted instance is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
