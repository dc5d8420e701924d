/*
 * Carries an ordered list of Contact messages as protobuf field 1 and converts it to and from the
 * wire format. Builder gathers contacts, and build passes them to the full constructor together
 * with any unknown-field bytes. The nested adapter encodes each contact under tag 1. Decode
 * appends one contact for each tag-1 entry it reads. Redaction redacts every contact and drops
 * unknown fields.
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

public final class MergeProposal extends Message<MergeProposal, MergeProposal.Builder> {
  public static final ProtoAdapter<MergeProposal> ADAPTER = new ProtoAdapter_MergeProposal();

  private static final long serialVersionUID = 0L;

  /**
   * Field 1 is repeated, so each contact is its own tag-1 entry on the wire, and decode keeps them
   * in the order read.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Contact> duplicate_contacts;

  public MergeProposal(List<Contact> duplicate_contacts) {
    this(duplicate_contacts, ByteString.EMPTY);
  }

  public MergeProposal(List<Contact> duplicate_contacts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.duplicate_contacts = Internal.immutableCopyOf("duplicate_contacts", duplicate_contacts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder's list comes from Internal.copyOf over this message's list. The unknown-field
    // bytes are carried over so a rebuilt message keeps them.
    builder.duplicate_contacts = Internal.copyOf("duplicate_contacts", duplicate_contacts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MergeProposal)) return false;
    MergeProposal o = (MergeProposal) other;
    return unknownFields().equals(o.unknownFields())
        && duplicate_contacts.equals(o.duplicate_contacts);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that really is 0 is recomputed on each call. Example: an unknown-field hash of 2 and a list
    // hash of 5 give 2*37+5 = 79.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + duplicate_contacts.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!duplicate_contacts.isEmpty()) builder.append(", duplicate_contacts=").append(duplicate_contacts);
    // With no contacts the buffer is empty. replace then clamps its end, and the result is
    // "MergeProposal{}".
    return builder.replace(0, 2, "MergeProposal{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MergeProposal, Builder> {
    public List<Contact> duplicate_contacts;

    public Builder() {
      // Starts with a mutable list so decode can call add for each contact without a null check.
      duplicate_contacts = Internal.newMutableList();
    }

    public Builder duplicate_contacts(List<Contact> duplicate_contacts) {
      // The caller's list object itself is kept, not a copy, so changes made to it before build
      // are seen by build.
      Internal.checkElementsNotNull(duplicate_contacts);
      this.duplicate_contacts = duplicate_contacts;
      return this;
    }

    @Override
    public MergeProposal build() {
      return new MergeProposal(duplicate_contacts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MergeProposal extends ProtoAdapter<MergeProposal> {
    ProtoAdapter_MergeProposal() {
      super(FieldEncoding.LENGTH_DELIMITED, MergeProposal.class);
    }

    @Override
    public int encodedSize(MergeProposal value) {
      // Must agree with encode: the size of every tag-1 contact entry plus the raw unknown-field
      // bytes written after them.
      return Contact.ADAPTER.asRepeated().encodedSizeWithTag(1, value.duplicate_contacts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MergeProposal value) throws IOException {
      Contact.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.duplicate_contacts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MergeProposal decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.duplicate_contacts.add(Contact.ADAPTER.decode(reader)); break;
          // Tags not listed above are read with the raw adapter for their wire encoding and kept
          // as unknown fields, so they survive a decode and encode round trip.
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
    public MergeProposal redact(MergeProposal value) {
      Builder builder = value.newBuilder();
      // Redacts the contacts in the builder's list through Contact.ADAPTER. Unknown fields are
      // then cleared, so redacted output carries none of them.
      Internal.redactElements(builder.duplicate_contacts, Contact.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
