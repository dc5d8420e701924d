/*
 * Reports whether a job has finished, as one optional boolean at tag 1. The nested adapter encodes
 * it as a varint field and decodes it into a Builder before build makes the immutable value. Extra
 * tags are carried as unknown-field bytes through decode and encode. Redaction leaves the flag as
 * is and drops only those unknown bytes.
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

public final class GetMergeAllStatusResponse extends Message<GetMergeAllStatusResponse, GetMergeAllStatusResponse.Builder> {
  public static final ProtoAdapter<GetMergeAllStatusResponse> ADAPTER = new ProtoAdapter_GetMergeAllStatusResponse();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_COMPLETE = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean complete;

  public GetMergeAllStatusResponse(Boolean complete) {
    this(complete, ByteString.EMPTY);
  }

  /**
   * complete has three states: true, false and null. Null is the only one that is left off the
   * wire.
   */
  public GetMergeAllStatusResponse(Boolean complete, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.complete = complete;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.complete = complete;
    // Copying unknown fields into the builder keeps them through an edit and rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMergeAllStatusResponse)) return false;
    GetMergeAllStatusResponse o = (GetMergeAllStatusResponse) other;
    // Null and false are different here: a response with complete null never equals one with
    // complete false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(complete, o.complete);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean.hashCode gives distinct values for true and false, and null contributes 0. The sum
      // is memoized in the superclass field.
      result = result * 37 + (complete != null ? complete.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (complete != null) builder.append(", complete=").append(complete);
    // A false flag still prints, as GetMergeAllStatusResponse{complete=false}. Only null is left
    // out.
    return builder.replace(0, 2, "GetMergeAllStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMergeAllStatusResponse, Builder> {
    public Boolean complete;

    public Builder() {
    }

    public Builder complete(Boolean complete) {
      this.complete = complete;
      return this;
    }

    @Override
    public GetMergeAllStatusResponse build() {
      return new GetMergeAllStatusResponse(complete, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMergeAllStatusResponse extends ProtoAdapter<GetMergeAllStatusResponse> {
    ProtoAdapter_GetMergeAllStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMergeAllStatusResponse.class);
    }

    @Override
    public int encodedSize(GetMergeAllStatusResponse value) {
      // true and false each take 2 bytes, 1 key byte and 1 varint byte, while null takes 0.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.complete)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMergeAllStatusResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.complete);
      // The known field is written first, then the unknown bytes as stored.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMergeAllStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this decode to the message bounds; endMessage after the loop checks that
      // they were consumed.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If the flag appears twice, the later value overwrites the first.
          case 1: builder.complete(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown values are consumed with the raw adapter for their wire type and kept, so
            // the loop lands on the next tag.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetMergeAllStatusResponse redact(GetMergeAllStatusResponse value) {
      Builder builder = value.newBuilder();
      // Booleans pass through redaction untouched; clearing the unknown fields is the only change.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
