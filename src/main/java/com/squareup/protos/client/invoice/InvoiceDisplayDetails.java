/*
 * Holds an invoice's display details as an immutable Wire protobuf message with 23 numbered
 * fields, plus a nested PaymentRequestState message and a DisplayState enum. Values are gathered
 * in a mutable Builder, and build() passes them, together with any unrecognised wire bytes, to the
 * full constructor, which freezes the repeated lists. ADAPTER turns messages into bytes and back:
 * decode reads tags into a fresh Builder and then builds, encode writes fields in tag order and
 * then the unknown bytes, so fields this class does not know survive a round trip. Equality,
 * hashing and redaction all go through the same field set, so a new field must be added to each of
 * them, to the Builder and to both constructors.
 */
package com.squareup.protos.client.invoice;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.RefundV1;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.YearMonthDay;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Properties of an invoice along with historical data and display properties.
 */
public final class InvoiceDisplayDetails extends Message<InvoiceDisplayDetails, InvoiceDisplayDetails.Builder> {
  public static final ProtoAdapter<InvoiceDisplayDetails> ADAPTER = new ProtoAdapter_InvoiceDisplayDetails();

  /**
   * Fixed serialization id for Java serialization of the message.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Options record marking invoice as required for validation; neither constructor nor build()
   * checks it, so a message with a null invoice can still be built and encoded.
   */
  public static final FieldOptions FIELD_OPTIONS_INVOICE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Same required-validation option as FIELD_OPTIONS_INVOICE, here for created_at; it too is only
   * declared, not enforced in this class.
   */
  public static final FieldOptions FIELD_OPTIONS_CREATED_AT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Required-validation option for updated_at, declared the same way and likewise not checked
   * during construction.
   */
  public static final FieldOptions FIELD_OPTIONS_UPDATED_AT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Version-range option attached to automatic_reminder_instance: a list of two AppVersionRange
   * entries, each with since set to "4.84".
   */
  public static final FieldOptions FIELD_OPTIONS_AUTOMATIC_REMINDER_INSTANCE = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder()
              .since("4.84")
              .build(), new AppVersionRange.Builder()
              .since("4.84")
              .build()))
          .build())
      .build();

  /**
   * Version-range option for payment_request_state, built like the reminder option but with both
   * ranges starting at "4.88".
   */
  public static final FieldOptions FIELD_OPTIONS_PAYMENT_REQUEST_STATE = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder()
              .since("4.88")
              .build(), new AppVersionRange.Builder()
              .since("4.88")
              .build()))
          .build())
      .build();

  /**
   * Version-range option for payments, identical in shape and value to the payment_request_state
   * option.
   */
  public static final FieldOptions FIELD_OPTIONS_PAYMENTS = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder()
              .since("4.88")
              .build(), new AppVersionRange.Builder()
              .since("4.88")
              .build()))
          .build())
      .build();

  /**
   * Version-range option for first_sent_date, with the same two "4.88" ranges.
   */
  public static final FieldOptions FIELD_OPTIONS_FIRST_SENT_DATE = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder()
              .since("4.88")
              .build(), new AppVersionRange.Builder()
              .since("4.88")
              .build()))
          .build())
      .build();

  /**
   * Version-range option for is_archived; its two ranges start at "5.14", the latest value among
   * these options.
   */
  public static final FieldOptions FIELD_OPTIONS_IS_ARCHIVED = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder()
              .since("5.14")
              .build(), new AppVersionRange.Builder()
              .since("5.14")
              .build()))
          .build())
      .build();

  /**
   * Documented default for display_state; the field itself is not initialised to it, so an absent
   * value reads as null and callers must substitute this themselves.
   */
  public static final DisplayState DEFAULT_DISPLAY_STATE = DisplayState.UNKNOWN;

  /**
   * Documented default for is_archived; as with the display state, decoding an absent tag 23
   * leaves the field null rather than false.
   */
  public static final Boolean DEFAULT_IS_ARCHIVED = false;

  /**
   * Tag 1, the invoice these details describe; may be null despite its required option.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
  )
  public final Invoice invoice;

  /**
   * Date that invoices should be sorted by.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date sort_date;

  /**
   * Tag 3, decoded and redacted through ISO8601Date.ADAPTER like the other ISO8601Date fields.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  /**
   * Tag 4, the last of the three fields carrying a required-validation option.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date updated_at;

  /**
   * Tags 5 to 8 hold optional timestamps; each is null when its tag was absent on the wire and is
   * then skipped by encode and toString.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date paid_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date cancelled_at;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date refunded_at;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date sent_at;

  /**
   * Tag 9; null both when the tag is absent and when the wire held a number DisplayState.fromValue
   * does not know, in which case the number is kept in unknownFields instead.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails$DisplayState#ADAPTER"
  )
  public final DisplayState display_state;

  /**
   * Tag 10, an IdPair; singular, so a later occurrence during decode replaces an earlier one.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair bill_id_pair;

  /**
   * This field holds bills.RefundV1 data.
   */
  @Deprecated
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.bills.RefundV1#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RefundV1> deprecated_v1_refund;

  /**
   * Tag 12; singular message field, redacted through SeriesDetails.ADAPTER.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.invoice.SeriesDetails#ADAPTER"
  )
  public final SeriesDetails series_details;

  /**
   * Events that happened to the invoice.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.client.invoice.InvoiceEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceEvent> event;

  /**
   * Tag 14 is deprecated but still fully encoded, decoded, compared and redacted like any live
   * field.
   */
  @Deprecated
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date deprecated_last_viewed_at;

  /**
   * Tag 15, deprecated and handled exactly like tag 14.
   */
  @Deprecated
  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date deprecated_last_edited_at;

  /**
   * Tag 16; like every repeated field here it is never null after construction, only empty, which
   * is why equals and hashCode call it directly.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.client.invoice.InvoiceRefund#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceRefund> refund;

  /**
   * Tag 17; singular message field, null when absent.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.client.invoice.InvoiceTimeline#ADAPTER"
  )
  public final InvoiceTimeline invoice_timeline;

  /**
   * Tag 18; singular message field, redacted through ShippingAddress.ADAPTER.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.client.invoice.ShippingAddress#ADAPTER"
  )
  public final ShippingAddress shipping_address;

  /**
   * Automatic reminders sent for the invoice.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderInstance#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceReminderInstance> automatic_reminder_instance;

  /**
   * Stores the current state of a Payment Request. This information can be used to display
   * whether payment has been completed on any of the outstanding Payment Requests on an invoice.
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails$PaymentRequestState#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentRequestState> payment_request_state;

  /**
   * A list of all the payments that have been made against the invoice.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.protos.client.invoice.InvoiceTenderDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceTenderDetails> payments;

  /**
   * The date that this invoice was first sent.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay first_sent_date;

  /**
   * True iff the invoice has been archived.
   */
  @WireField(
      tag = 23,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_archived;

  /**
   * Convenience constructor for callers with no unknown fields; it delegates with ByteString.EMPTY
   * so equality with a decoded message that had no extra tags holds.
   */
  public InvoiceDisplayDetails(Invoice invoice, ISO8601Date sort_date, ISO8601Date created_at,
      ISO8601Date updated_at, ISO8601Date paid_at, ISO8601Date cancelled_at,
      ISO8601Date refunded_at, ISO8601Date sent_at, DisplayState display_state,
      IdPair bill_id_pair, List<RefundV1> deprecated_v1_refund, SeriesDetails series_details,
      List<InvoiceEvent> event, ISO8601Date deprecated_last_viewed_at,
      ISO8601Date deprecated_last_edited_at, List<InvoiceRefund> refund,
      InvoiceTimeline invoice_timeline, ShippingAddress shipping_address,
      List<InvoiceReminderInstance> automatic_reminder_instance,
      List<PaymentRequestState> payment_request_state, List<InvoiceTenderDetails> payments,
      YearMonthDay first_sent_date, Boolean is_archived) {
    this(invoice, sort_date, created_at, updated_at, paid_at, cancelled_at, refunded_at, sent_at, display_state, bill_id_pair, deprecated_v1_refund, series_details, event, deprecated_last_viewed_at, deprecated_last_edited_at, refund, invoice_timeline, shipping_address, automatic_reminder_instance, payment_request_state, payments, first_sent_date, is_archived, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build(); scalar and message fields are stored as given, while
   * the six lists are frozen through Internal.immutableCopyOf.
   */
  public InvoiceDisplayDetails(Invoice invoice, ISO8601Date sort_date, ISO8601Date created_at,
      ISO8601Date updated_at, ISO8601Date paid_at, ISO8601Date cancelled_at,
      ISO8601Date refunded_at, ISO8601Date sent_at, DisplayState display_state,
      IdPair bill_id_pair, List<RefundV1> deprecated_v1_refund, SeriesDetails series_details,
      List<InvoiceEvent> event, ISO8601Date deprecated_last_viewed_at,
      ISO8601Date deprecated_last_edited_at, List<InvoiceRefund> refund,
      InvoiceTimeline invoice_timeline, ShippingAddress shipping_address,
      List<InvoiceReminderInstance> automatic_reminder_instance,
      List<PaymentRequestState> payment_request_state, List<InvoiceTenderDetails> payments,
      YearMonthDay first_sent_date, Boolean is_archived, ByteString unknownFields) {
    // Message keeps the adapter for serialization and the unknown bytes for re-encoding, equals
    // and hashCode.
    super(ADAPTER, unknownFields);
    this.invoice = invoice;
    this.sort_date = sort_date;
    this.created_at = created_at;
    this.updated_at = updated_at;
    this.paid_at = paid_at;
    this.cancelled_at = cancelled_at;
    this.refunded_at = refunded_at;
    this.sent_at = sent_at;
    this.display_state = display_state;
    this.bill_id_pair = bill_id_pair;
    // Each repeated field goes through Internal.immutableCopyOf, which checks its argument and
    // yields a read-only list, so the message cannot be changed through the list it was built
    // from.
    this.deprecated_v1_refund = Internal.immutableCopyOf("deprecated_v1_refund", deprecated_v1_refund);
    this.series_details = series_details;
    this.event = Internal.immutableCopyOf("event", event);
    this.deprecated_last_viewed_at = deprecated_last_viewed_at;
    this.deprecated_last_edited_at = deprecated_last_edited_at;
    this.refund = Internal.immutableCopyOf("refund", refund);
    this.invoice_timeline = invoice_timeline;
    this.shipping_address = shipping_address;
    this.automatic_reminder_instance = Internal.immutableCopyOf("automatic_reminder_instance", automatic_reminder_instance);
    this.payment_request_state = Internal.immutableCopyOf("payment_request_state", payment_request_state);
    this.payments = Internal.immutableCopyOf("payments", payments);
    this.first_sent_date = first_sent_date;
    this.is_archived = is_archived;
  }

  /**
   * Produces a Builder holding this message's values so a modified copy can be made; message
   * references are shared, but each list is reissued through Internal.copyOf so adding to the
   * builder's lists leaves this message untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invoice = invoice;
    builder.sort_date = sort_date;
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    builder.paid_at = paid_at;
    builder.cancelled_at = cancelled_at;
    builder.refunded_at = refunded_at;
    builder.sent_at = sent_at;
    builder.display_state = display_state;
    builder.bill_id_pair = bill_id_pair;
    // Internal.copyOf gives the builder a mutable list, which decode-style add calls and
    // redactElements rely on.
    builder.deprecated_v1_refund = Internal.copyOf("deprecated_v1_refund", deprecated_v1_refund);
    builder.series_details = series_details;
    builder.event = Internal.copyOf("event", event);
    builder.deprecated_last_viewed_at = deprecated_last_viewed_at;
    builder.deprecated_last_edited_at = deprecated_last_edited_at;
    builder.refund = Internal.copyOf("refund", refund);
    builder.invoice_timeline = invoice_timeline;
    builder.shipping_address = shipping_address;
    builder.automatic_reminder_instance = Internal.copyOf("automatic_reminder_instance", automatic_reminder_instance);
    builder.payment_request_state = Internal.copyOf("payment_request_state", payment_request_state);
    builder.payments = Internal.copyOf("payments", payments);
    builder.first_sent_date = first_sent_date;
    builder.is_archived = is_archived;
    // Carrying unknown fields over means a rebuilt message still re-emits tags this class did not
    // recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Field-by-field value equality that also requires identical unknown-field bytes, so two
   * messages differing only in an unrecognised tag are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceDisplayDetails)) return false;
    InvoiceDisplayDetails o = (InvoiceDisplayDetails) other;
    // Internal.equals handles null on either side; the lists are compared with plain equals
    // because the constructor guarantees they are non-null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invoice, o.invoice)
        && Internal.equals(sort_date, o.sort_date)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(updated_at, o.updated_at)
        && Internal.equals(paid_at, o.paid_at)
        && Internal.equals(cancelled_at, o.cancelled_at)
        && Internal.equals(refunded_at, o.refunded_at)
        && Internal.equals(sent_at, o.sent_at)
        && Internal.equals(display_state, o.display_state)
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && deprecated_v1_refund.equals(o.deprecated_v1_refund)
        && Internal.equals(series_details, o.series_details)
        && event.equals(o.event)
        && Internal.equals(deprecated_last_viewed_at, o.deprecated_last_viewed_at)
        && Internal.equals(deprecated_last_edited_at, o.deprecated_last_edited_at)
        && refund.equals(o.refund)
        && Internal.equals(invoice_timeline, o.invoice_timeline)
        && Internal.equals(shipping_address, o.shipping_address)
        && automatic_reminder_instance.equals(o.automatic_reminder_instance)
        && payment_request_state.equals(o.payment_request_state)
        && payments.equals(o.payments)
        && Internal.equals(first_sent_date, o.first_sent_date)
        && Internal.equals(is_archived, o.is_archived);
  }

  /**
   * Computes the hash once and caches it in Message's hashCode field, which is safe because every
   * field is final and the lists are read-only.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed; a message whose hash really works out to 0 is simply recomputed
    // on each call, still giving the same answer.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, null counting as 0; for example
      // unknown bytes hashing to 5 and a null invoice give 5*37+0 = 185 before sort_date is mixed
      // in.
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      result = result * 37 + (sort_date != null ? sort_date.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      result = result * 37 + (paid_at != null ? paid_at.hashCode() : 0);
      result = result * 37 + (cancelled_at != null ? cancelled_at.hashCode() : 0);
      result = result * 37 + (refunded_at != null ? refunded_at.hashCode() : 0);
      result = result * 37 + (sent_at != null ? sent_at.hashCode() : 0);
      result = result * 37 + (display_state != null ? display_state.hashCode() : 0);
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      // Lists are hashed directly since they are never null; an empty list contributes the
      // standard empty-list hash of 1.
      result = result * 37 + deprecated_v1_refund.hashCode();
      result = result * 37 + (series_details != null ? series_details.hashCode() : 0);
      result = result * 37 + event.hashCode();
      result = result * 37 + (deprecated_last_viewed_at != null ? deprecated_last_viewed_at.hashCode() : 0);
      result = result * 37 + (deprecated_last_edited_at != null ? deprecated_last_edited_at.hashCode() : 0);
      result = result * 37 + refund.hashCode();
      result = result * 37 + (invoice_timeline != null ? invoice_timeline.hashCode() : 0);
      result = result * 37 + (shipping_address != null ? shipping_address.hashCode() : 0);
      result = result * 37 + automatic_reminder_instance.hashCode();
      result = result * 37 + payment_request_state.hashCode();
      result = result * 37 + payments.hashCode();
      result = result * 37 + (first_sent_date != null ? first_sent_date.hashCode() : 0);
      result = result * 37 + (is_archived != null ? is_archived.hashCode() : 0);
      // Stored only after all 23 fields are mixed in, so a concurrent reader sees either 0 or the
      // finished value.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the fields that are set, each as ", name=value"; null singular fields and empty
   * lists are left out entirely.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (invoice != null) builder.append(", invoice=").append(invoice);
    if (sort_date != null) builder.append(", sort_date=").append(sort_date);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    if (paid_at != null) builder.append(", paid_at=").append(paid_at);
    if (cancelled_at != null) builder.append(", cancelled_at=").append(cancelled_at);
    if (refunded_at != null) builder.append(", refunded_at=").append(refunded_at);
    if (sent_at != null) builder.append(", sent_at=").append(sent_at);
    if (display_state != null) builder.append(", display_state=").append(display_state);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    // Repeated fields are tested for emptiness rather than null, matching the constructor's
    // guarantee that they are never null.
    if (!deprecated_v1_refund.isEmpty()) builder.append(", deprecated_v1_refund=").append(deprecated_v1_refund);
    if (series_details != null) builder.append(", series_details=").append(series_details);
    if (!event.isEmpty()) builder.append(", event=").append(event);
    if (deprecated_last_viewed_at != null) builder.append(", deprecated_last_viewed_at=").append(deprecated_last_viewed_at);
    if (deprecated_last_edited_at != null) builder.append(", deprecated_last_edited_at=").append(deprecated_last_edited_at);
    if (!refund.isEmpty()) builder.append(", refund=").append(refund);
    if (invoice_timeline != null) builder.append(", invoice_timeline=").append(invoice_timeline);
    if (shipping_address != null) builder.append(", shipping_address=").append(shipping_address);
    if (!automatic_reminder_instance.isEmpty()) builder.append(", automatic_reminder_instance=").append(automatic_reminder_instance);
    if (!payment_request_state.isEmpty()) builder.append(", payment_request_state=").append(payment_request_state);
    if (!payments.isEmpty()) builder.append(", payments=").append(payments);
    if (first_sent_date != null) builder.append(", first_sent_date=").append(first_sent_date);
    if (is_archived != null) builder.append(", is_archived=").append(is_archived);
    // Swaps the leading ", " for the class name and brace; with only is_archived set to false the
    // text ", is_archived=false" becomes "InvoiceDisplayDetails{is_archived=false}", and with
    // nothing set replace clamps to the empty buffer and yields "InvoiceDisplayDetails{}".
    return builder.replace(0, 2, "InvoiceDisplayDetails{").append('}').toString();
  }

  /**
   * Mutable staging area for a message; its public fields can be written directly or through the
   * chained setters, and nothing is validated until build() passes the lists to the constructor.
   */
  public static final class Builder extends Message.Builder<InvoiceDisplayDetails, Builder> {
    public Invoice invoice;

    public ISO8601Date sort_date;

    public ISO8601Date created_at;

    public ISO8601Date updated_at;

    public ISO8601Date paid_at;

    public ISO8601Date cancelled_at;

    public ISO8601Date refunded_at;

    public ISO8601Date sent_at;

    public DisplayState display_state;

    public IdPair bill_id_pair;

    public List<RefundV1> deprecated_v1_refund;

    public SeriesDetails series_details;

    public List<InvoiceEvent> event;

    public ISO8601Date deprecated_last_viewed_at;

    public ISO8601Date deprecated_last_edited_at;

    public List<InvoiceRefund> refund;

    public InvoiceTimeline invoice_timeline;

    public ShippingAddress shipping_address;

    public List<InvoiceReminderInstance> automatic_reminder_instance;

    /**
     * Stores the current state of a Payment Request. This information can be used to display
     * whether payment has been completed on any of the outstanding Payment Requests on an invoice.
     */
    public List<PaymentRequestState> payment_request_state;

    /**
     * A list of all the payments that have been made against the invoice.
     */
    public List<InvoiceTenderDetails> payments;

    /**
     * The date that this invoice was first sent.
     */
    public YearMonthDay first_sent_date;

    /**
     * True iff the invoice has been archived.
     */
    public Boolean is_archived;

    /**
     * Every list starts as an empty mutable list so decode can call add on it straight away and
     * build() never passes a null list.
     */
    public Builder() {
      deprecated_v1_refund = Internal.newMutableList();
      event = Internal.newMutableList();
      refund = Internal.newMutableList();
      automatic_reminder_instance = Internal.newMutableList();
      payment_request_state = Internal.newMutableList();
      payments = Internal.newMutableList();
    }

    /**
     * Each singular setter stores the value as is, null included, and returns this for chaining.
     */
    public Builder invoice(Invoice invoice) {
      this.invoice = invoice;
      return this;
    }

    /**
     * Date that invoices should be sorted by.
     */
    public Builder sort_date(ISO8601Date sort_date) {
      this.sort_date = sort_date;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder updated_at(ISO8601Date updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    public Builder paid_at(ISO8601Date paid_at) {
      this.paid_at = paid_at;
      return this;
    }

    public Builder cancelled_at(ISO8601Date cancelled_at) {
      this.cancelled_at = cancelled_at;
      return this;
    }

    public Builder refunded_at(ISO8601Date refunded_at) {
      this.refunded_at = refunded_at;
      return this;
    }

    public Builder sent_at(ISO8601Date sent_at) {
      this.sent_at = sent_at;
      return this;
    }

    public Builder display_state(DisplayState display_state) {
      this.display_state = display_state;
      return this;
    }

    public Builder bill_id_pair(IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    /**
     * This field holds bills.RefundV1 data.
     */
    @Deprecated
    public Builder deprecated_v1_refund(List<RefundV1> deprecated_v1_refund) {
      // The list setters check the elements for null first and then keep the caller's list itself,
      // not a copy; the freezing copy happens only in build().
      Internal.checkElementsNotNull(deprecated_v1_refund);
      this.deprecated_v1_refund = deprecated_v1_refund;
      return this;
    }

    public Builder series_details(SeriesDetails series_details) {
      this.series_details = series_details;
      return this;
    }

    /**
     * Events that happened to the invoice.
     */
    public Builder event(List<InvoiceEvent> event) {
      // Replaces the whole event list; decode does not use this setter but appends to the existing
      // list one element per tag 13.
      Internal.checkElementsNotNull(event);
      this.event = event;
      return this;
    }

    @Deprecated
    public Builder deprecated_last_viewed_at(ISO8601Date deprecated_last_viewed_at) {
      this.deprecated_last_viewed_at = deprecated_last_viewed_at;
      return this;
    }

    @Deprecated
    public Builder deprecated_last_edited_at(ISO8601Date deprecated_last_edited_at) {
      this.deprecated_last_edited_at = deprecated_last_edited_at;
      return this;
    }

    /**
     * Replaces the refund list after the same element check; earlier entries in the builder's
     * previous list are dropped.
     */
    public Builder refund(List<InvoiceRefund> refund) {
      Internal.checkElementsNotNull(refund);
      this.refund = refund;
      return this;
    }

    public Builder invoice_timeline(InvoiceTimeline invoice_timeline) {
      this.invoice_timeline = invoice_timeline;
      return this;
    }

    public Builder shipping_address(ShippingAddress shipping_address) {
      this.shipping_address = shipping_address;
      return this;
    }

    /**
     * Automatic reminders sent for the invoice.
     */
    public Builder automatic_reminder_instance(List<InvoiceReminderInstance> automatic_reminder_instance) {
      // Same check-then-store rule as the other list setters.
      Internal.checkElementsNotNull(automatic_reminder_instance);
      this.automatic_reminder_instance = automatic_reminder_instance;
      return this;
    }

    /**
     * Stores the current state of a Payment Request. This information can be used to display
     * whether payment has been completed on any of the outstanding Payment Requests on an invoice.
     */
    public Builder payment_request_state(List<PaymentRequestState> payment_request_state) {
      Internal.checkElementsNotNull(payment_request_state);
      this.payment_request_state = payment_request_state;
      return this;
    }

    /**
     * A list of all the payments that have been made against the invoice.
     */
    public Builder payments(List<InvoiceTenderDetails> payments) {
      Internal.checkElementsNotNull(payments);
      this.payments = payments;
      return this;
    }

    /**
     * The date that this invoice was first sent.
     */
    public Builder first_sent_date(YearMonthDay first_sent_date) {
      this.first_sent_date = first_sent_date;
      return this;
    }

    /**
     * True iff the invoice has been archived.
     */
    public Builder is_archived(Boolean is_archived) {
      this.is_archived = is_archived;
      return this;
    }

    /**
     * Creates the immutable message from the current builder state plus any unknown fields
     * collected by addUnknownField; the builder stays usable afterwards.
     */
    @Override
    public InvoiceDisplayDetails build() {
      return new InvoiceDisplayDetails(invoice, sort_date, created_at, updated_at, paid_at, cancelled_at, refunded_at, sent_at, display_state, bill_id_pair, deprecated_v1_refund, series_details, event, deprecated_last_viewed_at, deprecated_last_edited_at, refund, invoice_timeline, shipping_address, automatic_reminder_instance, payment_request_state, payments, first_sent_date, is_archived, super.buildUnknownFields());
    }
  }

  /**
   * Stores the current state of a Payment Request. This information can be used to display
   * whether payment has been completed on any of the outstanding Payment Requests on an invoice.
   */
  public static final class PaymentRequestState extends Message<PaymentRequestState, PaymentRequestState.Builder> {
    /**
     * Codec for the nested message, used by the outer adapter through asRepeated() for tag 20.
     */
    public static final ProtoAdapter<PaymentRequestState> ADAPTER = new ProtoAdapter_PaymentRequestState();

    private static final long serialVersionUID = 0L;

    /**
     * Message-level version-range option: two AppVersionRange entries, both with since "4.88", the
     * same value as the outer payment_request_state field option.
     */
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
        .message_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder()
                .since("4.88")
                .build(), new AppVersionRange.Builder()
                .since("4.88")
                .build()))
            .build())
        .build();

    /**
     * Documented default for token; like the outer defaults it is not applied, so an absent tag 1
     * leaves token null, not empty.
     */
    public static final String DEFAULT_TOKEN = "";

    /**
     * Tag 1, a string; null when absent.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String token;

    /**
     * Tag 2, a Money value; it is the only field this message's redact touches.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money completed_amount;

    /**
     * Convenience constructor that supplies no unknown fields.
     */
    public PaymentRequestState(String token, Money completed_amount) {
      this(token, completed_amount, ByteString.EMPTY);
    }

    /**
     * Stores both values as given; no required fields are checked.
     */
    public PaymentRequestState(String token, Money completed_amount, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.token = token;
      this.completed_amount = completed_amount;
    }

    /**
     * Copies both values and the unknown bytes into a new Builder so a changed copy can be built.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.token = token;
      builder.completed_amount = completed_amount;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when unknown bytes, token and completed_amount all match, with nulls compared
     * safely by Internal.equals.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PaymentRequestState)) return false;
      PaymentRequestState o = (PaymentRequestState) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(token, o.token)
          && Internal.equals(completed_amount, o.completed_amount);
    }

    /**
     * Same lazy, cached 37-multiplier hash as the outer message, over the unknown bytes and the
     * two fields.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (token != null ? token.hashCode() : 0);
        result = result * 37 + (completed_amount != null ? completed_amount.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Shows only the set fields; with a token of "t" and no amount the result is
     * "PaymentRequestState{token=t}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (token != null) builder.append(", token=").append(token);
      if (completed_amount != null) builder.append(", completed_amount=").append(completed_amount);
      return builder.replace(0, 2, "PaymentRequestState{").append('}').toString();
    }

    /**
     * Wire codec for PaymentRequestState; encodedSize and encode must cover the same tags so the
     * length prefix written by the outer message matches the bytes that follow.
     */
    private static final class ProtoAdapter_PaymentRequestState extends ProtoAdapter<PaymentRequestState> {
      public ProtoAdapter_PaymentRequestState() {
        // LENGTH_DELIMITED because an embedded message is written as a length followed by its
        // bytes.
        super(FieldEncoding.LENGTH_DELIMITED, PaymentRequestState.class);
      }

      /**
       * Sums the tagged size of each field, a null field adding nothing, plus the raw unknown
       * bytes that encode appends at the end.
       */
      @Override
      public int encodedSize(PaymentRequestState value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
            + Money.ADAPTER.encodedSizeWithTag(2, value.completed_amount)
            + value.unknownFields().size();
      }

      /**
       * Writes token, then completed_amount, then the stored unknown bytes unchanged, so extra
       * tags read earlier go back out.
       */
      @Override
      public void encode(ProtoWriter writer, PaymentRequestState value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
        Money.ADAPTER.encodeWithTag(writer, 2, value.completed_amount);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads fields until nextTag returns -1, setting known tags on a fresh Builder; a repeated
       * tag 1 or 2 simply overwrites the earlier value.
       */
      @Override
      public PaymentRequestState decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessage after the loop so the
        // reader can close this nested message.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.completed_amount(Money.ADAPTER.decode(reader)); break;
            // Unrecognised tags are read with the raw adapter for their wire type and kept as
            // unknown fields rather than skipped, so re-encoding keeps them.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * Returns a copy safe to log: completed_amount is redacted through Money.ADAPTER, token is
       * kept unchanged, and unknown fields are dropped since they cannot be inspected.
       */
      @Override
      public PaymentRequestState redact(PaymentRequestState value) {
        Builder builder = value.newBuilder();
        if (builder.completed_amount != null) builder.completed_amount = Money.ADAPTER.redact(builder.completed_amount);
        // Unknown bytes are cleared because their content is not known and could hold anything.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable holder for the two fields; setters store values unchecked and return this.
     */
    public static final class Builder extends Message.Builder<PaymentRequestState, Builder> {
      public String token;

      public Money completed_amount;

      /**
       * No lists to prepare, so the constructor has nothing to set up.
       */
      public Builder() {
      }

      public Builder token(String token) {
        this.token = token;
        return this;
      }

      public Builder completed_amount(Money completed_amount) {
        this.completed_amount = completed_amount;
        return this;
      }

      /**
       * Builds the immutable message with whatever unknown fields the builder collected.
       */
      @Override
      public PaymentRequestState build() {
        return new PaymentRequestState(token, completed_amount, super.buildUnknownFields());
      }
    }
  }

  /**
   * Display status of an invoice, each constant tied to a fixed wire number; those numbers, not
   * the declaration order, are what gets encoded, so they must not change.
   */
  public enum DisplayState implements WireEnum {
    UNKNOWN(0),

    DRAFT(1),

    UNPAID(2),

    PAID(3),

    OVERDUE(4),

    UNDELIVERED(5),

    CANCELLED(6),

    SCHEDULED(7),

    REFUNDED(8),

    RECURRING(9),

    FAILED(10),

    PARTIALLY_PAID(11),

    /**
     * Twelve is currently the largest known number; anything higher decoded from the wire is
     * treated as unknown.
     */
    UNPUBLISHED(12);

    /**
     * Codec mapping wire integers to constants through fromValue and back through getValue.
     */
    public static final ProtoAdapter<DisplayState> ADAPTER = new ProtoAdapter_DisplayState();

    /**
     * Number written on the wire for this constant.
     */
    private final int value;

    private DisplayState(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to its constant, for example 11 to PARTIALLY_PAID; the switch must list
     * every constant for decoding to recognise it.
     */
    public static DisplayState fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return DRAFT;
        case 2: return UNPAID;
        case 3: return PAID;
        case 4: return OVERDUE;
        case 5: return UNDELIVERED;
        case 6: return CANCELLED;
        case 7: return SCHEDULED;
        case 8: return REFUNDED;
        case 9: return RECURRING;
        case 10: return FAILED;
        case 11: return PARTIALLY_PAID;
        case 12: return UNPUBLISHED;
        // Unknown numbers such as 13 give null; the enum adapter then raises
        // EnumConstantNotFoundException, which the outer decode catches.
        default: return null;
      }
    }

    /**
     * Required by WireEnum so the adapter can encode the constant as its number.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Thin EnumAdapter subclass whose only job is to route number lookup to
     * DisplayState.fromValue.
     */
    private static final class ProtoAdapter_DisplayState extends EnumAdapter<DisplayState> {
      ProtoAdapter_DisplayState() {
        super(DisplayState.class);
      }

      /**
       * Delegates to the public lookup, so both share the same null result for unknown numbers.
       */
      @Override
      protected DisplayState fromValue(int value) {
        return DisplayState.fromValue(value);
      }
    }
  }

  /**
   * Wire codec for the outer message; encodedSize, encode and decode must agree on the same 23
   * tags, and redact must cover every field that can carry sensitive data.
   */
  private static final class ProtoAdapter_InvoiceDisplayDetails extends ProtoAdapter<InvoiceDisplayDetails> {
    public ProtoAdapter_InvoiceDisplayDetails() {
      // LENGTH_DELIMITED since the message is written with a length prefix when embedded in
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceDisplayDetails.class);
    }

    /**
     * Total encoded length, used for the length prefix; it adds the tagged size of each field,
     * zero for null singular fields and per-element sizes for repeated ones, plus the unknown
     * bytes.
     */
    @Override
    public int encodedSize(InvoiceDisplayDetails value) {
      // The tag numbers here must match those in encode and decode exactly, or the declared length
      // will disagree with the bytes written.
      return Invoice.ADAPTER.encodedSizeWithTag(1, value.invoice)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.sort_date)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.created_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(4, value.updated_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.paid_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.cancelled_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(7, value.refunded_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(8, value.sent_at)
          + DisplayState.ADAPTER.encodedSizeWithTag(9, value.display_state)
          + IdPair.ADAPTER.encodedSizeWithTag(10, value.bill_id_pair)
          + RefundV1.ADAPTER.asRepeated().encodedSizeWithTag(11, value.deprecated_v1_refund)
          + SeriesDetails.ADAPTER.encodedSizeWithTag(12, value.series_details)
          + InvoiceEvent.ADAPTER.asRepeated().encodedSizeWithTag(13, value.event)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(14, value.deprecated_last_viewed_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(15, value.deprecated_last_edited_at)
          + InvoiceRefund.ADAPTER.asRepeated().encodedSizeWithTag(16, value.refund)
          + InvoiceTimeline.ADAPTER.encodedSizeWithTag(17, value.invoice_timeline)
          + ShippingAddress.ADAPTER.encodedSizeWithTag(18, value.shipping_address)
          + InvoiceReminderInstance.ADAPTER.asRepeated().encodedSizeWithTag(19, value.automatic_reminder_instance)
          + PaymentRequestState.ADAPTER.asRepeated().encodedSizeWithTag(20, value.payment_request_state)
          + InvoiceTenderDetails.ADAPTER.asRepeated().encodedSizeWithTag(21, value.payments)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(22, value.first_sent_date)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.is_archived)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in tag order 1 to 23, null values being skipped, and finally appends the
     * stored unknown bytes.
     */
    @Override
    public void encode(ProtoWriter writer, InvoiceDisplayDetails value) throws IOException {
      Invoice.ADAPTER.encodeWithTag(writer, 1, value.invoice);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.sort_date);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.created_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 4, value.updated_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.paid_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.cancelled_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 7, value.refunded_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 8, value.sent_at);
      DisplayState.ADAPTER.encodeWithTag(writer, 9, value.display_state);
      IdPair.ADAPTER.encodeWithTag(writer, 10, value.bill_id_pair);
      // asRepeated() writes one tagged entry per list element, so an empty list writes nothing at
      // all.
      RefundV1.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.deprecated_v1_refund);
      SeriesDetails.ADAPTER.encodeWithTag(writer, 12, value.series_details);
      InvoiceEvent.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.event);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 14, value.deprecated_last_viewed_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 15, value.deprecated_last_edited_at);
      InvoiceRefund.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.refund);
      InvoiceTimeline.ADAPTER.encodeWithTag(writer, 17, value.invoice_timeline);
      ShippingAddress.ADAPTER.encodeWithTag(writer, 18, value.shipping_address);
      InvoiceReminderInstance.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.automatic_reminder_instance);
      PaymentRequestState.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.payment_request_state);
      InvoiceTenderDetails.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.payments);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 22, value.first_sent_date);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.is_archived);
      // Unknown bytes go last, after all known fields, which is why they are re-emitted even if
      // this class does not understand them.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Rebuilds a message by reading tags until the end of the message and routing each to the
     * Builder; singular tags overwrite earlier values and repeated tags append in the order met.
     */
    @Override
    public InvoiceDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Pairs with endMessage below; the token marks where this message's bytes end within the
      // reader.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, ending the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
          case 2: builder.sort_date(ISO8601Date.ADAPTER.decode(reader)); break;
          case 3: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 4: builder.updated_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 5: builder.paid_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.cancelled_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 7: builder.refunded_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 8: builder.sent_at(ISO8601Date.ADAPTER.decode(reader)); break;
          // The display state is decoded inside a try so a number newer than this enum does not
          // abort the whole message.
          case 9: {
            try {
              builder.display_state(DisplayState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unknown number, say 13, is kept as a VARINT unknown field under tag 9, leaving
              // display_state null but letting encode write the value back unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.bill_id_pair(IdPair.ADAPTER.decode(reader)); break;
          // Repeated fields append straight onto the builder's lists, which the Builder
          // constructor created empty for this purpose.
          case 11: builder.deprecated_v1_refund.add(RefundV1.ADAPTER.decode(reader)); break;
          case 12: builder.series_details(SeriesDetails.ADAPTER.decode(reader)); break;
          case 13: builder.event.add(InvoiceEvent.ADAPTER.decode(reader)); break;
          case 14: builder.deprecated_last_viewed_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 15: builder.deprecated_last_edited_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 16: builder.refund.add(InvoiceRefund.ADAPTER.decode(reader)); break;
          case 17: builder.invoice_timeline(InvoiceTimeline.ADAPTER.decode(reader)); break;
          case 18: builder.shipping_address(ShippingAddress.ADAPTER.decode(reader)); break;
          case 19: builder.automatic_reminder_instance.add(InvoiceReminderInstance.ADAPTER.decode(reader)); break;
          case 20: builder.payment_request_state.add(PaymentRequestState.ADAPTER.decode(reader)); break;
          case 21: builder.payments.add(InvoiceTenderDetails.ADAPTER.decode(reader)); break;
          case 22: builder.first_sent_date(YearMonthDay.ADAPTER.decode(reader)); break;
          // An absent tag leaves is_archived null, not DEFAULT_IS_ARCHIVED.
          case 23: builder.is_archived(ProtoAdapter.BOOL.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and stored so it survives
          // re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Must follow the loop; it checks and releases the position recorded by beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy for logging: every message-typed field and list element is passed through its
     * own adapter's redact, the enum display_state and boolean is_archived are kept as they are,
     * and unknown fields are removed.
     */
    @Override
    public InvoiceDisplayDetails redact(InvoiceDisplayDetails value) {
      // Starting from newBuilder means the redaction works on the builder's own copies of the
      // lists rather than on this message's read-only lists.
      Builder builder = value.newBuilder();
      // Each singular message field is redacted only when present, since the adapters are not
      // called with null.
      if (builder.invoice != null) builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
      if (builder.sort_date != null) builder.sort_date = ISO8601Date.ADAPTER.redact(builder.sort_date);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      if (builder.updated_at != null) builder.updated_at = ISO8601Date.ADAPTER.redact(builder.updated_at);
      if (builder.paid_at != null) builder.paid_at = ISO8601Date.ADAPTER.redact(builder.paid_at);
      if (builder.cancelled_at != null) builder.cancelled_at = ISO8601Date.ADAPTER.redact(builder.cancelled_at);
      if (builder.refunded_at != null) builder.refunded_at = ISO8601Date.ADAPTER.redact(builder.refunded_at);
      if (builder.sent_at != null) builder.sent_at = ISO8601Date.ADAPTER.redact(builder.sent_at);
      if (builder.bill_id_pair != null) builder.bill_id_pair = IdPair.ADAPTER.redact(builder.bill_id_pair);
      // redactElements replaces each element of the builder's list with its redacted form, keeping
      // the order and size.
      Internal.redactElements(builder.deprecated_v1_refund, RefundV1.ADAPTER);
      if (builder.series_details != null) builder.series_details = SeriesDetails.ADAPTER.redact(builder.series_details);
      Internal.redactElements(builder.event, InvoiceEvent.ADAPTER);
      if (builder.deprecated_last_viewed_at != null) builder.deprecated_last_viewed_at = ISO8601Date.ADAPTER.redact(builder.deprecated_last_viewed_at);
      if (builder.deprecated_last_edited_at != null) builder.deprecated_last_edited_at = ISO8601Date.ADAPTER.redact(builder.deprecated_last_edited_at);
      Internal.redactElements(builder.refund, InvoiceRefund.ADAPTER);
      if (builder.invoice_timeline != null) builder.invoice_timeline = InvoiceTimeline.ADAPTER.redact(builder.invoice_timeline);
      if (builder.shipping_address != null) builder.shipping_address = ShippingAddress.ADAPTER.redact(builder.shipping_address);
      Internal.redactElements(builder.automatic_reminder_instance, InvoiceReminderInstance.ADAPTER);
      Internal.redactElements(builder.payment_request_state, PaymentRequestState.ADAPTER);
      Internal.redactElements(builder.payments, InvoiceTenderDetails.ADAPTER);
      // first_sent_date is the last field redacted; display_state and is_archived are left as they
      // were.
      if (builder.first_sent_date != null) builder.first_sent_date = YearMonthDay.ADAPTER.redact(builder.first_sent_date);
      // Unknown bytes are dropped because their content cannot be inspected for sensitive data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
