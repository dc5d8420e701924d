/*
 * Models a message with no declared fields, so all of its content is the unknown-field bytes it
 * keeps. The adapter's decode reads every tag into those bytes through the builder. encode writes
 * them back unchanged, and encodedSize reports their length, so decoding and then encoding
 * reproduces the fields that were read. equals and hashCode depend only on those bytes, and redact
 * drops them.
 */
package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class TranslatedName extends Message<TranslatedName, TranslatedName.Builder> {
  public static final ProtoAdapter<TranslatedName> ADAPTER = new ProtoAdapter_TranslatedName();

  private static final long serialVersionUID = 0L;

  public TranslatedName() {
    this(ByteString.EMPTY);
  }

  public TranslatedName(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the kept unknown fields, so build() on an untouched builder gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TranslatedName)) return false;
    return unknownFields().equals(((TranslatedName) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Zero means the cached hash has not been computed yet, so a hash that really is zero is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // On the empty builder, replace clamps its end to length zero, so it only inserts the prefix
    // and the result is TranslatedName{}.
    return builder.replace(0, 2, "TranslatedName{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TranslatedName, Builder> {
    public Builder() {
    }

    @Override
    public TranslatedName build() {
      return new TranslatedName(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TranslatedName extends ProtoAdapter<TranslatedName> {
    ProtoAdapter_TranslatedName() {
      super(FieldEncoding.LENGTH_DELIMITED, TranslatedName.class);
    }

    @Override
    public int encodedSize(TranslatedName value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TranslatedName value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TranslatedName decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Every tag falls to the default branch
      // because none is declared.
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
    public TranslatedName redact(TranslatedName value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
