/*
 * Defines an immutable Wire protocol buffer message for an app login: an identifier (email or
 * phone), a secret (password or verification code), captcha data and a repeated list of trusted
 * device details. The nested adapter writes the fields by tag number, decodes bytes into the
 * Builder, and makes redacted copies that drop the identifier and secret fields. The Builder is
 * the mutable staging area, and build() hands its fields to the constructor. Paired fields are
 * kept exclusive twice: the Builder setters clear the partner, and the constructor rejects a pair
 * in which both are non-null.
 */
package com.squareup.protos.multipass.external;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.multipass.common.CaptchaTypeScope;
import com.squareup.protos.multipass.common.CaptchaTypeScope.CaptchaType;
import com.squareup.protos.multipass.common.TrustedDeviceDetails;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class AppLoginRequest extends Message<AppLoginRequest, AppLoginRequest.Builder> {
  /**
   * Shared by the constructor's super call and by newBuilder; the WireField annotations name
   * adapters by strings of the form Class#ADAPTER.
   */
  public static final ProtoAdapter<AppLoginRequest> ADAPTER = new ProtoAdapter_AppLoginRequest();

  /**
   * The constructor and Builder never assign these defaults, so an unset field stays null rather
   * than becoming an empty string.
   */
  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_PASSWORD = "";

  public static final String DEFAULT_VERIFICATION_CODE = "";

  /**
   * These four options match the redacted = true flag on the same fields' WireField annotations.
   */
  public static final FieldOptions FIELD_OPTIONS_EMAIL = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_PHONE = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_PASSWORD = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_VERIFICATION_CODE = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final String DEFAULT_CAPTCHA_RESPONSE = "";

  /**
   * Not applied automatically, so an unset captcha_type is null rather than UNKNOWN.
   */
  public static final CaptchaTypeScope.CaptchaType DEFAULT_CAPTCHA_TYPE = CaptchaTypeScope.CaptchaType.UNKNOWN;

  private static final long serialVersionUID = 0L;

  /**
   * equals, hashCode and toString call methods on this list without a null check, so it must be
   * non-null; the Builder starts it as an empty list.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.multipass.common.TrustedDeviceDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TrustedDeviceDetails> trusted_device_details;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String captcha_response;

  /**
   * Enum numbers this code does not recognize never land here, because decode stores them among
   * the unknown fields instead.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.multipass.common.CaptchaTypeScope$CaptchaType#ADAPTER"
  )
  public final CaptchaTypeScope.CaptchaType captcha_type;

  /**
   * At most one of email, phone may be nonnull.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email;

  /**
   * Exclusive with email; the constructor enforces this, and each Builder setter clears the other
   * field.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone;

  /**
   * At most one of password, verification_code may be nonnull.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String password;

  /**
   * Exclusive with password under the same two checks as email and phone.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String verification_code;

  /**
   * Creates a message with no unknown fields, so the encoded output contains only the seven
   * declared tags.
   */
  public AppLoginRequest(List<TrustedDeviceDetails> trusted_device_details, String captcha_response,
      CaptchaType captcha_type, String email, String phone, String password,
      String verification_code) {
    this(trusted_device_details, captcha_response, captcha_type, email, phone, password, verification_code, ByteString.EMPTY);
  }

  public AppLoginRequest(List<TrustedDeviceDetails> trusted_device_details, String captcha_response,
      CaptchaType captcha_type, String email, String phone, String password,
      String verification_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Checked after super because Java requires the super call first. For example, email "a@b"
    // with phone "555" counts 2 non-null values and throws.
    if (Internal.countNonNull(email, phone) > 1) {
      throw new IllegalArgumentException("at most one of email, phone may be non-null");
    }
    if (Internal.countNonNull(password, verification_code) > 1) {
      throw new IllegalArgumentException("at most one of password, verification_code may "
          + "be non-null");
    }
    this.trusted_device_details = Internal.immutableCopyOf("trusted_device_details", trusted_device_details);
    this.captcha_response = captcha_response;
    this.captcha_type = captcha_type;
    this.email = email;
    this.phone = phone;
    this.password = password;
    this.verification_code = verification_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.trusted_device_details = Internal.copyOf("trusted_device_details", trusted_device_details);
    builder.captcha_response = captcha_response;
    builder.captcha_type = captcha_type;
    builder.email = email;
    builder.phone = phone;
    builder.password = password;
    builder.verification_code = verification_code;
    // Carrying the unknown fields over lets a message rebuilt from this builder re-encode tags it
    // did not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppLoginRequest)) return false;
    AppLoginRequest o = (AppLoginRequest) other;
    // Unknown fields take part in equality, so two messages that differ only in unrecognized tags
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && trusted_device_details.equals(o.trusted_device_details)
        && Internal.equals(captcha_response, o.captcha_response)
        && Internal.equals(captcha_type, o.captcha_type)
        && Internal.equals(email, o.email)
        && Internal.equals(phone, o.phone)
        && Internal.equals(password, o.password)
        && Internal.equals(verification_code, o.verification_code);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and zero means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so
      // field order affects the result.
      result = result * 37 + trusted_device_details.hashCode();
      result = result * 37 + (captcha_response != null ? captcha_response.hashCode() : 0);
      result = result * 37 + (captcha_type != null ? captcha_type.hashCode() : 0);
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (password != null ? password.hashCode() : 0);
      result = result * 37 + (verification_code != null ? verification_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field adds a leading ", ", and the final replace turns the first two
    // characters into the class name. With only captcha_type set, ", captcha_type=X" becomes
    // "AppLoginRequest{captcha_type=X}". With nothing set, the result is "AppLoginRequest{}".
    if (!trusted_device_details.isEmpty()) builder.append(", trusted_device_details=").append(trusted_device_details);
    if (captcha_response != null) builder.append(", captcha_response=").append(captcha_response);
    if (captcha_type != null) builder.append(", captcha_type=").append(captcha_type);
    // Secret and identifier fields print only a fixed mask, never their values.
    if (email != null) builder.append(", email=██");
    if (phone != null) builder.append(", phone=██");
    if (password != null) builder.append(", password=██");
    if (verification_code != null) builder.append(", verification_code=██");
    return builder.replace(0, 2, "AppLoginRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_AppLoginRequest extends ProtoAdapter<AppLoginRequest> {
    public ProtoAdapter_AppLoginRequest() {
      // LENGTH_DELIMITED because an embedded message is written as length-prefixed bytes.
      super(FieldEncoding.LENGTH_DELIMITED, AppLoginRequest.class);
    }

    @Override
    public int encodedSize(AppLoginRequest value) {
      // Sums the same fields, in the same order, that encode writes, plus the raw unknown-field
      // bytes, so the size must agree with encode byte for byte.
      return TrustedDeviceDetails.ADAPTER.asRepeated().encodedSizeWithTag(5, value.trusted_device_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.captcha_response)
          + CaptchaTypeScope.CaptchaType.ADAPTER.encodedSizeWithTag(7, value.captcha_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.verification_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppLoginRequest value) throws IOException {
      // Fields are written in declaration order rather than tag order, which protobuf readers
      // accept.
      TrustedDeviceDetails.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.trusted_device_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.captcha_response);
      CaptchaTypeScope.CaptchaType.ADAPTER.encodeWithTag(writer, 7, value.captcha_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.verification_code);
      // Unknown fields go last as raw bytes, exactly as they were captured during decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppLoginRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage to close this message's bounds;
      // nextTag returns -1 at the end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated field arrives as one tag per element, so each occurrence appends one entry.
          case 5: builder.trusted_device_details.add(TrustedDeviceDetails.ADAPTER.decode(reader)); break;
          case 6: builder.captcha_response(ProtoAdapter.STRING.decode(reader)); break;
          case 7: {
            try {
              builder.captcha_type(CaptchaTypeScope.CaptchaType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeping the unrecognized number as a varint unknown field means decoding does not
              // fail and re-encoding preserves the value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // The setters clear the partner field, so if both email and phone arrive, the later tag
          // wins: tag 1 followed by tag 3 leaves phone set and email null, and build does not
          // throw.
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.password(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.verification_code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // A tag not listed above is read according to its own wire encoding and kept, so it
            // survives a round trip.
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
    public AppLoginRequest redact(AppLoginRequest value) {
      // Starts from a full copy, then clears the identifier and secret fields and redacts each
      // nested device entry. The captcha fields are kept, and the unknown fields are dropped
      // because their contents cannot be checked.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.trusted_device_details, TrustedDeviceDetails.ADAPTER);
      builder.email = null;
      builder.phone = null;
      builder.password = null;
      builder.verification_code = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AppLoginRequest, Builder> {
    public List<TrustedDeviceDetails> trusted_device_details;

    public String captcha_response;

    public CaptchaType captcha_type;

    public String email;

    public String phone;

    public String password;

    public String verification_code;

    public Builder() {
      // Starting with an empty list lets decode append elements directly without a null check.
      trusted_device_details = Internal.newMutableList();
    }

    public Builder trusted_device_details(List<TrustedDeviceDetails> trusted_device_details) {
      // Null elements are rejected, and the list is stored as given.
      Internal.checkElementsNotNull(trusted_device_details);
      this.trusted_device_details = trusted_device_details;
      return this;
    }

    public Builder captcha_response(String captcha_response) {
      this.captcha_response = captcha_response;
      return this;
    }

    public Builder captcha_type(CaptchaType captcha_type) {
      this.captcha_type = captcha_type;
      return this;
    }

    /**
     * At most one of email, phone may be nonnull.
     */
    public Builder email(String email) {
      // Clearing phone keeps the constructor's exclusivity check from failing.
      this.email = email;
      this.phone = null;
      return this;
    }

    public Builder phone(String phone) {
      this.phone = phone;
      this.email = null;
      return this;
    }

    /**
     * At most one of password, verification_code may be nonnull.
     */
    public Builder password(String password) {
      // Clearing verification_code does the same for the secret pair.
      this.password = password;
      this.verification_code = null;
      return this;
    }

    public Builder verification_code(String verification_code) {
      this.verification_code = verification_code;
      this.password = null;
      return this;
    }

    @Override
    public AppLoginRequest build() {
      // Runs the constructor checks. Because the setters clear partners, those checks only fail
      // when the public fields are assigned directly.
      return new AppLoginRequest(trusted_device_details, captcha_response, captcha_type, email, phone, password, verification_code, super.buildUnknownFields());
    }
  }
}
