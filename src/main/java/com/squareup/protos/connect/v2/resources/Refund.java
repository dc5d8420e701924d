/*
 * Holds one refund record as an immutable protocol-buffer message: string ids, a creation time and
 * reason, two money amounts, a status enum and a repeated list of additional recipients. Values
 * are put together through Builder or produced by ProtoAdapter_Refund.decode, which fills a
 * Builder tag by tag and then calls build. Encoding writes the known fields by tag number and then
 * appends any unknown bytes the message carried. Tags the decoder does not recognise, and status
 * numbers outside the enum, are kept as unknown fields, so they are written back out on the next
 * encode. Redaction goes through the same Builder path, passing the nested money and recipient
 * values through their own adapters and dropping unknown fields.
 */
package com.squareup.protos.connect.v2.resources;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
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
 * Represents a refund processed for a Square transaction.
 */
public final class Refund extends Message<Refund, Refund.Builder> {
  /**
   * The one adapter for this type. Each constructor hands it to the Message superclass, so
   * encoding and decoding any Refund goes through ProtoAdapter_Refund below.
   */
  public static final ProtoAdapter<Refund> ADAPTER = new ProtoAdapter_Refund();

  private static final long serialVersionUID = 0L;

  /**
   * Flags id as both a required field and a uid. The options that follow for location_id,
   * transaction_id, tender_id, reason, amount_money and status set only the required flag. No
   * options object is declared for created_at, processing_fee_money or additional_recipients.
   */
  public static final FieldOptions FIELD_OPTIONS_ID = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .is_uid(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_LOCATION_ID = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_TRANSACTION_ID = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_TENDER_ID = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_REASON = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_AMOUNT_MONEY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_STATUS = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_LOCATION_ID = "";

  public static final String DEFAULT_TRANSACTION_ID = "";

  public static final String DEFAULT_TENDER_ID = "";

  public static final String DEFAULT_CREATED_AT = "";

  public static final String DEFAULT_REASON = "";

  public static final Status DEFAULT_STATUS = Status.PENDING;

  /**
   * The refund's unique id.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The location's unique id.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  /**
   * The associated transaction's unique id.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  /**
   * The associated tender's unique id.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_id;

  /**
   * When the refund was created.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String created_at;

  /**
   * A human-readable reason explaining why the refund was issued.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reason;

  /**
   * The amount of money refunded via this refund.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money amount_money;

  /**
   * The refund's current status.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.connect.v2.resources.Refund$Status#ADAPTER"
  )
  public final Status status;

  /**
   * The processing fees for this refund.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money processing_fee_money;

  /**
   * Additional recipients of this refund.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.connect.v2.resources.AdditionalRecipient#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AdditionalRecipient> additional_recipients;

  /**
   * Convenience form for values with nothing extra from the wire; it delegates with an empty
   * unknown-field payload.
   */
  public Refund(String id, String location_id, String transaction_id, String tender_id,
      String created_at, String reason, Money amount_money, Status status,
      Money processing_fee_money, List<AdditionalRecipient> additional_recipients) {
    this(id, location_id, transaction_id, tender_id, created_at, reason, amount_money, status, processing_fee_money, additional_recipients, ByteString.EMPTY);
  }

  /**
   * Fields are assigned exactly as given, and no default is substituted for null, so a field
   * absent from the wire stays null on the message.
   */
  public Refund(String id, String location_id, String transaction_id, String tender_id,
      String created_at, String reason, Money amount_money, Status status,
      Money processing_fee_money, List<AdditionalRecipient> additional_recipients,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.location_id = location_id;
    this.transaction_id = transaction_id;
    this.tender_id = tender_id;
    this.created_at = created_at;
    this.reason = reason;
    this.amount_money = amount_money;
    this.status = status;
    this.processing_fee_money = processing_fee_money;
    // The field holds the result of Internal.immutableCopyOf. equals, hashCode and toString call
    // methods on this list without a null check, so they rely on it never being null.
    this.additional_recipients = Internal.immutableCopyOf("additional_recipients", additional_recipients);
  }

  /**
   * Copies every field one for one, including the unknown-field bytes. Calling build on an
   * untouched result therefore gives a message that equals this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.location_id = location_id;
    builder.transaction_id = transaction_id;
    builder.tender_id = tender_id;
    builder.created_at = created_at;
    builder.reason = reason;
    builder.amount_money = amount_money;
    builder.status = status;
    builder.processing_fee_money = processing_fee_money;
    // The builder gets the list back through Internal.copyOf. redact later edits this list in
    // place and decode adds to the builder's list, so the builder should not share the message's
    // unmodifiable list.
    builder.additional_recipients = Internal.copyOf("additional_recipients", additional_recipients);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Refund)) return false;
    Refund o = (Refund) other;
    // Unknown fields are part of equality. Two refunds with identical known fields are unequal if
    // one was decoded with an extra, unrecognised tag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(location_id, o.location_id)
        && Internal.equals(transaction_id, o.transaction_id)
        && Internal.equals(tender_id, o.tender_id)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(reason, o.reason)
        && Internal.equals(amount_money, o.amount_money)
        && Internal.equals(status, o.status)
        && Internal.equals(processing_fee_money, o.processing_fee_money)
        && additional_recipients.equals(o.additional_recipients);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose real hash comes out as 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Each field is folded in as result * 37 plus its hash, with null counting as 0. For
      // example, an unknown-field hash h followed by a null id gives h * 37 at the next step.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      result = result * 37 + (tender_id != null ? tender_id.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (processing_fee_money != null ? processing_fee_money.hashCode() : 0);
      result = result * 37 + additional_recipients.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a part that begins with ", ". Null fields and an empty recipient
    // list are left out entirely.
    if (id != null) builder.append(", id=").append(id);
    if (location_id != null) builder.append(", location_id=").append(location_id);
    if (transaction_id != null) builder.append(", transaction_id=").append(transaction_id);
    if (tender_id != null) builder.append(", tender_id=").append(tender_id);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (reason != null) builder.append(", reason=").append(reason);
    if (amount_money != null) builder.append(", amount_money=").append(amount_money);
    if (status != null) builder.append(", status=").append(status);
    if (processing_fee_money != null) builder.append(", processing_fee_money=").append(processing_fee_money);
    if (!additional_recipients.isEmpty()) builder.append(", additional_recipients=").append(additional_recipients);
    // Swaps the leading ", " for "Refund{". With only id "r1" set, ", id=r1" becomes
    // "Refund{id=r1}". With nothing set, StringBuilder.replace clamps the end index to the empty
    // length, so the result is "Refund{}".
    return builder.replace(0, 2, "Refund{").append('}').toString();
  }

  /**
   * Indicates a refund's current status.
   */
  public enum Status implements WireEnum {
    /**
     * The refund is pending.
     */
    PENDING(1),

    /**
     * The refund has been approved.
     */
    APPROVED(2),

    /**
     * The refund has been rejected.
     */
    REJECTED(3),

    /**
     * The refund failed to process.
     */
    FAILED(4);

    /**
     * Decodes wire numbers through ProtoAdapter_Status, which defers to fromValue below.
     */
    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    private Status(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps the wire numbers 1 to 4 back to constants and returns null for any other number. The
     * enum adapter treats that null as an unknown constant, which decode catches for tag 9.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 1: return PENDING;
        case 2: return APPROVED;
        case 3: return REJECTED;
        case 4: return FAILED;
        default: return null;
      }
    }

    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        super(Status.class);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }

