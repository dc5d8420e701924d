/*
 * Defines a protocol-buffer message with no declared fields that stores only unrecognised field
 * bytes. The adapter collects every decoded tag into the builder as an unknown field, encode
 * writes them back verbatim, and equality and hashing depend on them alone. redact removes them,
 * leaving an empty message.
 */
package com.squareup.protos.client.timecards;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Timecard extends Message<Timecard, Timecard.Builder> {
  public static final ProtoAdapter<Timecard> ADAPTER = new ProtoAdapter_Timecard();

  private static final long serialVersionUID = 0L;

  public Timecard() {
    // This creates a message with no unknown fields, which encodes to nothing.
    this(ByteString.EMPTY);
  }

  public Timecard(ByteString unknownFields) {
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
    if (!(other instanceof Timecard)) return false;
    // Only unknown-field bytes exist to compare, so equal bytes mean equal timecards.
    return unknownFields().equals(((Timecard) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass, and because 0 marks it as unset, a hash of 0 is
    // recomputed each time.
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
    // Because the buffer starts empty, the replace call always produces "Timecard{}".
    return builder.replace(0, 2, "Timecard{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Timecard, Builder> {
    public Builder() {
    }

    @Override
    public Timecard build() {
      return new Timecard(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Timecard extends ProtoAdapter<Timecard> {
    ProtoAdapter_Timecard() {
      super(FieldEncoding.LENGTH_DELIMITED, Timecard.class);
    }

    @Override
    public int encodedSize(Timecard value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Timecard value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Timecard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1, and each tag before that goes to the default
      // branch.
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
    public Timecard redact(Timecard value) {
      Builder builder = value.newBuilder();
      // After unknown fields are cleared, the result equals new Timecard().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
