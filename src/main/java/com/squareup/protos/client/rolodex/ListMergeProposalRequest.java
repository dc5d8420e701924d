/*
 * Carries an optional int32 limit under tag 1 and an optional string paging key under tag 2, and
 * converts them to and from protobuf bytes. A Builder collects both values, and build() hands them
 * with any buffered unknown fields to the immutable constructor. The adapter decodes tag by tag
 * into a Builder and encodes the limit, then the key, then the unknown bytes. Both fields may be
 * null, and a null field is kept apart from a zero or empty one by equals, hashCode and toString.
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

public final class ListMergeProposalRequest extends Message<ListMergeProposalRequest, ListMergeProposalRequest.Builder> {
  public static final ProtoAdapter<ListMergeProposalRequest> ADAPTER = new ProtoAdapter_ListMergeProposalRequest();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_LIMIT = 0;

  public static final String DEFAULT_PAGING_KEY = "";

  /**
   * Tag 1 with INT32 encoding; the number must match the case in decode and the tags in encode and
   * encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  /**
   * Tag 2, a string; the same tag agreement with decode, encode and encodedSize applies.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  public ListMergeProposalRequest(Integer limit, String paging_key) {
    this(limit, paging_key, ByteString.EMPTY);
  }

  public ListMergeProposalRequest(Integer limit, String paging_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both values are stored exactly as passed, including null.
    this.limit = limit;
    this.paging_key = paging_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.limit = limit;
    builder.paging_key = paging_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListMergeProposalRequest)) return false;
    ListMergeProposalRequest o = (ListMergeProposalRequest) other;
    // Internal.equals lets either side be null, so a null limit and a limit of 0 compare as
    // different.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(limit, o.limit)
        && Internal.equals(paging_key, o.paging_key);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: an unknown-field hash of 1, a limit of 25 and a null key give (1 * 37 + 25) * 37
      // + 0 = 2294, cached in super.hashCode.
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Example: a limit of 25 and no key give ", limit=25", which the replace turns into
    // ListMergeProposalRequest{limit=25}; with both null the result is ListMergeProposalRequest{}.
    if (limit != null) builder.append(", limit=").append(limit);
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    return builder.replace(0, 2, "ListMergeProposalRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListMergeProposalRequest, Builder> {
    public Integer limit;

    public String paging_key;

    public Builder() {
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    @Override
    public ListMergeProposalRequest build() {
      // No values are checked or defaulted here; unset fields reach the message as null.
      return new ListMergeProposalRequest(limit, paging_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListMergeProposalRequest extends ProtoAdapter<ListMergeProposalRequest> {
    ProtoAdapter_ListMergeProposalRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListMergeProposalRequest.class);
    }

    @Override
    public int encodedSize(ListMergeProposalRequest value) {
      // Must equal the bytes encode writes, because a nested message's length prefix is taken from
      // this sum.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.limit)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.paging_key)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListMergeProposalRequest value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paging_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListMergeProposalRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be returned to endMessage after the loop, which ends when
      // nextTag gives -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or tag 2 overwrites the earlier value, so the last one on the wire
          // wins.
          case 1: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are kept with their wire type so that encode writes them back
            // after the known fields.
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
    public ListMergeProposalRequest redact(ListMergeProposalRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; limit and paging_key pass through redact unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
