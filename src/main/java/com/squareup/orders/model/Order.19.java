package com.squareup.orders.model;
import com.squareup.protos.client.orders.FulfillmentClientDetails;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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

public final class Order extends Message<Order, Order.Builder> {

  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Current state of the order.
   */
  @WireField(
      adapter = "com.squareup.orders.model.Order$State#ADAPTER",
      tag = 18
  )
  public final State state;

  @WireField(
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 15
  )
  public final List<Metadata> metadata;

  /**
   * Marked redacted, so the adapter's redact empties this map.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true,
      tag = 43
  )
  public final Map<String, String> metadata_map;

  /**
   * Tag 9000 reuses the State enum and is kept only for compatibility.
   */
  @Deprecated
  @WireField(
      adapter = "com.squareup.orders.model.Order$State#ADAPTER",
      tag = 9000
  )
  public final State was_status;

  /**
   * Wire numbers 0 to 3; fromValue returns null for any other number.
   */
  public enum State implements WireEnum {
    DO_NOT_USE(0),

    OPEN(1),

    COMPLETED(2),

    CANCELED(3);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      // Callers must handle null for numbers outside 0 to 3.
      switch(value) {
        case 0: return DO_NOT_USE;
        case 1: return OPEN;
        case 2: return COMPLETED;
        case 3: return CANCELED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }

  /**
   * Fulfillment details for an order. Contains all data related to a particular order fulfillment:
   * recipient details, fulfillment type, and state.
   */
  public static final class Fulfillment extends Message<Fulfillment, Fulfillment.Builder> {
    public static final ProtoAdapter<Fulfillment> ADAPTER = new ProtoAdapter_Fulfillment();

    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    public final String uid;

    @WireField(
        adapter = "com.squareup.orders.model.Order$FulfillmentType#ADAPTER",
        tag = 2
    )
    public final FulfillmentType type;

    @WireField(
        adapter = "com.squareup.orders.model.Order$Fulfillment$State#ADAPTER",
        tag = 3
    )
    public final State state;

    @WireField(
        adapter = "com.squareup.orders.model.Order$Fulfillment$FulfillmentEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 4
    )
    public final List<FulfillmentEntry> entries;

    /**
     * The decoder treats this as an enum, so unknown numbers for tag 8 are kept as unknown fields.
     */
    @WireField(
        adapter = "com.squareup.orders.model.Order$Fulfillment$FulfillmentLineItemApplication#ADAPTER",
        tag = 8
    )
    public final FulfillmentLineItemApplication line_item_application;

    /**
     * object representing metadata key:value pairs
     */
    @WireField(
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true,
        tag = 10
    )
    public final Map<String, String> metadata_map;

    @WireField(
        adapter = "com.squareup.orders.model.Order$FulfillmentPickupDetails#ADAPTER",
        tag = 6
    )
    public final FulfillmentPickupDetails pickup_details;

    @WireField(
        adapter = "com.squareup.orders.model.Order$FulfillmentManagedDeliveryDetails#ADAPTER",
        tag = 7
    )
    public final FulfillmentManagedDeliveryDetails managed_delivery_details;

    @WireField(
        adapter = "com.squareup.orders.model.Order$FulfillmentShipmentDetails#ADAPTER",
        tag = 9
    )
    public final FulfillmentShipmentDetails shipment_details;

    @WireField(
        adapter = "com.squareup.orders.model.Order$FulfillmentDigitalDetails#ADAPTER",
        tag = 12
    )
    public final FulfillmentDigitalDetails digital_details;

    /**
     * Tag 9000 uses the same enum as state. It is still encoded and decoded like any other field.
     */
    @Deprecated
    @WireField(
        adapter = "com.squareup.orders.model.Order$Fulfillment$State#ADAPTER",
        tag = 9000
    )
    public final State was_status;

    /**
     * Tag 10000 holds a message type from another package and is handled like the other nested
     * messages, including redaction.
     */
    @WireField(
        adapter = "com.squareup.protos.client.orders.FulfillmentClientDetails#ADAPTER",
        tag = 10000
    )
    public final FulfillmentClientDetails ext_fulfillment_client_details;

