/*
 * Models an invoice as an immutable protocol-buffer message and converts it to and from the wire
 * format through the Wire runtime. Values enter in one of two ways. The first is through Builder,
 * whose setters fill public fields that build() passes to the full constructor. The second is
 * through ProtoAdapter_Invoice.decode, which reads tags one at a time into a Builder and then
 * builds it. The message keeps its lists as copies made by Internal.immutableCopyOf, while
 * newBuilder hands back mutable copies so an existing invoice can be turned into a changed one.
 * encodedSize and encode walk the same 22 fields in tag order and must stay in step; redact
 * returns a copy with the sensitive text removed and the unknown fields dropped.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.time.YearMonthDay;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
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

public final class Invoice extends Message<Invoice, Invoice.Builder> {
  /**
   * This is the one codec used to size, encode, decode and redact Invoice values. Both
   * constructors pass it to the Message base class, which uses it when an instance is serialized.
   */
  public static final ProtoAdapter<Invoice> ADAPTER = new ProtoAdapter_Invoice();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors, build nor decode substitute any of these DEFAULT_ constants. A field
   * that is absent from the input or never set stays null, so a caller that needs the protocol
   * default must fall back to the matching constant itself.
   */
  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_INVOICE_NAME = "";

  public static final String DEFAULT_MERCHANT_INVOICE_NUMBER = "";

  public static final String DEFAULT_INSTRUMENT_TOKEN = "";

  public static final String DEFAULT_VERSION = "";

  /**
   * Each FIELD_OPTIONS_ constant is declared final without an initializer and is assigned exactly
   * once in the static block near the end of the class. It holds the option data for the field it
   * names.
   */
  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_ID_PAIR;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_DESCRIPTION;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_INVOICE_NAME;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_ADDITIONAL_RECIPIENT_EMAIL;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_PAYMENT_METHOD;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_ATTACHMENT;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_INSTRUMENT_TOKEN;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_BUYER_ENTERED_INSTRUMENT_ENABLED;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_SCHEDULED_AT_TIME;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_BUYER_ENTERED_SHIPPING_ADDRESS_ENABLED;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_BUYER_ENTERED_AUTOMATIC_CHARGE_ENROLL_ENABLED;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_AUTOMATIC_REMINDERS_ENABLED;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_AUTOMATIC_REMINDER_CONFIG;

  public static final com.google.protobuf.FieldOptions FIELD_OPTIONS_PAYMENT_REQUEST;

  public static final Boolean DEFAULT_TIPPING_ENABLED = false;

  /**
   * The default payment method is the enum constant whose wire value is 0.
   */
  public static final PaymentMethod DEFAULT_PAYMENT_METHOD = PaymentMethod.UNKNOWN_METHOD;

  public static final Boolean DEFAULT_BUYER_ENTERED_INSTRUMENT_ENABLED = false;

  public static final Boolean DEFAULT_BUYER_ENTERED_SHIPPING_ADDRESS_ENABLED = false;

  public static final Boolean DEFAULT_BUYER_ENTERED_AUTOMATIC_CHARGE_ENROLL_ENABLED = false;

  public static final Boolean DEFAULT_AUTOMATIC_REMINDERS_ENABLED = false;

  /**
   * Tag 1. Neither build nor decode rejects a null here. The validation-required flag recorded in
   * FIELD_OPTIONS_ID_PAIR is not checked anywhere in this class.
   */
  @WireField(
      adapter = "com.squareup.protos.client.IdPair#ADAPTER",
      tag = 1
  )
  public final IdPair id_pair;

  /**
   * Because of redacted = true, redact() sets this field to null and toString prints a mask in
   * place of its text.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true,
      tag = 2
  )
  public final String description;

  @WireField(
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER",
      tag = 3
  )
  public final YearMonthDay scheduled_at;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String merchant_invoice_number;

  /**
   * Handled by redact() and toString the same way as description.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true,
      tag = 5
  )
  public final String invoice_name;

  @Deprecated
  @WireField(
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER",
      tag = 6
  )
  public final YearMonthDay due_on;

  @WireField(
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER",
      tag = 7
  )
  public final Cart cart;

  @WireField(
      adapter = "com.squareup.protos.client.invoice.InvoiceContact#ADAPTER",
      tag = 8
  )
  public final InvoiceContact payer;

  /**
   * Tag 10. No field uses tag 9, so a tag-9 record read from input falls into decode's default
   * branch and is kept among the unknown fields.
   */
  @Deprecated
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 10
  )
  public final Boolean tipping_enabled;

  /**
   * Repeated string field. Each element is written as its own tag-11 record, and decode appends
   * one element per record it reads. Because the field is redacted, redact() empties the list and
   * toString prints a mask whenever the list is non-empty.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      redacted = true,
      tag = 11
  )
  public final List<String> additional_recipient_email;

  @WireField(
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER",
      tag = 12
  )
  public final CreatorDetails creator_details;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 13
  )
  public final String version;

  /**
   * Enum field on tag 14. When a decoded number has no matching constant, the number is kept as an
   * unknown varint and this field stays null, so decoding does not fail.
   */
  @Deprecated
  @WireField(
      adapter = "com.squareup.protos.client.invoice.Invoice$PaymentMethod#ADAPTER",
      tag = 14
  )
  public final PaymentMethod payment_method;

  /**
   * Repeated message field. redact() redacts each attachment in place and does not drop the list.
   */
  @WireField(
      adapter = "com.squareup.protos.client.invoice.FileAttachmentMetadata#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 15
  )
  public final List<FileAttachmentMetadata> attachment;

  @Deprecated
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 16
  )
  public final String instrument_token;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 17
  )
  public final Boolean buyer_entered_instrument_enabled;

  /**
   * Tag 18 is a separate field from scheduled_at on tag 3. The two are set, encoded and compared
   * independently of each other.
   */
  @Deprecated
  @WireField(
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER",
      tag = 18
  )
  public final ISO8601Date scheduled_at_time;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 19
  )
  public final Boolean buyer_entered_shipping_address_enabled;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 20
  )
  public final Boolean buyer_entered_automatic_charge_enroll_enabled;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 21
  )
  public final Boolean automatic_reminders_enabled;

  @WireField(
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderConfig#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 22
  )
  public final List<InvoiceReminderConfig> automatic_reminder_config;

  @WireField(
      adapter = "com.squareup.protos.client.invoice.PaymentRequest#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 23
  )
  public final List<PaymentRequest> payment_request;

  /**
   * Convenience constructor for callers that have no unknown fields. It delegates with
   * ByteString.EMPTY.
   */
  public Invoice(IdPair id_pair, String description, YearMonthDay scheduled_at,
      String merchant_invoice_number, String invoice_name, YearMonthDay due_on, Cart cart,
      InvoiceContact payer, Boolean tipping_enabled, List<String> additional_recipient_email,
      CreatorDetails creator_details, String version, PaymentMethod payment_method,
      List<FileAttachmentMetadata> attachment, String instrument_token,
      Boolean buyer_entered_instrument_enabled, ISO8601Date scheduled_at_time,
      Boolean buyer_entered_shipping_address_enabled,
      Boolean buyer_entered_automatic_charge_enroll_enabled, Boolean automatic_reminders_enabled,
      List<InvoiceReminderConfig> automatic_reminder_config, List<PaymentRequest> payment_request) {
    this(id_pair, description, scheduled_at, merchant_invoice_number, invoice_name, due_on, cart, payer, tipping_enabled, additional_recipient_email, creator_details, version, payment_method, attachment, instrument_token, buyer_entered_instrument_enabled, scheduled_at_time, buyer_entered_shipping_address_enabled, buyer_entered_automatic_charge_enroll_enabled, automatic_reminders_enabled, automatic_reminder_config, payment_request, ByteString.EMPTY);
  }

  public Invoice(IdPair id_pair, String description, YearMonthDay scheduled_at,
      String merchant_invoice_number, String invoice_name, YearMonthDay due_on, Cart cart,
      InvoiceContact payer, Boolean tipping_enabled, List<String> additional_recipient_email,
      CreatorDetails creator_details, String version, PaymentMethod payment_method,
      List<FileAttachmentMetadata> attachment, String instrument_token,
      Boolean buyer_entered_instrument_enabled, ISO8601Date scheduled_at_time,
      Boolean buyer_entered_shipping_address_enabled,
      Boolean buyer_entered_automatic_charge_enroll_enabled, Boolean automatic_reminders_enabled,
      List<InvoiceReminderConfig> automatic_reminder_config, List<PaymentRequest> payment_request,
      ByteString unknownFields) {
    // The base class keeps the adapter and the unknown-field bytes; unknownFields() later returns
    // those bytes for equals, hashCode, encode and newBuilder.
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    this.description = description;
    this.scheduled_at = scheduled_at;
    this.merchant_invoice_number = merchant_invoice_number;
    this.invoice_name = invoice_name;
    this.due_on = due_on;
    this.cart = cart;
    this.payer = payer;
    this.tipping_enabled = tipping_enabled;
    // The four list fields pass through Internal.immutableCopyOf, so the message holds its own
    // non-null, unmodifiable lists. equals, hashCode and toString rely on this when they call list
    // methods without a null check.
    this.additional_recipient_email = Internal.immutableCopyOf("additional_recipient_email", additional_recipient_email);
    this.creator_details = creator_details;
    this.version = version;
    this.payment_method = payment_method;
    this.attachment = Internal.immutableCopyOf("attachment", attachment);
    this.instrument_token = instrument_token;
    this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    this.scheduled_at_time = scheduled_at_time;
    this.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
    this.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
    this.automatic_reminders_enabled = automatic_reminders_enabled;
    this.automatic_reminder_config = Internal.immutableCopyOf("automatic_reminder_config", automatic_reminder_config);
    this.payment_request = Internal.immutableCopyOf("payment_request", payment_request);
  }

  /**
   * Copies every field back into a fresh Builder. Nested messages are shared by reference. The
   * lists go through Internal.copyOf so the builder holds lists it can add to, and the unknown
   * bytes are added back so that newBuilder().build() equals the original.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    builder.description = description;
    builder.scheduled_at = scheduled_at;
    builder.merchant_invoice_number = merchant_invoice_number;
    builder.invoice_name = invoice_name;
    builder.due_on = due_on;
    builder.cart = cart;
    builder.payer = payer;
    builder.tipping_enabled = tipping_enabled;
    builder.additional_recipient_email = Internal.copyOf("additional_recipient_email", additional_recipient_email);
    builder.creator_details = creator_details;
    builder.version = version;
    builder.payment_method = payment_method;
    builder.attachment = Internal.copyOf("attachment", attachment);
    builder.instrument_token = instrument_token;
    builder.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    builder.scheduled_at_time = scheduled_at_time;
    builder.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
    builder.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
    builder.automatic_reminders_enabled = automatic_reminders_enabled;
    builder.automatic_reminder_config = Internal.copyOf("automatic_reminder_config", automatic_reminder_config);
    builder.payment_request = Internal.copyOf("payment_request", payment_request);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check comes first. Invoice is final, so the instanceof test accepts only
    // another Invoice.
    if (other == this) return true;
    if (!(other instanceof Invoice)) return false;
    Invoice o = (Invoice) other;
    // Unknown fields are compared first. Two invoices with the same known fields but different
    // preserved unknown bytes are therefore not equal. Internal.equals allows null on either side.
    // The lists are compared directly because the constructor never leaves them null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && Internal.equals(description, o.description)
        && Internal.equals(scheduled_at, o.scheduled_at)
        && Internal.equals(merchant_invoice_number, o.merchant_invoice_number)
        && Internal.equals(invoice_name, o.invoice_name)
        && Internal.equals(due_on, o.due_on)
        && Internal.equals(cart, o.cart)
        && Internal.equals(payer, o.payer)
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && additional_recipient_email.equals(o.additional_recipient_email)
        && Internal.equals(creator_details, o.creator_details)
        && Internal.equals(version, o.version)
        && Internal.equals(payment_method, o.payment_method)
        && attachment.equals(o.attachment)
        && Internal.equals(instrument_token, o.instrument_token)
        && Internal.equals(buyer_entered_instrument_enabled, o.buyer_entered_instrument_enabled)
        && Internal.equals(scheduled_at_time, o.scheduled_at_time)
        && Internal.equals(buyer_entered_shipping_address_enabled, o.buyer_entered_shipping_address_enabled)
        && Internal.equals(buyer_entered_automatic_charge_enroll_enabled, o.buyer_entered_automatic_charge_enroll_enabled)
        && Internal.equals(automatic_reminders_enabled, o.automatic_reminders_enabled)
        && automatic_reminder_config.equals(o.automatic_reminder_config)
        && payment_request.equals(o.payment_request);
  }

  @Override
  public int hashCode() {
    // The result is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed. The instance cannot change, so the cached value stays valid. If the computed value
    // happens to be 0, it is simply computed again on each call and gives the same answer.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with 0 for null.
      // For example, a running value of 5 and an id_pair hash of 2 give 5*37+2 = 187. The
      // arithmetic wraps on int overflow, and the field order fixes the result but keeps it
      // consistent with equals.
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (scheduled_at != null ? scheduled_at.hashCode() : 0);
      result = result * 37 + (merchant_invoice_number != null ? merchant_invoice_number.hashCode() : 0);
      result = result * 37 + (invoice_name != null ? invoice_name.hashCode() : 0);
      result = result * 37 + (due_on != null ? due_on.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (payer != null ? payer.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      result = result * 37 + additional_recipient_email.hashCode();
      result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
      result = result * 37 + attachment.hashCode();
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      result = result * 37 + (buyer_entered_instrument_enabled != null ? buyer_entered_instrument_enabled.hashCode() : 0);
      result = result * 37 + (scheduled_at_time != null ? scheduled_at_time.hashCode() : 0);
      result = result * 37 + (buyer_entered_shipping_address_enabled != null ? buyer_entered_shipping_address_enabled.hashCode() : 0);
      result = result * 37 + (buyer_entered_automatic_charge_enroll_enabled != null ? buyer_entered_automatic_charge_enroll_enabled.hashCode() : 0);
      result = result * 37 + (automatic_reminders_enabled != null ? automatic_reminders_enabled.hashCode() : 0);
      result = result * 37 + automatic_reminder_config.hashCode();
      result = result * 37 + payment_request.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field, and each non-empty list, adds a ", name=value" piece. Null fields and
    // empty lists are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    // Redacted values show only a fixed mask, so their text does not reach logs through toString.
    if (description != null) builder.append(", description=██");
    if (scheduled_at != null) builder.append(", scheduled_at=").append(scheduled_at);
    if (merchant_invoice_number != null) builder.append(", merchant_invoice_number=").append(merchant_invoice_number);
    if (invoice_name != null) builder.append(", invoice_name=██");
    if (due_on != null) builder.append(", due_on=").append(due_on);
    if (cart != null) builder.append(", cart=").append(cart);
    if (payer != null) builder.append(", payer=").append(payer);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    if (!additional_recipient_email.isEmpty()) builder.append(", additional_recipient_email=██");
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    if (version != null) builder.append(", version=").append(version);
    if (payment_method != null) builder.append(", payment_method=").append(payment_method);
    if (!attachment.isEmpty()) builder.append(", attachment=").append(attachment);
    if (instrument_token != null) builder.append(", instrument_token=").append(instrument_token);
    if (buyer_entered_instrument_enabled != null) builder.append(", buyer_entered_instrument_enabled=").append(buyer_entered_instrument_enabled);
    if (scheduled_at_time != null) builder.append(", scheduled_at_time=").append(scheduled_at_time);
    if (buyer_entered_shipping_address_enabled != null) builder.append(", buyer_entered_shipping_address_enabled=").append(buyer_entered_shipping_address_enabled);
    if (buyer_entered_automatic_charge_enroll_enabled != null) builder.append(", buyer_entered_automatic_charge_enroll_enabled=").append(buyer_entered_automatic_charge_enroll_enabled);
    if (automatic_reminders_enabled != null) builder.append(", automatic_reminders_enabled=").append(automatic_reminders_enabled);
    if (!automatic_reminder_config.isEmpty()) builder.append(", automatic_reminder_config=").append(automatic_reminder_config);
    if (!payment_request.isEmpty()) builder.append(", payment_request=").append(payment_request);
    // Replaces the leading ", " with "Invoice{". For example, with only version "v1" set, ",
    // version=v1" becomes "Invoice{version=v1}". When nothing is set the builder is empty, and
    // StringBuilder.replace clamps the end index to the length, giving "Invoice{}".
    return builder.replace(0, 2, "Invoice{").append('}').toString();
  }

  static {
    // Runs once at class load. The id_pair options set the validation-required flag plus a
    // field_versions list holding two ranges, with since values "4.13" and "4.9".
    FIELD_OPTIONS_ID_PAIR = new com.google.protobuf.FieldOptions.Builder().squareup_validation_required(true).field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.13").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.9").build())).build()).build();

    // The option messages for description, invoice_name and additional_recipient_email carry only
    // the redacted flag. It matches redacted = true on those fields' WireField annotations.
    FIELD_OPTIONS_DESCRIPTION = new com.google.protobuf.FieldOptions.Builder().redacted(true).build();

    FIELD_OPTIONS_INVOICE_NAME = new com.google.protobuf.FieldOptions.Builder().redacted(true).build();

    FIELD_OPTIONS_ADDITIONAL_RECIPIENT_EMAIL = new com.google.protobuf.FieldOptions.Builder().redacted(true).build();

    // The payment_method options hold a field_versions list with a single range.
    FIELD_OPTIONS_PAYMENT_METHOD = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.60").build())).build()).build();

    // Each remaining option message from here on holds a field_versions list of ranges built from
    // the since strings shown.
    FIELD_OPTIONS_ATTACHMENT = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.69").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.69").build())).build()).build();

    FIELD_OPTIONS_INSTRUMENT_TOKEN = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.76").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.76").build())).build()).build();

    FIELD_OPTIONS_BUYER_ENTERED_INSTRUMENT_ENABLED = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.76").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.76").build())).build()).build();

    FIELD_OPTIONS_SCHEDULED_AT_TIME = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.76").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.76").build())).build()).build();

    FIELD_OPTIONS_BUYER_ENTERED_SHIPPING_ADDRESS_ENABLED = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.78").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.78").build())).build()).build();

    FIELD_OPTIONS_BUYER_ENTERED_AUTOMATIC_CHARGE_ENROLL_ENABLED = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.81").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.81").build())).build()).build();

    FIELD_OPTIONS_AUTOMATIC_REMINDERS_ENABLED = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.84").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.84").build())).build()).build();

    FIELD_OPTIONS_AUTOMATIC_REMINDER_CONFIG = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.84").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.84").build())).build()).build();

    FIELD_OPTIONS_PAYMENT_REQUEST = new com.google.protobuf.FieldOptions.Builder().field_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.88").build(), new com.squareup.protos.client.AppVersionRange.Builder().since("4.88").build())).build()).build();

  }

  /**
   * Each constant carries the number written on the wire for it, from 0 through 5.
   */
  public enum PaymentMethod implements WireEnum {
    UNKNOWN_METHOD(0),

    UNSELECTED(1),

    EMAIL(2),

    SHARE_LINK(3),

    CARD_ON_FILE(4),

    SMS(5);

    public static final ProtoAdapter<PaymentMethod> ADAPTER = new ProtoAdapter_PaymentMethod();

    /**
     * Option data for the enum as a whole, built once when the enum class loads.
     */
    public static final com.google.protobuf.EnumOptions ENUM_OPTIONS = new com.google.protobuf.EnumOptions.Builder().enum_versions(new com.squareup.protos.client.AppVersionRanges.Builder().value(Arrays.asList(new com.squareup.protos.client.AppVersionRange.Builder().since("4.60").build())).build()).build();

    private final int value;

    PaymentMethod(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to its constant. Any number outside 0 to 5, such as 7, returns null.
     * Callers other than the adapter must handle that null.
     */
    public static PaymentMethod fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_METHOD;
        case 1: return UNSELECTED;
        case 2: return EMAIL;
        case 3: return SHARE_LINK;
        case 4: return CARD_ON_FILE;
        case 5: return SMS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * The EnumAdapter base reads the varint and calls fromValue. A null result makes it throw
     * ProtoAdapter.EnumConstantNotFoundException, which decode catches for tag 14.
     */
    private static final class ProtoAdapter_PaymentMethod extends EnumAdapter<PaymentMethod> {
      ProtoAdapter_PaymentMethod() {
        super(PaymentMethod.class);
      }

      @Override
      protected PaymentMethod fromValue(int value) {
        return PaymentMethod.fromValue(value);
      }
    }
  }

  /**
   * Mutable holder for building an Invoice. Its public fields can be set directly or through
   * chained setters that return this. decode also writes into its lists directly.
   */
  public static final class Builder extends Message.Builder<Invoice, Builder> {
    public IdPair id_pair;

    public String description;

    public YearMonthDay scheduled_at;

    public String merchant_invoice_number;

    public String invoice_name;

    public YearMonthDay due_on;

    public Cart cart;

    public InvoiceContact payer;

    public Boolean tipping_enabled;

    public List<String> additional_recipient_email;

    public CreatorDetails creator_details;

    public String version;

    public PaymentMethod payment_method;

    public List<FileAttachmentMetadata> attachment;

    public String instrument_token;

    public Boolean buyer_entered_instrument_enabled;

    public ISO8601Date scheduled_at_time;

    public Boolean buyer_entered_shipping_address_enabled;

    public Boolean buyer_entered_automatic_charge_enroll_enabled;

    public Boolean automatic_reminders_enabled;

    public List<InvoiceReminderConfig> automatic_reminder_config;

    public List<PaymentRequest> payment_request;

    /**
     * The lists start out empty and mutable, so decode can call add() at once and a fresh builder
     * never passes null lists to build.
     */
    public Builder() {
      additional_recipient_email = Internal.newMutableList();
      attachment = Internal.newMutableList();
      automatic_reminder_config = Internal.newMutableList();
      payment_request = Internal.newMutableList();
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder scheduled_at(YearMonthDay scheduled_at) {
      this.scheduled_at = scheduled_at;
      return this;
    }

    public Builder merchant_invoice_number(String merchant_invoice_number) {
      this.merchant_invoice_number = merchant_invoice_number;
      return this;
    }

    public Builder invoice_name(String invoice_name) {
      this.invoice_name = invoice_name;
      return this;
    }

    @Deprecated
    public Builder due_on(YearMonthDay due_on) {
      this.due_on = due_on;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder payer(InvoiceContact payer) {
      this.payer = payer;
      return this;
    }

    @Deprecated
    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    /**
     * Null elements are rejected here instead of at build time. The list object itself is stored
     * as given and is copied later by the constructor that build calls.
     */
    public Builder additional_recipient_email(List<String> additional_recipient_email) {
      Internal.checkElementsNotNull(additional_recipient_email);
      this.additional_recipient_email = additional_recipient_email;
      return this;
    }

    public Builder creator_details(CreatorDetails creator_details) {
      this.creator_details = creator_details;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    @Deprecated
    public Builder payment_method(PaymentMethod payment_method) {
      this.payment_method = payment_method;
      return this;
    }

    /**
     * The same element check as the other list setters, applied to attachments.
     */
    public Builder attachment(List<FileAttachmentMetadata> attachment) {
      Internal.checkElementsNotNull(attachment);
      this.attachment = attachment;
      return this;
    }

    @Deprecated
    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    public Builder buyer_entered_instrument_enabled(Boolean buyer_entered_instrument_enabled) {
      this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
      return this;
    }

    @Deprecated
    public Builder scheduled_at_time(ISO8601Date scheduled_at_time) {
      this.scheduled_at_time = scheduled_at_time;
      return this;
    }

    public Builder buyer_entered_shipping_address_enabled(
        Boolean buyer_entered_shipping_address_enabled) {
      this.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
      return this;
    }

    public Builder buyer_entered_automatic_charge_enroll_enabled(
        Boolean buyer_entered_automatic_charge_enroll_enabled) {
      this.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
      return this;
    }

    public Builder automatic_reminders_enabled(Boolean automatic_reminders_enabled) {
      this.automatic_reminders_enabled = automatic_reminders_enabled;
      return this;
    }

    /**
     * The same element check, applied to reminder configs.
     */
    public Builder automatic_reminder_config(List<InvoiceReminderConfig> automatic_reminder_config) {
      Internal.checkElementsNotNull(automatic_reminder_config);
      this.automatic_reminder_config = automatic_reminder_config;
      return this;
    }

    /**
     * The same element check, applied to payment requests.
     */
    public Builder payment_request(List<PaymentRequest> payment_request) {
      Internal.checkElementsNotNull(payment_request);
      this.payment_request = payment_request;
      return this;
    }

    @Override
    public Invoice build() {
      // super.buildUnknownFields() collects the unknown fields added through addUnknownField and
      // addUnknownFields, so they stay with the built message.
      return new Invoice(id_pair, description, scheduled_at, merchant_invoice_number, invoice_name, due_on, cart, payer, tipping_enabled, additional_recipient_email, creator_details, version, payment_method, attachment, instrument_token, buyer_entered_instrument_enabled, scheduled_at_time, buyer_entered_shipping_address_enabled, buyer_entered_automatic_charge_enroll_enabled, automatic_reminders_enabled, automatic_reminder_config, payment_request, super.buildUnknownFields());
    }
  }

  /**
   * The encoding is LENGTH_DELIMITED because an Invoice nested inside another message is written
   * as a length-prefixed block of bytes.
   */
  private static final class ProtoAdapter_Invoice extends ProtoAdapter<Invoice> {
    public ProtoAdapter_Invoice() {
      super(FieldEncoding.LENGTH_DELIMITED, Invoice.class);
    }

    @Override
    public int encodedSize(Invoice value) {
      // Sums the size of each field together with its tag, where a null field or an empty list
      // adds nothing, and then adds the raw unknown bytes. This must match what encode writes byte
      // for byte, because a length prefix written from this number would otherwise be wrong.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(3, value.scheduled_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.merchant_invoice_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.invoice_name)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(6, value.due_on)
          + Cart.ADAPTER.encodedSizeWithTag(7, value.cart)
          + InvoiceContact.ADAPTER.encodedSizeWithTag(8, value.payer)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.tipping_enabled)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.additional_recipient_email)
          + CreatorDetails.ADAPTER.encodedSizeWithTag(12, value.creator_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.version)
          + PaymentMethod.ADAPTER.encodedSizeWithTag(14, value.payment_method)
          + FileAttachmentMetadata.ADAPTER.asRepeated().encodedSizeWithTag(15, value.attachment)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.instrument_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.buyer_entered_instrument_enabled)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(18, value.scheduled_at_time)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.buyer_entered_shipping_address_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.buyer_entered_automatic_charge_enroll_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.automatic_reminders_enabled)
          + InvoiceReminderConfig.ADAPTER.asRepeated().encodedSizeWithTag(22, value.automatic_reminder_config)
          + PaymentRequest.ADAPTER.asRepeated().encodedSizeWithTag(23, value.payment_request)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Invoice value) throws IOException {
      // Fields are written in ascending tag order. encodeWithTag writes nothing for a null value.
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 3, value.scheduled_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_invoice_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.invoice_name);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 6, value.due_on);
      Cart.ADAPTER.encodeWithTag(writer, 7, value.cart);
      InvoiceContact.ADAPTER.encodeWithTag(writer, 8, value.payer);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.tipping_enabled);
      // A repeated adapter writes one tag-11 record for each element in the list.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.additional_recipient_email);
      CreatorDetails.ADAPTER.encodeWithTag(writer, 12, value.creator_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.version);
      PaymentMethod.ADAPTER.encodeWithTag(writer, 14, value.payment_method);
      FileAttachmentMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.attachment);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.instrument_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.buyer_entered_instrument_enabled);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 18, value.scheduled_at_time);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.buyer_entered_shipping_address_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.buyer_entered_automatic_charge_enroll_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.automatic_reminders_enabled);
      InvoiceReminderConfig.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.automatic_reminder_config);
      PaymentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.payment_request);
      // The unknown bytes are appended raw after all known fields. Unknown tags read by decode
      // therefore survive a round trip, though they move to the end of the output.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Invoice decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token, and endMessage checks that same token after the loop so that
      // reading ends exactly at this message's boundary.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Singular fields go through their setters, so when a tag appears more than once the
            // last value read wins.
            builder.id_pair(IdPair.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.description(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.scheduled_at(YearMonthDay.ADAPTER.decode(reader));
            break;
          }
          case 4: {
            builder.merchant_invoice_number(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 5: {
            builder.invoice_name(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 6: {
            builder.due_on(YearMonthDay.ADAPTER.decode(reader));
            break;
          }
          case 7: {
            builder.cart(Cart.ADAPTER.decode(reader));
            break;
          }
          case 8: {
            builder.payer(InvoiceContact.ADAPTER.decode(reader));
            break;
          }
          case 10: {
            builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 11: {
            // Repeated fields append one element per record. Three tag-11 records, for example,
            // yield a list of three emails in the order they were read.
            builder.additional_recipient_email.add(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 12: {
            builder.creator_details(CreatorDetails.ADAPTER.decode(reader));
            break;
          }
          case 13: {
            builder.version(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 14: {
            // An enum number outside the known range throws, and the catch keeps the rest of the
            // message readable.
            try {
              builder.payment_method(PaymentMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is stored as an unknown varint under tag 14 while payment_method
              // stays null, so encoding the message again writes the number back out.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: {
            builder.attachment.add(FileAttachmentMetadata.ADAPTER.decode(reader));
            break;
          }
          case 16: {
            builder.instrument_token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 17: {
            builder.buyer_entered_instrument_enabled(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 18: {
            builder.scheduled_at_time(ISO8601Date.ADAPTER.decode(reader));
            break;
          }
          case 19: {
            builder.buyer_entered_shipping_address_enabled(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 20: {
            builder.buyer_entered_automatic_charge_enroll_enabled(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 21: {
            builder.automatic_reminders_enabled(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 22: {
            builder.automatic_reminder_config.add(InvoiceReminderConfig.ADAPTER.decode(reader));
            break;
          }
          case 23: {
            builder.payment_request.add(PaymentRequest.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Any tag not listed above, including tag 9, has its encoding peeked so the raw value
            // can be read and kept among the unknown fields, not dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build passes the builder's lists through immutableCopyOf, so the lists grown during
      // decoding end up inside the message as unmodifiable copies.
      return builder.build();
    }

    @Override
    public Invoice redact(Invoice value) {
      // Works on a builder copy so the value passed in is left unchanged. merchant_invoice_number,
      // version, instrument_token, payment_method and the Boolean flags are carried over as they
      // are.
      Builder builder = value.newBuilder();
      // Nested messages are replaced with their own redacted forms only when present, since
      // redacting a null would fail.
      if (builder.id_pair != null) builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      // Redacted strings are dropped outright, leaving the field null in the result.
      builder.description = null;
      if (builder.scheduled_at != null) builder.scheduled_at = YearMonthDay.ADAPTER.redact(builder.scheduled_at);
      builder.invoice_name = null;
      if (builder.due_on != null) builder.due_on = YearMonthDay.ADAPTER.redact(builder.due_on);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.payer != null) builder.payer = InvoiceContact.ADAPTER.redact(builder.payer);
      // The redacted email list becomes an empty list and not null, because build's
      // immutableCopyOf needs a list.
      builder.additional_recipient_email = Collections.emptyList();
      if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
      // Internal.redactElements replaces each attachment in the builder's list with its redacted
      // form.
      Internal.redactElements(builder.attachment, FileAttachmentMetadata.ADAPTER);
      if (builder.scheduled_at_time != null) builder.scheduled_at_time = ISO8601Date.ADAPTER.redact(builder.scheduled_at_time);
      Internal.redactElements(builder.automatic_reminder_config, InvoiceReminderConfig.ADAPTER);
      Internal.redactElements(builder.payment_request, PaymentRequest.ADAPTER);
      // Unknown fields are cleared because their contents cannot be inspected and might hold
      // redacted data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
