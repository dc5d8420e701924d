/*
 * Holds a protobuf response with no declared fields, serialised through the Wire library, so its
 * whole content is the bytes of any fields it does not recognise. The adapter stores every
 * incoming tag as an unknown field on a Builder and writes those bytes back unchanged, which lets
 * extra fields from a peer survive a round trip. Instances are immutable; change one by calling
 * newBuilder and build.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class TransferLoyaltyAccountResponse extends Message<TransferLoyaltyAccountResponse, TransferLoyaltyAccountResponse.Builder> {
  public static final ProtoAdapter<TransferLoyaltyAccountResponse> ADAPTER = new ProtoAdapter_TransferLoyaltyAccountResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Builds an instance with no unknown bytes.
   */
  public TransferLoyaltyAccountResponse() {
    this(ByteString.EMPTY);
  }

  public TransferLoyaltyAccountResponse(ByteString unknownFields) {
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
    if (!(other instanceof TransferLoyaltyAccountResponse)) return false;
    return unknownFields().equals(((TransferLoyaltyAccountResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of zero is read as not computed, so a real zero hash is recomputed on each
    // call.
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
    // Nothing is ever appended, so the output is always "TransferLoyaltyAccountResponse{}".
    return builder.replace(0, 2, "TransferLoyaltyAccountResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TransferLoyaltyAccountResponse, Builder> {
    public Builder() {
    }

    @Override
    public TransferLoyaltyAccountResponse build() {
      return new TransferLoyaltyAccountResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TransferLoyaltyAccountResponse extends ProtoAdapter<TransferLoyaltyAccountResponse> {
    ProtoAdapter_TransferLoyaltyAccountResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, TransferLoyaltyAccountResponse.class);
    }

    @Override
    public int encodedSize(TransferLoyaltyAccountResponse value) {
      // Equals what encode writes, which a writer needs as the length prefix when this message is
      // nested.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransferLoyaltyAccountResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TransferLoyaltyAccountResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // There is no known tag, so every field read before nextTag returns -1 goes to the default
      // branch and is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage so the reader resumes the outer message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public TransferLoyaltyAccountResponse redact(TransferLoyaltyAccountResponse value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared nothing remains, so the result equals an empty response.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
