/*
 * Holds an optional local cutoff time (tag 1) and a deposit schedule (tag 2) as an immutable Wire
 * protocol buffer message. Instances come from the constructors, from Builder.build, or from the
 * nested adapter's decode, which reads tags into a Builder and builds it at the end. The shared
 * ADAPTER sizes, encodes, decodes and redacts every instance. The constructor passes that adapter
 * to the Message superclass together with any unknown-field bytes, and those bytes are carried
 * through equality, hashing, newBuilder and re-encoding.
 */
package com.squareup.protos.client.depositsettings;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.time.LocalTime;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class PotentialDepositSchedule extends Message<PotentialDepositSchedule, PotentialDepositSchedule.Builder> {
    public static final ProtoAdapter<PotentialDepositSchedule> ADAPTER = new ProtoAdapter_PotentialDepositSchedule();

    private static final long serialVersionUID = 0L;

    /**
     * Each constant records the validation-required option, as a built FieldOptions value, for the
     * field named by its suffix.
     */
    public static final FieldOptions FIELD_OPTIONS_REQUESTED_CUTOFF_AT = new FieldOptions.Builder().squareup_validation_required(true).build();
    public static final FieldOptions FIELD_OPTIONS_DEPOSIT_SCHEDULE = new FieldOptions.Builder().squareup_validation_required(true).build();

    @WireField(tag = 1, adapter = "com.squareup.protos.common.time.LocalTime#ADAPTER")
    public final LocalTime requested_cutoff_at;

    @WireField(tag = 2, adapter = "com.squareup.protos.client.depositsettings.DepositSchedule#ADAPTER")
    public final DepositSchedule deposit_schedule;

    public PotentialDepositSchedule(LocalTime requested_cutoff_at, DepositSchedule deposit_schedule) {
        // Convenience form for messages built in code: it passes no unknown fields, so equals and
        // hashCode depend only on the two declared fields.
        this(requested_cutoff_at, deposit_schedule, ByteString.EMPTY);
    }

    public PotentialDepositSchedule(LocalTime requested_cutoff_at, DepositSchedule deposit_schedule, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.requested_cutoff_at = requested_cutoff_at;
        this.deposit_schedule = deposit_schedule;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.requested_cutoff_at = requested_cutoff_at;
        builder.deposit_schedule = deposit_schedule;
        // Unknown fields are copied too, so newBuilder().build() keeps bytes from tags this class
        // does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PotentialDepositSchedule)) return false;
        PotentialDepositSchedule o = (PotentialDepositSchedule) other;
        // Unknown fields take part in equality, so two messages with the same declared fields but
        // different unrecognised bytes are unequal; Internal.equals is used because either field
        // may be null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(requested_cutoff_at, o.requested_cutoff_at)
                && Internal.equals(deposit_schedule, o.deposit_schedule);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose real hash is 0 recomputes it on every call; the value is ((u * 37) + t)
        // * 37 + s, where u is the unknown-fields hash and a null field counts as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (requested_cutoff_at != null ? requested_cutoff_at.hashCode() : 0);
            result = result * 37 + (deposit_schedule != null ? deposit_schedule.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (requested_cutoff_at != null) builder.append(", requested_cutoff_at=").append(requested_cutoff_at);
        if (deposit_schedule != null) builder.append(", deposit_schedule=").append(deposit_schedule);
        // Each part starts with ", ", so replacing the first two characters swaps that separator
        // for the class prefix; with only deposit_schedule set this gives
        // PotentialDepositSchedule{deposit_schedule=...}, and with no field set the empty buffer
        // becomes PotentialDepositSchedule{}.
        return builder.replace(0, 2, "PotentialDepositSchedule{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PotentialDepositSchedule, Builder> {
        public LocalTime requested_cutoff_at;

        public DepositSchedule deposit_schedule;

        public Builder requested_cutoff_at(LocalTime requested_cutoff_at) {
            this.requested_cutoff_at = requested_cutoff_at;
            return this;
        }

        public Builder deposit_schedule(DepositSchedule deposit_schedule) {
            this.deposit_schedule = deposit_schedule;
            return this;
        }

        @Override
        public PotentialDepositSchedule build() {
            // buildUnknownFields gathers the bytes recorded by addUnknownField during decode or
            // added by newBuilder.
            return new PotentialDepositSchedule(requested_cutoff_at, deposit_schedule, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PotentialDepositSchedule extends ProtoAdapter<PotentialDepositSchedule> {
        public ProtoAdapter_PotentialDepositSchedule() {
            // LENGTH_DELIMITED because the message is written as a length-prefixed payload when it
            // is nested in another message.
            super(FieldEncoding.LENGTH_DELIMITED, PotentialDepositSchedule.class);
        }

        @Override
        public int encodedSize(PotentialDepositSchedule value) {
            // Must stay in step with encode: the same fields under the same tags, plus the raw
            // unknown-field bytes at the end.
            return LocalTime.ADAPTER.encodedSizeWithTag(1, value.requested_cutoff_at)
                    + DepositSchedule.ADAPTER.encodedSizeWithTag(2, value.deposit_schedule)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PotentialDepositSchedule value) throws IOException {
            LocalTime.ADAPTER.encodeWithTag(writer, 1, value.requested_cutoff_at);
            DepositSchedule.ADAPTER.encodeWithTag(writer, 2, value.deposit_schedule);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PotentialDepositSchedule decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            final long token = reader.beginMessage();
            // Reads until nextTag reports -1 at the end of this message; a repeated tag 1 or 2
            // overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.requested_cutoff_at(LocalTime.ADAPTER.decode(reader)); break;
                    case 2: builder.deposit_schedule(DepositSchedule.ADAPTER.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded with the raw adapter for their wire
                        // encoding and kept, so that encode can write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // endMessage takes the token from beginMessage and closes this nested read before the
            // builder becomes a message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PotentialDepositSchedule redact(PotentialDepositSchedule value) {
            Builder builder = value.newBuilder();
            // Each nested message is redacted through its own adapter, and unknown fields are
            // dropped because their content cannot be inspected.
            if (builder.requested_cutoff_at != null) builder.requested_cutoff_at = LocalTime.ADAPTER.redact(builder.requested_cutoff_at);
            if (builder.deposit_schedule != null) builder.deposit_schedule = DepositSchedule.ADAPTER.redact(builder.deposit_schedule);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
