/*
 * Defines a message with no declared fields whose only content is the raw bytes of the fields it
 * receives. Decode keeps every tag as an unknown field, encode writes those bytes back unchanged,
 * and the size is their length. redact clears them, so a redacted value equals new Time().
 */
package com.squareup.comms.protos.seller;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Time extends Message<Time, Time.Builder> {
  public static final ProtoAdapter<Time> ADAPTER = new ProtoAdapter_Time();

  private static final long serialVersionUID = 0L;

  public Time() {
    this(ByteString.EMPTY);
  }

  public Time(ByteString unknownFields) {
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
    if (!(other instanceof Time)) return false;
    // Two instances are equal exactly when their unknown bytes match.
    return unknownFields().equals(((Time) other).unknownFields());
  }

  @Override
  public int hashCode() {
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
    // Nothing is appended before the replace, so this yields Time{}.
    return builder.replace(0, 2, "Time{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Time, Builder> {
    public Builder() {
    }

    @Override
    public Time build() {
      return new Time(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Time extends ProtoAdapter<Time> {
    ProtoAdapter_Time() {
      super(FieldEncoding.LENGTH_DELIMITED, Time.class);
    }

    @Override
    public int encodedSize(Time value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Time value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Time decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Every tag falls to the default branch, so nothing is dropped while decoding.
        switch (tag) {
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
    public Time redact(Time value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
