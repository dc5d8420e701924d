package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {

    public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

    @WireField(
        tag = 33,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    public static final class LineItem extends Message<LineItem, LineItem.Builder> {

        public static final ProtoAdapter<LineItem> ADAPTER = new ProtoAdapter_LineItem();

        /**
         * A client-supplied identifier for the line item within the order.
         */
        @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String uid;

        /**
         * A short, human-readable name for the line item.
         */
        @WireField(
            tag = 8,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String name;

        /**
         * Identifier of the catalog object, if any, that defines this line item.
         */
        @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String catalog_object_id;

        /**
         * Version of the catalog object that this line item represents, if any.
         */
        @WireField(
            tag = 3,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
        )
        public final Long catalog_object_version;

        @WireField(
            tag = 10,
            adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
        )
        public final Money base_price_money;

        public static final class Modifier extends Message<Modifier, Modifier.Builder> {

            public static final ProtoAdapter<Modifier> ADAPTER = new ProtoAdapter_Modifier();

            /**
             * The serialization version is fixed at 0, so any change to the serialized form must
             * stay compatible with that.
             */
            private static final long serialVersionUID = 0L;

            public static final String DEFAULT_UID = "";

            public static final String DEFAULT_CATALOG_OBJECT_ID = "";

            public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

            public static final String DEFAULT_NAME = "";

            public static final FieldOptions FIELD_OPTIONS_UID;

            public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;

            public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION;

            public static final FieldOptions FIELD_OPTIONS_NAME;

            // Validation and feature options attached to the fields of this message.
            static {
                // These options record per-field limits as metadata: uid at most 60 characters and
                // read-only by default, catalog_object_id at most 192 characters and immutable,
                // catalog_object_version immutable, and name at most 255 characters. Nothing in
                // this class checks values against them.
                FIELD_OPTIONS_UID = new FieldOptions.Builder()
                    .squareup_validation_length(new Range.Builder().max(60.0).build())
                    .orders_features(new OrdersFeatures.Builder().default_read_only(true).build())
                    .build();
                FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
                    .squareup_validation_length(new Range.Builder().max(192.0).build())
                    .squareup_omg_opt_immutable(true)
                    .build();
                FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
                    .squareup_omg_opt_immutable(true)
                    .build();
                FIELD_OPTIONS_NAME = new FieldOptions.Builder()
                    .squareup_validation_length(new Range.Builder().max(255.0).build())
                    .build();
            }

            /**
             * A client-supplied identifier for the modifier within the order, at most 60 characters.
             */
            @WireField(
                tag = 1,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
            )
            public final String uid;

            /**
             * Identifier of the catalog object, if any, that defines this modifier.
             */
            @WireField(
                tag = 5,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
            )
            public final String catalog_object_id;

            /**
             * Version of the catalog object that this modifier represents, if any.
             */
            @WireField(
                tag = 6,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
            )
            public final Long catalog_object_version;

            /**
             * A human-readable name for the line item modifier.
             */
            @WireField(
                tag = 4,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
            )
            public final String name;

            /**
             * The base price of the item modifier.
             */
            @WireField(
                tag = 2,
                adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
            )
            public final Money base_price_money;

            /**
             * Total amount of the modifier.
             */
            @WireField(
                tag = 3,
                adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
            )
            public final Money total_price_money;

            public Modifier(String uid, String catalog_object_id, Long catalog_object_version,
                    String name, Money base_price_money, Money total_price_money) {
                // A modifier built by hand starts with no unknown fields.
                this(uid, catalog_object_id, catalog_object_version, name, base_price_money, total_price_money, ByteString.EMPTY);
            }

            public Modifier(String uid, String catalog_object_id, Long catalog_object_version,
                    String name, Money base_price_money, Money total_price_money,
                    ByteString unknownFields) {
                // The unknown fields go to the superclass, which serves them through
                // unknownFields().
                super(ADAPTER, unknownFields);
                this.uid = uid;
                this.catalog_object_id = catalog_object_id;
                this.catalog_object_version = catalog_object_version;
                this.name = name;
                this.base_price_money = base_price_money;
                this.total_price_money = total_price_money;
            }

            @Override
            public Builder newBuilder() {
                Builder builder = new Builder();
                builder.uid = uid;
                builder.catalog_object_id = catalog_object_id;
                builder.catalog_object_version = catalog_object_version;
                builder.name = name;
                builder.base_price_money = base_price_money;
                builder.total_price_money = total_price_money;
                // The unknown fields are copied so that a modify-and-rebuild round trip keeps data
                // this version does not recognise.
                builder.addUnknownFields(unknownFields());
                return builder;
            }

            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof Modifier)) return false;
                Modifier o = (Modifier) other;
                // Unknown fields take part in equality. Two modifiers with identical known fields
                // are unequal if one of them carries extra wire data.
                return unknownFields().equals(o.unknownFields())
                        && Internal.equals(uid, o.uid)
                        && Internal.equals(catalog_object_id, o.catalog_object_id)
                        && Internal.equals(catalog_object_version, o.catalog_object_version)
                        && Internal.equals(name, o.name)
                        && Internal.equals(base_price_money, o.base_price_money)
                        && Internal.equals(total_price_money, o.total_price_money);
            }

            @Override
            public int hashCode() {
                // The hash is cached in the inherited hashCode field, with 0 meaning "not yet
                // computed". All fields are final, so the cache never goes stale. A message whose
                // hash really is 0 is recomputed on every call, which gives the same answer.
                int result = hashCode;
                if (result == 0) {
                    result = unknownFields().hashCode();
                    result = result * 37 + (uid != null ? uid.hashCode() : 0);
                    result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
                    result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
                    result = result * 37 + (name != null ? name.hashCode() : 0);
                    result = result * 37 + (base_price_money != null ? base_price_money.hashCode() : 0);
                    result = result * 37 + (total_price_money != null ? total_price_money.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                if (uid != null) builder.append(", uid=")
                    .append(uid);
                if (catalog_object_id != null) builder.append(", catalog_object_id=")
                    .append(catalog_object_id);
                if (catalog_object_version != null) builder.append(", catalog_object_version=")
                    .append(catalog_object_version);
                if (name != null) builder.append(", name=")
                    .append(name);
                if (base_price_money != null) builder.append(", base_price_money=")
                    .append(base_price_money);
                if (total_price_money != null) builder.append(", total_price_money=")
                    .append(total_price_money);
                // Every appended field starts with ", ", so replacing the first two characters
                // turns the leading separator into "Modifier{". With every field null the buffer
                // is empty; StringBuilder.replace clamps the end index, so the result is
                // "Modifier{}".
                return builder.replace(0, 2, "Modifier{")
                    .append('}')
                    .toString();
            }

            private static final class ProtoAdapter_Modifier extends ProtoAdapter<Modifier> {

                public ProtoAdapter_Modifier() {
                    // LENGTH_DELIMITED because a modifier is written as a length-prefixed nested
                    // message inside its parent.
                    super(FieldEncoding.LENGTH_DELIMITED, Modifier.class);
                }

                @Override
                public int encodedSize(Modifier value) {
                    // This must count exactly the fields and tags that encode writes, plus the
                    // unknown fields. Otherwise the length prefix written for an enclosing message
                    // will not match the bytes that follow it.
                    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.catalog_object_id)
                        + ProtoAdapter.INT64.encodedSizeWithTag(6, value.catalog_object_version)
                        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
                        + Money.ADAPTER.encodedSizeWithTag(2, value.base_price_money)
                        + Money.ADAPTER.encodedSizeWithTag(3, value.total_price_money)
                        + value.unknownFields().size();
                }

                @Override
                public void encode(ProtoWriter writer, Modifier value) throws IOException {
                    // Fields are written in declaration order (tags 1, 5, 6, 4, 2, 3), not in
                    // numeric order, and decode accepts either. The tag numbers are the wire
                    // contract: renumbering any of them breaks data that is already encoded.
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.catalog_object_id);
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.catalog_object_version);
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
                    Money.ADAPTER.encodeWithTag(writer, 2, value.base_price_money);
                    Money.ADAPTER.encodeWithTag(writer, 3, value.total_price_money);
                    writer.writeBytes(value.unknownFields());
                }

                @Override
                public Modifier decode(ProtoReader reader) throws IOException {
                    Builder builder = new Builder();
                    // The token from beginMessage must be handed back to endMessage once the last
                    // tag has been read. That call closes this length-delimited message and
                    // returns the reader to the enclosing one.
                    long token = reader.beginMessage();
                    // Fields are read in whatever order they arrive on the wire, not in tag order.
                    // If a tag repeats, the later value replaces the earlier one through the
                    // builder setter, and this includes the Money fields.
                    for (int tag; (tag = reader.nextTag()) != -1;) {
                        switch (tag) {
                            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                            case 5: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
                            case 6: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
                            case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                            case 2: builder.base_price_money(Money.ADAPTER.decode(reader)); break;
                            case 3: builder.total_price_money(Money.ADAPTER.decode(reader)); break;
                            // Unrecognised tags are kept as raw unknown fields with their wire
                            // encoding. This lets a newer sender's data survive decoding and be
                            // written back out by encode.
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
                public Modifier redact(Modifier value) {
                    // Only the two Money fields are passed to Money's redact. The strings and the
                    // version are kept as they are. Unknown fields are dropped, because their
                    // content cannot be inspected.
                    Builder builder = value.newBuilder();
                    {
                        if (builder.base_price_money != null) builder.base_price_money = Money.ADAPTER.redact(builder.base_price_money);
                        if (builder.total_price_money != null) builder.total_price_money = Money.ADAPTER.redact(builder.total_price_money);
                    }
                    builder.clearUnknownFields();
                    return builder.build();
                }
            }

            public static final class Builder extends Message.Builder<Modifier, Builder> {

                public String uid;

                public String catalog_object_id;

                public Long catalog_object_version;

                public String name;

                public Money base_price_money;

                public Money total_price_money;

                public Builder() {
                }

                /**
                 * A client-supplied identifier for the modifier within the order.
                 */
                public Builder uid(String uid) {
                    // The setters do no validation or length checks. Passing null clears the
                    // field.
                    this.uid = uid;
                    return this;
                }

                /**
                 * Identifier of the catalog object, if any, that defines this modifier.
                 */
                public Builder catalog_object_id(String catalog_object_id) {
                    this.catalog_object_id = catalog_object_id;
                    return this;
                }

                /**
                 * Version of the catalog object that this modifier represents, if any.
                 */
                public Builder catalog_object_version(Long catalog_object_version) {
                    this.catalog_object_version = catalog_object_version;
                    return this;
                }

                /**
                 * A human-readable name for the line item modifier.
                 */
                public Builder name(String name) {
                    this.name = name;
                    return this;
                }

                /**
                 * The base price of the item modifier.
                 */
                public Builder base_price_money(Money base_price_money) {
                    this.base_price_money = base_price_money;
                    return this;
                }

                /**
                 * Total amount of the modifier.
                 */
                public Builder total_price_money(Money total_price_money) {
                    this.total_price_money = total_price_money;
                    return this;
                }

                @Override
                public Modifier build() {
                    // The constructor stores null fields as null. An absent field stays null
                    // rather than taking its DEFAULT_ value, and encode then skips it.
                    return new Modifier(uid, catalog_object_id, catalog_object_version, name, base_price_money, total_price_money, super.buildUnknownFields());
                }
            }
        }
    }
}
