/*
 * Carries a request to change deposit settings as an immutable Wire message with tags 1 to 5: a
 * timezone string, a repeated list of per-day-of-week settings and three optional boolean
 * switches. Messages are made directly, through Builder, or by the nested adapter, whose decode
 * fills a Builder field by field and appends one list element for each tag-2 record. The
 * constructor stores the list through Internal.immutableCopyOf, while newBuilder hands the Builder
 * a list from Internal.copyOf. The shared ADAPTER sizes, encodes, decodes and redacts every
 * instance, and unknown-field bytes travel with the message through equality, hashing, newBuilder
 * and encoding.
 */
package com.squareup.protos.client.depositsettings;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SetDepositScheduleRequest extends Message<SetDepositScheduleRequest, SetDepositScheduleRequest.Builder> {
    public static final String DEFAULT_TIMEZONE = "";

    public static final ProtoAdapter<SetDepositScheduleRequest> ADAPTER = new ProtoAdapter_SetDepositScheduleRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Each FIELD_OPTIONS constant attaches an app-version range to the boolean field named by its
     * suffix; the range is built from one AppVersionRange that has only a since value.
     */
    public static final FieldOptions FIELD_OPTIONS_ENABLE_DAILY_SAME_DAY_SETTLEMENT = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.78").build())).build()).build();
    /**
     * Build and decode leave an unset flag null rather than substituting one of these DEFAULT
     * values.
     */
    public static final Boolean DEFAULT_ENABLE_DAILY_SAME_DAY_SETTLEMENT = false;
    public static final FieldOptions FIELD_OPTIONS_SETTLE_IF_OPTIONAL = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.82").build())).build()).build();
    public static final Boolean DEFAULT_SETTLE_IF_OPTIONAL = false;
    public static final FieldOptions FIELD_OPTIONS_PAUSE_SETTLEMENT = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("5.14").build())).build()).build();
    public static final Boolean DEFAULT_PAUSE_SETTLEMENT = false;

    @WireField(tag = 1, adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING")
    public final String timezone;

    /**
     * Repeated field: each DayOfWeekDepositSettings is written as its own tag-2 record, and decode
     * appends the records in the order they are read.
     */
    @WireField(tag = 2, adapter = "com.squareup.protos.client.depositsettings.DayOfWeekDepositSettings#ADAPTER", label = WireField.Label.REPEATED)
    public final List<DayOfWeekDepositSettings> day_of_week_deposit_settings;

    /**
     * The flags are boxed so that null can mean not sent; equals, hashCode and toString all treat
     * null as distinct from false.
     */
    @WireField(tag = 3, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_daily_same_day_settlement;

    @WireField(tag = 4, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean settle_if_optional;

    @WireField(tag = 5, adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean pause_settlement;

    public SetDepositScheduleRequest(String timezone, List<DayOfWeekDepositSettings> day_of_week_deposit_settings, Boolean enable_daily_same_day_settlement, Boolean settle_if_optional, Boolean pause_settlement) {
        this(timezone, day_of_week_deposit_settings, enable_daily_same_day_settlement, settle_if_optional, pause_settlement, ByteString.EMPTY);
    }

    public SetDepositScheduleRequest(String timezone, List<DayOfWeekDepositSettings> day_of_week_deposit_settings, Boolean enable_daily_same_day_settlement, Boolean settle_if_optional, Boolean pause_settlement, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.timezone = timezone;
        // The stored list comes from Internal.immutableCopyOf, labelled with the field name, and
        // equals, hashCode and toString call methods on it with no null check.
        this.day_of_week_deposit_settings = Internal.immutableCopyOf("day_of_week_deposit_settings", day_of_week_deposit_settings);
        this.enable_daily_same_day_settlement = enable_daily_same_day_settlement;
        this.settle_if_optional = settle_if_optional;
        this.pause_settlement = pause_settlement;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.timezone = timezone;
        // The builder's list comes from Internal.copyOf and is not the message's own field
        // reference.
        builder.day_of_week_deposit_settings = Internal.copyOf("day_of_week_deposit_settings", day_of_week_deposit_settings);
        builder.enable_daily_same_day_settlement = enable_daily_same_day_settlement;
        builder.settle_if_optional = settle_if_optional;
        builder.pause_settlement = pause_settlement;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetDepositScheduleRequest)) return false;
        SetDepositScheduleRequest o = (SetDepositScheduleRequest) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(timezone, o.timezone)
                && day_of_week_deposit_settings.equals(o.day_of_week_deposit_settings)
                && Internal.equals(enable_daily_same_day_settlement, o.enable_daily_same_day_settlement)
                && Internal.equals(settle_if_optional, o.settle_if_optional)
                && Internal.equals(pause_settlement, o.pause_settlement);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (timezone != null ? timezone.hashCode() : 0);
            // The list hash is folded in without a null guard, matching equals; for example, with
            // only timezone set the chain is u*37+t, then times 37 plus the list hash, then times
            // 37 plus 0 for each of the three null flags.
            result = result * 37 + day_of_week_deposit_settings.hashCode();
            result = result * 37 + (enable_daily_same_day_settlement != null ? enable_daily_same_day_settlement.hashCode() : 0);
            result = result * 37 + (settle_if_optional != null ? settle_if_optional.hashCode() : 0);
            result = result * 37 + (pause_settlement != null ? pause_settlement.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (timezone != null) builder.append(", timezone=").append(timezone);
        // An empty list is left out, just as null scalar fields are, so the text after the prefix
        // starts with the first field that is present.
        if (!day_of_week_deposit_settings.isEmpty()) builder.append(", day_of_week_deposit_settings=").append(day_of_week_deposit_settings);
        if (enable_daily_same_day_settlement != null) builder.append(", enable_daily_same_day_settlement=").append(enable_daily_same_day_settlement);
        if (settle_if_optional != null) builder.append(", settle_if_optional=").append(settle_if_optional);
        if (pause_settlement != null) builder.append(", pause_settlement=").append(pause_settlement);
        return builder.replace(0, 2, "SetDepositScheduleRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SetDepositScheduleRequest, Builder> {
        public String timezone;

        public List<DayOfWeekDepositSettings> day_of_week_deposit_settings;

        public Boolean enable_daily_same_day_settlement;

        public Boolean settle_if_optional;

        public Boolean pause_settlement;

        public Builder() {
            // The builder starts with a mutable list because decode appends to
            // day_of_week_deposit_settings directly for each tag-2 record instead of going through
            // the setter.
            day_of_week_deposit_settings = Internal.newMutableList();
        }

        public Builder timezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder day_of_week_deposit_settings(List<DayOfWeekDepositSettings> day_of_week_deposit_settings) {
            // The element check runs before assignment, and the caller's list object itself is
            // stored, so a later decode-style add or caller edit changes that same list before
            // build is called.
            Internal.checkElementsNotNull(day_of_week_deposit_settings);
            this.day_of_week_deposit_settings = day_of_week_deposit_settings;
            return this;
        }

        public Builder enable_daily_same_day_settlement(Boolean enable_daily_same_day_settlement) {
            this.enable_daily_same_day_settlement = enable_daily_same_day_settlement;
            return this;
        }

        public Builder settle_if_optional(Boolean settle_if_optional) {
            this.settle_if_optional = settle_if_optional;
            return this;
        }

        public Builder pause_settlement(Boolean pause_settlement) {
            this.pause_settlement = pause_settlement;
            return this;
        }

        @Override
        public SetDepositScheduleRequest build() {
            // Flags left unset are passed as null; no DEFAULT value is filled in.
            return new SetDepositScheduleRequest(timezone, day_of_week_deposit_settings, enable_daily_same_day_settlement, settle_if_optional, pause_settlement, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetDepositScheduleRequest extends ProtoAdapter<SetDepositScheduleRequest> {
        public ProtoAdapter_SetDepositScheduleRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, SetDepositScheduleRequest.class);
        }

        @Override
        public int encodedSize(SetDepositScheduleRequest value) {
            // Sizes must match what encode writes: the STRING and BOOL adapters for tags 1, 3, 4
            // and 5, the repeated adapter for tag 2, then the unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.timezone)
                    + DayOfWeekDepositSettings.ADAPTER.asRepeated().encodedSizeWithTag(2, value.day_of_week_deposit_settings)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable_daily_same_day_settlement)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.settle_if_optional)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.pause_settlement)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetDepositScheduleRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.timezone);
            // asRepeated writes the list as a series of tag-2 records, which is why decode adds
            // one element for each tag-2 record it meets.
            DayOfWeekDepositSettings.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.day_of_week_deposit_settings);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_daily_same_day_settlement);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.settle_if_optional);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.pause_settlement);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetDepositScheduleRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            final long token = reader.beginMessage();
            // Loops until nextTag returns -1 at the end of the message; for tags 1, 3, 4 and 5 a
            // later occurrence replaces an earlier one, so tag 3 read as true and then false
            // leaves enable_daily_same_day_settlement false, while tag 2 accumulates.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.timezone(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.day_of_week_deposit_settings.add(DayOfWeekDepositSettings.ADAPTER.decode(reader)); break;
                    case 3: builder.enable_daily_same_day_settlement(ProtoAdapter.BOOL.decode(reader)); break;
                    case 4: builder.settle_if_optional(ProtoAdapter.BOOL.decode(reader)); break;
                    case 5: builder.pause_settlement(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // Any other tag is read with the raw adapter for its peeked wire encoding
                        // and kept as an unknown field, so re-encoding writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // The token from beginMessage must be passed back here so the reader closes this
            // message's bounds before build runs.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SetDepositScheduleRequest redact(SetDepositScheduleRequest value) {
            Builder builder = value.newBuilder();
            // Only the list elements are redacted, each through DayOfWeekDepositSettings.ADAPTER;
            // the timezone string and the three flags are kept as they are, and unknown fields are
            // dropped.
            Internal.redactElements(builder.day_of_week_deposit_settings, DayOfWeekDepositSettings.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
