/*
 * Wraps a message type that defines no fields of its own: everything decoded is kept as unknown
 * fields and written back from the stored bytes. The Builder and the adapter both carry only those
 * bytes, so an instance passes its fields through, and its redacted form is empty.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogImage extends Message<CatalogImage, CatalogImage.Builder> {
  public static final ProtoAdapter<CatalogImage> ADAPTER = new ProtoAdapter_CatalogImage();

  private static final long serialVersionUID = 0L;

  public CatalogImage() {
    this(ByteString.EMPTY);
  }

  /**
   * Stores the given bytes as the whole content; the no-arg constructor passes ByteString.EMPTY
   * for an instance with nothing in it.
   */
  public CatalogImage(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the bytes into the builder means build on an untouched builder returns an equal
    // instance.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogImage)) return false;
    return unknownFields().equals(((CatalogImage) other).unknownFields());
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
    return builder.replace(0, 2, "CatalogImage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogImage, Builder> {
    public Builder() {
    }

    @Override
    public CatalogImage build() {
      return new CatalogImage(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogImage extends ProtoAdapter<CatalogImage> {
    ProtoAdapter_CatalogImage() {
      // Length-delimited encoding makes this type nest as a length-prefixed field inside another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogImage.class);
    }

    @Override
    public int encodedSize(CatalogImage value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogImage value) throws IOException {
      // Writes the bytes as stored, with no tag of its own; when nested, the enclosing writer
      // supplies the tag and length.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogImage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the reader reaches the end of this message's bytes, which ends the
      // loop.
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
    public CatalogImage redact(CatalogImage value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
