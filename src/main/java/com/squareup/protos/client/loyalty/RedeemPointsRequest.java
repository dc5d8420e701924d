/*
 * Immutable protobuf message carrying four optional string tokens for a points redemption
 * (idempotence, coupon definition, phone and return coupon), plus any unrecognized wire fields. It
 * is built through Builder or decoded by ProtoAdapter_RedeemPointsRequest, which reads tags 1 to 4
 * into a Builder and keeps every other tag as an unknown field. encodedSize and encode cover the
 * same four string tags in ascending order before the unknown bytes and must change together.
 * equals and hashCode include the unknown bytes, so two requests with the same tokens but
 * different unrecognized data are unequal.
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

public final class RedeemPointsRequest extends Message<RedeemPointsRequest, RedeemPointsRequest.Builder> {
  public static final ProtoAdapter<RedeemPointsRequest> ADAPTER = new ProtoAdapter_RedeemPointsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These empty-string defaults are not applied by anything in this class, so an unset field stays
   * null on the message.
   */
  public static final String DEFAULT_IDEMPOTENCE_TOKEN = "";

  public static final String DEFAULT_COUPON_DEFINITION_TOKEN = "";

  public static final String DEFAULT_PHONE_TOKEN = "";

  public static final String DEFAULT_RETURN_COUPON_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_definition_token;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_token;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String return_coupon_token;

  public RedeemPointsRequest(String idempotence_token, String coupon_definition_token, String phone_token, String return_coupon_token) {
    // Delegates with ByteString.EMPTY, for requests that carry no unknown fields.
    this(idempotence_token, coupon_definition_token, phone_token, return_coupon_token, ByteString.EMPTY);
  }

  public RedeemPointsRequest(String idempotence_token, String coupon_definition_token, String phone_token, String return_coupon_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotence_token = idempotence_token;
    this.coupon_definition_token = coupon_definition_token;
    this.phone_token = phone_token;
    this.return_coupon_token = return_coupon_token;
  }

  @Override
  public Builder newBuilder() {
    // Copies all four tokens and the unknown bytes into a fresh builder, so building it unchanged
    // yields a message with the same contents.
    Builder builder = new Builder();
    builder.idempotence_token = idempotence_token;
    builder.coupon_definition_token = coupon_definition_token;
    builder.phone_token = phone_token;
    builder.return_coupon_token = return_coupon_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RedeemPointsRequest)) return false;
    RedeemPointsRequest o = (RedeemPointsRequest) other;
    // Compares the unknown bytes, then each token null-safely through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotence_token, o.idempotence_token)
        && Internal.equals(coupon_definition_token, o.coupon_definition_token)
        && Internal.equals(phone_token, o.phone_token)
        && Internal.equals(return_coupon_token, o.return_coupon_token);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the superclass field, with 0 standing for not yet computed. With
    // unknown-field hash h and only idempotence_token set, to a string with hash s, the result is
    // (h*37 + s)*50653, since the three null tokens each only multiply by 37; int arithmetic
    // wraps.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotence_token != null ? idempotence_token.hashCode() : 0);
      result = result * 37 + (coupon_definition_token != null ? coupon_definition_token.hashCode() : 0);
      result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
      result = result * 37 + (return_coupon_token != null ? return_coupon_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For example, idempotence_token "k1" alone gives "RedeemPointsRequest{idempotence_token=k1}";
    // a request with no tokens gives "RedeemPointsRequest{}" because replace on an empty buffer
    // just inserts the prefix.
    if (idempotence_token != null) builder.append(", idempotence_token=").append(idempotence_token);
    if (coupon_definition_token != null) builder.append(", coupon_definition_token=").append(coupon_definition_token);
    if (phone_token != null) builder.append(", phone_token=").append(phone_token);
    if (return_coupon_token != null) builder.append(", return_coupon_token=").append(return_coupon_token);
    return builder.replace(0, 2, "RedeemPointsRequest{").append('}').toString();
  }

  /**
   * Fields are public and the setters only assign, so a builder can be filled directly or by
   * chaining; no field is required before build().
   */
  public static final class Builder extends Message.Builder<RedeemPointsRequest, Builder> {
    public String idempotence_token;

    public String coupon_definition_token;

    public String phone_token;

    public String return_coupon_token;

    public Builder() {
    }

    public Builder idempotence_token(String idempotence_token) {
      this.idempotence_token = idempotence_token;
      return this;
    }

    public Builder coupon_definition_token(String coupon_definition_token) {
      this.coupon_definition_token = coupon_definition_token;
      return this;
    }

    public Builder phone_token(String phone_token) {
      this.phone_token = phone_token;
      return this;
    }

    public Builder return_coupon_token(String return_coupon_token) {
      this.return_coupon_token = return_coupon_token;
      return this;
    }

    @Override
    public RedeemPointsRequest build() {
      // Passes on the accumulated unknown fields as bytes; any or all tokens may still be null
      // here.
      return new RedeemPointsRequest(idempotence_token, coupon_definition_token, phone_token, return_coupon_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RedeemPointsRequest extends ProtoAdapter<RedeemPointsRequest> {
    ProtoAdapter_RedeemPointsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RedeemPointsRequest.class);
    }

    @Override
    public int encodedSize(RedeemPointsRequest value) {
      // The sum of the four tagged string sizes plus the unknown bytes; this total must equal what
      // encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.coupon_definition_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.return_coupon_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RedeemPointsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.coupon_definition_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.return_coupon_token);
      // Unknown bytes go last, so unrecognized fields survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RedeemPointsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag reports -1; a repeated tag overwrites the earlier value because
      // each case calls a setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotence_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.coupon_definition_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.return_coupon_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is decoded raw by its wire encoding and stored on the builder, so it
            // can be re-encoded.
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
    public RedeemPointsRequest redact(RedeemPointsRequest value) {
      Builder builder = value.newBuilder();
      // No token is redacted; the only change is dropping the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
