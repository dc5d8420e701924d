/*
 * Represents a protobuf message that declares no fields. Any bytes read from the wire are kept as
 * unknown fields through the adapter's decode loop and the builder, and encode writes them back
 * out unchanged. That means the encoded size equals the stored unknown-field length, and equality
 * and hashing compare only those bytes.
 */
package com.squareup.protos.capital.consumer.service;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SendInstallmentsSMSRequest extends Message<SendInstallmentsSMSRequest, SendInstallmentsSMSRequest.Builder> {
  /**
   * Shared adapter handed to each instance via the superclass constructor; callers use it to
   * encode and decode this message.
   */
  public static final ProtoAdapter<SendInstallmentsSMSRequest> ADAPTER = new ProtoAdapter_SendInstallmentsSMSRequest();

  private static final long serialVersionUID = 0L;

  public SendInstallmentsSMSRequest() {
    this(ByteString.EMPTY);
  }

  public SendInstallmentsSMSRequest(ByteString unknownFields) {
    // Instances keep only this byte string, which also drives equals and hashCode.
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
    if (!(other instanceof SendInstallmentsSMSRequest)) return false;
    return unknownFields().equals(((SendInstallmentsSMSRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Zero in the cached field means "not yet computed", so the hash of the unknown fields is
    // computed on first use and reused afterward.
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
    // No fields are ever appended, so the replace only inserts the prefix and the output is the
    // class name followed by empty braces.
    return builder.replace(0, 2, "SendInstallmentsSMSRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendInstallmentsSMSRequest, Builder> {
    public Builder() {
    }

    @Override
    public SendInstallmentsSMSRequest build() {
      return new SendInstallmentsSMSRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendInstallmentsSMSRequest extends ProtoAdapter<SendInstallmentsSMSRequest> {
    ProtoAdapter_SendInstallmentsSMSRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SendInstallmentsSMSRequest.class);
    }

    @Override
    public int encodedSize(SendInstallmentsSMSRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendInstallmentsSMSRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendInstallmentsSMSRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag reports -1 at the end of the message. Every tag is unknown to
      // this class and is stored with its wire encoding so it survives re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must be paired with the token from beginMessage so the reader returns to the
      // enclosing message's position.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SendInstallmentsSMSRequest redact(SendInstallmentsSMSRequest value) {
      Builder builder = value.newBuilder();
      // Unknown fields are this message's only content, so the redacted result always equals new
      // SendInstallmentsSMSRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
