/*
 * Immutable Wire protobuf message with one optional string, decrypted_email, at tag 1. Its shape
 * and flow match the request type: ADAPTER encodes the field when it is non-null and then the
 * unknown-field bytes. decode collects tags into a Builder whose build creates the message.
 * Unrecognised tags survive as unknown fields.
 */
package com.squareup.protos.client.multipass;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DecryptEmailResponse extends Message<DecryptEmailResponse, DecryptEmailResponse.Builder> {
  public static final ProtoAdapter<DecryptEmailResponse> ADAPTER = new ProtoAdapter_DecryptEmailResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DECRYPTED_EMAIL = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String decrypted_email;

  public DecryptEmailResponse(String decrypted_email) {
    this(decrypted_email, ByteString.EMPTY);
  }

  public DecryptEmailResponse(String decrypted_email, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Kept exactly as passed. Null marks the field as absent for encode, equals, hashCode and
    // toString.
    this.decrypted_email = decrypted_email;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.decrypted_email = decrypted_email;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DecryptEmailResponse)) return false;
    DecryptEmailResponse o = (DecryptEmailResponse) other;
    // The email check treats null on both sides as a match, so two empty responses with the same
    // unknown bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(decrypted_email, o.decrypted_email);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The cached hash is unknownFields hash * 37 plus the email hash, or 0 for null. For
      // example, 3 and null give 111.
      result = result * 37 + (decrypted_email != null ? decrypted_email.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Skipping null keeps the output at "DecryptEmailResponse{}" for an empty response, once
    // replace has inserted the prefix into the empty builder.
    if (decrypted_email != null) builder.append(", decrypted_email=").append(decrypted_email);
    return builder.replace(0, 2, "DecryptEmailResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DecryptEmailResponse, Builder> {
    public String decrypted_email;

    public Builder() {
    }

    public Builder decrypted_email(String decrypted_email) {
      this.decrypted_email = decrypted_email;
      return this;
    }

    @Override
    public DecryptEmailResponse build() {
      return new DecryptEmailResponse(decrypted_email, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DecryptEmailResponse extends ProtoAdapter<DecryptEmailResponse> {
    ProtoAdapter_DecryptEmailResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DecryptEmailResponse.class);
    }

    @Override
    public int encodedSize(DecryptEmailResponse value) {
      // Has to agree with encode byte for byte. A null email costs nothing, and a set one costs
      // its tag, length prefix and UTF-8 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.decrypted_email)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DecryptEmailResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.decrypted_email);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DecryptEmailResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so only the last one read is kept.
          case 1: builder.decrypted_email(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage through the token so the reader leaves this message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DecryptEmailResponse redact(DecryptEmailResponse value) {
      Builder builder = value.newBuilder();
      // Redaction clears only the unknown fields and returns decrypted_email as it was.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
