/*
 * Immutable protobuf message for the Wire runtime holding three optional strings and one optional
 * boolean at tags 1 to 4. Instances come from the constructors or from the nested Builder, and the
 * nested adapter turns them into bytes and back. Decoding fills a Builder tag by tag and then
 * calls build, so decoded instances pass through the same constructor as ones built in code. Tags
 * the adapter does not recognise are kept as unknown fields and written again after the known
 * fields on encode.
 */
package com.squareup.protos.multipass.common;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class TwoFactorDetails extends Message<TwoFactorDetails, TwoFactorDetails.Builder> {
  /**
   * Used by the constructor's super call and by other messages that embed this one through
   * TwoFactorDetails#ADAPTER.
   */
  public static final ProtoAdapter<TwoFactorDetails> ADAPTER = new ProtoAdapter_TwoFactorDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Proto defaults for the four fields; the constructor stores exactly what it receives, so an
   * unset field stays null instead of taking one of these values.
   */
  public static final String DEFAULT_GOOGLEAUTH = "";

  public static final String DEFAULT_SMS = "";

  public static final String DEFAULT_VERIFICATION_CODE = "";

  public static final Boolean DEFAULT_TRUST_DEVICE = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String googleauth;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sms;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String verification_code;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean trust_device;

  public TwoFactorDetails(String googleauth, String sms, String verification_code, Boolean trust_device) {
    // Starts with no unknown fields, which is the normal state for a message built in code rather
    // than decoded.
    this(googleauth, sms, verification_code, trust_device, ByteString.EMPTY);
  }

  public TwoFactorDetails(String googleauth, String sms, String verification_code, Boolean trust_device, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.googleauth = googleauth;
    this.sms = sms;
    this.verification_code = verification_code;
    this.trust_device = trust_device;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.googleauth = googleauth;
    builder.sms = sms;
    builder.verification_code = verification_code;
    builder.trust_device = trust_device;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TwoFactorDetails)) return false;
    TwoFactorDetails o = (TwoFactorDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(googleauth, o.googleauth)
        && Internal.equals(sms, o.sms)
        && Internal.equals(verification_code, o.verification_code)
        && Internal.equals(trust_device, o.trust_device);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, and 0 means it has not been computed yet, so a
    // message whose hash works out to exactly 0 recomputes it on every call; the fields are final,
    // so the cache never goes stale.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 plus its hash, with 0 for null; for example a running
      // value of 5 followed by a null sms gives 185.
      result = result * 37 + (googleauth != null ? googleauth.hashCode() : 0);
      result = result * 37 + (sms != null ? sms.hashCode() : 0);
      result = result * 37 + (verification_code != null ? verification_code.hashCode() : 0);
      result = result * 37 + (trust_device != null ? trust_device.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (googleauth != null) builder.append(", googleauth=").append(googleauth);
    if (sms != null) builder.append(", sms=").append(sms);
    if (verification_code != null) builder.append(", verification_code=").append(verification_code);
    if (trust_device != null) builder.append(", trust_device=").append(trust_device);
    // Every appended field starts with ", ", and replacing the first two characters turns that
    // separator into the prefix; with googleauth "a" and the rest null the result is
    // TwoFactorDetails{googleauth=a}, and with no field set replace clamps its end to the empty
    // length and gives TwoFactorDetails{}.
    return builder.replace(0, 2, "TwoFactorDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TwoFactorDetails, Builder> {
    public String googleauth;

    public String sms;

    public String verification_code;

    public Boolean trust_device;

    public Builder() {
    }

    public Builder googleauth(String googleauth) {
      this.googleauth = googleauth;
      return this;
    }

    public Builder sms(String sms) {
      this.sms = sms;
      return this;
    }

    public Builder verification_code(String verification_code) {
      this.verification_code = verification_code;
      return this;
    }

    public Builder trust_device(Boolean trust_device) {
      this.trust_device = trust_device;
      return this;
    }

    @Override
    public TwoFactorDetails build() {
      // Unknown fields gathered by decode or copied in by newBuilder are carried into the new
      // instance here.
      return new TwoFactorDetails(googleauth, sms, verification_code, trust_device, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TwoFactorDetails extends ProtoAdapter<TwoFactorDetails> {
    ProtoAdapter_TwoFactorDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, TwoFactorDetails.class);
    }

    @Override
    public int encodedSize(TwoFactorDetails value) {
      // Must equal the bytes encode writes, using the same adapter and tag for each field, plus
      // the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.googleauth)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sms)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.verification_code)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.trust_device)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TwoFactorDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.googleauth);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sms);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.verification_code);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.trust_device);
      // Unknown fields always go last, so their position relative to known fields is not kept
      // across a decode and encode, only their bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TwoFactorDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // value through the setter, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.googleauth(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.sms(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.verification_code(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.trust_device(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter for the peeked wire type consumes the value, which keeps the reader
            // aligned on the next tag.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be called with the token from beginMessage once the loop has reached the end.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public TwoFactorDetails redact(TwoFactorDetails value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
