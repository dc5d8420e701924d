package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ListContactsResponse extends Message<ListContactsResponse, ListContactsResponse.Builder> {
  public static final ProtoAdapter<ListContactsResponse> ADAPTER = new ProtoAdapter_ListContactsResponse();

  private static final long serialVersionUID = 0L;

  public ListContactsResponse() {
    this(ByteString.EMPTY);
  }

  public ListContactsResponse(ByteString unknownFields) {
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
    if (!(other instanceof ListContactsResponse)) return false;
    return unknownFields().equals(((ListContactsResponse) other).unknownFields());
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
    return builder.replace(0, 2, "ListContactsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListContactsResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListContactsResponse build() {
      return new ListContactsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListContactsResponse extends ProtoAdapter<ListContactsResponse> {
    ProtoAdapter_ListContactsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListContactsResponse.class);
    }

    @Override
    public int encodedSize(ListContactsResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListContactsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListContactsResponse decode(ProtoReader reader) throws IOException {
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
    public ListContactsResponse redact(ListContactsResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
