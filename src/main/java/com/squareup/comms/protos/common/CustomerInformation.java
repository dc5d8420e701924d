/*
 * Wire protobuf message with ten optional string fields (tags 1 to 10) and a nested Birthday
 * message at tag 11. Values enter either through the constructors or through Builder. The nested
 * adapter reads fields by tag into a Builder and then calls build, and it writes them back out in
 * tag order followed by the unknown bytes. Birthday is a smaller message of the same shape with
 * three integer fields. The outer adapter calls Birthday.ADAPTER for size, encode, decode and
 * redact, so nested Birthday data goes through the same steps.
 */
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

  /**
   * Declared default for first_name. decode never reads this constant, so a field absent from the
   * wire stays null in the decoded message.
   */
  public static final String DEFAULT_FIRST_NAME = "";

  public static final String DEFAULT_LAST_NAME = "";

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_COMPANY = "";

  public static final String DEFAULT_STREET_ADDRESS = "";

  public static final String DEFAULT_APARTMENT = "";

  public static final String DEFAULT_CITY = "";

  public static final String DEFAULT_STATE = "";

  public static final String DEFAULT_POSTAL_CODE = "";

  /**
   * Tag 1 must match the tag used in encodedSize, encode and the decode switch. If only one of
   * them is changed, the value is written under one number and comes back as an unknown field.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String first_name;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_name;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String company;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String street_address;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String apartment;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String state;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String postal_code;

  /**
   * The nested message at tag 11 is sized, written, read and redacted through Birthday.ADAPTER,
   * not through a scalar adapter.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.comms.protos.common.CustomerInformation$Birthday#ADAPTER"
  )
  public final CustomerInformation.Birthday birthday;

  public CustomerInformation(String first_name, String last_name, String email, String phone_number, String company, String street_address, String apartment, String city, String state, String postal_code, CustomerInformation.Birthday birthday) {
    this(first_name, last_name, email, phone_number, company, street_address, apartment, city, state, postal_code, birthday, ByteString.EMPTY);
  }

  /**
   * Every field is stored exactly as passed, including null. Fields that are null are not printed
   * by toString and add 0 in hashCode.
   */
  public CustomerInformation(String first_name, String last_name, String email, String phone_number, String company, String street_address, String apartment, String city, String state, String postal_code, CustomerInformation.Birthday birthday, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.first_name = first_name;
    this.last_name = last_name;
    this.email = email;
    this.phone_number = phone_number;
    this.company = company;
    this.street_address = street_address;
    this.apartment = apartment;
    this.city = city;
    this.state = state;
    this.postal_code = postal_code;
    this.birthday = birthday;
  }

  @Override
  public Builder newBuilder() {
    // Copies each field and the unknown bytes into a fresh builder, so setters called on that
    // builder never affect this immutable message.
    Builder builder = new Builder();
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.email = email;
    builder.phone_number = phone_number;
    builder.company = company;
    builder.street_address = street_address;
    builder.apartment = apartment;
    builder.city = city;
    builder.state = state;
    builder.postal_code = postal_code;
    builder.birthday = birthday;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomerInformation)) return false;
    CustomerInformation o = (CustomerInformation) other;
    // unknownFields is compared first. Two messages with identical fields but different unknown
    // bytes are therefore unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name)
        && Internal.equals(email, o.email)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(company, o.company)
        && Internal.equals(street_address, o.street_address)
        && Internal.equals(apartment, o.apartment)
        && Internal.equals(city, o.city)
        && Internal.equals(state, o.state)
        && Internal.equals(postal_code, o.postal_code)
        && Internal.equals(birthday, o.birthday);
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field, with 0 meaning not yet computed.
    int result = super.hashCode;
    if (result == 0) {
      // The hash is folded with multiplier 37, in tag order, starting from the hash of the unknown
      // bytes, and a null field adds 0. For example, with only first_name "a" set (hash 97) and
      // unknown-bytes hash u, the result is ((u*37 + 97)*37)*37... through the remaining ten zero
      // steps, that is u*37^11 + 97*37^10, wrapping in int arithmetic.
      result = unknownFields().hashCode();
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (company != null ? company.hashCode() : 0);
      result = result * 37 + (street_address != null ? street_address.hashCode() : 0);
      result = result * 37 + (apartment != null ? apartment.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ". The replace(0, 2, ...) at the end swaps the first
    // prefix for the type name, so first_name "Ann" and city "Oslo" print as
    // "CustomerInformation{first_name=Ann, city=Oslo}", and an empty message prints as
    // "CustomerInformation{}".
    if (first_name != null) builder.append(", first_name=").append(first_name);
    if (last_name != null) builder.append(", last_name=").append(last_name);
    if (email != null) builder.append(", email=").append(email);
    if (phone_number != null) builder.append(", phone_number=").append(phone_number);
    if (company != null) builder.append(", company=").append(company);
    if (street_address != null) builder.append(", street_address=").append(street_address);
    if (apartment != null) builder.append(", apartment=").append(apartment);
    if (city != null) builder.append(", city=").append(city);
    if (state != null) builder.append(", state=").append(state);
    if (postal_code != null) builder.append(", postal_code=").append(postal_code);
    if (birthday != null) builder.append(", birthday=").append(birthday);
    return builder.replace(0, 2, "CustomerInformation{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message. The public fields may be set directly or through the
   * chaining setters, and build copies them into a new immutable instance.
   */
  public static final class Builder extends Message.Builder<CustomerInformation, Builder> {
    public String first_name;

    public String last_name;

    public String email;

    public String phone_number;

    public String company;

    public String street_address;

    public String apartment;

    public String city;

    public String state;

    public String postal_code;

    public CustomerInformation.Birthday birthday;

    public Builder() {
    }

    /**
     * Each setter overwrites the previous value and returns this builder so calls can be chained,
     * for example new Builder().first_name("Ann").city("Oslo").build().
     */
    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder company(String company) {
      this.company = company;
      return this;
    }

    public Builder street_address(String street_address) {
      this.street_address = street_address;
      return this;
    }

    public Builder apartment(String apartment) {
      this.apartment = apartment;
      return this;
    }

    public Builder city(String city) {
      this.city = city;
      return this;
    }

    public Builder state(String state) {
      this.state = state;
      return this;
    }

    public Builder postal_code(String postal_code) {
      this.postal_code = postal_code;
      return this;
    }

    public Builder birthday(CustomerInformation.Birthday birthday) {
      this.birthday = birthday;
      return this;
    }

    @Override
    public CustomerInformation build() {
      // The unknown fields gathered so far are frozen into a byte string and passed with the named
      // fields, so the built message re-encodes them.
      return new CustomerInformation(first_name, last_name, email, phone_number, company, street_address, apartment, city, state, postal_code, birthday, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomerInformation extends ProtoAdapter<CustomerInformation> {
    ProtoAdapter_CustomerInformation() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomerInformation.class);
    }

    @Override
    public int encodedSize(CustomerInformation value) {
      // Must equal the byte count that encode produces: the size of each tagged field plus the raw
      // unknown bytes, which are added without extra framing because they already contain their
      // own tags.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.first_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.company)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.street_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.apartment)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.city)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.state)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.postal_code)
          + CustomerInformation.Birthday.ADAPTER.encodedSizeWithTag(11, value.birthday)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomerInformation value) throws IOException {
      // Fields are written in ascending tag order, and the retained unknown fields are appended
      // last as raw bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.company);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.street_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.apartment);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.city);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.state);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.postal_code);
      CustomerInformation.Birthday.ADAPTER.encodeWithTag(writer, 11, value.birthday);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomerInformation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tag-value pairs until nextTag returns -1. If a tag appears more than once, the
      // setter call for the later occurrence replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.last_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.company(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.street_address(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.apartment(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.city(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.state(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
          // A nested Birthday is decoded by its own adapter, which brackets its bytes with its own
          // beginMessage and endMessage.
          case 11: builder.birthday(CustomerInformation.Birthday.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and kept, so
            // re-encoding preserves it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage; the token ties this call to that earlier call.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CustomerInformation redact(CustomerInformation value) {
      Builder builder = value.newBuilder();
      // Only the nested birthday and the unknown bytes are changed. All ten string fields,
      // including names, email, phone and address, come through redact unchanged.
      if (builder.birthday != null) builder.birthday = CustomerInformation.Birthday.ADAPTER.redact(builder.birthday);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message with three optional Integer fields. It has its own builder and adapter and
   * follows the same encode, decode and redact pattern as the outer message.
   */
  public static final class Birthday extends Message<Birthday, Birthday.Builder> {
    public static final ProtoAdapter<Birthday> ADAPTER = new ProtoAdapter_Birthday();

    private static final long serialVersionUID = 0L;

    /**
     * Declared default for year. Decoding never fills it in, so an absent year remains null.
     */
    public static final Integer DEFAULT_YEAR = 0;

    public static final Integer DEFAULT_MONTH_OF_YEAR = 0;

    public static final Integer DEFAULT_DAY_OF_MONTH = 0;

    /**
     * Tag 1 is used in every Birthday adapter method. The integer fields are written with the
     * INT32 adapter, which takes one plain varint per value with no zigzag step.
     */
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
      // Fields are compared after the unknown bytes, so two birthdays with the same date but
      // different unknown data are unequal.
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
        // Combines the unknown-bytes hash with year, month_of_year and day_of_month in that order
        // using multiplier 37, counting null as 0. With unknown-bytes hash u and only year 1990
        // set, the result is (u*37 + 1990)*37*37.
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
      // With year 1990 and day_of_month 5 set, the text becomes "Birthday{year=1990,
      // day_of_month=5}"; the leading ", " of the first field is overwritten by the prefix.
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
        // Builds a new Birthday from the three current builder values and the collected unknown
        // bytes.
        return new Birthday(year, month_of_year, day_of_month, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Birthday extends ProtoAdapter<Birthday> {
      ProtoAdapter_Birthday() {
        super(FieldEncoding.LENGTH_DELIMITED, Birthday.class);
      }

      @Override
      public int encodedSize(Birthday value) {
        // Sum of the three tagged INT32 sizes and the unknown bytes; this must stay in step with
        // encode.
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
        // Tags 1 to 3 fill the date fields. Any other tag is kept as an unknown field until
        // nextTag returns -1.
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
        // Birthday redaction removes only unknown fields and keeps year, month_of_year and
        // day_of_month as they were.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
