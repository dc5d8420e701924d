/*
 * WeeklyDepositSchedule is an immutable Wire protobuf message describing a deposit schedule: an
 * effective DateTime, a timezone string, a repeated list of DayOfWeekDepositSettings and two
 * optional booleans, plus any unknown fields. The static ADAPTER measures, encodes, decodes and
 * redacts it, and it passes the nested messages to the DateTime and DayOfWeekDepositSettings
 * adapters. Decoding builds up a Builder whose list starts empty and grows by one element for each
 * tag-3 entry, and build() then freezes the list into an immutable copy in the constructor.
 * newBuilder() goes the other way and hands out a mutable copy of the list, so edits to a builder
 * never reach an existing message.
 */
package com.squareup.protos.client.depositsettings;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.common.time.DateTime;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class WeeklyDepositSchedule extends Message<WeeklyDepositSchedule, WeeklyDepositSchedule.Builder> {
  public static final ProtoAdapter<WeeklyDepositSchedule> ADAPTER = new ProtoAdapter_WeeklyDepositSchedule();

  /**
   * The FieldOptions constants carry validation and app-version metadata for their fields; nothing
   * in this class applies them, so construction does not enforce them.
   */
  public static final FieldOptions FIELD_OPTIONS_TIMEZONE = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_DAY_OF_WEEK_DEPOSIT_SETTINGS = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_SETTLE_IF_OPTIONAL = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList( new AppVersionRange.Builder()
          .since("4.86b")
          .build()))
          .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_PAUSED_SETTLEMENT = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList( new AppVersionRange.Builder()
          .since("5.14")
          .build()))
          .build())
      .build();

  /**
   * The DEFAULT_ constants are not substituted for missing values: a field absent from the input
   * stays null in the decoded message.
   */
  public static final String DEFAULT_TIMEZONE = "";

  public static final Boolean DEFAULT_SETTLE_IF_OPTIONAL = false;

  public static final Boolean DEFAULT_PAUSED_SETTLEMENT = false;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime effective_at;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String timezone;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.depositsettings.DayOfWeekDepositSettings#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DayOfWeekDepositSettings> day_of_week_deposit_settings;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean settle_if_optional;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean paused_settlement;

  public WeeklyDepositSchedule(DateTime effective_at, String timezone, List<DayOfWeekDepositSettings> day_of_week_deposit_settings, Boolean settle_if_optional, Boolean paused_settlement) {
    this(effective_at, timezone, day_of_week_deposit_settings, settle_if_optional, paused_settlement, ByteString.EMPTY);
  }

  public WeeklyDepositSchedule(DateTime effective_at, String timezone, List<DayOfWeekDepositSettings> day_of_week_deposit_settings, Boolean settle_if_optional, Boolean paused_settlement, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.effective_at = effective_at;
    this.timezone = timezone;
    // The list is frozen here, so the message stays immutable even if the caller later changes the
    // list it passed in.
    this.day_of_week_deposit_settings = Internal.immutableCopyOf("day_of_week_deposit_settings", day_of_week_deposit_settings);
    this.settle_if_optional = settle_if_optional;
    this.paused_settlement = paused_settlement;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.effective_at = effective_at;
    builder.timezone = timezone;
    // A mutable copy lets the builder add or remove days without changing this message's list.
    builder.day_of_week_deposit_settings = Internal.copyOf("day_of_week_deposit_settings", day_of_week_deposit_settings);
    builder.settle_if_optional = settle_if_optional;
    builder.paused_settlement = paused_settlement;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WeeklyDepositSchedule)) return false;
    WeeklyDepositSchedule o = (WeeklyDepositSchedule) other;
    // The list is compared directly, with no null guard, because the constructor always stores a
    // list from immutableCopyOf; the nullable scalar fields go through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(effective_at, o.effective_at)
        && Internal.equals(timezone, o.timezone)
        && day_of_week_deposit_settings.equals(o.day_of_week_deposit_settings)
        && Internal.equals(settle_if_optional, o.settle_if_optional)
        && Internal.equals(paused_settlement, o.paused_settlement);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed. The
    // fields are folded in declaration order, each step multiplying by 37, so reordering these
    // lines changes every hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (effective_at != null ? effective_at.hashCode() : 0);
      result = result * 37 + (timezone != null ? timezone.hashCode() : 0);
      result = result * 37 + day_of_week_deposit_settings.hashCode();
      result = result * 37 + (settle_if_optional != null ? settle_if_optional.hashCode() : 0);
      result = result * 37 + (paused_settlement != null ? paused_settlement.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (effective_at != null) builder.append(", effective_at=").append(effective_at);
    if (timezone != null) builder.append(", timezone=").append(timezone);
    // An empty list is left out of the output, just as null scalars are; the first ", " is then
    // replaced by the header.
    if (!day_of_week_deposit_settings.isEmpty()) builder.append(", day_of_week_deposit_settings=").append(day_of_week_deposit_settings);
    if (settle_if_optional != null) builder.append(", settle_if_optional=").append(settle_if_optional);
    if (paused_settlement != null) builder.append(", paused_settlement=").append(paused_settlement);
    return builder.replace(0, 2, "WeeklyDepositSchedule{").append('}').toString();
  }

  private static final class ProtoAdapter_WeeklyDepositSchedule extends ProtoAdapter<WeeklyDepositSchedule> {
    public ProtoAdapter_WeeklyDepositSchedule() {
      super(FieldEncoding.LENGTH_DELIMITED, WeeklyDepositSchedule.class);
    }

    @Override
    public int encodedSize(WeeklyDepositSchedule value) {
      return DateTime.ADAPTER.encodedSizeWithTag(1, value.effective_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.timezone)
          + DayOfWeekDepositSettings.ADAPTER.asRepeated().encodedSizeWithTag(3, value.day_of_week_deposit_settings)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.settle_if_optional)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.paused_settlement)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WeeklyDepositSchedule value) throws IOException {
      DateTime.ADAPTER.encodeWithTag(writer, 1, value.effective_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.timezone);
      DayOfWeekDepositSettings.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.day_of_week_deposit_settings);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.settle_if_optional);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.paused_settlement);
      // Known tags are written in ascending order, and the unknown-field bytes are appended after
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WeeklyDepositSchedule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the loop, and nextTag returns -1 once this message's
      // bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.effective_at(DateTime.ADAPTER.decode(reader)); break;
          case 2: builder.timezone(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 entry appends one element, so the order on the wire becomes the order in
          // the list; this relies on the Builder constructor having created the list.
          case 3: builder.day_of_week_deposit_settings.add(DayOfWeekDepositSettings.ADAPTER.decode(reader)); break;
          case 4: builder.settle_if_optional(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.paused_settlement(ProtoAdapter.BOOL.decode(reader)); break;
          // Unknown tags are decoded with the raw adapter for their wire encoding and stored, so
          // re-encoding keeps them.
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
    public WeeklyDepositSchedule redact(WeeklyDepositSchedule value) {
      // Only nested messages are redacted: effective_at and each list element in place inside the
      // builder's mutable copy. The timezone and both booleans are kept as they are, and unknown
      // fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.effective_at != null) builder.effective_at = DateTime.ADAPTER.redact(builder.effective_at);
      Internal.redactElements(builder.day_of_week_deposit_settings, DayOfWeekDepositSettings.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<WeeklyDepositSchedule, Builder> {
    public DateTime effective_at;

    public String timezone;

    public List<DayOfWeekDepositSettings> day_of_week_deposit_settings;

    public Boolean settle_if_optional;

    public Boolean paused_settlement;

    /**
     * The list starts empty rather than null so that decode can add to it and build() always has a
     * list to copy.
     */
    public Builder() {
      day_of_week_deposit_settings = Internal.newMutableList();
    }

    public Builder effective_at(DateTime effective_at) {
      this.effective_at = effective_at;
      return this;
    }

    public Builder timezone(String timezone) {
      this.timezone = timezone;
      return this;
    }

    /**
     * Elements are checked for null before the list is stored. The list itself is kept without
     * copying, so later changes the caller makes to it before build() will show up in the result.
     */
    public Builder day_of_week_deposit_settings(List<DayOfWeekDepositSettings> day_of_week_deposit_settings) {
      Internal.checkElementsNotNull(day_of_week_deposit_settings);
      this.day_of_week_deposit_settings = day_of_week_deposit_settings;
      return this;
    }

    public Builder settle_if_optional(Boolean settle_if_optional) {
      this.settle_if_optional = settle_if_optional;
      return this;
    }

    public Builder paused_settlement(Boolean paused_settlement) {
      this.paused_settlement = paused_settlement;
      return this;
    }

    @Override
    public WeeklyDepositSchedule build() {
      // The constructor makes an immutable copy of the list, so the builder can go on being
      // changed after build() without affecting the message it returned.
      return new WeeklyDepositSchedule(effective_at, timezone, day_of_week_deposit_settings, settle_if_optional, paused_settlement, super.buildUnknownFields());
    }
  }
}
