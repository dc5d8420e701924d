/*
 * Holds a response with two optional embedded messages, a status and a contact, and turns it into
 * protobuf bytes and back through the nested adapter. Decoding reads tags into a Builder and then
 * calls build. newBuilder copies an instance back into a Builder, and redact uses that copy to
 * scrub both nested messages. Instances are immutable. Tags this class does not know are kept as
 * raw bytes, so a decode followed by an encode carries them through.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import com.squareup.protos.client.Status;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetContactResponse extends Message<GetContactResponse, GetContactResponse.Builder> {
  /**
   * The constructors hand this one shared adapter to the superclass, so every instance encodes,
   * decodes and redacts through it.
   */
  public static final ProtoAdapter<GetContactResponse> ADAPTER = new ProtoAdapter_GetContactResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  public final Contact contact;

  public GetContactResponse(Status status, Contact contact) {
    this(status, contact, ByteString.EMPTY);
  }

  /**
   * A null field means the field is absent on the wire. unknownFields holds the bytes of any tag
   * other than 1 and 2.
   */
  public GetContactResponse(Status status, Contact contact, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.contact = contact;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.contact = contact;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetContactResponse)) return false;
    GetContactResponse o = (GetContactResponse) other;
    // Unknown bytes take part in equality, so two responses with equal status and contact but
    // different unrecognized fields are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(contact, o.contact);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, and 0 means not yet computed. A hash that really
    // is 0 is therefore recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (contact != null ? contact.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (contact != null) builder.append(", contact=").append(contact);
    // Each present field adds a leading ", ", and replacing the first two characters swaps it for
    // the class prefix. With only status set this gives GetContactResponse{status=...}. With
    // nothing set, replace clamps its range to the empty buffer and gives GetContactResponse{}.
    return builder.replace(0, 2, "GetContactResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetContactResponse, Builder> {
    public Status status;

    public Contact contact;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder contact(Contact contact) {
      this.contact = contact;
      return this;
    }

    @Override
    public GetContactResponse build() {
      return new GetContactResponse(status, contact, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetContactResponse extends ProtoAdapter<GetContactResponse> {
    ProtoAdapter_GetContactResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetContactResponse.class);
    }

    @Override
    public int encodedSize(GetContactResponse value) {
      // A null field adds zero bytes, so the size counts only present fields plus the raw unknown
      // bytes, which is exactly what encode writes.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + Contact.ADAPTER.encodedSizeWithTag(2, value.contact)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetContactResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Contact.ADAPTER.encodeWithTag(writer, 2, value.contact);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetContactResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must go back to endMessage after the loop. That closes this message's bounds
      // before an enclosing reader goes on.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice just overwrites the builder field, so the last occurrence
          // wins.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.contact(Contact.ADAPTER.decode(reader)); break;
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
    public GetContactResponse redact(GetContactResponse value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted by their own adapters, and unknown fields are dropped, so the
      // result holds only the two known fields.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.contact != null) builder.contact = Contact.ADAPTER.redact(builder.contact);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
