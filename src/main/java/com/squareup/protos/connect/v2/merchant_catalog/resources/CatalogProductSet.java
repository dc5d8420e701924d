package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogProductSet extends Message<CatalogProductSet, CatalogProductSet.Builder> {
  public static final ProtoAdapter<CatalogProductSet> ADAPTER = new ProtoAdapter_CatalogProductSet();

  private static final long serialVersionUID = 0L;

  public CatalogProductSet() {
    this(ByteString.EMPTY);
  }

  public CatalogProductSet(ByteString unknownFields) {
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
    if (!(other instanceof CatalogProductSet)) return false;
    return unknownFields().equals(((CatalogProductSet) other).unknownFields());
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
    return builder.replace(0, 2, "CatalogProductSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogProductSet, Builder> {
    public Builder() {
    }

    @Override
    public CatalogProductSet build() {
      return new CatalogProductSet(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogProductSet extends ProtoAdapter<CatalogProductSet> {
    ProtoAdapter_CatalogProductSet() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogProductSet.class);
    }

    @Override
    public int encodedSize(CatalogProductSet value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogProductSet value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogProductSet decode(ProtoReader reader) throws IOException {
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
    public CatalogProductSet redact(CatalogProductSet value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
