package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ListEventsForContactResponse extends Message<ListEventsForContactResponse, ListEventsForContactResponse.Builder> {
  public static final ProtoAdapter<ListEventsForContactResponse> ADAPTER = new ProtoAdapter_ListEventsForContactResponse();

  private static final long serialVersionUID = 0L;

  public ListEventsForContactResponse() {
    this(ByteString.EMPTY);
  }

  public ListEventsForContactResponse(ByteString unknownFields) {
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
    if (!(other instanceof ListEventsForContactResponse)) return false;
    return unknownFields().equals(((ListEventsForContactResponse) other).unknownFields());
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
    return builder.replace(0, 2, "ListEventsForContactResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListEventsForContactResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListEventsForContactResponse build() {
      return new ListEventsForContactResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListEventsForContactResponse extends ProtoAdapter<ListEventsForContactResponse> {
    ProtoAdapter_ListEventsForContactResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListEventsForContactResponse.class);
    }

    @Override
    public int encodedSize(ListEventsForContactResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListEventsForContactResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListEventsForContactResponse decode(ProtoReader reader) throws IOException {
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
    public ListEventsForContactResponse redact(ListEventsForContactResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
