/*
 * Models one cash drawer shift as an immutable protocol buffer message, with a fluent Builder, a
 * State enum and a codec that converts it to and from the wire format. Data enters either through
 * Builder setters and build(), or through the codec's decode, which reads tags one by one into a
 * fresh Builder and then builds. The constructor freezes the two repeated fields into immutable
 * lists, and newBuilder copies them back into mutable ones, so changing a message means copying it
 * to a builder. encodedSize and encode walk tags 1 to 27 in the same order, and redact returns a
 * masked copy.
 */
package com.squareup.protos.client.cashdrawers;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.common.Money;

import java.io.IOException;
import java.util.Arrays;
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
 * Every field is public and final, and unset singular fields stay null. equals, hashCode and
 * toString call methods on employee_id and events with no null check, so those two lists must
 * always be present, which the constructor's copies and the Builder's initial empty lists provide.
 */
public final class CashDrawerShift extends Message<CashDrawerShift, CashDrawerShift.Builder> {
  /**
   * Single codec instance for this type. Each constructor passes it to Message, so every instance
   * carries the adapter that encodes, decodes and redacts it.
   */
  public static final ProtoAdapter<CashDrawerShift> ADAPTER = new ProtoAdapter_CashDrawerShift();

  /**
   * Fixed serial version; keeping it unchanged keeps Java-serialized forms readable across builds
   * of this class.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Schema option marking merchant_id as not allowed to be empty. Like every FIELD_OPTIONS_
   * constant here it is only a static description of the field; nothing in this class reads it, so
   * the constructor, build and decode accept an empty or null merchant_id.
   */
  public static final FieldOptions FIELD_OPTIONS_MERCHANT_ID = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CLIENT_CASH_DRAWER_SHIFT_ID = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  /**
   * Marks state as required for validation. build() does not enforce it: a message with a null
   * state is built without complaint.
   */
  public static final FieldOptions FIELD_OPTIONS_STATE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Mirrors the redacted = true flag on the description field, which is what toString and redact
   * act on.
   */
  public static final FieldOptions FIELD_OPTIONS_DESCRIPTION = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_OPENED_AT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_STARTING_CASH_MONEY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CASH_PAYMENT_MONEY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CASH_REFUNDS_MONEY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CASH_PAID_IN_MONEY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CASH_PAID_OUT_MONEY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Declares that client_virtual_register_id exists from app version "1.0" on, as a one-element
   * list holding a single open-ended range that has only a since bound.
   */
  public static final FieldOptions FIELD_OPTIONS_CLIENT_VIRTUAL_REGISTER_ID = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange[] {new AppVersionRange.Builder().since("1.0").build()}))
          .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_BUSINESS_DAY_ID = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange[] {new AppVersionRange.Builder().since("1.0").build()}))
          .build())
      .build();

  /**
   * Same shape as the versions option above but starting at "4.98"; the three device-info fields
   * share this range.
   */
  public static final FieldOptions FIELD_OPTIONS_OPENING_DEVICE_INFO = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange[] {new AppVersionRange.Builder().since("4.98").build()}))
          .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_ENDING_DEVICE_INFO = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange[] {new AppVersionRange.Builder().since("4.98").build()}))
          .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_CLOSING_DEVICE_INFO = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange[] {new AppVersionRange.Builder().since("4.98").build()}))
          .build())
      .build();

  /**
   * Default values for the schema. build() and decode never substitute them, so an unset field
   * reads as null, not as "" or UNKNOWN; callers wanting the default must apply it themselves.
   */
  public static final String DEFAULT_MERCHANT_ID = "";

  public static final String DEFAULT_CLIENT_CASH_DRAWER_SHIFT_ID = "";

  /**
   * UNKNOWN carries wire number 0, the number a decoder sees when the value is zero.
   */
  public static final State DEFAULT_STATE = State.UNKNOWN;

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_OPENING_EMPLOYEE_ID = "";

  public static final String DEFAULT_ENDING_EMPLOYEE_ID = "";

  public static final String DEFAULT_CLOSING_EMPLOYEE_ID = "";

  public static final String DEFAULT_CLIENT_VIRTUAL_REGISTER_ID = "";

  public static final String DEFAULT_BUSINESS_DAY_ID = "";

  /**
   * Tag numbers in these annotations must match the numbers used in encodedSize, encode and
   * decode; changing a tag in one place and not the others breaks round-tripping.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_cash_drawer_shift_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShift$State#ADAPTER"
  )
  public final State state;

  /**
   * Repeated: encode writes each string as its own tag-4 entry and decode appends one element per
   * entry, so list order survives a round trip.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> employee_id;

  /**
   * Because of redacted = true, toString prints a fixed mask instead of this text and redact()
   * drops it entirely.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String description;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String opening_employee_id;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ending_employee_id;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String closing_employee_id;

  /**
   * The three timestamps are nested ISO8601Date messages, each encoded length-delimited under its
   * own tag and redacted recursively by redact().
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date opened_at;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date ended_at;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date closed_at;

  /**
   * The seven Money fields, tags 12 to 18, are independent nested messages; nothing in this class
   * computes or checks any relation between them.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money starting_cash_money;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_payment_money;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_refunds_money;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_paid_in_money;

  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_paid_out_money;

  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money expected_cash_money;

  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money closed_cash_money;

  /**
   * Repeated nested messages; decode appends one event per tag-19 entry in the order they arrive.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CashDrawerShiftEvent> events;

  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_virtual_register_id;

  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_day_id;

  /**
   * The three DeviceInfo fields, tags 22 to 24, are nested messages that redact() passes through
   * DeviceInfo's own redaction.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.client.cashdrawers.DeviceInfo#ADAPTER"
  )
  public final DeviceInfo opening_device_info;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.client.cashdrawers.DeviceInfo#ADAPTER"
  )
  public final DeviceInfo ending_device_info;

  @WireField(
      tag = 24,
      adapter = "com.squareup.protos.client.cashdrawers.DeviceInfo#ADAPTER"
  )
  public final DeviceInfo closing_device_info;

  @WireField(
      tag = 25,
      adapter = "com.squareup.protos.client.cashdrawers.EmployeeInfo#ADAPTER"
  )
  public final EmployeeInfo opening_employee;

  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.client.cashdrawers.EmployeeInfo#ADAPTER"
  )
  public final EmployeeInfo ending_employee;

  @WireField(
      tag = 27,
      adapter = "com.squareup.protos.client.cashdrawers.EmployeeInfo#ADAPTER"
  )
  public final EmployeeInfo closing_employee;

  /**
   * Convenience form for callers with no unrecognized data: delegates with ByteString.EMPTY as the
   * unknown fields.
   */
  public CashDrawerShift(String merchant_id, String client_cash_drawer_shift_id, State state,
      List<String> employee_id, String description, String opening_employee_id,
      String ending_employee_id, String closing_employee_id, ISO8601Date opened_at,
      ISO8601Date ended_at, ISO8601Date closed_at, Money starting_cash_money,
      Money cash_payment_money, Money cash_refunds_money, Money cash_paid_in_money,
      Money cash_paid_out_money, Money expected_cash_money, Money closed_cash_money,
      List<CashDrawerShiftEvent> events, String client_virtual_register_id,
      String business_day_id, DeviceInfo opening_device_info, DeviceInfo ending_device_info,
      DeviceInfo closing_device_info, EmployeeInfo opening_employee, EmployeeInfo ending_employee,
      EmployeeInfo closing_employee) {
    this(merchant_id, client_cash_drawer_shift_id, state, employee_id, description, opening_employee_id, ending_employee_id, closing_employee_id, opened_at, ended_at, closed_at, starting_cash_money, cash_payment_money, cash_refunds_money, cash_paid_in_money, cash_paid_out_money, expected_cash_money, closed_cash_money, events, client_virtual_register_id, business_day_id, opening_device_info, ending_device_info, closing_device_info, opening_employee, ending_employee, closing_employee, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(). unknownFields holds bytes for tags this class does not know,
   * so they can be re-emitted by encode.
   */
  public CashDrawerShift(String merchant_id, String client_cash_drawer_shift_id, State state,
      List<String> employee_id, String description, String opening_employee_id,
      String ending_employee_id, String closing_employee_id, ISO8601Date opened_at,
      ISO8601Date ended_at, ISO8601Date closed_at, Money starting_cash_money,
      Money cash_payment_money, Money cash_refunds_money, Money cash_paid_in_money,
      Money cash_paid_out_money, Money expected_cash_money, Money closed_cash_money,
      List<CashDrawerShiftEvent> events, String client_virtual_register_id,
      String business_day_id, DeviceInfo opening_device_info, DeviceInfo ending_device_info,
      DeviceInfo closing_device_info, EmployeeInfo opening_employee, EmployeeInfo ending_employee,
      EmployeeInfo closing_employee, ByteString unknownFields) {
    // Message stores the adapter and unknown fields; it must run first, as Java requires, before
    // any field is assigned.
    super(ADAPTER, unknownFields);
    this.merchant_id = merchant_id;
    this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    this.state = state;
    // Takes an immutable copy, so later changes to the caller's list (for example a Builder's
    // list) cannot alter this message. The field name passed in labels any error raised by the
    // copy.
    this.employee_id = Internal.immutableCopyOf("employee_id", employee_id);
    this.description = description;
    this.opening_employee_id = opening_employee_id;
    this.ending_employee_id = ending_employee_id;
    this.closing_employee_id = closing_employee_id;
    this.opened_at = opened_at;
    this.ended_at = ended_at;
    this.closed_at = closed_at;
    this.starting_cash_money = starting_cash_money;
    this.cash_payment_money = cash_payment_money;
    this.cash_refunds_money = cash_refunds_money;
    this.cash_paid_in_money = cash_paid_in_money;
    this.cash_paid_out_money = cash_paid_out_money;
    this.expected_cash_money = expected_cash_money;
    this.closed_cash_money = closed_cash_money;
    // Same immutable copy as employee_id, applied to the event list.
    this.events = Internal.immutableCopyOf("events", events);
    this.client_virtual_register_id = client_virtual_register_id;
    this.business_day_id = business_day_id;
    this.opening_device_info = opening_device_info;
    this.ending_device_info = ending_device_info;
    this.closing_device_info = closing_device_info;
    this.opening_employee = opening_employee;
    this.ending_employee = ending_employee;
    this.closing_employee = closing_employee;
  }

  /**
   * Copies every field into a fresh Builder so a message can be changed without touching the
   * original.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_id = merchant_id;
    builder.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    builder.state = state;
    // Copies the immutable list into a mutable one, so decode-style add() calls and the setters
    // work on the builder without affecting this message.
    builder.employee_id = Internal.copyOf("employee_id", employee_id);
    builder.description = description;
    builder.opening_employee_id = opening_employee_id;
    builder.ending_employee_id = ending_employee_id;
    builder.closing_employee_id = closing_employee_id;
    builder.opened_at = opened_at;
    builder.ended_at = ended_at;
    builder.closed_at = closed_at;
    builder.starting_cash_money = starting_cash_money;
    builder.cash_payment_money = cash_payment_money;
    builder.cash_refunds_money = cash_refunds_money;
    builder.cash_paid_in_money = cash_paid_in_money;
    builder.cash_paid_out_money = cash_paid_out_money;
    builder.expected_cash_money = expected_cash_money;
    builder.closed_cash_money = closed_cash_money;
    builder.events = Internal.copyOf("events", events);
    builder.client_virtual_register_id = client_virtual_register_id;
    builder.business_day_id = business_day_id;
    builder.opening_device_info = opening_device_info;
    builder.ending_device_info = ending_device_info;
    builder.closing_device_info = closing_device_info;
    builder.opening_employee = opening_employee;
    builder.ending_employee = ending_employee;
    builder.closing_employee = closing_employee;
    // Carries unrecognized bytes over, so a message rebuilt from this builder still re-encodes
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Field-by-field equality. Two messages that differ only in unknown fields are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // Rejects null and any other type, since instanceof is false for null.
    if (!(other instanceof CashDrawerShift)) return false;
    CashDrawerShift o = (CashDrawerShift) other;
    // Internal.equals treats two nulls as equal, so an unset field equals an unset field; the two
    // lists are compared with List.equals, which is order-sensitive.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(client_cash_drawer_shift_id, o.client_cash_drawer_shift_id)
        && Internal.equals(state, o.state)
        && employee_id.equals(o.employee_id)
        && Internal.equals(description, o.description)
        && Internal.equals(opening_employee_id, o.opening_employee_id)
        && Internal.equals(ending_employee_id, o.ending_employee_id)
        && Internal.equals(closing_employee_id, o.closing_employee_id)
        && Internal.equals(opened_at, o.opened_at)
        && Internal.equals(ended_at, o.ended_at)
        && Internal.equals(closed_at, o.closed_at)
        && Internal.equals(starting_cash_money, o.starting_cash_money)
        && Internal.equals(cash_payment_money, o.cash_payment_money)
        && Internal.equals(cash_refunds_money, o.cash_refunds_money)
        && Internal.equals(cash_paid_in_money, o.cash_paid_in_money)
        && Internal.equals(cash_paid_out_money, o.cash_paid_out_money)
        && Internal.equals(expected_cash_money, o.expected_cash_money)
        && Internal.equals(closed_cash_money, o.closed_cash_money)
        && events.equals(o.events)
        && Internal.equals(client_virtual_register_id, o.client_virtual_register_id)
        && Internal.equals(business_day_id, o.business_day_id)
        && Internal.equals(opening_device_info, o.opening_device_info)
        && Internal.equals(ending_device_info, o.ending_device_info)
        && Internal.equals(closing_device_info, o.closing_device_info)
        && Internal.equals(opening_employee, o.opening_employee)
        && Internal.equals(ending_employee, o.ending_employee)
        && Internal.equals(closing_employee, o.closing_employee);
  }

  /**
   * Lazily computed hash, cached in the hashCode field inherited from Message.
   */
  @Override
  public int hashCode() {
    // Zero means not computed yet. If the real hash happens to be 0 it is recomputed on every
    // call, which gives the same answer, only slower.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, null counting as 0. Example: if
      // the unknown-field hash is 1 and merchant_id hashes to 2, result becomes 1*37+2 = 39; a
      // null client_cash_drawer_shift_id then gives 39*37+0 = 1443. Field order therefore matters,
      // and int overflow simply wraps.
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (client_cash_drawer_shift_id != null ? client_cash_drawer_shift_id.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      // No null check: the list is always present after construction.
      result = result * 37 + employee_id.hashCode();
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (opening_employee_id != null ? opening_employee_id.hashCode() : 0);
      result = result * 37 + (ending_employee_id != null ? ending_employee_id.hashCode() : 0);
      result = result * 37 + (closing_employee_id != null ? closing_employee_id.hashCode() : 0);
      result = result * 37 + (opened_at != null ? opened_at.hashCode() : 0);
      result = result * 37 + (ended_at != null ? ended_at.hashCode() : 0);
      result = result * 37 + (closed_at != null ? closed_at.hashCode() : 0);
      result = result * 37 + (starting_cash_money != null ? starting_cash_money.hashCode() : 0);
      result = result * 37 + (cash_payment_money != null ? cash_payment_money.hashCode() : 0);
      result = result * 37 + (cash_refunds_money != null ? cash_refunds_money.hashCode() : 0);
      result = result * 37 + (cash_paid_in_money != null ? cash_paid_in_money.hashCode() : 0);
      result = result * 37 + (cash_paid_out_money != null ? cash_paid_out_money.hashCode() : 0);
      result = result * 37 + (expected_cash_money != null ? expected_cash_money.hashCode() : 0);
      result = result * 37 + (closed_cash_money != null ? closed_cash_money.hashCode() : 0);
      result = result * 37 + events.hashCode();
      result = result * 37 + (client_virtual_register_id != null ? client_virtual_register_id.hashCode() : 0);
      result = result * 37 + (business_day_id != null ? business_day_id.hashCode() : 0);
      result = result * 37 + (opening_device_info != null ? opening_device_info.hashCode() : 0);
      result = result * 37 + (ending_device_info != null ? ending_device_info.hashCode() : 0);
      result = result * 37 + (closing_device_info != null ? closing_device_info.hashCode() : 0);
      result = result * 37 + (opening_employee != null ? opening_employee.hashCode() : 0);
      result = result * 37 + (ending_employee != null ? ending_employee.hashCode() : 0);
      result = result * 37 + (closing_employee != null ? closing_employee.hashCode() : 0);
      // Safe to cache because every field is final and the lists are immutable copies, so the hash
      // cannot change after construction.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only set fields, each prefixed with ", ", then fixes up the front.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_id != null) builder.append(", merchant_id=").append(merchant_id);
    if (client_cash_drawer_shift_id != null) builder.append(", client_cash_drawer_shift_id=").append(client_cash_drawer_shift_id);
    if (state != null) builder.append(", state=").append(state);
    // Empty lists are skipped just as null singular fields are.
    if (!employee_id.isEmpty()) builder.append(", employee_id=").append(employee_id);
    // Prints a fixed mask whenever a description is present, so the text never reaches logs
    // through toString.
    if (description != null) builder.append(", description=\u2588\u2588");
    if (opening_employee_id != null) builder.append(", opening_employee_id=").append(opening_employee_id);
    if (ending_employee_id != null) builder.append(", ending_employee_id=").append(ending_employee_id);
    if (closing_employee_id != null) builder.append(", closing_employee_id=").append(closing_employee_id);
    if (opened_at != null) builder.append(", opened_at=").append(opened_at);
    if (ended_at != null) builder.append(", ended_at=").append(ended_at);
    if (closed_at != null) builder.append(", closed_at=").append(closed_at);
    if (starting_cash_money != null) builder.append(", starting_cash_money=").append(starting_cash_money);
    if (cash_payment_money != null) builder.append(", cash_payment_money=").append(cash_payment_money);
    if (cash_refunds_money != null) builder.append(", cash_refunds_money=").append(cash_refunds_money);
    if (cash_paid_in_money != null) builder.append(", cash_paid_in_money=").append(cash_paid_in_money);
    if (cash_paid_out_money != null) builder.append(", cash_paid_out_money=").append(cash_paid_out_money);
    if (expected_cash_money != null) builder.append(", expected_cash_money=").append(expected_cash_money);
    if (closed_cash_money != null) builder.append(", closed_cash_money=").append(closed_cash_money);
    if (!events.isEmpty()) builder.append(", events=").append(events);
    if (client_virtual_register_id != null) builder.append(", client_virtual_register_id=").append(client_virtual_register_id);
    if (business_day_id != null) builder.append(", business_day_id=").append(business_day_id);
    if (opening_device_info != null) builder.append(", opening_device_info=").append(opening_device_info);
    if (ending_device_info != null) builder.append(", ending_device_info=").append(ending_device_info);
    if (closing_device_info != null) builder.append(", closing_device_info=").append(closing_device_info);
    if (opening_employee != null) builder.append(", opening_employee=").append(opening_employee);
    if (ending_employee != null) builder.append(", ending_employee=").append(ending_employee);
    if (closing_employee != null) builder.append(", closing_employee=").append(closing_employee);
    // Replaces the leading ", " of the first entry with the type name. Example: only merchant_id
    // "m1" set gives ", merchant_id=m1", which becomes "CashDrawerShift{merchant_id=m1}". With
    // nothing set the buffer is empty and replace clips the range, yielding "CashDrawerShift{}".
    return builder.replace(0, 2, "CashDrawerShift{").append('}').toString();
  }

  /**
   * Shift state with its wire numbers 0 to 3. getValue supplies the number on encode and fromValue
   * maps it back on decode.
   */
  public enum State implements WireEnum {
    UNKNOWN(0),

    OPEN(1),

    ENDED(2),

    CLOSED(3);

    /**
     * Codec for this enum; decode in the message codec calls it for tag 3.
     */
    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    private State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return OPEN;
        case 2: return ENDED;
        case 3: return CLOSED;
        default: return null;
      }
    }

    /**
     * Wire number written on encode, for example 2 for ENDED.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Enum codec that delegates number-to-constant lookup to State.fromValue, so adding a constant
     * means adding its case there.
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

  /**
   * Mutable staging area for a CashDrawerShift. Fields are public, so the codec's decode and
   * redact can set them directly; setters return this for chaining.
   */
  public static final class Builder extends Message.Builder<CashDrawerShift, Builder> {
    public String merchant_id;

    public String client_cash_drawer_shift_id;

    public State state;

    /**
     * Mutable list that decode appends to directly; build() makes the immutable copy.
     */
    public List<String> employee_id;

    public String description;

    public String opening_employee_id;

    public String ending_employee_id;

    public String closing_employee_id;

    public ISO8601Date opened_at;

    public ISO8601Date ended_at;

    public ISO8601Date closed_at;

    public Money starting_cash_money;

    public Money cash_payment_money;

    public Money cash_refunds_money;

    public Money cash_paid_in_money;

    public Money cash_paid_out_money;

    public Money expected_cash_money;

    public Money closed_cash_money;

    public List<CashDrawerShiftEvent> events;

    public String client_virtual_register_id;

    public String business_day_id;

    public DeviceInfo opening_device_info;

    public DeviceInfo ending_device_info;

    public DeviceInfo closing_device_info;

    public EmployeeInfo opening_employee;

    public EmployeeInfo ending_employee;

    public EmployeeInfo closing_employee;

    /**
     * Both repeated fields start as empty mutable lists, so decode can add to them at once and
     * build() never sees null lists from a fresh builder.
     */
    public Builder() {
      employee_id = Internal.newMutableList();
      events = Internal.newMutableList();
    }

    public Builder merchant_id(String merchant_id) {
      this.merchant_id = merchant_id;
      return this;
    }

    public Builder client_cash_drawer_shift_id(String client_cash_drawer_shift_id) {
      this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    /**
     * The ids of the employees who were on the shift.
     */
    public Builder employee_id(List<String> employee_id) {
      // Rejects a list holding a null element. The builder then keeps the caller's list itself,
      // not a copy, so changes the caller makes before build() are picked up, and a later
      // decode-style add() would write into the caller's list.
      Internal.checkElementsNotNull(employee_id);
      this.employee_id = employee_id;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder opening_employee_id(String opening_employee_id) {
      this.opening_employee_id = opening_employee_id;
      return this;
    }

    public Builder ending_employee_id(String ending_employee_id) {
      this.ending_employee_id = ending_employee_id;
      return this;
    }

    public Builder closing_employee_id(String closing_employee_id) {
      this.closing_employee_id = closing_employee_id;
      return this;
    }

    /**
     * The date and time when the cash drawer shift was started.
     */
    public Builder opened_at(ISO8601Date opened_at) {
      this.opened_at = opened_at;
      return this;
    }

    /**
     * The date and time when the cash drawer shift was ended.
     */
    public Builder ended_at(ISO8601Date ended_at) {
      this.ended_at = ended_at;
      return this;
    }

    /**
     * The date and time when the cash drawer shift was closed.
     */
    public Builder closed_at(ISO8601Date closed_at) {
      this.closed_at = closed_at;
      return this;
    }

    /**
     * The amount of cash in the drawer at the start of this shift.
     */
    public Builder starting_cash_money(Money starting_cash_money) {
      this.starting_cash_money = starting_cash_money;
      return this;
    }

    /**
     * The amount of cash that has been collected during this shift.
     */
    public Builder cash_payment_money(Money cash_payment_money) {
      this.cash_payment_money = cash_payment_money;
      return this;
    }

    /**
     * The amount of cash refunded during this shift.
     */
    public Builder cash_refunds_money(Money cash_refunds_money) {
      this.cash_refunds_money = cash_refunds_money;
      return this;
    }

    /**
     * The amount of money added in paid in events.
     */
    public Builder cash_paid_in_money(Money cash_paid_in_money) {
      this.cash_paid_in_money = cash_paid_in_money;
      return this;
    }

    /**
     * The amount of cash removed in paid out events.
     */
    public Builder cash_paid_out_money(Money cash_paid_out_money) {
      this.cash_paid_out_money = cash_paid_out_money;
      return this;
    }

    /**
     * The amount of cash expected in the drawer.
     */
    public Builder expected_cash_money(Money expected_cash_money) {
      this.expected_cash_money = expected_cash_money;
      return this;
    }

    /**
     * The amount of money counted when the shift was closed.
     */
    public Builder closed_cash_money(Money closed_cash_money) {
      this.closed_cash_money = closed_cash_money;
      return this;
    }

    /**
     * Cumulative list of all events.
     */
    public Builder events(List<CashDrawerShiftEvent> events) {
      // Same rule as employee_id: no null elements, and the caller's list is kept by reference
      // until build() copies it.
      Internal.checkElementsNotNull(events);
      this.events = events;
      return this;
    }

    /**
     * The client-generated application-specific id for this shift's virtual register.
     */
    public Builder client_virtual_register_id(String client_virtual_register_id) {
      this.client_virtual_register_id = client_virtual_register_id;
      return this;
    }

    /**
     * The reference to the business day in which the shift was opened.
     */
    public Builder business_day_id(String business_day_id) {
      this.business_day_id = business_day_id;
      return this;
    }

    /**
     * Device at which the shift was opened.
     */
    public Builder opening_device_info(DeviceInfo opening_device_info) {
      this.opening_device_info = opening_device_info;
      return this;
    }

    /**
     * Device at which the shift was ended.
     */
    public Builder ending_device_info(DeviceInfo ending_device_info) {
      this.ending_device_info = ending_device_info;
      return this;
    }

    /**
     * Device at which the shift was closed.
     */
    public Builder closing_device_info(DeviceInfo closing_device_info) {
      this.closing_device_info = closing_device_info;
      return this;
    }

    /**
     * Information about the employee who opened this cash drawer shift.
     */
    public Builder opening_employee(EmployeeInfo opening_employee) {
      this.opening_employee = opening_employee;
      return this;
    }

    /**
     * Information about the employee who ended this cash drawer shift.
     */
    public Builder ending_employee(EmployeeInfo ending_employee) {
      this.ending_employee = ending_employee;
      return this;
    }

    /**
     * Information about the employee who closed this cash drawer shift.
     */
    public Builder closing_employee(EmployeeInfo closing_employee) {
      this.closing_employee = closing_employee;
      return this;
    }

    /**
     * Builds with no checks on required or non-empty fields, so any singular field may be null in
     * the result. Unknown fields gathered through addUnknownField are attached via
     * buildUnknownFields.
     */
    @Override
    public CashDrawerShift build() {
      return new CashDrawerShift(merchant_id, client_cash_drawer_shift_id, state, employee_id, description, opening_employee_id, ending_employee_id, closing_employee_id, opened_at, ended_at, closed_at, starting_cash_money, cash_payment_money, cash_refunds_money, cash_paid_in_money, cash_paid_out_money, expected_cash_money, closed_cash_money, events, client_virtual_register_id, business_day_id, opening_device_info, ending_device_info, closing_device_info, opening_employee, ending_employee, closing_employee, super.buildUnknownFields());
    }
  }

  /**
   * Codec for the whole message: size computation, encoding, decoding and redaction all live here
   * and must agree on tags 1 to 27.
   */
  private static final class ProtoAdapter_CashDrawerShift extends ProtoAdapter<CashDrawerShift> {
    public ProtoAdapter_CashDrawerShift() {
      // Messages are written as length-delimited fields when nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, CashDrawerShift.class);
    }

    /**
     * Sum of each field's tagged size plus the raw unknown-field bytes; a null field or an empty
     * list adds 0. The total must equal what encode writes, since a nesting message uses it as the
     * length prefix.
     */
    @Override
    public int encodedSize(CashDrawerShift value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_cash_drawer_shift_id)
          + State.ADAPTER.encodedSizeWithTag(3, value.state)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.employee_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.description)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.opening_employee_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.ending_employee_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.closing_employee_id)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(9, value.opened_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(10, value.ended_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(11, value.closed_at)
          + Money.ADAPTER.encodedSizeWithTag(12, value.starting_cash_money)
          + Money.ADAPTER.encodedSizeWithTag(13, value.cash_payment_money)
          + Money.ADAPTER.encodedSizeWithTag(14, value.cash_refunds_money)
          + Money.ADAPTER.encodedSizeWithTag(15, value.cash_paid_in_money)
          + Money.ADAPTER.encodedSizeWithTag(16, value.cash_paid_out_money)
          + Money.ADAPTER.encodedSizeWithTag(17, value.expected_cash_money)
          + Money.ADAPTER.encodedSizeWithTag(18, value.closed_cash_money)
          + CashDrawerShiftEvent.ADAPTER.asRepeated().encodedSizeWithTag(19, value.events)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.client_virtual_register_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.business_day_id)
          + DeviceInfo.ADAPTER.encodedSizeWithTag(22, value.opening_device_info)
          + DeviceInfo.ADAPTER.encodedSizeWithTag(23, value.ending_device_info)
          + DeviceInfo.ADAPTER.encodedSizeWithTag(24, value.closing_device_info)
          + EmployeeInfo.ADAPTER.encodedSizeWithTag(25, value.opening_employee)
          + EmployeeInfo.ADAPTER.encodedSizeWithTag(26, value.ending_employee)
          + EmployeeInfo.ADAPTER.encodedSizeWithTag(27, value.closing_employee)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in tag order 1 to 27 and skips null ones. Unknown fields are appended last, so
     * bytes this class did not recognize come after all known fields on re-encoding.
     */
    @Override
    public void encode(ProtoWriter writer, CashDrawerShift value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_cash_drawer_shift_id);
      State.ADAPTER.encodeWithTag(writer, 3, value.state);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.opening_employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ending_employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.closing_employee_id);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 9, value.opened_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 10, value.ended_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 11, value.closed_at);
      Money.ADAPTER.encodeWithTag(writer, 12, value.starting_cash_money);
      Money.ADAPTER.encodeWithTag(writer, 13, value.cash_payment_money);
      Money.ADAPTER.encodeWithTag(writer, 14, value.cash_refunds_money);
      Money.ADAPTER.encodeWithTag(writer, 15, value.cash_paid_in_money);
      Money.ADAPTER.encodeWithTag(writer, 16, value.cash_paid_out_money);
      Money.ADAPTER.encodeWithTag(writer, 17, value.expected_cash_money);
      Money.ADAPTER.encodeWithTag(writer, 18, value.closed_cash_money);
      // Each event is written as its own length-delimited tag-19 entry, matching the
      // one-element-per-entry appends in decode.
      CashDrawerShiftEvent.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.events);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.client_virtual_register_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.business_day_id);
      DeviceInfo.ADAPTER.encodeWithTag(writer, 22, value.opening_device_info);
      DeviceInfo.ADAPTER.encodeWithTag(writer, 23, value.ending_device_info);
      DeviceInfo.ADAPTER.encodeWithTag(writer, 24, value.closing_device_info);
      EmployeeInfo.ADAPTER.encodeWithTag(writer, 25, value.opening_employee);
      EmployeeInfo.ADAPTER.encodeWithTag(writer, 26, value.ending_employee);
      EmployeeInfo.ADAPTER.encodeWithTag(writer, 27, value.closing_employee);
      // Re-emits unrecognized fields verbatim so data from a newer schema survives a decode and
      // encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads fields in whatever order they arrive into a fresh Builder and builds once the message
     * ends.
     */
    @Override
    public CashDrawerShift decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds and must be handed back to endMessage after the
      // loop.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are consumed, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Singular fields go through setters, so if a tag appears twice the later value
          // overwrites the earlier one.
          case 1: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number outside 0 to 3 must not fail the whole decode.
          case 3: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // Keeps the unrecognized number as a varint unknown field. Example: tag 3 carrying 7
              // leaves state null, and encode later writes 7 back under tag 3 after the known
              // fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Repeated tags append straight to the builder's list, one element per occurrence,
          // preserving wire order.
          case 4: builder.employee_id.add(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.opening_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.ending_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.closing_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.opened_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 10: builder.ended_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 11: builder.closed_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 12: builder.starting_cash_money(Money.ADAPTER.decode(reader)); break;
          case 13: builder.cash_payment_money(Money.ADAPTER.decode(reader)); break;
          case 14: builder.cash_refunds_money(Money.ADAPTER.decode(reader)); break;
          case 15: builder.cash_paid_in_money(Money.ADAPTER.decode(reader)); break;
          case 16: builder.cash_paid_out_money(Money.ADAPTER.decode(reader)); break;
          case 17: builder.expected_cash_money(Money.ADAPTER.decode(reader)); break;
          case 18: builder.closed_cash_money(Money.ADAPTER.decode(reader)); break;
          // Each tag-19 entry decodes one nested event and appends it.
          case 19: builder.events.add(CashDrawerShiftEvent.ADAPTER.decode(reader)); break;
          case 20: builder.client_virtual_register_id(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.business_day_id(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.opening_device_info(DeviceInfo.ADAPTER.decode(reader)); break;
          case 23: builder.ending_device_info(DeviceInfo.ADAPTER.decode(reader)); break;
          case 24: builder.closing_device_info(DeviceInfo.ADAPTER.decode(reader)); break;
          case 25: builder.opening_employee(EmployeeInfo.ADAPTER.decode(reader)); break;
          case 26: builder.ending_employee(EmployeeInfo.ADAPTER.decode(reader)); break;
          case 27: builder.closing_employee(EmployeeInfo.ADAPTER.decode(reader)); break;
          // Unrecognized tag: reads the value with the raw adapter for its wire encoding and
          // stores it, so it is skipped correctly and kept for re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the message started above; omitting it would leave the reader positioned wrongly
      // for any enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy safe for logging: the description is removed, nested messages are redacted by
     * their own adapters, and unknown fields are dropped. Plain string ids and state are kept as
     * they are.
     */
    @Override
    public CashDrawerShift redact(CashDrawerShift value) {
      Builder builder = value.newBuilder();
      // Cleared outright because the field is marked redacted.
      builder.description = null;
      // Each nested field is redacted only when set, since a null field has nothing to redact.
      if (builder.opened_at != null) builder.opened_at = ISO8601Date.ADAPTER.redact(builder.opened_at);
      if (builder.ended_at != null) builder.ended_at = ISO8601Date.ADAPTER.redact(builder.ended_at);
      if (builder.closed_at != null) builder.closed_at = ISO8601Date.ADAPTER.redact(builder.closed_at);
      if (builder.starting_cash_money != null) builder.starting_cash_money = Money.ADAPTER.redact(builder.starting_cash_money);
      if (builder.cash_payment_money != null) builder.cash_payment_money = Money.ADAPTER.redact(builder.cash_payment_money);
      if (builder.cash_refunds_money != null) builder.cash_refunds_money = Money.ADAPTER.redact(builder.cash_refunds_money);
      if (builder.cash_paid_in_money != null) builder.cash_paid_in_money = Money.ADAPTER.redact(builder.cash_paid_in_money);
      if (builder.cash_paid_out_money != null) builder.cash_paid_out_money = Money.ADAPTER.redact(builder.cash_paid_out_money);
      if (builder.expected_cash_money != null) builder.expected_cash_money = Money.ADAPTER.redact(builder.expected_cash_money);
      if (builder.closed_cash_money != null) builder.closed_cash_money = Money.ADAPTER.redact(builder.closed_cash_money);
      // Redacts each event in place within the builder's list, which newBuilder made as a separate
      // copy, so the original message's events are untouched.
      Internal.redactElements(builder.events, CashDrawerShiftEvent.ADAPTER);
      if (builder.opening_device_info != null) builder.opening_device_info = DeviceInfo.ADAPTER.redact(builder.opening_device_info);
      if (builder.ending_device_info != null) builder.ending_device_info = DeviceInfo.ADAPTER.redact(builder.ending_device_info);
      if (builder.closing_device_info != null) builder.closing_device_info = DeviceInfo.ADAPTER.redact(builder.closing_device_info);
      if (builder.opening_employee != null) builder.opening_employee = EmployeeInfo.ADAPTER.redact(builder.opening_employee);
      if (builder.ending_employee != null) builder.ending_employee = EmployeeInfo.ADAPTER.redact(builder.ending_employee);
      if (builder.closing_employee != null) builder.closing_employee = EmployeeInfo.ADAPTER.redact(builder.closing_employee);
      // Unknown fields may hold sensitive data that cannot be inspected, so the redacted copy
      // drops them.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
