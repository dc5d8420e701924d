/*
 * Holds the result of a contact listing as an immutable protobuf message: a Status, an ordered
 * list of Contact messages and a paging key string. The message keeps the list immutable while
 * Builder works on a mutable list. The codec writes each contact as its own tag-2 entry and reads
 * the entries back by appending them in wire order. paging_key is passed through as an opaque
 * string that nothing here interprets.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;
import java.util.List;

import com.squareup.protos.client.Status;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ListContactsResponse extends Message<ListContactsResponse, ListContactsResponse.Builder> {
  public static final ProtoAdapter<ListContactsResponse> ADAPTER = new ProtoAdapter_ListContactsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Set only through Internal.immutableCopyOf in the constructor. equals, hashCode and toString
   * use it without a null check, and an empty list means no contacts.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Contact> contact;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  public ListContactsResponse(Status status, List<Contact> contact, String paging_key) {
    this(status, contact, paging_key, ByteString.EMPTY);
  }

  public ListContactsResponse(Status status, List<Contact> contact, String paging_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.contact = Internal.immutableCopyOf("contact", contact);
    this.paging_key = paging_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Internal.copyOf gives the builder a mutable list, so adding to builder.contact does not
    // touch this message's immutable list.
    builder.contact = Internal.copyOf("contact", contact);
    builder.paging_key = paging_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListContactsResponse)) return false;
    ListContactsResponse o = (ListContactsResponse) other;
    // List equality goes element by element and depends on order, so the same contacts in a
    // different order are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && contact.equals(o.contact)
        && Internal.equals(paging_key, o.paging_key);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // The list hash also depends on order. An empty list adds the empty-list hash, which is 1.
      result = result * 37 + contact.hashCode();
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty list is left out of the text, just as a null scalar is.
    if (!contact.isEmpty()) builder.append(", contact=").append(contact);
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    return builder.replace(0, 2, "ListContactsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListContactsResponse, Builder> {
    public Status status;

    public List<Contact> contact;

    public String paging_key;

    public Builder() {
      // Starting with an empty mutable list lets decode append through builder.contact.add.
      // Without it, the first tag-2 entry would have no list to add to.
      contact = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder contact(List<Contact> contact) {
      // Rejects a list that contains null elements. The list itself is stored as given, not
      // copied, so later changes to it show up in build.
      Internal.checkElementsNotNull(contact);
      this.contact = contact;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    @Override
    public ListContactsResponse build() {
      return new ListContactsResponse(status, contact, paging_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListContactsResponse extends ProtoAdapter<ListContactsResponse> {
    ProtoAdapter_ListContactsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListContactsResponse.class);
    }

    @Override
    public int encodedSize(ListContactsResponse value) {
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + Contact.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contact)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListContactsResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Contact.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contact);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListContactsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each tag-2 entry appends one Contact in wire order, bypassing the null-element check
          // in the contact setter.
          case 2: builder.contact.add(Contact.ADAPTER.decode(reader)); break;
          case 3: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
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
    public ListContactsResponse redact(ListContactsResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Redacts each contact in the builder's own list, which leaves this message's list
      // unchanged. paging_key is kept as is.
      Internal.redactElements(builder.contact, Contact.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
