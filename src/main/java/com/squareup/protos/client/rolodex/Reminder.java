/*
 * Wraps one optional DateTime, scheduled_at, as protobuf field 1. A Builder constructs it, and a
 * nested adapter sizes, encodes, decodes and redacts it. Decoding keeps unrecognised tags as
 * unknown fields, and redaction runs scheduled_at through DateTime.ADAPTER and drops unknown
 * fields.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.common.time.DateTime;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Reminder extends Message<Reminder, Reminder.Builder> {
  public static final ProtoAdapter<Reminder> ADAPTER = new ProtoAdapter_Reminder();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime scheduled_at;

  /**
   * Builds a reminder with no unknown fields; scheduled_at may be null, meaning not set.
   */
  public Reminder(DateTime scheduled_at) {
    this(scheduled_at, ByteString.EMPTY);
  }

  public Reminder(DateTime scheduled_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.scheduled_at = scheduled_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.scheduled_at = scheduled_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Reminder)) return false;
    Reminder o = (Reminder) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(scheduled_at, o.scheduled_at);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. Example:
    // an unknown-field hash of 2 and a scheduled_at hash of 5 give 2*37+5 = 79, and with
    // scheduled_at null the result is 2*37 = 74.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (scheduled_at != null ? scheduled_at.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (scheduled_at != null) builder.append(", scheduled_at=").append(scheduled_at);
    // With scheduled_at null nothing is appended. replace then clamps its end on the empty buffer,
    // and the result is "Reminder{}".
    return builder.replace(0, 2, "Reminder{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Reminder, Builder> {
    public DateTime scheduled_at;

    public Builder() {
    }

    public Builder scheduled_at(DateTime scheduled_at) {
      this.scheduled_at = scheduled_at;
      return this;
    }

    @Override
    public Reminder build() {
      return new Reminder(scheduled_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Reminder extends ProtoAdapter<Reminder> {
    ProtoAdapter_Reminder() {
      super(FieldEncoding.LENGTH_DELIMITED, Reminder.class);
    }

    @Override
    public int encodedSize(Reminder value) {
      // Must match encode: the tagged DateTime size plus the unknown-field bytes written after it.
      return DateTime.ADAPTER.encodedSizeWithTag(1, value.scheduled_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Reminder value) throws IOException {
      DateTime.ADAPTER.encodeWithTag(writer, 1, value.scheduled_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Reminder decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag 1 replaces the earlier scheduled_at. Other tags are kept as unknown fields
      // under their own wire encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.scheduled_at(DateTime.ADAPTER.decode(reader)); break;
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
    public Reminder redact(Reminder value) {
      Builder builder = value.newBuilder();
      // Skipped when scheduled_at is null, leaving it null. Unknown fields are cleared afterwards,
      // so the redacted reminder carries only the redacted time.
      if (builder.scheduled_at != null) builder.scheduled_at = DateTime.ADAPTER.redact(builder.scheduled_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
