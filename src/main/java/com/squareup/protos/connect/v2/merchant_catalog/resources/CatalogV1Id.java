/*
 * Represents a message with no declared fields: whatever tags decoding meets are held as unknown
 * bytes. encode writes those bytes back unchanged, and encodedSize reports their length. Equality
 * and hashing depend only on them. ADAPTER is the codec that carries values in both directions.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogV1Id extends Message<CatalogV1Id, CatalogV1Id.Builder> {
  public static final ProtoAdapter<CatalogV1Id> ADAPTER = new ProtoAdapter_CatalogV1Id();

  private static final long serialVersionUID = 0L;

  public CatalogV1Id() {
    this(ByteString.EMPTY);
  }

  public CatalogV1Id(ByteString unknownFields) {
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
    if (!(other instanceof CatalogV1Id)) return false;
    // Two instances match exactly when their unknown bytes do. Two built empty are always equal.
    return unknownFields().equals(((CatalogV1Id) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash lives in super.hashCode once computed. A result of 0 cannot be told from
    // uncomputed, so it is derived again on the next call.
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
    // No field is ever appended, so the output is always "CatalogV1Id{}" whatever unknown bytes
    // the message holds.
    return builder.replace(0, 2, "CatalogV1Id{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogV1Id, Builder> {
    public Builder() {
    }

    @Override
    public CatalogV1Id build() {
      return new CatalogV1Id(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogV1Id extends ProtoAdapter<CatalogV1Id> {
    ProtoAdapter_CatalogV1Id() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogV1Id.class);
    }

    @Override
    public int encodedSize(CatalogV1Id value) {
      // Equal to the unknown bytes' length, which is exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogV1Id value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogV1Id decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Continues until nextTag gives -1, and every tag met is routed to the default branch as
      // unknown.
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
    public CatalogV1Id redact(CatalogV1Id value) {
      // Removing the unknown bytes leaves an empty message equal to new CatalogV1Id().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
