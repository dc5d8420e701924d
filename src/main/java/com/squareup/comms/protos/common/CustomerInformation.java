package com.squareup.comms.protos.common;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class CustomerInformation extends Message<CustomerInformation, CustomerInformation.Builder> {
  public static final ProtoAdapter<CustomerInformation> ADAPTER = new ProtoAdapter_CustomerInformation();

  private static final long serialVersionUID = 0L;

  public CustomerInformation() {
    this(ByteString.EMPTY);
  }

  public CustomerInformation(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomerInformation)) return false;
    return unknownFields().equals(((CustomerInformation) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "CustomerInformation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomerInformation, Builder> {
    public Builder() {
    }

    @Override
    public CustomerInformation build() {
      return new CustomerInformation(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomerInformation extends ProtoAdapter<CustomerInformation> {
    ProtoAdapter_CustomerInformation() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomerInformation.class);
    }

    @Override
    public int encodedSize(CustomerInformation value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomerInformation value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomerInformation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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

    @Override
    public CustomerInformation redact(CustomerInformation value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Birthday extends Message<Birthday, Birthday.Builder> {
    public static final ProtoAdapter<Birthday> ADAPTER = new ProtoAdapter_Birthday();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_YEAR = 0;

    public static final Integer DEFAULT_MONTH_OF_YEAR = 0;

    public static final Integer DEFAULT_DAY_OF_MONTH = 0;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer year;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer month_of_year;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer day_of_month;

    public Birthday(Integer year, Integer month_of_year, Integer day_of_month) {
      this(year, month_of_year, day_of_month, ByteString.EMPTY);
    }

    public Birthday(Integer year, Integer month_of_year, Integer day_of_month, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.year = year;
      this.month_of_year = month_of_year;
      this.day_of_month = day_of_month;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.year = year;
      builder.month_of_year = month_of_year;
      builder.day_of_month = day_of_month;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Birthday)) return false;
      Birthday o = (Birthday) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(year, o.year)
          && Internal.equals(month_of_year, o.month_of_year)
          && Internal.equals(day_of_month, o.day_of_month);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (year != null ? year.hashCode() : 0);
        result = result * 37 + (month_of_year != null ? month_of_year.hashCode() : 0);
        result = result * 37 + (day_of_month != null ? day_of_month.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (year != null) builder.append(", year=").append(year);
      if (month_of_year != null) builder.append(", month_of_year=").append(month_of_year);
      if (day_of_month != null) builder.append(", day_of_month=").append(day_of_month);
      return builder.replace(0, 2, "Birthday{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Birthday, Builder> {
      public Integer year;

      public Integer month_of_year;

      public Integer day_of_month;

      public Builder() {
      }

      public Builder year(Integer year) {
        this.year = year;
        return this;
      }

      public Builder month_of_year(Integer month_of_year) {
        this.month_of_year = month_of_year;
        return this;
      }

      public Builder day_of_month(Integer day_of_month) {
        this.day_of_month = day_of_month;
        return this;
      }

      @Override
      public Birthday build() {
        return new Birthday(year, month_of_year, day_of_month, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Birthday extends ProtoAdapter<Birthday> {
      ProtoAdapter_Birthday() {
        super(FieldEncoding.LENGTH_DELIMITED, Birthday.class);
      }

      @Override
      public int encodedSize(Birthday value) {
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.year)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.month_of_year)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, value.day_of_month)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Birthday value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.year);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.month_of_year);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.day_of_month);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Birthday decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.year(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.month_of_year(ProtoAdapter.INT32.decode(reader)); break;
            case 3: builder.day_of_month(ProtoAdapter.INT32.decode(reader)); break;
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
      public Birthday redact(Birthday value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
