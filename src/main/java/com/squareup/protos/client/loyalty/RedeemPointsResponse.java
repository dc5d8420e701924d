/*
 * One-field message holding an optional Coupon under tag 1, plus unknown wire fields. Builder and
 * ProtoAdapter_RedeemPointsResponse follow the usual pattern: decode reads the coupon through
 * Coupon.ADAPTER, encode writes it followed by the unknown bytes, and redact hands the coupon to
 * Coupon's own redaction.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.coupons.Coupon;
import java.io.IOException;
import java.util.List;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/** The coupon the points were redeemed for. */
public final class RedeemPointsResponse extends Message<RedeemPointsResponse, RedeemPointsResponse.Builder> {
  public static final ProtoAdapter<RedeemPointsResponse> ADAPTER = new ProtoAdapter_RedeemPointsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.coupons.Coupon#ADAPTER"
  )
  public final Coupon coupon;

  /**
   * Without a coupon, null is stored and every method below treats the field as absent.
   */
  public RedeemPointsResponse(Coupon coupon) {
    this(coupon, ByteString.EMPTY);
  }

  public RedeemPointsResponse(Coupon coupon, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon = coupon;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon = coupon;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RedeemPointsResponse)) return false;
    RedeemPointsResponse o = (RedeemPointsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon, o.coupon);
  }

  @Override
  public int hashCode() {
    // Cached after the first computation; with unknown-field hash h and no coupon the result is
    // h*37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null coupon gives "RedeemPointsResponse{}".
    if (coupon != null) builder.append(", coupon=").append(coupon);
    return builder.replace(0, 2, "RedeemPointsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RedeemPointsResponse, Builder> {
    public Coupon coupon;

    public Builder() {

    }

    public Builder coupon(Coupon coupon) {
      this.coupon = coupon;
      return this;
    }

    @Override
    public RedeemPointsResponse build() {
      return new RedeemPointsResponse(coupon, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RedeemPointsResponse extends ProtoAdapter<RedeemPointsResponse> {
    ProtoAdapter_RedeemPointsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, RedeemPointsResponse.class);
    }

    @Override
    public int encodedSize(RedeemPointsResponse value) {
      // The leading 0 only starts the sum; the coupon's part includes its own tag.
      return 0
          + Coupon.ADAPTER.encodedSizeWithTag(1, value.coupon)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RedeemPointsResponse value) throws IOException {
      Coupon.ADAPTER.encodeWithTag(writer, 1, value.coupon);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RedeemPointsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested coupon is decoded by Coupon.ADAPTER inside this message's scope; a second
          // tag 1 replaces the first.
          case 1: builder.coupon(Coupon.ADAPTER.decode(reader)); break;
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
    public RedeemPointsResponse redact(RedeemPointsResponse value) {
      Builder builder = value.newBuilder();
      // The coupon is swapped for Coupon.ADAPTER's redacted result only when present; unknown
      // fields are dropped either way.
      if (builder.coupon != null) builder.coupon = Coupon.ADAPTER.redact(builder.coupon);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
