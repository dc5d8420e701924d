/*
 * Implements a protocol buffer message that declares no fields, so its only state is the
 * unknown-field bytes kept from decoding. The adapter stores every tag it reads as an unknown
 * field on the Builder, build turns them into an immutable instance, and encode writes the same
 * bytes back out. equals and hashCode depend only on those bytes.
 */
package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class PaymentFeesSpec extends Message<PaymentFeesSpec, PaymentFeesSpec.Builder> {
  /**
   * Codec shared by every instance through the superclass constructor.
   */
  public static final ProtoAdapter<PaymentFeesSpec> ADAPTER = new ProtoAdapter_PaymentFeesSpec();

  private static final long serialVersionUID = 0L;

  public PaymentFeesSpec() {
    // Starts with no unknown bytes, giving a zero-byte encoding.
    this(ByteString.EMPTY);
  }

  public PaymentFeesSpec(ByteString unknownFields) {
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
    if (!(other instanceof PaymentFeesSpec)) return false;
    return unknownFields().equals(((PaymentFeesSpec) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Zero marks the cache as empty, so the hash of the unknown fields is computed on first call
    // and then stored.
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
    // Nothing is appended before replace, so the result is always "PaymentFeesSpec{}".
    return builder.replace(0, 2, "PaymentFeesSpec{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PaymentFeesSpec, Builder> {
    public Builder() {
    }

    @Override
    public PaymentFeesSpec build() {
      return new PaymentFeesSpec(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaymentFeesSpec extends ProtoAdapter<PaymentFeesSpec> {
    ProtoAdapter_PaymentFeesSpec() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentFeesSpec.class);
    }

    @Override
    public int encodedSize(PaymentFeesSpec value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentFeesSpec value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentFeesSpec decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag goes to default: the raw adapter for the peeked encoding reads the value, which
      // is kept as an unknown field; nextTag returns -1 when the message is exhausted.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Takes the token from beginMessage to close this message's bounds in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PaymentFeesSpec redact(PaymentFeesSpec value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves an empty message, so redaction always returns one.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
