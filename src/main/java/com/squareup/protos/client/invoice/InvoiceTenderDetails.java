package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class InvoiceTenderDetails extends Message<InvoiceTenderDetails, InvoiceTenderDetails.Builder> {
  public static final ProtoAdapter<InvoiceTenderDetails> ADAPTER = new ProtoAdapter_InvoiceTenderDetails();

  private static final long serialVersionUID = 0L;

  public InvoiceTenderDetails() {
    this(ByteString.EMPTY);
  }

  public InvoiceTenderDetails(ByteString unknownFields) {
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
    if (!(other instanceof InvoiceTenderDetails)) return false;
    return unknownFields().equals(((InvoiceTenderDetails) other).unknownFields());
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
    return builder.replace(0, 2, "InvoiceTenderDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceTenderDetails, Builder> {
    public Builder() {
    }

    @Override
    public InvoiceTenderDetails build() {
      return new InvoiceTenderDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceTenderDetails extends ProtoAdapter<InvoiceTenderDetails> {
    ProtoAdapter_InvoiceTenderDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceTenderDetails.class);
    }

    @Override
    public int encodedSize(InvoiceTenderDetails value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceTenderDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceTenderDetails decode(ProtoReader reader) throws IOException {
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
    public InvoiceTenderDetails redact(InvoiceTenderDetails value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
