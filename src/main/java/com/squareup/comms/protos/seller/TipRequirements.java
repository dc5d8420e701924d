/*
 * Holds a protobuf message with no declared fields, so every field it reads is kept as an unknown
 * field and comes back unchanged on re-encoding. The adapter decodes by collecting each tag into a
 * builder's unknown fields, encodes by writing those stored bytes back, and redacts by dropping
 * them. Equality and hashing depend only on those unknown-field bytes.
 */
package com.squareup.comms.protos.seller;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class TipRequirements extends Message<TipRequirements, TipRequirements.Builder> {
  public static final ProtoAdapter<TipRequirements> ADAPTER = new ProtoAdapter_TipRequirements();

  private static final long serialVersionUID = 0L;

  public TipRequirements() {
    this(ByteString.EMPTY);
  }

  public TipRequirements(ByteString unknownFields) {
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
    if (!(other instanceof TipRequirements)) return false;
    return unknownFields().equals(((TipRequirements) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; a real hash of 0
    // is simply recomputed on each call.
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
    // On an empty builder, replace clamps the end index 2 down to the length 0 and only inserts,
    // so the result is always "TipRequirements{}".
    return builder.replace(0, 2, "TipRequirements{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TipRequirements, Builder> {
    public Builder() {
    }

    @Override
    public TipRequirements build() {
      return new TipRequirements(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TipRequirements extends ProtoAdapter<TipRequirements> {
    ProtoAdapter_TipRequirements() {
      super(FieldEncoding.LENGTH_DELIMITED, TipRequirements.class);
    }

    @Override
    public int encodedSize(TipRequirements value) {
      // The size is the raw byte count because encode writes the unknown-field bytes as they are,
      // and those bytes already carry their own tags.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TipRequirements value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TipRequirements decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The reader gives -1 at the end of the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Each field is read by the raw adapter for its wire encoding and kept with its tag,
            // so it can be written back.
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
    public TipRequirements redact(TipRequirements value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
