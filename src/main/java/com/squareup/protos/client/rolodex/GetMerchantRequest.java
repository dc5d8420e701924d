/*
 * Wraps one optional embedded options message at tag 1 in a request. The nested adapter writes it
 * as protobuf bytes and reads it back. A Builder collects the values during decoding and when a
 * caller edits a copy made by newBuilder. build produces the immutable instance. Unrecognized tags
 * survive a decode and re-encode as raw unknown-field bytes. Redaction keeps the options but
 * passes them through their own adapter.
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

public final class GetMerchantRequest extends Message<GetMerchantRequest, GetMerchantRequest.Builder> {
  public static final ProtoAdapter<GetMerchantRequest> ADAPTER = new ProtoAdapter_GetMerchantRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.MerchantOptions#ADAPTER"
  )
  public final MerchantOptions merchant_options;

  public GetMerchantRequest(MerchantOptions merchant_options) {
    this(merchant_options, ByteString.EMPTY);
  }

  /**
   * merchant_options may be null, meaning the field is not sent. unknownFields carries any extra
   * tags read from the wire.
   */
  public GetMerchantRequest(MerchantOptions merchant_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_options = merchant_options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_options = merchant_options;
    // Carrying the unknown bytes into the builder keeps them when a copy is edited and rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMerchantRequest)) return false;
    GetMerchantRequest o = (GetMerchantRequest) other;
    // Unknown fields are compared first, so a request decoded with extra tags never equals one
    // built without them.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_options, o.merchant_options);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The result is 37 times the unknown-field hash plus the options hash, or plus 0 when
      // options are null. It is memoized in the superclass field.
      result = result * 37 + (merchant_options != null ? merchant_options.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_options != null) builder.append(", merchant_options=").append(merchant_options);
    // An unset request prints as GetMerchantRequest{}, because replace on an empty buffer just
    // inserts the prefix.
    return builder.replace(0, 2, "GetMerchantRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMerchantRequest, Builder> {
    public MerchantOptions merchant_options;

    public Builder() {
    }

    public Builder merchant_options(MerchantOptions merchant_options) {
      this.merchant_options = merchant_options;
      return this;
    }

    @Override
    public GetMerchantRequest build() {
      // Nothing is filled in here, so an unset field stays null.
      return new GetMerchantRequest(merchant_options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMerchantRequest extends ProtoAdapter<GetMerchantRequest> {
    ProtoAdapter_GetMerchantRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMerchantRequest.class);
    }

    @Override
    public int encodedSize(GetMerchantRequest value) {
      // For a nested message whose own encoding is 10 bytes, this adds 1 key byte, 1 length byte
      // and the 10 bytes, giving 12. A null field gives 0.
      return MerchantOptions.ADAPTER.encodedSizeWithTag(1, value.merchant_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMerchantRequest value) throws IOException {
      MerchantOptions.ADAPTER.encodeWithTag(writer, 1, value.merchant_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMerchantRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the later value replaces the earlier one rather than
          // merging with it.
          case 1: builder.merchant_options(MerchantOptions.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter for the peeked wire type consumes the value, so the loop stays
            // aligned on the next tag.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetMerchantRequest redact(GetMerchantRequest value) {
      Builder builder = value.newBuilder();
      if (builder.merchant_options != null) builder.merchant_options = MerchantOptions.ADAPTER.redact(builder.merchant_options);
      // Only the known field survives redaction; every unrecognized byte is removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
