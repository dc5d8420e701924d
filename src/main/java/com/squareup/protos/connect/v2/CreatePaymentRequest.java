/*
 * Holds one create-payment request as an immutable message and converts it to and from the
 * protobuf wire format. Callers fill a mutable Builder, and build() passes every field plus any
 * retained unknown-field bytes to the full constructor, which freezes the tag list. The nested
 * adapter works in four ways: decode reads tags into a fresh Builder and then builds; encode and
 * encodedSize walk the same fields with the same tags and adapters; redact copies through
 * newBuilder. Unknown fields read at decode are kept through newBuilder and build, and encode
 * writes them back. hashCode caches its result in the inherited hashCode field.
 */
package com.squareup.protos.connect.v2;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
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
 * Every field is final and nothing reassigns it after construction, so equality and the cached
 * hash stay valid for the life of an instance. Any change goes through newBuilder() and a new
 * build().
 */
public final class CreatePaymentRequest extends Message<CreatePaymentRequest, CreatePaymentRequest.Builder> {
  /**
   * The constructor reads this through super(ADAPTER, unknownFields), so it must already be
   * assigned before any instance is created. Keep it ahead of any static initializer that might
   * construct a message.
   */
  public static final ProtoAdapter<CreatePaymentRequest> ADAPTER = new ProtoAdapter_CreatePaymentRequest();

  /**
   * Fixed serial version for Java serialization of Message instances; changing it makes previously
   * serialized forms unreadable.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Builder fields start as null, not as these DEFAULT_ values, and no code here substitutes them.
   * A reader of an unset field gets null and must fall back to the matching constant itself.
   */
  public static final String DEFAULT_SOURCE_ID = "";

  public static final String DEFAULT_IDEMPOTENCY_KEY = "";

  public static final String DEFAULT_DEADLINE = "";

  /**
   * Only this default is true. An absent autocomplete decodes to null, so code that treats null as
   * false reads the opposite of this default.
   */
  public static final Boolean DEFAULT_AUTOCOMPLETE = true;

  public static final Boolean DEFAULT_CREATE_ORDER = false;

  public static final String DEFAULT_ORDER_ID = "";

  public static final String DEFAULT_CUSTOMER_ID = "";

  public static final String DEFAULT_PAYMENT_CONFIG_ID = "";

  public static final String DEFAULT_LOCATION_ID = "";

  public static final String DEFAULT_REFERENCE_ID = "";

  public static final String DEFAULT_ANALYTICS_TOKEN = "";

  public static final String DEFAULT_VERIFICATION_TOKEN = "";

  public static final String DEFAULT_CHECKOUT_ID = "";

  public static final Boolean DEFAULT_ACCEPT_PARTIAL_AUTHORIZATION = false;

  public static final String DEFAULT_BUYER_EMAIL_ADDRESS = "";

  public static final String DEFAULT_NOTE = "";

  public static final String DEFAULT_STATEMENT_DESCRIPTION_IDENTIFIER = "";

  /**
   * Attaches a path to a JSON example as message metadata. No method in this class reads it.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .json_example_path("/examples/payments/create_payment_request.json")
      .build();

  /**
   * The options record rules as data: source_id must be non-empty. The constructor, build() and
   * the adapter pass values through without checking them.
   */
  public static final FieldOptions FIELD_OPTIONS_SOURCE_ID = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  /**
   * The idempotency key is marked non-empty, with a length range capped at 46. This is recorded as
   * a Range, not enforced by the setters.
   */
  public static final FieldOptions FIELD_OPTIONS_IDEMPOTENCY_KEY = new FieldOptions.Builder()
      .not_empty(true)
      .squareup_validation_length(new Range.Builder().max(46D).build())
      .build();

