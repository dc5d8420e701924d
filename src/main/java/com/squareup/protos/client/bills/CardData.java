/*
 * Defines CardData, an immutable protocol-buffer message built on the Wire runtime, and the nested
 * message types it holds. Its fields are a reader_type enum and fourteen optional nested messages,
 * each of which carries card or payment payload bytes or strings. Callers fill a Builder, call
 * build(), and get an instance with final fields. ADAPTER encodes an instance by writing each
 * non-null field in ascending tag order and then any preserved unknown bytes, and decodes by
 * looping over tags into a fresh Builder. Each nested type repeats this shape with its own
 * adapter, and redact() walks the tree, nulling fields marked redacted and dropping unknown bytes.
 */
package com.squareup.protos.client.bills;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;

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
 * Every field is final and nullable, and null means the field is absent, so it is skipped on the
 * wire. The fields are declared alphabetically, but the constructor, build() and the adapter all
 * follow tag order 1 to 15. Match a field to its position by tag, not by where it is declared.
 * Every tag here is at most 15, so each field key fits in a single byte: 15 shifted left by three,
 * plus wire type 2, is 122. Nothing here requires reader_type to agree with which card field is
 * filled, and any combination encodes, including none.
 */
public final class CardData extends Message<CardData, CardData.Builder> {
    /**
     * Static, stateless codec shared by all instances. The constructor passes it to Message, and
     * the nested card fields are handled through each nested type's own ADAPTER.
     */
    public static final ProtoAdapter<CardData> ADAPTER = new ProtoAdapter_CardData();
    /**
     * Each FIELD_OPTIONS_ constant here wraps a single AppVersionRange with only its since bound
     * set. The same since strings are attached to the matching ReaderType constants, and nothing
     * in this class links the two copies, so editing one leaves the other unchanged. No code shown
     * here parses or compares these strings.
     */
    public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_KEYED_CARD = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.14").build())).build()).build();
    public static final FieldOptions FIELD_OPTIONS_A10_CARD = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.25?").build())).build()).build();
    public static final FieldOptions FIELD_OPTIONS_R12_CARD = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.25?").build())).build()).build();
    public static final FieldOptions FIELD_OPTIONS_X2_CARD = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.25?").build())).build()).build();
    public static final FieldOptions FIELD_OPTIONS_MCR_CARD = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.77?").build())).build()).build();
    public static final FieldOptions FIELD_OPTIONS_T2_CARD = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.77?").build())).build()).build();
    public static final FieldOptions FIELD_OPTIONS_SERVER_COMPLETED = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("5.11?").build())).build()).build();
    public static final FieldOptions FIELD_OPTIONS_S3_CARD = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("5.99?").build())).build()).build();
    /**
     * Proto default for reader_type, which the constructor never substitutes. An unset reader_type
     * stays null, is left out of the encoded bytes, and decodes back as null. Code that wants the
     * default must apply this constant itself.
     */
    public static final ReaderType DEFAULT_READER_TYPE = ReaderType.UNKNOWN;
    private static final long serialVersionUID = 0;
    /**
     * The annotation records tag 9 and names the adapter as a string. ProtoAdapter_CardData
     * hard-codes the same tag number separately, so the two must be changed together or encoding
     * and annotation metadata will disagree.
     */
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$A10Card#ADAPTER", tag = 9)
    public final A10Card a10_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$EncryptedKeyedCard#ADAPTER", tag = 8)
    public final EncryptedKeyedCard encrypted_keyed_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$KeyedCard#ADAPTER", tag = 2)
    public final KeyedCard keyed_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$MCRCard#ADAPTER", tag = 12)
    public final MCRCard mcr_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$O1Card#ADAPTER", tag = 4)
    public final O1Card o1_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$R12Card#ADAPTER", tag = 10)
    public final R12Card r12_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$R4Card#ADAPTER", tag = 6)
    public final R4Card r4_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$R6Card#ADAPTER", tag = 7)
    public final R6Card r6_card;
    /**
     * Tag 1, encoded as a varint. A decoded number outside 0 to 14 never lands here, because
     * decode turns it into an unknown field instead. So null can mean either that the tag was
     * absent or that its number was not recognised.
     */
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$ReaderType#ADAPTER", tag = 1)
    public final ReaderType reader_type;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$S1Card#ADAPTER", tag = 5)
    public final S1Card s1_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$S3Card#ADAPTER", tag = 15)
    public final S3Card s3_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$ServerCompleted#ADAPTER", tag = 14)
    public final ServerCompleted server_completed;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$T2Card#ADAPTER", tag = 13)
    public final T2Card t2_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$UnencryptedCard#ADAPTER", tag = 3)
    public final UnencryptedCard unencrypted_card;
    @WireField(adapter = "com.squareup.protos.client.bills.CardData$X2Card#ADAPTER", tag = 11)
    public final X2Card x2_card;

    /**
     * Mutable staging object for a CardData. Public fields and chained setters let callers fill
     * any subset, and build() copies them into a new immutable instance. The adapters' decode and
     * redact both go through a Builder, and redact assigns the public fields directly rather than
     * calling the setters.
     */
    public static final class Builder extends Message.Builder<CardData, Builder> {
        public A10Card a10_card;
        public EncryptedKeyedCard encrypted_keyed_card;
        public KeyedCard keyed_card;
        public MCRCard mcr_card;
        public O1Card o1_card;
        public R12Card r12_card;
        public R4Card r4_card;
        public R6Card r6_card;
        public ReaderType reader_type;
        public S1Card s1_card;
        public S3Card s3_card;
        public ServerCompleted server_completed;
        public T2Card t2_card;
        public UnencryptedCard unencrypted_card;
        public X2Card x2_card;

        /**
         * Each setter only stores the reference and returns this for chaining. Null is accepted
         * and clears the field, and when a setter is called twice, the last value wins.
         */
        public Builder reader_type(ReaderType reader_type) {
            this.reader_type = reader_type;
            return this;
        }

        public Builder keyed_card(KeyedCard keyed_card) {
            this.keyed_card = keyed_card;
            return this;
        }

        public Builder unencrypted_card(UnencryptedCard unencrypted_card) {
            this.unencrypted_card = unencrypted_card;
            return this;
        }

        public Builder o1_card(O1Card o1_card) {
            this.o1_card = o1_card;
            return this;
        }

        public Builder s1_card(S1Card s1_card) {
            this.s1_card = s1_card;
            return this;
        }

        public Builder r4_card(R4Card r4_card) {
            this.r4_card = r4_card;
            return this;
        }

        public Builder r6_card(R6Card r6_card) {
            this.r6_card = r6_card;
            return this;
        }

        public Builder encrypted_keyed_card(EncryptedKeyedCard encrypted_keyed_card) {
            this.encrypted_keyed_card = encrypted_keyed_card;
            return this;
        }

        public Builder a10_card(A10Card a10_card) {
            this.a10_card = a10_card;
            return this;
        }

        public Builder r12_card(R12Card r12_card) {
            this.r12_card = r12_card;
            return this;
        }

        public Builder x2_card(X2Card x2_card) {
            this.x2_card = x2_card;
            return this;
        }

        public Builder mcr_card(MCRCard mcr_card) {
            this.mcr_card = mcr_card;
            return this;
        }

        public Builder t2_card(T2Card t2_card) {
            this.t2_card = t2_card;
            return this;
        }

        public Builder server_completed(ServerCompleted server_completed) {
            this.server_completed = server_completed;
            return this;
        }

        public Builder s3_card(S3Card s3_card) {
            this.s3_card = s3_card;
            return this;
        }

        /**
         * Passes the fields in tag order 1 to 15, which is the constructor's parameter order.
         * buildUnknownFields() supplies the bytes collected by addUnknownField during decode, or
         * the bytes copied in by newBuilder(). It supplies none when the builder was filled by
         * hand.
         */
        public CardData build() {
            return new CardData(this.reader_type, this.keyed_card, this.unencrypted_card, this.o1_card, this.s1_card, this.r4_card, this.r6_card, this.encrypted_keyed_card, this.a10_card, this.r12_card, this.x2_card, this.mcr_card, this.t2_card, this.server_completed, this.s3_card, super.buildUnknownFields());
        }
    }

    /**
     * Codec for A10Card, declared at the CardData level. A10Card.ADAPTER is an instance of this
     * class, so every A10Card encode, decode and redact goes through these four methods.
     */
    private static final class ProtoAdapter_A10Card extends ProtoAdapter<A10Card> {
        public ProtoAdapter_A10Card() {
            // LENGTH_DELIMITED makes the inherited encodeWithTag write a length prefix taken from
            // encodedSize() before calling encode(). So encodedSize() must count exactly the bytes
            // that encode() writes, or the enclosing message will be mis-framed.
            super(FieldEncoding.LENGTH_DELIMITED, A10Card.class);
        }

        /**
         * Size of the body, excluding the outer key and length. Example: 3 bytes of
         * encrypted_reader_data and entry_method CONTACT, with no unknown fields. Tag 1 takes a
         * key byte, a length byte and 3 data bytes, 5 in all. Tag 3 takes a key byte and a
         * one-byte varint for 1, 2 in all. The total is 7. A null field contributes 0.
         */
        public int encodedSize(A10Card value) {
            return (BYTES.encodedSizeWithTag(1, value.encrypted_reader_data) + A10Card.EntryMethod.ADAPTER.encodedSizeWithTag(3, value.entry_method)) + value.unknownFields().size();
        }

        /**
         * Writes tag 1 and then tag 3; nothing is ever written at tag 2. encodeWithTag returns
         * without writing anything when the value is null, so unset fields leave no trace.
         */
        public void encode(ProtoWriter writer, A10Card value) throws IOException {
            BYTES.encodeWithTag(writer, 1, value.encrypted_reader_data);
            A10Card.EntryMethod.ADAPTER.encodeWithTag(writer, 3, value.entry_method);
            // Re-emits the raw bytes of fields that decode did not recognise, including an
            // unrecognised entry_method number. A decode-then-encode round trip therefore keeps
            // them, though always after the known fields, whatever their original position.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Builds the value one field at a time from the stream. A repeated tag overwrites the
         * earlier value, and an absent tag leaves its builder field null.
         */
        public A10Card decode(ProtoReader reader) throws IOException {
            A10Card.Builder builder = new A10Card.Builder();
            // beginMessage limits the reader to this nested message's bytes and returns a token.
            // The same token must reach endMessage, or the reader stays confined to this message's
            // scope.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up. That is the only way
                // out of the loop, so truncated or overlong input surfaces as an IOException from
                // the reader rather than as a partial result.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.encrypted_reader_data(BYTES.decode(reader));
                        break;
                    case 3:
                        // EnumAdapter.decode reads the varint first and throws
                        // EnumConstantNotFoundException when fromValue returns null. The number is
                        // therefore already consumed when the catch runs, and the stream position
                        // is correct for the next tag.
                        try {
                            builder.entry_method(A10Card.EntryMethod.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            // Keeps the unrecognised number as a varint unknown field under tag 3,
                            // while entry_method stays null. Example: a value 7 arriving at tag 3
                            // is stored as unknown tag 3 with value 7 and is written back the same
                            // way on encode.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    // Any other tag, including 2, is read in its own wire encoding and stored
                    // unchanged. peekFieldEncoding reports the type of the key nextTag just read,
                    // so it must run before the raw decode consumes the value.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Closes the scope opened by beginMessage and restores the enclosing message's limit,
            // so the caller's loop continues at the right position.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Nulls encrypted_reader_data, the only field marked redacted, and keeps entry_method. It
         * also drops unknown bytes, so no unparsed content carries over to the copy. The input is
         * left untouched, because newBuilder() fills a separate Builder.
         */
        public A10Card redact(A10Card value) {
            com.squareup.protos.client.bills.CardData.A10Card.Builder builder = value.newBuilder();
            builder.encrypted_reader_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for the top-level message. Each card field is delegated to that nested type's adapter,
     * which adds the key and the length prefix around the nested body.
     */
    private static final class ProtoAdapter_CardData extends ProtoAdapter<CardData> {
        public ProtoAdapter_CardData() {
            super(FieldEncoding.LENGTH_DELIMITED, CardData.class);
        }

        /**
         * Sums the keyed size of every field plus the unknown bytes. Example: reader_type KEYED
         * alone gives a key byte plus a one-byte varint for 1, which is 2. Adding an A10Card whose
         * body is 7 bytes adds a key byte, a length byte and 7, which is 9, for a total of 11.
         * This must stay in step with encode().
         */
        public int encodedSize(CardData value) {
            return ((((((((((((((ReaderType.ADAPTER.encodedSizeWithTag(1, value.reader_type) + KeyedCard.ADAPTER.encodedSizeWithTag(2, value.keyed_card)) + UnencryptedCard.ADAPTER.encodedSizeWithTag(3, value.unencrypted_card)) + O1Card.ADAPTER.encodedSizeWithTag(4, value.o1_card)) + S1Card.ADAPTER.encodedSizeWithTag(5, value.s1_card)) + R4Card.ADAPTER.encodedSizeWithTag(6, value.r4_card)) + R6Card.ADAPTER.encodedSizeWithTag(7, value.r6_card)) + EncryptedKeyedCard.ADAPTER.encodedSizeWithTag(8, value.encrypted_keyed_card)) + A10Card.ADAPTER.encodedSizeWithTag(9, value.a10_card)) + R12Card.ADAPTER.encodedSizeWithTag(10, value.r12_card)) + X2Card.ADAPTER.encodedSizeWithTag(11, value.x2_card)) + MCRCard.ADAPTER.encodedSizeWithTag(12, value.mcr_card)) + T2Card.ADAPTER.encodedSizeWithTag(13, value.t2_card)) + ServerCompleted.ADAPTER.encodedSizeWithTag(14, value.server_completed)) + S3Card.ADAPTER.encodedSizeWithTag(15, value.s3_card)) + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 15 in ascending order and skips null fields. A CardData with no fields
         * set and no unknown bytes therefore encodes to nothing at all.
         */
        public void encode(ProtoWriter writer, CardData value) throws IOException {
            ReaderType.ADAPTER.encodeWithTag(writer, 1, value.reader_type);
            KeyedCard.ADAPTER.encodeWithTag(writer, 2, value.keyed_card);
            UnencryptedCard.ADAPTER.encodeWithTag(writer, 3, value.unencrypted_card);
            O1Card.ADAPTER.encodeWithTag(writer, 4, value.o1_card);
            S1Card.ADAPTER.encodeWithTag(writer, 5, value.s1_card);
            R4Card.ADAPTER.encodeWithTag(writer, 6, value.r4_card);
            R6Card.ADAPTER.encodeWithTag(writer, 7, value.r6_card);
            EncryptedKeyedCard.ADAPTER.encodeWithTag(writer, 8, value.encrypted_keyed_card);
            A10Card.ADAPTER.encodeWithTag(writer, 9, value.a10_card);
            R12Card.ADAPTER.encodeWithTag(writer, 10, value.r12_card);
            X2Card.ADAPTER.encodeWithTag(writer, 11, value.x2_card);
            MCRCard.ADAPTER.encodeWithTag(writer, 12, value.mcr_card);
            T2Card.ADAPTER.encodeWithTag(writer, 13, value.t2_card);
            ServerCompleted.ADAPTER.encodeWithTag(writer, 14, value.server_completed);
            S3Card.ADAPTER.encodeWithTag(writer, 15, value.s3_card);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Mirrors encode() tag by tag, and tags may arrive in any order. A card tag seen twice
         * replaces the earlier nested value outright rather than merging the two, which differs
         * from the usual protobuf merge of repeated message fields.
         */
        public CardData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // Same recovery as for A10Card's entry_method. A reader number outside 0
                        // to 14 is kept as a tag-1 varint unknown field, and reader_type stays
                        // null.
                        try {
                            builder.reader_type(ReaderType.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    // Each card case decodes a complete nested message with that type's adapter.
                    // The nested adapter opens and closes its own scope inside this one.
                    case 2:
                        builder.keyed_card(KeyedCard.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.unencrypted_card(UnencryptedCard.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.o1_card(O1Card.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.s1_card(S1Card.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.r4_card(R4Card.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.r6_card(R6Card.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.encrypted_keyed_card(EncryptedKeyedCard.ADAPTER.decode(reader));
                        break;
                    case 9:
                        builder.a10_card(A10Card.ADAPTER.decode(reader));
                        break;
                    case 10:
                        builder.r12_card(R12Card.ADAPTER.decode(reader));
                        break;
                    case 11:
                        builder.x2_card(X2Card.ADAPTER.decode(reader));
                        break;
                    case 12:
                        builder.mcr_card(MCRCard.ADAPTER.decode(reader));
                        break;
                    case 13:
                        builder.t2_card(T2Card.ADAPTER.decode(reader));
                        break;
                    case 14:
                        builder.server_completed(ServerCompleted.ADAPTER.decode(reader));
                        break;
                    case 15:
                        builder.s3_card(S3Card.ADAPTER.decode(reader));
                        break;
                    // Tags above 15, or any number not listed, go to unknown fields in their
                    // original wire encoding and are written back unchanged on encode.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Returns a copy in which each present sub-message is replaced by its own redacted copy.
         * reader_type is kept because it is not marked redacted, and unknown bytes are dropped.
         * The input instance is not modified.
         */
        public CardData redact(CardData value) {
            com.squareup.protos.client.bills.CardData.Builder builder = value.newBuilder();
            // Each nested redact starts with value.newBuilder(), which would throw on null, so
            // only present fields are passed on. Absent fields simply stay absent.
            if (builder.keyed_card != null) {
                builder.keyed_card = KeyedCard.ADAPTER.redact(builder.keyed_card);
            }
            if (builder.unencrypted_card != null) {
                builder.unencrypted_card = UnencryptedCard.ADAPTER.redact(builder.unencrypted_card);
            }
            if (builder.o1_card != null) {
                builder.o1_card = O1Card.ADAPTER.redact(builder.o1_card);
            }
            if (builder.s1_card != null) {
                builder.s1_card = S1Card.ADAPTER.redact(builder.s1_card);
            }
            if (builder.r4_card != null) {
                builder.r4_card = R4Card.ADAPTER.redact(builder.r4_card);
            }
            if (builder.r6_card != null) {
                builder.r6_card = R6Card.ADAPTER.redact(builder.r6_card);
            }
            if (builder.encrypted_keyed_card != null) {
                builder.encrypted_keyed_card = EncryptedKeyedCard.ADAPTER.redact(builder.encrypted_keyed_card);
            }
            if (builder.a10_card != null) {
                builder.a10_card = A10Card.ADAPTER.redact(builder.a10_card);
            }
            if (builder.r12_card != null) {
                builder.r12_card = R12Card.ADAPTER.redact(builder.r12_card);
            }
            if (builder.x2_card != null) {
                builder.x2_card = X2Card.ADAPTER.redact(builder.x2_card);
            }
            if (builder.mcr_card != null) {
                builder.mcr_card = MCRCard.ADAPTER.redact(builder.mcr_card);
            }
            if (builder.t2_card != null) {
                builder.t2_card = T2Card.ADAPTER.redact(builder.t2_card);
            }
            if (builder.server_completed != null) {
                builder.server_completed = ServerCompleted.ADAPTER.redact(builder.server_completed);
            }
            if (builder.s3_card != null) {
                builder.s3_card = S3Card.ADAPTER.redact(builder.s3_card);
            }
            // Unknown fields are raw bytes whose meaning is not known here, so they are removed
            // rather than checked for redacted content.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Connects the generic EnumAdapter to ReaderType. Encoding writes getValue() as a varint, and
     * decoding calls fromValue. When fromValue returns null, the base class throws
     * EnumConstantNotFoundException.
     */
    private static final class ProtoAdapter_ReaderType extends EnumAdapter<ReaderType> {
        ProtoAdapter_ReaderType() {
            super(ReaderType.class);
        }

        /**
         * Delegates to the enum's own switch and returns null for any number outside 0 to 14.
         */
        protected ReaderType fromValue(int value) {
            return ReaderType.fromValue(value);
        }
    }

    /**
     * Wire numbers run from 0 to 14 without gaps. The number given to each constant's constructor
     * must match its case in fromValue, because getValue() is what encode writes and fromValue is
     * what decode reads.
     */
    public enum ReaderType implements WireEnum {
        /**
         * The first seven constants carry null version ranges. From ENCRYPTED_KEYED on, each
         * constant carries a newly built single-range list with only since set.
         */
        UNKNOWN(0, null),
        KEYED(1, null),
        UNENCRYPTED(2, null),
        O1(3, null),
        S1(4, null),
        R4(5, null),
        R6(6, null),
        ENCRYPTED_KEYED(7, new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.14").build())).build()),
        A10(8, new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.25?").build())).build()),
        R12(9, new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.25?").build())).build()),
        X2(10, new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.25?").build())).build()),
        MCR(11, new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.77?").build())).build()),
        T2(12, new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.77?").build())).build()),
        SERVER_COMPLETED(13, new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("5.11?").build())).build()),
        S3(14, new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("5.99?").build())).build());

        /**
         * Declared inside the enum so callers write ReaderType.ADAPTER. Java requires the
         * constants to come first, so the adapter is created after all fifteen exist.
         */
        public static final ProtoAdapter<ReaderType> ADAPTER = new ProtoAdapter_ReaderType();
        private final int value;
        /**
         * Public and nullable: the first seven constants hold null, so code reading it must handle
         * that case before using the ranges.
         */
        public final AppVersionRanges enum_value_versions;

        private ReaderType(int value, AppVersionRanges enum_value_versions) {
            this.value = value;
            this.enum_value_versions = enum_value_versions;
        }

        /**
         * Maps a wire number back to a constant. Example: 9 returns R12, while 15 or -1 return
         * null, which the adapter turns into an unknown field rather than an error.
         */
        public static ReaderType fromValue(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return KEYED;
                case 2:
                    return UNENCRYPTED;
                case 3:
                    return O1;
                case 4:
                    return S1;
                case 5:
                    return R4;
                case 6:
                    return R6;
                case 7:
                    return ENCRYPTED_KEYED;
                case 8:
                    return A10;
                case 9:
                    return R12;
                case 10:
                    return X2;
                case 11:
                    return MCR;
                case 12:
                    return T2;
                case 13:
                    return SERVER_COMPLETED;
                case 14:
                    return S3;
                default:
                    return null;
            }
        }

        /**
         * The number actually encoded. The adapter goes through this value, not ordinal(), so
         * reordering the constants would not change the wire format, but changing a constructor
         * argument would.
         */
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Holds one opaque byte string at tag 1, marked redacted. Its codec is nested inside the
     * class, unlike the codecs for A10Card and the other card types that sit at the CardData
     * level.
     */
    public static final class EncryptedKeyedCard extends Message<EncryptedKeyedCard, EncryptedKeyedCard.Builder> {
        public static final ProtoAdapter<EncryptedKeyedCard> ADAPTER = new ProtoAdapter_EncryptedKeyedCard();
        /**
         * Message-level version range with only since set, stored as data. No code shown here
         * reads it.
         */
        public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.14").build())).build()).build();
        /**
         * Marks the field as redacted and validation-required. The redacted flag corresponds to
         * the redacted attribute on the field annotation and to the null assignment in redact(),
         * and the two must be kept in agreement by hand.
         */
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_KEYED_CARD_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).squareup_validation_required(Boolean.valueOf(true)).build();
        /**
         * Default for the bytes field, which the constructor never applies. An unset field stays
         * null and is not encoded. Only null is skipped on encode, so any non-null value, however
         * short, is written with its key and length.
         */
        public static final ByteString DEFAULT_ENCRYPTED_KEYED_CARD_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        /**
         * Tag 1 bytes, carried opaquely: nothing in this class inspects them. toString() masks the
         * field, and redact() nulls it.
         */
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_keyed_card_data;

        public static final class Builder extends Message.Builder<EncryptedKeyedCard, Builder> {
            public ByteString encrypted_keyed_card_data;

            public Builder encrypted_keyed_card_data(ByteString encrypted_keyed_card_data) {
                this.encrypted_keyed_card_data = encrypted_keyed_card_data;
                return this;
            }

            /**
             * The unknown bytes come from decode or from a newBuilder() copy. Building by hand
             * with no unknown fields gives an instance that encodes the single field only.
             */
            public EncryptedKeyedCard build() {
                return new EncryptedKeyedCard(this.encrypted_keyed_card_data, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_EncryptedKeyedCard extends ProtoAdapter<EncryptedKeyedCard> {
            public ProtoAdapter_EncryptedKeyedCard() {
                super(FieldEncoding.LENGTH_DELIMITED, EncryptedKeyedCard.class);
            }

            /**
             * Example: 16 bytes of data give a key byte, a length byte and 16, which is 18. Data
             * of 128 bytes or more needs a two-byte length varint, so the overhead grows to 3.
             */
            public int encodedSize(EncryptedKeyedCard value) {
                return BYTES.encodedSizeWithTag(1, value.encrypted_keyed_card_data) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, EncryptedKeyedCard value) throws IOException {
                BYTES.encodeWithTag(writer, 1, value.encrypted_keyed_card_data);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Only tag 1 is recognised. Every other tag is preserved as unknown, so data written
             * under a newer layout still round-trips through this class.
             */
            public EncryptedKeyedCard decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    switch (tag) {
                        case 1:
                            builder.encrypted_keyed_card_data(BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * Nulls the only field and drops unknown bytes, so the redacted copy encodes to an
             * empty body.
             */
            public EncryptedKeyedCard redact(EncryptedKeyedCard value) {
                com.squareup.protos.client.bills.CardData.EncryptedKeyedCard.Builder builder = value.newBuilder();
                builder.encrypted_keyed_card_data = null;
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Convenience form for hand-built values that have no unknown fields.
         */
        public EncryptedKeyedCard(ByteString encrypted_keyed_card_data) {
            this(encrypted_keyed_card_data, ByteString.EMPTY);
        }

        /**
         * Message stores the unknown bytes and returns them from unknownFields(). encode() writes
         * them back after the known field.
         */
        public EncryptedKeyedCard(ByteString encrypted_keyed_card_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_keyed_card_data = encrypted_keyed_card_data;
        }

        /**
         * Copies references, not bytes. ByteString is immutable, so the builder and this instance
         * can share the same object without either affecting the other.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_keyed_card_data = this.encrypted_keyed_card_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Equal only when both the field and the unknown bytes match. Two values that differ only
         * in an unrecognised extra field are therefore unequal.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof EncryptedKeyedCard)) {
                return false;
            }
            EncryptedKeyedCard o = (EncryptedKeyedCard) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_keyed_card_data, o.encrypted_keyed_card_data)) {
                return true;
            }
            return false;
        }

        /**
         * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
         * hash that really is 0 is recomputed on every call. The value is the unknown-fields hash
         * times 37 plus the field's hash, with 0 for a null field.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString encrypted_keyed_card_data = this.encrypted_keyed_card_data;
            result = unknownHash + (encrypted_keyed_card_data != null ? encrypted_keyed_card_data.hashCode() : 0);
            this.hashCode = result;
            return result;
        }

        /**
         * Shows a fixed mask instead of the bytes, and shows the field name only when the field is
         * set.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_keyed_card_data != null) {
                builder.append(", encrypted_keyed_card_data=██");
            }
            // Every append starts with a comma and a space, and replace(0, 2, ...) swaps that
            // first separator for the class name and brace. With no field set the builder is
            // empty, replace clamps its end to the length, and the result is just the name
            // followed by empty braces.
            return builder.replace(0, 2, "EncryptedKeyedCard{").append('}').toString();
        }
    }

    /**
     * Manually keyed card data: three redacted strings plus a nested Expiry, which is not redacted
     * itself.
     */
    public static final class KeyedCard extends Message<KeyedCard, KeyedCard.Builder> {
        public static final ProtoAdapter<KeyedCard> ADAPTER = new ProtoAdapter_KeyedCard();
        /**
         * Only card_number, cvv and postal_code carry the redacted flag, matching the three fields
         * that redact() sets to null. expiry is marked validation-required but stays readable.
         */
        public static final FieldOptions FIELD_OPTIONS_CARD_NUMBER = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).squareup_validation_required(Boolean.valueOf(true)).build();
        public static final FieldOptions FIELD_OPTIONS_CVV = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final FieldOptions FIELD_OPTIONS_EXPIRY = new FieldOptions.Builder().squareup_validation_required(Boolean.valueOf(true)).build();
        public static final FieldOptions FIELD_OPTIONS_POSTAL_CODE = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        /**
         * String defaults, which the constructor never applies. An unset field is null and is not
         * encoded, so the constant matters only to code that reads it explicitly.
         */
        public static final String DEFAULT_CARD_NUMBER = "";
        public static final String DEFAULT_CVV = "";
        public static final String DEFAULT_POSTAL_CODE = "";
        private static final long serialVersionUID = 0;
        /**
         * Tag 1 string, which STRING writes as UTF-8. The length prefix counts bytes, not
         * characters, so a non-ASCII value makes encodedSize() grow faster than length().
         */
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", redacted = true, tag = 1)
        public final String card_number;
        /**
         * Tag 2 nested message. Unlike the three strings it is not redacted: redact() passes it
         * through Expiry's redact, which strips only its unknown bytes.
         */
        @WireField(adapter = "com.squareup.protos.client.bills.CardData$KeyedCard$Expiry#ADAPTER", tag = 2)
        public final Expiry expiry;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", redacted = true, tag = 3)
        public final String cvv;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", redacted = true, tag = 4)
        public final String postal_code;

        public static final class Builder extends Message.Builder<KeyedCard, Builder> {
            public String card_number;
            public String cvv;
            public Expiry expiry;
            public String postal_code;

            public Builder card_number(String card_number) {
                this.card_number = card_number;
                return this;
            }

            public Builder expiry(Expiry expiry) {
                this.expiry = expiry;
                return this;
            }

            public Builder cvv(String cvv) {
                this.cvv = cvv;
                return this;
            }

            public Builder postal_code(String postal_code) {
                this.postal_code = postal_code;
                return this;
            }

            public KeyedCard build() {
                return new KeyedCard(this.card_number, this.expiry, this.cvv, this.postal_code, super.buildUnknownFields());
            }
        }

        /**
         * Two plain strings, month and year, at tags 1 and 2. No format or range check happens
         * here, and any string is accepted.
         */
        public static final class Expiry extends Message<Expiry, Expiry.Builder> {
            public static final ProtoAdapter<Expiry> ADAPTER = new ProtoAdapter_Expiry();
            /**
             * Both parts are validation-required but neither is redacted, so both appear in
             * toString() and survive redact().
             */
            public static final FieldOptions FIELD_OPTIONS_MONTH = new FieldOptions.Builder().squareup_validation_required(Boolean.valueOf(true)).build();
            public static final FieldOptions FIELD_OPTIONS_YEAR = new FieldOptions.Builder().squareup_validation_required(Boolean.valueOf(true)).build();
            public static final String DEFAULT_MONTH = "";
            public static final String DEFAULT_YEAR = "";
            private static final long serialVersionUID = 0;
            /**
             * Tag 1. Together with year, this is the whole known content of the message.
             */
            @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 1)
            public final String month;
            @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 2)
            public final String year;

            public static final class Builder extends Message.Builder<Expiry, Builder> {
                public String month;
                public String year;

                public Builder month(String month) {
                    this.month = month;
                    return this;
                }

                public Builder year(String year) {
                    this.year = year;
                    return this;
                }

                public Expiry build() {
                    return new Expiry(this.month, this.year, super.buildUnknownFields());
                }
            }

            private static final class ProtoAdapter_Expiry extends ProtoAdapter<Expiry> {
                public ProtoAdapter_Expiry() {
                    super(FieldEncoding.LENGTH_DELIMITED, Expiry.class);
                }

                public int encodedSize(Expiry value) {
                    return (STRING.encodedSizeWithTag(1, value.month) + STRING.encodedSizeWithTag(2, value.year)) + value.unknownFields().size();
                }

                public void encode(ProtoWriter writer, Expiry value) throws IOException {
                    STRING.encodeWithTag(writer, 1, value.month);
                    STRING.encodeWithTag(writer, 2, value.year);
                    writer.writeBytes(value.unknownFields());
                }

                /**
                 * Same tag loop as the other adapters, but with the exit inside the else branch.
                 * endMessage() and build() run only once nextTag() reports -1, and every other
                 * path goes round the loop again.
                 */
                public Expiry decode(ProtoReader reader) throws IOException {
                    Builder builder = new Builder();
                    long token = reader.beginMessage();
                    while (true) {
                        int tag = reader.nextTag();
                        // Tags 1 and 2 fill month and year, and anything else is kept raw as an
                        // unknown field.
                        if (tag != -1) {
                            switch (tag) {
                                case 1:
                                    builder.month(STRING.decode(reader));
                                    break;
                                case 2:
                                    builder.year(STRING.decode(reader));
                                    break;
                                default:
                                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                    break;
                            }
                        } else {
                            reader.endMessage(token);
                            return builder.build();
                        }
                    }
                }

                /**
                 * Neither field is redacted, so only the unknown bytes are dropped. KeyedCard's
                 * redact relies on this to keep expiry visible in its output.
                 */
                public Expiry redact(Expiry value) {
                    com.squareup.protos.client.bills.CardData.KeyedCard.Expiry.Builder builder = value.newBuilder();
                    builder.clearUnknownFields();
                    return builder.build();
                }
            }

            /**
             * Convenience constructor with no unknown fields.
             */
            public Expiry(String month, String year) {
                this(month, year, ByteString.EMPTY);
            }

            public Expiry(String month, String year, ByteString unknownFields) {
                super(ADAPTER, unknownFields);
                this.month = month;
                this.year = year;
            }

            public Builder newBuilder() {
                Builder builder = new Builder();
                builder.month = this.month;
                builder.year = this.year;
                builder.addUnknownFields(unknownFields());
                return builder;
            }

            public boolean equals(Object other) {
                if (other == this) {
                    return true;
                }
                if (!(other instanceof Expiry)) {
                    return false;
                }
                Expiry o = (Expiry) other;
                if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.month, o.month) && Internal.equals(this.year, o.year)) {
                    return true;
                }
                return false;
            }

            /**
             * Combines the fields as ((U*37) + M)*37 + Y, where U is the unknown-fields hash, M
             * and Y are the string hashes, and a null part counts as 0. Example: month "1" (hash
             * 49) and year "2" (hash 50) give (37U + 49)*37 + 50 = 1369U + 1863, with int
             * arithmetic wrapping on overflow.
             */
            public int hashCode() {
                int hash = this.hashCode;
                if (hash != 0) {
                    return hash;
                }
                int result;
                int unknownHash = unknownFields().hashCode() * 37;
                String value = this.month;
                // hash is reset to 0 here so that it can stand in as year's contribution when year
                // is null.
                hash = 0;
                if (value != null) {
                    result = value.hashCode();
                } else {
                    result = 0;
                }
                result = (unknownHash + result) * 37;
                value = this.year;
                if (value != null) {
                    hash = value.hashCode();
                }
                result += hash;
                this.hashCode = result;
                return result;
            }

            /**
             * Month and year print in full, because neither is marked redacted.
             */
            public String toString() {
                StringBuilder builder = new StringBuilder();
                if (this.month != null) {
                    builder.append(", month=").append(this.month);
                }
                if (this.year != null) {
                    builder.append(", year=").append(this.year);
                }
                return builder.replace(0, 2, "Expiry{").append('}').toString();
            }
        }

        /**
         * Codec for KeyedCard, nested in the class. Fields are written in tag order 1 to 4,
         * followed by unknown bytes.
         */
        private static final class ProtoAdapter_KeyedCard extends ProtoAdapter<KeyedCard> {
            public ProtoAdapter_KeyedCard() {
                super(FieldEncoding.LENGTH_DELIMITED, KeyedCard.class);
            }

            /**
             * Example: a 16-character ASCII card_number takes a key byte, a length byte and 16,
             * which is 18. The nested Expiry adds its own key, its length prefix and its body.
             */
            public int encodedSize(KeyedCard value) {
                return (((STRING.encodedSizeWithTag(1, value.card_number) + Expiry.ADAPTER.encodedSizeWithTag(2, value.expiry)) + STRING.encodedSizeWithTag(3, value.cvv)) + STRING.encodedSizeWithTag(4, value.postal_code)) + value.unknownFields().size();
            }

            /**
             * encode() must write exactly the fields that encodedSize() counts. Adding a field to
             * one without the other breaks the length prefix written by the parent.
             */
            public void encode(ProtoWriter writer, KeyedCard value) throws IOException {
                STRING.encodeWithTag(writer, 1, value.card_number);
                Expiry.ADAPTER.encodeWithTag(writer, 2, value.expiry);
                STRING.encodeWithTag(writer, 3, value.cvv);
                STRING.encodeWithTag(writer, 4, value.postal_code);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * The Expiry case recurses into Expiry.ADAPTER, which opens its own nested scope
             * inside this message's scope.
             */
            public KeyedCard decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    switch (tag) {
                        case 1:
                            builder.card_number(STRING.decode(reader));
                            break;
                        case 2:
                            builder.expiry(Expiry.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.cvv(STRING.decode(reader));
                            break;
                        case 4:
                            builder.postal_code(STRING.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * Nulls the three redacted strings, keeps expiry after passing it through Expiry's
             * redact, and drops unknown bytes. The null check keeps Expiry's newBuilder() from
             * being called on a missing value.
             */
            public KeyedCard redact(KeyedCard value) {
                com.squareup.protos.client.bills.CardData.KeyedCard.Builder builder = value.newBuilder();
                builder.card_number = null;
                // When present, expiry is replaced by a copy without unknown fields; its month and
                // year stay as they were.
                if (builder.expiry != null) {
                    builder.expiry = Expiry.ADAPTER.redact(builder.expiry);
                }
                builder.cvv = null;
                builder.postal_code = null;
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Convenience constructor that supplies no unknown fields.
         */
        public KeyedCard(String card_number, Expiry expiry, String cvv, String postal_code) {
            this(card_number, expiry, cvv, postal_code, ByteString.EMPTY);
        }

        public KeyedCard(String card_number, Expiry expiry, String cvv, String postal_code, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.card_number = card_number;
            this.expiry = expiry;
            this.cvv = cvv;
            this.postal_code = postal_code;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.card_number = this.card_number;
            builder.expiry = this.expiry;
            builder.cvv = this.cvv;
            builder.postal_code = this.postal_code;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Compares all four fields with the null-safe Internal.equals and also compares the
         * unknown bytes. Equality of expiry is delegated to Expiry.equals.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof KeyedCard)) {
                return false;
            }
            KeyedCard o = (KeyedCard) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.card_number, o.card_number) && Internal.equals(this.expiry, o.expiry) && Internal.equals(this.cvv, o.cvv) && Internal.equals(this.postal_code, o.postal_code)) {
                return true;
            }
            return false;
        }

        /**
         * Computes ((((37U + C)*37 + E)*37 + V)*37 + P), where U is the unknown-fields hash, C, E,
         * V and P are the field hashes, and null fields count as 0. The local hash starts as 37U
         * and is then reused for E and V, each time after its previous value has already been
         * folded into result.
         */
        public int hashCode() {
            int result;
            int cached = this.hashCode;
            if (cached != 0) {
                return cached;
            }
            int hash = unknownFields().hashCode() * 37;
            String value = this.card_number;
            // postalCodeHash starts at 0, so a null postal_code adds nothing to the final sum.
            int postalCodeHash = 0;
            if (value != null) {
                result = value.hashCode();
            } else {
                result = 0;
            }
            result = (hash + result) * 37;
            Expiry expiry = this.expiry;
            if (expiry != null) {
                hash = expiry.hashCode();
            } else {
                hash = 0;
            }
            result = (result + hash) * 37;
            value = this.cvv;
            if (value != null) {
                hash = value.hashCode();
            } else {
                hash = 0;
            }
            result = (result + hash) * 37;
            value = this.postal_code;
            if (value != null) {
                postalCodeHash = value.hashCode();
            }
            result += postalCodeHash;
            this.hashCode = result;
            return result;
        }

        /**
         * card_number, cvv and postal_code print as a mask. expiry prints through Expiry.toString
         * with its values visible.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.card_number != null) {
                builder.append(", card_number=██");
            }
            if (this.expiry != null) {
                builder.append(", expiry=").append(this.expiry);
            }
            if (this.cvv != null) {
                builder.append(", cvv=██");
            }
            if (this.postal_code != null) {
                builder.append(", postal_code=██");
            }
            return builder.replace(0, 2, "KeyedCard{").append('}').toString();
        }
    }

    /**
     * Codec for MCRCard, declared at the CardData level. It handles one bytes field at tag 1.
     */
    private static final class ProtoAdapter_MCRCard extends ProtoAdapter<MCRCard> {
        public ProtoAdapter_MCRCard() {
            super(FieldEncoding.LENGTH_DELIMITED, MCRCard.class);
        }

        /**
         * Example: 40 bytes of plaintext_reader_data give a key byte, a length byte and 40, which
         * is 42.
         */
        public int encodedSize(MCRCard value) {
            return BYTES.encodedSizeWithTag(1, value.plaintext_reader_data) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, MCRCard value) throws IOException {
            BYTES.encodeWithTag(writer, 1, value.plaintext_reader_data);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 1 fills plaintext_reader_data, and any other tag becomes an unknown field. The loop
         * returns from inside once nextTag() reports -1.
         */
        public MCRCard decode(ProtoReader reader) throws IOException {
            MCRCard.Builder builder = new MCRCard.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.plaintext_reader_data(BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * plaintext_reader_data is marked redacted, so it is nulled like the encrypted fields, and
         * unknown bytes are dropped.
         */
        public MCRCard redact(MCRCard value) {
            com.squareup.protos.client.bills.CardData.MCRCard.Builder builder = value.newBuilder();
            builder.plaintext_reader_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for R12Card with two bytes fields. encode() writes encrypted_reader_data at tag 1
     * before encrypted_felica_data at tag 2, whatever their declaration order in R12Card.
     */
    private static final class ProtoAdapter_R12Card extends ProtoAdapter<R12Card> {
        public ProtoAdapter_R12Card() {
            super(FieldEncoding.LENGTH_DELIMITED, R12Card.class);
        }

        /**
         * Example: 10 reader bytes and 4 felica bytes give (1+1+10) + (1+1+4) = 18, with no
         * unknown fields.
         */
        public int encodedSize(R12Card value) {
            return (BYTES.encodedSizeWithTag(1, value.encrypted_reader_data) + BYTES.encodedSizeWithTag(2, value.encrypted_felica_data)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, R12Card value) throws IOException {
            BYTES.encodeWithTag(writer, 1, value.encrypted_reader_data);
            BYTES.encodeWithTag(writer, 2, value.encrypted_felica_data);
            writer.writeBytes(value.unknownFields());
        }

        public R12Card decode(ProtoReader reader) throws IOException {
            R12Card.Builder builder = new R12Card.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    switch (tag) {
                        case 2:
                            builder.encrypted_felica_data(BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    builder.encrypted_reader_data(BYTES.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Both fields are marked redacted and are nulled, and unknown bytes are dropped, so the
         * copy encodes to an empty body.
         */
        public R12Card redact(R12Card value) {
            com.squareup.protos.client.bills.CardData.R12Card.Builder builder = value.newBuilder();
            builder.encrypted_reader_data = null;
            builder.encrypted_felica_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for R4Card, declared at the CardData level, with one bytes field at tag 1.
     */
    private static final class ProtoAdapter_R4Card extends ProtoAdapter<R4Card> {
        public ProtoAdapter_R4Card() {
            super(FieldEncoding.LENGTH_DELIMITED, R4Card.class);
        }

        public int encodedSize(R4Card value) {
            return BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, R4Card value) throws IOException {
            BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Same loop shape as MCRCard's adapter. Tag 1 fills encrypted_swipe_data, and anything
         * else is kept raw.
         */
        public R4Card decode(ProtoReader reader) throws IOException {
            R4Card.Builder builder = new R4Card.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.encrypted_swipe_data(BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Nulls the single redacted field and drops unknown bytes.
         */
        public R4Card redact(R4Card value) {
            com.squareup.protos.client.bills.CardData.R4Card.Builder builder = value.newBuilder();
            builder.encrypted_swipe_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for R6Card, with encrypted_reader_data at tag 1 and encrypted_swipe_data at tag 2. Its
     * structure matches the R12Card, S3Card, T2Card and X2Card adapters.
     */
    private static final class ProtoAdapter_R6Card extends ProtoAdapter<R6Card> {
        public ProtoAdapter_R6Card() {
            super(FieldEncoding.LENGTH_DELIMITED, R6Card.class);
        }

        public int encodedSize(R6Card value) {
            return (BYTES.encodedSizeWithTag(1, value.encrypted_reader_data) + BYTES.encodedSizeWithTag(2, value.encrypted_swipe_data)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, R6Card value) throws IOException {
            BYTES.encodeWithTag(writer, 1, value.encrypted_reader_data);
            BYTES.encodeWithTag(writer, 2, value.encrypted_swipe_data);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 1 is handled in the else branch, tag 2 in the switch, and any other tag goes to
         * unknown fields. A repeated tag keeps its last value.
         */
        public R6Card decode(ProtoReader reader) throws IOException {
            R6Card.Builder builder = new R6Card.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    switch (tag) {
                        case 2:
                            builder.encrypted_swipe_data(BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    builder.encrypted_reader_data(BYTES.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Both fields are redacted, so the copy keeps only its absent fields.
         */
        public R6Card redact(R6Card value) {
            com.squareup.protos.client.bills.CardData.R6Card.Builder builder = value.newBuilder();
            builder.encrypted_reader_data = null;
            builder.encrypted_swipe_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for S1Card, with one bytes field at tag 1. It has the same shape as the R4Card
     * adapter.
     */
    private static final class ProtoAdapter_S1Card extends ProtoAdapter<S1Card> {
        public ProtoAdapter_S1Card() {
            super(FieldEncoding.LENGTH_DELIMITED, S1Card.class);
        }

        /**
         * Example: 20 bytes of swipe data give a key byte, a length byte and 20, which is 22.
         */
        public int encodedSize(S1Card value) {
            return BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, S1Card value) throws IOException {
            BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
            writer.writeBytes(value.unknownFields());
        }

        public S1Card decode(ProtoReader reader) throws IOException {
            S1Card.Builder builder = new S1Card.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.encrypted_swipe_data(BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Nulls encrypted_swipe_data and drops unknown bytes.
         */
        public S1Card redact(S1Card value) {
            com.squareup.protos.client.bills.CardData.S1Card.Builder builder = value.newBuilder();
            builder.encrypted_swipe_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for S3Card, with two bytes fields at tags 1 and 2, in the same layout as the R6Card
     * adapter.
     */
    private static final class ProtoAdapter_S3Card extends ProtoAdapter<S3Card> {
        public ProtoAdapter_S3Card() {
            super(FieldEncoding.LENGTH_DELIMITED, S3Card.class);
        }

        public int encodedSize(S3Card value) {
            return (BYTES.encodedSizeWithTag(1, value.encrypted_reader_data) + BYTES.encodedSizeWithTag(2, value.encrypted_swipe_data)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, S3Card value) throws IOException {
            BYTES.encodeWithTag(writer, 1, value.encrypted_reader_data);
            BYTES.encodeWithTag(writer, 2, value.encrypted_swipe_data);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 1 is handled in the final else branch and tag 2 in the switch. The loop ends only
         * when nextTag() returns -1.
         */
        public S3Card decode(ProtoReader reader) throws IOException {
            S3Card.Builder builder = new S3Card.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    switch (tag) {
                        case 2:
                            builder.encrypted_swipe_data(BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    builder.encrypted_reader_data(BYTES.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Both byte fields are marked redacted and are cleared, along with the unknown bytes.
         */
        public S3Card redact(S3Card value) {
            com.squareup.protos.client.bills.CardData.S3Card.Builder builder = value.newBuilder();
            builder.encrypted_reader_data = null;
            builder.encrypted_swipe_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for ServerCompleted, with a string at tag 1 and an enum at tag 2. The enum uses the
     * same unknown-number recovery as ReaderType.
     */
    private static final class ProtoAdapter_ServerCompleted extends ProtoAdapter<ServerCompleted> {
        public ProtoAdapter_ServerCompleted() {
            super(FieldEncoding.LENGTH_DELIMITED, ServerCompleted.class);
        }

        /**
         * Example: a 36-character ASCII key and brand number 2 give (1+1+36) + (1+1) = 40 bytes.
         */
        public int encodedSize(ServerCompleted value) {
            return (STRING.encodedSizeWithTag(1, value.preauth_idempotency_key) + ServerCompleted.ServerCompletedBrand.ADAPTER.encodedSizeWithTag(2, value.brand)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ServerCompleted value) throws IOException {
            STRING.encodeWithTag(writer, 1, value.preauth_idempotency_key);
            ServerCompleted.ServerCompletedBrand.ADAPTER.encodeWithTag(writer, 2, value.brand);
            writer.writeBytes(value.unknownFields());
        }

        public ServerCompleted decode(ProtoReader reader) throws IOException {
            ServerCompleted.Builder builder = new ServerCompleted.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.preauth_idempotency_key(STRING.decode(reader));
                            break;
                        case 2:
                            // A brand number outside 0 to 2 is consumed by the enum adapter before
                            // the exception is thrown. The catch stores it as a tag-2 varint
                            // unknown field, and brand stays null.
                            try {
                                builder.brand(ServerCompleted.ServerCompletedBrand.ADAPTER.decode(reader));
                                break;
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Neither field is marked redacted, so redact() only clears the unknown bytes and keeps
         * both the key and the brand.
         */
        public ServerCompleted redact(ServerCompleted value) {
            com.squareup.protos.client.bills.CardData.ServerCompleted.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for T2Card, with two bytes fields at tags 1 and 2, in the same layout as the R6Card
     * and X2Card adapters.
     */
    private static final class ProtoAdapter_T2Card extends ProtoAdapter<T2Card> {
        public ProtoAdapter_T2Card() {
            super(FieldEncoding.LENGTH_DELIMITED, T2Card.class);
        }

        public int encodedSize(T2Card value) {
            return (BYTES.encodedSizeWithTag(1, value.encrypted_reader_data) + BYTES.encodedSizeWithTag(2, value.encrypted_swipe_data)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, T2Card value) throws IOException {
            BYTES.encodeWithTag(writer, 1, value.encrypted_reader_data);
            BYTES.encodeWithTag(writer, 2, value.encrypted_swipe_data);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 1 is handled in the else branch and tag 2 in the switch. Other tags are preserved as
         * unknown fields.
         */
        public T2Card decode(ProtoReader reader) throws IOException {
            T2Card.Builder builder = new T2Card.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    switch (tag) {
                        case 2:
                            builder.encrypted_swipe_data(BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    builder.encrypted_reader_data(BYTES.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Clears both redacted byte fields and the unknown bytes.
         */
        public T2Card redact(T2Card value) {
            com.squareup.protos.client.bills.CardData.T2Card.Builder builder = value.newBuilder();
            builder.encrypted_reader_data = null;
            builder.encrypted_swipe_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for UnencryptedCard, with one string field, track2_data, at tag 1.
     */
    private static final class ProtoAdapter_UnencryptedCard extends ProtoAdapter<UnencryptedCard> {
        public ProtoAdapter_UnencryptedCard() {
            super(FieldEncoding.LENGTH_DELIMITED, UnencryptedCard.class);
        }

        /**
         * STRING counts UTF-8 bytes. Example: 37 ASCII characters give a key byte, a length byte
         * and 37, which is 39.
         */
        public int encodedSize(UnencryptedCard value) {
            return STRING.encodedSizeWithTag(1, value.track2_data) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UnencryptedCard value) throws IOException {
            STRING.encodeWithTag(writer, 1, value.track2_data);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 1 is decoded as a UTF-8 string into track2_data, and everything else is preserved
         * raw.
         */
        public UnencryptedCard decode(ProtoReader reader) throws IOException {
            UnencryptedCard.Builder builder = new UnencryptedCard.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.track2_data(STRING.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Nulls track2_data, which is marked redacted, and drops unknown bytes.
         */
        public UnencryptedCard redact(UnencryptedCard value) {
            com.squareup.protos.client.bills.CardData.UnencryptedCard.Builder builder = value.newBuilder();
            builder.track2_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Codec for X2Card, with two bytes fields at tags 1 and 2, in the same layout as the R6Card
     * adapter.
     */
    private static final class ProtoAdapter_X2Card extends ProtoAdapter<X2Card> {
        public ProtoAdapter_X2Card() {
            super(FieldEncoding.LENGTH_DELIMITED, X2Card.class);
        }

        public int encodedSize(X2Card value) {
            return (BYTES.encodedSizeWithTag(1, value.encrypted_reader_data) + BYTES.encodedSizeWithTag(2, value.encrypted_swipe_data)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, X2Card value) throws IOException {
            BYTES.encodeWithTag(writer, 1, value.encrypted_reader_data);
            BYTES.encodeWithTag(writer, 2, value.encrypted_swipe_data);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 1 is handled in the else branch, tag 2 in the switch, and any other tag becomes an
         * unknown field.
         */
        public X2Card decode(ProtoReader reader) throws IOException {
            X2Card.Builder builder = new X2Card.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    switch (tag) {
                        case 2:
                            builder.encrypted_swipe_data(BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    builder.encrypted_reader_data(BYTES.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Both fields are redacted and are nulled in the copy.
         */
        public X2Card redact(X2Card value) {
            com.squareup.protos.client.bills.CardData.X2Card.Builder builder = value.newBuilder();
            builder.encrypted_reader_data = null;
            builder.encrypted_swipe_data = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Holds one redacted byte string at tag 1. Its codec is nested inside the class, as with
     * EncryptedKeyedCard.
     */
    public static final class O1Card extends Message<O1Card, O1Card.Builder> {
        public static final ProtoAdapter<O1Card> ADAPTER = new ProtoAdapter_O1Card();
        /**
         * Marks the field redacted and validation-required. The redacted part is what the field
         * annotation, toString() and redact() act on.
         */
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_SWIPE_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).squareup_validation_required(Boolean.valueOf(true)).build();
        /**
         * Default value, which the constructor never applies. An unset field stays null and is not
         * written.
         */
        public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_swipe_data;

        public static final class Builder extends Message.Builder<O1Card, Builder> {
            public ByteString encrypted_swipe_data;

            public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
                this.encrypted_swipe_data = encrypted_swipe_data;
                return this;
            }

            public O1Card build() {
                return new O1Card(this.encrypted_swipe_data, super.buildUnknownFields());
            }
        }

        /**
         * Codec for O1Card, with a single LENGTH_DELIMITED bytes field.
         */
        private static final class ProtoAdapter_O1Card extends ProtoAdapter<O1Card> {
            public ProtoAdapter_O1Card() {
                super(FieldEncoding.LENGTH_DELIMITED, O1Card.class);
            }

            public int encodedSize(O1Card value) {
                return BYTES.encodedSizeWithTag(1, value.encrypted_swipe_data) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, O1Card value) throws IOException {
                BYTES.encodeWithTag(writer, 1, value.encrypted_swipe_data);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * The exit sits inside the else branch, so endMessage() and build() run only once
             * nextTag() returns -1.
             */
            public O1Card decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag != -1) {
                        switch (tag) {
                            case 1:
                                builder.encrypted_swipe_data(BYTES.decode(reader));
                                break;
                            default:
                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                break;
                        }
                    } else {
                        reader.endMessage(token);
                        return builder.build();
                    }
                }
            }

            /**
             * Nulls the only field and drops unknown bytes, so the copy encodes to an empty body.
             */
            public O1Card redact(O1Card value) {
                com.squareup.protos.client.bills.CardData.O1Card.Builder builder = value.newBuilder();
                builder.encrypted_swipe_data = null;
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public O1Card(ByteString encrypted_swipe_data) {
            this(encrypted_swipe_data, ByteString.EMPTY);
        }

        public O1Card(ByteString encrypted_swipe_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_swipe_data = encrypted_swipe_data;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_swipe_data = this.encrypted_swipe_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof O1Card)) {
                return false;
            }
            O1Card o = (O1Card) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_swipe_data, o.encrypted_swipe_data)) {
                return true;
            }
            return false;
        }

        /**
         * Caches the value, with 0 meaning not yet computed. The hash is unknown-fields hash times
         * 37 plus the swipe data hash, or plus 0 when the data is null.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString encrypted_swipe_data = this.encrypted_swipe_data;
            result = unknownHash + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
            this.hashCode = result;
            return result;
        }

        /**
         * Masks the data and omits the field entirely when it is null.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_swipe_data != null) {
                builder.append(", encrypted_swipe_data=██");
            }
            return builder.replace(0, 2, "O1Card{").append('}').toString();
        }
    }

    /**
     * Holds an encrypted byte string at tag 1 and a deprecated entry_method enum at tag 3. Its
     * codec is ProtoAdapter_A10Card, declared at the CardData level.
     */
    public static final class A10Card extends Message<A10Card, A10Card.Builder> {
        public static final ProtoAdapter<A10Card> ADAPTER = new ProtoAdapter_A10Card();
        /**
         * Message-level version range with only since set, stored as data.
         */
        public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.15?").build())).build()).build();
        /**
         * Only encrypted_reader_data is redacted. entry_method is validation-required but stays
         * visible in toString() and survives redact().
         */
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_READER_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).squareup_validation_required(Boolean.valueOf(true)).build();
        public static final FieldOptions FIELD_OPTIONS_ENTRY_METHOD = new FieldOptions.Builder().squareup_validation_required(Boolean.valueOf(true)).build();
        public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;
        /**
         * Default for entry_method is the zero constant. As elsewhere, the constructor leaves an
         * unset field null rather than applying this value.
         */
        public static final EntryMethod DEFAULT_ENTRY_METHOD = EntryMethod.DEFAULT_DO_NOT_USE;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_reader_data;
        /**
         * Tag 3, deprecated but still encoded, decoded and compared. This class has no field at
         * tag 2, so data arriving at tag 2 lands in the unknown fields.
         */
        @Deprecated
        @WireField(adapter = "com.squareup.protos.client.bills.CardData$A10Card$EntryMethod#ADAPTER", tag = 3)
        public final EntryMethod entry_method;

        public static final class Builder extends Message.Builder<A10Card, Builder> {
            public ByteString encrypted_reader_data;
            public EntryMethod entry_method;

            public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
                this.encrypted_reader_data = encrypted_reader_data;
                return this;
            }

            /**
             * The deprecated setter still stores the value, and build() passes it through
             * unchanged.
             */
            @Deprecated
            public Builder entry_method(EntryMethod entry_method) {
                this.entry_method = entry_method;
                return this;
            }

            public A10Card build() {
                return new A10Card(this.encrypted_reader_data, this.entry_method, super.buildUnknownFields());
            }
        }

        /**
         * Entry method numbers run from 0 to 3. getValue() is what the adapter writes, so changing
         * a constant's number changes the wire format.
         */
        public enum EntryMethod implements WireEnum {
            DEFAULT_DO_NOT_USE(0),
            CONTACT(1),
            CONTACTLESS(2),
            SWIPED(3);

            public static final ProtoAdapter<EntryMethod> ADAPTER = new ProtoAdapter_EntryMethod();
            private final int value;

            private EntryMethod(int value) {
                this.value = value;
            }

            /**
             * Returns null for numbers outside 0 to 3, which the enum adapter turns into an
             * exception and the A10Card decoder turns into an unknown field.
             */
            public static EntryMethod fromValue(int value) {
                switch (value) {
                    case 0:
                        return DEFAULT_DO_NOT_USE;
                    case 1:
                        return CONTACT;
                    case 2:
                        return CONTACTLESS;
                    case 3:
                        return SWIPED;
                    default:
                        return null;
                }
            }

            public int getValue() {
                return this.value;
            }
        }

        /**
         * Connects EnumAdapter to EntryMethod in the same way ProtoAdapter_ReaderType does for
         * ReaderType.
         */
        private static final class ProtoAdapter_EntryMethod extends EnumAdapter<EntryMethod> {
            ProtoAdapter_EntryMethod() {
                super(EntryMethod.class);
            }

            protected EntryMethod fromValue(int value) {
                return EntryMethod.fromValue(value);
            }
        }

        /**
         * Convenience constructor with no unknown fields.
         */
        public A10Card(ByteString encrypted_reader_data, EntryMethod entry_method) {
            this(encrypted_reader_data, entry_method, ByteString.EMPTY);
        }

        public A10Card(ByteString encrypted_reader_data, EntryMethod entry_method, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_reader_data = encrypted_reader_data;
            this.entry_method = entry_method;
        }

        /**
         * Copies both field references and the unknown bytes into a new Builder. Changing the
         * builder afterwards does not affect this instance.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_reader_data = this.encrypted_reader_data;
            builder.entry_method = this.entry_method;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Equality needs matching unknown bytes, matching reader data, and the same entry_method
         * constant. Both field checks are null-safe.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof A10Card)) {
                return false;
            }
            A10Card o = (A10Card) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_reader_data, o.encrypted_reader_data) && Internal.equals(this.entry_method, o.entry_method)) {
                return true;
            }
            return false;
        }

        /**
         * Same cached scheme over two fields: (unknown * 37 + encrypted_reader_data) * 37 +
         * entry_method. Reusing hash as the second field's hash relies on it being reset to 0 before
         * the null check.
         */
        public int hashCode() {
            int hash = this.hashCode;
            if (hash != 0) {
                return hash;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString data = this.encrypted_reader_data;
            hash = 0;
            int result;
            if (data != null) {
                result = data.hashCode();
            } else {
                result = 0;
            }
            result = (unknownHash + result) * 37;
            EntryMethod entryMethod = this.entry_method;
            if (entryMethod != null) {
                hash = entryMethod.hashCode();
            }
            result += hash;
            this.hashCode = result;
            return result;
        }

        /**
         * Only encrypted_reader_data is masked. entry_method prints by constant name.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_reader_data != null) {
                builder.append(", encrypted_reader_data=██");
            }
            if (this.entry_method != null) {
                builder.append(", entry_method=").append(this.entry_method);
            }
            return builder.replace(0, 2, "A10Card{").append('}').toString();
        }
    }

    /**
     * Holds one byte string, plaintext_reader_data, at tag 1, marked redacted. Its codec is
     * ProtoAdapter_MCRCard at the CardData level.
     */
    public static final class MCRCard extends Message<MCRCard, MCRCard.Builder> {
        public static final ProtoAdapter<MCRCard> ADAPTER = new ProtoAdapter_MCRCard();
        public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.77?").build())).build()).build();
        /**
         * Marked redacted but, unlike several other single-field card types here, not
         * validation-required.
         */
        public static final FieldOptions FIELD_OPTIONS_PLAINTEXT_READER_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        /**
         * Default value, which the constructor never applies; an unset field stays null.
         */
        public static final ByteString DEFAULT_PLAINTEXT_READER_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString plaintext_reader_data;

        public static final class Builder extends Message.Builder<MCRCard, Builder> {
            public ByteString plaintext_reader_data;

            public Builder plaintext_reader_data(ByteString plaintext_reader_data) {
                this.plaintext_reader_data = plaintext_reader_data;
                return this;
            }

            public MCRCard build() {
                return new MCRCard(this.plaintext_reader_data, super.buildUnknownFields());
            }
        }

        /**
         * Convenience constructor with no unknown fields.
         */
        public MCRCard(ByteString plaintext_reader_data) {
            this(plaintext_reader_data, ByteString.EMPTY);
        }

        public MCRCard(ByteString plaintext_reader_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.plaintext_reader_data = plaintext_reader_data;
        }

        /**
         * Shares the immutable ByteString with the new Builder and copies over the unknown bytes.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.plaintext_reader_data = this.plaintext_reader_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MCRCard)) {
                return false;
            }
            MCRCard o = (MCRCard) other;
            // Compares the data with the null-safe Internal.equals and also compares the unknown
            // bytes.
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.plaintext_reader_data, o.plaintext_reader_data)) {
                return true;
            }
            return false;
        }

        /**
         * Computes U*37 + D, where D is 0 for null data. The result is cached in the inherited
         * field, where 0 means not yet computed.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString plaintext_reader_data = this.plaintext_reader_data;
            result = unknownHash + (plaintext_reader_data != null ? plaintext_reader_data.hashCode() : 0);
            this.hashCode = result;
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Prints a mask rather than the bytes, even though the data is not encrypted.
            if (this.plaintext_reader_data != null) {
                builder.append(", plaintext_reader_data=██");
            }
            return builder.replace(0, 2, "MCRCard{").append('}').toString();
        }
    }

    /**
     * Holds two redacted byte strings: encrypted_reader_data at tag 1 and encrypted_felica_data at
     * tag 2.
     */
    public static final class R12Card extends Message<R12Card, R12Card.Builder> {
        public static final ProtoAdapter<R12Card> ADAPTER = new ProtoAdapter_R12Card();
        /**
         * Message-level version range with only since set.
         */
        public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.25?").build())).build()).build();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_FELICA_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_READER_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;
        public static final ByteString DEFAULT_ENCRYPTED_FELICA_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        /**
         * encrypted_felica_data is declared first but carries tag 2. The constructor, the builder,
         * the adapter and hashCode() all put encrypted_reader_data first.
         */
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 2)
        public final ByteString encrypted_felica_data;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_reader_data;

        public static final class Builder extends Message.Builder<R12Card, Builder> {
            public ByteString encrypted_felica_data;
            public ByteString encrypted_reader_data;

            public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
                this.encrypted_reader_data = encrypted_reader_data;
                return this;
            }

            public Builder encrypted_felica_data(ByteString encrypted_felica_data) {
                this.encrypted_felica_data = encrypted_felica_data;
                return this;
            }

            /**
             * The arguments follow tag order, reader data then felica data. Both are ByteString,
             * so the compiler would not catch them being swapped.
             */
            public R12Card build() {
                return new R12Card(this.encrypted_reader_data, this.encrypted_felica_data, super.buildUnknownFields());
            }
        }

        /**
         * Parameter order is reader data then felica data, and both have the same type, so a
         * swapped call still compiles and silently exchanges the two fields.
         */
        public R12Card(ByteString encrypted_reader_data, ByteString encrypted_felica_data) {
            this(encrypted_reader_data, encrypted_felica_data, ByteString.EMPTY);
        }

        public R12Card(ByteString encrypted_reader_data, ByteString encrypted_felica_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_reader_data = encrypted_reader_data;
            this.encrypted_felica_data = encrypted_felica_data;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_reader_data = this.encrypted_reader_data;
            builder.encrypted_felica_data = this.encrypted_felica_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof R12Card)) {
                return false;
            }
            R12Card o = (R12Card) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_reader_data, o.encrypted_reader_data) && Internal.equals(this.encrypted_felica_data, o.encrypted_felica_data)) {
                return true;
            }
            return false;
        }

        /**
         * Computes (37U + R)*37 + F, where U is the unknown-fields hash and R and F are the reader
         * and felica data hashes, each 0 when null. hash is reset to 0 so that it can serve as the
         * felica contribution when that field is null.
         */
        public int hashCode() {
            int hash = this.hashCode;
            if (hash != 0) {
                return hash;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString data = this.encrypted_reader_data;
            hash = 0;
            int result;
            if (data != null) {
                result = data.hashCode();
            } else {
                result = 0;
            }
            result = (unknownHash + result) * 37;
            data = this.encrypted_felica_data;
            if (data != null) {
                hash = data.hashCode();
            }
            result += hash;
            this.hashCode = result;
            return result;
        }

        /**
         * Both fields are masked, and each appears only when set.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_reader_data != null) {
                builder.append(", encrypted_reader_data=██");
            }
            if (this.encrypted_felica_data != null) {
                builder.append(", encrypted_felica_data=██");
            }
            return builder.replace(0, 2, "R12Card{").append('}').toString();
        }
    }

    /**
     * Holds one redacted, validation-required byte string at tag 1. Its codec is
     * ProtoAdapter_R4Card at the CardData level.
     */
    public static final class R4Card extends Message<R4Card, R4Card.Builder> {
        public static final ProtoAdapter<R4Card> ADAPTER = new ProtoAdapter_R4Card();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_SWIPE_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).squareup_validation_required(Boolean.valueOf(true)).build();
        public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_swipe_data;

        public static final class Builder extends Message.Builder<R4Card, Builder> {
            public ByteString encrypted_swipe_data;

            public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
                this.encrypted_swipe_data = encrypted_swipe_data;
                return this;
            }

            public R4Card build() {
                return new R4Card(this.encrypted_swipe_data, super.buildUnknownFields());
            }
        }

        /**
         * Convenience constructor with no unknown fields.
         */
        public R4Card(ByteString encrypted_swipe_data) {
            this(encrypted_swipe_data, ByteString.EMPTY);
        }

        public R4Card(ByteString encrypted_swipe_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_swipe_data = encrypted_swipe_data;
        }

        /**
         * Copies the data reference and the unknown bytes into a new Builder.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_swipe_data = this.encrypted_swipe_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof R4Card)) {
                return false;
            }
            R4Card o = (R4Card) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_swipe_data, o.encrypted_swipe_data)) {
                return true;
            }
            return false;
        }

        /**
         * Computes U*37 plus the swipe data hash, or plus 0 when the data is null, and caches the
         * result unless it is 0.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString encrypted_swipe_data = this.encrypted_swipe_data;
            result = unknownHash + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
            this.hashCode = result;
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_swipe_data != null) {
                builder.append(", encrypted_swipe_data=██");
            }
            return builder.replace(0, 2, "R4Card{").append('}').toString();
        }
    }

    /**
     * Holds two redacted byte strings, reader data at tag 1 and swipe data at tag 2. Its codec is
     * ProtoAdapter_R6Card.
     */
    public static final class R6Card extends Message<R6Card, R6Card.Builder> {
        public static final ProtoAdapter<R6Card> ADAPTER = new ProtoAdapter_R6Card();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_READER_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_SWIPE_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;
        public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_reader_data;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 2)
        public final ByteString encrypted_swipe_data;

        public static final class Builder extends Message.Builder<R6Card, Builder> {
            public ByteString encrypted_reader_data;
            public ByteString encrypted_swipe_data;

            public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
                this.encrypted_reader_data = encrypted_reader_data;
                return this;
            }

            public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
                this.encrypted_swipe_data = encrypted_swipe_data;
                return this;
            }

            public R6Card build() {
                return new R6Card(this.encrypted_reader_data, this.encrypted_swipe_data, super.buildUnknownFields());
            }
        }

        /**
         * Both parameters are ByteString in tag order, reader data first, so swapped arguments
         * still compile.
         */
        public R6Card(ByteString encrypted_reader_data, ByteString encrypted_swipe_data) {
            this(encrypted_reader_data, encrypted_swipe_data, ByteString.EMPTY);
        }

        public R6Card(ByteString encrypted_reader_data, ByteString encrypted_swipe_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_reader_data = encrypted_reader_data;
            this.encrypted_swipe_data = encrypted_swipe_data;
        }

        /**
         * Copies both references and the unknown bytes into a new Builder. redact() then nulls the
         * builder's fields without touching this instance.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_reader_data = this.encrypted_reader_data;
            builder.encrypted_swipe_data = this.encrypted_swipe_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof R6Card)) {
                return false;
            }
            R6Card o = (R6Card) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_reader_data, o.encrypted_reader_data) && Internal.equals(this.encrypted_swipe_data, o.encrypted_swipe_data)) {
                return true;
            }
            return false;
        }

        /**
         * Computes (37U + R)*37 + S, where a null field counts as 0. The local hash doubles as the
         * swipe contribution after being reset to 0.
         */
        public int hashCode() {
            int hash = this.hashCode;
            if (hash != 0) {
                return hash;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString data = this.encrypted_reader_data;
            hash = 0;
            int result;
            if (data != null) {
                result = data.hashCode();
            } else {
                result = 0;
            }
            result = (unknownHash + result) * 37;
            data = this.encrypted_swipe_data;
            if (data != null) {
                hash = data.hashCode();
            }
            result += hash;
            this.hashCode = result;
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_reader_data != null) {
                builder.append(", encrypted_reader_data=██");
            }
            if (this.encrypted_swipe_data != null) {
                builder.append(", encrypted_swipe_data=██");
            }
            return builder.replace(0, 2, "R6Card{").append('}').toString();
        }
    }

    /**
     * Holds one redacted, validation-required byte string at tag 1. Its codec is
     * ProtoAdapter_S1Card.
     */
    public static final class S1Card extends Message<S1Card, S1Card.Builder> {
        public static final ProtoAdapter<S1Card> ADAPTER = new ProtoAdapter_S1Card();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_SWIPE_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).squareup_validation_required(Boolean.valueOf(true)).build();
        public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_swipe_data;

        public static final class Builder extends Message.Builder<S1Card, Builder> {
            public ByteString encrypted_swipe_data;

            public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
                this.encrypted_swipe_data = encrypted_swipe_data;
                return this;
            }

            public S1Card build() {
                return new S1Card(this.encrypted_swipe_data, super.buildUnknownFields());
            }
        }

        /**
         * Convenience constructor with no unknown fields.
         */
        public S1Card(ByteString encrypted_swipe_data) {
            this(encrypted_swipe_data, ByteString.EMPTY);
        }

        public S1Card(ByteString encrypted_swipe_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_swipe_data = encrypted_swipe_data;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_swipe_data = this.encrypted_swipe_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof S1Card)) {
                return false;
            }
            S1Card o = (S1Card) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_swipe_data, o.encrypted_swipe_data)) {
                return true;
            }
            return false;
        }

        /**
         * Computes U*37 plus the swipe hash, or plus 0 when null. The cached value is recomputed
         * whenever it is 0.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString encrypted_swipe_data = this.encrypted_swipe_data;
            result = unknownHash + (encrypted_swipe_data != null ? encrypted_swipe_data.hashCode() : 0);
            this.hashCode = result;
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_swipe_data != null) {
                builder.append(", encrypted_swipe_data=██");
            }
            return builder.replace(0, 2, "S1Card{").append('}').toString();
        }
    }

    /**
     * Holds two redacted byte strings at tags 1 and 2, in the same layout as R6Card. Its codec is
     * ProtoAdapter_S3Card.
     */
    public static final class S3Card extends Message<S3Card, S3Card.Builder> {
        public static final ProtoAdapter<S3Card> ADAPTER = new ProtoAdapter_S3Card();
        /**
         * Message-level version range with only since set.
         */
        public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("5.99?").build())).build()).build();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_READER_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_SWIPE_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;
        public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_reader_data;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 2)
        public final ByteString encrypted_swipe_data;

        public static final class Builder extends Message.Builder<S3Card, Builder> {
            public ByteString encrypted_reader_data;
            public ByteString encrypted_swipe_data;

            public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
                this.encrypted_reader_data = encrypted_reader_data;
                return this;
            }

            public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
                this.encrypted_swipe_data = encrypted_swipe_data;
                return this;
            }

            public S3Card build() {
                return new S3Card(this.encrypted_reader_data, this.encrypted_swipe_data, super.buildUnknownFields());
            }
        }

        /**
         * Both parameters are ByteString, with reader data first, so argument order is not checked
         * by the compiler.
         */
        public S3Card(ByteString encrypted_reader_data, ByteString encrypted_swipe_data) {
            this(encrypted_reader_data, encrypted_swipe_data, ByteString.EMPTY);
        }

        public S3Card(ByteString encrypted_reader_data, ByteString encrypted_swipe_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_reader_data = encrypted_reader_data;
            this.encrypted_swipe_data = encrypted_swipe_data;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_reader_data = this.encrypted_reader_data;
            builder.encrypted_swipe_data = this.encrypted_swipe_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof S3Card)) {
                return false;
            }
            S3Card o = (S3Card) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_reader_data, o.encrypted_reader_data) && Internal.equals(this.encrypted_swipe_data, o.encrypted_swipe_data)) {
                return true;
            }
            return false;
        }

        /**
         * Computes (37U + R)*37 + S with null fields as 0, cached unless the result is 0.
         */
        public int hashCode() {
            int hash = this.hashCode;
            if (hash != 0) {
                return hash;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString data = this.encrypted_reader_data;
            hash = 0;
            int result;
            if (data != null) {
                result = data.hashCode();
            } else {
                result = 0;
            }
            result = (unknownHash + result) * 37;
            data = this.encrypted_swipe_data;
            if (data != null) {
                hash = data.hashCode();
            }
            result += hash;
            this.hashCode = result;
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_reader_data != null) {
                builder.append(", encrypted_reader_data=██");
            }
            if (this.encrypted_swipe_data != null) {
                builder.append(", encrypted_swipe_data=██");
            }
            return builder.replace(0, 2, "S3Card{").append('}').toString();
        }
    }

    /**
     * Holds a string at tag 1 and a brand enum at tag 2. Neither is redacted, so both appear in
     * toString() and survive redact().
     */
    public static final class ServerCompleted extends Message<ServerCompleted, ServerCompleted.Builder> {
        public static final ProtoAdapter<ServerCompleted> ADAPTER = new ProtoAdapter_ServerCompleted();
        /**
         * Message-level version range with only since set.
         */
        public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("5.11?").build())).build()).build();
        /**
         * Default brand is the zero constant. An unset brand stays null rather than taking this
         * value.
         */
        public static final ServerCompletedBrand DEFAULT_BRAND = ServerCompletedBrand.UNKNOWN_SERVER_COMPLETED_BRAND;
        public static final String DEFAULT_PREAUTH_IDEMPOTENCY_KEY = "";
        private static final long serialVersionUID = 0;
        /**
         * brand is declared first but carries tag 2. The constructor, builder and adapter all take
         * preauth_idempotency_key first.
         */
        @WireField(adapter = "com.squareup.protos.client.bills.CardData$ServerCompleted$ServerCompletedBrand#ADAPTER", tag = 2)
        public final ServerCompletedBrand brand;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 1)
        public final String preauth_idempotency_key;

        public static final class Builder extends Message.Builder<ServerCompleted, Builder> {
            public ServerCompletedBrand brand;
            public String preauth_idempotency_key;

            public Builder preauth_idempotency_key(String preauth_idempotency_key) {
                this.preauth_idempotency_key = preauth_idempotency_key;
                return this;
            }

            public Builder brand(ServerCompletedBrand brand) {
                this.brand = brand;
                return this;
            }

            /**
             * The arguments follow tag order, key then brand. The differing types make a swap a
             * compile error.
             */
            public ServerCompleted build() {
                return new ServerCompleted(this.preauth_idempotency_key, this.brand, super.buildUnknownFields());
            }
        }

        /**
         * Brand numbers run from 0 to 2. getValue() is what is encoded, and fromValue is the
         * reverse.
         */
        public enum ServerCompletedBrand implements WireEnum {
            UNKNOWN_SERVER_COMPLETED_BRAND(0),
            ALIPAY(1),
            CASH_APP(2);

            public static final ProtoAdapter<ServerCompletedBrand> ADAPTER = new ProtoAdapter_ServerCompletedBrand();
            private final int value;

            private ServerCompletedBrand(int value) {
                this.value = value;
            }

            /**
             * Returns null for any number outside 0 to 2, which the ServerCompleted decoder keeps
             * as an unknown tag-2 varint.
             */
            public static ServerCompletedBrand fromValue(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN_SERVER_COMPLETED_BRAND;
                    case 1:
                        return ALIPAY;
                    case 2:
                        return CASH_APP;
                    default:
                        return null;
                }
            }

            public int getValue() {
                return this.value;
            }
        }

        /**
         * Connects EnumAdapter to ServerCompletedBrand. A null from fromValue becomes
         * EnumConstantNotFoundException in the base class.
         */
        private static final class ProtoAdapter_ServerCompletedBrand extends EnumAdapter<ServerCompletedBrand> {
            ProtoAdapter_ServerCompletedBrand() {
                super(ServerCompletedBrand.class);
            }

            protected ServerCompletedBrand fromValue(int value) {
                return ServerCompletedBrand.fromValue(value);
            }
        }

        /**
         * Convenience constructor with no unknown fields.
         */
        public ServerCompleted(String preauth_idempotency_key, ServerCompletedBrand brand) {
            this(preauth_idempotency_key, brand, ByteString.EMPTY);
        }

        public ServerCompleted(String preauth_idempotency_key, ServerCompletedBrand brand, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.preauth_idempotency_key = preauth_idempotency_key;
            this.brand = brand;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.preauth_idempotency_key = this.preauth_idempotency_key;
            builder.brand = this.brand;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof ServerCompleted)) {
                return false;
            }
            ServerCompleted o = (ServerCompleted) other;
            // Compares the key string, the brand constant and the unknown bytes. Each field check
            // is null-safe.
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.preauth_idempotency_key, o.preauth_idempotency_key) && Internal.equals(this.brand, o.brand)) {
                return true;
            }
            return false;
        }

        /**
         * Computes (37U + K)*37 + B, where K is the key's string hash and B is the brand's hash,
         * each 0 when null. Enum.hashCode is identity-based, so a value with a brand set hashes
         * differently between JVM runs, and the hash should not be stored.
         */
        public int hashCode() {
            int cached = this.hashCode;
            if (cached != 0) {
                return cached;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            String preauth_idempotency_key = this.preauth_idempotency_key;
            int brandHash = 0;
            int result;
            if (preauth_idempotency_key != null) {
                result = preauth_idempotency_key.hashCode();
            } else {
                result = 0;
            }
            result = (unknownHash + result) * 37;
            ServerCompletedBrand brand = this.brand;
            if (brand != null) {
                brandHash = brand.hashCode();
            }
            result += brandHash;
            this.hashCode = result;
            return result;
        }

        /**
         * preauth_idempotency_key prints in full because it is not marked redacted. brand prints
         * by constant name.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.preauth_idempotency_key != null) {
                builder.append(", preauth_idempotency_key=").append(this.preauth_idempotency_key);
            }
            if (this.brand != null) {
                builder.append(", brand=").append(this.brand);
            }
            return builder.replace(0, 2, "ServerCompleted{").append('}').toString();
        }
    }

    /**
     * Holds two redacted byte strings at tags 1 and 2, in the same layout as R6Card. Its codec is
     * ProtoAdapter_T2Card.
     */
    public static final class T2Card extends Message<T2Card, T2Card.Builder> {
        public static final ProtoAdapter<T2Card> ADAPTER = new ProtoAdapter_T2Card();
        /**
         * Message-level version range with only since set.
         */
        public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.77?").build())).build()).build();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_READER_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_SWIPE_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;
        public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_reader_data;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 2)
        public final ByteString encrypted_swipe_data;

        public static final class Builder extends Message.Builder<T2Card, Builder> {
            public ByteString encrypted_reader_data;
            public ByteString encrypted_swipe_data;

            public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
                this.encrypted_reader_data = encrypted_reader_data;
                return this;
            }

            public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
                this.encrypted_swipe_data = encrypted_swipe_data;
                return this;
            }

            public T2Card build() {
                return new T2Card(this.encrypted_reader_data, this.encrypted_swipe_data, super.buildUnknownFields());
            }
        }

        /**
         * Both parameters are ByteString, with reader data first, so a swapped call compiles
         * unchanged.
         */
        public T2Card(ByteString encrypted_reader_data, ByteString encrypted_swipe_data) {
            this(encrypted_reader_data, encrypted_swipe_data, ByteString.EMPTY);
        }

        public T2Card(ByteString encrypted_reader_data, ByteString encrypted_swipe_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_reader_data = encrypted_reader_data;
            this.encrypted_swipe_data = encrypted_swipe_data;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_reader_data = this.encrypted_reader_data;
            builder.encrypted_swipe_data = this.encrypted_swipe_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof T2Card)) {
                return false;
            }
            T2Card o = (T2Card) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_reader_data, o.encrypted_reader_data) && Internal.equals(this.encrypted_swipe_data, o.encrypted_swipe_data)) {
                return true;
            }
            return false;
        }

        /**
         * Computes (37U + R)*37 + S with null fields as 0. The result is cached in the inherited
         * field unless it is 0.
         */
        public int hashCode() {
            int hash = this.hashCode;
            if (hash != 0) {
                return hash;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString data = this.encrypted_reader_data;
            hash = 0;
            int result;
            if (data != null) {
                result = data.hashCode();
            } else {
                result = 0;
            }
            result = (unknownHash + result) * 37;
            data = this.encrypted_swipe_data;
            if (data != null) {
                hash = data.hashCode();
            }
            result += hash;
            this.hashCode = result;
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_reader_data != null) {
                builder.append(", encrypted_reader_data=██");
            }
            if (this.encrypted_swipe_data != null) {
                builder.append(", encrypted_swipe_data=██");
            }
            return builder.replace(0, 2, "T2Card{").append('}').toString();
        }
    }

    /**
     * Holds two redacted byte strings at tags 1 and 2, in the same layout as R6Card. Its codec is
     * ProtoAdapter_X2Card.
     */
    public static final class X2Card extends Message<X2Card, X2Card.Builder> {
        public static final ProtoAdapter<X2Card> ADAPTER = new ProtoAdapter_X2Card();
        /**
         * Message-level version range with only since set.
         */
        public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.25?").build())).build()).build();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_READER_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_SWIPE_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).build();
        public static final ByteString DEFAULT_ENCRYPTED_READER_DATA = ByteString.EMPTY;
        public static final ByteString DEFAULT_ENCRYPTED_SWIPE_DATA = ByteString.EMPTY;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 1)
        public final ByteString encrypted_reader_data;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES", redacted = true, tag = 2)
        public final ByteString encrypted_swipe_data;

        public static final class Builder extends Message.Builder<X2Card, Builder> {
            public ByteString encrypted_reader_data;
            public ByteString encrypted_swipe_data;

            public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
                this.encrypted_reader_data = encrypted_reader_data;
                return this;
            }

            public Builder encrypted_swipe_data(ByteString encrypted_swipe_data) {
                this.encrypted_swipe_data = encrypted_swipe_data;
                return this;
            }

            public X2Card build() {
                return new X2Card(this.encrypted_reader_data, this.encrypted_swipe_data, super.buildUnknownFields());
            }
        }

        /**
         * Both parameters are ByteString, with reader data first, so argument order is not checked
         * by the compiler.
         */
        public X2Card(ByteString encrypted_reader_data, ByteString encrypted_swipe_data) {
            this(encrypted_reader_data, encrypted_swipe_data, ByteString.EMPTY);
        }

        public X2Card(ByteString encrypted_reader_data, ByteString encrypted_swipe_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.encrypted_reader_data = encrypted_reader_data;
            this.encrypted_swipe_data = encrypted_swipe_data;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.encrypted_reader_data = this.encrypted_reader_data;
            builder.encrypted_swipe_data = this.encrypted_swipe_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof X2Card)) {
                return false;
            }
            X2Card o = (X2Card) other;
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.encrypted_reader_data, o.encrypted_reader_data) && Internal.equals(this.encrypted_swipe_data, o.encrypted_swipe_data)) {
                return true;
            }
            return false;
        }

        /**
         * Computes (37U + R)*37 + S with null fields as 0. hash is reset to 0 before it serves as
         * the swipe contribution.
         */
        public int hashCode() {
            int hash = this.hashCode;
            if (hash != 0) {
                return hash;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            ByteString data = this.encrypted_reader_data;
            hash = 0;
            int result;
            if (data != null) {
                result = data.hashCode();
            } else {
                result = 0;
            }
            result = (unknownHash + result) * 37;
            data = this.encrypted_swipe_data;
            if (data != null) {
                hash = data.hashCode();
            }
            result += hash;
            this.hashCode = result;
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.encrypted_reader_data != null) {
                builder.append(", encrypted_reader_data=██");
            }
            if (this.encrypted_swipe_data != null) {
                builder.append(", encrypted_swipe_data=██");
            }
            return builder.replace(0, 2, "X2Card{").append('}').toString();
        }
    }

    /**
     * Holds one redacted, validation-required string, track2_data, at tag 1. Its codec is
     * ProtoAdapter_UnencryptedCard.
     */
    public static final class UnencryptedCard extends Message<UnencryptedCard, UnencryptedCard.Builder> {
        public static final ProtoAdapter<UnencryptedCard> ADAPTER = new ProtoAdapter_UnencryptedCard();
        public static final FieldOptions FIELD_OPTIONS_TRACK2_DATA = new FieldOptions.Builder().redacted(Boolean.valueOf(true)).squareup_validation_required(Boolean.valueOf(true)).build();
        /**
         * String default, which the constructor never applies; an unset field stays null and is
         * not encoded.
         */
        public static final String DEFAULT_TRACK2_DATA = "";
        private static final long serialVersionUID = 0;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", redacted = true, tag = 1)
        public final String track2_data;

        public static final class Builder extends Message.Builder<UnencryptedCard, Builder> {
            public String track2_data;

            public Builder track2_data(String track2_data) {
                this.track2_data = track2_data;
                return this;
            }

            public UnencryptedCard build() {
                return new UnencryptedCard(this.track2_data, super.buildUnknownFields());
            }
        }

        /**
         * Convenience constructor with no unknown fields.
         */
        public UnencryptedCard(String track2_data) {
            this(track2_data, ByteString.EMPTY);
        }

        public UnencryptedCard(String track2_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.track2_data = track2_data;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.track2_data = this.track2_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof UnencryptedCard)) {
                return false;
            }
            UnencryptedCard o = (UnencryptedCard) other;
            // Compares the track string with the null-safe Internal.equals and also compares the
            // unknown bytes.
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.track2_data, o.track2_data)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int unknownHash = unknownFields().hashCode() * 37;
            String track2_data = this.track2_data;
            // Computes U*37 plus the string hash of track2_data, or plus 0 when it is null.
            // Example: a one-character value "1" with hash 49 gives 37U + 49.
            result = unknownHash + (track2_data != null ? track2_data.hashCode() : 0);
            this.hashCode = result;
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.track2_data != null) {
                // Prints a mask rather than the track string, and only when it is set.
                builder.append(", track2_data=██");
            }
            return builder.replace(0, 2, "UnencryptedCard{").append('}').toString();
        }
    }

    /**
     * Convenience constructor for hand-built values. It supplies no unknown fields, so the result
     * encodes only the fields passed in.
     */
    public CardData(ReaderType reader_type, KeyedCard keyed_card, UnencryptedCard unencrypted_card, O1Card o1_card, S1Card s1_card, R4Card r4_card, R6Card r6_card, EncryptedKeyedCard encrypted_keyed_card, A10Card a10_card, R12Card r12_card, X2Card x2_card, MCRCard mcr_card, T2Card t2_card, ServerCompleted server_completed, S3Card s3_card) {
        this(reader_type, keyed_card, unencrypted_card, o1_card, s1_card, r4_card, r6_card, encrypted_keyed_card, a10_card, r12_card, x2_card, mcr_card, t2_card, server_completed, s3_card, ByteString.EMPTY);
    }

    /**
     * Parameter order follows tag numbers 1 to 15. Every parameter has a distinct type, so a
     * misplaced argument fails to compile. The nested values are stored by reference, and their
     * final fields keep them from changing.
     */
    public CardData(ReaderType reader_type, KeyedCard keyed_card, UnencryptedCard unencrypted_card, O1Card o1_card, S1Card s1_card, R4Card r4_card, R6Card r6_card, EncryptedKeyedCard encrypted_keyed_card, A10Card a10_card, R12Card r12_card, X2Card x2_card, MCRCard mcr_card, T2Card t2_card, ServerCompleted server_completed, S3Card s3_card, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.reader_type = reader_type;
        this.keyed_card = keyed_card;
        this.unencrypted_card = unencrypted_card;
        this.o1_card = o1_card;
        this.s1_card = s1_card;
        this.r4_card = r4_card;
        this.r6_card = r6_card;
        this.encrypted_keyed_card = encrypted_keyed_card;
        this.a10_card = a10_card;
        this.r12_card = r12_card;
        this.x2_card = x2_card;
        this.mcr_card = mcr_card;
        this.t2_card = t2_card;
        this.server_completed = server_completed;
        this.s3_card = s3_card;
    }

    /**
     * Shallow copy: the nested messages are shared rather than duplicated, which is sound because
     * their fields are final. redact() relies on this, replacing individual builder fields while
     * this instance stays as it was.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.reader_type = this.reader_type;
        builder.keyed_card = this.keyed_card;
        builder.unencrypted_card = this.unencrypted_card;
        builder.o1_card = this.o1_card;
        builder.s1_card = this.s1_card;
        builder.r4_card = this.r4_card;
        builder.r6_card = this.r6_card;
        builder.encrypted_keyed_card = this.encrypted_keyed_card;
        builder.a10_card = this.a10_card;
        builder.r12_card = this.r12_card;
        builder.x2_card = this.x2_card;
        builder.mcr_card = this.mcr_card;
        builder.t2_card = this.t2_card;
        builder.server_completed = this.server_completed;
        builder.s3_card = this.s3_card;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equality requires the same unknown bytes, the same reader_type constant, and equal nested
     * messages in all fourteen card fields. Nested comparisons go through each type's equals,
     * which also compares that type's own unknown bytes.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CardData)) {
            return false;
        }
        CardData o = (CardData) other;
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.reader_type, o.reader_type) && Internal.equals(this.keyed_card, o.keyed_card) && Internal.equals(this.unencrypted_card, o.unencrypted_card) && Internal.equals(this.o1_card, o.o1_card) && Internal.equals(this.s1_card, o.s1_card) && Internal.equals(this.r4_card, o.r4_card) && Internal.equals(this.r6_card, o.r6_card) && Internal.equals(this.encrypted_keyed_card, o.encrypted_keyed_card) && Internal.equals(this.a10_card, o.a10_card) && Internal.equals(this.r12_card, o.r12_card) && Internal.equals(this.x2_card, o.x2_card) && Internal.equals(this.mcr_card, o.mcr_card) && Internal.equals(this.t2_card, o.t2_card) && Internal.equals(this.server_completed, o.server_completed) && Internal.equals(this.s3_card, o.s3_card)) {
            return true;
        }
        return false;
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * true hash of 0 is recomputed each call.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Folds each field into result, multiplying by 37 before every addition, in tag order. If
        // only reader_type is set, result becomes (37U + R) times 37 to the 14th power, with int
        // wrap-around. Enum hashes are identity-based, so a value with reader_type set hashes
        // differently between JVM runs.
        int result = ((((((((((((((((((((((((((((unknownFields().hashCode() * 37) + (this.reader_type != null ? this.reader_type.hashCode() : 0)) * 37) + (this.keyed_card != null ? this.keyed_card.hashCode() : 0)) * 37) + (this.unencrypted_card != null ? this.unencrypted_card.hashCode() : 0)) * 37) + (this.o1_card != null ? this.o1_card.hashCode() : 0)) * 37) + (this.s1_card != null ? this.s1_card.hashCode() : 0)) * 37) + (this.r4_card != null ? this.r4_card.hashCode() : 0)) * 37) + (this.r6_card != null ? this.r6_card.hashCode() : 0)) * 37) + (this.encrypted_keyed_card != null ? this.encrypted_keyed_card.hashCode() : 0)) * 37) + (this.a10_card != null ? this.a10_card.hashCode() : 0)) * 37) + (this.r12_card != null ? this.r12_card.hashCode() : 0)) * 37) + (this.x2_card != null ? this.x2_card.hashCode() : 0)) * 37) + (this.mcr_card != null ? this.mcr_card.hashCode() : 0)) * 37) + (this.t2_card != null ? this.t2_card.hashCode() : 0)) * 37) + (this.server_completed != null ? this.server_completed.hashCode() : 0)) * 37;
        // The last field, s3_card, is added outside the chained expression. A null s3_card adds 0.
        int s3CardHash = 0;
        if (this.s3_card != null) {
            s3CardHash = this.s3_card.hashCode();
        }
        result += s3CardHash;
        this.hashCode = result;
        return result;
    }

    /**
     * Lists set fields in tag order. Nested messages print through their own toString(), so their
     * masked fields stay masked here, while unmasked parts such as expiry or
     * preauth_idempotency_key appear in full.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.reader_type != null) {
            builder.append(", reader_type=").append(this.reader_type);
        }
        if (this.keyed_card != null) {
            builder.append(", keyed_card=").append(this.keyed_card);
        }
        if (this.unencrypted_card != null) {
            builder.append(", unencrypted_card=").append(this.unencrypted_card);
        }
        if (this.o1_card != null) {
            builder.append(", o1_card=").append(this.o1_card);
        }
        if (this.s1_card != null) {
            builder.append(", s1_card=").append(this.s1_card);
        }
        if (this.r4_card != null) {
            builder.append(", r4_card=").append(this.r4_card);
        }
        if (this.r6_card != null) {
            builder.append(", r6_card=").append(this.r6_card);
        }
        if (this.encrypted_keyed_card != null) {
            builder.append(", encrypted_keyed_card=").append(this.encrypted_keyed_card);
        }
        if (this.a10_card != null) {
            builder.append(", a10_card=").append(this.a10_card);
        }
        if (this.r12_card != null) {
            builder.append(", r12_card=").append(this.r12_card);
        }
        if (this.x2_card != null) {
            builder.append(", x2_card=").append(this.x2_card);
        }
        if (this.mcr_card != null) {
            builder.append(", mcr_card=").append(this.mcr_card);
        }
        if (this.t2_card != null) {
            builder.append(", t2_card=").append(this.t2_card);
        }
        if (this.server_completed != null) {
            builder.append(", server_completed=").append(this.server_completed);
        }
        if (this.s3_card != null) {
            builder.append(", s3_card=").append(this.s3_card);
        }
        // Example: with only reader_type KEYED set, the builder holds ", reader_type=KEYED".
        // Replacing its first two characters gives "CardData{reader_type=KEYED}", and with nothing
        // set the output is "CardData{}".
        return builder.replace(0, 2, "CardData{").append('}').toString();
    }
}
