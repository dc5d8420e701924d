package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ListMergeProposalResponse extends Message<ListMergeProposalResponse, ListMergeProposalResponse.Builder> {
  public static final ProtoAdapter<ListMergeProposalResponse> ADAPTER = new ProtoAdapter_ListMergeProposalResponse();

  private static final long serialVersionUID = 0L;

  public ListMergeProposalResponse() {
    this(ByteString.EMPTY);
  }

  public ListMergeProposalResponse(ByteString unknownFields) {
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
    if (!(other instanceof ListMergeProposalResponse)) return false;
    return unknownFields().equals(((ListMergeProposalResponse) other).unknownFields());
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
    return builder.replace(0, 2, "ListMergeProposalResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListMergeProposalResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListMergeProposalResponse build() {
      return new ListMergeProposalResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListMergeProposalResponse extends ProtoAdapter<ListMergeProposalResponse> {
    ProtoAdapter_ListMergeProposalResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListMergeProposalResponse.class);
    }

    @Override
    public int encodedSize(ListMergeProposalResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListMergeProposalResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListMergeProposalResponse decode(ProtoReader reader) throws IOException {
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
    public ListMergeProposalResponse redact(ListMergeProposalResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
