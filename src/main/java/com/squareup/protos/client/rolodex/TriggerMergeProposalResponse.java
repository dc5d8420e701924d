/*
 * A Wire message with one optional string field, job_id, under tag 1. Instances are immutable:
 * newBuilder copies job_id and the unknown fields into a Builder, and build() creates a new
 * instance. ADAPTER, which is passed to the Message constructor, writes the tagged job_id and then
 * the preserved unknown bytes. When reading, it sets job_id from tag 1 and keeps every other tag.
 * equals and hashCode both cover job_id and the unknown fields.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class TriggerMergeProposalResponse extends Message<TriggerMergeProposalResponse, TriggerMergeProposalResponse.Builder> {
  public static final ProtoAdapter<TriggerMergeProposalResponse> ADAPTER = new ProtoAdapter_TriggerMergeProposalResponse();

  private static final long serialVersionUID = 0L;

  /**
   * build() passes job_id through without substituting this constant, so an unset job_id stays
   * null and does not equal this default.
   */
  public static final String DEFAULT_JOB_ID = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String job_id;

  public TriggerMergeProposalResponse(String job_id) {
    this(job_id, ByteString.EMPTY);
  }

  public TriggerMergeProposalResponse(String job_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.job_id = job_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Assigning the field directly and copying the unknown fields makes an immediate build() equal
    // to this instance.
    builder.job_id = job_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TriggerMergeProposalResponse)) return false;
    TriggerMergeProposalResponse o = (TriggerMergeProposalResponse) other;
    // Internal.equals handles null on either side, so two instances without job_id differ only if
    // their unknown bytes differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(job_id, o.job_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, with 0 meaning not computed, so a hash of exactly 0 is
    // recalculated each time. For example, an unknown-field hash of 2 and a job_id hash of 4 give
    // 2*37+4 = 78.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (job_id != null ? job_id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (job_id != null) builder.append(", job_id=").append(job_id);
    // The first ", " becomes the class prefix: job_id "p1" gives
    // TriggerMergeProposalResponse{job_id=p1}, and a null job_id gives
    // TriggerMergeProposalResponse{}.
    return builder.replace(0, 2, "TriggerMergeProposalResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TriggerMergeProposalResponse, Builder> {
    public String job_id;

    public Builder() {
    }

    public Builder job_id(String job_id) {
      this.job_id = job_id;
      return this;
    }

    @Override
    public TriggerMergeProposalResponse build() {
      return new TriggerMergeProposalResponse(job_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TriggerMergeProposalResponse extends ProtoAdapter<TriggerMergeProposalResponse> {
    ProtoAdapter_TriggerMergeProposalResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, TriggerMergeProposalResponse.class);
    }

    @Override
    public int encodedSize(TriggerMergeProposalResponse value) {
      // This has to match encode byte for byte: the tagged job_id plus the raw unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.job_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TriggerMergeProposalResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.job_id);
      // Unknown bytes are written after the known field, which keeps tags this type does not
      // declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TriggerMergeProposalResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one read is kept.
          case 1: builder.job_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is decoded by the raw adapter for its wire encoding and stored on the
            // builder.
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
    public TriggerMergeProposalResponse redact(TriggerMergeProposalResponse value) {
      // job_id is left unchanged by redaction; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
