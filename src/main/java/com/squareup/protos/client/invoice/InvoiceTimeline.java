/*
 * An invoice timeline message that declares no fields of its own, so everything read from the wire
 * is kept as unknown fields and written back byte for byte. ADAPTER decodes through Builder and
 * encodes straight from those bytes, while equality, hashing and redaction look only at them.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class InvoiceTimeline extends Message<InvoiceTimeline, InvoiceTimeline.Builder> {
  public static final ProtoAdapter<InvoiceTimeline> ADAPTER = new ProtoAdapter_InvoiceTimeline();

  private static final long serialVersionUID = 0L;

  public InvoiceTimeline() {
    this(ByteString.EMPTY);
  }

  public InvoiceTimeline(ByteString unknownFields) {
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
    if (!(other instanceof InvoiceTimeline)) return false;
    return unknownFields().equals(((InvoiceTimeline) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's field, with 0 meaning not yet computed, so unknown
    // fields that hash to 0 are rehashed on each call.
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
    // On the empty builder, replace clamps its end to the length of 0 and only inserts, giving
    // InvoiceTimeline{} with nothing between the braces.
    return builder.replace(0, 2, "InvoiceTimeline{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceTimeline, Builder> {
    public Builder() {
    }

    @Override
    public InvoiceTimeline build() {
      return new InvoiceTimeline(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceTimeline extends ProtoAdapter<InvoiceTimeline> {
    ProtoAdapter_InvoiceTimeline() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceTimeline.class);
    }

    @Override
    public int encodedSize(InvoiceTimeline value) {
      // With no declared fields the body is exactly the kept unknown bytes, matching what encode
      // writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceTimeline value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceTimeline decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 once the message's length is used up; every tag falls to the default case
      // because none is declared.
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
    public InvoiceTimeline redact(InvoiceTimeline value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves nothing, so a redacted timeline is always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
