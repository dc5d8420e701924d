/*
 * Pairs a day-of-week number with a LocalTime as an immutable Wire protobuf message. Values come
 * from the constructors or a Builder, and newBuilder() turns an existing value back into a Builder
 * for changes. The nested adapter writes day_of_week as tag 1, then time_at as tag 2, then any
 * kept unknown bytes. It reads them back in any order and keeps tags it does not recognise.
 * equals, hashCode and toString each cover both fields and the unknown bytes.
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
 * A time at a specific day.
 */
public final class DayTime extends Message<DayTime, DayTime.Builder> {

  /**
   * Validation metadata: day_of_week is required and limited to 1 through 7. The constructors,
   * build() and decode() do not apply it, so any int, or null, still builds.
   */
  public static final FieldOptions FIELD_OPTIONS_DAY_OF_WEEK = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .range(new Range.Builder().min(1D).max(7D).build())
      .build();
  public static final FieldOptions FIELD_OPTIONS_TIME_AT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final ProtoAdapter<DayTime> ADAPTER = new ProtoAdapter_DayTime();

  private static final long serialVersionUID = 0L;

  /**
   * decode() leaves an absent day_of_week null rather than filling in this constant.
   */
  public static final Integer DEFAULT_DAY_OF_WEEK = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer day_of_week;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.LocalTime#ADAPTER"
  )
  public final LocalTime time_at;

  public DayTime(Integer day_of_week, LocalTime time_at) {
    this(day_of_week, time_at, ByteString.EMPTY);
  }

  /**
   * Neither field is checked here. A null field means absent and is skipped when encoding.
   */
  public DayTime(Integer day_of_week, LocalTime time_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.day_of_week = day_of_week;
    this.time_at = time_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.day_of_week = day_of_week;
    builder.time_at = time_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DayTime)) return false;
    DayTime o = (DayTime) other;
    // Unknown bytes are compared first. Each field is then compared null-safely, so a null
    // day_of_week never equals a set one.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(day_of_week, o.day_of_week)
        && Internal.equals(time_at, o.time_at);
  }

  @Override
  public int hashCode() {
    // This is the cached hash, where 0 means not yet computed. Parts are folded in the order
    // unknown bytes, day_of_week, time_at, with multiplier 37. Taking u as the unknown-bytes hash,
    // day 3 and a null time give (u*37+3)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (day_of_week != null ? day_of_week.hashCode() : 0);
      result = result * 37 + (time_at != null ? time_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (day_of_week != null) builder.append(", day_of_week=").append(day_of_week);
    if (time_at != null) builder.append(", time_at=").append(time_at);
    // The leading ", " of the first appended field is replaced by the type name. With day_of_week
    // 2 only, ", day_of_week=2" becomes "DayTime{day_of_week=2}". With no fields set the result is
    // "DayTime{}".
    return builder.replace(0, 2, "DayTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DayTime, Builder> {
    public Integer day_of_week;

    public LocalTime time_at;

    public Builder() {
    }

    public Builder day_of_week(Integer day_of_week) {
      this.day_of_week = day_of_week;
      return this;
    }

    public Builder time_at(LocalTime time_at) {
      this.time_at = time_at;
      return this;
    }

    @Override
    public DayTime build() {
      return new DayTime(day_of_week, time_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DayTime extends ProtoAdapter<DayTime> {
    public ProtoAdapter_DayTime() {
      super(FieldEncoding.LENGTH_DELIMITED, DayTime.class);
    }

    @Override
    public int encodedSize(DayTime value) {
      // Each field adds its tag and value bytes, or 0 when null. For day_of_week 5, the tag-1 key
      // takes 1 byte and the varint 5 takes 1 byte, so it adds 2. The time_at size is LocalTime's
      // own size plus its key and length prefix.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.day_of_week)
          + LocalTime.ADAPTER.encodedSizeWithTag(2, value.time_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DayTime value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.day_of_week);
      LocalTime.ADAPTER.encodeWithTag(writer, 2, value.time_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DayTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats in the input, the later value wins because each setter overwrites the
          // builder field.
          case 1: builder.day_of_week(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.time_at(LocalTime.ADAPTER.decode(reader)); break;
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
    public DayTime redact(DayTime value) {
      // Only time_at goes through its adapter's redact. day_of_week is kept as is, and unknown
      // bytes are dropped.
      Builder builder = value.newBuilder();
      if (builder.time_at != null) builder.time_at = LocalTime.ADAPTER.redact(builder.time_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
