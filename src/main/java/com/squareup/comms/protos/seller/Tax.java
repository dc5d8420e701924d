package com.squareup.comms.protos.seller;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Tax extends Message<Tax, Tax.Builder> {
  public static final ProtoAdapter<Tax> ADAPTER = new ProtoAdapter_Tax();

  private static final long serialVersionUID = 0L;

  public Tax() {
    this(ByteString.EMPTY);
  }

  public Tax(ByteString unknownFields) {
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
    if (!(other instanceof Tax)) return false;
    return unknownFields().equals(((Tax) other).unknownFields());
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
    return builder.replace(0, 2, "Tax{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Tax, Builder> {
    public Builder() {
    }

    @Override
    public Tax build() {
      return new Tax(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Tax extends ProtoAdapter<Tax> {
    ProtoAdapter_Tax() {
      super(FieldEncoding.LENGTH_DELIMITED, Tax.class);
    }

    @Override
    public int encodedSize(Tax value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tax value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tax decode(ProtoReader reader) throws IOException {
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
    public Tax redact(Tax value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
