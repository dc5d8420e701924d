/*
 * Wire protobuf message carrying one optional string, object_id, at tag 1, plus any unknown fields
 * read from the wire. The nested adapter decodes tag 1 into a Builder and keeps every other tag as
 * unknown data, build() turns the builder into the final-field message, and encode writes
 * object_id first and the unknown bytes after it. newBuilder copies both back out, so a change
 * means building a new message.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DeleteCatalogObjectRequest extends Message<DeleteCatalogObjectRequest, DeleteCatalogObjectRequest.Builder> {
  public static final ProtoAdapter<DeleteCatalogObjectRequest> ADAPTER = new ProtoAdapter_DeleteCatalogObjectRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_OBJECT_ID = "";

  /**
   * Null when the field was not set; the constructors store whatever they are given and never swap
   * null for DEFAULT_OBJECT_ID.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String object_id;

  public DeleteCatalogObjectRequest(String object_id) {
    this(object_id, ByteString.EMPTY);
  }

  public DeleteCatalogObjectRequest(String object_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.object_id = object_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.object_id = object_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteCatalogObjectRequest)) return false;
    DeleteCatalogObjectRequest o = (DeleteCatalogObjectRequest) other;
    // Internal.equals treats two null object_ids as equal, so two unset requests with the same
    // unknown bytes compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(object_id, o.object_id);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds fields in as result * 37 + field hash, with null counting as 0; for unknown-field
      // hash h and object_id "a" the result is h * 37 + 97.
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field is appended with a leading ", "; replace(0, 2, ...) swaps that first ", " for
    // the prefix, so object_id x1 prints as DeleteCatalogObjectRequest{object_id=x1} and an unset
    // one as DeleteCatalogObjectRequest{}.
    if (object_id != null) builder.append(", object_id=").append(object_id);
    return builder.replace(0, 2, "DeleteCatalogObjectRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteCatalogObjectRequest, Builder> {
    public String object_id;

    public Builder() {
    }

    /**
     * Returns the builder for chaining; passing null leaves the field unset.
     */
    public Builder object_id(String object_id) {
      this.object_id = object_id;
      return this;
    }

    @Override
    public DeleteCatalogObjectRequest build() {
      return new DeleteCatalogObjectRequest(object_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteCatalogObjectRequest extends ProtoAdapter<DeleteCatalogObjectRequest> {
    ProtoAdapter_DeleteCatalogObjectRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteCatalogObjectRequest.class);
    }

    @Override
    public int encodedSize(DeleteCatalogObjectRequest value) {
      // Tagged size of object_id plus the unknown bytes; it must match what encode writes, because
      // it sets the length prefix when the message is nested. Wire's tagged methods give 0 and
      // write nothing for a null value.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.object_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteCatalogObjectRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.object_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteCatalogObjectRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last occurrence on the wire
          // wins.
          case 1: builder.object_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read by its wire type and kept, so it survives a decode then encode
            // round trip.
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
    public DeleteCatalogObjectRequest redact(DeleteCatalogObjectRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; object_id is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
