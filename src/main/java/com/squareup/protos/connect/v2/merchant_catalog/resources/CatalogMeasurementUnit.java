/*
 * Maps a message that declares no fields onto a Java type that stores only unknown-field bytes.
 * Decoding records each wire field on a Builder, and build packs them into a ByteString; the
 * instance then encodes, compares, hashes and redacts purely in terms of those bytes.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogMeasurementUnit extends Message<CatalogMeasurementUnit, CatalogMeasurementUnit.Builder> {
  public static final ProtoAdapter<CatalogMeasurementUnit> ADAPTER = new ProtoAdapter_CatalogMeasurementUnit();

  private static final long serialVersionUID = 0L;

  public CatalogMeasurementUnit() {
    // Creates an instance with no content; its encoded size is 0.
    this(ByteString.EMPTY);
  }

  public CatalogMeasurementUnit(ByteString unknownFields) {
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
    if (!(other instanceof CatalogMeasurementUnit)) return false;
    // Null or a different type is rejected by instanceof; otherwise the stored bytes decide.
    return unknownFields().equals(((CatalogMeasurementUnit) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Stores the computed hash back in the base-class cache so later calls skip recomputing it.
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "CatalogMeasurementUnit{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogMeasurementUnit, Builder> {
    public Builder() {
    }

    @Override
    public CatalogMeasurementUnit build() {
      return new CatalogMeasurementUnit(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogMeasurementUnit extends ProtoAdapter<CatalogMeasurementUnit> {
    ProtoAdapter_CatalogMeasurementUnit() {
      // LENGTH_DELIMITED tells callers that this type is written with a length prefix when nested.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogMeasurementUnit.class);
    }

    @Override
    public int encodedSize(CatalogMeasurementUnit value) {
      // Returning the byte count of the stored data keeps the length prefix consistent with
      // encode's output.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogMeasurementUnit value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogMeasurementUnit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Marks the start of this message in the reader; the returned token must be passed to
      // endMessage after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Each field is kept as an unknown field keyed by its tag, since no tag is recognised
            // here.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CatalogMeasurementUnit redact(CatalogMeasurementUnit value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
