/*
 * Represents a message defined with no fields, keeping whatever the wire holds as unknown-field
 * bytes. Decoding collects each field into a Builder, building yields an instance over those
 * bytes, and encoding writes them back, so the fields read in are the fields written out.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogItemOption extends Message<CatalogItemOption, CatalogItemOption.Builder> {
  /**
   * The constructor hands this adapter to the base Message, tying each instance to this encoding.
   */
  public static final ProtoAdapter<CatalogItemOption> ADAPTER = new ProtoAdapter_CatalogItemOption();

  private static final long serialVersionUID = 0L;

  public CatalogItemOption() {
    this(ByteString.EMPTY);
  }

  public CatalogItemOption(ByteString unknownFields) {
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
    if (!(other instanceof CatalogItemOption)) return false;
    // Identity is checked first; otherwise equality rests on the unknown-field bytes alone.
    return unknownFields().equals(((CatalogItemOption) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached value lives in a base-class field, so the first call computes it from the bytes
    // and later calls reuse it.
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
    return builder.replace(0, 2, "CatalogItemOption{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemOption, Builder> {
    public Builder() {
    }

    @Override
    public CatalogItemOption build() {
      return new CatalogItemOption(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemOption extends ProtoAdapter<CatalogItemOption> {
    ProtoAdapter_CatalogItemOption() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemOption.class);
    }

    @Override
    public int encodedSize(CatalogItemOption value) {
      // Equals the encoded length: an instance holding 7 bytes reports 7, and encode writes
      // exactly those 7.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemOption value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag reports -1; an empty message body makes zero passes and builds an empty
      // instance.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage so the outer reader resumes after this message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CatalogItemOption redact(CatalogItemOption value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
