/*
 * Wire protocol buffer message with no declared fields: every tag it decodes is kept as an unknown
 * field, and its encoding is exactly those stored bytes. The Builder only gathers unknown fields,
 * so equality, hashing and encoded size depend on those bytes alone, and redact returns a message
 * with nothing in it.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class BatchGetLoyaltyAccountsResponse extends Message<BatchGetLoyaltyAccountsResponse, BatchGetLoyaltyAccountsResponse.Builder> {
  public static final ProtoAdapter<BatchGetLoyaltyAccountsResponse> ADAPTER = new ProtoAdapter_BatchGetLoyaltyAccountsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * With no arguments the message holds no unknown fields and encodes to zero bytes.
   */
  public BatchGetLoyaltyAccountsResponse() {
    this(ByteString.EMPTY);
  }

  public BatchGetLoyaltyAccountsResponse(ByteString unknownFields) {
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
    if (!(other instanceof BatchGetLoyaltyAccountsResponse)) return false;
    // Equality rests only on the unknown-field bytes, so any two responses built without unknown
    // fields are equal.
    return unknownFields().equals(((BatchGetLoyaltyAccountsResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not yet computed; the unknown bytes are the
    // only input.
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
    // The StringBuilder is still empty, so replace(0, 2, ...) simply inserts the name, and the
    // result is always BatchGetLoyaltyAccountsResponse{}, whatever unknown fields are held.
    return builder.replace(0, 2, "BatchGetLoyaltyAccountsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchGetLoyaltyAccountsResponse, Builder> {
    public Builder() {
    }

    @Override
    public BatchGetLoyaltyAccountsResponse build() {
      return new BatchGetLoyaltyAccountsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchGetLoyaltyAccountsResponse extends ProtoAdapter<BatchGetLoyaltyAccountsResponse> {
    ProtoAdapter_BatchGetLoyaltyAccountsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchGetLoyaltyAccountsResponse.class);
    }

    @Override
    public int encodedSize(BatchGetLoyaltyAccountsResponse value) {
      // The size is just the length of the unknown bytes, matching encode, which writes nothing
      // else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchGetLoyaltyAccountsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchGetLoyaltyAccountsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags the switch has only this branch: each value is decoded raw by its
          // wire encoding and kept for re-encoding.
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
    public BatchGetLoyaltyAccountsResponse redact(BatchGetLoyaltyAccountsResponse value) {
      Builder builder = value.newBuilder();
      // Once the unknown fields are cleared nothing remains, so the redacted copy carries no data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
