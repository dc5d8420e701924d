/*
 * Wire protocol buffer message with no declared fields, so all of its content is the unknown-field
 * bytes it was built or decoded with. ADAPTER passes those bytes through unchanged when encoding
 * and decoding. Equality and hashing compare only those bytes, and parceling stores the encoded
 * form. The class also declares the CalendarUnit enum of numbered time units.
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
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class CalendarPeriod
    extends Message<CalendarPeriod, CalendarPeriod.Builder>
    implements Parcelable, PopulatesDefaults<CalendarPeriod>, OverlaysMessage<CalendarPeriod> {
  public static final ProtoAdapter<CalendarPeriod> ADAPTER = new ProtoAdapter_CalendarPeriod();

  private static final long serialVersionUID = 0L;

  public CalendarPeriod() {
    this(ByteString.EMPTY);
  }

  public CalendarPeriod(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    // Equality and hash use only unknown fields, so two instances decoded from identical bytes are
    // equal. A null argument fails the instanceof test and returns false.
    return other instanceof CalendarPeriod && unknownFields().equals(((CalendarPeriod) other).unknownFields());
  }

  @Override public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    out.writeByteArray(ADAPTER.encode(this));
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace clamps its end of 2 to length 0 and just inserts the
    // prefix; the result is always CalendarPeriod{}.
    return builder.replace(0, 2, "CalendarPeriod{").append('}').toString();
  }

  /**
   * With no declared fields, nothing in snapshot can override this message, so overlay returns
   * this instance and ignores snapshot, unknown fields included.
   */
  @Override public CalendarPeriod overlay(CalendarPeriod snapshot) {
    return this;
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public CalendarPeriod populateDefaults() {
    return this;
  }

  public static final Parcelable.Creator<CalendarPeriod> CREATOR
      = new Parcelable.Creator<CalendarPeriod>() {
    public CalendarPeriod createFromParcel(Parcel in) {
      try {
        // Reverses writeToParcel. An IOException from decoding is wrapped unchecked because the
        // Creator method cannot throw it.
        byte[] bytes = in.createByteArray();
        return ADAPTER.decode(bytes);
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    public CalendarPeriod[] newArray(int size) {
      return new CalendarPeriod[size];
    }
  };

  /**
   * Each constant carries the integer that getValue returns, and fromValue maps integers back to
   * constants.
   */
  public enum CalendarUnit
      implements WireEnum {
    /**
     * Should never be used. This is guard value only.
     */
    DO_NOT_USE(0),
    DAYS(1),
    WEEKS(2),
    MONTHS(3),
    YEARS(4);

    public static final ProtoAdapter<CalendarUnit> ADAPTER = ProtoAdapter.newEnumAdapter(CalendarUnit.class);

    private final int value;

    CalendarUnit(int value) {
      this.value = value;
    }

    @Override public int getValue() {
      return value;
    }

    /**
     * The inverse of getValue: 3 returns MONTHS. Any number outside 0 to 4 returns null instead of
     * throwing, so callers must handle null.
     */
    public static CalendarUnit fromValue(int value) {
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return DAYS;
        case 2: return WEEKS;
        case 3: return MONTHS;
        case 4: return YEARS;
        default: return null;
      }
    }
  }

  public static final class Builder extends Message.Builder<CalendarPeriod, Builder> {
    public Builder() {
    }

    @Override public CalendarPeriod build() {
      return new CalendarPeriod(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CalendarPeriod extends ProtoAdapter<CalendarPeriod> {
    ProtoAdapter_CalendarPeriod() {
      super(FieldEncoding.LENGTH_DELIMITED, CalendarPeriod.class);
    }

    /**
     * The encoded size is just the unknown-field byte count, which matches encode, since encode
     * writes those bytes and nothing else.
     */
    @Override public int encodedSize(CalendarPeriod value) {
      return value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, CalendarPeriod value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override public CalendarPeriod decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to default, so each field read here is stored as an unknown field with its
      // wire encoding and is kept for encoding again.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
     * Clearing the unknown fields leaves a message with no content at all.
     */
    @Override public CalendarPeriod redact(CalendarPeriod value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
