/*
 * Represents a response that declares no fields, so its only content is unknown fields picked up
 * while decoding. The adapter files each tag it reads under the Builder's unknown fields and
 * writes those bytes back verbatim. equals and hashCode use only those bytes, and toString never
 * shows them.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ListManualMergeProposalResponse extends Message<ListManualMergeProposalResponse, ListManualMergeProposalResponse.Builder> {
  /**
   * Codec instance for this type, which the constructors pass to the base Message.
   */
  public static final ProtoAdapter<ListManualMergeProposalResponse> ADAPTER = new ProtoAdapter_ListManualMergeProposalResponse();

  private static final long serialVersionUID = 0L;

  public ListManualMergeProposalResponse() {
    this(ByteString.EMPTY);
  }

  public ListManualMergeProposalResponse(ByteString unknownFields) {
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
    if (!(other instanceof ListManualMergeProposalResponse)) return false;
    // Equality rests only on the unknown-field bytes, so any two responses with none are equal.
    return unknownFields().equals(((ListManualMergeProposalResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of 0 is read as not yet computed, so a real hash of 0 is worked out again on
    // every call.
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
    // Nothing is appended before the replace, which on an empty builder just inserts the prefix,
    // so the output is always ListManualMergeProposalResponse{}.
    return builder.replace(0, 2, "ListManualMergeProposalResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListManualMergeProposalResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListManualMergeProposalResponse build() {
      // buildUnknownFields returns what addUnknownField gathered during decode or what newBuilder
      // copied in.
      return new ListManualMergeProposalResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListManualMergeProposalResponse extends ProtoAdapter<ListManualMergeProposalResponse> {
    ProtoAdapter_ListManualMergeProposalResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListManualMergeProposalResponse.class);
    }

    @Override
    public int encodedSize(ListManualMergeProposalResponse value) {
      // encodedSize and encode must stay in step, and both cover only the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListManualMergeProposalResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListManualMergeProposalResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Only the default branch exists, so every tag read is kept as an unknown field with its
      // wire type.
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
    public ListManualMergeProposalResponse redact(ListManualMergeProposalResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields empties the message, so redact always yields an empty
      // response.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
