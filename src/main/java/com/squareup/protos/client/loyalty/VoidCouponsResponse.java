/*
 * Immutable Wire protobuf message that declares no fields, so its only content is the
 * unknown-field bytes it was built or decoded with. decode sends every tag into a Builder as an
 * unknown field, and encode writes those bytes back as they are. equals and hashCode look at
 * nothing else.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class VoidCouponsResponse extends Message<VoidCouponsResponse, VoidCouponsResponse.Builder> {
  public static final ProtoAdapter<VoidCouponsResponse> ADAPTER = new ProtoAdapter_VoidCouponsResponse();

  private static final long serialVersionUID = 0L;

  public VoidCouponsResponse() {
    this(ByteString.EMPTY);
  }

  public VoidCouponsResponse(ByteString unknownFields) {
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
    if (!(other instanceof VoidCouponsResponse)) return false;
    // With no declared fields, equality rests entirely on the unknown bytes. Two responses made by
    // the no-argument constructor are equal.
    return unknownFields().equals(((VoidCouponsResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, where 0 means not yet computed.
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
    // The builder is still empty, so replace clamps its end to 0 and only inserts the prefix,
    // giving "VoidCouponsResponse{}".
    return builder.replace(0, 2, "VoidCouponsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoidCouponsResponse, Builder> {
    public Builder() {
    }

    @Override
    public VoidCouponsResponse build() {
      return new VoidCouponsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoidCouponsResponse extends ProtoAdapter<VoidCouponsResponse> {
    ProtoAdapter_VoidCouponsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, VoidCouponsResponse.class);
    }

    @Override
    public int encodedSize(VoidCouponsResponse value) {
      // Must match encode. A response with no unknown fields encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoidCouponsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoidCouponsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // No case names a known tag, so every field falls through to default and is kept.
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
    public VoidCouponsResponse redact(VoidCouponsResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so a redacted response equals new
      // VoidCouponsResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
