/*
 * Defines an immutable message pairing a nested DuplicateContactTokenSet at tag 1 with a boxed
 * Boolean dismissed at tag 2, plus any undeclared fields. The adapter writes tag 1, tag 2, then
 * the saved unknown bytes; decoding reads tags in any order into a Builder and builds at the end.
 * newBuilder copies both fields and the unknown bytes into a Builder, so edits yield a new
 * instance. Redaction recurses into the nested set and keeps the flag.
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

public final class DismissMergeProposalRequest extends Message<DismissMergeProposalRequest, DismissMergeProposalRequest.Builder> {
  public static final ProtoAdapter<DismissMergeProposalRequest> ADAPTER = new ProtoAdapter_DismissMergeProposalRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Boxed false; nothing in this class puts it in place of a missing value, so an absent tag 2
   * leaves dismissed null.
   */
  public static final Boolean DEFAULT_DISMISSED = false;

  /**
   * Null when tag 1 was absent; hashCode, toString and redact check for that before using it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.DuplicateContactTokenSet#ADAPTER"
  )
  public final DuplicateContactTokenSet duplicate_contact_token_set;

  /**
   * Boxed, so it has three states: true, false, or null when unset; equals treats null and false
   * as different.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean dismissed;

  public DismissMergeProposalRequest(DuplicateContactTokenSet duplicate_contact_token_set, Boolean dismissed) {
    this(duplicate_contact_token_set, dismissed, ByteString.EMPTY);
  }

  public DismissMergeProposalRequest(DuplicateContactTokenSet duplicate_contact_token_set, Boolean dismissed, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.duplicate_contact_token_set = duplicate_contact_token_set;
    this.dismissed = dismissed;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.duplicate_contact_token_set = duplicate_contact_token_set;
    builder.dismissed = dismissed;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DismissMergeProposalRequest)) return false;
    DismissMergeProposalRequest o = (DismissMergeProposalRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(duplicate_contact_token_set, o.duplicate_contact_token_set)
        && Internal.equals(dismissed, o.dismissed);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (duplicate_contact_token_set != null ? duplicate_contact_token_set.hashCode() : 0);
      // Boolean.hashCode gives 1231 for true and 1237 for false, so with unknown hash h and set
      // hash s a dismissed true yields (h*37 + s)*37 + 1231; null adds 0.
      result = result * 37 + (dismissed != null ? dismissed.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (duplicate_contact_token_set != null) builder.append(", duplicate_contact_token_set=").append(duplicate_contact_token_set);
    // For only dismissed false the builder holds ", dismissed=false", and the replace gives
    // DismissMergeProposalRequest{dismissed=false}.
    if (dismissed != null) builder.append(", dismissed=").append(dismissed);
    return builder.replace(0, 2, "DismissMergeProposalRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DismissMergeProposalRequest, Builder> {
    public DuplicateContactTokenSet duplicate_contact_token_set;

    public Boolean dismissed;

    public Builder() {
    }

    /**
     * Setters store the value and return the builder so calls can be chained before build.
     */
    public Builder duplicate_contact_token_set(DuplicateContactTokenSet duplicate_contact_token_set) {
      this.duplicate_contact_token_set = duplicate_contact_token_set;
      return this;
    }

    public Builder dismissed(Boolean dismissed) {
      this.dismissed = dismissed;
      return this;
    }

    @Override
    public DismissMergeProposalRequest build() {
      return new DismissMergeProposalRequest(duplicate_contact_token_set, dismissed, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DismissMergeProposalRequest extends ProtoAdapter<DismissMergeProposalRequest> {
    ProtoAdapter_DismissMergeProposalRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DismissMergeProposalRequest.class);
    }

    @Override
    public int encodedSize(DismissMergeProposalRequest value) {
      // Must total exactly what encode writes: the tagged set, the tagged flag and the raw unknown
      // bytes.
      return DuplicateContactTokenSet.ADAPTER.encodedSizeWithTag(1, value.duplicate_contact_token_set)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.dismissed)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DismissMergeProposalRequest value) throws IOException {
      DuplicateContactTokenSet.ADAPTER.encodeWithTag(writer, 1, value.duplicate_contact_token_set);
      // The flag goes out with tag 2 after the set, and unknown bytes are appended last.
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.dismissed);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DismissMergeProposalRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.duplicate_contact_token_set(DuplicateContactTokenSet.ADAPTER.decode(reader)); break;
          // As for tag 1, a repeated tag 2 replaces the earlier value, so the last flag read is
          // kept.
          case 2: builder.dismissed(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage; the token must be the one that call returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DismissMergeProposalRequest redact(DismissMergeProposalRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested set is passed through its adapter's redact; dismissed is copied unchanged
      // and unknown fields are removed.
      if (builder.duplicate_contact_token_set != null) builder.duplicate_contact_token_set = DuplicateContactTokenSet.ADAPTER.redact(builder.duplicate_contact_token_set);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
