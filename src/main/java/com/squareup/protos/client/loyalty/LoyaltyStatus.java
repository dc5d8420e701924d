package com.squareup.protos.client.loyalty;

import java.io.IOException;
import java.util.List;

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

public final class LoyaltyStatus extends Message<LoyaltyStatus, LoyaltyStatus.Builder> {
  /**
   * One shared adapter that each instance hands to the Message superclass, so serializing any
   * LoyaltyStatus goes through ProtoAdapter_LoyaltyStatus.
   */
  public static final ProtoAdapter<LoyaltyStatus> ADAPTER = new ProtoAdapter_LoyaltyStatus();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PHONE_TOKEN = "";

  public static final Long DEFAULT_CURRENT_POINTS = 0L;

  public static final String DEFAULT_EARNED_POINTS = "";

  public static final Integer DEFAULT_OBFUSCATED_PHONE_NUMBER = 0;

  public static final Long DEFAULT_LIFETIME_POINTS = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long current_points;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long earned_points;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.loyalty.RewardTier#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RewardTier> reward_tiers;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String obfuscated_phone_number;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long lifetime_points;

  /**
   * Convenience constructor for a message with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public LoyaltyStatus(String phone_token, Long current_points, Long earned_points, List<RewardTier> reward_tiers, String obfuscated_phone_number, Long lifetime_points) {
    this(phone_token, current_points, earned_points, reward_tiers, obfuscated_phone_number, lifetime_points, ByteString.EMPTY);
  }

  public LoyaltyStatus(String phone_token, Long current_points, Long earned_points, List<RewardTier> reward_tiers, String obfuscated_phone_number, Long lifetime_points, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.phone_token = phone_token;
    this.current_points = current_points;
    this.earned_points = earned_points;
    // Only the list passes through Internal.immutableCopyOf; every other field is stored exactly
    // as given, null included.
    this.reward_tiers = Internal.immutableCopyOf("reward_tiers", reward_tiers);
    this.obfuscated_phone_number = obfuscated_phone_number;
    this.lifetime_points = lifetime_points;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone_token = phone_token;
    builder.current_points = current_points;
    builder.earned_points = earned_points;
    // The builder receives reward_tiers through Internal.copyOf instead of this message's own
    // list, and the unknown fields are carried over so they survive a rebuild.
    builder.reward_tiers = Internal.copyOf("reward_tiers", reward_tiers);
    builder.obfuscated_phone_number = obfuscated_phone_number;
    builder.lifetime_points = lifetime_points;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyStatus)) return false;
    LoyaltyStatus o = (LoyaltyStatus) other;
    // Unknown bytes are compared first, then each field; reward_tiers uses List.equals, so tier
    // order matters.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(phone_token, o.phone_token)
        && Internal.equals(current_points, o.current_points)
        && Internal.equals(earned_points, o.earned_points)
        && reward_tiers.equals(o.reward_tiers)
        && Internal.equals(obfuscated_phone_number, o.obfuscated_phone_number)
        && Internal.equals(lifetime_points, o.lifetime_points);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, with 0 meaning not yet computed, so a message
    // whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds the
    // next field's hash, null counting as 0: with unknown-field hash h, every field null and an
    // empty tier list (hash 1), the result is h*37^6 + 1369, wrapping on int overflow.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
      result = result * 37 + (current_points != null ? current_points.hashCode() : 0);
      result = result * 37 + (earned_points != null ? earned_points.hashCode() : 0);
      result = result * 37 + reward_tiers.hashCode();
      result = result * 37 + (obfuscated_phone_number != null ? obfuscated_phone_number.hashCode() : 0);
      result = result * 37 + (lifetime_points != null ? lifetime_points.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field appends ", name=value", and the final replace swaps the first two characters
    // for "LoyaltyStatus{". Only current_points = 5 gives "LoyaltyStatus{current_points=5}"; with
    // nothing set the buffer is empty, replace still succeeds, and the result is
    // "LoyaltyStatus{}". reward_tiers is skipped when empty, not when null.
    StringBuilder builder = new StringBuilder();
    if (phone_token != null) builder.append(", phone_token=").append(phone_token);
    if (current_points != null) builder.append(", current_points=").append(current_points);
    if (earned_points != null) builder.append(", earned_points=").append(earned_points);
    if (!reward_tiers.isEmpty()) builder.append(", reward_tiers=").append(reward_tiers);
    if (obfuscated_phone_number != null) builder.append(", obfuscated_phone_number=").append(obfuscated_phone_number);
    if (lifetime_points != null) builder.append(", lifetime_points=").append(lifetime_points);
    return builder.replace(0, 2, "LoyaltyStatus{").append('}').toString();
  }

  /**
   * Mutable staging area: each setter returns this for chaining, no field is required, and build()
   * turns the current values into a new LoyaltyStatus.
   */
  public static final class Builder extends Message.Builder<LoyaltyStatus, Builder> {
    public String phone_token;

