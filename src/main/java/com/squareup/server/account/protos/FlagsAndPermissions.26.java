package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Protocol message that is also Parcelable, can fill in defaults and can merge another instance
 * over itself. Instances are immutable, so any change produces a new instance.
 */
public final class FlagsAndPermissions extends
    Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable,
        PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Nested message of nullable Boolean flags. A null field means the value was not set on the
   * wire. It stays null until populateDefaults() replaces it with the matching DEFAULT_ constant.
   */
  public static final class Terminal extends Message<Terminal,
      Terminal.Builder> implements Parcelable, PopulatesDefaults<Terminal>,
          OverlaysMessage<Terminal> {
    public static final ProtoAdapter<Terminal> ADAPTER = new ProtoAdapter_Terminal();

    public static final Boolean DEFAULT_APP_CAN_SHOW_CNP_FEES = false;

    /**
     * Each default aliases the one declared before it, so every default in this chain is false.
     * Changing one earlier constant changes every later one that points at it.
     */
    public static final Boolean DEFAULT_APP_FEE_TUTORIAL = DEFAULT_APP_CAN_SHOW_CNP_FEES;

    public static final Boolean DEFAULT_CAN_SHOW_FEES = DEFAULT_APP_FEE_TUTORIAL;

    public static final Boolean DEFAULT_DIP_CARD_FOR_CUSTOMER_COF = DEFAULT_CAN_SHOW_FEES;

    public static final Boolean DEFAULT_APP_DIP_COF_POST_PAYMENT = DEFAULT_DIP_CARD_FOR_CUSTOMER_COF;

    public static final Boolean DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU = DEFAULT_APP_DIP_COF_POST_PAYMENT;

    public static final Boolean DEFAULT_APP_CAN_ORDER_R12 = DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU;

    public static final Boolean DEFAULT_APP_CAN_ORDER_R4 = DEFAULT_APP_CAN_ORDER_R12;

    public static final Boolean DEFAULT_APP_CAN_ORDER_R41 = DEFAULT_APP_CAN_ORDER_R4;

    public static final Boolean DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF = DEFAULT_APP_CAN_ORDER_R41;

    /**
     * Tag numbers identify fields in encoded bytes. Renumbering or reusing a tag makes previously
     * encoded data decode into the wrong field.
     */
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
     * Creates a builder only on the first field that actually changes. newBuilder() starts from
     * this instance's current values, including unknown fields. Fields not touched afterwards
     * therefore keep their values.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * Zero because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Writes the whole message as its protocol encoding in a single byte array. The flags argument
     * is ignored, and the reading side must decode those bytes with ADAPTER.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    /**
     * Computed once and cached in the inherited hashCode field, where 0 means not yet computed. A
     * message whose hash really is 0 is recomputed on every call, which gives the same answer.
     * Unknown fields count, so two messages with equal known fields can still hash differently.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies the running value by 37 before adding the next field, so the field
        // order here is part of the result. A null field contributes 0.
        result = result * 37 + (app_can_show_cnp_fees != null ? app_can_show_cnp_fees.hashCode() : 0);
        result = result * 37 + (app_fee_tutorial != null ? app_fee_tutorial.hashCode() : 0);
        result = result * 37 + (can_show_fees != null ? can_show_fees.hashCode() : 0);
        result = result * 37 + (dip_card_for_customer_cof != null ? dip_card_for_customer_cof.hashCode() : 0);
        result = result * 37 + (app_dip_cof_post_payment != null ? app_dip_cof_post_payment.hashCode() : 0);
        result = result * 37 + (app_can_show_order_reader_menu != null ? app_can_show_order_reader_menu.hashCode() : 0);
        result = result * 37 + (app_can_order_r12 != null ? app_can_order_r12.hashCode() : 0);
        result = result * 37 + (app_can_order_r4 != null ? app_can_order_r4.hashCode() : 0);
        result = result * 37 + (app_can_order_r41 != null ? app_can_order_r41.hashCode() : 0);
        result = result * 37 + (app_x2_dip_card_for_customer_cof != null ? app_x2_dip_card_for_customer_cof.hashCode() : 0);
        result = result * 37 + (app_first_payment_tutorial_v2 != null ? app_first_payment_tutorial_v2.hashCode() : 0);
        result = result * 37 + (app_can_show_disputes != null ? app_can_show_disputes.hashCode() : 0);
        result = result * 37 + (app_can_show_disputes_challenge_flow != null ? app_can_show_disputes_challenge_flow.hashCode() : 0);
        result = result * 37 + (app_connected_terminal != null ? app_connected_terminal.hashCode() : 0);
        result = result * 37 + (app_collect_cof_postal_code != null ? app_collect_cof_postal_code.hashCode() : 0);
        result = result * 37 + (app_collect_cnp_postal_code != null ? app_collect_cnp_postal_code.hashCode() : 0);
        result = result * 37 + (app_can_show_account_freeze != null ? app_can_show_account_freeze.hashCode() : 0);
        result = result * 37 + (app_can_show_account_freeze_notifications != null ? app_can_show_account_freeze_notifications.hashCode() : 0);
        result = result * 37 + (app_can_show_account_freeze_banner != null ? app_can_show_account_freeze_banner.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Only fields that are set are printed. Each one is prefixed with ", ".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (app_can_show_cnp_fees != null) builder.append(", app_can_show_cnp_fees=").append(app_can_show_cnp_fees);
      if (app_fee_tutorial != null) builder.append(", app_fee_tutorial=").append(app_fee_tutorial);
      if (can_show_fees != null) builder.append(", can_show_fees=").append(can_show_fees);
      if (dip_card_for_customer_cof != null) builder.append(", dip_card_for_customer_cof=").append(dip_card_for_customer_cof);
      if (app_dip_cof_post_payment != null) builder.append(", app_dip_cof_post_payment=").append(app_dip_cof_post_payment);
      if (app_can_show_order_reader_menu != null) builder.append(", app_can_show_order_reader_menu=").append(app_can_show_order_reader_menu);
      if (app_can_order_r12 != null) builder.append(", app_can_order_r12=").append(app_can_order_r12);
      if (app_can_order_r4 != null) builder.append(", app_can_order_r4=").append(app_can_order_r4);
      if (app_can_order_r41 != null) builder.append(", app_can_order_r41=").append(app_can_order_r41);
      if (app_x2_dip_card_for_customer_cof != null) builder.append(", app_x2_dip_card_for_customer_cof=").append(app_x2_dip_card_for_customer_cof);
      if (app_first_payment_tutorial_v2 != null) builder.append(", app_first_payment_tutorial_v2=").append(app_first_payment_tutorial_v2);
      if (app_can_show_disputes != null) builder.append(", app_can_show_disputes=").append(app_can_show_disputes);
      if (app_can_show_disputes_challenge_flow != null) builder.append(", app_can_show_disputes_challenge_flow=").append(app_can_show_disputes_challenge_flow);
      if (app_connected_terminal != null) builder.append(", app_connected_terminal=").append(app_connected_terminal);
      if (app_collect_cof_postal_code != null) builder.append(", app_collect_cof_postal_code=").append(app_collect_cof_postal_code);
      if (app_collect_cnp_postal_code != null) builder.append(", app_collect_cnp_postal_code=").append(app_collect_cnp_postal_code);
      if (app_can_show_account_freeze != null) builder.append(", app_can_show_account_freeze=").append(app_can_show_account_freeze);
      if (app_can_show_account_freeze_notifications != null) builder.append(", app_can_show_account_freeze_notifications=").append(app_can_show_account_freeze_notifications);
      if (app_can_show_account_freeze_banner != null) builder.append(", app_can_show_account_freeze_banner=").append(app_can_show_account_freeze_banner);
      // Replaces the first ", " with the type name. With only can_show_fees=true this gives
      // "Terminal{can_show_fees=true}". When every field is null the buffer is empty, replace(0,
      // 2, ...) just inserts the prefix, and the result is "Terminal{}".
      return builder.replace(0, 2, "Terminal{").append('}').toString();
    }

    /**
     * Returns a copy in which every null flag is set to its default. Fields already set, including
     * explicit false, are left as they are. Returns this itself when nothing was null, so callers
     * can compare identity to detect a change.
     */
    @Override
    public Terminal populateDefaults() {
      Builder builder = null;
      if (app_can_show_cnp_fees == null) {
        builder = requireBuilder(builder).app_can_show_cnp_fees(DEFAULT_APP_CAN_SHOW_CNP_FEES);
      }
      if (app_fee_tutorial == null) {
        builder = requireBuilder(builder).app_fee_tutorial(DEFAULT_APP_FEE_TUTORIAL);
      }
      if (can_show_fees == null) {
        builder = requireBuilder(builder).can_show_fees(DEFAULT_CAN_SHOW_FEES);
      }
      if (dip_card_for_customer_cof == null) {
        builder = requireBuilder(builder).dip_card_for_customer_cof(DEFAULT_DIP_CARD_FOR_CUSTOMER_COF);
      }
      if (app_dip_cof_post_payment == null) {
        builder = requireBuilder(builder).app_dip_cof_post_payment(DEFAULT_APP_DIP_COF_POST_PAYMENT);
      }
      if (app_can_show_order_reader_menu == null) {
        builder = requireBuilder(builder).app_can_show_order_reader_menu(DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU);
      }
      if (app_can_order_r12 == null) {
        builder = requireBuilder(builder).app_can_order_r12(DEFAULT_APP_CAN_ORDER_R12);
      }
      if (app_can_order_r4 == null) {
        builder = requireBuilder(builder).app_can_order_r4(DEFAULT_APP_CAN_ORDER_R4);
      }
      if (app_can_order_r41 == null) {
        builder = requireBuilder(builder).app_can_order_r41(DEFAULT_APP_CAN_ORDER_R41);
      }
      if (app_x2_dip_card_for_customer_cof == null) {
        builder = requireBuilder(builder).app_x2_dip_card_for_customer_cof(DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF);
      }
      if (app_first_payment_tutorial_v2 == null) {
        builder = requireBuilder(builder).app_first_payment_tutorial_v2(DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2);
      }
      if (app_can_show_disputes == null) {
        builder = requireBuilder(builder).app_can_show_disputes(DEFAULT_APP_CAN_SHOW_DISPUTES);
      }
      if (app_can_show_disputes_challenge_flow == null) {
        builder = requireBuilder(builder).app_can_show_disputes_challenge_flow(DEFAULT_APP_CAN_SHOW_DISPUTES_CHALLENGE_FLOW);
      }
      if (app_connected_terminal == null) {
        builder = requireBuilder(builder).app_connected_terminal(DEFAULT_APP_CONNECTED_TERMINAL);
      }
      if (app_collect_cof_postal_code == null) {
        builder = requireBuilder(builder).app_collect_cof_postal_code(DEFAULT_APP_COLLECT_COF_POSTAL_CODE);
      }
      if (app_collect_cnp_postal_code == null) {
        builder = requireBuilder(builder).app_collect_cnp_postal_code(DEFAULT_APP_COLLECT_CNP_POSTAL_CODE);
      }
      if (app_can_show_account_freeze == null) {
        builder = requireBuilder(builder).app_can_show_account_freeze(DEFAULT_APP_CAN_SHOW_ACCOUNT_FREEZE);
      }
      if (app_can_show_account_freeze_notifications == null) {
        builder = requireBuilder(builder).app_can_show_account_freeze_notifications(DEFAULT_APP_CAN_SHOW_ACCOUNT_FREEZE_NOTIFICATIONS);
      }
      if (app_can_show_account_freeze_banner == null) {
        builder = requireBuilder(builder).app_can_show_account_freeze_banner(DEFAULT_APP_CAN_SHOW_ACCOUNT_FREEZE_BANNER);
      }
      // A null builder means no field needed a default, so no new instance is allocated.
      return builder == null ? this : builder.build();
    }

    /**
     * Merges overlay onto this message: every field set in overlay replaces the value here. Fields
     * that are null in overlay keep this message's value. Only the listed fields are copied, so
     * overlay's unknown fields are not carried over. The overlay argument must be non-null,
     * because its fields are read directly.
     */
    @Override
    public Terminal overlay(Terminal overlay) {
      // Stays null until the first non-null overlay field is found. An overlay with every field
      // null therefore returns this unchanged.
      Builder builder = null;
      if (overlay.app_can_show_cnp_fees != null) {
        builder = requireBuilder(builder).app_can_show_cnp_fees(overlay.app_can_show_cnp_fees);
      }
      if (overlay.app_fee_tutorial != null) {
        builder = requireBuilder(builder).app_fee_tutorial(overlay.app_fee_tutorial);
      }
      if (overlay.can_show_fees != null) {
        builder = requireBuilder(builder).can_show_fees(overlay.can_show_fees);
      }
      if (overlay.dip_card_for_customer_cof != null) {
        builder = requireBuilder(builder).dip_card_for_customer_cof(overlay.dip_card_for_customer_cof);
      }
      if (overlay.app_dip_cof_post_payment != null) {
        builder = requireBuilder(builder).app_dip_cof_post_payment(overlay.app_dip_cof_post_payment);
      }
      if (overlay.app_can_show_order_reader_menu != null) {
        builder = requireBuilder(builder).app_can_show_order_reader_menu(overlay.app_can_show_order_reader_menu);
      }
      if (overlay.app_can_order_r12 != null) {
        builder = requireBuilder(builder).app_can_order_r12(overlay.app_can_order_r12);
      }
      if (overlay.app_can_order_r4 != null) {
        builder = requireBuilder(builder).app_can_order_r4(overlay.app_can_order_r4);
      }
      if (overlay.app_can_order_r41 != null) {
        builder = requireBuilder(builder).app_can_order_r41(overlay.app_can_order_r41);
      }
      if (overlay.app_x2_dip_card_for_customer_cof != null) {
        builder = requireBuilder(builder).app_x2_dip_card_for_customer_cof(overlay.app_x2_dip_card_for_customer_cof);
      }
      if (overlay.app_first_payment_tutorial_v2 != null) {
        builder = requireBuilder(builder).app_first_payment_tutorial_v2(overlay.app_first_payment_tutorial_v2);
      }
      if (overlay.app_can_show_disputes != null) {
        builder = requireBuilder(builder).app_can_show_disputes(overlay.app_can_show_disputes);
      }
      if (overlay.app_can_show_disputes_challenge_flow != null) {
        builder = requireBuilder(builder).app_can_show_disputes_challenge_flow(overlay.app_can_show_disputes_challenge_flow);
      }
      if (overlay.app_connected_terminal != null) {
        builder = requireBuilder(builder).app_connected_terminal(overlay.app_connected_terminal);
      }
      if (overlay.app_collect_cof_postal_code != null) {
        builder = requireBuilder(builder).app_collect_cof_postal_code(overlay.app_collect_cof_postal_code);
      }
      if (overlay.app_collect_cnp_postal_code != null) {
        builder = requireBuilder(builder).app_collect_cnp_postal_code(overlay.app_collect_cnp_postal_code);
      }
      if (overlay.app_can_show_account_freeze != null) {
        builder = requireBuilder(builder).app_can_show_account_freeze(overlay.app_can_show_account_freeze);
      }
      if (overlay.app_can_show_account_freeze_notifications != null) {
        builder = requireBuilder(builder).app_can_show_account_freeze_notifications(overlay.app_can_show_account_freeze_notifications);
      }
      if (overlay.app_can_show_account_freeze_banner != null) {
        builder = requireBuilder(builder).app_can_show_account_freeze_banner(overlay.app_can_show_account_freeze_banner);
      }
      // Same identity rule as populateDefaults: this comes back only when overlay set nothing. An
      // overlay field equal to the current value still produces a new instance.
      return builder == null ? this : builder.build();
    }
  }
}
