package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

/**
 * The catalog message is carried at field tag 127 of this message.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    @WireField(
                tag = 127,
                adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Catalog#ADAPTER")
    public final Catalog catalog;

    /**
     * Every flag is a nullable Boolean. Null means the field is absent on the wire and is distinct
     * from an explicit false, which is still encoded. Field tags are not contiguous, and tags 1,
     * 4, 6, 8 and 9 fall through to the unknown-field path when decoding.
     */
    public static final class Catalog extends Message<Catalog, Catalog.Builder> implements Parcelable, PopulatesDefaults<Catalog>, OverlaysMessage<Catalog> {
        private static final long serialVersionUID = 0L;

        public static final ProtoAdapter<Catalog> ADAPTER = new ProtoAdapter_Catalog();

        public static final java.lang.Boolean DEFAULT_SHOULD_DISALLOW_ITEMSFE_INVENTORY_API = false;

        public static final java.lang.Boolean DEFAULT_PURGE_CATALOG_AFTER_SIGNOUT = DEFAULT_SHOULD_DISALLOW_ITEMSFE_INVENTORY_API;

        public static final java.lang.Boolean DEFAULT_X2_PERFORM_BACKGROUND_SYNC_AFTER_TRANSACTION = DEFAULT_PURGE_CATALOG_AFTER_SIGNOUT;

        public static final java.lang.Boolean DEFAULT_DUPLICATE_SKU_ITEMS_APPLET = DEFAULT_X2_PERFORM_BACKGROUND_SYNC_AFTER_TRANSACTION;

        public static final java.lang.Boolean DEFAULT_ALLOW_GLOBAL_MEASUREMENT_UNIT_EDITING = DEFAULT_DUPLICATE_SKU_ITEMS_APPLET;

        public static final java.lang.Boolean DEFAULT_DISPLAY_MODIFIER_INSTEAD_OF_OPTION = DEFAULT_ALLOW_GLOBAL_MEASUREMENT_UNIT_EDITING;

        public static final java.lang.Boolean DEFAULT_LIMIT_VARIATIONS_PER_ITEM = DEFAULT_DISPLAY_MODIFIER_INSTEAD_OF_OPTION;

        public static final java.lang.Boolean DEFAULT_RATE_BASED_SERVICES = DEFAULT_LIMIT_VARIATIONS_PER_ITEM;

        @WireField(
                    tag = 2,
                    adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final java.lang.Boolean should_disallow_itemsfe_inventory_api;

        @WireField(
                    tag = 3,
                    adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final java.lang.Boolean purge_catalog_after_signout;

        @WireField(
                    tag = 5,
                    adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final java.lang.Boolean x2_perform_background_sync_after_transaction;

        @WireField(
                    tag = 7,
                    adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final java.lang.Boolean duplicate_sku_items_applet;

        @WireField(
                    tag = 10,
                    adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final java.lang.Boolean allow_global_measurement_unit_editing;

        @WireField(
                    tag = 11,
                    adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final java.lang.Boolean display_modifier_instead_of_option;

        @WireField(
                    tag = 12,
                    adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final java.lang.Boolean limit_variations_per_item;

        @WireField(
                    tag = 13,
                    adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL")
        public final java.lang.Boolean rate_based_services;

        public Catalog(java.lang.Boolean should_disallow_itemsfe_inventory_api, java.lang.Boolean purge_catalog_after_signout, java.lang.Boolean x2_perform_background_sync_after_transaction, java.lang.Boolean duplicate_sku_items_applet, java.lang.Boolean allow_global_measurement_unit_editing, java.lang.Boolean display_modifier_instead_of_option, java.lang.Boolean limit_variations_per_item, java.lang.Boolean rate_based_services) {
            // Messages built in code start with no unknown fields.
            this(should_disallow_itemsfe_inventory_api, purge_catalog_after_signout, x2_perform_background_sync_after_transaction, duplicate_sku_items_applet, allow_global_measurement_unit_editing, display_modifier_instead_of_option, limit_variations_per_item, rate_based_services, ByteString.EMPTY);
        }

        public Catalog(java.lang.Boolean should_disallow_itemsfe_inventory_api, java.lang.Boolean purge_catalog_after_signout, java.lang.Boolean x2_perform_background_sync_after_transaction, java.lang.Boolean duplicate_sku_items_applet, java.lang.Boolean allow_global_measurement_unit_editing, java.lang.Boolean display_modifier_instead_of_option, java.lang.Boolean limit_variations_per_item, java.lang.Boolean rate_based_services, ByteString unknownFields) {
            // The adapter and unknown fields are handed to the Message base, which uses them for
            // encoding and for the unknownFields() seen in equals and hashCode.
            super(ADAPTER, unknownFields);
            this.should_disallow_itemsfe_inventory_api = should_disallow_itemsfe_inventory_api;
            this.purge_catalog_after_signout = purge_catalog_after_signout;
            this.x2_perform_background_sync_after_transaction = x2_perform_background_sync_after_transaction;
            this.duplicate_sku_items_applet = duplicate_sku_items_applet;
            this.allow_global_measurement_unit_editing = allow_global_measurement_unit_editing;
            this.display_modifier_instead_of_option = display_modifier_instead_of_option;
            this.limit_variations_per_item = limit_variations_per_item;
            this.rate_based_services = rate_based_services;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.should_disallow_itemsfe_inventory_api = should_disallow_itemsfe_inventory_api;
            builder.purge_catalog_after_signout = purge_catalog_after_signout;
            builder.x2_perform_background_sync_after_transaction = x2_perform_background_sync_after_transaction;
            builder.duplicate_sku_items_applet = duplicate_sku_items_applet;
            builder.allow_global_measurement_unit_editing = allow_global_measurement_unit_editing;
            builder.display_modifier_instead_of_option = display_modifier_instead_of_option;
            builder.limit_variations_per_item = limit_variations_per_item;
            builder.rate_based_services = rate_based_services;
            // Unknown fields are copied into the builder, so newBuilder().build() reproduces an
            // equal message.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Catalog)) return false;
            Catalog o = (Catalog) other;
            // Unknown fields take part in equality, so two messages with the same flags but
            // different unrecognised bytes are not equal. Null and false are also distinct values
            // here.
            return Internal.equals(unknownFields(), o.unknownFields())
                    && Internal.equals(should_disallow_itemsfe_inventory_api, o.should_disallow_itemsfe_inventory_api)
                    && Internal.equals(purge_catalog_after_signout, o.purge_catalog_after_signout)
                    && Internal.equals(x2_perform_background_sync_after_transaction, o.x2_perform_background_sync_after_transaction)
                    && Internal.equals(duplicate_sku_items_applet, o.duplicate_sku_items_applet)
                    && Internal.equals(allow_global_measurement_unit_editing, o.allow_global_measurement_unit_editing)
                    && Internal.equals(display_modifier_instead_of_option, o.display_modifier_instead_of_option)
                    && Internal.equals(limit_variations_per_item, o.limit_variations_per_item)
                    && Internal.equals(rate_based_services, o.rate_based_services);
        }

        @Override
        public int hashCode() {
            // The hash is cached in the inherited hashCode field, with 0 meaning "not yet
            // computed". This is only valid because every field is final. A message whose hash
            // really comes out as 0 is recomputed on each call, which is still correct. Boolean
            // hashes are 1231 for true and 1237 for false, so a set flag adds 1231 or 1237 after
            // the running result is multiplied by 37, and a null adds 0.
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (should_disallow_itemsfe_inventory_api != null ? should_disallow_itemsfe_inventory_api.hashCode() : 0);
                result = result * 37 + (purge_catalog_after_signout != null ? purge_catalog_after_signout.hashCode() : 0);
                result = result * 37 + (x2_perform_background_sync_after_transaction != null ? x2_perform_background_sync_after_transaction.hashCode() : 0);
                result = result * 37 + (duplicate_sku_items_applet != null ? duplicate_sku_items_applet.hashCode() : 0);
                result = result * 37 + (allow_global_measurement_unit_editing != null ? allow_global_measurement_unit_editing.hashCode() : 0);
                result = result * 37 + (display_modifier_instead_of_option != null ? display_modifier_instead_of_option.hashCode() : 0);
                result = result * 37 + (limit_variations_per_item != null ? limit_variations_per_item.hashCode() : 0);
                result = result * 37 + (rate_based_services != null ? rate_based_services.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel carries the protobuf encoding as one byte array, and CREATOR reads it
            // back with createByteArray. Both sides must keep this same single-array format. The
            // flags argument is not used.
            dest.writeByteArray(ADAPTER.encode(this));
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (should_disallow_itemsfe_inventory_api != null) builder.append(", should_disallow_itemsfe_inventory_api=").append(should_disallow_itemsfe_inventory_api);
            if (purge_catalog_after_signout != null) builder.append(", purge_catalog_after_signout=").append(purge_catalog_after_signout);
            if (x2_perform_background_sync_after_transaction != null) builder.append(", x2_perform_background_sync_after_transaction=").append(x2_perform_background_sync_after_transaction);
            if (duplicate_sku_items_applet != null) builder.append(", duplicate_sku_items_applet=").append(duplicate_sku_items_applet);
            if (allow_global_measurement_unit_editing != null) builder.append(", allow_global_measurement_unit_editing=").append(allow_global_measurement_unit_editing);
            if (display_modifier_instead_of_option != null) builder.append(", display_modifier_instead_of_option=").append(display_modifier_instead_of_option);
            if (limit_variations_per_item != null) builder.append(", limit_variations_per_item=").append(limit_variations_per_item);
            if (rate_based_services != null) builder.append(", rate_based_services=").append(rate_based_services);
            // Each appended field starts with ", ", so replacing the first two characters both
            // removes the leading separator and adds the prefix. With every field null the builder
            // is empty, and StringBuilder.replace clamps the end index, giving "Catalog{}".
            return builder.replace(0, 2, "Catalog{").append('}').toString();
        }

        @Override
        public Catalog populateDefaults() {
            Builder builder = null;
            if (should_disallow_itemsfe_inventory_api == null) {
                builder = requireBuilder(builder).should_disallow_itemsfe_inventory_api(DEFAULT_SHOULD_DISALLOW_ITEMSFE_INVENTORY_API);
            }
            if (purge_catalog_after_signout == null) {
                builder = requireBuilder(builder).purge_catalog_after_signout(DEFAULT_PURGE_CATALOG_AFTER_SIGNOUT);
            }
            if (x2_perform_background_sync_after_transaction == null) {
                builder = requireBuilder(builder).x2_perform_background_sync_after_transaction(DEFAULT_X2_PERFORM_BACKGROUND_SYNC_AFTER_TRANSACTION);
            }
            if (duplicate_sku_items_applet == null) {
                builder = requireBuilder(builder).duplicate_sku_items_applet(DEFAULT_DUPLICATE_SKU_ITEMS_APPLET);
            }
            if (allow_global_measurement_unit_editing == null) {
                builder = requireBuilder(builder).allow_global_measurement_unit_editing(DEFAULT_ALLOW_GLOBAL_MEASUREMENT_UNIT_EDITING);
            }
            if (display_modifier_instead_of_option == null) {
                builder = requireBuilder(builder).display_modifier_instead_of_option(DEFAULT_DISPLAY_MODIFIER_INSTEAD_OF_OPTION);
            }
            if (limit_variations_per_item == null) {
                builder = requireBuilder(builder).limit_variations_per_item(DEFAULT_LIMIT_VARIATIONS_PER_ITEM);
            }
            if (rate_based_services == null) {
                builder = requireBuilder(builder).rate_based_services(DEFAULT_RATE_BASED_SERVICES);
            }
            return builder == null ? this : builder.build();
        }

        @Override
        public Catalog overlay(Catalog other) {
            Builder builder = null;
            if (other.should_disallow_itemsfe_inventory_api != null) {
                builder = requireBuilder(builder).should_disallow_itemsfe_inventory_api(other.should_disallow_itemsfe_inventory_api);
            }
            if (other.purge_catalog_after_signout != null) {
                builder = requireBuilder(builder).purge_catalog_after_signout(other.purge_catalog_after_signout);
            }
            if (other.x2_perform_background_sync_after_transaction != null) {
                builder = requireBuilder(builder).x2_perform_background_sync_after_transaction(other.x2_perform_background_sync_after_transaction);
            }
            if (other.duplicate_sku_items_applet != null) {
                builder = requireBuilder(builder).duplicate_sku_items_applet(other.duplicate_sku_items_applet);
            }
            if (other.allow_global_measurement_unit_editing != null) {
                builder = requireBuilder(builder).allow_global_measurement_unit_editing(other.allow_global_measurement_unit_editing);
            }
            if (other.display_modifier_instead_of_option != null) {
                builder = requireBuilder(builder).display_modifier_instead_of_option(other.display_modifier_instead_of_option);
            }
            if (other.limit_variations_per_item != null) {
                builder = requireBuilder(builder).limit_variations_per_item(other.limit_variations_per_item);
            }
            if (other.rate_based_services != null) {
                builder = requireBuilder(builder).rate_based_services(other.rate_based_services);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Lets the populateDefaults and overlay chains build lazily, so no copy is made unless a
         * field actually changes.
         */
        private Builder requireBuilder(Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

        @Override
        public int describeContents() {
            // The parcel holds only a byte array and no file descriptors, so no special contents
            // are reported.
            return 0;
        }

        public static final Creator<Catalog> CREATOR = new Creator<Catalog>() {
            @Override
            public Catalog createFromParcel(Parcel parcel) {
                try {
                    return ADAPTER.decode(parcel.createByteArray());
                } catch (IOException e) {
                    // createFromParcel cannot throw a checked exception, so a malformed byte array
                    // surfaces as an unchecked RuntimeException wrapping the IOException.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public Catalog[] newArray(int size) {
                return new Catalog[size];
            }
        };

        private static final class ProtoAdapter_Catalog extends ProtoAdapter<Catalog> {
            ProtoAdapter_Catalog() {
                // Declared length-delimited because a Catalog is embedded in its parent as a
                // nested message.
                super(FieldEncoding.LENGTH_DELIMITED, Catalog.class);
            }

            @Override
            public int encodedSize(Catalog value) {
                return (value.should_disallow_itemsfe_inventory_api != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.should_disallow_itemsfe_inventory_api) : 0)
                        + (value.purge_catalog_after_signout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.purge_catalog_after_signout) : 0)
                        + (value.x2_perform_background_sync_after_transaction != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.x2_perform_background_sync_after_transaction) : 0)
                        + (value.duplicate_sku_items_applet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.duplicate_sku_items_applet) : 0)
                        + (value.allow_global_measurement_unit_editing != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.allow_global_measurement_unit_editing) : 0)
                        + (value.display_modifier_instead_of_option != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.display_modifier_instead_of_option) : 0)
                        + (value.limit_variations_per_item != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.limit_variations_per_item) : 0)
                        + (value.rate_based_services != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.rate_based_services) : 0)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Catalog value) throws IOException {
                if (value.should_disallow_itemsfe_inventory_api != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_disallow_itemsfe_inventory_api);
                if (value.purge_catalog_after_signout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.purge_catalog_after_signout);
                if (value.x2_perform_background_sync_after_transaction != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.x2_perform_background_sync_after_transaction);
                if (value.duplicate_sku_items_applet != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.duplicate_sku_items_applet);
                if (value.allow_global_measurement_unit_editing != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.allow_global_measurement_unit_editing);
                if (value.display_modifier_instead_of_option != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.display_modifier_instead_of_option);
                if (value.limit_variations_per_item != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.limit_variations_per_item);
                if (value.rate_based_services != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.rate_based_services);
                // Unknown fields are written last and verbatim, after the known tags, so bytes
                // this schema does not recognise are passed through unchanged.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public Catalog decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token from beginMessage must be passed to endMessage so the reader returns
                // to the enclosing message's bounds.
                long token = reader.beginMessage();
                int tag;
                // nextTag returns -1 once the end of this message is reached.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 2: builder.should_disallow_itemsfe_inventory_api(ProtoAdapter.BOOL.decode(reader)); break;
                        case 3: builder.purge_catalog_after_signout(ProtoAdapter.BOOL.decode(reader)); break;
                        case 5: builder.x2_perform_background_sync_after_transaction(ProtoAdapter.BOOL.decode(reader)); break;
                        case 7: builder.duplicate_sku_items_applet(ProtoAdapter.BOOL.decode(reader)); break;
                        case 10: builder.allow_global_measurement_unit_editing(ProtoAdapter.BOOL.decode(reader)); break;
                        case 11: builder.display_modifier_instead_of_option(ProtoAdapter.BOOL.decode(reader)); break;
                        case 12: builder.limit_variations_per_item(ProtoAdapter.BOOL.decode(reader)); break;
                        case 13: builder.rate_based_services(ProtoAdapter.BOOL.decode(reader)); break;
                        // Tags not listed above are kept as unknown fields rather than dropped, so
                        // a message from a newer schema survives decode and re-encode. A repeated
                        // known tag overwrites the earlier value, so the last occurrence wins.
                        default: {
                            FieldEncoding fe = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                        }
                    }
                }
                reader.endMessage(token);
                return builder.build();
            }

            @Override
            public Catalog redact(Catalog value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * The setters do not check their arguments, so null may be passed to clear a flag back to
         * "absent".
         */
        public static final class Builder extends Message.Builder<Catalog, Builder> {
            public java.lang.Boolean should_disallow_itemsfe_inventory_api;

            public java.lang.Boolean purge_catalog_after_signout;

            public java.lang.Boolean x2_perform_background_sync_after_transaction;

            public java.lang.Boolean duplicate_sku_items_applet;

            public java.lang.Boolean allow_global_measurement_unit_editing;

            public java.lang.Boolean display_modifier_instead_of_option;

            public java.lang.Boolean limit_variations_per_item;

            public java.lang.Boolean rate_based_services;

            public Builder() {
            }

            public Builder should_disallow_itemsfe_inventory_api(java.lang.Boolean should_disallow_itemsfe_inventory_api) {
                this.should_disallow_itemsfe_inventory_api = should_disallow_itemsfe_inventory_api;
                return this;
            }

            public Builder purge_catalog_after_signout(java.lang.Boolean purge_catalog_after_signout) {
                this.purge_catalog_after_signout = purge_catalog_after_signout;
                return this;
            }

            public Builder x2_perform_background_sync_after_transaction(java.lang.Boolean x2_perform_background_sync_after_transaction) {
                this.x2_perform_background_sync_after_transaction = x2_perform_background_sync_after_transaction;
                return this;
            }

            public Builder duplicate_sku_items_applet(java.lang.Boolean duplicate_sku_items_applet) {
                this.duplicate_sku_items_applet = duplicate_sku_items_applet;
                return this;
            }

            public Builder allow_global_measurement_unit_editing(java.lang.Boolean allow_global_measurement_unit_editing) {
                this.allow_global_measurement_unit_editing = allow_global_measurement_unit_editing;
                return this;
            }

            public Builder display_modifier_instead_of_option(java.lang.Boolean display_modifier_instead_of_option) {
                this.display_modifier_instead_of_option = display_modifier_instead_of_option;
                return this;
            }

            public Builder limit_variations_per_item(java.lang.Boolean limit_variations_per_item) {
                this.limit_variations_per_item = limit_variations_per_item;
                return this;
            }

            public Builder rate_based_services(java.lang.Boolean rate_based_services) {
                this.rate_based_services = rate_based_services;
                return this;
            }

            @Override
            public Catalog build() {
                // Unknown fields gathered from decoding or from newBuilder are attached to the
                // built message.
                return new Catalog(should_disallow_itemsfe_inventory_api, purge_catalog_after_signout, x2_perform_background_sync_after_transaction, duplicate_sku_items_applet, allow_global_measurement_unit_editing, display_modifier_instead_of_option, limit_variations_per_item, rate_based_services, buildUnknownFields());
            }
        }
    }
}
