package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.validation.Range;

import java.io.IOException;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Represents an order.
 */
public final class Order extends Message<Order, Order.Builder> {
  /**
   * Generated messages look this adapter up to encode and decode an Order.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Details specific to a digital fulfillment.
   */
  public static final class FulfillmentDigitalDetails
      extends Message<FulfillmentDigitalDetails, FulfillmentDigitalDetails.Builder> {
    /**
     * Initialised before any instance is constructed, because the constructor passes it to the
     * superclass.
     */
    public static final ProtoAdapter<FulfillmentDigitalDetails> ADAPTER = new ProtoAdapter_FulfillmentDigitalDetails();

    /**
     * Marks `placed_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_PLACED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Marks `completed_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_COMPLETED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Marks `canceled_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_CANCELED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Limits the length of `cancel_reason` to at most 100.
     */
    public static final FieldOptions FIELD_OPTIONS_CANCEL_REASON = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(100D)
            .build())
        .build();

    /**
     * Fixed at 0. Changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never applied by the constructor or the builder, so an unset field reads
     * as null, not as this value.
     */
    public static final String DEFAULT_PLACED_AT = "";

    public static final String DEFAULT_COMPLETED_AT = "";

    public static final String DEFAULT_CANCELED_AT = "";

    public static final String DEFAULT_CANCEL_REASON = "";

    /**
     * The recipient of the fulfillment.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.orders.model.Order$FulfillmentRecipient#ADAPTER"
    )
    public final FulfillmentRecipient recipient;

    /**
     * The time the digital item was placed, in RFC 3339 format.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String placed_at;

    /**
     * The time the digital item was marked as completed, in RFC 3339 format.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String completed_at;

    /**
     * The time the digital item was marked as canceled, in RFC 3339 format.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String canceled_at;

    /**
     * A description of why the digital item was canceled.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cancel_reason;

    public FulfillmentDigitalDetails(FulfillmentRecipient recipient, String placed_at,
        String completed_at, String canceled_at, String cancel_reason) {
      // Used when there is no decoded input; no unknown fields are carried.
      this(recipient, placed_at, completed_at, canceled_at, cancel_reason, ByteString.EMPTY);
    }

    public FulfillmentDigitalDetails(FulfillmentRecipient recipient, String placed_at,
        String completed_at, String canceled_at, String cancel_reason, ByteString unknownFields) {
      // The adapter is handed to the base class, which uses it for serialization. ADAPTER is
      // therefore declared first, so it is initialised before any instance can be built.
      super(ADAPTER, unknownFields);
      // Fields are stored as given. A null means absent, and the DEFAULT_ constants are never
      // substituted here. The length limits in the FIELD_OPTIONS_ constants are not checked here
      // or in the builder.
      this.recipient = recipient;
      this.placed_at = placed_at;
      this.completed_at = completed_at;
      this.canceled_at = canceled_at;
      this.cancel_reason = cancel_reason;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.recipient = recipient;
      builder.placed_at = placed_at;
      builder.completed_at = completed_at;
      builder.canceled_at = canceled_at;
      builder.cancel_reason = cancel_reason;
      // Unknown fields are copied too, so rebuilding an edited copy keeps tags this class does not
      // recognise.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FulfillmentDigitalDetails)) return false;
      FulfillmentDigitalDetails o = (FulfillmentDigitalDetails) other;
      // Unknown fields take part in equality. Two messages with identical known fields but
      // different preserved unknown tags are not equal, and hashCode mixes them in the same way.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(recipient, o.recipient)
          && Internal.equals(placed_at, o.placed_at)
          && Internal.equals(completed_at, o.completed_at)
          && Internal.equals(canceled_at, o.canceled_at)
          && Internal.equals(cancel_reason, o.cancel_reason);
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means "not yet computed", so a message whose hash really is 0 is
      // recomputed on every call. Caching is only sound because every field is final.
      int result = hashCode;
      if (result == 0) {
        // Each step is result * 37 + field hash, with null counted as 0. For example, if the
        // unknown fields hash to 1 and only placed_at is set, with hash 5, the steps give 37,
        // 1374, 50838, 1881006, 69597222. Overflow wraps silently, as int arithmetic does.
        result = unknownFields().hashCode();
        result = result * 37 + (recipient != null ? recipient.hashCode() : 0);
        result = result * 37 + (placed_at != null ? placed_at.hashCode() : 0);
        result = result * 37 + (completed_at != null ? completed_at.hashCode() : 0);
        result = result * 37 + (canceled_at != null ? canceled_at.hashCode() : 0);
        result = result * 37 + (cancel_reason != null ? cancel_reason.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (recipient != null) builder.append(", recipient=").append(recipient);
      if (placed_at != null) builder.append(", placed_at=").append(placed_at);
      if (completed_at != null) builder.append(", completed_at=").append(completed_at);
      if (canceled_at != null) builder.append(", canceled_at=").append(canceled_at);
      if (cancel_reason != null) builder.append(", cancel_reason=").append(cancel_reason);
      // Each part starts with ", ", so replacing the first two characters drops the leading
      // separator. With every field null the buffer is empty, and replace clamps the end index, so
      // the result is "FulfillmentDigitalDetails{}".
      return builder.replace(0, 2, "FulfillmentDigitalDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FulfillmentDigitalDetails, Builder> {
      /**
       * Builder fields are public and start as null; build() passes them through unchanged.
       */
      public FulfillmentRecipient recipient;

