/*
 * Wire protobuf message with no declared fields: everything decoded from the wire is held as
 * unknown-field bytes and written back out verbatim. Decode gathers fields into a Builder, build()
 * wraps the collected bytes in a new message, and equals and hashCode look at those bytes only.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SearchCatalogObjectsRequest extends Message<SearchCatalogObjectsRequest, SearchCatalogObjectsRequest.Builder> {
  /**
   * Single shared adapter, handed to Message by the constructors for serialization.
   */
  public static final ProtoAdapter<SearchCatalogObjectsRequest> ADAPTER = new ProtoAdapter_SearchCatalogObjectsRequest();

  private static final long serialVersionUID = 0L;

  public SearchCatalogObjectsRequest() {
    this(ByteString.EMPTY);
  }

  public SearchCatalogObjectsRequest(ByteString unknownFields) {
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
    if (!(other instanceof SearchCatalogObjectsRequest)) return false;
    // Only unknown bytes are compared, so messages decoded from the same fields in a different
    // order are not equal.
    return unknownFields().equals(((SearchCatalogObjectsRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode; 0 means not yet computed, so a true hash of 0 is recomputed each
    // call.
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
    // Nothing is ever appended, so replace(0, 2, ...) clamps to the empty range and the text is
    // always SearchCatalogObjectsRequest{}.
    return builder.replace(0, 2, "SearchCatalogObjectsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchCatalogObjectsRequest, Builder> {
    public Builder() {
    }

    @Override
    public SearchCatalogObjectsRequest build() {
      return new SearchCatalogObjectsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchCatalogObjectsRequest extends ProtoAdapter<SearchCatalogObjectsRequest> {
    ProtoAdapter_SearchCatalogObjectsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchCatalogObjectsRequest.class);
    }

    @Override
    public int encodedSize(SearchCatalogObjectsRequest value) {
      // Has to equal what encode writes, because it is used as the length prefix when this message
      // is nested.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchCatalogObjectsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchCatalogObjectsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // -1 from nextTag marks the end of this message's bytes; with no declared fields every tag
      // goes to default.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Peeking the wire type tells the raw adapter how much to read, and storing tag and
            // encoding lets the field be written back exactly.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be given the token from beginMessage to close the same span.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SearchCatalogObjectsRequest redact(SearchCatalogObjectsRequest value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves nothing, so the result equals new
      // SearchCatalogObjectsRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
