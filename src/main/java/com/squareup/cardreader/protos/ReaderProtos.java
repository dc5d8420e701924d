/*
 * A Wire message type that declares no fields: whatever it decodes is kept as unknown fields and
 * written back out as the same bytes, so data passes through unchanged. ReaderFeatureFlags, nested
 * inside it, has the same shape. Equality and hashing depend only on those unknown bytes, and
 * redaction empties them.
 */
package com.squareup.cardreader.protos;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

/**
 * With no declared fields, the only content of a message is its unknown-field bytes.
 */
public final class ReaderProtos extends Message<ReaderProtos, ReaderProtos.Builder> {
  public static final ProtoAdapter<ReaderProtos> ADAPTER = new ProtoAdapter_ReaderProtos();

  /**
   * Fixed serial id for Java serialization of the message.
   */
  private static final long serialVersionUID = 0L;

  public ReaderProtos() {
    this(ByteString.EMPTY);
  }

  public ReaderProtos(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A builder starts from the message's unknown fields, so a build() with no changes gives an
    // equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReaderProtos)) return false;
    return unknownFields().equals(((ReaderProtos) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached hash uses 0 to mean not yet computed; a message whose bytes hash to 0 is rehashed
    // on every call.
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
    // On the empty builder, replace(0, 2, ...) clips the end to the length 0 and so just inserts
    // the name; the result is always "ReaderProtos{}", with no content shown.
    return builder.replace(0, 2, "ReaderProtos{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReaderProtos, Builder> {
    public Builder() {
    }

    @Override
    public ReaderProtos build() {
      return new ReaderProtos(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReaderProtos extends ProtoAdapter<ReaderProtos> {
    ProtoAdapter_ReaderProtos() {
      // Embedded in another message, this type is a length-delimited field.
      super(FieldEncoding.LENGTH_DELIMITED, ReaderProtos.class);
    }

    @Override
    public int encodedSize(ReaderProtos value) {
      // The size is exactly the unknown bytes, because encode writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReaderProtos value) throws IOException {
      // The unknown bytes already hold encoded tags and values, so they are written as they are.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReaderProtos decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the end of this message is reached.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag lands in default: its value is read with the adapter of its wire encoding
            // and kept, so re-encoding reproduces it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must be passed the token from beginMessage to close this nested read.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ReaderProtos redact(ReaderProtos value) {
      // Clearing the unknown fields leaves nothing, so a redacted message is always empty.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Same pass-through shape as the outer type: no declared fields, all content in unknown fields.
   */
  public static final class ReaderFeatureFlags extends Message<ReaderFeatureFlags, ReaderFeatureFlags.Builder> {
    public static final ProtoAdapter<ReaderFeatureFlags> ADAPTER = new ProtoAdapter_ReaderFeatureFlags();

    private static final long serialVersionUID = 0L;

    public ReaderFeatureFlags() {
      this(ByteString.EMPTY);
    }

    public ReaderFeatureFlags(ByteString unknownFields) {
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
      if (!(other instanceof ReaderFeatureFlags)) return false;
      return unknownFields().equals(((ReaderFeatureFlags) other).unknownFields());
    }

    @Override
    public int hashCode() {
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
      // As with the outer type, this always gives "ReaderFeatureFlags{}".
      return builder.replace(0, 2, "ReaderFeatureFlags{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ReaderFeatureFlags, Builder> {
      public Builder() {
      }

      @Override
      public ReaderFeatureFlags build() {
        return new ReaderFeatureFlags(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReaderFeatureFlags extends ProtoAdapter<ReaderFeatureFlags> {
      ProtoAdapter_ReaderFeatureFlags() {
        super(FieldEncoding.LENGTH_DELIMITED, ReaderFeatureFlags.class);
      }

      @Override
      public int encodedSize(ReaderFeatureFlags value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReaderFeatureFlags value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReaderFeatureFlags decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            default: {
              // As in the outer decoder, each field is kept as unknown, whatever its tag.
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
      public ReaderFeatureFlags redact(ReaderFeatureFlags value) {
        Builder builder = value.newBuilder();
        // Redaction here also yields an empty message.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
