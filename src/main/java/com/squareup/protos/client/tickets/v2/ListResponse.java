/*
 * Defines a protocol-buffer message with no declared fields that keeps only the raw bytes of
 * fields it does not recognise. Its adapter decodes every tag into those bytes and writes them
 * back unchanged on encode. Its builder carries them into build(), and redact strips them.
 */
package com.squareup.protos.client.tickets.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ListResponse extends Message<ListResponse, ListResponse.Builder> {
  public static final ProtoAdapter<ListResponse> ADAPTER = new ProtoAdapter_ListResponse();

  private static final long serialVersionUID = 0L;

  public ListResponse() {
    // With no unknown fields, the message encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public ListResponse(ByteString unknownFields) {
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
    if (!(other instanceof ListResponse)) return false;
    // Equality rests only on the unknown-field bytes, since nothing else is stored.
    return unknownFields().equals(((ListResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of 0 counts as not yet computed, so a real hash of 0 is recomputed each call.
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
    // The empty buffer makes replace clamp to length 0, giving "ListResponse{}" every time.
    return builder.replace(0, 2, "ListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListResponse build() {
      return new ListResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListResponse extends ProtoAdapter<ListResponse> {
    ProtoAdapter_ListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListResponse.class);
    }

    @Override
    public int encodedSize(ListResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches the default branch, so nothing read is discarded.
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
    public ListResponse redact(ListResponse value) {
      Builder builder = value.newBuilder();
      // With unknown fields cleared, the redacted copy equals new ListResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
