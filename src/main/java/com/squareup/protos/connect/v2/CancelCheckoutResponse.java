package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CancelCheckoutResponse extends Message<CancelCheckoutResponse, CancelCheckoutResponse.Builder> {
  public static final ProtoAdapter<CancelCheckoutResponse> ADAPTER = new ProtoAdapter_CancelCheckoutResponse();

  private static final long serialVersionUID = 0L;

  public CancelCheckoutResponse() {
    this(ByteString.EMPTY);
  }

  public CancelCheckoutResponse(ByteString unknownFields) {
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
    if (!(other instanceof CancelCheckoutResponse)) return false;
    return unknownFields().equals(((CancelCheckoutResponse) other).unknownFields());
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
    return builder.replace(0, 2, "CancelCheckoutResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelCheckoutResponse, Builder> {
    public Builder() {
    }

    @Override
    public CancelCheckoutResponse build() {
      return new CancelCheckoutResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelCheckoutResponse extends ProtoAdapter<CancelCheckoutResponse> {
    ProtoAdapter_CancelCheckoutResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelCheckoutResponse.class);
    }

    @Override
    public int encodedSize(CancelCheckoutResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelCheckoutResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelCheckoutResponse decode(ProtoReader reader) throws IOException {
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
    public CancelCheckoutResponse redact(CancelCheckoutResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
