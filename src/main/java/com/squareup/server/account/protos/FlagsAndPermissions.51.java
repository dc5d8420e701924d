package com.squareup.server.account.protos;

import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Wire resolves this adapter string by name at runtime, so renaming Crm or its ADAPTER field
     * breaks the lookup without any compile error.
     */
    @WireField(adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Crm#ADAPTER", tag = 133)
    public final Crm crm;

    /**
     * Every flag is an optional Boolean. Null means the field was not sent, which overlay and
     * encode treat differently from false.
     */
    public static final class Crm extends Message<Crm, Crm.Builder> implements Parcelable,
            PopulatesDefaults<Crm>, OverlaysMessage<Crm> {
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean buyer_email_collection;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
        public final Boolean merge_in_register;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
        public final Boolean use_new_groups_and_filtering;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
        public final Boolean use_bulk_actions;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
        public final Boolean use_adhoc_filters;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
        public final Boolean can_delete_groups;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
        public final Boolean use_filter_manual_group;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
        public final Boolean use_filter_location;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
        public final Boolean use_filter_visit_frequency;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
        public final Boolean use_reminders;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
        public final Boolean use_profile_attachments;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
        public final Boolean allows_coupons_in_direct_message;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
        public final Boolean use_profile_attachments_upload;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
        public final Boolean manage_loyalty_in_directory;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
        public final Boolean see_profile_items;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
        public final Boolean use_custom_attributes_extra_default_fields;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 21)
        public final Boolean disable_buyer_profile;

        @Override
        public Crm overlay(Crm crm) {
            Boolean buyer_email_collection = crm.buyer_email_collection;
            // The builder is created only when the first non-null field is found, so an overlay
            // that sets nothing allocates nothing.
            Crm.Builder builder = null;
            if (buyer_email_collection != null) {
                builder = requireBuilder(null).buyer_email_collection(crm.buyer_email_collection);
            }
            if (crm.merge_in_register != null) {
                builder = requireBuilder(builder).merge_in_register(crm.merge_in_register);
            }
            if (crm.use_new_groups_and_filtering != null) {
                builder = requireBuilder(builder).use_new_groups_and_filtering(crm.use_new_groups_and_filtering);
            }
            if (crm.use_bulk_actions != null) {
                builder = requireBuilder(builder).use_bulk_actions(crm.use_bulk_actions);
            }
            if (crm.use_adhoc_filters != null) {
                builder = requireBuilder(builder).use_adhoc_filters(crm.use_adhoc_filters);
            }
            if (crm.can_delete_groups != null) {
                builder = requireBuilder(builder).can_delete_groups(crm.can_delete_groups);
            }
            if (crm.use_filter_manual_group != null) {
                builder = requireBuilder(builder).use_filter_manual_group(crm.use_filter_manual_group);
            }
            if (crm.use_filter_location != null) {
                builder = requireBuilder(builder).use_filter_location(crm.use_filter_location);
            }
            if (crm.use_filter_visit_frequency != null) {
                builder = requireBuilder(builder).use_filter_visit_frequency(crm.use_filter_visit_frequency);
            }
            if (crm.use_reminders != null) {
                builder = requireBuilder(builder).use_reminders(crm.use_reminders);
            }
            if (crm.use_profile_attachments != null) {
                builder = requireBuilder(builder).use_profile_attachments(crm.use_profile_attachments);
            }
            if (crm.allows_coupons_in_direct_message != null) {
                builder = requireBuilder(builder).allows_coupons_in_direct_message(crm.allows_coupons_in_direct_message);
            }
            if (crm.use_profile_attachments_upload != null) {
                builder = requireBuilder(builder).use_profile_attachments_upload(crm.use_profile_attachments_upload);
            }
            if (crm.manage_loyalty_in_directory != null) {
                builder = requireBuilder(builder).manage_loyalty_in_directory(crm.manage_loyalty_in_directory);
            }
            if (crm.see_profile_items != null) {
                builder = requireBuilder(builder).see_profile_items(crm.see_profile_items);
            }
            if (crm.use_custom_attributes_extra_default_fields != null) {
                builder = requireBuilder(builder).use_custom_attributes_extra_default_fields(crm.use_custom_attributes_extra_default_fields);
            }
            if (crm.disable_buyer_profile != null) {
                builder = requireBuilder(builder).disable_buyer_profile(crm.disable_buyer_profile);
            }
            // Returns this very instance when the argument sets no field, so callers can check
            // identity to see whether the overlay changed anything. Otherwise every non-null field
            // of the argument replaces the value here, and null fields keep the current value. The
            // argument's unknown fields are never copied.
            return builder == null ? this : builder.build();
        }

        private Crm.Builder requireBuilder(Crm.Builder builder) {
            // Starts from a copy of this message's values on first use, then reuses that same
            // builder for every later field, so overlaid values accumulate instead of overwriting
            // one another.
            return builder == null ? newBuilder() : builder;
        }

        @Override
        public int describeContents() {
            // 0 means the parcelled form holds no file descriptors.
            return 0;
        }

        private static final class ProtoAdapter_Crm extends ProtoAdapter<Crm> {
            ProtoAdapter_Crm() {
                // LENGTH_DELIMITED because Crm travels inside FlagsAndPermissions as an embedded
                // message with a length prefix.
                super(FieldEncoding.LENGTH_DELIMITED, Crm.class);
            }

            @Override
            public int encodedSize(Crm crm) {
                // Must add up to exactly the bytes encode writes. A null field adds 0 because
                // encode skips it, and unknown fields are counted at the end as raw bytes. Adding
                // a field in one method but not the other corrupts the length prefix of the
                // enclosing message.
                return (crm.buyer_email_collection != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, crm.buyer_email_collection) : 0) + (crm.merge_in_register != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, crm.merge_in_register) : 0) + (crm.use_new_groups_and_filtering != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, crm.use_new_groups_and_filtering) : 0) + (crm.use_bulk_actions != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, crm.use_bulk_actions) : 0) + (crm.use_adhoc_filters != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, crm.use_adhoc_filters) : 0) + (crm.can_delete_groups != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, crm.can_delete_groups) : 0) + (crm.use_filter_manual_group != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, crm.use_filter_manual_group) : 0) + (crm.use_filter_location != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, crm.use_filter_location) : 0) + (crm.use_filter_visit_frequency != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, crm.use_filter_visit_frequency) : 0) + (crm.use_reminders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, crm.use_reminders) : 0) + (crm.use_profile_attachments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, crm.use_profile_attachments) : 0) + (crm.allows_coupons_in_direct_message != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, crm.allows_coupons_in_direct_message) : 0) + (crm.use_profile_attachments_upload != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, crm.use_profile_attachments_upload) : 0) + (crm.manage_loyalty_in_directory != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, crm.manage_loyalty_in_directory) : 0) + (crm.see_profile_items != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, crm.see_profile_items) : 0) + (crm.use_custom_attributes_extra_default_fields != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, crm.use_custom_attributes_extra_default_fields) : 0) + (crm.disable_buyer_profile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, crm.disable_buyer_profile) : 0) + crm.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Crm crm) throws IOException {
                // The check is against null, not against the value, so an explicit false is still
                // written and stays distinct from an absent field after a round trip.
                if (crm.buyer_email_collection != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, crm.buyer_email_collection);
                }
                if (crm.merge_in_register != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, crm.merge_in_register);
                }
                if (crm.use_new_groups_and_filtering != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, crm.use_new_groups_and_filtering);
                }
                if (crm.use_bulk_actions != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, crm.use_bulk_actions);
                }
                if (crm.use_adhoc_filters != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, crm.use_adhoc_filters);
                }
                if (crm.can_delete_groups != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 8, crm.can_delete_groups);
                }
                if (crm.use_filter_manual_group != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 9, crm.use_filter_manual_group);
                }
                if (crm.use_filter_location != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 10, crm.use_filter_location);
                }
                if (crm.use_filter_visit_frequency != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 11, crm.use_filter_visit_frequency);
                }
                if (crm.use_reminders != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 12, crm.use_reminders);
                }
                if (crm.use_profile_attachments != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 14, crm.use_profile_attachments);
                }
                if (crm.allows_coupons_in_direct_message != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 15, crm.allows_coupons_in_direct_message);
                }
                if (crm.use_profile_attachments_upload != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 16, crm.use_profile_attachments_upload);
                }
                if (crm.manage_loyalty_in_directory != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 17, crm.manage_loyalty_in_directory);
                }
                if (crm.see_profile_items != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 19, crm.see_profile_items);
                }
                if (crm.use_custom_attributes_extra_default_fields != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 20, crm.use_custom_attributes_extra_default_fields);
                }
                if (crm.disable_buyer_profile != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 21, crm.disable_buyer_profile);
                }
                // Unknown fields are always written last, after the known tags in ascending order.
                writer.writeBytes(crm.unknownFields());
            }

            @Override
            public Crm decode(ProtoReader protoReader) throws IOException {
                // A fresh builder starts with every field null, so tags absent from the input stay
                // unset rather than becoming false.
                Crm.Builder crm = new Crm.Builder();
                long beginMessage = protoReader.beginMessage();
                while (true) {
                    int nextTag = protoReader.nextTag();
                    // -1 marks the end of this message's bytes. endMessage must receive the token
                    // from beginMessage, or the reader loses its place in the enclosing message.
                    if (nextTag == -1) {
                        protoReader.endMessage(beginMessage);
                        return crm.build();
                    }
                    // A tag that repeats overwrites the earlier value in the builder, so the last
                    // occurrence wins.
                    switch (nextTag) {
                        case 1:
                            crm.buyer_email_collection(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 3:
                            crm.merge_in_register(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 4:
                            crm.use_new_groups_and_filtering(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 5:
                            crm.use_bulk_actions(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 6:
                            crm.use_adhoc_filters(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 8:
                            crm.can_delete_groups(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 9:
                            crm.use_filter_manual_group(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 10:
                            crm.use_filter_location(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 11:
                            crm.use_filter_visit_frequency(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 12:
                            crm.use_reminders(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 14:
                            crm.use_profile_attachments(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 15:
                            crm.allows_coupons_in_direct_message(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 16:
                            crm.use_profile_attachments_upload(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 17:
                            crm.manage_loyalty_in_directory(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 19:
                            crm.see_profile_items(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 20:
                            crm.use_custom_attributes_extra_default_fields(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 21:
                            crm.disable_buyer_profile(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        // Tags 2, 7, 13 and 18 have no case here, so they are kept as unknown
                        // fields along with any tag above 21. The peeked wire encoding selects a
                        // raw adapter, which keeps the bytes unchanged so encode can write them
                        // back.
                        default:
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            crm.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                }
            }

            @Override
            public Crm redact(Crm crm) {
                Crm.Builder newBuilder = crm.newBuilder();
                newBuilder.clearUnknownFields();
                return newBuilder.build();
            }
        }

        /**
         * Fields start as null, meaning unset. Each setter accepts null, which clears a field set
         * earlier.
         */
        public static final class Builder extends Message.Builder<Crm, Crm.Builder> {
            public Boolean allows_coupons_in_direct_message;
            public Boolean buyer_email_collection;
            public Boolean can_delete_groups;
            public Boolean disable_buyer_profile;
            public Boolean manage_loyalty_in_directory;
            public Boolean merge_in_register;
            public Boolean see_profile_items;
            public Boolean use_adhoc_filters;
            public Boolean use_bulk_actions;
            public Boolean use_custom_attributes_extra_default_fields;
            public Boolean use_filter_location;
            public Boolean use_filter_manual_group;
            public Boolean use_filter_visit_frequency;
            public Boolean use_new_groups_and_filtering;
            public Boolean use_profile_attachments;
            public Boolean use_profile_attachments_upload;
            public Boolean use_reminders;

            public Crm.Builder buyer_email_collection(Boolean bool) {
                this.buyer_email_collection = bool;
                return this;
            }

            public Crm.Builder merge_in_register(Boolean bool) {
                this.merge_in_register = bool;
                return this;
            }

            public Crm.Builder use_new_groups_and_filtering(Boolean bool) {
                this.use_new_groups_and_filtering = bool;
                return this;
            }

            public Crm.Builder use_bulk_actions(Boolean bool) {
                this.use_bulk_actions = bool;
                return this;
            }

            public Crm.Builder use_adhoc_filters(Boolean bool) {
                this.use_adhoc_filters = bool;
                return this;
            }

            public Crm.Builder can_delete_groups(Boolean bool) {
                this.can_delete_groups = bool;
                return this;
            }

            public Crm.Builder use_filter_manual_group(Boolean bool) {
                this.use_filter_manual_group = bool;
                return this;
            }

            public Crm.Builder use_filter_location(Boolean bool) {
                this.use_filter_location = bool;
                return this;
            }

            public Crm.Builder use_filter_visit_frequency(Boolean bool) {
                this.use_filter_visit_frequency = bool;
                return this;
            }

            public Crm.Builder use_reminders(Boolean bool) {
                this.use_reminders = bool;
                return this;
            }

            public Crm.Builder use_profile_attachments(Boolean bool) {
                this.use_profile_attachments = bool;
                return this;
            }

            public Crm.Builder allows_coupons_in_direct_message(Boolean bool) {
                this.allows_coupons_in_direct_message = bool;
                return this;
            }

            public Crm.Builder use_profile_attachments_upload(Boolean bool) {
                this.use_profile_attachments_upload = bool;
                return this;
            }

            public Crm.Builder manage_loyalty_in_directory(Boolean bool) {
                this.manage_loyalty_in_directory = bool;
                return this;
            }

            public Crm.Builder see_profile_items(Boolean bool) {
                this.see_profile_items = bool;
                return this;
            }

            public Crm.Builder use_custom_attributes_extra_default_fields(Boolean bool) {
                this.use_custom_attributes_extra_default_fields = bool;
                return this;
            }

            public Crm.Builder disable_buyer_profile(Boolean bool) {
                this.disable_buyer_profile = bool;
                return this;
            }

            @Override
            public Crm build() {
                // Every argument is a Boolean, so the compiler cannot catch two of them swapped.
                // They follow ascending tag order (1, 3, 4, ... 21), the same order as the fields
                // declared in Crm.
                return new Crm(this.buyer_email_collection, this.merge_in_register, this.use_new_groups_and_filtering, this.use_bulk_actions, this.use_adhoc_filters, this.can_delete_groups, this.use_filter_manual_group, this.use_filter_location, this.use_filter_visit_frequency, this.use_reminders, this.use_profile_attachments, this.allows_coupons_in_direct_message, this.use_profile_attachments_upload, this.manage_loyalty_in_directory, this.see_profile_items, this.use_custom_attributes_extra_default_fields, this.disable_buyer_profile, buildUnknownFields());
            }
        }
    }
}
