package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class UnlinkInstrumentOnFileResponse extends Message<UnlinkInstrumentOnFileResponse, UnlinkInstrumentOnFileResponse.Builder> {
  public static final ProtoAdapter<UnlinkInstrumentOnFileResponse> ADAPTER = new ProtoAdapter_UnlinkInstrumentOnFileResponse();

  private static final long serialVersionUID = 0L;

  public UnlinkInstrumentOnFileResponse() {
    this(ByteString.EMPTY);
  }

  public UnlinkInstrumentOnFileResponse(ByteString unknownFields) {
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
    if (!(other instanceof UnlinkInstrumentOnFileResponse)) return false;
    return unknownFields().equals(((UnlinkInstrumentOnFileResponse) other).unknownFields());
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
    return builder.replace(0, 2, "UnlinkInstrumentOnFileResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnlinkInstrumentOnFileResponse, Builder> {
    public Builder() {
    }

    @Override
    public UnlinkInstrumentOnFileResponse build() {
      return new UnlinkInstrumentOnFileResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnlinkInstrumentOnFileResponse extends ProtoAdapter<UnlinkInstrumentOnFileResponse> {
    ProtoAdapter_UnlinkInstrumentOnFileResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UnlinkInstrumentOnFileResponse.class);
    }

    @Override
    public int encodedSize(UnlinkInstrumentOnFileResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnlinkInstrumentOnFileResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnlinkInstrumentOnFileResponse decode(ProtoReader reader) throws IOException {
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
    public UnlinkInstrumentOnFileResponse redact(UnlinkInstrumentOnFileResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
