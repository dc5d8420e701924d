/*
 * Holds a request message with one optional string field, a contact token, stored under tag 1. The
 * Builder sets it, and build passes it with any unknown fields to the full constructor. The
 * private adapter in ADAPTER writes the string and then the unknown bytes, decodes tag 1 into the
 * builder and keeps other tags as unknown fields. Redaction leaves the token as it is and drops
 * only the unknown fields.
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

public final class GetLoyaltyStatusForContactRequest extends Message<GetLoyaltyStatusForContactRequest, GetLoyaltyStatusForContactRequest.Builder> {
  /**
   * Single adapter instance; both constructors hand it to the Message superclass.
   */
  public static final ProtoAdapter<GetLoyaltyStatusForContactRequest> ADAPTER = new ProtoAdapter_GetLoyaltyStatusForContactRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTACT_TOKEN = "";

  /**
   * Tag 1, written with the STRING adapter; null means the field was not set.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  public GetLoyaltyStatusForContactRequest(String contact_token) {
    this(contact_token, ByteString.EMPTY);
  }

  public GetLoyaltyStatusForContactRequest(String contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given with no checks; the constructor does not replace null with
    // DEFAULT_CONTACT_TOKEN.
    this.contact_token = contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyStatusForContactRequest)) return false;
    GetLoyaltyStatusForContactRequest o = (GetLoyaltyStatusForContactRequest) other;
    // Unknown fields are compared first, then the token through Internal.equals, which accepts
    // nulls.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not computed; a null token adds 0 after the
    // unknown-field hash is multiplied by 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    // Example: contact_token = "c1" gives ", contact_token=c1", which becomes
    // "GetLoyaltyStatusForContactRequest{contact_token=c1}"; with a null token the output is
    // "GetLoyaltyStatusForContactRequest{}".
    return builder.replace(0, 2, "GetLoyaltyStatusForContactRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyStatusForContactRequest, Builder> {
    public String contact_token;

    public Builder() {
    }

    /**
     * Stores the value as given, null included, and returns the builder for chaining.
     */
    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public GetLoyaltyStatusForContactRequest build() {
      return new GetLoyaltyStatusForContactRequest(contact_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyStatusForContactRequest extends ProtoAdapter<GetLoyaltyStatusForContactRequest> {
    ProtoAdapter_GetLoyaltyStatusForContactRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyStatusForContactRequest.class);
    }

    @Override
    public int encodedSize(GetLoyaltyStatusForContactRequest value) {
      // Must match encode: the string under tag 1 followed by the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyStatusForContactRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyStatusForContactRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1; a repeated tag 1 replaces the earlier token, so the
      // last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded with the raw adapter for their wire encoding and kept,
            // so encode writes them back.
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
    public GetLoyaltyStatusForContactRequest redact(GetLoyaltyStatusForContactRequest value) {
      // The token is carried over unchanged; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
