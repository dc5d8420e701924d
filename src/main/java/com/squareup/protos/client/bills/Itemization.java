/*
 * Describes an itemization as a tree of protobuf messages. The top-level Itemization holds a
 * configuration, backing details, amounts, feature details, a list of events and several string
 * and Boolean fields, and each nested type follows the same pattern. Each type has an immutable
 * value class with final fields, a Builder with public fields and chainable setters, and a private
 * ProtoAdapter that sizes, encodes, decodes and redacts it. decode collects fields into a Builder
 * and calls build(); newBuilder() copies a message back into a Builder, with lists copied so edits
 * do not reach the original. Tags a type does not know, and enum numbers that match no constant,
 * are kept as unknown fields and written back on encode; redact() recursively redacts nested
 * messages and drops those unknown fields.
 */
package com.squareup.protos.client.bills;

import com.squareup.api.items.Item;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.MenuCategory;
import com.squareup.orders.model.Order;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;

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
 * Every singular field is nullable and is left off the wire when null. The repeated event field is
 * never null on a built instance, because the constructor rejects a null list.
 */
public final class Itemization extends Message<Itemization, Itemization.Builder> {
  /**
   * The adapter shared by all instances and referenced by name in the annotations of other types'
   * fields. Itemization.Event, Configuration and the other nested types each have their own
   * ADAPTER, used from the methods below.
   */
  public static final ProtoAdapter<Itemization> ADAPTER = new ProtoAdapter_Itemization();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is read by the Builder or the adapter in this class. A field
   * missing from the input decodes to null rather than to these values, so a caller that wants a
   * default has to apply it itself.
   */
  public static final String DEFAULT_QUANTITY = "";

  public static final String DEFAULT_AVAILABLE_OPTIONS = "";

  public static final String DEFAULT_ITEM_VARIATION = "";

  public static final Boolean DEFAULT_WRITE_ONLY_DELETED = false;

  public static final String DEFAULT_CUSTOM_NOTE = "";

  /**
   * Tag 1 holds a nested Configuration. It is sized, encoded, decoded and redacted through
   * Itemization.Configuration.ADAPTER.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Itemization$Configuration#ADAPTER"
  )
  public final Itemization.Configuration configuration;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Itemization$BackingDetails#ADAPTER"
  )
  public final Itemization.BackingDetails write_only_backing_details;

  /**
   * quantity is a string on the wire and here. No numeric parsing or validation happens in this
   * class, so a value such as "1.5" passes through unchanged.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String quantity;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair itemization_id_pair;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails#ADAPTER"
  )
  public final Itemization.FeatureDetails feature_details;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String available_options;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_variation;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.Itemization$Amounts#ADAPTER"
  )
  public final Itemization.Amounts amounts;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_note;

  /**
   * Each element is written as its own tag-12 record, and decode appends one element per record.
   * The list order is therefore the order of the records.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.bills.Itemization$Event#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Itemization.Event> event;

  public Itemization(Itemization.Configuration configuration, Itemization.BackingDetails write_only_backing_details, String quantity, IdPair itemization_id_pair, ISO8601Date created_at, Itemization.FeatureDetails feature_details, String available_options, String item_variation, Itemization.Amounts amounts, Boolean write_only_deleted, String custom_note, List<Itemization.Event> event) {
    // Convenience form with no unknown fields. event must still be a non-null list, because the
    // full constructor copies it.
    this(configuration, write_only_backing_details, quantity, itemization_id_pair, created_at, feature_details, available_options, item_variation, amounts, write_only_deleted, custom_note, event, ByteString.EMPTY);
  }

  public Itemization(Itemization.Configuration configuration, Itemization.BackingDetails write_only_backing_details, String quantity, IdPair itemization_id_pair, ISO8601Date created_at, Itemization.FeatureDetails feature_details, String available_options, String item_variation, Itemization.Amounts amounts, Boolean write_only_deleted, String custom_note, List<Itemization.Event> event, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.configuration = configuration;
    this.write_only_backing_details = write_only_backing_details;
    this.quantity = quantity;
    this.itemization_id_pair = itemization_id_pair;
    this.created_at = created_at;
    this.feature_details = feature_details;
    this.available_options = available_options;
    this.item_variation = item_variation;
    this.amounts = amounts;
    this.write_only_deleted = write_only_deleted;
    this.custom_note = custom_note;
    // immutableCopyOf throws NullPointerException for a null list and stores an unmodifiable copy.
    // Later changes to the list passed in, such as the Builder's own list, do not reach this
    // message.
    this.event = Internal.immutableCopyOf("event", event);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.configuration = configuration;
    builder.write_only_backing_details = write_only_backing_details;
    builder.quantity = quantity;
    builder.itemization_id_pair = itemization_id_pair;
    builder.created_at = created_at;
    builder.feature_details = feature_details;
    builder.available_options = available_options;
    builder.item_variation = item_variation;
    builder.amounts = amounts;
    builder.write_only_deleted = write_only_deleted;
    builder.custom_note = custom_note;
    // copyOf gives the builder a mutable copy of the event list. Adding to or replacing
    // builder.event leaves this message's list as it was.
    builder.event = Internal.copyOf("event", event);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Itemization)) return false;
    Itemization o = (Itemization) other;
    // Unknown bytes are compared first, then each singular field with null-aware comparison. The
    // event list is compared with equals directly, because the constructor guarantees it is
    // non-null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(configuration, o.configuration)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(quantity, o.quantity)
        && Internal.equals(itemization_id_pair, o.itemization_id_pair)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(feature_details, o.feature_details)
        && Internal.equals(available_options, o.available_options)
        && Internal.equals(item_variation, o.item_variation)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(write_only_deleted, o.write_only_deleted)
        && Internal.equals(custom_note, o.custom_note)
        && event.equals(o.event);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // The hash folds fields in declaration order, as result*37 + fieldHash, with 0 for nulls and
      // int overflow wrapping. With all twelve fields null or empty and unknown-field hash h, the
      // result is h*37^12 plus the empty list's contribution at the last step.
      result = unknownFields().hashCode();
      result = result * 37 + (configuration != null ? configuration.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (feature_details != null ? feature_details.hashCode() : 0);
      result = result * 37 + (available_options != null ? available_options.hashCode() : 0);
      result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      result = result * 37 + (custom_note != null ? custom_note.hashCode() : 0);
      // No null check is needed here: event is always a list, and an empty list still contributes
      // its hash.
      result = result * 37 + event.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only present fields are printed, each preceded by ", ". With only quantity "2" set, the
    // builder holds ", quantity=2", and the replace below turns it into "Itemization{quantity=2}".
    if (configuration != null) builder.append(", configuration=").append(configuration);
    if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
    if (quantity != null) builder.append(", quantity=").append(quantity);
    if (itemization_id_pair != null) builder.append(", itemization_id_pair=").append(itemization_id_pair);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (feature_details != null) builder.append(", feature_details=").append(feature_details);
    if (available_options != null) builder.append(", available_options=").append(available_options);
    if (item_variation != null) builder.append(", item_variation=").append(item_variation);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    if (custom_note != null) builder.append(", custom_note=").append(custom_note);
    // An empty event list is skipped like a null field, so an itemization with no events prints no
    // event entry.
    if (!event.isEmpty()) builder.append(", event=").append(event);
    return builder.replace(0, 2, "Itemization{").append('}').toString();
  }

  /**
   * Builder fields are public and may be set directly or through the chainable setters. Only the
   * list setter checks its input, and build() can be called more than once, each call copying the
   * current list.
   */
  public static final class Builder extends Message.Builder<Itemization, Builder> {
    public Itemization.Configuration configuration;

    public Itemization.BackingDetails write_only_backing_details;

    public String quantity;

    public IdPair itemization_id_pair;

    public ISO8601Date created_at;

    public Itemization.FeatureDetails feature_details;

    public String available_options;

    public String item_variation;

    public Itemization.Amounts amounts;

    public Boolean write_only_deleted;

    public String custom_note;

    public List<Itemization.Event> event;

    public Builder() {
      // The list starts empty so that decode can append tag-12 elements straight to builder.event
      // without a null check.
      event = Internal.newMutableList();
    }

    public Builder configuration(Itemization.Configuration configuration) {
      this.configuration = configuration;
      return this;
    }

    public Builder write_only_backing_details(Itemization.BackingDetails write_only_backing_details) {
      this.write_only_backing_details = write_only_backing_details;
      return this;
    }

