/*
 * Defines a protobuf message with no declared fields, so its whole content is whatever unknown
 * fields arrive on the wire. The nested adapter routes every decoded tag into the builder's
 * unknown-field buffer, and build() packs that buffer into a new instance. Encoding writes those
 * bytes back out unchanged, so a decode/encode round trip keeps fields that this class does not
 * know. Equality, hashing and newBuilder copies all depend on that one byte string.
 */
package com.squareup.protos.capital.consumer.service;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class GenerateInstallmentsQRCodeRequest extends Message<GenerateInstallmentsQRCodeRequest, GenerateInstallmentsQRCodeRequest.Builder> {
  /**
   * Passed to every instance through the superclass constructor, so encoding, decoding and
   * redaction of any instance go through this one adapter.
   */
  public static final ProtoAdapter<GenerateInstallmentsQRCodeRequest> ADAPTER = new ProtoAdapter_GenerateInstallmentsQRCodeRequest();

  private static final long serialVersionUID = 0L;

  public GenerateInstallmentsQRCodeRequest() {
    // The no-argument form gives the empty message, whose encoded size is zero.
    this(ByteString.EMPTY);
  }

  public GenerateInstallmentsQRCodeRequest(ByteString unknownFields) {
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
    if (!(other instanceof GenerateInstallmentsQRCodeRequest)) return false;
    return unknownFields().equals(((GenerateInstallmentsQRCodeRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The superclass field caches the hash, and zero means "not computed yet". A message whose
    // real hash is zero therefore recomputes it on each call, which gives the same answer every
    // time.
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
    // With nothing appended, replace(0, 2, ...) on the empty builder just inserts the prefix, so
    // the output is always the bare class name in braces and unknown fields never appear in it.
    return builder.replace(0, 2, "GenerateInstallmentsQRCodeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GenerateInstallmentsQRCodeRequest, Builder> {
    public Builder() {
    }

    @Override
    public GenerateInstallmentsQRCodeRequest build() {
      return new GenerateInstallmentsQRCodeRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GenerateInstallmentsQRCodeRequest extends ProtoAdapter<GenerateInstallmentsQRCodeRequest> {
    ProtoAdapter_GenerateInstallmentsQRCodeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GenerateInstallmentsQRCodeRequest.class);
    }

    @Override
    public int encodedSize(GenerateInstallmentsQRCodeRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GenerateInstallmentsQRCodeRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GenerateInstallmentsQRCodeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the reader leaves this message's bounds. Because there are no
      // known tags, every field takes the default branch.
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
    public GenerateInstallmentsQRCodeRequest redact(GenerateInstallmentsQRCodeRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves no data, so every redacted copy equals the no-argument
      // instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
