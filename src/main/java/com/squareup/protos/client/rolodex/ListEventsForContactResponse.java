/*
 * Holds one page of event groups plus an optional paging key, and converts it to and from protobuf
 * bytes. Callers fill a Builder, and build() hands its list, its key and any buffered unknown
 * fields to the immutable constructor. The nested adapter decodes bytes into a fresh Builder tag
 * by tag. It encodes the groups, then the key, then the unknown bytes. equals and the cached
 * hashCode cover the unknown fields as well as both declared fields.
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

public final class ListEventsForContactResponse extends Message<ListEventsForContactResponse, ListEventsForContactResponse.Builder> {
  /**
   * The single codec for this type; every constructor passes it to the base Message.
   */
  public static final ProtoAdapter<ListEventsForContactResponse> ADAPTER = new ProtoAdapter_ListEventsForContactResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated under tag 1. This tag must agree with the case label in decode and with the tags used
   * in encode and encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.EventGroup#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EventGroup> event_group;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  public ListEventsForContactResponse(List<EventGroup> event_group, String paging_key) {
    this(event_group, paging_key, ByteString.EMPTY);
  }

  public ListEventsForContactResponse(List<EventGroup> event_group, String paging_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list goes through Internal.immutableCopyOf, while paging_key is stored as given and may
    // be null, which is why toString and hashCode test it.
    this.event_group = Internal.immutableCopyOf("event_group", event_group);
    this.paging_key = paging_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // redact edits builder.event_group in place through Internal.redactElements, so the builder
    // gets a list from Internal.copyOf rather than this message's field.
    builder.event_group = Internal.copyOf("event_group", event_group);
    builder.paging_key = paging_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListEventsForContactResponse)) return false;
    ListEventsForContactResponse o = (ListEventsForContactResponse) other;
    // Unknown fields take part, so two responses with the same groups and key but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && event_group.equals(o.event_group)
        && Internal.equals(paging_key, o.paging_key);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed; a message whose hash
    // really works out to 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: an unknown-field hash of 5, a list hash of 2 and a null key give (5 * 37 + 2) *
      // 37 + 0 = 6919.
      result = result * 37 + event_group.hashCode();
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", which the replace below swaps for the
    // class prefix. An empty list and key "x" give ", paging_key=x", which becomes
    // ListEventsForContactResponse{paging_key=x}.
    if (!event_group.isEmpty()) builder.append(", event_group=").append(event_group);
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    return builder.replace(0, 2, "ListEventsForContactResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListEventsForContactResponse, Builder> {
    public List<EventGroup> event_group;

    public String paging_key;

    public Builder() {
      // Starts with a mutable list because decode appends each tag-1 group straight to
      // builder.event_group.
      event_group = Internal.newMutableList();
    }

    public Builder event_group(List<EventGroup> event_group) {
      // Elements are checked for null, but the caller's list is kept by reference, so changes made
      // to it before build() reach the message.
      Internal.checkElementsNotNull(event_group);
      this.event_group = event_group;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    @Override
    public ListEventsForContactResponse build() {
      return new ListEventsForContactResponse(event_group, paging_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListEventsForContactResponse extends ProtoAdapter<ListEventsForContactResponse> {
    ProtoAdapter_ListEventsForContactResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListEventsForContactResponse.class);
    }

    @Override
    public int encodedSize(ListEventsForContactResponse value) {
      // Must add up exactly what encode writes, because the length prefix written for this message
      // when it is nested is taken from this sum.
      return EventGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.event_group)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.paging_key)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListEventsForContactResponse value) throws IOException {
      EventGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.event_group);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paging_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListEventsForContactResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the loop; nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry adds one group, so groups keep their wire order; a repeated tag 2
          // overwrites the earlier key.
          case 1: builder.event_group.add(EventGroup.ADAPTER.decode(reader)); break;
          case 2: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and kept, so a
            // later encode writes them back after the known fields.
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
      // Each group is redacted by its own adapter and unknown fields are dropped; paging_key is
      // carried over unchanged.
      Internal.redactElements(builder.event_group, EventGroup.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
