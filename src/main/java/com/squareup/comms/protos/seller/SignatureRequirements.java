/*
 * Holds one seller's signature settings as an immutable protobuf message with nine nullable
 * fields, together with a mutable Builder and a nested adapter that converts instances to and from
 * the wire format. Decoding reads tags into a Builder, and Builder.build() then calls the full
 * constructor; encoding writes each non-null field and then the preserved unknown-field bytes.
 * newBuilder() copies an instance back into a Builder, and redact() uses that copy to drop the
 * agreement text and the unknown fields. equals, hashCode and toString all treat an unset (null)
 * field as distinct from one set to its default.
 */
package com.squareup.comms.protos.seller;

import android.os.Parcelable;

import com.google.protobuf.FieldOptions;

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

/**
 * The signature requirements of a given device/seller.
 */
public final class SignatureRequirements extends AndroidMessage<SignatureRequirements, SignatureRequirements.Builder> {
    /**
     * Must stay declared before CREATOR, because static fields initialize in textual order and
     * CREATOR reads ADAPTER; every constructor also hands this adapter to the base class.
     */
    public static final ProtoAdapter<SignatureRequirements> ADAPTER = new ProtoAdapter_SignatureRequirements();

    /**
     * Parcel support is built on ADAPTER, so parceling an instance goes through the same protobuf
     * encoding as the adapter below.
     */
    public static final Parcelable.Creator<SignatureRequirements> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Fixed serialization id, so serialized forms stay compatible as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = 0L;

    /**
     * All Boolean defaults here are false.
     */
    public static final Boolean DEFAULT_COLLECT_SIGNATURE_FOR_CNP_PAYMENTS = false;

    public static final Boolean DEFAULT_COLLECT_SIGNATURE_FOR_COF_PAYMENTS = false;

    public static final Boolean DEFAULT_ISSUER_SIGNATURE_REQUEST = false;

    public static final Boolean DEFAULT_MERCHANT_IS_ALLOWED_TO_SKIP_SIGNATURES_FOR_SMALL_PAYMENTS = false;

    public static final Boolean DEFAULT_MERCHANT_OPTED_IN_TO_SKIP_SIGNATURES_FOR_SMALL_PAYMENTS = false;

    /**
     * Threshold default is zero; decode leaves a missing field null rather than filling in this
     * value, so code reading the field must substitute the default itself.
     */
    public static final Long DEFAULT_SIGNATURE_REQUIRED_THRESHOLD = 0L;

    public static final String DEFAULT_SIGNATURE_AGREEMENT = "";

    public static final Boolean DEFAULT_SIGN_ON_PRINTED_RECEIPT = false;

    public static final Boolean DEFAULT_MERCHANT_OPTED_IN_TO_SKIP_ALL_SIGNATURES = false;

    /**
     * Same redacted flag as the WireField annotation on signature_agreement; toString masks that
     * field and redact() clears it.
     */
    public static final FieldOptions FIELD_OPTIONS_SIGNATURE_AGREEMENT = new FieldOptions.Builder()
            .redacted(true).build();

