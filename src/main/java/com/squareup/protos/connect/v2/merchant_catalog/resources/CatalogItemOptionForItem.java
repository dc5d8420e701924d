/*
 * Carries a message with no declared fields whose state is only the unknown-field bytes seen when
 * decoding. Calls flow from Builder to instance and back: decode fills a Builder, build wraps the
 * collected bytes, newBuilder copies them out again, and the adapter sizes and writes that same
 * ByteString.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogItemOptionForItem extends Message<CatalogItemOptionForItem, CatalogItemOptionForItem.Builder> {
  public static final ProtoAdapter<CatalogItemOptionForItem> ADAPTER = new ProtoAdapter_CatalogItemOptionForItem();

  private static final long serialVersionUID = 0L;

  /**
   * ByteString.EMPTY gives an instance with no fields, which encodes to zero bytes.
   */
  public CatalogItemOptionForItem() {
    this(ByteString.EMPTY);
  }

  public CatalogItemOptionForItem(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Seeding the builder with the current bytes lets callers add fields and build a copy that
    // keeps the originals.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemOptionForItem)) return false;
    // Equality rests on the byte content alone, so an empty instance equals any other empty one.
    return unknownFields().equals(((CatalogItemOptionForItem) other).unknownFields());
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
    // With nothing appended, replace only inserts the name, so toString never shows field content.
    return builder.replace(0, 2, "CatalogItemOptionForItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemOptionForItem, Builder> {
    public Builder() {
    }

    @Override
    public CatalogItemOptionForItem build() {
      return new CatalogItemOptionForItem(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemOptionForItem extends ProtoAdapter<CatalogItemOptionForItem> {
    ProtoAdapter_CatalogItemOptionForItem() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemOptionForItem.class);
    }

    @Override
    public int encodedSize(CatalogItemOptionForItem value) {
      // Size and bytes come from the same ByteString, which keeps the length prefix of an
      // enclosing message in step with what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemOptionForItem value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemOptionForItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // addUnknownField records the tag, encoding and value, so fields this type does not
            // name still survive a decode and re-encode.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CatalogItemOptionForItem redact(CatalogItemOptionForItem value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
