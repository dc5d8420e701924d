/*
 * Models a protobuf message with no declared fields, whose content is only the unknown-field
 * bytes. During decoding, each tag is stored as an unknown field on the builder, build() wraps the
 * result in an instance, and encoding copies those bytes straight back to the writer. equals,
 * hashCode and newBuilder all operate on that byte string.
 */
package com.squareup.protos.capital.consumer.service;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SendInstallmentsSMSResponse extends Message<SendInstallmentsSMSResponse, SendInstallmentsSMSResponse.Builder> {
  /**
   * Every instance receives this adapter through the superclass constructor, so serialization of
   * any instance uses it.
   */
  public static final ProtoAdapter<SendInstallmentsSMSResponse> ADAPTER = new ProtoAdapter_SendInstallmentsSMSResponse();

  private static final long serialVersionUID = 0L;

  public SendInstallmentsSMSResponse() {
    this(ByteString.EMPTY);
  }

  public SendInstallmentsSMSResponse(ByteString unknownFields) {
    // The given byte string is stored as-is as the full payload; nothing here parses it.
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The unknown fields are carried into the builder, so building it again reproduces an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendInstallmentsSMSResponse)) return false;
    return unknownFields().equals(((SendInstallmentsSMSResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Lazily cached hash. A real hash of zero looks the same as "unset", so in that case it is
    // recomputed on each call with the same result.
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
    // With no appended fields, replace(0, 2, ...) only inserts the class name, so unknown-field
    // contents never show in the string.
    return builder.replace(0, 2, "SendInstallmentsSMSResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendInstallmentsSMSResponse, Builder> {
    public Builder() {
    }

    @Override
    public SendInstallmentsSMSResponse build() {
      return new SendInstallmentsSMSResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendInstallmentsSMSResponse extends ProtoAdapter<SendInstallmentsSMSResponse> {
    ProtoAdapter_SendInstallmentsSMSResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SendInstallmentsSMSResponse.class);
    }

    @Override
    public int encodedSize(SendInstallmentsSMSResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendInstallmentsSMSResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendInstallmentsSMSResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter for the peeked encoding reads exactly one value. That value is saved
            // with its tag, so encode can emit it again.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SendInstallmentsSMSResponse redact(SendInstallmentsSMSResponse value) {
      // Redaction strips the only data this message has, leaving an instance that encodes to zero
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
