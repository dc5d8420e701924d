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
   * Field 153 of the outer message. A null value means the field was absent on the wire.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Bizbank#ADAPTER",
      tag = 153
  )
  public final Bizbank bizbank;

  /**
   * Nine optional boolean flags, tags 1 through 9. Null means "not set", which populateDefaults
   * turns into false and which overlay treats as "keep the current value".
   */
  public static final class Bizbank extends Message<Bizbank, Bizbank.Builder> implements
          Parcelable, PopulatesDefaults<Bizbank>, OverlaysMessage<Bizbank> {
    public static final ProtoAdapter<Bizbank> ADAPTER = new ProtoAdapter_Bizbank();

    public static final Boolean DEFAULT_USE_BALANCE_APPLET = false;
    /**
     * Each default is chained from the one above, so all nine resolve to false. Changing
     * DEFAULT_USE_BALANCE_APPLET changes every default below it unless the chain is broken.
     */
    public static final Boolean DEFAULT_BALANCE_APPLET_MASTER_SWITCH = DEFAULT_USE_BALANCE_APPLET;
    public static final Boolean DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH = DEFAULT_BALANCE_APPLET_MASTER_SWITCH;
    public static final Boolean DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE = DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH;
    public static final Boolean DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS = DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE;
    public static final Boolean DEFAULT_SHOW_ADD_TO_WALLET = DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS;
    public static final Boolean DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION = DEFAULT_SHOW_ADD_TO_WALLET;
    public static final Boolean DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS = DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION;
    public static final Boolean DEFAULT_VIEW_DASHBOARD_RESET_PIN = DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 1
    )
    public final Boolean use_balance_applet;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public final Boolean balance_applet_master_switch;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 3
    )
    public final Boolean can_manage_square_card_master_switch;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 4
    )
    public final Boolean show_active_card_freeze_toggle;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 5
    )
    public final Boolean show_card_activation_billing_address;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 6
    )
    public final Boolean show_add_to_wallet;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 7
    )
    public final Boolean show_server_stamps_for_card_customization;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 8
    )
    public final Boolean show_square_card_upsell_in_deposits;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 9
    )
    public final Boolean view_dashboard_reset_pin;

    /**
     * Starts with no unknown fields. Decoding uses the builder instead, so tags it did not
     * recognize can be kept.
     */
    public Bizbank(
            Boolean use_balance_applet,
            Boolean balance_applet_master_switch,
            Boolean can_manage_square_card_master_switch,
            Boolean show_active_card_freeze_toggle,
            Boolean show_card_activation_billing_address,
            Boolean show_add_to_wallet,
            Boolean show_server_stamps_for_card_customization,
            Boolean show_square_card_upsell_in_deposits,
            Boolean view_dashboard_reset_pin
    ) {
      this(
              use_balance_applet,
              balance_applet_master_switch,
              can_manage_square_card_master_switch,
              show_active_card_freeze_toggle,
              show_card_activation_billing_address,
              show_add_to_wallet,
              show_server_stamps_for_card_customization,
              show_square_card_upsell_in_deposits,
              view_dashboard_reset_pin,
              ByteString.EMPTY
      );
    }

    public Bizbank(
            Boolean use_balance_applet,
            Boolean balance_applet_master_switch,
            Boolean can_manage_square_card_master_switch,
            Boolean show_active_card_freeze_toggle,
            Boolean show_card_activation_billing_address,
            Boolean show_add_to_wallet,
            Boolean show_server_stamps_for_card_customization,
            Boolean show_square_card_upsell_in_deposits,
            Boolean view_dashboard_reset_pin,
            ByteString unknownFields
    ) {
      // The adapter and unknown fields are handed to Message, which uses them for encoding and for
      // unknownFields().
      super(ADAPTER, unknownFields);
      this.use_balance_applet = use_balance_applet;
      this.balance_applet_master_switch = balance_applet_master_switch;
      this.can_manage_square_card_master_switch = can_manage_square_card_master_switch;
      this.show_active_card_freeze_toggle = show_active_card_freeze_toggle;
      this.show_card_activation_billing_address = show_card_activation_billing_address;
      this.show_add_to_wallet = show_add_to_wallet;
      this.show_server_stamps_for_card_customization = show_server_stamps_for_card_customization;
      this.show_square_card_upsell_in_deposits = show_square_card_upsell_in_deposits;
      this.view_dashboard_reset_pin = view_dashboard_reset_pin;
    }

    @Override
    public Bizbank.Builder newBuilder() {
      Bizbank.Builder builder = new Bizbank.Builder();
      builder.use_balance_applet = use_balance_applet;
      builder.balance_applet_master_switch = balance_applet_master_switch;
      builder.can_manage_square_card_master_switch = can_manage_square_card_master_switch;
      builder.show_active_card_freeze_toggle = show_active_card_freeze_toggle;
      builder.show_card_activation_billing_address = show_card_activation_billing_address;
      builder.show_add_to_wallet = show_add_to_wallet;
      builder.show_server_stamps_for_card_customization = show_server_stamps_for_card_customization;
      builder.show_square_card_upsell_in_deposits = show_square_card_upsell_in_deposits;
      builder.view_dashboard_reset_pin = view_dashboard_reset_pin;

      // Carries the unknown fields over so that a message rebuilt from this builder still
      // re-encodes them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Bizbank)) return false;
      Bizbank o = (Bizbank) other;
      // Unknown fields take part in equality, so two messages with the same nine flags but
      // different unknown bytes are not equal. This matches hashCode, which also starts from them.
      return Internal.equals(unknownFields(), o.unknownFields())
              && Internal.equals(use_balance_applet, o.use_balance_applet)
              && Internal.equals(balance_applet_master_switch, o.balance_applet_master_switch)
              && Internal.equals(can_manage_square_card_master_switch, o.can_manage_square_card_master_switch)
              && Internal.equals(show_active_card_freeze_toggle, o.show_active_card_freeze_toggle)
              && Internal.equals(show_card_activation_billing_address, o.show_card_activation_billing_address)
              && Internal.equals(show_add_to_wallet, o.show_add_to_wallet)
              && Internal.equals(show_server_stamps_for_card_customization, o.show_server_stamps_for_card_customization)
              && Internal.equals(show_square_card_upsell_in_deposits, o.show_square_card_upsell_in_deposits)
              && Internal.equals(view_dashboard_reset_pin, o.view_dashboard_reset_pin);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, which is safe because every field is
      // final. A result that happens to be 0 is recomputed on every call, since 0 means "not
      // cached yet".
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the field's hash. A null field adds 0, while false
        // adds Boolean's hash, so an unset flag and an explicit false give different hashes. The
        // int arithmetic may overflow and wraps silently.
        result = result * 37 + (use_balance_applet != null ? use_balance_applet.hashCode() : 0);
        result = result * 37 + (balance_applet_master_switch != null ? balance_applet_master_switch.hashCode() : 0);
        result = result * 37 + (can_manage_square_card_master_switch != null ? can_manage_square_card_master_switch.hashCode() : 0);
        result = result * 37 + (show_active_card_freeze_toggle != null ? show_active_card_freeze_toggle.hashCode() : 0);
        result = result * 37 + (show_card_activation_billing_address != null ? show_card_activation_billing_address.hashCode() : 0);
        result = result * 37 + (show_add_to_wallet != null ? show_add_to_wallet.hashCode() : 0);
        result = result * 37 + (show_server_stamps_for_card_customization != null ? show_server_stamps_for_card_customization.hashCode() : 0);
        result = result * 37 + (show_square_card_upsell_in_deposits != null ? show_square_card_upsell_in_deposits.hashCode() : 0);
        result = result * 37 + (view_dashboard_reset_pin != null ? view_dashboard_reset_pin.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public int describeContents() {
      // The parcel carries no file descriptors.
      return 0;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      // The parcel holds the protobuf encoding as one byte array rather than field-by-field
      // values. Whatever reads it back has to decode those bytes with ADAPTER.
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_balance_applet != null) builder.append(", use_balance_applet=").append(use_balance_applet);
      if (balance_applet_master_switch != null) builder.append(", balance_applet_master_switch=").append(balance_applet_master_switch);
      if (can_manage_square_card_master_switch != null) builder.append(", can_manage_square_card_master_switch=").append(can_manage_square_card_master_switch);
      if (show_active_card_freeze_toggle != null) builder.append(", show_active_card_freeze_toggle=").append(show_active_card_freeze_toggle);
      if (show_card_activation_billing_address != null) builder.append(", show_card_activation_billing_address=").append(show_card_activation_billing_address);
      if (show_add_to_wallet != null) builder.append(", show_add_to_wallet=").append(show_add_to_wallet);
      if (show_server_stamps_for_card_customization != null) builder.append(", show_server_stamps_for_card_customization=").append(show_server_stamps_for_card_customization);
      if (show_square_card_upsell_in_deposits != null) builder.append(", show_square_card_upsell_in_deposits=").append(show_square_card_upsell_in_deposits);
      if (view_dashboard_reset_pin != null) builder.append(", view_dashboard_reset_pin=").append(view_dashboard_reset_pin);
      // Every present field is appended with a leading ", ", and replacing the first two
      // characters turns that into the opening brace. With only use_balance_applet=true set, ",
      // use_balance_applet=true" becomes "Bizbank{use_balance_applet=true}". With every field null
      // the buffer is empty, the replace still succeeds, and the result is "Bizbank{}".
      return builder.replace(0, 2, "Bizbank{").append('}').toString();
    }

    /**
     * Fills only the null flags with their defaults. Flags that are already set, including an
     * explicit false, are left untouched.
     */
    @Override
    public Bizbank populateDefaults() {
      Bizbank.Builder builder = null;
      if (use_balance_applet == null)
        builder = requireBuilder(builder).use_balance_applet(DEFAULT_USE_BALANCE_APPLET);
      if (balance_applet_master_switch == null)
        builder = requireBuilder(builder).balance_applet_master_switch(DEFAULT_BALANCE_APPLET_MASTER_SWITCH);
      if (can_manage_square_card_master_switch == null)
        builder = requireBuilder(builder).can_manage_square_card_master_switch(DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH);
      if (show_active_card_freeze_toggle == null)
        builder = requireBuilder(builder).show_active_card_freeze_toggle(DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE);
      if (show_card_activation_billing_address == null)
        builder = requireBuilder(builder).show_card_activation_billing_address(DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS);
      if (show_add_to_wallet == null)
        builder = requireBuilder(builder).show_add_to_wallet(DEFAULT_SHOW_ADD_TO_WALLET);
      if (show_server_stamps_for_card_customization == null)
        builder = requireBuilder(builder).show_server_stamps_for_card_customization(DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION);
      if (show_square_card_upsell_in_deposits == null)
        builder = requireBuilder(builder).show_square_card_upsell_in_deposits(DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS);
      if (view_dashboard_reset_pin == null)
        builder = requireBuilder(builder).view_dashboard_reset_pin(DEFAULT_VIEW_DASHBOARD_RESET_PIN);
      // Returns this when no field was null, so callers cannot rely on getting a new instance.
      return builder != null ? builder.build() : this;
    }

    /**
     * Non-null fields of from win, and a null in from keeps this message's value. Unknown fields
     * are taken only from this message, never from from. Passing a null from throws
     * NullPointerException.
     */
    @Override
    public Bizbank overlay(Bizbank from) {
      Bizbank.Builder builder = null;
      if (from.use_balance_applet != null)
        builder = requireBuilder(builder).use_balance_applet(from.use_balance_applet);
      if (from.balance_applet_master_switch != null)
        builder = requireBuilder(builder).balance_applet_master_switch(from.balance_applet_master_switch);
      if (from.can_manage_square_card_master_switch != null)
        builder = requireBuilder(builder).can_manage_square_card_master_switch(from.can_manage_square_card_master_switch);
      if (from.show_active_card_freeze_toggle != null)
        builder = requireBuilder(builder).show_active_card_freeze_toggle(from.show_active_card_freeze_toggle);
      if (from.show_card_activation_billing_address != null)
        builder = requireBuilder(builder).show_card_activation_billing_address(from.show_card_activation_billing_address);
      if (from.show_add_to_wallet != null)
        builder = requireBuilder(builder).show_add_to_wallet(from.show_add_to_wallet);
      if (from.show_server_stamps_for_card_customization != null)
        builder = requireBuilder(builder).show_server_stamps_for_card_customization(from.show_server_stamps_for_card_customization);
      if (from.show_square_card_upsell_in_deposits != null)
        builder = requireBuilder(builder).show_square_card_upsell_in_deposits(from.show_square_card_upsell_in_deposits);
      if (from.view_dashboard_reset_pin != null)
        builder = requireBuilder(builder).view_dashboard_reset_pin(from.view_dashboard_reset_pin);
      return builder != null ? builder.build() : this;
    }

    // Creates a builder only on first change, so an unchanged message is returned as is.
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Bizbank extends ProtoAdapter<Bizbank> {
      ProtoAdapter_Bizbank() {
        // LENGTH_DELIMITED because a Bizbank is written as an embedded message inside its parent.
        super(FieldEncoding.LENGTH_DELIMITED, Bizbank.class);
      }

      @Override
      public int encodedSize(Bizbank value) {
        // This must count exactly the bytes encode writes, with the same null checks and tags.
        // Otherwise the length prefix written for this embedded message would not match its body.
        return (value.use_balance_applet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_balance_applet) : 0)
                + (value.balance_applet_master_switch != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.balance_applet_master_switch) : 0)
                + (value.can_manage_square_card_master_switch != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_manage_square_card_master_switch) : 0)
                + (value.show_active_card_freeze_toggle != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.show_active_card_freeze_toggle) : 0)
                + (value.show_card_activation_billing_address != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_card_activation_billing_address) : 0)
                + (value.show_add_to_wallet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_add_to_wallet) : 0)
                + (value.show_server_stamps_for_card_customization != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.show_server_stamps_for_card_customization) : 0)
                + (value.show_square_card_upsell_in_deposits != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.show_square_card_upsell_in_deposits) : 0)
                + (value.view_dashboard_reset_pin != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.view_dashboard_reset_pin) : 0)
                + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Bizbank value) throws IOException {
        if (value.use_balance_applet != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_balance_applet);
        if (value.balance_applet_master_switch != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.balance_applet_master_switch);
        if (value.can_manage_square_card_master_switch != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_manage_square_card_master_switch);
        if (value.show_active_card_freeze_toggle != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.show_active_card_freeze_toggle);
        if (value.show_card_activation_billing_address != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_card_activation_billing_address);
        if (value.show_add_to_wallet != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_add_to_wallet);
        if (value.show_server_stamps_for_card_customization != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.show_server_stamps_for_card_customization);
        if (value.show_square_card_upsell_in_deposits != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.show_square_card_upsell_in_deposits);
        if (value.view_dashboard_reset_pin != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.view_dashboard_reset_pin);
        // Unknown fields are written last, so tags read but not recognized by decode survive a
        // decode/encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Fields may arrive in any order. A tag that is not listed below goes to the unknown fields
       * instead of failing the decode.
       */
      @Override
      public Bizbank decode(ProtoReader reader) throws IOException {
        Bizbank.Builder builder = new Bizbank.Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes, not the end of the whole stream.
        // That is how a nested Bizbank stops reading.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.use_balance_applet(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.balance_applet_master_switch(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.can_manage_square_card_master_switch(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.show_active_card_freeze_toggle(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.show_card_activation_billing_address(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.show_add_to_wallet(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.show_server_stamps_for_card_customization(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.show_square_card_upsell_in_deposits(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.view_dashboard_reset_pin(ProtoAdapter.BOOL.decode(reader)); break;
            // Unrecognized tags are read with their raw wire encoding and kept on the builder.
            // This consumes their bytes so the loop stays aligned with the next tag, and lets
            // encode write them back.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // The token from beginMessage must be passed back here to close this nested message before
        // returning.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Bizbank redact(Bizbank value) {
        // Only unknown fields are removed. All nine flags are kept as they are, since none of them
        // is treated as sensitive here.
        Bizbank.Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
