package com.squareup.protos.common.time;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class YearMonthDay extends Message<YearMonthDay, YearMonthDay.Builder> {
  public static final ProtoAdapter<YearMonthDay> ADAPTER = new ProtoAdapter_YearMonthDay();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_DAY_OF_MONTH = 0;

  public static final String DEFAULT_MONTH_OF_YEAR = "";

  public static final String DEFAULT_YEAR = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer day_of_month;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String month_of_year;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String year;

  public YearMonthDay(Integer day_of_month, String month_of_year, String year) {
    this(day_of_month, month_of_year, year, ByteString.EMPTY);
  }

  public YearMonthDay(Integer day_of_month, String month_of_year, String year, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.day_of_month = day_of_month;
    this.month_of_year = month_of_year;
    this.year = year;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.day_of_month = day_of_month;
    builder.month_of_year = month_of_year;
    builder.year = year;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof YearMonthDay)) return false;
    YearMonthDay o = (YearMonthDay) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(day_of_month, o.day_of_month)
        && Internal.equals(month_of_year, o.month_of_year)
        && Internal.equals(year, o.year);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (day_of_month != null ? day_of_month.hashCode() : 0);
      result = result * 37 + (month_of_year != null ? month_of_year.hashCode() : 0);
      result = result * 37 + (year != null ? year.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (day_of_month != null) builder.append(", day_of_month=").append(day_of_month);
    if (month_of_year != null) builder.append(", month_of_year=").append(month_of_year);
    if (year != null) builder.append(", year=").append(year);
    return builder.replace(0, 2, "YearMonthDay{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<YearMonthDay, Builder> {
    public Integer day_of_month;

    public String month_of_year;

    public String year;

    public Builder() {
    }

    public Builder day_of_month(Integer day_of_month) {
      this.day_of_month = day_of_month;
      return this;
    }

    public Builder month_of_year(String month_of_year) {
      this.month_of_year = month_of_year;
      return this;
    }

    public Builder year(String year) {
      this.year = year;
      return this;
    }

    @Override
    public YearMonthDay build() {
      return new YearMonthDay(day_of_month, month_of_year, year, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_YearMonthDay extends ProtoAdapter<YearMonthDay> {
    ProtoAdapter_YearMonthDay() {
      super(FieldEncoding.LENGTH_DELIMITED, YearMonthDay.class);
    }

    @Override
    public int encodedSize(YearMonthDay value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.day_of_month)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.month_of_year)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.year)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, YearMonthDay value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.day_of_month);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.month_of_year);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.year);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public YearMonthDay decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.day_of_month(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.month_of_year(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.year(ProtoAdapter.STRING.decode(reader)); break;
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
    public YearMonthDay redact(YearMonthDay value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
