/*
 * Represents a request with no declared fields, so the only content it carries is unknown fields
 * met while decoding. The adapter stores every tag it reads as an unknown field and writes those
 * bytes back verbatim. equals and hashCode depend only on those bytes, while toString ignores
 * them.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class ListFilterTemplatesRequest extends Message<ListFilterTemplatesRequest, ListFilterTemplatesRequest.Builder> {
  /**
   * The single codec for this type; both constructors end up passing it to the base Message.
   */
  public static final ProtoAdapter<ListFilterTemplatesRequest> ADAPTER = new ProtoAdapter_ListFilterTemplatesRequest();

  private static final long serialVersionUID = 0L;

  public ListFilterTemplatesRequest() {
    this(ByteString.EMPTY);
  }

  public ListFilterTemplatesRequest(ByteString unknownFields) {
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
    if (!(other instanceof ListFilterTemplatesRequest)) return false;
    // With no declared fields, equality comes down to the unknown-field bytes, so two requests
    // built with no unknown fields are equal.
    return unknownFields().equals(((ListFilterTemplatesRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // 0 doubles as the not-yet-computed marker, so when the unknown-field hash is itself 0 it is
    // recomputed on each call.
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
    // The builder is empty, and replace clamps its end index to the length, so the result is
    // always ListFilterTemplatesRequest{} whatever unknown fields are held.
    return builder.replace(0, 2, "ListFilterTemplatesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListFilterTemplatesRequest, Builder> {
    public Builder() {
    }

    @Override
    public ListFilterTemplatesRequest build() {
      return new ListFilterTemplatesRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListFilterTemplatesRequest extends ProtoAdapter<ListFilterTemplatesRequest> {
    ProtoAdapter_ListFilterTemplatesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListFilterTemplatesRequest.class);
    }

    @Override
    public int encodedSize(ListFilterTemplatesRequest value) {
      // Size and encoding cover only the unknown bytes, so a request built with the no-argument
      // constructor encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListFilterTemplatesRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListFilterTemplatesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The switch has only a default branch, so each tag read becomes an unknown field and
      // survives a decode followed by an encode.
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
    public ListFilterTemplatesRequest redact(ListFilterTemplatesRequest value) {
      Builder builder = value.newBuilder();
      // After the unknown fields are cleared nothing is left, so redact always returns an empty
      // request that equals a new ListFilterTemplatesRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
