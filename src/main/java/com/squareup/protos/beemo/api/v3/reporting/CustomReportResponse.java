package com.squareup.protos.beemo.api.v3.reporting;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CustomReportResponse extends Message<CustomReportResponse, CustomReportResponse.Builder> {
  public static final ProtoAdapter<CustomReportResponse> ADAPTER = new ProtoAdapter_CustomReportResponse();

  private static final long serialVersionUID = 0L;

  public CustomReportResponse() {
    this(ByteString.EMPTY);
  }

  public CustomReportResponse(ByteString unknownFields) {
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
    if (!(other instanceof CustomReportResponse)) return false;
    return unknownFields().equals(((CustomReportResponse) other).unknownFields());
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
    return builder.replace(0, 2, "CustomReportResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomReportResponse, Builder> {
    public Builder() {
    }

    @Override
    public CustomReportResponse build() {
      return new CustomReportResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomReportResponse extends ProtoAdapter<CustomReportResponse> {
    ProtoAdapter_CustomReportResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomReportResponse.class);
    }

    @Override
    public int encodedSize(CustomReportResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomReportResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomReportResponse decode(ProtoReader reader) throws IOException {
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
    public CustomReportResponse redact(CustomReportResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
