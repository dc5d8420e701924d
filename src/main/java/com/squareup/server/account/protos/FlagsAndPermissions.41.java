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

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Tag 136 identifies this nested message on the wire. Its key (136 << 3 | 2 = 1090) takes two
   * varint bytes. Renaming the field is harmless to the wire format, but changing the tag makes
   * already-encoded data unreadable as this field.
   */
  @WireField(
      tag = 136,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Invoices#ADAPTER"
  )
  public final Invoices invoices;

  /**
   * Every flag is a nullable Boolean, where null means "not sent". The tag in each annotation is
   * the wire identity, so a tag must never be reused for a different flag.
   */
  public static final class Invoices extends Message<Invoices, Invoices.Builder> implements Parcelable, PopulatesDefaults<Invoices>, OverlaysMessage<Invoices> {
    /**
     * Tags 1 through 15 fit in a one-byte key. Tags 16 and up need two bytes each.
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

    /**
     * First flag with a two-byte key, so from here on each set flag adds 3 bytes rather than 2.
     */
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
     * The size, write and read paths below all list tags 1 to 31 in the same order. Adding a flag
     * means updating all three, plus the builder.
     */
    private static final class ProtoAdapter_Invoices extends ProtoAdapter<Invoices> {
      ProtoAdapter_Invoices() {
        // Length-delimited because Invoices is only ever written as an embedded message inside a
        // parent, behind a byte-length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, Invoices.class);
      }

      /**
       * Called before encode() to produce the length prefix, so it has to agree byte for byte with
       * what encode() emits.
       */
      @Override
      public int encodedSize(Invoices value) {
        // Must count exactly the fields encode() writes, with the same null checks. The outer
        // message uses this sum as the length prefix, so any mismatch corrupts everything that
        // follows it. Tags 1 to 15 cost 2 bytes each (1-byte key plus 1-byte bool). Tags 16 to 31
        // cost 3 bytes each, because their key is at least 16 << 3 = 128 and needs two varint
        // bytes. With all 31 set that is 15*2 + 16*3 = 78 bytes, plus the unknown fields.
        return (value.invoice_preview_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.invoice_preview_android) : 0)
            + (value.invoice_share_link_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.invoice_share_link_android) : 0)
            + (value.default_message_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.default_message_android) : 0)
            + (value.invoice_event_history_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.invoice_event_history_android) : 0)
            + (value.first_invoice_tutorial_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.first_invoice_tutorial_android) : 0)
            + (value.file_attachment_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.file_attachment_android) : 0)
            + (value.mobile_analytics_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.mobile_analytics_android) : 0)
            + (value.recurring_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.recurring_mobile) : 0)
            + (value.shipping_address_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.shipping_address_mobile) : 0)
            + (value.customer_invoice_linking_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.customer_invoice_linking_mobile) : 0)
            + (value.custom_send_reminder_message_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.custom_send_reminder_message_mobile) : 0)
            + (value.invoice_cof_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.invoice_cof_mobile) : 0)
            + (value.reduce_state_filters_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.reduce_state_filters_mobile) : 0)
            + (value.automatic_payment_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.automatic_payment_mobile) : 0)
            + (value.automatic_reminders_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.automatic_reminders_mobile) : 0)
            + (value.recurring_cancel_next != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.recurring_cancel_next) : 0)
            + (value.ipos_onboarding_merchant_customization != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.ipos_onboarding_merchant_customization) : 0)
            + (value.use_invoice_defaults_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.use_invoice_defaults_mobile) : 0)
            + (value.payment_request_editing != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.payment_request_editing) : 0)
            + (value.record_payment != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.record_payment) : 0)
            + (value.estimates_mobile_alpha != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, value.estimates_mobile_alpha) : 0)
            + (value.estimates_mobile_ga != null ? ProtoAdapter.BOOL.encodedSizeWithTag(22, value.estimates_mobile_ga) : 0)
            + (value.estimates_file_attachments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(23, value.estimates_file_attachments) : 0)
            + (value.timeline_cta_linking != null ? ProtoAdapter.BOOL.encodedSizeWithTag(24, value.timeline_cta_linking) : 0)
            + (value.visible_push != null ? ProtoAdapter.BOOL.encodedSizeWithTag(25, value.visible_push) : 0)
            + (value.invoice_app_banner != null ? ProtoAdapter.BOOL.encodedSizeWithTag(26, value.invoice_app_banner) : 0)
            + (value.estimate_defaults_mobile != null ? ProtoAdapter.BOOL.encodedSizeWithTag(27, value.estimate_defaults_mobile) : 0)
            + (value.edit_flow_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(28, value.edit_flow_v2) : 0)
            + (value.allow_archive != null ? ProtoAdapter.BOOL.encodedSizeWithTag(29, value.allow_archive) : 0)
            + (value.download_invoice != null ? ProtoAdapter.BOOL.encodedSizeWithTag(30, value.download_invoice) : 0)
            + (value.home_tab != null ? ProtoAdapter.BOOL.encodedSizeWithTag(31, value.home_tab) : 0)
            + value.unknownFields().size();
      }

      /**
       * Writes fields in ascending tag order and skips nulls. A message with every flag null
       * encodes to just its unknown fields, possibly zero bytes.
       */
      @Override
      public void encode(ProtoWriter writer, Invoices value) throws IOException {
        // A null field is left off the wire entirely, while an explicit false is still written, so
        // readers can tell "unset" from "false". Keep this null check paired with the one in
        // encodedSize().
        if (value.invoice_preview_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.invoice_preview_android);
        if (value.invoice_share_link_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.invoice_share_link_android);
        if (value.default_message_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.default_message_android);
        if (value.invoice_event_history_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.invoice_event_history_android);
        if (value.first_invoice_tutorial_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.first_invoice_tutorial_android);
        if (value.file_attachment_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.file_attachment_android);
        if (value.mobile_analytics_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.mobile_analytics_android);
        if (value.recurring_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.recurring_mobile);
        if (value.shipping_address_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.shipping_address_mobile);
        if (value.customer_invoice_linking_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.customer_invoice_linking_mobile);
        if (value.custom_send_reminder_message_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.custom_send_reminder_message_mobile);
        if (value.invoice_cof_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.invoice_cof_mobile);
        if (value.reduce_state_filters_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.reduce_state_filters_mobile);
        if (value.automatic_payment_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.automatic_payment_mobile);
        if (value.automatic_reminders_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.automatic_reminders_mobile);
        if (value.recurring_cancel_next != null) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.recurring_cancel_next);
        if (value.ipos_onboarding_merchant_customization != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.ipos_onboarding_merchant_customization);
        if (value.use_invoice_defaults_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.use_invoice_defaults_mobile);
        if (value.payment_request_editing != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.payment_request_editing);
        if (value.record_payment != null) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.record_payment);
        if (value.estimates_mobile_alpha != null) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.estimates_mobile_alpha);
        if (value.estimates_mobile_ga != null) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.estimates_mobile_ga);
        if (value.estimates_file_attachments != null) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.estimates_file_attachments);
        if (value.timeline_cta_linking != null) ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.timeline_cta_linking);
        if (value.visible_push != null) ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.visible_push);
        if (value.invoice_app_banner != null) ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.invoice_app_banner);
        if (value.estimate_defaults_mobile != null) ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.estimate_defaults_mobile);
        if (value.edit_flow_v2 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.edit_flow_v2);
        if (value.allow_archive != null) ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.allow_archive);
        if (value.download_invoice != null) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.download_invoice);
        if (value.home_tab != null) ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.home_tab);
        // Unknown fields are appended after every known tag, so re-encoding a decoded message
        // keeps data from tags this class does not know. It can change their position relative to
        // the known tags.
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Fields absent from the input stay unset in the builder. An empty body therefore yields a
       * message with every flag null and no unknown fields.
       */
      @Override
      public Invoices decode(ProtoReader reader) throws IOException {
        Invoices.Builder builder = new Invoices.Builder();
        // The token from beginMessage() must be handed back to endMessage() below. The pair bounds
        // the read to this embedded message's length.
        long token = reader.beginMessage();
        // nextTag() returns -1 at the end of this message's bounds rather than at the end of the
        // whole stream. Tags arrive in wire order, and each occurrence is passed to the builder as
        // it is read.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.invoice_preview_android(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.invoice_share_link_android(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.default_message_android(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.invoice_event_history_android(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.first_invoice_tutorial_android(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.file_attachment_android(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.mobile_analytics_android(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.recurring_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.shipping_address_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 10: builder.customer_invoice_linking_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 11: builder.custom_send_reminder_message_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 12: builder.invoice_cof_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 13: builder.reduce_state_filters_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 14: builder.automatic_payment_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 15: builder.automatic_reminders_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 16: builder.recurring_cancel_next(ProtoAdapter.BOOL.decode(reader)); break;
            case 17: builder.ipos_onboarding_merchant_customization(ProtoAdapter.BOOL.decode(reader)); break;
            case 18: builder.use_invoice_defaults_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 19: builder.payment_request_editing(ProtoAdapter.BOOL.decode(reader)); break;
            case 20: builder.record_payment(ProtoAdapter.BOOL.decode(reader)); break;
            case 21: builder.estimates_mobile_alpha(ProtoAdapter.BOOL.decode(reader)); break;
            case 22: builder.estimates_mobile_ga(ProtoAdapter.BOOL.decode(reader)); break;
            case 23: builder.estimates_file_attachments(ProtoAdapter.BOOL.decode(reader)); break;
            case 24: builder.timeline_cta_linking(ProtoAdapter.BOOL.decode(reader)); break;
            case 25: builder.visible_push(ProtoAdapter.BOOL.decode(reader)); break;
            case 26: builder.invoice_app_banner(ProtoAdapter.BOOL.decode(reader)); break;
            case 27: builder.estimate_defaults_mobile(ProtoAdapter.BOOL.decode(reader)); break;
            case 28: builder.edit_flow_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 29: builder.allow_archive(ProtoAdapter.BOOL.decode(reader)); break;
            case 30: builder.download_invoice(ProtoAdapter.BOOL.decode(reader)); break;
            case 31: builder.home_tab(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Keep unrecognized fields so they survive re-encoding.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // The raw adapter for the peeked wire type consumes exactly that field's bytes,
              // which keeps the reader aligned for the next tag.
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
          }
        }
        // Closes the bounds opened above. Returning without this call would leave the reader
        // inside this message.
        reader.endMessage(token);
        // Built only after endMessage(), so the result reflects the whole embedded message.
        return builder.build();
      }

      /**
       * Returns a new message and leaves the passed value unchanged.
       */
      @Override
      public Invoices redact(Invoices value) {
        // Only unknown fields are dropped here. Every known flag keeps its value in the redacted
        // copy.
        Builder builder = value.newBuilder();
        // Unknown fields could hold anything, so they are cleared rather than carried into the
        // redacted copy.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
