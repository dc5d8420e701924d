/*
 * Represents a response holding an optional Contact (tag 1) and a Status from the client package
 * (tag 2), plus unrecognized fields kept as raw bytes. Callers read the public final fields
 * directly, or call newBuilder to derive a changed copy through the Builder. The nested adapter
 * converts to and from protobuf wire bytes. Its redact passes both nested messages through their
 * own redactors.
 */
package com.squareup.protos.client.rolodex;

import com.squareup.protos.client.Status;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class UpsertContactResponse extends Message<UpsertContactResponse, UpsertContactResponse.Builder> {
  public static final ProtoAdapter<UpsertContactResponse> ADAPTER = new ProtoAdapter_UpsertContactResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  public final Contact contact;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public UpsertContactResponse(Contact contact, Status status) {
    this(contact, status, ByteString.EMPTY);
  }

  /**
   * All construction ends here, including build and decode, which pass the collected unknown
   * fields.
   */
  public UpsertContactResponse(Contact contact, Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact = contact;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact = contact;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpsertContactResponse)) return false;
    UpsertContactResponse o = (UpsertContactResponse) other;
    // The unknown bytes, contact and status must all match for two responses to be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact, o.contact)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, unknown hash 3, contact hash 0 and status hash 7 give (3*37+0)*37+7 = 4114.
      // The result is stored in the superclass unless it equals 0.
      result = result * 37 + (contact != null ? contact.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact != null) builder.append(", contact=").append(contact);
    if (status != null) builder.append(", status=").append(status);
    // A status alone gives UpsertContactResponse{status=...}, since its ", " prefix is what
    // replace(0, 2, ...) overwrites.
    return builder.replace(0, 2, "UpsertContactResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertContactResponse, Builder> {
    public Contact contact;

    public Status status;

    public Builder() {
    }

    public Builder contact(Contact contact) {
      this.contact = contact;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public UpsertContactResponse build() {
      return new UpsertContactResponse(contact, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertContactResponse extends ProtoAdapter<UpsertContactResponse> {
    ProtoAdapter_UpsertContactResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertContactResponse.class);
    }

    @Override
    public int encodedSize(UpsertContactResponse value) {
      // Adds the tagged sizes of both fields to the raw unknown-byte length, matching what encode
      // writes.
      return Contact.ADAPTER.encodedSizeWithTag(1, value.contact)
          + Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertContactResponse value) throws IOException {
      Contact.ADAPTER.encodeWithTag(writer, 1, value.contact);
      // Status is written after contact and before the preserved unknown bytes.
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertContactResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 1 and 2 go to their setters, so a repeated tag keeps its last value; -1 ends the
      // loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contact(Contact.ADAPTER.decode(reader)); break;
          case 2: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are decoded raw and stored for later re-encoding.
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
    public UpsertContactResponse redact(UpsertContactResponse value) {
      Builder builder = value.newBuilder();
      if (builder.contact != null) builder.contact = Contact.ADAPTER.redact(builder.contact);
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Unknown bytes are dropped, so the redacted copy holds only the redacted contact and
      // status.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
