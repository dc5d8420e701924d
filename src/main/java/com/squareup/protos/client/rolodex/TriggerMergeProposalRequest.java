/*
 * A Wire message with no declared fields; an instance holds only the unknown tags read from the
 * wire. ADAPTER puts each of those tags into the Builder and later writes them back as raw bytes.
 * newBuilder and build move those bytes between instances, and equality and hashing depend on them
 * alone.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class TriggerMergeProposalRequest extends Message<TriggerMergeProposalRequest, TriggerMergeProposalRequest.Builder> {
  public static final ProtoAdapter<TriggerMergeProposalRequest> ADAPTER = new ProtoAdapter_TriggerMergeProposalRequest();

  private static final long serialVersionUID = 0L;

  public TriggerMergeProposalRequest() {
    this(ByteString.EMPTY);
  }

  public TriggerMergeProposalRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // There is no declared state to copy, so only the unknown fields are carried over.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TriggerMergeProposalRequest)) return false;
    // Only the unknown bytes are compared, so every instance without unknown fields equals every
    // other.
    return unknownFields().equals(((TriggerMergeProposalRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, and a cached 0 causes it to be recomputed.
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
    // Nothing is appended before the call, so replace(0, 2, ...) inserts the prefix into the empty
    // builder and the result is TriggerMergeProposalRequest{}.
    return builder.replace(0, 2, "TriggerMergeProposalRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TriggerMergeProposalRequest, Builder> {
    public Builder() {
    }

    @Override
    public TriggerMergeProposalRequest build() {
      return new TriggerMergeProposalRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TriggerMergeProposalRequest extends ProtoAdapter<TriggerMergeProposalRequest> {
    ProtoAdapter_TriggerMergeProposalRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TriggerMergeProposalRequest.class);
    }

    @Override
    public int encodedSize(TriggerMergeProposalRequest value) {
      // The size counts only the unknown bytes, which is the only thing encode emits.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TriggerMergeProposalRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TriggerMergeProposalRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag goes to the default branch until nextTag returns -1, so the message keeps its
      // input rather than dropping it.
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
    public TriggerMergeProposalRequest redact(TriggerMergeProposalRequest value) {
      // With the unknown fields cleared, the redacted instance equals a newly constructed one.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