  /**
   * The fields are public and mutable, and decode and redact read and write them directly as well
   * as through the setters.
   */
  public static final class Builder extends Message.Builder<Refund, Builder> {
    public String id;

    public String location_id;

    public String transaction_id;

    public String tender_id;

    public String created_at;

    public String reason;

    public Money amount_money;

    public Status status;

    public Money processing_fee_money;

    public List<AdditionalRecipient> additional_recipients;

    public Builder() {
      // Starts with a mutable list so decode can add one recipient per occurrence of tag 11
      // without calling the setter.
      additional_recipients = Internal.newMutableList();
    }

    /**
     * The refund's unique id.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * The location's unique id.
     */
    public Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    /**
     * The associated transaction's unique id.
     */
    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    /**
     * The associated tender's unique id.
     */
    public Builder tender_id(String tender_id) {
      this.tender_id = tender_id;
      return this;
    }

    /**
     * When the refund was created.
     */
    public Builder created_at(String created_at) {
      this.created_at = created_at;
      return this;
    }

    /**
     * A human-readable reason explaining why the refund was issued.
     */
    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    /**
     * The amount of money refunded via this refund.
     */
    public Builder amount_money(Money amount_money) {
      this.amount_money = amount_money;
      return this;
    }

    /**
     * The refund's current status.
     */
    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    /**
     * The processing fees for this refund.
     */
    public Builder processing_fee_money(Money processing_fee_money) {
      this.processing_fee_money = processing_fee_money;
      return this;
    }

