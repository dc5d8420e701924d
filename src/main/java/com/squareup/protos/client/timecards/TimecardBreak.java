/*
 * Defines a protocol-buffer message with no declared fields, so its only content is the raw bytes
 * of unrecognised fields. The adapter keeps each decoded tag as one of these and writes them back
 * unchanged on encode. The builder carries them into build(), equality and hashing use only them,
 * and redact discards them.
 */
package com.squareup.protos.client.timecards;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class TimecardBreak extends Message<TimecardBreak, TimecardBreak.Builder> {
  public static final ProtoAdapter<TimecardBreak> ADAPTER = new ProtoAdapter_TimecardBreak();

  private static final long serialVersionUID = 0L;

  public TimecardBreak() {
    // No unknown fields means this instance encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public TimecardBreak(ByteString unknownFields) {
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
    if (!(other instanceof TimecardBreak)) return false;
    // Equality depends solely on the unknown-field bytes, since the type stores nothing else.
    return unknownFields().equals(((TimecardBreak) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached hash lives in the superclass, where 0 means not computed, so a real hash of 0 is
    // recomputed on each call.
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
    // The buffer is empty, so replace clamps and the text is always "TimecardBreak{}".
    return builder.replace(0, 2, "TimecardBreak{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TimecardBreak, Builder> {
    public Builder() {
    }

    @Override
    public TimecardBreak build() {
      return new TimecardBreak(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TimecardBreak extends ProtoAdapter<TimecardBreak> {
    ProtoAdapter_TimecardBreak() {
      super(FieldEncoding.LENGTH_DELIMITED, TimecardBreak.class);
    }

    @Override
    public int encodedSize(TimecardBreak value) {
      // This must match encode's output, which is only the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TimecardBreak value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TimecardBreak decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The value is decoded using just its wire encoding, since no tag is known here.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public TimecardBreak redact(TimecardBreak value) {
      Builder builder = value.newBuilder();
      // With unknown fields gone, the redacted copy equals new TimecardBreak().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
