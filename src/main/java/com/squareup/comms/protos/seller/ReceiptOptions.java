/*
 * Defines a message with no declared fields that keeps every field it receives as raw unknown
 * bytes. Its adapter decodes each tag into those bytes, encodes them back unchanged and sizes the
 * message by their length. redact clears them to produce an empty instance.
 */
package com.squareup.comms.protos.seller;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ReceiptOptions extends Message<ReceiptOptions, ReceiptOptions.Builder> {
  public static final ProtoAdapter<ReceiptOptions> ADAPTER = new ProtoAdapter_ReceiptOptions();

  private static final long serialVersionUID = 0L;

  public ReceiptOptions() {
    this(ByteString.EMPTY);
  }

  public ReceiptOptions(ByteString unknownFields) {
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
    if (!(other instanceof ReceiptOptions)) return false;
    // Equality rests only on the unknown bytes, so any two empty instances are equal.
    return unknownFields().equals(((ReceiptOptions) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the superclass field, where 0 means not yet computed, so an unknown-field hash of
    // 0 is recomputed on each call.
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
    // Nothing is appended before the replace, so this yields ReceiptOptions{}.
    return builder.replace(0, 2, "ReceiptOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReceiptOptions, Builder> {
    public Builder() {
    }

    @Override
    public ReceiptOptions build() {
      return new ReceiptOptions(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReceiptOptions extends ProtoAdapter<ReceiptOptions> {
    ProtoAdapter_ReceiptOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, ReceiptOptions.class);
    }

    @Override
    public int encodedSize(ReceiptOptions value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReceiptOptions value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReceiptOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // With only a default branch, every tag is kept as an unknown field.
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
    public ReceiptOptions redact(ReceiptOptions value) {
      // Clearing the unknown fields removes all content, leaving a value equal to new
      // ReceiptOptions().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
