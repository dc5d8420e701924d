/*
 * Models a protobuf message with no declared fields, so everything it carries is kept as unknown
 * fields. Decoding reads every tag into those fields, and encoding writes them back byte for byte.
 * Builder only gathers the unknown fields, and ADAPTER handles the byte form.
 */
package com.squareup.protos.sawmill;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class EventstreamV2Event extends Message<EventstreamV2Event, EventstreamV2Event.Builder> {
  public static final ProtoAdapter<EventstreamV2Event> ADAPTER = new ProtoAdapter_EventstreamV2Event();

  private static final long serialVersionUID = 0L;

  public EventstreamV2Event() {
    this(ByteString.EMPTY);
  }

  public EventstreamV2Event(ByteString unknownFields) {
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
    if (!(other instanceof EventstreamV2Event)) return false;
    // Equality rests only on the unknown bytes, so two events are equal exactly when they hold the
    // same encoded fields.
    return unknownFields().equals(((EventstreamV2Event) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // The hash is cached in the base field, with 0 meaning not yet computed, and it comes from
      // the unknown bytes alone.
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With nothing appended, replace on the empty buffer just inserts the prefix, so every
    // instance prints EventstreamV2Event{} whatever bytes it holds.
    return builder.replace(0, 2, "EventstreamV2Event{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EventstreamV2Event, Builder> {
    public Builder() {
    }

    @Override
    public EventstreamV2Event build() {
      return new EventstreamV2Event(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EventstreamV2Event extends ProtoAdapter<EventstreamV2Event> {
    ProtoAdapter_EventstreamV2Event() {
      super(FieldEncoding.LENGTH_DELIMITED, EventstreamV2Event.class);
    }

    @Override
    public int encodedSize(EventstreamV2Event value) {
      // The size is just the stored unknown bytes, which matches what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EventstreamV2Event value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EventstreamV2Event decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here and is kept with its wire type, so nothing read is lost.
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
    public EventstreamV2Event redact(EventstreamV2Event value) {
      // Clearing the unknown fields leaves nothing behind, so redaction always returns an empty
      // event.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
