/*
 * Represents a response message that declares no fields of its own, so everything it carries is
 * the unknown-field bytes kept from decoding. Equality, hashing, size and encoding therefore
 * depend only on those bytes, and the adapter writes them back unchanged. Building through the
 * Builder passes the collected unknown fields into a new immutable message.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class UpdateAttachmentResponse extends Message<UpdateAttachmentResponse, UpdateAttachmentResponse.Builder> {
  public static final ProtoAdapter<UpdateAttachmentResponse> ADAPTER = new ProtoAdapter_UpdateAttachmentResponse();

  private static final long serialVersionUID = 0L;

  public UpdateAttachmentResponse() {
    this(ByteString.EMPTY);
  }

  public UpdateAttachmentResponse(ByteString unknownFields) {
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
    if (!(other instanceof UpdateAttachmentResponse)) return false;
    // Two responses are equal only when their unknown-field bytes match, since there are no
    // declared fields to compare.
    return unknownFields().equals(((UpdateAttachmentResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // A value of 0 marks an uncached hash, so the unknown-field hash is computed once and stored
    // unless it is itself 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty here, so replace(0, 2, ...) just inserts the name. The output is always
    // UpdateAttachmentResponse{}, whatever unknown fields exist.
    return builder.replace(0, 2, "UpdateAttachmentResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateAttachmentResponse, Builder> {
    public Builder() {
    }

    @Override
    public UpdateAttachmentResponse build() {
      return new UpdateAttachmentResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateAttachmentResponse extends ProtoAdapter<UpdateAttachmentResponse> {
    ProtoAdapter_UpdateAttachmentResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateAttachmentResponse.class);
    }

    @Override
    public int encodedSize(UpdateAttachmentResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateAttachmentResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateAttachmentResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here because no field is declared; each one is stored as an unknown
          // field with its wire encoding.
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
    public UpdateAttachmentResponse redact(UpdateAttachmentResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves an empty response, as there is nothing else to keep.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
