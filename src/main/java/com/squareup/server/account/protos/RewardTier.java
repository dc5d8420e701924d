/*
 * Represents one reward level as an immutable protocol buffer message: a point count (tag 1), a
 * coupon definition token (tag 2) and a name (tag 3), plus any unrecognized fields kept as raw
 * bytes. Values go into a Builder and build() creates the message. newBuilder() copies a message
 * back into a Builder, and populateDefaults and overlay use it through requireBuilder to produce
 * changed copies. The nested adapter converts messages to wire bytes and back, and the Parcelable
 * methods reuse it, so a parcel carries exactly those bytes.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class RewardTier extends Message<RewardTier, RewardTier.Builder> implements Parcelable, PopulatesDefaults<RewardTier>, OverlaysMessage<RewardTier> {
  public static final ProtoAdapter<RewardTier> ADAPTER = new ProtoAdapter_RewardTier();

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults uses this when points is null. The two string fields have no default constant
   * and stay null there.
   */
  public static final Long DEFAULT_POINTS = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long points;

  /** The coupon definition redeemed for this tier. */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_definition_token;

  /** The name of the reward, as the seller set it up. */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  public RewardTier(Long points, String coupon_definition_token, String name) {
    this(points, coupon_definition_token, name, ByteString.EMPTY);
  }

  public RewardTier(Long points, String coupon_definition_token, String name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.points = points;
    this.coupon_definition_token = coupon_definition_token;
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.points = points;
    builder.coupon_definition_token = coupon_definition_token;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RewardTier)) return false;
    RewardTier o = (RewardTier) other;
    // Every field is compared with the null-safe Internal.equals, so two messages that both leave
    // the same field null still count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(points, o.points)
        && Internal.equals(coupon_definition_token, o.coupon_definition_token)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + its hash, with null counting as 0. The total is
      // cached in super.hashCode, unless it comes out as 0.
      result = result * 37 + (points != null ? points.hashCode() : 0);
      result = result * 37 + (coupon_definition_token != null ? coupon_definition_token.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (points != null) builder.append(", points=").append(points);
    if (coupon_definition_token != null) builder.append(", coupon_definition_token=").append(coupon_definition_token);
    if (name != null) builder.append(", name=").append(name);
    // Each field that is present is appended with a leading comma and space, and replace(0, 2,
    // ...) swaps the first of those for the class name. With points 5 and name Gold the result is
    // RewardTier{points=5, name=Gold}.
    return builder.replace(0, 2, "RewardTier{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RewardTier> CREATOR = new Parcelable.Creator<RewardTier>() {
    @Override
    public RewardTier createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public RewardTier[] newArray(int size) {
      return new RewardTier[size];
    }
  };

  @Override
  public RewardTier populateDefaults() {
    Builder builder = null;
    // Only points gets a default. A message that already has points set comes back as the same
    // instance.
    if (this.points == null) builder = requireBuilder(builder).points(DEFAULT_POINTS);
    return builder == null ? this : builder.build();
  }

  @Override
  public RewardTier overlay(RewardTier up) {
    Builder builder = null;
    // Each non-null field of up replaces this message's value. The first such field creates a
    // Builder copied from this message, and later ones reuse it. For this = {points 5, name A} and
    // up = {name B}, the result has points 5, name B, and this message's coupon token and unknown
    // fields, because up's unknown fields are never read. If up sets nothing, this is returned.
    if (up.points != null) builder = requireBuilder(builder).points(up.points);
    if (up.coupon_definition_token != null) builder = requireBuilder(builder).coupon_definition_token(up.coupon_definition_token);
    if (up.name != null) builder = requireBuilder(builder).name(up.name);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Creates the Builder lazily on first use, starting from a copy of this message, so each
    // caller allocates at most one Builder.
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<RewardTier, Builder> {
    public Long points;

    public String coupon_definition_token;

    public String name;

    public Builder() {
    }

    public Builder coupon_definition_token(String coupon_definition_token) {
      this.coupon_definition_token = coupon_definition_token;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder points(Long points) {
      this.points = points;
      return this;
    }

    @Override
    public RewardTier build() {
      return new RewardTier(points, coupon_definition_token, name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RewardTier extends ProtoAdapter<RewardTier> {
    ProtoAdapter_RewardTier() {
      super(FieldEncoding.LENGTH_DELIMITED, RewardTier.class);
    }

    @Override
    public int encodedSize(RewardTier value) {
      // This must agree with encode: null fields add 0 here and are skipped when writing, and the
      // kept unknown bytes are counted at their stored length.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.points)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.coupon_definition_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RewardTier value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.points);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.coupon_definition_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      // The unknown bytes are written last, after all three known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RewardTier decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order or appear more than once. A repeated tag goes through the
      // setter again and overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.points(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.coupon_definition_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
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
    public RewardTier redact(RewardTier value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; points, coupon token and name are kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
