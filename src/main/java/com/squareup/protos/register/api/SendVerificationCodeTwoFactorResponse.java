/*
 * Holds a protobuf message that declares no fields, so its only content is whatever unrecognised
 * fields were decoded or added through the Builder. ADAPTER reads every tag into those unknown
 * fields and writes them back unchanged. Equality and hashing depend on those bytes alone, and
 * redaction leaves an empty message.
 */
package com.squareup.protos.register.api;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SendVerificationCodeTwoFactorResponse extends Message<SendVerificationCodeTwoFactorResponse, SendVerificationCodeTwoFactorResponse.Builder> {
  /**
   * Both constructors pass this adapter to the superclass, which uses it to serialize the message.
   */
  public static final ProtoAdapter<SendVerificationCodeTwoFactorResponse> ADAPTER = new ProtoAdapter_SendVerificationCodeTwoFactorResponse();

  private static final long serialVersionUID = 0L;

  public SendVerificationCodeTwoFactorResponse() {
    this(ByteString.EMPTY);
  }

  public SendVerificationCodeTwoFactorResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown bytes is all newBuilder needs to do, because there are no declared
    // fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendVerificationCodeTwoFactorResponse)) return false;
    // Equality rests only on the unknown bytes, so any two instances built without unknown fields
    // are equal.
    return unknownFields().equals(((SendVerificationCodeTwoFactorResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Only the unknown fields' hash is cached. As elsewhere, zero marks the value as not yet
      // computed.
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended to the buffer, so the output is
    // SendVerificationCodeTwoFactorResponse{} whatever unknown fields are held.
    return builder.replace(0, 2, "SendVerificationCodeTwoFactorResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendVerificationCodeTwoFactorResponse, Builder> {
    public Builder() {
    }

    @Override
    public SendVerificationCodeTwoFactorResponse build() {
      return new SendVerificationCodeTwoFactorResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendVerificationCodeTwoFactorResponse extends ProtoAdapter<SendVerificationCodeTwoFactorResponse> {
    ProtoAdapter_SendVerificationCodeTwoFactorResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SendVerificationCodeTwoFactorResponse.class);
    }

    @Override
    public int encodedSize(SendVerificationCodeTwoFactorResponse value) {
      // With no declared fields, the encoded size is just the count of stored unknown bytes, which
      // is zero for a message built with no unknown fields.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendVerificationCodeTwoFactorResponse value) throws IOException {
      // The stored unknown bytes are written exactly as they were kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendVerificationCodeTwoFactorResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The begin and end calls bound the read to this message's length, even though no field is
      // recognised.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands in this branch, so all content the reader finds is kept as unknown
          // fields.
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
    public SendVerificationCodeTwoFactorResponse redact(SendVerificationCodeTwoFactorResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves a message with no content, which encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
