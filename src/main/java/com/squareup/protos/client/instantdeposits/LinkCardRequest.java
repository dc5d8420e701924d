/*
 * Request message with no declared fields, so decode files every incoming tag as an unknown field
 * and encode writes those bytes back unchanged. Equality, hashing and size all come from the
 * unknown bytes. Redact drops them, leaving the plain empty request.
 */
package com.squareup.protos.client.instantdeposits;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class LinkCardRequest extends Message<LinkCardRequest, LinkCardRequest.Builder> {
  public static final ProtoAdapter<LinkCardRequest> ADAPTER = new ProtoAdapter_LinkCardRequest();

  private static final long serialVersionUID = 0L;

  public LinkCardRequest() {
    this(ByteString.EMPTY);
  }

  public LinkCardRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A copy made through newBuilder keeps the unknown bytes, so calling build() on it gives a
    // message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkCardRequest)) return false;
    return unknownFields().equals(((LinkCardRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The superclass field holds the cached value, with 0 meaning not computed. The hash is that
      // of the unknown bytes alone.
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty buffer clamps its range, so the text is only the type name and braces.
    return builder.replace(0, 2, "LinkCardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LinkCardRequest, Builder> {
    public Builder() {
    }

    @Override
    public LinkCardRequest build() {
      return new LinkCardRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LinkCardRequest extends ProtoAdapter<LinkCardRequest> {
    ProtoAdapter_LinkCardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkCardRequest.class);
    }

    @Override
    public int encodedSize(LinkCardRequest value) {
      // Must agree with encode, and both count exactly the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkCardRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // A field with tag 5, for example, is read with the raw adapter for its wire type and
            // kept under tag 5 with that encoding.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LinkCardRequest redact(LinkCardRequest value) {
      Builder builder = value.newBuilder();
      // Unknown fields are the whole content, so the result carries no data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
