/*
 * Implements an immutable message with no declared fields, whose content is only the unknown-field
 * bytes it holds. Its adapter turns every decoded tag into an unknown field and writes the stored
 * bytes back unchanged, so unrecognised data survives a round trip. newBuilder passes those bytes
 * to a Builder, and equality, hashing and redaction all act on them alone.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DeleteNoteResponse extends Message<DeleteNoteResponse, DeleteNoteResponse.Builder> {
  public static final ProtoAdapter<DeleteNoteResponse> ADAPTER = new ProtoAdapter_DeleteNoteResponse();

  private static final long serialVersionUID = 0L;

  public DeleteNoteResponse() {
    this(ByteString.EMPTY);
  }

  public DeleteNoteResponse(ByteString unknownFields) {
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
    if (!(other instanceof DeleteNoteResponse)) return false;
    return unknownFields().equals(((DeleteNoteResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // 0 marks the cache as empty; the hash of the unknown bytes is then computed and saved in the
    // superclass field.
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
    // Nothing is appended, so inserting the prefix into the empty builder always gives
    // DeleteNoteResponse{}.
    return builder.replace(0, 2, "DeleteNoteResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteNoteResponse, Builder> {
    public Builder() {
    }

    @Override
    public DeleteNoteResponse build() {
      return new DeleteNoteResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteNoteResponse extends ProtoAdapter<DeleteNoteResponse> {
    ProtoAdapter_DeleteNoteResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteNoteResponse.class);
    }

    @Override
    public int encodedSize(DeleteNoteResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteNoteResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteNoteResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag takes the default branch, where its encoding is peeked and its raw value kept as
      // an unknown field, until nextTag returns -1.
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
    public DeleteNoteResponse redact(DeleteNoteResponse value) {
      Builder builder = value.newBuilder();
      // The redacted copy has no unknown bytes left and so equals new DeleteNoteResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
