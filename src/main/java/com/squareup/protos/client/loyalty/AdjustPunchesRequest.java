/*
 * Immutable protobuf message for a manual change to a loyalty account's balance. It holds a signed
 * adjustment, a current star count, creator details, exactly one of a customer identifier or an
 * account token, and at most one decrement or increment reason. The nested adapter writes fields
 * by tag, reads them back through Builder, and redacts nested messages. Builder setters keep each
 * either-or pair exclusive by clearing the partner field, and the full constructor rejects any
 * instance where both fields of a pair are set. The static initializer builds the option objects,
 * then ADAPTER, then the default constants.
 */
package com.squareup.protos.client.loyalty;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.CreatorDetails;

import java.io.IOException;
import java.util.Arrays;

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

/**
 * Instances never change after construction. Bytes for tags this class does not recognise are kept
 * in unknownFields so they survive a decode and re-encode.
 */
public final class AdjustPunchesRequest extends Message<AdjustPunchesRequest, AdjustPunchesRequest.Builder> {
    public static final ProtoAdapter<AdjustPunchesRequest> ADAPTER;
    /**
     * build() and decode leave unset fields null. None of the DEFAULT_ constants is put into a
     * field by the code here, so readers must apply defaults themselves.
     */
    public static final Integer DEFAULT_ADJUSTMENT;
    public static final Long DEFAULT_CURRENT_STARS;
    public static final ManualDecrementReason DEFAULT_DECREMENT_REASON;
    public static final ManualIncrementReason DEFAULT_INCREMENT_REASON;
    public static final String DEFAULT_LOYALTY_ACCOUNT_TOKEN = "";
    /**
     * Option objects built in the static block. Encode, decode and the constructor never read
     * them, so they record metadata but do not validate anything.
     */
    public static final FieldOptions FIELD_OPTIONS_ADJUSTMENT;
    public static final FieldOptions FIELD_OPTIONS_CREATOR_DETAILS;
    public static final FieldOptions FIELD_OPTIONS_CURRENT_STARS;
    public static final FieldOptions FIELD_OPTIONS_DECREMENT_REASON;
    public static final FieldOptions FIELD_OPTIONS_INCREMENT_REASON;
    public static final FieldOptions FIELD_OPTIONS_LOYALTY_ACCOUNT_TOKEN;
    public static final MessageOptions MESSAGE_OPTIONS;
    private static final long serialVersionUID = 0;
    /**
     * Signed int32 on the wire. Under standard protobuf varint rules a negative adjustment such as
     * -3 takes ten bytes.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer adjustment;
    /**
     * Decoded as unsigned 64-bit but held in a signed Long. A wire value above Long.MAX_VALUE
     * therefore reads back as a negative number.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#UINT64", tag = 3)
    public final Long current_stars;
    @WireField(adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER", tag = 4)
    public final CreatorDetails creator_details;
    /**
     * Either-or partner of loyalty_account_token. The constructor throws if both are non-null.
     */
    @WireField(adapter = "com.squareup.protos.client.loyalty.LoyaltyCustomerIdentifier#ADAPTER", tag = 2)
    public final LoyaltyCustomerIdentifier customer_identifier;
    @WireField(adapter = "com.squareup.protos.client.loyalty.AdjustPunchesRequest$ManualDecrementReason#ADAPTER", tag = 6)
    public final ManualDecrementReason decrement_reason;
    @WireField(adapter = "com.squareup.protos.client.loyalty.AdjustPunchesRequest$ManualIncrementReason#ADAPTER", tag = 7)
    public final ManualIncrementReason increment_reason;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String loyalty_account_token;

    /**
     * Wire numbers 0 to 3 map to these constants. Each constant keeps its number in value, for
     * encoding and for fromValue.
     */
    public enum ManualDecrementReason implements WireEnum {
        DECREMENT_REASON_UNKNOWN(0),
        POINTS_ACCIDENTALLY_AWARDED(1),
        TRANSACTION_REFUNDED(2),
        SUSPICIOUS_ACTIVITY(3);
        
