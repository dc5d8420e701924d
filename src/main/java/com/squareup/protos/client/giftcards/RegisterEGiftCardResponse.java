/*
 * Defines the immutable protocol-buffer reply to an electronic gift card registration, holding a
 * status and the resulting gift card. A nested Builder and a private adapter encode and decode
 * these two fields under tags 1 and 2. Decoding keeps unrecognized tags as unknown fields, which
 * encode writes back, equality and hashing include, and redact clears. A static block fills
 * FIELD_OPTIONS_STATUS, marking status as required, though nothing in this file reads it.
 */
package com.squareup.protos.client.giftcards;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.Status;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class RegisterEGiftCardResponse extends Message<RegisterEGiftCardResponse, RegisterEGiftCardResponse.Builder> {
  public static final ProtoAdapter<RegisterEGiftCardResponse> ADAPTER = new ProtoAdapter_RegisterEGiftCardResponse();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_STATUS;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.GiftCard#ADAPTER"
  )
  public final GiftCard gift_card;

  /**
   * Builds a message with no unknown fields by delegating to the full constructor with
   * ByteString.EMPTY.
   */
  public RegisterEGiftCardResponse(Status status, GiftCard gift_card) {
    this(status, gift_card, ByteString.EMPTY);
  }

  public RegisterEGiftCardResponse(Status status, GiftCard gift_card, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.gift_card = gift_card;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and the unknown bytes so a changed copy can be built; the nested messages
    // are shared by reference, not copied.
    Builder builder = new Builder();
    builder.status = status;
    builder.gift_card = gift_card;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterEGiftCardResponse)) return false;
    RegisterEGiftCardResponse o = (RegisterEGiftCardResponse) other;
    // Unknown fields are compared too, so messages that differ only in unrecognized tags are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(gift_card, o.gift_card);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning unset; a message whose
    // real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (gift_card != null ? gift_card.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (gift_card != null) builder.append(", gift_card=").append(gift_card);
    // Replacing the first two characters drops the leading comma and space of the first appended
    // part; with neither field set the result is RegisterEGiftCardResponse{}.
    return builder.replace(0, 2, "RegisterEGiftCardResponse{").append('}').toString();
  }

  static {
    FIELD_OPTIONS_STATUS = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
  }

  /**
   * Mutable builder used by callers and by decode and redact; build applies no checks, so status
   * can stay null despite its required flag.
   */
  public static final class Builder extends Message.Builder<RegisterEGiftCardResponse, Builder> {
    public Status status;

    public GiftCard gift_card;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder gift_card(GiftCard gift_card) {
      this.gift_card = gift_card;
      return this;
    }

    @Override
    public RegisterEGiftCardResponse build() {
      return new RegisterEGiftCardResponse(status, gift_card, super.buildUnknownFields());
    }
  }

  /**
   * Length-delimited adapter; encodedSize and encode must cover the same fields, because the size
   * becomes the record's length prefix.
   */
  private static final class ProtoAdapter_RegisterEGiftCardResponse extends ProtoAdapter<RegisterEGiftCardResponse> {
    public ProtoAdapter_RegisterEGiftCardResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, RegisterEGiftCardResponse.class);
    }

    @Override
    public int encodedSize(RegisterEGiftCardResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += GiftCard.ADAPTER.encodedSizeWithTag(2, value.gift_card);
      // Unknown fields are already encoded bytes, counted as they are here and written verbatim at
      // the end of encode.
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, RegisterEGiftCardResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      GiftCard.ADAPTER.encodeWithTag(writer, 2, value.gift_card);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterEGiftCardResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this message's bounds to the matching endMessage call, made after nextTag
      // returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.gift_card(GiftCard.ADAPTER.decode(reader)); break;
          // Any other tag is decoded with the raw adapter for its wire encoding and kept, so
          // encode writes it out again.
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
    public RegisterEGiftCardResponse redact(RegisterEGiftCardResponse value) {
      Builder builder = value.newBuilder();
      // Both fields are nested messages, so their redaction is delegated to their own adapters;
      // only the unknown fields are cleared outright.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.gift_card != null) builder.gift_card = GiftCard.ADAPTER.redact(builder.gift_card);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
