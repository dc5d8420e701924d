package com.squareup.server.account.protos;

import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements
    Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Deposit flag set. Every field is a boxed Boolean where null means "not set", which is kept
   * apart from an explicit false until populateDefaults fills it in.
   */
  public static final class Deposits extends Message<Deposits, Deposits.Builder> implements Parcelable,
      PopulatesDefaults<Deposits>, OverlaysMessage<Deposits> {

    /**
     * All defaults are false, so populateDefaults turns each unset flag off and never on.
     */
    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT = false;
    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_DETAIL = false;
    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_CARD_PAYMENTS = false;
    public static final Boolean DEFAULT_VIEW_BANK_ACCOUNT = false;
    public static final Boolean DEFAULT_USE_INSTANT_DEPOSIT = false;
    public static final Boolean DEFAULT_INSTANT_DEPOSIT_REQUIRES_LINKED_CARD = false;
    public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS_CARD_LINKING = false;
    public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE = false;
    public static final Boolean DEFAULT_USE_SAME_DAY_DEPOSIT = false;
    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_IN_DEPOSITS_APPLET = false;
    public static final Boolean DEFAULT_BANK_LINK_POST_SIGNUP = false;
    public static final Boolean DEFAULT_BANK_LINK_IN_APP = false;
    public static final Boolean DEFAULT_BANK_RESEND_EMAIL = false;
    public static final Boolean DEFAULT_DEPRECATE_DEPOSIT_REPORTS_IN_REPORTS_APPLET = false;
    public static final Boolean DEFAULT_BANK_LINKING_WITH_TWO_ACCOUNTS = false;
    public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS = false;
    public static final Boolean DEFAULT_SHOW_WEEKEND_BALANCE_TOGGLE = false;
    public static final Boolean DEFAULT_CAN_PAUSE_NIGHTLY_DEPOSIT = false;

    /**
     * The tag number, not the field name, identifies this value in encoded bytes. Renumbering a
     * tag makes existing encoded messages decode into the wrong field or be dropped.
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 1
    )
    public final Boolean use_deposits_report;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 2
    )
    public final Boolean use_deposits_report_detail;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 3
    )
    public final Boolean use_deposits_report_card_payments;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 4
    )
    public final Boolean view_bank_account;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 5
    )
    public final Boolean use_instant_deposit;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 6
    )
    public final Boolean instant_deposit_requires_linked_card;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 7
    )
    public final Boolean use_deposit_settings_card_linking;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 8
    )
    public final Boolean use_deposit_settings_deposit_schedule;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 9
    )
    public final Boolean use_same_day_deposit;

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
        tag = 10
    )
    public final Boolean use_deposits_report_in_deposits_applet;

    // Returns a copy with every unset field given its default, or this message if none is unset.
    @Override public Deposits populateDefaults() {
      // Stays null until the first field needs a change, so a message with nothing to change
      // allocates no builder. Every later step reuses the same builder, and all changes go into
      // the one build() call.
      Builder builder = null;
      if (use_deposits_report == null) builder = requireBuilder(builder).use_deposits_report(DEFAULT_USE_DEPOSITS_REPORT);
      if (use_deposits_report_detail == null) builder = requireBuilder(builder).use_deposits_report_detail(DEFAULT_USE_DEPOSITS_REPORT_DETAIL);
      if (use_deposits_report_card_payments == null) builder = requireBuilder(builder).use_deposits_report_card_payments(DEFAULT_USE_DEPOSITS_REPORT_CARD_PAYMENTS);
      if (view_bank_account == null) builder = requireBuilder(builder).view_bank_account(DEFAULT_VIEW_BANK_ACCOUNT);
      if (use_instant_deposit == null) builder = requireBuilder(builder).use_instant_deposit(DEFAULT_USE_INSTANT_DEPOSIT);
      if (instant_deposit_requires_linked_card == null) builder = requireBuilder(builder).instant_deposit_requires_linked_card(DEFAULT_INSTANT_DEPOSIT_REQUIRES_LINKED_CARD);
      if (use_deposit_settings_card_linking == null) builder = requireBuilder(builder).use_deposit_settings_card_linking(DEFAULT_USE_DEPOSIT_SETTINGS_CARD_LINKING);
      if (use_deposit_settings_deposit_schedule == null) builder = requireBuilder(builder).use_deposit_settings_deposit_schedule(DEFAULT_USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE);
      if (use_same_day_deposit == null) builder = requireBuilder(builder).use_same_day_deposit(DEFAULT_USE_SAME_DAY_DEPOSIT);
      if (use_deposits_report_in_deposits_applet == null) builder = requireBuilder(builder).use_deposits_report_in_deposits_applet(DEFAULT_USE_DEPOSITS_REPORT_IN_DEPOSITS_APPLET);
      if (bank_link_post_signup == null) builder = requireBuilder(builder).bank_link_post_signup(DEFAULT_BANK_LINK_POST_SIGNUP);
      if (bank_link_in_app == null) builder = requireBuilder(builder).bank_link_in_app(DEFAULT_BANK_LINK_IN_APP);
      if (bank_resend_email == null) builder = requireBuilder(builder).bank_resend_email(DEFAULT_BANK_RESEND_EMAIL);
      if (deprecate_deposit_reports_in_reports_applet == null) builder = requireBuilder(builder).deprecate_deposit_reports_in_reports_applet(DEFAULT_DEPRECATE_DEPOSIT_REPORTS_IN_REPORTS_APPLET);
      if (bank_linking_with_two_accounts == null) builder = requireBuilder(builder).bank_linking_with_two_accounts(DEFAULT_BANK_LINKING_WITH_TWO_ACCOUNTS);
      if (use_deposit_settings == null) builder = requireBuilder(builder).use_deposit_settings(DEFAULT_USE_DEPOSIT_SETTINGS);
      if (show_weekend_balance_toggle == null) builder = requireBuilder(builder).show_weekend_balance_toggle(DEFAULT_SHOW_WEEKEND_BALANCE_TOGGLE);
      if (can_pause_nightly_deposit == null) builder = requireBuilder(builder).can_pause_nightly_deposit(DEFAULT_CAN_PAUSE_NIGHTLY_DEPOSIT);
      // Returning this keeps identity. For example, if every flag is already set, the caller gets
      // back the same instance. If only view_bank_account is null, exactly one new message is
      // built with it set to false.
      return builder == null ? this : builder.build();
    }

    // Returns a copy where every field set in other replaces this message's value, or this message if none is set.
    @Override public Deposits overlay(Deposits other) {
      // other must be non-null, because each check below reads its fields directly.
      Builder builder = null;
      // The test is for null, not for true, so an explicit false in other still wins. For example,
      // this.use_instant_deposit = true overlaid with other.use_instant_deposit = false gives
      // false. If other leaves that field null, the result keeps true.
      if (other.use_deposits_report != null) builder = requireBuilder(builder).use_deposits_report(other.use_deposits_report);
      if (other.use_deposits_report_detail != null) builder = requireBuilder(builder).use_deposits_report_detail(other.use_deposits_report_detail);
      if (other.use_deposits_report_card_payments != null) builder = requireBuilder(builder).use_deposits_report_card_payments(other.use_deposits_report_card_payments);
      if (other.view_bank_account != null) builder = requireBuilder(builder).view_bank_account(other.view_bank_account);
      if (other.use_instant_deposit != null) builder = requireBuilder(builder).use_instant_deposit(other.use_instant_deposit);
      if (other.instant_deposit_requires_linked_card != null) builder = requireBuilder(builder).instant_deposit_requires_linked_card(other.instant_deposit_requires_linked_card);
      if (other.use_deposit_settings_card_linking != null) builder = requireBuilder(builder).use_deposit_settings_card_linking(other.use_deposit_settings_card_linking);
      if (other.use_deposit_settings_deposit_schedule != null) builder = requireBuilder(builder).use_deposit_settings_deposit_schedule(other.use_deposit_settings_deposit_schedule);
      if (other.use_same_day_deposit != null) builder = requireBuilder(builder).use_same_day_deposit(other.use_same_day_deposit);
      if (other.use_deposits_report_in_deposits_applet != null) builder = requireBuilder(builder).use_deposits_report_in_deposits_applet(other.use_deposits_report_in_deposits_applet);
      if (other.bank_link_post_signup != null) builder = requireBuilder(builder).bank_link_post_signup(other.bank_link_post_signup);
      if (other.bank_link_in_app != null) builder = requireBuilder(builder).bank_link_in_app(other.bank_link_in_app);
      if (other.bank_resend_email != null) builder = requireBuilder(builder).bank_resend_email(other.bank_resend_email);
      if (other.deprecate_deposit_reports_in_reports_applet != null) builder = requireBuilder(builder).deprecate_deposit_reports_in_reports_applet(other.deprecate_deposit_reports_in_reports_applet);
      if (other.bank_linking_with_two_accounts != null) builder = requireBuilder(builder).bank_linking_with_two_accounts(other.bank_linking_with_two_accounts);
      if (other.use_deposit_settings != null) builder = requireBuilder(builder).use_deposit_settings(other.use_deposit_settings);
      if (other.show_weekend_balance_toggle != null) builder = requireBuilder(builder).show_weekend_balance_toggle(other.show_weekend_balance_toggle);
      if (other.can_pause_nightly_deposit != null) builder = requireBuilder(builder).can_pause_nightly_deposit(other.can_pause_nightly_deposit);
      // If other sets no field at all, this same instance comes back unchanged.
      return builder == null ? this : builder.build();
    }

    /**
     * Makes the builder lazily for populateDefaults and overlay. Passing back an existing builder
     * keeps earlier changes from the same call.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * 0 tells the Android Parcelable machinery that the parcel carries no special objects such as
     * file descriptors.
     */
    @Override public int describeContents() {
      return 0;
    }
  }
}
