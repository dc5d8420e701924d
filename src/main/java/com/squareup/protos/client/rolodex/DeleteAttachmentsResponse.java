package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DeleteAttachmentsResponse extends Message<DeleteAttachmentsResponse, DeleteAttachmentsResponse.Builder> {
  public static final ProtoAdapter<DeleteAttachmentsResponse> ADAPTER = new ProtoAdapter_DeleteAttachmentsResponse();

  private static final long serialVersionUID = 0L;

  public DeleteAttachmentsResponse() {
    this(ByteString.EMPTY);
  }

  public DeleteAttachmentsResponse(ByteString unknownFields) {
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
    if (!(other instanceof DeleteAttachmentsResponse)) return false;
    return unknownFields().equals(((DeleteAttachmentsResponse) other).unknownFields());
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
    return builder.replace(0, 2, "DeleteAttachmentsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteAttachmentsResponse, Builder> {
    public Builder() {
    }

    @Override
    public DeleteAttachmentsResponse build() {
      return new DeleteAttachmentsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteAttachmentsResponse extends ProtoAdapter<DeleteAttachmentsResponse> {
    ProtoAdapter_DeleteAttachmentsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteAttachmentsResponse.class);
    }

    @Override
    public int encodedSize(DeleteAttachmentsResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteAttachmentsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteAttachmentsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public DeleteAttachmentsResponse redact(DeleteAttachmentsResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
