/*
 * Holds a list of Group messages under repeated tag 1 and converts it to and from protobuf bytes.
 * A Builder starts with an empty mutable list that decode appends to or a caller replaces. build()
 * hands that list and the buffered unknown fields to the immutable constructor. The adapter writes
 * each group as its own tag-1 entry followed by the unknown bytes, and equals and the cached
 * hashCode include those unknown bytes.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ListGroupsResponse extends Message<ListGroupsResponse, ListGroupsResponse.Builder> {
  public static final ProtoAdapter<ListGroupsResponse> ADAPTER = new ProtoAdapter_ListGroupsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated tag 1; this number must match the case in decode and the tags in encode and
   * encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Group> group;

  public ListGroupsResponse(List<Group> group) {
    this(group, ByteString.EMPTY);
  }

  public ListGroupsResponse(List<Group> group, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is passed through Internal.immutableCopyOf, so the field is never changed after
    // construction.
    this.group = Internal.immutableCopyOf("group", group);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // redact edits builder.group in place, so the builder holds a list from Internal.copyOf rather
    // than the message's field.
    builder.group = Internal.copyOf("group", group);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListGroupsResponse)) return false;
    ListGroupsResponse o = (ListGroupsResponse) other;
    // Two responses with equal group lists but different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && group.equals(o.group);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: an unknown-field hash of 4 and a list hash of 1 give 4 * 37 + 1 = 149; 0 in
      // super.hashCode means not yet computed.
      result = result * 37 + group.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, so the replace below turns the empty builder into
    // ListGroupsResponse{}; otherwise the leading ", " becomes the prefix.
    if (!group.isEmpty()) builder.append(", group=").append(group);
    return builder.replace(0, 2, "ListGroupsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListGroupsResponse, Builder> {
    public List<Group> group;

    public Builder() {
      // Decode relies on this list being mutable, because it adds each tag-1 group directly to it.
      group = Internal.newMutableList();
    }

    public Builder group(List<Group> group) {
      // Null elements are rejected here, but the list is stored by reference, so later edits by
      // the caller before build() show up in the message.
      Internal.checkElementsNotNull(group);
      this.group = group;
      return this;
    }

    @Override
    public ListGroupsResponse build() {
      return new ListGroupsResponse(group, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListGroupsResponse extends ProtoAdapter<ListGroupsResponse> {
    ProtoAdapter_ListGroupsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListGroupsResponse.class);
    }

    @Override
    public int encodedSize(ListGroupsResponse value) {
      // Must equal the byte count encode produces, since a nested message's length prefix is taken
      // from it.
      return Group.ADAPTER.asRepeated().encodedSizeWithTag(1, value.group)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListGroupsResponse value) throws IOException {
      Group.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.group);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListGroupsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags are read until nextTag returns -1, and the beginMessage token must be handed to
      // endMessage afterwards.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry appends one group, so the list keeps wire order and may hold any
          // number of entries, including none.
          case 1: builder.group.add(Group.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are kept with their wire type so that encode writes them back
            // after the groups.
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
    public ListGroupsResponse redact(ListGroupsResponse value) {
      Builder builder = value.newBuilder();
      // Every group is redacted through its own adapter, then unknown fields are removed.
      Internal.redactElements(builder.group, Group.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
