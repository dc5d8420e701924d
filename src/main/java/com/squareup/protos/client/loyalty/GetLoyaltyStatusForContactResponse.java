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

public final class GetLoyaltyStatusForContactResponse extends Message<GetLoyaltyStatusForContactResponse, GetLoyaltyStatusForContactResponse.Builder> {
  public static final ProtoAdapter<GetLoyaltyStatusForContactResponse> ADAPTER = new ProtoAdapter_GetLoyaltyStatusForContactResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_COUPON = "";

  public static final String DEFAULT_LOYALTY_ACCOUNT = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus#ADAPTER"
  )
  public final LoyaltyStatus loyalty_status;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account;

  public GetLoyaltyStatusForContactResponse(String coupon, LoyaltyStatus loyalty_status, String loyalty_account) {
    this(coupon, loyalty_status, loyalty_account, ByteString.EMPTY);
  }

  public GetLoyaltyStatusForContactResponse(String coupon, LoyaltyStatus loyalty_status, String loyalty_account, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon = coupon;
    this.loyalty_status = loyalty_status;
    this.loyalty_account = loyalty_account;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon = coupon;
    builder.loyalty_status = loyalty_status;
    builder.loyalty_account = loyalty_account;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyStatusForContactResponse)) return false;
    GetLoyaltyStatusForContactResponse o = (GetLoyaltyStatusForContactResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon, o.coupon)
        && Internal.equals(loyalty_status, o.loyalty_status)
        && Internal.equals(loyalty_account, o.loyalty_account);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
      result = result * 37 + (loyalty_status != null ? loyalty_status.hashCode() : 0);
      result = result * 37 + (loyalty_account != null ? loyalty_account.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (coupon != null) builder.append(", coupon=").append(coupon);
    if (loyalty_status != null) builder.append(", loyalty_status=").append(loyalty_status);
    if (loyalty_account != null) builder.append(", loyalty_account=").append(loyalty_account);
    return builder.replace(0, 2, "GetLoyaltyStatusForContactResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyStatusForContactResponse, Builder> {
    public String coupon;

    public LoyaltyStatus loyalty_status;

    public String loyalty_account;

    public Builder() {
    }

    public Builder coupon(String coupon) {
      this.coupon = coupon;
      return this;
    }

    public Builder loyalty_status(LoyaltyStatus loyalty_status) {
      this.loyalty_status = loyalty_status;
      return this;
    }

    public Builder loyalty_account(String loyalty_account) {
      this.loyalty_account = loyalty_account;
      return this;
    }

    @Override
    public GetLoyaltyStatusForContactResponse build() {
      return new GetLoyaltyStatusForContactResponse(coupon, loyalty_status, loyalty_account, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyStatusForContactResponse extends ProtoAdapter<GetLoyaltyStatusForContactResponse> {
    ProtoAdapter_GetLoyaltyStatusForContactResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyStatusForContactResponse.class);
    }

    @Override
    public int encodedSize(GetLoyaltyStatusForContactResponse value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon)
          + LoyaltyStatus.ADAPTER.encodedSizeWithTag(2, value.loyalty_status)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.loyalty_account)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyStatusForContactResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon);
      LoyaltyStatus.ADAPTER.encodeWithTag(writer, 2, value.loyalty_status);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.loyalty_account);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyStatusForContactResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.coupon(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.loyalty_status(LoyaltyStatus.ADAPTER.decode(reader)); break;
          case 3: builder.loyalty_account(ProtoAdapter.STRING.decode(reader)); break;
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
    public GetLoyaltyStatusForContactResponse redact(GetLoyaltyStatusForContactResponse value) {
      Builder builder = value.newBuilder();
      if (builder.loyalty_status != null) builder.loyalty_status = LoyaltyStatus.ADAPTER.redact(builder.loyalty_status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
