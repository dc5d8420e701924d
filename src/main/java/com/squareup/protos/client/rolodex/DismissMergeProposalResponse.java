/*
 * Models a protobuf message with no declared fields, so everything it holds is whatever
 * unrecognised fields arrive on the wire. The private adapter's decode routes every tag into the
 * Builder's unknown-field buffer, and build() wraps those bytes in an immutable message. encode
 * writes the same bytes back unchanged, so a payload from a newer schema survives a decode and
 * encode round trip. equals, hashCode and newBuilder all work from that single byte string.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class DismissMergeProposalResponse extends Message<DismissMergeProposalResponse, DismissMergeProposalResponse.Builder> {
  /**
   * Shared stateless adapter handed to Message by the constructor, so Message-level encoding and
   * decoding for this type go through the private adapter below.
   */
  public static final ProtoAdapter<DismissMergeProposalResponse> ADAPTER = new ProtoAdapter_DismissMergeProposalResponse();

  private static final long serialVersionUID = 0L;

  public DismissMergeProposalResponse() {
    this(ByteString.EMPTY);
  }

  public DismissMergeProposalResponse(ByteString unknownFields) {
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
    if (!(other instanceof DismissMergeProposalResponse)) return false;
    return unknownFields().equals(((DismissMergeProposalResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, and zero means not yet computed, so the hash is taken from
    // unknownFields on the first call and reused after that.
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
    // Nothing is appended first, so replace(0, 2, ...) only inserts the prefix and the result is
    // DismissMergeProposalResponse{}.
    return builder.replace(0, 2, "DismissMergeProposalResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DismissMergeProposalResponse, Builder> {
    public Builder() {
    }

    @Override
    public DismissMergeProposalResponse build() {
      return new DismissMergeProposalResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DismissMergeProposalResponse extends ProtoAdapter<DismissMergeProposalResponse> {
    ProtoAdapter_DismissMergeProposalResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DismissMergeProposalResponse.class);
    }

    @Override
    public int encodedSize(DismissMergeProposalResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DismissMergeProposalResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DismissMergeProposalResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; with no known tags, every field
      // falls to default and is kept raw.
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
    public DismissMergeProposalResponse redact(DismissMergeProposalResponse value) {
      Builder builder = value.newBuilder();
      // With no known fields, clearing the unknown ones leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
