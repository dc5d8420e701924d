/*
 * Defines an immutable Wire protobuf message for a gift card transaction, holding an id, a
 * creation time, a description, a Money amount and a Type. Callers fill a Builder, and build()
 * turns it into a Transaction. ProtoAdapter_Transaction writes the fields under tags 1 to 5 and
 * reads them back, and newBuilder() copies a message back into a Builder for edits or redaction.
 * Unknown tags read from the wire are kept as unknown fields, so they are written out again on
 * encode and are part of equals and hashCode.
 */
package com.squareup.protos.client.giftcards;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.DateTime;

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

public final class Transaction extends Message<Transaction, Transaction.Builder> {
    /**
     * The single adapter used for size, encode, decode and redact; the constructor hands it to the
     * Message base class.
     */
    public static final ProtoAdapter<Transaction> ADAPTER = new ProtoAdapter_Transaction();
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().deprecated(true).message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.78").build(), new AppVersionRange.Builder().since("4.78").build())).build()).build();
    private static final long serialVersionUID = 0;
    /**
     * These per-field options record validation metadata, such as required or not-empty; nothing
     * in this class reads them, so build() accepts nulls and empty strings.
     */
    public static final FieldOptions FIELD_OPTIONS_ID = new FieldOptions.Builder().squareup_validation_required(true).build();
    public static final FieldOptions FIELD_OPTIONS_CREATED_AT = new FieldOptions.Builder().squareup_validation_required(true).build();
    public static final FieldOptions FIELD_OPTIONS_DESCRIPTION = new FieldOptions.Builder().not_empty(true).build();
    public static final FieldOptions FIELD_OPTIONS_AMOUNT = new FieldOptions.Builder().squareup_validation_required(true).build();
    public static final FieldOptions FIELD_OPTIONS_TYPE = new FieldOptions.Builder().squareup_validation_required(true).build();
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_DESCRIPTION = "";
    public static final Type DEFAULT_TYPE = Type.UNKNOWN;
    @WireField(adapter = "com.squareup.protos.common.Money#ADAPTER", tag = 4)
    public final Money amount;
    @WireField(adapter = "com.squareup.protos.common.time.DateTime#ADAPTER", tag = 2)
    public final DateTime created_at;
    @WireField(adapter = "com.squareup.protos.client.giftcards.Transaction$Type#ADAPTER", tag = 5)
    public final Type type;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String description;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long id;

