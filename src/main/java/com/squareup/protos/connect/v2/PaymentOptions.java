/*
 * Declares a protocol buffer message with no fields of its own, whose content is just the unknown
 * fields carried through from the wire. The adapter reads every tag into the Builder as an unknown
 * field, build produces the immutable message, and encoding writes those bytes back unchanged.
 * Equality and hashing compare only the stored bytes.
 */
package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class PaymentOptions extends Message<PaymentOptions, PaymentOptions.Builder> {
  /**
   * The one codec for this type, passed to the superclass by both constructors.
   */
  public static final ProtoAdapter<PaymentOptions> ADAPTER = new ProtoAdapter_PaymentOptions();

  private static final long serialVersionUID = 0L;

  public PaymentOptions() {
    // No unknown bytes, so this instance encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public PaymentOptions(ByteString unknownFields) {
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
    if (!(other instanceof PaymentOptions)) return false;
    return unknownFields().equals(((PaymentOptions) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached after its first computation; a stored 0 is treated as not yet computed.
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
    // Because the builder is empty, the output is always "PaymentOptions{}".
    return builder.replace(0, 2, "PaymentOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PaymentOptions, Builder> {
    public Builder() {
    }

    @Override
    public PaymentOptions build() {
      return new PaymentOptions(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaymentOptions extends ProtoAdapter<PaymentOptions> {
    ProtoAdapter_PaymentOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentOptions.class);
    }

    @Override
    public int encodedSize(PaymentOptions value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentOptions value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag reaches the default branch, where its peeked encoding selects a raw adapter to
      // read the value, kept as an unknown field; -1 from nextTag ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token returned by beginMessage must come back here before the message is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PaymentOptions redact(PaymentOptions value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown fields, which is all this message holds, so the result is
      // always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
