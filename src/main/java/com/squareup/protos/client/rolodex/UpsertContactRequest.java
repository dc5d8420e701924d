/*
 * Represents a request pairing an optional request_token string (tag 1) with a nested Contact (tag
 * 2) and ContactOptions (tag 3), plus unrecognized fields kept as raw bytes. Messages are
 * immutable: newBuilder hands the same field references and unknown bytes to a Builder, whose
 * build makes a new message. The adapter handles the three tags in order 1, 2, 3 across
 * encodedSize, encode and decode. Its redact rewrites both nested messages while leaving the token
 * as it is.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class UpsertContactRequest extends Message<UpsertContactRequest, UpsertContactRequest.Builder> {
  public static final ProtoAdapter<UpsertContactRequest> ADAPTER = new ProtoAdapter_UpsertContactRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for request_token. The constructors store whatever is passed, so an unset
   * token stays null rather than taking this value.
   */
  public static final String DEFAULT_REQUEST_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  public final Contact contact;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.rolodex.ContactOptions#ADAPTER"
  )
  public final ContactOptions contact_options;

  /**
   * Used for locally built requests; unknown fields start empty.
   */
  public UpsertContactRequest(String request_token, Contact contact, ContactOptions contact_options) {
    this(request_token, contact, contact_options, ByteString.EMPTY);
  }

  public UpsertContactRequest(String request_token, Contact contact, ContactOptions contact_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_token = request_token;
    this.contact = contact;
    this.contact_options = contact_options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_token = request_token;
    builder.contact = contact;
    builder.contact_options = contact_options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpsertContactRequest)) return false;
    UpsertContactRequest o = (UpsertContactRequest) other;
    // Two requests match only if their unknown bytes and all three fields match, checked in that
    // order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_token, o.request_token)
        && Internal.equals(contact, o.contact)
        && Internal.equals(contact_options, o.contact_options);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Combines the fields in tag order with factor 37, counting null as 0. For example, unknown
      // hash 2, a null token, contact hash 4 and options hash 1 give ((2*37+0)*37+4)*37+1 =
      // 101455, which is cached unless it is 0.
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      result = result * 37 + (contact != null ? contact.hashCode() : 0);
      result = result * 37 + (contact_options != null ? contact_options.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_token != null) builder.append(", request_token=").append(request_token);
    if (contact != null) builder.append(", contact=").append(contact);
    if (contact_options != null) builder.append(", contact_options=").append(contact_options);
    // Fields are listed with a leading ", " that the replace turns into UpsertContactRequest{.
    // With no field set, the text is UpsertContactRequest{}.
    return builder.replace(0, 2, "UpsertContactRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertContactRequest, Builder> {
    public String request_token;

    public Contact contact;

    public ContactOptions contact_options;

    public Builder() {
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    public Builder contact(Contact contact) {
      this.contact = contact;
      return this;
    }

    public Builder contact_options(ContactOptions contact_options) {
      this.contact_options = contact_options;
      return this;
    }

    @Override
    public UpsertContactRequest build() {
      return new UpsertContactRequest(request_token, contact, contact_options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertContactRequest extends ProtoAdapter<UpsertContactRequest> {
    ProtoAdapter_UpsertContactRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertContactRequest.class);
    }

    @Override
    public int encodedSize(UpsertContactRequest value) {
      // Must list the same adapters and tags as encode, or any length written from this size would
      // not match the bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
          + Contact.ADAPTER.encodedSizeWithTag(2, value.contact)
          + ContactOptions.ADAPTER.encodedSizeWithTag(3, value.contact_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertContactRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token);
      Contact.ADAPTER.encodeWithTag(writer, 2, value.contact);
      ContactOptions.ADAPTER.encodeWithTag(writer, 3, value.contact_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertContactRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until the end marker -1. Duplicate known tags overwrite earlier ones, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.contact(Contact.ADAPTER.decode(reader)); break;
          case 3: builder.contact_options(ContactOptions.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read raw by its wire encoding and retained so encode can write it
            // back.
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
    public UpsertContactRequest redact(UpsertContactRequest value) {
      Builder builder = value.newBuilder();
      // Each nested message goes through its own redact only when present, since the builder holds
      // null for unset fields. The token is kept and unknown fields are removed.
      if (builder.contact != null) builder.contact = Contact.ADAPTER.redact(builder.contact);
      if (builder.contact_options != null) builder.contact_options = ContactOptions.ADAPTER.redact(builder.contact_options);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
