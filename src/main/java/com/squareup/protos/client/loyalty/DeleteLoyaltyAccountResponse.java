/*
 * Wire protocol buffer message with no declared fields; whatever it decodes is kept as unknown
 * fields, and encode writes those bytes back unchanged. Equality, hashing and encoded size
 * therefore depend only on the unknown bytes, toString always prints just the class name in
 * braces, and redact produces a message with no content.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DeleteLoyaltyAccountResponse extends Message<DeleteLoyaltyAccountResponse, DeleteLoyaltyAccountResponse.Builder> {
  public static final ProtoAdapter<DeleteLoyaltyAccountResponse> ADAPTER = new ProtoAdapter_DeleteLoyaltyAccountResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The no-argument form holds no unknown fields and encodes to zero bytes.
   */
  public DeleteLoyaltyAccountResponse() {
    this(ByteString.EMPTY);
  }

  public DeleteLoyaltyAccountResponse(ByteString unknownFields) {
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
    if (!(other instanceof DeleteLoyaltyAccountResponse)) return false;
    // Two responses are equal exactly when their unknown-field bytes are equal.
    return unknownFields().equals(((DeleteLoyaltyAccountResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached value is the unknown-field hash alone, with 0 meaning not yet computed.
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
    // replace on the empty StringBuilder only inserts the name, so the output is always
    // DeleteLoyaltyAccountResponse{}, even when unknown fields are present.
    return builder.replace(0, 2, "DeleteLoyaltyAccountResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteLoyaltyAccountResponse, Builder> {
    public Builder() {
    }

    @Override
    public DeleteLoyaltyAccountResponse build() {
      return new DeleteLoyaltyAccountResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteLoyaltyAccountResponse extends ProtoAdapter<DeleteLoyaltyAccountResponse> {
    ProtoAdapter_DeleteLoyaltyAccountResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteLoyaltyAccountResponse.class);
    }

    @Override
    public int encodedSize(DeleteLoyaltyAccountResponse value) {
      // The unknown-field length alone, matching encode, which writes only those bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteLoyaltyAccountResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteLoyaltyAccountResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // No tag is known here, so every value is decoded raw by its wire encoding and kept for
          // encode to write back.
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
    public DeleteLoyaltyAccountResponse redact(DeleteLoyaltyAccountResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing behind, so the redacted result carries no data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
