/*
 * Represents a request with two strings, request_token (tag 1) and tender_server_id (tag 2), and a
 * nested Contact (tag 3), plus unrecognized fields kept as bytes. Each field is optional and is
 * null when unset. The immutable message is changed only through newBuilder and build, which pass
 * along references to the same nested Contact rather than cloning it. The private adapter sizes,
 * writes and reads the fields in tag order 1, 2, 3, then the unknown bytes. Its redact rewrites
 * only the Contact and strips unknown fields.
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

public final class UpsertContactForEmailCollectionRequest extends Message<UpsertContactForEmailCollectionRequest, UpsertContactForEmailCollectionRequest.Builder> {
  public static final ProtoAdapter<UpsertContactForEmailCollectionRequest> ADAPTER = new ProtoAdapter_UpsertContactForEmailCollectionRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Default for request_token. Neither the constructors nor build apply it, so a field that is
   * never set stays null and is left out of toString.
   */
  public static final String DEFAULT_REQUEST_TOKEN = "";

  /**
   * Default for tender_server_id. Like the token default, it is not substituted for null anywhere
   * in this class.
   */
  public static final String DEFAULT_TENDER_SERVER_ID = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_server_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  public final Contact contact;

  public UpsertContactForEmailCollectionRequest(String request_token, String tender_server_id, Contact contact) {
    this(request_token, tender_server_id, contact, ByteString.EMPTY);
  }

  /**
   * Canonical constructor used by build and decode. The shorter constructor forwards here with no
   * unknown fields.
   */
  public UpsertContactForEmailCollectionRequest(String request_token, String tender_server_id, Contact contact, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_token = request_token;
    this.tender_server_id = tender_server_id;
    this.contact = contact;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_token = request_token;
    builder.tender_server_id = tender_server_id;
    builder.contact = contact;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpsertContactForEmailCollectionRequest)) return false;
    UpsertContactForEmailCollectionRequest o = (UpsertContactForEmailCollectionRequest) other;
    // Compares the unknown bytes first, then each declared field through Internal.equals. A
    // decoded message with extra unknown fields therefore differs from one built locally.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_token, o.request_token)
        && Internal.equals(tender_server_id, o.tender_server_id)
        && Internal.equals(contact, o.contact);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the fields in tag order with multiplier 37, counting null as 0. For example, unknown
      // hash 1, token hash 2, a null tender id and contact hash 3 give ((1*37+2)*37+0)*37+3 =
      // 53394.
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      result = result * 37 + (tender_server_id != null ? tender_server_id.hashCode() : 0);
      result = result * 37 + (contact != null ? contact.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_token != null) builder.append(", request_token=").append(request_token);
    if (tender_server_id != null) builder.append(", tender_server_id=").append(tender_server_id);
    if (contact != null) builder.append(", contact=").append(contact);
    // The first field present supplies the ", " that is swapped for the opening text. With only a
    // contact set, the result is UpsertContactForEmailCollectionRequest{contact=...}.
    return builder.replace(0, 2, "UpsertContactForEmailCollectionRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertContactForEmailCollectionRequest, Builder> {
    public String request_token;

    public String tender_server_id;

    public Contact contact;

    public Builder() {
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    public Builder tender_server_id(String tender_server_id) {
      this.tender_server_id = tender_server_id;
      return this;
    }

    public Builder contact(Contact contact) {
      this.contact = contact;
      return this;
    }

    @Override
    public UpsertContactForEmailCollectionRequest build() {
      return new UpsertContactForEmailCollectionRequest(request_token, tender_server_id, contact, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertContactForEmailCollectionRequest extends ProtoAdapter<UpsertContactForEmailCollectionRequest> {
    ProtoAdapter_UpsertContactForEmailCollectionRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertContactForEmailCollectionRequest.class);
    }

    @Override
    public int encodedSize(UpsertContactForEmailCollectionRequest value) {
      // Sums the same three tagged fields that encode writes, plus the raw unknown bytes, so the
      // two methods must change together.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tender_server_id)
          + Contact.ADAPTER.encodedSizeWithTag(3, value.contact)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertContactForEmailCollectionRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tender_server_id);
      Contact.ADAPTER.encodeWithTag(writer, 3, value.contact);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertContactForEmailCollectionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each known tag calls the matching builder setter, so a tag seen twice keeps only its last
      // value. Reading stops when nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.tender_server_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.contact(Contact.ADAPTER.decode(reader)); break;
          default: {
            // Other tags keep their encoding and value as unknown fields, so they survive
            // re-encoding.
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
    public UpsertContactForEmailCollectionRequest redact(UpsertContactForEmailCollectionRequest value) {
      Builder builder = value.newBuilder();
      // Only the Contact is passed through its redactor. request_token and tender_server_id are
      // copied unchanged, and unknown fields are cleared.
      if (builder.contact != null) builder.contact = Contact.ADAPTER.redact(builder.contact);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
