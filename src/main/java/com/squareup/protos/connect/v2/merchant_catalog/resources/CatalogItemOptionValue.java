/*
 * Stands for a message with an empty field list, so any data it carries is held as unknown fields
 * and passes through. Decoding turns each wire field into an unknown-field entry on a Builder,
 * build packs those into the instance, and encoding and redaction both work from that one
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

public final class CatalogItemOptionValue extends Message<CatalogItemOptionValue, CatalogItemOptionValue.Builder> {
  public static final ProtoAdapter<CatalogItemOptionValue> ADAPTER = new ProtoAdapter_CatalogItemOptionValue();

  private static final long serialVersionUID = 0L;

  public CatalogItemOptionValue() {
    this(ByteString.EMPTY);
  }

  /**
   * The bytes passed here become the instance's whole content and are what equals, hashCode and
   * encode read.
   */
  public CatalogItemOptionValue(ByteString unknownFields) {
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
    if (!(other instanceof CatalogItemOptionValue)) return false;
    return unknownFields().equals(((CatalogItemOptionValue) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Lazy cache: 0 stands for uncomputed, so a result of 0 from the bytes is simply recomputed on
    // the next call.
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
    // Because the builder starts empty, the replace acts as an insert and the result is the name
    // plus braces.
    return builder.replace(0, 2, "CatalogItemOptionValue{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemOptionValue, Builder> {
    public Builder() {
    }

    @Override
    public CatalogItemOptionValue build() {
      return new CatalogItemOptionValue(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemOptionValue extends ProtoAdapter<CatalogItemOptionValue> {
    ProtoAdapter_CatalogItemOptionValue() {
      // Declaring LENGTH_DELIMITED makes an enclosing message write this one as a length-prefixed
      // field.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemOptionValue.class);
    }

    @Override
    public int encodedSize(CatalogItemOptionValue value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemOptionValue value) throws IOException {
      // No tags are written here; the stored bytes already hold each field's tag and value.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemOptionValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // peekFieldEncoding reads the wire type without consuming the value, which the
            // matching raw adapter then reads.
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
    public CatalogItemOptionValue redact(CatalogItemOptionValue value) {
      // The copy from newBuilder is cleared before build, so the result is empty whatever the
      // input held.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
