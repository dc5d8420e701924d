/*
 * Defines the immutable wire message pairing an instrument token with a CardSummary, with a
 * Builder for construction and a private ProtoAdapter for encoding, decoding and redaction.
 * Decoding reads tags into a Builder and hands tag 2 to CardSummary.ADAPTER, while unrecognized
 * tags are kept as unknown-field bytes and written back after the known fields. Redaction keeps
 * the token but redacts the nested card summary, which removes its cardholder name.
 */
package com.squareup.protos.client.instruments;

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

/**
 * A summary of an instrument: its token and card.
 */
public final class InstrumentSummary extends Message<InstrumentSummary, InstrumentSummary.Builder> {
  public static final ProtoAdapter<InstrumentSummary> ADAPTER = new ProtoAdapter_InstrumentSummary();

  private static final long serialVersionUID = 0L;

  /**
   * Records a not_empty option for the token; build() does not enforce it, so a null token is
   * accepted and omitted from the encoding.
   */
  public static final FieldOptions FIELD_OPTIONS_INSTRUMENT_TOKEN =
      new FieldOptions.Builder()
          .not_empty(true)
          .build();

  public static final FieldOptions FIELD_OPTIONS_CARD =
      new FieldOptions.Builder()
          .squareup_validation_required(true)
          .build();

  public static final String DEFAULT_INSTRUMENT_TOKEN = "";

  /**
   * Token of the instrument.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instrument_token;

  /**
   * Nested card summary, encoded as tag 2 through CardSummary.ADAPTER.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.instruments.CardSummary#ADAPTER"
  )
  public final CardSummary card;

  public InstrumentSummary(String instrument_token, CardSummary card) {
    this(instrument_token, card, ByteString.EMPTY);
  }

  public InstrumentSummary(String instrument_token, CardSummary card, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.instrument_token = instrument_token;
    this.card = card;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and the unknown bytes, giving redact() a complete starting copy.
    Builder builder = new Builder();
    builder.instrument_token = instrument_token;
    builder.card = card;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstrumentSummary)) return false;
    InstrumentSummary o = (InstrumentSummary) other;
    // Compares unknown bytes first, then the token and the nested summary, whose own equals also
    // compares its unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(instrument_token, o.instrument_token)
        && Internal.equals(card, o.card);
  }

  @Override
  public int hashCode() {
    // Cached lazily: with unknown-field hash u, token hash t and card hash c, the result is (u*37
    // + t)*37 + c.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      result = result * 37 + (card != null ? card.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The token prints in full; only the nested card's cardholder name is masked, by
    // CardSummary.toString.
    StringBuilder builder = new StringBuilder();
    if (instrument_token != null) builder.append(", instrument_token=").append(instrument_token);
    if (card != null) builder.append(", card=").append(card);
    return builder.replace(0, 2, "InstrumentSummary{").append('}').toString();
  }

  /**
   * build() performs no checks, so either field may be null.
   */
  public static final class Builder extends Message.Builder<InstrumentSummary, Builder> {
    public String instrument_token;

    public CardSummary card;

    public Builder() {
    }

    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    public Builder card(CardSummary card) {
      this.card = card;
      return this;
    }

    @Override
    public InstrumentSummary build() {
      // Carries unknown fields gathered during decode into the built message.
      return new InstrumentSummary(instrument_token, card, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstrumentSummary extends ProtoAdapter<InstrumentSummary> {
    ProtoAdapter_InstrumentSummary() {
      super(FieldEncoding.LENGTH_DELIMITED, InstrumentSummary.class);
    }

    @Override
    public int encodedSize(InstrumentSummary value) {
      // Must agree with encode; each null field adds 0 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.instrument_token)
          + CardSummary.ADAPTER.encodedSizeWithTag(2, value.card)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstrumentSummary value) throws IOException {
      // Token, then card, then the raw unknown bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.instrument_token);
      CardSummary.ADAPTER.encodeWithTag(writer, 2, value.card);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstrumentSummary decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message; tag 2 recurses into
      // CardSummary's decoder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.card(CardSummary.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage above to restore the enclosing reader's limit.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InstrumentSummary redact(InstrumentSummary value) {
      Builder builder = value.newBuilder();
      // The token is left as is because the field is not marked redacted. The card is redacted
      // recursively, which nulls its cardholder name and clears its unknown fields.
      if (builder.card != null) builder.card = CardSummary.ADAPTER.redact(builder.card);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