    public Builder quantity(String quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder itemization_id_pair(IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder feature_details(Itemization.FeatureDetails feature_details) {
      this.feature_details = feature_details;
      return this;
    }

    public Builder available_options(String available_options) {
      this.available_options = available_options;
      return this;
    }

    public Builder item_variation(String item_variation) {
      this.item_variation = item_variation;
      return this;
    }

    public Builder amounts(Itemization.Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    public Builder custom_note(String custom_note) {
      this.custom_note = custom_note;
      return this;
    }

    public Builder event(List<Itemization.Event> event) {
      // Replaces the whole list rather than appending to it. A null list or a list with a null
      // element throws NullPointerException here, before anything is stored, and the list is kept
      // by reference until build() copies it.
      Internal.checkElementsNotNull(event);
      this.event = event;
      return this;
    }

    @Override
    public Itemization build() {
      // No required-field check is made, so a builder with nothing set builds an itemization whose
      // fields are all null and whose event list is empty.
      return new Itemization(configuration, write_only_backing_details, quantity, itemization_id_pair, created_at, feature_details, available_options, item_variation, amounts, write_only_deleted, custom_note, event, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Itemization extends ProtoAdapter<Itemization> {
    ProtoAdapter_Itemization() {
      super(FieldEncoding.LENGTH_DELIMITED, Itemization.class);
    }

    @Override
    public int encodedSize(Itemization value) {
      // Sums the size of each field with its tag, where a null field counts 0, plus the unknown
      // bytes. For event, asRepeated counts every element with its own tag and length prefix, so
      // three events add three separate records.
      return Itemization.Configuration.ADAPTER.encodedSizeWithTag(1, value.configuration)
          + Itemization.BackingDetails.ADAPTER.encodedSizeWithTag(2, value.write_only_backing_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.quantity)
          + IdPair.ADAPTER.encodedSizeWithTag(4, value.itemization_id_pair)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.created_at)
          + Itemization.FeatureDetails.ADAPTER.encodedSizeWithTag(6, value.feature_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.available_options)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.item_variation)
          + Itemization.Amounts.ADAPTER.encodedSizeWithTag(9, value.amounts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.write_only_deleted)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.custom_note)
          + Itemization.Event.ADAPTER.asRepeated().encodedSizeWithTag(12, value.event)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Itemization value) throws IOException {
      // Writes fields in tag order 1 to 12 and then the unknown bytes. Any change here must be
      // mirrored in encodedSize, or the length prefix written by an enclosing message will not
      // match the bytes.
      Itemization.Configuration.ADAPTER.encodeWithTag(writer, 1, value.configuration);
      Itemization.BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.write_only_backing_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.quantity);
      IdPair.ADAPTER.encodeWithTag(writer, 4, value.itemization_id_pair);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.created_at);
      Itemization.FeatureDetails.ADAPTER.encodeWithTag(writer, 6, value.feature_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.available_options);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.item_variation);
      Itemization.Amounts.ADAPTER.encodeWithTag(writer, 9, value.amounts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.write_only_deleted);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.custom_note);
      // An empty list writes nothing, and each element is written as a separate tag-12 record
      // rather than a packed block.
      Itemization.Event.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.event);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Itemization decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each known tag calls the matching setter, so a repeated singular tag keeps the last value.
      // Unknown tags fall through to default.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.configuration(Itemization.Configuration.ADAPTER.decode(reader)); break;
          case 2: builder.write_only_backing_details(Itemization.BackingDetails.ADAPTER.decode(reader)); break;
          case 3: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 5: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.feature_details(Itemization.FeatureDetails.ADAPTER.decode(reader)); break;
          case 7: builder.available_options(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.item_variation(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.amounts(Itemization.Amounts.ADAPTER.decode(reader)); break;
          case 10: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.custom_note(ProtoAdapter.STRING.decode(reader)); break;
          // Appends instead of replacing, which lets events split across several records collect
          // into one list in wire order.
          case 12: builder.event.add(Itemization.Event.ADAPTER.decode(reader)); break;
          default: {
            // The pending value's encoding picks a raw adapter that reads it without knowing its
            // type. The value is kept under its tag so encode writes it back after the known
            // fields.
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
    public Itemization redact(Itemization value) {
      // newBuilder gives a builder holding copies of the lists, so redacting elements in place
      // below does not touch the original message.
      Builder builder = value.newBuilder();
      // Each nested message field is replaced by its own adapter's redaction. quantity,
      // available_options, item_variation, write_only_deleted and custom_note are kept as they
      // are.
      if (builder.configuration != null) builder.configuration = Itemization.Configuration.ADAPTER.redact(builder.configuration);
      if (builder.write_only_backing_details != null) builder.write_only_backing_details = Itemization.BackingDetails.ADAPTER.redact(builder.write_only_backing_details);
      if (builder.itemization_id_pair != null) builder.itemization_id_pair = IdPair.ADAPTER.redact(builder.itemization_id_pair);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      if (builder.feature_details != null) builder.feature_details = Itemization.FeatureDetails.ADAPTER.redact(builder.feature_details);
      if (builder.amounts != null) builder.amounts = Itemization.Amounts.ADAPTER.redact(builder.amounts);
      // redactElements replaces each element of the builder's event list in place with its
      // redacted form. An empty list is left empty.
      Internal.redactElements(builder.event, Itemization.Event.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Records one event on an itemization. It holds an id pair, an EventType, a reason string, a
   * creation date, creator details, a list of child itemization id pairs and a ticket id string.
   */
  public static final class Event extends Message<Event, Event.Builder> {
    public static final ProtoAdapter<Event> ADAPTER = new ProtoAdapter_Event();

    private static final long serialVersionUID = 0L;

    /**
     * decode does not apply this value. A message without tag 2 decodes with event_type null, not
     * CREATION.
     */
    public static final Itemization.Event.EventType DEFAULT_EVENT_TYPE = Itemization.Event.EventType.CREATION;

    public static final String DEFAULT_REASON = "";

    public static final String DEFAULT_TICKET_ID = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final IdPair event_id_pair;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization$Event$EventType#ADAPTER"
    )
    public final Itemization.Event.EventType event_type;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String reason;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final ISO8601Date created_at;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
    )
    public final CreatorDetails creator_details;

    /**
     * Repeated field, one tag-6 record per IdPair. Decode appends each record to the builder's
     * list.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<IdPair> child_itemization_id_pair;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ticket_id;

    public Event(IdPair event_id_pair, Itemization.Event.EventType event_type, String reason, ISO8601Date created_at, CreatorDetails creator_details, List<IdPair> child_itemization_id_pair, String ticket_id) {
      this(event_id_pair, event_type, reason, created_at, creator_details, child_itemization_id_pair, ticket_id, ByteString.EMPTY);
    }

    public Event(IdPair event_id_pair, Itemization.Event.EventType event_type, String reason, ISO8601Date created_at, CreatorDetails creator_details, List<IdPair> child_itemization_id_pair, String ticket_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.event_id_pair = event_id_pair;
      this.event_type = event_type;
      this.reason = reason;
      this.created_at = created_at;
      this.creator_details = creator_details;
      // A null list throws NullPointerException. Otherwise the event stores its own unmodifiable
      // copy, so later edits to a builder's list do not affect it.
      this.child_itemization_id_pair = Internal.immutableCopyOf("child_itemization_id_pair", child_itemization_id_pair);
      this.ticket_id = ticket_id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.event_id_pair = event_id_pair;
      builder.event_type = event_type;
      builder.reason = reason;
      builder.created_at = created_at;
      builder.creator_details = creator_details;
      // Gives the builder a mutable copy of child_itemization_id_pair. Edits to the builder's list
      // stay separate from this event.
      builder.child_itemization_id_pair = Internal.copyOf("child_itemization_id_pair", child_itemization_id_pair);
      builder.ticket_id = ticket_id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Event)) return false;
      Event o = (Event) other;
      // child_itemization_id_pair is compared with plain equals because it is never null. The
      // other fields use null-aware comparison.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(event_id_pair, o.event_id_pair)
          && Internal.equals(event_type, o.event_type)
          && Internal.equals(reason, o.reason)
          && Internal.equals(created_at, o.created_at)
          && Internal.equals(creator_details, o.creator_details)
          && child_itemization_id_pair.equals(o.child_itemization_id_pair)
          && Internal.equals(ticket_id, o.ticket_id);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        // The hash is folded in field order as result*37 + fieldHash, with 0 for nulls. The list
        // contributes its own hash even when empty.
        result = unknownFields().hashCode();
        result = result * 37 + (event_id_pair != null ? event_id_pair.hashCode() : 0);
        result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
        result = result * 37 + (reason != null ? reason.hashCode() : 0);
        result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
        result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
        result = result * 37 + child_itemization_id_pair.hashCode();
        result = result * 37 + (ticket_id != null ? ticket_id.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (event_id_pair != null) builder.append(", event_id_pair=").append(event_id_pair);
      if (event_type != null) builder.append(", event_type=").append(event_type);
      if (reason != null) builder.append(", reason=").append(reason);
      if (created_at != null) builder.append(", created_at=").append(created_at);
      if (creator_details != null) builder.append(", creator_details=").append(creator_details);
      // An empty child list is omitted from the text, just as a null field is.
      if (!child_itemization_id_pair.isEmpty()) builder.append(", child_itemization_id_pair=").append(child_itemization_id_pair);
      if (ticket_id != null) builder.append(", ticket_id=").append(ticket_id);
      return builder.replace(0, 2, "Event{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Event, Builder> {
      public IdPair event_id_pair;

      public Itemization.Event.EventType event_type;

      public String reason;

      public ISO8601Date created_at;

      public CreatorDetails creator_details;

      public List<IdPair> child_itemization_id_pair;

      public String ticket_id;

      public Builder() {
        // Starts the child list empty so that decode's add calls work on a fresh builder.
        child_itemization_id_pair = Internal.newMutableList();
      }

      public Builder event_id_pair(IdPair event_id_pair) {
        this.event_id_pair = event_id_pair;
        return this;
      }

      public Builder event_type(Itemization.Event.EventType event_type) {
        this.event_type = event_type;
        return this;
      }

      public Builder reason(String reason) {
        this.reason = reason;
        return this;
      }

      public Builder created_at(ISO8601Date created_at) {
        this.created_at = created_at;
        return this;
      }

      public Builder creator_details(CreatorDetails creator_details) {
        this.creator_details = creator_details;
        return this;
      }

      public Builder child_itemization_id_pair(List<IdPair> child_itemization_id_pair) {
        // Rejects a null list or a null element with NullPointerException, then replaces the
        // builder's list outright.
        Internal.checkElementsNotNull(child_itemization_id_pair);
        this.child_itemization_id_pair = child_itemization_id_pair;
        return this;
      }

      public Builder ticket_id(String ticket_id) {
        this.ticket_id = ticket_id;
        return this;
      }

      @Override
      public Event build() {
        // No validation is done here. Any combination of null fields builds, and the child list is
        // copied by the constructor.
        return new Event(event_id_pair, event_type, reason, created_at, creator_details, child_itemization_id_pair, ticket_id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Event extends ProtoAdapter<Event> {
      ProtoAdapter_Event() {
        super(FieldEncoding.LENGTH_DELIMITED, Event.class);
      }

      @Override
      public int encodedSize(Event value) {
        // Sums each field's tagged size, where null counts 0, plus the unknown bytes. For tag 6,
        // each IdPair is counted as its own tag-6 record.
        return IdPair.ADAPTER.encodedSizeWithTag(1, value.event_id_pair)
            + Itemization.Event.EventType.ADAPTER.encodedSizeWithTag(2, value.event_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason)
            + ISO8601Date.ADAPTER.encodedSizeWithTag(4, value.created_at)
            + CreatorDetails.ADAPTER.encodedSizeWithTag(5, value.creator_details)
            + IdPair.ADAPTER.asRepeated().encodedSizeWithTag(6, value.child_itemization_id_pair)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.ticket_id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Event value) throws IOException {
        IdPair.ADAPTER.encodeWithTag(writer, 1, value.event_id_pair);
        // EventType is written as the varint of its getValue(). For example, VOID is written as 4
        // under tag 2.
        Itemization.Event.EventType.ADAPTER.encodeWithTag(writer, 2, value.event_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason);
        ISO8601Date.ADAPTER.encodeWithTag(writer, 4, value.created_at);
        CreatorDetails.ADAPTER.encodeWithTag(writer, 5, value.creator_details);
        IdPair.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.child_itemization_id_pair);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ticket_id);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Event decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.event_id_pair(IdPair.ADAPTER.decode(reader)); break;
            case 2: {
              try {
                builder.event_type(Itemization.Event.EventType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: builder.reason(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
            case 5: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
            // Appends one child IdPair per tag-6 record, in wire order.
            case 6: builder.child_itemization_id_pair.add(IdPair.ADAPTER.decode(reader)); break;
            case 7: builder.ticket_id(ProtoAdapter.STRING.decode(reader)); break;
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
      public Event redact(Event value) {
        Builder builder = value.newBuilder();
        // The id pair, creation date, creator details and each child id pair are redacted through
        // their adapters. event_type, reason and ticket_id are kept, and unknown fields, including
        // any kept enum numbers, are dropped.
        if (builder.event_id_pair != null) builder.event_id_pair = IdPair.ADAPTER.redact(builder.event_id_pair);
        if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
        if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
        Internal.redactElements(builder.child_itemization_id_pair, IdPair.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * The wire numbers of EventType run from 1 to 6, and there is no constant for 0. A decoded 0
     * is therefore treated like any other unmatched number and kept as an unknown field.
     */
    public enum EventType implements WireEnum {
      CREATION(1),
      COMP(2),
      UNCOMP(3),
      VOID(4),
      SPLIT(5),
      DELETE(6);

      public static final ProtoAdapter<EventType> ADAPTER = new ProtoAdapter_EventType();

      private final int value;

      EventType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static EventType fromValue(int value) {
        // Maps a wire number to its constant and returns null for anything else, such as 0 or 7.
        // For a null result, EnumAdapter throws EnumConstantNotFoundException, which Event's
        // decode catches.
        switch (value) {
          case 1: return CREATION;
          case 2: return COMP;
          case 3: return UNCOMP;
          case 4: return VOID;
          case 5: return SPLIT;
          case 6: return DELETE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        // The number written on the wire for this constant; for example, SPLIT gives 5.
        return value;
      }

      private static final class ProtoAdapter_EventType extends EnumAdapter<EventType> {
        ProtoAdapter_EventType() {
          super(EventType.class);
        }

        @Override
        protected EventType fromValue(int value) {
          // Delegates to the enum's own switch, so a new constant must be added to both the enum
          // list and fromValue to be decoded.
          return EventType.fromValue(value);
        }
      }
    }
  }

  /**
   * Holds four optional Money values for an itemization under tags 1 to 4. Nothing here checks
   * that they are consistent with each other, for example that the total matches price, discount
   * and tax.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money item_variation_price_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tax_money;

    public Amounts(Money total_money, Money item_variation_price_money, Money discount_money, Money tax_money) {
      this(total_money, item_variation_price_money, discount_money, tax_money, ByteString.EMPTY);
    }

    public Amounts(Money total_money, Money item_variation_price_money, Money discount_money, Money tax_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Each Money is stored as given. Any of them may be null, which leaves its tag out of the
      // encoding.
      this.total_money = total_money;
      this.item_variation_price_money = item_variation_price_money;
      this.discount_money = discount_money;
      this.tax_money = tax_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.item_variation_price_money = item_variation_price_money;
      builder.discount_money = discount_money;
      builder.tax_money = tax_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Two Amounts are equal only when their unknown bytes and all four Money fields match, with
      // null equal only to null.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(item_variation_price_money, o.item_variation_price_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tax_money, o.tax_money);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // The four Money hashes are folded in tag order with the multiplier 37, and a null field
        // adds 0.
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (item_variation_price_money != null ? item_variation_price_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints only non-null amounts. With only tax_money set, the output is
      // "Amounts{tax_money=...}", using Money's own text.
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (item_variation_price_money != null) builder.append(", item_variation_price_money=").append(item_variation_price_money);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money total_money;

      public Money item_variation_price_money;

      public Money discount_money;

      public Money tax_money;

      public Builder() {
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder item_variation_price_money(Money item_variation_price_money) {
        this.item_variation_price_money = item_variation_price_money;
        return this;
      }

      public Builder discount_money(Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder tax_money(Money tax_money) {
        this.tax_money = tax_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(total_money, item_variation_price_money, discount_money, tax_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      @Override
      public int encodedSize(Amounts value) {
        // Four Money fields, each counted with its tag and length prefix or as 0 when null, plus
        // the unknown bytes. The total must equal what encode writes.
        return Money.ADAPTER.encodedSizeWithTag(1, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.item_variation_price_money)
            + Money.ADAPTER.encodedSizeWithTag(3, value.discount_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.tax_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.item_variation_price_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.discount_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.tax_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag replaces the earlier Money for that field rather than merging with
            // it.
            case 1: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.item_variation_price_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.tax_money(Money.ADAPTER.decode(reader)); break;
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
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // Each present Money goes through Money's own redaction. Absent ones stay null, and
        // unknown fields are dropped.
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.item_variation_price_money != null) builder.item_variation_price_money = Money.ADAPTER.redact(builder.item_variation_price_money);
        if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Groups the AvailableOptions, the catalog Item and the MenuCategory behind an itemization,
   * under tags 1 to 3. Each is optional and is handled by its own adapter.
   */
  public static final class BackingDetails extends Message<BackingDetails, BackingDetails.Builder> {
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization$BackingDetails$AvailableOptions#ADAPTER"
    )
    public final Itemization.BackingDetails.AvailableOptions available_options;

    @WireField(
        tag = 2,
        adapter = "com.squareup.api.items.Item#ADAPTER"
    )
    public final Item item;

    @WireField(
        tag = 3,
        adapter = "com.squareup.api.items.MenuCategory#ADAPTER"
    )
    public final MenuCategory category;

    public BackingDetails(Itemization.BackingDetails.AvailableOptions available_options, Item item, MenuCategory category) {
      this(available_options, item, category, ByteString.EMPTY);
    }

    public BackingDetails(Itemization.BackingDetails.AvailableOptions available_options, Item item, MenuCategory category, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // All three references are stored as given. No check links the options to the item.
      this.available_options = available_options;
      this.item = item;
      this.category = category;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.available_options = available_options;
      builder.item = item;
      builder.category = category;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      // Unknown bytes and each of the three nested messages are compared, with null-aware
      // comparison.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(available_options, o.available_options)
          && Internal.equals(item, o.item)
          && Internal.equals(category, o.category);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // The three nested hashes are folded in tag order with the multiplier 37, and a null field
        // counts as 0.
        result = result * 37 + (available_options != null ? available_options.hashCode() : 0);
        result = result * 37 + (item != null ? item.hashCode() : 0);
        result = result * 37 + (category != null ? category.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (available_options != null) builder.append(", available_options=").append(available_options);
      if (item != null) builder.append(", item=").append(item);
      if (category != null) builder.append(", category=").append(category);
      return builder.replace(0, 2, "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public Itemization.BackingDetails.AvailableOptions available_options;

      public Item item;

      public MenuCategory category;

      public Builder() {
      }

      public Builder available_options(Itemization.BackingDetails.AvailableOptions available_options) {
        this.available_options = available_options;
        return this;
      }

      public Builder item(Item item) {
        this.item = item;
        return this;
      }

      public Builder category(MenuCategory category) {
        this.category = category;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(available_options, item, category, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        // Sums the three nested messages with their tags, where null counts 0, plus the unknown
        // bytes. Each nested size includes that message's own unknown bytes.
        return Itemization.BackingDetails.AvailableOptions.ADAPTER.encodedSizeWithTag(1, value.available_options)
            + Item.ADAPTER.encodedSizeWithTag(2, value.item)
            + MenuCategory.ADAPTER.encodedSizeWithTag(3, value.category)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        Itemization.BackingDetails.AvailableOptions.ADAPTER.encodeWithTag(writer, 1, value.available_options);
        Item.ADAPTER.encodeWithTag(writer, 2, value.item);
        MenuCategory.ADAPTER.encodeWithTag(writer, 3, value.category);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each known tag decodes a whole nested message, and a repeated tag replaces the
            // earlier value.
            case 1: builder.available_options(Itemization.BackingDetails.AvailableOptions.ADAPTER.decode(reader)); break;
            case 2: builder.item(Item.ADAPTER.decode(reader)); break;
            case 3: builder.category(MenuCategory.ADAPTER.decode(reader)); break;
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
      public BackingDetails redact(BackingDetails value) {
        Builder builder = value.newBuilder();
        // All three nested messages are redacted through their own adapters when present, so the
        // redaction reaches into the AvailableOptions list as well.
        if (builder.available_options != null) builder.available_options = Itemization.BackingDetails.AvailableOptions.ADAPTER.redact(builder.available_options);
        if (builder.item != null) builder.item = Item.ADAPTER.redact(builder.item);
        if (builder.category != null) builder.category = MenuCategory.ADAPTER.redact(builder.category);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Wraps a single repeated field: a list of ItemVariation records under tag 1. The list is
     * empty rather than null when there are none.
     */
    public static final class AvailableOptions extends Message<AvailableOptions, AvailableOptions.Builder> {
      public static final ProtoAdapter<AvailableOptions> ADAPTER = new ProtoAdapter_AvailableOptions();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.api.items.ItemVariation#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ItemVariation> item_variation;

      public AvailableOptions(List<ItemVariation> item_variation) {
        this(item_variation, ByteString.EMPTY);
      }

      public AvailableOptions(List<ItemVariation> item_variation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Throws NullPointerException for a null list. Otherwise the message keeps an unmodifiable
        // copy.
        this.item_variation = Internal.immutableCopyOf("item_variation", item_variation);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a mutable copy, so adding variations to it does not change this
        // message.
        builder.item_variation = Internal.copyOf("item_variation", item_variation);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AvailableOptions)) return false;
        AvailableOptions o = (AvailableOptions) other;
        return unknownFields().equals(o.unknownFields())
            && item_variation.equals(o.item_variation);
      }

      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // An empty list still contributes its hash, so two empty AvailableOptions with the same
          // unknown bytes hash alike.
          result = result * 37 + item_variation.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // With no variations the output is just "AvailableOptions{}".
        if (!item_variation.isEmpty()) builder.append(", item_variation=").append(item_variation);
        return builder.replace(0, 2, "AvailableOptions{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<AvailableOptions, Builder> {
        public List<ItemVariation> item_variation;

        public Builder() {
          // Starts empty so that decode can append tag-1 records directly.
          item_variation = Internal.newMutableList();
        }

        public Builder item_variation(List<ItemVariation> item_variation) {
          // Throws NullPointerException for a null list or a null element, then replaces the
          // builder's list.
          Internal.checkElementsNotNull(item_variation);
          this.item_variation = item_variation;
          return this;
        }

        @Override
        public AvailableOptions build() {
          return new AvailableOptions(item_variation, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AvailableOptions extends ProtoAdapter<AvailableOptions> {
        ProtoAdapter_AvailableOptions() {
          super(FieldEncoding.LENGTH_DELIMITED, AvailableOptions.class);
        }

        @Override
        public int encodedSize(AvailableOptions value) {
          // Every variation is counted as its own tag-1 record with a length prefix, and an empty
          // list counts 0.
          return ItemVariation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_variation)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AvailableOptions value) throws IOException {
          ItemVariation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_variation);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AvailableOptions decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // One ItemVariation is appended per tag-1 record, so list order follows wire order.
              case 1: builder.item_variation.add(ItemVariation.ADAPTER.decode(reader)); break;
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
        public AvailableOptions redact(AvailableOptions value) {
          Builder builder = value.newBuilder();
          // Each variation in the builder's copied list is replaced in place by its redacted form.
          Internal.redactElements(builder.item_variation, ItemVariation.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }

  /**
   * Holds fifteen optional fields that configure an itemization. Tag 7 is itself a Configuration,
   * so configurations can nest. Tags 8 to 11 are plain strings here, even though their names match
   * message fields elsewhere in Itemization. Tags 12 and 15 are enums whose unmatched numbers are
   * kept as unknown fields.
   */
  public static final class Configuration extends Message<Configuration, Configuration.Builder> {
    public static final ProtoAdapter<Configuration> ADAPTER = new ProtoAdapter_Configuration();

    private static final long serialVersionUID = 0L;

    /**
     * None of the DEFAULT_ values in this class is applied by the Builder or decode. A missing
     * field decodes to null.
     */
    public static final String DEFAULT_VARIABLE_PERCENTAGE = "";

    public static final String DEFAULT_WRITE_ONLY_BACKING_DETAILS = "";

    public static final String DEFAULT_READ_ONLY_DISPLAY_DETAILS = "";

    public static final String DEFAULT_AMOUNTS = "";

    public static final String DEFAULT_WRITE_ONLY_DELETED = "";

    public static final ApplicationScope DEFAULT_APPLICATION_SCOPE = ApplicationScope.CART_LEVEL;

    public static final String DEFAULT_APPLICATION_METHOD = "";

    public static final String DEFAULT_DISCOUNT_QUANTITY = "";

    public static final Itemization.Configuration.BackingType DEFAULT_BACKING_TYPE = Itemization.Configuration.BackingType.ITEM_VARIATION;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions#ADAPTER"
    )
    public final Itemization.Configuration.SelectedOptions selected_options;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variable_percentage;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money variable_amount_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final IdPair discount_line_item_id_pair;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final ISO8601Date created_at;

    /**
     * A nested Configuration of the same type. An instance must exist before it can be nested, so
     * nesting always has a finite depth. equals, hashCode, toString, encodedSize, encode and
     * redact all recurse once per level.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration#ADAPTER"
    )
    public final Itemization.Configuration configuration;

    /**
     * On the wire this is a STRING, not the BackingDetails message that Itemization's field of the
     * same name uses. Any string passes through unchanged.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String write_only_backing_details;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_only_display_details;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String amounts;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String write_only_deleted;

    /**
     * Encoded as the varint of the enum's value. Decode handles numbers with no matching
     * ApplicationScope constant specially.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.protos.client.bills.ApplicationScope#ADAPTER"
    )
    public final ApplicationScope application_scope;

    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String application_method;

    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String discount_quantity;

    @WireField(
        tag = 15,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$BackingType#ADAPTER"
    )
    public final Itemization.Configuration.BackingType backing_type;

    public Configuration(Itemization.Configuration.SelectedOptions selected_options, String variable_percentage, Money variable_amount_money, Money applied_money, IdPair discount_line_item_id_pair, ISO8601Date created_at, Itemization.Configuration configuration, String write_only_backing_details, String read_only_display_details, String amounts, String write_only_deleted, ApplicationScope application_scope, String application_method, String discount_quantity, Itemization.Configuration.BackingType backing_type) {
      this(selected_options, variable_percentage, variable_amount_money, applied_money, discount_line_item_id_pair, created_at, configuration, write_only_backing_details, read_only_display_details, amounts, write_only_deleted, application_scope, application_method, discount_quantity, backing_type, ByteString.EMPTY);
    }

    public Configuration(Itemization.Configuration.SelectedOptions selected_options, String variable_percentage, Money variable_amount_money, Money applied_money, IdPair discount_line_item_id_pair, ISO8601Date created_at, Itemization.Configuration configuration, String write_only_backing_details, String read_only_display_details, String amounts, String write_only_deleted, ApplicationScope application_scope, String application_method, String discount_quantity, Itemization.Configuration.BackingType backing_type, ByteString unknownFields) {
      // All fifteen fields are stored as given, with no checks between them. For example,
      // backing_type and selected_options are not compared.
      super(ADAPTER, unknownFields);
      this.selected_options = selected_options;
      this.variable_percentage = variable_percentage;
      this.variable_amount_money = variable_amount_money;
      this.applied_money = applied_money;
      this.discount_line_item_id_pair = discount_line_item_id_pair;
      this.created_at = created_at;
      this.configuration = configuration;
      this.write_only_backing_details = write_only_backing_details;
      this.read_only_display_details = read_only_display_details;
      this.amounts = amounts;
      this.write_only_deleted = write_only_deleted;
      this.application_scope = application_scope;
      this.application_method = application_method;
      this.discount_quantity = discount_quantity;
      this.backing_type = backing_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.selected_options = selected_options;
      builder.variable_percentage = variable_percentage;
      builder.variable_amount_money = variable_amount_money;
      builder.applied_money = applied_money;
      builder.discount_line_item_id_pair = discount_line_item_id_pair;
      builder.created_at = created_at;
      builder.configuration = configuration;
      builder.write_only_backing_details = write_only_backing_details;
      builder.read_only_display_details = read_only_display_details;
      builder.amounts = amounts;
      builder.write_only_deleted = write_only_deleted;
      builder.application_scope = application_scope;
      builder.application_method = application_method;
      builder.discount_quantity = discount_quantity;
      builder.backing_type = backing_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Configuration)) return false;
      Configuration o = (Configuration) other;
      // Comparing the nested configuration recurses into its equals, so two configurations are
      // equal only when every nested level matches as well.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(selected_options, o.selected_options)
          && Internal.equals(variable_percentage, o.variable_percentage)
          && Internal.equals(variable_amount_money, o.variable_amount_money)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(discount_line_item_id_pair, o.discount_line_item_id_pair)
          && Internal.equals(created_at, o.created_at)
          && Internal.equals(configuration, o.configuration)
          && Internal.equals(write_only_backing_details, o.write_only_backing_details)
          && Internal.equals(read_only_display_details, o.read_only_display_details)
          && Internal.equals(amounts, o.amounts)
          && Internal.equals(write_only_deleted, o.write_only_deleted)
          && Internal.equals(application_scope, o.application_scope)
          && Internal.equals(application_method, o.application_method)
          && Internal.equals(discount_quantity, o.discount_quantity)
          && Internal.equals(backing_type, o.backing_type);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (selected_options != null ? selected_options.hashCode() : 0);
        result = result * 37 + (variable_percentage != null ? variable_percentage.hashCode() : 0);
        result = result * 37 + (variable_amount_money != null ? variable_amount_money.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (discount_line_item_id_pair != null ? discount_line_item_id_pair.hashCode() : 0);
        result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
        // Calling the nested configuration's hashCode recurses down the chain. Each level caches
        // its own hash, so later calls on an unchanged tree stop at the first cached value.
        result = result * 37 + (configuration != null ? configuration.hashCode() : 0);
        result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
        result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
        result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
        result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
        result = result * 37 + (application_scope != null ? application_scope.hashCode() : 0);
        result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
        result = result * 37 + (discount_quantity != null ? discount_quantity.hashCode() : 0);
        result = result * 37 + (backing_type != null ? backing_type.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (selected_options != null) builder.append(", selected_options=").append(selected_options);
      if (variable_percentage != null) builder.append(", variable_percentage=").append(variable_percentage);
      if (variable_amount_money != null) builder.append(", variable_amount_money=").append(variable_amount_money);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (discount_line_item_id_pair != null) builder.append(", discount_line_item_id_pair=").append(discount_line_item_id_pair);
      if (created_at != null) builder.append(", created_at=").append(created_at);
      // The nested configuration prints through its own toString, so each level appears as
      // "Configuration{...}" inside its parent's text.
      if (configuration != null) builder.append(", configuration=").append(configuration);
      if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
      if (read_only_display_details != null) builder.append(", read_only_display_details=").append(read_only_display_details);
      if (amounts != null) builder.append(", amounts=").append(amounts);
      if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
      if (application_scope != null) builder.append(", application_scope=").append(application_scope);
      if (application_method != null) builder.append(", application_method=").append(application_method);
      if (discount_quantity != null) builder.append(", discount_quantity=").append(discount_quantity);
      if (backing_type != null) builder.append(", backing_type=").append(backing_type);
      return builder.replace(0, 2, "Configuration{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Configuration, Builder> {
      public Itemization.Configuration.SelectedOptions selected_options;

      public String variable_percentage;

      public Money variable_amount_money;

      public Money applied_money;

      public IdPair discount_line_item_id_pair;

      public ISO8601Date created_at;

      public Itemization.Configuration configuration;

      public String write_only_backing_details;

      public String read_only_display_details;

      public String amounts;

      public String write_only_deleted;

      public ApplicationScope application_scope;

      public String application_method;

      public String discount_quantity;

      public Itemization.Configuration.BackingType backing_type;

      /**
       * Every field starts null, and there are no lists to initialise.
       */
      public Builder() {
      }

      public Builder selected_options(Itemization.Configuration.SelectedOptions selected_options) {
        this.selected_options = selected_options;
        return this;
      }

      public Builder variable_percentage(String variable_percentage) {
        this.variable_percentage = variable_percentage;
        return this;
      }

      public Builder variable_amount_money(Money variable_amount_money) {
        this.variable_amount_money = variable_amount_money;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder discount_line_item_id_pair(IdPair discount_line_item_id_pair) {
        this.discount_line_item_id_pair = discount_line_item_id_pair;
        return this;
      }

      public Builder created_at(ISO8601Date created_at) {
        this.created_at = created_at;
        return this;
      }

      public Builder configuration(Itemization.Configuration configuration) {
        this.configuration = configuration;
        return this;
      }

      public Builder write_only_backing_details(String write_only_backing_details) {
        this.write_only_backing_details = write_only_backing_details;
        return this;
      }

      public Builder read_only_display_details(String read_only_display_details) {
        this.read_only_display_details = read_only_display_details;
        return this;
      }

      public Builder amounts(String amounts) {
        this.amounts = amounts;
        return this;
      }

      public Builder write_only_deleted(String write_only_deleted) {
        this.write_only_deleted = write_only_deleted;
        return this;
      }

      public Builder application_scope(ApplicationScope application_scope) {
        this.application_scope = application_scope;
        return this;
      }

      public Builder application_method(String application_method) {
        this.application_method = application_method;
        return this;
      }

      public Builder discount_quantity(String discount_quantity) {
        this.discount_quantity = discount_quantity;
        return this;
      }

      public Builder backing_type(Itemization.Configuration.BackingType backing_type) {
        this.backing_type = backing_type;
        return this;
      }

      @Override
      public Configuration build() {
        // No validation or defaulting happens. A builder with nothing set gives a Configuration
        // whose fifteen fields are all null.
        return new Configuration(selected_options, variable_percentage, variable_amount_money, applied_money, discount_line_item_id_pair, created_at, configuration, write_only_backing_details, read_only_display_details, amounts, write_only_deleted, application_scope, application_method, discount_quantity, backing_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Configuration extends ProtoAdapter<Configuration> {
      ProtoAdapter_Configuration() {
        super(FieldEncoding.LENGTH_DELIMITED, Configuration.class);
      }

      @Override
      public int encodedSize(Configuration value) {
        // Sums all fifteen fields with their tags, where null counts 0, plus the unknown bytes.
        // The nested configuration at tag 7 is sized recursively, including its own length prefix.
        return Itemization.Configuration.SelectedOptions.ADAPTER.encodedSizeWithTag(1, value.selected_options)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.variable_percentage)
            + Money.ADAPTER.encodedSizeWithTag(3, value.variable_amount_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.applied_money)
            + IdPair.ADAPTER.encodedSizeWithTag(5, value.discount_line_item_id_pair)
            + ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.created_at)
            + Itemization.Configuration.ADAPTER.encodedSizeWithTag(7, value.configuration)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.write_only_backing_details)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, value.read_only_display_details)
            + ProtoAdapter.STRING.encodedSizeWithTag(10, value.amounts)
            + ProtoAdapter.STRING.encodedSizeWithTag(11, value.write_only_deleted)
            + ApplicationScope.ADAPTER.encodedSizeWithTag(12, value.application_scope)
            + ProtoAdapter.STRING.encodedSizeWithTag(13, value.application_method)
            + ProtoAdapter.STRING.encodedSizeWithTag(14, value.discount_quantity)
            + Itemization.Configuration.BackingType.ADAPTER.encodedSizeWithTag(15, value.backing_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Configuration value) throws IOException {
        Itemization.Configuration.SelectedOptions.ADAPTER.encodeWithTag(writer, 1, value.selected_options);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variable_percentage);
        Money.ADAPTER.encodeWithTag(writer, 3, value.variable_amount_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.applied_money);
        IdPair.ADAPTER.encodeWithTag(writer, 5, value.discount_line_item_id_pair);
        ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.created_at);
        // Writes the nested configuration as a length-delimited tag-7 record. Its bytes come from
        // a recursive encode whose size encodedSize has already counted.
        Itemization.Configuration.ADAPTER.encodeWithTag(writer, 7, value.configuration);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.write_only_backing_details);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.read_only_display_details);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.amounts);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.write_only_deleted);
        ApplicationScope.ADAPTER.encodeWithTag(writer, 12, value.application_scope);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.application_method);
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.discount_quantity);
        Itemization.Configuration.BackingType.ADAPTER.encodeWithTag(writer, 15, value.backing_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Configuration decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.selected_options(Itemization.Configuration.SelectedOptions.ADAPTER.decode(reader)); break;
            case 2: builder.variable_percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.variable_amount_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.discount_line_item_id_pair(IdPair.ADAPTER.decode(reader)); break;
            case 6: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
            // The nested configuration is decoded recursively, so its beginMessage and endMessage
            // calls limit it to its own bytes.
            case 7: builder.configuration(Itemization.Configuration.ADAPTER.decode(reader)); break;
            case 8: builder.write_only_backing_details(ProtoAdapter.STRING.decode(reader)); break;
            case 9: builder.read_only_display_details(ProtoAdapter.STRING.decode(reader)); break;
            case 10: builder.amounts(ProtoAdapter.STRING.decode(reader)); break;
            case 11: builder.write_only_deleted(ProtoAdapter.STRING.decode(reader)); break;
            case 12: {
              try {
                builder.application_scope(ApplicationScope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 13: builder.application_method(ProtoAdapter.STRING.decode(reader)); break;
            case 14: builder.discount_quantity(ProtoAdapter.STRING.decode(reader)); break;
            case 15: {
              try {
                builder.backing_type(Itemization.Configuration.BackingType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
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
      public Configuration redact(Configuration value) {
        Builder builder = value.newBuilder();
        // Redacts the nested messages: selected options, both Money amounts, the discount id pair,
        // the creation date and the nested configuration, recursively. The strings and both enums
        // are kept, and unknown fields are dropped.
        if (builder.selected_options != null) builder.selected_options = Itemization.Configuration.SelectedOptions.ADAPTER.redact(builder.selected_options);
        if (builder.variable_amount_money != null) builder.variable_amount_money = Money.ADAPTER.redact(builder.variable_amount_money);
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        if (builder.discount_line_item_id_pair != null) builder.discount_line_item_id_pair = IdPair.ADAPTER.redact(builder.discount_line_item_id_pair);
        if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
        if (builder.configuration != null) builder.configuration = Itemization.Configuration.ADAPTER.redact(builder.configuration);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * BackingType uses wire numbers 1 to 3, with no constant for 0. Any other decoded number is
     * kept as an unknown field by Configuration's decode.
     */
    public enum BackingType implements WireEnum {
      ITEM_VARIATION(1),
      CUSTOM_ITEM_VARIATION(2),
      CUSTOM_AMOUNT(3);

      public static final ProtoAdapter<BackingType> ADAPTER = new ProtoAdapter_BackingType();

      private final int value;

      BackingType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static BackingType fromValue(int value) {
        // Returns null for numbers outside 1 to 3. EnumAdapter turns that null into the
        // EnumConstantNotFoundException caught in decode.
        switch (value) {
          case 1: return ITEM_VARIATION;
          case 2: return CUSTOM_ITEM_VARIATION;
          case 3: return CUSTOM_AMOUNT;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        // The number written on the wire; for example, CUSTOM_AMOUNT is written as 3.
        return value;
      }

      private static final class ProtoAdapter_BackingType extends EnumAdapter<BackingType> {
        ProtoAdapter_BackingType() {
          super(BackingType.class);
        }

        @Override
        protected BackingType fromValue(int value) {
          return BackingType.fromValue(value);
        }
      }
    }

    /**
     * Holds the choices applied to an itemization: repeated discounts (tag 1), repeated modifier
     * options (tag 2), one optional ItemVariationDetails (tag 3) and repeated fees (tag 4). The
     * three lists are never null on a built instance.
     */
    public static final class SelectedOptions extends Message<SelectedOptions, SelectedOptions.Builder> {
      public static final ProtoAdapter<SelectedOptions> ADAPTER = new ProtoAdapter_SelectedOptions();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.DiscountLineItem#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<DiscountLineItem> discount;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.ModifierOptionLineItem#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ModifierOptionLineItem> modifier_option;

      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails#ADAPTER"
      )
      public final Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details;

      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<FeeLineItem> fee;

      public SelectedOptions(List<DiscountLineItem> discount, List<ModifierOptionLineItem> modifier_option, Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details, List<FeeLineItem> fee) {
        this(discount, modifier_option, item_variation_details, fee, ByteString.EMPTY);
      }

      public SelectedOptions(List<DiscountLineItem> discount, List<ModifierOptionLineItem> modifier_option, Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details, List<FeeLineItem> fee, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Each list is copied into an unmodifiable list, and a null list throws
        // NullPointerException. item_variation_details is stored as given.
        this.discount = Internal.immutableCopyOf("discount", discount);
        this.modifier_option = Internal.immutableCopyOf("modifier_option", modifier_option);
        this.item_variation_details = item_variation_details;
        this.fee = Internal.immutableCopyOf("fee", fee);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        // The three lists are copied into mutable lists for the builder, so edits there do not
        // reach this message.
        builder.discount = Internal.copyOf("discount", discount);
        builder.modifier_option = Internal.copyOf("modifier_option", modifier_option);
        builder.item_variation_details = item_variation_details;
        builder.fee = Internal.copyOf("fee", fee);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelectedOptions)) return false;
        SelectedOptions o = (SelectedOptions) other;
        // The lists are compared directly because they are never null, and the details field uses
        // null-aware comparison. List order matters, so the same discounts in another order are
        // not equal.
        return unknownFields().equals(o.unknownFields())
            && discount.equals(o.discount)
            && modifier_option.equals(o.modifier_option)
            && Internal.equals(item_variation_details, o.item_variation_details)
            && fee.equals(o.fee);
      }

      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // Lists contribute their hashes even when empty, and only item_variation_details needs a
          // null check.
          result = result * 37 + discount.hashCode();
          result = result * 37 + modifier_option.hashCode();
          result = result * 37 + (item_variation_details != null ? item_variation_details.hashCode() : 0);
          result = result * 37 + fee.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // Empty lists and a null details field are left out. With one fee and nothing else set,
        // only "fee=[...]" appears inside the braces.
        if (!discount.isEmpty()) builder.append(", discount=").append(discount);
        if (!modifier_option.isEmpty()) builder.append(", modifier_option=").append(modifier_option);
        if (item_variation_details != null) builder.append(", item_variation_details=").append(item_variation_details);
        if (!fee.isEmpty()) builder.append(", fee=").append(fee);
        return builder.replace(0, 2, "SelectedOptions{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<SelectedOptions, Builder> {
        public List<DiscountLineItem> discount;

        public List<ModifierOptionLineItem> modifier_option;

        public Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details;

        public List<FeeLineItem> fee;

        public Builder() {
          // All three lists start empty so that decode can append records to them directly.
          discount = Internal.newMutableList();
          modifier_option = Internal.newMutableList();
          fee = Internal.newMutableList();
        }

        public Builder discount(List<DiscountLineItem> discount) {
          // Throws NullPointerException for a null list or a null element, then replaces the
          // builder's discount list rather than adding to it.
          Internal.checkElementsNotNull(discount);
          this.discount = discount;
          return this;
        }

        public Builder modifier_option(List<ModifierOptionLineItem> modifier_option) {
          Internal.checkElementsNotNull(modifier_option);
          this.modifier_option = modifier_option;
          return this;
        }

        public Builder item_variation_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details) {
          this.item_variation_details = item_variation_details;
          return this;
        }

        public Builder fee(List<FeeLineItem> fee) {
          Internal.checkElementsNotNull(fee);
          this.fee = fee;
          return this;
        }

        @Override
        public SelectedOptions build() {
          return new SelectedOptions(discount, modifier_option, item_variation_details, fee, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_SelectedOptions extends ProtoAdapter<SelectedOptions> {
        ProtoAdapter_SelectedOptions() {
          super(FieldEncoding.LENGTH_DELIMITED, SelectedOptions.class);
        }

        @Override
        public int encodedSize(SelectedOptions value) {
          // Every list element is sized as its own tagged, length-prefixed record, and
          // ItemVariationDetails adds 0 when null. The unknown bytes are then added.
          return DiscountLineItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.discount)
              + ModifierOptionLineItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.modifier_option)
              + Itemization.Configuration.SelectedOptions.ItemVariationDetails.ADAPTER.encodedSizeWithTag(3, value.item_variation_details)
              + FeeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.fee)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SelectedOptions value) throws IOException {
          // Writes discounts, modifier options, the details and fees in tag order, then the
          // unknown bytes. Empty lists write nothing.
          DiscountLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.discount);
          ModifierOptionLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.modifier_option);
          Itemization.Configuration.SelectedOptions.ItemVariationDetails.ADAPTER.encodeWithTag(writer, 3, value.item_variation_details);
          FeeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.fee);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public SelectedOptions decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // Tags 1, 2 and 4 each append one element per record. Tag 3 replaces any earlier
              // details.
              case 1: builder.discount.add(DiscountLineItem.ADAPTER.decode(reader)); break;
              case 2: builder.modifier_option.add(ModifierOptionLineItem.ADAPTER.decode(reader)); break;
              case 3: builder.item_variation_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.ADAPTER.decode(reader)); break;
              case 4: builder.fee.add(FeeLineItem.ADAPTER.decode(reader)); break;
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
        public SelectedOptions redact(SelectedOptions value) {
          Builder builder = value.newBuilder();
          // Elements of each list are redacted in place in the builder's copied lists, and the
          // details are redacted when present.
          Internal.redactElements(builder.discount, DiscountLineItem.ADAPTER);
          Internal.redactElements(builder.modifier_option, ModifierOptionLineItem.ADAPTER);
          if (builder.item_variation_details != null) builder.item_variation_details = Itemization.Configuration.SelectedOptions.ItemVariationDetails.ADAPTER.redact(builder.item_variation_details);
          Internal.redactElements(builder.fee, FeeLineItem.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Describes the chosen item variation: optional backing details (tag 1), a unit abbreviation
       * string (tag 2), an int32 quantity precision (tag 3) and optional gift card details (tag
       * 4).
       */
      public static final class ItemVariationDetails extends Message<ItemVariationDetails, ItemVariationDetails.Builder> {
        public static final ProtoAdapter<ItemVariationDetails> ADAPTER = new ProtoAdapter_ItemVariationDetails();

        private static final long serialVersionUID = 0L;

        /**
         * Neither default below is applied by decode. A missing unit abbreviation or quantity
         * precision decodes to null, not to "" or 0.
         */
        public static final String DEFAULT_UNIT_ABBREVIATION = "";

        public static final Integer DEFAULT_QUANTITY_PRECISION = 0;

        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$WriteOnlyBackingDetails#ADAPTER"
        )
        public final Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details;

        @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String unit_abbreviation;

        /**
         * Encoded as a protobuf int32 varint. Small non-negative values take one byte, while a
         * negative value such as -1 takes ten bytes because int32 varints are sign-extended to 64
         * bits.
         */
        @WireField(
            tag = 3,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
        )
        public final Integer quantity_precision;

        @WireField(
            tag = 4,
            adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$GiftCardDetails#ADAPTER"
        )
        public final Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails gift_card_details;

        public ItemVariationDetails(Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details, String unit_abbreviation, Integer quantity_precision, Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails gift_card_details) {
          this(write_only_backing_details, unit_abbreviation, quantity_precision, gift_card_details, ByteString.EMPTY);
        }

        public ItemVariationDetails(Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details, String unit_abbreviation, Integer quantity_precision, Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails gift_card_details, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          // All four fields are stored as given. quantity_precision is not range-checked here.
          this.write_only_backing_details = write_only_backing_details;
          this.unit_abbreviation = unit_abbreviation;
          this.quantity_precision = quantity_precision;
          this.gift_card_details = gift_card_details;
        }

        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.write_only_backing_details = write_only_backing_details;
          builder.unit_abbreviation = unit_abbreviation;
          builder.quantity_precision = quantity_precision;
          builder.gift_card_details = gift_card_details;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ItemVariationDetails)) return false;
          ItemVariationDetails o = (ItemVariationDetails) other;
          // Unknown bytes are compared first, then the four fields with null-aware comparison. The
          // nested messages use their own equals.
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(write_only_backing_details, o.write_only_backing_details)
              && Internal.equals(unit_abbreviation, o.unit_abbreviation)
              && Internal.equals(quantity_precision, o.quantity_precision)
              && Internal.equals(gift_card_details, o.gift_card_details);
        }

        @Override
        public int hashCode() {
          int result = super.hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
            result = result * 37 + (unit_abbreviation != null ? unit_abbreviation.hashCode() : 0);
            // Integer.hashCode is the int itself, so quantity_precision 2 adds 2 at its step of
            // the 37-based fold.
            result = result * 37 + (quantity_precision != null ? quantity_precision.hashCode() : 0);
            result = result * 37 + (gift_card_details != null ? gift_card_details.hashCode() : 0);
            super.hashCode = result;
          }
          return result;
        }

        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
          if (unit_abbreviation != null) builder.append(", unit_abbreviation=").append(unit_abbreviation);
          if (quantity_precision != null) builder.append(", quantity_precision=").append(quantity_precision);
          if (gift_card_details != null) builder.append(", gift_card_details=").append(gift_card_details);
          return builder.replace(0, 2, "ItemVariationDetails{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<ItemVariationDetails, Builder> {
          public Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details;

          public String unit_abbreviation;

          public Integer quantity_precision;

          public Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails gift_card_details;

          public Builder() {
          }

          public Builder write_only_backing_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details) {
            this.write_only_backing_details = write_only_backing_details;
            return this;
          }

          public Builder unit_abbreviation(String unit_abbreviation) {
            this.unit_abbreviation = unit_abbreviation;
            return this;
          }

          public Builder quantity_precision(Integer quantity_precision) {
            this.quantity_precision = quantity_precision;
            return this;
          }

          public Builder gift_card_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails gift_card_details) {
            this.gift_card_details = gift_card_details;
            return this;
          }

          @Override
          public ItemVariationDetails build() {
            return new ItemVariationDetails(write_only_backing_details, unit_abbreviation, quantity_precision, gift_card_details, super.buildUnknownFields());
          }
        }

        private static final class ProtoAdapter_ItemVariationDetails extends ProtoAdapter<ItemVariationDetails> {
          ProtoAdapter_ItemVariationDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, ItemVariationDetails.class);
          }

          @Override
          public int encodedSize(ItemVariationDetails value) {
            // Sums the four fields with their tags, where null counts 0. For example,
            // quantity_precision 2 alone adds 2 bytes: one tag byte and one varint byte.
            return Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails.ADAPTER.encodedSizeWithTag(1, value.write_only_backing_details)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_abbreviation)
                + ProtoAdapter.INT32.encodedSizeWithTag(3, value.quantity_precision)
                + Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.ADAPTER.encodedSizeWithTag(4, value.gift_card_details)
                + value.unknownFields().size();
          }

          @Override
          public void encode(ProtoWriter writer, ItemVariationDetails value) throws IOException {
            Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails.ADAPTER.encodeWithTag(writer, 1, value.write_only_backing_details);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_abbreviation);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity_precision);
            Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.ADAPTER.encodeWithTag(writer, 4, value.gift_card_details);
            writer.writeBytes(value.unknownFields());
          }

          @Override
          public ItemVariationDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.write_only_backing_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails.ADAPTER.decode(reader)); break;
                case 2: builder.unit_abbreviation(ProtoAdapter.STRING.decode(reader)); break;
                // INT32 decoding reads a varint and keeps its low 32 bits, so a ten-byte negative
                // encoding reads back as the same negative int.
                case 3: builder.quantity_precision(ProtoAdapter.INT32.decode(reader)); break;
                case 4: builder.gift_card_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.ADAPTER.decode(reader)); break;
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
          public ItemVariationDetails redact(ItemVariationDetails value) {
            Builder builder = value.newBuilder();
            // Only the two nested messages are redacted. unit_abbreviation and quantity_precision
            // stay as they are, and unknown fields are dropped.
            if (builder.write_only_backing_details != null) builder.write_only_backing_details = Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails.ADAPTER.redact(builder.write_only_backing_details);
            if (builder.gift_card_details != null) builder.gift_card_details = Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.ADAPTER.redact(builder.gift_card_details);
            builder.clearUnknownFields();
            return builder.build();
          }
        }

