/*
 * Holds a reply carrying a sealed ticket and a raw byte frame, and converts it to and from the
 * protobuf wire format. Instances are immutable. Changes go through newBuilder, which copies both
 * fields and the preserved unknown bytes into a mutable Builder whose build() makes a new message.
 * The nested adapter does the wire work: encodedSize and encode must visit the same tags in the
 * same order, and decode fills a Builder tag by tag.
 */
package com.squareup.protos.client.flipper;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetTicketResponse extends Message<GetTicketResponse, GetTicketResponse.Builder> {
  public static final ProtoAdapter<GetTicketResponse> ADAPTER = new ProtoAdapter_GetTicketResponse();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_MS_FRAME = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.flipper.SealedTicket#ADAPTER"
  )
  public final SealedTicket new_ticket;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ms_frame;

  public GetTicketResponse(SealedTicket new_ticket, ByteString ms_frame) {
    this(new_ticket, ms_frame, ByteString.EMPTY);
  }

  /**
   * build() passes the Builder's collected unknown fields here, and they then take part in equals,
   * hashCode and encoding. Either declared field may be null, which means it is absent on the
   * wire.
   */
  public GetTicketResponse(SealedTicket new_ticket, ByteString ms_frame, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.new_ticket = new_ticket;
    this.ms_frame = ms_frame;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.new_ticket = new_ticket;
    builder.ms_frame = ms_frame;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTicketResponse)) return false;
    GetTicketResponse o = (GetTicketResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(new_ticket, o.new_ticket)
        && Internal.equals(ms_frame, o.ms_frame);
  }

  @Override
  public int hashCode() {
    // The superclass field caches the result, with 0 meaning not yet computed. A combined hash
    // that happens to be 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (new_ticket != null ? new_ticket.hashCode() : 0);
      result = result * 37 + (ms_frame != null ? ms_frame.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (new_ticket != null) builder.append(", new_ticket=").append(new_ticket);
    if (ms_frame != null) builder.append(", ms_frame=").append(ms_frame);
    // Each present field was appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // one for the type name. With only ms_frame set, ", ms_frame=[...]" becomes
    // "GetTicketResponse{ms_frame=[...]}". With nothing set the buffer is empty, replace clamps
    // its end to 0, and the result is "GetTicketResponse{}".
    return builder.replace(0, 2, "GetTicketResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetTicketResponse, Builder> {
    public SealedTicket new_ticket;

    public ByteString ms_frame;

    public Builder() {
    }

    public Builder new_ticket(SealedTicket new_ticket) {
      this.new_ticket = new_ticket;
      return this;
    }

    public Builder ms_frame(ByteString ms_frame) {
      this.ms_frame = ms_frame;
      return this;
    }

    @Override
    public GetTicketResponse build() {
      return new GetTicketResponse(new_ticket, ms_frame, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetTicketResponse extends ProtoAdapter<GetTicketResponse> {
    ProtoAdapter_GetTicketResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetTicketResponse.class);
    }

    @Override
    public int encodedSize(GetTicketResponse value) {
      // This sum must equal what encode writes, and a null field adds 0. For a 10-byte ms_frame,
      // tag 2 costs 1 key byte, 1 length byte and 10 data bytes, 12 in all.
      return SealedTicket.ADAPTER.encodedSizeWithTag(1, value.new_ticket)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.ms_frame)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetTicketResponse value) throws IOException {
      SealedTicket.ADAPTER.encodeWithTag(writer, 1, value.new_ticket);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.ms_frame);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetTicketResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.new_ticket(SealedTicket.ADAPTER.decode(reader)); break;
          case 2: builder.ms_frame(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept, so fields not
            // declared here survive re-encoding.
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
    public GetTicketResponse redact(GetTicketResponse value) {
      Builder builder = value.newBuilder();
      // The ticket is redacted through its own adapter, while ms_frame passes through as is.
      // Unknown fields are dropped.
      if (builder.new_ticket != null) builder.new_ticket = SealedTicket.ADAPTER.redact(builder.new_ticket);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
