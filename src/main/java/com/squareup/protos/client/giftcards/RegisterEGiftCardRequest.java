/*
 * Defines an immutable protocol-buffer message for registering an electronic gift card, with a
 * nested Builder and a private adapter. The message carries a delivery time, a recipient email, a
 * theme token, a client request id and an itemization id pair. Instances come from the Builder or
 * the constructors, and the adapter converts them to and from wire bytes by field tag. Tags the
 * adapter does not know are kept as unknown fields, so they survive a decode and encode round
 * trip. The recipient email is handled as sensitive: toString masks it and redact drops it, while
 * the static FieldOptions constants hold per-field flags that nothing in this file reads.
 */
package com.squareup.protos.client.giftcards;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.time.DateTime;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class RegisterEGiftCardRequest extends Message<RegisterEGiftCardRequest, RegisterEGiftCardRequest.Builder> {
  /**
   * Single adapter used for encoding, decoding and redaction; each constructor hands it to the
   * base Message.
   */
  public static final ProtoAdapter<RegisterEGiftCardRequest> ADAPTER = new ProtoAdapter_RegisterEGiftCardRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Per-field option constants, assigned once in the static block below; delivery date and
   * itemization pair are flagged as required, the three strings as not empty, and the email also
   * as redacted.
   */
  public static final FieldOptions FIELD_OPTIONS_DELIVERY_DATE;

  public static final FieldOptions FIELD_OPTIONS_RECIPIENT_EMAIL;

  public static final FieldOptions FIELD_OPTIONS_EGIFT_THEME_TOKEN;

  public static final FieldOptions FIELD_OPTIONS_CLIENT_REQUEST_UUID;

  public static final FieldOptions FIELD_OPTIONS_ITEMIZATION_ID_PAIR;

  public static final String DEFAULT_EGIFT_THEME_TOKEN = "";

  public static final String DEFAULT_CLIENT_REQUEST_UUID = "";

  public static final String DEFAULT_RECIPIENT_EMAIL = "";

  /**
   * The date and time when the gift card should be delivered.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime delivery_date;

  /**
   * Marked redacted, which is why toString prints a mask instead of the value and the adapter's
   * redact sets it to null.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String recipient_email;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String egift_theme_token;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_request_uuid;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair itemization_id_pair;

  /**
   * Convenience constructor for messages with no unknown fields; it passes ByteString.EMPTY to the
   * full constructor.
   */
  public RegisterEGiftCardRequest(DateTime delivery_date, String recipient_email,
      String egift_theme_token, String client_request_uuid, IdPair itemization_id_pair) {
    this(delivery_date, recipient_email, egift_theme_token, client_request_uuid, itemization_id_pair, ByteString.EMPTY);
  }

  public RegisterEGiftCardRequest(DateTime delivery_date, String recipient_email,
      String egift_theme_token, String client_request_uuid, IdPair itemization_id_pair,
      ByteString unknownFields) {
    // The base class keeps the adapter and the unknown-field bytes, which are later read back
    // through unknownFields().
    super(ADAPTER, unknownFields);
    this.delivery_date = delivery_date;
    this.recipient_email = recipient_email;
    this.egift_theme_token = egift_theme_token;
    this.client_request_uuid = client_request_uuid;
    this.itemization_id_pair = itemization_id_pair;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes into a fresh Builder, so a caller can change some
    // values and build a new message while this one stays unchanged; nested messages are shared by
    // reference, not copied.
    Builder builder = new Builder();
    builder.delivery_date = delivery_date;
    builder.recipient_email = recipient_email;
    builder.egift_theme_token = egift_theme_token;
    builder.client_request_uuid = client_request_uuid;
    builder.itemization_id_pair = itemization_id_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterEGiftCardRequest)) return false;
    RegisterEGiftCardRequest o = (RegisterEGiftCardRequest) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different unrecognized tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(delivery_date, o.delivery_date)
        && Internal.equals(recipient_email, o.recipient_email)
        && Internal.equals(egift_theme_token, o.egift_theme_token)
        && Internal.equals(client_request_uuid, o.client_request_uuid)
        && Internal.equals(itemization_id_pair, o.itemization_id_pair);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose computed hash is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so
      // field order matters: swapping the values of two string fields changes the result.
      result = unknownFields().hashCode();
      result = result * 37 + (delivery_date != null ? delivery_date.hashCode() : 0);
      result = result * 37 + (recipient_email != null ? recipient_email.hashCode() : 0);
      result = result * 37 + (egift_theme_token != null ? egift_theme_token.hashCode() : 0);
      result = result * 37 + (client_request_uuid != null ? client_request_uuid.hashCode() : 0);
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (delivery_date != null) builder.append(", delivery_date=").append(delivery_date);
    // The email value itself never appears; only a fixed mask is printed when the field is set.
    if (recipient_email != null) builder.append(", recipient_email=").append("██");
    if (egift_theme_token != null) builder.append(", egift_theme_token=").append(egift_theme_token);
    if (client_request_uuid != null) builder.append(", client_request_uuid=").append(client_request_uuid);
    if (itemization_id_pair != null) builder.append(", itemization_id_pair=").append(itemization_id_pair);
    // Every appended part starts with a comma and a space, so replacing the first two characters
    // with the class name drops the leading separator; with only egift_theme_token set to t the
    // result is RegisterEGiftCardRequest{egift_theme_token=t}, and with nothing set it is
    // RegisterEGiftCardRequest{}.
    return builder.replace(0, 2, "RegisterEGiftCardRequest{").append('}').toString();
  }

  static {
    // Runs once at class load to fill the FIELD_OPTIONS constants, which are final and so must be
    // assigned here.
    FIELD_OPTIONS_DELIVERY_DATE = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
    FIELD_OPTIONS_RECIPIENT_EMAIL = new FieldOptions.Builder()
        .not_empty(true)
        .redacted(true)
        .build();
    FIELD_OPTIONS_EGIFT_THEME_TOKEN = new FieldOptions.Builder()
        .not_empty(true)
        .build();
    FIELD_OPTIONS_CLIENT_REQUEST_UUID = new FieldOptions.Builder()
        .not_empty(true)
        .build();
    FIELD_OPTIONS_ITEMIZATION_ID_PAIR = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
  }

  /**
   * Mutable counterpart used by callers and by the adapter's decode and redact; its fields are
   * public and can be set directly or through the chaining setters, and no setter validates its
   * argument.
   */
  public static final class Builder extends Message.Builder<RegisterEGiftCardRequest, Builder> {
    public DateTime delivery_date;

    public String recipient_email;

    public String egift_theme_token;

    public String client_request_uuid;

    public IdPair itemization_id_pair;

    public Builder() {
    }

    /**
     * The date and time when the gift card should be delivered.
     */
    public Builder delivery_date(DateTime delivery_date) {
      this.delivery_date = delivery_date;
      return this;
    }

    public Builder recipient_email(String recipient_email) {
      this.recipient_email = recipient_email;
      return this;
    }

    public Builder egift_theme_token(String egift_theme_token) {
      this.egift_theme_token = egift_theme_token;
      return this;
    }

    public Builder client_request_uuid(String client_request_uuid) {
      this.client_request_uuid = client_request_uuid;
      return this;
    }

    public Builder itemization_id_pair(IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    @Override
    public RegisterEGiftCardRequest build() {
      // Builds with whatever is set, nulls included, together with the unknown fields collected
      // through addUnknownField or addUnknownFields.
      return new RegisterEGiftCardRequest(delivery_date, recipient_email, egift_theme_token, client_request_uuid, itemization_id_pair, super.buildUnknownFields());
    }
  }

  /**
   * Serializes the message as a length-delimited protobuf record under tags 1 to 5, taken in the
   * same order in encodedSize and encode.
   */
  private static final class ProtoAdapter_RegisterEGiftCardRequest extends ProtoAdapter<RegisterEGiftCardRequest> {
    public ProtoAdapter_RegisterEGiftCardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RegisterEGiftCardRequest.class);
    }

    @Override
    public int encodedSize(RegisterEGiftCardRequest value) {
      int size = 0;
      // The total must equal the number of bytes encode writes, since it serves as the record's
      // length; each term includes the field's tag.
      size += DateTime.ADAPTER.encodedSizeWithTag(1, value.delivery_date);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.recipient_email);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.egift_theme_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.client_request_uuid);
      size += IdPair.ADAPTER.encodedSizeWithTag(5, value.itemization_id_pair);
      // Unknown fields are stored already encoded, so their byte count is added directly, and
      // encode writes them back verbatim after the known fields.
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, RegisterEGiftCardRequest value) throws IOException {
      DateTime.ADAPTER.encodeWithTag(writer, 1, value.delivery_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recipient_email);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.egift_theme_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_request_uuid);
      IdPair.ADAPTER.encodeWithTag(writer, 5, value.itemization_id_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterEGiftCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be passed to endMessage once nextTag reports -1, which closes
      // this message's bounds within the reader.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, because each case only calls the setter.
          case 1: builder.delivery_date(DateTime.ADAPTER.decode(reader)); break;
          case 2: builder.recipient_email(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.egift_theme_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.client_request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
          // Unrecognized tags are read with the raw adapter for their wire encoding and kept as
          // unknown fields rather than dropped.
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
    public RegisterEGiftCardRequest redact(RegisterEGiftCardRequest value) {
      // Starts from a copy, so the input message is left unchanged.
      Builder builder = value.newBuilder();
      if (builder.delivery_date != null) builder.delivery_date = DateTime.ADAPTER.redact(builder.delivery_date);
      // The email is cleared outright, while nested messages are redacted by their own adapters
      // and the theme token and request id are kept as they are.
      builder.recipient_email = null;
      if (builder.itemization_id_pair != null) builder.itemization_id_pair = IdPair.ADAPTER.redact(builder.itemization_id_pair);
      // Unknown fields are dropped as well, since the adapter cannot tell what they hold.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
