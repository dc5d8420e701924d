/*
 * Wire protobuf message holding a repeated Error list at tag 1, plus unknown fields read from the
 * wire. Decoding appends each tag-1 Error to a Builder's mutable list and keeps other tags as
 * unknown data; build() passes both to the constructor, and encode writes the Errors, one tagged
 * field each, before the unknown bytes. No errors is represented by an empty list.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import java.io.IOException;
import java.util.List;

import com.squareup.protos.connect.v2.resources.Error;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SearchCatalogObjectsResponse extends Message<SearchCatalogObjectsResponse, SearchCatalogObjectsResponse.Builder> {
  public static final ProtoAdapter<SearchCatalogObjectsResponse> ADAPTER = new ProtoAdapter_SearchCatalogObjectsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Elements appear in wire order after decoding, or in the order of the list given to the
   * constructor or builder.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  public SearchCatalogObjectsResponse(List<Error> errors) {
    this(errors, ByteString.EMPTY);
  }

  public SearchCatalogObjectsResponse(List<Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's immutableCopyOf keeps an unmodifiable copy, so the message is not affected by later
    // edits to the list passed in.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copy for the builder; edits there do not reach this message.
    builder.errors = Internal.copyOf("errors", errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchCatalogObjectsResponse)) return false;
    SearchCatalogObjectsResponse o = (SearchCatalogObjectsResponse) other;
    // Compared with List.equals, which is order-sensitive, so the same Errors in another order are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached as result * 37 + list hash; 0 in super.hashCode means not yet computed.
      result = result * 37 + errors.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Omitted when empty, giving SearchCatalogObjectsResponse{}; with errors, replace(0, 2, ...)
    // turns the leading ", " into the prefix.
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "SearchCatalogObjectsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchCatalogObjectsResponse, Builder> {
    public List<Error> errors;

    public Builder() {
      // Mutable from the start because decode calls add on it.
      errors = Internal.newMutableList();
    }

    public Builder errors(List<Error> errors) {
      // Null elements are rejected; the list is then stored by reference, not copied, until
      // build() runs.
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public SearchCatalogObjectsResponse build() {
      return new SearchCatalogObjectsResponse(errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchCatalogObjectsResponse extends ProtoAdapter<SearchCatalogObjectsResponse> {
    ProtoAdapter_SearchCatalogObjectsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchCatalogObjectsResponse.class);
    }

    @Override
    public int encodedSize(SearchCatalogObjectsResponse value) {
      // Sums each Error's tagged, length-prefixed size, 0 for an empty list; encode must write
      // exactly this many bytes, as it sets the length prefix when nested.
      return Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchCatalogObjectsResponse value) throws IOException {
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchCatalogObjectsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // One Error per tag-1 field, appended in the order read; an absent tag leaves the list
          // empty.
          case 1: builder.errors.add(Error.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unrecognized tags are kept with their wire type so they can be re-encoded unchanged.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SearchCatalogObjectsResponse redact(SearchCatalogObjectsResponse value) {
      Builder builder = value.newBuilder();
      // Redacts each Error in the builder's copy before the unknown fields are dropped.
      Internal.redactElements(builder.errors, Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
