/*
 * Defines a protobuf message with no declared fields, so its entire content is whatever unknown
 * fields it carries. Every decoded tag is kept as an unknown field, and encoding writes those
 * bytes back unchanged. Equality and hashing depend only on those bytes. Redaction therefore
 * produces an empty message.
 */
package com.squareup.protos.client.settlements;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SettlementReportWrapper extends Message<SettlementReportWrapper, SettlementReportWrapper.Builder> {
  /**
   * Codec for the empty shape; each constructor passes it to Message.
   */
  public static final ProtoAdapter<SettlementReportWrapper> ADAPTER = new ProtoAdapter_SettlementReportWrapper();

  private static final long serialVersionUID = 0L;

  public SettlementReportWrapper() {
    this(ByteString.EMPTY);
  }

  public SettlementReportWrapper(ByteString unknownFields) {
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
    if (!(other instanceof SettlementReportWrapper)) return false;
    // With no declared fields, equality reduces to comparing the unknown bytes.
    return unknownFields().equals(((SettlementReportWrapper) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the unknown-field hash on the message, with 0 meaning not yet computed.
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
    // Nothing is ever appended, so the result is always SettlementReportWrapper{}, whatever
    // unknown fields are held.
    return builder.replace(0, 2, "SettlementReportWrapper{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SettlementReportWrapper, Builder> {
    public Builder() {
    }

    @Override
    public SettlementReportWrapper build() {
      return new SettlementReportWrapper(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SettlementReportWrapper extends ProtoAdapter<SettlementReportWrapper> {
    ProtoAdapter_SettlementReportWrapper() {
      super(FieldEncoding.LENGTH_DELIMITED, SettlementReportWrapper.class);
    }

    @Override
    public int encodedSize(SettlementReportWrapper value) {
      // The encoded size is exactly the length of the stored unknown bytes, 0 for a message built
      // with no arguments.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SettlementReportWrapper value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SettlementReportWrapper decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The switch has only a default branch, so every tag read becomes an unknown field on the
      // builder.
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
    public SettlementReportWrapper redact(SettlementReportWrapper value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so a redacted wrapper always encodes to zero
      // bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
