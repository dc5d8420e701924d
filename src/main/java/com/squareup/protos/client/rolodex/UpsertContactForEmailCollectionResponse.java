/*
 * Represents a response with no declared fields, whose whole content is whatever unknown-field
 * bytes it was decoded or built with. The adapter measures and writes just those bytes and sends
 * every incoming tag into the builder's unknown-field store. Fields this class does not know are
 * therefore kept across a decode and re-encode. Redaction returns an empty instance.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class UpsertContactForEmailCollectionResponse extends Message<UpsertContactForEmailCollectionResponse, UpsertContactForEmailCollectionResponse.Builder> {
  public static final ProtoAdapter<UpsertContactForEmailCollectionResponse> ADAPTER = new ProtoAdapter_UpsertContactForEmailCollectionResponse();

  private static final long serialVersionUID = 0L;

  public UpsertContactForEmailCollectionResponse() {
    // A locally created response has no unknown bytes, so it equals any other instance built the
    // same way.
    this(ByteString.EMPTY);
  }

  public UpsertContactForEmailCollectionResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts with this message's unknown bytes, so build yields an equal response
    // unless more are added.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpsertContactForEmailCollectionResponse)) return false;
    // Only the unknown bytes can differ between two instances of this type.
    return unknownFields().equals(((UpsertContactForEmailCollectionResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // The hash is computed once and cached in the superclass; a stored 0 is treated as not yet
    // computed.
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so the result is always the bare
    // UpsertContactForEmailCollectionResponse{} form.
    return builder.replace(0, 2, "UpsertContactForEmailCollectionResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertContactForEmailCollectionResponse, Builder> {
    public Builder() {
    }

    @Override
    public UpsertContactForEmailCollectionResponse build() {
      return new UpsertContactForEmailCollectionResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertContactForEmailCollectionResponse extends ProtoAdapter<UpsertContactForEmailCollectionResponse> {
    ProtoAdapter_UpsertContactForEmailCollectionResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertContactForEmailCollectionResponse.class);
    }

    @Override
    public int encodedSize(UpsertContactForEmailCollectionResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertContactForEmailCollectionResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertContactForEmailCollectionResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no declared tags, every field read is peeked for its encoding, decoded raw and
          // recorded as unknown.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage, using its token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpsertContactForEmailCollectionResponse redact(UpsertContactForEmailCollectionResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so the redacted response is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
