package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ManualMergeContactsResponse extends Message<ManualMergeContactsResponse, ManualMergeContactsResponse.Builder> {
  public static final ProtoAdapter<ManualMergeContactsResponse> ADAPTER = new ProtoAdapter_ManualMergeContactsResponse();

  private static final long serialVersionUID = 0L;

  public ManualMergeContactsResponse() {
    this(ByteString.EMPTY);
  }

  public ManualMergeContactsResponse(ByteString unknownFields) {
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
    if (!(other instanceof ManualMergeContactsResponse)) return false;
    return unknownFields().equals(((ManualMergeContactsResponse) other).unknownFields());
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
    return builder.replace(0, 2, "ManualMergeContactsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ManualMergeContactsResponse, Builder> {
    public Builder() {
    }

    @Override
    public ManualMergeContactsResponse build() {
      return new ManualMergeContactsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ManualMergeContactsResponse extends ProtoAdapter<ManualMergeContactsResponse> {
    ProtoAdapter_ManualMergeContactsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ManualMergeContactsResponse.class);
    }

    @Override
    public int encodedSize(ManualMergeContactsResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ManualMergeContactsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ManualMergeContactsResponse decode(ProtoReader reader) throws IOException {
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
    public ManualMergeContactsResponse redact(ManualMergeContactsResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
