package com.squareup.comms.protos.common;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CustomerInformation extends Message<CustomerInformation, CustomerInformation.Builder> {
  public static final ProtoAdapter<CustomerInformation> ADAPTER = new ProtoAdapter_CustomerInformation();

  private static final long serialVersionUID = 0L;

  public CustomerInformation() {
    this(ByteString.EMPTY);
  }

  public CustomerInformation(ByteString unknownFields) {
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
    if (!(other instanceof CustomerInformation)) return false;
    return unknownFields().equals(((CustomerInformation) other).unknownFields());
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
    return builder.replace(0, 2, "CustomerInformation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomerInformation, Builder> {
    public Builder() {
    }

    @Override
    public CustomerInformation build() {
      return new CustomerInformation(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomerInformation extends ProtoAdapter<CustomerInformation> {
    ProtoAdapter_CustomerInformation() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomerInformation.class);
    }

    @Override
    public int encodedSize(CustomerInformation value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomerInformation value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomerInformation decode(ProtoReader reader) throws IOException {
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
    public CustomerInformation redact(CustomerInformation value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Birthday extends Message<Birthday, Birthday.Builder> {
    public static final ProtoAdapter<Birthday> ADAPTER = new ProtoAdapter_Birthday();

    private static final long serialVersionUID = 0L;

    public Birthday() {
      this(ByteString.EMPTY);
    }

    public Birthday(ByteString unknownFields) {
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
      if (!(other instanceof Birthday)) return false;
      return unknownFields().equals(((Birthday) other).unknownFields());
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
      return builder.replace(0, 2, "Birthday{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Birthday, Builder> {
      public Builder() {
      }

      @Override
      public Birthday build() {
        return new Birthday(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Birthday extends ProtoAdapter<Birthday> {
      ProtoAdapter_Birthday() {
        super(FieldEncoding.LENGTH_DELIMITED, Birthday.class);
      }

      @Override
      public int encodedSize(Birthday value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Birthday value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Birthday decode(ProtoReader reader) throws IOException {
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
      public Birthday redact(Birthday value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
