/*
 * A Wire message with no declared fields; its only content is whatever unknown tags decode
 * encountered. ADAPTER keeps those tags in the Builder, and newBuilder and build copy them between
 * instances. encode replays them byte for byte, and equals and hashCode compare nothing else.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class TriggerMergeAllRequest extends Message<TriggerMergeAllRequest, TriggerMergeAllRequest.Builder> {
  public static final ProtoAdapter<TriggerMergeAllRequest> ADAPTER = new ProtoAdapter_TriggerMergeAllRequest();

  private static final long serialVersionUID = 0L;

  public TriggerMergeAllRequest() {
    this(ByteString.EMPTY);
  }

  public TriggerMergeAllRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown fields means a round trip through the builder keeps tags this type does
    // not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TriggerMergeAllRequest)) return false;
    // Equality compares only the preserved unknown bytes, so all instances without unknown fields
    // are interchangeable.
    return unknownFields().equals(((TriggerMergeAllRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, with 0 treated as not yet computed.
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
    // The empty builder makes replace(0, 2, ...) act as an insert, so the output is always
    // TriggerMergeAllRequest{}.
    return builder.replace(0, 2, "TriggerMergeAllRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TriggerMergeAllRequest, Builder> {
    public Builder() {
    }

    @Override
    public TriggerMergeAllRequest build() {
      return new TriggerMergeAllRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TriggerMergeAllRequest extends ProtoAdapter<TriggerMergeAllRequest> {
    ProtoAdapter_TriggerMergeAllRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TriggerMergeAllRequest.class);
    }

    @Override
    public int encodedSize(TriggerMergeAllRequest value) {
      // encode writes only these bytes, so the two methods agree on the length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TriggerMergeAllRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TriggerMergeAllRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag is stored through the default branch until nextTag reports -1 at the end of the
      // message.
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
    public TriggerMergeAllRequest redact(TriggerMergeAllRequest value) {
      // Clearing the unknown fields removes all content, so the redacted result carries no data at
      // all.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
