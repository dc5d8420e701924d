/*
 * Defines an immutable message carrying loyalty point and reward-tier counts, a points terminology
 * value, enrollment flags and display options. It comes with a mutable Builder and a ProtoAdapter
 * that writes and reads the message in protocol buffer wire format. Values are gathered in the
 * Builder, whose build() rejects any of the nine required fields left null, and are then frozen
 * into final fields. The adapter's decode feeds each tag into a fresh Builder, so decoded messages
 * pass the same required-field check. Unknown tags travel in unknownFields through newBuilder,
 * encode and encodedSize, and Android parceling reuses the same adapter through CREATOR.
 */
package com.squareup.comms.protos.seller;

import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DisplayLoyaltyEarnedReward extends AndroidMessage<DisplayLoyaltyEarnedReward, DisplayLoyaltyEarnedReward.Builder> {
    /**
     * Single adapter instance, shared by the constructor (passed to super), by CREATOR and by any
     * caller that encodes or decodes this message.
     */
    public static final ProtoAdapter<DisplayLoyaltyEarnedReward> ADAPTER = new ProtoAdapter_DisplayLoyaltyEarnedReward();

    /**
     * Parcel support is built from ADAPTER, so a parcelled message is written and read in the same
     * wire format as encode and decode.
     */
    public static final Parcelable.Creator<DisplayLoyaltyEarnedReward> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Default values are declared for each scalar field, but the constructors, Builder and decode
     * shown here store null as given and do not fall back to these.
     */
    public static final Integer DEFAULT_NEW_POINTS = 0;

    public static final Integer DEFAULT_TOTAL_POINTS = 0;

    public static final Integer DEFAULT_NEW_ELIGIBLE_REWARD_TIERS = 0;

    public static final Integer DEFAULT_TOTAL_ELIGIBLE_REWARD_TIERS = 0;

    public static final String DEFAULT_UNIT_NAME = "";

    public static final Boolean DEFAULT_IS_ENROLLED = false;

    public static final Boolean DEFAULT_IS_NEWLY_ENROLLED = false;

    public static final String DEFAULT_PHONE_TOKEN = "";

    public static final Integer DEFAULT_TIMEOUT_DURATION_MILLIS = 0;

    public static final Boolean DEFAULT_IS_CASH_INTEGRATION_ENABLED = false;

    public static final Boolean DEFAULT_DARK_THEME = false;

    /**
     * Tags 1 through 5, 7 through 9 and 13 are REQUIRED: build() throws if any of them is null,
     * and equals and hashCode call methods on them directly.
     */
    @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer new_points;

    @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer total_points;

    @WireField(
            tag = 3,
            adapter = "com.squareup.comms.protos.seller.DisplayLoyaltyEarnRewards$PointsTerminology#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final DisplayLoyaltyEarnRewards.PointsTerminology points_terminology;

    @WireField(
            tag = 4,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer new_eligible_reward_tiers;

    @WireField(
            tag = 5,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer total_eligible_reward_tiers;

    /**
     * No field uses tag 6, so a tag 6 on the wire falls to decode's default branch and is kept as
     * an unknown field.
     */
    @WireField(
            tag = 7,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String unit_name;

    @WireField(
            tag = 8,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean is_enrolled;

    @WireField(
            tag = 9,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean is_newly_enrolled;

    /**
     * Tags 10 through 12 are optional: they may stay null, are compared with the null-tolerant
     * Internal.equals, hash as 0 when null, and are left out of toString when null.
     */
    @WireField(
            tag = 10,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String phone_token;

    @WireField(
            tag = 11,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer timeout_duration_millis;

    @WireField(
            tag = 12,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_cash_integration_enabled;

    @WireField(
            tag = 13,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean dark_theme;

    public DisplayLoyaltyEarnedReward(Integer new_points, Integer total_points, DisplayLoyaltyEarnRewards.PointsTerminology points_terminology, Integer new_eligible_reward_tiers, Integer total_eligible_reward_tiers, String unit_name, Boolean is_enrolled, Boolean is_newly_enrolled, String phone_token, Integer timeout_duration_millis, Boolean is_cash_integration_enabled, Boolean dark_theme) {
        // Convenience form that attaches no unknown fields.
        this(new_points, total_points, points_terminology, new_eligible_reward_tiers, total_eligible_reward_tiers, unit_name, is_enrolled, is_newly_enrolled, phone_token, timeout_duration_millis, is_cash_integration_enabled, dark_theme, ByteString.EMPTY);
    }

    public DisplayLoyaltyEarnedReward(Integer new_points, Integer total_points, DisplayLoyaltyEarnRewards.PointsTerminology points_terminology, Integer new_eligible_reward_tiers, Integer total_eligible_reward_tiers, String unit_name, Boolean is_enrolled, Boolean is_newly_enrolled, String phone_token, Integer timeout_duration_millis, Boolean is_cash_integration_enabled, Boolean dark_theme, ByteString unknownFields) {
        // The superclass keeps unknownFields for unknownFields() and needs ADAPTER for
        // serialization. No null checks happen here, so only build() enforces the required fields.
        super(ADAPTER, unknownFields);
        this.new_points = new_points;
        this.total_points = total_points;
        this.points_terminology = points_terminology;
        this.new_eligible_reward_tiers = new_eligible_reward_tiers;
        this.total_eligible_reward_tiers = total_eligible_reward_tiers;
        this.unit_name = unit_name;
        this.is_enrolled = is_enrolled;
        this.is_newly_enrolled = is_newly_enrolled;
        this.phone_token = phone_token;
        this.timeout_duration_millis = timeout_duration_millis;
        this.is_cash_integration_enabled = is_cash_integration_enabled;
        this.dark_theme = dark_theme;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields, so build() on an unmodified builder yields a
        // message equal to this one.
        Builder builder = new Builder();
        builder.new_points = this.new_points;
        builder.total_points = this.total_points;
        builder.points_terminology = this.points_terminology;
        builder.new_eligible_reward_tiers = this.new_eligible_reward_tiers;
        builder.total_eligible_reward_tiers = this.total_eligible_reward_tiers;
        builder.unit_name = this.unit_name;
        builder.is_enrolled = this.is_enrolled;
        builder.is_newly_enrolled = this.is_newly_enrolled;
        builder.phone_token = this.phone_token;
        builder.timeout_duration_millis = this.timeout_duration_millis;
        builder.is_cash_integration_enabled = this.is_cash_integration_enabled;
        builder.dark_theme = this.dark_theme;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DisplayLoyaltyEarnedReward)) return false;
        DisplayLoyaltyEarnedReward o = (DisplayLoyaltyEarnedReward) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different extra tags are not equal. Required fields are called directly and rely on
        // build() having made them non-null.
        return unknownFields().equals(o.unknownFields())
                && this.new_points.equals(o.new_points)
                && this.total_points.equals(o.total_points)
                && this.points_terminology.equals(o.points_terminology)
                && this.new_eligible_reward_tiers.equals(o.new_eligible_reward_tiers)
                && this.total_eligible_reward_tiers.equals(o.total_eligible_reward_tiers)
                && this.unit_name.equals(o.unit_name)
                && this.is_enrolled.equals(o.is_enrolled)
                && this.is_newly_enrolled.equals(o.is_newly_enrolled)
                && Internal.equals(this.phone_token, o.phone_token)
                && Internal.equals(this.timeout_duration_millis, o.timeout_duration_millis)
                && Internal.equals(this.is_cash_integration_enabled, o.is_cash_integration_enabled)
                && this.dark_theme.equals(o.dark_theme);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field inherited from the message base class, and 0 means not yet
        // computed. A message whose hash really is 0 is therefore recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash in
            // declaration order, so reordering these lines changes the result.
            result = result * 37 + this.new_points.hashCode();
            result = result * 37 + this.total_points.hashCode();
            result = result * 37 + this.points_terminology.hashCode();
            result = result * 37 + this.new_eligible_reward_tiers.hashCode();
            result = result * 37 + this.total_eligible_reward_tiers.hashCode();
            result = result * 37 + this.unit_name.hashCode();
            result = result * 37 + this.is_enrolled.hashCode();
            result = result * 37 + this.is_newly_enrolled.hashCode();
            result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
            result = result * 37 + (timeout_duration_millis != null ? timeout_duration_millis.hashCode() : 0);
            result = result * 37 + (is_cash_integration_enabled != null ? is_cash_integration_enabled.hashCode() : 0);
            result = result * 37 + this.dark_theme.hashCode();
            // Caching is possible because every field of the message is final.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every entry starts with a comma and a space; the replace at the end swaps the first two
        // characters for the class name and an opening brace.
        builder.append(", new_points=").append(new_points);
        builder.append(", total_points=").append(total_points);
        builder.append(", points_terminology=").append(points_terminology);
        builder.append(", new_eligible_reward_tiers=").append(new_eligible_reward_tiers);
        builder.append(", total_eligible_reward_tiers=").append(total_eligible_reward_tiers);
        builder.append(", unit_name=").append(unit_name);
        builder.append(", is_enrolled=").append(is_enrolled);
        builder.append(", is_newly_enrolled=").append(is_newly_enrolled);
        // Optional fields are left out entirely when null rather than printed as null.
        if (phone_token != null) builder.append(", phone_token=").append(phone_token);
        if (timeout_duration_millis != null) builder.append(", timeout_duration_millis=").append(timeout_duration_millis);
        if (is_cash_integration_enabled != null) builder.append(", is_cash_integration_enabled=").append(is_cash_integration_enabled);
        builder.append(", dark_theme=").append(dark_theme);
        // For example, ", new_points=5, total_points=20, ..." becomes
        // "DisplayLoyaltyEarnedReward{new_points=5, total_points=20, ...}". new_points is always
        // appended first, so the first two characters are always the comma and space.
        return builder.replace(0, 2, "DisplayLoyaltyEarnedReward{").append('}').toString();
    }

    /**
     * Mutable accumulator for one message. Its public fields may be set directly (redact does
     * this) or through the chaining setters, each of which overwrites the previous value.
     */
    public static final class Builder extends Message.Builder<DisplayLoyaltyEarnedReward, Builder> {
        public Integer new_points;

        public Integer total_points;

        public DisplayLoyaltyEarnRewards.PointsTerminology points_terminology;

        public Integer new_eligible_reward_tiers;

        public Integer total_eligible_reward_tiers;

        public String unit_name;

        public Boolean is_enrolled;

        public Boolean is_newly_enrolled;

        public String phone_token;

        public Integer timeout_duration_millis;

        public Boolean is_cash_integration_enabled;

        public Boolean dark_theme;

        public Builder() {
        }

        /**
         * Returns this builder so calls can be chained. A later call for the same field replaces
         * the value, which is also why a tag repeated in decode keeps its last value.
         */
        public Builder new_points(Integer new_points) {
            this.new_points = new_points;
            return this;
        }

        public Builder total_points(Integer total_points) {
            this.total_points = total_points;
            return this;
        }

        public Builder points_terminology(DisplayLoyaltyEarnRewards.PointsTerminology points_terminology) {
            this.points_terminology = points_terminology;
            return this;
        }

        public Builder new_eligible_reward_tiers(Integer new_eligible_reward_tiers) {
            this.new_eligible_reward_tiers = new_eligible_reward_tiers;
            return this;
        }

        public Builder total_eligible_reward_tiers(Integer total_eligible_reward_tiers) {
            this.total_eligible_reward_tiers = total_eligible_reward_tiers;
            return this;
        }

        public Builder unit_name(String unit_name) {
            this.unit_name = unit_name;
            return this;
        }

        public Builder is_enrolled(Boolean is_enrolled) {
            this.is_enrolled = is_enrolled;
            return this;
        }

        public Builder is_newly_enrolled(Boolean is_newly_enrolled) {
            this.is_newly_enrolled = is_newly_enrolled;
            return this;
        }

        public Builder phone_token(String phone_token) {
            this.phone_token = phone_token;
            return this;
        }

        public Builder timeout_duration_millis(Integer timeout_duration_millis) {
            this.timeout_duration_millis = timeout_duration_millis;
            return this;
        }

        public Builder is_cash_integration_enabled(Boolean is_cash_integration_enabled) {
            this.is_cash_integration_enabled = is_cash_integration_enabled;
            return this;
        }

        public Builder dark_theme(Boolean dark_theme) {
            this.dark_theme = dark_theme;
            return this;
        }

        @Override
        public DisplayLoyaltyEarnedReward build() {
            // Only the nine required fields are checked; phone_token, timeout_duration_millis and
            // is_cash_integration_enabled may stay null.
            if (new_points == null
                    || total_points == null
                    || points_terminology == null
                    || new_eligible_reward_tiers == null
                    || total_eligible_reward_tiers == null
                    || unit_name == null
                    || is_enrolled == null
                    || is_newly_enrolled == null
                    || dark_theme == null) {
                // Internal.missingRequiredFields builds an exception naming every listed field
                // whose value is null, and this method throws it. For example, a builder missing
                // only unit_name and dark_theme reports those two names.
                throw Internal.missingRequiredFields(
                        new_points, "new_points",
                        total_points, "total_points",
                        points_terminology, "points_terminology",
                        new_eligible_reward_tiers, "new_eligible_reward_tiers",
                        total_eligible_reward_tiers, "total_eligible_reward_tiers",
                        unit_name, "unit_name",
                        is_enrolled, "is_enrolled",
                        is_newly_enrolled, "is_newly_enrolled",
                        dark_theme, "dark_theme");
            }
            // buildUnknownFields collects any fields added through addUnknownField or
            // addUnknownFields, such as those copied by newBuilder or met during decode.
            return new DisplayLoyaltyEarnedReward(new_points, total_points, points_terminology, new_eligible_reward_tiers, total_eligible_reward_tiers, unit_name, is_enrolled, is_newly_enrolled, phone_token, timeout_duration_millis, is_cash_integration_enabled, dark_theme, super.buildUnknownFields());
        }
    }

    /**
     * Stateless codec shared through ADAPTER. encodedSize, encode and decode must list the same
     * tags and adapters so that the computed sizes match the bytes written.
     */
    private static final class ProtoAdapter_DisplayLoyaltyEarnedReward extends ProtoAdapter<DisplayLoyaltyEarnedReward> {
        public ProtoAdapter_DisplayLoyaltyEarnedReward() {
            // LENGTH_DELIMITED means that when this message is nested in another, it is written as
            // a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, DisplayLoyaltyEarnedReward.class);
        }

        @Override
        public int encodedSize(DisplayLoyaltyEarnedReward value) {
            // Sums each field's tag-plus-value size. Wire's encodedSizeWithTag gives 0 for a null
            // value, so absent optional fields add nothing. Unknown fields count by their raw byte
            // length because encode writes them unchanged.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.new_points)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_points)
                    + DisplayLoyaltyEarnRewards.PointsTerminology.ADAPTER.encodedSizeWithTag(3, value.points_terminology)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.new_eligible_reward_tiers)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.total_eligible_reward_tiers)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.unit_name)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_enrolled)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_newly_enrolled)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.phone_token)
                    + ProtoAdapter.INT32.encodedSizeWithTag(11, value.timeout_duration_millis)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_cash_integration_enabled)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.dark_theme)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DisplayLoyaltyEarnedReward value) throws IOException {
            // Fields are written in ascending tag order, each prefixed by its tag; encodeWithTag
            // writes nothing for a null optional field.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.new_points);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_points);
            DisplayLoyaltyEarnRewards.PointsTerminology.ADAPTER.encodeWithTag(writer, 3, value.points_terminology);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.new_eligible_reward_tiers);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.total_eligible_reward_tiers);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.unit_name);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_enrolled);
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_newly_enrolled);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.phone_token);
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.timeout_duration_millis);
            ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_cash_integration_enabled);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.dark_theme);
            // Unknown fields are appended last as raw bytes that already carry their own tags, so
            // tags not known here survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DisplayLoyaltyEarnedReward decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned by beginMessage must be handed back to endMessage so the reader
            // can check that exactly this message's bytes were consumed.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up. Tags may arrive in any
            // order.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.new_points(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.total_points(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.points_terminology(DisplayLoyaltyEarnRewards.PointsTerminology.ADAPTER.decode(reader)); break;
                    case 4: builder.new_eligible_reward_tiers(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.total_eligible_reward_tiers(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.unit_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.is_enrolled(ProtoAdapter.BOOL.decode(reader)); break;
                    case 9: builder.is_newly_enrolled(ProtoAdapter.BOOL.decode(reader)); break;
                    case 10: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.timeout_duration_millis(ProtoAdapter.INT32.decode(reader)); break;
                    case 12: builder.is_cash_integration_enabled(ProtoAdapter.BOOL.decode(reader)); break;
                    case 13: builder.dark_theme(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // An unknown tag is read with the raw adapter for its wire encoding and
                        // stored together with that encoding, so encode can write it back
                        // unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() applies the required-field check, so input missing any required tag throws
            // here instead of producing a partial message.
            return builder.build();
        }

        @Override
        public DisplayLoyaltyEarnedReward redact(DisplayLoyaltyEarnedReward value) {
            // Starts from a full copy, so every field other than points_terminology keeps its
            // value.
            Builder builder = value.newBuilder();
            // The nested terminology value goes through its own adapter's redact, which decides
            // what is kept in it.
            builder.points_terminology = DisplayLoyaltyEarnRewards.PointsTerminology.ADAPTER.redact(builder.points_terminology);
            // Unknown fields are dropped, so the redacted copy carries only the fields declared
            // here.
            builder.clearUnknownFields();
            // Rebuilding keeps the required-field check, so points_terminology must still be
            // non-null after redaction or this throws.
            return builder.build();
        }
    }
}
