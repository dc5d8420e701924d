package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>,
        OverlaysMessage<FlagsAndPermissions> {
  /**
   * Constructors pass ADAPTER to super, so it must be assigned before any instance is built.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Nested message of optional deposit and bank-link flags. A field added here must also be added
   * to both constructors, newBuilder, equals, hashCode and toString, or copies and comparisons
   * will drop it.
   */
  public static final class Deposits
      extends Message<Deposits, Deposits.Builder>
      implements Parcelable, PopulatesDefaults<Deposits>,
          OverlaysMessage<Deposits> {
    public static final ProtoAdapter<Deposits> ADAPTER = new ProtoAdapter_Deposits();

    /**
     * Boxed Boolean defaults are not compile-time constants, so each one in this chain takes
     * whatever the field it names holds when this line runs. If the order of these declarations
     * changes so that one reads a field not yet assigned, it silently gets null.
     */
    public static final Boolean DEFAULT_DEPRECATE_DEPOSIT_REPORTS_IN_REPORTS_APPLET = Deposits.DEFAULT_BANK_RESEND_EMAIL;

    public static final Boolean DEFAULT_BANK_LINKING_WITH_TWO_ACCOUNTS = Deposits.DEFAULT_DEPRECATE_DEPOSIT_REPORTS_IN_REPORTS_APPLET;

    public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS = Deposits.DEFAULT_BANK_LINKING_WITH_TWO_ACCOUNTS;

    public static final Boolean DEFAULT_SHOW_WEEKEND_BALANCE_TOGGLE = Deposits.DEFAULT_USE_DEPOSIT_SETTINGS;

    public static final Boolean DEFAULT_CAN_PAUSE_NIGHTLY_DEPOSIT = Deposits.DEFAULT_SHOW_WEEKEND_BALANCE_TOGGLE;

    public static final Parcelable.Creator<Deposits> CREATOR = new Parcelable.Creator<Deposits>() {
      @Override public Deposits createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          // A parcel whose bytes do not decode surfaces as an unchecked exception, because
          // createFromParcel cannot throw IOException.
          throw new RuntimeException(e);
        }
      }

      @Override public Deposits[] newArray(int size) {
        return new Deposits[size];
      }
    };

    /**
     * Tag numbers, not field names, identify each value in encoded data. Changing or reusing a tag
     * makes existing bytes decode into the wrong flag. Fields are boxed, so null means the field
     * was absent, which is different from false.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposits_report;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposits_report_detail;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposits_report_card_payments;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean view_bank_account;

    /**
     * Uses instant deposits
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_instant_deposit;

    /**
     * Instant deposits requires a linked card
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean instant_deposit_requires_linked_card;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposit_settings_card_linking;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposit_settings_deposit_schedule;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_same_day_deposit;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposits_report_in_deposits_applet;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bank_link_post_signup;

    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bank_link_in_app;

    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bank_resend_email;

    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean deprecate_deposit_reports_in_reports_applet;

    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bank_linking_with_two_accounts;

    @WireField(
        tag = 16,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_deposit_settings;

    @WireField(
        tag = 17,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_weekend_balance_toggle;

    @WireField(
        tag = 18,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_pause_nightly_deposit;

    /**
     * Builds a message with no unknown fields.
     */
    public Deposits(Boolean use_deposits_report, Boolean use_deposits_report_detail,
        Boolean use_deposits_report_card_payments, Boolean view_bank_account,
        Boolean use_instant_deposit, Boolean instant_deposit_requires_linked_card,
        Boolean use_deposit_settings_card_linking, Boolean use_deposit_settings_deposit_schedule,
        Boolean use_same_day_deposit, Boolean use_deposits_report_in_deposits_applet,
        Boolean bank_link_post_signup, Boolean bank_link_in_app,
        Boolean bank_resend_email, Boolean deprecate_deposit_reports_in_reports_applet,
        Boolean bank_linking_with_two_accounts, Boolean use_deposit_settings,
        Boolean show_weekend_balance_toggle, Boolean can_pause_nightly_deposit) {
      this(use_deposits_report, use_deposits_report_detail, use_deposits_report_card_payments,
          view_bank_account,
          use_instant_deposit, instant_deposit_requires_linked_card,
          use_deposit_settings_card_linking,
          use_deposit_settings_deposit_schedule,
          use_same_day_deposit, use_deposits_report_in_deposits_applet, bank_link_post_signup,
          bank_link_in_app, bank_resend_email, deprecate_deposit_reports_in_reports_applet,
          bank_linking_with_two_accounts, use_deposit_settings,
          show_weekend_balance_toggle, can_pause_nightly_deposit,
          ByteString.EMPTY);
    }

    /**
     * Every parameter is a Boolean, so passing two of them in swapped order still compiles. The
     * order must match the field list exactly. unknownFields carries bytes for tags this class
     * does not declare, so that encoding the message again keeps them.
     */
    public Deposits(Boolean use_deposits_report, Boolean use_deposits_report_detail,
        Boolean use_deposits_report_card_payments, Boolean view_bank_account,
        Boolean use_instant_deposit, Boolean instant_deposit_requires_linked_card,
        Boolean use_deposit_settings_card_linking, Boolean use_deposit_settings_deposit_schedule,
        Boolean use_same_day_deposit, Boolean use_deposits_report_in_deposits_applet,
        Boolean bank_link_post_signup, Boolean bank_link_in_app,
        Boolean bank_resend_email, Boolean deprecate_deposit_reports_in_reports_applet,
        Boolean bank_linking_with_two_accounts, Boolean use_deposit_settings,
        Boolean show_weekend_balance_toggle, Boolean can_pause_nightly_deposit, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.use_deposits_report = use_deposits_report;
      this.use_deposits_report_detail = use_deposits_report_detail;
      this.use_deposits_report_card_payments = use_deposits_report_card_payments;
      this.view_bank_account = view_bank_account;
      this.use_instant_deposit = use_instant_deposit;
      this.instant_deposit_requires_linked_card = instant_deposit_requires_linked_card;
      this.use_deposit_settings_card_linking = use_deposit_settings_card_linking;
      this.use_deposit_settings_deposit_schedule = use_deposit_settings_deposit_schedule;
      this.use_same_day_deposit = use_same_day_deposit;
      this.use_deposits_report_in_deposits_applet = use_deposits_report_in_deposits_applet;
      this.bank_link_post_signup = bank_link_post_signup;
      this.bank_link_in_app = bank_link_in_app;
      this.bank_resend_email = bank_resend_email;
      this.deprecate_deposit_reports_in_reports_applet = deprecate_deposit_reports_in_reports_applet;
      this.bank_linking_with_two_accounts = bank_linking_with_two_accounts;
      this.use_deposit_settings = use_deposit_settings;
      this.show_weekend_balance_toggle = show_weekend_balance_toggle;
      this.can_pause_nightly_deposit = can_pause_nightly_deposit;
    }

    /**
     * Copies every field and the unknown fields, so that building from this builder without
     * changes gives an equal message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_deposits_report = use_deposits_report;
      builder.use_deposits_report_detail = use_deposits_report_detail;
      builder.use_deposits_report_card_payments = use_deposits_report_card_payments;
      builder.view_bank_account = view_bank_account;
      builder.use_instant_deposit = use_instant_deposit;
      builder.instant_deposit_requires_linked_card = instant_deposit_requires_linked_card;
      builder.use_deposit_settings_card_linking = use_deposit_settings_card_linking;
      builder.use_deposit_settings_deposit_schedule = use_deposit_settings_deposit_schedule;
      builder.use_same_day_deposit = use_same_day_deposit;
      builder.use_deposits_report_in_deposits_applet = use_deposits_report_in_deposits_applet;
      builder.bank_link_post_signup = bank_link_post_signup;
      builder.bank_link_in_app = bank_link_in_app;
      builder.bank_resend_email = bank_resend_email;
      builder.deprecate_deposit_reports_in_reports_applet = deprecate_deposit_reports_in_reports_applet;
      builder.bank_linking_with_two_accounts = bank_linking_with_two_accounts;
      builder.use_deposit_settings = use_deposit_settings;
      builder.show_weekend_balance_toggle = show_weekend_balance_toggle;
      builder.can_pause_nightly_deposit = can_pause_nightly_deposit;
      // Without this, values for tags this class does not know would be lost on a newBuilder/build
      // round trip.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Deposits)) return false;
      Deposits o = (Deposits) other;
      // Unknown fields count toward equality. Two messages with identical known flags but
      // different unrecognized bytes are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(use_deposits_report, o.use_deposits_report)
          && Internal.equals(use_deposits_report_detail, o.use_deposits_report_detail)
          && Internal.equals(use_deposits_report_card_payments, o.use_deposits_report_card_payments)
          && Internal.equals(view_bank_account, o.view_bank_account)
          && Internal.equals(use_instant_deposit, o.use_instant_deposit)
          && Internal.equals(instant_deposit_requires_linked_card, o.instant_deposit_requires_linked_card)
          && Internal.equals(use_deposit_settings_card_linking, o.use_deposit_settings_card_linking)
          && Internal.equals(use_deposit_settings_deposit_schedule, o.use_deposit_settings_deposit_schedule)
          && Internal.equals(use_same_day_deposit, o.use_same_day_deposit)
          && Internal.equals(use_deposits_report_in_deposits_applet, o.use_deposits_report_in_deposits_applet)
          && Internal.equals(bank_link_post_signup, o.bank_link_post_signup)
          && Internal.equals(bank_link_in_app, o.bank_link_in_app)
          && Internal.equals(bank_resend_email, o.bank_resend_email)
          && Internal.equals(deprecate_deposit_reports_in_reports_applet, o.deprecate_deposit_reports_in_reports_applet)
          && Internal.equals(bank_linking_with_two_accounts, o.bank_linking_with_two_accounts)
          && Internal.equals(use_deposit_settings, o.use_deposit_settings)
          && Internal.equals(show_weekend_balance_toggle, o.show_weekend_balance_toggle)
          && Internal.equals(can_pause_nightly_deposit, o.can_pause_nightly_deposit);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, which is valid because every field is
      // final. A value of 0 means "not yet computed", so a message whose real hash is 0 recomputes
      // it on each call but still returns the same number.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the field's hash, with null counting as 0. Overflow
        // wraps without error. If the running result is 2 and this field is TRUE (hash 1231), the
        // new result is 2 * 37 + 1231 = 1305. Because of this, both the order of the fields and
        // whether each is null affect the result.
        result = result * 37 + (use_deposits_report != null ? use_deposits_report.hashCode() : 0);
        result = result * 37 + (use_deposits_report_detail != null ? use_deposits_report_detail.hashCode() : 0);
        result = result * 37 + (use_deposits_report_card_payments != null ? use_deposits_report_card_payments.hashCode() : 0);
        result = result * 37 + (view_bank_account != null ? view_bank_account.hashCode() : 0);
        result = result * 37 + (use_instant_deposit != null ? use_instant_deposit.hashCode() : 0);
        result = result * 37 + (instant_deposit_requires_linked_card != null ? instant_deposit_requires_linked_card.hashCode() : 0);
        result = result * 37 + (use_deposit_settings_card_linking != null ? use_deposit_settings_card_linking.hashCode() : 0);
        result = result * 37 + (use_deposit_settings_deposit_schedule != null ? use_deposit_settings_deposit_schedule.hashCode() : 0);
        result = result * 37 + (use_same_day_deposit != null ? use_same_day_deposit.hashCode() : 0);
        result = result * 37 + (use_deposits_report_in_deposits_applet != null ? use_deposits_report_in_deposits_applet.hashCode() : 0);
        result = result * 37 + (bank_link_post_signup != null ? bank_link_post_signup.hashCode() : 0);
        result = result * 37 + (bank_link_in_app != null ? bank_link_in_app.hashCode() : 0);
        result = result * 37 + (bank_resend_email != null ? bank_resend_email.hashCode() : 0);
        result = result * 37 + (deprecate_deposit_reports_in_reports_applet != null ? deprecate_deposit_reports_in_reports_applet.hashCode() : 0);
        result = result * 37 + (bank_linking_with_two_accounts != null ? bank_linking_with_two_accounts.hashCode() : 0);
        result = result * 37 + (use_deposit_settings != null ? use_deposit_settings.hashCode() : 0);
        result = result * 37 + (show_weekend_balance_toggle != null ? show_weekend_balance_toggle.hashCode() : 0);
        result = result * 37 + (can_pause_nightly_deposit != null ? can_pause_nightly_deposit.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // The whole message, unknown fields included, goes into the parcel as one protobuf byte
      // array, and the flags argument is not used. CREATOR must read it back with createByteArray
      // and ADAPTER.decode, so the two sides have to change together.
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_deposits_report != null) builder.append(", use_deposits_report=").append(use_deposits_report);
      if (use_deposits_report_detail != null) builder.append(", use_deposits_report_detail=").append(use_deposits_report_detail);
      if (use_deposits_report_card_payments != null) builder.append(", use_deposits_report_card_payments=").append(use_deposits_report_card_payments);
      if (view_bank_account != null) builder.append(", view_bank_account=").append(view_bank_account);
      if (use_instant_deposit != null) builder.append(", use_instant_deposit=").append(use_instant_deposit);
      if (instant_deposit_requires_linked_card != null) builder.append(", instant_deposit_requires_linked_card=").append(instant_deposit_requires_linked_card);
      if (use_deposit_settings_card_linking != null) builder.append(", use_deposit_settings_card_linking=").append(use_deposit_settings_card_linking);
      if (use_deposit_settings_deposit_schedule != null) builder.append(", use_deposit_settings_deposit_schedule=").append(use_deposit_settings_deposit_schedule);
      if (use_same_day_deposit != null) builder.append(", use_same_day_deposit=").append(use_same_day_deposit);
      if (use_deposits_report_in_deposits_applet != null) builder.append(", use_deposits_report_in_deposits_applet=").append(use_deposits_report_in_deposits_applet);
      if (bank_link_post_signup != null) builder.append(", bank_link_post_signup=").append(bank_link_post_signup);
      if (bank_link_in_app != null) builder.append(", bank_link_in_app=").append(bank_link_in_app);
      if (bank_resend_email != null) builder.append(", bank_resend_email=").append(bank_resend_email);
      if (deprecate_deposit_reports_in_reports_applet != null) builder.append(", deprecate_deposit_reports_in_reports_applet=").append(deprecate_deposit_reports_in_reports_applet);
      if (bank_linking_with_two_accounts != null) builder.append(", bank_linking_with_two_accounts=").append(bank_linking_with_two_accounts);
      if (use_deposit_settings != null) builder.append(", use_deposit_settings=").append(use_deposit_settings);
      if (show_weekend_balance_toggle != null) builder.append(", show_weekend_balance_toggle=").append(show_weekend_balance_toggle);
      if (can_pause_nightly_deposit != null) builder.append(", can_pause_nightly_deposit=").append(can_pause_nightly_deposit);
      // Each present field was appended with a leading ", ", and replacing the first two
      // characters turns that into the type name. If only view_bank_account is true, ",
      // view_bank_account=true" becomes "Deposits{view_bank_account=true}". When every field is
      // null the builder is empty, replace clamps its end index, and the result is "Deposits{}".
      return builder.replace(0, 2, "Deposits{").append('}').toString();
    }

  }
}
