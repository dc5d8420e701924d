/*
 * Holds a start date and a stop date, each an ISO8601DateOnly, as an immutable Wire protobuf
 * message with tags 1 and 2. Instances come from Builder or from the nested adapter, which reads
 * tags until the message ends and keeps any tag it does not model as raw unknown-field bytes.
 * Encoding writes both dates and then those saved bytes, so a decode followed by an encode keeps
 * fields this class does not model.
 */
package com.squareup.protos.client.timecards;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DateRange extends Message<DateRange, DateRange.Builder> {
  public static final ProtoAdapter<DateRange> ADAPTER = new ProtoAdapter_DateRange();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_START_DATE = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_STOP_DATE = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  /**
   * Null when tag 1 was absent on the wire or never set on the builder; nothing is then written
   * for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.timecards.ISO8601DateOnly#ADAPTER"
  )
  public final ISO8601DateOnly start_date;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.timecards.ISO8601DateOnly#ADAPTER"
  )
  public final ISO8601DateOnly stop_date;

  public DateRange(ISO8601DateOnly start_date, ISO8601DateOnly stop_date) {
    this(start_date, stop_date, ByteString.EMPTY);
  }

  public DateRange(ISO8601DateOnly start_date, ISO8601DateOnly stop_date, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_date = start_date;
    this.stop_date = stop_date;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_date = start_date;
    builder.stop_date = stop_date;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DateRange)) return false;
    DateRange o = (DateRange) other;
    // Unknown fields count toward equality, so two ranges with the same dates but different
    // preserved extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_date, o.start_date)
        && Internal.equals(stop_date, o.stop_date);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; a computed hash of exactly 0 looks like "not
    // yet computed" and is rebuilt on every call. Each step multiplies by 37 and adds the next
    // field's hash, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      result = result * 37 + (stop_date != null ? stop_date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (start_date != null) builder.append(", start_date=").append(start_date);
    if (stop_date != null) builder.append(", stop_date=").append(stop_date);
    // Each present field is appended after a leading ", ", then the first two characters are
    // replaced by the type name and brace. With only stop_date set this gives
    // "DateRange{stop_date=...}"; with neither set, replace clamps to the empty buffer and gives
    // "DateRange{}".
    return builder.replace(0, 2, "DateRange{").append('}').toString();
  }

  private static final class ProtoAdapter_DateRange extends ProtoAdapter<DateRange> {
    public ProtoAdapter_DateRange() {
      super(FieldEncoding.LENGTH_DELIMITED, DateRange.class);
    }

    @Override
    public int encodedSize(DateRange value) {
      // Sums each tagged field's size and the raw unknown bytes, so it matches exactly what encode
      // writes.
      return ISO8601DateOnly.ADAPTER.encodedSizeWithTag(1, value.start_date)
          + ISO8601DateOnly.ADAPTER.encodedSizeWithTag(2, value.stop_date)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DateRange value) throws IOException {
      ISO8601DateOnly.ADAPTER.encodeWithTag(writer, 1, value.start_date);
      ISO8601DateOnly.ADAPTER.encodeWithTag(writer, 2, value.stop_date);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DateRange decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // builder value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_date(ISO8601DateOnly.ADAPTER.decode(reader)); break;
          case 2: builder.stop_date(ISO8601DateOnly.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so it
            // survives re-encoding.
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
    public DateRange redact(DateRange value) {
      Builder builder = value.newBuilder();
      // Each present date is redacted through the date adapter; unknown fields are dropped because
      // nothing is known about what they hold.
      if (builder.start_date != null) builder.start_date = ISO8601DateOnly.ADAPTER.redact(builder.start_date);
      if (builder.stop_date != null) builder.stop_date = ISO8601DateOnly.ADAPTER.redact(builder.stop_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DateRange, Builder> {
    public ISO8601DateOnly start_date;

    public ISO8601DateOnly stop_date;

    public Builder() {
    }

    public Builder start_date(ISO8601DateOnly start_date) {
      this.start_date = start_date;
      return this;
    }

    public Builder stop_date(ISO8601DateOnly stop_date) {
      this.stop_date = stop_date;
      return this;
    }

    @Override
    public DateRange build() {
      return new DateRange(start_date, stop_date, super.buildUnknownFields());
    }
  }
}
