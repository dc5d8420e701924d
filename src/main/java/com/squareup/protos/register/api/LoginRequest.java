/*
 * Protobuf login request for the Wire runtime carrying email, password, a device code string and a
 * repeated list of TrustedDeviceDetails. The list needs the most care: the Builder starts it as a
 * mutable list that decode appends to once per occurrence, and the constructor passes it through
 * Internal.immutableCopyOf before storing it. The password is kept out of toString and set to null
 * by redact, while the other fields pass through unchanged.
 */
package com.squareup.protos.register.api;

import java.io.IOException;
import java.util.List;

import com.squareup.protos.multipass.common.TrustedDeviceDetails;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class LoginRequest extends Message<LoginRequest, LoginRequest.Builder> {
  public static final ProtoAdapter<LoginRequest> ADAPTER = new ProtoAdapter_LoginRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_PASSWORD = "";

  public static final String DEFAULT_DEVICE_CODE = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String password;

  /**
   * Repeated field: each element is its own tag 3 entry on the wire, and absence shows up as an
   * empty list.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.multipass.common.TrustedDeviceDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TrustedDeviceDetails> trusted_device_details;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_code;

  public LoginRequest(String email, String password, List<TrustedDeviceDetails> trusted_device_details, String device_code) {
    this(email, password, trusted_device_details, device_code, ByteString.EMPTY);
  }

  public LoginRequest(String email, String password, List<TrustedDeviceDetails> trusted_device_details, String device_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email = email;
    this.password = password;
    // equals, hashCode and toString call methods on this list without a null check, so the stored
    // value must never be null.
    this.trusted_device_details = Internal.immutableCopyOf("trusted_device_details", trusted_device_details);
    this.device_code = device_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email = email;
    builder.password = password;
    // Unlike the scalar fields, the list goes through Internal.copyOf before the builder gets it,
    // because the builder's list is public and is appended to directly by decode and possibly by
    // callers.
    builder.trusted_device_details = Internal.copyOf("trusted_device_details", trusted_device_details);
    builder.device_code = device_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginRequest)) return false;
    LoginRequest o = (LoginRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email, o.email)
        && Internal.equals(password, o.password)
        && trusted_device_details.equals(o.trusted_device_details)
        && Internal.equals(device_code, o.device_code);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (password != null ? password.hashCode() : 0);
      // The list hash is folded in directly, with no null branch; an empty list adds 1 under the
      // java.util.List hash rule, not 0.
      result = result * 37 + trusted_device_details.hashCode();
      result = result * 37 + (device_code != null ? device_code.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (email != null) builder.append(", email=").append(email);
    // For a non-null password only a mask is printed, never its value.
    if (password != null) builder.append(", password=██");
    // An empty device list is left out, so a request with only email "e" prints
    // LoginRequest{email=e}.
    if (!trusted_device_details.isEmpty()) builder.append(", trusted_device_details=").append(trusted_device_details);
    if (device_code != null) builder.append(", device_code=").append(device_code);
    return builder.replace(0, 2, "LoginRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoginRequest, Builder> {
    public String email;

    public String password;

    public List<TrustedDeviceDetails> trusted_device_details;

    public String device_code;

    public Builder() {
      // The list starts empty so decode can add elements without a null check.
      trusted_device_details = Internal.newMutableList();
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder trusted_device_details(List<TrustedDeviceDetails> trusted_device_details) {
      // Rejects a list holding null elements up front; the list itself is stored as given, so
      // changes the caller makes to it before build still show up.
      Internal.checkElementsNotNull(trusted_device_details);
      this.trusted_device_details = trusted_device_details;
      return this;
    }

    public Builder device_code(String device_code) {
      this.device_code = device_code;
      return this;
    }

    @Override
    public LoginRequest build() {
      return new LoginRequest(email, password, trusted_device_details, device_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginRequest extends ProtoAdapter<LoginRequest> {
    ProtoAdapter_LoginRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginRequest.class);
    }

    @Override
    public int encodedSize(LoginRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
          + TrustedDeviceDetails.ADAPTER.asRepeated().encodedSizeWithTag(3, value.trusted_device_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password);
      TrustedDeviceDetails.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.trusted_device_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.password(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 3 entry appends one element, so three entries on the wire yield a
          // three-element list in wire order.
          case 3: builder.trusted_device_details.add(TrustedDeviceDetails.ADAPTER.decode(reader)); break;
          case 4: builder.device_code(ProtoAdapter.STRING.decode(reader)); break;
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
    public LoginRequest redact(LoginRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the password is the only field change; email, device_code and the trusted device
      // list, including each element's content, are kept as they were.
      builder.password = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
