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

/**
 * Immutable message whose fields are nullable; an unset field is null rather than a default value.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements
        Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Wire looks up the adapter by the class and field name in this string. Renaming Terminal or its
   * ADAPTER field breaks the lookup without a compile error.
   */
  @WireField(
      tag = 145,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Terminal#ADAPTER"
  )
  public final Terminal terminal;

  /**
   * Group of boolean flags under tag 145 of the outer message. Each flag has three states: null
   * (not sent), true, or false.
   */
  public static final class Terminal extends Message<Terminal, Terminal.Builder> implements Parcelable,
          PopulatesDefaults<Terminal>, OverlaysMessage<Terminal> {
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
     * Mutable counterpart used by decode() and newBuilder(). A setter given null clears that flag,
     * so build() leaves it out of the encoded form.
     */
    public static final class Builder extends Message.Builder<Terminal, Builder> {
      public Boolean app_can_show_cnp_fees;

      public Boolean app_fee_tutorial;

      public Boolean can_show_fees;

      public Boolean dip_card_for_customer_cof;

      public Boolean app_dip_cof_post_payment;

      public Boolean app_can_show_order_reader_menu;

      public Boolean app_can_order_r12;

      public Boolean app_can_order_r4;

      public Boolean app_can_order_r41;

      public Boolean app_x2_dip_card_for_customer_cof;

      public Boolean app_first_payment_tutorial_v2;

      public Boolean app_can_show_disputes;

      public Boolean app_can_show_disputes_challenge_flow;

      public Boolean app_connected_terminal;

      public Boolean app_collect_cof_postal_code;

      public Boolean app_collect_cnp_postal_code;

      public Boolean app_can_show_account_freeze;

      public Boolean app_can_show_account_freeze_notifications;

      public Boolean app_can_show_account_freeze_banner;

      /**
       * Returns this so setters can be chained.
       */
      public Builder app_can_show_cnp_fees(Boolean app_can_show_cnp_fees) {
        this.app_can_show_cnp_fees = app_can_show_cnp_fees;
        return this;
      }

      public Builder app_fee_tutorial(Boolean app_fee_tutorial) {
        this.app_fee_tutorial = app_fee_tutorial;
        return this;
      }

      public Builder can_show_fees(Boolean can_show_fees) {
        this.can_show_fees = can_show_fees;
        return this;
      }

      public Builder dip_card_for_customer_cof(Boolean dip_card_for_customer_cof) {
        this.dip_card_for_customer_cof = dip_card_for_customer_cof;
        return this;
      }

      public Builder app_dip_cof_post_payment(Boolean app_dip_cof_post_payment) {
        this.app_dip_cof_post_payment = app_dip_cof_post_payment;
        return this;
      }

      public Builder app_can_show_order_reader_menu(Boolean app_can_show_order_reader_menu) {
        this.app_can_show_order_reader_menu = app_can_show_order_reader_menu;
        return this;
      }

      public Builder app_can_order_r12(Boolean app_can_order_r12) {
        this.app_can_order_r12 = app_can_order_r12;
        return this;
      }

      public Builder app_can_order_r4(Boolean app_can_order_r4) {
        this.app_can_order_r4 = app_can_order_r4;
        return this;
      }

      public Builder app_can_order_r41(Boolean app_can_order_r41) {
        this.app_can_order_r41 = app_can_order_r41;
        return this;
      }

      public Builder app_x2_dip_card_for_customer_cof(Boolean app_x2_dip_card_for_customer_cof) {
        this.app_x2_dip_card_for_customer_cof = app_x2_dip_card_for_customer_cof;
        return this;
      }

      public Builder app_first_payment_tutorial_v2(Boolean app_first_payment_tutorial_v2) {
        this.app_first_payment_tutorial_v2 = app_first_payment_tutorial_v2;
        return this;
      }

      public Builder app_can_show_disputes(Boolean app_can_show_disputes) {
        this.app_can_show_disputes = app_can_show_disputes;
        return this;
      }

      public Builder app_can_show_disputes_challenge_flow(
          Boolean app_can_show_disputes_challenge_flow) {
        this.app_can_show_disputes_challenge_flow = app_can_show_disputes_challenge_flow;
        return this;
      }

      public Builder app_connected_terminal(Boolean app_connected_terminal) {
        this.app_connected_terminal = app_connected_terminal;
        return this;
      }

      public Builder app_collect_cof_postal_code(Boolean app_collect_cof_postal_code) {
        this.app_collect_cof_postal_code = app_collect_cof_postal_code;
        return this;
      }

      public Builder app_collect_cnp_postal_code(Boolean app_collect_cnp_postal_code) {
        this.app_collect_cnp_postal_code = app_collect_cnp_postal_code;
        return this;
      }

      public Builder app_can_show_account_freeze(Boolean app_can_show_account_freeze) {
        this.app_can_show_account_freeze = app_can_show_account_freeze;
        return this;
      }

      public Builder app_can_show_account_freeze_notifications(
          Boolean app_can_show_account_freeze_notifications) {
        this.app_can_show_account_freeze_notifications = app_can_show_account_freeze_notifications;
        return this;
      }

      public Builder app_can_show_account_freeze_banner(
          Boolean app_can_show_account_freeze_banner) {
        this.app_can_show_account_freeze_banner = app_can_show_account_freeze_banner;
        return this;
      }

      @Override
      public Terminal build() {
        // Every argument is a Boolean and the call is positional, so a swapped pair compiles and
        // silently exchanges two flags. Keep this order matched to the constructor's parameters.
        return new Terminal(app_can_show_cnp_fees, app_fee_tutorial, can_show_fees, dip_card_for_customer_cof, app_dip_cof_post_payment, app_can_show_order_reader_menu, app_can_order_r12, app_can_order_r4, app_can_order_r41, app_x2_dip_card_for_customer_cof, app_first_payment_tutorial_v2, app_can_show_disputes, app_can_show_disputes_challenge_flow, app_connected_terminal, app_collect_cof_postal_code, app_collect_cnp_postal_code, app_can_show_account_freeze, app_can_show_account_freeze_notifications, app_can_show_account_freeze_banner, buildUnknownFields());
      }
    }

    /**
     * When adding a flag, give it a new tag and update encodedSize(), encode() and decode()
     * together. Missing any one leaves the size, the bytes or the decoded value out of step with
     * the others.
     */
    private static final class ProtoAdapter_Terminal extends ProtoAdapter<Terminal> {
      ProtoAdapter_Terminal() {
        // Terminal is carried inside another message, so it travels as a length-delimited field.
        super(FieldEncoding.LENGTH_DELIMITED, Terminal.class);
      }

      @Override
      public int encodedSize(Terminal value) {
        // Must stay in step with encode(): a field counted here but not written there, or the
        // reverse, gives a length prefix that does not match the bytes. Each set flag costs one
        // key varint plus a one-byte bool. Tags 1 to 15 have a one-byte key, so two bytes each,
        // while tags 16 to 19 need a two-byte key (16 << 3 = 128), so three bytes each. All
        // nineteen set gives 15 * 2 + 4 * 3 = 42 bytes, plus any unknown fields.
        return (value.app_can_show_cnp_fees != null ? BOOL.encodedSizeWithTag(1, value.app_can_show_cnp_fees) : 0) + (value.app_fee_tutorial != null ? BOOL.encodedSizeWithTag(2, value.app_fee_tutorial) : 0) + (value.can_show_fees != null ? BOOL.encodedSizeWithTag(3, value.can_show_fees) : 0) + (value.dip_card_for_customer_cof != null ? BOOL.encodedSizeWithTag(4, value.dip_card_for_customer_cof) : 0) + (value.app_dip_cof_post_payment != null ? BOOL.encodedSizeWithTag(5, value.app_dip_cof_post_payment) : 0) + (value.app_can_show_order_reader_menu != null ? BOOL.encodedSizeWithTag(6, value.app_can_show_order_reader_menu) : 0) + (value.app_can_order_r12 != null ? BOOL.encodedSizeWithTag(7, value.app_can_order_r12) : 0) + (value.app_can_order_r4 != null ? BOOL.encodedSizeWithTag(8, value.app_can_order_r4) : 0) + (value.app_can_order_r41 != null ? BOOL.encodedSizeWithTag(9, value.app_can_order_r41) : 0) + (value.app_x2_dip_card_for_customer_cof != null ? BOOL.encodedSizeWithTag(10, value.app_x2_dip_card_for_customer_cof) : 0) + (value.app_first_payment_tutorial_v2 != null ? BOOL.encodedSizeWithTag(11, value.app_first_payment_tutorial_v2) : 0) + (value.app_can_show_disputes != null ? BOOL.encodedSizeWithTag(12, value.app_can_show_disputes) : 0) + (value.app_can_show_disputes_challenge_flow != null ? BOOL.encodedSizeWithTag(13, value.app_can_show_disputes_challenge_flow) : 0) + (value.app_connected_terminal != null ? BOOL.encodedSizeWithTag(14, value.app_connected_terminal) : 0) + (value.app_collect_cof_postal_code != null ? BOOL.encodedSizeWithTag(15, value.app_collect_cof_postal_code) : 0) + (value.app_collect_cnp_postal_code != null ? BOOL.encodedSizeWithTag(16, value.app_collect_cnp_postal_code) : 0) + (value.app_can_show_account_freeze != null ? BOOL.encodedSizeWithTag(17, value.app_can_show_account_freeze) : 0) + (value.app_can_show_account_freeze_notifications != null ? BOOL.encodedSizeWithTag(18, value.app_can_show_account_freeze_notifications) : 0) + (value.app_can_show_account_freeze_banner != null ? BOOL.encodedSizeWithTag(19, value.app_can_show_account_freeze_banner) : 0) + value.unknownFields().size();
      }

      /**
       * Writes known fields in ascending tag order.
       */
      @Override
      public void encode(ProtoWriter writer, Terminal value) throws IOException {
        // A null flag is skipped entirely, so null means absent on the wire, while an explicit
        // false is still written. Decoding therefore gives back null for absent flags, not false.
        if (value.app_can_show_cnp_fees != null) {
          BOOL.encodeWithTag(writer, 1, value.app_can_show_cnp_fees);
        }
        if (value.app_fee_tutorial != null) {
          BOOL.encodeWithTag(writer, 2, value.app_fee_tutorial);
        }
        if (value.can_show_fees != null) {
          BOOL.encodeWithTag(writer, 3, value.can_show_fees);
        }
        if (value.dip_card_for_customer_cof != null) {
          BOOL.encodeWithTag(writer, 4, value.dip_card_for_customer_cof);
        }
        if (value.app_dip_cof_post_payment != null) {
          BOOL.encodeWithTag(writer, 5, value.app_dip_cof_post_payment);
        }
        if (value.app_can_show_order_reader_menu != null) {
          BOOL.encodeWithTag(writer, 6, value.app_can_show_order_reader_menu);
        }
        if (value.app_can_order_r12 != null) {
          BOOL.encodeWithTag(writer, 7, value.app_can_order_r12);
        }
        if (value.app_can_order_r4 != null) {
          BOOL.encodeWithTag(writer, 8, value.app_can_order_r4);
        }
        if (value.app_can_order_r41 != null) {
          BOOL.encodeWithTag(writer, 9, value.app_can_order_r41);
        }
        if (value.app_x2_dip_card_for_customer_cof != null) {
          BOOL.encodeWithTag(writer, 10, value.app_x2_dip_card_for_customer_cof);
        }
        if (value.app_first_payment_tutorial_v2 != null) {
          BOOL.encodeWithTag(writer, 11, value.app_first_payment_tutorial_v2);
        }
        if (value.app_can_show_disputes != null) {
          BOOL.encodeWithTag(writer, 12, value.app_can_show_disputes);
        }
        if (value.app_can_show_disputes_challenge_flow != null) {
          BOOL.encodeWithTag(writer, 13, value.app_can_show_disputes_challenge_flow);
        }
        if (value.app_connected_terminal != null) {
          BOOL.encodeWithTag(writer, 14, value.app_connected_terminal);
        }
        if (value.app_collect_cof_postal_code != null) {
          BOOL.encodeWithTag(writer, 15, value.app_collect_cof_postal_code);
        }
        if (value.app_collect_cnp_postal_code != null) {
          BOOL.encodeWithTag(writer, 16, value.app_collect_cnp_postal_code);
        }
        if (value.app_can_show_account_freeze != null) {
          BOOL.encodeWithTag(writer, 17, value.app_can_show_account_freeze);
        }
        if (value.app_can_show_account_freeze_notifications != null) {
          BOOL.encodeWithTag(writer, 18, value.app_can_show_account_freeze_notifications);
        }
        if (value.app_can_show_account_freeze_banner != null) {
          BOOL.encodeWithTag(writer, 19, value.app_can_show_account_freeze_banner);
        }
        // Unknown fields go out after the known ones, as the raw bytes kept by decode(), so tags
        // this class does not know survive a decode and re-encode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Terminal decode(ProtoReader reader) throws IOException {
        // Starts from an empty builder, so any flag missing from the input stays null.
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag() returns -1 at the end of this message's bytes, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If a tag repeats in the input, the setter overwrites the earlier value, so the last
            // occurrence wins.
            case 1: builder.app_can_show_cnp_fees(BOOL.decode(reader)); break;
            case 2: builder.app_fee_tutorial(BOOL.decode(reader)); break;
            case 3: builder.can_show_fees(BOOL.decode(reader)); break;
            case 4: builder.dip_card_for_customer_cof(BOOL.decode(reader)); break;
            case 5: builder.app_dip_cof_post_payment(BOOL.decode(reader)); break;
            case 6: builder.app_can_show_order_reader_menu(BOOL.decode(reader)); break;
            case 7: builder.app_can_order_r12(BOOL.decode(reader)); break;
            case 8: builder.app_can_order_r4(BOOL.decode(reader)); break;
            case 9: builder.app_can_order_r41(BOOL.decode(reader)); break;
            case 10: builder.app_x2_dip_card_for_customer_cof(BOOL.decode(reader)); break;
            case 11: builder.app_first_payment_tutorial_v2(BOOL.decode(reader)); break;
            case 12: builder.app_can_show_disputes(BOOL.decode(reader)); break;
            case 13: builder.app_can_show_disputes_challenge_flow(BOOL.decode(reader)); break;
            case 14: builder.app_connected_terminal(BOOL.decode(reader)); break;
            case 15: builder.app_collect_cof_postal_code(BOOL.decode(reader)); break;
            case 16: builder.app_collect_cnp_postal_code(BOOL.decode(reader)); break;
            case 17: builder.app_can_show_account_freeze(BOOL.decode(reader)); break;
            case 18: builder.app_can_show_account_freeze_notifications(BOOL.decode(reader)); break;
            case 19: builder.app_can_show_account_freeze_banner(BOOL.decode(reader)); break;
            // Tags with no case here, such as those from a newer schema, are read with their own
            // wire encoding and kept as unknown fields rather than dropped.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // Pairs with beginMessage() above; the token must be the one returned there, or nested
        // reads lose their place.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Terminal redact(Terminal value) {
        // Starts from a copy of the value so the original message is left unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
