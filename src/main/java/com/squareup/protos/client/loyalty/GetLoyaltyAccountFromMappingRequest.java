/*
 * Holds a request with two optional nested messages, an account mapping and a set of options, as a
 * protocol buffer message. Instances are immutable; the Builder collects fields and build passes
 * them, with any unknown fields, to the full constructor. The private adapter in ADAPTER sizes and
 * encodes tag 1 and then tag 2, decodes by sending each known tag to the matching builder setter,
 * and keeps unrecognised tags as unknown fields. Redaction runs each nested message through its
 * own adapter and drops the unknown fields.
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

public final class GetLoyaltyAccountFromMappingRequest extends Message<GetLoyaltyAccountFromMappingRequest, GetLoyaltyAccountFromMappingRequest.Builder> {
  /**
   * Single adapter instance; both constructors hand it to the Message superclass.
   */
  public static final ProtoAdapter<GetLoyaltyAccountFromMappingRequest> ADAPTER = new ProtoAdapter_GetLoyaltyAccountFromMappingRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, a nested message handled by the LoyaltyAccountMapping adapter; null when not set.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER"
  )
  public final LoyaltyAccountMapping loyalty_account_mapping;

  /**
   * Tag 2, a nested message handled by the LoyaltyOptions adapter; null when not set.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyOptions#ADAPTER"
  )
  public final LoyaltyOptions options;

  public GetLoyaltyAccountFromMappingRequest(LoyaltyAccountMapping loyalty_account_mapping, LoyaltyOptions options) {
    this(loyalty_account_mapping, options, ByteString.EMPTY);
  }

  public GetLoyaltyAccountFromMappingRequest(LoyaltyAccountMapping loyalty_account_mapping, LoyaltyOptions options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both fields are stored as given, with no checks, so null means the field is absent.
    this.loyalty_account_mapping = loyalty_account_mapping;
    this.options = options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies both fields and the unknown fields into a new builder, so building it unchanged gives
    // an equal request.
    builder.loyalty_account_mapping = loyalty_account_mapping;
    builder.options = options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyAccountFromMappingRequest)) return false;
    GetLoyaltyAccountFromMappingRequest o = (GetLoyaltyAccountFromMappingRequest) other;
    // Unknown fields are compared first, then each nullable field through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_mapping, o.loyalty_account_mapping)
        && Internal.equals(options, o.options);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not computed; each null field adds 0 to the
    // result * 37 chain.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loyalty_account_mapping != null ? loyalty_account_mapping.hashCode() : 0);
      result = result * 37 + (options != null ? options.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_mapping != null) builder.append(", loyalty_account_mapping=").append(loyalty_account_mapping);
    if (options != null) builder.append(", options=").append(options);
    // Each present field adds a ", name=value" part, and replace swaps the first ", " for the
    // class name; with neither field set the result is "GetLoyaltyAccountFromMappingRequest{}".
    return builder.replace(0, 2, "GetLoyaltyAccountFromMappingRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyAccountFromMappingRequest, Builder> {
    public LoyaltyAccountMapping loyalty_account_mapping;

    public LoyaltyOptions options;

    public Builder() {
    }

    /**
     * Setters store the value as given, with no null check, and return the builder so calls can be
     * chained.
     */
    public Builder loyalty_account_mapping(LoyaltyAccountMapping loyalty_account_mapping) {
      this.loyalty_account_mapping = loyalty_account_mapping;
      return this;
    }

    public Builder options(LoyaltyOptions options) {
      this.options = options;
      return this;
    }

    @Override
    public GetLoyaltyAccountFromMappingRequest build() {
      return new GetLoyaltyAccountFromMappingRequest(loyalty_account_mapping, options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyAccountFromMappingRequest extends ProtoAdapter<GetLoyaltyAccountFromMappingRequest> {
    ProtoAdapter_GetLoyaltyAccountFromMappingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyAccountFromMappingRequest.class);
    }

    @Override
    public int encodedSize(GetLoyaltyAccountFromMappingRequest value) {
      // Must match what encode writes: tag 1, tag 2, then the raw unknown bytes.
      return LoyaltyAccountMapping.ADAPTER.encodedSizeWithTag(1, value.loyalty_account_mapping)
          + LoyaltyOptions.ADAPTER.encodedSizeWithTag(2, value.options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyAccountFromMappingRequest value) throws IOException {
      LoyaltyAccountMapping.ADAPTER.encodeWithTag(writer, 1, value.loyalty_account_mapping);
      LoyaltyOptions.ADAPTER.encodeWithTag(writer, 2, value.options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyAccountFromMappingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1; if a tag repeats, the later value replaces the
      // earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loyalty_account_mapping(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
          case 2: builder.options(LoyaltyOptions.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded with the raw adapter for their wire encoding and kept,
            // so encode writes them back.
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
    public GetLoyaltyAccountFromMappingRequest redact(GetLoyaltyAccountFromMappingRequest value) {
      Builder builder = value.newBuilder();
      // Each nested message is redacted only when present, since the null check avoids passing
      // null to the nested adapter.
      if (builder.loyalty_account_mapping != null) builder.loyalty_account_mapping = LoyaltyAccountMapping.ADAPTER.redact(builder.loyalty_account_mapping);
      if (builder.options != null) builder.options = LoyaltyOptions.ADAPTER.redact(builder.options);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
