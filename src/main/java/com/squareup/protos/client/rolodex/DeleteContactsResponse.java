/*
 * Models an immutable message with no declared fields whose entire content is the unknown-field
 * bytes it carries. Its adapter stores each decoded tag as an unknown field and writes those bytes
 * back verbatim, so content from a newer schema survives a round trip. Equality and hashing use
 * only those bytes, and newBuilder hands them to a Builder whose build returns a new instance.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DeleteContactsResponse extends Message<DeleteContactsResponse, DeleteContactsResponse.Builder> {
  public static final ProtoAdapter<DeleteContactsResponse> ADAPTER = new ProtoAdapter_DeleteContactsResponse();

  private static final long serialVersionUID = 0L;

  public DeleteContactsResponse() {
    this(ByteString.EMPTY);
  }

  public DeleteContactsResponse(ByteString unknownFields) {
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
    if (!(other instanceof DeleteContactsResponse)) return false;
    return unknownFields().equals(((DeleteContactsResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means "not computed"; the hash is then derived from the unknown bytes
    // and stored in the superclass field for later calls.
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
    // With no fields to append, replace(0, 2, ...) inserts the prefix into the empty builder,
    // giving DeleteContactsResponse{}.
    return builder.replace(0, 2, "DeleteContactsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteContactsResponse, Builder> {
    public Builder() {
    }

    @Override
    public DeleteContactsResponse build() {
      return new DeleteContactsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteContactsResponse extends ProtoAdapter<DeleteContactsResponse> {
    ProtoAdapter_DeleteContactsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteContactsResponse.class);
    }

    @Override
    public int encodedSize(DeleteContactsResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteContactsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteContactsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No tag is declared, so each one goes to the default branch and is recorded with its peeked
      // encoding until nextTag signals the end with -1.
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
    public DeleteContactsResponse redact(DeleteContactsResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves an empty message, equal to new DeleteContactsResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
