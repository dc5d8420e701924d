/*
 * Wire protocol buffer message whose only declared field is a repeated Contact message at tag 1,
 * stored alongside unknown fields from the wire. decode appends each tag 1 Contact to the
 * Builder's list in the order it arrives, and build turns that list into the message field; encode
 * and encodedSize walk the same list and then the unknown bytes. Redaction runs every Contact
 * through Contact's own adapter and drops the unknown fields.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.rolodex.Contact;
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

/** The loyalty account made; when its phone already belongs to other customers, those customers. */
public final class CreateLoyaltyAccountResponse extends Message<CreateLoyaltyAccountResponse, CreateLoyaltyAccountResponse.Builder> {
  public static final ProtoAdapter<CreateLoyaltyAccountResponse> ADAPTER = new ProtoAdapter_CreateLoyaltyAccountResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Contact> conflicting_contacts;

  public CreateLoyaltyAccountResponse(List<Contact> conflicting_contacts) {
    this(conflicting_contacts, ByteString.EMPTY);
  }

  public CreateLoyaltyAccountResponse(List<Contact> conflicting_contacts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The field is set from Internal.immutableCopyOf; equals, hashCode and toString then use it
    // with no null check.
    this.conflicting_contacts = Internal.immutableCopyOf("conflicting_contacts", conflicting_contacts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a list from Internal.copyOf, which redact then edits in place element by
    // element.
    builder.conflicting_contacts = Internal.copyOf("conflicting_contacts", conflicting_contacts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateLoyaltyAccountResponse)) return false;
    CreateLoyaltyAccountResponse o = (CreateLoyaltyAccountResponse) other;
    // Contacts are compared with List.equals, so the same contacts in a different order make two
    // responses unequal.
    return unknownFields().equals(o.unknownFields())
        && conflicting_contacts.equals(o.conflicting_contacts);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached in the inherited field with 0 meaning not computed; the value is unknownHash * 37 +
      // listHash.
      result = result * 37 + conflicting_contacts.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty contact list is left out, so a response with no contacts prints as
    // CreateLoyaltyAccountResponse{}.
    if (!conflicting_contacts.isEmpty()) builder.append(", conflicting_contacts=").append(conflicting_contacts);
    return builder.replace(0, 2, "CreateLoyaltyAccountResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateLoyaltyAccountResponse, Builder> {
    public List<Contact> conflicting_contacts;

    public Builder() {
      // An empty mutable list lets decode append contacts without going through the setter.
      conflicting_contacts = Internal.newMutableList();
    }

    public Builder conflicting_contacts(List<Contact> conflicting_contacts) {
      // After Internal.checkElementsNotNull, the caller's list object itself is kept, so changes
      // to it before build are seen by build.
      Internal.checkElementsNotNull(conflicting_contacts);
      this.conflicting_contacts = conflicting_contacts;
      return this;
    }

    @Override
    public CreateLoyaltyAccountResponse build() {
      return new CreateLoyaltyAccountResponse(conflicting_contacts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateLoyaltyAccountResponse extends ProtoAdapter<CreateLoyaltyAccountResponse> {
    ProtoAdapter_CreateLoyaltyAccountResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateLoyaltyAccountResponse.class);
    }

    @Override
    public int encodedSize(CreateLoyaltyAccountResponse value) {
      // The tagged size of every contact plus the unknown bytes; it must match what encode writes.
      return 0
          + Contact.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conflicting_contacts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateLoyaltyAccountResponse value) throws IOException {
      Contact.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conflicting_contacts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateLoyaltyAccountResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 appends one decoded Contact, keeping wire order and any duplicates.
          case 1: builder.conflicting_contacts.add(Contact.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are decoded raw by their wire encoding and saved as unknown fields for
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
    public CreateLoyaltyAccountResponse redact(CreateLoyaltyAccountResponse value) {
      Builder builder = value.newBuilder();
      // Each contact in the builder's list is replaced with its redacted form through
      // Contact.ADAPTER, then all unknown fields are cleared.
      Internal.redactElements(builder.conflicting_contacts, Contact.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
