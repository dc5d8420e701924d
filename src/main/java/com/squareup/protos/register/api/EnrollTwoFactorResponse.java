/*
 * Protobuf response message for the Wire runtime with a session token string, a nested
 * TrustedDeviceDetails and a nested TwoFactorDetails at tags 1 to 3. Nested messages are sized,
 * encoded and decoded by their own ADAPTER constants, so this class only fixes tag numbers and
 * order. The Builder collects values, decode drives it tag by tag, and build passes everything,
 * preserved unknown bytes included, into the constructor. Redaction here clears only the outer
 * unknown fields.
 */
package com.squareup.protos.register.api;

import java.io.IOException;

import com.squareup.protos.multipass.common.TrustedDeviceDetails;
import com.squareup.protos.multipass.common.TwoFactorDetails;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class EnrollTwoFactorResponse extends Message<EnrollTwoFactorResponse, EnrollTwoFactorResponse.Builder> {
  public static final ProtoAdapter<EnrollTwoFactorResponse> ADAPTER = new ProtoAdapter_EnrollTwoFactorResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for tag 1; the constructor does not substitute it, so an absent token is null.
   */
  public static final String DEFAULT_SESSION_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.multipass.common.TrustedDeviceDetails#ADAPTER"
  )
  public final TrustedDeviceDetails trusted_device_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.multipass.common.TwoFactorDetails#ADAPTER"
  )
  public final TwoFactorDetails two_factor_details;

  public EnrollTwoFactorResponse(String session_token, TrustedDeviceDetails trusted_device_details, TwoFactorDetails two_factor_details) {
    this(session_token, trusted_device_details, two_factor_details, ByteString.EMPTY);
  }

  /**
   * Fields are assigned directly; null stands for a field that was absent on the wire.
   */
  public EnrollTwoFactorResponse(String session_token, TrustedDeviceDetails trusted_device_details, TwoFactorDetails two_factor_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    this.trusted_device_details = trusted_device_details;
    this.two_factor_details = two_factor_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    builder.trusted_device_details = trusted_device_details;
    builder.two_factor_details = two_factor_details;
    // Carries the unknown bytes over so a message rebuilt from this builder still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnrollTwoFactorResponse)) return false;
    EnrollTwoFactorResponse o = (EnrollTwoFactorResponse) other;
    // Nested messages compare through their own equals, which also compares their unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && Internal.equals(trusted_device_details, o.trusted_device_details)
        && Internal.equals(two_factor_details, o.two_factor_details);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Starts from the unknown field hash and folds in each field as result * 37 plus its hash, 0
      // for null; with a running 2 and a null trusted_device_details, that step yields 74.
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + (trusted_device_details != null ? trusted_device_details.hashCode() : 0);
      result = result * 37 + (two_factor_details != null ? two_factor_details.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_token != null) builder.append(", session_token=").append(session_token);
    if (trusted_device_details != null) builder.append(", trusted_device_details=").append(trusted_device_details);
    if (two_factor_details != null) builder.append(", two_factor_details=").append(two_factor_details);
    // The first ", " is replaced by the class prefix, so a response with only session_token "t"
    // prints EnrollTwoFactorResponse{session_token=t}.
    return builder.replace(0, 2, "EnrollTwoFactorResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnrollTwoFactorResponse, Builder> {
    public String session_token;

    public TrustedDeviceDetails trusted_device_details;

    public TwoFactorDetails two_factor_details;

    public Builder() {
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder trusted_device_details(TrustedDeviceDetails trusted_device_details) {
      this.trusted_device_details = trusted_device_details;
      return this;
    }

    public Builder two_factor_details(TwoFactorDetails two_factor_details) {
      this.two_factor_details = two_factor_details;
      return this;
    }

    @Override
    public EnrollTwoFactorResponse build() {
      return new EnrollTwoFactorResponse(session_token, trusted_device_details, two_factor_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnrollTwoFactorResponse extends ProtoAdapter<EnrollTwoFactorResponse> {
    ProtoAdapter_EnrollTwoFactorResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnrollTwoFactorResponse.class);
    }

    @Override
    public int encodedSize(EnrollTwoFactorResponse value) {
      // Each term uses the same adapter and tag as encode; changing one without the other makes
      // the size disagree with the bytes written.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + TrustedDeviceDetails.ADAPTER.encodedSizeWithTag(2, value.trusted_device_details)
          + TwoFactorDetails.ADAPTER.encodedSizeWithTag(3, value.two_factor_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnrollTwoFactorResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      TrustedDeviceDetails.ADAPTER.encodeWithTag(writer, 2, value.trusted_device_details);
      TwoFactorDetails.ADAPTER.encodeWithTag(writer, 3, value.two_factor_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnrollTwoFactorResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 2 replaces the earlier nested value, so only the last one is kept.
          case 2: builder.trusted_device_details(TrustedDeviceDetails.ADAPTER.decode(reader)); break;
          case 3: builder.two_factor_details(TwoFactorDetails.ADAPTER.decode(reader)); break;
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
    public EnrollTwoFactorResponse redact(EnrollTwoFactorResponse value) {
      // Nested messages are not passed through their adapters' redact, so their contents and their
      // own unknown fields stay as they were; only this message's unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
