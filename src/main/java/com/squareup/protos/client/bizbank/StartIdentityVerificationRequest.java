/*
 * Immutable request holding an owner's address, birth date and social security number, with a
 * Builder and a nested Wire ProtoAdapter for protocol buffer encoding. The address and date are
 * nested messages handled by GlobalAddress.ADAPTER and YearMonthDay.ADAPTER at tags 1 and 2, and
 * the number is a string at tag 3. decode builds through the Builder, encode writes the three tags
 * and then any retained unknown bytes, and encodedSize mirrors encode. All three modeled fields
 * are redacted, so toString never prints a field value and redact returns a copy with all three
 * set to null.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.protos.common.time.YearMonthDay;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class StartIdentityVerificationRequest extends Message<StartIdentityVerificationRequest, StartIdentityVerificationRequest.Builder> {
  /**
   * Shared adapter handed to the superclass, so encoding, decoding and redaction of every instance
   * go through it.
   */
  public static final ProtoAdapter<StartIdentityVerificationRequest> ADAPTER = new ProtoAdapter_StartIdentityVerificationRequest();

  /**
   * Options objects recording redacted as true for each of the three owner fields, in line with
   * their WireField annotations.
   */
  public static final FieldOptions FIELD_OPTIONS_OWNER_ADDRESS = new FieldOptions.Builder().redacted(true).build();

  public static final FieldOptions FIELD_OPTIONS_OWNER_BIRTH_DATE = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_OWNER_SOCIAL_SECURITY_NUMBER = new FieldOptions.Builder()
      .redacted(true)
      .build();

  private static final long serialVersionUID = 0L;

  /**
   * Default exposed for callers. The constructors and build keep a null number as null and do not
   * substitute this.
   */
  public static final String DEFAULT_OWNER_SOCIAL_SECURITY_NUMBER = "";

  /**
   * Nested message at tag 1, read and written through GlobalAddress.ADAPTER rather than one of the
   * scalar adapters.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
      redacted = true
  )
  public final GlobalAddress owner_address;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER",
      redacted = true
  )
  public final YearMonthDay owner_birth_date;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String owner_social_security_number;

  public StartIdentityVerificationRequest(GlobalAddress owner_address, YearMonthDay owner_birth_date, String owner_social_security_number) {
    this(owner_address, owner_birth_date, owner_social_security_number, ByteString.EMPTY);
  }

  /**
   * Primary constructor. unknownFields holds the bytes for tags not modeled here, and the
   * three-argument form passes ByteString.EMPTY.
   */
  public StartIdentityVerificationRequest(GlobalAddress owner_address, YearMonthDay owner_birth_date, String owner_social_security_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.owner_address = owner_address;
    this.owner_birth_date = owner_birth_date;
    this.owner_social_security_number = owner_social_security_number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.owner_address = owner_address;
    builder.owner_birth_date = owner_birth_date;
    builder.owner_social_security_number = owner_social_security_number;
    // Copying the unknown bytes lets build() on an untouched builder recreate an equal request.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartIdentityVerificationRequest)) return false;
    StartIdentityVerificationRequest o = (StartIdentityVerificationRequest) other;
    // Compares the nested address and date through their own equals, and treats differing unknown
    // bytes as inequality.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(owner_address, o.owner_address)
        && Internal.equals(owner_birth_date, o.owner_birth_date)
        && Internal.equals(owner_social_security_number, o.owner_social_security_number);
  }

  @Override
  public int hashCode() {
    // Cached in Message's hashCode field, where zero means not computed, so a true zero is
    // recomputed each time. With all three fields null, the result is the unknown-field hash times
    // 50653 (37 cubed), wrapping on overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (owner_address != null ? owner_address.hashCode() : 0);
      result = result * 37 + (owner_birth_date != null ? owner_birth_date.hashCode() : 0);
      result = result * 37 + (owner_social_security_number != null ? owner_social_security_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every field prints a fixed mask when set and is omitted when null, so no owner data ever
    // reaches the text.
    if (owner_address != null) builder.append(", owner_address=██");
    if (owner_birth_date != null) builder.append(", owner_birth_date=██");
    if (owner_social_security_number != null) builder.append(", owner_social_security_number=██");
    // Replaces the first comma and space with the class name. With no fields set, the empty
    // builder yields StartIdentityVerificationRequest{}.
    return builder.replace(0, 2, "StartIdentityVerificationRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_StartIdentityVerificationRequest extends ProtoAdapter<StartIdentityVerificationRequest> {
    public ProtoAdapter_StartIdentityVerificationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, StartIdentityVerificationRequest.class);
    }

    @Override
    public int encodedSize(StartIdentityVerificationRequest value) {
      // Each nested message's size comes from its own adapter at its tag. The sum must match
      // encode exactly, including the raw unknown bytes.
      return GlobalAddress.ADAPTER.encodedSizeWithTag(1, value.owner_address)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(2, value.owner_birth_date)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.owner_social_security_number)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartIdentityVerificationRequest value) throws IOException {
      // The nested messages are written by their own adapters under tags 1 and 2, ahead of the
      // string at tag 3 and the unknown bytes.
      GlobalAddress.ADAPTER.encodeWithTag(writer, 1, value.owner_address);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 2, value.owner_birth_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner_social_security_number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartIdentityVerificationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired with the same token around the loop over this
      // message's tags.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each nested message is decoded by its own adapter. If a tag repeats, the later decoded
          // value replaces the earlier one through the setter.
          case 1: builder.owner_address(GlobalAddress.ADAPTER.decode(reader)); break;
          case 2: builder.owner_birth_date(YearMonthDay.ADAPTER.decode(reader)); break;
          case 3: builder.owner_social_security_number(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags keep their wire encoding along with the decoded value, so encode can
            // write them back.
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
    public StartIdentityVerificationRequest redact(StartIdentityVerificationRequest value) {
      Builder builder = value.newBuilder();
      // Sets all three fields to null instead of redacting the nested address and date, and also
      // clears the unknown bytes, so no owner data is left in the copy.
      builder.owner_address = null;
      builder.owner_birth_date = null;
      builder.owner_social_security_number = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder with public fields. newBuilder and redact write them directly, and decode uses
   * the chained setters.
   */
  public static final class Builder extends Message.Builder<StartIdentityVerificationRequest, Builder> {
    public GlobalAddress owner_address;

    public YearMonthDay owner_birth_date;

    public String owner_social_security_number;

    public Builder() {
    }

    public Builder owner_address(GlobalAddress owner_address) {
      this.owner_address = owner_address;
      return this;
    }

    public Builder owner_birth_date(YearMonthDay owner_birth_date) {
      this.owner_birth_date = owner_birth_date;
      return this;
    }

    public Builder owner_social_security_number(String owner_social_security_number) {
      this.owner_social_security_number = owner_social_security_number;
      return this;
    }

    @Override
    public StartIdentityVerificationRequest build() {
      // Passes the three fields through as they are, nulls included, together with whatever
      // unknown bytes this builder collected.
      return new StartIdentityVerificationRequest(owner_address, owner_birth_date, owner_social_security_number, super.buildUnknownFields());
    }
  }
}
