/*
 * Holds a request made of a list of string tokens and an optional ContactSet, with a Builder to
 * assemble it and a ProtoAdapter that reads and writes it in protobuf form. Callers fill a
 * Builder, whose list starts empty and mutable, and build() hands its values plus the collected
 * unknown fields to the full constructor. decode takes the same path, adding one token per tag-1
 * record, while encode writes the tag-1 records, then tag 2, then the unknown fields. Redaction
 * keeps the tokens, redacts the nested ContactSet and drops unknown fields.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class AddContactsToGroupsRequest extends Message<AddContactsToGroupsRequest, AddContactsToGroupsRequest.Builder> {
  public static final ProtoAdapter<AddContactsToGroupsRequest> ADAPTER = new ProtoAdapter_AddContactsToGroupsRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> group_tokens;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.ContactSet#ADAPTER"
  )
  public final ContactSet contact_set;

  public AddContactsToGroupsRequest(List<String> group_tokens, ContactSet contact_set) {
    this(group_tokens, contact_set, ByteString.EMPTY);
  }

  public AddContactsToGroupsRequest(List<String> group_tokens, ContactSet contact_set, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // group_tokens is treated as never null from here on: equals, hashCode and toString call its
    // methods without a null check, unlike contact_set.
    this.group_tokens = Internal.immutableCopyOf("group_tokens", group_tokens);
    this.contact_set = contact_set;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_tokens = Internal.copyOf("group_tokens", group_tokens);
    builder.contact_set = contact_set;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddContactsToGroupsRequest)) return false;
    AddContactsToGroupsRequest o = (AddContactsToGroupsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && group_tokens.equals(o.group_tokens)
        && Internal.equals(contact_set, o.contact_set);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + group_tokens.hashCode();
      // Worked example: an unknown-field hash of 1, a list hash of 2 and no contact_set give
      // (1*37+2)*37+0 = 1443; int overflow just wraps.
      result = result * 37 + (contact_set != null ? contact_set.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!group_tokens.isEmpty()) builder.append(", group_tokens=").append(group_tokens);
    if (contact_set != null) builder.append(", contact_set=").append(contact_set);
    // Each present field adds a leading ", " and replace swaps those first two characters for the
    // type prefix, e.g. tokens [a] with no contact_set print as
    // AddContactsToGroupsRequest{group_tokens=[a]}.
    return builder.replace(0, 2, "AddContactsToGroupsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddContactsToGroupsRequest, Builder> {
    public List<String> group_tokens;

    public ContactSet contact_set;

    public Builder() {
      group_tokens = Internal.newMutableList();
    }

    public Builder group_tokens(List<String> group_tokens) {
      Internal.checkElementsNotNull(group_tokens);
      // Keeps the caller's list reference itself, so changes the caller makes to that list before
      // build() are seen by the builder.
      this.group_tokens = group_tokens;
      return this;
    }

    public Builder contact_set(ContactSet contact_set) {
      this.contact_set = contact_set;
      return this;
    }

    @Override
    public AddContactsToGroupsRequest build() {
      return new AddContactsToGroupsRequest(group_tokens, contact_set, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddContactsToGroupsRequest extends ProtoAdapter<AddContactsToGroupsRequest> {
    ProtoAdapter_AddContactsToGroupsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AddContactsToGroupsRequest.class);
    }

    @Override
    public int encodedSize(AddContactsToGroupsRequest value) {
      // Must match the bytes encode writes; a null contact_set and an empty list add nothing. Each
      // token counts as its own tag-1 record, e.g. ["ab"] is 1 tag byte + 1 length byte + 2 = 4
      // bytes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.group_tokens)
          + ContactSet.ADAPTER.encodedSizeWithTag(2, value.contact_set)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddContactsToGroupsRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.group_tokens);
      ContactSet.ADAPTER.encodeWithTag(writer, 2, value.contact_set);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddContactsToGroupsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one token in wire order, which relies on the mutable list
          // the Builder constructor creates.
          case 1: builder.group_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag-2 record replaces the first ContactSet rather than merging with it.
          case 2: builder.contact_set(ContactSet.ADAPTER.decode(reader)); break;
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
    public AddContactsToGroupsRequest redact(AddContactsToGroupsRequest value) {
      Builder builder = value.newBuilder();
      if (builder.contact_set != null) builder.contact_set = ContactSet.ADAPTER.redact(builder.contact_set);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
