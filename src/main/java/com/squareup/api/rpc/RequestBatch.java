/*
 * Represents a protobuf message with no declared fields, so its entire decoded content lives in
 * the unknown-field bytes and is written back verbatim. Encoded size equals the length of those
 * bytes, equality and hashing depend on them alone, and redact returns an instance with nothing
 * left in it.
 */
package com.squareup.api.rpc;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class RequestBatch extends Message<RequestBatch, RequestBatch.Builder> {
  public static final ProtoAdapter<RequestBatch> ADAPTER = new ProtoAdapter_RequestBatch();

  private static final long serialVersionUID = 0L;

  public RequestBatch() {
    this(ByteString.EMPTY);
  }

  /**
   * The given bytes are the message body as-is; encode copies them out without re-checking them.
   */
  public RequestBatch(ByteString unknownFields) {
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
    if (!(other instanceof RequestBatch)) return false;
    return unknownFields().equals(((RequestBatch) other).unknownFields());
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
    // With nothing appended, replace on the empty builder just inserts the header, giving
    // "RequestBatch{}" for every instance.
    return builder.replace(0, 2, "RequestBatch{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RequestBatch, Builder> {
    public Builder() {
    }

    @Override
    public RequestBatch build() {
      return new RequestBatch(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RequestBatch extends ProtoAdapter<RequestBatch> {
    ProtoAdapter_RequestBatch() {
      super(FieldEncoding.LENGTH_DELIMITED, RequestBatch.class);
    }

    @Override
    public int encodedSize(RequestBatch value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RequestBatch value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RequestBatch decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag falls to default, so each field is kept with its wire type; for example, a
          // varint at tag 3 is stored as tag 3, VARINT and its long value.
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
    public RequestBatch redact(RequestBatch value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields empties the message completely, so any redacted RequestBatch
      // encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
