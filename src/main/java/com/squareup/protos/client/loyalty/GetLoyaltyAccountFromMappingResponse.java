/*
 * Represents a response message that declares no fields of its own, so any content it carries is
 * held only as unknown fields. Decoding stores every tag it meets as an unknown field, and
 * encoding writes those raw bytes back unchanged, which keeps the content through a round trip.
 * equals, hashCode and toString therefore depend on the unknown fields alone, and redaction gives
 * an empty message.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class GetLoyaltyAccountFromMappingResponse extends Message<GetLoyaltyAccountFromMappingResponse, GetLoyaltyAccountFromMappingResponse.Builder> {
  public static final ProtoAdapter<GetLoyaltyAccountFromMappingResponse> ADAPTER = new ProtoAdapter_GetLoyaltyAccountFromMappingResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Builds an empty response with no unknown fields.
   */
  public GetLoyaltyAccountFromMappingResponse() {
    this(ByteString.EMPTY);
  }

  public GetLoyaltyAccountFromMappingResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetLoyaltyAccountFromMappingResponse)) return false;
    // With no declared fields, two responses are equal exactly when their unknown-field bytes are
    // equal.
    return unknownFields().equals(((GetLoyaltyAccountFromMappingResponse) other).unknownFields());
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
    // The buffer is always empty here, so replace(0, 2, ...) just inserts the name and the method
    // always returns "GetLoyaltyAccountFromMappingResponse{}".
    return builder.replace(0, 2, "GetLoyaltyAccountFromMappingResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyAccountFromMappingResponse, Builder> {
    public Builder() {
    }

    @Override
    public GetLoyaltyAccountFromMappingResponse build() {
      return new GetLoyaltyAccountFromMappingResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyAccountFromMappingResponse extends ProtoAdapter<GetLoyaltyAccountFromMappingResponse> {
    ProtoAdapter_GetLoyaltyAccountFromMappingResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyAccountFromMappingResponse.class);
    }

    @Override
    public int encodedSize(GetLoyaltyAccountFromMappingResponse value) {
      // The encoded size is just the length of the stored unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyAccountFromMappingResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyAccountFromMappingResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch, so every tag read is kept as an unknown field with
        // its tag and wire encoding.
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
    public GetLoyaltyAccountFromMappingResponse redact(GetLoyaltyAccountFromMappingResponse value) {
      Builder builder = value.newBuilder();
      // Removing the unknown fields removes all content, so every redacted response equals new
      // GetLoyaltyAccountFromMappingResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
