/*
 * Carries an optional ContactSet under tag 1 and converts it to and from protobuf bytes. Callers
 * set the value on a Builder, and build() passes it with any buffered unknown fields to the
 * immutable constructor. The adapter decodes each tag into a Builder, encodes the contact set
 * before the unknown bytes, and can produce a redacted copy. The field may be null throughout, and
 * equals, hashCode and toString allow for that.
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

public final class ListManualMergeProposalRequest extends Message<ListManualMergeProposalRequest, ListManualMergeProposalRequest.Builder> {
  public static final ProtoAdapter<ListManualMergeProposalRequest> ADAPTER = new ProtoAdapter_ListManualMergeProposalRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 must match the case label in decode and the tag used by encode and encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.ContactSet#ADAPTER"
  )
  public final ContactSet contact_set;

  public ListManualMergeProposalRequest(ContactSet contact_set) {
    this(contact_set, ByteString.EMPTY);
  }

  public ListManualMergeProposalRequest(ContactSet contact_set, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Kept as passed with no null check; null stands for an absent contact set.
    this.contact_set = contact_set;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_set = contact_set;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListManualMergeProposalRequest)) return false;
    ListManualMergeProposalRequest o = (ListManualMergeProposalRequest) other;
    // Internal.equals allows either side's contact_set to be null; differing unknown bytes also
    // make two requests unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_set, o.contact_set);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: an unknown-field hash of 2 and a contact set hashing to 10 give 2 * 37 + 10 = 84,
      // cached in super.hashCode; a result of 0 is recomputed each call.
      result = result * 37 + (contact_set != null ? contact_set.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Example: with contact_set present the text becomes
    // ListManualMergeProposalRequest{contact_set=...} after the replace swaps the leading ", " for
    // the prefix; when it is absent the result is ListManualMergeProposalRequest{}.
    if (contact_set != null) builder.append(", contact_set=").append(contact_set);
    return builder.replace(0, 2, "ListManualMergeProposalRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListManualMergeProposalRequest, Builder> {
    public ContactSet contact_set;

    public Builder() {
    }

    public Builder contact_set(ContactSet contact_set) {
      this.contact_set = contact_set;
      return this;
    }

    @Override
    public ListManualMergeProposalRequest build() {
      // No checks are made, so an unset contact_set simply builds a request with a null field.
      return new ListManualMergeProposalRequest(contact_set, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListManualMergeProposalRequest extends ProtoAdapter<ListManualMergeProposalRequest> {
    ProtoAdapter_ListManualMergeProposalRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListManualMergeProposalRequest.class);
    }

    @Override
    public int encodedSize(ListManualMergeProposalRequest value) {
      // Must match what encode writes, because a nested message's length prefix is taken from this
      // sum.
      return ContactSet.ADAPTER.encodedSizeWithTag(1, value.contact_set)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListManualMergeProposalRequest value) throws IOException {
      ContactSet.ADAPTER.encodeWithTag(writer, 1, value.contact_set);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListManualMergeProposalRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must stay paired around the loop, which stops when nextTag
      // returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier contact set instead of merging with it.
          case 1: builder.contact_set(ContactSet.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are kept with their wire type so a later encode reproduces them.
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
    public ListManualMergeProposalRequest redact(ListManualMergeProposalRequest value) {
      Builder builder = value.newBuilder();
      // A present contact set is redacted by its own adapter; unknown fields are then dropped.
      if (builder.contact_set != null) builder.contact_set = ContactSet.ADAPTER.redact(builder.contact_set);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
