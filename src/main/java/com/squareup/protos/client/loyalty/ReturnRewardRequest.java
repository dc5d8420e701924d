/*
 * One-field message carrying an optional coupon token string under tag 1, plus unknown wire
 * fields. Builder collects the token and build() creates the immutable message.
 * ProtoAdapter_ReturnRewardRequest encodes the token and then the unknown bytes, decodes tag 1
 * into the builder and stores any other tag as an unknown field. Redaction keeps the token and
 * drops only the unknown fields.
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

public final class ReturnRewardRequest extends Message<ReturnRewardRequest, ReturnRewardRequest.Builder> {
  public static final ProtoAdapter<ReturnRewardRequest> ADAPTER = new ProtoAdapter_ReturnRewardRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This empty-string default is not applied by the constructor, so an unset token stays null.
   */
  public static final String DEFAULT_COUPON_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_token;

  public ReturnRewardRequest(String coupon_token) {
    this(coupon_token, ByteString.EMPTY);
  }

  public ReturnRewardRequest(String coupon_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_token = coupon_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries the token and the unknown bytes into a new builder; edits made there leave this
    // message untouched.
    builder.coupon_token = coupon_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReturnRewardRequest)) return false;
    ReturnRewardRequest o = (ReturnRewardRequest) other;
    // Equal only when both the unknown bytes and the token match, two null tokens counting as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_token, o.coupon_token);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash h and token hash t the result is h*37 + t, stored so later calls
      // skip the work; a true result of 0 is recomputed every time.
      result = result * 37 + (coupon_token != null ? coupon_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (coupon_token != null) builder.append(", coupon_token=").append(coupon_token);
    // Token "c1" gives "ReturnRewardRequest{coupon_token=c1}"; with no token the output is
    // "ReturnRewardRequest{}".
    return builder.replace(0, 2, "ReturnRewardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReturnRewardRequest, Builder> {
    public String coupon_token;

    public Builder() {
    }

    public Builder coupon_token(String coupon_token) {
      this.coupon_token = coupon_token;
      return this;
    }

    @Override
    public ReturnRewardRequest build() {
      return new ReturnRewardRequest(coupon_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReturnRewardRequest extends ProtoAdapter<ReturnRewardRequest> {
    ProtoAdapter_ReturnRewardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ReturnRewardRequest.class);
    }

    @Override
    public int encodedSize(ReturnRewardRequest value) {
      // The total must match what encode writes for the token and the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReturnRewardRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReturnRewardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value wins.
          case 1: builder.coupon_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognized tags are read raw by their wire type and kept on the builder for
            // re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ReturnRewardRequest redact(ReturnRewardRequest value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; coupon_token is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
