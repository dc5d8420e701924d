/*
 * Holds a protobuf message with no declared fields: every tag decode reads is stored as an
 * unrecognised field, and encode writes those bytes back as they were. equals and hashCode
 * therefore depend only on those bytes, so any two requests built without arguments are equal.
 */
package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class AckCheckoutRequest extends Message<AckCheckoutRequest, AckCheckoutRequest.Builder> {
  public static final ProtoAdapter<AckCheckoutRequest> ADAPTER = new ProtoAdapter_AckCheckoutRequest();

  private static final long serialVersionUID = 0L;

  public AckCheckoutRequest() {
    this(ByteString.EMPTY);
  }

  public AckCheckoutRequest(ByteString unknownFields) {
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
    if (!(other instanceof AckCheckoutRequest)) return false;
    // With no declared fields, the unknown bytes are the whole comparison.
    return unknownFields().equals(((AckCheckoutRequest) other).unknownFields());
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
    // Nothing is ever appended, so replace works on an empty buffer; StringBuilder clamps the end
    // index and the result is always "AckCheckoutRequest{}".
    return builder.replace(0, 2, "AckCheckoutRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AckCheckoutRequest, Builder> {
    public Builder() {
    }

    @Override
    public AckCheckoutRequest build() {
      return new AckCheckoutRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AckCheckoutRequest extends ProtoAdapter<AckCheckoutRequest> {
    ProtoAdapter_AckCheckoutRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AckCheckoutRequest.class);
    }

    @Override
    public int encodedSize(AckCheckoutRequest value) {
      // The size is just the stored unknown bytes, 0 for a request built with no arguments.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AckCheckoutRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AckCheckoutRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch, so every tag is kept as an unrecognised field.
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
    public AckCheckoutRequest redact(AckCheckoutRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves an empty request, equal to new AckCheckoutRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