        public static final ProtoAdapter<ManualDecrementReason> ADAPTER;
        private final int value;

        /**
         * Lets the generic EnumAdapter turn a decoded int into a constant by delegating to the
         * enum's static fromValue.
         */
        private static final class ProtoAdapter_ManualDecrementReason extends EnumAdapter<ManualDecrementReason> {
            ProtoAdapter_ManualDecrementReason() {
                super(ManualDecrementReason.class);
            }

            protected ManualDecrementReason fromValue(int value) {
                return ManualDecrementReason.fromValue(value);
            }
        }

        static {
            ADAPTER = new ProtoAdapter_ManualDecrementReason();
        }

        private ManualDecrementReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Returns null for any number outside 0 to 3, for example fromValue(4). The decoder then
         * treats the field as unknown and keeps it, instead of failing.
         */
        public static ManualDecrementReason fromValue(int value) {
            switch (value) {
                case 0:
                    return DECREMENT_REASON_UNKNOWN;
                case 1:
                    return POINTS_ACCIDENTALLY_AWARDED;
                case 2:
                    return TRANSACTION_REFUNDED;
                case 3:
                    return SUSPICIOUS_ACTIVITY;
                default:
                    return null;
            }
        }
    }

    /**
     * Same pattern as the decrement enum, with wire numbers 0 to 2.
     */
    public enum ManualIncrementReason implements WireEnum {
        INCREMENT_REASON_UNKNOWN(0),
        COMPLIMENTARY_POINTS(1),
        MISSED_POINTS_IN_TRANSACTION(2);
        
        public static final ProtoAdapter<ManualIncrementReason> ADAPTER;
        private final int value;

        private static final class ProtoAdapter_ManualIncrementReason extends EnumAdapter<ManualIncrementReason> {
            ProtoAdapter_ManualIncrementReason() {
                super(ManualIncrementReason.class);
            }

            protected ManualIncrementReason fromValue(int value) {
                return ManualIncrementReason.fromValue(value);
            }
        }

        static {
            ADAPTER = new ProtoAdapter_ManualIncrementReason();
        }

        private ManualIncrementReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * fromValue(2) returns MISSED_POINTS_IN_TRANSACTION. fromValue(3) and any negative number
         * return null.
         */
        public static ManualIncrementReason fromValue(int value) {
            switch (value) {
                case 0:
                    return INCREMENT_REASON_UNKNOWN;
                case 1:
                    return COMPLIMENTARY_POINTS;
                case 2:
                    return MISSED_POINTS_IN_TRANSACTION;
                default:
                    return null;
            }
        }
    }

