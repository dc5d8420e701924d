/*
 * Holds one page of merge proposals together with a paging key and converts it to and from the
 * protobuf wire format. Messages are immutable. newBuilder copies the fields into a mutable
 * Builder, and build copies the list back into an unmodifiable one. The nested adapter is the
 * single codec. It writes one tag 1 entry per proposal and then tag 2, rebuilds messages through a
 * Builder on decode, and redacts by redacting each proposal and dropping unknown fields. Tags the
 * schema does not list are kept as unknown fields, so they survive a decode followed by a
 * re-encode.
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

public final class ListMergeProposalResponse extends Message<ListMergeProposalResponse, ListMergeProposalResponse.Builder> {
  public static final ProtoAdapter<ListMergeProposalResponse> ADAPTER = new ProtoAdapter_ListMergeProposalResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated tag 1: each proposal is written as its own tagged entry, so an empty list contributes
   * no bytes at all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.MergeProposal#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MergeProposal> merge_proposals;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  public ListMergeProposalResponse(List<MergeProposal> merge_proposals, String paging_key) {
    this(merge_proposals, paging_key, ByteString.EMPTY);
  }

  public ListMergeProposalResponse(List<MergeProposal> merge_proposals, String paging_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Keeps an unmodifiable copy, so later edits to the caller's or a builder's list never change
    // this message.
    this.merge_proposals = Internal.immutableCopyOf("merge_proposals", merge_proposals);
    this.paging_key = paging_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merge_proposals = Internal.copyOf("merge_proposals", merge_proposals);
    builder.paging_key = paging_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListMergeProposalResponse)) return false;
    ListMergeProposalResponse o = (ListMergeProposalResponse) other;
    // Unknown fields take part in equality, so two responses with the same proposals and key but
    // different unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && merge_proposals.equals(o.merge_proposals)
        && Internal.equals(paging_key, o.paging_key);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base-class field, and zero means not yet computed, so a hash that
    // happens to be zero is recomputed on every call. Each step folds in the next field as result
    // * 37 + fieldHash, using 0 for a null paging_key.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + merge_proposals.hashCode();
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!merge_proposals.isEmpty()) builder.append(", merge_proposals=").append(merge_proposals);
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    // Each present field was appended with a leading ", ". Replacing the first two characters
    // swaps that separator for the class prefix, so ", paging_key=p2" becomes
    // "ListMergeProposalResponse{paging_key=p2}". When nothing was appended, replace clamps its
    // end to the empty buffer and the result is "ListMergeProposalResponse{}".
    return builder.replace(0, 2, "ListMergeProposalResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListMergeProposalResponse, Builder> {
    public List<MergeProposal> merge_proposals;

    public String paging_key;

    public Builder() {
      // Starts with an empty mutable list so decode can add proposals one at a time without
      // calling the setter.
      merge_proposals = Internal.newMutableList();
    }

    public Builder merge_proposals(List<MergeProposal> merge_proposals) {
      // Rejects a list that holds null elements. The list itself is stored as given, and build
      // copies it later.
      Internal.checkElementsNotNull(merge_proposals);
      this.merge_proposals = merge_proposals;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    @Override
    public ListMergeProposalResponse build() {
      return new ListMergeProposalResponse(merge_proposals, paging_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListMergeProposalResponse extends ProtoAdapter<ListMergeProposalResponse> {
    ProtoAdapter_ListMergeProposalResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListMergeProposalResponse.class);
    }

    @Override
    public int encodedSize(ListMergeProposalResponse value) {
      return MergeProposal.ADAPTER.asRepeated().encodedSizeWithTag(1, value.merge_proposals)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.paging_key)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListMergeProposalResponse value) throws IOException {
      MergeProposal.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.merge_proposals);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paging_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListMergeProposalResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until the reader returns -1 at the end of this message. Each tag 1 appends one
      // proposal in wire order, while a second tag 2 overwrites the first, so the last paging key
      // wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merge_proposals.add(MergeProposal.ADAPTER.decode(reader)); break;
          case 2: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is read with the encoding the wire reports and kept on the
          // builder, so encode writes it back after the known fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage; it must receive the token that call returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ListMergeProposalResponse redact(ListMergeProposalResponse value) {
      Builder builder = value.newBuilder();
      // Redacts the elements of the builder's list, which newBuilder filled through
      // Internal.copyOf, rather than the message's own unmodifiable list. paging_key passes
      // through unchanged.
      Internal.redactElements(builder.merge_proposals, MergeProposal.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
