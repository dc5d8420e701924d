/*
 * Holds an immutable protobuf message pairing a calendar unit with an unsigned 64-bit count, and
 * converts it to and from the Wire binary format through the nested adapter. The same encoded
 * bytes carry it through Android Parcels. Changes go through the mutable Builder, which newBuilder
 * fills from an instance; populateDefaults and overlay lazily create that builder so they return
 * the same instance when nothing changes. Tags the schema does not know are kept as unknown fields
 * so they survive decode, copy and re-encode.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

/**
 * Represents a calendar period starting from the date on which it is applied.
 */
public final class ExpirationCalendarPeriod extends Message<ExpirationCalendarPeriod, ExpirationCalendarPeriod.Builder> implements Parcelable, PopulatesDefaults<ExpirationCalendarPeriod>, OverlaysMessage<ExpirationCalendarPeriod> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ExpirationCalendarPeriod> ADAPTER = new ProtoAdapter_ExpirationCalendarPeriod();

  /**
   * Applied only by populateDefaults; decode leaves unit null when tag 1 is absent.
   */
  public static final CalendarPeriod.CalendarUnit DEFAULT_UNIT = CalendarPeriod.CalendarUnit.DO_NOT_USE;

  public static final Long DEFAULT_PERIOD = 0L;

  /**
   * The time unit during which the expiration policy will be applied.
   */
  @WireField(adapter = "com.squareup.server.account.protos.CalendarPeriod$CalendarUnit#ADAPTER", tag = 1)
  public final CalendarPeriod.CalendarUnit unit;

  /**
   * The period relative to the starting date in time units as specified by
   * the "unit" field.
   */
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#UINT64", tag = 2)
  public final Long period;

  /**
   * Same as the three-argument form with no unknown fields.
   */
  public ExpirationCalendarPeriod(CalendarPeriod.CalendarUnit unit, Long period) {
    this(unit, period, ByteString.EMPTY);
  }

  public ExpirationCalendarPeriod(CalendarPeriod.CalendarUnit unit, Long period, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit = unit;
    this.period = period;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit = unit;
    builder.period = period;
    // Copying the unknown fields keeps unrecognized tags through a builder round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpirationCalendarPeriod)) return false;
    ExpirationCalendarPeriod o = (ExpirationCalendarPeriod) other;
    // Unknown fields count toward equality, so two messages with equal unit and period but
    // different unrecognized data are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(unit, o.unit)
        && Internal.equals(period, o.period);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit != null ? unit.hashCode() : 0);
      result = result * 37 + (period != null ? period.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The parcel holds the whole protobuf encoding as one byte array, which CREATOR decodes back.
    out.writeByteArray(ADAPTER.encode(this));
  }

  public static final Parcelable.Creator<ExpirationCalendarPeriod> CREATOR = new Parcelable.Creator<ExpirationCalendarPeriod>() {
    @Override
    public ExpirationCalendarPeriod createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // createFromParcel cannot throw the checked IOException that malformed bytes cause, so it
        // is rethrown unchecked.
        throw new RuntimeException(e);
      }
    }

    @Override
    public ExpirationCalendarPeriod[] newArray(int size) {
      return new ExpirationCalendarPeriod[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit != null) builder.append(", unit=").append(unit);
    if (period != null) builder.append(", period=").append(period);
    // Each present field appends ", name=value", and the replace swaps the leading ", " for the
    // class prefix; with only period 3 the result is "ExpirationCalendarPeriod{period=3}", and
    // with no fields it is "ExpirationCalendarPeriod{}".
    return builder.replace(0, 2, "ExpirationCalendarPeriod{").append('}').toString();
  }

  @Override public ExpirationCalendarPeriod populateDefaults() {
    // Stays null until a field needs a default; for example, unit null and period 5 yields a new
    // message with unit DO_NOT_USE and period 5.
    Builder builder = null;

    if (unit == null) {
      builder = requireBuilder(builder).unit(DEFAULT_UNIT);
    }
    if (period == null) {
      builder = requireBuilder(builder).period(DEFAULT_PERIOD);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Fields set in other replace this message's values, and null fields in other keep them; unknown
   * fields come from this message only. other must not be null.
   */
  @Override public ExpirationCalendarPeriod overlay(ExpirationCalendarPeriod other) {
    Builder builder = null;

    if (other.unit != null) {
      builder = requireBuilder(builder).unit(other.unit);
    }
    if (other.period != null) {
      builder = requireBuilder(builder).period(other.period);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Creates at most one builder per call, copied from this message, so later field changes
   * accumulate on it.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  private static final class ProtoAdapter_ExpirationCalendarPeriod extends ProtoAdapter<ExpirationCalendarPeriod> {
    ProtoAdapter_ExpirationCalendarPeriod() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpirationCalendarPeriod.class);
    }

    @Override
    public int encodedSize(ExpirationCalendarPeriod value) {
      // Must match exactly what encode writes: null fields add nothing, and unknown fields add
      // their raw byte length.
      return (value.unit != null ? CalendarPeriod.CalendarUnit.ADAPTER.encodedSizeWithTag(1, value.unit) : 0)
          + (value.period != null ? ProtoAdapter.UINT64.encodedSizeWithTag(2, value.period) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpirationCalendarPeriod value) throws IOException {
      if (value.unit != null) CalendarPeriod.CalendarUnit.ADAPTER.encodeWithTag(writer, 1, value.unit);
      if (value.period != null) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.period);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpirationCalendarPeriod decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.unit(CalendarPeriod.CalendarUnit.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no known constant is kept as a raw VARINT unknown field under
              // tag 1 so it is written back on re-encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // UINT64 is held in a signed Long, so counts above Long.MAX_VALUE read as negative. A
          // repeated tag overwrites the earlier value.
          case 2: builder.period(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // Unrecognized tags are read with their wire encoding and stored as unknown fields
            // instead of being dropped.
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
    public ExpirationCalendarPeriod redact(ExpirationCalendarPeriod value) {
      // Neither field is marked redacted, so only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ExpirationCalendarPeriod, Builder> {
    public CalendarPeriod.CalendarUnit unit;

    public Long period;

    public Builder() {
    }

    /**
     * The time unit during which the expiration policy will be applied.
     */
    public Builder unit(CalendarPeriod.CalendarUnit unit) {
      this.unit = unit;
      return this;
    }

    /**
     * The period relative to the starting date in time units as specified by
     * the "unit" field.
     */
    public Builder period(Long period) {
      this.period = period;
      return this;
    }

    @Override
    public ExpirationCalendarPeriod build() {
      // No field is required, so build accepts nulls; missing values stay null until
      // populateDefaults.
      return new ExpirationCalendarPeriod(unit, period, buildUnknownFields());
    }
  }
}
