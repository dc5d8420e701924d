/*
 * A Wire message with no declared fields. Decode stores every tag it meets as raw unknown-field
 * bytes, and encode writes them back without change. Equality, hash code and size depend only on
 * those bytes. toString never shows them, and redact discards them, returning an empty message.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class UnitAnalytics extends Message<UnitAnalytics, UnitAnalytics.Builder> {
  public static final ProtoAdapter<UnitAnalytics> ADAPTER = new ProtoAdapter_UnitAnalytics();

  private static final long serialVersionUID = 0L;

  /**
   * Builds an instance with nothing retained.
   */
  public UnitAnalytics() {
    this(ByteString.EMPTY);
  }

  public UnitAnalytics(ByteString unknownFields) {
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
    if (!(other instanceof UnitAnalytics)) return false;
    // Two instances are equal only when their retained bytes are identical, including field order.
    return unknownFields().equals(((UnitAnalytics) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, with 0 meaning uncomputed. A true hash of 0 is
    // therefore recalculated on each call.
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
    // The buffer starts and stays empty, so the result is always UnitAnalytics{}.
    return builder.replace(0, 2, "UnitAnalytics{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnitAnalytics, Builder> {
    public Builder() {
    }

    @Override
    public UnitAnalytics build() {
      return new UnitAnalytics(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitAnalytics extends ProtoAdapter<UnitAnalytics> {
    ProtoAdapter_UnitAnalytics() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitAnalytics.class);
    }

    @Override
    public int encodedSize(UnitAnalytics value) {
      // With no known fields, the size is just the retained byte count.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitAnalytics value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitAnalytics decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Only the default branch exists, so every field is kept as unknown until nextTag returns
      // -1.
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
    public UnitAnalytics redact(UnitAnalytics value) {
      // Redaction removes the only content this type has, so the result always equals new
      // UnitAnalytics().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
