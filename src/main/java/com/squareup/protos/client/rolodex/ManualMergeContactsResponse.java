/*
 * Represents the reply to a manual contact merge, a status plus the resulting contact, and
 * converts it to and from the protobuf wire format. The immutable message, its Builder and the
 * nested adapter follow one path. decode reads tags into a Builder and calls build, encode and
 * encodedSize walk tags 1 and 2 and then the unknown bytes, and redact rebuilds a copy whose
 * nested messages have been redacted and whose unknown fields are gone.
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

public final class ManualMergeContactsResponse extends Message<ManualMergeContactsResponse, ManualMergeContactsResponse.Builder> {
  public static final ProtoAdapter<ManualMergeContactsResponse> ADAPTER = new ProtoAdapter_ManualMergeContactsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Nested Status message under tag 1, written through Status.ADAPTER; null leaves the tag out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Nested Contact under tag 2, written through Contact.ADAPTER; null leaves the tag out.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  public final Contact new_contact;

  public ManualMergeContactsResponse(Status status, Contact new_contact) {
    this(status, new_contact, ByteString.EMPTY);
  }

  public ManualMergeContactsResponse(Status status, Contact new_contact, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.new_contact = new_contact;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.new_contact = new_contact;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ManualMergeContactsResponse)) return false;
    ManualMergeContactsResponse o = (ManualMergeContactsResponse) other;
    // Both nested messages are compared with their own equals, and unknown fields must also match
    // byte for byte.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(new_contact, o.new_contact);
  }

  @Override
  public int hashCode() {
    // Cached after the first nonzero result. For example, with both fields null the hash is (u *
    // 37 + 0) * 37 + 0, where u is the unknown-fields hash.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (new_contact != null ? new_contact.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (new_contact != null) builder.append(", new_contact=").append(new_contact);
    // Prints only the present fields. A response with only a status gives
    // "ManualMergeContactsResponse{status=...}", using the status's own toString.
    return builder.replace(0, 2, "ManualMergeContactsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ManualMergeContactsResponse, Builder> {
    public Status status;

    public Contact new_contact;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder new_contact(Contact new_contact) {
      this.new_contact = new_contact;
      return this;
    }

    @Override
    public ManualMergeContactsResponse build() {
      return new ManualMergeContactsResponse(status, new_contact, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ManualMergeContactsResponse extends ProtoAdapter<ManualMergeContactsResponse> {
    ProtoAdapter_ManualMergeContactsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ManualMergeContactsResponse.class);
    }

    @Override
    public int encodedSize(ManualMergeContactsResponse value) {
      // Sums the tagged sizes of both nested messages and the unknown bytes. It has to stay in
      // step with encode, or a length prefix taken from it would be wrong.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + Contact.ADAPTER.encodedSizeWithTag(2, value.new_contact)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ManualMergeContactsResponse value) throws IOException {
      // Writes status before new_contact and appends unknown bytes last, which keeps the output
      // ordered by tag.
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Contact.ADAPTER.encodeWithTag(writer, 2, value.new_contact);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ManualMergeContactsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last status or contact on the wire
          // is the one kept.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.new_contact(Contact.ADAPTER.decode(reader)); break;
          default: {
            // Peeks the wire type so the matching raw adapter consumes the whole unknown field
            // before the next tag is read.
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
    public ManualMergeContactsResponse redact(ManualMergeContactsResponse value) {
      Builder builder = value.newBuilder();
      // Redacts each nested message through its own adapter when present and then drops unknown
      // fields. A null field stays null.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.new_contact != null) builder.new_contact = Contact.ADAPTER.redact(builder.new_contact);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
