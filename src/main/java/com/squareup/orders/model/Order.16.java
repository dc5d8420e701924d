package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.resources.Address;

import java.io.IOException;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {

  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  @WireField(
    tag = 46,
    adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String customer_id;

  /**
   * The delivery timestamps are kept as strings under tags 1 to 6.
   */
  public static final class FulfillmentManagedDeliveryDetails extends Message<FulfillmentManagedDeliveryDetails, FulfillmentManagedDeliveryDetails.Builder> {

    public static final ProtoAdapter<FulfillmentManagedDeliveryDetails> ADAPTER = new ProtoAdapter_FulfillmentManagedDeliveryDetails();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_NOTE = "";

    public static final String DEFAULT_PLACED_AT = "";

    public static final String DEFAULT_PICKUP_AT = "";

    public static final String DEFAULT_ACCEPTED_AT = "";

    public static final String DEFAULT_READY_AT = "";

    public static final String DEFAULT_PICKED_UP_AT = "";

    /**
     * This only records the 500-character limit as a field option. Nothing in this class checks
     * it, and build() accepts longer notes.
     */
    public static final FieldOptions FIELD_OPTIONS_NOTE = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder().max(500.0d).build())
        .build();

    /**
     * This marks placed_at as an RFC 3339 date-time. The value is still stored and sent as a plain
     * string and is not parsed here.
     */
    public static final FieldOptions FIELD_OPTIONS_PLACED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_PICKUP_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_ACCEPTED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_READY_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_PICKED_UP_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Note about the delivery, at most 500 characters long.
     */
    @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String note;

    /**
     * The RFC 3339 timestamp of when the delivery was placed.
     */
    @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String placed_at;

    /**
     * The RFC 3339 timestamp specifying the expected delivery pickup time.
     */
    @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pickup_at;

    /**
     * The RFC 3339 timestamp of when the delivery was accepted.
     */
    @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String accepted_at;

    /**
     * The RFC 3339 timestamp of when the order was ready to be picked up.
     */
    @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ready_at;

    /**
     * The RFC 3339 timestamp of when the delivery was picked up.
     */
    @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String picked_up_at;

    /**
     * ByteString.EMPTY means the message starts with no unknown fields.
     */
    public FulfillmentManagedDeliveryDetails(String note, String placed_at, String pickup_at,
        String accepted_at, String ready_at, String picked_up_at) {
      this(note, placed_at, pickup_at, accepted_at, ready_at, picked_up_at, ByteString.EMPTY);
    }

    public FulfillmentManagedDeliveryDetails(String note, String placed_at, String pickup_at,
        String accepted_at, String ready_at, String picked_up_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.note = note;
      this.placed_at = placed_at;
      this.pickup_at = pickup_at;
      this.accepted_at = accepted_at;
      this.ready_at = ready_at;
      this.picked_up_at = picked_up_at;
    }

    /**
     * The copy includes the unknown fields, so building an unchanged builder gives a message equal
     * to this one.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.note = note;
      builder.placed_at = placed_at;
      builder.pickup_at = pickup_at;
      builder.accepted_at = accepted_at;
      builder.ready_at = ready_at;
      builder.picked_up_at = picked_up_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FulfillmentManagedDeliveryDetails)) return false;
      FulfillmentManagedDeliveryDetails o = (FulfillmentManagedDeliveryDetails) other;
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different unknown bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(note, o.note)
          && Internal.equals(placed_at, o.placed_at)
          && Internal.equals(pickup_at, o.pickup_at)
          && Internal.equals(accepted_at, o.accepted_at)
          && Internal.equals(ready_at, o.ready_at)
          && Internal.equals(picked_up_at, o.picked_up_at);
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means "not yet computed". A hash that really is 0 is simply recomputed
      // on each call. Caching is sound only because every field is final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 before adding the next field, so the result depends on field
        // order. A null field adds 0.
        result = result * 37 + (note != null ? note.hashCode() : 0);
        result = result * 37 + (placed_at != null ? placed_at.hashCode() : 0);
        result = result * 37 + (pickup_at != null ? pickup_at.hashCode() : 0);
        result = result * 37 + (accepted_at != null ? accepted_at.hashCode() : 0);
        result = result * 37 + (ready_at != null ? ready_at.hashCode() : 0);
        result = result * 37 + (picked_up_at != null ? picked_up_at.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (note != null) builder.append(", note=").append(note);
      if (placed_at != null) builder.append(", placed_at=").append(placed_at);
      if (pickup_at != null) builder.append(", pickup_at=").append(pickup_at);
      if (accepted_at != null) builder.append(", accepted_at=").append(accepted_at);
      if (ready_at != null) builder.append(", ready_at=").append(ready_at);
      if (picked_up_at != null) builder.append(", picked_up_at=").append(picked_up_at);
      // Every part is appended with a leading ", ", and replace(0, 2, ...) swaps the first one for
      // the class name. If all fields are null the builder is empty, and the result is just
      // "FulfillmentManagedDeliveryDetails{}".
      return builder.replace(0, 2, "FulfillmentManagedDeliveryDetails{").append('}').toString();
    }

    /**
     * Length-delimited, so this message is always framed by its byte length when it is nested
     * inside another.
     */
    private static final class ProtoAdapter_FulfillmentManagedDeliveryDetails extends ProtoAdapter<FulfillmentManagedDeliveryDetails> {
      public ProtoAdapter_FulfillmentManagedDeliveryDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, FulfillmentManagedDeliveryDetails.class);
      }

      /**
       * This must count exactly what encode writes: each tag in use plus the unknown-field bytes.
       * Null fields add nothing, and a field added to one method must be added to the other.
       */
      @Override
      public int encodedSize(FulfillmentManagedDeliveryDetails value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.note)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.placed_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.pickup_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.accepted_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.ready_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, value.picked_up_at)
            + value.unknownFields().size();
      }

      /**
       * Known fields are written in tag order. Null ones are skipped, and the stored unknown-field
       * bytes are written last, unchanged.
       */
      @Override
      public void encode(ProtoWriter writer, FulfillmentManagedDeliveryDetails value)
          throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.note);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placed_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pickup_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.accepted_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ready_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.picked_up_at);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FulfillmentManagedDeliveryDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must go back to endMessage, which closes this nested
        // message. nextTag returns -1 at its end.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.note(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.placed_at(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.pickup_at(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.accepted_at(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.ready_at(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.picked_up_at(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // An unrecognised tag is read with the raw adapter for its wire encoding and kept as
              // an unknown field. Encoding the message again then writes it back instead of losing
              // it.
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
       * None of this message's fields is marked redacted, so redaction only strips unknown fields.
       */
      @Override
      public FulfillmentManagedDeliveryDetails redact(FulfillmentManagedDeliveryDetails value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Fields are public and mutable until build(). Any of them may be left null, which means "not
     * set".
     */
    public static final class Builder extends Message.Builder<FulfillmentManagedDeliveryDetails, Builder> {
      public String note;

      public String placed_at;

      public String pickup_at;

      public String accepted_at;

      public String ready_at;

      public String picked_up_at;

      public Builder() {
      }

      /**
       * Note about the delivery, at most 500 characters long.
       */
      public Builder note(String note) {
        this.note = note;
        return this;
      }

      /**
       * The RFC 3339 timestamp of when the delivery was placed.
       */
      public Builder placed_at(String placed_at) {
        this.placed_at = placed_at;
        return this;
      }

      /**
       * The RFC 3339 timestamp specifying the expected delivery pickup time.
       */
      public Builder pickup_at(String pickup_at) {
        this.pickup_at = pickup_at;
        return this;
      }

      /**
       * The RFC 3339 timestamp of when the delivery was accepted.
       */
      public Builder accepted_at(String accepted_at) {
        this.accepted_at = accepted_at;
        return this;
      }

      /**
       * The RFC 3339 timestamp of when the order was ready to be picked up.
       */
      public Builder ready_at(String ready_at) {
        this.ready_at = ready_at;
        return this;
      }

      /**
       * The RFC 3339 timestamp of when the delivery was picked up.
       */
      public Builder picked_up_at(String picked_up_at) {
        this.picked_up_at = picked_up_at;
        return this;
      }

      /**
       * No field is required or validated. Unknown fields gathered while decoding are passed into
       * the message.
       */
      @Override
      public FulfillmentManagedDeliveryDetails build() {
        return new FulfillmentManagedDeliveryDetails(note, placed_at, pickup_at, accepted_at, ready_at, picked_up_at, super.buildUnknownFields());
      }
    }
  }

  /**
   * Represents the receiving entity in an Order Based Fulfillment Delivery.
   */
  public static final class FulfillmentRecipient extends Message<FulfillmentRecipient, FulfillmentRecipient.Builder> {

    public static final ProtoAdapter<FulfillmentRecipient> ADAPTER = new ProtoAdapter_FulfillmentRecipient();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CUSTOMER_ID = "";

    public static final String DEFAULT_DISPLAY_NAME = "";

    public static final String DEFAULT_EMAIL_ADDRESS = "";

    public static final String DEFAULT_PHONE_NUMBER = "";

    /**
     * These are length limits (255 here, 16 for phone_number) plus the redacted flag. Only the
     * flag affects behaviour in this class, through toString and redact.
     */
    public static final FieldOptions FIELD_OPTIONS_DISPLAY_NAME = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder().max(255.0d).build())
        .redacted(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_EMAIL_ADDRESS = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder().max(255.0d).build())
        .redacted(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_PHONE_NUMBER = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder().max(16.0d).build())
        .redacted(true)
        .build();

    /**
     * Address has no length limit, only the redacted flag.
     */
    public static final FieldOptions FIELD_OPTIONS_ADDRESS = new FieldOptions.Builder()
        .redacted(true)
        .build();

    /**
     * The customer ID associated with the recipient.
     */
    @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String customer_id;

    /**
     * redacted = true is what keeps this field out of toString and has redact clear it.
     */
    @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    public final String display_name;

    @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    public final String email_address;

    @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    public final String phone_number;

    @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER",
      redacted = true
    )
    public final Address address;

    /**
     * ByteString.EMPTY means the message starts with no unknown fields.
     */
    public FulfillmentRecipient(String customer_id, String display_name, String email_address,
        String phone_number, Address address) {
      this(customer_id, display_name, email_address, phone_number, address, ByteString.EMPTY);
    }

    public FulfillmentRecipient(String customer_id, String display_name, String email_address,
        String phone_number, Address address, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.customer_id = customer_id;
      this.display_name = display_name;
      this.email_address = email_address;
      this.phone_number = phone_number;
      this.address = address;
    }

    /**
     * The copy includes the unknown fields, so an unchanged builder rebuilds an equal message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.customer_id = customer_id;
      builder.display_name = display_name;
      builder.email_address = email_address;
      builder.phone_number = phone_number;
      builder.address = address;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FulfillmentRecipient)) return false;
      FulfillmentRecipient o = (FulfillmentRecipient) other;
      // Unknown fields take part in equality here as well, just as in the hash.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(customer_id, o.customer_id)
          && Internal.equals(display_name, o.display_name)
          && Internal.equals(email_address, o.email_address)
          && Internal.equals(phone_number, o.phone_number)
          && Internal.equals(address, o.address);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
        result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
        result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
        result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
        result = result * 37 + (address != null ? address.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (customer_id != null) builder.append(", customer_id=").append(customer_id);
      // Redacted fields show only whether they are present, as ██, never their values, so logging
      // this string does not expose them.
      if (display_name != null) builder.append(", display_name=██");
      if (email_address != null) builder.append(", email_address=██");
      if (phone_number != null) builder.append(", phone_number=██");
      if (address != null) builder.append(", address=██");
      // Same prefix trick as the other toString. With only customer_id "c1" set this gives
      // "FulfillmentRecipient{customer_id=c1}".
      return builder.replace(0, 2, "FulfillmentRecipient{").append('}').toString();
    }

    /**
     * Length-delimited, so this message is always framed by its byte length when it is nested
     * inside another.
     */
    private static final class ProtoAdapter_FulfillmentRecipient extends ProtoAdapter<FulfillmentRecipient> {
      public ProtoAdapter_FulfillmentRecipient() {
        super(FieldEncoding.LENGTH_DELIMITED, FulfillmentRecipient.class);
      }

      /**
       * This must stay in step with encode, including tag 5 for the address sub-message.
       */
      @Override
      public int encodedSize(FulfillmentRecipient value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.customer_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.email_address)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number)
            + Address.ADAPTER.encodedSizeWithTag(5, value.address)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FulfillmentRecipient value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.customer_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email_address);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number);
        Address.ADAPTER.encodeWithTag(writer, 5, value.address);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FulfillmentRecipient decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The same begin/end token pairing bounds the nested message. Tag 5 is read through
        // Address's own adapter.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.address(Address.ADAPTER.decode(reader)); break;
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
       * The four fields marked redacted are set to null rather than masked; this includes address,
       * which is dropped whole. customer_id is kept as it is.
       */
      @Override
      public FulfillmentRecipient redact(FulfillmentRecipient value) {
        Builder builder = value.newBuilder();
        builder.display_name = null;
        builder.email_address = null;
        builder.phone_number = null;
        builder.address = null;
        // Unknown fields are dropped too, since their content is not known here and could hold
        // anything.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Setting a redacted field here stores the real value. Only toString and redact hide it.
     */
    public static final class Builder extends Message.Builder<FulfillmentRecipient, Builder> {
      public String customer_id;

      public String display_name;

      public String email_address;

      public String phone_number;

      public Address address;

      public Builder() {
      }

      /**
       * The customer ID associated with the recipient.
       */
      public Builder customer_id(String customer_id) {
        this.customer_id = customer_id;
        return this;
      }

      /**
       * The display name, email address, phone number and address are redacted.
       */
      public Builder display_name(String display_name) {
        this.display_name = display_name;
        return this;
      }

      public Builder email_address(String email_address) {
        this.email_address = email_address;
        return this;
      }

      public Builder phone_number(String phone_number) {
        this.phone_number = phone_number;
        return this;
      }

      public Builder address(Address address) {
        this.address = address;
        return this;
      }

      /**
       * No field is required or validated here; all five may be null.
       */
      @Override
      public FulfillmentRecipient build() {
        return new FulfillmentRecipient(customer_id, display_name, email_address, phone_number, address, super.buildUnknownFields());
      }
    }
  }
}
