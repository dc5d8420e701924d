/*
 * Defines a protocol buffer message with no declared fields, whose whole content is the unknown
 * fields it keeps. Decode stores each incoming tag raw by its wire encoding, and encode writes
 * those bytes back untouched, so encodedSize is just their length. Equality and hashing depend on
 * these bytes alone, and redact leaves an instance carrying nothing.
 */
package com.squareup.protos.client.depositsettings;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DepositSchedule extends Message<DepositSchedule, DepositSchedule.Builder> {
  public static final ProtoAdapter<DepositSchedule> ADAPTER = new ProtoAdapter_DepositSchedule();

  private static final long serialVersionUID = 0L;

  public DepositSchedule() {
    this(ByteString.EMPTY);
  }

  public DepositSchedule(ByteString unknownFields) {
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
    if (!(other instanceof DepositSchedule)) return false;
    // Compares only the raw unknown bytes, so the same fields in a different wire order make two
    // instances unequal.
    return unknownFields().equals(((DepositSchedule) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash of the unknown bytes is cached in super.hashCode, where 0 means not yet computed.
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
    // Nothing is ever appended, so the result is always "DepositSchedule{}", even when unknown
    // fields are present.
    return builder.replace(0, 2, "DepositSchedule{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DepositSchedule, Builder> {
    public Builder() {
    }

    @Override
    public DepositSchedule build() {
      return new DepositSchedule(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DepositSchedule extends ProtoAdapter<DepositSchedule> {
    ProtoAdapter_DepositSchedule() {
      super(FieldEncoding.LENGTH_DELIMITED, DepositSchedule.class);
    }

    @Override
    public int encodedSize(DepositSchedule value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DepositSchedule value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DepositSchedule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no declared tags, each field is read raw and kept, so nothing on the wire is
          // dropped before the loop ends at -1.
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
    public DepositSchedule redact(DepositSchedule value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves a message with no content at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
