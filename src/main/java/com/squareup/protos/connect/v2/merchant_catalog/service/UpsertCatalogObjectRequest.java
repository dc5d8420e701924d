/*
 * Wire protobuf message that declares no fields, so all data decoded from the wire lives in
 * unknown-field bytes that encode writes back verbatim. The adapter's decode fills a Builder,
 * build() turns the collected bytes into a message, and equality, hashing and redaction depend on
 * those bytes alone.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class UpsertCatalogObjectRequest extends Message<UpsertCatalogObjectRequest, UpsertCatalogObjectRequest.Builder> {
  /**
   * Shared adapter that every instance hands to Message for serialization.
   */
  public static final ProtoAdapter<UpsertCatalogObjectRequest> ADAPTER = new ProtoAdapter_UpsertCatalogObjectRequest();

  private static final long serialVersionUID = 0L;

  public UpsertCatalogObjectRequest() {
    this(ByteString.EMPTY);
  }

  public UpsertCatalogObjectRequest(ByteString unknownFields) {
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
    if (!(other instanceof UpsertCatalogObjectRequest)) return false;
    // Equal only when the raw unknown bytes match, including their order.
    return unknownFields().equals(((UpsertCatalogObjectRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the value with 0 as not computed; a real hash of 0 is computed again
    // on each call.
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
    // Empty builder, so replace(0, 2, ...) clamps to 0 and the output is always
    // UpsertCatalogObjectRequest{}.
    return builder.replace(0, 2, "UpsertCatalogObjectRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertCatalogObjectRequest, Builder> {
    public Builder() {
    }

    @Override
    public UpsertCatalogObjectRequest build() {
      return new UpsertCatalogObjectRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertCatalogObjectRequest extends ProtoAdapter<UpsertCatalogObjectRequest> {
    ProtoAdapter_UpsertCatalogObjectRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertCatalogObjectRequest.class);
    }

    @Override
    public int encodedSize(UpsertCatalogObjectRequest value) {
      // Must match the bytes encode writes, since it serves as the length prefix when nested.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertCatalogObjectRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertCatalogObjectRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message; every tag lands in default because none is
      // declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // The wire type is peeked before decoding so the raw adapter reads the right span, and
            // it is stored so the field is written back the same way.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage through the same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpsertCatalogObjectRequest redact(UpsertCatalogObjectRequest value) {
      Builder builder = value.newBuilder();
      // Nothing remains after clearing, so the result equals new UpsertCatalogObjectRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