    public Long current_points;

    public Long earned_points;

    public List<RewardTier> reward_tiers;

    public String obfuscated_phone_number;

    public Long lifetime_points;

    public Builder() {
      // Starts with a mutable list because decode adds tiers directly to this field one at a time.
      reward_tiers = Internal.newMutableList();
    }

    public Builder phone_token(String phone_token) {
      this.phone_token = phone_token;
      return this;
    }

    public Builder current_points(Long current_points) {
      this.current_points = current_points;
      return this;
    }

    public Builder earned_points(Long earned_points) {
      this.earned_points = earned_points;
      return this;
    }

    public Builder reward_tiers(List<RewardTier> reward_tiers) {
      // The caller's list is checked for null elements and then kept as is, not copied, until
      // build passes it through the message constructor.
      Internal.checkElementsNotNull(reward_tiers);
      this.reward_tiers = reward_tiers;
      return this;
    }

    public Builder obfuscated_phone_number(String obfuscated_phone_number) {
      this.obfuscated_phone_number = obfuscated_phone_number;
      return this;
    }

    public Builder lifetime_points(Long lifetime_points) {
      this.lifetime_points = lifetime_points;
      return this;
    }

    @Override
    public LoyaltyStatus build() {
      // Unknown fields gathered through addUnknownField or addUnknownFields become bytes here.
      return new LoyaltyStatus(phone_token, current_points, earned_points, reward_tiers, obfuscated_phone_number, lifetime_points, super.buildUnknownFields());
    }
  }

  /**
   * Wire enum with a single known constant, number 0.
   */
  public enum ReasonForPointAccrual implements WireEnum {
    ACCRUAL_REASON_UNKNOWN(0);

    public static final ProtoAdapter<ReasonForPointAccrual> ADAPTER = new ProtoAdapter_ReasonForPointAccrual();

    private final int value;

    ReasonForPointAccrual(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ReasonForPointAccrual fromValue(int value) {
      // Every number other than 0 yields null.
      switch (value) {
        case 0: return ACCRUAL_REASON_UNKNOWN;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ReasonForPointAccrual extends EnumAdapter<ReasonForPointAccrual> {
      ProtoAdapter_ReasonForPointAccrual() {
        super(ReasonForPointAccrual.class);
      }

      @Override
      protected ReasonForPointAccrual fromValue(int value) {
        // Decoding goes through the static fromValue, so a new constant also needs its own case in
        // that switch.
        return ReasonForPointAccrual.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_LoyaltyStatus extends ProtoAdapter<LoyaltyStatus> {
    ProtoAdapter_LoyaltyStatus() {
      // LENGTH_DELIMITED because the message is written as a nested byte block when it is embedded
      // in another message.
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyStatus.class);
    }

    @Override
    public int encodedSize(LoyaltyStatus value) {
      // The sum of each field's tagged size plus the raw unknown bytes; it must match what encode
      // writes. The repeated tag 4 counts every tier with its own tag.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.current_points)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.earned_points)
          + RewardTier.ADAPTER.asRepeated().encodedSizeWithTag(4, value.reward_tiers)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.obfuscated_phone_number)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.lifetime_points)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyStatus value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.current_points);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.earned_points);
      RewardTier.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.reward_tiers);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.obfuscated_phone_number);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.lifetime_points);
      // Unknown fields are written last as raw bytes, so fields this class does not know survive a
      // decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A scalar tag seen twice keeps its
      // last value because the setter overwrites, while each tag 4 occurrence appends one tier.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.current_points(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.earned_points(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.reward_tiers.add(RewardTier.ADAPTER.decode(reader)); break;
          case 5: builder.obfuscated_phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.lifetime_points(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored on the
            // builder, so encode writes it back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage using the same token; the two calls must pair up
      // for nested reads to stay aligned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LoyaltyStatus redact(LoyaltyStatus value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.reward_tiers, RewardTier.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
