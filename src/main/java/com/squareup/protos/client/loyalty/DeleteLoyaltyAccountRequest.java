/*
 * Wire protocol buffer message with a single optional string at tag 1, plus unknown fields from
 * the wire. The Builder sets the string through a chained setter; decode passes each tag 1 value
 * to that setter and keeps every other tag as an unknown field. encode writes the string and then
 * the unknown bytes, exactly as encodedSize counts them. Redaction keeps the string and drops only
 * the unknown fields.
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

public final class DeleteLoyaltyAccountRequest extends Message<DeleteLoyaltyAccountRequest, DeleteLoyaltyAccountRequest.Builder> {
  public static final ProtoAdapter<DeleteLoyaltyAccountRequest> ADAPTER = new ProtoAdapter_DeleteLoyaltyAccountRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LOYALTY_ACCOUNT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_token;

  public DeleteLoyaltyAccountRequest(String loyalty_account_token) {
    this(loyalty_account_token, ByteString.EMPTY);
  }

  public DeleteLoyaltyAccountRequest(String loyalty_account_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given; null means not set, and equals, hashCode and toString each handle that
    // case.
    this.loyalty_account_token = loyalty_account_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_token = loyalty_account_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteLoyaltyAccountRequest)) return false;
    DeleteLoyaltyAccountRequest o = (DeleteLoyaltyAccountRequest) other;
    // Both the unknown bytes and the string must match; the string comparison allows null on
    // either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_token, o.loyalty_account_token);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field with 0 meaning not computed; a null token contributes 0 after
    // the multiply by 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loyalty_account_token != null ? loyalty_account_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_token != null) builder.append(", loyalty_account_token=").append(loyalty_account_token);
    // A null token prints as DeleteLoyaltyAccountRequest{}, and token t1 prints as
    // DeleteLoyaltyAccountRequest{loyalty_account_token=t1}.
    return builder.replace(0, 2, "DeleteLoyaltyAccountRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteLoyaltyAccountRequest, Builder> {
    public String loyalty_account_token;

    public Builder() {
    }

    public Builder loyalty_account_token(String loyalty_account_token) {
      this.loyalty_account_token = loyalty_account_token;
      return this;
    }

    @Override
    public DeleteLoyaltyAccountRequest build() {
      // Passes the token and the unknown fields gathered so far to the two-argument constructor.
      return new DeleteLoyaltyAccountRequest(loyalty_account_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteLoyaltyAccountRequest extends ProtoAdapter<DeleteLoyaltyAccountRequest> {
    ProtoAdapter_DeleteLoyaltyAccountRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteLoyaltyAccountRequest.class);
    }

    @Override
    public int encodedSize(DeleteLoyaltyAccountRequest value) {
      // The tagged string size plus the unknown bytes; it must agree with what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteLoyaltyAccountRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_token);
      // Unknown fields are written after the token, byte for byte as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteLoyaltyAccountRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last token on the wire is kept.
          case 1: builder.loyalty_account_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read raw according to its wire encoding and stored as an unknown
            // field.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage through the same token and runs only after all tags are consumed.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DeleteLoyaltyAccountRequest redact(DeleteLoyaltyAccountRequest value) {
      Builder builder = value.newBuilder();
      // The token is not redacted; only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
