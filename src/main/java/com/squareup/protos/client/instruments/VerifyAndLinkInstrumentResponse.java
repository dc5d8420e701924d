/*
 * An immutable Wire protobuf message with no declared fields. Every tag it reads is stored as an
 * unknown field, and encoding writes those same bytes back. The Builder, the adapter, equals and
 * hashCode all work on unknownFields alone, so two instances are equal exactly when their stored
 * bytes match. An instance built with nothing encodes to zero bytes.
 */
package com.squareup.protos.client.instruments;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class VerifyAndLinkInstrumentResponse extends Message<VerifyAndLinkInstrumentResponse, VerifyAndLinkInstrumentResponse.Builder> {
  public static final ProtoAdapter<VerifyAndLinkInstrumentResponse> ADAPTER = new ProtoAdapter_VerifyAndLinkInstrumentResponse();

  private static final long serialVersionUID = 0L;

  public VerifyAndLinkInstrumentResponse() {
    this(ByteString.EMPTY);
  }

  public VerifyAndLinkInstrumentResponse(ByteString unknownFields) {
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
    if (!(other instanceof VerifyAndLinkInstrumentResponse)) return false;
    return unknownFields().equals(((VerifyAndLinkInstrumentResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field; an instance with no unknown bytes takes the hash
    // of an empty ByteString.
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
    // There are no fields to list, so the empty buffer gets only the prefix and the closing brace,
    // giving "VerifyAndLinkInstrumentResponse{}". Unknown bytes are never shown.
    return builder.replace(0, 2, "VerifyAndLinkInstrumentResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VerifyAndLinkInstrumentResponse, Builder> {
    public Builder() {
    }

    @Override
    public VerifyAndLinkInstrumentResponse build() {
      return new VerifyAndLinkInstrumentResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VerifyAndLinkInstrumentResponse extends ProtoAdapter<VerifyAndLinkInstrumentResponse> {
    ProtoAdapter_VerifyAndLinkInstrumentResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, VerifyAndLinkInstrumentResponse.class);
    }

    @Override
    public int encodedSize(VerifyAndLinkInstrumentResponse value) {
      // The size is just the stored unknown bytes, which matches encode, since encode writes those
      // bytes and nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VerifyAndLinkInstrumentResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VerifyAndLinkInstrumentResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags the switch has only a default case, and each field goes into the
          // builder as an unknown field under its own tag and wire type.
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
    public VerifyAndLinkInstrumentResponse redact(VerifyAndLinkInstrumentResponse value) {
      // Clearing unknown fields removes the only content this type holds, so the result equals a
      // freshly built empty response.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
