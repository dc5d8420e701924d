/*
 * Holds a message with no declared fields, so its entire state is the raw bytes of whatever fields
 * arrive on the wire. The adapter decodes tag by tag into a Builder, encodes by writing those
 * bytes back, and redacts by discarding them. Equality, hashing and newBuilder all read the same
 * bytes.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogDiscount extends Message<CatalogDiscount, CatalogDiscount.Builder> {
  public static final ProtoAdapter<CatalogDiscount> ADAPTER = new ProtoAdapter_CatalogDiscount();

  private static final long serialVersionUID = 0L;

  public CatalogDiscount() {
    this(ByteString.EMPTY);
  }

  public CatalogDiscount(ByteString unknownFields) {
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
    if (!(other instanceof CatalogDiscount)) return false;
    // Only the stored bytes are compared, so two instances holding identical bytes are equal; null
    // fails the instanceof check.
    return unknownFields().equals(((CatalogDiscount) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Zero means not yet computed, so the hash is cached after the first call; a hash that is
    // itself 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace clamps its end of 2 to 0 and just inserts the name, giving
    // CatalogDiscount{}.
    return builder.replace(0, 2, "CatalogDiscount{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogDiscount, Builder> {
    public Builder() {
    }

    @Override
    public CatalogDiscount build() {
      return new CatalogDiscount(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogDiscount extends ProtoAdapter<CatalogDiscount> {
    ProtoAdapter_CatalogDiscount() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogDiscount.class);
    }

    @Override
    public int encodedSize(CatalogDiscount value) {
      // Has to match what encode writes, since an enclosing message sizes its length prefix from
      // this value.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogDiscount value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogDiscount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag falls to the default branch; the peeked encoding selects a raw adapter
            // that reads the whole value so it can be written back later.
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
    public CatalogDiscount redact(CatalogDiscount value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
