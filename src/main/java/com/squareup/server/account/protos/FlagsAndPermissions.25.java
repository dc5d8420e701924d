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

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();



  /**
   * This field is stored under tag 147 of the enclosing message. It is null when the tag is
   * absent.
   */
  @WireField(
      tag = 147,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Timecards#ADAPTER"
  )
  public final Timecards timecards;



  /**
   * Holds the timecard flags. Every field is an optional Boolean, where null means "not sent",
   * which is distinct from false.
   */
  public static final class Timecards extends Message<Timecards, Timecards.Builder> implements Parcelable, PopulatesDefaults<Timecards>, OverlaysMessage<Timecards> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Timecards> ADAPTER = new ProtoAdapter_Timecards();

    /**
     * This default is applied only by populateDefaults. A decoded or constructed message keeps
     * null for an absent field, and encode then omits it.
     */
    public static final Boolean DEFAULT_BREAK_TRACKING_ENABLED = false;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean break_tracking_enabled;

    public Timecards(Boolean break_tracking_enabled) {
      // A message built this way carries no unknown fields.
      this(break_tracking_enabled, ByteString.EMPTY);
    }

    public Timecards(Boolean break_tracking_enabled, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.break_tracking_enabled = break_tracking_enabled;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.break_tracking_enabled = break_tracking_enabled;
      // Unknown fields are copied too, so a rebuilt message encodes the same bytes it was decoded
      // from.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Timecards)) return false;
      Timecards o = (Timecards) other;
      // Unknown fields take part in equality. Two messages with the same known fields but
      // different retained unknown bytes are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(break_tracking_enabled, o.break_tracking_enabled);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". This
      // is valid because every field is final. A message whose hash really is 0 is recomputed on
      // each call but still gives the same answer.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (break_tracking_enabled != null ? break_tracking_enabled.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int ignored) {
      // The parcel carries the protobuf encoding as one byte array, and the flags argument is
      // ignored. CREATOR decodes the same bytes, so unknown fields survive parceling.
      out.writeByteArray(ADAPTER.encode(this));
    }

    /** Creates a new Timecards instance. */
    public static final Parcelable.Creator<Timecards> CREATOR
        = new Parcelable.Creator<Timecards>() {
      @Override public Timecards createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          // Parcelable.Creator cannot throw a checked exception, so a malformed byte array
          // surfaces as an unchecked RuntimeException that wraps the IOException.
          throw new RuntimeException(e);
        }
      }

      @Override public Timecards[] newArray(int size) {
        return new Timecards[size];
      }
    };

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (break_tracking_enabled != null) builder.append(", break_tracking_enabled=").append(break_tracking_enabled);
      // Each present field is written with a leading ", ", and the first two characters are then
      // swapped for "Timecards{". With no fields set the builder is empty, replace clamps the end
      // to length 0, and the result is "Timecards{}".
      return builder.replace(0, 2, "Timecards{").append('}').toString();
    }

    @Override
    public Timecards populateDefaults() {
      Builder result = null;
      // A builder is only created when a field is null, so a fully set message is returned as the
      // same instance. The copy keeps the unknown fields, because newBuilder carries them over.
      if (break_tracking_enabled == null) result = requireBuilder(result).break_tracking_enabled(DEFAULT_BREAK_TRACKING_ENABLED);
      return result == null ? this : result.build();
    }

    @Override
    public Timecards overlay(Timecards other) {
      Builder result = null;
      // Only non-null fields of other override this one, and a null in other keeps this value. The
      // unknown fields of other are not merged. A null other throws NullPointerException.
      if (other.break_tracking_enabled != null) result = requireBuilder(result).break_tracking_enabled(other.break_tracking_enabled);
      return result == null ? this : result.build();
    }

    /**
     * The builder is created lazily, on the first field that actually needs a change, and is then
     * reused for the remaining fields.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final class Builder extends Message.Builder<Timecards, Builder> {
      public Boolean break_tracking_enabled;

      public Builder break_tracking_enabled(Boolean break_tracking_enabled) {
        this.break_tracking_enabled = break_tracking_enabled;
        return this;
      }

      @Override
      public Timecards build() {
        return new Timecards(break_tracking_enabled, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Timecards extends ProtoAdapter<Timecards> {
      ProtoAdapter_Timecards() {
        // A nested message is always framed as length-delimited bytes on the wire.
        super(FieldEncoding.LENGTH_DELIMITED, Timecards.class);
      }

      @Override
      public int encodedSize(Timecards value) {
        // This must agree byte for byte with encode below: a null field adds 0, and unknown fields
        // add their raw size. If the two drift apart, the length prefix written for an enclosing
        // message is wrong.
        return (value.break_tracking_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.break_tracking_enabled) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Timecards value) throws IOException {
        if (value.break_tracking_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.break_tracking_enabled);
        // Unknown fields are written back verbatim after the known ones. Fields added by a newer
        // schema therefore survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Timecards decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be passed to endMessage. It marks where this nested
        // message's bytes end, so reading stops at the right place.
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes are used up.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If tag 1 appears more than once, the builder is overwritten and the last value wins.
            case 1: builder.break_tracking_enabled(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // An unrecognised tag is kept together with its wire encoding, so it can be
              // re-emitted unchanged by encode and compared in equals.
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
      public Timecards redact(Timecards value) {
        // Only the unknown fields are cleared, and break_tracking_enabled is kept as it is.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }



  /**
   * Holds nineteen optional Boolean flags under tags 1 to 19. Null means the server did not send
   * the flag.
   */
  public static final class Terminal extends Message<Terminal, Terminal.Builder> implements Parcelable, PopulatesDefaults<Terminal>, OverlaysMessage<Terminal> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Terminal> ADAPTER = new ProtoAdapter_Terminal();

    public static final Boolean DEFAULT_APP_CAN_SHOW_CNP_FEES = false;

    /**
     * Each default is defined as the one before it, so all nineteen resolve to
     * DEFAULT_APP_CAN_SHOW_CNP_FEES (false). Changing that first value changes every default below
     * it. To change a single default, give it its own literal instead of editing the head of the
     * chain.
     */
    public static final Boolean DEFAULT_APP_FEE_TUTORIAL = Terminal.DEFAULT_APP_CAN_SHOW_CNP_FEES;

    public static final Boolean DEFAULT_CAN_SHOW_FEES = Terminal.DEFAULT_APP_FEE_TUTORIAL;

    public static final Boolean DEFAULT_DIP_CARD_FOR_CUSTOMER_COF = Terminal.DEFAULT_CAN_SHOW_FEES;

    public static final Boolean DEFAULT_APP_DIP_COF_POST_PAYMENT = Terminal.DEFAULT_DIP_CARD_FOR_CUSTOMER_COF;

    public static final Boolean DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU = Terminal.DEFAULT_APP_DIP_COF_POST_PAYMENT;

    public static final Boolean DEFAULT_APP_CAN_ORDER_R12 = Terminal.DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU;

    public static final Boolean DEFAULT_APP_CAN_ORDER_R4 = Terminal.DEFAULT_APP_CAN_ORDER_R12;

    public static final Boolean DEFAULT_APP_CAN_ORDER_R41 = Terminal.DEFAULT_APP_CAN_ORDER_R4;

    public static final Boolean DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF = Terminal.DEFAULT_APP_CAN_ORDER_R41;

    public static final Boolean DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2 = Terminal.DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF;

    public static final Boolean DEFAULT_APP_CAN_SHOW_DISPUTES = Terminal.DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2;

    public static final Boolean DEFAULT_APP_CAN_SHOW_DISPUTES_CHALLENGE_FLOW = Terminal.DEFAULT_APP_CAN_SHOW_DISPUTES;

    public static final Boolean DEFAULT_APP_CONNECTED_TERMINAL = Terminal.DEFAULT_APP_CAN_SHOW_DISPUTES_CHALLENGE_FLOW;

    public static final Boolean DEFAULT_APP_COLLECT_COF_POSTAL_CODE = Terminal.DEFAULT_APP_CONNECTED_TERMINAL;

    public static final Boolean DEFAULT_APP_COLLECT_CNP_POSTAL_CODE = Terminal.DEFAULT_APP_COLLECT_COF_POSTAL_CODE;

    public static final Boolean DEFAULT_APP_CAN_SHOW_ACCOUNT_FREEZE = Terminal.DEFAULT_APP_COLLECT_CNP_POSTAL_CODE;

    public static final Boolean DEFAULT_APP_CAN_SHOW_ACCOUNT_FREEZE_NOTIFICATIONS = Terminal.DEFAULT_APP_CAN_SHOW_ACCOUNT_FREEZE;

    public static final Boolean DEFAULT_APP_CAN_SHOW_ACCOUNT_FREEZE_BANNER = Terminal.DEFAULT_APP_CAN_SHOW_ACCOUNT_FREEZE_NOTIFICATIONS;

    public static final Parcelable.Creator<Terminal> CREATOR
        = new Parcelable.Creator<Terminal>() {
      @Override public Terminal createFromParcel(Parcel in) {
        try {
          // This uses Terminal.ADAPTER, which is declared above. It is read only when a parcel is
          // decoded, not while the class is being initialised.
          return Terminal.ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override public Terminal[] newArray(int size) {
        return new Terminal[size];
      }
    };

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_show_cnp_fees;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_fee_tutorial;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_fees;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean dip_card_for_customer_cof;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_dip_cof_post_payment;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_show_order_reader_menu;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_order_r12;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_order_r4;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_order_r41;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_x2_dip_card_for_customer_cof;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_first_payment_tutorial_v2;

    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_show_disputes;

    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_show_disputes_challenge_flow;

    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_connected_terminal;

    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_collect_cof_postal_code;

    @WireField(
        tag = 16,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_collect_cnp_postal_code;

    @WireField(
        tag = 17,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_show_account_freeze;

    @WireField(
        tag = 18,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_show_account_freeze_notifications;

    @WireField(
        tag = 19,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_show_account_freeze_banner;



    /**
     * The parameters follow tag order 1 to 19. Because every argument is a Boolean, swapping two
     * of them still compiles, so keep this order in step with the field tags.
     */
    public Terminal(
        Boolean app_can_show_cnp_fees,
        Boolean app_fee_tutorial,
        Boolean can_show_fees,
        Boolean dip_card_for_customer_cof,
        Boolean app_dip_cof_post_payment,
        Boolean app_can_show_order_reader_menu,
        Boolean app_can_order_r12,
        Boolean app_can_order_r4,
        Boolean app_can_order_r41,
        Boolean app_x2_dip_card_for_customer_cof,
        Boolean app_first_payment_tutorial_v2,
        Boolean app_can_show_disputes,
        Boolean app_can_show_disputes_challenge_flow,
        Boolean app_connected_terminal,
        Boolean app_collect_cof_postal_code,
        Boolean app_collect_cnp_postal_code,
        Boolean app_can_show_account_freeze,
        Boolean app_can_show_account_freeze_notifications,
        Boolean app_can_show_account_freeze_banner
    ) {
      // A message built this way carries no unknown fields.
      this(app_can_show_cnp_fees, app_fee_tutorial, can_show_fees, dip_card_for_customer_cof, app_dip_cof_post_payment, app_can_show_order_reader_menu, app_can_order_r12, app_can_order_r4, app_can_order_r41, app_x2_dip_card_for_customer_cof, app_first_payment_tutorial_v2, app_can_show_disputes, app_can_show_disputes_challenge_flow, app_connected_terminal, app_collect_cof_postal_code, app_collect_cnp_postal_code, app_can_show_account_freeze, app_can_show_account_freeze_notifications, app_can_show_account_freeze_banner, ByteString.EMPTY);
    }

    public Terminal(
        Boolean app_can_show_cnp_fees,
        Boolean app_fee_tutorial,
        Boolean can_show_fees,
        Boolean dip_card_for_customer_cof,
        Boolean app_dip_cof_post_payment,
        Boolean app_can_show_order_reader_menu,
        Boolean app_can_order_r12,
        Boolean app_can_order_r4,
        Boolean app_can_order_r41,
        Boolean app_x2_dip_card_for_customer_cof,
        Boolean app_first_payment_tutorial_v2,
        Boolean app_can_show_disputes,
        Boolean app_can_show_disputes_challenge_flow,
        Boolean app_connected_terminal,
        Boolean app_collect_cof_postal_code,
        Boolean app_collect_cnp_postal_code,
        Boolean app_can_show_account_freeze,
        Boolean app_can_show_account_freeze_notifications,
        Boolean app_can_show_account_freeze_banner,
        ByteString unknownFields
    ) {
      // The unknown fields are handed to the base class, which exposes them through
      // unknownFields().
      super(ADAPTER, unknownFields);
      this.app_can_show_cnp_fees = app_can_show_cnp_fees;
      this.app_fee_tutorial = app_fee_tutorial;
      this.can_show_fees = can_show_fees;
      this.dip_card_for_customer_cof = dip_card_for_customer_cof;
      this.app_dip_cof_post_payment = app_dip_cof_post_payment;
      this.app_can_show_order_reader_menu = app_can_show_order_reader_menu;
      this.app_can_order_r12 = app_can_order_r12;
      this.app_can_order_r4 = app_can_order_r4;
      this.app_can_order_r41 = app_can_order_r41;
      this.app_x2_dip_card_for_customer_cof = app_x2_dip_card_for_customer_cof;
      this.app_first_payment_tutorial_v2 = app_first_payment_tutorial_v2;
      this.app_can_show_disputes = app_can_show_disputes;
      this.app_can_show_disputes_challenge_flow = app_can_show_disputes_challenge_flow;
      this.app_connected_terminal = app_connected_terminal;
      this.app_collect_cof_postal_code = app_collect_cof_postal_code;
      this.app_collect_cnp_postal_code = app_collect_cnp_postal_code;
      this.app_can_show_account_freeze = app_can_show_account_freeze;
      this.app_can_show_account_freeze_notifications = app_can_show_account_freeze_notifications;
      this.app_can_show_account_freeze_banner = app_can_show_account_freeze_banner;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.app_can_show_cnp_fees = app_can_show_cnp_fees;
      builder.app_fee_tutorial = app_fee_tutorial;
      builder.can_show_fees = can_show_fees;
      builder.dip_card_for_customer_cof = dip_card_for_customer_cof;
      builder.app_dip_cof_post_payment = app_dip_cof_post_payment;
      builder.app_can_show_order_reader_menu = app_can_show_order_reader_menu;
      builder.app_can_order_r12 = app_can_order_r12;
      builder.app_can_order_r4 = app_can_order_r4;
      builder.app_can_order_r41 = app_can_order_r41;
      builder.app_x2_dip_card_for_customer_cof = app_x2_dip_card_for_customer_cof;
      builder.app_first_payment_tutorial_v2 = app_first_payment_tutorial_v2;
      builder.app_can_show_disputes = app_can_show_disputes;
      builder.app_can_show_disputes_challenge_flow = app_can_show_disputes_challenge_flow;
      builder.app_connected_terminal = app_connected_terminal;
      builder.app_collect_cof_postal_code = app_collect_cof_postal_code;
      builder.app_collect_cnp_postal_code = app_collect_cnp_postal_code;
      builder.app_can_show_account_freeze = app_can_show_account_freeze;
      builder.app_can_show_account_freeze_notifications = app_can_show_account_freeze_notifications;
      builder.app_can_show_account_freeze_banner = app_can_show_account_freeze_banner;
      // Unknown fields are copied too, so a rebuilt message encodes the same bytes it was decoded
      // from.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Terminal)) return false;
      Terminal o = (Terminal) other;
      // Unknown fields are compared first, then each of the nineteen flags in tag order. A null
      // flag equals only another null, not false.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(app_can_show_cnp_fees, o.app_can_show_cnp_fees)
          && Internal.equals(app_fee_tutorial, o.app_fee_tutorial)
          && Internal.equals(can_show_fees, o.can_show_fees)
          && Internal.equals(dip_card_for_customer_cof, o.dip_card_for_customer_cof)
          && Internal.equals(app_dip_cof_post_payment, o.app_dip_cof_post_payment)
          && Internal.equals(app_can_show_order_reader_menu, o.app_can_show_order_reader_menu)
          && Internal.equals(app_can_order_r12, o.app_can_order_r12)
          && Internal.equals(app_can_order_r4, o.app_can_order_r4)
          && Internal.equals(app_can_order_r41, o.app_can_order_r41)
          && Internal.equals(app_x2_dip_card_for_customer_cof, o.app_x2_dip_card_for_customer_cof)
          && Internal.equals(app_first_payment_tutorial_v2, o.app_first_payment_tutorial_v2)
          && Internal.equals(app_can_show_disputes, o.app_can_show_disputes)
          && Internal.equals(app_can_show_disputes_challenge_flow, o.app_can_show_disputes_challenge_flow)
          && Internal.equals(app_connected_terminal, o.app_connected_terminal)
          && Internal.equals(app_collect_cof_postal_code, o.app_collect_cof_postal_code)
          && Internal.equals(app_collect_cnp_postal_code, o.app_collect_cnp_postal_code)
          && Internal.equals(app_can_show_account_freeze, o.app_can_show_account_freeze)
          && Internal.equals(app_can_show_account_freeze_notifications, o.app_can_show_account_freeze_notifications)
          && Internal.equals(app_can_show_account_freeze_banner, o.app_can_show_account_freeze_banner);
    }

  }
}
