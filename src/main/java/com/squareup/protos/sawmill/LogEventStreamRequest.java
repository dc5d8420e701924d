/*
 * Holds an ordered, repeated list of eventstream Event messages under tag 1 as an immutable
 * protobuf message. Builder gathers the events, either as a whole list through its setter or one
 * at a time during decoding. ADAPTER turns the message into bytes and back, keeping unknown tags
 * as raw fields. Redaction runs each event through Event's own adapter.
 */
package com.squareup.protos.sawmill;

import java.io.IOException;
import java.util.List;

import com.squareup.protos.eventstream.v1.Event;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class LogEventStreamRequest extends Message<LogEventStreamRequest, LogEventStreamRequest.Builder> {
  public static final ProtoAdapter<LogEventStreamRequest> ADAPTER = new ProtoAdapter_LogEventStreamRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.eventstream.v1.Event#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Event> events;

  public LogEventStreamRequest(List<Event> events) {
    this(events, ByteString.EMPTY);
  }

  public LogEventStreamRequest(List<Event> events, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.events = Internal.immutableCopyOf("events", events);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its list from Internal.copyOf, and redact later changes that list through
    // redactElements.
    builder.events = Internal.copyOf("events", events);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogEventStreamRequest)) return false;
    LogEventStreamRequest o = (LogEventStreamRequest) other;
    // Lists compare element by element in order, so the same events in another order are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && events.equals(o.events);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list hash depends on element order, just as equals does.
      result = result * 37 + events.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, giving LogEventStreamRequest{}. Otherwise the list's own text
    // follows "events=".
    if (!events.isEmpty()) builder.append(", events=").append(events);
    return builder.replace(0, 2, "LogEventStreamRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LogEventStreamRequest, Builder> {
    public List<Event> events;

    public Builder() {
      // Starts with an empty mutable list, which decode relies on when it adds events one at a
      // time.
      events = Internal.newMutableList();
    }

    public Builder events(List<Event> events) {
      // The elements are checked for null before the given list replaces the current one. The list
      // is then kept as given, so adding to builder.events afterwards needs a mutable list.
      Internal.checkElementsNotNull(events);
      this.events = events;
      return this;
    }

    @Override
    public LogEventStreamRequest build() {
      return new LogEventStreamRequest(events, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LogEventStreamRequest extends ProtoAdapter<LogEventStreamRequest> {
    ProtoAdapter_LogEventStreamRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LogEventStreamRequest.class);
    }

    @Override
    public int encodedSize(LogEventStreamRequest value) {
      // Each event is written as its own tag-1 record, so three events give three records; the
      // size sums those records plus the unknown bytes.
      return Event.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogEventStreamRequest value) throws IOException {
      Event.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogEventStreamRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one event in arrival order, so records split up by other tags
          // still gather into one list.
          case 1: builder.events.add(Event.ADAPTER.decode(reader)); break;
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
    public LogEventStreamRequest redact(LogEventStreamRequest value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its redacted form, and then this message's own unknown fields
      // are cleared.
      Internal.redactElements(builder.events, Event.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
