/*
 * Models a protocol buffer message with no declared fields, so every decoded tag is kept as
 * unknown-field bytes and those bytes are its full state. The adapter fills the Builder with
 * unknown fields, build creates the immutable message, and encode writes the same bytes back.
 * equals and hashCode use only that byte string.
 */
package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ProcessingFee extends Message<ProcessingFee, ProcessingFee.Builder> {
  /**
   * Codec handed to the superclass by both constructors and used for every instance.
   */
  public static final ProtoAdapter<ProcessingFee> ADAPTER = new ProtoAdapter_ProcessingFee();

  private static final long serialVersionUID = 0L;

  public ProcessingFee() {
    // With no unknown bytes the encoding is empty.
    this(ByteString.EMPTY);
  }

  public ProcessingFee(ByteString unknownFields) {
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
    if (!(other instanceof ProcessingFee)) return false;
    return unknownFields().equals(((ProcessingFee) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached 0 means not computed yet; the first call hashes the unknown fields and stores the
    // result.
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
    // Replacing on the empty builder gives the fixed string "ProcessingFee{}".
    return builder.replace(0, 2, "ProcessingFee{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProcessingFee, Builder> {
    public Builder() {
    }

    @Override
    public ProcessingFee build() {
      return new ProcessingFee(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProcessingFee extends ProtoAdapter<ProcessingFee> {
    ProtoAdapter_ProcessingFee() {
      super(FieldEncoding.LENGTH_DELIMITED, ProcessingFee.class);
    }

    @Override
    public int encodedSize(ProcessingFee value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProcessingFee value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProcessingFee decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // All tags take the default branch: the raw adapter for the peeked encoding reads each
      // value, which is kept as an unknown field until nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage, using the same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ProcessingFee redact(ProcessingFee value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared nothing is left, so the redacted copy is always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
