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
   * Nested flags message, carried under field number 164.
   */
  @WireField(
      tag = 164,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Restaurants#ADAPTER"
  )
  public final Restaurants restaurants;

  /**
   * Six optional flags. A null field means the flag was absent on the wire, which is distinct from
   * false; populateDefaults() turns absent into false.
   */
  public static final class Restaurants extends Message<Restaurants, Restaurants.Builder>
      implements Parcelable, PopulatesDefaults<Restaurants>, OverlaysMessage<Restaurants> {

    public static final ProtoAdapter<Restaurants> ADAPTER = new ProtoAdapter_Restaurants();
    
    private static final long serialVersionUID = 0L;

    /**
     * These values are applied only by populateDefaults(). Decoding never fills them in.
     */
    public static final Boolean DEFAULT_USE_RST_FRIENDLY_T2 = false;
    public static final Boolean DEFAULT_CAN_CHANGE_OT_DEFAULTS = false;
    public static final Boolean DEFAULT_CAN_CHANGE_EMPLOYEE_DEFAULTS = false;
    public static final Boolean DEFAULT_CAN_SEE_SEATING = false;
    public static final Boolean DEFAULT_CAN_SEE_AUTO_GRAT = false;
    public static final Boolean DEFAULT_CAN_SEE_COVER_COUNTS = false;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_rst_friendly_t2;
    
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_change_ot_defaults;
    
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_change_employee_defaults;
    
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_see_seating;
    
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_see_auto_grat;
    
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_see_cover_counts;

    public static final Parcelable.Creator<Restaurants> CREATOR = new Parcelable.Creator<Restaurants>() {
      @Override public Restaurants createFromParcel(Parcel in) {
        try {
          // The parcel carries the proto encoding. createFromParcel cannot throw checked
          // exceptions, so a decode failure is rethrown unchecked.
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override public Restaurants[] newArray(int size) {
        return new Restaurants[size];
      }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
      // flags is ignored; the whole message always goes out as one byte array.
      dest.writeByteArray(ADAPTER.encode(this));
    }

    public Restaurants(
        Boolean use_rst_friendly_t2,
        Boolean can_change_ot_defaults,
        Boolean can_change_employee_defaults,
        Boolean can_see_seating,
        Boolean can_see_auto_grat,
        Boolean can_see_cover_counts
    ) {
      // Builds a message that has no unknown fields.
      this(use_rst_friendly_t2, can_change_ot_defaults, can_change_employee_defaults, can_see_seating, can_see_auto_grat, can_see_cover_counts, ByteString.EMPTY);
    }

    public Restaurants(
        Boolean use_rst_friendly_t2,
        Boolean can_change_ot_defaults,
        Boolean can_change_employee_defaults,
        Boolean can_see_seating,
        Boolean can_see_auto_grat,
        Boolean can_see_cover_counts,
        ByteString unknownFields
    ) {
      super(ADAPTER, unknownFields);
      this.use_rst_friendly_t2 = use_rst_friendly_t2;
      this.can_change_ot_defaults = can_change_ot_defaults;
      this.can_change_employee_defaults = can_change_employee_defaults;
      this.can_see_seating = can_see_seating;
      this.can_see_auto_grat = can_see_auto_grat;
      this.can_see_cover_counts = can_see_cover_counts;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_rst_friendly_t2 = use_rst_friendly_t2;
      builder.can_change_ot_defaults = can_change_ot_defaults;
      builder.can_change_employee_defaults = can_change_employee_defaults;
      builder.can_see_seating = can_see_seating;
      builder.can_see_auto_grat = can_see_auto_grat;
      builder.can_see_cover_counts = can_see_cover_counts;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Restaurants)) return false;
      Restaurants o = (Restaurants) other;
      // Unknown fields count toward equality, so equal flags with different unknown bytes compare
      // unequal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(use_rst_friendly_t2, o.use_rst_friendly_t2)
          && Internal.equals(can_change_ot_defaults, o.can_change_ot_defaults)
          && Internal.equals(can_change_employee_defaults, o.can_change_employee_defaults)
          && Internal.equals(can_see_seating, o.can_see_seating)
          && Internal.equals(can_see_auto_grat, o.can_see_auto_grat)
          && Internal.equals(can_see_cover_counts, o.can_see_cover_counts);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A hash
      // that really works out to 0 is recomputed on every call, which is harmless. Caching is
      // sound only because every field is final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (use_rst_friendly_t2 != null ? use_rst_friendly_t2.hashCode() : 0);
        result = result * 37 + (can_change_ot_defaults != null ? can_change_ot_defaults.hashCode() : 0);
        result = result * 37 + (can_change_employee_defaults != null ? can_change_employee_defaults.hashCode() : 0);
        result = result * 37 + (can_see_seating != null ? can_see_seating.hashCode() : 0);
        result = result * 37 + (can_see_auto_grat != null ? can_see_auto_grat.hashCode() : 0);
        result = result * 37 + (can_see_cover_counts != null ? can_see_cover_counts.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_rst_friendly_t2 != null) builder.append(", use_rst_friendly_t2=").append(use_rst_friendly_t2);
      if (can_change_ot_defaults != null) builder.append(", can_change_ot_defaults=").append(can_change_ot_defaults);
      if (can_change_employee_defaults != null) builder.append(", can_change_employee_defaults=").append(can_change_employee_defaults);
      if (can_see_seating != null) builder.append(", can_see_seating=").append(can_see_seating);
      if (can_see_auto_grat != null) builder.append(", can_see_auto_grat=").append(can_see_auto_grat);
      if (can_see_cover_counts != null) builder.append(", can_see_cover_counts=").append(can_see_cover_counts);
      // Each present field is prefixed with ", ", and the first two characters are swapped for the
      // type name. For example, use_rst_friendly_t2=true and can_see_seating=false give
      // "Restaurants{use_rst_friendly_t2=true, can_see_seating=false}". With every field null, the
      // empty buffer becomes "Restaurants{}".
      return builder.replace(0, 2, "Restaurants{").append('}').toString();
    }

    
    @Override
    public Restaurants populateDefaults() {
      Builder builder = null;

      if (use_rst_friendly_t2 == null) {
        builder = requireBuilder(builder);
        builder.use_rst_friendly_t2(DEFAULT_USE_RST_FRIENDLY_T2);
      }
  
      if (can_change_ot_defaults == null) {
        builder = requireBuilder(builder);
        builder.can_change_ot_defaults(DEFAULT_CAN_CHANGE_OT_DEFAULTS);
      }
  
      if (can_change_employee_defaults == null) {
        builder = requireBuilder(builder);
        builder.can_change_employee_defaults(DEFAULT_CAN_CHANGE_EMPLOYEE_DEFAULTS);
      }
  
      if (can_see_seating == null) {
        builder = requireBuilder(builder);
        builder.can_see_seating(DEFAULT_CAN_SEE_SEATING);
      }
  
      if (can_see_auto_grat == null) {
        builder = requireBuilder(builder);
        builder.can_see_auto_grat(DEFAULT_CAN_SEE_AUTO_GRAT);
      }
  
      if (can_see_cover_counts == null) {
        builder = requireBuilder(builder);
        builder.can_see_cover_counts(DEFAULT_CAN_SEE_COVER_COUNTS);
      }
  

      // Returns this same instance when no field was null, so callers can use an identity check to
      // see whether anything changed. At most one builder is made, however many fields are filled.
      return (builder == null ? this : builder.build());
    }

    @Override
    public Restaurants overlay(Restaurants overlay) {
      Builder builder = null;

      if (overlay.use_rst_friendly_t2 != null) {
        builder = requireBuilder(builder);
        builder.use_rst_friendly_t2 = overlay.use_rst_friendly_t2;
      }

      if (overlay.can_change_ot_defaults != null) {
        builder = requireBuilder(builder);
        builder.can_change_ot_defaults = overlay.can_change_ot_defaults;
      }

      if (overlay.can_change_employee_defaults != null) {
        builder = requireBuilder(builder);
        builder.can_change_employee_defaults = overlay.can_change_employee_defaults;
      }

      if (overlay.can_see_seating != null) {
        builder = requireBuilder(builder);
        builder.can_see_seating = overlay.can_see_seating;
      }

      if (overlay.can_see_auto_grat != null) {
        builder = requireBuilder(builder);
        builder.can_see_auto_grat = overlay.can_see_auto_grat;
      }

      if (overlay.can_see_cover_counts != null) {
        builder = requireBuilder(builder);
        builder.can_see_cover_counts = overlay.can_see_cover_counts;
      }

      // Non-null fields in overlay win and null ones keep this message's value. Unknown fields
      // come from this message only, never from overlay. overlay itself must not be null. As with
      // populateDefaults, this is returned unchanged when overlay sets nothing.
      return (builder == null ? this : builder.build());
    }

    /**
     * Makes the builder lazily, so that a call which changes nothing allocates nothing.
     */
    private Builder requireBuilder(Builder builder) {
      return (builder == null ? newBuilder() : builder);
    }

    /**
     * 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    
    /**
     * The fields are public and may be assigned directly. build() does no checking, and nulls are
     * allowed.
     */
    public static final class Builder extends Message.Builder<Restaurants, Builder> {
      public Boolean use_rst_friendly_t2;
      
      public Boolean can_change_ot_defaults;
      
      public Boolean can_change_employee_defaults;
      
      public Boolean can_see_seating;
      
      public Boolean can_see_auto_grat;
      
      public Boolean can_see_cover_counts;


      public Builder use_rst_friendly_t2(Boolean use_rst_friendly_t2) {
        this.use_rst_friendly_t2 = use_rst_friendly_t2;
        return this;
      }


      public Builder can_change_ot_defaults(Boolean can_change_ot_defaults) {
        this.can_change_ot_defaults = can_change_ot_defaults;
        return this;
      }


      public Builder can_change_employee_defaults(Boolean can_change_employee_defaults) {
        this.can_change_employee_defaults = can_change_employee_defaults;
        return this;
      }


      public Builder can_see_seating(Boolean can_see_seating) {
        this.can_see_seating = can_see_seating;
        return this;
      }


      public Builder can_see_auto_grat(Boolean can_see_auto_grat) {
        this.can_see_auto_grat = can_see_auto_grat;
        return this;
      }


      public Builder can_see_cover_counts(Boolean can_see_cover_counts) {
        this.can_see_cover_counts = can_see_cover_counts;
        return this;
      }

      @Override
      public Restaurants build() {
        return new Restaurants(
            use_rst_friendly_t2,
            can_change_ot_defaults,
            can_change_employee_defaults,
            can_see_seating,
            can_see_auto_grat,
            can_see_cover_counts,
            buildUnknownFields()
        );
      }

    }

    private static final class ProtoAdapter_Restaurants extends ProtoAdapter<Restaurants> {
      ProtoAdapter_Restaurants() {
        super(FieldEncoding.LENGTH_DELIMITED, Restaurants.class);
      }

      @Override
      public int encodedSize(Restaurants value) {
        // This must agree byte for byte with encode(). Absent fields add nothing. A present bool
        // with a tag from 1 to 15 costs 2 bytes: one for the tag and one for the varint. So two
        // set flags with no unknown fields total 4 bytes.
        return (value.use_rst_friendly_t2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_rst_friendly_t2) : 0)
            + (value.can_change_ot_defaults != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_change_ot_defaults) : 0)
            + (value.can_change_employee_defaults != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_change_employee_defaults) : 0)
            + (value.can_see_seating != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_see_seating) : 0)
            + (value.can_see_auto_grat != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_see_auto_grat) : 0)
            + (value.can_see_cover_counts != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_see_cover_counts) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Restaurants value) throws IOException {
        if (value.use_rst_friendly_t2 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_rst_friendly_t2);
        if (value.can_change_ot_defaults != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_change_ot_defaults);
        if (value.can_change_employee_defaults != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_change_employee_defaults);
        if (value.can_see_seating != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_see_seating);
        if (value.can_see_auto_grat != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_see_auto_grat);
        if (value.can_see_cover_counts != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_see_cover_counts);
        // Unknown fields are written after the known ones, which lets data from newer schemas
        // survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Restaurants decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        int tag;
        // nextTag() returns -1 at the end of this message. If a tag repeats, the later value
        // replaces the earlier one, because the setters overwrite.
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: builder.use_rst_friendly_t2(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.can_change_ot_defaults(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.can_change_employee_defaults(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.can_see_seating(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.can_see_auto_grat(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.can_see_cover_counts(ProtoAdapter.BOOL.decode(reader)); break;
            // Unrecognised tags are kept with their wire encoding, so encode() can write them back
            // out unchanged.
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
      public Restaurants redact(Restaurants value) {
        // Only the unknown fields are dropped here; all six flags are kept as they are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
