/*
 * Declares an immutable message that has no fields of its own and whose whole content is the
 * unknown-field bytes passed to its constructor. The nested adapter decodes every tag into those
 * bytes and encodes them back unchanged, so a round trip keeps unrecognised data. equals, hashCode
 * and toString rely on nothing else, and a Builder created by newBuilder carries the same bytes
 * into build.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DeleteGroupResponse extends Message<DeleteGroupResponse, DeleteGroupResponse.Builder> {
  public static final ProtoAdapter<DeleteGroupResponse> ADAPTER = new ProtoAdapter_DeleteGroupResponse();

  private static final long serialVersionUID = 0L;

  public DeleteGroupResponse() {
    this(ByteString.EMPTY);
  }

  public DeleteGroupResponse(ByteString unknownFields) {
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
    if (!(other instanceof DeleteGroupResponse)) return false;
    return unknownFields().equals(((DeleteGroupResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Reads the cached hash; 0 triggers a fresh computation from the unknown bytes, which is then
    // stored for the next call.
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
    // The empty builder gets the prefix inserted, so the output is always DeleteGroupResponse{}.
    return builder.replace(0, 2, "DeleteGroupResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteGroupResponse, Builder> {
    public Builder() {
    }

    @Override
    public DeleteGroupResponse build() {
      return new DeleteGroupResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteGroupResponse extends ProtoAdapter<DeleteGroupResponse> {
    ProtoAdapter_DeleteGroupResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteGroupResponse.class);
    }

    @Override
    public int encodedSize(DeleteGroupResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteGroupResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteGroupResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Since nothing is declared, each tag is peeked for its encoding and kept as an unknown
      // field until nextTag returns -1.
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
    public DeleteGroupResponse redact(DeleteGroupResponse value) {
      Builder builder = value.newBuilder();
      // After clearing, the redacted message is empty and equals new DeleteGroupResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
