/*
 * Holds one payment record as an immutable protobuf message and converts it to and from the wire
 * format. Callers either fill a Payment.Builder and call build, or hand bytes to ADAPTER, whose
 * decode reads each tag, feeds the value into a Builder and builds the result. The all-arguments
 * constructor is the only place fields are stored. It turns the three repeated fields into lists
 * the message owns, so equals, hashCode and toString can treat those lists as never null.
 * newBuilder copies a message back into a Builder for edits, and redact uses that path to scrub
 * nested messages and drop unknown fields.
 */
package com.squareup.protos.connect.v2;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;
import com.squareup.protos.connect.v2.resources.Address;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Describes a payment in the v2 Connect API.
 */
public final class Payment extends Message<Payment, Payment.Builder> {
  /**
   * Codec used for encoding, decoding, sizing and redaction, and handed to the Message superclass
   * by every constructor call. It is the first static field, so it is set before any Payment can
   * be built.
   */
  public static final ProtoAdapter<Payment> ADAPTER = new ProtoAdapter_Payment();

  /**
   * Validation metadata for id: not_empty is set, and the length range has an upper bound of 192,
   * given as a double because Range takes one.
   */
  public static final FieldOptions FIELD_OPTIONS_ID = new FieldOptions.Builder()
      .not_empty(true)
      .squareup_validation_length(new Range.Builder().max(192D).build())
      .build();

  /**
   * Marks amount_money as required in the validation metadata. build() and decode do not reject a
   * null amount_money, so a caller that needs the rule must check it.
   */
  public static final FieldOptions FIELD_OPTIONS_AMOUNT_MONEY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  private static final long serialVersionUID = 0L;

  /**
   * Default for id. The constructor and decoder never substitute these DEFAULT_ constants, so a
   * field absent from the input reads as null rather than as this value.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_CREATED_AT = "";

  public static final String DEFAULT_UPDATED_AT = "";

  public static final String DEFAULT_STATUS = "";

  public static final String DEFAULT_DEADLINE = "";

  public static final String DEFAULT_SOURCE_TYPE = "";

  public static final String DEFAULT_LOCATION_ID = "";

  public static final String DEFAULT_ORDER_ID = "";

  public static final String DEFAULT_REFERENCE_ID = "";

  public static final String DEFAULT_CUSTOMER_ID = "";

  public static final String DEFAULT_CHECKOUT_ID = "";

  public static final String DEFAULT_ACCOUNT_ID = "";

  public static final String DEFAULT_BUYER_EMAIL_ADDRESS = "";

  public static final String DEFAULT_NOTE = "";

  public static final String DEFAULT_STATEMENT_DESCRIPTION_IDENTIFIER = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String created_at;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String updated_at;

  /**
   * Nested Money message, stored by reference as supplied by the caller or decoder, and null when
   * the tag was absent.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money amount_money;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money tip_money;

  /**
   * Tag 26 is declared between tags 5 and 32. Declaration order drives encode and encodedSize,
   * while decode dispatches on the numeric tag. The field order on the wire therefore differs from
   * tag order, but it still parses.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money tax_money;

  @WireField(
      tag = 32,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money app_fee_money;

  /**
   * Tag 33, the second highest in use. Like the other nested messages, it is redacted through its
   * own adapter.
   */
  @WireField(
      tag = 33,
      adapter = "com.squareup.protos.connect.v2.PaymentFeesSpec#ADAPTER"
  )
  public final PaymentFeesSpec payment_fees_spec;

  /**
   * Repeated field: tag 25 may occur many times, and each occurrence adds one ProcessingFee. It is
   * never null after construction, which lets equals, hashCode and toString call methods on it
   * directly.
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.protos.connect.v2.ProcessingFee#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ProcessingFee> processing_fee;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money refunded_money;

  /**
   * Plain string. No set of allowed values is checked anywhere in this class.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String status;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String deadline;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source_type;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.connect.v2.CardPaymentDetails#ADAPTER"
  )
  public final CardPaymentDetails card_details;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.connect.v2.BalancePaymentDetails#ADAPTER"
  )
  public final BalancePaymentDetails balance_details;

  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String order_id;

  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  @WireField(
      tag = 31,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String customer_id;

  /**
   * Repeated string ids. Order is kept as decoded and counts in equals, so the same ids in another
   * order make a different message.
   */
  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> refund_ids;

