/*
 * Represents a protocol-buffer message with no declared fields, so its whole content is the
 * unknown fields it carries. The adapter's decode reads every tag into the builder as an unknown
 * field, and build wraps those bytes in a new instance. Encode writes the same bytes back out, so
 * input passes through unchanged. equals, hashCode and toString rest on the unknown fields alone,
 * and redact returns an instance with them dropped.
 */
package com.squareup.protos.client.timecards;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class TimecardBreakDefinition extends Message<TimecardBreakDefinition, TimecardBreakDefinition.Builder> {
  public static final ProtoAdapter<TimecardBreakDefinition> ADAPTER = new ProtoAdapter_TimecardBreakDefinition();

  private static final long serialVersionUID = 0L;

  public TimecardBreakDefinition() {
    this(ByteString.EMPTY);
  }

  public TimecardBreakDefinition(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carrying the unknown fields over means a message rebuilt from this builder, with no changes,
    // compares equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TimecardBreakDefinition)) return false;
    return unknownFields().equals(((TimecardBreakDefinition) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Zero marks "not yet computed", so the hash is worked out once and cached in the inherited
    // field; a message whose real hash is zero recomputes it on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, so replace(0, 2, ...) on the empty builder only inserts the prefix
    // and the result is always "TimecardBreakDefinition{}".
    return builder.replace(0, 2, "TimecardBreakDefinition{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TimecardBreakDefinition, Builder> {
    public Builder() {
    }

    @Override
    public TimecardBreakDefinition build() {
      return new TimecardBreakDefinition(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TimecardBreakDefinition extends ProtoAdapter<TimecardBreakDefinition> {
    ProtoAdapter_TimecardBreakDefinition() {
      super(FieldEncoding.LENGTH_DELIMITED, TimecardBreakDefinition.class);
    }

    @Override
    public int encodedSize(TimecardBreakDefinition value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TimecardBreakDefinition value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TimecardBreakDefinition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and endMessage must then be called with the
      // token that beginMessage returned.
      for (int tag; (tag = reader.nextTag()) != -1;) {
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
    public TimecardBreakDefinition redact(TimecardBreakDefinition value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared nothing remains, so every redacted value equals a freshly
      // built empty one.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
