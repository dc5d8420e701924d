/*
 * Holds four immutable string fields and converts them to and from the protocol buffer wire
 * format. Every field is marked redacted, so toString masks each present value and the adapter's
 * redact returns a copy with all of them nulled. Decoding reads tags into a Builder and then
 * builds. Encoding writes tags 1 to 4 in order, followed by any unknown-field bytes, which are
 * retained so unrecognised data survives a round trip.
 */
package com.squareup.protos.multipass.common;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GoogleauthTwoFactor extends Message<GoogleauthTwoFactor, GoogleauthTwoFactor.Builder> {
  public static final ProtoAdapter<GoogleauthTwoFactor> ADAPTER = new ProtoAdapter_GoogleauthTwoFactor();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_VERIFICATION_CODE = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_AUTHENTICATOR_KEY_BASE32 = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_ACCOUNT_NAME = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_AUTHENTICATOR_KEY_URI = new FieldOptions.Builder()
      .redacted(true)
      .build();

  public static final String DEFAULT_VERIFICATION_CODE = "";

  public static final String DEFAULT_AUTHENTICATOR_KEY_BASE32 = "";

  public static final String DEFAULT_ACCOUNT_NAME = "";

  public static final String DEFAULT_AUTHENTICATOR_KEY_URI = "";

  /**
   * The redacted flag is what toString and redact act on in this class: the value is masked in
   * text and dropped by redact.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String verification_code;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String authenticator_key_base32;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String account_name;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String authenticator_key_uri;

  public GoogleauthTwoFactor(String verification_code, String authenticator_key_base32,
      String account_name, String authenticator_key_uri) {
    // Messages made through this constructor carry no unknown fields.
    this(verification_code, authenticator_key_base32, account_name, authenticator_key_uri, ByteString.EMPTY);
  }

  public GoogleauthTwoFactor(String verification_code, String authenticator_key_base32,
      String account_name, String authenticator_key_uri, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.verification_code = verification_code;
    this.authenticator_key_base32 = authenticator_key_base32;
    this.account_name = account_name;
    this.authenticator_key_uri = authenticator_key_uri;
  }

  @Override
  public Builder newBuilder() {
    // Copies all four fields, including the redacted values, plus the unknown fields, so the
    // builder holds the full data until redact clears it.
    Builder builder = new Builder();
    builder.verification_code = verification_code;
    builder.authenticator_key_base32 = authenticator_key_base32;
    builder.account_name = account_name;
    builder.authenticator_key_uri = authenticator_key_uri;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GoogleauthTwoFactor)) return false;
    GoogleauthTwoFactor o = (GoogleauthTwoFactor) other;
    // Equality compares the real values, not the masked text, and also includes the unknown
    // fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(verification_code, o.verification_code)
        && Internal.equals(authenticator_key_base32, o.authenticator_key_base32)
        && Internal.equals(account_name, o.account_name)
        && Internal.equals(authenticator_key_uri, o.authenticator_key_uri);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. With unknown-field
    // hash h and only verification_code set, with hash v, the result is
    // (((h*37+v)*37+0)*37+0)*37+0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (verification_code != null ? verification_code.hashCode() : 0);
      result = result * 37 + (authenticator_key_base32 != null ? authenticator_key_base32.hashCode() : 0);
      result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
      result = result * 37 + (authenticator_key_uri != null ? authenticator_key_uri.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only the presence of each field is shown, with its value replaced by a fixed mask, so the
    // text form never contains the strings themselves.
    if (verification_code != null) builder.append(", verification_code=██");
    if (authenticator_key_base32 != null) builder.append(", authenticator_key_base32=██");
    if (account_name != null) builder.append(", account_name=██");
    if (authenticator_key_uri != null) builder.append(", authenticator_key_uri=██");
    // Dropping the first two characters removes the leading comma-space. When every field is null
    // the result is GoogleauthTwoFactor{}.
    return builder.replace(0, 2, "GoogleauthTwoFactor{").append('}').toString();
  }

  /**
   * Plain setters with no validation, so an unset field stays null and is left out of toString.
   */
  public static final class Builder extends Message.Builder<GoogleauthTwoFactor, Builder> {
    public String verification_code;

    public String authenticator_key_base32;

    public String account_name;

    public String authenticator_key_uri;

    public Builder() {
    }

    public Builder verification_code(String verification_code) {
      this.verification_code = verification_code;
      return this;
    }

    public Builder authenticator_key_base32(String authenticator_key_base32) {
      this.authenticator_key_base32 = authenticator_key_base32;
      return this;
    }

    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    public Builder authenticator_key_uri(String authenticator_key_uri) {
      this.authenticator_key_uri = authenticator_key_uri;
      return this;
    }

    @Override
    public GoogleauthTwoFactor build() {
      // Attaches the unknown fields gathered during decode or copied by newBuilder.
      return new GoogleauthTwoFactor(verification_code, authenticator_key_base32, account_name, authenticator_key_uri, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GoogleauthTwoFactor extends ProtoAdapter<GoogleauthTwoFactor> {
    public ProtoAdapter_GoogleauthTwoFactor() {
      super(FieldEncoding.LENGTH_DELIMITED, GoogleauthTwoFactor.class);
    }

    @Override
    public int encodedSize(GoogleauthTwoFactor value) {
      // Must count the same tags as encode so that a length prefix for this message, when nested,
      // matches what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.verification_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.authenticator_key_base32)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.account_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.authenticator_key_uri)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GoogleauthTwoFactor value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.verification_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.authenticator_key_base32);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.account_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.authenticator_key_uri);
      // Unknown fields follow the known ones, written verbatim.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GoogleauthTwoFactor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after nextTag returns -1. If
      // a tag repeats, the later value overwrites the earlier one, so the last occurrence wins.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.verification_code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.authenticator_key_base32(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.account_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.authenticator_key_uri(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 to 4 are decoded by wire type and kept as unknown fields.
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
    public GoogleauthTwoFactor redact(GoogleauthTwoFactor value) {
      // Starts from a full copy, then nulls each field marked redacted and drops the unknown
      // fields, so the returned message carries none of the original's values.
      Builder builder = value.newBuilder();
      builder.verification_code = null;
      builder.authenticator_key_base32 = null;
      builder.account_name = null;
      builder.authenticator_key_uri = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
