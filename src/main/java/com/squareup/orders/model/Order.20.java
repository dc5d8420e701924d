package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.orders.FulfillmentClientDetails;
import com.squareup.protos.common.validation.Range;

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
   * {@link Order.State} enumerates the states that the parent Order can be in.
   */
  public enum State implements WireEnum {
    /**
     * The numbers are the values written on the wire. Renumbering a constant would change the
     * meaning of data that is already encoded.
     */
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
      // Returns null for any number outside 0 to 3, so callers must handle null.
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

  public static final class Fulfillment extends Message<Fulfillment, Fulfillment.Builder> {
    public static final ProtoAdapter<Fulfillment> ADAPTER = new ProtoAdapter_Fulfillment();

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "com.squareup.orders.model.Order$FulfillmentType#ADAPTER"
    )
    public final FulfillmentType type;

    @WireField(
        tag = 3,
        adapter = "com.squareup.orders.model.Order$Fulfillment$State#ADAPTER"
    )
    public final State state;

    /**
     * The tag number, not the declaration order, identifies the field on the wire. Tag 8 sits here
     * even though tag 4 follows.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.orders.model.Order$Fulfillment$FulfillmentLineItemApplication#ADAPTER"
    )
    public final FulfillmentLineItemApplication line_item_application;

    @WireField(
        tag = 4,
        label = WireField.Label.REPEATED,
        adapter = "com.squareup.orders.model.Order$Fulfillment$FulfillmentEntry#ADAPTER"
    )
    public final List<FulfillmentEntry> entries;

    @WireField(
        tag = 5,
        label = WireField.Label.REPEATED,
        adapter = "com.squareup.orders.model.Metadata#ADAPTER"
    )
    public final List<Metadata> metadata;

    /**
     * Marked redacted: toString never prints its contents and redact replaces it with an empty
     * map.
     */
    @WireField(
        tag = 10,
        keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final Map<String, String> metadata_map;

    @WireField(
        tag = 6,
        adapter = "com.squareup.orders.model.Order$FulfillmentPickupDetails#ADAPTER"
    )
    public final FulfillmentPickupDetails pickup_details;

    @WireField(
        tag = 7,
        adapter = "com.squareup.orders.model.Order$FulfillmentManagedDeliveryDetails#ADAPTER"
    )
    public final FulfillmentManagedDeliveryDetails managed_delivery_details;

    @WireField(
        tag = 9,
        adapter = "com.squareup.orders.model.Order$FulfillmentShipmentDetails#ADAPTER"
    )
    public final FulfillmentShipmentDetails shipment_details;

    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$FulfillmentDigitalDetails#ADAPTER"
    )
    public final FulfillmentDigitalDetails digital_details;

    /**
     * Deprecated, but tag 9000 still decodes into this field, so the tag must not be reused for
     * another field.
     */
    @Deprecated
    @WireField(
        tag = 9000,
        adapter = "com.squareup.orders.model.Order$Fulfillment$State#ADAPTER"
    )
    public final State was_status;

    /**
     * Tag 10000 sits far from the core tags, and the value uses a type from the client orders
     * package.
     */
    @WireField(
        tag = 10000,
        adapter = "com.squareup.protos.client.orders.FulfillmentClientDetails#ADAPTER"
    )
    public final FulfillmentClientDetails ext_fulfillment_client_details;

    public enum FulfillmentLineItemApplication implements WireEnum {
      UNKNOWN_APPLICATION(0),
      ALL(1),
      ENTRY_LIST(2);

      public static final ProtoAdapter<FulfillmentLineItemApplication> ADAPTER = new ProtoAdapter_FulfillmentLineItemApplication();

      private final int value;

      FulfillmentLineItemApplication(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static FulfillmentLineItemApplication fromValue(int value) {
        // Returns null for any number outside 0 to 2, so callers must handle null.
        switch (value) {
          case 0: return UNKNOWN_APPLICATION;
          case 1: return ALL;
          case 2: return ENTRY_LIST;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_FulfillmentLineItemApplication extends EnumAdapter<FulfillmentLineItemApplication> {
        ProtoAdapter_FulfillmentLineItemApplication() {
          super(FulfillmentLineItemApplication.class);
        }

        @Override
        protected FulfillmentLineItemApplication fromValue(int value) {
          return FulfillmentLineItemApplication.fromValue(value);
        }
      }
    }

    /**
     * FulfillmentEntry contains the information about what an individual fulfillment will contain.
     */
    public static final class FulfillmentEntry extends Message<FulfillmentEntry, FulfillmentEntry.Builder> {
      private static final long serialVersionUID = 0L;

      public static final ProtoAdapter<FulfillmentEntry> ADAPTER = new ProtoAdapter_FulfillmentEntry();

      /**
       * The uid must be non-empty and at most 60 long.
       */
      public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .not_empty(Boolean.TRUE)
          .squareup_validation_length(new Range.Builder()
            .max(60d)
            .build())
          .build();

      /**
       * The line item uid must be non-empty. No length bound is set for it.
       */
      public static final FieldOptions FIELD_OPTIONS_LINE_ITEM_UID = new FieldOptions.Builder()
          .not_empty(Boolean.TRUE)
          .build();

      /**
       * The quantity is held as a string rather than a number. It must be non-empty and at most 12
       * long.
       */
      public static final FieldOptions FIELD_OPTIONS_QUANTITY = new FieldOptions.Builder()
          .not_empty(Boolean.TRUE)
          .squareup_validation_length(new Range.Builder()
            .max(12d)
            .build())
          .build();

      /**
       * Matches the redacted flag on metadata_map, which hides the map in toString and empties it
       * in redact.
       */
      public static final FieldOptions FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder()
          .redacted(Boolean.TRUE)
          .build();

      public static final String DEFAULT_UID = "";

      public static final String DEFAULT_LINE_ITEM_UID = "";

      public static final String DEFAULT_QUANTITY = "";

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String uid;

      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String line_item_uid;

      @WireField(
          tag = 3,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String quantity;

      @WireField(
          tag = 6,
          label = WireField.Label.REPEATED,
          adapter = "com.squareup.orders.model.Metadata#ADAPTER"
      )
      public final List<Metadata> metadata;

      @WireField(
          tag = 7,
          keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          redacted = true
      )
      public final Map<String, String> metadata_map;

      public FulfillmentEntry(String uid, String line_item_uid, String quantity, List<Metadata> metadata, Map<String, String> metadata_map) {
        // A message built without unknown fields carries an empty byte string, never null.
        this(uid, line_item_uid, quantity, metadata, metadata_map, ByteString.EMPTY);
      }

      public FulfillmentEntry(String uid, String line_item_uid, String quantity, List<Metadata> metadata, Map<String, String> metadata_map, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.line_item_uid = line_item_uid;
        this.quantity = quantity;
        this.metadata = Internal.immutableCopyOf("metadata", metadata);
        this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.line_item_uid = line_item_uid;
        builder.quantity = quantity;
        builder.metadata = Internal.copyOf("metadata", metadata);
        builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
        // Unknown fields are carried into the builder so a message rebuilt from it still encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FulfillmentEntry)) return false;
        FulfillmentEntry o = (FulfillmentEntry) other;
        // Unknown fields take part in equality, so two entries that differ only in tags this class
        // does not know are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(line_item_uid, o.line_item_uid)
            && Internal.equals(quantity, o.quantity)
            && metadata.equals(o.metadata)
            && metadata_map.equals(o.metadata_map);
      }

      @Override
      public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. A message
        // whose real hash is 0 is recomputed on every call, which gives the same result.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (uid != null ? uid.hashCode() : 0);
          result = result * 37 + (line_item_uid != null ? line_item_uid.hashCode() : 0);
          result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
          result = result * 37 + metadata.hashCode();
          result = result * 37 + metadata_map.hashCode();
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (line_item_uid != null) builder.append(", line_item_uid=").append(line_item_uid);
        if (quantity != null) builder.append(", quantity=").append(quantity);
        if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
        // The map is marked redacted, so only a placeholder is printed and its keys and values
        // never appear in the string.
        if (!metadata_map.isEmpty()) builder.append(", metadata_map=██");
        // Each field appends with a leading ", ", and this replaces the first two characters with
        // the class prefix. With no fields set the buffer is empty, the end index is clamped to
        // the length, and the result is "FulfillmentEntry{}".
        return builder.replace(0, 2, "FulfillmentEntry{").append('}').toString();
      }

      private static final class ProtoAdapter_FulfillmentEntry extends ProtoAdapter<FulfillmentEntry> {
        /**
         * Map entries are encoded as key/value records under one tag. This adapter is built once
         * per adapter instance and reused for size, encode and decode.
         */
        private final ProtoAdapter<Map<String, String>> metadata_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        public ProtoAdapter_FulfillmentEntry() {
          super(FieldEncoding.LENGTH_DELIMITED, FulfillmentEntry.class);
        }

        @Override
        public int encodedSize(FulfillmentEntry value) {
          // This must count exactly what encode writes, with the same tags and the raw
          // unknown-field bytes, or the length prefix written for this message will not match its
          // body.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.line_item_uid)
              + ProtoAdapter.STRING.encodedSizeWithTag(3, value.quantity)
              + Metadata.ADAPTER.asRepeated().encodedSizeWithTag(6, value.metadata)
              + metadata_map.encodedSizeWithTag(7, value.metadata_map)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FulfillmentEntry value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.line_item_uid);
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.quantity);
          Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.metadata);
          metadata_map.encodeWithTag(writer, 7, value.metadata_map);
          // Unknown fields are written back as raw bytes after the known ones, so a decode and
          // re-encode keeps tags this class does not model.
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public FulfillmentEntry decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          // The token from beginMessage must be passed to endMessage below, which closes this
          // nested message.
          long token = reader.beginMessage();
          // nextTag returns -1 at the end of this message's bytes, which ends the loop.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.line_item_uid(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
              // A repeated field can arrive as many separate tag-6 records, and each one appends
              // in wire order.
              case 6: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
              // Each tag-7 record holds one map entry. putAll merges it into the builder's map, so
              // a key that repeats keeps its last value.
              case 7: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
              // A tag this class does not know is read with its own wire encoding and kept on the
              // builder rather than dropped. That keeps it for equality, re-encoding and
              // newBuilder.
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
        public FulfillmentEntry redact(FulfillmentEntry value) {
          Builder builder = value.newBuilder();
          Internal.redactElements(builder.metadata, Metadata.ADAPTER);
          builder.metadata_map = Collections.emptyMap();
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      public static final class Builder extends Message.Builder<FulfillmentEntry, Builder> {
        public String uid;

        public String line_item_uid;

        public String quantity;

        public List<Metadata> metadata;

        public Map<String, String> metadata_map;

        /**
         * The collections start empty and mutable so decode can add to them directly without null
         * checks.
         */
        public Builder() {
          metadata = Internal.newMutableList();
          metadata_map = Internal.newMutableMap();
        }

        public Builder uid(String uid) {
          this.uid = uid;
          return this;
        }

        public Builder line_item_uid(String line_item_uid) {
          this.line_item_uid = line_item_uid;
          return this;
        }

        public Builder quantity(String quantity) {
          this.quantity = quantity;
          return this;
        }

        /**
         * Elements are checked before the caller's list is stored as is. Later changes the caller
         * makes to that list show in this builder until build.
         */
        public Builder metadata(List<Metadata> metadata) {
          Internal.checkElementsNotNull(metadata);
          this.metadata = metadata;
          return this;
        }

        public Builder metadata_map(Map<String, String> metadata_map) {
          Internal.checkElementsNotNull(metadata_map);
          this.metadata_map = metadata_map;
          return this;
        }

        @Override
        public FulfillmentEntry build() {
          return new FulfillmentEntry(uid, line_item_uid, quantity, metadata, metadata_map, super.buildUnknownFields());
        }
      }
    }

    public static final class Builder extends Message.Builder<Fulfillment, Builder> {
      public String uid;

      public FulfillmentType type;

      public State state;

      public FulfillmentLineItemApplication line_item_application;

      public List<FulfillmentEntry> entries;

      public List<Metadata> metadata;

      public Map<String, String> metadata_map;

      public FulfillmentPickupDetails pickup_details;

      public FulfillmentManagedDeliveryDetails managed_delivery_details;

      public FulfillmentShipmentDetails shipment_details;

      public FulfillmentDigitalDetails digital_details;

      public State was_status;

      public FulfillmentClientDetails ext_fulfillment_client_details;

      public Builder() {
        entries = Internal.newMutableList();
        metadata = Internal.newMutableList();
        metadata_map = Internal.newMutableMap();
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder type(FulfillmentType type) {
        this.type = type;
        return this;
      }

      public Builder state(State state) {
        this.state = state;
        return this;
      }

      public Builder line_item_application(FulfillmentLineItemApplication line_item_application) {
        this.line_item_application = line_item_application;
        return this;
      }

      /**
       * Elements are checked for null, and the list is then stored as given.
       */
      public Builder entries(List<FulfillmentEntry> entries) {
        Internal.checkElementsNotNull(entries);
        this.entries = entries;
        return this;
      }

      public Builder metadata(List<Metadata> metadata) {
        Internal.checkElementsNotNull(metadata);
        this.metadata = metadata;
        return this;
      }

      public Builder metadata_map(Map<String, String> metadata_map) {
        Internal.checkElementsNotNull(metadata_map);
        this.metadata_map = metadata_map;
        return this;
      }

      public Builder pickup_details(FulfillmentPickupDetails pickup_details) {
        this.pickup_details = pickup_details;
        return this;
      }

      public Builder managed_delivery_details(FulfillmentManagedDeliveryDetails managed_delivery_details) {
        this.managed_delivery_details = managed_delivery_details;
        return this;
      }

      public Builder shipment_details(FulfillmentShipmentDetails shipment_details) {
        this.shipment_details = shipment_details;
        return this;
      }

      public Builder digital_details(FulfillmentDigitalDetails digital_details) {
        this.digital_details = digital_details;
        return this;
      }

      @Deprecated
      public Builder was_status(State was_status) {
        this.was_status = was_status;
        return this;
      }

      public Builder ext_fulfillment_client_details(FulfillmentClientDetails ext_fulfillment_client_details) {
        this.ext_fulfillment_client_details = ext_fulfillment_client_details;
        return this;
      }

      @Override
      public Fulfillment build() {
        return new Fulfillment(uid, type, state, line_item_application, entries, metadata, metadata_map, pickup_details, managed_delivery_details, shipment_details, digital_details, was_status, ext_fulfillment_client_details, super.buildUnknownFields());
      }
    }
  }

  @WireField(
      tag = 15,
      label = WireField.Label.REPEATED,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER"
  )
  public final List<Metadata> metadata;

  /**
   * Marked redacted, like the fulfillment map, so its contents stay out of redacted copies.
   */
  @WireField(
      tag = 43,
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final Map<String, String> metadata_map;

  @WireField(
      tag = 18,
      adapter = "com.squareup.orders.model.Order$State#ADAPTER"
  )
  public final State state;

  /**
   * Deprecated, but tag 9000 still names this field in this message, so the tag must stay reserved
   * for it.
   */
  @Deprecated
  @WireField(
      tag = 9000,
      adapter = "com.squareup.orders.model.Order$State#ADAPTER"
  )
  public final State was_status;
}
