package com.squareup.protos.client.loyalty;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CreateLoyaltyAccountResponse extends Message<CreateLoyaltyAccountResponse, CreateLoyaltyAccountResponse.Builder> {
  public static final ProtoAdapter<CreateLoyaltyAccountResponse> ADAPTER = new ProtoAdapter_CreateLoyaltyAccountResponse();

  private static final long serialVersionUID = 0L;

  public CreateLoyaltyAccountResponse() {
    this(ByteString.EMPTY);
  }

  public CreateLoyaltyAccountResponse(ByteString unknownFields) {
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
    if (!(other instanceof CreateLoyaltyAccountResponse)) return false;
    return unknownFields().equals(((CreateLoyaltyAccountResponse) other).unknownFields());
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
    return builder.replace(0, 2, "CreateLoyaltyAccountResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateLoyaltyAccountResponse, Builder> {
    public Builder() {
    }

    @Override
    public CreateLoyaltyAccountResponse build() {
      return new CreateLoyaltyAccountResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateLoyaltyAccountResponse extends ProtoAdapter<CreateLoyaltyAccountResponse> {
    ProtoAdapter_CreateLoyaltyAccountResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateLoyaltyAccountResponse.class);
    }

    @Override
    public int encodedSize(CreateLoyaltyAccountResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateLoyaltyAccountResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateLoyaltyAccountResponse decode(ProtoReader reader) throws IOException {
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
    public CreateLoyaltyAccountResponse redact(CreateLoyaltyAccountResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