    /**
     * LENGTH_DELIMITED because the message is written as a byte block when nested in another
     * message.
     */
    private static final class ProtoAdapter_AdjustPunchesRequest extends ProtoAdapter<AdjustPunchesRequest> {
        public ProtoAdapter_AdjustPunchesRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, AdjustPunchesRequest.class);
        }

        /**
         * Adds each field's tagged size, where a null field adds nothing, plus the raw length of
         * the kept unknown bytes. This must match what encode writes byte for byte.
         */
        public int encodedSize(AdjustPunchesRequest value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.adjustment)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.current_stars)
                    + CreatorDetails.ADAPTER.encodedSizeWithTag(4, value.creator_details)
                    + LoyaltyCustomerIdentifier.ADAPTER.encodedSizeWithTag(2, value.customer_identifier)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.loyalty_account_token)
                    + ManualDecrementReason.ADAPTER.encodedSizeWithTag(6, value.decrement_reason)
                    + ManualIncrementReason.ADAPTER.encodedSizeWithTag(7, value.increment_reason)
                    + value.unknownFields().size();
        }

        /**
         * Writes tags in the order 1, 3, 4, 2, 5, 6, 7. Decode accepts any order, so the order has
         * no effect on reading. Unknown bytes go last, unchanged, which lets fields from a newer
         * schema pass through.
         */
        public void encode(ProtoWriter writer, AdjustPunchesRequest value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adjustment);
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.current_stars);
            CreatorDetails.ADAPTER.encodeWithTag(writer, 4, value.creator_details);
            LoyaltyCustomerIdentifier.ADAPTER.encodeWithTag(writer, 2, value.customer_identifier);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.loyalty_account_token);
            ManualDecrementReason.ADAPTER.encodeWithTag(writer, 6, value.decrement_reason);
            ManualIncrementReason.ADAPTER.encodeWithTag(writer, 7, value.increment_reason);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 and sends each value through the Builder setters.
         * Because those setters clear their partner, input that carries both tag 2 and tag 5 keeps
         * only the one read last. So build() at the end never hits the constructor's either-or
         * check.
         */
        public AdjustPunchesRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.adjustment(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.customer_identifier(LoyaltyCustomerIdentifier.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.current_stars(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 4:
                        builder.creator_details(CreatorDetails.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.loyalty_account_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        // An enum number with no constant, such as 9 under tag 6, is stored as an
                        // unknown varint field. Re-encoding writes it back, and decrement_reason
                        // stays as it was.
                        try {
                            builder.decrement_reason(ManualDecrementReason.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    case 7:
                        try {
                            builder.increment_reason(ManualIncrementReason.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    default:
                        // For a tag not listed, peek at its wire type and keep the raw value under
                        // that type. This is how the unknown bytes are collected.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Must be paired with the token from beginMessage. This closes the length-delimited
            // block before the message is built.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Passes the two nested messages through their own adapters' redact and drops all unknown
         * fields. Scalars, the token and the reasons are copied unchanged. Assigning
         * customer_identifier directly is fine here because the token is already null whenever the
         * identifier is set.
         */
        public AdjustPunchesRequest redact(AdjustPunchesRequest value) {
            Builder builder = value.newBuilder();
            if (builder.creator_details != null) {
                builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
            }
            if (builder.customer_identifier != null) {
                builder.customer_identifier = LoyaltyCustomerIdentifier.ADAPTER.redact(builder.customer_identifier);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area for a message. The fields are public, so assigning them directly skips
     * the clearing done by the setters. Setting both fields of a pair that way makes build() throw
     * IllegalArgumentException.
     */
    public static final class Builder extends Message.Builder<AdjustPunchesRequest, Builder> {
        public Integer adjustment;
        public CreatorDetails creator_details;
        public Long current_stars;
        public LoyaltyCustomerIdentifier customer_identifier;
        public ManualDecrementReason decrement_reason;
        public ManualIncrementReason increment_reason;
        public String loyalty_account_token;

        public Builder adjustment(Integer adjustment) {
            this.adjustment = adjustment;
            return this;
        }

        public Builder current_stars(Long current_stars) {
            this.current_stars = current_stars;
            return this;
        }

        public Builder creator_details(CreatorDetails creator_details) {
            this.creator_details = creator_details;
            return this;
        }

        /**
         * Also nulls loyalty_account_token to keep the pair exclusive. Passing null therefore
         * clears both fields.
         */
        public Builder customer_identifier(LoyaltyCustomerIdentifier customer_identifier) {
            this.customer_identifier = customer_identifier;
            this.loyalty_account_token = null;
            return this;
        }

        /**
         * Mirror of customer_identifier(): setting a token drops any identifier that was set
         * earlier.
         */
        public Builder loyalty_account_token(String loyalty_account_token) {
            this.loyalty_account_token = loyalty_account_token;
            this.customer_identifier = null;
            return this;
        }

        /**
         * Clears increment_reason. Calling decrement_reason(null) leaves neither reason set.
         */
        public Builder decrement_reason(ManualDecrementReason decrement_reason) {
            this.decrement_reason = decrement_reason;
            this.increment_reason = null;
            return this;
        }

        /**
         * Clears decrement_reason, so the reason set last always wins.
         */
        public Builder increment_reason(ManualIncrementReason increment_reason) {
            this.increment_reason = increment_reason;
            this.decrement_reason = null;
            return this;
        }

        /**
         * Passes every field plus the collected unknown bytes to the checking constructor. It can
         * throw only if public fields were assigned directly.
         */
        public AdjustPunchesRequest build() {
            return new AdjustPunchesRequest(this.adjustment, this.current_stars, this.creator_details, this.customer_identifier, this.loyalty_account_token, this.decrement_reason, this.increment_reason, super.buildUnknownFields());
        }
    }

    static {
        // The message options carry two version ranges, stored exactly as given. Nothing in this
        // class parses them.
        MESSAGE_OPTIONS = new com.google.protobuf.MessageOptions.Builder().message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange[]{new AppVersionRange.Builder().since("4.42?").build(), new AppVersionRange.Builder().since("4.42?").build()})).build()).build();
        // Marks adjustment, current_stars and creator_details as required through an option. The
        // constructor still accepts null for all three.
        FIELD_OPTIONS_ADJUSTMENT = new com.google.protobuf.FieldOptions.Builder().squareup_validation_required(Boolean.valueOf(true)).build();
        FIELD_OPTIONS_CURRENT_STARS = new com.google.protobuf.FieldOptions.Builder().squareup_validation_required(Boolean.valueOf(true)).build();
        FIELD_OPTIONS_CREATOR_DETAILS = new com.google.protobuf.FieldOptions.Builder().squareup_validation_required(Boolean.valueOf(true)).build();
        // Version ranges attached to the token field and to both reason fields, kept as metadata
        // only.
        FIELD_OPTIONS_LOYALTY_ACCOUNT_TOKEN = new com.google.protobuf.FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange[]{new AppVersionRange.Builder().since("4.85").build()})).build()).build();
        FIELD_OPTIONS_DECREMENT_REASON = new com.google.protobuf.FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange[]{new AppVersionRange.Builder().since("5.12").build()})).build()).build();
        FIELD_OPTIONS_INCREMENT_REASON = new com.google.protobuf.FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange[]{new AppVersionRange.Builder().since("5.12").build()})).build()).build();
        // Created after the options and before the defaults. Every constructor passes ADAPTER to
        // the superclass.
        ADAPTER = new ProtoAdapter_AdjustPunchesRequest();
        DEFAULT_ADJUSTMENT = Integer.valueOf(0);
        DEFAULT_CURRENT_STARS = Long.valueOf(0);
        DEFAULT_DECREMENT_REASON = ManualDecrementReason.DECREMENT_REASON_UNKNOWN;
        DEFAULT_INCREMENT_REASON = ManualIncrementReason.INCREMENT_REASON_UNKNOWN;
    }

    /**
     * Convenience constructor that records no unknown fields.
     */
    public AdjustPunchesRequest(Integer adjustment, Long current_stars, CreatorDetails creator_details, LoyaltyCustomerIdentifier customer_identifier, String loyalty_account_token, ManualDecrementReason decrement_reason, ManualIncrementReason increment_reason) {
        this(adjustment, current_stars, creator_details, customer_identifier, loyalty_account_token, decrement_reason, increment_reason, ByteString.EMPTY);
    }

    /**
     * Checks the two either-or pairs before assigning anything. If both pairs are broken, the
     * identifier error is thrown, because that pair is tested first.
     */
    public AdjustPunchesRequest(Integer adjustment, Long current_stars, CreatorDetails creator_details, LoyaltyCustomerIdentifier customer_identifier, String loyalty_account_token, ManualDecrementReason decrement_reason, ManualIncrementReason increment_reason, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // countNonNull returns how many arguments are non-null. Zero or one passes, so a request
        // with neither identifier is allowed.
        if (Internal.countNonNull(customer_identifier, loyalty_account_token) <= 1) {
            if (Internal.countNonNull(decrement_reason, increment_reason) <= 1) {
                this.adjustment = adjustment;
                this.current_stars = current_stars;
                this.creator_details = creator_details;
                this.customer_identifier = customer_identifier;
                this.loyalty_account_token = loyalty_account_token;
                this.decrement_reason = decrement_reason;
                this.increment_reason = increment_reason;
                return;
            }
            throw new IllegalArgumentException("at most one of decrement_reason, increment_reason may be non-null");
        }
        throw new IllegalArgumentException("at most one of customer_identifier, loyalty_account_token may be non-null");
    }

    /**
     * Copies every field reference and the unknown bytes into a fresh Builder. Changing the
     * builder therefore leaves this instance as it was.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.adjustment = this.adjustment;
        builder.current_stars = this.current_stars;
        builder.creator_details = this.creator_details;
        builder.customer_identifier = this.customer_identifier;
        builder.loyalty_account_token = this.loyalty_account_token;
        builder.decrement_reason = this.decrement_reason;
        builder.increment_reason = this.increment_reason;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares the unknown bytes as well as all seven fields. Two requests with equal known fields
     * but different unknown data are not equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdjustPunchesRequest)) {
            return false;
        }
        AdjustPunchesRequest o = (AdjustPunchesRequest) other;
        // Internal.equals treats two nulls as equal, so unset fields match unset fields.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.adjustment, o.adjustment) && Internal.equals(this.current_stars, o.current_stars) && Internal.equals(this.creator_details, o.creator_details) && Internal.equals(this.customer_identifier, o.customer_identifier) && Internal.equals(this.loyalty_account_token, o.loyalty_account_token) && Internal.equals(this.decrement_reason, o.decrement_reason) && Internal.equals(this.increment_reason, o.increment_reason)) {
            return true;
        }
        return false;
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means not yet computed. If the
     * real hash happens to be 0, it is recomputed on every call, but the value is the same each
     * time.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = unknownFields().hashCode();
        // Each step multiplies the running value by 37 and adds the field's hash, or 0 for null.
        // Field order changes the result, so it must stay in step with equals.
        result = (result * 37) + (this.adjustment != null ? this.adjustment.hashCode() : 0);
        result = (result * 37) + (this.current_stars != null ? this.current_stars.hashCode() : 0);
        result = (result * 37) + (this.creator_details != null ? this.creator_details.hashCode() : 0);
        result = (result * 37) + (this.customer_identifier != null ? this.customer_identifier.hashCode() : 0);
        result = (result * 37) + (this.loyalty_account_token != null ? this.loyalty_account_token.hashCode() : 0);
        result = (result * 37) + (this.decrement_reason != null ? this.decrement_reason.hashCode() : 0);
        result = (result * 37) + (this.increment_reason != null ? this.increment_reason.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    /**
     * Each non-null field is appended with a leading ", ". The final replace swaps the first two
     * characters for the class name. With only adjustment 5 set, the output is
     * "AdjustPunchesRequest{adjustment=5}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.adjustment != null) {
            builder.append(", adjustment=").append(this.adjustment);
        }
        if (this.current_stars != null) {
            builder.append(", current_stars=").append(this.current_stars);
        }
        if (this.creator_details != null) {
            builder.append(", creator_details=").append(this.creator_details);
        }
        if (this.customer_identifier != null) {
            builder.append(", customer_identifier=").append(this.customer_identifier);
        }
        if (this.loyalty_account_token != null) {
            builder.append(", loyalty_account_token=").append(this.loyalty_account_token);
        }
        if (this.decrement_reason != null) {
            builder.append(", decrement_reason=").append(this.decrement_reason);
        }
        if (this.increment_reason != null) {
            builder.append(", increment_reason=").append(this.increment_reason);
        }
        // With every field null the buffer is empty. replace(0, 2, ...) then inserts at position 0
        // and the result is "AdjustPunchesRequest{}".
        return builder.replace(0, 2, "AdjustPunchesRequest{").append('}').toString();
    }
}
