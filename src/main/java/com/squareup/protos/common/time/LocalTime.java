/*
 * Stores a time of day as four optional int32 parts: hour, minute, second and millisecond. It is
 * an immutable Wire protobuf message with a Builder, and newBuilder() copies a value back into one
 * for changes. The nested adapter writes the parts as tags 1 to 4 in that order, then the kept
 * unknown bytes, and decode accepts the tags in any order. Range metadata is declared per part but
 * not applied when building. Redaction keeps all four parts and only drops unknown bytes.
 */
package com.squareup.protos.common.time;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.validation.Range;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Each part is a separate nullable Integer with no carry between parts. A minute_of_hour of 75 is
 * stored as 75; it does not become an extra hour.
 */
public final class LocalTime extends Message<LocalTime, LocalTime.Builder> {

  /**
   * Range metadata only: hour 0 to 23, minute and second 0 to 59, millis 0 to 999. Nothing in this
   * class enforces it. Unlike DayTime's options there is no required flag, so every part may also
   * be absent.
   */
  public static final FieldOptions FIELD_OPTIONS_HOUR_OF_DAY = new FieldOptions.Builder()
      .range(new Range.Builder().min(0D).max(23D).build())
      .build();
  public static final FieldOptions FIELD_OPTIONS_MINUTE_OF_HOUR = new FieldOptions.Builder()
      .range(new Range.Builder().min(0D).max(59D).build())
      .build();
  public static final FieldOptions FIELD_OPTIONS_SECOND_OF_MINUTE = new FieldOptions.Builder()
      .range(new Range.Builder().min(0D).max(59D).build())
      .build();
  public static final FieldOptions FIELD_OPTIONS_MILLIS_OF_SECOND = new FieldOptions.Builder()
      .range(new Range.Builder().min(0D).max(999D).build())
      .build();

  public static final ProtoAdapter<LocalTime> ADAPTER = new ProtoAdapter_LocalTime();

  private static final long serialVersionUID = 0L;

  /**
   * decode() and build() leave an absent part null rather than substituting these zero defaults.
   */
  public static final Integer DEFAULT_HOUR_OF_DAY = 0;

  public static final Integer DEFAULT_MINUTE_OF_HOUR = 0;

  public static final Integer DEFAULT_SECOND_OF_MINUTE = 0;

  public static final Integer DEFAULT_MILLIS_OF_SECOND = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer hour_of_day;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer minute_of_hour;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer second_of_minute;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer millis_of_second;

  /**
   * Passing null for a part marks it absent, and encode() skips it.
   */
  public LocalTime(Integer hour_of_day, Integer minute_of_hour, Integer second_of_minute,
      Integer millis_of_second) {
    this(hour_of_day, minute_of_hour, second_of_minute, millis_of_second, ByteString.EMPTY);
  }

  public LocalTime(Integer hour_of_day, Integer minute_of_hour, Integer second_of_minute,
      Integer millis_of_second, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.hour_of_day = hour_of_day;
    this.minute_of_hour = minute_of_hour;
    this.second_of_minute = second_of_minute;
    this.millis_of_second = millis_of_second;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.hour_of_day = hour_of_day;
    builder.minute_of_hour = minute_of_hour;
    builder.second_of_minute = second_of_minute;
    builder.millis_of_second = millis_of_second;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LocalTime)) return false;
    LocalTime o = (LocalTime) other;
    // Every part is compared null-safely. A part left null is therefore unequal to one set to 0,
    // even though 0 is the declared default. Unknown bytes also count.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(hour_of_day, o.hour_of_day)
        && Internal.equals(minute_of_hour, o.minute_of_hour)
        && Internal.equals(second_of_minute, o.second_of_minute)
        && Internal.equals(millis_of_second, o.millis_of_second);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. Parts fold in
    // the order unknown bytes, hour, minute, second, millis, each step multiplying by 37 and
    // adding the part's hash, or 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (hour_of_day != null ? hour_of_day.hashCode() : 0);
      result = result * 37 + (minute_of_hour != null ? minute_of_hour.hashCode() : 0);
      result = result * 37 + (second_of_minute != null ? second_of_minute.hashCode() : 0);
      result = result * 37 + (millis_of_second != null ? millis_of_second.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (hour_of_day != null) builder.append(", hour_of_day=").append(hour_of_day);
    if (minute_of_hour != null) builder.append(", minute_of_hour=").append(minute_of_hour);
    if (second_of_minute != null) builder.append(", second_of_minute=").append(second_of_minute);
    if (millis_of_second != null) builder.append(", millis_of_second=").append(millis_of_second);
    // Only set parts appear, and replace swaps the first ", " for the type name. With hour 9 and
    // millis 500 set, the result is "LocalTime{hour_of_day=9, millis_of_second=500}". With nothing
    // set it is "LocalTime{}".
    return builder.replace(0, 2, "LocalTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LocalTime, Builder> {
    public Integer hour_of_day;

    public Integer minute_of_hour;

    public Integer second_of_minute;

    public Integer millis_of_second;

    public Builder() {
    }

    public Builder hour_of_day(Integer hour_of_day) {
      this.hour_of_day = hour_of_day;
      return this;
    }

    public Builder minute_of_hour(Integer minute_of_hour) {
      this.minute_of_hour = minute_of_hour;
      return this;
    }

    public Builder second_of_minute(Integer second_of_minute) {
      this.second_of_minute = second_of_minute;
      return this;
    }

    public Builder millis_of_second(Integer millis_of_second) {
      this.millis_of_second = millis_of_second;
      return this;
    }

    @Override
    public LocalTime build() {
      // buildUnknownFields supplies the bytes collected during decode. Re-encoding the built value
      // therefore writes back tags this type does not know.
      return new LocalTime(hour_of_day, minute_of_hour, second_of_minute, millis_of_second, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LocalTime extends ProtoAdapter<LocalTime> {
    public ProtoAdapter_LocalTime() {
      super(FieldEncoding.LENGTH_DELIMITED, LocalTime.class);
    }

    @Override
    public int encodedSize(LocalTime value) {
      // This must match what encode() writes. For 13:45:00.250, tags 1 to 4 each need a 1-byte
      // key. The values 13, 45 and 0 take 1 byte each, while 250 exceeds 127 and takes 2 varint
      // bytes. That gives 2+2+2+3 = 9 bytes plus the unknown bytes. A set 0 is still counted
      // because only null is skipped.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.hour_of_day)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.minute_of_hour)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.second_of_minute)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.millis_of_second)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LocalTime value) throws IOException {
      // Known parts go out in tag order 1 to 4, followed by the unknown bytes copied raw.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.hour_of_day);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minute_of_hour);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.second_of_minute);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.millis_of_second);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LocalTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message's bytes.
      // endMessage(token) must then close the scope that beginMessage opened. A repeated tag
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.hour_of_day(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.minute_of_hour(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.second_of_minute(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.millis_of_second(ProtoAdapter.INT32.decode(reader)); break;
          // Tags other than 1 to 4 are read with the raw adapter for their wire type. They are
          // kept as unknown fields instead of being skipped.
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
    public LocalTime redact(LocalTime value) {
      // All four parts are kept as they are, and only the unknown bytes are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