    /**
     * Whether to collect signatures for CNP payments.
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 8
    )
    public final Boolean collect_signature_for_cnp_payments;

    /**
     * Whether to collect signatures for Card on File payments.
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 9
    )
    public final Boolean collect_signature_for_cof_payments;

    /**
     * Represents the signature_request code returned by the issuer
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 4
    )
    public final Boolean issuer_signature_request;

    /**
     * Whether the account is allowed to skip signatures for small payments, when Issuer signature request is false
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 5
    )
    public final Boolean merchant_is_allowed_to_skip_signatures_for_small_payments;

    /**
     * Whether the merchant chose to skip signatures for small payments via settings.
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 6
    )
    public final Boolean merchant_opted_in_to_skip_signatures_for_small_payments;

    /**
     * Depending on issuer_signature_request and merchant_opted_in_to_skip_signatures_for_small_payments,
     * this represents the minimum payment that requires a signature.
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64",
        tag = 1
    )
    public final Long signature_required_threshold;

    /**
     * The signature merchant agreement.
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true,
        tag = 2
    )
    public final String signature_agreement;

    /**
     * Whether a merchant prefers to sign on a printed receipt rather than on a digital signature capture device.
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 7
    )
    public final Boolean sign_on_printed_receipt;

    /**
     * Whether the merchant chose to skip signatures always via settings.
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 10
    )
    public final Boolean merchant_opted_in_to_skip_all_signatures;

    /**
     * Convenience form for callers with no unknown fields; it delegates with ByteString.EMPTY, so
     * equals compares such an instance correctly against a decoded one that carried no extras.
     */
    public SignatureRequirements(Boolean collect_signature_for_cnp_payments, Boolean collect_signature_for_cof_payments, Boolean issuer_signature_request, Boolean merchant_is_allowed_to_skip_signatures_for_small_payments, Boolean merchant_opted_in_to_skip_signatures_for_small_payments, Long signature_required_threshold, String signature_agreement, Boolean sign_on_printed_receipt, Boolean merchant_opted_in_to_skip_all_signatures) {
        this(collect_signature_for_cnp_payments, collect_signature_for_cof_payments, issuer_signature_request, merchant_is_allowed_to_skip_signatures_for_small_payments, merchant_opted_in_to_skip_signatures_for_small_payments, signature_required_threshold, signature_agreement, sign_on_printed_receipt, merchant_opted_in_to_skip_all_signatures, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null checks and no substitution of the DEFAULT_
     * constants; null means the field is unset.
     */
    public SignatureRequirements(Boolean collect_signature_for_cnp_payments, Boolean collect_signature_for_cof_payments, Boolean issuer_signature_request, Boolean merchant_is_allowed_to_skip_signatures_for_small_payments, Boolean merchant_opted_in_to_skip_signatures_for_small_payments, Long signature_required_threshold, String signature_agreement, Boolean sign_on_printed_receipt, Boolean merchant_opted_in_to_skip_all_signatures, ByteString unknownFields) {
        // Passing ADAPTER lets the base class encode and parcel this instance and keep
        // unknownFields for re-encoding.
        super(ADAPTER, unknownFields);
        this.collect_signature_for_cnp_payments = collect_signature_for_cnp_payments;
        this.collect_signature_for_cof_payments = collect_signature_for_cof_payments;
        this.issuer_signature_request = issuer_signature_request;
        this.merchant_is_allowed_to_skip_signatures_for_small_payments = merchant_is_allowed_to_skip_signatures_for_small_payments;
        this.merchant_opted_in_to_skip_signatures_for_small_payments = merchant_opted_in_to_skip_signatures_for_small_payments;
        this.signature_required_threshold = signature_required_threshold;
        this.signature_agreement = signature_agreement;
        this.sign_on_printed_receipt = sign_on_printed_receipt;
        this.merchant_opted_in_to_skip_all_signatures = merchant_opted_in_to_skip_all_signatures;
    }

    /**
     * Copies every field plus the unknown fields into a fresh Builder; because this instance's
     * fields are final, edits made to the builder never reach it.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.collect_signature_for_cnp_payments = this.collect_signature_for_cnp_payments;
        builder.collect_signature_for_cof_payments = this.collect_signature_for_cof_payments;
        builder.issuer_signature_request = this.issuer_signature_request;
        builder.merchant_is_allowed_to_skip_signatures_for_small_payments = this.merchant_is_allowed_to_skip_signatures_for_small_payments;
        builder.merchant_opted_in_to_skip_signatures_for_small_payments = this.merchant_opted_in_to_skip_signatures_for_small_payments;
        builder.signature_required_threshold = this.signature_required_threshold;
        builder.signature_agreement = this.signature_agreement;
        builder.sign_on_printed_receipt = this.sign_on_printed_receipt;
        builder.merchant_opted_in_to_skip_all_signatures = this.merchant_opted_in_to_skip_all_signatures;
        // Without this step a decode, newBuilder, build round trip would lose unrecognized tags,
        // and the rebuilt message would no longer equal the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut skips the field comparisons.
        if (other == this) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false here.
        if (!(other instanceof SignatureRequirements)) {
            return false;
        }
        SignatureRequirements o = (SignatureRequirements) other;
        // Unknown fields are compared first, then each field in a null-safe way; two nulls match,
        // but null and Boolean.FALSE do not, so an unset flag differs from an explicit false.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.collect_signature_for_cnp_payments, o.collect_signature_for_cnp_payments) || !Internal.equals(this.collect_signature_for_cof_payments, o.collect_signature_for_cof_payments) || !Internal.equals(this.issuer_signature_request, o.issuer_signature_request) || !Internal.equals(this.merchant_is_allowed_to_skip_signatures_for_small_payments, o.merchant_is_allowed_to_skip_signatures_for_small_payments) || !Internal.equals(this.merchant_opted_in_to_skip_signatures_for_small_payments, o.merchant_opted_in_to_skip_signatures_for_small_payments) || !Internal.equals(this.signature_required_threshold, o.signature_required_threshold) || !Internal.equals(this.signature_agreement, o.signature_agreement) || !Internal.equals(this.sign_on_printed_receipt, o.sign_on_printed_receipt) || !Internal.equals(this.merchant_opted_in_to_skip_all_signatures, o.merchant_opted_in_to_skip_all_signatures)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The cached value lives in the inherited hashCode field, and zero means not yet computed;
        // a genuine result of zero is simply recomputed on each call.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // Folds the fields in a fixed order as ((u*37 + f1)*37 + f2)*37 ..., where null adds 0.
        // For example, with unknown-field hash U and only the CNP flag set to true (Boolean hash
        // 1231), the first step gives (U*37 + 1231)*37.
        hash = unknownFields().hashCode() * 37;
        Boolean flag = this.collect_signature_for_cnp_payments;
        int result = (hash + (flag != null ? flag.hashCode() : 0)) * 37;
        flag = this.collect_signature_for_cof_payments;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 37;
        flag = this.issuer_signature_request;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 37;
        flag = this.merchant_is_allowed_to_skip_signatures_for_small_payments;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 37;
        flag = this.merchant_opted_in_to_skip_signatures_for_small_payments;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 37;
        Long threshold = this.signature_required_threshold;
        result = (result + (threshold != null ? threshold.hashCode() : 0)) * 37;
        String agreement = this.signature_agreement;
        result = (result + (agreement != null ? agreement.hashCode() : 0)) * 37;
        flag = this.sign_on_printed_receipt;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 37;
        flag = this.merchant_opted_in_to_skip_all_signatures;
        // The last field is added without a final multiply by 37, which ends the fold.
        result += flag != null ? flag.hashCode() : 0;
        // Caching is sound only because every field is final and unknownFields is fixed at
        // construction.
        this.hashCode = result;
        return result;
    }

    /**
     * Each non-null field is appended with a leading ", ", and unset fields are omitted entirely.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.collect_signature_for_cnp_payments != null) {
            builder.append(", collect_signature_for_cnp_payments=");
            builder.append(this.collect_signature_for_cnp_payments);
        }
        if (this.collect_signature_for_cof_payments != null) {
            builder.append(", collect_signature_for_cof_payments=");
            builder.append(this.collect_signature_for_cof_payments);
        }
        if (this.issuer_signature_request != null) {
            builder.append(", issuer_signature_request=");
            builder.append(this.issuer_signature_request);
        }
        if (this.merchant_is_allowed_to_skip_signatures_for_small_payments != null) {
            builder.append(", merchant_is_allowed_to_skip_signatures_for_small_payments=");
            builder.append(this.merchant_is_allowed_to_skip_signatures_for_small_payments);
        }
        if (this.merchant_opted_in_to_skip_signatures_for_small_payments != null) {
            builder.append(", merchant_opted_in_to_skip_signatures_for_small_payments=");
            builder.append(this.merchant_opted_in_to_skip_signatures_for_small_payments);
        }
        if (this.signature_required_threshold != null) {
            builder.append(", signature_required_threshold=");
            builder.append(this.signature_required_threshold);
        }
        if (this.signature_agreement != null) {
            // Only the presence of the agreement is shown; its text is replaced by a fixed mask so
            // it never reaches logs.
            builder.append(", signature_agreement=██");
        }
        if (this.sign_on_printed_receipt != null) {
            builder.append(", sign_on_printed_receipt=");
            builder.append(this.sign_on_printed_receipt);
        }
        if (this.merchant_opted_in_to_skip_all_signatures != null) {
            builder.append(", merchant_opted_in_to_skip_all_signatures=");
            builder.append(this.merchant_opted_in_to_skip_all_signatures);
        }
        // Overwrites the first leading ", " with the class name and brace. For example, with only
        // the threshold set to 500 the text becomes
        // SignatureRequirements{signature_required_threshold=500}. With every field null the
        // buffer is empty, replace clamps its end to 0, and the result is SignatureRequirements{}.
        StringBuilder result = builder.replace(0, 2, "SignatureRequirements{");
        result.append('}');
        return result.toString();
    }

    /**
     * Performs the actual binary conversion for ADAPTER; the size, write and read steps below must
     * agree on the same tag numbers and types.
     */
    private static final class ProtoAdapter_SignatureRequirements extends ProtoAdapter<SignatureRequirements> {
        public ProtoAdapter_SignatureRequirements() {
            // LENGTH_DELIMITED means that, when nested inside another message, this one is written
            // as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, SignatureRequirements.class);
        }

        @Override
        public int encodedSize(SignatureRequirements value) {
            // Sums each field's tagged size plus the raw unknown bytes; a null field contributes
            // nothing, matching encode, which writes nothing for it. This total must equal the
            // number of bytes encode actually writes.
            return ProtoAdapter.BOOL.encodedSizeWithTag(8, value.collect_signature_for_cnp_payments)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.collect_signature_for_cof_payments)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.issuer_signature_request)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.merchant_is_allowed_to_skip_signatures_for_small_payments)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.merchant_opted_in_to_skip_signatures_for_small_payments)
                    + ProtoAdapter.INT64.encodedSizeWithTag(1, value.signature_required_threshold)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.signature_agreement)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.sign_on_printed_receipt)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.merchant_opted_in_to_skip_all_signatures)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SignatureRequirements value) throws IOException {
            // Fields are written in declaration order (tags 8, 9, 4, 5, 6, 1, 2, 7, 10) rather
            // than tag order; protobuf readers, including decode below, accept fields in any
            // order.
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.collect_signature_for_cnp_payments);
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.collect_signature_for_cof_payments);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.issuer_signature_request);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.merchant_is_allowed_to_skip_signatures_for_small_payments);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.merchant_opted_in_to_skip_signatures_for_small_payments);
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.signature_required_threshold);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signature_agreement);
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.sign_on_printed_receipt);
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.merchant_opted_in_to_skip_all_signatures);
            // Unrecognized fields captured during decode are re-emitted byte for byte after the
            // known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SignatureRequirements decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage so the reader can check it
            // consumed exactly this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A return of -1 means the current message has no more fields.
                if (nextTag == -1) {
                    break;
                }
                // Each case calls a setter that overwrites the previous value, so when a tag
                // repeats, the last occurrence wins.
                switch (nextTag) {
                    case 1:
                        builder.signature_required_threshold(ProtoAdapter.INT64.decode(reader));
                        break;
                    // Tag 3 has no case, so a value arriving under it falls to default and is kept
                    // as an unknown field.
                    case 2:
                        builder.signature_agreement(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.issuer_signature_request(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        builder.merchant_is_allowed_to_skip_signatures_for_small_payments(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 6:
                        builder.merchant_opted_in_to_skip_signatures_for_small_payments(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 7:
                        builder.sign_on_printed_receipt(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 8:
                        builder.collect_signature_for_cnp_payments(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        builder.collect_signature_for_cof_payments(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 10:
                        builder.merchant_opted_in_to_skip_all_signatures(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Any other tag is read with its own wire encoding and stored on the
                        // builder, so a later encode writes it back out unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Closes the message before building; build() never rejects missing fields, so any tag
            // absent from the input stays null.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SignatureRequirements redact(SignatureRequirements value) {
            // Starts from a full copy, so the other eight fields pass through unchanged.
            Builder builder = value.newBuilder();
            // Clearing the field to null makes both encode and toString omit it entirely.
            builder.signature_agreement = null;
            // Unknown fields are also dropped, so the redacted copy carries only the recognized,
            // non-redacted fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable accumulator with public fields; the setters return this so calls can be chained, and
     * it has no required fields, so build() always succeeds.
     */
    public static final class Builder extends Message.Builder<SignatureRequirements, Builder> {
        public Boolean collect_signature_for_cnp_payments;

        public Boolean collect_signature_for_cof_payments;

        public Boolean issuer_signature_request;

        public Boolean merchant_is_allowed_to_skip_signatures_for_small_payments;

        public Boolean merchant_opted_in_to_skip_signatures_for_small_payments;

        public Long signature_required_threshold;

        public String signature_agreement;

        public Boolean sign_on_printed_receipt;

        public Boolean merchant_opted_in_to_skip_all_signatures;

        /**
         * Accepts null, which clears the flag back to unset; every setter below follows the same
         * assign-and-return pattern.
         */
        public Builder collect_signature_for_cnp_payments(Boolean collect_signature_for_cnp_payments) {
            this.collect_signature_for_cnp_payments = collect_signature_for_cnp_payments;
            return this;
        }

        public Builder collect_signature_for_cof_payments(Boolean collect_signature_for_cof_payments) {
            this.collect_signature_for_cof_payments = collect_signature_for_cof_payments;
            return this;
        }

        public Builder issuer_signature_request(Boolean issuer_signature_request) {
            this.issuer_signature_request = issuer_signature_request;
            return this;
        }

        public Builder merchant_is_allowed_to_skip_signatures_for_small_payments(Boolean merchant_is_allowed_to_skip_signatures_for_small_payments) {
            this.merchant_is_allowed_to_skip_signatures_for_small_payments = merchant_is_allowed_to_skip_signatures_for_small_payments;
            return this;
        }

        public Builder merchant_opted_in_to_skip_signatures_for_small_payments(Boolean merchant_opted_in_to_skip_signatures_for_small_payments) {
            this.merchant_opted_in_to_skip_signatures_for_small_payments = merchant_opted_in_to_skip_signatures_for_small_payments;
            return this;
        }

        /**
         * Stored as a boxed Long with no range check, so negative values pass through unchanged.
         */
        public Builder signature_required_threshold(Long signature_required_threshold) {
            this.signature_required_threshold = signature_required_threshold;
            return this;
        }

        /**
         * Holds the agreement text that toString masks and redact() clears on built messages.
         */
        public Builder signature_agreement(String signature_agreement) {
            this.signature_agreement = signature_agreement;
            return this;
        }

        public Builder sign_on_printed_receipt(Boolean sign_on_printed_receipt) {
            this.sign_on_printed_receipt = sign_on_printed_receipt;
            return this;
        }

        public Builder merchant_opted_in_to_skip_all_signatures(Boolean merchant_opted_in_to_skip_all_signatures) {
            this.merchant_opted_in_to_skip_all_signatures = merchant_opted_in_to_skip_all_signatures;
            return this;
        }

        /**
         * Each call creates a new immutable instance, so the builder can keep being edited and
         * reused afterwards without affecting earlier results.
         */
        @Override
        public SignatureRequirements build() {
            // buildUnknownFields() gathers every addUnknownField call from decode, or the bytes
            // copied in by newBuilder, into the unknown fields of the new message.
            return new SignatureRequirements(this.collect_signature_for_cnp_payments, this.collect_signature_for_cof_payments, this.issuer_signature_request, this.merchant_is_allowed_to_skip_signatures_for_small_payments, this.merchant_opted_in_to_skip_signatures_for_small_payments, this.signature_required_threshold, this.signature_agreement, this.sign_on_printed_receipt, this.merchant_opted_in_to_skip_all_signatures, super.buildUnknownFields());
        }
    }
}
