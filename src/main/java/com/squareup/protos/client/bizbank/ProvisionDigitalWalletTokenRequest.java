/*
 * Defines a protobuf message that asks for a card token to be provisioned to a digital wallet. It
 * carries the card token, a device type and at most one of two nested wallet requests: one holding
 * certificate and nonce bytes, the other holding account and device identifiers. Each message type
 * pairs a final-field value class with a mutable Builder and a private ProtoAdapter. Decode reads
 * tags into a Builder, build() runs the constructor's checks, and encode and encodedSize walk the
 * same tags in the same order. Unrecognised tags and unknown enum numbers are kept as unknown
 * fields and written back after the known fields, while redact and toString hide the nested
 * sensitive fields.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Request to provision a digital wallet token for an existing card token.
 */
public final class ProvisionDigitalWalletTokenRequest extends Message<ProvisionDigitalWalletTokenRequest, ProvisionDigitalWalletTokenRequest.Builder> {
  /**
   * Shared codec for this message; the constructor hands it to the Message base, and the WireField
   * annotations of outer fields name the nested types' ADAPTER constants by path.
   */
  public static final ProtoAdapter<ProvisionDigitalWalletTokenRequest> ADAPTER = new ProtoAdapter_ProvisionDigitalWalletTokenRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults; neither constructor substitutes them, so a field that is never set stays
   * null rather than taking these values.
   */
  public static final String DEFAULT_CARD_TOKEN = "";

  /**
   * UNKNOWN here is the enum constant numbered 1, not what decode produces for an unrecognised
   * number; that case leaves device_type unset.
   */
  public static final DeviceType DEFAULT_DEVICE_TYPE = DeviceType.UNKNOWN;

  /**
   * Card token to be provisioned to the device.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String card_token;

  /**
   * The type of device.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bizbank.ProvisionDigitalWalletTokenRequest$DeviceType#ADAPTER"
  )
  public final DeviceType device_type;

  /**
   * Provision request from ApplePay.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bizbank.ProvisionDigitalWalletTokenRequest$ApplePayRequest#ADAPTER"
  )
  public final ApplePayRequest apple_pay_request;

  /**
   * Provision request from GooglePay.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bizbank.ProvisionDigitalWalletTokenRequest$GooglePayRequest#ADAPTER"
  )
  public final GooglePayRequest google_pay_request;

  /**
   * Convenience form with no unknown fields; it delegates, so the same one-of check applies.
   */
  public ProvisionDigitalWalletTokenRequest(String card_token, DeviceType device_type, ApplePayRequest apple_pay_request, GooglePayRequest google_pay_request) {
    this(card_token, device_type, apple_pay_request, google_pay_request, ByteString.EMPTY);
  }

  public ProvisionDigitalWalletTokenRequest(String card_token, DeviceType device_type, ApplePayRequest apple_pay_request, GooglePayRequest google_pay_request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // apple_pay_request and google_pay_request form a one-of: both set throws
    // IllegalArgumentException, both null is allowed. The Builder setters keep at most one set, so
    // the throw is reached only by assigning the Builder's public fields directly or calling this
    // constructor.
    if (Internal.countNonNull(apple_pay_request, google_pay_request) > 1) {
      throw new IllegalArgumentException("at most one of apple_pay_request, google_pay_request may be non-null");
    }
    this.card_token = card_token;
    this.device_type = device_type;
    this.apple_pay_request = apple_pay_request;
    this.google_pay_request = google_pay_request;
  }

