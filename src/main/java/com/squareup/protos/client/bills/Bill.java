/*
 * Protobuf message with no declared fields, so everything read from the wire is kept only as
 * unknown-field bytes. The adapter's decode stores every tag through the raw adapter for its
 * encoding, encode writes those bytes back unchanged, and encodedSize is simply their length. As a
 * result, a decode followed by an encode reproduces the fields that were read.
 */
package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Bill extends Message<Bill, Bill.Builder> {
  public static final ProtoAdapter<Bill> ADAPTER = new ProtoAdapter_Bill();

  private static final long serialVersionUID = 0L;

  public Bill() {
    this(ByteString.EMPTY);
  }

  /**
   * All state lives in the unknown-field bytes passed to the superclass; the no-argument
   * constructor passes empty bytes.
   */
  public Bill(ByteString unknownFields) {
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
    if (!(other instanceof Bill)) return false;
    // Two Bills are equal exactly when their unknown-field bytes are equal.
    return unknownFields().equals(((Bill) other).unknownFields());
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
    // The buffer is always empty, so replace just inserts the prefix and the result is always
    // Bill{}, whatever unknown fields the message holds.
    return builder.replace(0, 2, "Bill{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Bill, Builder> {
    public Builder() {
    }

    @Override
    public Bill build() {
      return new Bill(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Bill extends ProtoAdapter<Bill> {
    ProtoAdapter_Bill() {
      super(FieldEncoding.LENGTH_DELIMITED, Bill.class);
    }

    @Override
    public int encodedSize(Bill value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Bill value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Bill decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch, so every tag, whatever its number, goes to the
        // unknown fields.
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
    public Bill redact(Bill value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes all content, so a redacted Bill carries nothing at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
