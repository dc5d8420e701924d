/*
 * Implements a message with no declared fields, whose whole state is the raw bytes of any fields
 * met while decoding. Reading goes through the adapter into a Builder and out through build;
 * writing sends the stored bytes back out, and redaction strips them.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogLocationOverrides extends Message<CatalogLocationOverrides, CatalogLocationOverrides.Builder> {
  public static final ProtoAdapter<CatalogLocationOverrides> ADAPTER = new ProtoAdapter_CatalogLocationOverrides();

  private static final long serialVersionUID = 0L;

  public CatalogLocationOverrides() {
    this(ByteString.EMPTY);
  }

  public CatalogLocationOverrides(ByteString unknownFields) {
    // The base class keeps both the adapter and these bytes; unknownFields() gives the bytes to
    // every method here.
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
    if (!(other instanceof CatalogLocationOverrides)) return false;
    // Bytes-only comparison: instances with equal ByteString content are equal, however they were
    // made.
    return unknownFields().equals(((CatalogLocationOverrides) other).unknownFields());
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
    // Prints only the type name in braces; the stored bytes never appear in the output.
    return builder.replace(0, 2, "CatalogLocationOverrides{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogLocationOverrides, Builder> {
    public Builder() {
    }

    @Override
    public CatalogLocationOverrides build() {
      // The bytes gathered on this builder become the new instance's only content.
      return new CatalogLocationOverrides(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogLocationOverrides extends ProtoAdapter<CatalogLocationOverrides> {
    ProtoAdapter_CatalogLocationOverrides() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogLocationOverrides.class);
    }

    @Override
    public int encodedSize(CatalogLocationOverrides value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogLocationOverrides value) throws IOException {
      // Whatever was decoded is written back, so fields this type does not know still reach the
      // next reader.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogLocationOverrides decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Peeking the encoding first is needed to choose the raw adapter; the value itself is
            // consumed by that adapter's decode.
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
    public CatalogLocationOverrides redact(CatalogLocationOverrides value) {
      Builder builder = value.newBuilder();
      // Clears everything, so redact yields an empty instance that encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
