/*
 * Holds a session token string (tag 1) and a nested TrustedDeviceDetails record (tag 2) as an
 * immutable protobuf message, and either field may be null. Builder collects field values and
 * builds the message. ADAPTER turns messages into bytes and back: decoding fills a fresh Builder
 * tag by tag, and encoding writes the fields back out followed by any tags it did not recognise.
 */
package com.squareup.protos.register.api;

import java.io.IOException;

import com.squareup.protos.multipass.common.TrustedDeviceDetails;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class UpgradeSessionTwoFactorResponse extends Message<UpgradeSessionTwoFactorResponse, UpgradeSessionTwoFactorResponse.Builder> {
  public static final ProtoAdapter<UpgradeSessionTwoFactorResponse> ADAPTER = new ProtoAdapter_UpgradeSessionTwoFactorResponse();

  private static final long serialVersionUID = 0L;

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

  public UpgradeSessionTwoFactorResponse(String session_token, TrustedDeviceDetails trusted_device_details) {
    this(session_token, trusted_device_details, ByteString.EMPTY);
  }

  /**
   * The unknown bytes go to the base Message, so equals, hashCode and encode all see them
   * alongside the two fields.
   */
  public UpgradeSessionTwoFactorResponse(String session_token, TrustedDeviceDetails trusted_device_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    this.trusted_device_details = trusted_device_details;
  }

  @Override
  public Builder newBuilder() {
    // Loads both fields and the unknown fields, so building this builder unchanged gives a message
    // equal to this one.
    Builder builder = new Builder();
    builder.session_token = session_token;
    builder.trusted_device_details = trusted_device_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpgradeSessionTwoFactorResponse)) return false;
    UpgradeSessionTwoFactorResponse o = (UpgradeSessionTwoFactorResponse) other;
    // Unknown fields count too, so two messages with the same token and details but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && Internal.equals(trusted_device_details, o.trusted_device_details);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base field, where 0 means not yet computed; a message whose hash
    // really is 0 is recomputed on every call. With unknown-field hash u, token hash s and details
    // hash t, the result is (u*37 + s)*37 + t, and a null field adds 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + (trusted_device_details != null ? trusted_device_details.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", name=value". The replace below swaps those first two
    // characters for the class name, so a token "abc" alone prints
    // UpgradeSessionTwoFactorResponse{session_token=abc}, and no fields prints
    // UpgradeSessionTwoFactorResponse{}.
    if (session_token != null) builder.append(", session_token=").append(session_token);
    if (trusted_device_details != null) builder.append(", trusted_device_details=").append(trusted_device_details);
    return builder.replace(0, 2, "UpgradeSessionTwoFactorResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpgradeSessionTwoFactorResponse, Builder> {
    public String session_token;

    public TrustedDeviceDetails trusted_device_details;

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

    @Override
    public UpgradeSessionTwoFactorResponse build() {
      return new UpgradeSessionTwoFactorResponse(session_token, trusted_device_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpgradeSessionTwoFactorResponse extends ProtoAdapter<UpgradeSessionTwoFactorResponse> {
    ProtoAdapter_UpgradeSessionTwoFactorResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpgradeSessionTwoFactorResponse.class);
    }

    @Override
    public int encodedSize(UpgradeSessionTwoFactorResponse value) {
      // This must equal the bytes encode writes: each field's tagged size plus the raw unknown
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + TrustedDeviceDetails.ADAPTER.encodedSizeWithTag(2, value.trusted_device_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpgradeSessionTwoFactorResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      TrustedDeviceDetails.ADAPTER.encodeWithTag(writer, 2, value.trusted_device_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpgradeSessionTwoFactorResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 once this message's bytes are used up. A tag seen twice keeps its last
      // value, because the setters overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.trusted_device_details(TrustedDeviceDetails.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so
            // encode can write it back unchanged.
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
    public UpgradeSessionTwoFactorResponse redact(UpgradeSessionTwoFactorResponse value) {
      // Only the unknown fields are dropped; the token and device details pass through as they
      // are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
