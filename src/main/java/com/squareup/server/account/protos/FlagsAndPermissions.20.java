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

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * The only field of the outer message. An absent items field stays null.
   */
  @WireField(
      tag = 159,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Items#ADAPTER"
  )
  public final Items items;

  /**
   * Eight optional boolean flags. null means "not set", which the encoders skip and
   * populateDefaults replaces with false.
   */
  public static final class Items extends Message<Items, Items.Builder> implements Parcelable, PopulatesDefaults<Items>, OverlaysMessage<Items> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Items> ADAPTER = new ProtoAdapter_Items();

    public static final Boolean DEFAULT_USE_ITEMS_TUTORIAL = false;

    /**
     * Each default after the first is an alias of the one before, so all eight resolve to false.
     * Changing DEFAULT_USE_ITEMS_TUTORIAL alone changes every default in the chain.
     */
    public static final Boolean DEFAULT_LIBRARY_LIST_SHOW_SERVICES = DEFAULT_USE_ITEMS_TUTORIAL;

    public static final Boolean DEFAULT_SUPPORT_APPOINTMENT_ITEMS_V2 = DEFAULT_LIBRARY_LIST_SHOW_SERVICES;

    public static final Boolean DEFAULT_CAN_CREATE_EDIT_SERVICES = DEFAULT_SUPPORT_APPOINTMENT_ITEMS_V2;

    public static final Boolean DEFAULT_HAS_EXTRA_CREATE_EDIT_SERVICE_OPTIONS = DEFAULT_CAN_CREATE_EDIT_SERVICES;

    public static final Boolean DEFAULT_SHOULD_SHOW_DISPLAY_PRICE = DEFAULT_HAS_EXTRA_CREATE_EDIT_SERVICE_OPTIONS;

    public static final Boolean DEFAULT_SHOW_PHASE_THREE_FIELDS = DEFAULT_SHOULD_SHOW_DISPLAY_PRICE;

    public static final Boolean DEFAULT_USE_ITEMIZED_PAYMENTS_TUTORIAL = DEFAULT_SHOW_PHASE_THREE_FIELDS;

    public static final Parcelable.Creator<Items> CREATOR = new Parcelable.Creator<Items>() {
      @Override
      public Items createFromParcel(Parcel in) {
        try {
          // The parcel carries the protobuf encoding written by writeToParcel. A decode failure is
          // rethrown unchecked because Creator methods cannot throw IOException.
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public Items[] newArray(int size) {
        return new Items[size];
      }
    };

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_items_tutorial;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean library_list_show_services;

    /**
     * Deprecated fields are still encoded, decoded, compared and defaulted like the others. Tags 3
     * to 7 stay reserved for them and must not be reused with another meaning.
     */
    @Deprecated
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean support_appointment_items_v2;

    @Deprecated
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_create_edit_services;

    @Deprecated
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean has_extra_create_edit_service_options;

    @Deprecated
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean should_show_display_price;

    @Deprecated
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_phase_three_fields;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_itemized_payments_tutorial;

    public Items(Boolean use_items_tutorial, Boolean library_list_show_services, Boolean support_appointment_items_v2, Boolean can_create_edit_services, Boolean has_extra_create_edit_service_options, Boolean should_show_display_price, Boolean show_phase_three_fields, Boolean use_itemized_payments_tutorial) {
      // A message built this way has no unknown fields.
      this(use_items_tutorial, library_list_show_services, support_appointment_items_v2, can_create_edit_services, has_extra_create_edit_service_options, should_show_display_price, show_phase_three_fields, use_itemized_payments_tutorial, ByteString.EMPTY);
    }

    public Items(Boolean use_items_tutorial, Boolean library_list_show_services, Boolean support_appointment_items_v2, Boolean can_create_edit_services, Boolean has_extra_create_edit_service_options, Boolean should_show_display_price, Boolean show_phase_three_fields, Boolean use_itemized_payments_tutorial, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.use_items_tutorial = use_items_tutorial;
      this.library_list_show_services = library_list_show_services;
      this.support_appointment_items_v2 = support_appointment_items_v2;
      this.can_create_edit_services = can_create_edit_services;
      this.has_extra_create_edit_service_options = has_extra_create_edit_service_options;
      this.should_show_display_price = should_show_display_price;
      this.show_phase_three_fields = show_phase_three_fields;
      this.use_itemized_payments_tutorial = use_itemized_payments_tutorial;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_items_tutorial = use_items_tutorial;
      builder.library_list_show_services = library_list_show_services;
      builder.support_appointment_items_v2 = support_appointment_items_v2;
      builder.can_create_edit_services = can_create_edit_services;
      builder.has_extra_create_edit_service_options = has_extra_create_edit_service_options;
      builder.should_show_display_price = should_show_display_price;
      builder.show_phase_three_fields = show_phase_three_fields;
      builder.use_itemized_payments_tutorial = use_itemized_payments_tutorial;
      // Copying the unknown fields means newBuilder().build() round-trips them unchanged.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Items)) return false;
      Items o = (Items) other;
      // Unknown fields take part in equality. Two messages with the same flags but different
      // unrecognised bytes are therefore not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(use_items_tutorial, o.use_items_tutorial)
          && Internal.equals(library_list_show_services, o.library_list_show_services)
          && Internal.equals(support_appointment_items_v2, o.support_appointment_items_v2)
          && Internal.equals(can_create_edit_services, o.can_create_edit_services)
          && Internal.equals(has_extra_create_edit_service_options, o.has_extra_create_edit_service_options)
          && Internal.equals(should_show_display_price, o.should_show_display_price)
          && Internal.equals(show_phase_three_fields, o.show_phase_three_fields)
          && Internal.equals(use_itemized_payments_tutorial, o.use_itemized_payments_tutorial);
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means "not yet computed". A message whose hash really is 0 is
      // recomputed on every call, which is harmless because all fields are final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (use_items_tutorial != null ? use_items_tutorial.hashCode() : 0);
        result = result * 37 + (library_list_show_services != null ? library_list_show_services.hashCode() : 0);
        result = result * 37 + (support_appointment_items_v2 != null ? support_appointment_items_v2.hashCode() : 0);
        result = result * 37 + (can_create_edit_services != null ? can_create_edit_services.hashCode() : 0);
        result = result * 37 + (has_extra_create_edit_service_options != null ? has_extra_create_edit_service_options.hashCode() : 0);
        result = result * 37 + (should_show_display_price != null ? should_show_display_price.hashCode() : 0);
        result = result * 37 + (show_phase_three_fields != null ? show_phase_three_fields.hashCode() : 0);
        result = result * 37 + (use_itemized_payments_tutorial != null ? use_itemized_payments_tutorial.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public int describeContents() {
      // 0 because the parcel holds only bytes and no file descriptors.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Flags are ignored; the whole message goes in as one byte array, which createFromParcel
      // reads back.
      dest.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_items_tutorial != null) builder.append(", use_items_tutorial=").append(use_items_tutorial);
      if (library_list_show_services != null) builder.append(", library_list_show_services=").append(library_list_show_services);
      if (support_appointment_items_v2 != null) builder.append(", support_appointment_items_v2=").append(support_appointment_items_v2);
      if (can_create_edit_services != null) builder.append(", can_create_edit_services=").append(can_create_edit_services);
      if (has_extra_create_edit_service_options != null) builder.append(", has_extra_create_edit_service_options=").append(has_extra_create_edit_service_options);
      if (should_show_display_price != null) builder.append(", should_show_display_price=").append(should_show_display_price);
      if (show_phase_three_fields != null) builder.append(", show_phase_three_fields=").append(show_phase_three_fields);
      if (use_itemized_payments_tutorial != null) builder.append(", use_itemized_payments_tutorial=").append(use_itemized_payments_tutorial);
      // Each present field starts with ", ", so the first two characters are replaced by the
      // prefix. With every field null the builder is empty, replace(0, 2) is still valid on it,
      // and the result is "Items{}".
      return builder.replace(0, 2, "Items{").append('}').toString();
    }

    @Override
    public Items populateDefaults() {
      Builder builder = null;
      if (use_items_tutorial == null) {
        builder = requireBuilder(builder).use_items_tutorial(DEFAULT_USE_ITEMS_TUTORIAL);
      }
      if (library_list_show_services == null) {
        builder = requireBuilder(builder).library_list_show_services(DEFAULT_LIBRARY_LIST_SHOW_SERVICES);
      }
      if (support_appointment_items_v2 == null) {
        builder = requireBuilder(builder).support_appointment_items_v2(DEFAULT_SUPPORT_APPOINTMENT_ITEMS_V2);
      }
      if (can_create_edit_services == null) {
        builder = requireBuilder(builder).can_create_edit_services(DEFAULT_CAN_CREATE_EDIT_SERVICES);
      }
      if (has_extra_create_edit_service_options == null) {
        builder = requireBuilder(builder).has_extra_create_edit_service_options(DEFAULT_HAS_EXTRA_CREATE_EDIT_SERVICE_OPTIONS);
      }
      if (should_show_display_price == null) {
        builder = requireBuilder(builder).should_show_display_price(DEFAULT_SHOULD_SHOW_DISPLAY_PRICE);
      }
      if (show_phase_three_fields == null) {
        builder = requireBuilder(builder).show_phase_three_fields(DEFAULT_SHOW_PHASE_THREE_FIELDS);
      }
      if (use_itemized_payments_tutorial == null) {
        builder = requireBuilder(builder).use_itemized_payments_tutorial(DEFAULT_USE_ITEMIZED_PAYMENTS_TUTORIAL);
      }
      return builder == null ? this : builder.build();
    }

    @Override
    public Items overlay(Items overlay) {
      Builder builder = null;
      if (overlay.use_items_tutorial != null) {
        builder = requireBuilder(builder).use_items_tutorial(overlay.use_items_tutorial);
      }
      if (overlay.library_list_show_services != null) {
        builder = requireBuilder(builder).library_list_show_services(overlay.library_list_show_services);
      }
      if (overlay.support_appointment_items_v2 != null) {
        builder = requireBuilder(builder).support_appointment_items_v2(overlay.support_appointment_items_v2);
      }
      if (overlay.can_create_edit_services != null) {
        builder = requireBuilder(builder).can_create_edit_services(overlay.can_create_edit_services);
      }
      if (overlay.has_extra_create_edit_service_options != null) {
        builder = requireBuilder(builder).has_extra_create_edit_service_options(overlay.has_extra_create_edit_service_options);
      }
      if (overlay.should_show_display_price != null) {
        builder = requireBuilder(builder).should_show_display_price(overlay.should_show_display_price);
      }
      if (overlay.show_phase_three_fields != null) {
        builder = requireBuilder(builder).show_phase_three_fields(overlay.show_phase_three_fields);
      }
      if (overlay.use_itemized_payments_tutorial != null) {
        builder = requireBuilder(builder).use_itemized_payments_tutorial(overlay.use_itemized_payments_tutorial);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder lazily, on the first field that actually changes. This lets
     * populateDefaults and overlay return this unchanged, with no allocation, when nothing
     * differs.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Items extends ProtoAdapter<Items> {
      ProtoAdapter_Items() {
        // LENGTH_DELIMITED because Items is written as an embedded message, inside
        // FlagsAndPermissions under tag 159.
        super(FieldEncoding.LENGTH_DELIMITED, Items.class);
      }

      @Override
      public int encodedSize(Items value) {
        int size = 0;
        if (value.use_items_tutorial != null) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_items_tutorial);
        }
        if (value.library_list_show_services != null) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.library_list_show_services);
        }
        if (value.support_appointment_items_v2 != null) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.support_appointment_items_v2);
        }
        if (value.can_create_edit_services != null) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_create_edit_services);
        }
        if (value.has_extra_create_edit_service_options != null) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_extra_create_edit_service_options);
        }
        if (value.should_show_display_price != null) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.should_show_display_price);
        }
        if (value.show_phase_three_fields != null) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.show_phase_three_fields);
        }
        if (value.use_itemized_payments_tutorial != null) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.use_itemized_payments_tutorial);
        }
        // Must agree byte for byte with encode. For example, use_items_tutorial=true alone is 2
        // bytes: a one-byte key for tag 1 and a one-byte varint. Tags 1 to 8 all fit a one-byte
        // key, so all eight set gives 16 bytes plus the unknown-field bytes.
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, Items value) throws IOException {
        if (value.use_items_tutorial != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_items_tutorial);
        }
        if (value.library_list_show_services != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.library_list_show_services);
        }
        if (value.support_appointment_items_v2 != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.support_appointment_items_v2);
        }
        if (value.can_create_edit_services != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_create_edit_services);
        }
        if (value.has_extra_create_edit_service_options != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_extra_create_edit_service_options);
        }
        if (value.should_show_display_price != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.should_show_display_price);
        }
        if (value.show_phase_three_fields != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.show_phase_three_fields);
        }
        if (value.use_itemized_payments_tutorial != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.use_itemized_payments_tutorial);
        }
        // Unknown fields kept from decoding are written back verbatim after the known ones. This
        // lets a message pass through this code without losing fields it does not model.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Items decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the builder
        // setter keeps the last value read.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.use_items_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.library_list_show_services(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.support_appointment_items_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.can_create_edit_services(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.has_extra_create_edit_service_options(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.should_show_display_price(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.show_phase_three_fields(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.use_itemized_payments_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            // Unrecognised tags are decoded in their raw wire form and stored. Re-encoding
            // therefore reproduces them instead of dropping them.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // Must be paired with the beginMessage token, or the reader is left positioned inside this
        // message.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Items redact(Items value) {
        // No field here is marked redacted, so redaction keeps every known flag and only discards
        // unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Fields are public and may stay null. build performs no validation, so a partly filled
     * builder yields a message with those fields absent.
     */
    public static final class Builder extends Message.Builder<Items, Builder> {
      public Boolean use_items_tutorial;

      public Boolean library_list_show_services;

      public Boolean support_appointment_items_v2;

      public Boolean can_create_edit_services;

      public Boolean has_extra_create_edit_service_options;

      public Boolean should_show_display_price;

      public Boolean show_phase_three_fields;

      public Boolean use_itemized_payments_tutorial;

      public Builder use_items_tutorial(Boolean use_items_tutorial) {
        this.use_items_tutorial = use_items_tutorial;
        return this;
      }

      public Builder library_list_show_services(Boolean library_list_show_services) {
        this.library_list_show_services = library_list_show_services;
        return this;
      }

      @Deprecated
      public Builder support_appointment_items_v2(Boolean support_appointment_items_v2) {
        this.support_appointment_items_v2 = support_appointment_items_v2;
        return this;
      }

      @Deprecated
      public Builder can_create_edit_services(Boolean can_create_edit_services) {
        this.can_create_edit_services = can_create_edit_services;
        return this;
      }

      @Deprecated
      public Builder has_extra_create_edit_service_options(Boolean has_extra_create_edit_service_options) {
        this.has_extra_create_edit_service_options = has_extra_create_edit_service_options;
        return this;
      }

      @Deprecated
      public Builder should_show_display_price(Boolean should_show_display_price) {
        this.should_show_display_price = should_show_display_price;
        return this;
      }

      @Deprecated
      public Builder show_phase_three_fields(Boolean show_phase_three_fields) {
        this.show_phase_three_fields = show_phase_three_fields;
        return this;
      }

      public Builder use_itemized_payments_tutorial(Boolean use_itemized_payments_tutorial) {
        this.use_itemized_payments_tutorial = use_itemized_payments_tutorial;
        return this;
      }

      @Override
      public Items build() {
        // buildUnknownFields supplies whatever addUnknownField or addUnknownFields collected, or
        // an empty set after clearUnknownFields.
        return new Items(use_items_tutorial, library_list_show_services, support_appointment_items_v2, can_create_edit_services, has_extra_create_edit_service_options, should_show_display_price, show_phase_three_fields, use_itemized_payments_tutorial, buildUnknownFields());
      }
    }
  }
}
