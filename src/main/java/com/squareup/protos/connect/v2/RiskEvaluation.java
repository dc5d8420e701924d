/*
 * Defines a protocol buffer message that declares no fields, keeping only the unknown-field bytes
 * read from the wire. Decoding records each tag as an unknown field on the Builder, build yields
 * the immutable instance, and encode writes those bytes back out unchanged. Equality and hashing
 * rely on those bytes alone.
 */
package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class RiskEvaluation extends Message<RiskEvaluation, RiskEvaluation.Builder> {
  /**
   * Single codec for this type, passed to the superclass by both constructors.
   */
  public static final ProtoAdapter<RiskEvaluation> ADAPTER = new ProtoAdapter_RiskEvaluation();

  private static final long serialVersionUID = 0L;

  public RiskEvaluation() {
    // Holds no unknown bytes, so it encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public RiskEvaluation(ByteString unknownFields) {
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
    if (!(other instanceof RiskEvaluation)) return false;
    return unknownFields().equals(((RiskEvaluation) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The cache uses 0 for not computed, so the unknown-field hash is computed once and reused
    // afterwards.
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
    // The empty builder means the result is always "RiskEvaluation{}".
    return builder.replace(0, 2, "RiskEvaluation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RiskEvaluation, Builder> {
    public Builder() {
    }

    @Override
    public RiskEvaluation build() {
      return new RiskEvaluation(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RiskEvaluation extends ProtoAdapter<RiskEvaluation> {
    ProtoAdapter_RiskEvaluation() {
      super(FieldEncoding.LENGTH_DELIMITED, RiskEvaluation.class);
    }

    @Override
    public int encodedSize(RiskEvaluation value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RiskEvaluation value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RiskEvaluation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to default, where the peeked encoding's raw adapter reads the value for
      // storage as an unknown field; nextTag gives -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must get the token from beginMessage so the reader exits this message before build runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RiskEvaluation redact(RiskEvaluation value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes all content, so redaction always returns an empty
      // instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
