/*
 * SearchOrdersFulfillmentFilter declares no fields of its own. Everything decoded into it is kept
 * as unknown fields, and encoding writes those back, so its contents pass through unchanged in
 * meaning. Two instances are equal exactly when their unknown-field bytes are equal, and the
 * no-argument constructor gives a message that encodes to zero bytes.
 */
package com.squareup.orders;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SearchOrdersFulfillmentFilter extends Message<SearchOrdersFulfillmentFilter, SearchOrdersFulfillmentFilter.Builder> {
  public static final ProtoAdapter<SearchOrdersFulfillmentFilter> ADAPTER = new ProtoAdapter_SearchOrdersFulfillmentFilter();

  private static final long serialVersionUID = 0L;

  public SearchOrdersFulfillmentFilter() {
    this(ByteString.EMPTY);
  }

  public SearchOrdersFulfillmentFilter(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchOrdersFulfillmentFilter)) return false;
    return unknownFields().equals(((SearchOrdersFulfillmentFilter) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is just that of the unknown fields, cached in the inherited hashCode field, where
    // zero means not yet computed.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, so replace clamps its end to the empty builder's length and only
    // inserts the prefix. Every instance therefore prints as SearchOrdersFulfillmentFilter{}.
    return builder.replace(0, 2, "SearchOrdersFulfillmentFilter{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchOrdersFulfillmentFilter, Builder> {
    public Builder() {
    }

    @Override
    public SearchOrdersFulfillmentFilter build() {
      return new SearchOrdersFulfillmentFilter(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchOrdersFulfillmentFilter extends ProtoAdapter<SearchOrdersFulfillmentFilter> {
    ProtoAdapter_SearchOrdersFulfillmentFilter() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchOrdersFulfillmentFilter.class);
    }

    @Override
    public int encodedSize(SearchOrdersFulfillmentFilter value) {
      // With no declared fields, the size is just the kept unknown bytes. It must match what
      // encode writes, since a length prefix is sized from it.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchOrdersFulfillmentFilter value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchOrdersFulfillmentFilter decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here: its wire encoding is peeked, its value is read raw and stored as
          // an unknown field, so it is not lost when the message is re-encoded.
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
    public SearchOrdersFulfillmentFilter redact(SearchOrdersFulfillmentFilter value) {
      // Dropping the unknown fields leaves an empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
