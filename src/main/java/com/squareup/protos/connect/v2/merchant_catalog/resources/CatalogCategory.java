/*
 * Holds a catalog category's name and ordinal as an immutable protobuf message, with a Builder to
 * assemble one and a private adapter to read and write the wire form. The adapter writes name
 * under tag 1 and ordinal under tag 2, then the bytes of any tags it did not recognise on decode,
 * so unknown data passes through a round trip. Values flow from the reader into a Builder, then
 * into the immutable message through build.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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
 * The CatalogCategory message represents a category resource in the catalog.
 */
public final class CatalogCategory extends Message<CatalogCategory, CatalogCategory.Builder> {
  public static final ProtoAdapter<CatalogCategory> ADAPTER = new ProtoAdapter_CatalogCategory();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  /**
   * Neither default is applied here: an absent name or ordinal stays null, so callers wanting zero
   * or an empty name must substitute the default themselves.
   */
  public static final Integer DEFAULT_ORDINAL = 0;

  /**
   * The name of the category.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The ordinal of the category; defaults to zero.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  public CatalogCategory(String name, Integer ordinal) {
    this(name, ordinal, ByteString.EMPTY);
  }

  public CatalogCategory(String name, Integer ordinal, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.ordinal = ordinal;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.ordinal = ordinal;
    // Copying the unknown fields lets a modified copy keep data this version does not understand.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogCategory)) return false;
    CatalogCategory o = (CatalogCategory) other;
    // Unknown fields take part in equality, so two categories with the same name and ordinal but
    // different unknown data are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal);
  }

  @Override
  public int hashCode() {
    // Caches in the inherited hashCode field, using 0 as not yet computed; each field is mixed in
    // with the 37 multiplier and null counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    // Dropping the first ", " leaves the type name in front; name "Drinks" and ordinal 2 give
    // "CatalogCategory{name=Drinks, ordinal=2}".
    return builder.replace(0, 2, "CatalogCategory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogCategory, Builder> {
    public String name;

    public Integer ordinal;

    public Builder() {
    }

    /**
     * The name of the category.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The ordinal of the category; defaults to zero.
     */
    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    @Override
    public CatalogCategory build() {
      return new CatalogCategory(name, ordinal, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogCategory extends ProtoAdapter<CatalogCategory> {
    public ProtoAdapter_CatalogCategory() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogCategory.class);
    }

    @Override
    public int encodedSize(CatalogCategory value) {
      // Has to match encode tag for tag and adapter for adapter, since the length written for a
      // nested category comes from this sum.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ordinal)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogCategory value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ordinal);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogCategory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag overwrites the builder field, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          // Unrecognised tags are kept with their wire encoding so encode can write them back
          // unchanged after the known fields.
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
    public CatalogCategory redact(CatalogCategory value) {
      // Only unknown fields are removed; name and ordinal are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
