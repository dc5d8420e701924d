/*
 * Provides an immutable message holding one optional string, group_token, under tag 1, along with
 * any undeclared fields, and the adapter that turns it into protocol-buffer bytes and back.
 * Encoding writes the token and then appends the saved unknown bytes. Decoding reads tags into a
 * Builder, keeps unrecognised ones as unknown fields and builds once the message ends. newBuilder
 * and build copy values across, so every change produces a new instance.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DeleteGroupRequest extends Message<DeleteGroupRequest, DeleteGroupRequest.Builder> {
  public static final ProtoAdapter<DeleteGroupRequest> ADAPTER = new ProtoAdapter_DeleteGroupRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_GROUP_TOKEN = "";

  /**
   * Null when tag 1 was absent from the decoded bytes or never set on the builder; encoding,
   * equals, hashCode and toString accept null.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_token;

  public DeleteGroupRequest(String group_token) {
    this(group_token, ByteString.EMPTY);
  }

  public DeleteGroupRequest(String group_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_token = group_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_token = group_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteGroupRequest)) return false;
    DeleteGroupRequest o = (DeleteGroupRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_token, o.group_token);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The string's hash is folded in after the unknown-field hash, h*37 + g, where g is 0 for a
      // null token.
      result = result * 37 + (group_token != null ? group_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For a token "abc", the builder holds ", group_token=abc", and the replace turns it into
    // DeleteGroupRequest{group_token=abc}; with no token it yields DeleteGroupRequest{}.
    if (group_token != null) builder.append(", group_token=").append(group_token);
    return builder.replace(0, 2, "DeleteGroupRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteGroupRequest, Builder> {
    public String group_token;

    public Builder() {
    }

    public Builder group_token(String group_token) {
      this.group_token = group_token;
      return this;
    }

    @Override
    public DeleteGroupRequest build() {
      return new DeleteGroupRequest(group_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteGroupRequest extends ProtoAdapter<DeleteGroupRequest> {
    ProtoAdapter_DeleteGroupRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteGroupRequest.class);
    }

    @Override
    public int encodedSize(DeleteGroupRequest value) {
      // Size must match encode exactly: the tagged string plus the length of the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteGroupRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteGroupRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier string, so the last one read is kept.
          case 1: builder.group_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends the message begun before the loop; the token ties this call to that beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DeleteGroupRequest redact(DeleteGroupRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; group_token is kept unchanged in the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
