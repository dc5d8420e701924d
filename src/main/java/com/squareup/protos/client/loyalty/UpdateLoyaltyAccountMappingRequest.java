/*
 * Models a protobuf request holding a string token as field 1 and a nested LoyaltyAccountMapping
 * message as field 2, serialised with the Wire library. Callers fill a Builder or a constructor
 * and the nested adapter writes each non-null field with its tag, handing the nested one to
 * LoyaltyAccountMapping.ADAPTER for sizing, encoding, decoding and redaction, so this request's
 * bytes depend on that adapter too. Decoding accepts tags in any order and keeps unrecognised ones
 * as unknown fields. equals and hashCode cover the token, the nested message and the unknown
 * bytes.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class UpdateLoyaltyAccountMappingRequest extends Message<UpdateLoyaltyAccountMappingRequest, UpdateLoyaltyAccountMappingRequest.Builder> {
  public static final ProtoAdapter<UpdateLoyaltyAccountMappingRequest> ADAPTER = new ProtoAdapter_UpdateLoyaltyAccountMappingRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere shown; an unset token stays null.
   */
  public static final String DEFAULT_LOYALTY_ACCOUNT_MAPPING_TOKEN = "";

  public static final String DEFAULT_DATA = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_mapping_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER"
  )
  public final LoyaltyAccountMapping data;

  /**
   * For requests with no unknown fields to carry.
   */
  public UpdateLoyaltyAccountMappingRequest(String loyalty_account_mapping_token, LoyaltyAccountMapping data) {
    this(loyalty_account_mapping_token, data, ByteString.EMPTY);
  }

  public UpdateLoyaltyAccountMappingRequest(String loyalty_account_mapping_token, LoyaltyAccountMapping data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_mapping_token = loyalty_account_mapping_token;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_mapping_token = loyalty_account_mapping_token;
    // The builder receives the same nested object, not a copy.
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateLoyaltyAccountMappingRequest)) return false;
    UpdateLoyaltyAccountMappingRequest o = (UpdateLoyaltyAccountMappingRequest) other;
    // Unknown bytes are compared first, then each field with null-safe Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_mapping_token, o.loyalty_account_mapping_token)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loyalty_account_mapping_token != null ? loyalty_account_mapping_token.hashCode() : 0);
      // The nested message contributes its own hash, times 37 per later field; null adds 0.
      result = result * 37 + (data != null ? data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_mapping_token != null) builder.append(", loyalty_account_mapping_token=").append(loyalty_account_mapping_token);
    // The nested message prints through its own toString, so its text appears inside this one
    // after "data=".
    if (data != null) builder.append(", data=").append(data);
    return builder.replace(0, 2, "UpdateLoyaltyAccountMappingRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateLoyaltyAccountMappingRequest, Builder> {
    public String loyalty_account_mapping_token;

    public LoyaltyAccountMapping data;

    public Builder() {
    }

    public Builder loyalty_account_mapping_token(String loyalty_account_mapping_token) {
      this.loyalty_account_mapping_token = loyalty_account_mapping_token;
      return this;
    }

    public Builder data(LoyaltyAccountMapping data) {
      this.data = data;
      return this;
    }

    @Override
    public UpdateLoyaltyAccountMappingRequest build() {
      return new UpdateLoyaltyAccountMappingRequest(loyalty_account_mapping_token, data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateLoyaltyAccountMappingRequest extends ProtoAdapter<UpdateLoyaltyAccountMappingRequest> {
    ProtoAdapter_UpdateLoyaltyAccountMappingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateLoyaltyAccountMappingRequest.class);
    }

    @Override
    public int encodedSize(UpdateLoyaltyAccountMappingRequest value) {
      // The nested size from encodedSizeWithTag already includes its tag and length prefix; a null
      // data adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_mapping_token)
          + LoyaltyAccountMapping.ADAPTER.encodedSizeWithTag(2, value.data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateLoyaltyAccountMappingRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_mapping_token);
      // Writes tag 2, the nested length from LoyaltyAccountMapping's encodedSize, then its bytes;
      // that size must match what its encode writes.
      LoyaltyAccountMapping.ADAPTER.encodeWithTag(writer, 2, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateLoyaltyAccountMappingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loyalty_account_mapping_token(ProtoAdapter.STRING.decode(reader)); break;
          // The setter replaces any earlier value, so a second tag 2 keeps only the last nested
          // message rather than merging.
          case 2: builder.data(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are read by wire type and kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must run after the loop to restore the reader's limits for the enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpdateLoyaltyAccountMappingRequest redact(UpdateLoyaltyAccountMappingRequest value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted by its own adapter, so its rules apply here; the null check
      // skips it when absent, and the token is kept unchanged.
      if (builder.data != null) builder.data = LoyaltyAccountMapping.ADAPTER.redact(builder.data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
