/*
 * Models a protobuf request carrying two string tokens, an account token as field 1 and a contact
 * token as field 2, serialised with the Wire library. Callers fill a Builder and call build, or
 * use a constructor; the nested adapter then writes each non-null token with its tag followed by
 * any preserved unknown bytes. Decoding walks the tags in any order, sets known ones on a Builder,
 * keeps the rest as unknown fields and builds an immutable request. equals and hashCode cover both
 * tokens and the unknown bytes, and redact yields a copy without unknown fields.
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

public final class TransferLoyaltyAccountRequest extends Message<TransferLoyaltyAccountRequest, TransferLoyaltyAccountRequest.Builder> {
  public static final ProtoAdapter<TransferLoyaltyAccountRequest> ADAPTER = new ProtoAdapter_TransferLoyaltyAccountRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructor or decoder; an unset token stays null.
   */
  public static final String DEFAULT_LOYALTY_ACCOUNT_TOKEN = "";

  public static final String DEFAULT_TO_CONTACT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String to_contact_token;

  /**
   * For requests with no unknown fields to carry.
   */
  public TransferLoyaltyAccountRequest(String loyalty_account_token, String to_contact_token) {
    this(loyalty_account_token, to_contact_token, ByteString.EMPTY);
  }

  /**
   * Both tokens are stored as given, null included; null means absent and is skipped on encode.
   */
  public TransferLoyaltyAccountRequest(String loyalty_account_token, String to_contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_token = loyalty_account_token;
    this.to_contact_token = to_contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying both tokens and the unknown bytes means build on an untouched builder yields an
    // equal request.
    builder.loyalty_account_token = loyalty_account_token;
    builder.to_contact_token = to_contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TransferLoyaltyAccountRequest)) return false;
    TransferLoyaltyAccountRequest o = (TransferLoyaltyAccountRequest) other;
    // Internal.equals treats two nulls as equal, so an absent token matches only another absent
    // one.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_token, o.loyalty_account_token)
        && Internal.equals(to_contact_token, o.to_contact_token);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplying by 37 between fields makes position count, so swapping the two token values
      // generally changes the hash; a null adds 0.
      result = result * 37 + (loyalty_account_token != null ? loyalty_account_token.hashCode() : 0);
      result = result * 37 + (to_contact_token != null ? to_contact_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_token != null) builder.append(", loyalty_account_token=").append(loyalty_account_token);
    if (to_contact_token != null) builder.append(", to_contact_token=").append(to_contact_token);
    // Only present tokens are listed: with just the contact token "c1" set the result is
    // "TransferLoyaltyAccountRequest{to_contact_token=c1}".
    return builder.replace(0, 2, "TransferLoyaltyAccountRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TransferLoyaltyAccountRequest, Builder> {
    public String loyalty_account_token;

    public String to_contact_token;

    public Builder() {
    }

    /**
     * Returns the builder for chaining; passing null clears the field.
     */
    public Builder loyalty_account_token(String loyalty_account_token) {
      this.loyalty_account_token = loyalty_account_token;
      return this;
    }

    public Builder to_contact_token(String to_contact_token) {
      this.to_contact_token = to_contact_token;
      return this;
    }

    @Override
    public TransferLoyaltyAccountRequest build() {
      return new TransferLoyaltyAccountRequest(loyalty_account_token, to_contact_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TransferLoyaltyAccountRequest extends ProtoAdapter<TransferLoyaltyAccountRequest> {
    ProtoAdapter_TransferLoyaltyAccountRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TransferLoyaltyAccountRequest.class);
    }

    @Override
    public int encodedSize(TransferLoyaltyAccountRequest value) {
      // Absent tokens add 0; the sum must equal the bytes encode writes because it becomes the
      // length prefix when nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.to_contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransferLoyaltyAccountRequest value) throws IOException {
      // Fields are written in tag order, then the unknown bytes; decode does not depend on this
      // order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.to_contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TransferLoyaltyAccountRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites through the setter, so the last value wins.
          case 1: builder.loyalty_account_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.to_contact_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read by wire type and kept so re-encoding does not lose it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must follow the loop with the token from beginMessage to restore the enclosing reader
      // limits.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public TransferLoyaltyAccountRequest redact(TransferLoyaltyAccountRequest value) {
      Builder builder = value.newBuilder();
      // Both tokens are kept as they are; only unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
