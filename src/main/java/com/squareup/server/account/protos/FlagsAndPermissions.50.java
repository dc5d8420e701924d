package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Shared encoder and decoder for the outer message; it is created once when the class loads.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * A message made only of optional Boolean flags. Every field may be null, meaning not set, and
   * equals, hashCode and toString all keep null apart from false.
   */
  public static final class Crm extends Message<Crm, Crm.Builder> implements Parcelable, PopulatesDefaults<Crm>, OverlaysMessage<Crm> {
    /**
     * Used both by the Message base, through the constructor, and directly by writeToParcel for
     * encoding.
     */
    public static final ProtoAdapter<Crm> ADAPTER = new ProtoAdapter_Crm();

    /**
     * The constructors store values exactly as given, so these defaults only reach a message
     * through populateDefaults. Changing one changes what every unset flag turns into there.
     */
    public static final Boolean DEFAULT_BUYER_EMAIL_COLLECTION = false;

    public static final Boolean DEFAULT_MERGE_IN_REGISTER = false;

    public static final Boolean DEFAULT_USE_NEW_GROUPS_AND_FILTERING = false;

    public static final Boolean DEFAULT_USE_BULK_ACTIONS = false;

    public static final Boolean DEFAULT_USE_ADHOC_FILTERS = false;

    public static final Boolean DEFAULT_CAN_DELETE_GROUPS = false;

    public static final Boolean DEFAULT_USE_FILTER_MANUAL_GROUP = false;

    public static final Boolean DEFAULT_USE_FILTER_LOCATION = false;

    public static final Boolean DEFAULT_USE_FILTER_VISIT_FREQUENCY = false;

    public static final Boolean DEFAULT_USE_REMINDERS = false;

    public static final Boolean DEFAULT_USE_PROFILE_ATTACHMENTS = false;

    public static final Boolean DEFAULT_ALLOWS_COUPONS_IN_DIRECT_MESSAGE = false;

    public static final Boolean DEFAULT_USE_PROFILE_ATTACHMENTS_UPLOAD = false;

    public static final Boolean DEFAULT_MANAGE_LOYALTY_IN_DIRECTORY = false;

    public static final Boolean DEFAULT_SEE_PROFILE_ITEMS = false;

    public static final Boolean DEFAULT_USE_CUSTOM_ATTRIBUTES_EXTRA_DEFAULT_FIELDS = false;

    public static final Boolean DEFAULT_DISABLE_BUYER_PROFILE = false;

    /**
     * The tag number, not the declaration order, identifies each field on the wire. Changing a tag
     * makes data encoded under the old number land in a different field or in unknownFields. Tags
     * 2, 7, 13 and 18 are not used by any field here.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean buyer_email_collection;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean merge_in_register;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_new_groups_and_filtering;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_bulk_actions;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_adhoc_filters;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_delete_groups;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_filter_manual_group;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_filter_location;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_filter_visit_frequency;

    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_reminders;

    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_profile_attachments;

    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allows_coupons_in_direct_message;

    @WireField(
        tag = 16,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_profile_attachments_upload;

    @WireField(
        tag = 17,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean manage_loyalty_in_directory;

    @WireField(
        tag = 19,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean see_profile_items;

    @WireField(
        tag = 20,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_custom_attributes_extra_default_fields;

    @WireField(
        tag = 21,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean disable_buyer_profile;

    public Crm(Boolean buyer_email_collection, Boolean merge_in_register,
        Boolean use_new_groups_and_filtering, Boolean use_bulk_actions,
        Boolean use_adhoc_filters, Boolean can_delete_groups,
        Boolean use_filter_manual_group, Boolean use_filter_location,
        Boolean use_filter_visit_frequency, Boolean use_reminders,
        Boolean use_profile_attachments, Boolean allows_coupons_in_direct_message,
        Boolean use_profile_attachments_upload, Boolean manage_loyalty_in_directory,
        Boolean see_profile_items, Boolean use_custom_attributes_extra_default_fields,
        Boolean disable_buyer_profile) {
      // Without an explicit argument a new message carries no unknown fields.
      this(buyer_email_collection, merge_in_register, use_new_groups_and_filtering, use_bulk_actions, use_adhoc_filters, can_delete_groups, use_filter_manual_group, use_filter_location, use_filter_visit_frequency, use_reminders, use_profile_attachments, allows_coupons_in_direct_message, use_profile_attachments_upload, manage_loyalty_in_directory, see_profile_items, use_custom_attributes_extra_default_fields, disable_buyer_profile, ByteString.EMPTY);
    }

    /**
     * Arguments are stored without checks, so any flag may be null, and the argument order must
     * match the field order used by newBuilder and the other constructor.
     */
    public Crm(Boolean buyer_email_collection, Boolean merge_in_register,
        Boolean use_new_groups_and_filtering, Boolean use_bulk_actions,
        Boolean use_adhoc_filters, Boolean can_delete_groups,
        Boolean use_filter_manual_group, Boolean use_filter_location,
        Boolean use_filter_visit_frequency, Boolean use_reminders,
        Boolean use_profile_attachments, Boolean allows_coupons_in_direct_message,
        Boolean use_profile_attachments_upload, Boolean manage_loyalty_in_directory,
        Boolean see_profile_items, Boolean use_custom_attributes_extra_default_fields,
        Boolean disable_buyer_profile, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.buyer_email_collection = buyer_email_collection;
      this.merge_in_register = merge_in_register;
      this.use_new_groups_and_filtering = use_new_groups_and_filtering;
      this.use_bulk_actions = use_bulk_actions;
      this.use_adhoc_filters = use_adhoc_filters;
      this.can_delete_groups = can_delete_groups;
      this.use_filter_manual_group = use_filter_manual_group;
      this.use_filter_location = use_filter_location;
      this.use_filter_visit_frequency = use_filter_visit_frequency;
      this.use_reminders = use_reminders;
      this.use_profile_attachments = use_profile_attachments;
      this.allows_coupons_in_direct_message = allows_coupons_in_direct_message;
      this.use_profile_attachments_upload = use_profile_attachments_upload;
      this.manage_loyalty_in_directory = manage_loyalty_in_directory;
      this.see_profile_items = see_profile_items;
      this.use_custom_attributes_extra_default_fields = use_custom_attributes_extra_default_fields;
      this.disable_buyer_profile = disable_buyer_profile;
    }

    /**
     * Every field is copied as it stands, nulls included, so a builder made here and built again
     * equals this message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.buyer_email_collection = buyer_email_collection;
      builder.merge_in_register = merge_in_register;
      builder.use_new_groups_and_filtering = use_new_groups_and_filtering;
      builder.use_bulk_actions = use_bulk_actions;
      builder.use_adhoc_filters = use_adhoc_filters;
      builder.can_delete_groups = can_delete_groups;
      builder.use_filter_manual_group = use_filter_manual_group;
      builder.use_filter_location = use_filter_location;
      builder.use_filter_visit_frequency = use_filter_visit_frequency;
      builder.use_reminders = use_reminders;
      builder.use_profile_attachments = use_profile_attachments;
      builder.allows_coupons_in_direct_message = allows_coupons_in_direct_message;
      builder.use_profile_attachments_upload = use_profile_attachments_upload;
      builder.manage_loyalty_in_directory = manage_loyalty_in_directory;
      builder.see_profile_items = see_profile_items;
      builder.use_custom_attributes_extra_default_fields = use_custom_attributes_extra_default_fields;
      builder.disable_buyer_profile = disable_buyer_profile;
      // Copying unknownFields into the builder lets newBuilder().build() keep wire data that
      // matched no declared field, so encoding after the round trip still writes it.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Crm)) return false;
      Crm o = (Crm) other;
      // Unknown fields take part in equality, so two messages with identical flags but different
      // unrecognized wire data are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(buyer_email_collection, o.buyer_email_collection)
          && Internal.equals(merge_in_register, o.merge_in_register)
          && Internal.equals(use_new_groups_and_filtering, o.use_new_groups_and_filtering)
          && Internal.equals(use_bulk_actions, o.use_bulk_actions)
          && Internal.equals(use_adhoc_filters, o.use_adhoc_filters)
          && Internal.equals(can_delete_groups, o.can_delete_groups)
          && Internal.equals(use_filter_manual_group, o.use_filter_manual_group)
          && Internal.equals(use_filter_location, o.use_filter_location)
          && Internal.equals(use_filter_visit_frequency, o.use_filter_visit_frequency)
          && Internal.equals(use_reminders, o.use_reminders)
          && Internal.equals(use_profile_attachments, o.use_profile_attachments)
          && Internal.equals(allows_coupons_in_direct_message, o.allows_coupons_in_direct_message)
          && Internal.equals(use_profile_attachments_upload, o.use_profile_attachments_upload)
          && Internal.equals(manage_loyalty_in_directory, o.manage_loyalty_in_directory)
          && Internal.equals(see_profile_items, o.see_profile_items)
          && Internal.equals(use_custom_attributes_extra_default_fields, o.use_custom_attributes_extra_default_fields)
          && Internal.equals(disable_buyer_profile, o.disable_buyer_profile);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
      // message whose hash really comes out as 0 is recomputed on every call, which costs time but
      // gives the same answer because all fields are final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null field adds 0 while Boolean false adds 1237 and true adds 1231, so an unset flag
        // and an explicit false hash differently, matching equals.
        result = result * 37 + (buyer_email_collection != null ? buyer_email_collection.hashCode() : 0);
        result = result * 37 + (merge_in_register != null ? merge_in_register.hashCode() : 0);
        result = result * 37 + (use_new_groups_and_filtering != null ? use_new_groups_and_filtering.hashCode() : 0);
        result = result * 37 + (use_bulk_actions != null ? use_bulk_actions.hashCode() : 0);
        result = result * 37 + (use_adhoc_filters != null ? use_adhoc_filters.hashCode() : 0);
        result = result * 37 + (can_delete_groups != null ? can_delete_groups.hashCode() : 0);
        result = result * 37 + (use_filter_manual_group != null ? use_filter_manual_group.hashCode() : 0);
        result = result * 37 + (use_filter_location != null ? use_filter_location.hashCode() : 0);
        result = result * 37 + (use_filter_visit_frequency != null ? use_filter_visit_frequency.hashCode() : 0);
        result = result * 37 + (use_reminders != null ? use_reminders.hashCode() : 0);
        result = result * 37 + (use_profile_attachments != null ? use_profile_attachments.hashCode() : 0);
        result = result * 37 + (allows_coupons_in_direct_message != null ? allows_coupons_in_direct_message.hashCode() : 0);
        result = result * 37 + (use_profile_attachments_upload != null ? use_profile_attachments_upload.hashCode() : 0);
        result = result * 37 + (manage_loyalty_in_directory != null ? manage_loyalty_in_directory.hashCode() : 0);
        result = result * 37 + (see_profile_items != null ? see_profile_items.hashCode() : 0);
        result = result * 37 + (use_custom_attributes_extra_default_fields != null ? use_custom_attributes_extra_default_fields.hashCode() : 0);
        result = result * 37 + (disable_buyer_profile != null ? disable_buyer_profile.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The parcel holds the protobuf encoding as one byte array rather than the individual
      // fields, so the reading side has to read a byte array and decode it with ADAPTER. The flags
      // argument is not used.
      byte[] adapterByteArray = ADAPTER.encode(this);
      dest.writeByteArray(adapterByteArray);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Null fields are left out entirely, so the output lists only the flags that are set.
      if (buyer_email_collection != null) builder.append(", buyer_email_collection=").append(buyer_email_collection);
      if (merge_in_register != null) builder.append(", merge_in_register=").append(merge_in_register);
      if (use_new_groups_and_filtering != null) builder.append(", use_new_groups_and_filtering=").append(use_new_groups_and_filtering);
      if (use_bulk_actions != null) builder.append(", use_bulk_actions=").append(use_bulk_actions);
      if (use_adhoc_filters != null) builder.append(", use_adhoc_filters=").append(use_adhoc_filters);
      if (can_delete_groups != null) builder.append(", can_delete_groups=").append(can_delete_groups);
      if (use_filter_manual_group != null) builder.append(", use_filter_manual_group=").append(use_filter_manual_group);
      if (use_filter_location != null) builder.append(", use_filter_location=").append(use_filter_location);
      if (use_filter_visit_frequency != null) builder.append(", use_filter_visit_frequency=").append(use_filter_visit_frequency);
      if (use_reminders != null) builder.append(", use_reminders=").append(use_reminders);
      if (use_profile_attachments != null) builder.append(", use_profile_attachments=").append(use_profile_attachments);
      if (allows_coupons_in_direct_message != null) builder.append(", allows_coupons_in_direct_message=").append(allows_coupons_in_direct_message);
      if (use_profile_attachments_upload != null) builder.append(", use_profile_attachments_upload=").append(use_profile_attachments_upload);
      if (manage_loyalty_in_directory != null) builder.append(", manage_loyalty_in_directory=").append(manage_loyalty_in_directory);
      if (see_profile_items != null) builder.append(", see_profile_items=").append(see_profile_items);
      if (use_custom_attributes_extra_default_fields != null) builder.append(", use_custom_attributes_extra_default_fields=").append(use_custom_attributes_extra_default_fields);
      if (disable_buyer_profile != null) builder.append(", disable_buyer_profile=").append(disable_buyer_profile);
      // Each present field is appended with a leading ", ", so replacing the first two characters
      // turns that separator into the "Crm{" prefix. With only merge_in_register set to true this
      // gives "Crm{merge_in_register=true}". With every field null the builder is empty, replace
      // clamps its end to the length, and the result is "Crm{}".
      return builder.replace(0, 2, "Crm{").append('}').toString();
    }

    @Override
    public Crm populateDefaults() {
      // result stays null until the first null field is found, so a message with every field
      // already set is returned as this, with no builder and no copy.
      Crm.Builder result = null;
      if (buyer_email_collection == null) {
        result = requireBuilder(result).buyer_email_collection(DEFAULT_BUYER_EMAIL_COLLECTION);
      }
      if (merge_in_register == null) {
        result = requireBuilder(result).merge_in_register(DEFAULT_MERGE_IN_REGISTER);
      }
      if (use_new_groups_and_filtering == null) {
        result = requireBuilder(result).use_new_groups_and_filtering(DEFAULT_USE_NEW_GROUPS_AND_FILTERING);
      }
      if (use_bulk_actions == null) {
        result = requireBuilder(result).use_bulk_actions(DEFAULT_USE_BULK_ACTIONS);
      }
      if (use_adhoc_filters == null) {
        result = requireBuilder(result).use_adhoc_filters(DEFAULT_USE_ADHOC_FILTERS);
      }
      if (can_delete_groups == null) {
        result = requireBuilder(result).can_delete_groups(DEFAULT_CAN_DELETE_GROUPS);
      }
      if (use_filter_manual_group == null) {
        result = requireBuilder(result).use_filter_manual_group(DEFAULT_USE_FILTER_MANUAL_GROUP);
      }
      if (use_filter_location == null) {
        result = requireBuilder(result).use_filter_location(DEFAULT_USE_FILTER_LOCATION);
      }
      if (use_filter_visit_frequency == null) {
        result = requireBuilder(result).use_filter_visit_frequency(DEFAULT_USE_FILTER_VISIT_FREQUENCY);
      }
      if (use_reminders == null) {
        result = requireBuilder(result).use_reminders(DEFAULT_USE_REMINDERS);
      }
      if (use_profile_attachments == null) {
        result = requireBuilder(result).use_profile_attachments(DEFAULT_USE_PROFILE_ATTACHMENTS);
      }
      if (allows_coupons_in_direct_message == null) {
        result = requireBuilder(result).allows_coupons_in_direct_message(DEFAULT_ALLOWS_COUPONS_IN_DIRECT_MESSAGE);
      }
      if (use_profile_attachments_upload == null) {
        result = requireBuilder(result).use_profile_attachments_upload(DEFAULT_USE_PROFILE_ATTACHMENTS_UPLOAD);
      }
      if (manage_loyalty_in_directory == null) {
        result = requireBuilder(result).manage_loyalty_in_directory(DEFAULT_MANAGE_LOYALTY_IN_DIRECTORY);
      }
      if (see_profile_items == null) {
        result = requireBuilder(result).see_profile_items(DEFAULT_SEE_PROFILE_ITEMS);
      }
      if (use_custom_attributes_extra_default_fields == null) {
        result = requireBuilder(result).use_custom_attributes_extra_default_fields(DEFAULT_USE_CUSTOM_ATTRIBUTES_EXTRA_DEFAULT_FIELDS);
      }
      if (disable_buyer_profile == null) {
        result = requireBuilder(result).disable_buyer_profile(DEFAULT_DISABLE_BUYER_PROFILE);
      }
      // Only fields that are null trigger a default; fields already set, including an explicit
      // false, are never passed to the builder here.
      return result != null ? result.build() : this;
    }
  }
}
