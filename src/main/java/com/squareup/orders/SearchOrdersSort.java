/*
 * SearchOrdersSort has no declared fields, so it works only as a carrier. Decode stores every
 * field it meets as unknown fields, encode writes them back, and equals and hashCode compare only
 * those bytes. An instance made with the no-argument constructor is empty and encodes to zero
 * bytes.
 */
package com.squareup.orders;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SearchOrdersSort extends Message<SearchOrdersSort, SearchOrdersSort.Builder> {
  public static final ProtoAdapter<SearchOrdersSort> ADAPTER = new ProtoAdapter_SearchOrdersSort();

  private static final long serialVersionUID = 0L;

  public SearchOrdersSort() {
    this(ByteString.EMPTY);
  }

  public SearchOrdersSort(ByteString unknownFields) {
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
    if (!(other instanceof SearchOrdersSort)) return false;
    return unknownFields().equals(((SearchOrdersSort) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with zero meaning not yet computed.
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
    // The builder stays empty, and replace clamps its end to that length, so the text is
    // SearchOrdersSort{} whatever the unknown fields hold.
    return builder.replace(0, 2, "SearchOrdersSort{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchOrdersSort, Builder> {
    public Builder() {
    }

    @Override
    public SearchOrdersSort build() {
      return new SearchOrdersSort(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchOrdersSort extends ProtoAdapter<SearchOrdersSort> {
    ProtoAdapter_SearchOrdersSort() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchOrdersSort.class);
    }

    @Override
    public int encodedSize(SearchOrdersSort value) {
      // Equals the bytes encode writes, which a length prefix needs when this message is nested.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchOrdersSort value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchOrdersSort decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1 at the end of this message. Since no tag is declared, the
      // default branch handles each one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public SearchOrdersSort redact(SearchOrdersSort value) {
      // Redaction removes all content, since the unknown fields are all there is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
