package com.squareup.protos.beemo.translation_types;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class TranslationType extends Message<TranslationType, TranslationType.Builder> {
  public static final ProtoAdapter<TranslationType> ADAPTER = new ProtoAdapter_TranslationType();

  private static final long serialVersionUID = 0L;

  public TranslationType() {
    this(ByteString.EMPTY);
  }

  public TranslationType(ByteString unknownFields) {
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
    if (!(other instanceof TranslationType)) return false;
    return unknownFields().equals(((TranslationType) other).unknownFields());
  }

  @Override
  public int hashCode() {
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
    return builder.replace(0, 2, "TranslationType{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TranslationType, Builder> {
    public Builder() {
    }

    @Override
    public TranslationType build() {
      return new TranslationType(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TranslationType extends ProtoAdapter<TranslationType> {
    ProtoAdapter_TranslationType() {
      super(FieldEncoding.LENGTH_DELIMITED, TranslationType.class);
    }

    @Override
    public int encodedSize(TranslationType value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TranslationType value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TranslationType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public TranslationType redact(TranslationType value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
