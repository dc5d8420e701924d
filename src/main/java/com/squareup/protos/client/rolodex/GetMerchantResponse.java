/*
 * Carries a response with one optional embedded merchant message at tag 1. It is serialized and
 * parsed through the nested adapter, and a Builder serves both the decoder and callers who edit a
 * copy. Equality, hashing and toString all cover the merchant and the retained unknown-field
 * bytes. Redaction delegates to the merchant's own adapter and discards unknown fields.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetMerchantResponse extends Message<GetMerchantResponse, GetMerchantResponse.Builder> {
  public static final ProtoAdapter<GetMerchantResponse> ADAPTER = new ProtoAdapter_GetMerchantResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.Merchant#ADAPTER"
  )
  public final Merchant merchant;

  public GetMerchantResponse(Merchant merchant) {
    this(merchant, ByteString.EMPTY);
  }

  /**
   * A null merchant means absent. unknownFields holds bytes for tags this class does not define.
   */
  public GetMerchantResponse(Merchant merchant, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant = merchant;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant = merchant;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMerchantResponse)) return false;
    GetMerchantResponse o = (GetMerchantResponse) other;
    // A null merchant equals only another null merchant, and unknown bytes must also match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant, o.merchant);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 is read as not yet computed, so the loop body runs on the first call and
    // whenever the real hash is 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant != null ? merchant.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant != null) builder.append(", merchant=").append(merchant);
    // A set merchant prints as GetMerchantResponse{merchant=...}. Dropping the first two
    // characters removes the leading comma and space.
    return builder.replace(0, 2, "GetMerchantResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMerchantResponse, Builder> {
    public Merchant merchant;

    public Builder() {
    }

    public Builder merchant(Merchant merchant) {
      this.merchant = merchant;
      return this;
    }

    @Override
    public GetMerchantResponse build() {
      return new GetMerchantResponse(merchant, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMerchantResponse extends ProtoAdapter<GetMerchantResponse> {
    ProtoAdapter_GetMerchantResponse() {
      // The length-delimited encoding lets this response be embedded in another message as a
      // length-prefixed field.
      super(FieldEncoding.LENGTH_DELIMITED, GetMerchantResponse.class);
    }

    @Override
    public int encodedSize(GetMerchantResponse value) {
      // Stays consistent with encode: a null merchant writes nothing, and the unknown bytes are
      // counted as stored.
      return Merchant.ADAPTER.encodedSizeWithTag(1, value.merchant)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMerchantResponse value) throws IOException {
      Merchant.ADAPTER.encodeWithTag(writer, 1, value.merchant);
      // Unknown fields follow the known field on output, in the order they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMerchantResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Each beginMessage must pair with endMessage on the returned token, or the reader's
      // position in any outer message is left wrong.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant(Merchant.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unknown tag is decoded by the raw adapter for its wire type, so its value is kept
            // rather than skipped.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetMerchantResponse redact(GetMerchantResponse value) {
      Builder builder = value.newBuilder();
      // Redaction is delegated to Merchant's adapter, so whatever that adapter removes is removed
      // here too.
      if (builder.merchant != null) builder.merchant = Merchant.ADAPTER.redact(builder.merchant);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
