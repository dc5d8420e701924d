package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.validation.Range;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {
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
     * The fulfillment recipient's information.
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
     * A note for the fulfillment.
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
}
