/*
 * Holds an immutable protobuf message with a single string field, phone_token at tag 1, built
 * through its Builder and encoded or decoded by its nested adapter. Decoding keeps any other tag
 * as unknown bytes. Encode writes those bytes back after the known field, and they count in
 * equality and in the cached hash.
 */
package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class LoyaltyCustomerIdentifier extends Message<LoyaltyCustomerIdentifier, LoyaltyCustomerIdentifier.Builder> {
  public static final ProtoAdapter<LoyaltyCustomerIdentifier> ADAPTER = new ProtoAdapter_LoyaltyCustomerIdentifier();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_token;

  public LoyaltyCustomerIdentifier(String phone_token) {
    this(phone_token, ByteString.EMPTY);
  }

  /**
   * The unknown bytes come from decoding; the one-argument constructor passes empty bytes.
   */
  public LoyaltyCustomerIdentifier(String phone_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.phone_token = phone_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone_token = phone_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyCustomerIdentifier)) return false;
    LoyaltyCustomerIdentifier o = (LoyaltyCustomerIdentifier) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(phone_token, o.phone_token);
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been cached yet. The result is the unknown fields' hash times 37
    // plus the token's hash, or plus zero when the token is null.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (phone_token != null ? phone_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (phone_token != null) builder.append(", phone_token=").append(phone_token);
    // Drops the leading comma and space, so phone_token "p" prints as
    // "LoyaltyCustomerIdentifier{phone_token=p}" and an unset token gives
    // "LoyaltyCustomerIdentifier{}".
    return builder.replace(0, 2, "LoyaltyCustomerIdentifier{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoyaltyCustomerIdentifier, Builder> {
    public String phone_token;

    public Builder() {
    }

    public Builder phone_token(String phone_token) {
      this.phone_token = phone_token;
      return this;
    }

    @Override
    public LoyaltyCustomerIdentifier build() {
      // Builds without checks, so phone_token may be null.
      return new LoyaltyCustomerIdentifier(phone_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyCustomerIdentifier extends ProtoAdapter<LoyaltyCustomerIdentifier> {
    ProtoAdapter_LoyaltyCustomerIdentifier() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyCustomerIdentifier.class);
    }

    @Override
    public int encodedSize(LoyaltyCustomerIdentifier value) {
      // Must equal the byte count that encode produces, so the two methods must change together.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyCustomerIdentifier value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyCustomerIdentifier decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Paired with endMessage below; the loop stops when nextTag returns -1 at the end of this
      // message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.phone_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read by their wire encoding and stored as unknown fields
            // instead of being discarded.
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
    public LoyaltyCustomerIdentifier redact(LoyaltyCustomerIdentifier value) {
      // Keeps phone_token and removes only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
