/*
 * Immutable Wire protobuf message with one optional string, encrypted_email, at tag 1. ADAPTER
 * writes that field, skipping it when null, and then any unknown-field bytes. It decodes by
 * filling a Builder tag by tag and calling build. Tags other than 1 are kept as unknown fields, so
 * a decode-then-encode pass keeps them.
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

public final class DecryptEmailRequest extends Message<DecryptEmailRequest, DecryptEmailRequest.Builder> {
  public static final ProtoAdapter<DecryptEmailRequest> ADAPTER = new ProtoAdapter_DecryptEmailRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ENCRYPTED_EMAIL = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String encrypted_email;

  public DecryptEmailRequest(String encrypted_email) {
    this(encrypted_email, ByteString.EMPTY);
  }

  public DecryptEmailRequest(String encrypted_email, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given. Null means the field is absent: it is neither encoded nor printed.
    this.encrypted_email = encrypted_email;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.encrypted_email = encrypted_email;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DecryptEmailRequest)) return false;
    DecryptEmailRequest o = (DecryptEmailRequest) other;
    // Two nulls count as equal here.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(encrypted_email, o.encrypted_email);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null email contributes 0. For example, unknown-field hash 2 with a null email gives
      // 2*37+0 = 74.
      result = result * 37 + (encrypted_email != null ? encrypted_email.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (encrypted_email != null) builder.append(", encrypted_email=").append(encrypted_email);
    // With email x the text is "DecryptEmailRequest{encrypted_email=x}", and with null it is
    // "DecryptEmailRequest{}", because replace swaps the leading ", " or, on an empty builder,
    // only inserts the prefix.
    return builder.replace(0, 2, "DecryptEmailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DecryptEmailRequest, Builder> {
    public String encrypted_email;

    public Builder() {
    }

    public Builder encrypted_email(String encrypted_email) {
      this.encrypted_email = encrypted_email;
      return this;
    }

    @Override
    public DecryptEmailRequest build() {
      return new DecryptEmailRequest(encrypted_email, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DecryptEmailRequest extends ProtoAdapter<DecryptEmailRequest> {
    ProtoAdapter_DecryptEmailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DecryptEmailRequest.class);
    }

    @Override
    public int encodedSize(DecryptEmailRequest value) {
      // A null email adds no bytes, which matches encode writing nothing for tag 1 in that case.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.encrypted_email)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DecryptEmailRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encrypted_email);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DecryptEmailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read replaces the earlier ones.
          case 1: builder.encrypted_email(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must get the token returned by beginMessage so the reader closes the bounds of this nested
      // message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DecryptEmailRequest redact(DecryptEmailRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed. encrypted_email is carried over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
