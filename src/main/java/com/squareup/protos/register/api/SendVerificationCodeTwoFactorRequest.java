/*
 * Holds a protobuf message whose only declared field, tag 1, is a nested TwoFactorDetails message,
 * plus any unrecognised fields as raw bytes. The nested Builder assembles instances, and ADAPTER
 * encodes, decodes, sizes and redacts them. For each of these, ADAPTER hands the nested value to
 * TwoFactorDetails.ADAPTER. Redaction is the step that differs from plain string messages: it
 * first redacts the nested details through that adapter and then drops the unknown fields.
 */
package com.squareup.protos.register.api;

import java.io.IOException;

import com.squareup.protos.multipass.common.TwoFactorDetails;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SendVerificationCodeTwoFactorRequest extends Message<SendVerificationCodeTwoFactorRequest, SendVerificationCodeTwoFactorRequest.Builder> {
  /**
   * Both constructors pass this adapter to the superclass, which uses it for serialization.
   */
  public static final ProtoAdapter<SendVerificationCodeTwoFactorRequest> ADAPTER = new ProtoAdapter_SendVerificationCodeTwoFactorRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.common.TwoFactorDetails#ADAPTER"
  )
  public final TwoFactorDetails two_factor_details;

  public SendVerificationCodeTwoFactorRequest(TwoFactorDetails two_factor_details) {
    this(two_factor_details, ByteString.EMPTY);
  }

  public SendVerificationCodeTwoFactorRequest(TwoFactorDetails two_factor_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.two_factor_details = two_factor_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.two_factor_details = two_factor_details;
    // The nested details object is shared by reference with the builder, and the unknown bytes are
    // carried over so a rebuilt message encodes the same.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendVerificationCodeTwoFactorRequest)) return false;
    SendVerificationCodeTwoFactorRequest o = (SendVerificationCodeTwoFactorRequest) other;
    // The nested values are compared with their own equals, which is null-aware here, and unknown
    // fields must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(two_factor_details, o.two_factor_details);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // A zero in the superclass cache means the hash has not been computed. Since the fields are
    // final, the cached value stays valid.
    if (result == 0) {
      result = unknownFields().hashCode();
      // The nested message's own hashCode feeds in. For example, an unknown-fields hash of 1 and a
      // nested hash of 10 give 47. A null field contributes 0.
      result = result * 37 + (two_factor_details != null ? two_factor_details.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (two_factor_details != null) builder.append(", two_factor_details=").append(two_factor_details);
    // The nested message is appended through its own toString. When it is null nothing is appended
    // and the output is SendVerificationCodeTwoFactorRequest{}.
    return builder.replace(0, 2, "SendVerificationCodeTwoFactorRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendVerificationCodeTwoFactorRequest, Builder> {
    public TwoFactorDetails two_factor_details;

    public Builder() {
    }

    public Builder two_factor_details(TwoFactorDetails two_factor_details) {
      this.two_factor_details = two_factor_details;
      return this;
    }

    @Override
    public SendVerificationCodeTwoFactorRequest build() {
      return new SendVerificationCodeTwoFactorRequest(two_factor_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendVerificationCodeTwoFactorRequest extends ProtoAdapter<SendVerificationCodeTwoFactorRequest> {
    ProtoAdapter_SendVerificationCodeTwoFactorRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SendVerificationCodeTwoFactorRequest.class);
    }

    @Override
    public int encodedSize(SendVerificationCodeTwoFactorRequest value) {
      // A nested message is sized as key byte, varint length, then body. A 20-byte body gives 1 +
      // 1 + 20 = 22, and a null field gives 0.
      return TwoFactorDetails.ADAPTER.encodedSizeWithTag(1, value.two_factor_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendVerificationCodeTwoFactorRequest value) throws IOException {
      // The nested adapter writes the key, the length prefix and the body. The unknown fields
      // follow afterwards.
      TwoFactorDetails.ADAPTER.encodeWithTag(writer, 1, value.two_factor_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendVerificationCodeTwoFactorRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token bounds this message, so reading the nested value cannot run past its end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested adapter reads its own length-delimited body. When tag 1 repeats, the later
          // value replaces the earlier one rather than being merged with it.
          case 1: builder.two_factor_details(TwoFactorDetails.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read by wire type and kept, so re-encoding writes them back.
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
    public SendVerificationCodeTwoFactorRequest redact(SendVerificationCodeTwoFactorRequest value) {
      Builder builder = value.newBuilder();
      // The null check skips nested redaction when the field is absent. Only the builder's
      // reference is replaced, and the original message keeps its final field.
      if (builder.two_factor_details != null) builder.two_factor_details = TwoFactorDetails.ADAPTER.redact(builder.two_factor_details);
      // Unknown fields are cleared after the nested redaction, so nothing unrecognised reaches the
      // redacted result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