        /**
         * Holds one optional string, gift_card_server_id, under tag 1.
         */
        public static final class GiftCardDetails extends Message<GiftCardDetails, GiftCardDetails.Builder> {
          public static final ProtoAdapter<GiftCardDetails> ADAPTER = new ProtoAdapter_GiftCardDetails();

          private static final long serialVersionUID = 0L;

          /**
           * Not applied by decode. A missing tag 1 leaves gift_card_server_id null.
           */
          public static final String DEFAULT_GIFT_CARD_SERVER_ID = "";

          @WireField(
              tag = 1,
              adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String gift_card_server_id;

          public GiftCardDetails(String gift_card_server_id) {
            this(gift_card_server_id, ByteString.EMPTY);
          }

          public GiftCardDetails(String gift_card_server_id, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.gift_card_server_id = gift_card_server_id;
          }

          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.gift_card_server_id = gift_card_server_id;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof GiftCardDetails)) return false;
            GiftCardDetails o = (GiftCardDetails) other;
            // Equal only when the unknown bytes and the id match, where a null id equals only
            // another null id.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(gift_card_server_id, o.gift_card_server_id);
          }

          @Override
          public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              // With a null id the hash is the unknown-field hash times 37.
              result = result * 37 + (gift_card_server_id != null ? gift_card_server_id.hashCode() : 0);
              super.hashCode = result;
            }
            return result;
          }

          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            if (gift_card_server_id != null) builder.append(", gift_card_server_id=").append(gift_card_server_id);
            return builder.replace(0, 2, "GiftCardDetails{").append('}').toString();
          }

          public static final class Builder extends Message.Builder<GiftCardDetails, Builder> {
            public String gift_card_server_id;

            public Builder() {
            }

            public Builder gift_card_server_id(String gift_card_server_id) {
              this.gift_card_server_id = gift_card_server_id;
              return this;
            }

            @Override
            public GiftCardDetails build() {
              return new GiftCardDetails(gift_card_server_id, super.buildUnknownFields());
            }
          }

          private static final class ProtoAdapter_GiftCardDetails extends ProtoAdapter<GiftCardDetails> {
            ProtoAdapter_GiftCardDetails() {
              super(FieldEncoding.LENGTH_DELIMITED, GiftCardDetails.class);
            }

            @Override
            public int encodedSize(GiftCardDetails value) {
              // For example, the id "abc" costs 5 bytes: a one-byte tag, a one-byte length and 3
              // bytes of UTF-8. A null id costs 0.
              return ProtoAdapter.STRING.encodedSizeWithTag(1, value.gift_card_server_id)
                  + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, GiftCardDetails value) throws IOException {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gift_card_server_id);
              writer.writeBytes(value.unknownFields());
            }

            @Override
            public GiftCardDetails decode(ProtoReader reader) throws IOException {
              Builder builder = new Builder();
              long token = reader.beginMessage();
              for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                  // A repeated tag 1 keeps the last string decoded.
                  case 1: builder.gift_card_server_id(ProtoAdapter.STRING.decode(reader)); break;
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
            public GiftCardDetails redact(GiftCardDetails value) {
              // Only unknown fields are removed, and gift_card_server_id is kept unchanged.
              Builder builder = value.newBuilder();
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }

        /**
         * Pairs an optional ItemVariation (tag 1) with an optional Order.QuantityUnit (tag 2).
         * Both are nested messages with their own adapters.
         */
        public static final class WriteOnlyBackingDetails extends Message<WriteOnlyBackingDetails, WriteOnlyBackingDetails.Builder> {
          public static final ProtoAdapter<WriteOnlyBackingDetails> ADAPTER = new ProtoAdapter_WriteOnlyBackingDetails();

          private static final long serialVersionUID = 0L;

          @WireField(
              tag = 1,
              adapter = "com.squareup.api.items.ItemVariation#ADAPTER"
          )
          public final ItemVariation item_variation;

          @WireField(
              tag = 2,
              adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
          )
          public final Order.QuantityUnit measurement_unit;

          public WriteOnlyBackingDetails(ItemVariation item_variation, Order.QuantityUnit measurement_unit) {
            this(item_variation, measurement_unit, ByteString.EMPTY);
          }

          public WriteOnlyBackingDetails(ItemVariation item_variation, Order.QuantityUnit measurement_unit, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            // Both references are stored as given. No check ties the unit to the variation.
            this.item_variation = item_variation;
            this.measurement_unit = measurement_unit;
          }

          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.item_variation = item_variation;
            builder.measurement_unit = measurement_unit;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof WriteOnlyBackingDetails)) return false;
            WriteOnlyBackingDetails o = (WriteOnlyBackingDetails) other;
            // Equal only when the unknown bytes and both nested messages match, with null-aware
            // comparison.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(item_variation, o.item_variation)
                && Internal.equals(measurement_unit, o.measurement_unit);
          }

          @Override
          public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              // The two nested hashes are folded with the multiplier 37, and a null field adds 0.
              result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
              result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
              super.hashCode = result;
            }
            return result;
          }

          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            if (item_variation != null) builder.append(", item_variation=").append(item_variation);
            if (measurement_unit != null) builder.append(", measurement_unit=").append(measurement_unit);
            return builder.replace(0, 2, "WriteOnlyBackingDetails{").append('}').toString();
          }

          public static final class Builder extends Message.Builder<WriteOnlyBackingDetails, Builder> {
            public ItemVariation item_variation;

            public Order.QuantityUnit measurement_unit;

            public Builder() {
            }

            public Builder item_variation(ItemVariation item_variation) {
              this.item_variation = item_variation;
              return this;
            }

            public Builder measurement_unit(Order.QuantityUnit measurement_unit) {
              this.measurement_unit = measurement_unit;
              return this;
            }

            @Override
            public WriteOnlyBackingDetails build() {
              return new WriteOnlyBackingDetails(item_variation, measurement_unit, super.buildUnknownFields());
            }
          }

          private static final class ProtoAdapter_WriteOnlyBackingDetails extends ProtoAdapter<WriteOnlyBackingDetails> {
            ProtoAdapter_WriteOnlyBackingDetails() {
              super(FieldEncoding.LENGTH_DELIMITED, WriteOnlyBackingDetails.class);
            }

            @Override
            public int encodedSize(WriteOnlyBackingDetails value) {
              // Sums the two nested messages with their tags, where null counts 0, plus the
              // unknown bytes.
              return ItemVariation.ADAPTER.encodedSizeWithTag(1, value.item_variation)
                  + Order.QuantityUnit.ADAPTER.encodedSizeWithTag(2, value.measurement_unit)
                  + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, WriteOnlyBackingDetails value) throws IOException {
              ItemVariation.ADAPTER.encodeWithTag(writer, 1, value.item_variation);
              Order.QuantityUnit.ADAPTER.encodeWithTag(writer, 2, value.measurement_unit);
              writer.writeBytes(value.unknownFields());
            }

            @Override
            public WriteOnlyBackingDetails decode(ProtoReader reader) throws IOException {
              Builder builder = new Builder();
              long token = reader.beginMessage();
              for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                  case 1: builder.item_variation(ItemVariation.ADAPTER.decode(reader)); break;
                  // Each tag decodes a whole nested message, and a repeated tag replaces the
                  // earlier one.
                  case 2: builder.measurement_unit(Order.QuantityUnit.ADAPTER.decode(reader)); break;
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
            public WriteOnlyBackingDetails redact(WriteOnlyBackingDetails value) {
              Builder builder = value.newBuilder();
              // Both nested messages are redacted through their own adapters when present. Unknown
              // fields are then dropped.
              if (builder.item_variation != null) builder.item_variation = ItemVariation.ADAPTER.redact(builder.item_variation);
              if (builder.measurement_unit != null) builder.measurement_unit = Order.QuantityUnit.ADAPTER.redact(builder.measurement_unit);
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }
      }
    }
  }

  /**
   * Holds optional extra details for an itemization: a seat id pair (tag 1), appointments service
   * details (tag 2) and inherited itemization details (tag 3).
   */
  public static final class FeatureDetails extends Message<FeatureDetails, FeatureDetails.Builder> {
    public static final ProtoAdapter<FeatureDetails> ADAPTER = new ProtoAdapter_FeatureDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final IdPair seat_id_pair;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$AppointmentsServiceDetails#ADAPTER"
    )
    public final Itemization.FeatureDetails.AppointmentsServiceDetails appointments_service_details;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$InheritedItemizationDetails#ADAPTER"
    )
    public final Itemization.FeatureDetails.InheritedItemizationDetails inherited_itemization_details;

    public FeatureDetails(IdPair seat_id_pair, Itemization.FeatureDetails.AppointmentsServiceDetails appointments_service_details) {
      // This shorter form sets inherited_itemization_details to null and uses no unknown fields.
      // Callers that need tag 3 must use the four-argument constructor or the Builder.
      this(seat_id_pair, appointments_service_details, null, ByteString.EMPTY);
    }

    public FeatureDetails(IdPair seat_id_pair, Itemization.FeatureDetails.AppointmentsServiceDetails appointments_service_details, Itemization.FeatureDetails.InheritedItemizationDetails inherited_itemization_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // All three are stored as given, and any may be null.
      this.seat_id_pair = seat_id_pair;
      this.appointments_service_details = appointments_service_details;
      this.inherited_itemization_details = inherited_itemization_details;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.seat_id_pair = seat_id_pair;
      builder.appointments_service_details = appointments_service_details;
      builder.inherited_itemization_details = inherited_itemization_details;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeatureDetails)) return false;
      FeatureDetails o = (FeatureDetails) other;
      // Unknown bytes and all three nested messages are compared. InheritedItemizationDetails
      // compares only its own unknown bytes.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(seat_id_pair, o.seat_id_pair)
          && Internal.equals(appointments_service_details, o.appointments_service_details)
          && Internal.equals(inherited_itemization_details, o.inherited_itemization_details);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // The three nested hashes are folded in tag order with the multiplier 37, and a null field
        // adds 0.
        result = result * 37 + (seat_id_pair != null ? seat_id_pair.hashCode() : 0);
        result = result * 37 + (appointments_service_details != null ? appointments_service_details.hashCode() : 0);
        result = result * 37 + (inherited_itemization_details != null ? inherited_itemization_details.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (seat_id_pair != null) builder.append(", seat_id_pair=").append(seat_id_pair);
      if (appointments_service_details != null) builder.append(", appointments_service_details=").append(appointments_service_details);
      if (inherited_itemization_details != null) builder.append(", inherited_itemization_details=").append(inherited_itemization_details);
      return builder.replace(0, 2, "FeatureDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FeatureDetails, Builder> {
      public IdPair seat_id_pair;

      public Itemization.FeatureDetails.AppointmentsServiceDetails appointments_service_details;

      public Itemization.FeatureDetails.InheritedItemizationDetails inherited_itemization_details;

      public Builder() {
      }

      public Builder seat_id_pair(IdPair seat_id_pair) {
        this.seat_id_pair = seat_id_pair;
        return this;
      }

      public Builder appointments_service_details(Itemization.FeatureDetails.AppointmentsServiceDetails appointments_service_details) {
        this.appointments_service_details = appointments_service_details;
        return this;
      }

      public Builder inherited_itemization_details(Itemization.FeatureDetails.InheritedItemizationDetails inherited_itemization_details) {
        this.inherited_itemization_details = inherited_itemization_details;
        return this;
      }

      @Override
      public FeatureDetails build() {
        return new FeatureDetails(seat_id_pair, appointments_service_details, inherited_itemization_details, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_FeatureDetails extends ProtoAdapter<FeatureDetails> {
      ProtoAdapter_FeatureDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, FeatureDetails.class);
      }

      @Override
      public int encodedSize(FeatureDetails value) {
        // Sums the three nested messages with their tags, where null counts 0, plus the unknown
        // bytes. Inherited details count only their own unknown bytes plus tag and length.
        return IdPair.ADAPTER.encodedSizeWithTag(1, value.seat_id_pair)
            + Itemization.FeatureDetails.AppointmentsServiceDetails.ADAPTER.encodedSizeWithTag(2, value.appointments_service_details)
            + Itemization.FeatureDetails.InheritedItemizationDetails.ADAPTER.encodedSizeWithTag(3, value.inherited_itemization_details)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FeatureDetails value) throws IOException {
        IdPair.ADAPTER.encodeWithTag(writer, 1, value.seat_id_pair);
        Itemization.FeatureDetails.AppointmentsServiceDetails.ADAPTER.encodeWithTag(writer, 2, value.appointments_service_details);
        Itemization.FeatureDetails.InheritedItemizationDetails.ADAPTER.encodeWithTag(writer, 3, value.inherited_itemization_details);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FeatureDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.seat_id_pair(IdPair.ADAPTER.decode(reader)); break;
            case 2: builder.appointments_service_details(Itemization.FeatureDetails.AppointmentsServiceDetails.ADAPTER.decode(reader)); break;
            // Decodes tag 3 through the inherited-details adapter, which keeps every inner tag as
            // an unknown field.
            case 3: builder.inherited_itemization_details(Itemization.FeatureDetails.InheritedItemizationDetails.ADAPTER.decode(reader)); break;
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
      public FeatureDetails redact(FeatureDetails value) {
        Builder builder = value.newBuilder();
        // Redacts each present nested message. For the inherited details this clears all of their
        // content, because that content consists only of unknown fields.
        if (builder.seat_id_pair != null) builder.seat_id_pair = IdPair.ADAPTER.redact(builder.seat_id_pair);
        if (builder.appointments_service_details != null) builder.appointments_service_details = Itemization.FeatureDetails.AppointmentsServiceDetails.ADAPTER.redact(builder.appointments_service_details);
        if (builder.inherited_itemization_details != null) builder.inherited_itemization_details = Itemization.FeatureDetails.InheritedItemizationDetails.ADAPTER.redact(builder.inherited_itemization_details);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /** Details an itemization inherits from the one it came from; no field of it is read here. */
    public static final class InheritedItemizationDetails extends Message<InheritedItemizationDetails, InheritedItemizationDetails.Builder> {
      /**
       * Adapter for a message with no declared fields. Everything it reads is kept as unknown
       * fields.
       */
      public static final ProtoAdapter<InheritedItemizationDetails> ADAPTER = new ProtoAdapter_InheritedItemizationDetails();

      private static final long serialVersionUID = 0L;

      /**
       * The only constructor. Pass ByteString.EMPTY for an instance with no content.
       */
      public InheritedItemizationDetails(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InheritedItemizationDetails)) return false;
        // Equality depends only on the unknown bytes, because no fields are declared.
        return unknownFields().equals(((InheritedItemizationDetails) other).unknownFields());
      }

      @Override
      public int hashCode() {
        // Unlike the other types in this class, the hash is not cached in Message.hashCode. It is
        // recomputed from the unknown bytes on each call.
        return unknownFields().hashCode();
      }

      public static final class Builder extends Message.Builder<InheritedItemizationDetails, Builder> {
        @Override
        public InheritedItemizationDetails build() {
          // Only the unknown fields collected by the builder reach the new instance.
          return new InheritedItemizationDetails(super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_InheritedItemizationDetails extends ProtoAdapter<InheritedItemizationDetails> {
        ProtoAdapter_InheritedItemizationDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, InheritedItemizationDetails.class);
        }

        @Override
        public int encodedSize(InheritedItemizationDetails value) {
          // The size equals the unknown byte count, matching encode, which writes only those
          // bytes.
          return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InheritedItemizationDetails value) throws IOException {
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public InheritedItemizationDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            // There is no switch here, so every tag read becomes an unknown field of the raw type
            // given by its wire encoding. The message therefore round-trips its bytes unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
          reader.endMessage(token);
          return builder.build();
        }

        @Override
        public InheritedItemizationDetails redact(InheritedItemizationDetails value) {
          Builder builder = value.newBuilder();
          // Clearing unknown fields removes all content, so any input redacts to an empty
          // instance.
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Holds one optional int32 field, ordinal, under tag 1.
     */
    public static final class AppointmentsServiceDetails extends Message<AppointmentsServiceDetails, AppointmentsServiceDetails.Builder> {
      public static final ProtoAdapter<AppointmentsServiceDetails> ADAPTER = new ProtoAdapter_AppointmentsServiceDetails();

      private static final long serialVersionUID = 0L;

      /**
       * Not applied by decode. A missing tag 1 leaves ordinal null, not 0.
       */
      public static final Integer DEFAULT_ORDINAL = 0;

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer ordinal;

      public AppointmentsServiceDetails(Integer ordinal) {
        this(ordinal, ByteString.EMPTY);
      }

      public AppointmentsServiceDetails(Integer ordinal, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored as given. Any int, including a negative one, is accepted.
        this.ordinal = ordinal;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ordinal = ordinal;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppointmentsServiceDetails)) return false;
        AppointmentsServiceDetails o = (AppointmentsServiceDetails) other;
        // Integer values are compared with null-aware equals, so a null ordinal differs from 0.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(ordinal, o.ordinal);
      }

      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // An ordinal of 3 adds 3 at this step, because Integer.hashCode is the value itself.
          result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ordinal != null) builder.append(", ordinal=").append(ordinal);
        return builder.replace(0, 2, "AppointmentsServiceDetails{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<AppointmentsServiceDetails, Builder> {
        public Integer ordinal;

        public Builder() {
        }

        public Builder ordinal(Integer ordinal) {
          this.ordinal = ordinal;
          return this;
        }

        @Override
        public AppointmentsServiceDetails build() {
          return new AppointmentsServiceDetails(ordinal, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AppointmentsServiceDetails extends ProtoAdapter<AppointmentsServiceDetails> {
        ProtoAdapter_AppointmentsServiceDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, AppointmentsServiceDetails.class);
        }

        @Override
        public int encodedSize(AppointmentsServiceDetails value) {
          // For example, ordinal 3 costs 2 bytes: a tag byte and a one-byte varint. A negative
          // ordinal takes ten bytes for the varint.
          return ProtoAdapter.INT32.encodedSizeWithTag(1, value.ordinal)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppointmentsServiceDetails value) throws IOException {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ordinal);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppointmentsServiceDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // A repeated tag 1 keeps the last value decoded.
              case 1: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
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
        public AppointmentsServiceDetails redact(AppointmentsServiceDetails value) {
          // ordinal is kept unchanged, and only the unknown fields are removed.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }
}
