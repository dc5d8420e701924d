/*
 * Models a message that declares no fields: any tag met while decoding is stored as an unknown
 * field and written back verbatim on encode. Callers build instances through the constructors or
 * the Builder. ADAPTER converts between bytes and instances by passing every tag through the
 * Builder's unknown-field store. As a result, round-tripping through this class preserves content
 * it does not model.
 */
package com.squareup.protos.common.client;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Product extends Message<Product, Product.Builder> {
  public static final ProtoAdapter<Product> ADAPTER = new ProtoAdapter_Product();

  private static final long serialVersionUID = 0L;

  public Product() {
    this(ByteString.EMPTY);
  }

  public Product(ByteString unknownFields) {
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
    if (!(other instanceof Product)) return false;
    return unknownFields().equals(((Product) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Zero in super.hashCode means the hash has not been cached yet, so a computed value of zero
    // is recalculated every time.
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
    // The builder is empty when replace runs, so the prefix is simply inserted and the text is
    // always Product{}.
    return builder.replace(0, 2, "Product{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Product, Builder> {
    public Builder() {
    }

    @Override
    public Product build() {
      return new Product(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Product extends ProtoAdapter<Product> {
    ProtoAdapter_Product() {
      super(FieldEncoding.LENGTH_DELIMITED, Product.class);
    }

    @Override
    public int encodedSize(Product value) {
      // The size is just the length of the stored unknown bytes, which encode writes out as they
      // are.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Product value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Product decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag reports -1 at the message end, and the token from beginMessage
      // must be handed to endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // The encoding seen on the wire decides which raw adapter reads the value, so the
            // field is preserved under its original tag.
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
    public Product redact(Product value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown fields leaves an empty Product.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