      public String placed_at;

      public String completed_at;

      public String canceled_at;

      public String cancel_reason;

      /**
       * The recipient of the fulfillment.
       */
      public Builder recipient(FulfillmentRecipient recipient) {
        this.recipient = recipient;
        return this;
      }

      /**
       * The time the digital item was placed, in RFC 3339 format.
       */
      public Builder placed_at(String placed_at) {
        this.placed_at = placed_at;
        return this;
      }

      /**
       * The time the digital item was marked as completed, in RFC 3339 format.
       */
      public Builder completed_at(String completed_at) {
        this.completed_at = completed_at;
        return this;
      }

      /**
       * The time the digital item was marked as canceled, in RFC 3339 format.
       */
      public Builder canceled_at(String canceled_at) {
        this.canceled_at = canceled_at;
        return this;
      }

      /**
       * A description of why the digital item was canceled.
       */
      public Builder cancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
        return this;
      }

      @Override
      public FulfillmentDigitalDetails build() {
        // buildUnknownFields collects whatever decode or newBuilder added. Every field may still
        // be null at this point, since nothing is required.
        return new FulfillmentDigitalDetails(recipient, placed_at, completed_at, canceled_at, cancel_reason, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_FulfillmentDigitalDetails extends ProtoAdapter<FulfillmentDigitalDetails> {
      public ProtoAdapter_FulfillmentDigitalDetails() {
        // Nested messages travel as length-delimited values, so a parent writes a size prefix
        // before these bytes.
        super(FieldEncoding.LENGTH_DELIMITED, FulfillmentDigitalDetails.class);
      }

      @Override
      public int encodedSize(FulfillmentDigitalDetails value) {
        // This must add up exactly what encode writes, field by field, plus the raw unknown bytes.
        // A length-delimited parent relies on this size for the length prefix.
        return FulfillmentRecipient.ADAPTER.encodedSizeWithTag(1, value.recipient)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.placed_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.completed_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.canceled_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.cancel_reason)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FulfillmentDigitalDetails value) throws IOException {
        // Fields are written in tag order 1 to 5. A null field is left out of the output entirely,
        // and the unknown fields are appended after the known ones.
        FulfillmentRecipient.ADAPTER.encodeWithTag(writer, 1, value.recipient);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placed_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.completed_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.canceled_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cancel_reason);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FulfillmentDigitalDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 once the current message's bytes are used up. If a tag repeats, the
        // setter overwrites the earlier value, so the last occurrence wins. This holds for
        // recipient too, which is replaced rather than merged.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.recipient(FulfillmentRecipient.ADAPTER.decode(reader)); break;
            case 2: builder.placed_at(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.completed_at(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.canceled_at(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.cancel_reason(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // An unrecognised tag is read using its own wire type and kept as an unknown field.
              // Later encoding writes it back, so newer fields survive a round trip through this
              // class.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // The token from beginMessage must be passed back here. It restores the reader's limit so
        // that decoding can continue in the enclosing message.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public FulfillmentDigitalDetails redact(FulfillmentDigitalDetails value) {
        // Only the nested recipient is redacted; the timestamp and reason strings are copied
        // unchanged. Unknown fields are dropped because their content cannot be inspected for
        // redaction.
        Builder builder = value.newBuilder();
        if (builder.recipient != null) builder.recipient = FulfillmentRecipient.ADAPTER.redact(builder.recipient);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Details of a fulfillment for physical goods that are shipped.
   */
  public static final class FulfillmentShipmentDetails
      extends Message<FulfillmentShipmentDetails, FulfillmentShipmentDetails.Builder> {
    /**
     * Initialised before any instance is constructed, because the constructor passes it to the
     * superclass.
     */
    public static final ProtoAdapter<FulfillmentShipmentDetails> ADAPTER = new ProtoAdapter_FulfillmentShipmentDetails();

    /**
     * Limits the length of `carrier` to at most 50.
     */
    public static final FieldOptions FIELD_OPTIONS_CARRIER = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(50D)
            .build())
        .build();

    /**
     * Limits the length of `shipping_note` to at most 500.
     */
    public static final FieldOptions FIELD_OPTIONS_SHIPPING_NOTE = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(500D)
            .build())
        .build();

    /**
     * Limits the length of `shipping_type` to at most 50.
     */
    public static final FieldOptions FIELD_OPTIONS_SHIPPING_TYPE = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(50D)
            .build())
        .build();

    /**
     * Limits the length of `tracking_number` to at most 100.
     */
    public static final FieldOptions FIELD_OPTIONS_TRACKING_NUMBER = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(100D)
            .build())
        .build();

    /**
     * Limits the length of `tracking_url` to at most 2000.
     */
    public static final FieldOptions FIELD_OPTIONS_TRACKING_URL = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(2000D)
            .build())
        .build();

    /**
     * Marks `placed_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_PLACED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Marks `in_progress_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_IN_PROGRESS_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Marks `packaged_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_PACKAGED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Marks `expected_shipped_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_EXPECTED_SHIPPED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Marks `shipped_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_SHIPPED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Marks `expected_delivered_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_EXPECTED_DELIVERED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Marks `delivered_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_DELIVERED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Marks `canceled_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_CANCELED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Limits the length of `cancel_reason` to at most 100.
     */
    public static final FieldOptions FIELD_OPTIONS_CANCEL_REASON = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(100D)
            .build())
        .build();

    /**
     * Marks `failed_at` as an RFC 3339 date-time.
     */
    public static final FieldOptions FIELD_OPTIONS_FAILED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Limits the length of `failure_reason` to at most 100.
     */
    public static final FieldOptions FIELD_OPTIONS_FAILURE_REASON = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(100D)
            .build())
        .build();

    /**
     * Fixed at 0. Changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 0L;

    /**
     * As in the digital details, these defaults are only declared: unset fields stay null.
     */
    public static final String DEFAULT_CARRIER = "";

    public static final String DEFAULT_SHIPPING_NOTE = "";

    public static final String DEFAULT_SHIPPING_TYPE = "";

    public static final String DEFAULT_TRACKING_NUMBER = "";

    public static final String DEFAULT_TRACKING_URL = "";

    public static final String DEFAULT_PLACED_AT = "";

    public static final String DEFAULT_IN_PROGRESS_AT = "";

    public static final String DEFAULT_PACKAGED_AT = "";

    public static final String DEFAULT_EXPECTED_SHIPPED_AT = "";

    public static final String DEFAULT_SHIPPED_AT = "";

    public static final String DEFAULT_EXPECTED_DELIVERED_AT = "";

    public static final String DEFAULT_DELIVERED_AT = "";

    public static final String DEFAULT_CANCELED_AT = "";

    public static final String DEFAULT_CANCEL_REASON = "";

    public static final String DEFAULT_FAILED_AT = "";

    public static final String DEFAULT_FAILURE_REASON = "";

    /**
     * The recipient of the fulfillment.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.orders.model.Order$FulfillmentRecipient#ADAPTER"
    )
    public final FulfillmentRecipient recipient;

    /**
     * The shipping carrier used for this fulfillment.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String carrier;

    /**
     * A note related to the shipment.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String shipping_note;

    /**
     * A description of the type of this shipment.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String shipping_type;

    /**
     * The carrier's reference number used to track the shipment.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tracking_number;

    /**
     * A URL of the carrier's tracking page.
     */
    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tracking_url;

    /**
     * The time the shipment was placed, in RFC 3339 format.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String placed_at;

    /**
     * The time the shipment started to be prepared, in RFC 3339 format.
     */
    @WireField(
        tag = 17,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String in_progress_at;

    /**
     * The time the shipment was packaged, in RFC 3339 format.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String packaged_at;

    /**
     * The expected time the shipment will be shipped out, in RFC 3339 format.
     */
    @WireField(
        tag = 16,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String expected_shipped_at;

    /**
     * The time the shipment was handed to the carrier, in RFC 3339 format.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String shipped_at;

    /**
     * The expected time the shipment will be delivered, in RFC 3339 format.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String expected_delivered_at;

    /**
     * The time the shipment was delivered, in RFC 3339 format.
     */
    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String delivered_at;

    /**
     * The time the fulfillment was canceled, in RFC 3339 format.
     */
    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String canceled_at;

    /**
     * A description of why the shipment was canceled.
     */
    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cancel_reason;

    /**
     * The time the shipment was marked as failed, in RFC 3339 format.
     */
    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String failed_at;

    /**
     * A description of why the shipment failed.
     */
    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String failure_reason;

    /**
     * The parameter order follows the field declarations, not the tag numbers. tracking_url (15),
     * expected_shipped_at (16) and in_progress_at (17) sit among the lower tags, so a positional
     * call must follow this list.
     */
    public FulfillmentShipmentDetails(FulfillmentRecipient recipient, String carrier,
        String shipping_note, String shipping_type, String tracking_number, String tracking_url,
        String placed_at, String in_progress_at, String packaged_at, String expected_shipped_at,
        String shipped_at, String expected_delivered_at, String delivered_at, String canceled_at,
        String cancel_reason, String failed_at, String failure_reason) {
      // Used when there is no decoded input; no unknown fields are carried.
      this(recipient, carrier, shipping_note, shipping_type, tracking_number, tracking_url, placed_at, in_progress_at, packaged_at, expected_shipped_at, shipped_at, expected_delivered_at, delivered_at, canceled_at, cancel_reason, failed_at, failure_reason, ByteString.EMPTY);
    }

    public FulfillmentShipmentDetails(FulfillmentRecipient recipient, String carrier,
        String shipping_note, String shipping_type, String tracking_number, String tracking_url,
        String placed_at, String in_progress_at, String packaged_at, String expected_shipped_at,
        String shipped_at, String expected_delivered_at, String delivered_at, String canceled_at,
        String cancel_reason, String failed_at, String failure_reason, ByteString unknownFields) {
      // The adapter passed to the base class drives serialization of this message.
      super(ADAPTER, unknownFields);
      // All seventeen fields are stored as given, with null meaning absent. The length and RFC
      // 3339 options declared above are not checked here.
      this.recipient = recipient;
      this.carrier = carrier;
      this.shipping_note = shipping_note;
      this.shipping_type = shipping_type;
      this.tracking_number = tracking_number;
      this.tracking_url = tracking_url;
      this.placed_at = placed_at;
      this.in_progress_at = in_progress_at;
      this.packaged_at = packaged_at;
      this.expected_shipped_at = expected_shipped_at;
      this.shipped_at = shipped_at;
      this.expected_delivered_at = expected_delivered_at;
      this.delivered_at = delivered_at;
      this.canceled_at = canceled_at;
      this.cancel_reason = cancel_reason;
      this.failed_at = failed_at;
      this.failure_reason = failure_reason;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.recipient = recipient;
      builder.carrier = carrier;
      builder.shipping_note = shipping_note;
      builder.shipping_type = shipping_type;
      builder.tracking_number = tracking_number;
      builder.tracking_url = tracking_url;
      builder.placed_at = placed_at;
      builder.in_progress_at = in_progress_at;
      builder.packaged_at = packaged_at;
      builder.expected_shipped_at = expected_shipped_at;
      builder.shipped_at = shipped_at;
      builder.expected_delivered_at = expected_delivered_at;
      builder.delivered_at = delivered_at;
      builder.canceled_at = canceled_at;
      builder.cancel_reason = cancel_reason;
      builder.failed_at = failed_at;
      builder.failure_reason = failure_reason;
      // Copying the unknown fields keeps unrecognised tags when an edited copy is rebuilt.
      builder.addUnknownFields(unknownFields());
      return builder;
    }
  }
}
