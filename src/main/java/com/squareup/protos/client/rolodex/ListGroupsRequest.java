/*
 * Carries an optional GroupOptions value under tag 1 and moves it between objects and protobuf
 * bytes. A Builder collects the value, and build() passes it with any buffered unknown fields to
 * the immutable constructor. The adapter decodes tag by tag into a Builder and encodes the options
 * before the unknown bytes. Since group_options may be null, equals, hashCode and toString each
 * handle that case.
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

public final class ListGroupsRequest extends Message<ListGroupsRequest, ListGroupsRequest.Builder> {
  public static final ProtoAdapter<ListGroupsRequest> ADAPTER = new ProtoAdapter_ListGroupsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 must agree with the case label in decode and with the tag passed in encode and
   * encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.GroupOptions#ADAPTER"
  )
  public final GroupOptions group_options;

  public ListGroupsRequest(GroupOptions group_options) {
    this(group_options, ByteString.EMPTY);
  }

  public ListGroupsRequest(GroupOptions group_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as passed with no null check; null means the options are absent.
    this.group_options = group_options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_options = group_options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListGroupsRequest)) return false;
    ListGroupsRequest o = (ListGroupsRequest) other;
    // Internal.equals is used because either side's group_options may be null; unknown fields are
    // compared as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_options, o.group_options);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: an unknown-field hash of 3 and no options give 3 * 37 + 0 = 111, which is then
      // cached in super.hashCode.
      result = result * 37 + (group_options != null ? group_options.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With the options absent nothing is appended, and the result is ListGroupsRequest{}.
    if (group_options != null) builder.append(", group_options=").append(group_options);
    return builder.replace(0, 2, "ListGroupsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListGroupsRequest, Builder> {
    public GroupOptions group_options;

    public Builder() {
    }

    public Builder group_options(GroupOptions group_options) {
      this.group_options = group_options;
      return this;
    }

    @Override
    public ListGroupsRequest build() {
      // Nothing is validated here; a builder whose options were never set produces a request with
      // null group_options.
      return new ListGroupsRequest(group_options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListGroupsRequest extends ProtoAdapter<ListGroupsRequest> {
    ProtoAdapter_ListGroupsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListGroupsRequest.class);
    }

    @Override
    public int encodedSize(ListGroupsRequest value) {
      // Must match what encode writes, since the length prefix written for this message when it is
      // nested comes from this sum.
      return GroupOptions.ADAPTER.encodedSizeWithTag(1, value.group_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListGroupsRequest value) throws IOException {
      GroupOptions.ADAPTER.encodeWithTag(writer, 1, value.group_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListGroupsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after the loop; nextTag returns
      // -1 when this message's bytes run out.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag-1 entry replaces the first options value rather than merging with it.
          case 1: builder.group_options(GroupOptions.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded with the raw adapter for their wire type and kept, so
            // encoding writes them back unchanged.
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
    public ListGroupsRequest redact(ListGroupsRequest value) {
      Builder builder = value.newBuilder();
      // Present options go through their own adapter's redact so their sensitive fields are
      // handled there; unknown fields are then dropped.
      if (builder.group_options != null) builder.group_options = GroupOptions.ADAPTER.redact(builder.group_options);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
