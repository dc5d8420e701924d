package com.squareup.server.account.protos;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Each generic supertype is parameterized with this class itself, so their type arguments stay
 * FlagsAndPermissions.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Nested message of 31 optional boolean flags, tagged 1 through 31 with no gaps. Every field is
   * final, so values are fixed at construction and changes go through Builder.
   */
  public static final class Invoices extends Message<Invoices, Invoices.Builder> implements Parcelable,
      PopulatesDefaults<Invoices>, OverlaysMessage<Invoices> {

    /**
     * The tag, not the field name, identifies this flag on the wire. Renaming the Java field keeps
     * old payloads readable. Changing or reusing a tag makes stored or peer-encoded data land in
     * the wrong flag.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean invoice_preview_android;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean invoice_share_link_android;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean default_message_android;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean invoice_event_history_android;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean first_invoice_tutorial_android;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean file_attachment_android;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean mobile_analytics_android;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean recurring_mobile;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean shipping_address_mobile;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean customer_invoice_linking_mobile;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean custom_send_reminder_message_mobile;

    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean invoice_cof_mobile;

    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean reduce_state_filters_mobile;

    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean automatic_payment_mobile;

    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean automatic_reminders_mobile;

    @WireField(
        tag = 16,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean recurring_cancel_next;

    @WireField(
        tag = 17,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean ipos_onboarding_merchant_customization;

    @WireField(
        tag = 18,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_invoice_defaults_mobile;

    @WireField(
        tag = 19,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean payment_request_editing;

    @WireField(
        tag = 20,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean record_payment;

    @WireField(
        tag = 21,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean estimates_mobile_alpha;

    @WireField(
        tag = 22,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean estimates_mobile_ga;

    @WireField(
        tag = 23,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean estimates_file_attachments;

    @WireField(
        tag = 24,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean timeline_cta_linking;

    @WireField(
        tag = 25,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean visible_push;

    @WireField(
        tag = 26,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean invoice_app_banner;

    @WireField(
        tag = 27,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean estimate_defaults_mobile;

    @WireField(
        tag = 28,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean edit_flow_v2;

    @WireField(
        tag = 29,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_archive;

    @WireField(
        tag = 30,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean download_invoice;

    /**
     * Tag 31 is the highest in use, so a new flag takes tag 32. It also needs a Builder field, a
     * setter and a build() argument at the matching position.
     */
    @WireField(
        tag = 31,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean home_tab;

    /**
     * Setters write public fields with no synchronization, so a Builder should not be shared
     * across threads while it is being filled.
     */
    public static final class Builder extends Message.Builder<Invoices, Builder> {
      /**
       * These public fields hold exactly what the setters write, so assigning one directly has the
       * same effect as calling its setter.
       */
      public Boolean invoice_preview_android;
      public Boolean invoice_share_link_android;
      public Boolean default_message_android;
      public Boolean invoice_event_history_android;
      public Boolean first_invoice_tutorial_android;
      public Boolean file_attachment_android;
      public Boolean mobile_analytics_android;
      public Boolean recurring_mobile;
      public Boolean shipping_address_mobile;
      public Boolean customer_invoice_linking_mobile;
      public Boolean custom_send_reminder_message_mobile;
      public Boolean invoice_cof_mobile;
      public Boolean reduce_state_filters_mobile;
      public Boolean automatic_payment_mobile;
      public Boolean automatic_reminders_mobile;
      public Boolean recurring_cancel_next;
      public Boolean ipos_onboarding_merchant_customization;
      public Boolean use_invoice_defaults_mobile;
      public Boolean payment_request_editing;
      public Boolean record_payment;
      public Boolean estimates_mobile_alpha;
      public Boolean estimates_mobile_ga;
      public Boolean estimates_file_attachments;
      public Boolean timeline_cta_linking;
      public Boolean visible_push;
      public Boolean invoice_app_banner;
      public Boolean estimate_defaults_mobile;
      public Boolean edit_flow_v2;
      public Boolean allow_archive;
      public Boolean download_invoice;
      public Boolean home_tab;

      /**
       * Each setter stores its argument as given and returns this so calls can be chained. Passing
       * null clears a flag set earlier, and the built message then carries it as unset.
       */
      public Builder invoice_preview_android(Boolean invoice_preview_android) {
        this.invoice_preview_android = invoice_preview_android;
        return this;
      }

      public Builder invoice_share_link_android(Boolean invoice_share_link_android) {
        this.invoice_share_link_android = invoice_share_link_android;
        return this;
      }

      public Builder default_message_android(Boolean default_message_android) {
        this.default_message_android = default_message_android;
        return this;
      }

      public Builder invoice_event_history_android(Boolean invoice_event_history_android) {
        this.invoice_event_history_android = invoice_event_history_android;
        return this;
      }

      public Builder first_invoice_tutorial_android(Boolean first_invoice_tutorial_android) {
        this.first_invoice_tutorial_android = first_invoice_tutorial_android;
        return this;
      }

      public Builder file_attachment_android(Boolean file_attachment_android) {
        this.file_attachment_android = file_attachment_android;
        return this;
      }

      public Builder mobile_analytics_android(Boolean mobile_analytics_android) {
        this.mobile_analytics_android = mobile_analytics_android;
        return this;
      }

      public Builder recurring_mobile(Boolean recurring_mobile) {
        this.recurring_mobile = recurring_mobile;
        return this;
      }

      public Builder shipping_address_mobile(Boolean shipping_address_mobile) {
        this.shipping_address_mobile = shipping_address_mobile;
        return this;
      }

      public Builder customer_invoice_linking_mobile(Boolean customer_invoice_linking_mobile) {
        this.customer_invoice_linking_mobile = customer_invoice_linking_mobile;
        return this;
      }

      public Builder custom_send_reminder_message_mobile(Boolean custom_send_reminder_message_mobile) {
        this.custom_send_reminder_message_mobile = custom_send_reminder_message_mobile;
        return this;
      }

      public Builder invoice_cof_mobile(Boolean invoice_cof_mobile) {
        this.invoice_cof_mobile = invoice_cof_mobile;
        return this;
      }

      public Builder reduce_state_filters_mobile(Boolean reduce_state_filters_mobile) {
        this.reduce_state_filters_mobile = reduce_state_filters_mobile;
        return this;
      }

      public Builder automatic_payment_mobile(Boolean automatic_payment_mobile) {
        this.automatic_payment_mobile = automatic_payment_mobile;
        return this;
      }

      public Builder automatic_reminders_mobile(Boolean automatic_reminders_mobile) {
        this.automatic_reminders_mobile = automatic_reminders_mobile;
        return this;
      }

      public Builder recurring_cancel_next(Boolean recurring_cancel_next) {
        this.recurring_cancel_next = recurring_cancel_next;
        return this;
      }

      public Builder ipos_onboarding_merchant_customization(Boolean ipos_onboarding_merchant_customization) {
        this.ipos_onboarding_merchant_customization = ipos_onboarding_merchant_customization;
        return this;
      }

      public Builder use_invoice_defaults_mobile(Boolean use_invoice_defaults_mobile) {
        this.use_invoice_defaults_mobile = use_invoice_defaults_mobile;
        return this;
      }

      public Builder payment_request_editing(Boolean payment_request_editing) {
        this.payment_request_editing = payment_request_editing;
        return this;
      }

      public Builder record_payment(Boolean record_payment) {
        this.record_payment = record_payment;
        return this;
      }

      public Builder estimates_mobile_alpha(Boolean estimates_mobile_alpha) {
        this.estimates_mobile_alpha = estimates_mobile_alpha;
        return this;
      }

      public Builder estimates_mobile_ga(Boolean estimates_mobile_ga) {
        this.estimates_mobile_ga = estimates_mobile_ga;
        return this;
      }

      public Builder estimates_file_attachments(Boolean estimates_file_attachments) {
        this.estimates_file_attachments = estimates_file_attachments;
        return this;
      }

      public Builder timeline_cta_linking(Boolean timeline_cta_linking) {
        this.timeline_cta_linking = timeline_cta_linking;
        return this;
      }

      public Builder visible_push(Boolean visible_push) {
        this.visible_push = visible_push;
        return this;
      }

      public Builder invoice_app_banner(Boolean invoice_app_banner) {
        this.invoice_app_banner = invoice_app_banner;
        return this;
      }

      public Builder estimate_defaults_mobile(Boolean estimate_defaults_mobile) {
        this.estimate_defaults_mobile = estimate_defaults_mobile;
        return this;
      }

      public Builder edit_flow_v2(Boolean edit_flow_v2) {
        this.edit_flow_v2 = edit_flow_v2;
        return this;
      }

      public Builder allow_archive(Boolean allow_archive) {
        this.allow_archive = allow_archive;
        return this;
      }

      public Builder download_invoice(Boolean download_invoice) {
        this.download_invoice = download_invoice;
        return this;
      }

      public Builder home_tab(Boolean home_tab) {
        this.home_tab = home_tab;
        return this;
      }

      /**
       * Nothing is validated here. Every field is optional, so a fresh Builder builds a message
       * whose 31 flags are all null.
       */
      @Override
      public Invoices build() {
        // Arguments are positional and all share the type Boolean, so their order must follow
        // field tags 1 through 31 exactly. Swapping two entries still compiles and silently
        // exchanges those two flags in every built message. buildUnknownFields() goes last so that
        // tags read off the wire but not declared here survive a decode and re-encode round trip.
        return new Invoices(
            invoice_preview_android,
            invoice_share_link_android,
            default_message_android,
            invoice_event_history_android,
            first_invoice_tutorial_android,
            file_attachment_android,
            mobile_analytics_android,
            recurring_mobile,
            shipping_address_mobile,
            customer_invoice_linking_mobile,
            custom_send_reminder_message_mobile,
            invoice_cof_mobile,
            reduce_state_filters_mobile,
            automatic_payment_mobile,
            automatic_reminders_mobile,
            recurring_cancel_next,
            ipos_onboarding_merchant_customization,
            use_invoice_defaults_mobile,
            payment_request_editing,
            record_payment,
            estimates_mobile_alpha,
            estimates_mobile_ga,
            estimates_file_attachments,
            timeline_cta_linking,
            visible_push,
            invoice_app_banner,
            estimate_defaults_mobile,
            edit_flow_v2,
            allow_archive,
            download_invoice,
            home_tab,
            buildUnknownFields());
      }
    }
  }
}