    @WireField(
        adapter = "com.squareup.orders.model.Metadata#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 5
    )
    public final List<Metadata> metadata;

    public Fulfillment(String uid, FulfillmentType type, State state,
        FulfillmentLineItemApplication line_item_application, List<FulfillmentEntry> entries,
        List<Metadata> metadata, Map<String, String>metadata_map,
        FulfillmentPickupDetails pickup_details,
        FulfillmentManagedDeliveryDetails managed_delivery_details,
        FulfillmentShipmentDetails shipment_details,
        FulfillmentDigitalDetails digital_details, State was_status,
        FulfillmentClientDetails ext_fulfillment_client_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.type = type;
      this.state = state;
      this.line_item_application = line_item_application;
      // equals, hashCode and toString use these collections without null checks, so they must be
      // non-null after construction.
      this.entries = Internal.immutableCopyOf("entries", entries);
      this.metadata = Internal.immutableCopyOf("metadata", metadata);
      this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
      this.pickup_details = pickup_details;
      this.managed_delivery_details = managed_delivery_details;
      this.shipment_details = shipment_details;
      this.digital_details = digital_details;
      this.was_status = was_status;
      this.ext_fulfillment_client_details = ext_fulfillment_client_details;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.type = type;
      builder.state = state;
      builder.line_item_application = line_item_application;
      // The builder gets mutable copies, so editing it never changes this message.
      builder.entries = Internal.copyOf("entries", entries);
      builder.metadata = Internal.copyOf("metadata", metadata);
      builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
      builder.pickup_details = pickup_details;
      builder.managed_delivery_details = managed_delivery_details;
      builder.shipment_details = shipment_details;
      builder.digital_details = digital_details;
      builder.was_status = was_status;
      builder.ext_fulfillment_client_details = ext_fulfillment_client_details;
      // Unknown fields are carried over so a rebuilt message keeps data this schema does not know.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Fulfillment)) return false;
      Fulfillment o = (Fulfillment) other;
      // Unknown fields take part in equality, so two messages differing only in preserved unknown
      // data are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(type, o.type)
          && Internal.equals(state, o.state)
          && Internal.equals(line_item_application, o.line_item_application)
          && entries.equals(o.entries)
          && metadata.equals(o.metadata)
          && metadata_map.equals(o.metadata_map)
          && Internal.equals(pickup_details, o.pickup_details)
          && Internal.equals(managed_delivery_details, o.managed_delivery_details)
          && Internal.equals(shipment_details, o.shipment_details)
          && Internal.equals(digital_details, o.digital_details)
          && Internal.equals(was_status, o.was_status)
          && Internal.equals(ext_fulfillment_client_details, o.ext_fulfillment_client_details);
    }

