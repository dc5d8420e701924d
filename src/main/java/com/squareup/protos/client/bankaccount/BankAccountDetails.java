/*
 * Defines an immutable bank-account message for Wire protobuf encoding, holding the holder name,
 * primary and secondary institution numbers, account number and account type, plus any
 * unrecognized fields as raw bytes. Callers set values on the nested Builder, and its build()
 * passes them with the collected unknown fields to the full constructor. newBuilder() copies a
 * message back into a Builder for edits. The private adapter reads tagged fields into a Builder,
 * writes them back out, and in redact() removes the three fields marked redacted. toString masks
 * those same three fields.
 */
package com.squareup.protos.client.bankaccount;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class BankAccountDetails extends Message<BankAccountDetails, BankAccountDetails.Builder> {
    /**
     * The one adapter shared by all instances for sizing, encoding, decoding and redaction; the
     * constructor hands it to the superclass so each message can serialize itself through it.
     */
    public static final ProtoAdapter<BankAccountDetails> ADAPTER = new ProtoAdapter_BankAccountDetails();

    public static final FieldOptions FIELD_OPTIONS_ACCOUNT_NAME = new FieldOptions.Builder()
            .not_empty(true)
            .redacted(true)
            .build();

    /**
     * None of the DEFAULT_* constants is applied by the constructors or the Builder, so an unset
     * field stays null rather than taking these values.
     */
    public static final String DEFAULT_ACCOUNT_NAME = "";

    public static final FieldOptions FIELD_OPTIONS_PRIMARY_INSTITUTION_NUMBER = new FieldOptions.Builder()
            .redacted(true)
            .build();

    public static final String DEFAULT_PRIMARY_INSTITUTION_NUMBER = "";

    /**
     * Holds only a version range with lower bound "5.2" and no redacted flag, so this field is
     * printed in toString and kept by redact.
     */
    public static final FieldOptions FIELD_OPTIONS_SECONDARY_INSTITUTION_NUMBER = new FieldOptions.Builder()
            .field_versions(new AppVersionRanges.Builder()
                    .value(Arrays.asList(new AppVersionRange.Builder()
                            .since("5.2")
                            .build()))
                    .build())
            .build();

    public static final String DEFAULT_SECONDARY_INSTITUTION_NUMBER = "";

    public static final FieldOptions FIELD_OPTIONS_ACCOUNT_NUMBER = new FieldOptions.Builder()
            .not_empty(true)
            .redacted(true)
            .build();

    public static final String DEFAULT_ACCOUNT_NUMBER = "";

    public static final FieldOptions FIELD_OPTIONS_ACCOUNT_TYPE = new FieldOptions.Builder()
            .squareup_validation_required(true)
            .build();

    /**
     * Not substituted for a missing or unmatched account_type; decode keeps an unmatched wire
     * number as an unknown field and leaves account_type as it was.
     */
    public static final BankAccountType DEFAULT_ACCOUNT_TYPE = BankAccountType.BANK_ACCOUNT_TYPE_DO_NOT_USE;

    private static final long serialVersionUID = 0L;

    /**
     * The bank account holder's name.
     */
    @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            redacted = true
    )
    public final String account_name;

    /**
     * The account's primary institution number.
     */
    @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            redacted = true
    )
    public final String primary_institution_number;

    /**
     * The account's secondary institution number.
     */
    @WireField(
            tag = 5,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String secondary_institution_number;

    /**
     * The bank account number.
     */
    @WireField(
            tag = 3,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            redacted = true
    )
    public final String account_number;

    /**
     * The account's type.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.protos.client.bankaccount.BankAccountType#ADAPTER"
    )
    public final BankAccountType account_type;

    public BankAccountDetails(String account_name, String primary_institution_number, String secondary_institution_number, String account_number, BankAccountType account_type) {
        this(account_name, primary_institution_number, secondary_institution_number, account_number, account_type, ByteString.EMPTY);
    }

    /**
     * Values are stored as given, with no null checks or defaults; unknownFields is the raw bytes
     * of unrecognized fields, kept by the superclass and returned by unknownFields().
     */
    public BankAccountDetails(String account_name, String primary_institution_number, String secondary_institution_number, String account_number, BankAccountType account_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.account_name = account_name;
        this.primary_institution_number = primary_institution_number;
        this.secondary_institution_number = secondary_institution_number;
        this.account_number = account_number;
        this.account_type = account_type;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes, so calling build() on an unchanged copy yields
        // a message equal to this one.
        Builder builder = new Builder();
        builder.account_name = account_name;
        builder.primary_institution_number = primary_institution_number;
        builder.secondary_institution_number = secondary_institution_number;
        builder.account_number = account_number;
        builder.account_type = account_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BankAccountDetails)) return false;
        BankAccountDetails o = (BankAccountDetails) other;
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different unrecognized bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(account_name, o.account_name)
                && Internal.equals(primary_institution_number, o.primary_institution_number)
                && Internal.equals(secondary_institution_number, o.secondary_institution_number)
                && Internal.equals(account_number, o.account_number)
                && Internal.equals(account_type, o.account_type);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result and 0 means not yet computed, so a
        // message whose hash works out to exactly 0 is recomputed on each call; caching is valid
        // because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0; for example, a running value h and a null account_name give h *
            // 37.
            result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
            result = result * 37 + (primary_institution_number != null ? primary_institution_number.hashCode() : 0);
            result = result * 37 + (secondary_institution_number != null ? secondary_institution_number.hashCode() : 0);
            result = result * 37 + (account_number != null ? account_number.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Redacted fields show only a placeholder, never their contents, and then only when
        // non-null.
        if (account_name != null) builder.append(", account_name=██");
        if (primary_institution_number != null) builder.append(", primary_institution_number=██");
        if (secondary_institution_number != null) builder.append(", secondary_institution_number=").append(secondary_institution_number);
        if (account_number != null) builder.append(", account_number=██");
        if (account_type != null) builder.append(", account_type=").append(account_type);
        // Every part starts with ", ", so replacing the first two characters gives, for example,
        // "BankAccountDetails{secondary_institution_number=123}"; with all fields null the buffer
        // is empty, replace only inserts the prefix, and the result is "BankAccountDetails{}".
        return builder.replace(0, 2, "BankAccountDetails{").append('}').toString();
    }

    private static final class ProtoAdapter_BankAccountDetails extends ProtoAdapter<BankAccountDetails> {
        public ProtoAdapter_BankAccountDetails() {
            // Length-delimited encoding means that when this message is nested in another, it is
            // written with a byte-length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, BankAccountDetails.class);
        }

        @Override
        public int encodedSize(BankAccountDetails value) {
            // The sum has to match what encode writes, field for field and tag for tag, plus the
            // unknown bytes, which are appended verbatim.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.account_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.primary_institution_number)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.secondary_institution_number)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.account_number)
                    + BankAccountType.ADAPTER.encodedSizeWithTag(4, value.account_type)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BankAccountDetails value) throws IOException {
            // Fields are written in declaration order, so tag 5 comes before 3 and 4; decode
            // dispatches on the tag, so the order read back does not matter. The unknown bytes go
            // last, unchanged.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.primary_institution_number);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.secondary_institution_number);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.account_number);
            BankAccountType.ADAPTER.encodeWithTag(writer, 4, value.account_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BankAccountDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage has to be passed to endMessage so the reader closes this
            // message's bounds before build().
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Builder setters just assign, so if a tag repeats, the last occurrence wins.
                    case 1: builder.account_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.primary_institution_number(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.secondary_institution_number(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.account_number(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: {
                        try {
                            // A number with no matching BankAccountType constant throws; the raw
                            // number is saved as an unknown varint under tag 4 so re-encoding
                            // writes it back unchanged.
                            builder.account_type(BankAccountType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    default: {
                        // Other tags are read with the encoding found on the wire and kept as
                        // unknown fields, so fields this class does not know survive a decode and
                        // encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public BankAccountDetails redact(BankAccountDetails value) {
            // Starts from a full copy and nulls only the three redacted fields;
            // secondary_institution_number and account_type are kept.
            Builder builder = value.newBuilder();
            builder.account_name = null;
            builder.primary_institution_number = null;
            builder.account_number = null;
            // Clearing unknown fields drops all unrecognized data, including an unmatched
            // account_type number saved by decode.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The fields are public and can be set directly or through the chaining setters, which return
     * this; nothing is validated at build time.
     */
    public static final class Builder extends Message.Builder<BankAccountDetails, Builder> {
        public String account_name;

        public String primary_institution_number;

        public String secondary_institution_number;

        public String account_number;

        public BankAccountType account_type;

        public Builder() {
        }

        /**
         * The bank account holder's name.
         */
        public Builder account_name(String account_name) {
            this.account_name = account_name;
            return this;
        }

        /**
         * The account's primary institution number.
         */
        public Builder primary_institution_number(String primary_institution_number) {
            this.primary_institution_number = primary_institution_number;
            return this;
        }

        /**
         * The account's secondary institution number.
         */
        public Builder secondary_institution_number(String secondary_institution_number) {
            this.secondary_institution_number = secondary_institution_number;
            return this;
        }

        /**
         * The bank account number.
         */
        public Builder account_number(String account_number) {
            this.account_number = account_number;
            return this;
        }

        /**
         * The account's type.
         */
        public Builder account_type(BankAccountType account_type) {
            this.account_type = account_type;
            return this;
        }

        @Override
        public BankAccountDetails build() {
            // Each call builds a new message from the current values and the unknown fields added
            // through addUnknownField or addUnknownFields, so the Builder can be reused.
            return new BankAccountDetails(account_name, primary_institution_number, secondary_institution_number, account_number, account_type, super.buildUnknownFields());
        }
    }
}
