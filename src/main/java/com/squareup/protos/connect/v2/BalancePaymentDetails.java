/*
 * Defines a protocol buffer message with no declared fields, so every tag read from the wire is
 * kept as an unknown field and those raw bytes are the message's whole state. The nested adapter
 * decodes into the Builder, the Builder builds the immutable message, and newBuilder copies the
 * bytes back into a fresh Builder. Equality, hashing, size and encoding all rest on that single
 * byte string.
 */
package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class BalancePaymentDetails extends Message<BalancePaymentDetails, BalancePaymentDetails.Builder> {
  /**
   * Shared codec for this type; both constructors hand it to the superclass, so every instance
   * encodes and decodes through it.
   */
  public static final ProtoAdapter<BalancePaymentDetails> ADAPTER = new ProtoAdapter_BalancePaymentDetails();

  private static final long serialVersionUID = 0L;

  public BalancePaymentDetails() {
    // An instance made this way holds no bytes, encodes to nothing, and equals every other
    // instance that also holds none.
    this(ByteString.EMPTY);
  }

  public BalancePaymentDetails(ByteString unknownFields) {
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
    if (!(other instanceof BalancePaymentDetails)) return false;
    return unknownFields().equals(((BalancePaymentDetails) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, with 0 meaning not yet computed; a hash that
    // really is 0 is just recomputed on each call.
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
    // The builder is empty and replace clamps its end index to the length, so this always yields
    // "BalancePaymentDetails{}"; unknown fields are never printed.
    return builder.replace(0, 2, "BalancePaymentDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BalancePaymentDetails, Builder> {
    public Builder() {
    }

    @Override
    public BalancePaymentDetails build() {
      return new BalancePaymentDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BalancePaymentDetails extends ProtoAdapter<BalancePaymentDetails> {
    ProtoAdapter_BalancePaymentDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, BalancePaymentDetails.class);
    }

    @Override
    public int encodedSize(BalancePaymentDetails value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BalancePaymentDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BalancePaymentDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag falls to the default branch: the field encoding is peeked so the matching raw
      // adapter can read the value, which is then kept as an unknown field; nextTag gives -1 at
      // the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here before building, closing this
      // message's bounds in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BalancePaymentDetails redact(BalancePaymentDetails value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing unknown fields leaves nothing, so redaction always
      // yields an empty instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
