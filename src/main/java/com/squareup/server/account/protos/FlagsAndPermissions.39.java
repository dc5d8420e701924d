package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Immutable set of optional invoice flags. Each field is a nullable Boolean, so an unset flag
   * (null) stays distinct from an explicit false until populateDefaults fills it in.
   */
  public static final class Invoices extends Message<Invoices, Invoices.Builder>
      implements Parcelable, PopulatesDefaults<Invoices>, OverlaysMessage<Invoices> {
    /**
     * The tag numbers, not the field names, identify each flag in the encoded form. Renumbering or
     * reusing a tag would make existing encodings decode into the wrong flag, so new flags need
     * fresh numbers.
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

    @Override
    public int hashCode() {
      // The result is cached in the inherited hashCode field, where 0 means "not computed yet". A
      // message whose hash really comes out as 0 is simply recomputed on every call, which gives
      // the same answer.
      int result = hashCode;
      if (result == 0) {
        // Unknown fields are part of the hash, so two messages with equal known flags but
        // different unrecognised tags hash differently.
        result = unknownFields().hashCode();
        // Each step multiplies by 37 before adding the next field, so the result depends on field
        // order. A null field adds 0, while Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so
        // null, false and true all hash differently. Int overflow just wraps, which is harmless
        // for a hash.
        result = result * 37 + (invoice_preview_android != null ? invoice_preview_android.hashCode() : 0);
        result = result * 37 + (invoice_share_link_android != null ? invoice_share_link_android.hashCode() : 0);
        result = result * 37 + (default_message_android != null ? default_message_android.hashCode() : 0);
        result = result * 37 + (invoice_event_history_android != null ? invoice_event_history_android.hashCode() : 0);
        result = result * 37 + (first_invoice_tutorial_android != null ? first_invoice_tutorial_android.hashCode() : 0);
        result = result * 37 + (file_attachment_android != null ? file_attachment_android.hashCode() : 0);
        result = result * 37 + (mobile_analytics_android != null ? mobile_analytics_android.hashCode() : 0);
        result = result * 37 + (recurring_mobile != null ? recurring_mobile.hashCode() : 0);
        result = result * 37 + (shipping_address_mobile != null ? shipping_address_mobile.hashCode() : 0);
        result = result * 37 + (customer_invoice_linking_mobile != null ? customer_invoice_linking_mobile.hashCode() : 0);
        result = result * 37 + (custom_send_reminder_message_mobile != null ? custom_send_reminder_message_mobile.hashCode() : 0);
        result = result * 37 + (invoice_cof_mobile != null ? invoice_cof_mobile.hashCode() : 0);
        result = result * 37 + (reduce_state_filters_mobile != null ? reduce_state_filters_mobile.hashCode() : 0);
        result = result * 37 + (automatic_payment_mobile != null ? automatic_payment_mobile.hashCode() : 0);
        result = result * 37 + (automatic_reminders_mobile != null ? automatic_reminders_mobile.hashCode() : 0);
        result = result * 37 + (recurring_cancel_next != null ? recurring_cancel_next.hashCode() : 0);
        result = result * 37 + (ipos_onboarding_merchant_customization != null ? ipos_onboarding_merchant_customization.hashCode() : 0);
        result = result * 37 + (use_invoice_defaults_mobile != null ? use_invoice_defaults_mobile.hashCode() : 0);
        result = result * 37 + (payment_request_editing != null ? payment_request_editing.hashCode() : 0);
        result = result * 37 + (record_payment != null ? record_payment.hashCode() : 0);
        result = result * 37 + (estimates_mobile_alpha != null ? estimates_mobile_alpha.hashCode() : 0);
        result = result * 37 + (estimates_mobile_ga != null ? estimates_mobile_ga.hashCode() : 0);
        result = result * 37 + (estimates_file_attachments != null ? estimates_file_attachments.hashCode() : 0);
        result = result * 37 + (timeline_cta_linking != null ? timeline_cta_linking.hashCode() : 0);
        result = result * 37 + (visible_push != null ? visible_push.hashCode() : 0);
        result = result * 37 + (invoice_app_banner != null ? invoice_app_banner.hashCode() : 0);
        result = result * 37 + (estimate_defaults_mobile != null ? estimate_defaults_mobile.hashCode() : 0);
        result = result * 37 + (edit_flow_v2 != null ? edit_flow_v2.hashCode() : 0);
        result = result * 37 + (allow_archive != null ? allow_archive.hashCode() : 0);
        result = result * 37 + (download_invoice != null ? download_invoice.hashCode() : 0);
        result = result * 37 + (home_tab != null ? home_tab.hashCode() : 0);
        // This is stored only after every field is folded in, so a reader never sees a partial
        // value.
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The parcel carries the full message encoding as one byte array, so its layout follows the
      // tag numbers above rather than the Java field order. The flags argument has no effect on
      // the output.
      dest.writeByteArray(ADAPTER.encode(this));
    }

    /**
     * populateDefaults substitutes this value when invoice_preview_android is null; a null flag is
     * therefore treated as false once defaults are applied.
     */
    public static final Boolean DEFAULT_INVOICE_PREVIEW_ANDROID = false;

    @Override
    public String toString() {
      // Every present field is appended with a leading ", ", and null fields are skipped entirely,
      // so the output lists only flags that are set.
      StringBuilder builder = new StringBuilder();
      if (invoice_preview_android != null) builder.append(", invoice_preview_android=").append(invoice_preview_android);
      if (invoice_share_link_android != null) builder.append(", invoice_share_link_android=").append(invoice_share_link_android);
      if (default_message_android != null) builder.append(", default_message_android=").append(default_message_android);
      if (invoice_event_history_android != null) builder.append(", invoice_event_history_android=").append(invoice_event_history_android);
      if (first_invoice_tutorial_android != null) builder.append(", first_invoice_tutorial_android=").append(first_invoice_tutorial_android);
      if (file_attachment_android != null) builder.append(", file_attachment_android=").append(file_attachment_android);
      if (mobile_analytics_android != null) builder.append(", mobile_analytics_android=").append(mobile_analytics_android);
      if (recurring_mobile != null) builder.append(", recurring_mobile=").append(recurring_mobile);
      if (shipping_address_mobile != null) builder.append(", shipping_address_mobile=").append(shipping_address_mobile);
      if (customer_invoice_linking_mobile != null) builder.append(", customer_invoice_linking_mobile=").append(customer_invoice_linking_mobile);
      if (custom_send_reminder_message_mobile != null) builder.append(", custom_send_reminder_message_mobile=").append(custom_send_reminder_message_mobile);
      if (invoice_cof_mobile != null) builder.append(", invoice_cof_mobile=").append(invoice_cof_mobile);
      if (reduce_state_filters_mobile != null) builder.append(", reduce_state_filters_mobile=").append(reduce_state_filters_mobile);
      if (automatic_payment_mobile != null) builder.append(", automatic_payment_mobile=").append(automatic_payment_mobile);
      if (automatic_reminders_mobile != null) builder.append(", automatic_reminders_mobile=").append(automatic_reminders_mobile);
      if (recurring_cancel_next != null) builder.append(", recurring_cancel_next=").append(recurring_cancel_next);
      if (ipos_onboarding_merchant_customization != null) builder.append(", ipos_onboarding_merchant_customization=").append(ipos_onboarding_merchant_customization);
      if (use_invoice_defaults_mobile != null) builder.append(", use_invoice_defaults_mobile=").append(use_invoice_defaults_mobile);
      if (payment_request_editing != null) builder.append(", payment_request_editing=").append(payment_request_editing);
      if (record_payment != null) builder.append(", record_payment=").append(record_payment);
      if (estimates_mobile_alpha != null) builder.append(", estimates_mobile_alpha=").append(estimates_mobile_alpha);
      if (estimates_mobile_ga != null) builder.append(", estimates_mobile_ga=").append(estimates_mobile_ga);
      if (estimates_file_attachments != null) builder.append(", estimates_file_attachments=").append(estimates_file_attachments);
      if (timeline_cta_linking != null) builder.append(", timeline_cta_linking=").append(timeline_cta_linking);
      if (visible_push != null) builder.append(", visible_push=").append(visible_push);
      if (invoice_app_banner != null) builder.append(", invoice_app_banner=").append(invoice_app_banner);
      if (estimate_defaults_mobile != null) builder.append(", estimate_defaults_mobile=").append(estimate_defaults_mobile);
      if (edit_flow_v2 != null) builder.append(", edit_flow_v2=").append(edit_flow_v2);
      if (allow_archive != null) builder.append(", allow_archive=").append(allow_archive);
      if (download_invoice != null) builder.append(", download_invoice=").append(download_invoice);
      if (home_tab != null) builder.append(", home_tab=").append(home_tab);
      // This overwrites the first field's leading ", " with the prefix. For example, ",
      // home_tab=true" becomes "Invoices{home_tab=true}". When every field is null the buffer is
      // empty, the range 0..2 is clamped to the empty range, and the result is "Invoices{}".
      return builder.replace(0, 2, "Invoices{").append('}').toString();
    }

    // Returns this message when every field is set; otherwise a copy with the missing fields defaulted.
    @Override
    public Invoices populateDefaults() {
      // This stays null unless at least one field is missing. Set fields are never touched, so an
      // explicit false survives unchanged while only nulls receive defaults.
      Builder builder = null;
      // The checks follow the field declaration order. The order does not affect the result,
      // because each check sets a different field on the same builder.
      if (invoice_preview_android == null) {
        builder = requireBuilder(builder).invoice_preview_android(DEFAULT_INVOICE_PREVIEW_ANDROID);
      }
      if (invoice_share_link_android == null) {
        builder = requireBuilder(builder).invoice_share_link_android(DEFAULT_INVOICE_SHARE_LINK_ANDROID);
      }
      if (default_message_android == null) {
        builder = requireBuilder(builder).default_message_android(DEFAULT_DEFAULT_MESSAGE_ANDROID);
      }
      if (invoice_event_history_android == null) {
        builder = requireBuilder(builder).invoice_event_history_android(DEFAULT_INVOICE_EVENT_HISTORY_ANDROID);
      }
      if (first_invoice_tutorial_android == null) {
        builder = requireBuilder(builder).first_invoice_tutorial_android(DEFAULT_FIRST_INVOICE_TUTORIAL_ANDROID);
      }
      if (file_attachment_android == null) {
        builder = requireBuilder(builder).file_attachment_android(DEFAULT_FILE_ATTACHMENT_ANDROID);
      }
      if (mobile_analytics_android == null) {
        builder = requireBuilder(builder).mobile_analytics_android(DEFAULT_MOBILE_ANALYTICS_ANDROID);
      }
      if (recurring_mobile == null) {
        builder = requireBuilder(builder).recurring_mobile(DEFAULT_RECURRING_MOBILE);
      }
      if (shipping_address_mobile == null) {
        builder = requireBuilder(builder).shipping_address_mobile(DEFAULT_SHIPPING_ADDRESS_MOBILE);
      }
      if (customer_invoice_linking_mobile == null) {
        builder = requireBuilder(builder).customer_invoice_linking_mobile(DEFAULT_CUSTOMER_INVOICE_LINKING_MOBILE);
      }
      if (custom_send_reminder_message_mobile == null) {
        builder = requireBuilder(builder).custom_send_reminder_message_mobile(DEFAULT_CUSTOM_SEND_REMINDER_MESSAGE_MOBILE);
      }
      if (invoice_cof_mobile == null) {
        builder = requireBuilder(builder).invoice_cof_mobile(DEFAULT_INVOICE_COF_MOBILE);
      }
      if (reduce_state_filters_mobile == null) {
        builder = requireBuilder(builder).reduce_state_filters_mobile(DEFAULT_REDUCE_STATE_FILTERS_MOBILE);
      }
      if (automatic_payment_mobile == null) {
        builder = requireBuilder(builder).automatic_payment_mobile(DEFAULT_AUTOMATIC_PAYMENT_MOBILE);
      }
      if (automatic_reminders_mobile == null) {
        builder = requireBuilder(builder).automatic_reminders_mobile(DEFAULT_AUTOMATIC_REMINDERS_MOBILE);
      }
      if (recurring_cancel_next == null) {
        builder = requireBuilder(builder).recurring_cancel_next(DEFAULT_RECURRING_CANCEL_NEXT);
      }
      if (ipos_onboarding_merchant_customization == null) {
        builder = requireBuilder(builder).ipos_onboarding_merchant_customization(DEFAULT_IPOS_ONBOARDING_MERCHANT_CUSTOMIZATION);
      }
      if (use_invoice_defaults_mobile == null) {
        builder = requireBuilder(builder).use_invoice_defaults_mobile(DEFAULT_USE_INVOICE_DEFAULTS_MOBILE);
      }
      if (payment_request_editing == null) {
        builder = requireBuilder(builder).payment_request_editing(DEFAULT_PAYMENT_REQUEST_EDITING);
      }
      if (record_payment == null) {
        builder = requireBuilder(builder).record_payment(DEFAULT_RECORD_PAYMENT);
      }
      if (estimates_mobile_alpha == null) {
        builder = requireBuilder(builder).estimates_mobile_alpha(DEFAULT_ESTIMATES_MOBILE_ALPHA);
      }
      if (estimates_mobile_ga == null) {
        builder = requireBuilder(builder).estimates_mobile_ga(DEFAULT_ESTIMATES_MOBILE_GA);
      }
      if (estimates_file_attachments == null) {
        builder = requireBuilder(builder).estimates_file_attachments(DEFAULT_ESTIMATES_FILE_ATTACHMENTS);
      }
      if (timeline_cta_linking == null) {
        builder = requireBuilder(builder).timeline_cta_linking(DEFAULT_TIMELINE_CTA_LINKING);
      }
      if (visible_push == null) {
        builder = requireBuilder(builder).visible_push(DEFAULT_VISIBLE_PUSH);
      }
      if (invoice_app_banner == null) {
        builder = requireBuilder(builder).invoice_app_banner(DEFAULT_INVOICE_APP_BANNER);
      }
      if (estimate_defaults_mobile == null) {
        builder = requireBuilder(builder).estimate_defaults_mobile(DEFAULT_ESTIMATE_DEFAULTS_MOBILE);
      }
      if (edit_flow_v2 == null) {
        builder = requireBuilder(builder).edit_flow_v2(DEFAULT_EDIT_FLOW_V2);
      }
      if (allow_archive == null) {
        builder = requireBuilder(builder).allow_archive(DEFAULT_ALLOW_ARCHIVE);
      }
      if (download_invoice == null) {
        builder = requireBuilder(builder).download_invoice(DEFAULT_DOWNLOAD_INVOICE);
      }
      if (home_tab == null) {
        builder = requireBuilder(builder).home_tab(DEFAULT_HOME_TAB);
      }
      // A message with no null fields comes back as the same instance, so callers can compare by
      // reference to tell whether anything was filled in. Otherwise build() produces a new message
      // and this one is left unchanged.
      return builder == null ? this : builder.build();
    }
  }
}
