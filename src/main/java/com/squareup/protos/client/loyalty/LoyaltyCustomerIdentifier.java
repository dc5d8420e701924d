package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class LoyaltyCustomerIdentifier extends Message<LoyaltyCustomerIdentifier, LoyaltyCustomerIdentifier.Builder> {
  public static final ProtoAdapter<LoyaltyCustomerIdentifier> ADAPTER = new ProtoAdapter_LoyaltyCustomerIdentifier();

  private static final long serialVersionUID = 0L;

  public LoyaltyCustomerIdentifier() {
    this(ByteString.EMPTY);
  }

  public LoyaltyCustomerIdentifier(ByteString unknownFields) {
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
    if (!(other instanceof LoyaltyCustomerIdentifier)) return false;
    return unknownFields().equals(((LoyaltyCustomerIdentifier) other).unknownFields());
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
    return builder.replace(0, 2, "LoyaltyCustomerIdentifier{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoyaltyCustomerIdentifier, Builder> {
    public Builder() {
    }

    @Override
    public LoyaltyCustomerIdentifier build() {
      return new LoyaltyCustomerIdentifier(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyCustomerIdentifier extends ProtoAdapter<LoyaltyCustomerIdentifier> {
    ProtoAdapter_LoyaltyCustomerIdentifier() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyCustomerIdentifier.class);
    }

    @Override
    public int encodedSize(LoyaltyCustomerIdentifier value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyCustomerIdentifier value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyCustomerIdentifier decode(ProtoReader reader) throws IOException {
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
    public LoyaltyCustomerIdentifier redact(LoyaltyCustomerIdentifier value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
