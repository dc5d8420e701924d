/*
 * Models a message whose only content is its unknown fields: the adapter reads every incoming
 * field into a Builder as raw data, build gathers those into a ByteString, and encode writes that
 * ByteString back. Because no field is declared, equals and hashCode depend only on those bytes,
 * and redact returns an instance with none.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogItemModifierListInfo extends Message<CatalogItemModifierListInfo, CatalogItemModifierListInfo.Builder> {
  public static final ProtoAdapter<CatalogItemModifierListInfo> ADAPTER = new ProtoAdapter_CatalogItemModifierListInfo();

  private static final long serialVersionUID = 0L;

  public CatalogItemModifierListInfo() {
    this(ByteString.EMPTY);
  }

  public CatalogItemModifierListInfo(ByteString unknownFields) {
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
    if (!(other instanceof CatalogItemModifierListInfo)) return false;
    // Compares raw bytes, so the same fields in a different order make unequal instances.
    return unknownFields().equals(((CatalogItemModifierListInfo) other).unknownFields());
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
    // On this empty builder replace(0, 2, ...) acts as an insert at 0, so the output is always
    // CatalogItemModifierListInfo{}.
    return builder.replace(0, 2, "CatalogItemModifierListInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemModifierListInfo, Builder> {
    public Builder() {
    }

    @Override
    public CatalogItemModifierListInfo build() {
      // buildUnknownFields gathers what addUnknownField and addUnknownFields put in, and that
      // becomes the new instance's only state.
      return new CatalogItemModifierListInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemModifierListInfo extends ProtoAdapter<CatalogItemModifierListInfo> {
    ProtoAdapter_CatalogItemModifierListInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemModifierListInfo.class);
    }

    @Override
    public int encodedSize(CatalogItemModifierListInfo value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemModifierListInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemModifierListInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage scopes the loop to this message and must be handed back to
      // endMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Decoding the value through the raw adapter consumes it from the reader; without this
            // the reader would stay mid-field.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CatalogItemModifierListInfo redact(CatalogItemModifierListInfo value) {
      Builder builder = value.newBuilder();
      // With the bytes cleared nothing remains, so a redacted copy always equals new
      // CatalogItemModifierListInfo().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
