package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class UpsertGroupV2Response extends Message<UpsertGroupV2Response, UpsertGroupV2Response.Builder> {
  public static final ProtoAdapter<UpsertGroupV2Response> ADAPTER = new ProtoAdapter_UpsertGroupV2Response();

  private static final long serialVersionUID = 0L;

  public UpsertGroupV2Response() {
    this(ByteString.EMPTY);
  }

  public UpsertGroupV2Response(ByteString unknownFields) {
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
    if (!(other instanceof UpsertGroupV2Response)) return false;
    return unknownFields().equals(((UpsertGroupV2Response) other).unknownFields());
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
    return builder.replace(0, 2, "UpsertGroupV2Response{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertGroupV2Response, Builder> {
    public Builder() {
    }

    @Override
    public UpsertGroupV2Response build() {
      return new UpsertGroupV2Response(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertGroupV2Response extends ProtoAdapter<UpsertGroupV2Response> {
    ProtoAdapter_UpsertGroupV2Response() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertGroupV2Response.class);
    }

    @Override
    public int encodedSize(UpsertGroupV2Response value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertGroupV2Response value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertGroupV2Response decode(ProtoReader reader) throws IOException {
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
    public UpsertGroupV2Response redact(UpsertGroupV2Response value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
