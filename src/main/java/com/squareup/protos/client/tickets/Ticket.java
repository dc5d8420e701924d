/*
 * Defines a protocol-buffer message with no declared fields, together with a nested CloseEvent
 * message of the same shape and a CloseReason enum inside CloseEvent. Each message carries only
 * the raw bytes of fields it does not recognise. Decoding stores every tag as an unknown field,
 * encoding writes those bytes back unchanged, and equality and hashing compare only them. Each
 * Builder gathers unknown fields and build() packages them into a new instance. redact drops those
 * fields, so a redacted message is always empty.
 */
package com.squareup.protos.client.tickets;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.okio.ByteString;

public final class Ticket extends Message<Ticket, Ticket.Builder> {
  public static final ProtoAdapter<Ticket> ADAPTER = new ProtoAdapter_Ticket();

  private static final long serialVersionUID = 0L;

  public Ticket() {
    // A message made this way has no unknown fields and encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public Ticket(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Unknown fields are the only content, so the builder reproduces this message exactly.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Ticket)) return false;
    // With no declared fields, two tickets are equal exactly when their unknown-field bytes match.
    return unknownFields().equals(((Ticket) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass, and a computed 0 looks the same as not yet computed,
    // so it is recomputed each call.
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
    // The buffer is empty, so replace(0, 2, ...) clamps to its length and the result is always
    // "Ticket{}", whatever unknown fields exist.
    return builder.replace(0, 2, "Ticket{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Ticket, Builder> {
    public Builder() {
    }

    @Override
    public Ticket build() {
      return new Ticket(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Ticket extends ProtoAdapter<Ticket> {
    ProtoAdapter_Ticket() {
      super(FieldEncoding.LENGTH_DELIMITED, Ticket.class);
    }

    @Override
    public int encodedSize(Ticket value) {
      // The size is just the stored unknown bytes, which is exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Ticket value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Ticket decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message, and until then every tag falls to the
      // default branch.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The value is decoded by its wire encoding alone, since no tag has a known meaning
            // here.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This closes the scope opened by beginMessage, using the token that call returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Ticket redact(Ticket value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves nothing, so the redacted result equals new Ticket().
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A nested message laid out exactly like Ticket: it keeps only unknown fields, and its own
   * adapter handles them the same way.
   */
  public static final class CloseEvent extends Message<CloseEvent, CloseEvent.Builder> {
    public static final ProtoAdapter<CloseEvent> ADAPTER = new ProtoAdapter_CloseEvent();

    private static final long serialVersionUID = 0L;

    public CloseEvent() {
      this(ByteString.EMPTY);
    }

    public CloseEvent(ByteString unknownFields) {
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
      if (!(other instanceof CloseEvent)) return false;
      return unknownFields().equals(((CloseEvent) other).unknownFields());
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
      // As in Ticket, this always yields "CloseEvent{}".
      return builder.replace(0, 2, "CloseEvent{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CloseEvent, Builder> {
      public Builder() {
      }

      @Override
      public CloseEvent build() {
        return new CloseEvent(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CloseEvent extends ProtoAdapter<CloseEvent> {
      ProtoAdapter_CloseEvent() {
        super(FieldEncoding.LENGTH_DELIMITED, CloseEvent.class);
      }

      @Override
      public int encodedSize(CloseEvent value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CloseEvent value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CloseEvent decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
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
      public CloseEvent redact(CloseEvent value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Wire numbers 1 and 2 map to the two constants, and no constant uses 0.
     */
    public enum CloseReason implements WireEnum {
      OFFLINE_CHARGE(1),
      CHARGE(2);

      public static final ProtoAdapter<CloseReason> ADAPTER = new ProtoAdapter_CloseReason();

      private final int value;

      CloseReason(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static CloseReason fromValue(int value) {
        // Unmapped numbers, 0 included, return null; fromValue(2) returns CHARGE.
        switch (value) {
          case 1: return OFFLINE_CHARGE;
          case 2: return CHARGE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_CloseReason extends EnumAdapter<CloseReason> {
        ProtoAdapter_CloseReason() {
          super(CloseReason.class);
        }

        @Override
        protected CloseReason fromValue(int value) {
          return CloseReason.fromValue(value);
        }
      }
    }
  }
}
