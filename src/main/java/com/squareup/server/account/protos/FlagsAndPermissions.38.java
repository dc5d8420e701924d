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

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Declared first so it is already set when any later static initialiser or constructor passes
     * it to super().
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Nested message whose 31 fields are all optional flags. Each field is a boxed Boolean, so
     * null means the field was not set, which is kept apart from an explicit false.
     */
    public static final class Invoices extends Message<Invoices, Invoices.Builder> implements Parcelable, PopulatesDefaults<Invoices>, OverlaysMessage<Invoices> {
        /**
         * Must stay above CREATOR and any static instance, since both go through this adapter and
         * static fields start in textual order.
         */
        public static final ProtoAdapter<Invoices> ADAPTER = new ProtoAdapter_Invoices();
        // Each default takes the value of the one before it, so all share DEFAULT_AUTOMATIC_REMINDERS_MOBILE.
        public static final Boolean DEFAULT_RECURRING_CANCEL_NEXT = Invoices.DEFAULT_AUTOMATIC_REMINDERS_MOBILE;
        /**
         * Boolean fields are not compile-time constants, so each of these reads the field above it
         * during class initialisation, in textual order. If a line were moved above the field it
         * reads, it would pick up null instead of the shared default.
         */
        public static final Boolean DEFAULT_IPOS_ONBOARDING_MERCHANT_CUSTOMIZATION = Invoices.DEFAULT_RECURRING_CANCEL_NEXT;
        public static final Boolean DEFAULT_USE_INVOICE_DEFAULTS_MOBILE = Invoices.DEFAULT_IPOS_ONBOARDING_MERCHANT_CUSTOMIZATION;
        public static final Boolean DEFAULT_PAYMENT_REQUEST_EDITING = Invoices.DEFAULT_USE_INVOICE_DEFAULTS_MOBILE;
        public static final Boolean DEFAULT_RECORD_PAYMENT = Invoices.DEFAULT_PAYMENT_REQUEST_EDITING;
        public static final Boolean DEFAULT_ESTIMATES_MOBILE_ALPHA = Invoices.DEFAULT_RECORD_PAYMENT;
        public static final Boolean DEFAULT_ESTIMATES_MOBILE_GA = Invoices.DEFAULT_ESTIMATES_MOBILE_ALPHA;
        public static final Boolean DEFAULT_ESTIMATES_FILE_ATTACHMENTS = Invoices.DEFAULT_ESTIMATES_MOBILE_GA;
        public static final Boolean DEFAULT_TIMELINE_CTA_LINKING = Invoices.DEFAULT_ESTIMATES_FILE_ATTACHMENTS;
        public static final Boolean DEFAULT_VISIBLE_PUSH = Invoices.DEFAULT_TIMELINE_CTA_LINKING;
        public static final Boolean DEFAULT_INVOICE_APP_BANNER = Invoices.DEFAULT_VISIBLE_PUSH;
        public static final Boolean DEFAULT_ESTIMATE_DEFAULTS_MOBILE = Invoices.DEFAULT_INVOICE_APP_BANNER;
        public static final Boolean DEFAULT_EDIT_FLOW_V2 = Invoices.DEFAULT_ESTIMATE_DEFAULTS_MOBILE;
        public static final Boolean DEFAULT_ALLOW_ARCHIVE = Invoices.DEFAULT_EDIT_FLOW_V2;
        public static final Boolean DEFAULT_DOWNLOAD_INVOICE = Invoices.DEFAULT_ALLOW_ARCHIVE;
        public static final Boolean DEFAULT_HOME_TAB = Invoices.DEFAULT_DOWNLOAD_INVOICE;
        public static final Creator<Invoices> CREATOR = new Creator<Invoices>() {
            public Invoices createFromParcel(Parcel in) {
                try {
                    // The parcel has to carry this message's proto encoding as a single
                    // length-prefixed byte array. Any other layout fails to decode here.
                    return Invoices.ADAPTER.decode(in.createByteArray());
                } catch (IOException e) {
                    // createFromParcel cannot declare checked exceptions, so a decode failure is
                    // rethrown unchecked and reaches the unparcelling caller.
                    throw new RuntimeException(e);
                }
            }

            // Parcelable contract: return an array of the requested length with every slot left
            // null.
            public Invoices[] newArray(int length) {
                return new Invoices[length];
            }
        };
        /**
         * The tag, not the field name or its position, identifies the value on the wire. Changing
         * or reusing a tag breaks decoding of data already encoded with it. Tags run from 1 to 31
         * with no gaps.
         */
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean invoice_preview_android;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
        public final Boolean invoice_share_link_android;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
        public final Boolean default_message_android;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
        public final Boolean invoice_event_history_android;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
        public final Boolean first_invoice_tutorial_android;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
        public final Boolean file_attachment_android;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
        public final Boolean mobile_analytics_android;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
        public final Boolean recurring_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
        public final Boolean shipping_address_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
        public final Boolean customer_invoice_linking_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
        public final Boolean custom_send_reminder_message_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
        public final Boolean invoice_cof_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
        public final Boolean reduce_state_filters_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
        public final Boolean automatic_payment_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
        public final Boolean automatic_reminders_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
        public final Boolean recurring_cancel_next;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
        public final Boolean ipos_onboarding_merchant_customization;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
        public final Boolean use_invoice_defaults_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
        public final Boolean payment_request_editing;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
        public final Boolean record_payment;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 21)
        public final Boolean estimates_mobile_alpha;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
        public final Boolean estimates_mobile_ga;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
        public final Boolean estimates_file_attachments;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
        public final Boolean timeline_cta_linking;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
        public final Boolean visible_push;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
        public final Boolean invoice_app_banner;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
        public final Boolean estimate_defaults_mobile;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 28)
        public final Boolean edit_flow_v2;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 29)
        public final Boolean allow_archive;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 30)
        public final Boolean download_invoice;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 31)
        public final Boolean home_tab;

        /**
         * Convenience form for messages built in code. It carries no unknown fields, so it passes
         * ByteString.EMPTY rather than null.
         */
        public Invoices(Boolean invoice_preview_android, Boolean invoice_share_link_android, Boolean default_message_android, Boolean invoice_event_history_android, Boolean first_invoice_tutorial_android, Boolean file_attachment_android, Boolean mobile_analytics_android, Boolean recurring_mobile, Boolean shipping_address_mobile, Boolean customer_invoice_linking_mobile, Boolean custom_send_reminder_message_mobile, Boolean invoice_cof_mobile, Boolean reduce_state_filters_mobile, Boolean automatic_payment_mobile, Boolean automatic_reminders_mobile, Boolean recurring_cancel_next, Boolean ipos_onboarding_merchant_customization, Boolean use_invoice_defaults_mobile, Boolean payment_request_editing, Boolean record_payment, Boolean estimates_mobile_alpha, Boolean estimates_mobile_ga, Boolean estimates_file_attachments, Boolean timeline_cta_linking, Boolean visible_push, Boolean invoice_app_banner, Boolean estimate_defaults_mobile, Boolean edit_flow_v2, Boolean allow_archive, Boolean download_invoice, Boolean home_tab) {
            this(invoice_preview_android, invoice_share_link_android, default_message_android, invoice_event_history_android, first_invoice_tutorial_android, file_attachment_android, mobile_analytics_android, recurring_mobile, shipping_address_mobile, customer_invoice_linking_mobile, custom_send_reminder_message_mobile, invoice_cof_mobile, reduce_state_filters_mobile, automatic_payment_mobile, automatic_reminders_mobile, recurring_cancel_next, ipos_onboarding_merchant_customization, use_invoice_defaults_mobile, payment_request_editing, record_payment, estimates_mobile_alpha, estimates_mobile_ga, estimates_file_attachments, timeline_cta_linking, visible_push, invoice_app_banner, estimate_defaults_mobile, edit_flow_v2, allow_archive, download_invoice, home_tab, ByteString.EMPTY);
        }

        /**
         * The 31 flags must be passed in tag order. They are all Boolean, so swapping two
         * arguments still compiles and silently moves a value to the wrong flag. unknownFields
         * holds bytes for tags this class does not model, and they are kept for re-encoding.
         */
        public Invoices(Boolean invoice_preview_android, Boolean invoice_share_link_android, Boolean default_message_android, Boolean invoice_event_history_android, Boolean first_invoice_tutorial_android, Boolean file_attachment_android, Boolean mobile_analytics_android, Boolean recurring_mobile, Boolean shipping_address_mobile, Boolean customer_invoice_linking_mobile, Boolean custom_send_reminder_message_mobile, Boolean invoice_cof_mobile, Boolean reduce_state_filters_mobile, Boolean automatic_payment_mobile, Boolean automatic_reminders_mobile, Boolean recurring_cancel_next, Boolean ipos_onboarding_merchant_customization, Boolean use_invoice_defaults_mobile, Boolean payment_request_editing, Boolean record_payment, Boolean estimates_mobile_alpha, Boolean estimates_mobile_ga, Boolean estimates_file_attachments, Boolean timeline_cta_linking, Boolean visible_push, Boolean invoice_app_banner, Boolean estimate_defaults_mobile, Boolean edit_flow_v2, Boolean allow_archive, Boolean download_invoice, Boolean home_tab, ByteString unknownFields) {
            // super() has to come first and receive this class's own ADAPTER, which is the adapter
            // the message is encoded with.
            super(ADAPTER, unknownFields);
            this.invoice_preview_android = invoice_preview_android;
            this.invoice_share_link_android = invoice_share_link_android;
            this.default_message_android = default_message_android;
            this.invoice_event_history_android = invoice_event_history_android;
            this.first_invoice_tutorial_android = first_invoice_tutorial_android;
            this.file_attachment_android = file_attachment_android;
            this.mobile_analytics_android = mobile_analytics_android;
            this.recurring_mobile = recurring_mobile;
            this.shipping_address_mobile = shipping_address_mobile;
            this.customer_invoice_linking_mobile = customer_invoice_linking_mobile;
            this.custom_send_reminder_message_mobile = custom_send_reminder_message_mobile;
            this.invoice_cof_mobile = invoice_cof_mobile;
            this.reduce_state_filters_mobile = reduce_state_filters_mobile;
            this.automatic_payment_mobile = automatic_payment_mobile;
            this.automatic_reminders_mobile = automatic_reminders_mobile;
            this.recurring_cancel_next = recurring_cancel_next;
            this.ipos_onboarding_merchant_customization = ipos_onboarding_merchant_customization;
            this.use_invoice_defaults_mobile = use_invoice_defaults_mobile;
            this.payment_request_editing = payment_request_editing;
            this.record_payment = record_payment;
            this.estimates_mobile_alpha = estimates_mobile_alpha;
            this.estimates_mobile_ga = estimates_mobile_ga;
            this.estimates_file_attachments = estimates_file_attachments;
            this.timeline_cta_linking = timeline_cta_linking;
            this.visible_push = visible_push;
            this.invoice_app_banner = invoice_app_banner;
            this.estimate_defaults_mobile = estimate_defaults_mobile;
            this.edit_flow_v2 = edit_flow_v2;
            this.allow_archive = allow_archive;
            this.download_invoice = download_invoice;
            this.home_tab = home_tab;
        }

        @Override
        public Invoices.Builder newBuilder() {
            // Copies every field into a fresh builder so that build() reproduces an equal message.
            // A field added to the class but not copied here would be dropped without any error
            // whenever a message is edited.
            Invoices.Builder builder = new Invoices.Builder();
            builder.invoice_preview_android = invoice_preview_android;
            builder.invoice_share_link_android = invoice_share_link_android;
            builder.default_message_android = default_message_android;
            builder.invoice_event_history_android = invoice_event_history_android;
            builder.first_invoice_tutorial_android = first_invoice_tutorial_android;
            builder.file_attachment_android = file_attachment_android;
            builder.mobile_analytics_android = mobile_analytics_android;
            builder.recurring_mobile = recurring_mobile;
            builder.shipping_address_mobile = shipping_address_mobile;
            builder.customer_invoice_linking_mobile = customer_invoice_linking_mobile;
            builder.custom_send_reminder_message_mobile = custom_send_reminder_message_mobile;
            builder.invoice_cof_mobile = invoice_cof_mobile;
            builder.reduce_state_filters_mobile = reduce_state_filters_mobile;
            builder.automatic_payment_mobile = automatic_payment_mobile;
            builder.automatic_reminders_mobile = automatic_reminders_mobile;
            builder.recurring_cancel_next = recurring_cancel_next;
            builder.ipos_onboarding_merchant_customization = ipos_onboarding_merchant_customization;
            builder.use_invoice_defaults_mobile = use_invoice_defaults_mobile;
            builder.payment_request_editing = payment_request_editing;
            builder.record_payment = record_payment;
            builder.estimates_mobile_alpha = estimates_mobile_alpha;
            builder.estimates_mobile_ga = estimates_mobile_ga;
            builder.estimates_file_attachments = estimates_file_attachments;
            builder.timeline_cta_linking = timeline_cta_linking;
            builder.visible_push = visible_push;
            builder.invoice_app_banner = invoice_app_banner;
            builder.estimate_defaults_mobile = estimate_defaults_mobile;
            builder.edit_flow_v2 = edit_flow_v2;
            builder.allow_archive = allow_archive;
            builder.download_invoice = download_invoice;
            builder.home_tab = home_tab;
            // Keeps fields from a newer schema alive through newBuilder().build(). Without this
            // line they would be lost on re-encoding.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            // Identity shortcut that skips the 32 comparisons below.
            if (other == this) {
                return true;
            }
            // Also covers a null argument, since instanceof is false for null.
            if (!(other instanceof Invoices)) {
                return false;
            }
            Invoices o = (Invoices) other;
            // Unknown fields are compared first. Two messages with identical known flags are still
            // unequal if their unknown bytes differ. Internal.equals lets null match null, but
            // null never matches false. For example, unset versus FALSE on home_tab makes two
            // messages unequal.
            return Internal.equals(unknownFields(), o.unknownFields())
                    && Internal.equals(invoice_preview_android, o.invoice_preview_android)
                    && Internal.equals(invoice_share_link_android, o.invoice_share_link_android)
                    && Internal.equals(default_message_android, o.default_message_android)
                    && Internal.equals(invoice_event_history_android, o.invoice_event_history_android)
                    && Internal.equals(first_invoice_tutorial_android, o.first_invoice_tutorial_android)
                    && Internal.equals(file_attachment_android, o.file_attachment_android)
                    && Internal.equals(mobile_analytics_android, o.mobile_analytics_android)
                    && Internal.equals(recurring_mobile, o.recurring_mobile)
                    && Internal.equals(shipping_address_mobile, o.shipping_address_mobile)
                    && Internal.equals(customer_invoice_linking_mobile, o.customer_invoice_linking_mobile)
                    && Internal.equals(custom_send_reminder_message_mobile, o.custom_send_reminder_message_mobile)
                    && Internal.equals(invoice_cof_mobile, o.invoice_cof_mobile)
                    && Internal.equals(reduce_state_filters_mobile, o.reduce_state_filters_mobile)
                    && Internal.equals(automatic_payment_mobile, o.automatic_payment_mobile)
                    && Internal.equals(automatic_reminders_mobile, o.automatic_reminders_mobile)
                    && Internal.equals(recurring_cancel_next, o.recurring_cancel_next)
                    && Internal.equals(ipos_onboarding_merchant_customization, o.ipos_onboarding_merchant_customization)
                    && Internal.equals(use_invoice_defaults_mobile, o.use_invoice_defaults_mobile)
                    && Internal.equals(payment_request_editing, o.payment_request_editing)
                    && Internal.equals(record_payment, o.record_payment)
                    && Internal.equals(estimates_mobile_alpha, o.estimates_mobile_alpha)
                    && Internal.equals(estimates_mobile_ga, o.estimates_mobile_ga)
                    && Internal.equals(estimates_file_attachments, o.estimates_file_attachments)
                    && Internal.equals(timeline_cta_linking, o.timeline_cta_linking)
                    && Internal.equals(visible_push, o.visible_push)
                    && Internal.equals(invoice_app_banner, o.invoice_app_banner)
                    && Internal.equals(estimate_defaults_mobile, o.estimate_defaults_mobile)
                    && Internal.equals(edit_flow_v2, o.edit_flow_v2)
                    && Internal.equals(allow_archive, o.allow_archive)
                    && Internal.equals(download_invoice, o.download_invoice)
                    && Internal.equals(home_tab, o.home_tab);
        }
    }
}
