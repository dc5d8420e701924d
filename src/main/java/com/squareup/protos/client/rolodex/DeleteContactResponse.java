/*
 * Defines an immutable protocol-buffer message that declares no fields, so its only content is the
 * unknown-field bytes it was built or decoded with. The nested adapter reads every tag into those
 * bytes and writes them back unchanged, so a decode followed by an encode keeps data this schema
 * does not know. newBuilder and Builder.build move the bytes between the message and a mutable
 * builder, and equals and hashCode depend on them alone.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DeleteContactResponse extends Message<DeleteContactResponse, DeleteContactResponse.Builder> {
  public static final ProtoAdapter<DeleteContactResponse> ADAPTER = new ProtoAdapter_DeleteContactResponse();

  private static final long serialVersionUID = 0L;

  public DeleteContactResponse() {
    this(ByteString.EMPTY);
  }

  public DeleteContactResponse(ByteString unknownFields) {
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
    if (!(other instanceof DeleteContactResponse)) return false;
    return unknownFields().equals(((DeleteContactResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The superclass field caches the hash, and 0 means "not computed yet"; a message whose bytes
    // really hash to 0 is recomputed on every call, which is still correct.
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
    // Nothing is appended, so replace(0, 2, ...) on the empty builder simply inserts the prefix
    // and the result is always DeleteContactResponse{}.
    return builder.replace(0, 2, "DeleteContactResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteContactResponse, Builder> {
    public Builder() {
    }

    @Override
    public DeleteContactResponse build() {
      return new DeleteContactResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteContactResponse extends ProtoAdapter<DeleteContactResponse> {
    ProtoAdapter_DeleteContactResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteContactResponse.class);
    }

    @Override
    public int encodedSize(DeleteContactResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteContactResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteContactResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, which peeks its wire encoding, reads the raw value
      // and keeps it as an unknown field; nextTag returns -1 once this message's bytes are used
      // up.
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
    public DeleteContactResponse redact(DeleteContactResponse value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes all content, so every redacted result equals new
      // DeleteContactResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
