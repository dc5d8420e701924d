/*
 * Defines an immutable protobuf message for one entry in a gift card's history: the kind of event,
 * when it happened, a text description and an amount of money. ProtoAdapter_HistoryEvent reads
 * tags 1 to 4 into a Builder and calls build(). encode and encodedSize write the same tags in the
 * same order, followed by any preserved unknown bytes. newBuilder() copies a message back into a
 * Builder, which redact uses before replacing nested values.
 */
package com.squareup.protos.client.giftcards;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.DateTime;

import java.io.IOException;
import java.util.Arrays;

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
 * Represents an event in the history of a gift card.
 */
public final class HistoryEvent extends Message<HistoryEvent, HistoryEvent.Builder> {
  /**
   * Message-level schema metadata naming an app version range from 4.78; none of the codec methods
   * here read it.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .message_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(
            new AppVersionRange.Builder()
                .since("4.78")
                .build(),
            new AppVersionRange.Builder()
                .since("4.78")
                .build()
           ))
          .build())
      .build();

  /**
   * type, created_at and amount are marked required only in metadata; build(), encode and decode
   * do not enforce it, so a null value is simply not written.
   */
  public static final FieldOptions FIELD_OPTIONS_TYPE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CREATED_AT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Marks description as not_empty in metadata; an empty or null description still encodes and
   * decodes here.
   */
  public static final FieldOptions FIELD_OPTIONS_DESCRIPTION = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_AMOUNT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final ProtoAdapter<HistoryEvent> ADAPTER = new ProtoAdapter_HistoryEvent();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by build() or decode. An unset type stays null, and so does a type whose wire
   * number is unknown; that number is kept as an unknown field instead.
   */
  public static final HistoryEventType DEFAULT_TYPE = HistoryEventType.UNKNOWN;

  public static final String DEFAULT_DESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.giftcards.HistoryEvent$HistoryEventType#ADAPTER"
  )
  public final HistoryEventType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime created_at;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money amount;

  public HistoryEvent(HistoryEventType type, DateTime created_at, String description,
      Money amount) {
    // Builds an event with no preserved unknown fields.
    this(type, created_at, description, amount, ByteString.EMPTY);
  }

  public HistoryEvent(HistoryEventType type, DateTime created_at, String description,
      Money amount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.created_at = created_at;
    this.description = description;
    this.amount = amount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.created_at = created_at;
    builder.description = description;
    builder.amount = amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HistoryEvent)) return false;
    HistoryEvent o = (HistoryEvent) other;
    // Unknown fields count toward equality, as in other messages built on this pattern.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(description, o.description)
        && Internal.equals(amount, o.amount);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed. Each field folds in as
    // result*37 plus its hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (description != null) builder.append(", description=").append(description);
    if (amount != null) builder.append(", amount=").append(amount);
    // Present fields are each prefixed with ", ", and the replace swaps the leading two
    // characters; for example, type LOAD and description "x" give "HistoryEvent{type=LOAD,
    // description=x}".
    return builder.replace(0, 2, "HistoryEvent{").append('}').toString();
  }

  /**
   * Indicates the kind of event that occurred for history.
   */
  public enum HistoryEventType implements WireEnum {
    /**
     * The wire numbers used by fromValue and getValue; changing one changes how stored events
     * decode.
     */
    UNKNOWN(0),

    LOAD(1),

    REDEEM(2),

    CLEAR(3),

    REFUND(4);

    public static final ProtoAdapter<HistoryEventType> ADAPTER = new ProtoAdapter_HistoryEventType();

    private final int value;

    HistoryEventType(int value) {
      this.value = value;
    }

    /**
     * Returns null for an unlisted number such as 5, which EnumAdapter reports as
     * EnumConstantNotFoundException.
     */
    public static HistoryEventType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return LOAD;
        case 2: return REDEEM;
        case 3: return CLEAR;
        case 4: return REFUND;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_HistoryEventType extends EnumAdapter<HistoryEventType> {
      ProtoAdapter_HistoryEventType() {
        super(HistoryEventType.class);
      }

      @Override
      protected HistoryEventType fromValue(int value) {
        return HistoryEventType.fromValue(value);
      }
    }
  }

  /**
   * Has no list fields, so the constructor has nothing to set up, and every field starts null.
   */
  public static final class Builder extends Message.Builder<HistoryEvent, Builder> {
    public HistoryEventType type;

    public DateTime created_at;

    public String description;

    public Money amount;

    public Builder() {
    }

    public Builder type(HistoryEventType type) {
      this.type = type;
      return this;
    }

    public Builder created_at(DateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder amount(Money amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public HistoryEvent build() {
      // Unknown fields collected during decode or copied by newBuilder are attached here.
      return new HistoryEvent(type, created_at, description, amount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HistoryEvent extends ProtoAdapter<HistoryEvent> {
    public ProtoAdapter_HistoryEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, HistoryEvent.class);
    }

    @Override
    public int encodedSize(HistoryEvent value) {
      // Must total exactly what encode writes: null fields add 0, and unknown fields add their raw
      // length.
      return HistoryEventType.ADAPTER.encodedSizeWithTag(1, value.type)
          + DateTime.ADAPTER.encodedSizeWithTag(2, value.created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          + Money.ADAPTER.encodedSizeWithTag(4, value.amount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HistoryEvent value) throws IOException {
      // Writes tags 1 to 4 in order, skipping nulls, then the preserved unknown bytes.
      HistoryEventType.ADAPTER.encodeWithTag(writer, 1, value.type);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      Money.ADAPTER.encodeWithTag(writer, 4, value.amount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HistoryEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An unknown event number does not fail decoding: for example, value 5 is kept as
              // unknown field (1, VARINT, 5) while type stays null, so it is re-emitted on encode.
              builder.type(HistoryEventType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.amount(Money.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire encoding and kept for
            // round-tripping.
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
    public HistoryEvent redact(HistoryEvent value) {
      // Works on a builder copy, so the input is unchanged. created_at and amount go through their
      // own adapters' redact, type and description are kept, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.created_at != null) builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
      if (builder.amount != null) builder.amount = Money.ADAPTER.redact(builder.amount);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
