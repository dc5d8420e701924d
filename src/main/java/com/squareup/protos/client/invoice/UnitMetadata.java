/*
 * A Wire message that declares no fields of its own. Everything decode reads is held as
 * unknown-field bytes and written back verbatim by encode. equals, hashCode and encodedSize are
 * all derived from those bytes. toString prints only the class name, and redact returns an
 * instance with the bytes removed.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class UnitMetadata extends Message<UnitMetadata, UnitMetadata.Builder> {
  public static final ProtoAdapter<UnitMetadata> ADAPTER = new ProtoAdapter_UnitMetadata();

  private static final long serialVersionUID = 0L;

  /**
   * Produces an instance with no retained bytes.
   */
  public UnitMetadata() {
    this(ByteString.EMPTY);
  }

  public UnitMetadata(ByteString unknownFields) {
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
    if (!(other instanceof UnitMetadata)) return false;
    // Equality is a byte-for-byte comparison of the retained data, so reordered fields make two
    // instances unequal.
    return unknownFields().equals(((UnitMetadata) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Computed once and stored in super.hashCode. Because 0 doubles as the "unset" mark, a zero
    // hash is recomputed every time.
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
    // Nothing is appended, so replace on the empty buffer leaves just UnitMetadata{}.
    return builder.replace(0, 2, "UnitMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnitMetadata, Builder> {
    public Builder() {
    }

    @Override
    public UnitMetadata build() {
      return new UnitMetadata(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitMetadata extends ProtoAdapter<UnitMetadata> {
    ProtoAdapter_UnitMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitMetadata.class);
    }

    @Override
    public int encodedSize(UnitMetadata value) {
      // The size equals the retained byte count, which is all that encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitMetadata value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag goes to default and is stored as unknown; nextTag returning -1 ends the loop.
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
    public UnitMetadata redact(UnitMetadata value) {
      // After the unknown fields are cleared nothing remains, so the result always equals new
      // UnitMetadata().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
