package com.squareup.protos.client.coupons;

import com.squareup.protos.client.ISO8601Date;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Coupon extends Message<Coupon, Coupon.Builder> {
  public static final ProtoAdapter<Coupon> ADAPTER = new ProtoAdapter_Coupon();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_COUPON_ID = "";

  public static final Coupon.Reason DEFAULT_REASON = Coupon.Reason.LOYALTY;

  public static final String DEFAULT_DISCOUNT = "";

  public static final String DEFAULT_REWARD = "";

  public static final String DEFAULT_ITEM_CONSTRAINT_TYPE = "";

  public static final String DEFAULT_CODE = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.coupons.Coupon$Reason#ADAPTER"
  )
  public final Coupon.Reason reason;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String discount;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reward;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_constraint_type;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date expires_at;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  public Coupon(String coupon_id, Coupon.Reason reason, String discount, String reward, String item_constraint_type, String code, ISO8601Date expires_at, ISO8601Date created_at) {
    this(coupon_id, reason, discount, reward, item_constraint_type, code, expires_at, created_at, ByteString.EMPTY);
  }

  public Coupon(String coupon_id, Coupon.Reason reason, String discount, String reward, String item_constraint_type, String code, ISO8601Date expires_at, ISO8601Date created_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_id = coupon_id;
    this.reason = reason;
    this.discount = discount;
    this.reward = reward;
    this.item_constraint_type = item_constraint_type;
    this.code = code;
    this.expires_at = expires_at;
    this.created_at = created_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_id = coupon_id;
    builder.reason = reason;
    builder.discount = discount;
    builder.reward = reward;
    builder.item_constraint_type = item_constraint_type;
    builder.code = code;
    builder.expires_at = expires_at;
    builder.created_at = created_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Coupon)) return false;
    Coupon o = (Coupon) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_id, o.coupon_id)
        && Internal.equals(reason, o.reason)
        && Internal.equals(discount, o.discount)
        && Internal.equals(reward, o.reward)
        && Internal.equals(item_constraint_type, o.item_constraint_type)
        && Internal.equals(code, o.code)
        && Internal.equals(expires_at, o.expires_at)
        && Internal.equals(created_at, o.created_at);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coupon_id != null ? coupon_id.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + (reward != null ? reward.hashCode() : 0);
      result = result * 37 + (item_constraint_type != null ? item_constraint_type.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (expires_at != null ? expires_at.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (coupon_id != null) builder.append(", coupon_id=").append(coupon_id);
    if (reason != null) builder.append(", reason=").append(reason);
    if (discount != null) builder.append(", discount=").append(discount);
    if (reward != null) builder.append(", reward=").append(reward);
    if (item_constraint_type != null) builder.append(", item_constraint_type=").append(item_constraint_type);
    if (code != null) builder.append(", code=").append(code);
    if (expires_at != null) builder.append(", expires_at=").append(expires_at);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    return builder.replace(0, 2, "Coupon{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Coupon, Builder> {
    public String coupon_id;

    public Coupon.Reason reason;

    public String discount;

    public String reward;

    public String item_constraint_type;

    public String code;

    public ISO8601Date expires_at;

    public ISO8601Date created_at;

    public Builder() {
    }

    public Builder coupon_id(String coupon_id) {
      this.coupon_id = coupon_id;
      return this;
    }

    public Builder reason(Coupon.Reason reason) {
      this.reason = reason;
      return this;
    }

    public Builder discount(String discount) {
      this.discount = discount;
      return this;
    }

    public Builder reward(String reward) {
      this.reward = reward;
      return this;
    }

    public Builder item_constraint_type(String item_constraint_type) {
      this.item_constraint_type = item_constraint_type;
      return this;
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    public Builder expires_at(ISO8601Date expires_at) {
      this.expires_at = expires_at;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    @Override
    public Coupon build() {
      return new Coupon(coupon_id, reason, discount, reward, item_constraint_type, code, expires_at, created_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Coupon extends ProtoAdapter<Coupon> {
    ProtoAdapter_Coupon() {
      super(FieldEncoding.LENGTH_DELIMITED, Coupon.class);
    }

    @Override
    public int encodedSize(Coupon value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_id)
          + Coupon.Reason.ADAPTER.encodedSizeWithTag(2, value.reason)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.discount)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.reward)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.item_constraint_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.code)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(7, value.expires_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(8, value.created_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Coupon value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id);
      Coupon.Reason.ADAPTER.encodeWithTag(writer, 2, value.reason);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.discount);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reward);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.item_constraint_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.code);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 7, value.expires_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 8, value.created_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Coupon decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.coupon_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.reason(Coupon.Reason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.discount(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.reward(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.item_constraint_type(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.expires_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 8: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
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
    public Coupon redact(Coupon value) {
      Builder builder = value.newBuilder();
      if (builder.expires_at != null) builder.expires_at = ISO8601Date.ADAPTER.redact(builder.expires_at);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum Reason implements WireEnum {
    LOYALTY(1),
    UNKNOWN_REASON(2);

    public static final ProtoAdapter<Reason> ADAPTER = new ProtoAdapter_Reason();

    private final int value;

    Reason(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Reason fromValue(int value) {
      switch (value) {
        case 1: return LOYALTY;
        case 2: return UNKNOWN_REASON;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Reason extends EnumAdapter<Reason> {
      ProtoAdapter_Reason() {
        super(Reason.class);
      }

      @Override
      protected Reason fromValue(int value) {
        return Reason.fromValue(value);
      }
    }
  }
}
