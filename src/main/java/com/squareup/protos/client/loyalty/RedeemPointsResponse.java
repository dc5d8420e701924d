package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class RedeemPointsResponse extends Message<RedeemPointsResponse, RedeemPointsResponse.Builder> {
  public static final ProtoAdapter<RedeemPointsResponse> ADAPTER = new ProtoAdapter_RedeemPointsResponse();

  private static final long serialVersionUID = 0L;

  public RedeemPointsResponse() {
    this(ByteString.EMPTY);
  }

  public RedeemPointsResponse(ByteString unknownFields) {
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
    if (!(other instanceof RedeemPointsResponse)) return false;
    return unknownFields().equals(((RedeemPointsResponse) other).unknownFields());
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
    return builder.replace(0, 2, "RedeemPointsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RedeemPointsResponse, Builder> {
    public Builder() {
    }

    @Override
    public RedeemPointsResponse build() {
      return new RedeemPointsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RedeemPointsResponse extends ProtoAdapter<RedeemPointsResponse> {
    ProtoAdapter_RedeemPointsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, RedeemPointsResponse.class);
    }

    @Override
    public int encodedSize(RedeemPointsResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RedeemPointsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RedeemPointsResponse decode(ProtoReader reader) throws IOException {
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
    public RedeemPointsResponse redact(RedeemPointsResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
