/*
 * Holds a checkout for collecting payment as an immutable protocol buffer message and converts it
 * to and from the wire format through the Wire runtime. Values are gathered in the nested Builder,
 * either by callers or by the adapter's decode loop, and build() hands them to the full
 * constructor, which turns the two repeated string fields into lists the rest of the class reads
 * without null checks. newBuilder() goes the other way, so a message is changed by copying it into
 * a Builder, editing and rebuilding. The private adapter sizes, writes, reads and redacts
 * messages, carrying tags it does not know through a decode and re-encode. The static block at the
 * end fills four field-option constants that record validation rules for type, amount, reference
 * and note.
 */
package com.squareup.protos.connect.v2;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;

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
 * A Checkout resource: a request for collecting payment, with its amount, allowed
 * payment methods, options, status and the payments made against it.
 */
public final class Checkout extends Message<Checkout, Checkout.Builder> {
  /**
   * One adapter instance is shared by every Checkout: the constructor passes it to the Message
   * superclass, and callers use it to encode, decode and redact.
   */
  public static final ProtoAdapter<Checkout> ADAPTER = new ProtoAdapter_Checkout();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_TYPE = "";

  public static final String DEFAULT_REFERENCE_ID = "";

  public static final String DEFAULT_NOTE = "";

  public static final String DEFAULT_DEADLINE = "";

  public static final String DEFAULT_STATUS = "";

  public static final String DEFAULT_REQUIRED_INPUT = "";

  public static final String DEFAULT_CANCEL_REASON = "";

  public static final String DEFAULT_CREATED_AT = "";

  public static final String DEFAULT_UPDATED_AT = "";

  /**
   * This constant and the three below are declared final without a value and are assigned only in
   * the static block at the bottom of the class.
   */
  public static final FieldOptions FIELD_OPTIONS_TYPE;

  public static final FieldOptions FIELD_OPTIONS_AMOUNT_MONEY;

  public static final FieldOptions FIELD_OPTIONS_REFERENCE_ID;

  public static final FieldOptions FIELD_OPTIONS_NOTE;

  /**
   * Unique identifier
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Type of the Checkout. Must not be empty.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String type;

  /**
   * Amount that needs to be paid. Required.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money amount_money;

  /**
   * Money that represents taxes for the Checkout
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money tax_money;

  /**
   * User-defined reference string.
   * <p>
   * Max-length: 40
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  /**
   * User-defined note.
   * <p>
   * Max-length: 250
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String note;

  /**
   * Methods of payment allowed
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> allowed_payment_methods;

  /**
   * Options for processing payment
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.PaymentOptions#ADAPTER"
  )
  public final PaymentOptions options;

  /**
   * Options to further customize the device checkout
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.connect.v2.DeviceCheckoutOptions#ADAPTER"
  )
  public final DeviceCheckoutOptions device_options;

  /**
   * Deadline of the Checkout.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String deadline;

  /**
   * State of the Checkout.
   */
  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String status;

  /**
   * Further input needed from the customer for this checkout.
   */
  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String required_input;

  /**
   * Reason text for cancelling the checkout; like the other optional strings it may be null, and
   * it is then left out of encoding and toString.
   */
  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cancel_reason;

