package com.squareup.protos.register.api;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class LoginResponse extends Message<LoginResponse, LoginResponse.Builder> {
  public static final ProtoAdapter<LoginResponse> ADAPTER = new ProtoAdapter_LoginResponse();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_REQUIRES_TWO_FACTOR = false;

  public static final Boolean DEFAULT_CAN_SKIP_TWO_FACTOR_ENROLL = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean requires_two_factor;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_skip_two_factor_enroll;

  public LoginResponse(Boolean requires_two_factor, Boolean can_skip_two_factor_enroll) {
    this(requires_two_factor, can_skip_two_factor_enroll, ByteString.EMPTY);
  }

  public LoginResponse(Boolean requires_two_factor, Boolean can_skip_two_factor_enroll, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.requires_two_factor = requires_two_factor;
    this.can_skip_two_factor_enroll = can_skip_two_factor_enroll;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.requires_two_factor = requires_two_factor;
    builder.can_skip_two_factor_enroll = can_skip_two_factor_enroll;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginResponse)) return false;
    LoginResponse o = (LoginResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(requires_two_factor, o.requires_two_factor)
        && Internal.equals(can_skip_two_factor_enroll, o.can_skip_two_factor_enroll);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (requires_two_factor != null ? requires_two_factor.hashCode() : 0);
      result = result * 37 + (can_skip_two_factor_enroll != null ? can_skip_two_factor_enroll.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (requires_two_factor != null) builder.append(", requires_two_factor=").append(requires_two_factor);
    if (can_skip_two_factor_enroll != null) builder.append(", can_skip_two_factor_enroll=").append(can_skip_two_factor_enroll);
    return builder.replace(0, 2, "LoginResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoginResponse, Builder> {
    public Boolean requires_two_factor;

    public Boolean can_skip_two_factor_enroll;

    public Builder() {
    }

    public Builder requires_two_factor(Boolean requires_two_factor) {
      this.requires_two_factor = requires_two_factor;
      return this;
    }

    public Builder can_skip_two_factor_enroll(Boolean can_skip_two_factor_enroll) {
      this.can_skip_two_factor_enroll = can_skip_two_factor_enroll;
      return this;
    }

    @Override
    public LoginResponse build() {
      return new LoginResponse(requires_two_factor, can_skip_two_factor_enroll, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginResponse extends ProtoAdapter<LoginResponse> {
    ProtoAdapter_LoginResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginResponse.class);
    }

    @Override
    public int encodedSize(LoginResponse value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.requires_two_factor)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_skip_two_factor_enroll)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.requires_two_factor);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_skip_two_factor_enroll);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.requires_two_factor(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.can_skip_two_factor_enroll(ProtoAdapter.BOOL.decode(reader)); break;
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
    public LoginResponse redact(LoginResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