    /**
     * Additional recipients of this refund.
     */
    public Builder additional_recipients(List<AdditionalRecipient> additional_recipients) {
      // The elements are checked for null before the list is stored. The caller's list object
      // itself becomes the builder's list, so later changes to it show up in build.
      Internal.checkElementsNotNull(additional_recipients);
      this.additional_recipients = additional_recipients;
      return this;
    }

    @Override
    public Refund build() {
      // buildUnknownFields collects every field recorded through addUnknownField or
      // addUnknownFields, so values kept by decode reach the new message.
      return new Refund(id, location_id, transaction_id, tender_id, created_at, reason, amount_money, status, processing_fee_money, additional_recipients, super.buildUnknownFields());
    }
  }

  /**
   * The wire type is length-delimited, so a Refund nested inside another message is written as a
   * length-prefixed byte block.
   */
  private static final class ProtoAdapter_Refund extends ProtoAdapter<Refund> {
    public ProtoAdapter_Refund() {
      super(FieldEncoding.LENGTH_DELIMITED, Refund.class);
    }

    @Override
    public int encodedSize(Refund value) {
      // Sums the same tag and adapter pairs that encode writes, plus the raw unknown bytes. The
      // two methods must be changed together, or the declared size will not match the bytes
      // actually written.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.location_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.transaction_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.tender_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.reason)
          + Money.ADAPTER.encodedSizeWithTag(8, value.amount_money)
          + Status.ADAPTER.encodedSizeWithTag(9, value.status)
          + Money.ADAPTER.encodedSizeWithTag(10, value.processing_fee_money)
          + AdditionalRecipient.ADAPTER.asRepeated().encodedSizeWithTag(11, value.additional_recipients)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Refund value) throws IOException {
      // Known fields go out in ascending tag order. No field uses tag 2, so the sequence jumps
      // from 1 to 3.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.location_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.transaction_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tender_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.reason);
      Money.ADAPTER.encodeWithTag(writer, 8, value.amount_money);
      Status.ADAPTER.encodeWithTag(writer, 9, value.status);
      Money.ADAPTER.encodeWithTag(writer, 10, value.processing_fee_money);
      AdditionalRecipient.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.additional_recipients);
      // Unknown bytes are appended after all known fields. A decode and encode round trip can
      // therefore move them behind fields that followed them in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Refund decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once nextTag returns -1, which
      // marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of a singular tag calls its setter again, so if a tag repeats, the
          // last value read wins. Money values are replaced, not merged.
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.location_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.tender_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.created_at(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.reason(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.amount_money(Money.ADAPTER.decode(reader)); break;
          // A status number outside 1 to 4 does not fail the decode. For example, a value of 7
          // under tag 9 is stored as an unknown varint with tag 9 and status stays null, so
          // re-encoding still writes the 7.
          case 9: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.processing_fee_money(Money.ADAPTER.decode(reader)); break;
          // Tag 11 appends, so recipients keep their wire order and each occurrence adds one
          // element.
          case 11: builder.additional_recipients.add(AdditionalRecipient.ADAPTER.decode(reader)); break;
          // Any other tag, including 2, is read with the raw adapter for its wire encoding and
          // stored as an unknown field instead of being skipped.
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

    @Override
    public Refund redact(Refund value) {
      // Works on a fresh Builder, so the list edits and clears below touch only the copy. The
      // string fields and status are carried over unchanged.
      Builder builder = value.newBuilder();
      if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
      if (builder.processing_fee_money != null) builder.processing_fee_money = Money.ADAPTER.redact(builder.processing_fee_money);
      // Replaces each recipient with its redacted form inside the builder's list.
      Internal.redactElements(builder.additional_recipients, AdditionalRecipient.ADAPTER);
      // Unknown fields are dropped, because their content cannot be inspected for values that need
      // redacting.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
