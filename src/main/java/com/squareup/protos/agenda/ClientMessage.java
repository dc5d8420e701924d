/*
 * Models a protobuf message with no declared fields, so every tag read from the wire is kept as an
 * unknown field. Those kept bytes are the only state: equality, hashing, encoding and newBuilder
 * all work from them. ADAPTER reads and writes instances, and redact returns a copy with the kept
 * bytes dropped.
 */
package com.squareup.protos.agenda;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ClientMessage extends Message<ClientMessage, ClientMessage.Builder> {
  /**
   * Single adapter shared by every instance; the constructor hands it to the base class, and
   * callers use it to encode and decode.
   */
  public static final ProtoAdapter<ClientMessage> ADAPTER = new ProtoAdapter_ClientMessage();

  private static final long serialVersionUID = 0L;

  public ClientMessage() {
    this(ByteString.EMPTY);
  }

  public ClientMessage(ByteString unknownFields) {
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
    if (!(other instanceof ClientMessage)) return false;
    return unknownFields().equals(((ClientMessage) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The base class caches the hash, and 0 means not yet computed. A hash that really is 0 is
    // therefore recomputed on every call.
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
    // The builder is always empty here. Replacing positions 0 to 2 of an empty builder just
    // inserts the prefix, so the result is ClientMessage{}.
    return builder.replace(0, 2, "ClientMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientMessage, Builder> {
    public Builder() {
    }

    @Override
    public ClientMessage build() {
      return new ClientMessage(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientMessage extends ProtoAdapter<ClientMessage> {
    ProtoAdapter_ClientMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientMessage.class);
    }

    @Override
    public int encodedSize(ClientMessage value) {
      // The size is the raw length of the kept bytes, which is exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientMessage value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Each tag reaches default, where
      // peeking the encoding lets the raw value be read and stored under its tag for re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested scope that beginMessage opened; the token ties the two calls together.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientMessage redact(ClientMessage value) {
      // The copy carries the unknown fields, and clearing them next leaves an empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
