package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class GetContactResponse extends Message<GetContactResponse, GetContactResponse.Builder> {
  public static final ProtoAdapter<GetContactResponse> ADAPTER = new ProtoAdapter_GetContactResponse();

  private static final long serialVersionUID = 0L;

  public GetContactResponse() {
    this(ByteString.EMPTY);
  }

  public GetContactResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetContactResponse)) return false;
    return unknownFields().equals(((GetContactResponse) other).unknownFields());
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
    return builder.replace(0, 2, "GetContactResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetContactResponse, Builder> {
    public Builder() {
    }

    @Override
    public GetContactResponse build() {
      return new GetContactResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetContactResponse extends ProtoAdapter<GetContactResponse> {
    ProtoAdapter_GetContactResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetContactResponse.class);
    }

    @Override
    public int encodedSize(GetContactResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetContactResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetContactResponse decode(ProtoReader reader) throws IOException {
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
    public GetContactResponse redact(GetContactResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
