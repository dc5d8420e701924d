/*
 * A Wire message with no declared fields. Decode keeps every tag as raw unknown-field bytes, and
 * encode writes them back unchanged. equals, hashCode and encodedSize depend only on that byte
 * string. toString shows only the class name, and redact returns an empty instance.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class AdjustPunchesResponse extends Message<AdjustPunchesResponse, AdjustPunchesResponse.Builder> {
  public static final ProtoAdapter<AdjustPunchesResponse> ADAPTER = new ProtoAdapter_AdjustPunchesResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Creates an instance that retains no bytes.
   */
  public AdjustPunchesResponse() {
    this(ByteString.EMPTY);
  }

  public AdjustPunchesResponse(ByteString unknownFields) {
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
    if (!(other instanceof AdjustPunchesResponse)) return false;
    // Equal only when the retained bytes match exactly, including the order of fields within them.
    return unknownFields().equals(((AdjustPunchesResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Stored in super.hashCode after the first call. A true hash of 0 looks uncached and is
    // recomputed each time.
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
    // Nothing is appended, so replace on the empty buffer yields AdjustPunchesResponse{} every
    // time.
    return builder.replace(0, 2, "AdjustPunchesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AdjustPunchesResponse, Builder> {
    public Builder() {
    }

    @Override
    public AdjustPunchesResponse build() {
      return new AdjustPunchesResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AdjustPunchesResponse extends ProtoAdapter<AdjustPunchesResponse> {
    ProtoAdapter_AdjustPunchesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AdjustPunchesResponse.class);
    }

    @Override
    public int encodedSize(AdjustPunchesResponse value) {
      // The size is just the retained byte count, matching encode, which writes only those bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AdjustPunchesResponse value) throws IOException {
      // The bytes read during decode are written back verbatim.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AdjustPunchesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With only a default branch, every field is stored as unknown until nextTag returns -1.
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
    public AdjustPunchesResponse redact(AdjustPunchesResponse value) {
      // Clearing the unknown fields removes all content, so the redacted result always equals new
      // AdjustPunchesResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
