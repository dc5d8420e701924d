/*
 * Carries a protocol buffer message that names no fields, keeping everything it reads as
 * unknown-field bytes. Decoding walks the tags, hands each value to a Builder as an unknown field,
 * and builds an Event around the collected bytes; encoding writes those bytes back and encodedSize
 * reports their length. equals, hashCode and toString look at nothing else, so two Events are
 * equal just when their unknown bytes match.
 */
package com.squareup.protos.eventstream.v1;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Event extends Message<Event, Event.Builder> {
  public static final ProtoAdapter<Event> ADAPTER = new ProtoAdapter_Event();

  private static final long serialVersionUID = 0L;

  public Event() {
    this(ByteString.EMPTY);
  }

  public Event(ByteString unknownFields) {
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
    if (!(other instanceof Event)) return false;
    return unknownFields().equals(((Event) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of 0 counts as not computed, so the hash is taken from the unknown fields on
    // first use and stored in the base class field.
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
    // With no fields to print the builder stays empty, and the call produces "Event{}".
    return builder.replace(0, 2, "Event{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Event, Builder> {
    public Builder() {
    }

    @Override
    public Event build() {
      return new Event(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Event extends ProtoAdapter<Event> {
    ProtoAdapter_Event() {
      super(FieldEncoding.LENGTH_DELIMITED, Event.class);
    }

    @Override
    public int encodedSize(Event value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Event value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Event decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags of any wire encoding are kept, so the values still go out when the
            // Event is encoded again.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must be given the token from beginMessage so the reader returns to the
      // enclosing message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Event redact(Event value) {
      Builder builder = value.newBuilder();
      // Redaction removes all content here because unknown fields are all an Event holds.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
