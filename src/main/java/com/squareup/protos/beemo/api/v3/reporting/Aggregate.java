package com.squareup.protos.beemo.api.v3.reporting;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Aggregate extends Message<Aggregate, Aggregate.Builder> {
  public static final ProtoAdapter<Aggregate> ADAPTER = new ProtoAdapter_Aggregate();

  private static final long serialVersionUID = 0L;

  public Aggregate() {
    this(ByteString.EMPTY);
  }

  public Aggregate(ByteString unknownFields) {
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
    if (!(other instanceof Aggregate)) return false;
    return unknownFields().equals(((Aggregate) other).unknownFields());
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
    return builder.replace(0, 2, "Aggregate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Aggregate, Builder> {
    public Builder() {
    }

    @Override
    public Aggregate build() {
      return new Aggregate(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Aggregate extends ProtoAdapter<Aggregate> {
    ProtoAdapter_Aggregate() {
      super(FieldEncoding.LENGTH_DELIMITED, Aggregate.class);
    }

    @Override
    public int encodedSize(Aggregate value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Aggregate value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Aggregate decode(ProtoReader reader) throws IOException {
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
    public Aggregate redact(Aggregate value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
