package com.squareup.orders.model;

import java.io.IOException;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;

public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Shipment part of a fulfillment: a recipient, carrier and tracking data, plus one string per
   * lifecycle step. Every field is optional and may be null. The strings are stored as given and
   * are not parsed or checked here.
   */
  public static final class FulfillmentShipmentDetails
      extends Message<FulfillmentShipmentDetails, FulfillmentShipmentDetails.Builder> {
    /**
     * Single shared adapter used for encoding, decoding and redaction. The recipient adapter is
     * referenced the same way, through a static ADAPTER field.
     */
    public static final ProtoAdapter<FulfillmentShipmentDetails> ADAPTER = new ProtoAdapter_FulfillmentShipmentDetails();

    /**
     * The shipment's recipient.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.orders.model.Order$FulfillmentRecipient#ADAPTER"
    )
    public final FulfillmentRecipient recipient;

    /**
     * The shipping carrier being used to ship this fulfillment (such as UPS, FedEx, or USPS).
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String carrier;

    /**
     * A note with additional information for the shipping carrier.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String shipping_note;

    /**
     * A description of the type of shipping product purchased from the carrier (such as First Class, Priority, or Express).
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String shipping_type;

    /**
     * The reference number provided by the carrier to track the shipment's progress.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tracking_number;

    /**
     * A link to the tracking webpage on the carrier's website.
     */
    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tracking_url;

    /**
     * The shipment was placed with the carrier.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String placed_at;

    /**
     * The fulfillment is in progress.
     */
    @WireField(
        tag = 17,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String in_progress_at;

    /**
     * The shipment has been packaged.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String packaged_at;

    /**
     * The shipment is expected to be shipped.
     */
    @WireField(
        tag = 16,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String expected_shipped_at;

    /**
     * The shipment has been accepted by the carrier.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String shipped_at;

    /**
     * The shipment is expected to be delivered.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String expected_delivered_at;

    /**
     * The shipment was delivered to the recipient.
     */
    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String delivered_at;

    /**
     * The shipment was canceled.
     */
    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String canceled_at;

    /**
     * The reason why the shipment was canceled.
     */
    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cancel_reason;

    /**
     * The shipment failed to be completed.
     */
    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String failed_at;

    /**
     * The reason why the shipment failed to be completed.
     */
    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String failure_reason;


    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FulfillmentShipmentDetails)) return false;
      FulfillmentShipmentDetails o = (FulfillmentShipmentDetails) other;
      // Unknown fields take part in equality. Two messages with identical known fields but
      // different unrecognized tags are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(recipient, o.recipient)
          && Internal.equals(carrier, o.carrier)
          && Internal.equals(shipping_note, o.shipping_note)
          && Internal.equals(shipping_type, o.shipping_type)
          && Internal.equals(tracking_number, o.tracking_number)
          && Internal.equals(tracking_url, o.tracking_url)
          && Internal.equals(placed_at, o.placed_at)
          && Internal.equals(in_progress_at, o.in_progress_at)
          && Internal.equals(packaged_at, o.packaged_at)
          && Internal.equals(expected_shipped_at, o.expected_shipped_at)
          && Internal.equals(shipped_at, o.shipped_at)
          && Internal.equals(expected_delivered_at, o.expected_delivered_at)
          && Internal.equals(delivered_at, o.delivered_at)
          && Internal.equals(canceled_at, o.canceled_at)
          && Internal.equals(cancel_reason, o.cancel_reason)
          && Internal.equals(failed_at, o.failed_at)
          && Internal.equals(failure_reason, o.failure_reason);
    }

    @Override public int hashCode() {
      // Caches the hash in the inherited hashCode field, with 0 meaning "not yet computed". A
      // message whose real hash is 0 is simply recomputed on every call, which stays correct. The
      // fields are final, so the cached value cannot go stale.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (recipient != null ? recipient.hashCode() : 0);
        result = result * 37 + (carrier != null ? carrier.hashCode() : 0);
        result = result * 37 + (shipping_note != null ? shipping_note.hashCode() : 0);
        result = result * 37 + (shipping_type != null ? shipping_type.hashCode() : 0);
        result = result * 37 + (tracking_number != null ? tracking_number.hashCode() : 0);
        result = result * 37 + (tracking_url != null ? tracking_url.hashCode() : 0);
        result = result * 37 + (placed_at != null ? placed_at.hashCode() : 0);
        result = result * 37 + (in_progress_at != null ? in_progress_at.hashCode() : 0);
        result = result * 37 + (packaged_at != null ? packaged_at.hashCode() : 0);
        result = result * 37 + (expected_shipped_at != null ? expected_shipped_at.hashCode() : 0);
        result = result * 37 + (shipped_at != null ? shipped_at.hashCode() : 0);
        result = result * 37 + (expected_delivered_at != null ? expected_delivered_at.hashCode() : 0);
        result = result * 37 + (delivered_at != null ? delivered_at.hashCode() : 0);
        result = result * 37 + (canceled_at != null ? canceled_at.hashCode() : 0);
        result = result * 37 + (cancel_reason != null ? cancel_reason.hashCode() : 0);
        result = result * 37 + (failed_at != null ? failed_at.hashCode() : 0);
        result = result * 37 + (failure_reason != null ? failure_reason.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (recipient != null) builder.append(", recipient=").append(recipient);
      if (carrier != null) builder.append(", carrier=").append(carrier);
      if (shipping_note != null) builder.append(", shipping_note=").append(shipping_note);
      if (shipping_type != null) builder.append(", shipping_type=").append(shipping_type);
      if (tracking_number != null) builder.append(", tracking_number=").append(tracking_number);
      if (tracking_url != null) builder.append(", tracking_url=").append(tracking_url);
      if (placed_at != null) builder.append(", placed_at=").append(placed_at);
      if (in_progress_at != null) builder.append(", in_progress_at=").append(in_progress_at);
      if (packaged_at != null) builder.append(", packaged_at=").append(packaged_at);
      if (expected_shipped_at != null) builder.append(", expected_shipped_at=").append(expected_shipped_at);
      if (shipped_at != null) builder.append(", shipped_at=").append(shipped_at);
      if (expected_delivered_at != null) builder.append(", expected_delivered_at=").append(expected_delivered_at);
      if (delivered_at != null) builder.append(", delivered_at=").append(delivered_at);
      if (canceled_at != null) builder.append(", canceled_at=").append(canceled_at);
      if (cancel_reason != null) builder.append(", cancel_reason=").append(cancel_reason);
      if (failed_at != null) builder.append(", failed_at=").append(failed_at);
      if (failure_reason != null) builder.append(", failure_reason=").append(failure_reason);
      // Each field is appended with a leading ", ", so replacing the first two characters turns
      // the first separator into the type prefix. With every field null the buffer is empty, and
      // the replace only inserts the prefix, giving "FulfillmentShipmentDetails{}".
      return builder.replace(0, 2, "FulfillmentShipmentDetails{").append('}').toString();
    }

    /**
     * Encodes the message length-prefixed, as it is when nested in another message. The tag
     * numbers below are the wire contract, so renumbering any of them breaks compatibility with
     * existing encoded data.
     */
    private static final class ProtoAdapter_FulfillmentShipmentDetails extends ProtoAdapter<FulfillmentShipmentDetails> {
      public ProtoAdapter_FulfillmentShipmentDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, FulfillmentShipmentDetails.class);
      }

      @Override
      public int encodedSize(FulfillmentShipmentDetails value) {
        // This must cover exactly the fields encode() writes, with the same tags. The enclosing
        // message uses this size as the length prefix, so any mismatch corrupts the bytes that
        // follow. Null fields add 0, and the unknown fields are counted at their raw byte size.
        return FulfillmentRecipient.ADAPTER.encodedSizeWithTag(1, value.recipient)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.carrier)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.shipping_note)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.shipping_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.tracking_number)
            + ProtoAdapter.STRING.encodedSizeWithTag(15, value.tracking_url)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, value.placed_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(17, value.in_progress_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.packaged_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(16, value.expected_shipped_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.shipped_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, value.expected_delivered_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(10, value.delivered_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(11, value.canceled_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(12, value.cancel_reason)
            + ProtoAdapter.STRING.encodedSizeWithTag(13, value.failed_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(14, value.failure_reason)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FulfillmentShipmentDetails value) throws IOException {
        // Fields are written in declaration order, not tag order (tag 15 follows 5, and 17 follows
        // 6). Readers accept tags in any order, but moving a line here changes the exact output
        // bytes.
        FulfillmentRecipient.ADAPTER.encodeWithTag(writer, 1, value.recipient);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.carrier);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.shipping_note);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.shipping_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tracking_number);
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.tracking_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.placed_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.in_progress_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.packaged_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.expected_shipped_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.shipped_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.expected_delivered_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.delivered_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.canceled_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.cancel_reason);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.failed_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.failure_reason);
        // Unrecognized tags kept from decoding are written back verbatim after the known fields. A
        // message read and re-encoded by this version therefore keeps data it does not understand.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FulfillmentShipmentDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be passed back to endMessage so the reader knows where
        // this nested message ends.
        long token = reader.beginMessage();
        // nextTag() returns -1 at the end of this message. If a tag appears more than once, the
        // setter overwrites the earlier value, so the last occurrence wins, the recipient
        // included.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.recipient(FulfillmentRecipient.ADAPTER.decode(reader)); break;
            case 2: builder.carrier(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.shipping_note(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.shipping_type(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.tracking_number(ProtoAdapter.STRING.decode(reader)); break;
            case 15: builder.tracking_url(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.placed_at(ProtoAdapter.STRING.decode(reader)); break;
            case 17: builder.in_progress_at(ProtoAdapter.STRING.decode(reader)); break;
            case 7: builder.packaged_at(ProtoAdapter.STRING.decode(reader)); break;
            case 16: builder.expected_shipped_at(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.shipped_at(ProtoAdapter.STRING.decode(reader)); break;
            case 9: builder.expected_delivered_at(ProtoAdapter.STRING.decode(reader)); break;
            case 10: builder.delivered_at(ProtoAdapter.STRING.decode(reader)); break;
            case 11: builder.canceled_at(ProtoAdapter.STRING.decode(reader)); break;
            case 12: builder.cancel_reason(ProtoAdapter.STRING.decode(reader)); break;
            case 13: builder.failed_at(ProtoAdapter.STRING.decode(reader)); break;
            case 14: builder.failure_reason(ProtoAdapter.STRING.decode(reader)); break;
            // Any other tag is decoded by its wire encoding and kept as an unknown field, so newer
            // senders' fields survive a round trip instead of being dropped.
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
      public FulfillmentShipmentDetails redact(FulfillmentShipmentDetails value) {
        // Only the nested recipient is redacted recursively. The string fields are returned
        // unchanged. Unknown fields are cleared because their contents cannot be inspected here.
        Builder builder = value.newBuilder();
        if (builder.recipient != null) builder.recipient = FulfillmentRecipient.ADAPTER.redact(builder.recipient);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable counterpart of FulfillmentShipmentDetails. Fields may be set directly or through the
     * chained setters, and anything left unset stays null in the built message.
     */
    public static final class Builder extends Message.Builder<FulfillmentShipmentDetails, Builder> {
      public FulfillmentRecipient recipient;

      public String carrier;

      public String shipping_note;

      public String shipping_type;

      public String tracking_number;

      public String tracking_url;

      public String placed_at;

      public String in_progress_at;

      public String packaged_at;

      public String expected_shipped_at;

      public String shipped_at;

      public String expected_delivered_at;

      public String delivered_at;

      public String canceled_at;

      public String cancel_reason;

      public String failed_at;

      public String failure_reason;

      /**
       * The shipment's recipient.
       */
      public Builder recipient(FulfillmentRecipient recipient) {
        this.recipient = recipient;
        return this;
      }

      /**
       * The shipping carrier being used to ship this fulfillment (such as UPS, FedEx, or USPS).
       */
      public Builder carrier(String carrier) {
        this.carrier = carrier;
        return this;
      }

      /**
       * A note with additional information for the shipping carrier.
       */
      public Builder shipping_note(String shipping_note) {
        this.shipping_note = shipping_note;
        return this;
      }

      /**
       * A description of the type of shipping product purchased from the carrier (such as First Class, Priority, or Express).
       */
      public Builder shipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
        return this;
      }

      /**
       * The reference number provided by the carrier to track the shipment's progress.
       */
      public Builder tracking_number(String tracking_number) {
        this.tracking_number = tracking_number;
        return this;
      }

      /**
       * A link to the tracking webpage on the carrier's website.
       */
      public Builder tracking_url(String tracking_url) {
        this.tracking_url = tracking_url;
        return this;
      }

      /**
       * The shipment was placed with the carrier.
       */
      public Builder placed_at(String placed_at) {
        this.placed_at = placed_at;
        return this;
      }

      /**
       * The fulfillment is in progress.
       */
      public Builder in_progress_at(String in_progress_at) {
        this.in_progress_at = in_progress_at;
        return this;
      }

      /**
       * The shipment has been packaged.
       */
      public Builder packaged_at(String packaged_at) {
        this.packaged_at = packaged_at;
        return this;
      }

      /**
       * The shipment is expected to be shipped.
       */
      public Builder expected_shipped_at(String expected_shipped_at) {
        this.expected_shipped_at = expected_shipped_at;
        return this;
      }

      /**
       * The shipment has been accepted by the carrier.
       */
      public Builder shipped_at(String shipped_at) {
        this.shipped_at = shipped_at;
        return this;
      }

      /**
       * The shipment is expected to be delivered.
       */
      public Builder expected_delivered_at(String expected_delivered_at) {
        this.expected_delivered_at = expected_delivered_at;
        return this;
      }

      /**
       * The shipment was delivered to the recipient.
       */
      public Builder delivered_at(String delivered_at) {
        this.delivered_at = delivered_at;
        return this;
      }

      /**
       * The shipment was canceled.
       */
      public Builder canceled_at(String canceled_at) {
        this.canceled_at = canceled_at;
        return this;
      }

      /**
       * The reason why the shipment was canceled.
       */
      public Builder cancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
        return this;
      }

      /**
       * The shipment failed to be completed.
       */
      public Builder failed_at(String failed_at) {
        this.failed_at = failed_at;
        return this;
      }

      /**
       * The reason why the shipment failed to be completed.
       */
      public Builder failure_reason(String failure_reason) {
        this.failure_reason = failure_reason;
        return this;
      }

      @Override
      public FulfillmentShipmentDetails build() {
        // Arguments are in constructor order, which differs from tag order. A field added here
        // must also be added to equals, hashCode, toString and the adapter. Unknown fields
        // collected during decoding are carried into the new message.
        return new FulfillmentShipmentDetails(recipient, carrier, shipping_note, shipping_type, tracking_number, tracking_url, placed_at, in_progress_at, packaged_at, expected_shipped_at, shipped_at, expected_delivered_at, delivered_at, canceled_at, cancel_reason, failed_at, failure_reason, super.buildUnknownFields());
      }
    }
  }
}
