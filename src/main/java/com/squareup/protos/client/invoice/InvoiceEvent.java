/*
 * Models an invoice event message that declares no fields. The nested adapter sends every tag it
 * reads into the Builder as an unknown field, so an instance is nothing but its unknownFields
 * bytes. encode writes those bytes back unchanged, so decoding and then encoding keeps the input's
 * fields. equals, hashCode and toString look at nothing else, and redact clears the bytes, so it
 * always returns an empty message.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class InvoiceEvent extends Message<InvoiceEvent, InvoiceEvent.Builder> {
  public static final ProtoAdapter<InvoiceEvent> ADAPTER = new ProtoAdapter_InvoiceEvent();

  private static final long serialVersionUID = 0L;

  public InvoiceEvent() {
    this(ByteString.EMPTY);
  }

  public InvoiceEvent(ByteString unknownFields) {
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
    if (!(other instanceof InvoiceEvent)) return false;
    // Equality rests only on the kept unknown-field bytes, so any two instances that have none
    // compare equal.
    return unknownFields().equals(((InvoiceEvent) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the value, with 0 meaning not yet computed; a hash that happens to
    // work out to 0 is simply computed again on each call.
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
    // On an empty builder, replace(0, 2, ...) only inserts the prefix because the end index is
    // clamped to the current length, which gives InvoiceEvent{}.
    return builder.replace(0, 2, "InvoiceEvent{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceEvent, Builder> {
    public Builder() {
    }

    @Override
    public InvoiceEvent build() {
      return new InvoiceEvent(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceEvent extends ProtoAdapter<InvoiceEvent> {
    ProtoAdapter_InvoiceEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceEvent.class);
    }

    @Override
    public int encodedSize(InvoiceEvent value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceEvent value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the fields of the message opened by beginMessage are used up; with
      // no field declared, every tag falls to default.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token returned by beginMessage, so the two calls must stay paired
      // around the loop.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InvoiceEvent redact(InvoiceEvent value) {
      Builder builder = value.newBuilder();
      // Unknown fields are the only content, so the redacted result equals new InvoiceEvent().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