  /**
   * Identifiers for payments that were made against this Checkout
   */
  @WireField(
      tag = 14,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> payment_ids;

  /**
   * Timestamp when the Checkout was created.
   */
  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String created_at;

  /**
   * Timestamp when the Checkout was last updated.
   */
  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String updated_at;

  /**
   * Builds a message with no unknown fields by delegating to the full constructor with an empty
   * ByteString.
   */
  public Checkout(String id, String type, Money amount_money, Money tax_money,
      String reference_id, String note, List<String> allowed_payment_methods,
      PaymentOptions options, DeviceCheckoutOptions device_options, String deadline,
      String status, String required_input, String cancel_reason, List<String> payment_ids,
      String created_at, String updated_at) {
    this(id, type, amount_money, tax_money, reference_id, note, allowed_payment_methods, options, device_options, deadline, status, required_input, cancel_reason, payment_ids, created_at, updated_at, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build() and the one above; unknownFields keeps raw tags from a decode
   * so they are written back out by encode.
   */
  public Checkout(String id, String type, Money amount_money, Money tax_money,
      String reference_id, String note, List<String> allowed_payment_methods,
      PaymentOptions options, DeviceCheckoutOptions device_options, String deadline,
      String status, String required_input, String cancel_reason, List<String> payment_ids,
      String created_at, String updated_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.type = type;
    this.amount_money = amount_money;
    this.tax_money = tax_money;
    this.reference_id = reference_id;
    this.note = note;
    // equals, hashCode and toString use this list and payment_ids directly, without null checks,
    // so they rely on this helper yielding a non-null list; the field name is passed so a failure
    // can name the field.
    this.allowed_payment_methods = Internal.immutableCopyOf("allowed_payment_methods", allowed_payment_methods);
    this.options = options;
    this.device_options = device_options;
    this.deadline = deadline;
    this.status = status;
    this.required_input = required_input;
    this.cancel_reason = cancel_reason;
    this.payment_ids = Internal.immutableCopyOf("payment_ids", payment_ids);
    this.created_at = created_at;
    this.updated_at = updated_at;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field back into a fresh Builder so callers can change a few values and rebuild,
    // since the message itself cannot be changed.
    Builder builder = new Builder();
    builder.id = id;
    builder.type = type;
    builder.amount_money = amount_money;
    builder.tax_money = tax_money;
    builder.reference_id = reference_id;
    builder.note = note;
    // The repeated fields go through Internal.copyOf rather than being handed over as they are, so
    // the Builder's list can take add() calls; the same is done for payment_ids below.
    builder.allowed_payment_methods = Internal.copyOf("allowed_payment_methods", allowed_payment_methods);
    builder.options = options;
    builder.device_options = device_options;
    builder.deadline = deadline;
    builder.status = status;
    builder.required_input = required_input;
    builder.cancel_reason = cancel_reason;
    builder.payment_ids = Internal.copyOf("payment_ids", payment_ids);
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    // Carrying the unknown fields over means a message rebuilt from this Builder still re-encodes
    // the tags this class does not define.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity check first; after that the unknown bytes are compared, then each field, with
    // Internal.equals treating two nulls as equal and the two lists compared with plain equals.
    if (other == this) return true;
    if (!(other instanceof Checkout)) return false;
    Checkout o = (Checkout) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(type, o.type)
        && Internal.equals(amount_money, o.amount_money)
        && Internal.equals(tax_money, o.tax_money)
        && Internal.equals(reference_id, o.reference_id)
        && Internal.equals(note, o.note)
        && allowed_payment_methods.equals(o.allowed_payment_methods)
        && Internal.equals(options, o.options)
        && Internal.equals(device_options, o.device_options)
        && Internal.equals(deadline, o.deadline)
        && Internal.equals(status, o.status)
        && Internal.equals(required_input, o.required_input)
        && Internal.equals(cancel_reason, o.cancel_reason)
        && payment_ids.equals(o.payment_ids)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(updated_at, o.updated_at);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from Message where zero means not yet computed, so a result that
    // is itself zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown bytes and folds in each field as result * 37 + fieldHash, counting
      // a null field as 0; for example, a running value of 2 followed by a field hashing to 5
      // gives 2 * 37 + 5 = 79.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
      result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
      result = result * 37 + (reference_id != null ? reference_id.hashCode() : 0);
      result = result * 37 + (note != null ? note.hashCode() : 0);
      result = result * 37 + allowed_payment_methods.hashCode();
      result = result * 37 + (options != null ? options.hashCode() : 0);
      result = result * 37 + (device_options != null ? device_options.hashCode() : 0);
      result = result * 37 + (deadline != null ? deadline.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (required_input != null ? required_input.hashCode() : 0);
      result = result * 37 + (cancel_reason != null ? cancel_reason.hashCode() : 0);
      result = result * 37 + payment_ids.hashCode();
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field adds a ", name=value" piece; null strings and messages and empty lists are
    // left out.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (type != null) builder.append(", type=").append(type);
    if (amount_money != null) builder.append(", amount_money=").append(amount_money);
    if (tax_money != null) builder.append(", tax_money=").append(tax_money);
    if (reference_id != null) builder.append(", reference_id=").append(reference_id);
    if (note != null) builder.append(", note=").append(note);
    if (!allowed_payment_methods.isEmpty()) builder.append(", allowed_payment_methods=").append(allowed_payment_methods);
    if (options != null) builder.append(", options=").append(options);
    if (device_options != null) builder.append(", device_options=").append(device_options);
    if (deadline != null) builder.append(", deadline=").append(deadline);
    if (status != null) builder.append(", status=").append(status);
    if (required_input != null) builder.append(", required_input=").append(required_input);
    if (cancel_reason != null) builder.append(", cancel_reason=").append(cancel_reason);
    if (!payment_ids.isEmpty()) builder.append(", payment_ids=").append(payment_ids);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    // Swaps the leading ", " for "Checkout{"; with only id "a" set, ", id=a" becomes
    // "Checkout{id=a}". With nothing set the buffer is empty, replace treats the end index past
    // the length as the length, and the result is "Checkout{}".
    return builder.replace(0, 2, "Checkout{").append('}').toString();
  }

  private static final class ProtoAdapter_Checkout extends ProtoAdapter<Checkout> {
    public ProtoAdapter_Checkout() {
      // LENGTH_DELIMITED is how a Checkout is framed when it is nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, Checkout.class);
    }

    @Override
    public int encodedSize(Checkout value) {
      // Adds up the size of every tagged field plus the raw unknown bytes; the terms are summed in
      // a different order from encode, which does not change the total. The library's
      // encodedSizeWithTag counts a null value as 0 bytes, and the repeated adapter counts an
      // empty list as 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.reference_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.note)
          + PaymentOptions.ADAPTER.encodedSizeWithTag(8, value.options)
          + DeviceCheckoutOptions.ADAPTER.encodedSizeWithTag(9, value.device_options)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.deadline)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.required_input)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.cancel_reason)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.updated_at)
          + Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)
          + Money.ADAPTER.encodedSizeWithTag(4, value.tax_money)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.allowed_payment_methods)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.payment_ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Checkout value) throws IOException {
      // Writes fields in tag order 1 to 16; encodeWithTag writes nothing for a null value, so
      // unset optional fields take no space.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
      Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money);
      Money.ADAPTER.encodeWithTag(writer, 4, value.tax_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reference_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.note);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.allowed_payment_methods);
      PaymentOptions.ADAPTER.encodeWithTag(writer, 8, value.options);
      DeviceCheckoutOptions.ADAPTER.encodeWithTag(writer, 9, value.device_options);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.deadline);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.required_input);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.cancel_reason);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.payment_ids);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.updated_at);
      // Unknown fields kept from a decode go out last, after all known tags, whatever their tag
      // numbers.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Checkout decode(ProtoReader reader) throws IOException {
      // Reads into a Builder whose two lists start empty, so the repeated cases can add to them
      // directly.
      Builder builder = new Builder();
      // beginMessage returns a token that must be passed to endMessage after the loop; nextTag
      // gives -1 once the message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.STRING.decode(reader)); break;
          // For single-valued fields a tag that appears more than once simply overwrites the
          // Builder value, so the last occurrence is the one kept.
          case 3: builder.amount_money(Money.ADAPTER.decode(reader)); break;
          case 4: builder.tax_money(Money.ADAPTER.decode(reader)); break;
          case 5: builder.reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.note(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append, so each occurrence of tag 7, and of tag 14 below, adds one more
          // string in wire order.
          case 7: builder.allowed_payment_methods.add(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.options(PaymentOptions.ADAPTER.decode(reader)); break;
          case 9: builder.device_options(DeviceCheckoutOptions.ADAPTER.decode(reader)); break;
          case 10: builder.deadline(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.status(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.required_input(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.cancel_reason(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.payment_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.created_at(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.updated_at(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognized tag is read as raw data in its own wire encoding and stored on the
          // Builder, so it is not lost and comes back out at the end of encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() feeds everything, unknown fields included, into the full constructor.
      return builder.build();
    }

    @Override
    public Checkout redact(Checkout value) {
      // Starts from a copy of the value so the input message is left as it is.
      Builder builder = value.newBuilder();
      // Only the nested messages are passed to their own adapters' redact; string and list fields
      // are copied through unchanged here.
      if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
      if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
      if (builder.options != null) builder.options = PaymentOptions.ADAPTER.redact(builder.options);
      if (builder.device_options != null) builder.device_options = DeviceCheckoutOptions.ADAPTER.redact(builder.device_options);
      // Unknown fields are dropped because their contents cannot be inspected, so the redacted
      // message re-encodes only defined tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder for Checkout values; fields are public and may also be set directly, as redact
   * does, with every field left null except the two lists until set.
   */
  public static final class Builder extends Message.Builder<Checkout, Builder> {
    public String id;

    public String type;

    public Money amount_money;

    public Money tax_money;

    public String reference_id;

    public String note;

    public List<String> allowed_payment_methods;

    public PaymentOptions options;

    public DeviceCheckoutOptions device_options;

    public String deadline;

    public String status;

    public String required_input;

    public String cancel_reason;

    public List<String> payment_ids;

    public String created_at;

    public String updated_at;

    /**
     * Both lists start as empty mutable lists so decode and callers can add to them without a
     * setter call.
     */
    public Builder() {
      allowed_payment_methods = Internal.newMutableList();
      payment_ids = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder amount_money(Money amount_money) {
      this.amount_money = amount_money;
      return this;
    }

    public Builder tax_money(Money tax_money) {
      this.tax_money = tax_money;
      return this;
    }

    public Builder reference_id(String reference_id) {
      this.reference_id = reference_id;
      return this;
    }

    public Builder note(String note) {
      this.note = note;
      return this;
    }

    /**
     * Rejects a list that holds a null element, then stores the caller's list itself, so later
     * changes to it before build() show up in the built message.
     */
    public Builder allowed_payment_methods(List<String> allowed_payment_methods) {
      Internal.checkElementsNotNull(allowed_payment_methods);
      this.allowed_payment_methods = allowed_payment_methods;
      return this;
    }

    public Builder options(PaymentOptions options) {
      this.options = options;
      return this;
    }

    public Builder device_options(DeviceCheckoutOptions device_options) {
      this.device_options = device_options;
      return this;
    }

    public Builder deadline(String deadline) {
      this.deadline = deadline;
      return this;
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    public Builder required_input(String required_input) {
      this.required_input = required_input;
      return this;
    }

    public Builder cancel_reason(String cancel_reason) {
      this.cancel_reason = cancel_reason;
      return this;
    }

    /**
     * Same rule as allowed_payment_methods: null elements are rejected and the caller's list is
     * stored as given.
     */
    public Builder payment_ids(List<String> payment_ids) {
      Internal.checkElementsNotNull(payment_ids);
      this.payment_ids = payment_ids;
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

    @Override
    public Checkout build() {
      // Passes the current values as they are, including any null single-valued fields; the
      // validation options declared at the top are not consulted here.
      return new Checkout(id, type, amount_money, tax_money, reference_id, note, allowed_payment_methods, options, device_options, deadline, status, required_input, cancel_reason, payment_ids, created_at, updated_at, super.buildUnknownFields());
    }
  }

  static {
    // Marks the type field as not allowed to be empty; these options are only built here and are
    // not read by the constructors, build() or the adapter.
    FIELD_OPTIONS_TYPE = new FieldOptions.Builder().not_empty(true).build();
    FIELD_OPTIONS_AMOUNT_MONEY = new FieldOptions.Builder().squareup_validation_required(true).build();
    // Length rules: reference_id may be at most 40 characters and note at most 250, given as
    // double bounds in a Range.
    FIELD_OPTIONS_REFERENCE_ID = new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(40d).build()).build();
    FIELD_OPTIONS_NOTE = new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(250d).build()).build();
  }
}
