package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.client.orders.OrderClientDetails;
import com.squareup.protos.connect.v2.common.Money;
import com.squareup.protos.connect.v2.resources.Refund;
import com.squareup.protos.connect.v2.resources.Tender;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;
import com.squareup.protos.client.orders.FulfillmentClientDetails;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.MeasurementUnit;
import com.squareup.protos.connect.v2.resources.Address;
import java.io.IOException;
import java.util.Collections;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;

/**
 * Wire message for an order. Tags are the wire identity of each field, so changing one makes
 * already encoded data unreadable. Tag numbers are scoped per message: ReturnLineItem reuses 23
 * and 26 for other fields.
 */
public final class Order extends Message<Order, Order.Builder> {
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_LOCATION_ID = "";

  public static final String DEFAULT_REFERENCE_ID = "";

  public static final String DEFAULT_CREATOR_APP_ID = "";

  public static final String DEFAULT_CUSTOMER_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_MERCHANT_ID = "";

  public static final String DEFAULT_CREATED_AT = "";

  public static final String DEFAULT_UPDATED_AT = "";

  public static final String DEFAULT_CLOSED_AT = "";

  public static final String DEFAULT_WORKFLOW = "";

  public static final String DEFAULT_SHORT_REFERENCE_ID = "";

  /**
   * Fixed at 0L; it is not updated when fields are added.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The adapter attributes on the fields name adapters by class and field, as in
   * "...Money#ADAPTER". Renaming this field or the class means updating every string that refers
   * to it.
   */
    public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  public static enum FulfillmentPickupDetailsScheduleType implements WireEnum {
    FULILLMENT_PICKUP_DETAILS_SCHEDULE_TYPE_DO_NOT_USE(0),

    SCHEDULED(1),

    ASAP(2);

    public static final ProtoAdapter<FulfillmentPickupDetailsScheduleType> ADAPTER = new ProtoAdapter_FulfillmentPickupDetailsScheduleType();

    private final int value;

    /**
     * The value is the protobuf wire number, not the ordinal. Keep it fixed when constants are
     * added or reordered.
     */
    FulfillmentPickupDetailsScheduleType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static FulfillmentPickupDetailsScheduleType fromValue(int value) {
      // Any number other than 0, 1 or 2 yields null, so callers must handle a missing constant.
      switch(value) {
        case 0: return FULILLMENT_PICKUP_DETAILS_SCHEDULE_TYPE_DO_NOT_USE;
        case 1: return SCHEDULED;
        case 2: return ASAP;
        default:return null;
      }
    }

    /**
     * This is the number written on the wire for this constant.
     */
    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_FulfillmentPickupDetailsScheduleType extends EnumAdapter<FulfillmentPickupDetailsScheduleType> {
      ProtoAdapter_FulfillmentPickupDetailsScheduleType() {
        super(FulfillmentPickupDetailsScheduleType.class);
      }

      @Override
      protected FulfillmentPickupDetailsScheduleType fromValue(int value) {
        // This delegates to the enum's own switch, so the number-to-constant mapping lives in one
        // place. A new constant needs a case there.
        return FulfillmentPickupDetailsScheduleType.fromValue(value);
      }
    }
  }

  /**
   * Immutable pickup-fulfillment message. Fields appear in a different order from their tag
   * numbers. Wire compatibility depends on the tags in the WireField annotations, not on
   * declaration order.
   */
  public static final class FulfillmentPickupDetails extends Message<FulfillmentPickupDetails, FulfillmentPickupDetails.Builder> {
    /**
     * Field annotations refer to this adapter by name, as
     * "Order$FulfillmentPickupDetails#ADAPTER". Renaming or moving it breaks that lookup.
     */
    public static final ProtoAdapter<FulfillmentPickupDetails> ADAPTER = new ProtoAdapter_FulfillmentPickupDetails();

    private static final long serialVersionUID = 0L;

