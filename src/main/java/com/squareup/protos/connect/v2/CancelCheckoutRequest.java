/*
 * Models a field-less protocol buffer message whose only content is the unknown fields carried
 * through from the wire. Decoding stores every tag as raw bytes on the Builder, build wraps them
 * in an immutable instance, and encoding writes the same bytes back out, so a decode and encode
 * round trip keeps tags this class does not know. Equality and hashing compare only those bytes.
 */
package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CancelCheckoutRequest extends Message<CancelCheckoutRequest, CancelCheckoutRequest.Builder> {
  /**
   * Codec passed to the superclass by both constructors; encodedSize, encode, decode and redact
   * for this type all live in it.
   */
  public static final ProtoAdapter<CancelCheckoutRequest> ADAPTER = new ProtoAdapter_CancelCheckoutRequest();

  private static final long serialVersionUID = 0L;

  public CancelCheckoutRequest() {
    // Starts with no unknown bytes, so the encoded form is zero bytes long.
    this(ByteString.EMPTY);
  }

  public CancelCheckoutRequest(ByteString unknownFields) {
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
    if (!(other instanceof CancelCheckoutRequest)) return false;
    return unknownFields().equals(((CancelCheckoutRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of 0 counts as not yet computed, so the hash is computed once from the
    // unknown fields and stored for later calls.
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
    // replace on the empty builder clamps the end index to 0, so the output is always
    // "CancelCheckoutRequest{}".
    return builder.replace(0, 2, "CancelCheckoutRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelCheckoutRequest, Builder> {
    public Builder() {
    }

    @Override
    public CancelCheckoutRequest build() {
      return new CancelCheckoutRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelCheckoutRequest extends ProtoAdapter<CancelCheckoutRequest> {
    ProtoAdapter_CancelCheckoutRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelCheckoutRequest.class);
    }

    @Override
    public int encodedSize(CancelCheckoutRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelCheckoutRequest value) throws IOException {
      // Unknown fields go out byte for byte; encodedSize returns that same byte count, so the two
      // stay in step.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelCheckoutRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag hits the default branch: the peeked encoding picks a raw adapter to read the
      // value, which is stored as an unknown field until nextTag reports -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from beginMessage so the reader leaves this message's bounds before
      // build runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CancelCheckoutRequest redact(CancelCheckoutRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields empties this message completely, so the redacted copy always
      // equals a default-constructed instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
