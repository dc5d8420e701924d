/*
 * Carries a protobuf message with no declared fields: its only data is the unknown-field bytes
 * that the adapter collects while decoding. The builder turns those bytes into an instance, and
 * the adapter writes them back verbatim when encoding. Two instances are equal exactly when those
 * bytes are equal.
 */
package com.squareup.protos.capital.consumer.service;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class GenerateInstallmentsQRCodeResponse extends Message<GenerateInstallmentsQRCodeResponse, GenerateInstallmentsQRCodeResponse.Builder> {
  public static final ProtoAdapter<GenerateInstallmentsQRCodeResponse> ADAPTER = new ProtoAdapter_GenerateInstallmentsQRCodeResponse();

  private static final long serialVersionUID = 0L;

  public GenerateInstallmentsQRCodeResponse() {
    this(ByteString.EMPTY);
  }

  /**
   * The given bytes become the message's entire payload; this constructor does not parse or check
   * them.
   */
  public GenerateInstallmentsQRCodeResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts with this message's unknown fields, so build() without further changes
    // yields an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GenerateInstallmentsQRCodeResponse)) return false;
    return unknownFields().equals(((GenerateInstallmentsQRCodeResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Hash is computed lazily from the unknown fields and stored in the superclass field. A
    // computed value of zero cannot be told apart from "unset", so it is recomputed on later
    // calls.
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
    // The builder is empty here, so the replace call only prepends the name; the printed form
    // never shows field contents.
    return builder.replace(0, 2, "GenerateInstallmentsQRCodeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GenerateInstallmentsQRCodeResponse, Builder> {
    public Builder() {
    }

    @Override
    public GenerateInstallmentsQRCodeResponse build() {
      return new GenerateInstallmentsQRCodeResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GenerateInstallmentsQRCodeResponse extends ProtoAdapter<GenerateInstallmentsQRCodeResponse> {
    ProtoAdapter_GenerateInstallmentsQRCodeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GenerateInstallmentsQRCodeResponse.class);
    }

    @Override
    public int encodedSize(GenerateInstallmentsQRCodeResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GenerateInstallmentsQRCodeResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GenerateInstallmentsQRCodeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // The encoding is peeked before the value is read so that the raw adapter matching
            // that encoding consumes exactly one field's bytes. The value is kept under its
            // original tag, so the bytes can be re-encoded.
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
    public GenerateInstallmentsQRCodeResponse redact(GenerateInstallmentsQRCodeResponse value) {
      // Redacting removes all data, since unknown fields are the only content; the result encodes
      // to zero bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