    /**
     * These options mark which strings hold RFC 3339 date-times and which hold RFC 3339 durations.
     * They only describe the fields; nothing shown here enforces them.
     */
    public static final FieldOptions FIELD_OPTIONS_EXPIRES_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_AUTO_COMPLETE_DURATION = new FieldOptions.Builder()
        .rfc3339_duration(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_PICKUP_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_PICKUP_WINDOW_DURATION = new FieldOptions.Builder()
        .rfc3339_duration(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_PREP_TIME_DURATION = new FieldOptions.Builder()
        .rfc3339_duration(true)
        .build();

    /**
     * The note length is capped at 500. The cancel_reason option below caps it at 100.
     */
    public static final FieldOptions FIELD_OPTIONS_NOTE = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(500.0)
            .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_PLACED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_ACCEPTED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    /**
     * Unlike the other timestamps, this one also carries the squareup_omg_opt_derived flag.
     */
    public static final FieldOptions FIELD_OPTIONS_ACCEPTANCE_ACKNOWLEDGED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .squareup_omg_opt_derived(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_REJECTED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_READY_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_EXPIRED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_PICKED_UP_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_CANCELED_AT = new FieldOptions.Builder()
        .rfc3339_date_time(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_CANCEL_REASON = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(100.0)
            .build())
        .build();

    /**
     * The default is SCHEDULED, not the constant numbered 0.
     */
    public static final FulfillmentPickupDetailsScheduleType DEFAULT_SCHEDULE_TYPE = FulfillmentPickupDetailsScheduleType.SCHEDULED;

    /**
     * These empty-string defaults are not applied by the constructor, so an unset string field
     * stays null.
     */
    public static final String DEFAULT_EXPIRES_AT = "";

    public static final String DEFAULT_AUTO_COMPLETE_DURATION = "";

    public static final String DEFAULT_PICKUP_AT = "";

    public static final String DEFAULT_PICKUP_WINDOW_DURATION = "";

    public static final String DEFAULT_PREP_TIME_DURATION = "";

    public static final String DEFAULT_NOTE = "";

    public static final String DEFAULT_PLACED_AT = "";

    public static final String DEFAULT_ACCEPTED_AT = "";

    public static final String DEFAULT_ACCEPTANCE_ACKNOWLEDGED_AT = "";

    public static final String DEFAULT_REJECTED_AT = "";

    public static final String DEFAULT_READY_AT = "";

    public static final String DEFAULT_EXPIRED_AT = "";

    public static final String DEFAULT_PICKED_UP_AT = "";

    public static final String DEFAULT_CANCELED_AT = "";

    public static final String DEFAULT_CANCEL_REASON = "";

    /**
     * Tag numbers are the wire identity of each field. Declaration order here doesn't follow them,
     * and renumbering a tag breaks existing encoded data.
     */
    @WireField(
        tag = 16,
        adapter = "com.squareup.orders.model.Order$FulfillmentRecipient#ADAPTER"
    )
    public final FulfillmentRecipient recipient;

    /**
     * The schedule type of the pickup fulfillment.
     */
    @WireField(
        tag = 13,
        adapter = "com.squareup.orders.model.Order$FulfillmentPickupDetailsScheduleType#ADAPTER"
    )
    public final FulfillmentPickupDetailsScheduleType schedule_type;

    /**
     * The timestamp at which the pickup expires, in RFC 3339 format.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String expires_at;

    /**
     * The duration after which the pickup fulfillment is automatically completed, in RFC 3339 duration format.
     */
    @WireField(
        tag = 19,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String auto_complete_duration;

    /**
     * The timestamp of when the fulfillment should be picked up, in RFC 3339 format.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pickup_at;

    /**
     * The window of time in which the order should be picked up after the
     * `pickup_at` timestamp, in RFC 3339 duration format.
     */
    @WireField(
        tag = 20,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pickup_window_duration;

    /**
     * The duration of time it takes to prepare this fulfillment, in RFC 3339 duration format.
     */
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
     * The timestamp for when the fulfillment was placed, in RFC 3339 format.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String placed_at;

    /**
     * The timestamp for when the fulfillment was accepted, in RFC 3339 format.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String accepted_at;

    /**
     * The timestamp for when the acceptance was acknowledged, in RFC 3339 format.
     */
    @WireField(
        tag = 18,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String acceptance_acknowledged_at;

    /**
     * The timestamp for when the fulfillment was rejected, in RFC 3339 format.
     */
    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String rejected_at;

    /**
     * The timestamp for when the fulfillment was marked as ready, in RFC 3339 format.
     */
    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ready_at;

    /**
     * The timestamp for when the fulfillment was marked as expired, in RFC 3339 format.
     */
    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String expired_at;

    /**
     * The timestamp for when the fulfillment was picked up, in RFC 3339 format.
     */
    @WireField(
        tag = 23,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String picked_up_at;

    /**
     * The timestamp for when the fulfillment was canceled, in RFC 3339 format.
     */
    @WireField(
        tag = 24,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String canceled_at;

    /**
     * A description of why the pickup was canceled.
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

    /**
     * Every parameter after schedule_type is a String, so swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public FulfillmentPickupDetails(FulfillmentRecipient recipient, String expires_at,
        String auto_complete_duration, FulfillmentPickupDetailsScheduleType schedule_type,
        String pickup_at, String pickup_window_duration, String prep_time_duration, String note,
        String placed_at, String accepted_at, String acceptance_acknowledged_at,
        String rejected_at, String ready_at, String expired_at, String picked_up_at,
        String canceled_at, String cancel_reason) {
      // This form is the same as the full constructor but with no unknown fields.
      this(recipient, expires_at, auto_complete_duration, schedule_type, pickup_at, pickup_window_duration, prep_time_duration, note, placed_at, accepted_at, acceptance_acknowledged_at, rejected_at, ready_at, expired_at, picked_up_at, canceled_at, cancel_reason, ByteString.EMPTY);
    }

    public FulfillmentPickupDetails(FulfillmentRecipient recipient, String expires_at,
        String auto_complete_duration, FulfillmentPickupDetailsScheduleType schedule_type,
        String pickup_at, String pickup_window_duration, String prep_time_duration, String note,
        String placed_at, String accepted_at, String acceptance_acknowledged_at,
        String rejected_at, String ready_at, String expired_at, String picked_up_at,
        String canceled_at, String cancel_reason, ByteString unknownFields) {
      // Values are stored exactly as passed. There is no null check, no substitution of the
      // DEFAULT_ constants, and no check against the length or format limits in the FieldOptions.
      super(ADAPTER, unknownFields);
      this.recipient = recipient;
      this.expires_at = expires_at;
      this.auto_complete_duration = auto_complete_duration;
      this.schedule_type = schedule_type;
      this.pickup_at = pickup_at;
      this.pickup_window_duration = pickup_window_duration;
      this.prep_time_duration = prep_time_duration;
      this.note = note;
      this.placed_at = placed_at;
      this.accepted_at = accepted_at;
      this.acceptance_acknowledged_at = acceptance_acknowledged_at;
      this.rejected_at = rejected_at;
      this.ready_at = ready_at;
      this.expired_at = expired_at;
      this.picked_up_at = picked_up_at;
      this.canceled_at = canceled_at;
      this.cancel_reason = cancel_reason;
    }

    /**
     * The builder starts as a field-for-field copy, and this message is left unchanged.
     */
    @Override
    public FulfillmentPickupDetails.Builder newBuilder() {
      FulfillmentPickupDetails.Builder builder = new FulfillmentPickupDetails.Builder();
      builder.recipient = recipient;
      builder.expires_at = expires_at;
      builder.auto_complete_duration = auto_complete_duration;
      builder.schedule_type = schedule_type;
      builder.pickup_at = pickup_at;
      builder.pickup_window_duration = pickup_window_duration;
      builder.prep_time_duration = prep_time_duration;
      builder.note = note;
      builder.placed_at = placed_at;
      builder.accepted_at = accepted_at;
      builder.acceptance_acknowledged_at = acceptance_acknowledged_at;
      builder.rejected_at = rejected_at;
      builder.ready_at = ready_at;
      builder.expired_at = expired_at;
      builder.picked_up_at = picked_up_at;
      builder.canceled_at = canceled_at;
      builder.cancel_reason = cancel_reason;
      // Copying the unknown fields into the builder keeps tags this class does not model when the
      // message is rebuilt and encoded again.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      // The instanceof test also rejects null.
      if (!(other instanceof FulfillmentPickupDetails)) return false;
      FulfillmentPickupDetails o = (FulfillmentPickupDetails) other;
      // Two messages with equal fields but different unknown-field bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(recipient, o.recipient)
          && Internal.equals(expires_at, o.expires_at)
          && Internal.equals(auto_complete_duration, o.auto_complete_duration)
          && Internal.equals(schedule_type, o.schedule_type)
          && Internal.equals(pickup_at, o.pickup_at)
          && Internal.equals(pickup_window_duration, o.pickup_window_duration)
          && Internal.equals(prep_time_duration, o.prep_time_duration)
          && Internal.equals(note, o.note)
          && Internal.equals(placed_at, o.placed_at)
          && Internal.equals(accepted_at, o.accepted_at)
          && Internal.equals(acceptance_acknowledged_at, o.acceptance_acknowledged_at)
          && Internal.equals(rejected_at, o.rejected_at)
          && Internal.equals(ready_at, o.ready_at)
          && Internal.equals(expired_at, o.expired_at)
          && Internal.equals(picked_up_at, o.picked_up_at)
          && Internal.equals(canceled_at, o.canceled_at)
          && Internal.equals(cancel_reason, o.cancel_reason);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed. All
      // fields are final, so a cached value stays valid for the life of the object.
      int result = super.hashCode;
      // If the computed hash is itself 0, it is never cached and is recomputed on every call. The
      // result is still correct.
      if (result == 0) {
        // Unknown fields are hashed first, matching equals, which also compares them.
        result = unknownFields().hashCode();
        // Each step multiplies by 37 before adding, so field order matters and int overflow simply
        // wraps. A null field adds 0 but still shifts the total. For example, an unknown-field
        // hash of 1 with recipient null gives 37 here.
        result = result * 37 + (recipient != null ? recipient.hashCode() : 0);
        result = result * 37 + (expires_at != null ? expires_at.hashCode() : 0);
        result = result * 37 + (auto_complete_duration != null ? auto_complete_duration.hashCode() : 0);
        result = result * 37 + (schedule_type != null ? schedule_type.hashCode() : 0);
        result = result * 37 + (pickup_at != null ? pickup_at.hashCode() : 0);
        result = result * 37 + (pickup_window_duration != null ? pickup_window_duration.hashCode() : 0);
        result = result * 37 + (prep_time_duration != null ? prep_time_duration.hashCode() : 0);
        result = result * 37 + (note != null ? note.hashCode() : 0);
        result = result * 37 + (placed_at != null ? placed_at.hashCode() : 0);
        result = result * 37 + (accepted_at != null ? accepted_at.hashCode() : 0);
        result = result * 37 + (acceptance_acknowledged_at != null ? acceptance_acknowledged_at.hashCode() : 0);
        result = result * 37 + (rejected_at != null ? rejected_at.hashCode() : 0);
        result = result * 37 + (ready_at != null ? ready_at.hashCode() : 0);
        result = result * 37 + (expired_at != null ? expired_at.hashCode() : 0);
        result = result * 37 + (picked_up_at != null ? picked_up_at.hashCode() : 0);
        result = result * 37 + (canceled_at != null ? canceled_at.hashCode() : 0);
        result = result * 37 + (cancel_reason != null ? cancel_reason.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Only non-null fields are printed, so unset fields leave no trace in the output.
      StringBuilder builder = new StringBuilder();
      if (recipient != null) builder.append(", recipient=").append(recipient);
      if (expires_at != null) builder.append(", expires_at=").append(expires_at);
      if (auto_complete_duration != null) builder.append(", auto_complete_duration=").append(auto_complete_duration);
      if (schedule_type != null) builder.append(", schedule_type=").append(schedule_type);
      if (pickup_at != null) builder.append(", pickup_at=").append(pickup_at);
      if (pickup_window_duration != null) builder.append(", pickup_window_duration=").append(pickup_window_duration);
      if (prep_time_duration != null) builder.append(", prep_time_duration=").append(prep_time_duration);
      if (note != null) builder.append(", note=").append(note);
      if (placed_at != null) builder.append(", placed_at=").append(placed_at);
      if (accepted_at != null) builder.append(", accepted_at=").append(accepted_at);
      if (acceptance_acknowledged_at != null) builder.append(", acceptance_acknowledged_at=").append(acceptance_acknowledged_at);
      if (rejected_at != null) builder.append(", rejected_at=").append(rejected_at);
      if (ready_at != null) builder.append(", ready_at=").append(ready_at);
      if (expired_at != null) builder.append(", expired_at=").append(expired_at);
      if (picked_up_at != null) builder.append(", picked_up_at=").append(picked_up_at);
      if (canceled_at != null) builder.append(", canceled_at=").append(canceled_at);
      if (cancel_reason != null) builder.append(", cancel_reason=").append(cancel_reason);
      // Every appended field begins with ", ", so replacing the first two characters drops the
      // leading separator. For example, ", note=hi" becomes "FulfillmentPickupDetails{note=hi}".
      // With no fields set the buffer is empty, replace clamps the end to length 0, and the result
      // is "FulfillmentPickupDetails{}".
      return builder.replace(0, 2, "FulfillmentPickupDetails{").append('}').toString();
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

  /**
   * Fulfillment details for an order. Contains all data related to a particular order fulfillment:
   * recipient details, fulfillment type, and state.
   */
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
     * The tag number, not the declaration order, identifies the field on the wire. Tag 8 sits here
     * even though tag 4 follows.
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
     * Marked redacted: toString never prints its contents and redact replaces it with an empty
     * map.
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
     * Tag 10000 holds a message type from another package and is handled like the other nested
     * messages, including redaction.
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

  /**
   * Represents a return tip object.
   */
  public static final class ReturnTip extends Message<ReturnTip, ReturnTip.Builder> {
    public static final ProtoAdapter<ReturnTip> ADAPTER = new ProtoAdapter_ReturnTip();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_SOURCE_TIP_UID = "";

    public static final FieldOptions FIELD_OPTIONS_UID;

    public static final FieldOptions FIELD_OPTIONS_SOURCE_TIP_UID;

    /**
     * Identifier of this return tip.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * Uid of the original tip.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_tip_uid;

    /**
     * Amount to return for this tip object.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    // Validation options: both uids are at most 60 characters long, and uid is read-only.
    static {
      Double maxLength = 60.0;
      FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(maxLength).build())
          .orders_features(new OrdersFeatures.Builder().default_read_only(true).build())
          .build();
      FIELD_OPTIONS_SOURCE_TIP_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(maxLength).build())
          .build();
    }

    public ReturnTip(String uid, String source_tip_uid, Money applied_money) {
      // A message built this way has no unknown fields.
      this(uid, source_tip_uid, applied_money, ByteString.EMPTY);
    }

    public ReturnTip(String uid, String source_tip_uid, Money applied_money,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_tip_uid = source_tip_uid;
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_tip_uid = source_tip_uid;
      builder.applied_money = applied_money;
      // Copying unknown fields lets build() carry them into the new instance.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnTip)) return false;
      ReturnTip o = (ReturnTip) other;
      // Unknown fields take part in equality, so two messages that differ only in unrecognised
      // tags are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_tip_uid, o.source_tip_uid)
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      // A hash of 0 means "not yet computed", so a message whose real hash is 0 is recomputed on
      // every call, which is harmless. The cache holds because all fields are final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode() * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_tip_uid != null ? source_tip_uid.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_tip_uid != null) builder.append(", source_tip_uid=").append(source_tip_uid);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      // Each present field adds a leading ", ", so the first two characters are replaced by the
      // type name. With every field null the builder is empty, replace clamps to length 0, and the
      // result is "ReturnTip{}".
      return builder.replace(0, 2, "ReturnTip{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ReturnTip, Builder> {
      /**
       * Identifier of this return tip.
       */
      public String uid;

      /**
       * Uid of the original tip.
       */
      public String source_tip_uid;

      /**
       * Amount to return for this tip object.
       */
      public Money applied_money;

      public Builder() {
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder source_tip_uid(String source_tip_uid) {
        this.source_tip_uid = source_tip_uid;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public ReturnTip build() {
        return new ReturnTip(uid, source_tip_uid, applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReturnTip extends ProtoAdapter<ReturnTip> {
      public ProtoAdapter_ReturnTip() {
        super(FieldEncoding.LENGTH_DELIMITED, ReturnTip.class);
      }

      @Override
      public int encodedSize(ReturnTip value) {
        // The result must match exactly the bytes encode writes, since the enclosing message
        // writes this size as a length prefix.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_tip_uid)
            + Money.ADAPTER.encodedSizeWithTag(4, value.applied_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReturnTip value) throws IOException {
        // Fields are written in tag order, followed by the raw unknown-field bytes. Null fields
        // are skipped.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_tip_uid);
        Money.ADAPTER.encodeWithTag(writer, 4, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnTip decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. The loop relies on it instead of
        // a length count.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1:
              builder.uid(ProtoAdapter.STRING.decode(reader));
              break;
            case 2:
              builder.source_tip_uid(ProtoAdapter.STRING.decode(reader));
              break;
            case 4:
              builder.applied_money(Money.ADAPTER.decode(reader));
              break;
            // Unrecognised tags are kept with their wire encoding, so encode writes them back and
            // newer fields survive a round trip.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // This must pair with the token from beginMessage so the reader resumes after this nested
        // message.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public ReturnTip redact(ReturnTip value) {
        Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_Order extends ProtoAdapter<Order> {
    /**
     * This is built once per adapter instance and reused for every map encode, size and decode.
     * Both keys and values are strings.
     */
    private final ProtoAdapter<Map<String, String>> metadata_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_Order() {
      // LENGTH_DELIMITED because an Order embedded in another message is written as a
      // length-prefixed record.
      super(FieldEncoding.LENGTH_DELIMITED, Order.class);
    }

    @Override
    public int encodedSize(Order value) {
      // This sum must match, term for term, what encode writes, because the size prefixes of
      // enclosing messages come from it. A field added to encode must be added here with the same
      // tag. Null scalars and empty lists add 0 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.location_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(22, value.reference_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(44, value.creator_app_id)
          + Source.ADAPTER.encodedSizeWithTag(45, value.source)
          + ProtoAdapter.STRING.encodedSizeWithTag(46, value.customer_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(33, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
          + LineItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.line_items)
          + LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(7, value.taxes)
          + LineItem.Discount.ADAPTER.asRepeated().encodedSizeWithTag(8, value.discounts)
          + ServiceCharge.ADAPTER.asRepeated().encodedSizeWithTag(34, value.service_charges)
          + Tip.ADAPTER.asRepeated().encodedSizeWithTag(9, value.tips)
          + Fulfillment.ADAPTER.asRepeated().encodedSizeWithTag(10, value.fulfillments)
          + Return.ADAPTER.asRepeated().encodedSizeWithTag(38, value.returns)
          + MoneyAmounts.ADAPTER.encodedSizeWithTag(39, value.return_amounts)
          + MoneyAmounts.ADAPTER.encodedSizeWithTag(40, value.net_amounts)
          + RoundingAdjustment.ADAPTER.encodedSizeWithTag(42, value.rounding_adjustment)
          + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.tenders_finalized)
          + Tender.ADAPTER.asRepeated().encodedSizeWithTag(32, value.tenders)
          + PaymentGroup.ADAPTER.asRepeated().encodedSizeWithTag(47, value.payment_groups)
          + Refund.ADAPTER.asRepeated().encodedSizeWithTag(41, value.refunds)
          + RefundGroup.ADAPTER.asRepeated().encodedSizeWithTag(48, value.refund_groups)
          + Metadata.ADAPTER.asRepeated().encodedSizeWithTag(15, value.metadata)
          + metadata_map.encodedSizeWithTag(43, value.metadata_map)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.updated_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(31, value.closed_at)
          + State.ADAPTER.encodedSizeWithTag(18, value.state)
          + ProtoAdapter.STRING.encodedSizeWithTag(29, value.substatus)
          + ProtoAdapter.INT32.encodedSizeWithTag(19, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.workflow)
          + ProtoAdapter.INT32.encodedSizeWithTag(21, value.workflow_version)
          + Money.ADAPTER.encodedSizeWithTag(28, value.total_money)
          + Money.ADAPTER.encodedSizeWithTag(23, value.total_tax_money)
          + Money.ADAPTER.encodedSizeWithTag(26, value.total_discount_money)
          + Money.ADAPTER.encodedSizeWithTag(27, value.total_tip_money)
          + Money.ADAPTER.encodedSizeWithTag(35, value.total_service_charge_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(37, value.short_reference_id)
          + State.ADAPTER.encodedSizeWithTag(9000, value.was_status)
          + OrderClientDetails.ADAPTER.encodedSizeWithTag(10000, value.ext_order_client_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Order value) throws IOException {
      // Fields are written in declaration order, not tag order. Protobuf readers accept fields in
      // any order, and decode below does too.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.location_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.reference_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 44, value.creator_app_id);
      Source.ADAPTER.encodeWithTag(writer, 45, value.source);
      ProtoAdapter.STRING.encodeWithTag(writer, 46, value.customer_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id);
      LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.line_items);
      LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.taxes);
      LineItem.Discount.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.discounts);
      ServiceCharge.ADAPTER.asRepeated().encodeWithTag(writer, 34, value.service_charges);
      Tip.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.tips);
      Fulfillment.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.fulfillments);
      Return.ADAPTER.asRepeated().encodeWithTag(writer, 38, value.returns);
      MoneyAmounts.ADAPTER.encodeWithTag(writer, 39, value.return_amounts);
      MoneyAmounts.ADAPTER.encodeWithTag(writer, 40, value.net_amounts);
      RoundingAdjustment.ADAPTER.encodeWithTag(writer, 42, value.rounding_adjustment);
      ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.tenders_finalized);
      Tender.ADAPTER.asRepeated().encodeWithTag(writer, 32, value.tenders);
      PaymentGroup.ADAPTER.asRepeated().encodeWithTag(writer, 47, value.payment_groups);
      Refund.ADAPTER.asRepeated().encodeWithTag(writer, 41, value.refunds);
      RefundGroup.ADAPTER.asRepeated().encodeWithTag(writer, 48, value.refund_groups);
      Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.metadata);
      metadata_map.encodeWithTag(writer, 43, value.metadata_map);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.updated_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 31, value.closed_at);
      State.ADAPTER.encodeWithTag(writer, 18, value.state);
      ProtoAdapter.STRING.encodeWithTag(writer, 29, value.substatus);
      ProtoAdapter.INT32.encodeWithTag(writer, 19, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.workflow);
      ProtoAdapter.INT32.encodeWithTag(writer, 21, value.workflow_version);
      Money.ADAPTER.encodeWithTag(writer, 28, value.total_money);
      Money.ADAPTER.encodeWithTag(writer, 23, value.total_tax_money);
      Money.ADAPTER.encodeWithTag(writer, 26, value.total_discount_money);
      Money.ADAPTER.encodeWithTag(writer, 27, value.total_tip_money);
      Money.ADAPTER.encodeWithTag(writer, 35, value.total_service_charge_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 37, value.short_reference_id);
      State.ADAPTER.encodeWithTag(writer, 9000, value.was_status);
      OrderClientDetails.ADAPTER.encodeWithTag(writer, 10000, value.ext_order_client_details);
      // Unknown fields are written after every known field. Their original position among the
      // known fields is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Order decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage on the same reader. This bounds
      // reading to this message when it is nested inside another one.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. An empty input gives a builder with
      // every field unset.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For singular fields, a tag seen twice keeps the last value read.
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.location_id(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 44: builder.creator_app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 45: builder.source(Source.ADAPTER.decode(reader)); break;
          case 46: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated fields append one element per occurrence, keeping wire order. A list field
          // that never appears stays empty.
          case 6: builder.line_items.add(LineItem.ADAPTER.decode(reader)); break;
          case 7: builder.taxes.add(LineItem.Tax.ADAPTER.decode(reader)); break;
          case 8: builder.discounts.add(LineItem.Discount.ADAPTER.decode(reader)); break;
          case 34: builder.service_charges.add(ServiceCharge.ADAPTER.decode(reader)); break;
          case 9: builder.tips.add(Tip.ADAPTER.decode(reader)); break;
          case 10: builder.fulfillments.add(Fulfillment.ADAPTER.decode(reader)); break;
          case 38: builder.returns.add(Return.ADAPTER.decode(reader)); break;
          case 39: builder.return_amounts(MoneyAmounts.ADAPTER.decode(reader)); break;
          case 40: builder.net_amounts(MoneyAmounts.ADAPTER.decode(reader)); break;
          case 42: builder.rounding_adjustment(RoundingAdjustment.ADAPTER.decode(reader)); break;
          case 36: builder.tenders_finalized(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.tenders.add(Tender.ADAPTER.decode(reader)); break;
          case 47: builder.payment_groups.add(PaymentGroup.ADAPTER.decode(reader)); break;
          case 41: builder.refunds.add(Refund.ADAPTER.decode(reader)); break;
          case 48: builder.refund_groups.add(RefundGroup.ADAPTER.decode(reader)); break;
          case 15: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
          // Each map entry arrives as its own tag 43 record, so entries are merged one by one. If
          // a key is repeated, the later value replaces the earlier one.
          case 43: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
          case 16: builder.created_at(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.updated_at(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.closed_at(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number this build doesn't recognise is not dropped. It is kept as a raw varint
          // under tag 18 so that re-encoding sends it back unchanged. state keeps whatever an
          // earlier tag 18 set, or stays null.
          case 18: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 19: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 20: builder.workflow(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.workflow_version(ProtoAdapter.INT32.decode(reader)); break;
          case 28: builder.total_money(Money.ADAPTER.decode(reader)); break;
          case 23: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
          case 26: builder.total_discount_money(Money.ADAPTER.decode(reader)); break;
          case 27: builder.total_tip_money(Money.ADAPTER.decode(reader)); break;
          case 35: builder.total_service_charge_money(Money.ADAPTER.decode(reader)); break;
          case 37: builder.short_reference_id(ProtoAdapter.STRING.decode(reader)); break;
          case 29: builder.substatus(ProtoAdapter.STRING.decode(reader)); break;
          // Tag 9000 uses the same State adapter as tag 18. An unrecognised number is kept under
          // 9000 as an unknown varint in the same way, and was_status is left as it was.
          case 9000: {
            try {
              builder.was_status(State.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10000: builder.ext_order_client_details(OrderClientDetails.ADAPTER.decode(reader)); break;
          // Tags this class doesn't declare are read with the wire type they carry and stored as
          // unknown fields. encode then writes them back, so data from newer senders survives a
          // decode and encode round trip.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() turns the collected values into an immutable Order, including any unknown fields
      // gathered above.
      return builder.build();
    }

    @Override
    public Order redact(Order value) {
      // newBuilder starts from the existing values. Redaction happens on the builder, and a new
      // Order is returned, so value itself is not altered.
      Builder builder = value.newBuilder();
      // Absent nested messages stay absent. Only a present one is replaced by its redacted form.
      if (builder.source != null) {
        builder.source = Source.ADAPTER.redact(builder.source);
      }
      // Each list element is replaced in place by its redacted form. An empty list is left as it
      // is.
      Internal.redactElements(builder.line_items, LineItem.ADAPTER);
      Internal.redactElements(builder.taxes, LineItem.Tax.ADAPTER);
      Internal.redactElements(builder.discounts, LineItem.Discount.ADAPTER);
      Internal.redactElements(builder.service_charges, ServiceCharge.ADAPTER);
      Internal.redactElements(builder.tips, Tip.ADAPTER);
      Internal.redactElements(builder.fulfillments, Fulfillment.ADAPTER);
      Internal.redactElements(builder.returns, Return.ADAPTER);
      if (builder.return_amounts != null) {
        builder.return_amounts = MoneyAmounts.ADAPTER.redact(builder.return_amounts);
      }
      if (builder.net_amounts != null) {
        builder.net_amounts = MoneyAmounts.ADAPTER.redact(builder.net_amounts);
      }
      if (builder.rounding_adjustment != null) {
        builder.rounding_adjustment = RoundingAdjustment.ADAPTER.redact(builder.rounding_adjustment);
      }
      // Tenders and refunds come from the connect resources package. Their own adapters decide
      // what is hidden.
      Internal.redactElements(builder.tenders, Tender.ADAPTER);
      Internal.redactElements(builder.payment_groups, PaymentGroup.ADAPTER);
      Internal.redactElements(builder.refunds, Refund.ADAPTER);
      Internal.redactElements(builder.refund_groups, RefundGroup.ADAPTER);
      Internal.redactElements(builder.metadata, Metadata.ADAPTER);
      // metadata_map is marked redacted, so the whole map is emptied rather than having each value
      // masked.
      builder.metadata_map = Collections.emptyMap();
      if (builder.total_money != null) {
        builder.total_money = Money.ADAPTER.redact(builder.total_money);
      }
      if (builder.total_tax_money != null) {
        builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
      }
      if (builder.total_discount_money != null) {
        builder.total_discount_money = Money.ADAPTER.redact(builder.total_discount_money);
      }
      if (builder.total_tip_money != null) {
        builder.total_tip_money = Money.ADAPTER.redact(builder.total_tip_money);
      }
      if (builder.total_service_charge_money != null) {
        builder.total_service_charge_money = Money.ADAPTER.redact(builder.total_service_charge_money);
      }
      if (builder.ext_order_client_details != null) {
        builder.ext_order_client_details = OrderClientDetails.ADAPTER.redact(builder.ext_order_client_details);
      }
      // Unknown fields cannot be redacted field by field, so all of them are dropped. This
      // includes enum numbers kept during decode, so a redacted copy never round-trips them.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The FIELD_OPTIONS_* constants mirror per-field options by field name. Nothing in this class
   * reads them, so they do not change how the fields are stored or encoded here.
   */
  public static final FieldOptions FIELD_OPTIONS_ID = new FieldOptions.Builder()
      .squareup_omg_opt_immutable(true)
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_LOCATION_ID = new FieldOptions.Builder()
      .not_empty(true)
      .squareup_omg_opt_immutable(true).build();

  /**
   * reference_id is limited to a length of at most 40.
   */
  public static final FieldOptions FIELD_OPTIONS_REFERENCE_ID = new FieldOptions.Builder()
      .squareup_validation_length(new com.squareup.protos.common.validation.Range.Builder()
          .max((double)40).build())
      .squareup_omg_opt_immutable(true).build();

  public static final FieldOptions FIELD_OPTIONS_CREATOR_APP_ID = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_MERCHANT_ID = new FieldOptions.Builder()
      .squareup_omg_opt_immutable(true).build();

  /**
   * returns, tenders and refunds share the same options: default_read_only set through
   * OrdersFeatures.
   */
  public static final FieldOptions FIELD_OPTIONS_RETURNS = new FieldOptions.Builder()
      .orders_features(new OrdersFeatures.Builder()
          .default_read_only(true).build()).build();

  public static final FieldOptions FIELD_OPTIONS_RETURN_AMOUNTS = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_NET_AMOUNTS = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_ROUNDING_ADJUSTMENT = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TENDERS = new FieldOptions.Builder()
      .orders_features(new OrdersFeatures.Builder()
          .default_read_only(true).build()).build();

  public static final FieldOptions FIELD_OPTIONS_REFUNDS = new FieldOptions.Builder()
      .orders_features(new OrdersFeatures.Builder()
          .default_read_only(true).build()).build();

  public static final FieldOptions FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder()
      .redacted(true).build();

  /**
   * created_at is both derived and immutable, while updated_at and closed_at are derived only.
   */
  public static final FieldOptions FIELD_OPTIONS_CREATED_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_omg_opt_derived(true)
      .squareup_omg_opt_immutable(true).build();

  public static final FieldOptions FIELD_OPTIONS_UPDATED_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_CLOSED_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_VERSION = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_WORKFLOW = new FieldOptions.Builder()
      .squareup_omg_opt_immutable(true).build();

  public static final FieldOptions FIELD_OPTIONS_WORKFLOW_VERSION = new FieldOptions.Builder()
      .squareup_omg_opt_immutable(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_DISCOUNT_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_TIP_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_SERVICE_CHARGE_MONEY = new FieldOptions.Builder()
      .squareup_omg_opt_derived(true).build();

  /**
   * short_reference_id is limited to a length of at most 14, compared with 40 for reference_id.
   */
  public static final FieldOptions FIELD_OPTIONS_SHORT_REFERENCE_ID = new FieldOptions.Builder()
      .squareup_validation_length(new com.squareup.protos.common.validation.Range.Builder()
          .max((double)14).build())
      .squareup_omg_opt_immutable(true).build();

  /**
   * Gives was_status the JSON name "status", as its field comment states.
   */
  public static final FieldOptions FIELD_OPTIONS_WAS_STATUS = new FieldOptions.Builder()
      .extension_json_name("status").build();

  /**
   * Defaults follow the wire type: false for the boolean, 0 for the integers, DO_NOT_USE for the
   * enum, and "" for the strings above.
   */
  public static final Boolean DEFAULT_TENDERS_FINALIZED = false;

  public static final State DEFAULT_STATE = State.DO_NOT_USE;

  public static final Integer DEFAULT_VERSION = 0;

  public static final String DEFAULT_SUBSTATUS = "";

  /**
   * Bound to DEFAULT_VERSION, so both defaults are 0, and a change to one also changes the other.
   */
  public static final Integer DEFAULT_WORKFLOW_VERSION = DEFAULT_VERSION;

  public static final State DEFAULT_WAS_STATUS = State.DO_NOT_USE;

  /**
   * Tag numbers, not declaration order, identify each field on the wire. Fields may be reordered
   * in source, but changing or reusing a tag breaks decoding of data written earlier.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The ID of the location that this order belongs to.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  /**
   * The reference ID that identifies the order in an external service.
   */
  @WireField(
      tag = 22,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_id;

  /**
   * Unique ID of the application that created the order.
   */
  @WireField(
      tag = 44,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String creator_app_id;

  /**
   * The details about the order's source.
   */
  @WireField(
      tag = 45,
      adapter = "com.squareup.orders.model.Order$Source#ADAPTER"
  )
  public final Source source;

  /**
   * The ID of the customer associated with the order.
   */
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

  /**
   * The tag numbers, not the field order in this class, define the wire format. Changing a tag
   * breaks compatibility with data already encoded.
   */
    @WireField(
        tag = 33,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

  /**
   * This holds five optional Money amounts under tags 1 to 5. Any of them may be null.
   */
  public static final class MoneyAmounts extends Message<MoneyAmounts, MoneyAmounts.Builder> {
    public static final ProtoAdapter<MoneyAmounts> ADAPTER = new ProtoAdapter_MoneyAmounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money tax_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money tip_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money service_charge_money;

    public MoneyAmounts(Money total_money, Money tax_money, Money discount_money,
        Money tip_money, Money service_charge_money) {
      // Starts with no unknown fields. Use the six-argument form to keep bytes read from the wire.
      this(total_money, tax_money, discount_money, tip_money, service_charge_money, ByteString.EMPTY);
    }

    public MoneyAmounts(Money total_money, Money tax_money, Money discount_money,
        Money tip_money, Money service_charge_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_money = total_money;
      this.tax_money = tax_money;
      this.discount_money = discount_money;
      this.tip_money = tip_money;
      this.service_charge_money = service_charge_money;
    }

    @Override
    public Builder newBuilder() {
      // The builder receives the unknown fields as well, so a copy made through
      // newBuilder().build() keeps them.
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.tax_money = tax_money;
      builder.discount_money = discount_money;
      builder.tip_money = tip_money;
      builder.service_charge_money = service_charge_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MoneyAmounts)) return false;
      MoneyAmounts o = (MoneyAmounts) other;
      // Unknown fields take part in equality. Two messages with identical amounts but different
      // unrecognised bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(service_charge_money, o.service_charge_money);
    }

    @Override
    public int hashCode() {
      // A stored value of 0 means not yet computed. A message whose hash really is 0 is recomputed
      // on every call, which is correct but never cached.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (service_charge_money != null ? service_charge_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (service_charge_money != null) builder.append(", service_charge_money=").append(service_charge_money);
      // The replace drops the leading ", " that the first present field wrote. With every field
      // null the buffer is empty, replace clamps to length zero, and the result is
      // "MoneyAmounts{}".
      return builder.replace(0, 2, "MoneyAmounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MoneyAmounts, Builder> {
      public Money total_money;

      public Money tax_money;

      public Money discount_money;

      public Money tip_money;

      public Money service_charge_money;

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder tax_money(Money tax_money) {
        this.tax_money = tax_money;
        return this;
      }

      public Builder discount_money(Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder tip_money(Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      public Builder service_charge_money(Money service_charge_money) {
        this.service_charge_money = service_charge_money;
        return this;
      }

      @Override
      public MoneyAmounts build() {
        // buildUnknownFields carries over any fields added through addUnknownField or copied by
        // newBuilder.
        return new MoneyAmounts(total_money, tax_money, discount_money, tip_money, service_charge_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MoneyAmounts extends ProtoAdapter<MoneyAmounts> {
      public ProtoAdapter_MoneyAmounts() {
        super(FieldEncoding.LENGTH_DELIMITED, MoneyAmounts.class);
      }

      @Override
      public int encodedSize(MoneyAmounts value) {
        // This sum must use the same tags and adapters as encode below, or the length prefix
        // written for this message will not match its bytes. Null fields add nothing.
        return Money.ADAPTER.encodedSizeWithTag(1, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.tax_money)
            + Money.ADAPTER.encodedSizeWithTag(3, value.discount_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
            + Money.ADAPTER.encodedSizeWithTag(5, value.service_charge_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MoneyAmounts value) throws IOException {
        // Unknown fields are written last, after the known tags, so a decode followed by an encode
        // keeps fields this class does not define.
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.tax_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.discount_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.service_charge_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MoneyAmounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be handed to endMessage once the tags run out, or the
        // reader's position is left inside this message.
        long token = reader.beginMessage();
        // A tag that appears more than once keeps only its last value, because each case calls the
        // setter, which overwrites.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.tax_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.service_charge_money(Money.ADAPTER.decode(reader)); break;
            // Unrecognised tags are read with the encoding found on the wire and kept as unknown
            // fields, so encode can write them back unchanged after the known fields.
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
      public MoneyAmounts redact(MoneyAmounts value) {
        Builder builder = value.newBuilder();
        // Each present amount is passed through the Money adapter's own redact. Null amounts stay
        // null rather than becoming empty messages.
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
        if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        if (builder.service_charge_money != null) builder.service_charge_money = Money.ADAPTER.redact(builder.service_charge_money);
        // Unknown fields are dropped because their contents cannot be inspected for sensitive
        // data.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * This holds a single rounding adjustment: an identifier, a display name and the amount, all of
   * which may be null.
   */
  public static final class RoundingAdjustment extends Message<RoundingAdjustment, RoundingAdjustment.Builder> {
    public static final ProtoAdapter<RoundingAdjustment> ADAPTER = new ProtoAdapter_RoundingAdjustment();

    /**
     * These are the schema options declared on uid: a length range with a maximum of 60 and a
     * default read-only feature flag.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(60d)
            .build())
        .orders_features(new OrdersFeatures.Builder()
            .default_read_only(true)
            .build())
        .build();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_NAME = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money amount_money;

    public RoundingAdjustment(String uid, String name, Money amount_money) {
      // The short form starts with no unknown fields.
      this(uid, name, amount_money, ByteString.EMPTY);
    }

    public RoundingAdjustment(String uid, String name, Money amount_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.name = name;
      this.amount_money = amount_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.name = name;
      builder.amount_money = amount_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof RoundingAdjustment)) return false;
      RoundingAdjustment o = (RoundingAdjustment) other;
      // Unknown fields are compared too, so identical uid, name and amount can still differ.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(name, o.name)
          && Internal.equals(amount_money, o.amount_money);
    }

    @Override
    public int hashCode() {
      // The cached field treats 0 as unset. The term order here must stay in step with equals so
      // equal messages hash alike.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (name != null) builder.append(", name=").append(name);
      if (amount_money != null) builder.append(", amount_money=").append(amount_money);
      // The leading ", " from the first non-null field is swapped for the type name. If uid, name
      // and amount_money are all null, this yields "RoundingAdjustment{}".
      return builder.replace(0, 2, "RoundingAdjustment{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RoundingAdjustment, Builder> {
      public String uid;

      public String name;

      public Money amount_money;

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder amount_money(Money amount_money) {
        this.amount_money = amount_money;
        return this;
      }

      @Override
      public RoundingAdjustment build() {
        return new RoundingAdjustment(uid, name, amount_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_RoundingAdjustment extends ProtoAdapter<RoundingAdjustment> {
      public ProtoAdapter_RoundingAdjustment() {
        super(FieldEncoding.LENGTH_DELIMITED, RoundingAdjustment.class);
      }

      @Override
      public int encodedSize(RoundingAdjustment value) {
        // Tags 1 to 3 here must match the @WireField tags, encode and the decode switch. A
        // mismatch shifts fields on the wire.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            + Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, RoundingAdjustment value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public RoundingAdjustment decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.amount_money(Money.ADAPTER.decode(reader)); break;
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
      public RoundingAdjustment redact(RoundingAdjustment value) {
        // Only amount_money is redacted. uid and name are copied through unchanged, and unknown
        // fields are cleared below.
        Builder builder = value.newBuilder();
        if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field numbers skip 3 and 10. Any data under those tags ends up among the unknown fields.
   */
  public static final class ReturnTax extends Message<ReturnTax, ReturnTax.Builder> {
    /**
     * build() never substitutes these defaults, so a field left unset stays null rather than "" or
     * 0.
     */
    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_PERCENTAGE = "";

    public static final String DEFAULT_SOURCE_TAX_UID = "";

    public static final String DEFAULT_UID = "";

    /**
     * Changing this value makes Java-serialized instances written under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnTax> ADAPTER = new ProtoAdapter_ReturnTax();

    /**
     * These options only record limits and flags, such as a maximum length of 60 for uid. Nothing
     * in this class reads or checks them, so a longer value still builds and encodes.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(60d)
                .build())
        .orders_features(
            new OrdersFeatures.Builder()
                .default_read_only(true)
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_SOURCE_TAX_UID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(60d)
                .build())
        .build();

    /**
     * catalog_object_id allows up to 192 and is marked immutable. Nothing in this class prevents
     * it from being changed through newBuilder().
     */
    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(192d)
                .build())
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(255d)
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(10d)
                .build())
        .build();

    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    /**
     * An unset type stays null. It does not become ADDITIVE unless a caller applies this constant.
     */
    public static final LineItem.Tax.Type DEFAULT_TYPE = LineItem.Tax.Type.ADDITIVE;

    public static final LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase DEFAULT_CALCULATION_PHASE = LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase.TAX_SUBTOTAL_PHASE;

    public static final LineItem.Tax.Scope DEFAULT_SCOPE = LineItem.Tax.Scope.OTHER_TAX_SCOPE;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_tax_uid;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 7,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax$Type#ADAPTER"
    )
    public final LineItem.Tax.Type type;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    @WireField(
        tag = 9,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax$TaxCalculationPhaseScope$TaxCalculationPhase#ADAPTER"
    )
    public final LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase;

    @WireField(
        tag = 11,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax$Scope#ADAPTER"
    )
    public final LineItem.Tax.Scope scope;

    public ReturnTax(String uid, String source_tax_uid, String catalog_object_id,
        Long catalog_object_version, String name, LineItem.Tax.Type type, String percentage,
        LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase,
        Money applied_money, LineItem.Tax.Scope scope) {
      // This form carries no unknown fields.
      this(uid, source_tax_uid, catalog_object_id, catalog_object_version, name, type, percentage,
          calculation_phase, applied_money, scope, ByteString.EMPTY);
    }

    public ReturnTax(String uid, String source_tax_uid, String catalog_object_id,
        Long catalog_object_version, String name, LineItem.Tax.Type type, String percentage,
        LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase,
        Money applied_money, LineItem.Tax.Scope scope, ByteString unknownFields) {
      // The adapter is handed to the base class together with the unknown fields that the message
      // keeps.
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_tax_uid = source_tax_uid;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.name = name;
      this.type = type;
      this.percentage = percentage;
      this.calculation_phase = calculation_phase;
      this.applied_money = applied_money;
      this.scope = scope;
    }

    @Override
    public ReturnTax.Builder newBuilder() {
      ReturnTax.Builder builder = new ReturnTax.Builder();
      builder.uid = uid;
      builder.source_tax_uid = source_tax_uid;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.name = name;
      builder.type = type;
      builder.percentage = percentage;
      builder.calculation_phase = calculation_phase;
      builder.applied_money = applied_money;
      builder.scope = scope;
      // Unknown fields are copied too, so a builder round trip keeps fields this class does not
      // know.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnTax)) return false;
      ReturnTax o = (ReturnTax) other;
      // Unknown fields take part in equality, so two messages that differ only in unknown fields
      // are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_tax_uid, o.source_tax_uid)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(name, o.name)
          && Internal.equals(type, o.type)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(calculation_phase, o.calculation_phase)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(scope, o.scope);
    }

    @Override
    public int hashCode() {
      // The hash is cached in super.hashCode, and 0 means not yet computed. This is valid only
      // because every field is final. If the sum happens to come out as 0, it is recomputed on
      // each call, which is still correct.
      int result = super.hashCode;
      // Keep the field list in step with equals(), or equal messages could hash differently.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_tax_uid != null ? source_tax_uid.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (scope != null ? scope.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Each present field adds a leading ", ", and the first two characters are then replaced
      // with the prefix. For example, a message with only uid "a" builds ", uid=a", which becomes
      // "ReturnTax{uid=a}". With every field null, the buffer is empty, replace() clamps its end,
      // and the result is "ReturnTax{}".
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_tax_uid != null) builder.append(", source_tax_uid=").append(source_tax_uid);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (name != null) builder.append(", name=").append(name);
      if (type != null) builder.append(", type=").append(type);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (scope != null) builder.append(", scope=").append(scope);
      return builder.replace(0, 2, "ReturnTax{").append('}').toString();
    }

    private static final class ProtoAdapter_ReturnTax extends ProtoAdapter<ReturnTax> {
      public ProtoAdapter_ReturnTax() {
        // LENGTH_DELIMITED because a ReturnTax nested in another message is written as a
        // length-prefixed block.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnTax.class);
      }

      /**
       * This must add up to exactly the bytes that encode() writes, field for field. Null fields
       * add nothing.
       */
      @Override
      public int encodedSize(ReturnTax value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_tax_uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(5, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, value.name)
            + LineItem.Tax.Type.ADAPTER.encodedSizeWithTag(7, value.type)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.percentage)
            + LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodedSizeWithTag(9, value.calculation_phase)
            + Money.ADAPTER.encodedSizeWithTag(11, value.applied_money)
            + LineItem.Tax.Scope.ADAPTER.encodedSizeWithTag(12, value.scope)
            + value.unknownFields().size();
      }

      /**
       * Known fields are written in tag order, and unknown fields are always written last, as raw
       * bytes.
       */
      @Override
      public void encode(ProtoWriter writer, ReturnTax value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_tax_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name);
        LineItem.Tax.Type.ADAPTER.encodeWithTag(writer, 7, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.percentage);
        LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodeWithTag(writer, 9, value.calculation_phase);
        Money.ADAPTER.encodeWithTag(writer, 11, value.applied_money);
        LineItem.Tax.Scope.ADAPTER.encodeWithTag(writer, 12, value.scope);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnTax decode(ProtoReader reader) throws IOException {
        ReturnTax.Builder builder = new ReturnTax.Builder();
        long token = reader.beginMessage();
        // Tags are read in any order and may repeat, in which case the later value replaces the
        // earlier one through the builder setter. The case numbers must stay in step with the
        // @WireField tags and with encode(). A tag with no case here, such as 3 or 10, falls
        // through to the default branch and is kept rather than dropped.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_tax_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 6: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            // When the number has no matching constant, the type field stays null. The raw number
            // is then written back by encode() after all known fields, so the value survives a
            // decode and re-encode.
            case 7: {
              try {
                builder.type(LineItem.Tax.Type.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Unknown enum values are kept as unknown fields.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 8: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            // Same handling as tag 7: an unrecognized phase leaves calculation_phase null and
            // keeps the number as a VARINT unknown field.
            case 9: {
              try {
                builder.calculation_phase(LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 11: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            // Same handling as tag 7 for scope.
            case 12: {
              try {
                builder.scope(LineItem.Tax.Scope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Any other tag is read in its own wire encoding and stored as an unknown field. Data
            // from a sender that knows more fields is therefore passed through unchanged.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // This must pair with the beginMessage() token above, which marks where this nested
        // message ends.
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * applied_money is the only nested message, so it is the only field redacted recursively.
       * Unknown fields are removed because their content cannot be inspected.
       */
      @Override
      public ReturnTax redact(ReturnTax value) {
        ReturnTax.Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Every builder field is public and mutable, and build() accepts any combination, including
     * all null.
     */
    public static final class Builder extends Message.Builder<ReturnTax, ReturnTax.Builder> {
      public Money applied_money;

      public LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String name;

      public String percentage;

      public LineItem.Tax.Scope scope;

      public String source_tax_uid;

      public LineItem.Tax.Type type;

      public String uid;

      public ReturnTax.Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public ReturnTax.Builder source_tax_uid(String source_tax_uid) {
        this.source_tax_uid = source_tax_uid;
        return this;
      }

      public ReturnTax.Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public ReturnTax.Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      public ReturnTax.Builder name(String name) {
        this.name = name;
        return this;
      }

      public ReturnTax.Builder type(LineItem.Tax.Type type) {
        this.type = type;
        return this;
      }

      public ReturnTax.Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public ReturnTax.Builder calculation_phase(
          LineItem.Tax.TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase) {
        this.calculation_phase = calculation_phase;
        return this;
      }

      public ReturnTax.Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public ReturnTax.Builder scope(LineItem.Tax.Scope scope) {
        this.scope = scope;
        return this;
      }

      /**
       * Unknown fields added through addUnknownField() during decode are attached to the built
       * message here.
       */
      @Override
      public ReturnTax build() {
        return new ReturnTax(uid, source_tax_uid, catalog_object_id, catalog_object_version, name,
            type, percentage, calculation_phase, applied_money, scope, super.buildUnknownFields());
      }
    }
  }

  /**
   * Immutable return-side service charge. Scalar and Money fields may be null, meaning absent on
   * the wire. The two repeated fields are never null once constructed.
   */
  public static final class ReturnServiceCharge extends Message<ReturnServiceCharge, ReturnServiceCharge.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnServiceCharge> ADAPTER = new ProtoAdapter_ReturnServiceCharge();

    /**
     * These options are metadata only, and this class does not check them. Here uid is limited to
     * 60 characters and marked read-only by default.
     */
    public static final FieldOptions FIELD_OPTIONS_UID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(60d).build()).orders_features(new OrdersFeatures.Builder().default_read_only(true)
        .build()).build();

    public static final FieldOptions FIELD_OPTIONS_SOURCE_SERVICE_CHARGE_UID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(60d).build()).build();

    public static final FieldOptions FIELD_OPTIONS_NAME =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(255d).build()).build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(192d).build()).squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION =
        new FieldOptions.Builder().squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder()
        .max(10d).build()).build();

    /**
     * The applied, total and total-tax amounts are flagged as derived, unlike amount_money, which
     * has no such option.
     */
    public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_SOURCE_SERVICE_CHARGE_UID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    /**
     * The constructor does not substitute these defaults, so an absent catalog_object_version,
     * calculation_phase or taxable stays null on the instance.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final String DEFAULT_PERCENTAGE = "";

    public static final ServiceCharge.CalculationPhase DEFAULT_CALCULATION_PHASE = ServiceCharge.CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE;

    public static final Boolean DEFAULT_TAXABLE = false;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /** The source ServiceCharge uid upon which this ReturnServiceCharge is based. */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_service_charge_uid;

    /**
     * At most 255 characters.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * This is boxed so that null can stand for "not set", as distinct from 0.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    /**
     * The percentage is kept as a string rather than a number.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money amount_money;

    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    /** The total tax amount contributed by the return service charge. */
    @WireField(
        tag = 11,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

    /**
     * This reuses the phase enum defined on ServiceCharge, so both kinds of charge share the same
     * set of values.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$ServiceCharge$CalculationPhase#ADAPTER"
    )
    public final ServiceCharge.CalculationPhase calculation_phase;

    /** Whether the ReturnServiceCharge should be taxed. */
    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean taxable;

    /**
     * Repeated field: every occurrence of tag 14 adds one ReturnTax.
     */
    @WireField(
        tag = 14,
        adapter = "com.squareup.orders.model.Order$ReturnTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTax> return_taxes;

    /**
     * Applied taxes reuse the LineItem.AppliedTax message type.
     */
    @WireField(
        tag = 15,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedTax> applied_taxes;

    public static final class Builder extends Message.Builder<ReturnServiceCharge, Builder> {
      public String uid;

      public String source_service_charge_uid;

      public String name;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String percentage;

      public Money amount_money;

      public Money applied_money;

      public Money total_money;

      public Money total_tax_money;

      public ServiceCharge.CalculationPhase calculation_phase;

      public Boolean taxable;

      public List<ReturnTax> return_taxes;

      public List<LineItem.AppliedTax> applied_taxes;

      public Builder() {
        // Both repeated fields start as empty mutable lists, so a builder that never sets them
        // still builds with empty lists rather than null.
        return_taxes = Internal.newMutableList();
        applied_taxes = Internal.newMutableList();
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder source_service_charge_uid(String source_service_charge_uid) {
        this.source_service_charge_uid = source_service_charge_uid;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      public Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder amount_money(Money amount_money) {
        this.amount_money = amount_money;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder total_tax_money(Money total_tax_money) {
        this.total_tax_money = total_tax_money;
        return this;
      }

      public Builder calculation_phase(ServiceCharge.CalculationPhase calculation_phase) {
        this.calculation_phase = calculation_phase;
        return this;
      }

      public Builder taxable(Boolean taxable) {
        this.taxable = taxable;
        return this;
      }

      public Builder return_taxes(List<ReturnTax> return_taxes) {
        // Null elements are rejected here. The caller's list is stored as given, so later changes
        // the caller makes to it are seen by this builder.
        Internal.checkElementsNotNull(return_taxes);
        this.return_taxes = return_taxes;
        return this;
      }

      public Builder applied_taxes(List<LineItem.AppliedTax> applied_taxes) {
        Internal.checkElementsNotNull(applied_taxes);
        this.applied_taxes = applied_taxes;
        return this;
      }

      @Override
      public ReturnServiceCharge build() {
        // Unknown fields gathered by the builder are attached to the built message.
        return new ReturnServiceCharge(uid, source_service_charge_uid, name, catalog_object_id, catalog_object_version, percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase, taxable, return_taxes, applied_taxes, super.buildUnknownFields());
      }
    }

    /**
     * Convenience form for a message with no unknown fields.
     */
    public ReturnServiceCharge(String uid, String source_service_charge_uid, String name,
        String catalog_object_id, Long catalog_object_version, String percentage,
        Money amount_money, Money applied_money, Money total_money, Money total_tax_money,
        ServiceCharge.CalculationPhase calculation_phase, Boolean taxable,
        List<ReturnTax> return_taxes, List<LineItem.AppliedTax> applied_taxes) {
      this(uid, source_service_charge_uid, name, catalog_object_id, catalog_object_version,
          percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase,
          taxable, return_taxes, applied_taxes, ByteString.EMPTY);
    }

    public ReturnServiceCharge(String uid, String source_service_charge_uid, String name,
        String catalog_object_id, Long catalog_object_version, String percentage,
        Money amount_money, Money applied_money, Money total_money, Money total_tax_money,
        ServiceCharge.CalculationPhase calculation_phase, Boolean taxable,
        List<ReturnTax> return_taxes, List<LineItem.AppliedTax> applied_taxes, ByteString unknownFields) {
      // Unknown fields are handed to Message so that re-encoding and equality still include data
      // this class has no field for.
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_service_charge_uid = source_service_charge_uid;
      this.name = name;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.percentage = percentage;
      this.amount_money = amount_money;
      this.applied_money = applied_money;
      this.total_money = total_money;
      this.total_tax_money = total_tax_money;
      this.calculation_phase = calculation_phase;
      this.taxable = taxable;
      // equals, hashCode and toString read these two lists without null checks, so they must be
      // non-null after this point.
      this.return_taxes = Internal.immutableCopyOf("return_taxes", return_taxes);
      this.applied_taxes = Internal.immutableCopyOf("applied_taxes", applied_taxes);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_service_charge_uid = source_service_charge_uid;
      builder.name = name;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.percentage = percentage;
      builder.amount_money = amount_money;
      builder.applied_money = applied_money;
      builder.total_money = total_money;
      builder.total_tax_money = total_tax_money;
      builder.calculation_phase = calculation_phase;
      builder.taxable = taxable;
      // The builder gets its own list copies because redact edits builder.return_taxes and
      // builder.applied_taxes in place. Those edits must not reach this message's lists.
      builder.return_taxes = Internal.copyOf("return_taxes", return_taxes);
      builder.applied_taxes = Internal.copyOf("applied_taxes", applied_taxes);
      // Carrying unknown fields over means a message rebuilt from newBuilder() re-encodes to the
      // same bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnServiceCharge)) return false;
      ReturnServiceCharge o = (ReturnServiceCharge) other;
      // Unknown fields count toward equality, so two charges with identical known fields but
      // different unrecognized data are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_service_charge_uid, o.source_service_charge_uid)
          && Internal.equals(name, o.name)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(amount_money, o.amount_money)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(total_tax_money, o.total_tax_money)
          && Internal.equals(calculation_phase, o.calculation_phase)
          && Internal.equals(taxable, o.taxable)
          && return_taxes.equals(o.return_taxes)
          && applied_taxes.equals(o.applied_taxes);
    }

    @Override
    public int hashCode() {
      // The hash is cached in Message's hashCode field, with 0 meaning not yet computed. Caching
      // is sound only because every field is final. A hash that really is 0 is simply recomputed
      // on each call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the next field's hash, with null contributing 0. For
        // example, 5 * 37 + 0 gives 185 when uid is null.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_service_charge_uid != null ? source_service_charge_uid.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (total_tax_money != null ? total_tax_money.hashCode() : 0);
        result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
        result = result * 37 + (taxable != null ? taxable.hashCode() : 0);
        result = result * 37 + return_taxes.hashCode();
        result = result * 37 + applied_taxes.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_service_charge_uid != null) builder.append(", source_service_charge_uid=").append(source_service_charge_uid);
      if (name != null) builder.append(", name=").append(name);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (amount_money != null) builder.append(", amount_money=").append(amount_money);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (total_tax_money != null) builder.append(", total_tax_money=").append(total_tax_money);
      if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
      if (taxable != null) builder.append(", taxable=").append(taxable);
      // Empty repeated lists are left out, just like null scalars.
      if (!return_taxes.isEmpty()) builder.append(", return_taxes=").append(return_taxes);
      if (!applied_taxes.isEmpty()) builder.append(", applied_taxes=").append(applied_taxes);
      // Every field is appended with a leading ", ", and replace swaps the first two characters
      // for the class name. With no fields set the buffer is empty, and the result is
      // "ReturnServiceCharge{}".
      return builder.replace(0, 2, "ReturnServiceCharge{").append('}').toString();
    }

    private static final class ProtoAdapter_ReturnServiceCharge extends ProtoAdapter<ReturnServiceCharge> {
      public ProtoAdapter_ReturnServiceCharge() {
        // LENGTH_DELIMITED because this message is always embedded in a parent with a length
        // prefix.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnServiceCharge.class);
      }

      @Override
      public int encodedSize(ReturnServiceCharge value) {
        // This must add up exactly what encode writes: the same tags and adapters, plus the raw
        // unknown-field bytes. A null field adds 0 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_service_charge_uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(6, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.percentage)
            + Money.ADAPTER.encodedSizeWithTag(8, value.amount_money)
            + Money.ADAPTER.encodedSizeWithTag(9, value.applied_money)
            + Money.ADAPTER.encodedSizeWithTag(10, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(11, value.total_tax_money)
            + ServiceCharge.CalculationPhase.ADAPTER.encodedSizeWithTag(12, value.calculation_phase)
            + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.taxable)
            + ReturnTax.ADAPTER.asRepeated().encodedSizeWithTag(14, value.return_taxes)
            + LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(15, value.applied_taxes)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReturnServiceCharge value) throws IOException {
        // Fields are written in ascending tag order, and tag 3 is never written. Unknown fields go
        // last, so preserved data follows all known fields.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_service_charge_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.percentage);
        Money.ADAPTER.encodeWithTag(writer, 8, value.amount_money);
        Money.ADAPTER.encodeWithTag(writer, 9, value.applied_money);
        Money.ADAPTER.encodeWithTag(writer, 10, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 11, value.total_tax_money);
        ServiceCharge.CalculationPhase.ADAPTER.encodeWithTag(writer, 12, value.calculation_phase);
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.taxable);
        ReturnTax.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.return_taxes);
        LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.applied_taxes);
        // The bytes are written as stored, with no re-tagging.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnServiceCharge decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be passed back to endMessage so the reader stops at
        // this message's length boundary.
        long token = reader.beginMessage();
        // nextTag() returns -1 at the end of this message. Fields may arrive in any order, and a
        // repeated scalar tag keeps its last value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_service_charge_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 7: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.amount_money(Money.ADAPTER.decode(reader)); break;
            case 9: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 10: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 11: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
            case 12: {
              try {
                builder.calculation_phase(ServiceCharge.CalculationPhase.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unrecognized enum value is kept as an unknown field.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 13: builder.taxable(ProtoAdapter.BOOL.decode(reader)); break;
            // Each occurrence of tag 14 or 15 appends one element, which keeps wire order within
            // each list.
            case 14: builder.return_taxes.add(ReturnTax.ADAPTER.decode(reader)); break;
            case 15: builder.applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader)); break;
            // Tag 3 and any other unlisted tag land here. They are kept with their own encoding so
            // encode can write them back unchanged.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        // If calculation_phase was unrecognized, it is absent here and survives only as an unknown
        // field with tag 12.
        return builder.build();
      }

      @Override
      public ReturnServiceCharge redact(ReturnServiceCharge value) {
        Builder builder = value.newBuilder();
        // Only the four Money fields and the two lists are redacted. uid, name, catalog_object_id,
        // percentage and the other scalars pass through unchanged.
        if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.total_tax_money != null) builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
        Internal.redactElements(builder.return_taxes, ReturnTax.ADAPTER);
        Internal.redactElements(builder.applied_taxes, LineItem.AppliedTax.ADAPTER);
        // Unknown fields cannot be inspected, so redaction drops them rather than risk passing
        // along anything they contain.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

  }

  /**
   * A modifier on a returned line item. Its uid fields and catalog references carry the length and
   * immutability options declared below.
   */
  public static final class ReturnLineItemModifier extends Message<ReturnLineItemModifier, ReturnLineItemModifier.Builder> {
    /**
     * This is fixed at 0 and must stay stable for Java serialization to accept previously
     * serialized instances.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnLineItemModifier> ADAPTER = new ProtoAdapter_ReturnLineItemModifier();

    public static final FieldOptions FIELD_OPTIONS_UID;
  
    static {
      // The uid is limited to a length of at most 60 and is flagged default_read_only through
      // OrdersFeatures. The limit is given as a double because Range stores a double.
      FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(60.0d)
              .build())
          .orders_features(new OrdersFeatures.Builder()
              .default_read_only(true)
              .build())
          .build();
    }
  
    public static final String DEFAULT_UID = "";

    public static final FieldOptions FIELD_OPTIONS_SOURCE_MODIFIER_UID;
  
    static {
      FIELD_OPTIONS_SOURCE_MODIFIER_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(60.0d)
              .build())
          .build();
    }
  
    public static final String DEFAULT_SOURCE_MODIFIER_UID = "";

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;
  
    static {
      // catalog_object_id may be at most 192 long and carries squareup_omg_opt_immutable. The
      // version below carries the same flag without a length range.
      FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(192.0d)
              .build())
          .squareup_omg_opt_immutable(true)
          .build();
    }
  
    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION;
  
    static {
      FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
          .squareup_omg_opt_immutable(true)
          .build();
    }
  
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final FieldOptions FIELD_OPTIONS_NAME;
  
    static {
      // The modifier name allows up to 255, which is longer than the 60 allowed for the two uid
      // fields.
      FIELD_OPTIONS_NAME = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(255.0d)
              .build())
          .build();
    }
  
    public static final String DEFAULT_NAME = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_modifier_uid;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * This is INT64, so the version is a signed 64-bit value, boxed so that null means absent.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * Base and total price are separate Money values, and both are redacted.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money base_price_money;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_price_money;

    /**
     * A modifier built through this constructor starts with no unknown fields.
     */
    public ReturnLineItemModifier(String uid, String source_modifier_uid, String catalog_object_id, Long catalog_object_version, String name, Money base_price_money, Money total_price_money) {
      this(uid, source_modifier_uid, catalog_object_id, catalog_object_version, name, base_price_money, total_price_money, ByteString.EMPTY);
    }

    public ReturnLineItemModifier(String uid, String source_modifier_uid, String catalog_object_id, Long catalog_object_version, String name, Money base_price_money, Money total_price_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_modifier_uid = source_modifier_uid;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.name = name;
      this.base_price_money = base_price_money;
      this.total_price_money = total_price_money;
    }

    @Override
    public Builder newBuilder() {
      // The builder receives the same field references plus the unknown fields, so build() on an
      // unmodified copy yields an equal message.
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_modifier_uid = source_modifier_uid;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.name = name;
      builder.base_price_money = base_price_money;
      builder.total_price_money = total_price_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnLineItemModifier)) return false;
      ReturnLineItemModifier o = (ReturnLineItemModifier) other;
      // Unknown fields take part in equality, so two messages with identical known fields but
      // different unrecognised tags are not equal. This matches hashCode.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_modifier_uid, o.source_modifier_uid)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(name, o.name)
          && Internal.equals(base_price_money, o.base_price_money)
          && Internal.equals(total_price_money, o.total_price_money);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field. Zero means "not yet computed", so a
      // message whose hash really works out to 0 is rehashed on every call. Caching is only sound
      // because every field is final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the field's hash, with 0 for a null field. Unknown
        // fields are the seed, so messages that differ only in unknown fields hash differently.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_modifier_uid != null ? source_modifier_uid.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (base_price_money != null ? base_price_money.hashCode() : 0);
        result = result * 37 + (total_price_money != null ? total_price_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_modifier_uid != null) builder.append(", source_modifier_uid=").append(source_modifier_uid);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (name != null) builder.append(", name=").append(name);
      if (base_price_money != null) builder.append(", base_price_money=").append(base_price_money);
      if (total_price_money != null) builder.append(", total_price_money=").append(total_price_money);
      // Every appended field starts with ", ", and replace(0, 2, ...) turns the first separator
      // into the class prefix. For example, ", uid=a" becomes "ReturnLineItemModifier{uid=a}".
      // With no fields set, the builder is empty, end 2 is clamped to length 0, and the result is
      // "ReturnLineItemModifier{}".
      return builder.replace(0, 2, "ReturnLineItemModifier{").append('}').toString();
    }

    /**
     * The fields are public and mutable, and there is no validation before build(). Any value,
     * including null, is accepted.
     */
    public static final class Builder extends Message.Builder<ReturnLineItemModifier, Builder> {
      public String uid;

      public String source_modifier_uid;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String name;

      public Money base_price_money;

      public Money total_price_money;

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder source_modifier_uid(String source_modifier_uid) {
        this.source_modifier_uid = source_modifier_uid;
        return this;
      }

      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder base_price_money(Money base_price_money) {
        this.base_price_money = base_price_money;
        return this;
      }

      public Builder total_price_money(Money total_price_money) {
        this.total_price_money = total_price_money;
        return this;
      }

      @Override
      public ReturnLineItemModifier build() {
        return new ReturnLineItemModifier(uid, source_modifier_uid, catalog_object_id, catalog_object_version, name, base_price_money, total_price_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReturnLineItemModifier extends ProtoAdapter<ReturnLineItemModifier> {
      public ProtoAdapter_ReturnLineItemModifier() {
        // The message is framed on the wire as length-delimited bytes, which is how it appears
        // when nested in another message.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnLineItemModifier.class);
      }

      @Override
      public int encodedSize(ReturnLineItemModifier value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_modifier_uid);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id);
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_object_version);
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.name);
        size += Money.ADAPTER.encodedSizeWithTag(6, value.base_price_money);
        size += Money.ADAPTER.encodedSizeWithTag(7, value.total_price_money);
        // This size must equal the exact byte count that encode writes, unknown fields included.
        // Any field added to encode has to be added here with the same tag and adapter.
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, ReturnLineItemModifier value) throws IOException {
        // Known fields are written in ascending tag order, and the retained unknown fields are
        // appended raw at the end. This lets a message read with unrecognised tags round-trip
        // without losing them.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_modifier_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name);
        Money.ADAPTER.encodeWithTag(writer, 6, value.base_price_money);
        Money.ADAPTER.encodeWithTag(writer, 7, value.total_price_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnLineItemModifier decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. A tag that appears twice
        // overwrites the earlier value, because each builder setter simply assigns.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_modifier_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 5: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.base_price_money(Money.ADAPTER.decode(reader)); break;
            case 7: builder.total_price_money(Money.ADAPTER.decode(reader)); break;
            // Any tag not listed above is decoded with its raw wire encoding and kept as an
            // unknown field, so newer fields survive a decode and re-encode.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // This must receive the token from the matching beginMessage so the reader returns to the
        // enclosing message's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public ReturnLineItemModifier redact(ReturnLineItemModifier value) {
        // Only the two Money fields are redacted by their own adapter. Strings and the version
        // pass through unchanged. Unknown fields are dropped entirely, since their content cannot
        // be inspected here.
        Builder builder = value.newBuilder();
        if (builder.base_price_money != null) builder.base_price_money = Money.ADAPTER.redact(builder.base_price_money);
        if (builder.total_price_money != null) builder.total_price_money = Money.ADAPTER.redact(builder.total_price_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * One returned line item. All fields are final, and a changed copy is made through newBuilder.
   * Any field may be null except the five lists.
   */
  public static final class ReturnLineItem extends Message<ReturnLineItem, ReturnLineItem.Builder> {
    public static final String DEFAULT_CATALOG_CATEGORY_ID = "";

    public static final String DEFAULT_CATALOG_ITEM_ID = "";

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final String DEFAULT_CATEGORY_NAME = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_NOTE = "";

    public static final String DEFAULT_QUANTITY = "";

    public static final String DEFAULT_SKU = "";

    public static final String DEFAULT_SOURCE_LINE_ITEM_UID = "";

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_VARIATION_NAME = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnLineItem> ADAPTER = new ProtoAdapter_ReturnLineItem();

    /**
     * uid is limited to 60 characters and is marked default_read_only. The length limits that
     * follow are source_line_item_uid 60, name and note 500, catalog_object_id 192 and
     * variation_name 255.
     */
    public static final FieldOptions FIELD_OPTIONS_UID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(60.0).build()).orders_features(new OrdersFeatures.Builder().default_read_only(true).build()).build();

    public static final FieldOptions FIELD_OPTIONS_SOURCE_LINE_ITEM_UID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(60.0).build()).build();

    public static final FieldOptions FIELD_OPTIONS_NAME =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(500.0).build()).build();

    /**
     * quantity is held as a string rather than a number. It must not be empty and is limited to 12
     * characters.
     */
    public static final FieldOptions FIELD_OPTIONS_QUANTITY =
        new FieldOptions.Builder().not_empty(true).squareup_validation_length(new Range.Builder().max(12.0).build()).build();

    /**
     * quantity_unit, catalog_object_id and catalog_object_version are the fields flagged
     * squareup_omg_opt_immutable.
     */
    public static final FieldOptions FIELD_OPTIONS_QUANTITY_UNIT =
        new FieldOptions.Builder().squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_NOTE =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(500.0).build()).build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(192.0).build()).squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION =
        new FieldOptions.Builder().squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_VARIATION_NAME =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(255.0).build()).build();

    /**
     * gross_return_money and the three totals below are flagged squareup_omg_opt_derived.
     * base_price_money and variation_total_price_money have no options at all.
     */
    public static final FieldOptions FIELD_OPTIONS_GROSS_RETURN_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_DISCOUNT_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    /**
     * The constructor does not apply these defaults. An unset catalog_object_version or item_type
     * stays null on the message, and toString leaves it out.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final LineItem.ItemType DEFAULT_ITEM_TYPE = LineItem.ItemType.ITEM;

    /**
     * The line item's unique ID.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * The `uid` field value of the original line item that this item is returning.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_line_item_uid;

    /**
     * The line item's name.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The quantity returned expressed as a decimal number.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String quantity;

    /**
     * Tag numbers, not declaration order, identify each field in encoded data. quantity_unit
     * carries 27 though it sits after quantity (5), and tags 3 and 15 are unused. Changing any tag
     * breaks reading data written with the old one.
     */
    @WireField(
        tag = 27,
        adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
    )
    public final QuantityUnit quantity_unit;

    /**
     * Optional note associated with the returned line item.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String note;

    /**
     * The catalog object ID of the returned line item.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * The version of the `catalog_object_id` field value.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    /**
     * The variation name of the catalog object, if any.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variation_name;

    /**
     * The item ID of the returned catalog object.
     */
    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_item_id;

    /**
     * The category ID of the returned catalog object.
     */
    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_category_id;

    /**
     * Holds null when the wire carried an enum number this build does not define; that number is
     * then kept as an unknown field.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$ItemType#ADAPTER"
    )
    public final LineItem.ItemType item_type;

    /**
     * The `sku` value of the returned item.
     */
    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sku;

    /**
     * The category name of the returned item.
     */
    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String category_name;

    /**
     * The modifiers returned to the above return line item.
     */
    @WireField(
        tag = 16,
        adapter = "com.squareup.orders.model.Order$ReturnLineItemModifier#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnLineItemModifier> return_modifiers;

    /**
     * Taxes returned with the above returned line item.
     */
    @WireField(
        tag = 17,
        adapter = "com.squareup.orders.model.Order$ReturnTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTax> return_taxes;

    /**
     * Discounts returned with the above returned line item.
     */
    @WireField(
        tag = 18,
        adapter = "com.squareup.orders.model.Order$ReturnDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnDiscount> return_discounts;

    /**
     * The applied taxes to be returned for the line item.
     */
    @WireField(
        tag = 19,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedTax> applied_taxes;

    /**
     * The applied discounts to be returned for the line item.
     */
    @WireField(
        tag = 20,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedDiscount> applied_discounts;

    /**
     * The base price of the returned item.
     */
    @WireField(
        tag = 21,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money base_price_money;

    /**
     * The price of the catalog variation of the returned item.
     */
    @WireField(
        tag = 22,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money variation_total_price_money;

    /**
     * This tag 23 is unrelated to Order.total_tax_money, which also uses 23. Tags only need to be
     * unique within one message.
     */
    @WireField(
        tag = 23,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money gross_return_money;

    /**
     * The total tax money of the returned item.
     */
    @WireField(
        tag = 24,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

    /**
     * The total discount money of the returned item.
     */
    @WireField(
        tag = 25,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_discount_money;

    /**
     * The total money of the returned item.
     */
    @WireField(
        tag = 26,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    private static final class ProtoAdapter_ReturnLineItem extends ProtoAdapter<ReturnLineItem> {
      public ProtoAdapter_ReturnLineItem() {
        // Embedded ReturnLineItem values are written as length-prefixed bytes, which is why
        // encodedSize must be exact.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnLineItem.class);
      }

      @Override
      public int encodedSize(ReturnLineItem value) {
        // This sum must match, field for field, what encode writes: same tags, same adapters. If a
        // field is added to one but not the other, the length prefix written for an enclosing
        // message no longer fits its bytes, and readers lose their place.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_line_item_uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.quantity)
            + QuantityUnit.ADAPTER.encodedSizeWithTag(27, value.quantity_unit)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, value.note)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(8, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name)
            + ProtoAdapter.STRING.encodedSizeWithTag(10, value.catalog_item_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(11, value.catalog_category_id)
            + LineItem.ItemType.ADAPTER.encodedSizeWithTag(12, value.item_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(13, value.sku)
            + ProtoAdapter.STRING.encodedSizeWithTag(14, value.category_name)
            + ReturnLineItemModifier.ADAPTER.asRepeated().encodedSizeWithTag(16, value.return_modifiers)
            + ReturnTax.ADAPTER.asRepeated().encodedSizeWithTag(17, value.return_taxes)
            + ReturnDiscount.ADAPTER.asRepeated().encodedSizeWithTag(18, value.return_discounts)
            + LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(19, value.applied_taxes)
            + LineItem.AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(20, value.applied_discounts)
            + Money.ADAPTER.encodedSizeWithTag(21, value.base_price_money)
            + Money.ADAPTER.encodedSizeWithTag(22, value.variation_total_price_money)
            + Money.ADAPTER.encodedSizeWithTag(23, value.gross_return_money)
            + Money.ADAPTER.encodedSizeWithTag(24, value.total_tax_money)
            + Money.ADAPTER.encodedSizeWithTag(25, value.total_discount_money)
            + Money.ADAPTER.encodedSizeWithTag(26, value.total_money)
            + value.unknownFields().size();
      }

      /**
       * Fields set to null are skipped by the adapters, so only fields that are set reach the
       * writer.
       */
      @Override
      public void encode(ProtoWriter writer, ReturnLineItem value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_line_item_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.quantity);
        // Tag 27 is written between tags 5 and 6, following field order, not tag order. Protobuf
        // readers accept fields in any order, so this order is not part of the format.
        QuantityUnit.ADAPTER.encodeWithTag(writer, 27, value.quantity_unit);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.note);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.catalog_object_id);
        // A null Long writes nothing, so a missing version and version 0 stay distinct.
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.catalog_item_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.catalog_category_id);
        LineItem.ItemType.ADAPTER.encodeWithTag(writer, 12, value.item_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sku);
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.category_name);
        ReturnLineItemModifier.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.return_modifiers);
        ReturnTax.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.return_taxes);
        ReturnDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.return_discounts);
        LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.applied_taxes);
        LineItem.AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.applied_discounts);
        Money.ADAPTER.encodeWithTag(writer, 21, value.base_price_money);
        Money.ADAPTER.encodeWithTag(writer, 22, value.variation_total_price_money);
        Money.ADAPTER.encodeWithTag(writer, 23, value.gross_return_money);
        Money.ADAPTER.encodeWithTag(writer, 24, value.total_tax_money);
        Money.ADAPTER.encodeWithTag(writer, 25, value.total_discount_money);
        Money.ADAPTER.encodeWithTag(writer, 26, value.total_money);
        // Unknown fields go last and are counted in encodedSize as well. Dropping either line
        // alone makes the size and the bytes disagree.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnLineItem decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be passed back to endMessage on line 385. The loop must
        // not return early, or the reader is left inside this message.
        long token = reader.beginMessage();
        // nextTag returns -1 once the bytes of this message are used up.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_line_item_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            // The quantity is kept as decimal text. No number parsing or rounding happens in this
            // class.
            case 5: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
            // Tag 27 arrives out of the main tag run. The switch matches by number, so its place
            // among the cases does not matter.
            case 27: builder.quantity_unit(QuantityUnit.ADAPTER.decode(reader)); break;
            case 6: builder.note(ProtoAdapter.STRING.decode(reader)); break;
            case 7: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 9: builder.variation_name(ProtoAdapter.STRING.decode(reader)); break;
            case 10: builder.catalog_item_id(ProtoAdapter.STRING.decode(reader)); break;
            case 11: builder.catalog_category_id(ProtoAdapter.STRING.decode(reader)); break;
            case 12: {
              try {
                builder.item_type(LineItem.ItemType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An item_type number that this build's enum does not know is kept as an unknown
                // varint under tag 12 instead of being dropped, so re-encoding writes it back
                // unchanged; item_type itself stays null in that case.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 13: builder.sku(ProtoAdapter.STRING.decode(reader)); break;
            case 14: builder.category_name(ProtoAdapter.STRING.decode(reader)); break;
            // Each occurrence of a repeated tag appends one element, so duplicates are kept in
            // arrival order. For singular tags the setter overwrites, so the last occurrence wins.
            case 16: builder.return_modifiers.add(ReturnLineItemModifier.ADAPTER.decode(reader)); break;
            case 17: builder.return_taxes.add(ReturnTax.ADAPTER.decode(reader)); break;
            case 18: builder.return_discounts.add(ReturnDiscount.ADAPTER.decode(reader)); break;
            case 19: builder.applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader)); break;
            case 20: builder.applied_discounts.add(LineItem.AppliedDiscount.ADAPTER.decode(reader)); break;
            case 21: builder.base_price_money(Money.ADAPTER.decode(reader)); break;
            case 22: builder.variation_total_price_money(Money.ADAPTER.decode(reader)); break;
            case 23: builder.gross_return_money(Money.ADAPTER.decode(reader)); break;
            case 24: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
            case 25: builder.total_discount_money(Money.ADAPTER.decode(reader)); break;
            case 26: builder.total_money(Money.ADAPTER.decode(reader)); break;
            // Tags with no case here, such as 3 and 15, are read in their own wire encoding and
            // stored as unknown fields, so a message from a newer schema survives a decode and
            // encode round trip.
            default: {
              // The wire type is peeked before reading so the raw adapter consumes exactly this
              // field's bytes and the next tag starts in the right place.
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
       * Returns a value with nested messages redacted and unknown fields removed. Plain strings
       * such as name, note and sku are kept.
       */
      @Override
      public ReturnLineItem redact(ReturnLineItem value) {
        Builder builder = value.newBuilder();
        // Nested messages are redacted by their own adapters. The null checks are needed because
        // any singular field may be absent.
        if (builder.quantity_unit != null) builder.quantity_unit = QuantityUnit.ADAPTER.redact(builder.quantity_unit);
        // Repeated fields are redacted element by element in the builder's lists; string fields
        // are left as they are.
        Internal.redactElements(builder.return_modifiers, ReturnLineItemModifier.ADAPTER);
        Internal.redactElements(builder.return_taxes, ReturnTax.ADAPTER);
        Internal.redactElements(builder.return_discounts, ReturnDiscount.ADAPTER);
        Internal.redactElements(builder.applied_taxes, LineItem.AppliedTax.ADAPTER);
        Internal.redactElements(builder.applied_discounts, LineItem.AppliedDiscount.ADAPTER);
        // Money values are replaced by their redacted form; a null amount stays null.
        if (builder.base_price_money != null) builder.base_price_money = Money.ADAPTER.redact(builder.base_price_money);
        if (builder.variation_total_price_money != null) builder.variation_total_price_money = Money.ADAPTER.redact(builder.variation_total_price_money);
        if (builder.gross_return_money != null) builder.gross_return_money = Money.ADAPTER.redact(builder.gross_return_money);
        if (builder.total_tax_money != null) builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
        if (builder.total_discount_money != null) builder.total_discount_money = Money.ADAPTER.redact(builder.total_discount_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        // Unknown fields are dropped because their content cannot be redacted field by field. A
        // redacted value therefore never round-trips unknown tags.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable builder for ReturnLineItem. All fields may stay null; no field is checked for
     * presence in build.
     */
    public static final class Builder extends Message.Builder<ReturnLineItem, Builder> {
      public String uid;

      public String source_line_item_uid;

      public String name;

      public String quantity;

      public QuantityUnit quantity_unit;

      public String note;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String variation_name;

      public String catalog_item_id;

      public String catalog_category_id;

      public LineItem.ItemType item_type;

      public String sku;

      public String category_name;

      public List<ReturnLineItemModifier> return_modifiers;

      public List<ReturnTax> return_taxes;

      public List<ReturnDiscount> return_discounts;

      public List<LineItem.AppliedTax> applied_taxes;

      public List<LineItem.AppliedDiscount> applied_discounts;

      public Money base_price_money;

      public Money variation_total_price_money;

      public Money gross_return_money;

      public Money total_tax_money;

      public Money total_discount_money;

      public Money total_money;

      /**
       * Repeated fields start as empty lists, not null, so decode can add to them directly and an
       * unset list builds as empty.
       */
      public Builder() {
        return_modifiers = Internal.newMutableList();
        return_taxes = Internal.newMutableList();
        return_discounts = Internal.newMutableList();
        applied_taxes = Internal.newMutableList();
        applied_discounts = Internal.newMutableList();
      }

      /**
       * The line item's unique ID.
       */
      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      /**
       * The `uid` field value of the original line item that this item is returning.
       */
      public Builder source_line_item_uid(String source_line_item_uid) {
        this.source_line_item_uid = source_line_item_uid;
        return this;
      }

      /**
       * The line item's name.
       */
      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * The quantity returned expressed as a decimal number.
       */
      public Builder quantity(String quantity) {
        this.quantity = quantity;
        return this;
      }

      /**
       * The unit and precision that specifies the quantity measurement.
       */
      public Builder quantity_unit(QuantityUnit quantity_unit) {
        this.quantity_unit = quantity_unit;
        return this;
      }

      /**
       * Optional note associated with the returned line item.
       */
      public Builder note(String note) {
        this.note = note;
        return this;
      }

      /**
       * The catalog object ID of the returned line item.
       */
      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      /**
       * The version of the `catalog_object_id` field value.
       */
      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      /**
       * The variation name of the catalog object, if any.
       */
      public Builder variation_name(String variation_name) {
        this.variation_name = variation_name;
        return this;
      }

      /**
       * The item ID of the returned catalog object.
       */
      public Builder catalog_item_id(String catalog_item_id) {
        this.catalog_item_id = catalog_item_id;
        return this;
      }

      /**
       * The category ID of the returned catalog object.
       */
      public Builder catalog_category_id(String catalog_category_id) {
        this.catalog_category_id = catalog_category_id;
        return this;
      }

      /**
       * item_type has no documentation of its own. Passing null leaves the field out of the
       * encoded bytes.
       */
      public Builder item_type(LineItem.ItemType item_type) {
        this.item_type = item_type;
        return this;
      }

      /**
       * The `sku` value of the returned item.
       */
      public Builder sku(String sku) {
        this.sku = sku;
        return this;
      }

      /**
       * The category name of the returned item.
       */
      public Builder category_name(String category_name) {
        this.category_name = category_name;
        return this;
      }

      /**
       * The modifiers returned to the above return line item.
       */
      public Builder return_modifiers(List<ReturnLineItemModifier> return_modifiers) {
        // Null elements are rejected. The caller's list is stored as is, so changes to it before
        // build show up in the message.
        Internal.checkElementsNotNull(return_modifiers);
        this.return_modifiers = return_modifiers;
        return this;
      }

      /**
       * Taxes returned with the above returned line item.
       */
      public Builder return_taxes(List<ReturnTax> return_taxes) {
        Internal.checkElementsNotNull(return_taxes);
        this.return_taxes = return_taxes;
        return this;
      }

      /**
       * Discounts returned with the above returned line item.
       */
      public Builder return_discounts(List<ReturnDiscount> return_discounts) {
        Internal.checkElementsNotNull(return_discounts);
        this.return_discounts = return_discounts;
        return this;
      }

      /**
       * The applied taxes to be returned for the line item.
       */
      public Builder applied_taxes(List<LineItem.AppliedTax> applied_taxes) {
        Internal.checkElementsNotNull(applied_taxes);
        this.applied_taxes = applied_taxes;
        return this;
      }

      /**
       * The applied discounts to be returned for the line item.
       */
      public Builder applied_discounts(List<LineItem.AppliedDiscount> applied_discounts) {
        Internal.checkElementsNotNull(applied_discounts);
        this.applied_discounts = applied_discounts;
        return this;
      }

      /**
       * The base price of the returned item.
       */
      public Builder base_price_money(Money base_price_money) {
        this.base_price_money = base_price_money;
        return this;
      }

      /**
       * The price of the catalog variation of the returned item.
       */
      public Builder variation_total_price_money(Money variation_total_price_money) {
        this.variation_total_price_money = variation_total_price_money;
        return this;
      }

      /**
       * The gross returned money of the item.
       */
      public Builder gross_return_money(Money gross_return_money) {
        this.gross_return_money = gross_return_money;
        return this;
      }

      /**
       * The total tax money of the returned item.
       */
      public Builder total_tax_money(Money total_tax_money) {
        this.total_tax_money = total_tax_money;
        return this;
      }

      /**
       * The total discount money of the returned item.
       */
      public Builder total_discount_money(Money total_discount_money) {
        this.total_discount_money = total_discount_money;
        return this;
      }

      /**
       * The total money of the returned item.
       */
      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      @Override
      public ReturnLineItem build() {
        // super.buildUnknownFields carries over what decode or addUnknownField collected.
        // Arguments follow the constructor's field order, not tag order.
        return new ReturnLineItem(uid, source_line_item_uid, name, quantity, quantity_unit, note, catalog_object_id, catalog_object_version, variation_name, catalog_item_id, catalog_category_id, item_type, sku, category_name, return_modifiers, return_taxes, return_discounts, applied_taxes, applied_discounts, base_price_money, variation_total_price_money, gross_return_money, total_tax_money, total_discount_money, total_money, super.buildUnknownFields());
      }
    }

    public ReturnLineItem(String uid, String source_line_item_uid, String name, String quantity,
        QuantityUnit quantity_unit, String note, String catalog_object_id,
        Long catalog_object_version, String variation_name, String catalog_item_id,
        String catalog_category_id, LineItem.ItemType item_type, String sku, String category_name,
        List<ReturnLineItemModifier> return_modifiers, List<ReturnTax> return_taxes,
        List<ReturnDiscount> return_discounts, List<LineItem.AppliedTax> applied_taxes,
        List<LineItem.AppliedDiscount> applied_discounts, Money base_price_money,
        Money variation_total_price_money, Money gross_return_money, Money total_tax_money,
        Money total_discount_money, Money total_money) {
      // Form for messages built in code: it passes ByteString.EMPTY, so no unknown fields are
      // attached.
      this(uid, source_line_item_uid, name, quantity, quantity_unit, note, catalog_object_id, catalog_object_version, variation_name, catalog_item_id, catalog_category_id, item_type, sku, category_name, return_modifiers, return_taxes, return_discounts, applied_taxes, applied_discounts, base_price_money, variation_total_price_money, gross_return_money, total_tax_money, total_discount_money, total_money, ByteString.EMPTY);
    }

    public ReturnLineItem(String uid, String source_line_item_uid, String name, String quantity,
        QuantityUnit quantity_unit, String note, String catalog_object_id,
        Long catalog_object_version, String variation_name, String catalog_item_id,
        String catalog_category_id, LineItem.ItemType item_type, String sku, String category_name,
        List<ReturnLineItemModifier> return_modifiers, List<ReturnTax> return_taxes,
        List<ReturnDiscount> return_discounts, List<LineItem.AppliedTax> applied_taxes,
        List<LineItem.AppliedDiscount> applied_discounts, Money base_price_money,
        Money variation_total_price_money, Money gross_return_money, Money total_tax_money,
        Money total_discount_money, Money total_money, ByteString unknownFields) {
      // The adapter passed here is the one this message encodes with. unknownFields holds tags
      // this class does not declare, so they are kept alongside the known fields.
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_line_item_uid = source_line_item_uid;
      this.name = name;
      this.quantity = quantity;
      this.quantity_unit = quantity_unit;
      this.note = note;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.variation_name = variation_name;
      this.catalog_item_id = catalog_item_id;
      this.catalog_category_id = catalog_category_id;
      this.item_type = item_type;
      this.sku = sku;
      this.category_name = category_name;
      // Lists are stored through Internal.immutableCopyOf. equals, hashCode and toString call
      // methods on these five fields without checking for null, so none of them may be left null.
      this.return_modifiers = Internal.immutableCopyOf("return_modifiers", return_modifiers);
      this.return_taxes = Internal.immutableCopyOf("return_taxes", return_taxes);
      this.return_discounts = Internal.immutableCopyOf("return_discounts", return_discounts);
      this.applied_taxes = Internal.immutableCopyOf("applied_taxes", applied_taxes);
      this.applied_discounts = Internal.immutableCopyOf("applied_discounts", applied_discounts);
      this.base_price_money = base_price_money;
      this.variation_total_price_money = variation_total_price_money;
      this.gross_return_money = gross_return_money;
      this.total_tax_money = total_tax_money;
      this.total_discount_money = total_discount_money;
      this.total_money = total_money;
    }

    /**
     * The builder starts with every field of this message, including unknown fields, so build() on
     * an unchanged builder yields an equal message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_line_item_uid = source_line_item_uid;
      builder.name = name;
      builder.quantity = quantity;
      builder.quantity_unit = quantity_unit;
      builder.note = note;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.variation_name = variation_name;
      builder.catalog_item_id = catalog_item_id;
      builder.catalog_category_id = catalog_category_id;
      builder.item_type = item_type;
      builder.sku = sku;
      builder.category_name = category_name;
      builder.return_modifiers = Internal.copyOf("return_modifiers", return_modifiers);
      builder.return_taxes = Internal.copyOf("return_taxes", return_taxes);
      builder.return_discounts = Internal.copyOf("return_discounts", return_discounts);
      builder.applied_taxes = Internal.copyOf("applied_taxes", applied_taxes);
      builder.applied_discounts = Internal.copyOf("applied_discounts", applied_discounts);
      builder.base_price_money = base_price_money;
      builder.variation_total_price_money = variation_total_price_money;
      builder.gross_return_money = gross_return_money;
      builder.total_tax_money = total_tax_money;
      builder.total_discount_money = total_discount_money;
      builder.total_money = total_money;
      // Without this step, a message rebuilt through its builder would lose the unknown fields of
      // the one it came from.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnLineItem)) return false;
      ReturnLineItem o = (ReturnLineItem) other;
      // Unknown fields are compared too, so two messages with the same known fields but different
      // unrecognized tags are not equal. The five lists are compared with no null check, so they
      // must never be null.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_line_item_uid, o.source_line_item_uid)
          && Internal.equals(name, o.name)
          && Internal.equals(quantity, o.quantity)
          && Internal.equals(quantity_unit, o.quantity_unit)
          && Internal.equals(note, o.note)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(variation_name, o.variation_name)
          && Internal.equals(catalog_item_id, o.catalog_item_id)
          && Internal.equals(catalog_category_id, o.catalog_category_id)
          && Internal.equals(item_type, o.item_type)
          && Internal.equals(sku, o.sku)
          && Internal.equals(category_name, o.category_name)
          && return_modifiers.equals(o.return_modifiers)
          && return_taxes.equals(o.return_taxes)
          && return_discounts.equals(o.return_discounts)
          && applied_taxes.equals(o.applied_taxes)
          && applied_discounts.equals(o.applied_discounts)
          && Internal.equals(base_price_money, o.base_price_money)
          && Internal.equals(variation_total_price_money, o.variation_total_price_money)
          && Internal.equals(gross_return_money, o.gross_return_money)
          && Internal.equals(total_tax_money, o.total_tax_money)
          && Internal.equals(total_discount_money, o.total_discount_money)
          && Internal.equals(total_money, o.total_money);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
      // yet. A message whose hash really is 0 is recomputed on every call. That costs time but
      // always gives the same value, because every field is final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step is result * 37 plus the field's hash, and a null field counts as 0. With an
        // unknown-field hash h and uid "a" (hash 97), this step gives h * 37 + 97. Overflow wraps
        // silently. Adding, removing or reordering steps changes the value, so this list must stay
        // in step with equals.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_line_item_uid != null ? source_line_item_uid.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
        result = result * 37 + (quantity_unit != null ? quantity_unit.hashCode() : 0);
        result = result * 37 + (note != null ? note.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (variation_name != null ? variation_name.hashCode() : 0);
        result = result * 37 + (catalog_item_id != null ? catalog_item_id.hashCode() : 0);
        result = result * 37 + (catalog_category_id != null ? catalog_category_id.hashCode() : 0);
        result = result * 37 + (item_type != null ? item_type.hashCode() : 0);
        result = result * 37 + (sku != null ? sku.hashCode() : 0);
        result = result * 37 + (category_name != null ? category_name.hashCode() : 0);
        result = result * 37 + return_modifiers.hashCode();
        result = result * 37 + return_taxes.hashCode();
        result = result * 37 + return_discounts.hashCode();
        result = result * 37 + applied_taxes.hashCode();
        result = result * 37 + applied_discounts.hashCode();
        result = result * 37 + (base_price_money != null ? base_price_money.hashCode() : 0);
        result = result * 37 + (variation_total_price_money != null ? variation_total_price_money.hashCode() : 0);
        result = result * 37 + (gross_return_money != null ? gross_return_money.hashCode() : 0);
        result = result * 37 + (total_tax_money != null ? total_tax_money.hashCode() : 0);
        result = result * 37 + (total_discount_money != null ? total_discount_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_line_item_uid != null) builder.append(", source_line_item_uid=").append(source_line_item_uid);
      if (name != null) builder.append(", name=").append(name);
      if (quantity != null) builder.append(", quantity=").append(quantity);
      if (quantity_unit != null) builder.append(", quantity_unit=").append(quantity_unit);
      if (note != null) builder.append(", note=").append(note);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (variation_name != null) builder.append(", variation_name=").append(variation_name);
      if (catalog_item_id != null) builder.append(", catalog_item_id=").append(catalog_item_id);
      if (catalog_category_id != null) builder.append(", catalog_category_id=").append(catalog_category_id);
      if (item_type != null) builder.append(", item_type=").append(item_type);
      if (sku != null) builder.append(", sku=").append(sku);
      if (category_name != null) builder.append(", category_name=").append(category_name);
      if (!return_modifiers.isEmpty()) builder.append(", return_modifiers=").append(return_modifiers);
      if (!return_taxes.isEmpty()) builder.append(", return_taxes=").append(return_taxes);
      if (!return_discounts.isEmpty()) builder.append(", return_discounts=").append(return_discounts);
      if (!applied_taxes.isEmpty()) builder.append(", applied_taxes=").append(applied_taxes);
      if (!applied_discounts.isEmpty()) builder.append(", applied_discounts=").append(applied_discounts);
      if (base_price_money != null) builder.append(", base_price_money=").append(base_price_money);
      if (variation_total_price_money != null) builder.append(", variation_total_price_money=").append(variation_total_price_money);
      if (gross_return_money != null) builder.append(", gross_return_money=").append(gross_return_money);
      if (total_tax_money != null) builder.append(", total_tax_money=").append(total_tax_money);
      if (total_discount_money != null) builder.append(", total_discount_money=").append(total_discount_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      // Every appended field starts with ", ", so replacing the first two characters drops that
      // separator and adds the prefix in one step. With uid "a" alone, ", uid=a" becomes
      // "ReturnLineItem{uid=a}". With nothing set the buffer is empty, replace clamps its end to
      // the length, and the result is "ReturnLineItem{}".
      return builder.replace(0, 2, "ReturnLineItem{").append('}').toString();
    }
  }

  /**
   * An immutable protobuf message for a discount attached to a returned item. Fields are set
   * through the Builder or the constructors and may each be null.
   */
  public static final class ReturnDiscount extends Message<ReturnDiscount, ReturnDiscount.Builder> {
    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_PERCENTAGE = "";

    public static final String DEFAULT_SOURCE_DISCOUNT_UID = "";

    public static final String DEFAULT_UID = "";

    /**
     * This must stay fixed so that serialized instances stay compatible.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReturnDiscount> ADAPTER = new ProtoAdapter_ReturnDiscount();

    // Maximum field lengths used for validation.
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(60.0d)
        .build())
        .orders_features(new OrdersFeatures.Builder()
          .default_read_only(true)
          .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_SOURCE_DISCOUNT_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(60.0d)
        .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(192.0d)
        .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(255.0d)
        .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
        .max(10.0d)
        .build())
        .build();

    /**
     * Absent fields stay null after decode and construction. These defaults are never substituted
     * for null by this class.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final LineItem.Discount.Type DEFAULT_TYPE = LineItem.Discount.Type.UNKNOWN_DISCOUNT;

    public static final LineItem.Discount.Scope DEFAULT_SCOPE = LineItem.Discount.Scope.OTHER_DISCOUNT_SCOPE;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_discount_uid;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 7,
        adapter = "com.squareup.orders.model.Order$LineItem$Discount$Type#ADAPTER"
    )
    public final LineItem.Discount.Type type;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money amount_money;

    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$Discount$Scope#ADAPTER"
    )
    public final LineItem.Discount.Scope scope;

    public ReturnDiscount(String uid, String source_discount_uid, String catalog_object_id,
        Long catalog_object_version, String name, LineItem.Discount.Type type, String percentage,
        Money amount_money, Money applied_money, LineItem.Discount.Scope scope) {
      // This constructor builds a discount with no unknown fields.
      this(uid, source_discount_uid, catalog_object_id, catalog_object_version, name, type,
          percentage, amount_money, applied_money, scope, ByteString.EMPTY);
    }

    public ReturnDiscount(String uid, String source_discount_uid, String catalog_object_id,
        Long catalog_object_version, String name, LineItem.Discount.Type type, String percentage,
        Money amount_money, Money applied_money, LineItem.Discount.Scope scope,
        ByteString unknownFields) {
      // Passing the adapter to the superclass makes Message-level encoding and serialization use
      // ProtoAdapter_ReturnDiscount.
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_discount_uid = source_discount_uid;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.name = name;
      this.type = type;
      this.percentage = percentage;
      this.amount_money = amount_money;
      this.applied_money = applied_money;
      this.scope = scope;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_discount_uid = source_discount_uid;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.name = name;
      builder.type = type;
      builder.percentage = percentage;
      builder.amount_money = amount_money;
      builder.applied_money = applied_money;
      builder.scope = scope;
      // Copying unknown fields lets newBuilder().build() reproduce a message equal to this one.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnDiscount)) return false;
      ReturnDiscount o = (ReturnDiscount) other;
      // Unknown fields take part in equality. Two discounts with the same known fields but
      // different unrecognized data are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_discount_uid, o.source_discount_uid)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(name, o.name)
          && Internal.equals(type, o.type)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(amount_money, o.amount_money)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(scope, o.scope);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, which is sound only because every
      // field is final. Zero means "not yet computed", so a message whose hash really is zero
      // recomputes it on every call.
      int result = hashCode;
      if (result == 0) {
        int hashUid;
        int hashDiscountReference;
        int hashCatalogObjectId;
        int hashCatalogVersion;
        int hashName;
        int hashType;
        int hashPercentage;
        int hashAmountMoney;
        int hashAppliedMoney;
        int hashScope;
        result = unknownFields().hashCode();
        hashUid = uid != null ? uid.hashCode() : 0;
        // Each step multiplies by 37 before adding, so field order changes the result and int
        // overflow simply wraps. A null field adds 0.
        result = result * 37 + hashUid;
        hashDiscountReference = source_discount_uid != null ? source_discount_uid.hashCode() : 0;
        result = result * 37 + hashDiscountReference;
        hashCatalogObjectId = catalog_object_id != null ? catalog_object_id.hashCode() : 0;
        result = result * 37 + hashCatalogObjectId;
        hashCatalogVersion = catalog_object_version != null ? catalog_object_version.hashCode() : 0;
        result = result * 37 + hashCatalogVersion;
        hashName = name != null ? name.hashCode() : 0;
        result = result * 37 + hashName;
        hashType = type != null ? type.hashCode() : 0;
        result = result * 37 + hashType;
        hashPercentage = percentage != null ? percentage.hashCode() : 0;
        result = result * 37 + hashPercentage;
        hashAmountMoney = amount_money != null ? amount_money.hashCode() : 0;
        result = result * 37 + hashAmountMoney;
        hashAppliedMoney = applied_money != null ? applied_money.hashCode() : 0;
        result = result * 37 + hashAppliedMoney;
        hashScope = scope != null ? scope.hashCode() : 0;
        result = result * 37 + hashScope;
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_discount_uid != null) builder.append(", source_discount_uid=").append(source_discount_uid);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (name != null) builder.append(", name=").append(name);
      if (type != null) builder.append(", type=").append(type);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (amount_money != null) builder.append(", amount_money=").append(amount_money);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (scope != null) builder.append(", scope=").append(scope);

      // Every appended part starts with ", ", so replacing the first two characters turns the
      // leading separator into the opening brace. With all fields null the buffer is empty,
      // replace only inserts, and the result is "ReturnDiscount{}".
      return builder.replace(0, 2, "ReturnDiscount{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ReturnDiscount, Builder> {
      public String uid;

      public String source_discount_uid;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String name;

      public LineItem.Discount.Type type;

      public String percentage;

      public Money amount_money;

      public Money applied_money;

      public LineItem.Discount.Scope scope;

      public Builder() {
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder source_discount_uid(String source_discount_uid) {
        this.source_discount_uid = source_discount_uid;
        return this;
      }

      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder type(LineItem.Discount.Type type) {
        this.type = type;
        return this;
      }

      public Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder amount_money(Money amount_money) {
        this.amount_money = amount_money;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder scope(LineItem.Discount.Scope scope) {
        this.scope = scope;
        return this;
      }

      @Override
      public ReturnDiscount build() {
        // All unknown fields collected by the builder, whether from decode or addUnknownFields,
        // are carried into the built message.
        return new ReturnDiscount(uid, source_discount_uid, catalog_object_id, catalog_object_version, name, type, percentage, amount_money, applied_money, scope, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReturnDiscount extends ProtoAdapter<ReturnDiscount> {
      public ProtoAdapter_ReturnDiscount() {
        // A nested discount is written as a length-delimited field inside its parent message.
        super(FieldEncoding.LENGTH_DELIMITED, ReturnDiscount.class);
      }

      @Override
      public int encodedSize(ReturnDiscount value) {
        int size;
        size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_discount_uid);
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.catalog_object_id);
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.catalog_object_version);
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.name);
        size += LineItem.Discount.Type.ADAPTER.encodedSizeWithTag(7, value.type);
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.percentage);
        size += Money.ADAPTER.encodedSizeWithTag(9, value.amount_money);
        size += Money.ADAPTER.encodedSizeWithTag(10, value.applied_money);
        size += LineItem.Discount.Scope.ADAPTER.encodedSizeWithTag(12, value.scope);
        // This must count exactly what encode writes, including the raw unknown-field bytes, or
        // length prefixes written by an enclosing message will be wrong.
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, ReturnDiscount value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_discount_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name);
        LineItem.Discount.Type.ADAPTER.encodeWithTag(writer, 7, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.percentage);
        Money.ADAPTER.encodeWithTag(writer, 9, value.amount_money);
        Money.ADAPTER.encodeWithTag(writer, 10, value.applied_money);
        LineItem.Discount.Scope.ADAPTER.encodeWithTag(writer, 12, value.scope);
        // Unknown fields are written after all known fields, so a round trip can reorder them
        // relative to the input bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnDiscount decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 once the bytes of this message are used up, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_discount_uid(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 6: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 7: {
              try {
                builder.type(LineItem.Discount.Type.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A Type number this build does not know is kept as a raw varint unknown field
                // under tag 7 instead of being dropped, so re-encoding writes it back out. The
                // type field stays null in that case.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 8: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 9: builder.amount_money(Money.ADAPTER.decode(reader)); break;
            case 10: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 12: {
              try {
                builder.scope(LineItem.Discount.Scope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Same handling as for type: an unrecognized Scope number is preserved as a varint
                // unknown field under tag 12, and scope stays null.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Any tag without a case falls through here and is kept with its wire encoding,
            // including tags 3 and 11, which have no field in this class.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // The peeked encoding decides how many bytes are read, so an unknown field of any
              // wire type is consumed whole.
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // The token must be the one from beginMessage above so that the reader returns to the
        // enclosing message's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public ReturnDiscount redact(ReturnDiscount value) {
        // Only the two Money fields are redacted. The string and id fields pass through unchanged,
        // and unknown fields are dropped so that no unrecognized data survives redaction.
        Builder builder = value.newBuilder();
        if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The ID of the merchant associated with the order.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  /**
   * The line items included in the order.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.orders.model.Order$LineItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem> line_items;

  /**
   * Order-level taxes and discounts use the same message types as the ones on each line item.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Tax> taxes;

  /**
   * The order-scoped discounts that apply to the order.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Discount> discounts;

  /**
   * The service charges for the order.
   */
  @WireField(
      tag = 34,
      adapter = "com.squareup.orders.model.Order$ServiceCharge#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ServiceCharge> service_charges;

  /**
   * The tips associated with the order.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.orders.model.Order$Tip#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tip> tips;

  /**
   * Describes how the seller will fulfill the order.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.orders.model.Order$Fulfillment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Fulfillment> fulfillments;

  /**
   * Information about which line items were returned.
   */
  @WireField(
      tag = 38,
      adapter = "com.squareup.orders.model.Order$Return#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Return> returns;

  /**
   * The monetary totals for the Return objects in the returns field.
   */
  @WireField(
      tag = 39,
      adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
  )
  public final MoneyAmounts return_amounts;

  /**
   * The net amounts of the order and money associated with it.
   */
  @WireField(
      tag = 40,
      adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
  )
  public final MoneyAmounts net_amounts;

  /**
   * Derived according to FIELD_OPTIONS_ROUNDING_ADJUSTMENT.
   */
  @WireField(
      tag = 42,
      adapter = "com.squareup.orders.model.Order$RoundingAdjustment#ADAPTER"
  )
  public final RoundingAdjustment rounding_adjustment;

  /**
   * An immutable return record inside an order. It is encoded through ADAPTER with tags 1 to 9,
   * and its lists are never null once it is built.
   */
  public static final class Return extends Message<Return, Return.Builder> {
    public static final ProtoAdapter<Return> ADAPTER = new ProtoAdapter_Return();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_SOURCE_ORDER_ID = "";

    public static final FieldOptions FIELD_OPTIONS_UID;

    public static final FieldOptions FIELD_OPTIONS_RETURN_SERVICE_CHARGES;

    // Both fields are read only by default; uid is also limited to a length of 60.
    static {
      FieldOptions.Builder uidOptions = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(60.0).build());
      OrdersFeatures.Builder uidFeatures = new OrdersFeatures.Builder();
      Boolean readOnly = true;
      // One readOnly value serves both option sets, so the two fields always get the same default.
      FIELD_OPTIONS_UID = uidOptions.orders_features(uidFeatures.default_read_only(readOnly).build()).build();
      FIELD_OPTIONS_RETURN_SERVICE_CHARGES = new FieldOptions.Builder()
          .orders_features(new OrdersFeatures.Builder().default_read_only(readOnly).build()).build();
    }

    /**
     * Read only.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * The id of the order this return came from.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_order_id;

    /**
     * The line items being returned.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.orders.model.Order$ReturnLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnLineItem> return_line_items;

    /**
     * Service charges from the source order.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.orders.model.Order$ReturnServiceCharge#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnServiceCharge> return_service_charges;

    /**
     * Taxes from the source order.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.orders.model.Order$ReturnTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTax> return_taxes;

    /**
     * Discounts from the source order.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.orders.model.Order$ReturnDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnDiscount> return_discounts;

    /**
     * Tips from the source order.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.orders.model.Order$ReturnTip#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTip> return_tips;

    // The rounding adjustment of this return.
    @WireField(
        tag = 8,
        adapter = "com.squareup.orders.model.Order$RoundingAdjustment#ADAPTER"
    )
    public final RoundingAdjustment rounding_adjustment;

    // Money amounts of this return.
    @WireField(
        tag = 9,
        adapter = "com.squareup.orders.model.Order$MoneyAmounts#ADAPTER"
    )
    public final MoneyAmounts return_amounts;

    public Return(String uid, String source_order_id, List<ReturnLineItem> return_line_items,
        List<ReturnServiceCharge> return_service_charges, List<ReturnTax> return_taxes,
        List<ReturnDiscount> return_discounts, List<ReturnTip> return_tips,
        RoundingAdjustment rounding_adjustment, MoneyAmounts return_amounts) {
      // This is for callers that have no unknown fields to keep.
      this(uid, source_order_id, return_line_items, return_service_charges, return_taxes, return_discounts, return_tips, rounding_adjustment, return_amounts, ByteString.EMPTY);
    }

    public Return(String uid, String source_order_id, List<ReturnLineItem> return_line_items,
        List<ReturnServiceCharge> return_service_charges, List<ReturnTax> return_taxes,
        List<ReturnDiscount> return_discounts, List<ReturnTip> return_tips,
        RoundingAdjustment rounding_adjustment, MoneyAmounts return_amounts, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_order_id = source_order_id;
      // Each list is copied into an immutable list, so later changes to the caller's or the
      // builder's list never reach this message.
      this.return_line_items = Internal.immutableCopyOf("return_line_items", return_line_items);
      this.return_service_charges = Internal.immutableCopyOf("return_service_charges", return_service_charges);
      this.return_taxes = Internal.immutableCopyOf("return_taxes", return_taxes);
      this.return_discounts = Internal.immutableCopyOf("return_discounts", return_discounts);
      this.return_tips = Internal.immutableCopyOf("return_tips", return_tips);
      this.rounding_adjustment = rounding_adjustment;
      this.return_amounts = return_amounts;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_order_id = source_order_id;
      // These are mutable copies, so editing the builder leaves this message as it is.
      builder.return_line_items = Internal.copyOf("return_line_items", return_line_items);
      builder.return_service_charges = Internal.copyOf("return_service_charges", return_service_charges);
      builder.return_taxes = Internal.copyOf("return_taxes", return_taxes);
      builder.return_discounts = Internal.copyOf("return_discounts", return_discounts);
      builder.return_tips = Internal.copyOf("return_tips", return_tips);
      builder.rounding_adjustment = rounding_adjustment;
      builder.return_amounts = return_amounts;
      // Unknown fields carry over, so a rebuilt message still encodes them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Return)) return false;
      Return o = (Return) other;
      // Unknown fields count too, so two returns that differ only in fields this class does not
      // know are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_order_id, o.source_order_id)
          && return_line_items.equals(o.return_line_items)
          && return_service_charges.equals(o.return_service_charges)
          && return_taxes.equals(o.return_taxes)
          && return_discounts.equals(o.return_discounts)
          && return_tips.equals(o.return_tips)
          && Internal.equals(rounding_adjustment, o.rounding_adjustment)
          && Internal.equals(return_amounts, o.return_amounts);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
      // message whose real hash is 0 is recomputed on every call but still gets the same value.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies by 37 before adding the next field, so field order matters. A null
        // field adds 0.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_order_id != null ? source_order_id.hashCode() : 0);
        result = result * 37 + return_line_items.hashCode();
        result = result * 37 + return_service_charges.hashCode();
        result = result * 37 + return_taxes.hashCode();
        result = result * 37 + return_discounts.hashCode();
        result = result * 37 + return_tips.hashCode();
        result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
        result = result * 37 + (return_amounts != null ? return_amounts.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_order_id != null) builder.append(", source_order_id=").append(source_order_id);
      if (!return_line_items.isEmpty()) builder.append(", return_line_items=").append(return_line_items);
      if (!return_service_charges.isEmpty()) builder.append(", return_service_charges=").append(return_service_charges);
      if (!return_taxes.isEmpty()) builder.append(", return_taxes=").append(return_taxes);
      if (!return_discounts.isEmpty()) builder.append(", return_discounts=").append(return_discounts);
      if (!return_tips.isEmpty()) builder.append(", return_tips=").append(return_tips);
      if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
      if (return_amounts != null) builder.append(", return_amounts=").append(return_amounts);
      // Every append starts with ", ", so replacing the first two characters turns the leading ",
      // " into "Return{". With no fields set, the builder is empty and the result is "Return{}".
      return builder.replace(0, 2, "Return{").append('}').toString();
    }

    private static final class ProtoAdapter_Return extends ProtoAdapter<Return> {
      public ProtoAdapter_Return() {
        // The message is length-delimited, so when nested it is written with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, Return.class);
      }

      @Override
      public int encodedSize(Return value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_order_id)
            + ReturnLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.return_line_items)
            + ReturnServiceCharge.ADAPTER.asRepeated().encodedSizeWithTag(4, value.return_service_charges)
            + ReturnTax.ADAPTER.asRepeated().encodedSizeWithTag(5, value.return_taxes)
            + ReturnDiscount.ADAPTER.asRepeated().encodedSizeWithTag(6, value.return_discounts)
            + ReturnTip.ADAPTER.asRepeated().encodedSizeWithTag(7, value.return_tips)
            + RoundingAdjustment.ADAPTER.encodedSizeWithTag(8, value.rounding_adjustment)
            + MoneyAmounts.ADAPTER.encodedSizeWithTag(9, value.return_amounts)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Return value) throws IOException {
        // Fields are written in ascending tag order, and unknown fields are appended after all
        // known ones.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_order_id);
        ReturnLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.return_line_items);
        ReturnServiceCharge.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.return_service_charges);
        ReturnTax.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.return_taxes);
        ReturnDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.return_discounts);
        ReturnTip.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.return_tips);
        RoundingAdjustment.ADAPTER.encodeWithTag(writer, 8, value.rounding_adjustment);
        MoneyAmounts.ADAPTER.encodeWithTag(writer, 9, value.return_amounts);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Return decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // A repeated tag adds one element each time it appears. A scalar tag seen twice keeps the
        // last value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.source_order_id(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.return_line_items.add(ReturnLineItem.ADAPTER.decode(reader)); break;
            case 4: builder.return_service_charges.add(ReturnServiceCharge.ADAPTER.decode(reader)); break;
            case 5: builder.return_taxes.add(ReturnTax.ADAPTER.decode(reader)); break;
            case 6: builder.return_discounts.add(ReturnDiscount.ADAPTER.decode(reader)); break;
            case 7: builder.return_tips.add(ReturnTip.ADAPTER.decode(reader)); break;
            case 8: builder.rounding_adjustment(RoundingAdjustment.ADAPTER.decode(reader)); break;
            case 9: builder.return_amounts(MoneyAmounts.ADAPTER.decode(reader)); break;
            default: {
              // Unknown tags are read with their own wire encoding and kept, so encoding the
              // result writes them back unchanged.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // This must close the message opened by beginMessage, so the reader goes back to the
        // parent's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Return redact(Return value) {
        // This works on a copy from newBuilder, so the original message is left unchanged. uid and
        // source_order_id are copied over as they are.
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.return_line_items, ReturnLineItem.ADAPTER);
        Internal.redactElements(builder.return_service_charges, ReturnServiceCharge.ADAPTER);
        Internal.redactElements(builder.return_taxes, ReturnTax.ADAPTER);
        Internal.redactElements(builder.return_discounts, ReturnDiscount.ADAPTER);
        Internal.redactElements(builder.return_tips, ReturnTip.ADAPTER);
        if (builder.rounding_adjustment != null) builder.rounding_adjustment = RoundingAdjustment.ADAPTER.redact(builder.rounding_adjustment);
        if (builder.return_amounts != null) builder.return_amounts = MoneyAmounts.ADAPTER.redact(builder.return_amounts);
        // Unknown fields are dropped in full, because their content cannot be redacted field by
        // field.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Return, Builder> {
      public String uid;

      public String source_order_id;

      public List<ReturnLineItem> return_line_items;

      public List<ReturnServiceCharge> return_service_charges;

      public List<ReturnTax> return_taxes;

      public List<ReturnDiscount> return_discounts;

      public List<ReturnTip> return_tips;

      public RoundingAdjustment rounding_adjustment;

      public MoneyAmounts return_amounts;

      /**
       * The lists start empty and mutable, so decode can add to them one element at a time.
       */
      public Builder() {
        return_line_items = Internal.newMutableList();
        return_service_charges = Internal.newMutableList();
        return_taxes = Internal.newMutableList();
        return_discounts = Internal.newMutableList();
        return_tips = Internal.newMutableList();
      }

      /**
       * Read only.
       */
      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      /**
       * The id of the order this return came from.
       */
      public Builder source_order_id(String source_order_id) {
        this.source_order_id = source_order_id;
        return this;
      }

      /**
       * The line items being returned.
       */
      public Builder return_line_items(List<ReturnLineItem> return_line_items) {
        // A null element is rejected here rather than at build time. The list itself is stored
        // without a copy, so the caller's later changes show up until build copies it.
        Internal.checkElementsNotNull(return_line_items);
        this.return_line_items = return_line_items;
        return this;
      }

      /**
       * Service charges from the source order.
       */
      public Builder return_service_charges(List<ReturnServiceCharge> return_service_charges) {
        // The same rule applies here: null elements are rejected, and the caller's list is held
        // until build.
        Internal.checkElementsNotNull(return_service_charges);
        this.return_service_charges = return_service_charges;
        return this;
      }

      /**
       * Taxes from the source order.
       */
      public Builder return_taxes(List<ReturnTax> return_taxes) {
        // The same rule applies here: null elements are rejected, and the caller's list is held
        // until build.
        Internal.checkElementsNotNull(return_taxes);
        this.return_taxes = return_taxes;
        return this;
      }

      /**
       * Discounts from the source order.
       */
      public Builder return_discounts(List<ReturnDiscount> return_discounts) {
        // The same rule applies here: null elements are rejected, and the caller's list is held
        // until build.
        Internal.checkElementsNotNull(return_discounts);
        this.return_discounts = return_discounts;
        return this;
      }

      /**
       * Tips from the source order.
       */
      public Builder return_tips(List<ReturnTip> return_tips) {
        // The same rule applies here: null elements are rejected, and the caller's list is held
        // until build.
        Internal.checkElementsNotNull(return_tips);
        this.return_tips = return_tips;
        return this;
      }

      /**
       * The rounding adjustment of this return.
       */
      public Builder rounding_adjustment(RoundingAdjustment rounding_adjustment) {
        this.rounding_adjustment = rounding_adjustment;
        return this;
      }

      /**
       * Money amounts of this return.
       */
      public Builder return_amounts(MoneyAmounts return_amounts) {
        this.return_amounts = return_amounts;
        return this;
      }

      @Override
      public Return build() {
        // The unknown fields gathered in the builder, from decode or from newBuilder, are passed
        // on to the message.
        return new Return(uid, source_order_id, return_line_items, return_service_charges, return_taxes, return_discounts, return_tips, rounding_adjustment, return_amounts, super.buildUnknownFields());
      }
    }
  }

  /**
   * This is a Boolean, not a boolean, so "not sent" (null) can be told apart from false.
   */
  @WireField(
      tag = 36,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tenders_finalized;

  /**
   * The tenders for payment applied to the order.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.protos.connect.v2.resources.Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tender> tenders;

  /**
   * List of payment groups of the order.
   */
  @WireField(
      tag = 47,
      adapter = "com.squareup.orders.model.Order$PaymentGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentGroup> payment_groups;

  /**
   * The refunds on the order.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.protos.connect.v2.resources.Refund#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Refund> refunds;

  /**
   * List of refund groups of the order.
   */
  @WireField(
      tag = 48,
      adapter = "com.squareup.orders.model.Order$RefundGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RefundGroup> refund_groups;

  /**
   * List of metadata key/value pairs associated with the order.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metadata> metadata;

  /**
   * Marked redacted, so the message's redact step is expected to strip this map. Keys and values
   * are both strings, and the builder setter rejects null entries.
   */
  @WireField(
      tag = 43,
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
  public final Map<String, String> metadata_map;

  /**
   * The timestamp for when the order was created.
   */
  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String created_at;

  /**
   * The timestamp for when the order was last updated.
   */
  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String updated_at;

  /**
   * The timestamp for when the order was closed.
   */
  @WireField(
      tag = 31,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String closed_at;

  /**
   * Current state of the order.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.orders.model.Order$State#ADAPTER"
  )
  public final State state;

  /**
   * Source contains the application information that originated a CreateOrder request.
   */
  public static final class Source extends Message<Source, Source.Builder> {
    public static final String DEFAULT_APPLICATION_ID = "";

    public static final String DEFAULT_APPLICATION_NAME = "";

    public static final String DEFAULT_NAME = "";

    /**
     * Both constructors hand this adapter to the superclass, so it is the one used when a Source
     * is encoded, decoded or redacted.
     */
    public static final ProtoAdapter<Source> ADAPTER = new ProtoAdapter_Source();

    private static final long serialVersionUID = 0L;

    public static final FieldOptions FIELD_OPTIONS_NAME;

    public static final FieldOptions FIELD_OPTIONS_APPLICATION_NAME;

    public static final FieldOptions FIELD_OPTIONS_APPLICATION_ID;

    static {
      // name is flagged immutable, while application_name and application_id are flagged derived.
      // These options are built once when the class loads and are shared by all callers.
      FIELD_OPTIONS_NAME = new FieldOptions.Builder()
          .squareup_omg_opt_immutable(true)
          .build();
      FIELD_OPTIONS_APPLICATION_NAME = new FieldOptions.Builder()
          .squareup_omg_opt_derived(true)
          .build();
      FIELD_OPTIONS_APPLICATION_ID = new FieldOptions.Builder()
          .squareup_omg_opt_derived(true)
          .build();
    }

    /**
     * The create order action defines what entity created an order.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The name of the 3rd party application that created the order.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String application_name;

    /**
     * The application id of the 3rd party application that created the order.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String application_id;

    /**
     * Having no unknown fields here is the same as passing ByteString.EMPTY.
     */
    public Source(String name, String application_name, String application_id) {
      this(name, application_name, application_id, ByteString.EMPTY);
    }

    /**
     * The unknown bytes are stored with the message and are written back out by encode.
     */
    public Source(String name, String application_name, String application_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.application_name = application_name;
      this.application_id = application_id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.application_name = application_name;
      builder.application_id = application_id;
      // Unknown fields are copied into the builder so that newBuilder().build() keeps them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Source)) return false;
      Source o = (Source) other;
      // Unknown fields count toward equality. Two Sources with the same known values but different
      // extra tags are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name, o.name)
          && Internal.equals(application_name, o.application_name)
          && Internal.equals(application_id, o.application_id);
    }

    @Override
    public int hashCode() {
      // The cached hash is valid only because every field is final; a value of 0 means "not yet
      // computed", so a hash that really is 0 is recomputed on each call, which costs time but
      // gives the same result.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (application_name != null ? application_name.hashCode() : 0);
        result = result * 37 + (application_id != null ? application_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name != null) builder.append(", name=").append(name);
      if (application_name != null) builder.append(", application_name=").append(application_name);
      if (application_id != null) builder.append(", application_id=").append(application_id);
      // Each present field is appended with a leading ", ", and the first two characters are then
      // replaced with "Source{". With only name "x" set, ", name=x" becomes "Source{name=x}". With
      // every field null, the builder is empty, replace clamps its end to the length, and the
      // result is "Source{}".
      return builder.replace(0, 2, "Source{").append('}').toString();
    }

    private static final class ProtoAdapter_Source extends ProtoAdapter<Source> {
      public ProtoAdapter_Source() {
        // Source is always written as a length-delimited field when it is nested inside another
        // message.
        super(FieldEncoding.LENGTH_DELIMITED, Source.class);
      }

      @Override
      public int encodedSize(Source value) {
        // This must add up to exactly the bytes that encode writes, field for field and in the
        // same tags, plus the raw unknown bytes. If a field is added to encode but not here, the
        // length prefix written for an enclosing message will be wrong.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.application_name)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.application_id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Source value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.application_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.application_id);
        // Unknown fields are written back after the known ones, so data from newer senders
        // survives a decode and encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Source decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessage, which closes this nested
        // message and returns the reader to the enclosing one.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. If a tag appears more than once,
        // the setter overwrites the earlier value, so the last occurrence wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.application_name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.application_id(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // An unrecognised tag is still read by its wire encoding, so the reader moves past
              // its bytes and the next tag is parsed from the right offset. The value is kept so
              // that re-encoding writes it out again.
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Source redact(Source value) {
        Builder builder = value.newBuilder();
        // Only the unknown fields are dropped here, because none of Source's own fields is marked
        // redacted; name and both application values pass through unchanged.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Source, Builder> {
      public String name;

      public String application_name;

      public String application_id;

      public Builder() {
      }

      /**
       * The create order action defines what entity created an order.
       */
      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * The name of the 3rd party application that created the order.
       */
      public Builder application_name(String application_name) {
        this.application_name = application_name;
        return this;
      }

      /**
       * The application id of the 3rd party application that created the order.
       */
      public Builder application_id(String application_id) {
        this.application_id = application_id;
        return this;
      }

      @Override
      public Source build() {
        // Carries any unknown fields gathered in the builder into the new message.
        return new Source(name, application_name, application_id, super.buildUnknownFields());
      }
    }
  }

  /**
   * Every setter returns this so calls can be chained. Until build is called, nothing is validated
   * apart from the null-element checks in the collection setters.
   */
  public static final class Builder extends Message.Builder<Order, Builder> {
    public String id;

    public String location_id;

    /**
     * A client-supplied ID of the order.
     */
    public String reference_id;

    /**
     * Id of the application which created the order.
     */
    public String creator_app_id;

    /**
     * The originating source/application of the order.
     */
    public Source source;

    /**
     * The customer id who placed the order.
     */
    public String customer_id;

    /**
     * An optional name for this order.
     */
    public String name;

    /**
     * The ID of the merchant overseeing the order.
     */
    public String merchant_id;

    /**
     * Repeated fields start as empty mutable lists, so an unset list is empty rather than null and
     * can be appended to directly.
     */
    public List<LineItem> line_items = Internal.newMutableList();

    public List<LineItem.Tax> taxes = Internal.newMutableList();

    public List<LineItem.Discount> discounts = Internal.newMutableList();

    public List<ServiceCharge> service_charges = Internal.newMutableList();

    public List<Tip> tips = Internal.newMutableList();

    public List<Fulfillment> fulfillments = Internal.newMutableList();

    public List<Return> returns = Internal.newMutableList();

    public MoneyAmounts return_amounts;

    public MoneyAmounts net_amounts;

    public RoundingAdjustment rounding_adjustment;

    public Boolean tenders_finalized;

    /**
     * A list of tenders associated with the order.
     */
    public List<Tender> tenders = Internal.newMutableList();

    public List<PaymentGroup> payment_groups = Internal.newMutableList();

    public List<Refund> refunds = Internal.newMutableList();

    public List<RefundGroup> refund_groups = Internal.newMutableList();

    public List<Metadata> metadata = Internal.newMutableList();

    /**
     * Starts as an empty mutable map for the same reason as the lists above.
     */
    public Map<String, String> metadata_map = Internal.newMutableMap();

    /**
     * The date/time that the order was created.
     */
    public String created_at;

    /**
     * The date/time at which the order was last updated.
     */
    public String updated_at;

    /**
     * The final date/time the order was closed.
     */
    public String closed_at;

    public State state;

    /**
     * An optional field for tracking workflow specific statuses.
     */
    public String substatus;

    /**
     * The version of this order.
     */
    public Integer version;

    /**
     * The workflow the order is in.
     */
    public String workflow;

    /**
     * The version of the workflow.
     */
    public Integer workflow_version;

    public Money total_money;

    public Money total_tax_money;

    public Money total_discount_money;

    public Money total_tip_money;

    public Money total_service_charge_money;

    /**
     * A human-friendly ID which can be associated with this order.
     */
    public String short_reference_id;

    /**
     * The state the order was in, before being updated.
     */
    public State was_status;

    /**
     * Additional metadata about an order placed via the API.
     */
    public OrderClientDetails ext_order_client_details;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    /**
     * A client-supplied ID of the order.
     */
    public Builder reference_id(String reference_id) {
      this.reference_id = reference_id;
      return this;
    }

    /**
     * Id of the application which created the order.
     */
    public Builder creator_app_id(String creator_app_id) {
      this.creator_app_id = creator_app_id;
      return this;
    }

    /**
     * The originating source/application of the order.
     */
    public Builder source(Source source) {
      this.source = source;
      return this;
    }

    /**
     * The customer id who placed the order.
     */
    public Builder customer_id(String customer_id) {
      this.customer_id = customer_id;
      return this;
    }

    /**
     * An optional name for this order.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The ID of the merchant overseeing the order.
     */
    public Builder merchant_id(String merchant_id) {
      this.merchant_id = merchant_id;
      return this;
    }

    public Builder line_items(List<LineItem> line_items) {
      // Rejects a list that contains a null element before storing it, so the builder never holds
      // a null entry.
      Internal.checkElementsNotNull(line_items);
      // The builder keeps the caller's list object itself. Changes the caller makes to that list
      // before build are therefore seen by this builder.
      this.line_items = line_items;
      return this;
    }

    public Builder taxes(List<LineItem.Tax> taxes) {
      Internal.checkElementsNotNull(taxes);
      this.taxes = taxes;
      return this;
    }

    public Builder discounts(List<LineItem.Discount> discounts) {
      Internal.checkElementsNotNull(discounts);
      this.discounts = discounts;
      return this;
    }

    public Builder service_charges(List<ServiceCharge> service_charges) {
      Internal.checkElementsNotNull(service_charges);
      this.service_charges = service_charges;
      return this;
    }

    public Builder tips(List<Tip> tips) {
      Internal.checkElementsNotNull(tips);
      this.tips = tips;
      return this;
    }

    public Builder fulfillments(List<Fulfillment> fulfillments) {
      Internal.checkElementsNotNull(fulfillments);
      this.fulfillments = fulfillments;
      return this;
    }

    public Builder returns(List<Return> returns) {
      Internal.checkElementsNotNull(returns);
      this.returns = returns;
      return this;
    }

    public Builder return_amounts(MoneyAmounts return_amounts) {
      this.return_amounts = return_amounts;
      return this;
    }

    public Builder net_amounts(MoneyAmounts net_amounts) {
      this.net_amounts = net_amounts;
      return this;
    }

    public Builder rounding_adjustment(RoundingAdjustment rounding_adjustment) {
      this.rounding_adjustment = rounding_adjustment;
      return this;
    }

    public Builder tenders_finalized(Boolean tenders_finalized) {
      this.tenders_finalized = tenders_finalized;
      return this;
    }

    /**
     * A list of tenders associated with the order.
     */
    public Builder tenders(List<Tender> tenders) {
      Internal.checkElementsNotNull(tenders);
      this.tenders = tenders;
      return this;
    }

    public Builder payment_groups(List<PaymentGroup> payment_groups) {
      Internal.checkElementsNotNull(payment_groups);
      this.payment_groups = payment_groups;
      return this;
    }

    public Builder refunds(List<Refund> refunds) {
      Internal.checkElementsNotNull(refunds);
      this.refunds = refunds;
      return this;
    }

    public Builder refund_groups(List<RefundGroup> refund_groups) {
      Internal.checkElementsNotNull(refund_groups);
      this.refund_groups = refund_groups;
      return this;
    }

    public Builder metadata(List<Metadata> metadata) {
      Internal.checkElementsNotNull(metadata);
      this.metadata = metadata;
      return this;
    }

    public Builder metadata_map(Map<String, String> metadata_map) {
      // Checks the map's entries the same way the list setters check their elements.
      Internal.checkElementsNotNull(metadata_map);
      this.metadata_map = metadata_map;
      return this;
    }

    /**
     * The date/time that the order was created.
     */
    public Builder created_at(String created_at) {
      this.created_at = created_at;
      return this;
    }

    /**
     * The date/time at which the order was last updated.
     */
    public Builder updated_at(String updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    /**
     * The final date/time the order was closed.
     */
    public Builder closed_at(String closed_at) {
      this.closed_at = closed_at;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    /**
     * An optional field for tracking workflow specific statuses.
     */
    public Builder substatus(String substatus) {
      this.substatus = substatus;
      return this;
    }

    /**
     * The version of this order.
     */
    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    /**
     * The workflow the order is in.
     */
    public Builder workflow(String workflow) {
      this.workflow = workflow;
      return this;
    }

    /**
     * The version of the workflow.
     */
    public Builder workflow_version(Integer workflow_version) {
      this.workflow_version = workflow_version;
      return this;
    }

    public Builder total_money(Money total_money) {
      this.total_money = total_money;
      return this;
    }

    public Builder total_tax_money(Money total_tax_money) {
      this.total_tax_money = total_tax_money;
      return this;
    }

    public Builder total_discount_money(Money total_discount_money) {
      this.total_discount_money = total_discount_money;
      return this;
    }

    public Builder total_tip_money(Money total_tip_money) {
      this.total_tip_money = total_tip_money;
      return this;
    }

    public Builder total_service_charge_money(Money total_service_charge_money) {
      this.total_service_charge_money = total_service_charge_money;
      return this;
    }

    /**
     * A human-friendly ID which can be associated with this order.
     */
    public Builder short_reference_id(String short_reference_id) {
      this.short_reference_id = short_reference_id;
      return this;
    }

    /**
     * The state the order was in, before being updated.
     */
    @Deprecated
    public Builder was_status(State was_status) {
      // Deprecated, but still stored and passed to the constructor like any other field.
      this.was_status = was_status;
      return this;
    }

    /**
     * Additional metadata about an order placed via the API.
     */
    public Builder ext_order_client_details(OrderClientDetails ext_order_client_details) {
      this.ext_order_client_details = ext_order_client_details;
      return this;
    }

    @Override
    public Order build() {
      // The arguments are positional and must stay in the same order as the Order constructor's
      // parameters. A field added to the builder has to be added here and to the constructor
      // together, or two values of the same type can silently swap.
      return new Order(id, location_id, reference_id, creator_app_id, source, customer_id, name, merchant_id, line_items, taxes, discounts, service_charges, tips, fulfillments, returns, return_amounts, net_amounts, rounding_adjustment, tenders_finalized, tenders, payment_groups, refunds, refund_groups, metadata, metadata_map, created_at, updated_at, closed_at, state, substatus, version, workflow, workflow_version, total_money, total_tax_money, total_discount_money, total_tip_money, total_service_charge_money, short_reference_id, was_status, ext_order_client_details, super.buildUnknownFields());
    }
  }

  /**
   * Provides information about the order's state.
   */
  @WireField(
      tag = 29,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String substatus;

  /**
   * Returns a builder preloaded with every field of this order, so a changed copy can be built
   * while this instance stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.location_id = location_id;
    builder.reference_id = reference_id;
    builder.creator_app_id = creator_app_id;
    builder.source = source;
    builder.customer_id = customer_id;
    builder.name = name;
    builder.merchant_id = merchant_id;
    // Repeated and map fields go through Internal.copyOf, so the builder works on its own
    // collection, and adding to it does not reach the lists held by this order. The name argument
    // is the field name passed to the library.
    builder.line_items = Internal.copyOf("line_items", line_items);
    builder.taxes = Internal.copyOf("taxes", taxes);
    builder.discounts = Internal.copyOf("discounts", discounts);
    builder.service_charges = Internal.copyOf("service_charges", service_charges);
    builder.tips = Internal.copyOf("tips", tips);
    builder.fulfillments = Internal.copyOf("fulfillments", fulfillments);
    builder.returns = Internal.copyOf("returns", returns);
    // Single-value fields, including nested messages, are assigned directly and shared with the
    // builder.
    builder.return_amounts = return_amounts;
    builder.net_amounts = net_amounts;
    builder.rounding_adjustment = rounding_adjustment;
    builder.tenders_finalized = tenders_finalized;
    builder.tenders = Internal.copyOf("tenders", tenders);
    builder.payment_groups = Internal.copyOf("payment_groups", payment_groups);
    builder.refunds = Internal.copyOf("refunds", refunds);
    builder.refund_groups = Internal.copyOf("refund_groups", refund_groups);
    builder.metadata = Internal.copyOf("metadata", metadata);
    // The map is copied like the lists; its redaction applies only to toString, not to what the
    // builder holds.
    builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    builder.closed_at = closed_at;
    builder.state = state;
    builder.substatus = substatus;
    builder.version = version;
    builder.workflow = workflow;
    builder.workflow_version = workflow_version;
    builder.total_money = total_money;
    builder.total_tax_money = total_tax_money;
    builder.total_discount_money = total_discount_money;
    builder.total_tip_money = total_tip_money;
    builder.total_service_charge_money = total_service_charge_money;
    builder.short_reference_id = short_reference_id;
    builder.was_status = was_status;
    builder.ext_order_client_details = ext_order_client_details;
    // Carries over fields read under tags this class does not declare, so that rebuilding an order
    // received from a newer sender does not drop them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two orders are equal only when every declared field and the unknown fields match. A field
   * added to the class must be added here, in hashCode and in newBuilder, or the three will
   * disagree.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Order)) return false;
    Order o = (Order) other;
    // Unknown fields are part of equality, so two orders that differ only in tags this class does
    // not declare are not equal. Single-value fields use the null-tolerant Internal.equals. Lists
    // and maps use their own equals, so element order in every list matters.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(location_id, o.location_id)
        && Internal.equals(reference_id, o.reference_id)
        && Internal.equals(creator_app_id, o.creator_app_id)
        && Internal.equals(source, o.source)
        && Internal.equals(customer_id, o.customer_id)
        && Internal.equals(name, o.name)
        && Internal.equals(merchant_id, o.merchant_id)
        && line_items.equals(o.line_items)
        && taxes.equals(o.taxes)
        && discounts.equals(o.discounts)
        && service_charges.equals(o.service_charges)
        && tips.equals(o.tips)
        && fulfillments.equals(o.fulfillments)
        && returns.equals(o.returns)
        && Internal.equals(return_amounts, o.return_amounts)
        && Internal.equals(net_amounts, o.net_amounts)
        && Internal.equals(rounding_adjustment, o.rounding_adjustment)
        && Internal.equals(tenders_finalized, o.tenders_finalized)
        && tenders.equals(o.tenders)
        && payment_groups.equals(o.payment_groups)
        && refunds.equals(o.refunds)
        && refund_groups.equals(o.refund_groups)
        && metadata.equals(o.metadata)
        && metadata_map.equals(o.metadata_map)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(updated_at, o.updated_at)
        && Internal.equals(closed_at, o.closed_at)
        && Internal.equals(state, o.state)
        && Internal.equals(substatus, o.substatus)
        && Internal.equals(version, o.version)
        && Internal.equals(workflow, o.workflow)
        && Internal.equals(workflow_version, o.workflow_version)
        && Internal.equals(total_money, o.total_money)
        && Internal.equals(total_tax_money, o.total_tax_money)
        && Internal.equals(total_discount_money, o.total_discount_money)
        && Internal.equals(total_tip_money, o.total_tip_money)
        && Internal.equals(total_service_charge_money, o.total_service_charge_money)
        && Internal.equals(short_reference_id, o.short_reference_id)
        && Internal.equals(was_status, o.was_status)
        && Internal.equals(ext_order_client_details, o.ext_order_client_details);
  }

  /**
   * Combines the same fields that equals compares, so orders equal under equals always produce the
   * same hash.
   */
  @Override
  public int hashCode() {
    // The cached value lives in the inherited hashCode field, so this work is done at most once
    // per instance in the usual case.
    int result = hashCode;
    // Zero means the hash has not been computed yet. An order whose real hash is 0 is simply
    // recomputed on each call, which is slower but still correct. Two threads may both compute it
    // at once; both store the same value because every field is final.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, starting from 1, a field hashing to 5 gives 1 * 37 + 5 = 42. A
      // later null field then gives 42 * 37 + 0 = 1554.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
      result = result * 37 + (reference_id != null ? reference_id.hashCode() : 0);
      result = result * 37 + (creator_app_id != null ? creator_app_id.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      // List and map fields are dereferenced without a null check. They must never be null; an
      // absent repeated field is an empty list. The same holds in equals and toString.
      result = result * 37 + line_items.hashCode();
      result = result * 37 + taxes.hashCode();
      result = result * 37 + discounts.hashCode();
      result = result * 37 + service_charges.hashCode();
      result = result * 37 + tips.hashCode();
      result = result * 37 + fulfillments.hashCode();
      result = result * 37 + returns.hashCode();
      result = result * 37 + (return_amounts != null ? return_amounts.hashCode() : 0);
      result = result * 37 + (net_amounts != null ? net_amounts.hashCode() : 0);
      result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
      result = result * 37 + (tenders_finalized != null ? tenders_finalized.hashCode() : 0);
      result = result * 37 + tenders.hashCode();
      result = result * 37 + payment_groups.hashCode();
      result = result * 37 + refunds.hashCode();
      result = result * 37 + refund_groups.hashCode();
      result = result * 37 + metadata.hashCode();
      result = result * 37 + metadata_map.hashCode();
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      result = result * 37 + (closed_at != null ? closed_at.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (substatus != null ? substatus.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (workflow != null ? workflow.hashCode() : 0);
      result = result * 37 + (workflow_version != null ? workflow_version.hashCode() : 0);
      result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
      result = result * 37 + (total_tax_money != null ? total_tax_money.hashCode() : 0);
      result = result * 37 + (total_discount_money != null ? total_discount_money.hashCode() : 0);
      result = result * 37 + (total_tip_money != null ? total_tip_money.hashCode() : 0);
      result = result * 37 + (total_service_charge_money != null ? total_service_charge_money.hashCode() : 0);
      result = result * 37 + (short_reference_id != null ? short_reference_id.hashCode() : 0);
      result = result * 37 + (was_status != null ? was_status.hashCode() : 0);
      result = result * 37 + (ext_order_client_details != null ? ext_order_client_details.hashCode() : 0);
      // This must cover exactly the fields equals compares, in any fixed order. Otherwise equal
      // orders could hash differently and break hash-based collections.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists the set fields in declaration order. Null single values and empty lists are left out, so
   * an unset field and an empty one look the same here.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (location_id != null) builder.append(", location_id=").append(location_id);
    if (reference_id != null) builder.append(", reference_id=").append(reference_id);
    if (creator_app_id != null) builder.append(", creator_app_id=").append(creator_app_id);
    if (source != null) builder.append(", source=").append(source);
    if (customer_id != null) builder.append(", customer_id=").append(customer_id);
    if (name != null) builder.append(", name=").append(name);
    if (merchant_id != null) builder.append(", merchant_id=").append(merchant_id);
    // An empty list is skipped, the same way a null single value is skipped above.
    if (!line_items.isEmpty()) builder.append(", line_items=").append(line_items);
    if (!taxes.isEmpty()) builder.append(", taxes=").append(taxes);
    if (!discounts.isEmpty()) builder.append(", discounts=").append(discounts);
    if (!service_charges.isEmpty()) builder.append(", service_charges=").append(service_charges);
    if (!tips.isEmpty()) builder.append(", tips=").append(tips);
    if (!fulfillments.isEmpty()) builder.append(", fulfillments=").append(fulfillments);
    if (!returns.isEmpty()) builder.append(", returns=").append(returns);
    if (return_amounts != null) builder.append(", return_amounts=").append(return_amounts);
    if (net_amounts != null) builder.append(", net_amounts=").append(net_amounts);
    if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
    if (tenders_finalized != null) builder.append(", tenders_finalized=").append(tenders_finalized);
    if (!tenders.isEmpty()) builder.append(", tenders=").append(tenders);
    if (!payment_groups.isEmpty()) builder.append(", payment_groups=").append(payment_groups);
    if (!refunds.isEmpty()) builder.append(", refunds=").append(refunds);
    if (!refund_groups.isEmpty()) builder.append(", refund_groups=").append(refund_groups);
    if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
    // metadata_map is declared redacted, so only a fixed mask is printed, never its keys or
    // values. It appears only when the map is non-empty. Any new redacted field needs the same
    // treatment here, or its contents will reach logs.
    if (!metadata_map.isEmpty()) builder.append(", metadata_map=\u2588\u2588");
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    if (closed_at != null) builder.append(", closed_at=").append(closed_at);
    if (state != null) builder.append(", state=").append(state);
    if (substatus != null) builder.append(", substatus=").append(substatus);
    if (version != null) builder.append(", version=").append(version);
    if (workflow != null) builder.append(", workflow=").append(workflow);
    if (workflow_version != null) builder.append(", workflow_version=").append(workflow_version);
    if (total_money != null) builder.append(", total_money=").append(total_money);
    if (total_tax_money != null) builder.append(", total_tax_money=").append(total_tax_money);
    if (total_discount_money != null) builder.append(", total_discount_money=").append(total_discount_money);
    if (total_tip_money != null) builder.append(", total_tip_money=").append(total_tip_money);
    if (total_service_charge_money != null) builder.append(", total_service_charge_money=").append(total_service_charge_money);
    if (short_reference_id != null) builder.append(", short_reference_id=").append(short_reference_id);
    if (was_status != null) builder.append(", was_status=").append(was_status);
    if (ext_order_client_details != null) builder.append(", ext_order_client_details=").append(ext_order_client_details);
    // Every part above begins with ", ", so replacing the first two characters turns the leading
    // separator into "Order{". With no fields set the builder is empty, and StringBuilder.replace
    // clamps the end to the length, so the result is "Order{}" rather than an exception.
    return builder.replace(0, 2, "Order{").append('}').toString();
  }

  /**
   * A version number to manage concurrency for an order.
   */
  @WireField(
      tag = 19,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  /**
   * The ID of the workflow configuration applied to the order.
   */
  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String workflow;

  /**
   * The version number of the workflow applied to the order.
   */
  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer workflow_version;

  /**
   * Order's tags here (28, 23, 26, 33) are fixed in encoded data and must not be changed or reused
   * for other fields.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  /**
   * Represents additional money charged to a customer for an order.
   */
  public static final class ServiceCharge extends Message<ServiceCharge, ServiceCharge.Builder> {
    public static final ProtoAdapter<ServiceCharge> ADAPTER = new ProtoAdapter_ServiceCharge();

    private static final long serialVersionUID = 0L;

    public static final FieldOptions FIELD_OPTIONS_UID;

    public static final FieldOptions FIELD_OPTIONS_NAME;

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION;

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE;

    public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY;

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY;

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    /**
     * Nothing in this class applies these defaults. An unset field stays null in both the builder
     * and the message, and these constants only serve code that wants a fallback.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final String DEFAULT_PERCENTAGE = "";

    /**
     * The default is the constant numbered 0. On the wire that is also the value an absent enum
     * field stands for.
     */
    public static final CalculationPhase DEFAULT_CALCULATION_PHASE = CalculationPhase.SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE;

    public static final Boolean DEFAULT_TAXABLE = false;

    static {
      // These options are descriptive metadata. Nothing in this class checks the length limits
      // (60, 255, 192, 10) or the read-only, immutable and derived flags.
      FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(60.0).build())
          .orders_features(new OrdersFeatures.Builder().default_read_only(true).build())
          .build();
      FIELD_OPTIONS_NAME = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(255.0).build())
          .build();
      FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(192.0).build())
          .squareup_omg_opt_immutable(true)
          .build();
      FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
          .squareup_omg_opt_immutable(true)
          .build();
      FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(10.0).build())
          .build();
      // applied_money, total_money and total_tax_money are flagged as derived here, unlike
      // amount_money.
      FIELD_OPTIONS_APPLIED_MONEY = new FieldOptions.Builder().squareup_omg_opt_derived(true).build();
      FIELD_OPTIONS_TOTAL_MONEY = new FieldOptions.Builder().squareup_omg_opt_derived(true).build();
      FIELD_OPTIONS_TOTAL_TAX_MONEY = new FieldOptions.Builder().squareup_omg_opt_derived(true).build();
    }

    /**
     * Distinguishes the service charge from other service charges in the same order.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * The name of the service charge.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The catalog object ID of the service charge.
     */
    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * The version of the catalog object that this service charge references.
     * This field is `immutable`.
     */
    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    /**
     * Decimal string representing the percentage of the service charge.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    /**
     * Money charged for a service charge that was not calculated by a percentage.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money amount_money;

    /**
     * Money applied for the service charge. This field is derived.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    /**
     * The total money representing the amount of the applied service charge.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    /**
     * Total tax money applied for this service charge.
     */
    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

    /**
     * The calculation phase of the service charge.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.orders.model.Order$ServiceCharge$CalculationPhase#ADAPTER"
    )
    public final CalculationPhase calculation_phase;

    /**
     * Whether this service charge is taxable or not.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean taxable;

    /**
     * Taxes of the service charge.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.Tax> taxes;

    /**
     * The applied taxes of the service charge.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedTax> applied_taxes;

    public ServiceCharge(String uid, String name, String catalog_object_id,
        Long catalog_object_version, String percentage, Money amount_money, Money applied_money,
        Money total_money, Money total_tax_money, CalculationPhase calculation_phase, Boolean taxable,
        List<LineItem.Tax> taxes, List<LineItem.AppliedTax> applied_taxes) {
      // This constructor is for callers with no unknown fields to preserve.
      this(uid, name, catalog_object_id, catalog_object_version, percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase, taxable, taxes, applied_taxes, ByteString.EMPTY);
    }

    public ServiceCharge(String uid, String name, String catalog_object_id,
        Long catalog_object_version, String percentage, Money amount_money, Money applied_money,
        Money total_money, Money total_tax_money, CalculationPhase calculation_phase, Boolean taxable,
        List<LineItem.Tax> taxes, List<LineItem.AppliedTax> applied_taxes, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.name = name;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.percentage = percentage;
      this.amount_money = amount_money;
      this.applied_money = applied_money;
      this.total_money = total_money;
      this.total_tax_money = total_tax_money;
      this.calculation_phase = calculation_phase;
      this.taxable = taxable;
      // Both lists pass through immutableCopyOf. equals, hashCode and toString call methods on
      // them with no null check, so these two fields are relied on to be non-null.
      this.taxes = Internal.immutableCopyOf("taxes", taxes);
      this.applied_taxes = Internal.immutableCopyOf("applied_taxes", applied_taxes);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.name = name;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.percentage = percentage;
      builder.amount_money = amount_money;
      builder.applied_money = applied_money;
      builder.total_money = total_money;
      builder.total_tax_money = total_tax_money;
      builder.calculation_phase = calculation_phase;
      builder.taxable = taxable;
      // The builder gets lists from copyOf rather than the message's own lists, because the
      // builder adds to and redacts its lists in place.
      builder.taxes = Internal.copyOf("taxes", taxes);
      builder.applied_taxes = Internal.copyOf("applied_taxes", applied_taxes);
      // Unknown fields carry over, so newBuilder().build() gives a message equal to this one.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ServiceCharge)) return false;
      ServiceCharge o = (ServiceCharge) other;
      // Unknown fields take part in equality. Two service charges with identical known fields
      // differ if one carried extra tags from the wire.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(name, o.name)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(amount_money, o.amount_money)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(total_tax_money, o.total_tax_money)
          && Internal.equals(calculation_phase, o.calculation_phase)
          && Internal.equals(taxable, o.taxable)
          && taxes.equals(o.taxes)
          && applied_taxes.equals(o.applied_taxes);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means not yet computed. All
      // fields are final, so the cache never goes stale. A message whose real hash is 0 is simply
      // recomputed on each call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (total_tax_money != null ? total_tax_money.hashCode() : 0);
        result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
        result = result * 37 + (taxable != null ? taxable.hashCode() : 0);
        result = result * 37 + taxes.hashCode();
        result = result * 37 + applied_taxes.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (name != null) builder.append(", name=").append(name);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (amount_money != null) builder.append(", amount_money=").append(amount_money);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (total_tax_money != null) builder.append(", total_tax_money=").append(total_tax_money);
      if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
      if (taxable != null) builder.append(", taxable=").append(taxable);
      if (!taxes.isEmpty()) builder.append(", taxes=").append(taxes);
      if (!applied_taxes.isEmpty()) builder.append(", applied_taxes=").append(applied_taxes);
      // Every part is appended with a leading ", ", and the first two characters are then swapped
      // for the type name. If nothing was appended, replace on the empty builder still yields
      // "ServiceCharge{}".
      return builder.replace(0, 2, "ServiceCharge{").append('}').toString();
    }

    private static final class ProtoAdapter_ServiceCharge extends ProtoAdapter<ServiceCharge> {
      public ProtoAdapter_ServiceCharge() {
        super(FieldEncoding.LENGTH_DELIMITED, ServiceCharge.class);
      }

      @Override
      public int encodedSize(ServiceCharge value) {
        // This must count exactly what encode writes, field for field and tag for tag. The unknown
        // fields are counted by their raw size because encode copies them out as stored bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(12, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(13, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage)
            + Money.ADAPTER.encodedSizeWithTag(4, value.amount_money)
            + Money.ADAPTER.encodedSizeWithTag(5, value.applied_money)
            + Money.ADAPTER.encodedSizeWithTag(9, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(10, value.total_tax_money)
            + CalculationPhase.ADAPTER.encodedSizeWithTag(6, value.calculation_phase)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.taxable)
            + LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(8, value.taxes)
            + LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(11, value.applied_taxes)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ServiceCharge value) throws IOException {
        // Fields are written in this order, not in tag order (12 and 13 come before 3). The reader
        // below dispatches on each tag, so the order only affects the bytes. A field added here
        // must also be added to encodedSize, decode, redact, equals, hashCode, toString,
        // newBuilder and the Builder.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage);
        Money.ADAPTER.encodeWithTag(writer, 4, value.amount_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.applied_money);
        Money.ADAPTER.encodeWithTag(writer, 9, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 10, value.total_tax_money);
        CalculationPhase.ADAPTER.encodeWithTag(writer, 6, value.calculation_phase);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.taxable);
        LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.taxes);
        LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.applied_taxes);
        // Unknown fields are written last as raw bytes that already carry their own tags. This
        // lets tags this class does not know about survive a decode and encode pass.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ServiceCharge decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessage once nextTag has returned
        // -1, which marks the end of this message.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // For single-valued tags a later occurrence in the input overwrites an earlier one.
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 12: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 13: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 3: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.amount_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 9: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 10: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
            // An unrecognised phase number is caught here rather than stopping the decode of the
            // whole message.
            case 6: {
              try {
                builder.calculation_phase(CalculationPhase.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A phase number this enum has no constant for is not dropped. It is kept as an
                // unknown varint field under tag 6 and calculation_phase stays null, so
                // re-encoding writes the same number back out.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 7: builder.taxable(ProtoAdapter.BOOL.decode(reader)); break;
            // Each occurrence of a repeated tag appends one element. Two list blocks in the input
            // therefore add up instead of replacing each other.
            case 8: builder.taxes.add(LineItem.Tax.ADAPTER.decode(reader)); break;
            case 11: builder.applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader)); break;
            // Any unrecognised tag is read with the raw adapter for its wire encoding and stored,
            // instead of failing the decode.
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
      public ServiceCharge redact(ServiceCharge value) {
        // Redaction runs through the Money and tax adapters. The string, version, phase and
        // taxable fields are kept as they are. Unknown fields are cleared because their contents
        // cannot be redacted selectively.
        Builder builder = value.newBuilder();
        if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.total_tax_money != null) builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
        Internal.redactElements(builder.taxes, LineItem.Tax.ADAPTER);
        Internal.redactElements(builder.applied_taxes, LineItem.AppliedTax.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * When to calculate the service charge.
     */
    public enum CalculationPhase implements WireEnum {
      /**
       * These numbers are the wire values. Changing one would misread already-encoded data.
       */
      SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE(0),

      SUBTOTAL_PHASE(1),

      TOTAL_PHASE(2);

      public static final ProtoAdapter<CalculationPhase> ADAPTER = new ProtoAdapter_CalculationPhase();

      private final int value;

      CalculationPhase(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static CalculationPhase fromValue(int value) {
        // Any number other than 0, 1 or 2 gives null. ServiceCharge's decoder then receives an
        // EnumConstantNotFoundException and keeps the raw number as an unknown field.
        switch (value) {
          case 0: return SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE;
          case 1: return SUBTOTAL_PHASE;
          case 2: return TOTAL_PHASE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_CalculationPhase extends EnumAdapter<CalculationPhase> {
        ProtoAdapter_CalculationPhase() {
          super(CalculationPhase.class);
        }

        @Override
        protected CalculationPhase fromValue(int value) {
          return CalculationPhase.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<ServiceCharge, Builder> {
      public String uid;

      public String name;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String percentage;

      public Money amount_money;

      public Money applied_money;

      public Money total_money;

      public Money total_tax_money;

      public CalculationPhase calculation_phase;

      public Boolean taxable;

      public List<LineItem.Tax> taxes;

      public List<LineItem.AppliedTax> applied_taxes;

      /**
       * The builder starts with empty mutable lists so decode can call add directly. It never
       * needs to check for null first.
       */
      public Builder() {
        taxes = Internal.newMutableList();
        applied_taxes = Internal.newMutableList();
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      public Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder amount_money(Money amount_money) {
        this.amount_money = amount_money;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder total_tax_money(Money total_tax_money) {
        this.total_tax_money = total_tax_money;
        return this;
      }

      public Builder calculation_phase(CalculationPhase calculation_phase) {
        this.calculation_phase = calculation_phase;
        return this;
      }

      public Builder taxable(Boolean taxable) {
        this.taxable = taxable;
        return this;
      }

      public Builder taxes(List<LineItem.Tax> taxes) {
        // Null elements are rejected here. The list reference itself is stored as given, so later
        // changes by the caller are seen until build.
        Internal.checkElementsNotNull(taxes);
        this.taxes = taxes;
        return this;
      }

      public Builder applied_taxes(List<LineItem.AppliedTax> applied_taxes) {
        Internal.checkElementsNotNull(applied_taxes);
        this.applied_taxes = applied_taxes;
        return this;
      }

      @Override
      public ServiceCharge build() {
        // Unset fields go through as null. No DEFAULT_* value is filled in at build time.
        return new ServiceCharge(uid, name, catalog_object_id, catalog_object_version, percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase, taxable, taxes, applied_taxes, super.buildUnknownFields());
      }
    }
  }

  /**
   * The total tax money of the order.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tax_money;

  /**
   * The total discounts of the order.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_discount_money;

  public static final class Tip extends Message<Tip, Tip.Builder> {

    /**
     * The defaults describe the value an absent field stands for. The constructors store null as
     * given and do not substitute them.
     */
    public static final String DEFAULT_UID = "";

    /**
     * A Tip uid must be present, not empty, and at most 60 characters. The limit is given as a
     * Double because Range holds doubles.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .not_empty(true)
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(60))
                .build())
        .build();

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    /**
     * Starts with no unknown fields.
     */
    public Tip(String uid, Money applied_money) {
      this(uid, applied_money, ByteString.EMPTY);
    }

    public Tip(String uid, Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.applied_money = applied_money;
    }

    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.applied_money = applied_money;
      // Unknown fields are carried into the builder so that newBuilder().build() equals the
      // original.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Tip)) return false;
      Tip o = (Tip) other;
      // Unknown fields take part in equality. Two tips with the same uid and money but different
      // unrecognized wire data are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(applied_money, o.applied_money);
    }

    /**
     * The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
     * message whose real hash is 0 is recomputed on every call, which gives the same result.
     * Caching works only because every field is final.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      // Each present field appends a leading ", ". Replacing the first two characters turns that
      // separator into the "Tip{" prefix. For example, uid "a" builds ", uid=a", which becomes
      // "Tip{uid=a}". With both fields null the buffer is empty, and replace still yields "Tip{}".
      return builder.replace(0, 2, "Tip{").append('}').toString();
    }

    /**
     * The adapter encodes, decodes and redacts Tip messages. The constructors pass it to the
     * superclass.
     */
    public static final ProtoAdapter<Tip> ADAPTER = new ProtoAdapter_Tip();

    /**
     * Fixed at 0L, so serialized form compatibility rests on keeping the field layout stable.
     */
    private static final long serialVersionUID = 0L;

    public static final class Builder extends Message.Builder<Tip, Builder> {
      public String uid;

      public Money applied_money;

      public Builder() {
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override public Tip build() {
        // Builder fields are passed through as they are, so unset fields stay null in the built
        // Tip.
        return new Tip(uid, applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Tip extends ProtoAdapter<Tip> {
      public ProtoAdapter_Tip() {
        // LENGTH_DELIMITED means a Tip nested in another message is written as a length-prefixed
        // block.
        super(FieldEncoding.LENGTH_DELIMITED, Tip.class);
      }

      /**
       * This sum must match exactly what encode writes, field for field and including unknown
       * bytes. A writer may size the length prefix from it first.
       */
      @Override public int encodedSize(Tip value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + Money.ADAPTER.encodedSizeWithTag(2, value.applied_money)
            + value.unknownFields().size();
      }

      @Override public void encode(ProtoWriter writer, Tip value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        Money.ADAPTER.encodeWithTag(writer, 2, value.applied_money);
        // Unknown bytes are appended after the known fields, so a round trip keeps them but may
        // reorder them relative to tags 1 and 2.
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Unknown tags are decoded raw and kept on the builder, so re-encoding this message writes
       * them back out. If a known tag repeats, the later value overwrites the earlier one.
       */
      @Override public Tip decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // endMessage must receive the token from the matching beginMessage, so nested messages are
        // closed in the right order.
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * The money is redacted through its own adapter and unknown fields are cleared, so the copy
       * holds only known fields. The uid passes through unchanged.
       */
      @Override public Tip redact(Tip value) {
        Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Fields are final and set once. Collections are read directly by equals, hashCode and toString,
   * so every list and map must be non-null.
   */
    public static final class LineItem extends Message<LineItem, LineItem.Builder> {
    /**
     * A tax applied to a line item.
     */
    public static final class Tax extends Message<Tax, Tax.Builder> {
      public enum Type implements WireEnum {
        /**
         * Wire value 0 maps to this constant, so an explicit 0 decodes as UNKNOWN_TAX and not as
         * null.
         */
        UNKNOWN_TAX(0),

        /**
         * The default tax type.
         */
        ADDITIVE(1),

        INCLUSIVE(2);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
    
        private final int value;
    
        private Type(int value) {
          this.value = value;
        }
    
        /**
         * Return the constant for {@code value} or null.
         */
        public static Type fromValue(int value) {
          // Any number other than 0, 1 or 2 returns null, which makes the adapter raise the
          // exception that decode turns into an unknown field.
          switch (value) {
            case 0: return UNKNOWN_TAX;
            case 1: return ADDITIVE;
            case 2: return INCLUSIVE;
            default: return null;
          }
        }
    
        @Override
        public int getValue() {
          return value;
        }
    
        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
          ProtoAdapter_Type() {
            super(Type.class);
          }
    
          @Override
          protected Type fromValue(int value) {
            return Type.fromValue(value);
          }
        }
      }
    
      /**
       * Where the tax was applied in the order.
       */
      public enum Scope implements WireEnum {
        /**
         * Wire value 0 maps to OTHER_TAX_SCOPE, which is also the declared default scope.
         */
        OTHER_TAX_SCOPE(0),

        /**
         * The tax is applied to the particular line item.
         */
        LINE_ITEM(1),

        /**
         * The tax is applied to the order overall.
         */
        ORDER(2);

        public static final ProtoAdapter<Scope> ADAPTER = new ProtoAdapter_Scope();
    
        private final int value;
    
        private Scope(int value) {
          this.value = value;
        }
    
        /**
         * Return the constant for {@code value} or null.
         */
        public static Scope fromValue(int value) {
          switch (value) {
            case 0: return OTHER_TAX_SCOPE;
            case 1: return LINE_ITEM;
            case 2: return ORDER;
            default: return null;
          }
        }
    
        @Override
        public int getValue() {
          return value;
        }
    
        private static final class ProtoAdapter_Scope extends EnumAdapter<Scope> {
          ProtoAdapter_Scope() {
            super(Scope.class);
          }
    
          @Override
          protected Scope fromValue(int value) {
            return Scope.fromValue(value);
          }
        }
      }
    
      /**
       * A holder type for the phase enum only; the private constructor throws even when reached by
       * reflection, so no instance can exist.
       */
      public static final class TaxCalculationPhaseScope {
        private TaxCalculationPhaseScope() {
          throw new AssertionError();
        }
      
        public enum TaxCalculationPhase implements WireEnum {
          /**
           * Wire value 0 has a constant of its own, so an explicit 0 decodes to DO_NOT_USE and not
           * to null.
           */
          DO_NOT_USE(0),

          TAX_SUBTOTAL_PHASE(1),

          TAX_TOTAL_PHASE(2);

          public static final ProtoAdapter<TaxCalculationPhase> ADAPTER = new ProtoAdapter_TaxCalculationPhase();
      
          private final int value;
      
          private TaxCalculationPhase(int value) {
            this.value = value;
          }
      
          /**
           * Return the constant for {@code value} or null.
           */
          public static TaxCalculationPhase fromValue(int value) {
            switch (value) {
              case 0: return DO_NOT_USE;
              case 1: return TAX_SUBTOTAL_PHASE;
              case 2: return TAX_TOTAL_PHASE;
              default: return null;
            }
          }
      
          @Override
          public int getValue() {
            return value;
          }
      
          private static final class ProtoAdapter_TaxCalculationPhase extends EnumAdapter<TaxCalculationPhase> {
            ProtoAdapter_TaxCalculationPhase() {
              super(TaxCalculationPhase.class);
            }
      
            @Override
            protected TaxCalculationPhase fromValue(int value) {
              return TaxCalculationPhase.fromValue(value);
            }
          }
        }
      }
      public static final class Builder extends Message.Builder<Tax, Builder> {
        /**
         * Unique identifier for this tax.
         */
        public String uid;

        /**
         * The catalog object ID of the tax applied to this line item.
         */
        public String catalog_object_id;

        /**
         * The version of the catalog object this tax refers to.
         */
        public Long catalog_object_version;

        /**
         * Name of the tax.
         */
        public String name;

        public Type type;

        /**
         * The percentage of the tax, as a decimal string.
         */
        public String percentage;

        public TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase;

        /**
         * Optional metadata for this tax.
         */
        public List<Metadata> metadata = Internal.newMutableList();

        /**
         * Optional metadata for this tax.
         */
        public Map<String, String> metadata_map = Internal.newMutableMap();

        /**
         * The amount of the tax applied to the line item.
         */
        public Money applied_money;

        /**
         * Where the tax was applied in the order.
         */
        public Scope scope;

        public Builder() {
        }

        /**
         * Unique identifier for this tax.
         */
        public Builder uid(String uid) {
          this.uid = uid;
          return this;
        }

        /**
         * The catalog object ID of the tax applied to this line item.
         */
        public Builder catalog_object_id(String catalog_object_id) {
          this.catalog_object_id = catalog_object_id;
          return this;
        }

        /**
         * The version of the catalog object this tax refers to.
         */
        public Builder catalog_object_version(Long catalog_object_version) {
          this.catalog_object_version = catalog_object_version;
          return this;
        }

        /**
         * Name of the tax.
         */
        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder type(Type type) {
          this.type = type;
          return this;
        }

        /**
         * The percentage of the tax, as a decimal string.
         */
        public Builder percentage(String percentage) {
          this.percentage = percentage;
          return this;
        }

        public Builder calculation_phase(TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase) {
          this.calculation_phase = calculation_phase;
          return this;
        }

        /**
         * Optional metadata for this tax.
         */
        public Builder metadata(List<Metadata> metadata) {
          // Null elements are rejected here, before build, so a null cannot reach the encoder.
          Internal.checkElementsNotNull(metadata);
          this.metadata = metadata;
          return this;
        }

        /**
         * Optional metadata for this tax.
         */
        public Builder metadata_map(Map<String, String> metadata_map) {
          // For a map, null keys and null values are rejected alike.
          Internal.checkElementsNotNull(metadata_map);
          this.metadata_map = metadata_map;
          return this;
        }

        /**
         * The amount of the tax applied to the line item.
         */
        public Builder applied_money(Money applied_money) {
          this.applied_money = applied_money;
          return this;
        }

        /**
         * Where the tax was applied in the order.
         */
        public Builder scope(Scope scope) {
          this.scope = scope;
          return this;
        }

        @Override
        public Tax build() {
          // Unset fields are passed on as null; none of the DEFAULT_ constants below is consulted
          // here.
          return new Tax(uid, catalog_object_id, catalog_object_version, name, type, percentage, calculation_phase, metadata, metadata_map, applied_money, scope, super.buildUnknownFields());
        }
      }
      private static final class ProtoAdapter_Tax extends ProtoAdapter<Tax> {
        /**
         * One map adapter serves every call; it reads and writes the map as repeated key and value
         * entries, both strings.
         */
        private final ProtoAdapter<Map<String, String>> metadata_map = newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        public ProtoAdapter_Tax() {
          super(FieldEncoding.LENGTH_DELIMITED, Tax.class);
        }

        @Override
        public int encodedSize(Tax value) {
          // The size must sum exactly the fields that encode writes, with the same tags and
          // adapters, or the length prefix written ahead of this message will not match its bytes.
          return STRING.encodedSizeWithTag(1, value.uid)
            + STRING.encodedSizeWithTag(2, value.catalog_object_id)
            + INT64.encodedSizeWithTag(3, value.catalog_object_version)
            + STRING.encodedSizeWithTag(5, value.name)
            + Type.ADAPTER.encodedSizeWithTag(7, value.type)
            + STRING.encodedSizeWithTag(6, value.percentage)
            + TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodedSizeWithTag(8, value.calculation_phase)
            + Metadata.ADAPTER.asRepeated().encodedSizeWithTag(9, value.metadata)
            + metadata_map.encodedSizeWithTag(14, value.metadata_map)
            + Money.ADAPTER.encodedSizeWithTag(10, value.applied_money)
            + Scope.ADAPTER.encodedSizeWithTag(13, value.scope)
            + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Tax value) throws IOException {
          // Fields are written in the order 1, 2, 3, 5, 7, 6, 8, 9, 14, 10, 13 rather than by tag;
          // decode reads tags in any order, so the order only matters for byte-for-byte output.
          STRING.encodeWithTag(writer, 1, value.uid);
          STRING.encodeWithTag(writer, 2, value.catalog_object_id);
          INT64.encodeWithTag(writer, 3, value.catalog_object_version);
          STRING.encodeWithTag(writer, 5, value.name);
          Type.ADAPTER.encodeWithTag(writer, 7, value.type);
          STRING.encodeWithTag(writer, 6, value.percentage);
          TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodeWithTag(writer, 8, value.calculation_phase);
          Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.metadata);
          metadata_map.encodeWithTag(writer, 14, value.metadata_map);
          Money.ADAPTER.encodeWithTag(writer, 10, value.applied_money);
          Scope.ADAPTER.encodeWithTag(writer, 13, value.scope);
          // Unknown fields go last and unchanged, which is what lets values from newer senders
          // pass through this class.
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Tax decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          // The token brackets this message inside the enclosing stream; endMessage must be called
          // with it once nextTag reports -1 at the end.
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.uid(STRING.decode(reader)); break;
              case 2: builder.catalog_object_id(STRING.decode(reader)); break;
              case 3: builder.catalog_object_version(INT64.decode(reader)); break;
              case 5: builder.name(STRING.decode(reader)); break;
              case 7: {
                try {
                  builder.type(Type.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // A type number this build has no constant for is kept as an unknown varint
                  // field under tag 7 instead of being dropped, so decoding and re-encoding hands
                  // the number back unchanged while type stays null.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 6: builder.percentage(STRING.decode(reader)); break;
              case 8: {
                try {
                  builder.calculation_phase(TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // Same rule as for type: an unrecognised calculation phase survives as an
                  // unknown varint under tag 8, and calculation_phase stays null.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // Each tag 9 record adds one element, so repeated metadata grows in wire order;
              // scalar fields above are overwritten instead, so the last occurrence of a tag wins.
              case 9: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
              // Every map entry arrives as its own tag 14 record, so entries accumulate, and a
              // repeated key keeps the value read last.
              case 14: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
              case 10: builder.applied_money(Money.ADAPTER.decode(reader)); break;
              case 13: {
                try {
                  builder.scope(Scope.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // Same rule for scope under tag 13: the raw number is kept in the unknown fields
                  // and scope stays null.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // Tags this class does not declare, such as 4, 11 and 12, are read with the encoding
              // the wire reports and kept as unknown fields, so a round trip keeps them.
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
        public Tax redact(Tax value) {
          Builder builder = value.newBuilder();
          // Each metadata element goes through its own redaction, so only the parts that type
          // marks as hidden are removed.
          Internal.redactElements(builder.metadata, Metadata.ADAPTER);
          // The map is declared redacted, so redaction empties it completely rather than masking
          // entries one by one.
          builder.metadata_map = Collections.emptyMap();
          if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
          // Unknown fields are dropped outright, since nothing here knows which of them could hold
          // data that should be hidden.
          builder.clearUnknownFields();
          return builder.build();
        }
      }
      public static final ProtoAdapter<Tax> ADAPTER = new ProtoAdapter_Tax();
  
      /**
       * These options only describe the field: at most 60 characters and read-only by default;
       * nothing in this class checks values against them.
       */
      public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(60d)
            .build())
          .orders_features(new OrdersFeatures.Builder()
              .default_read_only(true)
            .build())
        .build();
  
      /**
       * At most 192 characters and marked immutable; no check here enforces either.
       */
      public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(192d)
            .build())
          .squareup_omg_opt_immutable(true)
        .build();
  
      public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
          .squareup_omg_opt_immutable(true)
        .build();
  
      public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(255d)
            .build())
        .build();
  
      /**
       * The percentage is a decimal string of at most 10 characters, such as "8.875"; it is never
       * parsed in this class.
       */
      public static final FieldOptions FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder()
              .max(10d)
            .build())
        .build();
  
      public static final FieldOptions FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder()
          .redacted(true)
        .build();
  
      /**
       * The value 0 is fixed on purpose, so serialized forms stay compatible only while the fields
       * keep their shape.
       */
      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_UID = "";

      public static final String DEFAULT_CATALOG_OBJECT_ID = "";

      public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

      public static final String DEFAULT_NAME = "";

      /**
       * ADDITIVE is documented as the default type, yet a tax built without a type keeps a null
       * type field.
       */
      public static final Type DEFAULT_TYPE = Type.ADDITIVE;

      public static final String DEFAULT_PERCENTAGE = "";

      /**
       * The documented defaults for phase and scope likewise stay unapplied when the field is
       * unset.
       */
      public static final TaxCalculationPhaseScope.TaxCalculationPhase DEFAULT_CALCULATION_PHASE = TaxCalculationPhaseScope.TaxCalculationPhase.TAX_SUBTOTAL_PHASE;

      public static final Scope DEFAULT_SCOPE = Scope.OTHER_TAX_SCOPE;
  
      /**
       * Unique identifier for this tax.
       */
      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String uid;

      /**
       * The catalog object ID of the tax applied to this line item.
       */
      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String catalog_object_id;

      /**
       * The version of the catalog object this tax refers to.
       */
      @WireField(
          tag = 3,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long catalog_object_version;

      /**
       * Name of the tax.
       */
      @WireField(
          tag = 5,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      /**
       * Type has tag 7 yet is declared before percentage at tag 6; only the tags decide the wire
       * form, not the order of declaration.
       */
      @WireField(
          tag = 7,
          adapter = "com.squareup.orders.model.Order$LineItem$Tax$Type#ADAPTER"
      )
      public final Type type;

      /**
       * The percentage of the tax, as a decimal string.
       */
      @WireField(
          tag = 6,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String percentage;

      /**
       * Tag 8 is read through the phase enum adapter, so numbers outside 0 to 2 end up among the
       * unknown fields.
       */
      @WireField(
          tag = 8,
          adapter = "com.squareup.orders.model.Order$LineItem$Tax$TaxCalculationPhaseScope$TaxCalculationPhase#ADAPTER"
      )
      public final TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase;

      /**
       * Optional metadata for this tax.
       */
      @WireField(
          tag = 9,
          adapter = "com.squareup.orders.model.Metadata#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Metadata> metadata;

      /**
       * Optional metadata for this tax.
       */
      @WireField(
          tag = 14,
          keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          redacted = true
      )
      public final Map<String, String> metadata_map;

      /**
       * The amount of the tax applied to the line item.
       */
      @WireField(
          tag = 10,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money applied_money;

      /**
       * Where the tax was applied in the order.
       */
      @WireField(
          tag = 13,
          adapter = "com.squareup.orders.model.Order$LineItem$Tax$Scope#ADAPTER"
      )
      public final Scope scope;
  
      public Tax(String uid, String catalog_object_id, Long catalog_object_version, String name,
          Type type, String percentage, TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase,
          List<Metadata> metadata, Map<String, String> metadata_map, Money applied_money,
          Scope scope) {
        // A tax made this way carries no unknown fields.
        this(uid, catalog_object_id, catalog_object_version, name, type, percentage, calculation_phase, metadata, metadata_map, applied_money, scope, ByteString.EMPTY);
      }
  
      public Tax(String uid, String catalog_object_id, Long catalog_object_version, String name,
          Type type, String percentage, TaxCalculationPhaseScope.TaxCalculationPhase calculation_phase,
          List<Metadata> metadata, Map<String, String> metadata_map, Money applied_money,
          Scope scope, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.catalog_object_id = catalog_object_id;
        this.catalog_object_version = catalog_object_version;
        this.name = name;
        this.type = type;
        this.percentage = percentage;
        this.calculation_phase = calculation_phase;
        // The message keeps its own unmodifiable collections, so later changes to the builder's
        // list or map do not reach it.
        this.metadata = Internal.immutableCopyOf("metadata", metadata);
        this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
        this.applied_money = applied_money;
        this.scope = scope;
      }
  
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.catalog_object_id = catalog_object_id;
        builder.catalog_object_version = catalog_object_version;
        builder.name = name;
        builder.type = type;
        builder.percentage = percentage;
        builder.calculation_phase = calculation_phase;
        // The builder receives mutable copies, so editing them leaves this message untouched.
        builder.metadata = Internal.copyOf("metadata", metadata);
        builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
        builder.applied_money = applied_money;
        builder.scope = scope;
        builder.addUnknownFields(unknownFields());
        return builder;
      }
  
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Tax)) return false;
        Tax o = (Tax) other;
        // Unknown fields take part in equality, so two taxes that differ only in an unrecognised
        // tag or enum number are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(catalog_object_id, o.catalog_object_id)
            && Internal.equals(catalog_object_version, o.catalog_object_version)
            && Internal.equals(name, o.name)
            && Internal.equals(type, o.type)
            && Internal.equals(percentage, o.percentage)
            && Internal.equals(calculation_phase, o.calculation_phase)
            && metadata.equals(o.metadata)
            && metadata_map.equals(o.metadata_map)
            && Internal.equals(applied_money, o.applied_money)
            && Internal.equals(scope, o.scope);
      }
  
      @Override
      public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // this only holds because every field is final and the collections are unmodifiable.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // Each step multiplies by 37 before adding, so a null field adds 0 but still shifts
          // earlier terms; swapping the values of two fields gives a different hash.
          result = result * 37 + (uid != null ? uid.hashCode() : 0);
          result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
          result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (type != null ? type.hashCode() : 0);
          result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
          result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
          result = result * 37 + metadata.hashCode();
          result = result * 37 + metadata_map.hashCode();
          result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
          result = result * 37 + (scope != null ? scope.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }
  
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
        if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
        if (name != null) builder.append(", name=").append(name);
        if (type != null) builder.append(", type=").append(type);
        if (percentage != null) builder.append(", percentage=").append(percentage);
        if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
        if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
        // The map is redacted, so only its presence is shown, never its keys or values.
        if (!metadata_map.isEmpty()) builder.append(", metadata_map=██");
        if (applied_money != null) builder.append(", applied_money=").append(applied_money);
        if (scope != null) builder.append(", scope=").append(scope);
        // Each part begins with ", ", and replacing the first two characters turns ", uid=a,
        // name=b" into "Tax{uid=a, name=b}"; with nothing set the builder is empty and the result
        // is "Tax{}".
        return builder.replace(0, 2, "Tax{").append('}').toString();
      }
    }

    private static final long serialVersionUID = 0L;

        public static final ProtoAdapter<LineItem> ADAPTER = new ProtoAdapter_LineItem();

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_QUANTITY = "";

    public static final String DEFAULT_NOTE = "";

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    /**
     * An absent catalog object version is read as 0.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final String DEFAULT_VARIATION_NAME = "";

    public static final String DEFAULT_CATALOG_ITEM_ID = "";

    public static final String DEFAULT_CATALOG_CATEGORY_ID = "";

    /**
     * An absent item_type is read as ITEM.
     */
    public static final ItemType DEFAULT_ITEM_TYPE = ItemType.ITEM;

    public static final String DEFAULT_SKU = "";

    public static final String DEFAULT_CATEGORY_NAME = "";

    // Per-field options: length limits, immutability and derived-value flags.
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(60))
                .build())
        .orders_features(
            new OrdersFeatures.Builder()
                .default_read_only(true)
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(500))
                .build())
        .build();

    /**
     * Quantity is a string limited to 12 characters and must not be empty. Its numeric meaning is
     * not checked here.
     */
    public static final FieldOptions FIELD_OPTIONS_QUANTITY = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(12))
                .build())
        .not_empty(true)
        .build();

    /**
     * Quantity unit, catalog object id and catalog object version are marked immutable once set.
     */
    public static final FieldOptions FIELD_OPTIONS_QUANTITY_UNIT = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_NOTE = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(500))
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(192))
                .build())
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_VARIATION_NAME = new FieldOptions.Builder()
        .squareup_validation_length(
            new Range.Builder()
                .max(Double.valueOf(255))
                .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder()
        .redacted(true)
        .build();

    /**
     * The totals marked derived are computed from other fields; values set on them directly are
     * not the source of these amounts.
     */
    public static final FieldOptions FIELD_OPTIONS_GROSS_SALES_MONEY = new FieldOptions.Builder()
        .squareup_omg_opt_derived(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY = new FieldOptions.Builder()
        .squareup_omg_opt_derived(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_DISCOUNT_MONEY = new FieldOptions.Builder()
        .squareup_omg_opt_derived(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY = new FieldOptions.Builder()
        .squareup_omg_opt_derived(true)
        .build();

    /**
     * The JSON name differs from the field name: this field appears in JSON as
     * multiple_quantity_money.
     */
    public static final FieldOptions FIELD_OPTIONS_WAS_MULTIPLE_QUANTITY_MONEY = new FieldOptions.Builder()
        .extension_json_name("multiple_quantity_money")
        .build();

        /**
         * A client-supplied identifier for the line item within the order.
         */
        @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String uid;

    /**
     * Represents data related to tax that has been applied to a line item in this order.
     */
    public static final class AppliedTax extends Message<AppliedTax, AppliedTax.Builder> {
      public static final String DEFAULT_UID = "";

      /**
       * Validation metadata only: uid is limited to 60 characters. Nothing in this class checks
       * the limit.
       */
      public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(
              new Range.Builder()
                  .max(60.0d)
                  .build()
          )
          .build();

      public static final String DEFAULT_TAX_UID = "";

      /**
       * Same 60-character limit as uid, and tax_uid is also marked not_empty. These options are
       * declared here but not enforced by the constructor or build().
       */
      public static final FieldOptions FIELD_OPTIONS_TAX_UID = new FieldOptions.Builder()
          .squareup_validation_length(
              new Range.Builder()
                  .max(60.0d)
                  .build()
          ).not_empty(true)
          .build();

      public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY = new FieldOptions.Builder()
          .squareup_omg_opt_derived(true)
          .build();

      private static final long serialVersionUID = 0L;

      public static final ProtoAdapter<AppliedTax> ADAPTER = new ProtoAdapter_AppliedTax();

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String uid;

      /**
       * UID of the linked tax object.
       */
      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String tax_uid;

      /**
       * The total money value of this tax.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money applied_money;

      /**
       * Starts with no unknown fields. Use the four-argument form to carry fields kept from a
       * decode.
       */
      public AppliedTax(String uid, String tax_uid, Money applied_money) {
        this(uid, tax_uid, applied_money, ByteString.EMPTY);
      }

      public AppliedTax(String uid, String tax_uid, Money applied_money, ByteString unknownFields)
          {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.tax_uid = tax_uid;
        this.applied_money = applied_money;
      }

      /**
       * Copies the unknown fields too, so a decode, edit and re-encode keeps fields this class
       * does not know.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.tax_uid = tax_uid;
        builder.applied_money = applied_money;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppliedTax)) return false;
        AppliedTax o = (AppliedTax) other;
        // Unknown fields take part in equality. Two taxes with the same known fields but different
        // unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(tax_uid, o.tax_uid)
            && Internal.equals(applied_money, o.applied_money);
      }

      @Override
      public int hashCode() {
        // The hash is cached in hashCode, and 0 means not yet computed. A hash that really is 0 is
        // just recomputed on each call. Null fields count as 0, and int overflow wraps silently.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (uid != null ? uid.hashCode() : 0);
          result = result * 37 + (tax_uid != null ? tax_uid.hashCode() : 0);
          result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (tax_uid != null) builder.append(", tax_uid=").append(tax_uid);
        if (applied_money != null) builder.append(", applied_money=").append(applied_money);
        // Each present field is prefixed with ", ", and the first two characters are then swapped
        // for the type name. If no field is set, replace clamps to the empty length and the result
        // is "AppliedTax{}".
        return builder.replace(0, 2, "AppliedTax{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<AppliedTax, Builder> {
        public String uid;
        public String tax_uid;
        public Money applied_money;

        public Builder uid(String uid) {
          this.uid = uid;
          return this;
        }

        /**
         * UID of the linked tax object.
         */
        public Builder tax_uid(String tax_uid) {
          this.tax_uid = tax_uid;
          return this;
        }

        /**
         * The total money value of this tax.
         */
        public Builder applied_money(Money applied_money) {
          this.applied_money = applied_money;
          return this;
        }

        @Override
        public AppliedTax build() {
          return new AppliedTax(uid, tax_uid, applied_money, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AppliedTax extends ProtoAdapter<AppliedTax> {
        public ProtoAdapter_AppliedTax() {
          super(FieldEncoding.LENGTH_DELIMITED, AppliedTax.class);
        }

        @Override
        public int encodedSize(AppliedTax value) {
          // Must add up to exactly what encode() writes, since the writer relies on this size for
          // the length prefix. Null fields contribute 0 bytes.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tax_uid)
              + Money.ADAPTER.encodedSizeWithTag(3, value.applied_money)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppliedTax value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tax_uid);
          Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money);
          // Unknown fields are written last, as raw bytes, after the known tags.
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppliedTax decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          // Every beginMessage must be paired with endMessage(token), which closes this nested
          // message's bounds in the reader.
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.tax_uid(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.applied_money(Money.ADAPTER.decode(reader)); break;
              // Unrecognised tags are read with their wire encoding and kept, not dropped, so they
              // survive a re-encode. Duplicate known tags simply overwrite, and the last value
              // wins.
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
        public AppliedTax redact(AppliedTax value) {
          // The uid strings are kept as they are. Only the nested money is passed through Money's
          // redaction.
          Builder builder = value.newBuilder();
          if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
          // Unknown fields are cleared because their content cannot be inspected for redaction.
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Represents data related to a discount applied to a line item in this order.
     */
    public static final class AppliedDiscount extends Message<AppliedDiscount, AppliedDiscount.Builder> {
      public static final String DEFAULT_UID = "";

      public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(
              new Range.Builder()
                  .max(60.0d)
                  .build()
          )
          .build();

      public static final String DEFAULT_DISCOUNT_UID = "";

      /**
       * Same 60-character limit as uid, plus not_empty. These are declared here only and not
       * checked at build().
       */
      public static final FieldOptions FIELD_OPTIONS_DISCOUNT_UID = new FieldOptions.Builder()
          .squareup_validation_length(
              new Range.Builder()
                  .max(60.0d)
                  .build()
          ).not_empty(true)
          .build();

      public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY = new FieldOptions.Builder()
          .squareup_omg_opt_derived(true)
          .build();

      private static final long serialVersionUID = 0L;

      public static final ProtoAdapter<AppliedDiscount> ADAPTER = new ProtoAdapter_AppliedDiscount();

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String uid;

      /**
       * UID of the linked discount object.
       */
      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String discount_uid;

      /**
       * The total money value of this discount.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money applied_money;

      public AppliedDiscount(String uid, String discount_uid, Money applied_money) {
        this(uid, discount_uid, applied_money, ByteString.EMPTY);
      }

      public AppliedDiscount(String uid, String discount_uid, Money applied_money, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.discount_uid = discount_uid;
        this.applied_money = applied_money;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.discount_uid = discount_uid;
        builder.applied_money = applied_money;
        // Carries unknown fields into the builder so that re-encoding preserves them.
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppliedDiscount)) return false;
        AppliedDiscount o = (AppliedDiscount) other;
        // Unknown fields are part of equality, as in AppliedTax.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(discount_uid, o.discount_uid)
            && Internal.equals(applied_money, o.applied_money);
      }

      @Override
      public int hashCode() {
        // The cached hash uses 0 as "not computed". For example, with all fields null the result
        // is unknownFields().hashCode() times 37 cubed.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (uid != null ? uid.hashCode() : 0);
          result = result * 37 + (discount_uid != null ? discount_uid.hashCode() : 0);
          result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (discount_uid != null) builder.append(", discount_uid=").append(discount_uid);
        if (applied_money != null) builder.append(", applied_money=").append(applied_money);
        // Drops the leading ", ". With no fields set, the output is "AppliedDiscount{}".
        return builder.replace(0, 2, "AppliedDiscount{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<AppliedDiscount, Builder> {
        public String uid;
        public String discount_uid;
        public Money applied_money;

        public Builder uid(String uid) {
          this.uid = uid;
          return this;
        }

        /**
         * UID of the linked discount object.
         */
        public Builder discount_uid(String discount_uid) {
          this.discount_uid = discount_uid;
          return this;
        }

        /**
         * The total money value of this discount.
         */
        public Builder applied_money(Money applied_money) {
          this.applied_money = applied_money;
          return this;
        }

        @Override
        public AppliedDiscount build() {
          return new AppliedDiscount(uid, discount_uid, applied_money, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AppliedDiscount extends ProtoAdapter<AppliedDiscount> {
        public ProtoAdapter_AppliedDiscount() {
          super(FieldEncoding.LENGTH_DELIMITED, AppliedDiscount.class);
        }

        @Override
        public int encodedSize(AppliedDiscount value) {
          // Must match encode() byte for byte, including the trailing unknown fields.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.discount_uid)
              + Money.ADAPTER.encodedSizeWithTag(3, value.applied_money)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppliedDiscount value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_uid);
          Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppliedDiscount decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.discount_uid(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.applied_money(Money.ADAPTER.decode(reader)); break;
              // Unknown tags are preserved with their original encoding rather than discarded.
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
        public AppliedDiscount redact(AppliedDiscount value) {
          // Only applied_money is redacted, and unknown fields are dropped since they cannot be
          // redacted field by field.
          Builder builder = value.newBuilder();
          if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

        /**
         * A short, human-readable name for the line item.
         */
        @WireField(
            tag = 8,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String name;

    /**
     * The purchased quantity of the line item, represented as a string.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String quantity;

    /**
     * The unit is a nested QuantityUnit, tag 29, separate from the quantity text.
     */
    @WireField(
        tag = 29,
        adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
    )
    public final QuantityUnit quantity_unit;

    /**
     * Free-form text details about the item.
     */
    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String note;

        /**
         * Identifier of the catalog object, if any, that defines this line item.
         */
        @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String catalog_object_id;

        /**
         * Version of the catalog object that this line item represents, if any.
         */
        @WireField(
            tag = 3,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
        )
        public final Long catalog_object_version;

    /**
     * The name of an item variation.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variation_name;

    /**
     * The `id` of a `CatalogItem` referenced by the line item.
     */
    @WireField(
        tag = 23,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_item_id;

    /**
     * The `id` of a `CatalogCategory` referenced by the line item.
     */
    @WireField(
        tag = 24,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_category_id;

    /**
     * The item type of this LineItem.
     */
    @WireField(
        tag = 26,
        adapter = "com.squareup.orders.model.Order$LineItem$ItemType#ADAPTER"
    )
    public final ItemType item_type;

    /**
     * SKU identifier for the line item.
     */
    @WireField(
        tag = 27,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sku;

    /**
     * Unlike metadata_map, this value is printed as-is by toString.
     */
    @WireField(
        tag = 25,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String category_name;

    /**
     * List of metadata key/value pairs associated with the order line item.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.orders.model.Metadata#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Metadata> metadata;

    /**
     * Map of metadata key/value pairs associated with the order line item. Redacted in toString.
     */
    @WireField(
        tag = 28,
        keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final Map<String, String> metadata_map;

    /**
     * Discount held by a line item. Instances are immutable; change one through newBuilder() and
     * build().
     */
    public static final class Discount extends Message<Discount, Discount.Builder> {
      public static final ProtoAdapter<Discount> ADAPTER = new ProtoAdapter_Discount();

      private static final long serialVersionUID = 0L;

      public static final FieldOptions FIELD_OPTIONS_UID;

      public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;

      public static final FieldOptions FIELD_OPTIONS_NAME;

      public static final FieldOptions FIELD_OPTIONS_PERCENTAGE;

      public static final FieldOptions FIELD_OPTIONS_METADATA_MAP;

      public static final String DEFAULT_UID = "";

      public static final String DEFAULT_CATALOG_OBJECT_ID = "";

      public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

      public static final String DEFAULT_NAME = "";

      /**
       * Zero-valued enum constant, used as the default when type is not set.
       */
      public static final Type DEFAULT_TYPE = Type.UNKNOWN_DISCOUNT;

      public static final String DEFAULT_PERCENTAGE = "";

      public static final Scope DEFAULT_SCOPE = Scope.OTHER_DISCOUNT_SCOPE;

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String uid;

      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String catalog_object_id;

      @WireField(
          tag = 3,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long catalog_object_version;

      @WireField(
          tag = 4,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      @WireField(
          tag = 8,
          adapter = "com.squareup.orders.model.Order$LineItem$Discount$Type#ADAPTER"
      )
      public final Type type;

      @WireField(
          tag = 5,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String percentage;

      @WireField(
          tag = 6,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money amount_money;

      @WireField(
          tag = 7,
          adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public final Money applied_money;

      @WireField(
          tag = 10,
          adapter = "com.squareup.orders.model.Metadata#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Metadata> metadata;

      @WireField(
          tag = 13,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          redacted = true
      )
      public final Map<String, String> metadata_map;

      @WireField(
          tag = 12,
          adapter = "com.squareup.orders.model.Order$LineItem$Discount$Scope#ADAPTER"
      )
      public final Scope scope;

      public Discount(String uid, String catalog_object_id, Long catalog_object_version,
                      String name, Type type, String percentage, Money amount_money,
                      Money applied_money, List<Metadata> metadata,
                      Map<String, String> metadata_map, Scope scope) {
        this(uid, catalog_object_id, catalog_object_version, name, type, percentage, amount_money,
            applied_money, metadata, metadata_map, scope, ByteString.EMPTY);
      }

      /**
       * Main constructor; unknownFields carries tags this class does not model, so a decode then
       * encode round trip keeps them.
       */
      public Discount(String uid, String catalog_object_id, Long catalog_object_version,
                      String name, Type type, String percentage, Money amount_money,
                      Money applied_money, List<Metadata> metadata,
                      Map<String, String> metadata_map, Scope scope, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.catalog_object_id = catalog_object_id;
        this.catalog_object_version = catalog_object_version;
        this.name = name;
        this.type = type;
        this.percentage = percentage;
        this.amount_money = amount_money;
        this.applied_money = applied_money;
        // The message keeps its own unmodifiable copy, so later edits to the builder's list or map
        // do not reach it.
        this.metadata = Internal.immutableCopyOf("metadata", metadata);
        this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
        this.scope = scope;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.catalog_object_id = catalog_object_id;
        builder.catalog_object_version = catalog_object_version;
        builder.name = name;
        builder.type = type;
        builder.percentage = percentage;
        builder.amount_money = amount_money;
        builder.applied_money = applied_money;
        // Mutable copies, so editing the returned builder leaves this message unchanged.
        builder.metadata = Internal.copyOf("metadata", metadata);
        builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
        builder.scope = scope;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Discount)) return false;
        Discount o = (Discount) other;
        // Preserved unknown fields count too. Two discounts with equal known fields but different
        // unknown fields are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(catalog_object_id, o.catalog_object_id)
            && Internal.equals(catalog_object_version, o.catalog_object_version)
            && Internal.equals(name, o.name)
            && Internal.equals(type, o.type)
            && Internal.equals(percentage, o.percentage)
            && Internal.equals(amount_money, o.amount_money)
            && Internal.equals(applied_money, o.applied_money)
            && metadata.equals(o.metadata)
            && metadata_map.equals(o.metadata_map)
            && Internal.equals(scope, o.scope);
      }

      @Override
      public int hashCode() {
        // Cached in hashCode, where 0 means not yet computed. This is valid only because every
        // field is final and the collections are unmodifiable. A hash that really is 0 gets
        // recomputed on each call. The int arithmetic wraps on overflow, which is harmless here.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (uid != null ? uid.hashCode() : 0);
          result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
          result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (type != null ? type.hashCode() : 0);
          result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
          result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
          result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
          result = result * 37 + metadata.hashCode();
          result = result * 37 + metadata_map.hashCode();
          result = result * 37 + (scope != null ? scope.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
        if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
        if (name != null) builder.append(", name=").append(name);
        if (type != null) builder.append(", type=").append(type);
        if (percentage != null) builder.append(", percentage=").append(percentage);
        if (amount_money != null) builder.append(", amount_money=").append(amount_money);
        if (applied_money != null) builder.append(", applied_money=").append(applied_money);
        if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
        // Only the presence of entries is shown, never their content, because the field is
        // redacted.
        if (!metadata_map.isEmpty()) builder.append(", metadata_map=██");
        if (scope != null) builder.append(", scope=").append(scope);
        // Drops the leading ", " of the first field. With only name "Staff" set, ", name=Staff"
        // becomes "Discount{name=Staff}". With nothing set, the result is "Discount{}".
        return builder.replace(0, 2, "Discount{").append('}').toString();
      }

      /**
       * Stored on the wire as its int value. Renumbering a constant changes the meaning of data
       * that is already stored.
       */
      public enum Type implements WireEnum {
        UNKNOWN_DISCOUNT(0),

        FIXED_PERCENTAGE(1),

        FIXED_AMOUNT(2),

        VARIABLE_PERCENTAGE(3),

        VARIABLE_AMOUNT(4);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        private final int value;

        Type(int value) {
          this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static Type fromValue(int value) {
          switch (value) {
            case 0: return UNKNOWN_DISCOUNT;
            case 1: return FIXED_PERCENTAGE;
            case 2: return FIXED_AMOUNT;
            case 3: return VARIABLE_PERCENTAGE;
            case 4: return VARIABLE_AMOUNT;
            default: return null;
          }
        }

        @Override
        public int getValue() {
          return value;
        }

        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
          ProtoAdapter_Type() {
            super(Type.class);
          }

          @Override
          protected Type fromValue(int value) {
            return Type.fromValue(value);
          }
        }
      }

      public enum Scope implements WireEnum {
        OTHER_DISCOUNT_SCOPE(0),

        LINE_ITEM(1),

        ORDER(2);

        public static final ProtoAdapter<Scope> ADAPTER = new ProtoAdapter_Scope();

        private final int value;

        Scope(int value) {
          this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static Scope fromValue(int value) {
          switch (value) {
            case 0: return OTHER_DISCOUNT_SCOPE;
            case 1: return LINE_ITEM;
            case 2: return ORDER;
            default: return null;
          }
        }

        @Override
        public int getValue() {
          return value;
        }

        private static final class ProtoAdapter_Scope extends EnumAdapter<Scope> {
          ProtoAdapter_Scope() {
            super(Scope.class);
          }

          @Override
          protected Scope fromValue(int value) {
            return Scope.fromValue(value);
          }
        }
      }

      /**
       * Fields are public and can be set directly. Nothing is checked until build(), and even then
       * only collection contents are checked.
       */
      public static final class Builder extends Message.Builder<Discount, Builder> {

        public String uid;

        public String catalog_object_id;

        public Long catalog_object_version;

        public String name;

        public Type type;

        public String percentage;

        public Money amount_money;

        public Money applied_money;

        public List<Metadata> metadata;

        public Map<String, String> metadata_map;

        public Scope scope;

        /**
         * Starts with empty mutable collections so decode() can append repeated and map entries
         * straight into them.
         */
        public Builder() {
          metadata = Internal.newMutableList();
          metadata_map = Internal.newMutableMap();
        }

        public Builder uid(String uid) {
          this.uid = uid;
          return this;
        }

        public Builder catalog_object_id(String catalog_object_id) {
          this.catalog_object_id = catalog_object_id;
          return this;
        }

        public Builder catalog_object_version(Long catalog_object_version) {
          this.catalog_object_version = catalog_object_version;
          return this;
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder type(Type type) {
          this.type = type;
          return this;
        }

        public Builder percentage(String percentage) {
          this.percentage = percentage;
          return this;
        }

        public Builder amount_money(Money amount_money) {
          this.amount_money = amount_money;
          return this;
        }

        public Builder applied_money(Money applied_money) {
          this.applied_money = applied_money;
          return this;
        }

        public Builder metadata(List<Metadata> metadata) {
          Internal.checkElementsNotNull(metadata);
          // Keeps the caller's list by reference until build() copies it. Changes the caller makes
          // before build() are therefore included.
          this.metadata = metadata;
          return this;
        }

        public Builder metadata_map(Map<String, String> metadata_map) {
          Internal.checkElementsNotNull(metadata_map);
          this.metadata_map = metadata_map;
          return this;
        }

        public Builder scope(Scope scope) {
          this.scope = scope;
          return this;
        }

        @Override
        public Discount build() {
          return new Discount(uid, catalog_object_id, catalog_object_version, name, type, percentage, amount_money, applied_money, metadata, metadata_map, scope, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Discount extends ProtoAdapter<Discount> {
        /**
         * Built once per adapter instance. On the wire, each map entry is its own length-delimited
         * record under tag 13.
         */
        private final ProtoAdapter<Map<String, String>> metadata_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        public ProtoAdapter_Discount() {
          // Length-delimited because a Discount nested in another message is written with a size
          // prefix.
          super(FieldEncoding.LENGTH_DELIMITED, Discount.class);
        }

        @Override
        public int encodedSize(Discount value) {
          // Must cover exactly the same fields and tags as encode(). If it does not, a parent's
          // length prefix will disagree with the bytes actually written.
          int size = 0;
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid);
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id);
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version);
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name);
          size += Type.ADAPTER.encodedSizeWithTag(8, value.type);
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.percentage);
          size += Money.ADAPTER.encodedSizeWithTag(6, value.amount_money);
          size += Money.ADAPTER.encodedSizeWithTag(7, value.applied_money);
          size += Metadata.ADAPTER.asRepeated().encodedSizeWithTag(10, value.metadata);
          size += metadata_map.encodedSizeWithTag(13, value.metadata_map);
          size += Scope.ADAPTER.encodedSizeWithTag(12, value.scope);
          size += value.unknownFields().size();
          return size;
        }

        @Override
        public void encode(ProtoWriter writer, Discount value) throws IOException {
          // Fields are written in declaration order, not tag order, so tag 8 comes before 5 and
          // tag 13 before 12. Readers accept fields in any order.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id);
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version);
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
          Type.ADAPTER.encodeWithTag(writer, 8, value.type);
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.percentage);
          Money.ADAPTER.encodeWithTag(writer, 6, value.amount_money);
          Money.ADAPTER.encodeWithTag(writer, 7, value.applied_money);
          Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.metadata);
          metadata_map.encodeWithTag(writer, 13, value.metadata_map);
          Scope.ADAPTER.encodeWithTag(writer, 12, value.scope);
          // Unknown fields are appended after the known ones, so fields seen at decode time
          // survive re-encoding.
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Discount decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // nextTag() returns -1 at the end of this message's bytes. Any tag may appear more than
          // once.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
              case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              // An enum number outside Type is kept as a raw varint unknown field instead of being
              // lost. type then stays at whatever an earlier tag 8 set, or null.
              case 8: {
                try {
                  builder.type(Type.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 5: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
              case 6: builder.amount_money(Money.ADAPTER.decode(reader)); break;
              case 7: builder.applied_money(Money.ADAPTER.decode(reader)); break;
              // Each occurrence appends one element, so element order follows wire order.
              case 10: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
              // Entries merge across occurrences. A key that appears again overwrites the earlier
              // value.
              case 13: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
              case 12: {
                try {
                  builder.scope(Scope.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // Unrecognised tags are kept with their wire encoding, so they can be written back
              // unchanged.
              default: {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
              }
            }
          }
          reader.endMessage(token);
          // build() applies the builder's element checks and makes the final copy of the
          // collections.
          return builder.build();
        }

        @Override
        public Discount redact(Discount value) {
          Builder builder = value.newBuilder();
          if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
          if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
          Internal.redactElements(builder.metadata, Metadata.ADAPTER);
          builder.metadata_map = Collections.emptyMap();
          // Unknown fields are dropped because nothing is known about what they contain.
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      static {
        // Validation metadata only. Nothing in this class enforces these limits: uid up to 60 and
        // default_read_only, catalog_object_id up to 192, name up to 255, percentage up to 10.
        FIELD_OPTIONS_UID = new FieldOptions.Builder()
            .squareup_validation_length(new Range.Builder().max(60d).build())
            .orders_features(new OrdersFeatures.Builder()
                .default_read_only(true).build())
            .build();

        FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
            .squareup_validation_length(new Range.Builder().max(192d).build())
            .build();

        FIELD_OPTIONS_NAME = new FieldOptions.Builder()
            .squareup_validation_length(new Range.Builder().max(255d).build())
            .build();

        FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
            .squareup_validation_length(new Range.Builder().max(10d).build())
            .build();

        // Repeats the redacted flag from the metadata_map field as a field option.
        FIELD_OPTIONS_METADATA_MAP = new FieldOptions.Builder().redacted(true).build();
      }
    }

    /**
     * Modifiers applied to the line item.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$Modifier#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Modifier> modifiers;

    /**
     * Taxes of the line item.
     */
    @WireField(
        tag = 13,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Tax> taxes;

    /**
     * Discounts of the line item.
     */
    @WireField(
        tag = 14,
        adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Discount> discounts;

    /**
     * Applied taxes and discounts (tags 21, 22) are lists separate from taxes and discounts (tags
     * 13, 14).
     */
    @WireField(
        tag = 21,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<AppliedTax> applied_taxes;

    /**
     * Discounts applied to the line item.
     */
    @WireField(
        tag = 22,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<AppliedDiscount> applied_discounts;

    public enum ItemType implements WireEnum {
      /**
       * 0 is the proto zero value. A null item_type means the field was absent, which is not the
       * same as DO_NOT_USE.
       */
      DO_NOT_USE(0),

      ITEM(1),

      CUSTOM_AMOUNT(2),

      GIFT_CARD(3);

      public static final ProtoAdapter<ItemType> ADAPTER = new ProtoAdapter_ItemType();

      private final int value;

      ItemType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static ItemType fromValue(int value) {
        // A number outside 0..3 gives null rather than a constant. This switch must be kept in
        // step with the constants above.
        switch (value) {
          case 0: return DO_NOT_USE;
          case 1: return ITEM;
          case 2: return CUSTOM_AMOUNT;
          case 3: return GIFT_CARD;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Decoding a number goes through ItemType.fromValue, so the values it rejects are the ones
       * not listed in the switch.
       */
      private static final class ProtoAdapter_ItemType extends EnumAdapter<ItemType> {
        ProtoAdapter_ItemType() {
          super(ItemType.class);
        }

        @Override
        protected ItemType fromValue(int value) {
          return ItemType.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<LineItem, Builder> {
      public String uid;

      public String name;

      public String quantity;

      public QuantityUnit quantity_unit;

      public String note;

      public String catalog_object_id;

      public Long catalog_object_version;

      public String variation_name;

      public String catalog_item_id;

      public String catalog_category_id;

      public ItemType item_type;

      public String sku;

      public String category_name;

      public List<Metadata> metadata;

      public Map<String, String> metadata_map;

      public List<Modifier> modifiers;

      public List<Tax> taxes;

      public List<Discount> discounts;

      public List<AppliedTax> applied_taxes;

      public List<AppliedDiscount> applied_discounts;

      public Money base_price_money;

      public Money variation_total_price_money;

      public Money gross_sales_money;

      public Money total_tax_money;

      public Money total_discount_money;

      public Money total_money;

      public Money was_multiple_quantity_money;

      public Builder() {
        // Repeated and map fields start as empty mutable collections rather than null. This lets
        // build() run without any setter being called.
        metadata = Internal.newMutableList();
        metadata_map = Internal.newMutableMap();
        modifiers = Internal.newMutableList();
        taxes = Internal.newMutableList();
        discounts = Internal.newMutableList();
        applied_taxes = Internal.newMutableList();
        applied_discounts = Internal.newMutableList();
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder quantity(String quantity) {
        this.quantity = quantity;
        return this;
      }

      public Builder quantity_unit(QuantityUnit quantity_unit) {
        this.quantity_unit = quantity_unit;
        return this;
      }

      public Builder note(String note) {
        this.note = note;
        return this;
      }

      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      public Builder variation_name(String variation_name) {
        this.variation_name = variation_name;
        return this;
      }

      public Builder catalog_item_id(String catalog_item_id) {
        this.catalog_item_id = catalog_item_id;
        return this;
      }

      public Builder catalog_category_id(String catalog_category_id) {
        this.catalog_category_id = catalog_category_id;
        return this;
      }

      public Builder item_type(ItemType item_type) {
        this.item_type = item_type;
        return this;
      }

      public Builder sku(String sku) {
        this.sku = sku;
        return this;
      }

      public Builder category_name(String category_name) {
        this.category_name = category_name;
        return this;
      }

      public Builder metadata(List<Metadata> metadata) {
        // This rejects a null element, so null entries never reach the message. The list itself is
        // stored without a copy, so changes the caller makes before build() are seen.
        Internal.checkElementsNotNull(metadata);
        this.metadata = metadata;
        return this;
      }

      public Builder metadata_map(Map<String, String> metadata_map) {
        // Map entries are checked for nulls in the same way before the map is stored.
        Internal.checkElementsNotNull(metadata_map);
        this.metadata_map = metadata_map;
        return this;
      }

      public Builder modifiers(List<Modifier> modifiers) {
        Internal.checkElementsNotNull(modifiers);
        this.modifiers = modifiers;
        return this;
      }

      public Builder taxes(List<Tax> taxes) {
        Internal.checkElementsNotNull(taxes);
        this.taxes = taxes;
        return this;
      }

      public Builder discounts(List<Discount> discounts) {
        Internal.checkElementsNotNull(discounts);
        this.discounts = discounts;
        return this;
      }

      public Builder applied_taxes(List<AppliedTax> applied_taxes) {
        Internal.checkElementsNotNull(applied_taxes);
        this.applied_taxes = applied_taxes;
        return this;
      }

      public Builder applied_discounts(List<AppliedDiscount> applied_discounts) {
        Internal.checkElementsNotNull(applied_discounts);
        this.applied_discounts = applied_discounts;
        return this;
      }

      public Builder base_price_money(Money base_price_money) {
        this.base_price_money = base_price_money;
        return this;
      }

      public Builder variation_total_price_money(Money variation_total_price_money) {
        this.variation_total_price_money = variation_total_price_money;
        return this;
      }

      public Builder gross_sales_money(Money gross_sales_money) {
        this.gross_sales_money = gross_sales_money;
        return this;
      }

      public Builder total_tax_money(Money total_tax_money) {
        this.total_tax_money = total_tax_money;
        return this;
      }

      public Builder total_discount_money(Money total_discount_money) {
        this.total_discount_money = total_discount_money;
        return this;
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      /**
       * Deprecated. The value is still carried through build().
       */
      @Deprecated
      public Builder was_multiple_quantity_money(Money was_multiple_quantity_money) {
        this.was_multiple_quantity_money = was_multiple_quantity_money;
        return this;
      }

      @Override
      public LineItem build() {
        // The arguments must stay in the constructor's parameter order. Many neighbours share a
        // type (String, Money, List), so a swap still compiles but puts values in the wrong
        // fields.
        return new LineItem(uid, name, quantity, quantity_unit, note, catalog_object_id,
            catalog_object_version, variation_name, catalog_item_id, catalog_category_id, item_type,
            sku, category_name, metadata, metadata_map, modifiers, taxes, discounts, applied_taxes,
            applied_discounts, base_price_money, variation_total_price_money, gross_sales_money,
            total_tax_money, total_discount_money, total_money, was_multiple_quantity_money,
            super.buildUnknownFields());
      }
    }

    /**
     * Reads and writes a LineItem. Unset fields are left out of both the size and the output.
     */
    private static final class ProtoAdapter_LineItem extends ProtoAdapter<LineItem> {
      /**
       * One map adapter is built per adapter instance and reused for sizing, encoding and decoding
       * tag 28.
       */
      private final ProtoAdapter<Map<String, String>> metadata_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,
          ProtoAdapter.STRING);

      public ProtoAdapter_LineItem() {
        // LENGTH_DELIMITED because a LineItem travels inside other messages as a length-prefixed
        // field.
        super(FieldEncoding.LENGTH_DELIMITED, LineItem.class);
      }

      @Override
      public int encodedSize(LineItem value) {
        // This sum must cover exactly the fields and tags that encode writes, or the length prefix
        // in an enclosing message will not match the bytes written. Tag 9000 costs a three-byte
        // key: (9000 << 3) | 2 = 72002, which needs three varint bytes. Tags 1 to 15 need one byte
        // and tags 16 to 2047 need two.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.quantity)
            + QuantityUnit.ADAPTER.encodedSizeWithTag(29, value.quantity_unit)
            + ProtoAdapter.STRING.encodedSizeWithTag(15, value.note)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name)
            + ProtoAdapter.STRING.encodedSizeWithTag(23, value.catalog_item_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(24, value.catalog_category_id)
            + ItemType.ADAPTER.encodedSizeWithTag(26, value.item_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(27, value.sku)
            + ProtoAdapter.STRING.encodedSizeWithTag(25, value.category_name)
            + Metadata.ADAPTER.asRepeated().encodedSizeWithTag(11, value.metadata)
            + metadata_map.encodedSizeWithTag(28, value.metadata_map)
            + Modifier.ADAPTER.asRepeated().encodedSizeWithTag(12, value.modifiers)
            + Tax.ADAPTER.asRepeated().encodedSizeWithTag(13, value.taxes)
            + Discount.ADAPTER.asRepeated().encodedSizeWithTag(14, value.discounts)
            + AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(21, value.applied_taxes)
            + AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(22, value.applied_discounts)
            + Money.ADAPTER.encodedSizeWithTag(10, value.base_price_money)
            + Money.ADAPTER.encodedSizeWithTag(20, value.variation_total_price_money)
            + Money.ADAPTER.encodedSizeWithTag(16, value.gross_sales_money)
            + Money.ADAPTER.encodedSizeWithTag(17, value.total_tax_money)
            + Money.ADAPTER.encodedSizeWithTag(18, value.total_discount_money)
            + Money.ADAPTER.encodedSizeWithTag(19, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(9000, value.was_multiple_quantity_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LineItem value) throws IOException {
        // Fields are written in declaration order, not tag order, and decode accepts tags in any
        // order.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.quantity);
        QuantityUnit.ADAPTER.encodeWithTag(writer, 29, value.quantity_unit);
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.note);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.catalog_item_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.catalog_category_id);
        ItemType.ADAPTER.encodeWithTag(writer, 26, value.item_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.sku);
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.category_name);
        Metadata.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.metadata);
        metadata_map.encodeWithTag(writer, 28, value.metadata_map);
        Modifier.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.modifiers);
        Tax.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.taxes);
        Discount.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.discounts);
        AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.applied_taxes);
        AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.applied_discounts);
        Money.ADAPTER.encodeWithTag(writer, 10, value.base_price_money);
        Money.ADAPTER.encodeWithTag(writer, 20, value.variation_total_price_money);
        Money.ADAPTER.encodeWithTag(writer, 16, value.gross_sales_money);
        Money.ADAPTER.encodeWithTag(writer, 17, value.total_tax_money);
        Money.ADAPTER.encodeWithTag(writer, 18, value.total_discount_money);
        Money.ADAPTER.encodeWithTag(writer, 19, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 9000, value.was_multiple_quantity_money);
        // Unknown fields are written after all known fields, and encodedSize counts them the same
        // way.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LineItem decode(ProtoReader reader) throws IOException {
        LineItem.Builder builder = new LineItem.Builder();
        // The token marks where this nested message ends. endMessage must run after the loop so
        // the reader continues at the parent's next field.
        long token = reader.beginMessage();
        int tag;
        // nextTag returns -1 once this message's bytes are used up.
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            case 4: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 9: builder.variation_name(ProtoAdapter.STRING.decode(reader)); break;
            case 10: builder.base_price_money(Money.ADAPTER.decode(reader)); break;
            // Repeated fields append one element per occurrence, so the list keeps the order of
            // the wire.
            case 11: builder.metadata.add(Metadata.ADAPTER.decode(reader)); break;
            case 12: builder.modifiers.add(Modifier.ADAPTER.decode(reader)); break;
            case 13: builder.taxes.add(Tax.ADAPTER.decode(reader)); break;
            case 14: builder.discounts.add(Discount.ADAPTER.decode(reader)); break;
            case 15: builder.note(ProtoAdapter.STRING.decode(reader)); break;
            case 16: builder.gross_sales_money(Money.ADAPTER.decode(reader)); break;
            case 17: builder.total_tax_money(Money.ADAPTER.decode(reader)); break;
            case 18: builder.total_discount_money(Money.ADAPTER.decode(reader)); break;
            case 19: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 20: builder.variation_total_price_money(Money.ADAPTER.decode(reader)); break;
            case 21: builder.applied_taxes.add(AppliedTax.ADAPTER.decode(reader)); break;
            case 22: builder.applied_discounts.add(AppliedDiscount.ADAPTER.decode(reader)); break;
            case 23: builder.catalog_item_id(ProtoAdapter.STRING.decode(reader)); break;
            case 24: builder.catalog_category_id(ProtoAdapter.STRING.decode(reader)); break;
            case 25: builder.category_name(ProtoAdapter.STRING.decode(reader)); break;
            case 26:
              try {
                builder.item_type(ItemType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An item_type number this enum does not know is kept as an unknown varint field
                // under tag 26. Re-encoding the line item then writes it back instead of dropping
                // it.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            case 27: builder.sku(ProtoAdapter.STRING.decode(reader)); break;
            // Each map entry arrives as its own tag-28 record, and putAll merges them into one
            // map. If a key appears twice, the value read last is kept.
            case 28: builder.metadata_map.putAll(metadata_map.decode(reader)); break;
            case 29: builder.quantity_unit(QuantityUnit.ADAPTER.decode(reader)); break;
            case 9000: builder.was_multiple_quantity_money(Money.ADAPTER.decode(reader)); break;
            default:
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // Any other tag is stored raw, with the encoding read from the wire, so fields this
              // class does not declare survive a decode and encode round trip.
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public LineItem redact(LineItem value) {
        // The redacted line item is built from a builder started from value.
        LineItem.Builder builder = value.newBuilder();
        // Message-typed fields are redacted only when set, because redact is never called here
        // with null.
        if (builder.quantity_unit != null) builder.quantity_unit = QuantityUnit.ADAPTER.redact(builder.quantity_unit);
        Internal.redactElements(builder.metadata, Metadata.ADAPTER);
        // metadata_map is marked redacted, so all of its entries are dropped rather than kept.
        builder.metadata_map = Collections.emptyMap();
        Internal.redactElements(builder.modifiers, Modifier.ADAPTER);
        Internal.redactElements(builder.taxes, Tax.ADAPTER);
        Internal.redactElements(builder.discounts, Discount.ADAPTER);
        Internal.redactElements(builder.applied_taxes, AppliedTax.ADAPTER);
        Internal.redactElements(builder.applied_discounts, AppliedDiscount.ADAPTER);
        if (builder.base_price_money != null) builder.base_price_money = Money.ADAPTER.redact(builder.base_price_money);
        if (builder.variation_total_price_money != null) builder.variation_total_price_money = Money.ADAPTER.redact(builder.variation_total_price_money);
        if (builder.gross_sales_money != null) builder.gross_sales_money = Money.ADAPTER.redact(builder.gross_sales_money);
        if (builder.total_tax_money != null) builder.total_tax_money = Money.ADAPTER.redact(builder.total_tax_money);
        if (builder.total_discount_money != null) builder.total_discount_money = Money.ADAPTER.redact(builder.total_discount_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.was_multiple_quantity_money != null) builder.was_multiple_quantity_money = Money.ADAPTER.redact(builder.was_multiple_quantity_money);
        // Unknown fields cannot be inspected, so redact removes all of them.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * The base price for a single unit of the line item.
     */
        @WireField(
            tag = 10,
            adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
        )
        public final Money base_price_money;

        public static final class Modifier extends Message<Modifier, Modifier.Builder> {

            public static final ProtoAdapter<Modifier> ADAPTER = new ProtoAdapter_Modifier();

            /**
             * The serialization version is fixed at 0, so any change to the serialized form must
             * stay compatible with that.
             */
            private static final long serialVersionUID = 0L;

            public static final String DEFAULT_UID = "";

            public static final String DEFAULT_CATALOG_OBJECT_ID = "";

            public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

            public static final String DEFAULT_NAME = "";

            public static final FieldOptions FIELD_OPTIONS_UID;

            public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID;

            public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION;

            public static final FieldOptions FIELD_OPTIONS_NAME;

            // Validation and feature options attached to the fields of this message.
            static {
                // These options record per-field limits as metadata: uid at most 60 characters and
                // read-only by default, catalog_object_id at most 192 characters and immutable,
                // catalog_object_version immutable, and name at most 255 characters. Nothing in
                // this class checks values against them.
                FIELD_OPTIONS_UID = new FieldOptions.Builder()
                    .squareup_validation_length(new Range.Builder().max(60.0).build())
                    .orders_features(new OrdersFeatures.Builder().default_read_only(true).build())
                    .build();
                FIELD_OPTIONS_CATALOG_OBJECT_ID = new FieldOptions.Builder()
                    .squareup_validation_length(new Range.Builder().max(192.0).build())
                    .squareup_omg_opt_immutable(true)
                    .build();
                FIELD_OPTIONS_CATALOG_OBJECT_VERSION = new FieldOptions.Builder()
                    .squareup_omg_opt_immutable(true)
                    .build();
                FIELD_OPTIONS_NAME = new FieldOptions.Builder()
                    .squareup_validation_length(new Range.Builder().max(255.0).build())
                    .build();
            }

            /**
             * A client-supplied identifier for the modifier within the order, at most 60 characters.
             */
            @WireField(
                tag = 1,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
            )
            public final String uid;

            /**
             * Identifier of the catalog object, if any, that defines this modifier.
             */
            @WireField(
                tag = 5,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
            )
            public final String catalog_object_id;

            /**
             * Version of the catalog object that this modifier represents, if any.
             */
            @WireField(
                tag = 6,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
            )
            public final Long catalog_object_version;

            /**
             * A human-readable name for the line item modifier.
             */
            @WireField(
                tag = 4,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
            )
            public final String name;

            /**
             * The base price of the item modifier.
             */
            @WireField(
                tag = 2,
                adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
            )
            public final Money base_price_money;

            /**
             * Total amount of the modifier.
             */
            @WireField(
                tag = 3,
                adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
            )
            public final Money total_price_money;

            public Modifier(String uid, String catalog_object_id, Long catalog_object_version,
                    String name, Money base_price_money, Money total_price_money) {
                // A modifier built by hand starts with no unknown fields.
                this(uid, catalog_object_id, catalog_object_version, name, base_price_money, total_price_money, ByteString.EMPTY);
            }

            public Modifier(String uid, String catalog_object_id, Long catalog_object_version,
                    String name, Money base_price_money, Money total_price_money,
                    ByteString unknownFields) {
                // The unknown fields go to the superclass, which serves them through
                // unknownFields().
                super(ADAPTER, unknownFields);
                this.uid = uid;
                this.catalog_object_id = catalog_object_id;
                this.catalog_object_version = catalog_object_version;
                this.name = name;
                this.base_price_money = base_price_money;
                this.total_price_money = total_price_money;
            }

            @Override
            public Builder newBuilder() {
                Builder builder = new Builder();
                builder.uid = uid;
                builder.catalog_object_id = catalog_object_id;
                builder.catalog_object_version = catalog_object_version;
                builder.name = name;
                builder.base_price_money = base_price_money;
                builder.total_price_money = total_price_money;
                // The unknown fields are copied so that a modify-and-rebuild round trip keeps data
                // this version does not recognise.
                builder.addUnknownFields(unknownFields());
                return builder;
            }

            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof Modifier)) return false;
                Modifier o = (Modifier) other;
                // Unknown fields take part in equality. Two modifiers with identical known fields
                // are unequal if one of them carries extra wire data.
                return unknownFields().equals(o.unknownFields())
                        && Internal.equals(uid, o.uid)
                        && Internal.equals(catalog_object_id, o.catalog_object_id)
                        && Internal.equals(catalog_object_version, o.catalog_object_version)
                        && Internal.equals(name, o.name)
                        && Internal.equals(base_price_money, o.base_price_money)
                        && Internal.equals(total_price_money, o.total_price_money);
            }

            @Override
            public int hashCode() {
                // The hash is cached in the inherited hashCode field, with 0 meaning "not yet
                // computed". All fields are final, so the cache never goes stale. A message whose
                // hash really is 0 is recomputed on every call, which gives the same answer.
                int result = hashCode;
                if (result == 0) {
                    result = unknownFields().hashCode();
                    result = result * 37 + (uid != null ? uid.hashCode() : 0);
                    result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
                    result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
                    result = result * 37 + (name != null ? name.hashCode() : 0);
                    result = result * 37 + (base_price_money != null ? base_price_money.hashCode() : 0);
                    result = result * 37 + (total_price_money != null ? total_price_money.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                if (uid != null) builder.append(", uid=")
                    .append(uid);
                if (catalog_object_id != null) builder.append(", catalog_object_id=")
                    .append(catalog_object_id);
                if (catalog_object_version != null) builder.append(", catalog_object_version=")
                    .append(catalog_object_version);
                if (name != null) builder.append(", name=")
                    .append(name);
                if (base_price_money != null) builder.append(", base_price_money=")
                    .append(base_price_money);
                if (total_price_money != null) builder.append(", total_price_money=")
                    .append(total_price_money);
                // Every appended field starts with ", ", so replacing the first two characters
                // turns the leading separator into "Modifier{". With every field null the buffer
                // is empty; StringBuilder.replace clamps the end index, so the result is
                // "Modifier{}".
                return builder.replace(0, 2, "Modifier{")
                    .append('}')
                    .toString();
            }

            private static final class ProtoAdapter_Modifier extends ProtoAdapter<Modifier> {

                public ProtoAdapter_Modifier() {
                    // LENGTH_DELIMITED because a modifier is written as a length-prefixed nested
                    // message inside its parent.
                    super(FieldEncoding.LENGTH_DELIMITED, Modifier.class);
                }

                @Override
                public int encodedSize(Modifier value) {
                    // This must count exactly the fields and tags that encode writes, plus the
                    // unknown fields. Otherwise the length prefix written for an enclosing message
                    // will not match the bytes that follow it.
                    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.catalog_object_id)
                        + ProtoAdapter.INT64.encodedSizeWithTag(6, value.catalog_object_version)
                        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
                        + Money.ADAPTER.encodedSizeWithTag(2, value.base_price_money)
                        + Money.ADAPTER.encodedSizeWithTag(3, value.total_price_money)
                        + value.unknownFields().size();
                }

                @Override
                public void encode(ProtoWriter writer, Modifier value) throws IOException {
                    // Fields are written in declaration order (tags 1, 5, 6, 4, 2, 3), not in
                    // numeric order, and decode accepts either. The tag numbers are the wire
                    // contract: renumbering any of them breaks data that is already encoded.
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.catalog_object_id);
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.catalog_object_version);
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
                    Money.ADAPTER.encodeWithTag(writer, 2, value.base_price_money);
                    Money.ADAPTER.encodeWithTag(writer, 3, value.total_price_money);
                    writer.writeBytes(value.unknownFields());
                }

                @Override
                public Modifier decode(ProtoReader reader) throws IOException {
                    Builder builder = new Builder();
                    // The token from beginMessage must be handed back to endMessage once the last
                    // tag has been read. That call closes this length-delimited message and
                    // returns the reader to the enclosing one.
                    long token = reader.beginMessage();
                    // Fields are read in whatever order they arrive on the wire, not in tag order.
                    // If a tag repeats, the later value replaces the earlier one through the
                    // builder setter, and this includes the Money fields.
                    for (int tag; (tag = reader.nextTag()) != -1;) {
                        switch (tag) {
                            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                            case 5: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
                            case 6: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
                            case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                            case 2: builder.base_price_money(Money.ADAPTER.decode(reader)); break;
                            case 3: builder.total_price_money(Money.ADAPTER.decode(reader)); break;
                            // Unrecognised tags are kept as raw unknown fields with their wire
                            // encoding. This lets a newer sender's data survive decoding and be
                            // written back out by encode.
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
                public Modifier redact(Modifier value) {
                    // Only the two Money fields are passed to Money's redact. The strings and the
                    // version are kept as they are. Unknown fields are dropped, because their
                    // content cannot be inspected.
                    Builder builder = value.newBuilder();
                    {
                        if (builder.base_price_money != null) builder.base_price_money = Money.ADAPTER.redact(builder.base_price_money);
                        if (builder.total_price_money != null) builder.total_price_money = Money.ADAPTER.redact(builder.total_price_money);
                    }
                    builder.clearUnknownFields();
                    return builder.build();
                }
            }

            public static final class Builder extends Message.Builder<Modifier, Builder> {

                public String uid;

                public String catalog_object_id;

                public Long catalog_object_version;

                public String name;

                public Money base_price_money;

                public Money total_price_money;

                public Builder() {
                }

                /**
                 * A client-supplied identifier for the modifier within the order.
                 */
                public Builder uid(String uid) {
                    // The setters do no validation or length checks. Passing null clears the
                    // field.
                    this.uid = uid;
                    return this;
                }

                /**
                 * Identifier of the catalog object, if any, that defines this modifier.
                 */
                public Builder catalog_object_id(String catalog_object_id) {
                    this.catalog_object_id = catalog_object_id;
                    return this;
                }

                /**
                 * Version of the catalog object that this modifier represents, if any.
                 */
                public Builder catalog_object_version(Long catalog_object_version) {
                    this.catalog_object_version = catalog_object_version;
                    return this;
                }

                /**
                 * A human-readable name for the line item modifier.
                 */
                public Builder name(String name) {
                    this.name = name;
                    return this;
                }

                /**
                 * The base price of the item modifier.
                 */
                public Builder base_price_money(Money base_price_money) {
                    this.base_price_money = base_price_money;
                    return this;
                }

                /**
                 * Total amount of the modifier.
                 */
                public Builder total_price_money(Money total_price_money) {
                    this.total_price_money = total_price_money;
                    return this;
                }

                @Override
                public Modifier build() {
                    // The constructor stores null fields as null. An absent field stays null
                    // rather than taking its DEFAULT_ value, and encode then skips it.
                    return new Modifier(uid, catalog_object_id, catalog_object_version, name, base_price_money, total_price_money, super.buildUnknownFields());
                }
            }
        }

    /**
     * The total price of the item variation.
     */
    @WireField(
        tag = 20,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money variation_total_price_money;

    /**
     * Equality covers every declared field plus unknown fields. Comparing only some of them would
     * break the contract with hashCode and with the builder round-trip.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      // LineItem is final, so instanceof cannot admit a subclass with different equality rules.
      if (!(other instanceof LineItem)) return false;
      LineItem o = (LineItem) other;
      // Unknown fields are compared first, so two line items that differ only in unrecognised tags
      // are not equal. The field list must match hashCode.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(name, o.name)
          && Internal.equals(quantity, o.quantity)
          && Internal.equals(quantity_unit, o.quantity_unit)
          && Internal.equals(note, o.note)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(variation_name, o.variation_name)
          && Internal.equals(catalog_item_id, o.catalog_item_id)
          && Internal.equals(catalog_category_id, o.catalog_category_id)
          && Internal.equals(item_type, o.item_type)
          && Internal.equals(sku, o.sku)
          && Internal.equals(category_name, o.category_name)
          && Internal.equals(metadata, o.metadata)
          && Internal.equals(metadata_map, o.metadata_map)
          && Internal.equals(modifiers, o.modifiers)
          && Internal.equals(taxes, o.taxes)
          && Internal.equals(discounts, o.discounts)
          && Internal.equals(applied_taxes, o.applied_taxes)
          && Internal.equals(applied_discounts, o.applied_discounts)
          && Internal.equals(base_price_money, o.base_price_money)
          && Internal.equals(variation_total_price_money, o.variation_total_price_money)
          && Internal.equals(gross_sales_money, o.gross_sales_money)
          && Internal.equals(total_tax_money, o.total_tax_money)
          && Internal.equals(total_discount_money, o.total_discount_money)
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(was_multiple_quantity_money, o.was_multiple_quantity_money);
    }

    @Override public int hashCode() {
      // A hashCode of 0 means "not computed yet". All fields are final, so the cached value stays
      // valid for the life of the object. If the real hash happens to be 0, it is just recomputed
      // on each call with the same result.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each field is folded in as result * 37 + h in the same order as equals. For example, an
        // empty unknownFields hash h0 and uid "a" give h0 * 37 + "a".hashCode(). A field added to
        // equals must be added here too, or equal objects could hash differently.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
        result = result * 37 + (quantity_unit != null ? quantity_unit.hashCode() : 0);
        result = result * 37 + (note != null ? note.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (variation_name != null ? variation_name.hashCode() : 0);
        result = result * 37 + (catalog_item_id != null ? catalog_item_id.hashCode() : 0);
        result = result * 37 + (catalog_category_id != null ? catalog_category_id.hashCode() : 0);
        result = result * 37 + (item_type != null ? item_type.hashCode() : 0);
        result = result * 37 + (sku != null ? sku.hashCode() : 0);
        result = result * 37 + (category_name != null ? category_name.hashCode() : 0);
        // Lists and maps are hashed without a null guard. An empty List adds 1 and an empty Map
        // adds 0, so empty and populated collections still change the result.
        result = result * 37 + metadata.hashCode();
        result = result * 37 + metadata_map.hashCode();
        result = result * 37 + modifiers.hashCode();
        result = result * 37 + taxes.hashCode();
        result = result * 37 + discounts.hashCode();
        result = result * 37 + applied_taxes.hashCode();
        result = result * 37 + applied_discounts.hashCode();
        result = result * 37 + (base_price_money != null ? base_price_money.hashCode() : 0);
        result = result * 37 + (variation_total_price_money != null ? variation_total_price_money.hashCode() : 0);
        result = result * 37 + (gross_sales_money != null ? gross_sales_money.hashCode() : 0);
        result = result * 37 + (total_tax_money != null ? total_tax_money.hashCode() : 0);
        result = result * 37 + (total_discount_money != null ? total_discount_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (was_multiple_quantity_money != null ? was_multiple_quantity_money.hashCode() : 0);
        // Only the finished sum is stored. A concurrent caller sees either 0 and recomputes, or
        // the complete value, never a partial sum.
        hashCode = result;
      }
      return result;
    }

    /**
     * Only non-null scalars and non-empty collections are printed, in declaration order.
     */
    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      // The leading ", " is removed once at the end rather than tracked per field.
      if (uid != null) builder.append(", uid=").append(uid);
      if (name != null) builder.append(", name=").append(name);
      if (quantity != null) builder.append(", quantity=").append(quantity);
      if (quantity_unit != null) builder.append(", quantity_unit=").append(quantity_unit);
      if (note != null) builder.append(", note=").append(note);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (variation_name != null) builder.append(", variation_name=").append(variation_name);
      if (catalog_item_id != null) builder.append(", catalog_item_id=").append(catalog_item_id);
      if (catalog_category_id != null) builder.append(", catalog_category_id=").append(catalog_category_id);
      if (item_type != null) builder.append(", item_type=").append(item_type);
      if (sku != null) builder.append(", sku=").append(sku);
      if (category_name != null) builder.append(", category_name=").append(category_name);
      // Repeated and map fields are used here and in hashCode without a null check. They must
      // always be non-null, with empty standing for absent, or toString and hashCode throw.
      if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
      // The map's contents are never printed, only a fixed placeholder, to match redacted = true
      // on the field. Keys and values stay out of logs even when the map has entries.
      if (!metadata_map.isEmpty()) builder.append(", metadata_map=\u2588\u2588");
      if (!modifiers.isEmpty()) builder.append(", modifiers=").append(modifiers);
      if (!taxes.isEmpty()) builder.append(", taxes=").append(taxes);
      if (!discounts.isEmpty()) builder.append(", discounts=").append(discounts);
      if (!applied_taxes.isEmpty()) builder.append(", applied_taxes=").append(applied_taxes);
      if (!applied_discounts.isEmpty()) builder.append(", applied_discounts=").append(applied_discounts);
      if (base_price_money != null) builder.append(", base_price_money=").append(base_price_money);
      if (variation_total_price_money != null) builder.append(", variation_total_price_money=").append(variation_total_price_money);
      if (gross_sales_money != null) builder.append(", gross_sales_money=").append(gross_sales_money);
      if (total_tax_money != null) builder.append(", total_tax_money=").append(total_tax_money);
      if (total_discount_money != null) builder.append(", total_discount_money=").append(total_discount_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (was_multiple_quantity_money != null) builder.append(", was_multiple_quantity_money=").append(was_multiple_quantity_money);
      // Every append starts with ", ", so swapping the first two characters for the prefix gives,
      // for example, ", uid=a" → "LineItem{uid=a}". If nothing was appended, the builder is empty
      // and replace clamps the end index to 0, giving "LineItem{}".
      return builder.replace(0, 2, "LineItem{").append('}').toString();
    }

    @WireField(
        tag = 16,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money gross_sales_money;

    @WireField(
        tag = 17,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

    @WireField(
        tag = 18,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_discount_money;

    @WireField(
        tag = 19,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    /**
     * Tag 9000 sits far from the others. Keep it reserved so older encoded data still decodes into
     * this field.
     */
    @Deprecated
    @WireField(
        tag = 9000,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money was_multiple_quantity_money;

    public LineItem(String uid, String name, String quantity, QuantityUnit quantity_unit, String note, String catalog_object_id, Long catalog_object_version, String variation_name, String catalog_item_id, String catalog_category_id, ItemType item_type, String sku, String category_name, List<Metadata> metadata, Map<String, String> metadata_map, List<Modifier> modifiers, List<Tax> taxes, List<Discount> discounts, List<AppliedTax> applied_taxes, List<AppliedDiscount> applied_discounts, Money base_price_money, Money variation_total_price_money, Money gross_sales_money, Money total_tax_money, Money total_discount_money, Money total_money, Money was_multiple_quantity_money) {
      // Delegates with an empty unknown-field set. Any unknown data must come through the full
      // constructor or a decoded builder.
      this(uid, name, quantity, quantity_unit, note, catalog_object_id, catalog_object_version, variation_name, catalog_item_id, catalog_category_id, item_type, sku, category_name, metadata, metadata_map, modifiers, taxes, discounts, applied_taxes, applied_discounts, base_price_money, variation_total_price_money, gross_sales_money, total_tax_money, total_discount_money, total_money, was_multiple_quantity_money, ByteString.EMPTY);
    }

    public LineItem(String uid, String name, String quantity, QuantityUnit quantity_unit, String note, String catalog_object_id, Long catalog_object_version, String variation_name, String catalog_item_id, String catalog_category_id, ItemType item_type, String sku, String category_name, List<Metadata> metadata, Map<String, String> metadata_map, List<Modifier> modifiers, List<Tax> taxes, List<Discount> discounts, List<AppliedTax> applied_taxes, List<AppliedDiscount> applied_discounts, Money base_price_money, Money variation_total_price_money, Money gross_sales_money, Money total_tax_money, Money total_discount_money, Money total_money, Money was_multiple_quantity_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.name = name;
      this.quantity = quantity;
      this.quantity_unit = quantity_unit;
      this.note = note;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.variation_name = variation_name;
      this.catalog_item_id = catalog_item_id;
      this.catalog_category_id = catalog_category_id;
      this.item_type = item_type;
      this.sku = sku;
      this.category_name = category_name;
      // Lists and maps are stored as immutable copies. The string argument names the field for any
      // error raised about that input.
      this.metadata = Internal.immutableCopyOf("metadata", metadata);
      this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
      this.modifiers = Internal.immutableCopyOf("modifiers", modifiers);
      this.taxes = Internal.immutableCopyOf("taxes", taxes);
      this.discounts = Internal.immutableCopyOf("discounts", discounts);
      this.applied_taxes = Internal.immutableCopyOf("applied_taxes", applied_taxes);
      this.applied_discounts = Internal.immutableCopyOf("applied_discounts", applied_discounts);
      this.base_price_money = base_price_money;
      this.variation_total_price_money = variation_total_price_money;
      this.gross_sales_money = gross_sales_money;
      this.total_tax_money = total_tax_money;
      this.total_discount_money = total_discount_money;
      this.total_money = total_money;
      this.was_multiple_quantity_money = was_multiple_quantity_money;
    }

    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.name = name;
      builder.quantity = quantity;
      builder.quantity_unit = quantity_unit;
      builder.note = note;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.variation_name = variation_name;
      builder.catalog_item_id = catalog_item_id;
      builder.catalog_category_id = catalog_category_id;
      builder.item_type = item_type;
      builder.sku = sku;
      builder.category_name = category_name;
      // The builder gets mutable copies, so edits through it never reach this message's immutable
      // collections.
      builder.metadata = Internal.copyOf("metadata", metadata);
      builder.metadata_map = Internal.copyOf("metadata_map", metadata_map);
      builder.modifiers = Internal.copyOf("modifiers", modifiers);
      builder.taxes = Internal.copyOf("taxes", taxes);
      builder.discounts = Internal.copyOf("discounts", discounts);
      builder.applied_taxes = Internal.copyOf("applied_taxes", applied_taxes);
      builder.applied_discounts = Internal.copyOf("applied_discounts", applied_discounts);
      builder.base_price_money = base_price_money;
      builder.variation_total_price_money = variation_total_price_money;
      builder.gross_sales_money = gross_sales_money;
      builder.total_tax_money = total_tax_money;
      builder.total_discount_money = total_discount_money;
      builder.total_money = total_money;
      builder.was_multiple_quantity_money = was_multiple_quantity_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }
    }

  public static final class QuantityUnit extends Message<QuantityUnit, QuantityUnit.Builder> {
    public static final ProtoAdapter<QuantityUnit> ADAPTER = new ProtoAdapter_QuantityUnit();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CATALOG_OBJECT_ID = "";

    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final Integer DEFAULT_PRECISION = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit#ADAPTER"
    )
    public final MeasurementUnit measurement_unit;

    /**
     * precision is INT32 and nullable. Null means it was not sent.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer precision;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    public QuantityUnit(MeasurementUnit measurement_unit, Integer precision,
        String catalog_object_id, Long catalog_object_version) {
      // A unit made with this constructor carries no unknown fields.
      this(measurement_unit, precision, catalog_object_id, catalog_object_version, ByteString.EMPTY);
    }

    public QuantityUnit(MeasurementUnit measurement_unit, Integer precision,
        String catalog_object_id, Long catalog_object_version, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.measurement_unit = measurement_unit;
      this.precision = precision;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
    }

    @Override
    public Builder newBuilder() {
      // The builder gets every field and the unknown fields too, so newBuilder().build() equals
      // the original.
      Builder builder = new Builder();
      builder.measurement_unit = measurement_unit;
      builder.precision = precision;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof QuantityUnit)) return false;
      QuantityUnit o = (QuantityUnit) other;
      // Unknown fields count toward equality. Two units with the same known fields but different
      // unrecognized data are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(measurement_unit, o.measurement_unit)
          && Internal.equals(precision, o.precision)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means "not computed yet". This
      // is sound only because every field is final. A value whose real hash is 0 is recomputed on
      // each call, which changes nothing but the cost.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
        result = result * 37 + (precision != null ? precision.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (measurement_unit != null) {
        builder.append(", measurement_unit=");
        builder.append(measurement_unit);
      }
      if (precision != null) {
        builder.append(", precision=");
        builder.append(precision);
      }
      if (catalog_object_id != null) {
        builder.append(", catalog_object_id=");
        builder.append(catalog_object_id);
      }
      if (catalog_object_version != null) {
        builder.append(", catalog_object_version=");
        builder.append(catalog_object_version);
      }
      // Swap the leading ", " for the type name.
      return builder.replace(0, 2, "QuantityUnit{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<QuantityUnit, Builder> {
      public MeasurementUnit measurement_unit;

      public Integer precision;

      public String catalog_object_id;

      public Long catalog_object_version;

      public Builder() {
      }

      public Builder measurement_unit(MeasurementUnit measurement_unit) {
        this.measurement_unit = measurement_unit;
        return this;
      }

      public Builder precision(Integer precision) {
        this.precision = precision;
        return this;
      }

      public Builder catalog_object_id(String catalog_object_id) {
        this.catalog_object_id = catalog_object_id;
        return this;
      }

      public Builder catalog_object_version(Long catalog_object_version) {
        this.catalog_object_version = catalog_object_version;
        return this;
      }

      @Override
      public QuantityUnit build() {
        // The unknown fields collected on the builder are attached to the new message.
        return new QuantityUnit(measurement_unit, precision, catalog_object_id, catalog_object_version, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_QuantityUnit extends ProtoAdapter<QuantityUnit> {
      public ProtoAdapter_QuantityUnit() {
        // QuantityUnit is encoded as a nested, length-prefixed message.
        super(FieldEncoding.LENGTH_DELIMITED, QuantityUnit.class);
      }

      @Override
      public int encodedSize(QuantityUnit value) {
        // This sum must match what encode() writes, field by field with the same tags, plus the
        // raw unknown bytes. Otherwise the length prefix written for the nested message is wrong.
        return MeasurementUnit.ADAPTER.encodedSizeWithTag(1, value.measurement_unit)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.precision)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_object_version)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, QuantityUnit value) throws IOException {
        // Known fields are written in tag order, and unknown fields follow unchanged. Fields that
        // are null are not written at all.
        MeasurementUnit.ADAPTER.encodeWithTag(writer, 1, value.measurement_unit);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.precision);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_object_version);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public QuantityUnit decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage and endMessage must bracket the whole loop. nextTag returns -1 once this
        // message's length is used up.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.measurement_unit(MeasurementUnit.ADAPTER.decode(reader)); break;
            case 2: builder.precision(ProtoAdapter.INT32.decode(reader)); break;
            case 3: builder.catalog_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.catalog_object_version(ProtoAdapter.INT64.decode(reader)); break;
            // A tag this version does not know is read in its own wire encoding and kept as an
            // unknown field. encode() writes these bytes back out, so a decode and re-encode does
            // not drop newer fields.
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
      public QuantityUnit redact(QuantityUnit value) {
        Builder builder = value.newBuilder();
        // Only measurement_unit is redacted further, through its own adapter. precision,
        // catalog_object_id and catalog_object_version are kept as they are. Unknown fields are
        // cleared because their contents cannot be inspected.
        if (builder.measurement_unit != null) builder.measurement_unit = MeasurementUnit.ADAPTER.redact(builder.measurement_unit);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  @WireField(
      tag = 27,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tip_money;

  @WireField(
      tag = 35,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_service_charge_money;

  /**
   * An optional second ID to associate the order with an entity in another system.
   */
  @WireField(
      tag = 37,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String short_reference_id;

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

  /**
   * Tag 10000 is set well apart from the ordinary field tags, like was_status at 9000.
   */
  @WireField(
      tag = 10000,
      adapter = "com.squareup.protos.client.orders.OrderClientDetails#ADAPTER"
  )
  public final OrderClientDetails ext_order_client_details;

  /**
   * Convenience constructor for orders that carry no unknown fields.
   */
  public Order(String id, String location_id, String reference_id, String creator_app_id,
      Source source, String customer_id, String name, String merchant_id,
      List<LineItem> line_items, List<LineItem.Tax> taxes, List<LineItem.Discount> discounts,
      List<ServiceCharge> service_charges, List<Tip> tips, List<Fulfillment> fulfillments,
      List<Return> returns, MoneyAmounts return_amounts, MoneyAmounts net_amounts,
      RoundingAdjustment rounding_adjustment, Boolean tenders_finalized, List<Tender> tenders,
      List<PaymentGroup> payment_groups, List<Refund> refunds, List<RefundGroup> refund_groups,
      List<Metadata> metadata, Map<String, String> metadata_map, String created_at,
      String updated_at, String closed_at, State state, String substatus, Integer version,
      String workflow, Integer workflow_version, Money total_money, Money total_tax_money,
      Money total_discount_money, Money total_tip_money, Money total_service_charge_money,
      String short_reference_id, State was_status, OrderClientDetails ext_order_client_details) {
    // Delegates with ByteString.EMPTY, so an order built this way carries no unknown fields.
    this(id, location_id, reference_id, creator_app_id, source, customer_id, name, merchant_id,
        line_items, taxes, discounts, service_charges, tips, fulfillments, returns, return_amounts,
        net_amounts, rounding_adjustment, tenders_finalized, tenders, payment_groups, refunds, refund_groups, metadata, metadata_map, created_at, updated_at, closed_at, state, substatus,
        version, workflow, workflow_version, total_money, total_tax_money, total_discount_money,
        total_tip_money, total_service_charge_money, short_reference_id, was_status, ext_order_client_details, ByteString.EMPTY);
  }

  /**
   * Full constructor. Argument order must match the field list one for one; many arguments share a
   * type (String, List, Money), so a swapped pair compiles silently.
   */
  public Order(String id, String location_id, String reference_id, String creator_app_id,
      Source source, String customer_id, String name, String merchant_id,
      List<LineItem> line_items, List<LineItem.Tax> taxes, List<LineItem.Discount> discounts,
      List<ServiceCharge> service_charges, List<Tip> tips, List<Fulfillment> fulfillments,
      List<Return> returns, MoneyAmounts return_amounts, MoneyAmounts net_amounts,
      RoundingAdjustment rounding_adjustment, Boolean tenders_finalized, List<Tender> tenders,
      List<PaymentGroup> payment_groups, List<Refund> refunds, List<RefundGroup> refund_groups,
      List<Metadata> metadata, Map<String, String> metadata_map, String created_at,
      String updated_at, String closed_at, State state, String substatus, Integer version,
      String workflow, Integer workflow_version, Money total_money, Money total_tax_money,
      Money total_discount_money, Money total_tip_money, Money total_service_charge_money,
      String short_reference_id, State was_status, OrderClientDetails ext_order_client_details, ByteString unknownFields) {
    // Handing unknownFields to the base class keeps tags this class does not declare, so they are
    // written back out when the order is encoded again.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.location_id = location_id;
    this.reference_id = reference_id;
    this.creator_app_id = creator_app_id;
    this.source = source;
    this.customer_id = customer_id;
    this.name = name;
    this.merchant_id = merchant_id;
    // Each repeated field and the map go through Internal.immutableCopyOf under their own field
    // name; scalar and message fields just below and above are stored exactly as passed.
    this.line_items = Internal.immutableCopyOf("line_items", line_items);
    this.taxes = Internal.immutableCopyOf("taxes", taxes);
    this.discounts = Internal.immutableCopyOf("discounts", discounts);
    this.service_charges = Internal.immutableCopyOf("service_charges", service_charges);
    this.tips = Internal.immutableCopyOf("tips", tips);
    this.fulfillments = Internal.immutableCopyOf("fulfillments", fulfillments);
    this.returns = Internal.immutableCopyOf("returns", returns);
    this.return_amounts = return_amounts;
    this.net_amounts = net_amounts;
    this.rounding_adjustment = rounding_adjustment;
    this.tenders_finalized = tenders_finalized;
    this.tenders = Internal.immutableCopyOf("tenders", tenders);
    this.payment_groups = Internal.immutableCopyOf("payment_groups", payment_groups);
    this.refunds = Internal.immutableCopyOf("refunds", refunds);
    this.refund_groups = Internal.immutableCopyOf("refund_groups", refund_groups);
    this.metadata = Internal.immutableCopyOf("metadata", metadata);
    // The map is handled by the same helper as the lists, keyed by the field name "metadata_map".
    this.metadata_map = Internal.immutableCopyOf("metadata_map", metadata_map);
    this.created_at = created_at;
    this.updated_at = updated_at;
    this.closed_at = closed_at;
    this.state = state;
    this.substatus = substatus;
    this.version = version;
    this.workflow = workflow;
    this.workflow_version = workflow_version;
    this.total_money = total_money;
    this.total_tax_money = total_tax_money;
    this.total_discount_money = total_discount_money;
    this.total_tip_money = total_tip_money;
    this.total_service_charge_money = total_service_charge_money;
    this.short_reference_id = short_reference_id;
    this.was_status = was_status;
    this.ext_order_client_details = ext_order_client_details;
  }

  /**
   * Each constant's number is its wire value. Renumbering one changes how stored and sent orders
   * decode.
   */
  public static enum State implements WireEnum {
    /**
     * Number 0 is the default for both state and was_status (see DEFAULT_STATE and
     * DEFAULT_WAS_STATUS), so an order whose state was never set reads as DO_NOT_USE rather than
     * OPEN.
     */
    DO_NOT_USE(0),

    /**
     * The order has been created but has not reached a terminal state.
     */
    OPEN(1),

    /**
     * The order has exited its workflow with success.
     */
    COMPLETED(2),

    /**
     * The order has exited its workflow with failure.
     */
    CANCELED(3);

    /**
     * Referenced by name from field annotations; keep the name ADAPTER.
     */
    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    /**
     * value is the number used on the wire, not the ordinal; reordering the constants leaves
     * encoding unchanged, but editing a number does change it.
     */
    State(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 3. The adapter then reports it as an unknown
     * constant instead of mapping it to a state.
     */
    public static State fromValue(int value) {
      // Maps a wire number to its constant. Any number other than 0 to 3 yields null, so callers
      // of fromValue and readers of state or was_status must allow for null.
      switch(value) {
        case 0: return DO_NOT_USE;
        case 1: return OPEN;
        case 2: return COMPLETED;
        case 3: return CANCELED;
        default: return null;
      }
    }

    /**
     * Returns the wire number given in the constructor, e.g. 2 for COMPLETED.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Decodes enum numbers through State.fromValue, so it recognizes exactly the four numbers
     * listed there.
     */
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

  public static final class RefundGroup extends Message<RefundGroup, RefundGroup.Builder> {
    public static final String DEFAULT_UID = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<RefundGroup> ADAPTER = new ProtoAdapter_RefundGroup();

    /**
     * Metadata only: uid is limited to at most 60 in length. This class does not check that limit.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
          .max(Double.valueOf(60.0))
          .build())
        .build();

    /**
     * Marks refund_ids as immutable in the field metadata. Nothing in this class enforces it.
     */
    public static final FieldOptions FIELD_OPTIONS_REFUND_IDS = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(Boolean.valueOf(true))
        .build();

    /**
     * The default is DO_NOT_USE, but an absent state field still decodes to null, not to this
     * constant.
     */
    public static final RefundGroup.State DEFAULT_STATE = RefundGroup.State.DO_NOT_USE;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "com.squareup.orders.model.Order$RefundGroup$State#ADAPTER"
    )
    public final RefundGroup.State state;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> refund_ids;

    public RefundGroup(String uid, RefundGroup.State state, List<String> refund_ids) {
      this(uid, state, refund_ids, ByteString.EMPTY);
    }

    public RefundGroup(String uid, RefundGroup.State state, List<String> refund_ids,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.state = state;
      // The message holds an immutable list, so a builder that keeps changing its list after build
      // does not change this message.
      this.refund_ids = Internal.immutableCopyOf("refund_ids", refund_ids);
    }

    @Override
    public RefundGroup.Builder newBuilder() {
      RefundGroup.Builder builder = new RefundGroup.Builder();
      builder.uid = uid;
      builder.state = state;
      // The builder gets a mutable copy, so changes to it leave this message alone.
      builder.refund_ids = Internal.copyOf("refund_ids", refund_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof RefundGroup)) return false;
      RefundGroup o = (RefundGroup) other;
      // Unknown fields count for equality, so two groups with the same known fields but different
      // pass-through data are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(state, o.state)
          && refund_ids.equals(o.refund_ids);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited field, and 0 means "not computed yet", so a message
      // whose hash really is 0 recomputes it on every call.
      int result = hashCode;
      if (result != 0) return result;
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + refund_ids.hashCode();
      hashCode = result;
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (state != null) builder.append(", state=").append(state);
      if (!refund_ids.isEmpty()) builder.append(", refund_ids=").append(refund_ids);
      // Each present field adds a leading ", ", and the first two characters are then swapped for
      // the type prefix. With every field unset the builder is empty, and the result is just
      // "RefundGroup{}".
      return builder.replace(0, 2, "RefundGroup{").append('}').toString();
    }

    private static final class ProtoAdapter_RefundGroup extends ProtoAdapter<RefundGroup> {
      public ProtoAdapter_RefundGroup() {
        super(FieldEncoding.LENGTH_DELIMITED, RefundGroup.class);
      }

      @Override
      public int encodedSize(RefundGroup value) {
        // This total must agree with what encode writes. Unknown fields add their raw byte length,
        // because encode copies them as they are.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + RefundGroup.State.ADAPTER.encodedSizeWithTag(2, value.state)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.refund_ids)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, RefundGroup value) throws IOException {
        // Fields go out in ascending tag order, and unknown fields are appended last.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        RefundGroup.State.ADAPTER.encodeWithTag(writer, 2, value.state);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.refund_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public RefundGroup decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Every beginMessage needs its matching endMessage with the same token, or the reader's
        // position is off for the enclosing message.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: {
              try {
                builder.state(RefundGroup.State.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An enum number this build doesn't know is kept as a raw varint unknown field, so
                // re-encoding writes it back under tag 2 instead of dropping it.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: builder.refund_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            // Unknown tags are read with their own wire encoding and kept, so newer fields pass
            // through unchanged.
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
      public RefundGroup redact(RefundGroup value) {
        // Redaction only drops unknown fields; uid, state and refund_ids are kept as they are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * These numbers differ from Order.State: here CANCELED is 2 and COMPLETED is 3, while in
     * Order.State CANCELED is 3 and COMPLETED is 2. Don't map between them by number.
     */
    public static enum State implements WireEnum {
      DO_NOT_USE(0),
      PENDING(1),
      CANCELED(2),
      COMPLETED(3);

      public static final ProtoAdapter<RefundGroup.State> ADAPTER = new ProtoAdapter_State();

      private final int value;

      State(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      public static RefundGroup.State fromValue(int value) {
        switch (value) {
          case 0: return DO_NOT_USE;
          case 1: return PENDING;
          case 2: return CANCELED;
          case 3: return COMPLETED;
          default: return null;
        }
      }

      private static final class ProtoAdapter_State extends EnumAdapter<RefundGroup.State> {
        ProtoAdapter_State() {
          super(RefundGroup.State.class);
        }

        @Override
        protected RefundGroup.State fromValue(int value) {
          return RefundGroup.State.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<RefundGroup, RefundGroup.Builder> {
      public String uid;

      public RefundGroup.State state;

      public List<String> refund_ids;

      public Builder() {
        // Starts as an empty list so decode can add repeated values directly. An absent field
        // builds as an empty list, not null.
        refund_ids = Internal.newMutableList();
      }

      public RefundGroup.Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public RefundGroup.Builder state(RefundGroup.State state) {
        this.state = state;
        return this;
      }

      public RefundGroup.Builder refund_ids(List<String> refund_ids) {
        // Null elements are rejected here. The list itself is stored without a copy, so the
        // caller's later changes to it show up until build.
        Internal.checkElementsNotNull(refund_ids);
        this.refund_ids = refund_ids;
        return this;
      }

      @Override
      public RefundGroup build() {
        return new RefundGroup(uid, state, refund_ids, super.buildUnknownFields());
      }
    }
  }

  public static final class PaymentGroup extends Message<PaymentGroup, PaymentGroup.Builder> {
    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_WILL_COMPLETE_AT = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PaymentGroup> ADAPTER = new ProtoAdapter_PaymentGroup();

    /**
     * Metadata only: uid is limited to at most 60 in length. This class does not check that limit.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
          .max(Double.valueOf(60.0))
          .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_PAYMENT_IDS = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(Boolean.valueOf(true))
        .build();

    /**
     * Metadata only: will_complete_at is flagged as an RFC 3339 date-time string and as immutable.
     * This class stores the text unparsed.
     */
    public static final FieldOptions FIELD_OPTIONS_WILL_COMPLETE_AT = new FieldOptions.Builder()
        .rfc3339_date_time(Boolean.valueOf(true))
        .squareup_omg_opt_immutable(Boolean.valueOf(true))
        .build();

    public static final PaymentGroup.State DEFAULT_STATE = PaymentGroup.State.DO_NOT_USE;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "com.squareup.orders.model.Order$PaymentGroup$State#ADAPTER"
    )
    public final PaymentGroup.State state;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> payment_ids;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String will_complete_at;

    public PaymentGroup(String uid, PaymentGroup.State state, List<String> payment_ids,
        String will_complete_at) {
      this(uid, state, payment_ids, will_complete_at, ByteString.EMPTY);
    }

    public PaymentGroup(String uid, PaymentGroup.State state, List<String> payment_ids,
        String will_complete_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.state = state;
      // The message keeps an immutable copy, independent of the builder's list.
      this.payment_ids = Internal.immutableCopyOf("payment_ids", payment_ids);
      this.will_complete_at = will_complete_at;
    }

    @Override
    public PaymentGroup.Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.state = state;
      builder.payment_ids = Internal.copyOf("payment_ids", payment_ids);
      builder.will_complete_at = will_complete_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PaymentGroup)) return false;
      PaymentGroup o = (PaymentGroup) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(state, o.state)
          && payment_ids.equals(o.payment_ids)
          && Internal.equals(will_complete_at, o.will_complete_at);
    }

    @Override
    public int hashCode() {
      // This uses the same cached-hash scheme as RefundGroup, so a true hash of 0 is recomputed on
      // every call.
      int result = hashCode;
      if (result != 0) return result;
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + payment_ids.hashCode();
      result = result * 37 + (will_complete_at != null ? will_complete_at.hashCode() : 0);
      hashCode = result;
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (state != null) builder.append(", state=").append(state);
      if (!payment_ids.isEmpty()) builder.append(", payment_ids=").append(payment_ids);
      if (will_complete_at != null) builder.append(", will_complete_at=").append(will_complete_at);
      // The same ", " prefix swap as RefundGroup. With no fields set the result is
      // "PaymentGroup{}".
      return builder.replace(0, 2, "PaymentGroup{").append('}').toString();
    }

    private static final class ProtoAdapter_PaymentGroup extends ProtoAdapter<PaymentGroup> {
      public ProtoAdapter_PaymentGroup() {
        super(FieldEncoding.LENGTH_DELIMITED, PaymentGroup.class);
      }

      @Override
      public int encodedSize(PaymentGroup value) {
        // This must match encode field for field, including tag 4 and the raw unknown bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + PaymentGroup.State.ADAPTER.encodedSizeWithTag(2, value.state)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.payment_ids)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.will_complete_at)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PaymentGroup value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        PaymentGroup.State.ADAPTER.encodeWithTag(writer, 2, value.state);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.payment_ids);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.will_complete_at);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PaymentGroup decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: {
              try {
                builder.state(PaymentGroup.State.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unrecognised state number is kept as a varint unknown field, so it survives a
                // decode and re-encode.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: builder.payment_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.will_complete_at(ProtoAdapter.STRING.decode(reader)); break;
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
      public PaymentGroup redact(PaymentGroup value) {
        // Only unknown fields are removed. The payment ids and the completion time stay visible.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * The wire values run 0 to 4. Any other number decodes to null and is kept as an unknown
     * field.
     */
    public static enum State implements WireEnum {
      DO_NOT_USE(0),
      SELECTED(1),
      WILL_COMPLETE(2),
      CANCELED(3),
      COMPLETED(4);

      public static final ProtoAdapter<PaymentGroup.State> ADAPTER = new ProtoAdapter_State();

      private final int value;

      State(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      public static PaymentGroup.State fromValue(int value) {
        switch (value) {
          case 0: return DO_NOT_USE;
          case 1: return SELECTED;
          case 2: return WILL_COMPLETE;
          case 3: return CANCELED;
          case 4: return COMPLETED;
          default: return null;
        }
      }

      private static final class ProtoAdapter_State extends EnumAdapter<PaymentGroup.State> {
        ProtoAdapter_State() {
          super(PaymentGroup.State.class);
        }

        @Override
        protected PaymentGroup.State fromValue(int value) {
          return PaymentGroup.State.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<PaymentGroup, PaymentGroup.Builder> {
      public String uid;

      public PaymentGroup.State state;

      public List<String> payment_ids;

      public String will_complete_at;

      public Builder() {
        payment_ids = Internal.newMutableList();
      }

      public PaymentGroup.Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public PaymentGroup.Builder state(PaymentGroup.State state) {
        this.state = state;
        return this;
      }

      public PaymentGroup.Builder payment_ids(List<String> payment_ids) {
        // Null elements are rejected. The caller's list is stored as is until build copies it.
        Internal.checkElementsNotNull(payment_ids);
        this.payment_ids = payment_ids;
        return this;
      }

      public PaymentGroup.Builder will_complete_at(String will_complete_at) {
        this.will_complete_at = will_complete_at;
        return this;
      }

      @Override
      public PaymentGroup build() {
        // Unknown fields gathered during decode are carried into the message here.
        return new PaymentGroup(uid, state, payment_ids, will_complete_at, super.buildUnknownFields());
      }
    }
  }

}