    @Override
    public int hashCode() {
      // The hash is cached because every field is final. A value of 0 means not yet computed, so a
      // message whose hash is really 0 is recomputed on each call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the next field; null fields add 0. For example,
        // starting from 1, adding 5 and then 0 gives 1*37+5 = 42, then 42*37+0 = 1554.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + (state != null ? state.hashCode() : 0);
        result = result * 37 + (line_item_application != null ? line_item_application.hashCode() : 0);
        result = result * 37 + entries.hashCode();
        result = result * 37 + metadata.hashCode();
        result = result * 37 + metadata_map.hashCode();
        result = result * 37 + (pickup_details != null ? pickup_details.hashCode() : 0);
        result = result * 37 + (managed_delivery_details != null ? managed_delivery_details.hashCode() : 0);
        result = result * 37 + (shipment_details != null ? shipment_details.hashCode() : 0);
        result = result * 37 + (digital_details != null ? digital_details.hashCode() : 0);
        result = result * 37 + (was_status != null ? was_status.hashCode() : 0);
        result = result * 37 + (ext_fulfillment_client_details != null ? ext_fulfillment_client_details.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (type != null) builder.append(", type=").append(type);
      if (state != null) builder.append(", state=").append(state);
      if (line_item_application != null) builder.append(", line_item_application=").append(line_item_application);
      if (!entries.isEmpty()) builder.append(", entries=").append(entries);
      if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
      // Map contents are never printed because the field is redacted; only a marker shows that it
      // is not empty.
      if (!metadata_map.isEmpty()) builder.append(", metadata_map=").append("██");
      if (pickup_details != null) builder.append(", pickup_details=").append(pickup_details);
      if (managed_delivery_details != null) builder.append(", managed_delivery_details=").append(managed_delivery_details);
      if (shipment_details != null) builder.append(", shipment_details=").append(shipment_details);
      if (digital_details != null) builder.append(", digital_details=").append(digital_details);
      if (was_status != null) builder.append(", was_status=").append(was_status);
      if (ext_fulfillment_client_details != null) builder.append(", ext_fulfillment_client_details=").append(ext_fulfillment_client_details);
      // Every part starts with ", ", and the first two characters are replaced by the prefix. With
      // no fields set the buffer is empty, the end index is clamped to the length, and the result
      // is "Fulfillment{}".
      return builder.replace(0, 2, "Fulfillment{").append('}').toString();
    }

    /**
     * This is a separate enum from Order.State with different numbers. Inside Fulfillment the name
     * State means this enum, as the adapter paths on state and was_status show.
     */
    public enum State implements WireEnum {
      /**
       * 0 is the default wire value, so a missing or unset state maps to this constant.
       */
      FULFILLMENT_STATE_DO_NOT_USE(0),

      PROPOSED(1),

      RESERVED(2),

      PREPARED(3),

      COMPLETED(4),

      CANCELED(5),

      FAILED(6);

      public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

      private final int value;

      State(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static State fromValue(int value) {
        switch(value) {
          case 0: return FULFILLMENT_STATE_DO_NOT_USE;
          case 1: return PROPOSED;
          case 2: return RESERVED;
          case 3: return PREPARED;
          case 4: return COMPLETED;
          case 5: return CANCELED;
          case 6: return FAILED;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_State extends EnumAdapter<State> {
        ProtoAdapter_State() {
          super(State.class);
        }

        @Override
        protected State fromValue(int value) {
          return State.fromValue(value);
        }
      }
    }

    private static final class ProtoAdapter_Fulfillment extends ProtoAdapter<Fulfillment> {
      /**
       * One map adapter is built per adapter instance and reused for size, encode and decode of
       * tag 10.
       */
      private final ProtoAdapter<Map<String, String>> metadata_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

      public ProtoAdapter_Fulfillment() {
        // Fulfillment is an embedded message, so it is written with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, Fulfillment.class);
      }

      @Override
      public int encodedSize(Fulfillment value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + FulfillmentType.ADAPTER.encodedSizeWithTag(2, value.type)
            + State.ADAPTER.encodedSizeWithTag(3, value.state)
            + FulfillmentLineItemApplication.ADAPTER.encodedSizeWithTag(8, value.line_item_application)
            + FulfillmentEntry.ADAPTER.asRepeated().encodedSizeWithTag(4, value.entries)
            + Metadata.ADAPTER.asRepeated().encodedSizeWithTag(5, value.metadata)
            + metadata_map.encodedSizeWithTag(10, value.metadata_map)
            + FulfillmentPickupDetails.ADAPTER.encodedSizeWithTag(6, value.pickup_details)
            + FulfillmentManagedDeliveryDetails.ADAPTER.encodedSizeWithTag(7, value.managed_delivery_details)
            + FulfillmentShipmentDetails.ADAPTER.encodedSizeWithTag(9, value.shipment_details)
            + FulfillmentDigitalDetails.ADAPTER.encodedSizeWithTag(12, value.digital_details)
            + State.ADAPTER.encodedSizeWithTag(9000, value.was_status)
            + FulfillmentClientDetails.ADAPTER.encodedSizeWithTag(10000, value.ext_fulfillment_client_details)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Fulfillment value) throws IOException {
        // Fields are written in declaration order, not tag order (tag 8 comes before 4). Decoders
        // match by tag, so either order reads back the same.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        FulfillmentType.ADAPTER.encodeWithTag(writer, 2, value.type);
        State.ADAPTER.encodeWithTag(writer, 3, value.state);
        FulfillmentLineItemApplication.ADAPTER.encodeWithTag(writer, 8, value.line_item_application);
        FulfillmentEntry.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.entries);
        Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.metadata);
        metadata_map.encodeWithTag(writer, 10, value.metadata_map);
        FulfillmentPickupDetails.ADAPTER.encodeWithTag(writer, 6, value.pickup_details);
        FulfillmentManagedDeliveryDetails.ADAPTER.encodeWithTag(writer, 7, value.managed_delivery_details);
        FulfillmentShipmentDetails.ADAPTER.encodeWithTag(writer, 9, value.shipment_details);
        FulfillmentDigitalDetails.ADAPTER.encodeWithTag(writer, 12, value.digital_details);
        State.ADAPTER.encodeWithTag(writer, 9000, value.was_status);
        FulfillmentClientDetails.ADAPTER.encodeWithTag(writer, 10000, value.ext_fulfillment_client_details);
        // Unknown fields kept from decode are written after the known ones.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Fulfillment decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // For a non-repeated field that appears twice, the later value replaces the earlier
            // one.
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: {
              try {
                builder.type(FulfillmentType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // The enum adapter throws when the wire number has no constant (fromValue returns
                // null). The raw number is kept as an unknown VARINT field, so re-encoding writes
                // it back instead of losing it.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: {
              try {
                builder.state(State.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Each tag 4 record carries one element, so elements are appended in wire order.
            case 4: builder.entries.add(FulfillmentEntry.ADAPTER.decode(reader)); break;
            case 5: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
            case 6: builder.pickup_details(FulfillmentPickupDetails.ADAPTER.decode(reader)); break;
            case 7: builder.managed_delivery_details(FulfillmentManagedDeliveryDetails.ADAPTER.decode(reader)); break;
            case 8: {
              try {
                builder.line_item_application(FulfillmentLineItemApplication.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 9: builder.shipment_details(FulfillmentShipmentDetails.ADAPTER.decode(reader)); break;
            // On the wire each map entry is a separate tag 10 record, so entries are merged with
            // putAll; a repeated key keeps the later value.
            case 10: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
            case 12: builder.digital_details(FulfillmentDigitalDetails.ADAPTER.decode(reader)); break;
            case 9000: {
              try {
                builder.was_status(State.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 10000: builder.ext_fulfillment_client_details(FulfillmentClientDetails.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // Unrecognised tags are kept with their own wire encoding, so a message from a newer
              // schema survives decode and encode unchanged.
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
          }
        }
        reader.endMessage(token);
        // Building here runs the constructor, which turns the builder's mutable collections into
        // immutable copies.
        return builder.build();
      }

      @Override
      public Fulfillment redact(Fulfillment value) {
        Builder builder = value.newBuilder();
        // Repeated and nested messages are redacted element by element, so redacted fields inside
        // them are cleared too.
        Internal.redactElements(builder.entries, FulfillmentEntry.ADAPTER);
        Internal.redactElements(builder.metadata, Metadata.ADAPTER);
        // The map is tagged redacted = true, so redaction removes all of its entries instead of
        // redacting each value.
        builder.metadata_map = Collections.emptyMap();
        // The null checks are needed because absent optional messages stay null.
        if (builder.pickup_details != null) builder.pickup_details = FulfillmentPickupDetails.ADAPTER.redact(builder.pickup_details);
        if (builder.managed_delivery_details != null) builder.managed_delivery_details = FulfillmentManagedDeliveryDetails.ADAPTER.redact(builder.managed_delivery_details);
        if (builder.shipment_details != null) builder.shipment_details = FulfillmentShipmentDetails.ADAPTER.redact(builder.shipment_details);
        if (builder.digital_details != null) builder.digital_details = FulfillmentDigitalDetails.ADAPTER.redact(builder.digital_details);
        if (builder.ext_fulfillment_client_details != null) builder.ext_fulfillment_client_details = FulfillmentClientDetails.ADAPTER.redact(builder.ext_fulfillment_client_details);
        // Unknown fields are dropped because their types are not known here, so any redacted data
        // inside them could not be found and removed.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
