/*
 * Models a protobuf message pairing a string token with a 64-bit point count, stored by the Wire
 * library as fields 1 and 2. The nested adapter writes each non-null field with its tag and then
 * appends the preserved unknown bytes; decoding reads tags in any order into a Builder and builds
 * an immutable RewardTier. equals, hashCode and toString all cover both fields plus the unknown
 * bytes, so two tiers match only when all three agree. newBuilder copies the values out for
 * editing, and redact returns a copy without the unknown fields.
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

public final class RewardTier extends Message<RewardTier, RewardTier.Builder> {
  public static final ProtoAdapter<RewardTier> ADAPTER = new ProtoAdapter_RewardTier();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor the decoder substitutes this value; a token that was never set
   * stays null.
   */
  public static final String DEFAULT_COUPON_DEFINITION_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_definition_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long points;

  /**
   * For values with no unknown fields to carry.
   */
  public RewardTier(String coupon_definition_token, Long points) {
    this(coupon_definition_token, points, ByteString.EMPTY);
  }

  public RewardTier(String coupon_definition_token, Long points, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_definition_token = coupon_definition_token;
    this.points = points;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_definition_token = coupon_definition_token;
    builder.points = points;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RewardTier)) return false;
    RewardTier o = (RewardTier) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_definition_token, o.coupon_definition_token)
        && Internal.equals(points, o.points);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field, so field order matters and a null
      // adds 0; with both fields null the result is the unknown-field hash times 37 times 37.
      result = result * 37 + (coupon_definition_token != null ? coupon_definition_token.hashCode() : 0);
      result = result * 37 + (points != null ? points.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (coupon_definition_token != null) builder.append(", coupon_definition_token=").append(coupon_definition_token);
    if (points != null) builder.append(", points=").append(points);
    // Each present field appends ", name=value"; replace turns the leading ", " into
    // "RewardTier{", so points 5 alone gives "RewardTier{points=5}".
    return builder.replace(0, 2, "RewardTier{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RewardTier, Builder> {
    public String coupon_definition_token;

    public Long points;

    public Builder() {
    }

    public Builder coupon_definition_token(String coupon_definition_token) {
      this.coupon_definition_token = coupon_definition_token;
      return this;
    }

    public Builder points(Long points) {
      this.points = points;
      return this;
    }

    @Override
    public RewardTier build() {
      return new RewardTier(coupon_definition_token, points, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RewardTier extends ProtoAdapter<RewardTier> {
    ProtoAdapter_RewardTier() {
      super(FieldEncoding.LENGTH_DELIMITED, RewardTier.class);
    }

    @Override
    public int encodedSize(RewardTier value) {
      // encodedSizeWithTag gives 0 for a null value, matching encode, which writes nothing for it;
      // the total must match encode byte for byte since it becomes the length prefix when nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_definition_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.points)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RewardTier value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_definition_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.points);
      // Unknown bytes go after the known fields, so re-encoding keeps fields this class does not
      // model.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RewardTier decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The setter overwrites, so if tag 1 appears twice the last value wins.
          case 1: builder.coupon_definition_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.points(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter reads the value by wire type alone, so an unrecognised field is
            // consumed correctly and kept for re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RewardTier redact(RewardTier value) {
      Builder builder = value.newBuilder();
      // The token and point count pass through unchanged; only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
