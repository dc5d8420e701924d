package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class UpsertGroupResponse extends Message<UpsertGroupResponse, UpsertGroupResponse.Builder> {
  public static final ProtoAdapter<UpsertGroupResponse> ADAPTER = new ProtoAdapter_UpsertGroupResponse();

  private static final long serialVersionUID = 0L;

  public UpsertGroupResponse() {
    this(ByteString.EMPTY);
  }

  public UpsertGroupResponse(ByteString unknownFields) {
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
    if (!(other instanceof UpsertGroupResponse)) return false;
    return unknownFields().equals(((UpsertGroupResponse) other).unknownFields());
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
    return builder.replace(0, 2, "UpsertGroupResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertGroupResponse, Builder> {
    public Builder() {
    }

    @Override
    public UpsertGroupResponse build() {
      return new UpsertGroupResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertGroupResponse extends ProtoAdapter<UpsertGroupResponse> {
    ProtoAdapter_UpsertGroupResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertGroupResponse.class);
    }

    @Override
    public int encodedSize(UpsertGroupResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertGroupResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertGroupResponse decode(ProtoReader reader) throws IOException {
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
    public UpsertGroupResponse redact(UpsertGroupResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
