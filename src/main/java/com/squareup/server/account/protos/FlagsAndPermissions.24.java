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

public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Tag numbers are the wire contract: changing 149 or 152 breaks decoding of bytes already
   * written.
   */
  @WireField(
      tag = 149,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Devplatmobile#ADAPTER"
  )
  public final Devplatmobile devplatmobile;

  @WireField(
      tag = 152,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Bfd#ADAPTER"
  )
  public final Bfd bfd;

  /**
   * Each field is a tri-state Boolean: null means unset and is distinct from false.
   */
  public static final class Bizbank extends Message<Bizbank, Bizbank.Builder> implements Parcelable, PopulatesDefaults<Bizbank>, OverlaysMessage<Bizbank> {
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_balance_applet;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean balance_applet_master_switch;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_manage_square_card_master_switch;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_active_card_freeze_toggle;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_card_activation_billing_address;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_add_to_wallet;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_server_stamps_for_card_customization;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_square_card_upsell_in_deposits;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean view_dashboard_reset_pin;

    public static final class Builder extends Message.Builder<Bizbank, Builder> {
      public Boolean use_balance_applet;

      public Boolean balance_applet_master_switch;

      public Boolean can_manage_square_card_master_switch;

      public Boolean show_active_card_freeze_toggle;

      public Boolean show_card_activation_billing_address;

      public Boolean show_add_to_wallet;

      public Boolean show_server_stamps_for_card_customization;

      public Boolean show_square_card_upsell_in_deposits;

      public Boolean view_dashboard_reset_pin;

      public Builder use_balance_applet(Boolean use_balance_applet) {
        this.use_balance_applet = use_balance_applet;
        return this;
      }

      public Builder balance_applet_master_switch(Boolean balance_applet_master_switch) {
        this.balance_applet_master_switch = balance_applet_master_switch;
        return this;
      }

      public Builder can_manage_square_card_master_switch(Boolean can_manage_square_card_master_switch) {
        this.can_manage_square_card_master_switch = can_manage_square_card_master_switch;
        return this;
      }

      public Builder show_active_card_freeze_toggle(Boolean show_active_card_freeze_toggle) {
        this.show_active_card_freeze_toggle = show_active_card_freeze_toggle;
        return this;
      }

      public Builder show_card_activation_billing_address(Boolean show_card_activation_billing_address) {
        this.show_card_activation_billing_address = show_card_activation_billing_address;
        return this;
      }

      public Builder show_add_to_wallet(Boolean show_add_to_wallet) {
        this.show_add_to_wallet = show_add_to_wallet;
        return this;
      }

      public Builder show_server_stamps_for_card_customization(Boolean show_server_stamps_for_card_customization) {
        this.show_server_stamps_for_card_customization = show_server_stamps_for_card_customization;
        return this;
      }

      public Builder show_square_card_upsell_in_deposits(Boolean show_square_card_upsell_in_deposits) {
        this.show_square_card_upsell_in_deposits = show_square_card_upsell_in_deposits;
        return this;
      }

      public Builder view_dashboard_reset_pin(Boolean view_dashboard_reset_pin) {
        this.view_dashboard_reset_pin = view_dashboard_reset_pin;
        return this;
      }

      @Override
      public Bizbank build() {
        // The argument order must match the constructor's parameter order. All nine are Booleans,
        // so a swap still compiles but silently exchanges flags.
        return new Bizbank(use_balance_applet,
                           balance_applet_master_switch,
                           can_manage_square_card_master_switch,
                           show_active_card_freeze_toggle,
                           show_card_activation_billing_address,
                           show_add_to_wallet,
                           show_server_stamps_for_card_customization,
                           show_square_card_upsell_in_deposits,
                           view_dashboard_reset_pin,
                           buildUnknownFields());
      }
    }
  }

  public static final class Bfd extends Message<Bfd, Bfd.Builder> implements Parcelable, PopulatesDefaults<Bfd>, OverlaysMessage<Bfd> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Bfd> ADAPTER = new ProtoAdapter_Bfd();

    public static final Parcelable.Creator<Bfd> CREATOR = new Parcelable.Creator<Bfd>() {
      @Override public Bfd createFromParcel(Parcel in) {
        try {
          // The whole message goes through the parcel as protobuf bytes, matching writeToParcel. A
          // decode failure surfaces as an unchecked RuntimeException, not an IOException.
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override public Bfd[] newArray(int size) {
        return new Bfd[size];
      }
    };

    /**
     * Default used only by populateDefaults; an unset field stays null on the wire and in equals.
     */
    public static final Boolean DEFAULT_POS_BFD_CONNECTIVITY = false;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pos_bfd_connectivity;

    public Bfd(Boolean pos_bfd_connectivity) {
      this(pos_bfd_connectivity, ByteString.EMPTY);
    }

    public Bfd(Boolean pos_bfd_connectivity, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.pos_bfd_connectivity = pos_bfd_connectivity;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.pos_bfd_connectivity = pos_bfd_connectivity;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Bfd)) return false;
      Bfd o = (Bfd) other;
      // Unknown fields take part in equality, so two messages with the same flag but different
      // unknown tags are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(pos_bfd_connectivity, o.pos_bfd_connectivity);
    }

    @Override
    public int hashCode() {
      // The cached value 0 means "not computed yet", so a message whose hash really is 0 is
      // recomputed on every call. Otherwise the hash is unknownFields' hash times 37 plus the
      // flag's Boolean hash, e.g. h*37 + 1231 for true, h*37 + 1237 for false, and h*37 for null.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (pos_bfd_connectivity != null ? pos_bfd_connectivity.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (pos_bfd_connectivity != null) builder.append(", pos_bfd_connectivity=").append(pos_bfd_connectivity);
      // Each set field is appended with a leading ", ", and the first two characters are swapped
      // for "Bfd{". With no field set the builder is empty, the replace just inserts, and the
      // result is "Bfd{}".
      return builder.replace(0, 2, "Bfd{").append('}').toString();
    }

    @Override
    public Bfd populateDefaults() {
      Builder builder = null;
      if (this.pos_bfd_connectivity == null) {
        builder = this.requireBuilder(null);
        builder.pos_bfd_connectivity(DEFAULT_POS_BFD_CONNECTIVITY);
      }
      if (builder == null) {
        return this;
      } else {
        return builder.build();
      }
    }

    @Override
    public Bfd overlay(Bfd overlaid) {
      Builder builder = null;
      if (overlaid.pos_bfd_connectivity != null) {
        builder = this.requireBuilder(builder);
        builder.pos_bfd_connectivity(overlaid.pos_bfd_connectivity);
      }
      if (builder == null) {
        return this;
      } else {
        return builder.build();
      }
    }

    /**
     * Creates the builder only on the first change, so a call that changes nothing allocates
     * nothing and can return this.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    @Override
    public int describeContents() {
      // Returns 0 because only a byte array is written and no file descriptors are involved.
      return 0;
    }

    public static final class Builder extends Message.Builder<Bfd, Builder> {
      public Boolean pos_bfd_connectivity;

      public Builder pos_bfd_connectivity(Boolean pos_bfd_connectivity) {
        this.pos_bfd_connectivity = pos_bfd_connectivity;
        return this;
      }

      @Override
      public Bfd build() {
        return new Bfd(pos_bfd_connectivity, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Bfd extends ProtoAdapter<Bfd> {
      ProtoAdapter_Bfd() {
        // Length-delimited, because the message is embedded as a nested field (tag 152 in
        // FlagsAndPermissions).
        super(FieldEncoding.LENGTH_DELIMITED, Bfd.class);
      }

      @Override
      public int encodedSize(Bfd value) {
        return (value.pos_bfd_connectivity != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.pos_bfd_connectivity) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Bfd value) throws IOException {
        if (value.pos_bfd_connectivity != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.pos_bfd_connectivity);
        // Unknown fields are written back after the known ones, so tags this class does not know
        // survive a decode/encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Bfd decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. The beginMessage/endMessage token
        // pair bounds the read to the nested message.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            case 1: builder.pos_bfd_connectivity(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Any tag other than 1 is kept with its wire encoding and not dropped, so newer
              // fields pass through unchanged.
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
      public Bfd redact(Bfd value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Devplatmobile extends Message<Devplatmobile, Devplatmobile.Builder> implements Parcelable, PopulatesDefaults<Devplatmobile>, OverlaysMessage<Devplatmobile> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Devplatmobile> ADAPTER = new ProtoAdapter_Devplatmobile();

    public static final Parcelable.Creator<Devplatmobile> CREATOR = new Parcelable.Creator<Devplatmobile>() {
      @Override public Devplatmobile createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override public Devplatmobile[] newArray(int size) {
        return new Devplatmobile[size];
      }
    };

    /**
     * Default used only by populateDefaults; an unset use_paysdk stays null elsewhere.
     */
    public static final Boolean DEFAULT_USE_PAYSDK = false;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_paysdk;

    public Devplatmobile(Boolean use_paysdk) {
      this(use_paysdk, ByteString.EMPTY);
    }

    public Devplatmobile(Boolean use_paysdk, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.use_paysdk = use_paysdk;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_paysdk = use_paysdk;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Devplatmobile)) return false;
      Devplatmobile o = (Devplatmobile) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(use_paysdk, o.use_paysdk);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (use_paysdk != null ? use_paysdk.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_paysdk != null) builder.append(", use_paysdk=").append(use_paysdk);
      // Same ", " trimming as in Bfd: with use_paysdk null this yields "Devplatmobile{}".
      return builder.replace(0, 2, "Devplatmobile{").append('}').toString();
    }

    @Override
    public Devplatmobile populateDefaults() {
      Builder builder = null;
      if (this.use_paysdk == null) {
        builder = this.requireBuilder(null);
        builder.use_paysdk(DEFAULT_USE_PAYSDK);
      }
      if (builder == null) {
        return this;
      } else {
        return builder.build();
      }
    }

    @Override
    public Devplatmobile overlay(Devplatmobile overlaid) {
      Builder builder = null;
      if (overlaid.use_paysdk != null) {
        builder = this.requireBuilder(builder);
        builder.use_paysdk(overlaid.use_paysdk);
      }
      if (builder == null) {
        return this;
      } else {
        return builder.build();
      }
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final class Builder extends Message.Builder<Devplatmobile, Builder> {
      public Boolean use_paysdk;

      public Builder use_paysdk(Boolean use_paysdk) {
        this.use_paysdk = use_paysdk;
        return this;
      }

      @Override
      public Devplatmobile build() {
        return new Devplatmobile(use_paysdk, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Devplatmobile extends ProtoAdapter<Devplatmobile> {
      ProtoAdapter_Devplatmobile() {
        super(FieldEncoding.LENGTH_DELIMITED, Devplatmobile.class);
      }

      @Override
      public int encodedSize(Devplatmobile value) {
        return (value.use_paysdk != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_paysdk) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Devplatmobile value) throws IOException {
        // A null use_paysdk is skipped entirely, so it decodes back as null and not as false.
        if (value.use_paysdk != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_paysdk);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Devplatmobile decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            case 1: builder.use_paysdk(ProtoAdapter.BOOL.decode(reader)); break;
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
      public Devplatmobile redact(Devplatmobile value) {
        // Only unknown fields are cleared; use_paysdk is kept as is.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