  @Override
  public Builder newBuilder() {
    // Carries every field and the unknown-field bytes over, so build() on an unchanged builder
    // yields a message equal to this one; nested messages are passed by reference.
    Builder builder = new Builder();
    builder.card_token = card_token;
    builder.device_type = device_type;
    builder.apple_pay_request = apple_pay_request;
    builder.google_pay_request = google_pay_request;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProvisionDigitalWalletTokenRequest)) return false;
    ProvisionDigitalWalletTokenRequest o = (ProvisionDigitalWalletTokenRequest) other;
    // Unknown fields take part, so two requests with the same known values but different preserved
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card_token, o.card_token)
        && Internal.equals(device_type, o.device_type)
        && Internal.equals(apple_pay_request, o.apple_pay_request)
        && Internal.equals(google_pay_request, o.google_pay_request);
  }

  @Override
  public int hashCode() {
    // Computed lazily and cached in the base class's hashCode field, with 0 meaning not yet
    // computed; a combined value of 0 is recomputed on every call but stays correct. Each step
    // multiplies by 37 and adds the next field's hash, 0 for null: from a start s with field
    // hashes a and b, the result is (s*37+a)*37+b.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (card_token != null ? card_token.hashCode() : 0);
      result = result * 37 + (device_type != null ? device_type.hashCode() : 0);
      result = result * 37 + (apple_pay_request != null ? apple_pay_request.hashCode() : 0);
      result = result * 37 + (google_pay_request != null ? google_pay_request.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first prefix for
    // the class name and brace: with only card_token "c1", ", card_token=c1" becomes
    // "ProvisionDigitalWalletTokenRequest{card_token=c1}". With nothing set, replace on the empty
    // buffer just inserts the name, giving "ProvisionDigitalWalletTokenRequest{}".
    if (card_token != null) builder.append(", card_token=").append(card_token);
    if (device_type != null) builder.append(", device_type=").append(device_type);
    if (apple_pay_request != null) builder.append(", apple_pay_request=").append(apple_pay_request);
    if (google_pay_request != null) builder.append(", google_pay_request=").append(google_pay_request);
    return builder.replace(0, 2, "ProvisionDigitalWalletTokenRequest{").append('}').toString();
  }

  /**
   * Wire numbers start at 1; getValue gives the number written on encode and fromValue maps it
   * back.
   */
  public enum DeviceType implements WireEnum {
    UNKNOWN(1),

    MOBILE_PHONE(2),

    WATCH(3);

    public static final ProtoAdapter<DeviceType> ADAPTER = new ProtoAdapter_DeviceType();

    private final int value;

    DeviceType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DeviceType fromValue(int value) {
      // Any number other than 1, 2 or 3, zero and negatives included, gives null; the outer decode
      // catches EnumConstantNotFoundException from this enum's adapter and keeps the raw number
      // instead.
      switch (value) {
        case 1: return UNKNOWN;
        case 2: return MOBILE_PHONE;
        case 3: return WATCH;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Lets the generic EnumAdapter read and write this enum, delegating number lookup to
     * DeviceType.fromValue.
     */
    private static final class ProtoAdapter_DeviceType extends EnumAdapter<DeviceType> {
      ProtoAdapter_DeviceType() {
        super(DeviceType.class);
      }

      @Override
      protected DeviceType fromValue(int value) {
        return DeviceType.fromValue(value);
      }
    }
  }

  /**
   * Provision request from ApplePay.
   */
  public static final class ApplePayRequest extends Message<ApplePayRequest, ApplePayRequest.Builder> {
    public static final ProtoAdapter<ApplePayRequest> ADAPTER = new ProtoAdapter_ApplePayRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Each marks one field as redacted, matching the redacted = true in that field's WireField
     * annotation.
     */
    public static final FieldOptions FIELD_OPTIONS_CERTIFICATES = new FieldOptions.Builder().redacted(true).build();

    public static final FieldOptions FIELD_OPTIONS_NONCE = new FieldOptions.Builder().redacted(true).build();

    public static final FieldOptions FIELD_OPTIONS_NONCE_SIGNATURE = new FieldOptions.Builder().redacted(true).build();

    /**
     * Not applied by the constructor; a nonce or signature that was never set is null, not an
     * empty ByteString.
     */
    public static final ByteString DEFAULT_NONCE = ByteString.EMPTY;

    public static final ByteString DEFAULT_NONCE_SIGNATURE = ByteString.EMPTY;

    /**
     * The certificates.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.REPEATED,
        redacted = true
    )
    public final List<ByteString> certificates;

    /**
     * The nonce.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
        redacted = true
    )
    public final ByteString nonce;

    /**
     * The signature for the nonce.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
        redacted = true
    )
    public final ByteString nonce_signature;

    public ApplePayRequest(List<ByteString> certificates, ByteString nonce, ByteString nonce_signature) {
      this(certificates, nonce, nonce_signature, ByteString.EMPTY);
    }

    /**
     * certificates is assigned only here, from Internal.immutableCopyOf, and equals, hashCode and
     * toString use it without a null check; nonce and nonce_signature are stored as given and may
     * be null.
     */
    public ApplePayRequest(List<ByteString> certificates, ByteString nonce, ByteString nonce_signature, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.certificates = Internal.immutableCopyOf("certificates", certificates);
      this.nonce = nonce;
      this.nonce_signature = nonce_signature;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder receives its list through Internal.copyOf, while the ByteString values are
      // passed by reference.
      builder.certificates = Internal.copyOf("certificates", certificates);
      builder.nonce = nonce;
      builder.nonce_signature = nonce_signature;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ApplePayRequest)) return false;
      ApplePayRequest o = (ApplePayRequest) other;
      // List.equals compares in order, so the same certificates in a different order make two
      // requests unequal.
      return unknownFields().equals(o.unknownFields())
          && certificates.equals(o.certificates)
          && Internal.equals(nonce, o.nonce)
          && Internal.equals(nonce_signature, o.nonce_signature);
    }

    @Override
    public int hashCode() {
      // Same cached 37-multiplier scheme as the outer message; the list's hash also depends on
      // element order.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + certificates.hashCode();
        result = result * 37 + (nonce != null ? nonce.hashCode() : 0);
        result = result * 37 + (nonce_signature != null ? nonce_signature.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only presence is shown: each present field appends its name and a fixed mask, never its
      // bytes, and certificates counts as present only when the list is non-empty. With nothing
      // set the result is "ApplePayRequest{}".
      if (!certificates.isEmpty()) builder.append(", certificates=██");
      if (nonce != null) builder.append(", nonce=██");
      if (nonce_signature != null) builder.append(", nonce_signature=██");
      return builder.replace(0, 2, "ApplePayRequest{").append('}').toString();
    }

    /**
     * Staging area used by callers and by decode; its public fields can be assigned without the
     * setters' checks.
     */
    public static final class Builder extends Message.Builder<ApplePayRequest, Builder> {
      public List<ByteString> certificates;

      public ByteString nonce;

      public ByteString nonce_signature;

      public Builder() {
        // Starts with a mutable list so decode can append one certificate per tag-1 field without
        // calling a setter.
        certificates = Internal.newMutableList();
      }

      /**
       * The certificates.
       */
      public Builder certificates(List<ByteString> certificates) {
        // Elements are checked for null first, then the caller's list object itself is kept, so
        // changes the caller makes to it before build() are seen.
        Internal.checkElementsNotNull(certificates);
        this.certificates = certificates;
        return this;
      }

      /**
       * The nonce.
       */
      public Builder nonce(ByteString nonce) {
        this.nonce = nonce;
        return this;
      }

      /**
       * The signature for the nonce.
       */
      public Builder nonce_signature(ByteString nonce_signature) {
        this.nonce_signature = nonce_signature;
        return this;
      }

      @Override
      public ApplePayRequest build() {
        // buildUnknownFields gathers what decode passed to addUnknownField plus anything
        // newBuilder carried over.
        return new ApplePayRequest(certificates, nonce, nonce_signature, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ApplePayRequest extends ProtoAdapter<ApplePayRequest> {
      public ProtoAdapter_ApplePayRequest() {
        super(FieldEncoding.LENGTH_DELIMITED, ApplePayRequest.class);
      }

      @Override
      public int encodedSize(ApplePayRequest value) {
        // Must match encode exactly, with the same adapters, tags and unknown-field bytes, so a
        // length computed from it agrees with what encode writes.
        return ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(1, value.certificates)
            + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.nonce)
            + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.nonce_signature)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ApplePayRequest value) throws IOException {
        // Repeated bytes go out as one tag-1 field per certificate, then tags 2 and 3, and finally
        // the preserved unknown bytes as they were read.
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.certificates);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.nonce);
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.nonce_signature);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ApplePayRequest decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes, bounded by the token from beginMessage,
        // are used up; endMessage must then get that same token before build().
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Appends, so each tag-1 field adds one certificate in stream order; a repeated tag 2
            // or 3 leaves only its last value.
            case 1: builder.certificates.add(ProtoAdapter.BYTES.decode(reader)); break;
            case 2: builder.nonce(ProtoAdapter.BYTES.decode(reader)); break;
            case 3: builder.nonce_signature(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              // For a tag not known here, the wire type read from the stream picks a raw adapter,
              // and the value is kept under its tag so encode can write it back.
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
      public ApplePayRequest redact(ApplePayRequest value) {
        // Sensitive bytes are replaced, not masked: certificates becomes an empty list, both nonce
        // fields become null and unknown fields are dropped, so the result has no field set.
        Builder builder = value.newBuilder();
        builder.certificates = Collections.emptyList();
        builder.nonce = null;
        builder.nonce_signature = null;
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Provision request from GooglePay.
   */
  public static final class GooglePayRequest extends Message<GooglePayRequest, GooglePayRequest.Builder> {
    public static final ProtoAdapter<GooglePayRequest> ADAPTER = new ProtoAdapter_GooglePayRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Mark the two identifier fields as redacted, matching their WireField annotations.
     */
    public static final FieldOptions FIELD_OPTIONS_WALLET_ACCOUNT_ID = new FieldOptions.Builder().redacted(true).build();

    public static final FieldOptions FIELD_OPTIONS_DEVICE_ID = new FieldOptions.Builder().redacted(true).build();

    /**
     * Not applied by the constructor; an identifier that was never set stays null.
     */
    public static final String DEFAULT_WALLET_ACCOUNT_ID = "";

    public static final String DEFAULT_DEVICE_ID = "";

    /**
     * Wallet account id.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String wallet_account_id;

    /**
     * Device id.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String device_id;

    public GooglePayRequest(String wallet_account_id, String device_id) {
      this(wallet_account_id, device_id, ByteString.EMPTY);
    }

    /**
     * Both identifiers are stored as given, null included; unlike the outer message there is no
     * cross-field check.
     */
    public GooglePayRequest(String wallet_account_id, String device_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.wallet_account_id = wallet_account_id;
      this.device_id = device_id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.wallet_account_id = wallet_account_id;
      builder.device_id = device_id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof GooglePayRequest)) return false;
      GooglePayRequest o = (GooglePayRequest) other;
      // Unknown fields take part here too, so preserved extra bytes affect equality.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(wallet_account_id, o.wallet_account_id)
          && Internal.equals(device_id, o.device_id);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (wallet_account_id != null ? wallet_account_id.hashCode() : 0);
        result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // As in ApplePayRequest, only which identifiers are present is printed, each followed by the
      // fixed mask, never their text; with neither set the result is "GooglePayRequest{}".
      if (wallet_account_id != null) builder.append(", wallet_account_id=██");
      if (device_id != null) builder.append(", device_id=██");
      return builder.replace(0, 2, "GooglePayRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GooglePayRequest, Builder> {
      public String wallet_account_id;

      public String device_id;

      /**
       * Both fields start null and nothing is required before build().
       */
      public Builder() {
      }

      /**
       * Wallet account id.
       */
      public Builder wallet_account_id(String wallet_account_id) {
        this.wallet_account_id = wallet_account_id;
        return this;
      }

      /**
       * Device id.
       */
      public Builder device_id(String device_id) {
        this.device_id = device_id;
        return this;
      }

      @Override
      public GooglePayRequest build() {
        return new GooglePayRequest(wallet_account_id, device_id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_GooglePayRequest extends ProtoAdapter<GooglePayRequest> {
      public ProtoAdapter_GooglePayRequest() {
        super(FieldEncoding.LENGTH_DELIMITED, GooglePayRequest.class);
      }

      @Override
      public int encodedSize(GooglePayRequest value) {
        // Mirrors encode field for field; changing one without the other breaks the length of this
        // message when it is nested in the outer request.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.wallet_account_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GooglePayRequest value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wallet_account_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public GooglePayRequest decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags are read until -1; a repeated tag 1 or 2 leaves only its last string, and any other
        // tag is kept as an unknown field.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.wallet_account_id(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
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
      public GooglePayRequest redact(GooglePayRequest value) {
        // Both identifiers become null and unknown fields are cleared, so the result carries no
        // data from the input.
        Builder builder = value.newBuilder();
        builder.wallet_account_id = null;
        builder.device_id = null;
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Holds the four fields while a request is assembled; the apple and google setters keep the
   * one-of by clearing each other.
   */
  public static final class Builder extends Message.Builder<ProvisionDigitalWalletTokenRequest, Builder> {
    public String card_token;

    public DeviceType device_type;

    public ApplePayRequest apple_pay_request;

    public GooglePayRequest google_pay_request;

    public Builder() {
    }

    /**
     * Card token to be provisioned to the device.
     */
    public Builder card_token(String card_token) {
      this.card_token = card_token;
      return this;
    }

    /**
     * The type of device.
     */
    public Builder device_type(DeviceType device_type) {
      this.device_type = device_type;
      return this;
    }

    /**
     * Provision request from ApplePay.
     */
    public Builder apple_pay_request(ApplePayRequest apple_pay_request) {
      // Clears google_pay_request even when the argument is null, so apple_pay_request(null)
      // leaves neither request set.
      this.apple_pay_request = apple_pay_request;
      this.google_pay_request = null;
      return this;
    }

    /**
     * Provision request from GooglePay.
     */
    public Builder google_pay_request(GooglePayRequest google_pay_request) {
      // Mirror of apple_pay_request: the other wallet request is cleared whatever the argument is.
      this.google_pay_request = google_pay_request;
      this.apple_pay_request = null;
      return this;
    }

    @Override
    public ProvisionDigitalWalletTokenRequest build() {
      // The constructor's one-of check runs here, so build() throws only if both nested requests
      // were placed in the public fields directly.
      return new ProvisionDigitalWalletTokenRequest(card_token, device_type, apple_pay_request, google_pay_request, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProvisionDigitalWalletTokenRequest extends ProtoAdapter<ProvisionDigitalWalletTokenRequest> {
    public ProtoAdapter_ProvisionDigitalWalletTokenRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ProvisionDigitalWalletTokenRequest.class);
    }

    @Override
    public int encodedSize(ProvisionDigitalWalletTokenRequest value) {
      // Sum of each field's tagged size plus the unknown bytes; it mirrors encode field for field,
      // which keeps the length written for a nested message correct.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_token)
          + DeviceType.ADAPTER.encodedSizeWithTag(2, value.device_type)
          + ApplePayRequest.ADAPTER.encodedSizeWithTag(3, value.apple_pay_request)
          + GooglePayRequest.ADAPTER.encodedSizeWithTag(4, value.google_pay_request)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProvisionDigitalWalletTokenRequest value) throws IOException {
      // Known fields go out in tag order 1 to 4 and unknown bytes last, so a device_type number
      // that decode could not map is written back after the known fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_token);
      DeviceType.ADAPTER.encodeWithTag(writer, 2, value.device_type);
      ApplePayRequest.ADAPTER.encodeWithTag(writer, 3, value.apple_pay_request);
      GooglePayRequest.ADAPTER.encodeWithTag(writer, 4, value.google_pay_request);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProvisionDigitalWalletTokenRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.card_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // An unrecognised number such as 7 throws EnumConstantNotFoundException; the catch
            // stores 7 as an unknown varint under tag 2 and leaves device_type as it was, null if
            // no earlier tag 2 was read, and re-encoding writes the 7 back.
            try {
              builder.device_type(DeviceType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Going through the setters means that if both tag 3 and tag 4 appear, the later one
          // wins and clears the earlier, so build() never fails the one-of check on decoded input.
          case 3: builder.apple_pay_request(ApplePayRequest.ADAPTER.decode(reader)); break;
          case 4: builder.google_pay_request(GooglePayRequest.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage with its token before build() runs the
      // constructor's checks.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ProvisionDigitalWalletTokenRequest redact(ProvisionDigitalWalletTokenRequest value) {
      // card_token and device_type are kept; only the nested wallet requests are redacted, each
      // through its own adapter, and unknown fields are dropped. A request holding a
      // GooglePayRequest keeps it present, but with both identifiers null.
      Builder builder = value.newBuilder();
      if (builder.apple_pay_request != null) builder.apple_pay_request = ApplePayRequest.ADAPTER.redact(builder.apple_pay_request);
      if (builder.google_pay_request != null) builder.google_pay_request = GooglePayRequest.ADAPTER.redact(builder.google_pay_request);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
