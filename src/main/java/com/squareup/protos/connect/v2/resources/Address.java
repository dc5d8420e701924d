/*
 * Wire protobuf message with no declared fields, so every decoded field is kept as unknown-field
 * bytes and encode writes them back verbatim. Decode fills a Builder, build() creates the message
 * from those bytes, and equality and hashing rest on them alone.
 */
package com.squareup.protos.connect.v2.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Address extends Message<Address, Address.Builder> {
  public static final ProtoAdapter<Address> ADAPTER = new ProtoAdapter_Address();

  private static final long serialVersionUID = 0L;

  public Address() {
    this(ByteString.EMPTY);
  }

  public Address(ByteString unknownFields) {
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
    if (!(other instanceof Address)) return false;
    // Equal only for byte-identical unknown fields, order included.
    return unknownFields().equals(((Address) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result; 0 means not computed, so a real 0 is recomputed each time.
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
    // Nothing is appended, so replace(0, 2, ...) clamps to the empty range and the output is
    // always Address{}.
    return builder.replace(0, 2, "Address{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Address, Builder> {
    public Builder() {
    }

    @Override
    public Address build() {
      return new Address(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Address extends ProtoAdapter<Address> {
    ProtoAdapter_Address() {
      super(FieldEncoding.LENGTH_DELIMITED, Address.class);
    }

    @Override
    public int encodedSize(Address value) {
      // Must match what encode writes, since it becomes the length prefix when nested.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Address value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Address decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Peeked so the raw adapter reads the right span; tag and encoding are kept for exact
            // re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Uses the token from beginMessage to close the same span.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Address redact(Address value) {
      Builder builder = value.newBuilder();
      // Nothing is left after clearing, so the result equals new Address().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
