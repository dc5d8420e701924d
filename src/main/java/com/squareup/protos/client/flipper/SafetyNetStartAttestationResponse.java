/*
 * Message type with no declared fields. Every tag it decodes is kept as an unknown field and
 * written back unchanged, so the object only carries raw protobuf bytes. Equality, hashing, size
 * and encoding all depend on nothing but those unknown bytes, and redact returns an instance with
 * them removed.
 */
package com.squareup.protos.client.flipper;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SafetyNetStartAttestationResponse extends Message<SafetyNetStartAttestationResponse, SafetyNetStartAttestationResponse.Builder> {
  public static final ProtoAdapter<SafetyNetStartAttestationResponse> ADAPTER = new ProtoAdapter_SafetyNetStartAttestationResponse();

  private static final long serialVersionUID = 0L;

  public SafetyNetStartAttestationResponse() {
    this(ByteString.EMPTY);
  }

  public SafetyNetStartAttestationResponse(ByteString unknownFields) {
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
    if (!(other instanceof SafetyNetStartAttestationResponse)) return false;
    // Two instances are equal exactly when their unknown bytes match, so two built from empty
    // input are equal.
    return unknownFields().equals(((SafetyNetStartAttestationResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached in the superclass field, where 0 marks a hash not yet computed.
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, and replace clamps its end to the buffer length. The result is
    // therefore always "SafetyNetStartAttestationResponse{}", whatever unknown fields the message
    // holds.
    return builder.replace(0, 2, "SafetyNetStartAttestationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SafetyNetStartAttestationResponse, Builder> {
    public Builder() {
    }

    @Override
    public SafetyNetStartAttestationResponse build() {
      return new SafetyNetStartAttestationResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SafetyNetStartAttestationResponse extends ProtoAdapter<SafetyNetStartAttestationResponse> {
    ProtoAdapter_SafetyNetStartAttestationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SafetyNetStartAttestationResponse.class);
    }

    @Override
    public int encodedSize(SafetyNetStartAttestationResponse value) {
      // The size is the length of the unknown bytes alone, which matches encode, since encode
      // writes them verbatim.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SafetyNetStartAttestationResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SafetyNetStartAttestationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The switch has only a default, so every field, whatever its tag, is read with the raw
          // adapter for its wire type and stored for re-encoding.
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
    public SafetyNetStartAttestationResponse redact(SafetyNetStartAttestationResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves nothing, so the redacted copy equals new
      // SafetyNetStartAttestationResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
