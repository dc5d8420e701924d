/*
 * Wire protocol buffer message holding an optional nested LoyaltyAccountMapping at tag 1 and an
 * optional string at tag 2, together with unknown fields from the wire. Callers create it through
 * the Builder's chained setters, or get it from the adapter's decode, which passes each known tag
 * to those setters and then calls build. encode writes tag 1, then tag 2, then the unknown bytes,
 * and encodedSize adds up the same three parts. Redaction sends the nested mapping through its own
 * adapter's redact, keeps the string and drops the unknown fields.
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

public final class CreateLoyaltyAccountRequest extends Message<CreateLoyaltyAccountRequest, CreateLoyaltyAccountRequest.Builder> {
  public static final ProtoAdapter<CreateLoyaltyAccountRequest> ADAPTER = new ProtoAdapter_CreateLoyaltyAccountRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LOYALTY_ACCOUNT_MAPPING = "";

  public static final String DEFAULT_CONTACT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER"
  )
  public final LoyaltyAccountMapping loyalty_account_mapping;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  /**
   * Convenience form for a message with no unknown fields.
   */
  public CreateLoyaltyAccountRequest(LoyaltyAccountMapping loyalty_account_mapping, String contact_token) {
    this(loyalty_account_mapping, contact_token, ByteString.EMPTY);
  }

  public CreateLoyaltyAccountRequest(LoyaltyAccountMapping loyalty_account_mapping, String contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_mapping = loyalty_account_mapping;
    // Both fields are stored as given, so either may be null, meaning not set; every method below
    // checks for null before using them.
    this.contact_token = contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_mapping = loyalty_account_mapping;
    builder.contact_token = contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateLoyaltyAccountRequest)) return false;
    CreateLoyaltyAccountRequest o = (CreateLoyaltyAccountRequest) other;
    // The unknown bytes must match as well, so a request decoded with an extra unknown field does
    // not equal one without it; both known fields are compared with Internal.equals, which allows
    // nulls.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_mapping, o.loyalty_account_mapping)
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, 0 meaning not computed; a null field adds 0 after the
    // multiply by 37, so a request with only contact_token set hashes as (unknownHash * 37 + 0) *
    // 37 + tokenHash.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loyalty_account_mapping != null ? loyalty_account_mapping.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_mapping != null) builder.append(", loyalty_account_mapping=").append(loyalty_account_mapping);
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    // Only non-null fields are printed, and the first leading ", " is overwritten by the class
    // name; contact_token c1 alone gives CreateLoyaltyAccountRequest{contact_token=c1}.
    return builder.replace(0, 2, "CreateLoyaltyAccountRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateLoyaltyAccountRequest, Builder> {
    public LoyaltyAccountMapping loyalty_account_mapping;

    public String contact_token;

    public Builder() {
    }

    /**
     * Each setter returns the same builder for chaining and accepts null, which leaves that field
     * unset.
     */
    public Builder loyalty_account_mapping(LoyaltyAccountMapping loyalty_account_mapping) {
      this.loyalty_account_mapping = loyalty_account_mapping;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public CreateLoyaltyAccountRequest build() {
      // The unknown fields carried in by newBuilder or gathered during decode are handed to the
      // new message here.
      return new CreateLoyaltyAccountRequest(loyalty_account_mapping, contact_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateLoyaltyAccountRequest extends ProtoAdapter<CreateLoyaltyAccountRequest> {
    ProtoAdapter_CreateLoyaltyAccountRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateLoyaltyAccountRequest.class);
    }

    @Override
    public int encodedSize(CreateLoyaltyAccountRequest value) {
      // The tagged mapping size, plus the tagged string size, plus the unknown bytes; the sum must
      // equal the bytes encode produces.
      return LoyaltyAccountMapping.ADAPTER.encodedSizeWithTag(1, value.loyalty_account_mapping)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateLoyaltyAccountRequest value) throws IOException {
      LoyaltyAccountMapping.ADAPTER.encodeWithTag(writer, 1, value.loyalty_account_mapping);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token);
      // Unknown fields go out last and unchanged, so fields this code does not define survive a
      // round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateLoyaltyAccountRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 or tag 2 appears more than once, each later value overwrites the earlier one,
          // so the last occurrence wins.
          case 1: builder.loyalty_account_mapping(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
          case 2: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw according to their wire encoding and kept as unknown
            // fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage with the same token, after every tag has been
      // consumed.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CreateLoyaltyAccountRequest redact(CreateLoyaltyAccountRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested mapping is redacted, through its own adapter; contact_token is passed
      // through as it was.
      if (builder.loyalty_account_mapping != null) builder.loyalty_account_mapping = LoyaltyAccountMapping.ADAPTER.redact(builder.loyalty_account_mapping);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
