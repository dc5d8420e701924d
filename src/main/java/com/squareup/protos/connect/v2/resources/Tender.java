/*
 * Models a protocol buffer message with no declared fields, so all of its content is whatever
 * unknown fields were read from the wire. ProtoAdapter_Tender decodes each tag into a Builder's
 * unknown fields, and Builder.build wraps the collected bytes in a Tender; encode writes those
 * same bytes back out. Equality, hashing, size and string form depend only on those bytes, and
 * newBuilder copies them into a fresh Builder so a decoded value can be rebuilt.
 */
package com.squareup.protos.connect.v2.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Tender extends Message<Tender, Tender.Builder> {
  public static final ProtoAdapter<Tender> ADAPTER = new ProtoAdapter_Tender();

  private static final long serialVersionUID = 0L;

  public Tender() {
    this(ByteString.EMPTY);
  }

  public Tender(ByteString unknownFields) {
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
    if (!(other instanceof Tender)) return false;
    return unknownFields().equals(((Tender) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class with 0 meaning not yet computed, so a hash that truly
    // comes out as 0 is recomputed on every call.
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
    // Nothing is appended first, so replace(0, 2, ...) on the empty builder clamps the end to 0
    // and the result is always "Tender{}".
    return builder.replace(0, 2, "Tender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Tender, Builder> {
    public Builder() {
    }

    @Override
    public Tender build() {
      return new Tender(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Tender extends ProtoAdapter<Tender> {
    ProtoAdapter_Tender() {
      super(FieldEncoding.LENGTH_DELIMITED, Tender.class);
    }

    @Override
    public int encodedSize(Tender value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tender value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once the bytes begun by beginMessage are used up; since no tag is known
      // here, every field takes the default branch.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Each value is read with the raw adapter of its wire encoding so it can be stored and
            // written out again later.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Tender redact(Tender value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves nothing, so the redacted copy encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
