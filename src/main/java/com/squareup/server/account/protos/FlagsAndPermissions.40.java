package com.squareup.server.account.protos;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * This class carries the nested flag groups. Each group is a Parcelable Wire message that can be
 * overlaid by another instance of its own type.
 */
public final class FlagsAndPermissions extends
    Message<FlagsAndPermissions, FlagsAndPermissions.Builder>  implements Parcelable,
    PopulatesDefaults<FlagsAndPermissions>,
    OverlaysMessage<FlagsAndPermissions> {

  /**
   * Every flag is a boxed Boolean so that null can mean unset. overlay() relies on that difference
   * to tell an absent flag from an explicit false.
   */
  public static final class Invoices
      extends Message<FlagsAndPermissions.Invoices, FlagsAndPermissions.Invoices.Builder>  implements
      Parcelable, PopulatesDefaults<FlagsAndPermissions.Invoices>,
      OverlaysMessage<FlagsAndPermissions.Invoices> {

    /**
     * The tag numbers 1 to 31, not the field names, identify each flag on the wire. Changing or
     * reusing a tag breaks reading messages written with the old numbering.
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

    @WireField(
        tag = 31,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean home_tab;

    /** Copies every non-null flag of the given message over this one; returns this if none is set. */
    @Override
    public FlagsAndPermissions.Invoices overlay(FlagsAndPermissions.Invoices otherMessage) {
      // The builder is created only when the first non-null flag is found, so an overlay that sets
      // nothing allocates no builder and hands back this same instance.
      FlagsAndPermissions.Invoices.Builder builder = null;
      // Only null is skipped, so an explicit false in otherMessage overrides true here. For
      // example, this {recurring_mobile=true, home_tab=null} overlaid with
      // {recurring_mobile=false, home_tab=true} gives {recurring_mobile=false, home_tab=true}.
      // otherMessage must not be null, because this first field read would throw
      // NullPointerException.
      if (otherMessage.invoice_preview_android != null) {
        // The first set flag starts a builder from this message through newBuilder(). Flags that
        // otherMessage leaves null keep this message's values, and each set flag replaces them.
        builder = requireBuilder(builder);
        builder.invoice_preview_android(otherMessage.invoice_preview_android);
      }
      if (otherMessage.invoice_share_link_android != null) {
        builder = requireBuilder(builder);
        builder.invoice_share_link_android(otherMessage.invoice_share_link_android);
      }
      if (otherMessage.default_message_android != null) {
        builder = requireBuilder(builder);
        builder.default_message_android(otherMessage.default_message_android);
      }
      if (otherMessage.invoice_event_history_android != null) {
        builder = requireBuilder(builder);
        builder.invoice_event_history_android(otherMessage.invoice_event_history_android);
      }
      if (otherMessage.first_invoice_tutorial_android != null) {
        builder = requireBuilder(builder);
        builder.first_invoice_tutorial_android(otherMessage.first_invoice_tutorial_android);
      }
      if (otherMessage.file_attachment_android != null) {
        builder = requireBuilder(builder);
        builder.file_attachment_android(otherMessage.file_attachment_android);
      }
      if (otherMessage.mobile_analytics_android != null) {
        builder = requireBuilder(builder);
        builder.mobile_analytics_android(otherMessage.mobile_analytics_android);
      }
      if (otherMessage.recurring_mobile != null) {
        builder = requireBuilder(builder);
        builder.recurring_mobile(otherMessage.recurring_mobile);
      }
      if (otherMessage.shipping_address_mobile != null) {
        builder = requireBuilder(builder);
        builder.shipping_address_mobile(otherMessage.shipping_address_mobile);
      }
      if (otherMessage.customer_invoice_linking_mobile != null) {
        builder = requireBuilder(builder);
        builder.customer_invoice_linking_mobile(otherMessage.customer_invoice_linking_mobile);
      }
      if (otherMessage.custom_send_reminder_message_mobile != null) {
        builder = requireBuilder(builder);
        builder.custom_send_reminder_message_mobile(otherMessage.custom_send_reminder_message_mobile);
      }
      if (otherMessage.invoice_cof_mobile != null) {
        builder = requireBuilder(builder);
        builder.invoice_cof_mobile(otherMessage.invoice_cof_mobile);
      }
      if (otherMessage.reduce_state_filters_mobile != null) {
        builder = requireBuilder(builder);
        builder.reduce_state_filters_mobile(otherMessage.reduce_state_filters_mobile);
      }
      if (otherMessage.automatic_payment_mobile != null) {
        builder = requireBuilder(builder);
        builder.automatic_payment_mobile(otherMessage.automatic_payment_mobile);
      }
      if (otherMessage.automatic_reminders_mobile != null) {
        builder = requireBuilder(builder);
        builder.automatic_reminders_mobile(otherMessage.automatic_reminders_mobile);
      }
      if (otherMessage.recurring_cancel_next != null) {
        builder = requireBuilder(builder);
        builder.recurring_cancel_next(otherMessage.recurring_cancel_next);
      }
      if (otherMessage.ipos_onboarding_merchant_customization != null) {
        builder = requireBuilder(builder);
        builder.ipos_onboarding_merchant_customization(otherMessage.ipos_onboarding_merchant_customization);
      }
      if (otherMessage.use_invoice_defaults_mobile != null) {
        builder = requireBuilder(builder);
        builder.use_invoice_defaults_mobile(otherMessage.use_invoice_defaults_mobile);
      }
      if (otherMessage.payment_request_editing != null) {
        builder = requireBuilder(builder);
        builder.payment_request_editing(otherMessage.payment_request_editing);
      }
      if (otherMessage.record_payment != null) {
        builder = requireBuilder(builder);
        builder.record_payment(otherMessage.record_payment);
      }
      if (otherMessage.estimates_mobile_alpha != null) {
        builder = requireBuilder(builder);
        builder.estimates_mobile_alpha(otherMessage.estimates_mobile_alpha);
      }
      if (otherMessage.estimates_mobile_ga != null) {
        builder = requireBuilder(builder);
        builder.estimates_mobile_ga(otherMessage.estimates_mobile_ga);
      }
      if (otherMessage.estimates_file_attachments != null) {
        builder = requireBuilder(builder);
        builder.estimates_file_attachments(otherMessage.estimates_file_attachments);
      }
      if (otherMessage.timeline_cta_linking != null) {
        builder = requireBuilder(builder);
        builder.timeline_cta_linking(otherMessage.timeline_cta_linking);
      }
      if (otherMessage.visible_push != null) {
        builder = requireBuilder(builder);
        builder.visible_push(otherMessage.visible_push);
      }
      if (otherMessage.invoice_app_banner != null) {
        builder = requireBuilder(builder);
        builder.invoice_app_banner(otherMessage.invoice_app_banner);
      }
      if (otherMessage.estimate_defaults_mobile != null) {
        builder = requireBuilder(builder);
        builder.estimate_defaults_mobile(otherMessage.estimate_defaults_mobile);
      }
      if (otherMessage.edit_flow_v2 != null) {
        builder = requireBuilder(builder);
        builder.edit_flow_v2(otherMessage.edit_flow_v2);
      }
      if (otherMessage.allow_archive != null) {
        builder = requireBuilder(builder);
        builder.allow_archive(otherMessage.allow_archive);
      }
      if (otherMessage.download_invoice != null) {
        builder = requireBuilder(builder);
        builder.download_invoice(otherMessage.download_invoice);
      }
      // Every declared flag needs its own block in this method. A flag added without one is never
      // taken from otherMessage, and only these 31 fields are read.
      if (otherMessage.home_tab != null) {
        builder = requireBuilder(builder);
        builder.home_tab(otherMessage.home_tab);
      }
      // Callers may get the identical object back when otherMessage has no non-null flag, and a
      // new message otherwise.
      if (builder == null) return this;
      return builder.build();
    }

    /**
     * This returns the builder passed in once it exists, so all set flags land on one builder
     * rather than each starting over from this message.
     */
    private FlagsAndPermissions.Invoices.Builder requireBuilder(FlagsAndPermissions.Invoices.Builder builder) {
      if (builder == null) return newBuilder();
      return builder;
    }

    /**
     * Zero tells Parcelable that the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
      return 0;
    }
  }
}
