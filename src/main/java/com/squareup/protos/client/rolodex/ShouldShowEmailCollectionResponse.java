/*
 * A Wire message with no declared fields, so all it can hold is the unknown fields that arrived on
 * the wire. ADAPTER routes every incoming tag into the Builder's unknown fields and writes them
 * back out as raw bytes. newBuilder and build carry those bytes across, and equality and hashing
 * depend on them alone.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ShouldShowEmailCollectionResponse extends Message<ShouldShowEmailCollectionResponse, ShouldShowEmailCollectionResponse.Builder> {
  public static final ProtoAdapter<ShouldShowEmailCollectionResponse> ADAPTER = new ProtoAdapter_ShouldShowEmailCollectionResponse();

  private static final long serialVersionUID = 0L;

  public ShouldShowEmailCollectionResponse() {
    this(ByteString.EMPTY);
  }

  public ShouldShowEmailCollectionResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Only the unknown fields are copied, because there is no declared state.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShouldShowEmailCollectionResponse)) return false;
    // Two instances are equal exactly when their preserved unknown bytes match, so any two created
    // with the no-argument constructor are equal.
    return unknownFields().equals(((ShouldShowEmailCollectionResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode and recomputed whenever the cached value is 0, which
    // includes a real hash of 0.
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
    // Nothing is appended, so replace(0, 2, ...) clamps its end to the empty length and only
    // inserts the prefix, giving ShouldShowEmailCollectionResponse{}.
    return builder.replace(0, 2, "ShouldShowEmailCollectionResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShouldShowEmailCollectionResponse, Builder> {
    public Builder() {
    }

    @Override
    public ShouldShowEmailCollectionResponse build() {
      return new ShouldShowEmailCollectionResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShouldShowEmailCollectionResponse extends ProtoAdapter<ShouldShowEmailCollectionResponse> {
    ProtoAdapter_ShouldShowEmailCollectionResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ShouldShowEmailCollectionResponse.class);
    }

    @Override
    public int encodedSize(ShouldShowEmailCollectionResponse value) {
      // The size is just the preserved unknown bytes, which matches encode because it writes
      // nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShouldShowEmailCollectionResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShouldShowEmailCollectionResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no case labels, every tag falls to the default branch and is kept as an unknown
      // field.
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
    public ShouldShowEmailCollectionResponse redact(ShouldShowEmailCollectionResponse value) {
      // After the unknown fields are cleared nothing is left, so a redacted instance equals a
      // freshly constructed one.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
