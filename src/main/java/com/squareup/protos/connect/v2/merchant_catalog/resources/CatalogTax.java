/*
 * Models a tax message with no declared fields. Decoding stores every incoming tag as unknown
 * bytes, and encoding and sizing use exactly those bytes. Equality and hashing compare them too,
 * so a CatalogTax is just the raw data it was read from. ADAPTER performs both conversions.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogTax extends Message<CatalogTax, CatalogTax.Builder> {
  public static final ProtoAdapter<CatalogTax> ADAPTER = new ProtoAdapter_CatalogTax();

  private static final long serialVersionUID = 0L;

  public CatalogTax() {
    this(ByteString.EMPTY);
  }

  public CatalogTax(ByteString unknownFields) {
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
    if (!(other instanceof CatalogTax)) return false;
    // With no fields, equality reduces to whether both hold the same unknown bytes.
    return unknownFields().equals(((CatalogTax) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode serves as the cache, and 0 means it has not been filled. A true hash of 0 is
    // recomputed each time.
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
    // Nothing is appended, so replace on the empty builder produces exactly "CatalogTax{}".
    return builder.replace(0, 2, "CatalogTax{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogTax, Builder> {
    public Builder() {
    }

    @Override
    public CatalogTax build() {
      return new CatalogTax(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogTax extends ProtoAdapter<CatalogTax> {
    ProtoAdapter_CatalogTax() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogTax.class);
    }

    @Override
    public int encodedSize(CatalogTax value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogTax value) throws IOException {
      // The bytes kept from decode are written back as they are. encodedSize must keep returning
      // their length to match.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogTax decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. Each tag becomes an unknown field, since this message
      // names none.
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
    public CatalogTax redact(CatalogTax value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes removes all content, so the result equals new CatalogTax().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
