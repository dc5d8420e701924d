/*
 * Models an invoice reminder configuration message with no declared fields, so its whole content
 * is the unknownFields bytes kept from decoding. The adapter's decode loop stores each tag through
 * the Builder, and encode writes the same bytes back untouched, so unrecognised data survives a
 * round trip. equals and hashCode are built from those bytes alone, and redact discards them.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class InvoiceReminderConfig extends Message<InvoiceReminderConfig, InvoiceReminderConfig.Builder> {
  public static final ProtoAdapter<InvoiceReminderConfig> ADAPTER = new ProtoAdapter_InvoiceReminderConfig();

  private static final long serialVersionUID = 0L;

  public InvoiceReminderConfig() {
    this(ByteString.EMPTY);
  }

  public InvoiceReminderConfig(ByteString unknownFields) {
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
    if (!(other instanceof InvoiceReminderConfig)) return false;
    // Two configs are equal when their unknown-field bytes match; two instances with no unknown
    // fields always compare equal.
    return unknownFields().equals(((InvoiceReminderConfig) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A zero in super.hashCode means no hash is cached yet; the computed value is stored there for
    // later calls.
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
    // With nothing appended, the replace call inserts the prefix at position 0, since its end
    // index is clamped to the current length, and the result is InvoiceReminderConfig{}.
    return builder.replace(0, 2, "InvoiceReminderConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceReminderConfig, Builder> {
    public Builder() {
    }

    @Override
    public InvoiceReminderConfig build() {
      return new InvoiceReminderConfig(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceReminderConfig extends ProtoAdapter<InvoiceReminderConfig> {
    ProtoAdapter_InvoiceReminderConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceReminderConfig.class);
    }

    @Override
    public int encodedSize(InvoiceReminderConfig value) {
      // Matches encode exactly, because encode writes only these bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceReminderConfig value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceReminderConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag signals the end of this message with -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter for the peeked wire type consumes exactly one value, which leaves
            // the reader positioned on the next tag.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InvoiceReminderConfig redact(InvoiceReminderConfig value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves nothing, so every redacted config is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
