/*
 * A protobuf message type with seven optional fields, six of them marked redacted and one,
 * person_token, left in clear. Instances are immutable: Builder collects field values and unknown
 * fields, build passes them to the full constructor, and newBuilder copies an instance back into a
 * fresh Builder for changes. The nested adapter sums encoded sizes, writes tags 1 to 7 followed by
 * any preserved unknown fields, and decodes tags back into a Builder. The adapter's redact nulls
 * every redacted field, and toString masks those same fields, so only person_token ever shows its
 * value.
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

public final class WebauthnTwoFactor extends Message<WebauthnTwoFactor, WebauthnTwoFactor.Builder> {
  /**
   * Every constructor passes this adapter to the superclass. It is declared before the static
   * block, so it is already set when the field options are built.
   */
  public static final ProtoAdapter<WebauthnTwoFactor> ADAPTER = new ProtoAdapter_WebauthnTwoFactor();

  private static final long serialVersionUID = 0L;

  /**
   * Each FieldOptions constant is assigned in the static block and records redacted(true),
   * matching the redacted = true flag on the field's WireField annotation; person_token has
   * neither.
   */
  public static final FieldOptions FIELD_OPTIONS_CREDENTIAL_ID;

  public static final FieldOptions FIELD_OPTIONS_SIGNATURE_COUNT;

  public static final FieldOptions FIELD_OPTIONS_SIGNATURE;

  public static final FieldOptions FIELD_OPTIONS_ENCRYPTED_DATA;

  public static final FieldOptions FIELD_OPTIONS_PUBLIC_KEY_CREDENTIAL;

  public static final FieldOptions FIELD_OPTIONS_CHALLENGE;

  /**
   * Builder fields start as null and build applies no defaults, so an unset field stays null
   * rather than taking these values.
   */
  public static final ByteString DEFAULT_CREDENTIAL_ID = ByteString.EMPTY;

  public static final Long DEFAULT_SIGNATURE_COUNT = 0L;

  public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

  public static final ByteString DEFAULT_ENCRYPTED_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
      redacted = true
  )
  public final ByteString credential_id;

  /**
   * A boxed Long, so null can mean the field was never set, which a primitive zero could not
   * express.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64",
      redacted = true
  )
  public final Long signature_count;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
      redacted = true
  )
  public final ByteString signature;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
      redacted = true
  )
  public final ByteString encrypted_data;

  public static final String DEFAULT_PUBLIC_KEY_CREDENTIAL = "";

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String public_key_credential;

  public static final ByteString DEFAULT_CHALLENGE = ByteString.EMPTY;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
      redacted = true
  )
  public final ByteString challenge;

  public static final String DEFAULT_PERSON_TOKEN = "";

  /**
   * Without the redacted flag, this field survives redact and is printed in clear by toString.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String person_token;

  static {
    FIELD_OPTIONS_CREDENTIAL_ID = new FieldOptions.Builder().redacted(true).build();
    FIELD_OPTIONS_SIGNATURE_COUNT = new FieldOptions.Builder().redacted(true).build();
    FIELD_OPTIONS_SIGNATURE = new FieldOptions.Builder().redacted(true).build();
    FIELD_OPTIONS_ENCRYPTED_DATA = new FieldOptions.Builder().redacted(true).build();
    FIELD_OPTIONS_PUBLIC_KEY_CREDENTIAL = new FieldOptions.Builder().redacted(true).build();
    FIELD_OPTIONS_CHALLENGE = new FieldOptions.Builder().redacted(true).build();
  }

  public WebauthnTwoFactor(ByteString credential_id, Long signature_count, ByteString signature,
      ByteString encrypted_data, String public_key_credential, ByteString challenge,
      String person_token) {
    // Delegates with ByteString.EMPTY, so a message made this way carries no unknown fields.
    this(credential_id, signature_count, signature, encrypted_data, public_key_credential, challenge, person_token, ByteString.EMPTY);
  }

  public WebauthnTwoFactor(ByteString credential_id, Long signature_count, ByteString signature,
      ByteString encrypted_data, String public_key_credential, ByteString challenge,
      String person_token, ByteString unknownFields) {
    // No argument is checked, so any field, including the boxed count, may be null.
    super(ADAPTER, unknownFields);
    this.credential_id = credential_id;
    this.signature_count = signature_count;
    this.signature = signature;
    this.encrypted_data = encrypted_data;
    this.public_key_credential = public_key_credential;
    this.challenge = challenge;
    this.person_token = person_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.credential_id = credential_id;
    builder.signature_count = signature_count;
    builder.signature = signature;
    builder.encrypted_data = encrypted_data;
    builder.public_key_credential = public_key_credential;
    builder.challenge = challenge;
    builder.person_token = person_token;
    // Copying unknown fields keeps tags this class does not understand through a newBuilder and
    // build round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WebauthnTwoFactor)) return false;
    WebauthnTwoFactor o = (WebauthnTwoFactor) other;
    // Unknown fields are compared first, then each declared field pair, where two nulls count as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(credential_id, o.credential_id)
        && Internal.equals(signature_count, o.signature_count)
        && Internal.equals(signature, o.signature)
        && Internal.equals(encrypted_data, o.encrypted_data)
        && Internal.equals(public_key_credential, o.public_key_credential)
        && Internal.equals(challenge, o.challenge)
        && Internal.equals(person_token, o.person_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, unknown-field hash 5 and credential hash 2 give 5*37+2 = 187 before the next
      // field.
      result = result * 37 + (credential_id != null ? credential_id.hashCode() : 0);
      result = result * 37 + (signature_count != null ? signature_count.hashCode() : 0);
      result = result * 37 + (signature != null ? signature.hashCode() : 0);
      result = result * 37 + (encrypted_data != null ? encrypted_data.hashCode() : 0);
      result = result * 37 + (public_key_credential != null ? public_key_credential.hashCode() : 0);
      result = result * 37 + (challenge != null ? challenge.hashCode() : 0);
      result = result * 37 + (person_token != null ? person_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (credential_id != null) {
      // Redacted fields print only a placeholder, and only when non-null, so neither their value
      // nor their length appears in logs.
      builder.append(", credential_id=").append("██");
    }
    if (signature_count != null) {
      builder.append(", signature_count=").append("██");
    }
    if (signature != null) {
      builder.append(", signature=").append("██");
    }
    if (encrypted_data != null) {
      builder.append(", encrypted_data=").append("██");
    }
    if (public_key_credential != null) {
      builder.append(", public_key_credential=").append("██");
    }
    if (challenge != null) {
      builder.append(", challenge=").append("██");
    }
    if (person_token != null) {
      builder.append(", person_token=").append(person_token);
    }
    // Every entry starts with ", ". Replacing the first two characters turns that into the prefix:
    // with only person_token "p", ", person_token=p" becomes "WebauthnTwoFactor{person_token=p}".
    // With nothing set, the empty builder becomes "WebauthnTwoFactor{}".
    return builder.replace(0, 2, "WebauthnTwoFactor{").append('}').toString();
  }

  private static final class ProtoAdapter_WebauthnTwoFactor extends ProtoAdapter<WebauthnTwoFactor> {
    public ProtoAdapter_WebauthnTwoFactor() {
      // LENGTH_DELIMITED because a message is embedded in an outer message as a length-prefixed
      // byte run.
      super(FieldEncoding.LENGTH_DELIMITED, WebauthnTwoFactor.class);
    }

    @Override
    public int encodedSize(WebauthnTwoFactor value) {
      // Must stay in step with encode: the same adapters, tags and fields, plus the raw
      // unknown-field bytes. A mismatch would make length prefixes wrong for enclosing messages.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.credential_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.signature_count)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.signature)
          + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.encrypted_data)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.public_key_credential)
          + ProtoAdapter.BYTES.encodedSizeWithTag(6, value.challenge)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.person_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WebauthnTwoFactor value) throws IOException {
      // Fields are written in ascending tag order, with unknown fields appended last as the raw
      // bytes kept from decoding.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.credential_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.signature_count);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.signature);
      ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.encrypted_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.public_key_credential);
      ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.challenge);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.person_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WebauthnTwoFactor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be handed back to endMessage so the reader can close exactly
      // this nested message.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that repeats simply overwrites the earlier value through the Builder setter, so
          // the last occurrence wins.
          case 1: builder.credential_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.signature_count(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.signature(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.encrypted_data(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.public_key_credential(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.challenge(ProtoAdapter.BYTES.decode(reader)); break;
          case 7: builder.person_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded by their wire encoding alone and stored, so
            // re-encoding the message writes them back unchanged.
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
    public WebauthnTwoFactor redact(WebauthnTwoFactor value) {
      // Starts from a full copy, then nulls each redacted field. Unknown fields are cleared too,
      // so only person_token keeps its value.
      Builder builder = value.newBuilder();
      builder.credential_id = null;
      builder.signature_count = null;
      builder.signature = null;
      builder.encrypted_data = null;
      builder.public_key_credential = null;
      builder.challenge = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields are public and mutable so the adapter's redact can null them directly. Setters return
   * this, so calls can be chained.
   */
  public static final class Builder extends Message.Builder<WebauthnTwoFactor, Builder> {
    public ByteString credential_id;

    public Long signature_count;

    public ByteString signature;

    public ByteString encrypted_data;

    public String public_key_credential;

    public ByteString challenge;

    public String person_token;

    public Builder() {
    }

    public Builder credential_id(ByteString credential_id) {
      this.credential_id = credential_id;
      return this;
    }

    public Builder signature_count(Long signature_count) {
      this.signature_count = signature_count;
      return this;
    }

    public Builder signature(ByteString signature) {
      this.signature = signature;
      return this;
    }

    public Builder encrypted_data(ByteString encrypted_data) {
      this.encrypted_data = encrypted_data;
      return this;
    }

    public Builder public_key_credential(String public_key_credential) {
      this.public_key_credential = public_key_credential;
      return this;
    }

    public Builder challenge(ByteString challenge) {
      this.challenge = challenge;
      return this;
    }

    public Builder person_token(String person_token) {
      this.person_token = person_token;
      return this;
    }

    @Override
    public WebauthnTwoFactor build() {
      // Nothing is validated here. Unset fields reach the message as null, and unknown fields
      // gathered through addUnknownField(s) are attached.
      return new WebauthnTwoFactor(credential_id, signature_count, signature, encrypted_data, public_key_credential, challenge, person_token, super.buildUnknownFields());
    }
  }
}
