/*
 * Holds a protobuf message with no declared fields, read and written through the Wire library, so
 * its only content is the raw bytes of fields it does not recognise. ADAPTER decodes incoming
 * bytes into those unknown fields, the Builder collects them, and encode writes them back
 * unchanged, so a message from a peer that sends extra fields survives a round trip. Instances are
 * immutable; any change goes through newBuilder and build.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ReturnRewardResponse extends Message<ReturnRewardResponse, ReturnRewardResponse.Builder> {
  /**
   * Static, so it exists before any constructor passes it to the superclass.
   */
  public static final ProtoAdapter<ReturnRewardResponse> ADAPTER = new ProtoAdapter_ReturnRewardResponse();

  private static final long serialVersionUID = 0L;

  public ReturnRewardResponse() {
    this(ByteString.EMPTY);
  }

  public ReturnRewardResponse(ByteString unknownFields) {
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
    if (!(other instanceof ReturnRewardResponse)) return false;
    return unknownFields().equals(((ReturnRewardResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Zero in the cached field means not yet computed; a hash that really is zero is just
    // recomputed on every call.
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
    // The builder is always empty here, so replacing its first two characters just inserts the
    // name, giving "ReturnRewardResponse{}" every time.
    return builder.replace(0, 2, "ReturnRewardResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReturnRewardResponse, Builder> {
    public Builder() {
    }

    @Override
    public ReturnRewardResponse build() {
      return new ReturnRewardResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReturnRewardResponse extends ProtoAdapter<ReturnRewardResponse> {
    ProtoAdapter_ReturnRewardResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ReturnRewardResponse.class);
    }

    @Override
    public int encodedSize(ReturnRewardResponse value) {
      // Must equal what encode writes, because a writer uses it as the length prefix when this
      // message is nested; with no fields it is the unknown bytes' length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReturnRewardResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReturnRewardResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; every tag falls to default and is
      // kept with its wire encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with the token from beginMessage so the reader returns to the enclosing message's
      // limits.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ReturnRewardResponse redact(ReturnRewardResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves nothing, so the result equals a freshly built empty
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
