package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class PaymentRequestDefaults extends Message<PaymentRequestDefaults, PaymentRequestDefaults.Builder> {
  public static final ProtoAdapter<PaymentRequestDefaults> ADAPTER = new ProtoAdapter_PaymentRequestDefaults();

  private static final long serialVersionUID = 0L;

  public PaymentRequestDefaults() {
    this(ByteString.EMPTY);
  }

  public PaymentRequestDefaults(ByteString unknownFields) {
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
    if (!(other instanceof PaymentRequestDefaults)) return false;
    return unknownFields().equals(((PaymentRequestDefaults) other).unknownFields());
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
    return builder.replace(0, 2, "PaymentRequestDefaults{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PaymentRequestDefaults, Builder> {
    public Builder() {
    }

    @Override
    public PaymentRequestDefaults build() {
      return new PaymentRequestDefaults(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaymentRequestDefaults extends ProtoAdapter<PaymentRequestDefaults> {
    ProtoAdapter_PaymentRequestDefaults() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentRequestDefaults.class);
    }

    @Override
    public int encodedSize(PaymentRequestDefaults value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentRequestDefaults value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentRequestDefaults decode(ProtoReader reader) throws IOException {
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
    public PaymentRequestDefaults redact(PaymentRequestDefaults value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
