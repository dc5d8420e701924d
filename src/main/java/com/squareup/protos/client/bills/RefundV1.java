/*
 * A message type with no declared fields: every tag read during decode is kept as an unknown field
 * and written back verbatim on encode. Equality, hashing, size and toString therefore depend only
 * on those preserved bytes, and redact returns an empty message.
 */
package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class RefundV1 extends Message<RefundV1, RefundV1.Builder> {
  public static final ProtoAdapter<RefundV1> ADAPTER = new ProtoAdapter_RefundV1();

  private static final long serialVersionUID = 0L;

  /**
   * With no arguments the message is empty and its encoded size is zero.
   */
  public RefundV1() {
    this(ByteString.EMPTY);
  }

  public RefundV1(ByteString unknownFields) {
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
    if (!(other instanceof RefundV1)) return false;
    // Equality rests entirely on the unknown bytes, since there are no declared fields.
    return unknownFields().equals(((RefundV1) other).unknownFields());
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
    // The buffer is always empty, so the output is always "RefundV1{}".
    return builder.replace(0, 2, "RefundV1{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RefundV1, Builder> {
    public Builder() {
    }

    @Override
    public RefundV1 build() {
      return new RefundV1(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RefundV1 extends ProtoAdapter<RefundV1> {
    ProtoAdapter_RefundV1() {
      super(FieldEncoding.LENGTH_DELIMITED, RefundV1.class);
    }

    @Override
    public int encodedSize(RefundV1 value) {
      // Must match encode, which writes only the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RefundV1 value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RefundV1 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag goes to the default branch and is stored for re-encoding.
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
    public RefundV1 redact(RefundV1 value) {
      Builder builder = value.newBuilder();
      // With unknown fields cleared the copy carries no data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
