package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ListCheckoutsResponse extends Message<ListCheckoutsResponse, ListCheckoutsResponse.Builder> {
  public static final ProtoAdapter<ListCheckoutsResponse> ADAPTER = new ProtoAdapter_ListCheckoutsResponse();

  private static final long serialVersionUID = 0L;

  public ListCheckoutsResponse() {
    this(ByteString.EMPTY);
  }

  public ListCheckoutsResponse(ByteString unknownFields) {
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
    if (!(other instanceof ListCheckoutsResponse)) return false;
    return unknownFields().equals(((ListCheckoutsResponse) other).unknownFields());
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
    return builder.replace(0, 2, "ListCheckoutsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListCheckoutsResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListCheckoutsResponse build() {
      return new ListCheckoutsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListCheckoutsResponse extends ProtoAdapter<ListCheckoutsResponse> {
    ProtoAdapter_ListCheckoutsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListCheckoutsResponse.class);
    }

    @Override
    public int encodedSize(ListCheckoutsResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListCheckoutsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListCheckoutsResponse decode(ProtoReader reader) throws IOException {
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
    public ListCheckoutsResponse redact(ListCheckoutsResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
