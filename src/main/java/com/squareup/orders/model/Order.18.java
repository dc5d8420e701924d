package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.orders.FulfillmentClientDetails;
import com.squareup.protos.common.validation.Range;

import java.io.IOException;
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
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {
  /**
   * Annotations and other adapters find this by the name ADAPTER, so it must keep that name and
   * stay public static.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  @WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metadata> metadata;

  /**
   * Marked redacted, so redact() clears this map and it is hidden when the message is printed.
   */
  @WireField(
      tag = 43,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final Map<String, String> metadata_map;

  public enum State implements WireEnum {
    /**
     * Number 0 is what an unset enum reads as, so it is kept as a placeholder rather than a real
     * state.
     */
    DO_NOT_USE(0),
    OPEN(1),
    COMPLETED(2),
    CANCELED(3);

    /**
     * Referenced by name from field annotations; keep the name ADAPTER.
     */
    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 3. The adapter then reports it as an unknown
     * constant instead of mapping it to a state.
     */
    public static State fromValue(int value) {
      switch (value) {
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
   * Details of a pickup fulfillment.
   */
  public static final class FulfillmentPickupDetails extends Message<FulfillmentPickupDetails, FulfillmentPickupDetails.Builder> {
    /**
     * Field annotations refer to this adapter by name, as
     * "Order$FulfillmentPickupDetails#ADAPTER". Renaming or moving it breaks that lookup.
     */
    public static final ProtoAdapter<FulfillmentPickupDetails> ADAPTER = new ProtoAdapter_FulfillmentPickupDetails();

    /**
     * Tag numbers are the wire identity of each field. Declaration order here doesn't follow them,
     * and renumbering a tag breaks existing encoded data.
     */
    @WireField(
        tag = 16,
        adapter = "com.squareup.orders.model.Order$FulfillmentRecipient#ADAPTER"
    )
    public final FulfillmentRecipient recipient;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String expires_at;

    /**
     * Durations are carried as plain strings; this class doesn't parse or check their format.
     */
    @WireField(
        tag = 19,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String auto_complete_duration;

    /**
     * The schedule type of the pickup.
     */
    @WireField(
        tag = 13,
        adapter = "com.squareup.orders.model.Order$FulfillmentPickupDetailsScheduleType#ADAPTER"
    )
    public final FulfillmentPickupDetailsScheduleType schedule_type;

    /**
     * The timestamp when the pickup should take place.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pickup_at;

    @WireField(
        tag = 20,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pickup_window_duration;

    @WireField(
        tag = 21,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String prep_time_duration;

    /**
     * A short note to the recipient about the pickup.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String note;

    /**
     * The timestamp when the pickup was placed.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String placed_at;

    /**
     * The timestamp when the pickup was accepted.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String accepted_at;

    /**
     * The timestamp when the acceptance of the pickup was acknowledged.
     */
    @WireField(
        tag = 18,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String acceptance_acknowledged_at;

    /**
     * The timestamp when the pickup was rejected.
     */
    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String rejected_at;

    /**
     * The timestamp when the pickup was marked as ready.
     */
    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ready_at;

    /**
     * The timestamp when the pickup expired.
     */
    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String expired_at;

    /**
     * The timestamp when the pickup was picked up.
     */
    @WireField(
        tag = 23,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String picked_up_at;

    /**
     * The timestamp when the pickup was cancelled.
     */
    @WireField(
        tag = 24,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String canceled_at;

    /**
     * The reason why the pickup was cancelled.
     */
    @WireField(
        tag = 25,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cancel_reason;

    /**
     * Every field is nullable, and a null field is simply not written on encode.
     */
    public static final class Builder extends Message.Builder<FulfillmentPickupDetails, Builder> {
      public FulfillmentRecipient recipient;

      public String expires_at;

      public String auto_complete_duration;

      public FulfillmentPickupDetailsScheduleType schedule_type;

      public String pickup_at;

      public String pickup_window_duration;

      public String prep_time_duration;

      public String note;

      public String placed_at;

      public String accepted_at;

      public String acceptance_acknowledged_at;

      public String rejected_at;

      public String ready_at;

      public String expired_at;

      public String picked_up_at;

      public String canceled_at;

      public String cancel_reason;

      public Builder recipient(FulfillmentRecipient recipient) {
        this.recipient = recipient;
        return this;
      }

      public Builder expires_at(String expires_at) {
        this.expires_at = expires_at;
        return this;
      }

      public Builder auto_complete_duration(String auto_complete_duration) {
        this.auto_complete_duration = auto_complete_duration;
        return this;
      }

      public Builder schedule_type(FulfillmentPickupDetailsScheduleType schedule_type) {
        this.schedule_type = schedule_type;
        return this;
      }

      public Builder pickup_at(String pickup_at) {
        this.pickup_at = pickup_at;
        return this;
      }

      public Builder pickup_window_duration(String pickup_window_duration) {
        this.pickup_window_duration = pickup_window_duration;
        return this;
      }

      public Builder prep_time_duration(String prep_time_duration) {
        this.prep_time_duration = prep_time_duration;
        return this;
      }

      public Builder note(String note) {
        this.note = note;
        return this;
      }

      public Builder placed_at(String placed_at) {
        this.placed_at = placed_at;
        return this;
      }

      public Builder accepted_at(String accepted_at) {
        this.accepted_at = accepted_at;
        return this;
      }

      public Builder acceptance_acknowledged_at(String acceptance_acknowledged_at) {
        this.acceptance_acknowledged_at = acceptance_acknowledged_at;
        return this;
      }

      public Builder rejected_at(String rejected_at) {
        this.rejected_at = rejected_at;
        return this;
      }

      public Builder ready_at(String ready_at) {
        this.ready_at = ready_at;
        return this;
      }

      public Builder expired_at(String expired_at) {
        this.expired_at = expired_at;
        return this;
      }

      public Builder picked_up_at(String picked_up_at) {
        this.picked_up_at = picked_up_at;
        return this;
      }

      public Builder canceled_at(String canceled_at) {
        this.canceled_at = canceled_at;
        return this;
      }

      public Builder cancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
        return this;
      }

      @Override
      public FulfillmentPickupDetails build() {
        // Unknown fields gathered during decode are handed to the message here. Without them,
        // re-encoding would lose them.
        return new FulfillmentPickupDetails(recipient, expires_at, auto_complete_duration, schedule_type, pickup_at, pickup_window_duration, prep_time_duration, note, placed_at, accepted_at, acceptance_acknowledged_at, rejected_at, ready_at, expired_at, picked_up_at, canceled_at, cancel_reason, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_FulfillmentPickupDetails extends ProtoAdapter<FulfillmentPickupDetails> {
      public ProtoAdapter_FulfillmentPickupDetails() {
        // This message is written as length-delimited bytes when nested, which is why encodedSize
        // has to be exact.
        super(FieldEncoding.LENGTH_DELIMITED, FulfillmentPickupDetails.class);
      }

      @Override
      public int encodedSize(FulfillmentPickupDetails value) {
        // This must add up exactly the same fields and tags that encode() writes. The result
        // becomes the length prefix of this message, so any mismatch corrupts what follows it on
        // the wire. A null field adds nothing.
        return FulfillmentRecipient.ADAPTER.encodedSizeWithTag(16, value.recipient)
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.expires_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(19, value.auto_complete_duration)
            + FulfillmentPickupDetailsScheduleType.ADAPTER.encodedSizeWithTag(13, value.schedule_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.pickup_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(20, value.pickup_window_duration)
            + ProtoAdapter.STRING.encodedSizeWithTag(21, value.prep_time_duration)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.note)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.placed_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, value.accepted_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(18, value.acceptance_acknowledged_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(10, value.rejected_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(11, value.ready_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(12, value.expired_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(23, value.picked_up_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(24, value.canceled_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(25, value.cancel_reason)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FulfillmentPickupDetails value) throws IOException {
        // Fields are written in declaration order, not tag order. For example, tag 16 comes before
        // tag 1. Decoders accept any order, so this changes nothing on read.
        FulfillmentRecipient.ADAPTER.encodeWithTag(writer, 16, value.recipient);
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.expires_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.auto_complete_duration);
        FulfillmentPickupDetailsScheduleType.ADAPTER.encodeWithTag(writer, 13, value.schedule_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pickup_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.pickup_window_duration);
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.prep_time_duration);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.note);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.placed_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.accepted_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.acceptance_acknowledged_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.rejected_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ready_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.expired_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.picked_up_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.canceled_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.cancel_reason);
        // Unknown fields are written last, as raw bytes; encodedSize counts them through
        // unknownFields().size().
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FulfillmentPickupDetails decode(ProtoReader reader) throws IOException {
        // Fields absent from the input stay null on the builder and are therefore absent on the
        // built message.
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag() returns -1 at the end of this message's bytes. Tags may arrive in any order
        // and need not match the order encode() writes them. A scalar tag that appears twice
        // overwrites the earlier value, so the last one wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 16: builder.recipient(FulfillmentRecipient.ADAPTER.decode(reader)); break;
            case 1: builder.expires_at(ProtoAdapter.STRING.decode(reader)); break;
            case 19: builder.auto_complete_duration(ProtoAdapter.STRING.decode(reader)); break;
            // EnumAdapter throws when fromValue returns null, so a schedule type number this build
            // doesn't know would otherwise abort the whole decode.
            case 13: {
              try {
                builder.schedule_type(FulfillmentPickupDetailsScheduleType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unrecognized enum value is kept as an unknown field.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 5: builder.pickup_at(ProtoAdapter.STRING.decode(reader)); break;
            case 20: builder.pickup_window_duration(ProtoAdapter.STRING.decode(reader)); break;
            case 21: builder.prep_time_duration(ProtoAdapter.STRING.decode(reader)); break;
            case 7: builder.note(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.placed_at(ProtoAdapter.STRING.decode(reader)); break;
            case 9: builder.accepted_at(ProtoAdapter.STRING.decode(reader)); break;
            case 18: builder.acceptance_acknowledged_at(ProtoAdapter.STRING.decode(reader)); break;
            case 10: builder.rejected_at(ProtoAdapter.STRING.decode(reader)); break;
            case 11: builder.ready_at(ProtoAdapter.STRING.decode(reader)); break;
            case 12: builder.expired_at(ProtoAdapter.STRING.decode(reader)); break;
            case 23: builder.picked_up_at(ProtoAdapter.STRING.decode(reader)); break;
            case 24: builder.canceled_at(ProtoAdapter.STRING.decode(reader)); break;
            case 25: builder.cancel_reason(ProtoAdapter.STRING.decode(reader)); break;
            // Tags not listed above are read with the raw adapter for their wire encoding and kept
            // on the builder. This lets fields from a newer schema survive a decode and re-encode
            // round trip.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // The token must be the one returned by beginMessage, so nested reads stay paired.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public FulfillmentPickupDetails redact(FulfillmentPickupDetails value) {
        // Only recipient is redacted recursively; every other field is copied unchanged.
        Builder builder = value.newBuilder();
        if (builder.recipient != null) builder.recipient = FulfillmentRecipient.ADAPTER.redact(builder.recipient);
        // Unknown fields are dropped because their contents can't be checked for redacted data.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public enum FulfillmentType implements WireEnum {
    /**
     * Number 0 is the unset value and is also DEFAULT_TYPE, so it doesn't name a real fulfillment
     * type.
     */
    FULFILLMENT_TYPE_DO_NOT_USE(0),
    CUSTOM(1),
    PICKUP(2),
    MANAGED_DELIVERY(3),
    SHIPMENT(4),
    DIGITAL(5);

    /**
     * Referenced by name as "Order$FulfillmentType#ADAPTER" from Fulfillment.type.
     */
    public static final ProtoAdapter<FulfillmentType> ADAPTER = new ProtoAdapter_FulfillmentType();

    private final int value;

    FulfillmentType(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 5, such as 6 or -1.
     */
    public static FulfillmentType fromValue(int value) {
      switch (value) {
        case 0: return FULFILLMENT_TYPE_DO_NOT_USE;
        case 1: return CUSTOM;
        case 2: return PICKUP;
        case 3: return MANAGED_DELIVERY;
        case 4: return SHIPMENT;
        case 5: return DIGITAL;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_FulfillmentType extends EnumAdapter<FulfillmentType> {
      ProtoAdapter_FulfillmentType() {
        super(FulfillmentType.class);
      }

      @Override
      protected FulfillmentType fromValue(int value) {
        return FulfillmentType.fromValue(value);
      }
    }
  }

  public static final class Fulfillment extends Message<Fulfillment, Fulfillment.Builder> {
    public static final ProtoAdapter<Fulfillment> ADAPTER = new ProtoAdapter_Fulfillment();

    /**
     * Fixed so that serialized instances stay compatible as long as the fields keep their meaning.
     */
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    /**
     * Records a maximum uid length of 60 as a validation option attached to the field.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(60D)
            .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder()
        .redacted(true)
        .build();

    /**
     * Gives was_status the JSON name "status" for serializers that honour this option, while the
     * proto field keeps its own name.
     */
    public static final FieldOptions FIELD_OPTIONS_WAS_STATUS = new FieldOptions.Builder()
        .extension_json_name("status")
        .build();

    /**
     * An unset type reads as this placeholder, not as null-equivalent CUSTOM.
     */
    public static final FulfillmentType DEFAULT_TYPE = FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE;

    public static final State DEFAULT_STATE = State.FULFILLMENT_STATE_DO_NOT_USE;

    /**
     * When line_item_application is unset, the fulfillment applies to ALL line items.
     */
    public static final FulfillmentLineItemApplication DEFAULT_LINE_ITEM_APPLICATION = FulfillmentLineItemApplication.ALL;

    public static final State DEFAULT_WAS_STATUS = State.FULFILLMENT_STATE_DO_NOT_USE;

    /**
     * A unique ID of the fulfillment within this order.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * The fulfillment type.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.orders.model.Order$FulfillmentType#ADAPTER"
    )
    public final FulfillmentType type;

    /**
     * The state of this fulfillment.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.orders.model.Order$Fulfillment$State#ADAPTER"
    )
    public final State state;

    /**
     * The link between the fulfillment and its order line items.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.orders.model.Order$Fulfillment$FulfillmentEntry#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<FulfillmentEntry> entries;

    /**
     * Application-defined data attached to this fulfillment.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.orders.model.Metadata#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Metadata> metadata;

    /**
     * The details about the pickup.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.orders.model.Order$FulfillmentPickupDetails#ADAPTER"
    )
    public final FulfillmentPickupDetails pickup_details;

    /**
     * The details about the managed_delivery.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.orders.model.Order$FulfillmentManagedDeliveryDetails#ADAPTER"
    )
    public final FulfillmentManagedDeliveryDetails managed_delivery_details;

    /**
     * How the Fulfillment applies to the order's line items.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.orders.model.Order$Fulfillment$FulfillmentLineItemApplication#ADAPTER"
    )
    public final FulfillmentLineItemApplication line_item_application;

    /**
     * The details about the Shipment.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.orders.model.Order$FulfillmentShipmentDetails#ADAPTER"
    )
    public final FulfillmentShipmentDetails shipment_details;

    /**
     * Application-defined data attached to this fulfillment, as a key-value map.
     */
    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final Map<String, String> metadata_map;

    /**
     * The details about a digital fulfillment.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$FulfillmentDigitalDetails#ADAPTER"
    )
    public final FulfillmentDigitalDetails digital_details;

    /**
     * The Fulfillment-level status.
     */
    @Deprecated
    @WireField(
        tag = 9000,
        adapter = "com.squareup.orders.model.Order$Fulfillment$State#ADAPTER"
    )
    public final State was_status;

    /**
     * A high tag keeps this client-side extension clear of the numbers used by the core fields.
     */
    @WireField(
        tag = 10000,
        adapter = "com.squareup.protos.client.orders.FulfillmentClientDetails#ADAPTER"
    )
    public final FulfillmentClientDetails ext_fulfillment_client_details;

    /**
     * Builds a fulfillment with no unknown fields; ByteString.EMPTY is passed for them.
     */
    public Fulfillment(String uid, FulfillmentType type, State state,
        FulfillmentLineItemApplication line_item_application, List<FulfillmentEntry> entries,
        List<Metadata> metadata, Map<String, String> metadata_map,
        FulfillmentPickupDetails pickup_details,
        FulfillmentManagedDeliveryDetails managed_delivery_details,
        FulfillmentShipmentDetails shipment_details, FulfillmentDigitalDetails digital_details,
        State was_status, FulfillmentClientDetails ext_fulfillment_client_details) {
      this(uid, type, state, line_item_application, entries, metadata, metadata_map, pickup_details, managed_delivery_details, shipment_details, digital_details, was_status, ext_fulfillment_client_details, ByteString.EMPTY);
    }

  }
}
