/*
 * Holds two optional flags for merchant requests, whether to include counts and whether to include
 * default attribute definitions, and converts them to and from the protobuf wire format. The
 * immutable message, its Builder and the nested adapter cooperate as in the other messages. decode
 * fills a Builder, newBuilder copies a message into one, and redact keeps both flags while
 * clearing unknown fields. A flag is three-valued here: null, true or false.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class MerchantOptions extends Message<MerchantOptions, MerchantOptions.Builder> {
  public static final ProtoAdapter<MerchantOptions> ADAPTER = new ProtoAdapter_MerchantOptions();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults of false that nothing in this class applies. A null flag is not written at
   * all, while false is written as a present field.
   */
  public static final Boolean DEFAULT_INCLUDE_COUNTS = false;

  public static final Boolean DEFAULT_INCLUDE_DEFAULT_ATTRIBUTE_DEFINITIONS = false;

  /**
   * Tag 1 bool, encoded as a varint of 0 or 1.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_counts;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_default_attribute_definitions;

  public MerchantOptions(Boolean include_counts, Boolean include_default_attribute_definitions) {
    this(include_counts, include_default_attribute_definitions, ByteString.EMPTY);
  }

  public MerchantOptions(Boolean include_counts, Boolean include_default_attribute_definitions, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.include_counts = include_counts;
    this.include_default_attribute_definitions = include_default_attribute_definitions;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.include_counts = include_counts;
    builder.include_default_attribute_definitions = include_default_attribute_definitions;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantOptions)) return false;
    MerchantOptions o = (MerchantOptions) other;
    // Internal.equals separates null from false, so an unset include_counts is not equal to an
    // explicit false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(include_counts, o.include_counts)
        && Internal.equals(include_default_attribute_definitions, o.include_default_attribute_definitions);
  }

  @Override
  public int hashCode() {
    // Cached hash where zero means uncomputed. Java's Boolean hashes true as 1231 and false as
    // 1237, so with only include_counts set to true and no unknown fields the hash is (h * 37 +
    // 1231) * 37 + 0, where h is the empty unknown-fields hash.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (include_counts != null ? include_counts.hashCode() : 0);
      result = result * 37 + (include_default_attribute_definitions != null ? include_default_attribute_definitions.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (include_counts != null) builder.append(", include_counts=").append(include_counts);
    if (include_default_attribute_definitions != null) builder.append(", include_default_attribute_definitions=").append(include_default_attribute_definitions);
    // Shows only non-null flags. With include_counts true alone the result is
    // "MerchantOptions{include_counts=true}".
    return builder.replace(0, 2, "MerchantOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MerchantOptions, Builder> {
    public Boolean include_counts;

    public Boolean include_default_attribute_definitions;

    public Builder() {
    }

    public Builder include_counts(Boolean include_counts) {
      this.include_counts = include_counts;
      return this;
    }

    public Builder include_default_attribute_definitions(Boolean include_default_attribute_definitions) {
      this.include_default_attribute_definitions = include_default_attribute_definitions;
      return this;
    }

    @Override
    public MerchantOptions build() {
      return new MerchantOptions(include_counts, include_default_attribute_definitions, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MerchantOptions extends ProtoAdapter<MerchantOptions> {
    ProtoAdapter_MerchantOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, MerchantOptions.class);
    }

    @Override
    public int encodedSize(MerchantOptions value) {
      // Each non-null flag costs two bytes, one key byte for its small tag and one value byte.
      // With both flags set and no unknown fields the total is 4.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_counts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_default_attribute_definitions)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MerchantOptions value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_counts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_default_attribute_definitions);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MerchantOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Either tag seen again overwrites the flag, so the last value on the wire wins.
          case 1: builder.include_counts(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.include_default_attribute_definitions(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Reads an unrecognised field with the raw adapter for its wire type and keeps it for
            // re-encoding.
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
    public MerchantOptions redact(MerchantOptions value) {
      Builder builder = value.newBuilder();
      // Both flags are copied as they are; only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
