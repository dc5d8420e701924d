/*
 * Protobuf login response for the Wire runtime with flags about two-factor requirements and
 * options, a session token, an error title and message, and two repeated lists: Unit entries at
 * tag 4 and TwoFactorDetails entries at tag 5. Scalars are plain nullable fields where null means
 * the tag was absent, while both lists start empty in the Builder, get one element per tag from
 * decode, and pass through Internal.immutableCopyOf in the constructor. Size, encode and decode
 * walk tags 1 to 9 in the same order, and unknown tags are stored and written back last. Redaction
 * only clears this message's unknown fields.
 */
package com.squareup.protos.register.api;

import java.io.IOException;
import java.util.List;

import com.squareup.protos.multipass.common.TwoFactorDetails;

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

  /**
   * Proto defaults for the fields below; the constructor applies none of them, so code reading an
   * unset flag gets null, not false, and must handle that.
   */
  public static final Boolean DEFAULT_REQUIRES_TWO_FACTOR = false;

  public static final Boolean DEFAULT_CAN_SKIP_TWO_FACTOR_ENROLL = false;

  public static final String DEFAULT_SESSION_TOKEN = "";

  public static final Boolean DEFAULT_CAN_USE_GOOGLE_AUTHENTICATOR = false;

  public static final Boolean DEFAULT_CAN_USE_SMS = false;

  public static final String DEFAULT_ERROR_TITLE = "";

  public static final String DEFAULT_ERROR_MESSAGE = "";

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

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  /**
   * Both repeated fields are used without null checks in equals, hashCode and toString, so they
   * must never be null.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.register.api.Unit#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Unit> unit;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.multipass.common.TwoFactorDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TwoFactorDetails> two_factor_details;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_google_authenticator;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_sms;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  public LoginResponse(Boolean requires_two_factor, Boolean can_skip_two_factor_enroll, String session_token, List<Unit> unit, List<TwoFactorDetails> two_factor_details, Boolean can_use_google_authenticator, Boolean can_use_sms, String error_title, String error_message) {
    this(requires_two_factor, can_skip_two_factor_enroll, session_token, unit, two_factor_details, can_use_google_authenticator, can_use_sms, error_title, error_message, ByteString.EMPTY);
  }

  /**
   * Every value is stored as given except the two lists, which go through
   * Internal.immutableCopyOf; the order of arguments matters because several neighbouring
   * parameters share a type.
   */
  public LoginResponse(Boolean requires_two_factor, Boolean can_skip_two_factor_enroll, String session_token, List<Unit> unit, List<TwoFactorDetails> two_factor_details, Boolean can_use_google_authenticator, Boolean can_use_sms, String error_title, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.requires_two_factor = requires_two_factor;
    this.can_skip_two_factor_enroll = can_skip_two_factor_enroll;
    this.session_token = session_token;
    this.unit = Internal.immutableCopyOf("unit", unit);
    this.two_factor_details = Internal.immutableCopyOf("two_factor_details", two_factor_details);
    this.can_use_google_authenticator = can_use_google_authenticator;
    this.can_use_sms = can_use_sms;
    this.error_title = error_title;
    this.error_message = error_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.requires_two_factor = requires_two_factor;
    builder.can_skip_two_factor_enroll = can_skip_two_factor_enroll;
    builder.session_token = session_token;
    // Both lists go through Internal.copyOf for the builder, because the builder's public lists
    // are appended to directly by decode and possibly by callers.
    builder.unit = Internal.copyOf("unit", unit);
    builder.two_factor_details = Internal.copyOf("two_factor_details", two_factor_details);
    builder.can_use_google_authenticator = can_use_google_authenticator;
    builder.can_use_sms = can_use_sms;
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginResponse)) return false;
    LoginResponse o = (LoginResponse) other;
    // Lists compare element by element in order, so the same units in a different order make two
    // responses unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(requires_two_factor, o.requires_two_factor)
        && Internal.equals(can_skip_two_factor_enroll, o.can_skip_two_factor_enroll)
        && Internal.equals(session_token, o.session_token)
        && unit.equals(o.unit)
        && two_factor_details.equals(o.two_factor_details)
        && Internal.equals(can_use_google_authenticator, o.can_use_google_authenticator)
        && Internal.equals(can_use_sms, o.can_use_sms)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    // Cached as in the other messages, with 0 meaning not yet computed; each of the nine fields
    // folds in as result * 37 plus its hash, nulls giving 0 and lists giving their List hash, so a
    // running 3 followed by a null session_token gives 111.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (requires_two_factor != null ? requires_two_factor.hashCode() : 0);
      result = result * 37 + (can_skip_two_factor_enroll != null ? can_skip_two_factor_enroll.hashCode() : 0);
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + unit.hashCode();
      result = result * 37 + two_factor_details.hashCode();
      result = result * 37 + (can_use_google_authenticator != null ? can_use_google_authenticator.hashCode() : 0);
      result = result * 37 + (can_use_sms != null ? can_use_sms.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (requires_two_factor != null) builder.append(", requires_two_factor=").append(requires_two_factor);
    if (can_skip_two_factor_enroll != null) builder.append(", can_skip_two_factor_enroll=").append(can_skip_two_factor_enroll);
    if (session_token != null) builder.append(", session_token=").append(session_token);
    // Empty lists are left out like null scalars, so a response with only requires_two_factor true
    // prints LoginResponse{requires_two_factor=true}.
    if (!unit.isEmpty()) builder.append(", unit=").append(unit);
    if (!two_factor_details.isEmpty()) builder.append(", two_factor_details=").append(two_factor_details);
    if (can_use_google_authenticator != null) builder.append(", can_use_google_authenticator=").append(can_use_google_authenticator);
    if (can_use_sms != null) builder.append(", can_use_sms=").append(can_use_sms);
    if (error_title != null) builder.append(", error_title=").append(error_title);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    return builder.replace(0, 2, "LoginResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoginResponse, Builder> {
    public Boolean requires_two_factor;

    public Boolean can_skip_two_factor_enroll;

    public String session_token;

    public List<Unit> unit;

    public List<TwoFactorDetails> two_factor_details;

    public Boolean can_use_google_authenticator;

    public Boolean can_use_sms;

    public String error_title;

    public String error_message;

    /**
     * Both lists start empty so decode can add to them without checks.
     */
    public Builder() {
      unit = Internal.newMutableList();
      two_factor_details = Internal.newMutableList();
    }

    public Builder requires_two_factor(Boolean requires_two_factor) {
      this.requires_two_factor = requires_two_factor;
      return this;
    }

    public Builder can_skip_two_factor_enroll(Boolean can_skip_two_factor_enroll) {
      this.can_skip_two_factor_enroll = can_skip_two_factor_enroll;
      return this;
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder unit(List<Unit> unit) {
      // Rejects null elements; the caller's list is stored itself, so edits the caller makes to it
      // before build are seen by build.
      Internal.checkElementsNotNull(unit);
      this.unit = unit;
      return this;
    }

    public Builder two_factor_details(List<TwoFactorDetails> two_factor_details) {
      Internal.checkElementsNotNull(two_factor_details);
      this.two_factor_details = two_factor_details;
      return this;
    }

    public Builder can_use_google_authenticator(Boolean can_use_google_authenticator) {
      this.can_use_google_authenticator = can_use_google_authenticator;
      return this;
    }

    public Builder can_use_sms(Boolean can_use_sms) {
      this.can_use_sms = can_use_sms;
      return this;
    }

    public Builder error_title(String error_title) {
      this.error_title = error_title;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public LoginResponse build() {
      // Argument order must match the constructor: session_token and the two error strings are all
      // String and the four flags are all Boolean, so a swap would still compile.
      return new LoginResponse(requires_two_factor, can_skip_two_factor_enroll, session_token, unit, two_factor_details, can_use_google_authenticator, can_use_sms, error_title, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginResponse extends ProtoAdapter<LoginResponse> {
    ProtoAdapter_LoginResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginResponse.class);
    }

    @Override
    public int encodedSize(LoginResponse value) {
      // Nine field terms plus the unknown bytes; each uses the same adapter and tag as the
      // matching encode line, and the two repeated terms go through asRepeated so each element is
      // counted with its own tag.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.requires_two_factor)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_skip_two_factor_enroll)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.session_token)
          + Unit.ADAPTER.asRepeated().encodedSizeWithTag(4, value.unit)
          + TwoFactorDetails.ADAPTER.asRepeated().encodedSizeWithTag(5, value.two_factor_details)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_use_google_authenticator)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.can_use_sms)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.error_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.requires_two_factor);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_skip_two_factor_enroll);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session_token);
      // Repeated lists are written through asRepeated, one tagged entry per element, in list
      // order.
      Unit.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.unit);
      TwoFactorDetails.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.two_factor_details);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_use_google_authenticator);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_use_sms);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order; scalars keep the last value seen, while tags 4 and 5 append,
      // so repeated entries spread across the message still end up together in arrival order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.requires_two_factor(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.can_skip_two_factor_enroll(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          // Appends to the builder's list directly, bypassing the setter's null element check.
          case 4: builder.unit.add(Unit.ADAPTER.decode(reader)); break;
          case 5: builder.two_factor_details.add(TwoFactorDetails.ADAPTER.decode(reader)); break;
          case 6: builder.can_use_google_authenticator(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.can_use_sms(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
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
      // Only unknown fields are dropped; the session token, error strings and every nested
      // TwoFactorDetails element stay unchanged, since neither list is passed through its element
      // adapter's redact.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