    /**
     * A mutable, chainable holder for fields; every setter returns this, and build() performs no
     * checks, so any field may still be null.
     */
    public static final class Builder extends Message.Builder<Transaction, Builder> {
        public Money amount;
        public DateTime created_at;
        public String description;
        public Long id;
        public Type type;

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder created_at(DateTime created_at) {
            this.created_at = created_at;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder amount(Money amount) {
            this.amount = amount;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Transaction build() {
            // Unknown fields gathered during decode, or copied in by newBuilder, are carried into
            // the new message here.
            return new Transaction(this.id, this.created_at, this.description, this.amount, this.type, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Transaction extends ProtoAdapter<Transaction> {
        public ProtoAdapter_Transaction() {
            super(FieldEncoding.LENGTH_DELIMITED, Transaction.class);
        }

        /**
         * This must add up to exactly what encode writes, because length-delimited framing depends
         * on it; each field is counted with its tag, and the raw unknown-field bytes are added at
         * the end.
         */
        public int encodedSize(Transaction transaction) {
            Long id = transaction.id;
            // Only id is null-checked here; the other fields are passed straight to each adapter's
            // encodedSizeWithTag, and encode below does the same, so the two stay consistent.
            int encodedSizeWithTag = (id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, id) : 0) + DateTime.ADAPTER.encodedSizeWithTag(2, transaction.created_at) + ProtoAdapter.STRING.encodedSizeWithTag(3, transaction.description) + Money.ADAPTER.encodedSizeWithTag(4, transaction.amount) + Type.ADAPTER.encodedSizeWithTag(5, transaction.type);
            return encodedSizeWithTag + transaction.unknownFields().size();
        }

        /**
         * Fields are written in tag order 1 to 5, and the preserved unknown-field bytes are
         * appended last.
         */
        public void encode(ProtoWriter protoWriter, Transaction transaction) throws IOException {
            Long id = transaction.id;
            if (id != null) {
                ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, id);
            }
            DateTime.ADAPTER.encodeWithTag(protoWriter, 2, transaction.created_at);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, transaction.description);
            Money.ADAPTER.encodeWithTag(protoWriter, 4, transaction.amount);
            Type.ADAPTER.encodeWithTag(protoWriter, 5, transaction.type);
            protoWriter.writeBytes(transaction.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1, which marks the end of this message, and sets each
         * known field on a fresh Builder; if a tag appears twice, the later value overwrites the
         * earlier one.
         */
        public Transaction decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.id(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 2:
                            builder.created_at(DateTime.ADAPTER.decode(protoReader));
                            break;
                        case 3:
                            builder.description(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 4:
                            builder.amount(Money.ADAPTER.decode(protoReader));
                            break;
                        case 5:
                            // A number not listed in Type, for example 7, makes the enum adapter
                            // throw. The raw number is then saved as a VARINT unknown field under
                            // tag 5, so it survives a re-encode, and type stays null.
                            try {
                                builder.type(Type.ADAPTER.decode(protoReader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        default:
                            // An unrecognised tag is read with the encoding it actually has on the
                            // wire and kept as raw data, so newer fields are not lost.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    // endMessage is paired with beginMessage so that the reader resumes correctly
                    // after this nested message.
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        /**
         * Works on a copy made by newBuilder. The nested created_at and amount are redacted by
         * their own adapters, unknown fields are dropped, and id, description and type are left
         * unchanged.
         */
        public Transaction redact(Transaction transaction) {
            Builder newBuilder = transaction.newBuilder();
            if (newBuilder.created_at != null) {
                newBuilder.created_at = DateTime.ADAPTER.redact(newBuilder.created_at);
            }
            if (newBuilder.amount != null) {
                newBuilder.amount = Money.ADAPTER.redact(newBuilder.amount);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Transaction kind as carried on the wire. Each constant's number is what gets encoded under
     * tag 5.
     */
    public enum Type implements WireEnum {
        UNKNOWN(0),
        LOAD(1),
        SPEND(2);
        
        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            @Override
            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }

        private Type(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number to a constant. Any number other than 0, 1 or 2 returns null, and that
         * null is what makes the enum adapter raise the EnumConstantNotFoundException caught in
         * decode.
         */
        public static Type fromValue(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return LOAD;
            }
            if (value != 2) {
                return null;
            }
            return SPEND;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Convenience constructor for a message with no unknown fields.
     */
    public Transaction(Long id, DateTime created_at, String description, Money amount, Type type) {
        this(id, created_at, description, amount, type, ByteString.EMPTY);
    }

    public Transaction(Long id, DateTime created_at, String description, Money amount, Type type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.created_at = created_at;
        this.description = description;
        this.amount = amount;
        this.type = type;
    }

    /**
     * Copies every field and the unknown fields, so calling build() on the result without changes
     * gives a message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.created_at = this.created_at;
        builder.description = this.description;
        builder.amount = this.amount;
        builder.type = this.type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if all five fields and the unknown-field bytes match;
     * Internal.equals treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Transaction)) {
            return false;
        }
        Transaction transaction = (Transaction) obj;
        if (unknownFields().equals(transaction.unknownFields()) && Internal.equals(this.id, transaction.id) && Internal.equals(this.created_at, transaction.created_at) && Internal.equals(this.description, transaction.description) && Internal.equals(this.amount, transaction.amount) && Internal.equals(this.type, transaction.type)) {
            return true;
        }
        return false;
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose hash really is 0 is recomputed on every call.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int unknownHash = unknownFields().hashCode() * 37;
        Long id = this.id;
        int typeHash = 0;
        // This is a rolling base-37 combination, h = ((((u*37 + id)*37 + created)*37 + desc)*37 +
        // amount)*37 + type, where any null field adds 0. If id, created_at and amount are null
        // and the remaining hashes are u=1, desc=2 and type=3, then h = ((1*37*37 + 2)*37)*37 + 3
        // = 1877510.
        int withId = (unknownHash + (id != null ? id.hashCode() : 0)) * 37;
        DateTime created_at = this.created_at;
        int withCreatedAt = (withId + (created_at != null ? created_at.hashCode() : 0)) * 37;
        String description = this.description;
        int withDescription = (withCreatedAt + (description != null ? description.hashCode() : 0)) * 37;
        Money amount = this.amount;
        int withAmount = (withDescription + (amount != null ? amount.hashCode() : 0)) * 37;
        Type type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        int result = withAmount + typeHash;
        this.hashCode = result;
        return result;
    }

    /**
     * Each non-null field is added with a leading ", ". The replace below then swaps the first two
     * characters for "Transaction{". For example, id=7 alone gives ", id=7" and then
     * "Transaction{id=7}". With every field null the builder is empty, replace clips its end to
     * length 0, and the result is "Transaction{}".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.id != null) {
            sb.append(", id=");
            sb.append(this.id);
        }
        if (this.created_at != null) {
            sb.append(", created_at=");
            sb.append(this.created_at);
        }
        if (this.description != null) {
            sb.append(", description=");
            sb.append(this.description);
        }
        if (this.amount != null) {
            sb.append(", amount=");
            sb.append(this.amount);
        }
        if (this.type != null) {
            sb.append(", type=");
            sb.append(this.type);
        }
        StringBuilder replace = sb.replace(0, 2, "Transaction{");
        replace.append('}');
        return replace.toString();
    }
}
