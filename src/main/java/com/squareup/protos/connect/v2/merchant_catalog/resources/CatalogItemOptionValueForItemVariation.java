/*
 * Defines a message with no declared fields, keeping every incoming field as raw unknown-field
 * data. The adapter drives all conversion: decode walks the reader's tags into a Builder, build
 * turns them into the stored ByteString, encode and encodedSize both use that ByteString, and
 * redact discards it. Equality and hashing read the same bytes, so they agree with what would be
 * encoded.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogItemOptionValueForItemVariation extends Message<CatalogItemOptionValueForItemVariation, CatalogItemOptionValueForItemVariation.Builder> {
  /**
   * The base Message receives this adapter in each constructor call.
   */
  public static final ProtoAdapter<CatalogItemOptionValueForItemVariation> ADAPTER = new ProtoAdapter_CatalogItemOptionValueForItemVariation();

  private static final long serialVersionUID = 0L;

  public CatalogItemOptionValueForItemVariation() {
    this(ByteString.EMPTY);
  }

  public CatalogItemOptionValueForItemVariation(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the stored bytes into the new builder, so an unmodified build gives an instance equal
    // to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemOptionValueForItemVariation)) return false;
    return unknownFields().equals(((CatalogItemOptionValueForItemVariation) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Reads the cache in the base class; a nonzero value means a previous call already hashed the
    // bytes.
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
    // Produces CatalogItemOptionValueForItemVariation{}: replace on the empty builder clamps its
    // end to 0 and inserts the name.
    return builder.replace(0, 2, "CatalogItemOptionValueForItemVariation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemOptionValueForItemVariation, Builder> {
    public Builder() {
    }

    @Override
    public CatalogItemOptionValueForItemVariation build() {
      return new CatalogItemOptionValueForItemVariation(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemOptionValueForItemVariation extends ProtoAdapter<CatalogItemOptionValueForItemVariation> {
    ProtoAdapter_CatalogItemOptionValueForItemVariation() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemOptionValueForItemVariation.class);
    }

    @Override
    public int encodedSize(CatalogItemOptionValueForItemVariation value) {
      // The size of the stored bytes, for example 0 for an instance built from nothing.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemOptionValueForItemVariation value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemOptionValueForItemVariation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the message end; each tag seen is handled by the
      // default branch.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Balances beginMessage; the token identifies which nested message is being closed.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CatalogItemOptionValueForItemVariation redact(CatalogItemOptionValueForItemVariation value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
