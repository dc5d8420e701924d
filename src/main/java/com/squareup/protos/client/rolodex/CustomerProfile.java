/*
 * Immutable Wire protobuf message holding one customer's profile: thirteen optional fields under
 * tags 1 to 13, plus any unrecognized fields kept as raw bytes. New values are assembled through
 * the nested Builder, whose build() calls the full constructor. The private adapter turns the
 * message into bytes and back: decode feeds each tag into a Builder, and encode writes fields in
 * tag order with unknown bytes last. The adapter's redact produces a copy with the contact fields
 * removed, and toString hides those same fields. The static block fills the message and field
 * option constants, which carry version ranges and redaction flags.
 */
package com.squareup.protos.client.rolodex;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.protos.common.time.YearMonthDay;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class CustomerProfile extends Message<CustomerProfile, CustomerProfile.Builder> {
  /**
   * Shared adapter handed to the superclass by every constructor; Wire finds it through the
   * ADAPTER name for encoding, decoding and redaction.
   */
  public static final ProtoAdapter<CustomerProfile> ADAPTER = new ProtoAdapter_CustomerProfile();

  private static final long serialVersionUID = 0L;

  /**
   * Empty-string defaults for the string fields; nothing in this class assigns them, so an unset
   * field stays null rather than taking these values.
   */
  public static final String DEFAULT_VERSION = "";

  public static final String DEFAULT_MERCHANT_PROVIDED_ID = "";

  public static final String DEFAULT_GIVEN_NAME = "";

  public static final String DEFAULT_SURNAME = "";

  public static final String DEFAULT_NICKNAME = "";

  public static final String DEFAULT_COMPANY_NAME = "";

  public static final String DEFAULT_MEMO = "";

  public static final String DEFAULT_EMAIL_ADDRESS = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_MASKED_EMAIL_ADDRESS = "";

  public static final String DEFAULT_MASKED_PHONE_NUMBER = "";

  /**
   * Assigned once in the static block at the end of the class; being static final, they are set
   * before any instance exists.
   */
  public static final MessageOptions MESSAGE_OPTIONS;

  public static final FieldOptions FIELD_OPTIONS_EMAIL_ADDRESS;

  public static final FieldOptions FIELD_OPTIONS_PHONE_NUMBER;

  public static final FieldOptions FIELD_OPTIONS_ADDRESS;

  public static final FieldOptions FIELD_OPTIONS_MASKED_EMAIL_ADDRESS;

  public static final FieldOptions FIELD_OPTIONS_MASKED_PHONE_NUMBER;

  /**
   * Each tag number must match the adapter's encodedSize, encode and decode cases; renumbering one
   * place without the others breaks compatibility with bytes already written.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_provided_id;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String given_name;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String surname;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nickname;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String company_name;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay birthday;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String memo;

  /**
   * The redacted flag here, and on tags 10 to 13, marks the same five fields that toString masks
   * and redact nulls.
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email_address;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone_number;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
      redacted = true
  )
  public final GlobalAddress address;

  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String masked_email_address;

  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String masked_phone_number;

  /**
   * Convenience form for values built without parsed input: it passes ByteString.EMPTY, so the
   * message carries no unknown fields.
   */
  public CustomerProfile(String version, String merchant_provided_id, String given_name,
      String surname, String nickname, String company_name, YearMonthDay birthday, String memo,
      String email_address, String phone_number, GlobalAddress address,
      String masked_email_address, String masked_phone_number) {
    this(version, merchant_provided_id, given_name, surname, nickname, company_name, birthday, memo, email_address, phone_number, address, masked_email_address, masked_phone_number, ByteString.EMPTY);
  }

  public CustomerProfile(String version, String merchant_provided_id, String given_name,
      String surname, String nickname, String company_name, YearMonthDay birthday, String memo,
      String email_address, String phone_number, GlobalAddress address,
      String masked_email_address, String masked_phone_number, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes; fields are stored as given,
    // with no null checks or defaults applied.
    super(ADAPTER, unknownFields);
    this.version = version;
    this.merchant_provided_id = merchant_provided_id;
    this.given_name = given_name;
    this.surname = surname;
    this.nickname = nickname;
    this.company_name = company_name;
    this.birthday = birthday;
    this.memo = memo;
    this.email_address = email_address;
    this.phone_number = phone_number;
    this.address = address;
    this.masked_email_address = masked_email_address;
    this.masked_phone_number = masked_phone_number;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown-field bytes, so building straight back from this builder
    // yields a message equal to this one.
    Builder builder = new Builder();
    builder.version = version;
    builder.merchant_provided_id = merchant_provided_id;
    builder.given_name = given_name;
    builder.surname = surname;
    builder.nickname = nickname;
    builder.company_name = company_name;
    builder.birthday = birthday;
    builder.memo = memo;
    builder.email_address = email_address;
    builder.phone_number = phone_number;
    builder.address = address;
    builder.masked_email_address = masked_email_address;
    builder.masked_phone_number = masked_phone_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomerProfile)) return false;
    CustomerProfile o = (CustomerProfile) other;
    // Unknown fields take part in equality, so two profiles with identical known fields but
    // different unrecognized bytes are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(version, o.version)
        && Internal.equals(merchant_provided_id, o.merchant_provided_id)
        && Internal.equals(given_name, o.given_name)
        && Internal.equals(surname, o.surname)
        && Internal.equals(nickname, o.nickname)
        && Internal.equals(company_name, o.company_name)
        && Internal.equals(birthday, o.birthday)
        && Internal.equals(memo, o.memo)
        && Internal.equals(email_address, o.email_address)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(address, o.address)
        && Internal.equals(masked_email_address, o.masked_email_address)
        && Internal.equals(masked_phone_number, o.masked_phone_number);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with zero meaning not yet computed; a
    // profile whose hash really is zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example, a running value of 2 followed by a null version gives 2 * 37 + 0 = 74.
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (merchant_provided_id != null ? merchant_provided_id.hashCode() : 0);
      result = result * 37 + (given_name != null ? given_name.hashCode() : 0);
      result = result * 37 + (surname != null ? surname.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (company_name != null ? company_name.hashCode() : 0);
      result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (masked_email_address != null ? masked_email_address.hashCode() : 0);
      result = result * 37 + (masked_phone_number != null ? masked_phone_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", "; replace(0, 2, ...) then swaps the first
    // separator for the prefix, so only given_name "Ann" gives "CustomerProfile{given_name=Ann}".
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    if (merchant_provided_id != null) builder.append(", merchant_provided_id=").append(merchant_provided_id);
    if (given_name != null) builder.append(", given_name=").append(given_name);
    if (surname != null) builder.append(", surname=").append(surname);
    if (nickname != null) builder.append(", nickname=").append(nickname);
    if (company_name != null) builder.append(", company_name=").append(company_name);
    if (birthday != null) builder.append(", birthday=").append(birthday);
    if (memo != null) builder.append(", memo=").append(memo);
    // The five redacted fields show only a placeholder, never their values, so logging a profile
    // does not expose contact data.
    if (email_address != null) builder.append(", email_address=██");
    if (phone_number != null) builder.append(", phone_number=██");
    if (address != null) builder.append(", address=██");
    if (masked_email_address != null) builder.append(", masked_email_address=██");
    if (masked_phone_number != null) builder.append(", masked_phone_number=██");
    // With every field null the builder is empty; replace clamps its end index to the length, and
    // the result is "CustomerProfile{}".
    return builder.replace(0, 2, "CustomerProfile{").append('}').toString();
  }

  private static final class ProtoAdapter_CustomerProfile extends ProtoAdapter<CustomerProfile> {
    public ProtoAdapter_CustomerProfile() {
      // Length-delimited because a nested message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, CustomerProfile.class);
    }

    @Override
    public int encodedSize(CustomerProfile value) {
      // Sums each field's tagged size plus the raw unknown bytes; Wire's encodedSizeWithTag counts
      // a null value as zero, so absent fields add nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_provided_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.given_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.surname)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.nickname)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.company_name)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(7, value.birthday)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.memo)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.email_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.phone_number)
          + GlobalAddress.ADAPTER.encodedSizeWithTag(11, value.address)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.masked_email_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.masked_phone_number)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomerProfile value) throws IOException {
      // Fields are written in ascending tag order, and null fields produce no bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_provided_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.given_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.surname);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nickname);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.company_name);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 7, value.birthday);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.memo);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.email_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.phone_number);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 11, value.address);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.masked_email_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.masked_phone_number);
      // Unknown fields are written back last and unchanged, so a message decoded and re-encoded
      // keeps fields this class does not know.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomerProfile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once the loop ends; nextTag
      // returns -1 at the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case calls a builder setter, so if a tag appears twice the later value replaces
          // the earlier one.
          case 1: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_provided_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.given_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.surname(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.company_name(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.birthday(YearMonthDay.ADAPTER.decode(reader)); break;
          case 8: builder.memo(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.address(GlobalAddress.ADAPTER.decode(reader)); break;
          case 12: builder.masked_email_address(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.masked_phone_number(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire encoding and kept on
            // the builder, so they survive into unknownFields.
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
    public CustomerProfile redact(CustomerProfile value) {
      // Works on a builder copy, so the original message is left unchanged.
      Builder builder = value.newBuilder();
      // Birthday is kept but passed through its own adapter's redact; the five flagged fields are
      // dropped entirely.
      if (builder.birthday != null) builder.birthday = YearMonthDay.ADAPTER.redact(builder.birthday);
      builder.email_address = null;
      builder.phone_number = null;
      builder.address = null;
      builder.masked_email_address = null;
      builder.masked_phone_number = null;
      // Unknown fields are cleared too, since their contents are not known and could include data
      // that needs redacting.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  static {
    // Builds the message's version ranges from two AppVersionRange entries; the field options
    // below pair redacted(true) with the five flagged fields, and the two masked fields also carry
    // version ranges.
    MESSAGE_OPTIONS = new MessageOptions.Builder()
      .message_versions(
          new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder().since("4.42").build(), new AppVersionRange.Builder().since("4.45").build()))
          .build()
       )
       .build();
    FIELD_OPTIONS_EMAIL_ADDRESS = new FieldOptions.Builder()
      .redacted(true)
      .build();
    FIELD_OPTIONS_PHONE_NUMBER = new FieldOptions.Builder()
      .redacted(true)
      .build();
    FIELD_OPTIONS_ADDRESS = new FieldOptions.Builder()
      .redacted(true)
      .build();
    FIELD_OPTIONS_MASKED_EMAIL_ADDRESS = new FieldOptions.Builder()
      .field_versions(
          new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder().since("4.53").build(), new AppVersionRange.Builder().since("4.53").build()))
          .build()
       )
      .redacted(true)
      .build();
    FIELD_OPTIONS_MASKED_PHONE_NUMBER = new FieldOptions.Builder()
      .field_versions(
          new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder().since("4.53").build(), new AppVersionRange.Builder().since("4.53").build()))
          .build()
       )
      .redacted(true)
      .build();
  }

  public static final class Builder extends Message.Builder<CustomerProfile, Builder> {
    /**
     * Public mutable fields mirror the message fields; redact assigns them directly instead of
     * through the setters.
     */
    public String version;

    public String merchant_provided_id;

    public String given_name;

    public String surname;

    public String nickname;

    public String company_name;

    public YearMonthDay birthday;

    public String memo;

    public String email_address;

    public String phone_number;

    public GlobalAddress address;

    public String masked_email_address;

    public String masked_phone_number;

    public Builder() {
    }

    /**
     * Each setter stores its value as given, null included, and returns this so calls can be
     * chained.
     */
    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder merchant_provided_id(String merchant_provided_id) {
      this.merchant_provided_id = merchant_provided_id;
      return this;
    }

    public Builder given_name(String given_name) {
      this.given_name = given_name;
      return this;
    }

    public Builder surname(String surname) {
      this.surname = surname;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder company_name(String company_name) {
      this.company_name = company_name;
      return this;
    }

    public Builder birthday(YearMonthDay birthday) {
      this.birthday = birthday;
      return this;
    }

    public Builder memo(String memo) {
      this.memo = memo;
      return this;
    }

    public Builder email_address(String email_address) {
      this.email_address = email_address;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder address(GlobalAddress address) {
      this.address = address;
      return this;
    }

    public Builder masked_email_address(String masked_email_address) {
      this.masked_email_address = masked_email_address;
      return this;
    }

    public Builder masked_phone_number(String masked_phone_number) {
      this.masked_phone_number = masked_phone_number;
      return this;
    }

    @Override
    public CustomerProfile build() {
      // Performs no validation, so any field may still be null; unknown fields added during
      // decoding are carried over through buildUnknownFields.
      return new CustomerProfile(version, merchant_provided_id, given_name, surname, nickname, company_name, birthday, memo, email_address, phone_number, address, masked_email_address, masked_phone_number, super.buildUnknownFields());
    }
  }
}
