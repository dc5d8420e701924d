/*
 * Represents a request holding an optional Group (tag 1) and a request_token string (tag 2), plus
 * any unrecognized fields kept as raw bytes. The immutable message is copied into a Builder by
 * newBuilder and rebuilt by build, while decode fills the same Builder tag by tag. The adapter
 * writes and reads the group first and the token second, and its redact rewrites only the group.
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

public final class UpsertGroupRequest extends Message<UpsertGroupRequest, UpsertGroupRequest.Builder> {
  public static final ProtoAdapter<UpsertGroupRequest> ADAPTER = new ProtoAdapter_UpsertGroupRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Default for request_token. The constructors do not substitute it, so a missing token remains
   * null.
   */
  public static final String DEFAULT_REQUEST_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER"
  )
  public final Group group;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  public UpsertGroupRequest(Group group, String request_token) {
    // Starts without unknown fields.
    this(group, request_token, ByteString.EMPTY);
  }

  public UpsertGroupRequest(Group group, String request_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group = group;
    this.request_token = request_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group = group;
    builder.request_token = request_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpsertGroupRequest)) return false;
    UpsertGroupRequest o = (UpsertGroupRequest) other;
    // Checks the unknown bytes first, then the group, then the token.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group, o.group)
        && Internal.equals(request_token, o.request_token);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, unknown hash 1, group hash 2 and token hash 3 give (1*37+2)*37+3 = 1446. The
      // result is saved in the superclass field unless it is 0.
      result = result * 37 + (group != null ? group.hashCode() : 0);
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group != null) builder.append(", group=").append(group);
    if (request_token != null) builder.append(", request_token=").append(request_token);
    // Replacing the first ", " gives UpsertGroupRequest{group=..., request_token=...} when both
    // fields are set.
    return builder.replace(0, 2, "UpsertGroupRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertGroupRequest, Builder> {
    public Group group;

    public String request_token;

    public Builder() {
    }

    public Builder group(Group group) {
      this.group = group;
      return this;
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    @Override
    public UpsertGroupRequest build() {
      return new UpsertGroupRequest(group, request_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertGroupRequest extends ProtoAdapter<UpsertGroupRequest> {
    ProtoAdapter_UpsertGroupRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertGroupRequest.class);
    }

    @Override
    public int encodedSize(UpsertGroupRequest value) {
      // The group size uses tag 1 and the token size uses tag 2, the same pairs that encode
      // writes.
      return Group.ADAPTER.encodedSizeWithTag(1, value.group)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertGroupRequest value) throws IOException {
      Group.ADAPTER.encodeWithTag(writer, 1, value.group);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertGroupRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Known tags set the builder field, replacing any earlier value. nextTag returning -1 ends
      // the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group(Group.ADAPTER.decode(reader)); break;
          case 2: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other fields are kept raw with their encoding, so they round-trip through encode.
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
    public UpsertGroupRequest redact(UpsertGroupRequest value) {
      Builder builder = value.newBuilder();
      // The group is redacted when present. The token stays, and unknown fields are cleared before
      // build.
      if (builder.group != null) builder.group = Group.ADAPTER.redact(builder.group);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
