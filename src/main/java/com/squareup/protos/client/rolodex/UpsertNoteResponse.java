package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class UpsertNoteResponse extends Message<UpsertNoteResponse, UpsertNoteResponse.Builder> {
  public static final ProtoAdapter<UpsertNoteResponse> ADAPTER = new ProtoAdapter_UpsertNoteResponse();

  private static final long serialVersionUID = 0L;

  public UpsertNoteResponse() {
    this(ByteString.EMPTY);
  }

  public UpsertNoteResponse(ByteString unknownFields) {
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
    if (!(other instanceof UpsertNoteResponse)) return false;
    return unknownFields().equals(((UpsertNoteResponse) other).unknownFields());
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
    return builder.replace(0, 2, "UpsertNoteResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertNoteResponse, Builder> {
    public Builder() {
    }

    @Override
    public UpsertNoteResponse build() {
      return new UpsertNoteResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertNoteResponse extends ProtoAdapter<UpsertNoteResponse> {
    ProtoAdapter_UpsertNoteResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertNoteResponse.class);
    }

    @Override
    public int encodedSize(UpsertNoteResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertNoteResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertNoteResponse decode(ProtoReader reader) throws IOException {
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
    public UpsertNoteResponse redact(UpsertNoteResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
