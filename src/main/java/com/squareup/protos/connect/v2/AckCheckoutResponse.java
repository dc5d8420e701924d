package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class AckCheckoutResponse extends Message<AckCheckoutResponse, AckCheckoutResponse.Builder> {
  public static final ProtoAdapter<AckCheckoutResponse> ADAPTER = new ProtoAdapter_AckCheckoutResponse();

  private static final long serialVersionUID = 0L;

  public AckCheckoutResponse() {
    this(ByteString.EMPTY);
  }

  public AckCheckoutResponse(ByteString unknownFields) {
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
    if (!(other instanceof AckCheckoutResponse)) return false;
    return unknownFields().equals(((AckCheckoutResponse) other).unknownFields());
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
    return builder.replace(0, 2, "AckCheckoutResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AckCheckoutResponse, Builder> {
    public Builder() {
    }

    @Override
    public AckCheckoutResponse build() {
      return new AckCheckoutResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AckCheckoutResponse extends ProtoAdapter<AckCheckoutResponse> {
    ProtoAdapter_AckCheckoutResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AckCheckoutResponse.class);
    }

    @Override
    public int encodedSize(AckCheckoutResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AckCheckoutResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AckCheckoutResponse decode(ProtoReader reader) throws IOException {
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
    public AckCheckoutResponse redact(AckCheckoutResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
