/*
 * Holds a named custom attribute with an optional string value and an optional 64-bit integer
 * value as an immutable protobuf message. Instances come from the constructors, from a Builder via
 * build, or from the private adapter, which decodes into a Builder and builds at the end. The
 * adapter writes name, string_value and int_value under tags 1 to 3 in that order, followed by the
 * bytes of any tags kept as unknown on decode. Both values may be set or absent together; nothing
 * here chooses between them.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

/**
 * A custom attribute to associate with an object.
 */
public final class CatalogCustomAttribute extends Message<CatalogCustomAttribute, CatalogCustomAttribute.Builder> {
  public static final ProtoAdapter<CatalogCustomAttribute> ADAPTER = new ProtoAdapter_CatalogCustomAttribute();

  private static final long serialVersionUID = 0L;

  /**
   * Marks name as not to be empty through field options; the builder and decoder here accept any
   * name, including an empty or null one, without consulting this option.
   */
  public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_STRING_VALUE = "";

  /**
   * None of these defaults is applied by the constructors, build or decode, so a missing field
   * remains null.
   */
  public static final Long DEFAULT_INT_VALUE = 0L;

  /**
   * Name of the custom attribute; must not be empty.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Optional string value of the custom attribute.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String string_value;

  /**
   * Optional int64 value of the custom attribute.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long int_value;

  public CatalogCustomAttribute(String name, String string_value, Long int_value) {
    this(name, string_value, int_value, ByteString.EMPTY);
  }

  /**
   * Takes the unknown field bytes as they are; the shorter constructor passes an empty ByteString.
   */
  public CatalogCustomAttribute(String name, String string_value, Long int_value,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.string_value = string_value;
    this.int_value = int_value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.string_value = string_value;
    builder.int_value = int_value;
    // Unknown fields travel with the copy so a rebuilt attribute still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogCustomAttribute)) return false;
    CatalogCustomAttribute o = (CatalogCustomAttribute) other;
    // Compares unknown fields before the named fields, and null equals only null, so an attribute
    // with a null string_value differs from one with an empty string.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(string_value, o.string_value)
        && Internal.equals(int_value, o.int_value);
  }

  @Override
  public int hashCode() {
    // Result is stored in the inherited hashCode field with 0 meaning unset, so a true hash of 0
    // is recomputed each time. Each of the three fields is mixed in with the 37 multiplier, null
    // counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (string_value != null ? string_value.hashCode() : 0);
      result = result * 37 + (int_value != null ? int_value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (string_value != null) builder.append(", string_value=").append(string_value);
    if (int_value != null) builder.append(", int_value=").append(int_value);
    // Only non-null fields appear; name "color" with int_value 3 yields
    // "CatalogCustomAttribute{name=color, int_value=3}" once the leading ", " is replaced.
    return builder.replace(0, 2, "CatalogCustomAttribute{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogCustomAttribute, Builder> {
    public String name;

    public String string_value;

    public Long int_value;

    public Builder() {
    }

    /**
     * Name of the custom attribute; must not be empty.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Optional string value of the custom attribute.
     */
    public Builder string_value(String string_value) {
      this.string_value = string_value;
      return this;
    }

    /**
     * Optional int64 value of the custom attribute.
     */
    public Builder int_value(Long int_value) {
      this.int_value = int_value;
      return this;
    }

    @Override
    public CatalogCustomAttribute build() {
      // Builds from whatever the builder holds at this moment, so a builder with both values set
      // produces an attribute carrying both.
      return new CatalogCustomAttribute(name, string_value, int_value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogCustomAttribute extends ProtoAdapter<CatalogCustomAttribute> {
    public ProtoAdapter_CatalogCustomAttribute() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogCustomAttribute.class);
    }

    @Override
    public int encodedSize(CatalogCustomAttribute value) {
      // Must sum the same three adapters and tags that encode uses, plus the unknown bytes,
      // because the length prefix of a nested attribute is taken from it.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.string_value)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.int_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogCustomAttribute value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.string_value);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.int_value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogCustomAttribute decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message; if a tag occurs twice, the
      // later value replaces the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.string_value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.int_value(ProtoAdapter.INT64.decode(reader)); break;
          // Any tag beyond 3 is decoded with the raw adapter for its wire encoding and saved so
          // encode can re-emit it after the known fields.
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
    public CatalogCustomAttribute redact(CatalogCustomAttribute value) {
      // Redaction drops only the unknown fields; name and both values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
