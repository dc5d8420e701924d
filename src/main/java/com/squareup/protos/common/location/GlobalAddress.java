/*
 * Holds a postal address as five optional strings, field numbers 1 to 5, and converts it to and
 * from protobuf bytes through ADAPTER. Instances come from the constructors or the chained
 * Builder, and newBuilder copies every field and the unknown bytes back into a Builder, so an
 * edit-and-build cycle changes only what the caller sets. Decode routes tags 1 to 5 to the
 * matching setters and keeps any other tag as raw bytes. Encode writes the present fields in tag
 * order and then those raw bytes.
 */
package com.squareup.protos.common.location;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GlobalAddress extends Message<GlobalAddress, GlobalAddress.Builder> {
  public static final ProtoAdapter<GlobalAddress> ADAPTER = new ProtoAdapter_GlobalAddress();

  private static final long serialVersionUID = 0L;

  /**
   * No constructor or Builder method reads these defaults, so an unset field stays null rather
   * than taking the empty string.
   */
  public static final String DEFAULT_ADDRESS_LINE_1 = "";

  public static final String DEFAULT_ADDRESS_LINE_2 = "";

  public static final String DEFAULT_LOCALITY = "";

  public static final String DEFAULT_ADMINISTRATIVE_DISTRICT_LEVEL_1 = "";

  public static final String DEFAULT_POSTAL_CODE = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_1;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_2;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locality;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String administrative_district_level_1;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String postal_code;

  /**
   * Any argument may be null to mark the field absent; no value is checked.
   */
  public GlobalAddress(String address_line_1, String address_line_2, String locality, String administrative_district_level_1, String postal_code) {
    this(address_line_1, address_line_2, locality, administrative_district_level_1, postal_code, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the raw bytes of tags other than 1 to 5 so they survive a later encode.
   */
  public GlobalAddress(String address_line_1, String address_line_2, String locality, String administrative_district_level_1, String postal_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.address_line_1 = address_line_1;
    this.address_line_2 = address_line_2;
    this.locality = locality;
    this.administrative_district_level_1 = administrative_district_level_1;
    this.postal_code = postal_code;
  }

  @Override
  public Builder newBuilder() {
    // Copying all five fields plus the unknown bytes means build on an untouched copy yields an
    // instance equal to this one.
    Builder builder = new Builder();
    builder.address_line_1 = address_line_1;
    builder.address_line_2 = address_line_2;
    builder.locality = locality;
    builder.administrative_district_level_1 = administrative_district_level_1;
    builder.postal_code = postal_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GlobalAddress)) return false;
    GlobalAddress o = (GlobalAddress) other;
    // Unknown fields are compared first; an empty string and null count as different, and both
    // survive a round trip since only null is left out of encoding.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(address_line_1, o.address_line_1)
        && Internal.equals(address_line_2, o.address_line_2)
        && Internal.equals(locality, o.locality)
        && Internal.equals(administrative_district_level_1, o.administrative_district_level_1)
        && Internal.equals(postal_code, o.postal_code);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The running total is multiplied by 37 before each field is added, with a null field
      // contributing 0, and the result is cached in super.hashCode.
      result = result * 37 + (address_line_1 != null ? address_line_1.hashCode() : 0);
      result = result * 37 + (address_line_2 != null ? address_line_2.hashCode() : 0);
      result = result * 37 + (locality != null ? locality.hashCode() : 0);
      result = result * 37 + (administrative_district_level_1 != null ? administrative_district_level_1.hashCode() : 0);
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (address_line_1 != null) builder.append(", address_line_1=").append(address_line_1);
    if (address_line_2 != null) builder.append(", address_line_2=").append(address_line_2);
    if (locality != null) builder.append(", locality=").append(locality);
    if (administrative_district_level_1 != null) builder.append(", administrative_district_level_1=").append(administrative_district_level_1);
    if (postal_code != null) builder.append(", postal_code=").append(postal_code);
    // Values are printed as stored with no quoting; an address with only locality "abc" prints as
    // GlobalAddress{locality=abc}.
    return builder.replace(0, 2, "GlobalAddress{").append('}').toString();
  }

  /**
   * Mutable staging area for a GlobalAddress: fields are public and each setter returns the
   * builder, so calls can be chained before build.
   */
  public static final class Builder extends Message.Builder<GlobalAddress, Builder> {
    public String address_line_1;

    public String address_line_2;

    public String locality;

    public String administrative_district_level_1;

    public String postal_code;

    public Builder() {
    }

    public Builder address_line_1(String address_line_1) {
      this.address_line_1 = address_line_1;
      return this;
    }

    public Builder address_line_2(String address_line_2) {
      this.address_line_2 = address_line_2;
      return this;
    }

    public Builder locality(String locality) {
      this.locality = locality;
      return this;
    }

    public Builder administrative_district_level_1(String administrative_district_level_1) {
      this.administrative_district_level_1 = administrative_district_level_1;
      return this;
    }

    public Builder postal_code(String postal_code) {
      this.postal_code = postal_code;
      return this;
    }

    @Override
    public GlobalAddress build() {
      // The fields are passed as they stand, so build never fails for a missing value and unset
      // fields stay null.
      return new GlobalAddress(address_line_1, address_line_2, locality, administrative_district_level_1, postal_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GlobalAddress extends ProtoAdapter<GlobalAddress> {
    ProtoAdapter_GlobalAddress() {
      super(FieldEncoding.LENGTH_DELIMITED, GlobalAddress.class);
    }

    @Override
    public int encodedSize(GlobalAddress value) {
      // Must match encode byte for byte; a null field adds 0, while locality "abc" adds one tag
      // byte, one length byte and three data bytes, 5 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.address_line_1)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.address_line_2)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.locality)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.administrative_district_level_1)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.postal_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GlobalAddress value) throws IOException {
      // Fields are written in tag order and the unknown bytes are appended last, which keeps
      // unrecognised data intact.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address_line_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address_line_2);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locality);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.administrative_district_level_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.postal_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GlobalAddress decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If a tag appears twice, the later value overwrites the earlier one through its setter, so
      // the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.address_line_1(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.address_line_2(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.locality(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.administrative_district_level_1(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag outside 1 to 5 is read with the raw adapter for its wire encoding and
            // stored, not skipped.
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
    public GlobalAddress redact(GlobalAddress value) {
      // All five address fields are kept; redaction only strips the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