  @WireField(
      tag = 19,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> dispute_ids;

  @WireField(
      tag = 21,
      adapter = "com.squareup.protos.connect.v2.RiskEvaluation#ADAPTER"
  )
  public final RiskEvaluation risk_evaluation;

  @WireField(
      tag = 23,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String checkout_id;

  @WireField(
      tag = 24,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_id;

  @WireField(
      tag = 27,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_email_address;

  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER"
  )
  public final Address billing_address;

  @WireField(
      tag = 29,
      adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER"
  )
  public final Address shipping_address;

  @WireField(
      tag = 30,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String note;

  /**
   * Highest tag in the message. Tags 10, 13, 20 and 22 have no field here, so a record carrying
   * one of them ends up in unknownFields.
   */
  @WireField(
      tag = 34,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String statement_description_identifier;

  /**
   * Constructor for messages without unknown fields. It delegates with ByteString.EMPTY, so field
   * assignment happens in one constructor only.
   */
  public Payment(String id, String created_at, String updated_at, Money amount_money, Money tip_money, Money tax_money, Money total_money, Money app_fee_money, PaymentFeesSpec payment_fees_spec, List<ProcessingFee> processing_fee, Money refunded_money, String status, String deadline, String source_type, CardPaymentDetails card_details, BalancePaymentDetails balance_details, String location_id, String order_id, String reference_id, String customer_id, List<String> refund_ids, List<String> dispute_ids, RiskEvaluation risk_evaluation, String checkout_id, String account_id, String buyer_email_address, Address billing_address, Address shipping_address, String note, String statement_description_identifier) {
    this(id, created_at, updated_at, amount_money, tip_money, tax_money, total_money, app_fee_money, payment_fees_spec, processing_fee, refunded_money, status, deadline, source_type, card_details, balance_details, location_id, order_id, reference_id, customer_id, refund_ids, dispute_ids, risk_evaluation, checkout_id, account_id, buyer_email_address, billing_address, shipping_address, note, statement_description_identifier, ByteString.EMPTY);
  }

  /**
   * Arguments follow declaration order, not tag order, matching build(). Swapping two arguments of
   * the same type, such as two Money values or two ids, still compiles, so edits must keep this
   * order and the Builder's call aligned.
   */
  public Payment(String id, String created_at, String updated_at, Money amount_money, Money tip_money, Money tax_money, Money total_money, Money app_fee_money, PaymentFeesSpec payment_fees_spec, List<ProcessingFee> processing_fee, Money refunded_money, String status, String deadline, String source_type, CardPaymentDetails card_details, BalancePaymentDetails balance_details, String location_id, String order_id, String reference_id, String customer_id, List<String> refund_ids, List<String> dispute_ids, RiskEvaluation risk_evaluation, String checkout_id, String account_id, String buyer_email_address, Address billing_address, Address shipping_address, String note, String statement_description_identifier, ByteString unknownFields) {
    // Registers ADAPTER and the unknown bytes with Message. Message later serves unknownFields()
    // and owns the cached hash slot used in hashCode.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.created_at = created_at;
    this.updated_at = updated_at;
    this.amount_money = amount_money;
    this.tip_money = tip_money;
    this.tax_money = tax_money;
    this.total_money = total_money;
    this.app_fee_money = app_fee_money;
    this.payment_fees_spec = payment_fees_spec;
    // Wire's immutableCopyOf rejects a null list and stores an unmodifiable copy, so later edits
    // to the builder's or caller's list do not reach this message.
    this.processing_fee = Internal.immutableCopyOf("processing_fee", processing_fee);
    this.refunded_money = refunded_money;
    this.status = status;
    this.deadline = deadline;
    this.source_type = source_type;
    this.card_details = card_details;
    this.balance_details = balance_details;
    this.location_id = location_id;
    this.order_id = order_id;
    this.reference_id = reference_id;
    this.customer_id = customer_id;
    this.refund_ids = Internal.immutableCopyOf("refund_ids", refund_ids);
    this.dispute_ids = Internal.immutableCopyOf("dispute_ids", dispute_ids);
    this.risk_evaluation = risk_evaluation;
    this.checkout_id = checkout_id;
    this.account_id = account_id;
    this.buyer_email_address = buyer_email_address;
    this.billing_address = billing_address;
    this.shipping_address = shipping_address;
    this.note = note;
    this.statement_description_identifier = statement_description_identifier;
  }

  @Override
  public Builder newBuilder() {
    // The new builder starts with empty lists, and then every field is overwritten, so it is a
    // full copy of this message.
    Builder builder = new Builder();
    builder.id = id;
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    builder.amount_money = amount_money;
    builder.tip_money = tip_money;
    builder.tax_money = tax_money;
    builder.total_money = total_money;
    builder.app_fee_money = app_fee_money;
    builder.payment_fees_spec = payment_fees_spec;
    // copyOf gives the builder its own mutable list, so adding or removing fees on the builder
    // leaves this message unchanged.
    builder.processing_fee = Internal.copyOf("processing_fee", processing_fee);
    builder.refunded_money = refunded_money;
    builder.status = status;
    builder.deadline = deadline;
    builder.source_type = source_type;
    builder.card_details = card_details;
    builder.balance_details = balance_details;
    builder.location_id = location_id;
    builder.order_id = order_id;
    builder.reference_id = reference_id;
    builder.customer_id = customer_id;
    builder.refund_ids = Internal.copyOf("refund_ids", refund_ids);
    builder.dispute_ids = Internal.copyOf("dispute_ids", dispute_ids);
    builder.risk_evaluation = risk_evaluation;
    builder.checkout_id = checkout_id;
    builder.account_id = account_id;
    builder.buyer_email_address = buyer_email_address;
    builder.billing_address = billing_address;
    builder.shipping_address = shipping_address;
    builder.note = note;
    builder.statement_description_identifier = statement_description_identifier;
    // Carries unknown fields over, so calling build() on an unchanged builder yields a message
    // equal to this one, unread tags included.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut that skips comparing all thirty fields.
    if (other == this) return true;
    // instanceof is false for null, so equals(null) returns false without a cast.
    if (!(other instanceof Payment)) return false;
    Payment o = (Payment) other;
    // Unknown fields count toward equality, so two payments with identical known fields but
    // different unread tags are not equal. Singular fields go through Internal.equals, which
    // accepts nulls. The three lists use List.equals directly because the constructor never leaves
    // them null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(updated_at, o.updated_at)
        && Internal.equals(amount_money, o.amount_money)
        && Internal.equals(tip_money, o.tip_money)
        && Internal.equals(tax_money, o.tax_money)
        && Internal.equals(total_money, o.total_money)
        && Internal.equals(app_fee_money, o.app_fee_money)
        && Internal.equals(payment_fees_spec, o.payment_fees_spec)
        && processing_fee.equals(o.processing_fee)
        && Internal.equals(refunded_money, o.refunded_money)
        && Internal.equals(status, o.status)
        && Internal.equals(deadline, o.deadline)
        && Internal.equals(source_type, o.source_type)
        && Internal.equals(card_details, o.card_details)
        && Internal.equals(balance_details, o.balance_details)
        && Internal.equals(location_id, o.location_id)
        && Internal.equals(order_id, o.order_id)
        && Internal.equals(reference_id, o.reference_id)
        && Internal.equals(customer_id, o.customer_id)
        && refund_ids.equals(o.refund_ids)
        && dispute_ids.equals(o.dispute_ids)
        && Internal.equals(risk_evaluation, o.risk_evaluation)
        && Internal.equals(checkout_id, o.checkout_id)
        && Internal.equals(account_id, o.account_id)
        && Internal.equals(buyer_email_address, o.buyer_email_address)
        && Internal.equals(billing_address, o.billing_address)
        && Internal.equals(shipping_address, o.shipping_address)
        && Internal.equals(note, o.note)
        && Internal.equals(statement_description_identifier, o.statement_description_identifier);
  }

  @Override
  public int hashCode() {
    // hashCode is the inherited cache, and 0 means not yet computed. Caching relies on every field
    // being final. A payment whose computed hash really is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. Example: if
      // unknownFields hashes to h and id is "a" (hash 97), the second step gives h*37 + 97. An
      // empty list adds 1, the hash List defines for an empty list.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
      result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
      result = result * 37 + (app_fee_money != null ? app_fee_money.hashCode() : 0);
      result = result * 37 + (payment_fees_spec != null ? payment_fees_spec.hashCode() : 0);
      result = result * 37 + processing_fee.hashCode();
      result = result * 37 + (refunded_money != null ? refunded_money.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (deadline != null ? deadline.hashCode() : 0);
      result = result * 37 + (source_type != null ? source_type.hashCode() : 0);
      result = result * 37 + (card_details != null ? card_details.hashCode() : 0);
      result = result * 37 + (balance_details != null ? balance_details.hashCode() : 0);
      result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
      result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
      result = result * 37 + (reference_id != null ? reference_id.hashCode() : 0);
      result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
      result = result * 37 + refund_ids.hashCode();
      result = result * 37 + dispute_ids.hashCode();
      result = result * 37 + (risk_evaluation != null ? risk_evaluation.hashCode() : 0);
      result = result * 37 + (checkout_id != null ? checkout_id.hashCode() : 0);
      result = result * 37 + (account_id != null ? account_id.hashCode() : 0);
      result = result * 37 + (buyer_email_address != null ? buyer_email_address.hashCode() : 0);
      result = result * 37 + (billing_address != null ? billing_address.hashCode() : 0);
      result = result * 37 + (shipping_address != null ? shipping_address.hashCode() : 0);
      result = result * 37 + (note != null ? note.hashCode() : 0);
      result = result * 37 + (statement_description_identifier != null ? statement_description_identifier.hashCode() : 0);
      // Stores the result for later calls. The fields combined here must stay the same set as in
      // equals, or equal messages could get different hashes.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading comma and space. Null singular fields and
    // empty lists are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    if (amount_money != null) builder.append(", amount_money=").append(amount_money);
    if (tip_money != null) builder.append(", tip_money=").append(tip_money);
    if (tax_money != null) builder.append(", tax_money=").append(tax_money);
    if (total_money != null) builder.append(", total_money=").append(total_money);
    if (app_fee_money != null) builder.append(", app_fee_money=").append(app_fee_money);
    if (payment_fees_spec != null) builder.append(", payment_fees_spec=").append(payment_fees_spec);
    if (!processing_fee.isEmpty()) builder.append(", processing_fee=").append(processing_fee);
    if (refunded_money != null) builder.append(", refunded_money=").append(refunded_money);
    if (status != null) builder.append(", status=").append(status);
    if (deadline != null) builder.append(", deadline=").append(deadline);
    if (source_type != null) builder.append(", source_type=").append(source_type);
    if (card_details != null) builder.append(", card_details=").append(card_details);
    if (balance_details != null) builder.append(", balance_details=").append(balance_details);
    if (location_id != null) builder.append(", location_id=").append(location_id);
    if (order_id != null) builder.append(", order_id=").append(order_id);
    if (reference_id != null) builder.append(", reference_id=").append(reference_id);
    if (customer_id != null) builder.append(", customer_id=").append(customer_id);
    if (!refund_ids.isEmpty()) builder.append(", refund_ids=").append(refund_ids);
    if (!dispute_ids.isEmpty()) builder.append(", dispute_ids=").append(dispute_ids);
    if (risk_evaluation != null) builder.append(", risk_evaluation=").append(risk_evaluation);
    if (checkout_id != null) builder.append(", checkout_id=").append(checkout_id);
    if (account_id != null) builder.append(", account_id=").append(account_id);
    if (buyer_email_address != null) builder.append(", buyer_email_address=").append(buyer_email_address);
    if (billing_address != null) builder.append(", billing_address=").append(billing_address);
    if (shipping_address != null) builder.append(", shipping_address=").append(shipping_address);
    if (note != null) builder.append(", note=").append(note);
    if (statement_description_identifier != null) builder.append(", statement_description_identifier=").append(statement_description_identifier);
    // Replaces the first two characters, the ", " of the first appended field, with "Payment{".
    // Example: with only id "p1" set, the text ", id=p1" becomes "Payment{id=p1}". With nothing
    // set the buffer is empty, replace clamps its end to the length, and the result is
    // "Payment{}".
    return builder.replace(0, 2, "Payment{").append('}').toString();
  }

  /**
   * Mutable counterpart to Payment. Fields are public and may be set directly, as decode does for
   * the lists. Each build() copies them into a new message, so one builder can produce several
   * payments that do not share lists.
   */
  public static final class Builder extends Message.Builder<Payment, Builder> {
    public String id;

    public String created_at;

    public String updated_at;

    public Money amount_money;

    public Money tip_money;

    public Money tax_money;

    public Money total_money;

    public Money app_fee_money;

    public PaymentFeesSpec payment_fees_spec;

    public List<ProcessingFee> processing_fee;

    public Money refunded_money;

    public String status;

    public String deadline;

    public String source_type;

    public CardPaymentDetails card_details;

    public BalancePaymentDetails balance_details;

    public String location_id;

    public String order_id;

    public String reference_id;

    public String customer_id;

    public List<String> refund_ids;

    public List<String> dispute_ids;

    public RiskEvaluation risk_evaluation;

    public String checkout_id;

    public String account_id;

    public String buyer_email_address;

    public Address billing_address;

    public Address shipping_address;

    public String note;

    public String statement_description_identifier;

    /**
     * Lists start empty rather than null, because decode appends repeated values straight onto
     * them and the Payment constructor rejects null lists.
     */
    public Builder() {
      processing_fee = Internal.newMutableList();
      refund_ids = Internal.newMutableList();
      dispute_ids = Internal.newMutableList();
    }

    /**
     * Setters store the argument as given and return this for chaining. Passing null clears a
     * singular field, which is then absent when encoded.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder created_at(String created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder updated_at(String updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    public Builder amount_money(Money amount_money) {
      this.amount_money = amount_money;
      return this;
    }

    public Builder tip_money(Money tip_money) {
      this.tip_money = tip_money;
      return this;
    }

    public Builder tax_money(Money tax_money) {
      this.tax_money = tax_money;
      return this;
    }

    public Builder total_money(Money total_money) {
      this.total_money = total_money;
      return this;
    }

    public Builder app_fee_money(Money app_fee_money) {
      this.app_fee_money = app_fee_money;
      return this;
    }

    public Builder payment_fees_spec(PaymentFeesSpec payment_fees_spec) {
      this.payment_fees_spec = payment_fees_spec;
      return this;
    }

    /**
     * Rejects a null list or any null element at this call rather than later. The list is kept by
     * reference, so the caller's edits made before build() still show up in the built message.
     */
    public Builder processing_fee(List<ProcessingFee> processing_fee) {
      Internal.checkElementsNotNull(processing_fee);
      this.processing_fee = processing_fee;
      return this;
    }

    public Builder refunded_money(Money refunded_money) {
      this.refunded_money = refunded_money;
      return this;
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    public Builder deadline(String deadline) {
      this.deadline = deadline;
      return this;
    }

    public Builder source_type(String source_type) {
      this.source_type = source_type;
      return this;
    }

    public Builder card_details(CardPaymentDetails card_details) {
      this.card_details = card_details;
      return this;
    }

    public Builder balance_details(BalancePaymentDetails balance_details) {
      this.balance_details = balance_details;
      return this;
    }

    public Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    public Builder order_id(String order_id) {
      this.order_id = order_id;
      return this;
    }

    public Builder reference_id(String reference_id) {
      this.reference_id = reference_id;
      return this;
    }

    public Builder customer_id(String customer_id) {
      this.customer_id = customer_id;
      return this;
    }

    /**
     * Same null checks and by-reference storage as processing_fee.
     */
    public Builder refund_ids(List<String> refund_ids) {
      Internal.checkElementsNotNull(refund_ids);
      this.refund_ids = refund_ids;
      return this;
    }

    public Builder dispute_ids(List<String> dispute_ids) {
      Internal.checkElementsNotNull(dispute_ids);
      this.dispute_ids = dispute_ids;
      return this;
    }

    public Builder risk_evaluation(RiskEvaluation risk_evaluation) {
      this.risk_evaluation = risk_evaluation;
      return this;
    }

    public Builder checkout_id(String checkout_id) {
      this.checkout_id = checkout_id;
      return this;
    }

    public Builder account_id(String account_id) {
      this.account_id = account_id;
      return this;
    }

    public Builder buyer_email_address(String buyer_email_address) {
      this.buyer_email_address = buyer_email_address;
      return this;
    }

    public Builder billing_address(Address billing_address) {
      this.billing_address = billing_address;
      return this;
    }

    public Builder shipping_address(Address shipping_address) {
      this.shipping_address = shipping_address;
      return this;
    }

    public Builder note(String note) {
      this.note = note;
      return this;
    }

    public Builder statement_description_identifier(String statement_description_identifier) {
      this.statement_description_identifier = statement_description_identifier;
      return this;
    }

    @Override
    public Payment build() {
      // Arguments must stay in the constructor's declaration order. buildUnknownFields supplies
      // the unknown tags gathered through addUnknownField or addUnknownFields, or nothing if there
      // were none.
      return new Payment(id, created_at, updated_at, amount_money, tip_money, tax_money, total_money, app_fee_money, payment_fees_spec, processing_fee, refunded_money, status, deadline, source_type, card_details, balance_details, location_id, order_id, reference_id, customer_id, refund_ids, dispute_ids, risk_evaluation, checkout_id, account_id, buyer_email_address, billing_address, shipping_address, note, statement_description_identifier, super.buildUnknownFields());
    }
  }

  /**
   * Codec for the protobuf wire format. A Payment is an embedded-message type, hence
   * LENGTH_DELIMITED: when nested, it is written as a length followed by the bytes that encode
   * produces.
   */
  private static final class ProtoAdapter_Payment extends ProtoAdapter<Payment> {
    public ProtoAdapter_Payment() {
      super(FieldEncoding.LENGTH_DELIMITED, Payment.class);
    }

    @Override
    public int encodedSize(Payment value) {
      // Must agree byte for byte with encode, because the size serves as the length prefix when a
      // Payment is nested. A field added to one method and not the other breaks every enclosing
      // message. Null fields and empty lists contribute 0, and unknown fields add their raw byte
      // count.
      return STRING.encodedSizeWithTag(1, value.id)
          + STRING.encodedSizeWithTag(2, value.created_at)
          + STRING.encodedSizeWithTag(3, value.updated_at)
          + Money.ADAPTER.encodedSizeWithTag(4, value.amount_money)
          + Money.ADAPTER.encodedSizeWithTag(5, value.tip_money)
          + Money.ADAPTER.encodedSizeWithTag(26, value.tax_money)
          + Money.ADAPTER.encodedSizeWithTag(32, value.total_money)
          + Money.ADAPTER.encodedSizeWithTag(6, value.app_fee_money)
          + PaymentFeesSpec.ADAPTER.encodedSizeWithTag(33, value.payment_fees_spec)
          + ProcessingFee.ADAPTER.asRepeated().encodedSizeWithTag(25, value.processing_fee)
          + Money.ADAPTER.encodedSizeWithTag(7, value.refunded_money)
          + STRING.encodedSizeWithTag(8, value.status)
          + STRING.encodedSizeWithTag(9, value.deadline)
          + STRING.encodedSizeWithTag(11, value.source_type)
          + CardPaymentDetails.ADAPTER.encodedSizeWithTag(12, value.card_details)
          + BalancePaymentDetails.ADAPTER.encodedSizeWithTag(14, value.balance_details)
          + STRING.encodedSizeWithTag(15, value.location_id)
          + STRING.encodedSizeWithTag(16, value.order_id)
          + STRING.encodedSizeWithTag(17, value.reference_id)
          + STRING.encodedSizeWithTag(31, value.customer_id)
          + STRING.asRepeated().encodedSizeWithTag(18, value.refund_ids)
          + STRING.asRepeated().encodedSizeWithTag(19, value.dispute_ids)
          + RiskEvaluation.ADAPTER.encodedSizeWithTag(21, value.risk_evaluation)
          + STRING.encodedSizeWithTag(23, value.checkout_id)
          + STRING.encodedSizeWithTag(24, value.account_id)
          + STRING.encodedSizeWithTag(27, value.buyer_email_address)
          + Address.ADAPTER.encodedSizeWithTag(28, value.billing_address)
          + Address.ADAPTER.encodedSizeWithTag(29, value.shipping_address)
          + STRING.encodedSizeWithTag(30, value.note)
          + STRING.encodedSizeWithTag(34, value.statement_description_identifier)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Payment value) throws IOException {
      // Fields are written in declaration order, so tags 26 and 32 appear before tag 6. Protobuf
      // readers, decode below among them, accept fields in any order. A null value writes nothing.
      STRING.encodeWithTag(writer, 1, value.id);
      STRING.encodeWithTag(writer, 2, value.created_at);
      STRING.encodeWithTag(writer, 3, value.updated_at);
      Money.ADAPTER.encodeWithTag(writer, 4, value.amount_money);
      Money.ADAPTER.encodeWithTag(writer, 5, value.tip_money);
      Money.ADAPTER.encodeWithTag(writer, 26, value.tax_money);
      Money.ADAPTER.encodeWithTag(writer, 32, value.total_money);
      Money.ADAPTER.encodeWithTag(writer, 6, value.app_fee_money);
      PaymentFeesSpec.ADAPTER.encodeWithTag(writer, 33, value.payment_fees_spec);
      // Each fee is written as its own tag-25 record, so three fees produce three records, and an
      // empty list produces none.
      ProcessingFee.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.processing_fee);
      Money.ADAPTER.encodeWithTag(writer, 7, value.refunded_money);
      STRING.encodeWithTag(writer, 8, value.status);
      STRING.encodeWithTag(writer, 9, value.deadline);
      STRING.encodeWithTag(writer, 11, value.source_type);
      CardPaymentDetails.ADAPTER.encodeWithTag(writer, 12, value.card_details);
      BalancePaymentDetails.ADAPTER.encodeWithTag(writer, 14, value.balance_details);
      STRING.encodeWithTag(writer, 15, value.location_id);
      STRING.encodeWithTag(writer, 16, value.order_id);
      STRING.encodeWithTag(writer, 17, value.reference_id);
      STRING.encodeWithTag(writer, 31, value.customer_id);
      STRING.asRepeated().encodeWithTag(writer, 18, value.refund_ids);
      STRING.asRepeated().encodeWithTag(writer, 19, value.dispute_ids);
      RiskEvaluation.ADAPTER.encodeWithTag(writer, 21, value.risk_evaluation);
      STRING.encodeWithTag(writer, 23, value.checkout_id);
      STRING.encodeWithTag(writer, 24, value.account_id);
      STRING.encodeWithTag(writer, 27, value.buyer_email_address);
      Address.ADAPTER.encodeWithTag(writer, 28, value.billing_address);
      Address.ADAPTER.encodeWithTag(writer, 29, value.shipping_address);
      STRING.encodeWithTag(writer, 30, value.note);
      STRING.encodeWithTag(writer, 34, value.statement_description_identifier);
      // Unknown fields are appended last, as the raw bytes they were read as, so a decode followed
      // by an encode keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Payment decode(ProtoReader reader) throws IOException {
      // Fresh builder: repeated values are appended to its empty lists, and singular setters keep
      // the last value seen for each tag.
      Builder builder = new Builder();
      // beginMessage returns a token that marks this message's bounds. endMessage must receive the
      // same token after the loop, which also lets nested decodes stop at their own end.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(STRING.decode(reader)); break;
          case 2: builder.created_at(STRING.decode(reader)); break;
          case 3: builder.updated_at(STRING.decode(reader)); break;
          // A singular tag that occurs twice replaces the earlier value rather than merging with
          // it. Two amount_money records keep only the second Money.
          case 4: builder.amount_money(Money.ADAPTER.decode(reader)); break;
          case 5: builder.tip_money(Money.ADAPTER.decode(reader)); break;
          case 6: builder.app_fee_money(Money.ADAPTER.decode(reader)); break;
          case 7: builder.refunded_money(Money.ADAPTER.decode(reader)); break;
          case 8: builder.status(STRING.decode(reader)); break;
          case 9: builder.deadline(STRING.decode(reader)); break;
          case 11: builder.source_type(STRING.decode(reader)); break;
          case 12: builder.card_details(CardPaymentDetails.ADAPTER.decode(reader)); break;
          case 14: builder.balance_details(BalancePaymentDetails.ADAPTER.decode(reader)); break;
          case 15: builder.location_id(STRING.decode(reader)); break;
          case 16: builder.order_id(STRING.decode(reader)); break;
          case 17: builder.reference_id(STRING.decode(reader)); break;
          case 31: builder.customer_id(STRING.decode(reader)); break;
          // Repeated strings accumulate in arrival order: tag-18 values "r1" then "r2" give
          // refund_ids [r1, r2].
          case 18: builder.refund_ids.add(STRING.decode(reader)); break;
          case 19: builder.dispute_ids.add(STRING.decode(reader)); break;
          case 21: builder.risk_evaluation(RiskEvaluation.ADAPTER.decode(reader)); break;
          case 23: builder.checkout_id(STRING.decode(reader)); break;
          case 24: builder.account_id(STRING.decode(reader)); break;
          // Fees accumulate one per tag-25 record, in arrival order, matching how encode writes
          // them.
          case 25: builder.processing_fee.add(ProcessingFee.ADAPTER.decode(reader)); break;
          case 26: builder.tax_money(Money.ADAPTER.decode(reader)); break;
          case 27: builder.buyer_email_address(STRING.decode(reader)); break;
          case 28: builder.billing_address(Address.ADAPTER.decode(reader)); break;
          case 29: builder.shipping_address(Address.ADAPTER.decode(reader)); break;
          case 30: builder.note(STRING.decode(reader)); break;
          case 32: builder.total_money(Money.ADAPTER.decode(reader)); break;
          case 33: builder.payment_fees_spec(PaymentFeesSpec.ADAPTER.decode(reader)); break;
          case 34: builder.statement_description_identifier(STRING.decode(reader)); break;
          // Tags without a field, such as 10 or 35, are read with the raw adapter for their peeked
          // wire encoding and kept as unknown fields. This lets the data survive a later encode of
          // the built message.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage. build() then copies the builder lists into the
      // immutable message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Payment redact(Payment value) {
      // newBuilder gives the builder copied lists, so redacting their elements in place leaves the
      // input message untouched.
      Builder builder = value.newBuilder();
      // Only the nested message fields are passed to their own adapters' redact. String fields and
      // the string lists are kept as they are.
      if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
      if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
      if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
      if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
      if (builder.app_fee_money != null) builder.app_fee_money = Money.ADAPTER.redact(builder.app_fee_money);
      if (builder.payment_fees_spec != null) builder.payment_fees_spec = PaymentFeesSpec.ADAPTER.redact(builder.payment_fees_spec);
      // Replaces each fee in the builder's list with its redacted form, keeping the list's order
      // and length.
      Internal.redactElements(builder.processing_fee, ProcessingFee.ADAPTER);
      if (builder.refunded_money != null) builder.refunded_money = Money.ADAPTER.redact(builder.refunded_money);
      if (builder.card_details != null) builder.card_details = CardPaymentDetails.ADAPTER.redact(builder.card_details);
      if (builder.balance_details != null) builder.balance_details = BalancePaymentDetails.ADAPTER.redact(builder.balance_details);
      if (builder.risk_evaluation != null) builder.risk_evaluation = RiskEvaluation.ADAPTER.redact(builder.risk_evaluation);
      if (builder.billing_address != null) builder.billing_address = Address.ADAPTER.redact(builder.billing_address);
      if (builder.shipping_address != null) builder.shipping_address = Address.ADAPTER.redact(builder.shipping_address);
      // Unknown fields are dropped outright, so a redacted payment carries only known fields, each
      // already passed through redaction where it is a nested message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
