/*
 * Holds an ordered, repeated list of EventstreamV2Event messages under tag 1 as an immutable
 * protobuf message. Builder gathers the events, either as a whole list or one at a time while
 * decoding. ADAPTER converts the message to bytes and back, keeping unrecognised tags as raw
 * fields. Each element carries only unknown fields of its own, so the list mainly groups opaque
 * encoded events.
 */
package com.squareup.protos.sawmill;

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

public final class LogEventStreamV2Request extends Message<LogEventStreamV2Request, LogEventStreamV2Request.Builder> {
  public static final ProtoAdapter<LogEventStreamV2Request> ADAPTER = new ProtoAdapter_LogEventStreamV2Request();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.sawmill.EventstreamV2Event#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EventstreamV2Event> events;

  public LogEventStreamV2Request(List<EventstreamV2Event> events) {
    this(events, ByteString.EMPTY);
  }

  public LogEventStreamV2Request(List<EventstreamV2Event> events, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.events = Internal.immutableCopyOf("events", events);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its list from Internal.copyOf, and redact later rewrites that list's
    // elements in place through redactElements.
    builder.events = Internal.copyOf("events", events);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogEventStreamV2Request)) return false;
    LogEventStreamV2Request o = (LogEventStreamV2Request) other;
    // Equal only if both the unknown bytes and the events match, element by element and in order.
    return unknownFields().equals(o.unknownFields())
        && events.equals(o.events);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash mixes in the list hash, which depends on element order.
      result = result * 37 + events.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is omitted, so an empty request prints LogEventStreamV2Request{}.
    if (!events.isEmpty()) builder.append(", events=").append(events);
    return builder.replace(0, 2, "LogEventStreamV2Request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LogEventStreamV2Request, Builder> {
    public List<EventstreamV2Event> events;

    public Builder() {
      // An empty mutable list to start with, so decode can append each event it reads.
      events = Internal.newMutableList();
    }

    public Builder events(List<EventstreamV2Event> events) {
      // The elements are checked for null before the given list replaces the current one. If more
      // events will be added to builder.events later, the list passed in must be mutable.
      Internal.checkElementsNotNull(events);
      this.events = events;
      return this;
    }

    @Override
    public LogEventStreamV2Request build() {
      return new LogEventStreamV2Request(events, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LogEventStreamV2Request extends ProtoAdapter<LogEventStreamV2Request> {
    ProtoAdapter_LogEventStreamV2Request() {
      super(FieldEncoding.LENGTH_DELIMITED, LogEventStreamV2Request.class);
    }

    @Override
    public int encodedSize(LogEventStreamV2Request value) {
      // Every event becomes a separate tag-1 record, and the size sums those records with the
      // unknown bytes. An empty list contributes nothing from the repeated field.
      return EventstreamV2Event.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogEventStreamV2Request value) throws IOException {
      EventstreamV2Event.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogEventStreamV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one event in arrival order, so two records give a
          // two-element list.
          case 1: builder.events.add(EventstreamV2Event.ADAPTER.decode(reader)); break;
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
    public LogEventStreamV2Request redact(LogEventStreamV2Request value) {
      Builder builder = value.newBuilder();
      // Redacting an element clears its unknown fields, which is all it holds. A request with two
      // events therefore comes back with two empty events, and the list keeps its length.
      Internal.redactElements(builder.events, EventstreamV2Event.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
