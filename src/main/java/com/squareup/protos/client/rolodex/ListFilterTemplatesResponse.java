/*
 * Represents a response with no declared fields; its whole content is the unknown fields kept from
 * decoding. Decoding routes every tag into the Builder's unknown-field buffer, and encoding writes
 * that buffer back as raw bytes. Equality and the cached hash look only at those bytes, and the
 * text form never shows them.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ListFilterTemplatesResponse extends Message<ListFilterTemplatesResponse, ListFilterTemplatesResponse.Builder> {
  /**
   * Codec instance handed to the base Message by the constructors and used for all encoding and
   * decoding of this type.
   */
  public static final ProtoAdapter<ListFilterTemplatesResponse> ADAPTER = new ProtoAdapter_ListFilterTemplatesResponse();

  private static final long serialVersionUID = 0L;

  public ListFilterTemplatesResponse() {
    this(ByteString.EMPTY);
  }

  public ListFilterTemplatesResponse(ByteString unknownFields) {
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
    if (!(other instanceof ListFilterTemplatesResponse)) return false;
    // Only the unknown-field bytes are compared, because the type has no declared fields.
    return unknownFields().equals(((ListFilterTemplatesResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode; a computed value of 0 cannot be told apart from not yet computed,
    // so it is recomputed each time.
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
    // Nothing is ever appended, so replace on the empty builder just inserts the prefix and the
    // output is always ListFilterTemplatesResponse{}.
    return builder.replace(0, 2, "ListFilterTemplatesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListFilterTemplatesResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListFilterTemplatesResponse build() {
      // buildUnknownFields supplies the bytes collected by addUnknownField during decode or copied
      // in by newBuilder.
      return new ListFilterTemplatesResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListFilterTemplatesResponse extends ProtoAdapter<ListFilterTemplatesResponse> {
    ProtoAdapter_ListFilterTemplatesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListFilterTemplatesResponse.class);
    }

    @Override
    public int encodedSize(ListFilterTemplatesResponse value) {
      // encodedSize and encode must agree; both count only the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListFilterTemplatesResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListFilterTemplatesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch and is kept with its wire type, so re-encoding
      // reproduces the bytes that were read.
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
    public ListFilterTemplatesResponse redact(ListFilterTemplatesResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields removes all content, so the redacted copy always encodes to
      // zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
