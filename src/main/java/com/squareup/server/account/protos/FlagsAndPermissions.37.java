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
 * Top-level account message. Each member message is stored in one field under its own wire tag, so
 * the Java field order says nothing about the wire layout.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * The reflective adapter strings on the fields below look this constant up by name, so
     * renaming it breaks decoding of every message that refers to it.
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Tag 137 is the wire identity of this field. Changing it makes existing payloads decode the
     * deposits block as an unknown field. The adapter string is resolved by reflection, so the
     * nested class name and its ADAPTER must keep these exact names.
     */
    @WireField(
            tag = 137,
            adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Deposits#ADAPTER"
    )
    public final Deposits deposits;

    /**
     * Every flag is a nullable Boolean. Null means the tag was absent on the wire, which is not
     * the same as false. Unlike Invoices, this class declares no DEFAULT_ constants.
     */
    public static final class Deposits extends Message<Deposits, Deposits.Builder> implements Parcelable, PopulatesDefaults<Deposits>, OverlaysMessage<Deposits> {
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

        @WireField(
                tag = 5,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_instant_deposit;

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
         * Fields left unset stay null and are omitted when encoding. Passing null to a setter
         * clears a flag that was set earlier.
         */
        public static final class Builder extends Message.Builder<Deposits, Builder> {
            public Boolean use_deposits_report;

            public Boolean use_deposits_report_detail;

            public Boolean use_deposits_report_card_payments;

            public Boolean view_bank_account;

            public Boolean use_instant_deposit;

            public Boolean instant_deposit_requires_linked_card;

            public Boolean use_deposit_settings_card_linking;

            public Boolean use_deposit_settings_deposit_schedule;

            public Boolean use_same_day_deposit;

            public Boolean use_deposits_report_in_deposits_applet;

            public Boolean bank_link_post_signup;

            public Boolean bank_link_in_app;

            public Boolean bank_resend_email;

            public Boolean deprecate_deposit_reports_in_reports_applet;

            public Boolean bank_linking_with_two_accounts;

            public Boolean use_deposit_settings;

            public Boolean show_weekend_balance_toggle;

            public Boolean can_pause_nightly_deposit;

            /**
             * Each setter overwrites the previous value and returns this so calls can be chained.
             * It does no validation, so null is accepted.
             */
            public Builder use_deposits_report(Boolean use_deposits_report) {
                this.use_deposits_report = use_deposits_report;
                return this;
            }

            public Builder use_deposits_report_detail(Boolean use_deposits_report_detail) {
                this.use_deposits_report_detail = use_deposits_report_detail;
                return this;
            }

            public Builder use_deposits_report_card_payments(Boolean use_deposits_report_card_payments) {
                this.use_deposits_report_card_payments = use_deposits_report_card_payments;
                return this;
            }

            public Builder view_bank_account(Boolean view_bank_account) {
                this.view_bank_account = view_bank_account;
                return this;
            }

            public Builder use_instant_deposit(Boolean use_instant_deposit) {
                this.use_instant_deposit = use_instant_deposit;
                return this;
            }

            public Builder instant_deposit_requires_linked_card(Boolean instant_deposit_requires_linked_card) {
                this.instant_deposit_requires_linked_card = instant_deposit_requires_linked_card;
                return this;
            }

            public Builder use_deposit_settings_card_linking(Boolean use_deposit_settings_card_linking) {
                this.use_deposit_settings_card_linking = use_deposit_settings_card_linking;
                return this;
            }

            public Builder use_deposit_settings_deposit_schedule(Boolean use_deposit_settings_deposit_schedule) {
                this.use_deposit_settings_deposit_schedule = use_deposit_settings_deposit_schedule;
                return this;
            }

            public Builder use_same_day_deposit(Boolean use_same_day_deposit) {
                this.use_same_day_deposit = use_same_day_deposit;
                return this;
            }

            public Builder use_deposits_report_in_deposits_applet(Boolean use_deposits_report_in_deposits_applet) {
                this.use_deposits_report_in_deposits_applet = use_deposits_report_in_deposits_applet;
                return this;
            }

            public Builder bank_link_post_signup(Boolean bank_link_post_signup) {
                this.bank_link_post_signup = bank_link_post_signup;
                return this;
            }

            public Builder bank_link_in_app(Boolean bank_link_in_app) {
                this.bank_link_in_app = bank_link_in_app;
                return this;
            }

            public Builder bank_resend_email(Boolean bank_resend_email) {
                this.bank_resend_email = bank_resend_email;
                return this;
            }

            public Builder deprecate_deposit_reports_in_reports_applet(Boolean deprecate_deposit_reports_in_reports_applet) {
                this.deprecate_deposit_reports_in_reports_applet = deprecate_deposit_reports_in_reports_applet;
                return this;
            }

            public Builder bank_linking_with_two_accounts(Boolean bank_linking_with_two_accounts) {
                this.bank_linking_with_two_accounts = bank_linking_with_two_accounts;
                return this;
            }

            public Builder use_deposit_settings(Boolean use_deposit_settings) {
                this.use_deposit_settings = use_deposit_settings;
                return this;
            }

            public Builder show_weekend_balance_toggle(Boolean show_weekend_balance_toggle) {
                this.show_weekend_balance_toggle = show_weekend_balance_toggle;
                return this;
            }

            public Builder can_pause_nightly_deposit(Boolean can_pause_nightly_deposit) {
                this.can_pause_nightly_deposit = can_pause_nightly_deposit;
                return this;
            }

            @Override
            public Deposits build() {
                // Arguments are matched to the constructor by position, not by name. Adding or
                // reordering a flag requires changing both in step. buildUnknownFields keeps tags
                // this schema does not know, so re-encoding does not lose them.
                return new Deposits(use_deposits_report, use_deposits_report_detail, use_deposits_report_card_payments, view_bank_account, use_instant_deposit, instant_deposit_requires_linked_card, use_deposit_settings_card_linking, use_deposit_settings_deposit_schedule, use_same_day_deposit, use_deposits_report_in_deposits_applet, bank_link_post_signup, bank_link_in_app, bank_resend_email, deprecate_deposit_reports_in_reports_applet, bank_linking_with_two_accounts, use_deposit_settings, show_weekend_balance_toggle, can_pause_nightly_deposit, buildUnknownFields());
            }
        }

        /**
         * A nested message is written as a length-prefixed byte block, which is why
         * LENGTH_DELIMITED is used rather than a varint encoding.
         */
        private static final class ProtoAdapter_Deposits extends ProtoAdapter<Deposits> {
            ProtoAdapter_Deposits() {
                super(FieldEncoding.LENGTH_DELIMITED, Deposits.class);
            }

            @Override
            public int encodedSize(Deposits value) {
                // This must match exactly what encode writes, or the length prefix of the
                // enclosing message will be wrong. A set flag with tag 1 to 15 costs 2 bytes: a
                // one-byte key plus a one-byte varint. Tags 16 to 18 need a two-byte key, so they
                // cost 3 bytes. Example: only tags 1 and 18 set gives 2 + 3 = 5 bytes, plus the
                // unknown fields.
                return (value.use_deposits_report != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_deposits_report) : 0) + (value.use_deposits_report_detail != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_deposits_report_detail) : 0) + (value.use_deposits_report_card_payments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.use_deposits_report_card_payments) : 0) + (value.view_bank_account != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.view_bank_account) : 0) + (value.use_instant_deposit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.use_instant_deposit) : 0) + (value.instant_deposit_requires_linked_card != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.instant_deposit_requires_linked_card) : 0) + (value.use_deposit_settings_card_linking != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.use_deposit_settings_card_linking) : 0) + (value.use_deposit_settings_deposit_schedule != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.use_deposit_settings_deposit_schedule) : 0) + (value.use_same_day_deposit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.use_same_day_deposit) : 0) + (value.use_deposits_report_in_deposits_applet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.use_deposits_report_in_deposits_applet) : 0) + (value.bank_link_post_signup != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.bank_link_post_signup) : 0) + (value.bank_link_in_app != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.bank_link_in_app) : 0) + (value.bank_resend_email != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.bank_resend_email) : 0) + (value.deprecate_deposit_reports_in_reports_applet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.deprecate_deposit_reports_in_reports_applet) : 0) + (value.bank_linking_with_two_accounts != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.bank_linking_with_two_accounts) : 0) + (value.use_deposit_settings != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.use_deposit_settings) : 0) + (value.show_weekend_balance_toggle != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.show_weekend_balance_toggle) : 0) + (value.can_pause_nightly_deposit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.can_pause_nightly_deposit) : 0) + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Deposits value) throws IOException {
                // Only null is skipped. An explicit false is still written as a zero varint, so
                // the reader sees false rather than absent. Fields go out in ascending tag order.
                if (value.use_deposits_report != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_deposits_report);
                if (value.use_deposits_report_detail != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_deposits_report_detail);
                if (value.use_deposits_report_card_payments != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.use_deposits_report_card_payments);
                if (value.view_bank_account != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.view_bank_account);
                if (value.use_instant_deposit != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.use_instant_deposit);
                if (value.instant_deposit_requires_linked_card != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.instant_deposit_requires_linked_card);
                if (value.use_deposit_settings_card_linking != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.use_deposit_settings_card_linking);
                if (value.use_deposit_settings_deposit_schedule != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.use_deposit_settings_deposit_schedule);
                if (value.use_same_day_deposit != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.use_same_day_deposit);
                if (value.use_deposits_report_in_deposits_applet != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.use_deposits_report_in_deposits_applet);
                if (value.bank_link_post_signup != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.bank_link_post_signup);
                if (value.bank_link_in_app != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.bank_link_in_app);
                if (value.bank_resend_email != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.bank_resend_email);
                if (value.deprecate_deposit_reports_in_reports_applet != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.deprecate_deposit_reports_in_reports_applet);
                if (value.bank_linking_with_two_accounts != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.bank_linking_with_two_accounts);
                if (value.use_deposit_settings != null) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.use_deposit_settings);
                if (value.show_weekend_balance_toggle != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.show_weekend_balance_toggle);
                if (value.can_pause_nightly_deposit != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.can_pause_nightly_deposit);
                // Unknown fields are appended after the known ones. This lets a message decoded
                // from a newer schema pass through unchanged.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public Deposits decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token records the nesting position. It must be handed back to endMessage, or
                // the reader's limit for the enclosing message is not restored.
                long token = reader.beginMessage();
                // nextTag returns -1 at the end of this message's bytes, not at the end of the
                // whole stream.
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        // If a tag appears more than once, the setter overwrites, so the last
                        // value read wins.
                        case 1: builder.use_deposits_report(ProtoAdapter.BOOL.decode(reader)); break;
                        case 2: builder.use_deposits_report_detail(ProtoAdapter.BOOL.decode(reader)); break;
                        case 3: builder.use_deposits_report_card_payments(ProtoAdapter.BOOL.decode(reader)); break;
                        case 4: builder.view_bank_account(ProtoAdapter.BOOL.decode(reader)); break;
                        case 5: builder.use_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
                        case 6: builder.instant_deposit_requires_linked_card(ProtoAdapter.BOOL.decode(reader)); break;
                        case 7: builder.use_deposit_settings_card_linking(ProtoAdapter.BOOL.decode(reader)); break;
                        case 8: builder.use_deposit_settings_deposit_schedule(ProtoAdapter.BOOL.decode(reader)); break;
                        case 9: builder.use_same_day_deposit(ProtoAdapter.BOOL.decode(reader)); break;
                        case 10: builder.use_deposits_report_in_deposits_applet(ProtoAdapter.BOOL.decode(reader)); break;
                        case 11: builder.bank_link_post_signup(ProtoAdapter.BOOL.decode(reader)); break;
                        case 12: builder.bank_link_in_app(ProtoAdapter.BOOL.decode(reader)); break;
                        case 13: builder.bank_resend_email(ProtoAdapter.BOOL.decode(reader)); break;
                        case 14: builder.deprecate_deposit_reports_in_reports_applet(ProtoAdapter.BOOL.decode(reader)); break;
                        case 15: builder.bank_linking_with_two_accounts(ProtoAdapter.BOOL.decode(reader)); break;
                        case 16: builder.use_deposit_settings(ProtoAdapter.BOOL.decode(reader)); break;
                        case 17: builder.show_weekend_balance_toggle(ProtoAdapter.BOOL.decode(reader)); break;
                        case 18: builder.can_pause_nightly_deposit(ProtoAdapter.BOOL.decode(reader)); break;
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept with that type, so encode can write it back in the same form.
                        // Skipping this would leave the reader misaligned on the following tags.
                        default: {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                            break;
                        }
                    }
                }
                // Ending the message after the loop restores the reader for the caller. A
                // truncated payload surfaces here or in nextTag as an IOException.
                reader.endMessage(token);
                return builder.build();
            }

            @Override
            public Deposits redact(Deposits value) {
                // Only unknown fields are dropped. No flag here is treated as sensitive, so all
                // eighteen values survive redaction.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * Same message pattern as Deposits, but this class declares a DEFAULT_ constant per flag.
     * Callers can read an absent flag through these constants instead of treating null as its own
     * state.
     */
    public static final class Invoices extends Message<Invoices, Invoices.Builder> implements Parcelable, PopulatesDefaults<Invoices>, OverlaysMessage<Invoices> {
        /**
         * Fixed serial version for Java serialization. Changing it makes previously serialized
         * instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        public static final ProtoAdapter<Invoices> ADAPTER = new ProtoAdapter_Invoices();

        /**
         * Every default in this class is false. Substituting a default for an absent flag
         * therefore always turns it off, never on.
         */
        public static final Boolean DEFAULT_INVOICE_PREVIEW_ANDROID = false;

        public static final Boolean DEFAULT_INVOICE_SHARE_LINK_ANDROID = false;

        public static final Boolean DEFAULT_DEFAULT_MESSAGE_ANDROID = false;

        public static final Boolean DEFAULT_INVOICE_EVENT_HISTORY_ANDROID = false;

        public static final Boolean DEFAULT_FIRST_INVOICE_TUTORIAL_ANDROID = false;

        public static final Boolean DEFAULT_FILE_ATTACHMENT_ANDROID = false;

        public static final Boolean DEFAULT_MOBILE_ANALYTICS_ANDROID = false;

        public static final Boolean DEFAULT_RECURRING_MOBILE = false;

        public static final Boolean DEFAULT_SHIPPING_ADDRESS_MOBILE = false;

        public static final Boolean DEFAULT_CUSTOMER_INVOICE_LINKING_MOBILE = false;

        public static final Boolean DEFAULT_CUSTOM_SEND_REMINDER_MESSAGE_MOBILE = false;

        public static final Boolean DEFAULT_INVOICE_COF_MOBILE = false;

        public static final Boolean DEFAULT_REDUCE_STATE_FILTERS_MOBILE = false;

        public static final Boolean DEFAULT_AUTOMATIC_PAYMENT_MOBILE = false;

        public static final Boolean DEFAULT_AUTOMATIC_REMINDERS_MOBILE = false;

        /**
         * The DEFAULT_ constants are shared Boolean objects. Compare flags with equals or unbox
         * them, because an identity check against a value decoded from the wire is not guaranteed
         * to match.
         */
        public static final Boolean DEFAULT_RECURRING_CANCEL_NEXT = false;
    }
}
