/*
 * Builds the request message that carries a contact token, a merchant token and a nested
 * ContactOptions message, at tags 1, 2 and 3. The private adapter decodes each tag into the
 * Builder, and it decodes tag 3 by handing the nested bytes to ContactOptions.ADAPTER. Any other
 * tag is kept as an unknown field. encode writes the three fields in tag order and then the
 * unknown bytes. Redaction reaches into the nested options through ContactOptions.ADAPTER, so that
 * type decides what is removed from it.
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

public final class GetContactRequest extends Message<GetContactRequest, GetContactRequest.Builder> {
  public static final ProtoAdapter<GetContactRequest> ADAPTER = new ProtoAdapter_GetContactRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTACT_TOKEN = "";

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.rolodex.ContactOptions#ADAPTER"
  )
  public final ContactOptions contact_options;

  public GetContactRequest(String contact_token, String merchant_token, ContactOptions contact_options) {
    this(contact_token, merchant_token, contact_options, ByteString.EMPTY);
  }

  public GetContactRequest(String contact_token, String merchant_token, ContactOptions contact_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_token = contact_token;
    this.merchant_token = merchant_token;
    // None of the three is checked, so any field may be null, meaning it is absent on the wire.
    this.contact_options = contact_options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    builder.merchant_token = merchant_token;
    builder.contact_options = contact_options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetContactRequest)) return false;
    GetContactRequest o = (GetContactRequest) other;
    // Each nullable field is compared with Internal.equals, and the nested options use
    // ContactOptions' own equals; unknown bytes also have to match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(contact_options, o.contact_options);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      // The nested message adds its own hashCode, so equal options give equal request hashes.
      result = result * 37 + (contact_options != null ? contact_options.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    // The nested options print through their own toString inside this one, for example
    // GetContactRequest{contact_token=c1, contact_options=ContactOptions{...}}, and unset fields
    // are left out.
    if (contact_options != null) builder.append(", contact_options=").append(contact_options);
    return builder.replace(0, 2, "GetContactRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetContactRequest, Builder> {
    public String contact_token;

    public String merchant_token;

    public ContactOptions contact_options;

    public Builder() {
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder contact_options(ContactOptions contact_options) {
      this.contact_options = contact_options;
      return this;
    }

    @Override
    public GetContactRequest build() {
      return new GetContactRequest(contact_token, merchant_token, contact_options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetContactRequest extends ProtoAdapter<GetContactRequest> {
    ProtoAdapter_GetContactRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetContactRequest.class);
    }

    @Override
    public int encodedSize(GetContactRequest value) {
      // The nested options cost a key byte 26 (tag 3, length-delimited), a length varint and their
      // own encoded size. For example, options of 5 bytes add 1+1+5 = 7.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
          + ContactOptions.ADAPTER.encodedSizeWithTag(3, value.contact_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetContactRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token);
      // Written after both strings so that the byte order matches tag order and what encodedSize
      // counts.
      ContactOptions.ADAPTER.encodeWithTag(writer, 3, value.contact_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetContactRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Tags may come in any order; a repeated tag replaces the earlier value, and a repeated
        // tag 3 replaces the whole options object instead of merging into it.
        switch (tag) {
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          // ContactOptions.ADAPTER.decode consumes exactly the nested message's bytes before
          // control returns to this loop.
          case 3: builder.contact_options(ContactOptions.ADAPTER.decode(reader)); break;
          default: {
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
    public GetContactRequest redact(GetContactRequest value) {
      Builder builder = value.newBuilder();
      // Only set options are redacted, and the redacted copy replaces the Builder's reference;
      // both token strings are kept.
      if (builder.contact_options != null) builder.contact_options = ContactOptions.ADAPTER.redact(builder.contact_options);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