  /**
   * Marks amount_money as required. A message without it can still be built and encoded here.
   */
  public static final FieldOptions FIELD_OPTIONS_AMOUNT_MONEY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Caps the buyer email length at 255 in the option metadata. The same cap is used for note
   * below.
   */
  public static final FieldOptions FIELD_OPTIONS_BUYER_EMAIL_ADDRESS = new FieldOptions.Builder()
      .squareup_validation_length(new Range.Builder().max(255D).build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_NOTE = new FieldOptions.Builder()
      .squareup_validation_length(new Range.Builder().max(255D).build())
      .build();

  /**
   * statement_description_identifier has the tightest cap, 20.
   */
  public static final FieldOptions FIELD_OPTIONS_STATEMENT_DESCRIPTION_IDENTIFIER = new FieldOptions.Builder()
      .squareup_validation_length(new Range.Builder().max(20D).build())
      .build();

  /**
   * Wire tag 1. Tags, not declaration order, identify fields in encoded bytes, so changing a tag
   * number breaks reading of data already written.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source_id;

  /**
   * A value you specify that uniquely identifies this transaction (to ensure idempotency across
   * retries). <p> Required.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_key;

  /**
   * The amount of money for this payment. <p> Required.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money amount_money;

  /**
   * Can be non-zero if the payment is collected for a sale with additional tip.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money tip_money;

  /**
   * Can be non-zero if the payment is collected for a sale with one or more taxes.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money tax_money;

  /**
   * This is an application fee to charge on behalf of the caller.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money app_fee_money;

  /**
   * Self-specified payment fees for this payment.
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.protos.connect.v2.PaymentFeesSpec#ADAPTER"
  )
  public final PaymentFeesSpec payment_fees_spec;

  /**
   * The time when the payment should be abandoned.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String deadline;

  /**
   * If true, explicitly complete this payment.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean autocomplete;

  /**
   * If true, creates an order with this payment's data. The default is "false."
   */
  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean create_order;

  /**
   * The ID of an existing order to be associated with the payment.
   */
  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String order_id;

  /**
   * The ID of the Customer associated with this payment or the ID of the Customer with card on file
   * being charged.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String customer_id;

  /**
   * The ID of the PaymentConfig for this payment from which configuration settings will be
   * retrieved.
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_config_id;

  /**
   * Tag 10 string. Like every single-value field here it is null when unset, and null is omitted
   * from the encoding.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  /**
   * An optional reference id associated with the transaction.
   */
  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  /**
   * Still encoded, decoded, compared, hashed and printed like every other field despite the
   * deprecation, so old data keeps round-tripping.
   */
  @Deprecated
  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String analytics_token;

  /**
   * Identifier to associate a SCA verification token.
   */
  @WireField(
      tag = 24,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String verification_token;

  /**
   * An ID that ties a Payment to the checkout resource that created the payment.
   */
  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String checkout_id;

  /**
   * Whether a partial authorization amount on the card is accepted.
   */
  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_partial_authorization;

  /**
   * The buyer's email address.
   */
  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_email_address;

  /**
   * The billing address to associate with the payment.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER"
  )
  public final Address billing_address;

  /**
   * The shipping address to associate with the payment.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER"
  )
  public final Address shipping_address;

  /**
   * An arbitrary note to be saved to the "note" field of the payment.
   */
  @WireField(
      tag = 23,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String note;

  /**
   * Identifier for statement description.
   */
  @WireField(
      tag = 26,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String statement_description_identifier;

  /**
   * Revenue association tags.
   */
  @WireField(
      tag = 27,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> revenue_association_tags;

  /**
   * Convenience constructor for callers with no unknown fields to carry.
   */
  public CreatePaymentRequest(String source_id, String idempotency_key, Money amount_money,
      Money tip_money, Money tax_money, Money app_fee_money, PaymentFeesSpec payment_fees_spec,
      String deadline, Boolean autocomplete, Boolean create_order, String order_id,
      String customer_id, String payment_config_id, String location_id, String reference_id,
      String analytics_token, String verification_token, String checkout_id,
      Boolean accept_partial_authorization, String buyer_email_address, Address billing_address,
      Address shipping_address, String note, String statement_description_identifier,
      List<String> revenue_association_tags) {
    // An empty ByteString means the message has no unknown fields, so equals only compares known
    // fields against another such message.
    this(source_id, idempotency_key, amount_money, tip_money, tax_money, app_fee_money, payment_fees_spec, deadline, autocomplete, create_order, order_id, customer_id, payment_config_id, location_id, reference_id, analytics_token, verification_token, checkout_id, accept_partial_authorization, buyer_email_address, billing_address, shipping_address, note, statement_description_identifier, revenue_association_tags, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(). Arguments follow declaration order, not tag order, and
   * several have the same type, so a swapped pair of Money or String arguments compiles silently.
   */
  public CreatePaymentRequest(String source_id, String idempotency_key, Money amount_money,
      Money tip_money, Money tax_money, Money app_fee_money, PaymentFeesSpec payment_fees_spec,
      String deadline, Boolean autocomplete, Boolean create_order, String order_id,
      String customer_id, String payment_config_id, String location_id, String reference_id,
      String analytics_token, String verification_token, String checkout_id,
      Boolean accept_partial_authorization, String buyer_email_address, Address billing_address,
      Address shipping_address, String note, String statement_description_identifier,
      List<String> revenue_association_tags, ByteString unknownFields) {
    // The base class keeps the adapter and the unknown bytes. unknownFields() returns them for
    // equals, hashCode, newBuilder and encode.
    super(ADAPTER, unknownFields);
    this.source_id = source_id;
    this.idempotency_key = idempotency_key;
    this.amount_money = amount_money;
    this.tip_money = tip_money;
    this.tax_money = tax_money;
    this.app_fee_money = app_fee_money;
    this.payment_fees_spec = payment_fees_spec;
    this.deadline = deadline;
    this.autocomplete = autocomplete;
    this.create_order = create_order;
    this.order_id = order_id;
    this.customer_id = customer_id;
    this.payment_config_id = payment_config_id;
    this.location_id = location_id;
    this.reference_id = reference_id;
    this.analytics_token = analytics_token;
    this.verification_token = verification_token;
    this.checkout_id = checkout_id;
    this.accept_partial_authorization = accept_partial_authorization;
    this.buyer_email_address = buyer_email_address;
    this.billing_address = billing_address;
    this.shipping_address = shipping_address;
    this.note = note;
    this.statement_description_identifier = statement_description_identifier;
    // Only the list goes through Internal.immutableCopyOf; every other field is stored as given.
    // equals, hashCode and toString call methods on this list without a null check, so it has to
    // end up non-null.
    this.revenue_association_tags = Internal.immutableCopyOf("revenue_association_tags", revenue_association_tags);
  }

  /**
   * Copies every field back into a new Builder so one message can serve as a template for another.
   * The unknown bytes are copied too, so a rebuild keeps fields this class does not know.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.source_id = source_id;
    builder.idempotency_key = idempotency_key;
    builder.amount_money = amount_money;
    builder.tip_money = tip_money;
    builder.tax_money = tax_money;
    builder.app_fee_money = app_fee_money;
    builder.payment_fees_spec = payment_fees_spec;
    builder.deadline = deadline;
    builder.autocomplete = autocomplete;
    builder.create_order = create_order;
    builder.order_id = order_id;
    builder.customer_id = customer_id;
    builder.payment_config_id = payment_config_id;
    builder.location_id = location_id;
    builder.reference_id = reference_id;
    builder.analytics_token = analytics_token;
    builder.verification_token = verification_token;
    builder.checkout_id = checkout_id;
    builder.accept_partial_authorization = accept_partial_authorization;
    builder.buyer_email_address = buyer_email_address;
    builder.billing_address = billing_address;
    builder.shipping_address = shipping_address;
    builder.note = note;
    builder.statement_description_identifier = statement_description_identifier;
    // Gives the builder its list through Internal.copyOf rather than sharing the message's own
    // list. Decode-style add calls on the builder must not reach the immutable list held here.
    builder.revenue_association_tags = Internal.copyOf("revenue_association_tags", revenue_association_tags);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equality is field by field, with unknown fields included. Two requests that differ only in an
   * unrecognised tag are unequal, and a field set to "" is not equal to the same field left null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreatePaymentRequest)) return false;
    CreatePaymentRequest o = (CreatePaymentRequest) other;
    // Unknown fields are compared first. Internal.equals is used for nullable fields, but the list
    // is compared directly because it is expected to be non-null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(source_id, o.source_id)
        && Internal.equals(idempotency_key, o.idempotency_key)
        && Internal.equals(amount_money, o.amount_money)
        && Internal.equals(tip_money, o.tip_money)
        && Internal.equals(tax_money, o.tax_money)
        && Internal.equals(app_fee_money, o.app_fee_money)
        && Internal.equals(payment_fees_spec, o.payment_fees_spec)
        && Internal.equals(deadline, o.deadline)
        && Internal.equals(autocomplete, o.autocomplete)
        && Internal.equals(create_order, o.create_order)
        && Internal.equals(order_id, o.order_id)
        && Internal.equals(customer_id, o.customer_id)
        && Internal.equals(payment_config_id, o.payment_config_id)
        && Internal.equals(location_id, o.location_id)
        && Internal.equals(reference_id, o.reference_id)
        && Internal.equals(analytics_token, o.analytics_token)
        && Internal.equals(verification_token, o.verification_token)
        && Internal.equals(checkout_id, o.checkout_id)
        && Internal.equals(accept_partial_authorization, o.accept_partial_authorization)
        && Internal.equals(buyer_email_address, o.buyer_email_address)
        && Internal.equals(billing_address, o.billing_address)
        && Internal.equals(shipping_address, o.shipping_address)
        && Internal.equals(note, o.note)
        && Internal.equals(statement_description_identifier, o.statement_description_identifier)
        && revenue_association_tags.equals(o.revenue_association_tags);
  }

  /**
   * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed. If the
   * combined hash truly comes out 0, it is recomputed on every call, with the same result.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and then, for each field in declaration order,
      // multiplies by 37 and adds that field's hash, or 0 if it is null. With an unknown hash of 1
      // and only source_id set to a hash of 5, the first step gives 1*37+5=42. Each later null
      // field then multiplies by 37 and adds 0, with int overflow wrapping. Reordering these lines
      // changes every hash.
      result = unknownFields().hashCode();
      result = result * 37 + (source_id != null ? source_id.hashCode() : 0);
      result = result * 37 + (idempotency_key != null ? idempotency_key.hashCode() : 0);
      result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
      result = result * 37 + (app_fee_money != null ? app_fee_money.hashCode() : 0);
      result = result * 37 + (payment_fees_spec != null ? payment_fees_spec.hashCode() : 0);
      result = result * 37 + (deadline != null ? deadline.hashCode() : 0);
      result = result * 37 + (autocomplete != null ? autocomplete.hashCode() : 0);
      result = result * 37 + (create_order != null ? create_order.hashCode() : 0);
      result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
      result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
      result = result * 37 + (payment_config_id != null ? payment_config_id.hashCode() : 0);
      result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
      result = result * 37 + (reference_id != null ? reference_id.hashCode() : 0);
      result = result * 37 + (analytics_token != null ? analytics_token.hashCode() : 0);
      result = result * 37 + (verification_token != null ? verification_token.hashCode() : 0);
      result = result * 37 + (checkout_id != null ? checkout_id.hashCode() : 0);
      result = result * 37 + (accept_partial_authorization != null ? accept_partial_authorization.hashCode() : 0);
      result = result * 37 + (buyer_email_address != null ? buyer_email_address.hashCode() : 0);
      result = result * 37 + (billing_address != null ? billing_address.hashCode() : 0);
      result = result * 37 + (shipping_address != null ? shipping_address.hashCode() : 0);
      result = result * 37 + (note != null ? note.hashCode() : 0);
      result = result * 37 + (statement_description_identifier != null ? statement_description_identifier.hashCode() : 0);
      result = result * 37 + revenue_association_tags.hashCode();
      // Storing the value without locking is harmless because every thread computes the same
      // number from final fields.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only fields that are present, each prefixed with ", ". Raw values such as
   * buyer_email_address and note appear in full; redact() exists to strip nested messages before
   * printing.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (source_id != null) builder.append(", source_id=").append(source_id);
    if (idempotency_key != null) builder.append(", idempotency_key=").append(idempotency_key);
    if (amount_money != null) builder.append(", amount_money=").append(amount_money);
    if (tip_money != null) builder.append(", tip_money=").append(tip_money);
    if (tax_money != null) builder.append(", tax_money=").append(tax_money);
    if (app_fee_money != null) builder.append(", app_fee_money=").append(app_fee_money);
    if (payment_fees_spec != null) builder.append(", payment_fees_spec=").append(payment_fees_spec);
    if (deadline != null) builder.append(", deadline=").append(deadline);
    if (autocomplete != null) builder.append(", autocomplete=").append(autocomplete);
    if (create_order != null) builder.append(", create_order=").append(create_order);
    if (order_id != null) builder.append(", order_id=").append(order_id);
    if (customer_id != null) builder.append(", customer_id=").append(customer_id);
    if (payment_config_id != null) builder.append(", payment_config_id=").append(payment_config_id);
    if (location_id != null) builder.append(", location_id=").append(location_id);
    if (reference_id != null) builder.append(", reference_id=").append(reference_id);
    if (analytics_token != null) builder.append(", analytics_token=").append(analytics_token);
    if (verification_token != null) builder.append(", verification_token=").append(verification_token);
    if (checkout_id != null) builder.append(", checkout_id=").append(checkout_id);
    if (accept_partial_authorization != null) builder.append(", accept_partial_authorization=").append(accept_partial_authorization);
    if (buyer_email_address != null) builder.append(", buyer_email_address=").append(buyer_email_address);
    if (billing_address != null) builder.append(", billing_address=").append(billing_address);
    if (shipping_address != null) builder.append(", shipping_address=").append(shipping_address);
    if (note != null) builder.append(", note=").append(note);
    if (statement_description_identifier != null) builder.append(", statement_description_identifier=").append(statement_description_identifier);
    // The tag list is printed only when non-empty, so an empty list and a list-free message look
    // the same.
    if (!revenue_association_tags.isEmpty()) builder.append(", revenue_association_tags=").append(revenue_association_tags);
    // Replaces the first two characters, the leading ", ", with the class name and brace. Setting
    // only source_id to abc gives ", source_id=abc", which becomes
    // "CreatePaymentRequest{source_id=abc}". With nothing set, the buffer is empty; replace clamps
    // the end index to 0 and the result is "CreatePaymentRequest{}".
    return builder.replace(0, 2, "CreatePaymentRequest{").append('}').toString();
  }

  /**
   * Encodes the whole request as one length-delimited value, the encoding used when a message is
   * embedded in another.
   */
  private static final class ProtoAdapter_CreatePaymentRequest extends ProtoAdapter<CreatePaymentRequest> {
    public ProtoAdapter_CreatePaymentRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreatePaymentRequest.class);
    }

    /**
     * Sums the tagged size of each field so a writer can emit the length prefix before the body.
     * The list of tags and adapters must match encode() exactly, or the declared length will
     * disagree with the bytes written.
     */
    @Override
    public int encodedSize(CreatePaymentRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotency_key)
          + Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)
          + Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
          + Money.ADAPTER.encodedSizeWithTag(19, value.tax_money)
          + Money.ADAPTER.encodedSizeWithTag(5, value.app_fee_money)
          + PaymentFeesSpec.ADAPTER.encodedSizeWithTag(25, value.payment_fees_spec)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.deadline)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.autocomplete)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.create_order)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.order_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.customer_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.payment_config_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.location_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.reference_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.analytics_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(24, value.verification_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.checkout_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.accept_partial_authorization)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.buyer_email_address)
          + Address.ADAPTER.encodedSizeWithTag(21, value.billing_address)
          + Address.ADAPTER.encodedSizeWithTag(22, value.shipping_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(23, value.note)
          + ProtoAdapter.STRING.encodedSizeWithTag(26, value.statement_description_identifier)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(27, value.revenue_association_tags)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in declaration order, so tag 19 follows 4 and tag 25 follows 5. Protobuf
     * readers accept fields in any order, including decode below.
     */
    @Override
    public void encode(ProtoWriter writer, CreatePaymentRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key);
      Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money);
      Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money);
      Money.ADAPTER.encodeWithTag(writer, 19, value.tax_money);
      Money.ADAPTER.encodeWithTag(writer, 5, value.app_fee_money);
      PaymentFeesSpec.ADAPTER.encodeWithTag(writer, 25, value.payment_fees_spec);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.deadline);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.autocomplete);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.create_order);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.order_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.customer_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.payment_config_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.location_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.reference_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.analytics_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 24, value.verification_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.checkout_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.accept_partial_authorization);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.buyer_email_address);
      Address.ADAPTER.encodeWithTag(writer, 21, value.billing_address);
      Address.ADAPTER.encodeWithTag(writer, 22, value.shipping_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 23, value.note);
      ProtoAdapter.STRING.encodeWithTag(writer, 26, value.statement_description_identifier);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 27, value.revenue_association_tags);
      // Retained unknown bytes go last, unchanged. This lets a message decoded from newer data be
      // re-encoded without losing its extra fields.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Builds through a fresh Builder. Fields missing from the input stay null, and the tag list
     * stays empty.
     */
    @Override
    public CreatePaymentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's extent. It is handed back to endMessage once the loop
      // finishes, so nested reads for Money, Address and PaymentFeesSpec stay within their own
      // bounds.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. For every single-value tag, a later
      // occurrence overwrites the earlier one: tag 2 read as "a" and then "b" leaves
      // idempotency_key as "b".
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.source_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.idempotency_key(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.amount_money(Money.ADAPTER.decode(reader)); break;
          case 4: builder.tip_money(Money.ADAPTER.decode(reader)); break;
          case 19: builder.tax_money(Money.ADAPTER.decode(reader)); break;
          case 5: builder.app_fee_money(Money.ADAPTER.decode(reader)); break;
          case 25: builder.payment_fees_spec(PaymentFeesSpec.ADAPTER.decode(reader)); break;
          case 6: builder.deadline(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.autocomplete(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.create_order(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.order_id(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.payment_config_id(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.location_id(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.analytics_token(ProtoAdapter.STRING.decode(reader)); break;
          case 24: builder.verification_token(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.checkout_id(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.accept_partial_authorization(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.buyer_email_address(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.billing_address(Address.ADAPTER.decode(reader)); break;
          case 22: builder.shipping_address(Address.ADAPTER.decode(reader)); break;
          case 23: builder.note(ProtoAdapter.STRING.decode(reader)); break;
          case 26: builder.statement_description_identifier(ProtoAdapter.STRING.decode(reader)); break;
          // Tag 27 appends instead of assigning, so each occurrence adds one string in stream
          // order. This relies on the Builder constructor having created a mutable list.
          case 27: builder.revenue_association_tags.add(ProtoAdapter.STRING.decode(reader)); break;
          // Tags this class does not define are read in their raw encoding and stored on the
          // builder rather than skipped. build() then attaches them as unknownFields, and encode
          // writes them back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy in which each nested Money, PaymentFeesSpec and Address value is passed
     * through its own adapter's redact. Top-level strings and booleans are copied unchanged.
     */
    @Override
    public CreatePaymentRequest redact(CreatePaymentRequest value) {
      Builder builder = value.newBuilder();
      if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
      if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
      if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
      if (builder.app_fee_money != null) builder.app_fee_money = Money.ADAPTER.redact(builder.app_fee_money);
      if (builder.payment_fees_spec != null) builder.payment_fees_spec = PaymentFeesSpec.ADAPTER.redact(builder.payment_fees_spec);
      if (builder.billing_address != null) builder.billing_address = Address.ADAPTER.redact(builder.billing_address);
      if (builder.shipping_address != null) builder.shipping_address = Address.ADAPTER.redact(builder.shipping_address);
      // Unknown fields are dropped entirely, since their contents cannot be passed to any field
      // adapter.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart of the message. Fields are public and can be assigned directly, as decode
   * and redact do. Each setter returns this for chaining, and build() can be called more than
   * once.
   */
  public static final class Builder extends Message.Builder<CreatePaymentRequest, Builder> {
    public String source_id;

    public String idempotency_key;

    public Money amount_money;

    public Money tip_money;

    public Money tax_money;

    public Money app_fee_money;

    public PaymentFeesSpec payment_fees_spec;

    public String deadline;

    public Boolean autocomplete;

    public Boolean create_order;

    public String order_id;

    public String customer_id;

    public String payment_config_id;

    public String location_id;

    public String reference_id;

    public String analytics_token;

    public String verification_token;

    public String checkout_id;

    public Boolean accept_partial_authorization;

    public String buyer_email_address;

    public Address billing_address;

    public Address shipping_address;

    public String note;

    public String statement_description_identifier;

    public List<String> revenue_association_tags;

    public Builder() {
      // Starts with a mutable empty list so decode can add each tag-27 entry directly without
      // first calling the list setter.
      revenue_association_tags = Internal.newMutableList();
    }

    /**
     * Single-value setters only assign. Passing null returns the field to unset, and it is then
     * omitted from encoding and printing.
     */
    public Builder source_id(String source_id) {
      this.source_id = source_id;
      return this;
    }

    public Builder idempotency_key(String idempotency_key) {
      this.idempotency_key = idempotency_key;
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

    public Builder app_fee_money(Money app_fee_money) {
      this.app_fee_money = app_fee_money;
      return this;
    }

    public Builder payment_fees_spec(PaymentFeesSpec payment_fees_spec) {
      this.payment_fees_spec = payment_fees_spec;
      return this;
    }

    public Builder deadline(String deadline) {
      this.deadline = deadline;
      return this;
    }

    /**
     * Passing null leaves autocomplete unset. Nothing here turns that into DEFAULT_AUTOCOMPLETE.
     */
    public Builder autocomplete(Boolean autocomplete) {
      this.autocomplete = autocomplete;
      return this;
    }

    public Builder create_order(Boolean create_order) {
      this.create_order = create_order;
      return this;
    }

    public Builder order_id(String order_id) {
      this.order_id = order_id;
      return this;
    }

    public Builder customer_id(String customer_id) {
      this.customer_id = customer_id;
      return this;
    }

    public Builder payment_config_id(String payment_config_id) {
      this.payment_config_id = payment_config_id;
      return this;
    }

    public Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    public Builder reference_id(String reference_id) {
      this.reference_id = reference_id;
      return this;
    }

    /**
     * The setter is deprecated along with the field, but the value is still stored and encoded.
     */
    @Deprecated
    public Builder analytics_token(String analytics_token) {
      this.analytics_token = analytics_token;
      return this;
    }

    public Builder verification_token(String verification_token) {
      this.verification_token = verification_token;
      return this;
    }

    public Builder checkout_id(String checkout_id) {
      this.checkout_id = checkout_id;
      return this;
    }

    public Builder accept_partial_authorization(Boolean accept_partial_authorization) {
      this.accept_partial_authorization = accept_partial_authorization;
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

    /**
     * Checks the elements with Internal.checkElementsNotNull, then keeps the caller's list object
     * itself. Changes the caller makes to it before build() are therefore reflected, and decode's
     * add calls would go into that list.
     */
    public Builder revenue_association_tags(List<String> revenue_association_tags) {
      Internal.checkElementsNotNull(revenue_association_tags);
      this.revenue_association_tags = revenue_association_tags;
      return this;
    }

    /**
     * Hands every field and the accumulated unknown fields to the full constructor. That
     * constructor passes the tag list through Internal.immutableCopyOf, so the message does not
     * keep the builder's list even if the builder is reused.
     */
    @Override
    public CreatePaymentRequest build() {
      return new CreatePaymentRequest(source_id, idempotency_key, amount_money, tip_money, tax_money, app_fee_money, payment_fees_spec, deadline, autocomplete, create_order, order_id, customer_id, payment_config_id, location_id, reference_id, analytics_token, verification_token, checkout_id, accept_partial_authorization, buyer_email_address, billing_address, shipping_address, note, statement_description_identifier, revenue_association_tags, super.buildUnknownFields());
    }
  }
}
