/*
 * Defines the immutable wire message for a card: card details, an optional cardholder name, an
 * expiration date and optional gift-card data, plus a nested gift-card message. Each message has a
 * mutable Builder and a private ProtoAdapter. Decoding runs from a ProtoReader through the adapter
 * into a Builder, whose build() produces the immutable instance. Encoding goes back out through
 * the same adapter, which every constructor hands to the Message base class. Unrecognized tags are
 * kept as raw unknown-field bytes, so a decode followed by an encode preserves them, while
 * redact() strips the cardholder name and unknown fields recursively.
 */
package com.squareup.protos.client.instruments;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.common.Money;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * A summary of a card.
 */
public final class CardSummary extends Message<CardSummary, CardSummary.Builder> {
  /**
   * Single adapter that sizes, encodes, decodes and redacts this message; the constructors pass it
   * to the Message superclass.
   */
  public static final ProtoAdapter<CardSummary> ADAPTER = new ProtoAdapter_CardSummary();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_CARD =
      new FieldOptions.Builder()
          .squareup_validation_required(true)
          .build();

  /**
   * Matches redacted = true on the cardholder_name annotation: ProtoAdapter_CardSummary.redact
   * nulls that field and toString masks it.
   */
  public static final FieldOptions FIELD_OPTIONS_CARDHOLDER_NAME =
      new FieldOptions.Builder()
          .redacted(true)
          .build();

  public static final FieldOptions FIELD_OPTIONS_EXPIRATION_DATE =
      new FieldOptions.Builder()
          .squareup_validation_required(true)
          .build();

  /**
   * App-version ranges for the gift_card field, using the same since value that
   * GiftCardSummary.MESSAGE_OPTIONS records for the nested type.
   */
  public static final FieldOptions FIELD_OPTIONS_GIFT_CARD =
      new FieldOptions.Builder()
          .field_versions(new AppVersionRanges.Builder()
              .value(Arrays.asList(new AppVersionRange.Builder()
                      .since("4.62")
                      .build(), new AppVersionRange.Builder()
                      .since("4.62")
                      .build()))
              .build())
          .build();

  public static final String DEFAULT_CARDHOLDER_NAME = "";

  /**
   * Encoded as tag 1. Although FIELD_OPTIONS_CARD marks it validation-required, build() does not
   * check it, and a null card is simply left out of the encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardTender$Card#ADAPTER"
  )
  public final CardTender.Card card;

  /**
   * Name of the cardholder. This may be null if absent.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String cardholder_name;

  /**
   * Expiration date contained in the card.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CardData$KeyedCard$Expiry#ADAPTER"
  )
  public final CardData.KeyedCard.Expiry expiration_date;

  /**
   * Additional data that only applies to a gift card.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.instruments.CardSummary$GiftCardSummary#ADAPTER"
  )
  public final GiftCardSummary gift_card;

  /**
   * Used when there are no unrecognized bytes to carry, so it delegates with ByteString.EMPTY.
   */
  public CardSummary(CardTender.Card card, String cardholder_name,
      CardData.KeyedCard.Expiry expiration_date, GiftCardSummary gift_card) {
    this(card, cardholder_name, expiration_date, gift_card, ByteString.EMPTY);
  }

  /**
   * Stores the given references as they are; instances are immutable, so changes go through
   * newBuilder() and build().
   */
  public CardSummary(CardTender.Card card, String cardholder_name,
      CardData.KeyedCard.Expiry expiration_date, GiftCardSummary gift_card, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card = card;
    this.cardholder_name = cardholder_name;
    this.expiration_date = expiration_date;
    this.gift_card = gift_card;
  }

  /**
   * Copies every field and the unknown-field bytes, so newBuilder().build() yields an equal
   * message and redact() can start from a full copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.card = card;
    builder.cardholder_name = cardholder_name;
    builder.expiration_date = expiration_date;
    builder.gift_card = gift_card;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CardSummary)) return false;
    CardSummary o = (CardSummary) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card, o.card)
        && Internal.equals(cardholder_name, o.cardholder_name)
        && Internal.equals(expiration_date, o.expiration_date)
        && Internal.equals(gift_card, o.gift_card);
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily and cached in the inherited hashCode field. Each field folds in
    // as result * 37 + fieldHash, with null counting as 0: with unknown-field hash u and only card
    // set (hash c), the result is ((u*37 + c)*37)*37*37. A computed value of 0 looks uncached and
    // is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (card != null ? card.hashCode() : 0);
      result = result * 37 + (cardholder_name != null ? cardholder_name.hashCode() : 0);
      result = result * 37 + (expiration_date != null ? expiration_date.hashCode() : 0);
      result = result * 37 + (gift_card != null ? gift_card.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " separator, and replace(0, 2, ...) then
    // swaps the first separator for the type name. With nothing set, the builder is empty and
    // replace clamps its end to length 0, giving "CardSummary{}".
    StringBuilder builder = new StringBuilder();
    if (card != null) builder.append(", card=").append(card);
    // Any non-null cardholder name shows as two block characters, so its value never appears in
    // toString output.
    if (cardholder_name != null) builder.append(", cardholder_name=\u2588\u2588");
    if (expiration_date != null) builder.append(", expiration_date=").append(expiration_date);
    if (gift_card != null) builder.append(", gift_card=").append(gift_card);
    return builder.replace(0, 2, "CardSummary{").append('}').toString();
  }

  /**
   * Additional data that only applies to a gift card.
   */
  public static final class GiftCardSummary extends Message<GiftCardSummary, GiftCardSummary.Builder> {
    /**
     * Nested adapter; the outer adapter calls it for tag 4.
     */
    public static final ProtoAdapter<GiftCardSummary> ADAPTER = new ProtoAdapter_GiftCardSummary();

    private static final long serialVersionUID = 0L;

    /**
     * App-version ranges attached to the whole nested message type, not to a single field.
     */
    public static final MessageOptions MESSAGE_OPTIONS =
        new MessageOptions.Builder()
            .message_versions(new AppVersionRanges.Builder()
                .value(Arrays.asList(new AppVersionRange.Builder()
                        .since("4.62")
                        .build(), new AppVersionRange.Builder()
                        .since("4.62")
                        .build()))
                .build())
            .build();

    public static final FieldOptions FIELD_OPTIONS_REMAINING_BALANCE =
        new FieldOptions.Builder()
            .squareup_validation_required(true)
            .build();

    /**
     * Remaining balance on this gift card.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money remaining_balance;

    public GiftCardSummary(Money remaining_balance) {
      this(remaining_balance, ByteString.EMPTY);
    }

    public GiftCardSummary(Money remaining_balance, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.remaining_balance = remaining_balance;
    }

    @Override
    public Builder newBuilder() {
      // Copies the balance and unknown bytes, so the redact step below can rebuild from a complete
      // copy.
      Builder builder = new Builder();
      builder.remaining_balance = remaining_balance;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof GiftCardSummary)) return false;
      GiftCardSummary o = (GiftCardSummary) other;
      // As in the outer message, differing unknown bytes make otherwise identical summaries
      // unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(remaining_balance, o.remaining_balance);
    }

    @Override
    public int hashCode() {
      // Cached like the outer hash: with only remaining_balance set (hash m) and unknown-field
      // hash u, the result is u*37 + m.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (remaining_balance != null ? remaining_balance.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (remaining_balance != null) builder.append(", remaining_balance=").append(remaining_balance);
      // With no balance set, the empty builder yields "GiftCardSummary{}".
      return builder.replace(0, 2, "GiftCardSummary{").append('}').toString();
    }

    /**
     * build() does not enforce the validation-required option, so a null remaining_balance is
     * accepted and not encoded.
     */
    public static final class Builder extends Message.Builder<GiftCardSummary, Builder> {
      public Money remaining_balance;

      public Builder remaining_balance(Money remaining_balance) {
        this.remaining_balance = remaining_balance;
        return this;
      }

      @Override
      public GiftCardSummary build() {
        // Unknown fields gathered by addUnknownField during decode are carried into the built
        // message.
        return new GiftCardSummary(remaining_balance, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_GiftCardSummary extends ProtoAdapter<GiftCardSummary> {
      ProtoAdapter_GiftCardSummary() {
        // LENGTH_DELIMITED because this message is embedded inside another as a length-prefixed
        // field.
        super(FieldEncoding.LENGTH_DELIMITED, GiftCardSummary.class);
      }

      @Override
      public int encodedSize(GiftCardSummary value) {
        // Must equal the byte count encode writes; the tag size is 0 when the balance is null,
        // since nothing is written for it.
        return Money.ADAPTER.encodedSizeWithTag(1, value.remaining_balance)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GiftCardSummary value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.remaining_balance);
        // Unknown bytes are appended after the known fields, exactly as they were captured.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public GiftCardSummary decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the length-limited message opened by beginMessage; tags
        // other than 1 are read raw by their wire encoding and kept.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.remaining_balance(Money.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // The token from beginMessage restores the enclosing reader's limit, so the two calls must
        // stay paired.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public GiftCardSummary redact(GiftCardSummary value) {
        Builder builder = value.newBuilder();
        // The balance is redacted through its own adapter, and unknown fields are dropped because
        // their contents cannot be inspected.
        if (builder.remaining_balance != null) builder.remaining_balance = Money.ADAPTER.redact(builder.remaining_balance);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Fields are public and settable directly or through the fluent setters. build() does no
   * validation, so any mix of nulls is accepted.
   */
  public static final class Builder extends Message.Builder<CardSummary, Builder> {
    public CardTender.Card card;

    public String cardholder_name;

    public CardData.KeyedCard.Expiry expiration_date;

    public GiftCardSummary gift_card;

    public Builder() {
    }

    public Builder card(CardTender.Card card) {
      this.card = card;
      return this;
    }

    public Builder cardholder_name(String cardholder_name) {
      this.cardholder_name = cardholder_name;
      return this;
    }

    public Builder expiration_date(CardData.KeyedCard.Expiry expiration_date) {
      this.expiration_date = expiration_date;
      return this;
    }

    public Builder gift_card(GiftCardSummary gift_card) {
      this.gift_card = gift_card;
      return this;
    }

    @Override
    public CardSummary build() {
      // Attaches unknown fields collected during decode, so they survive the round trip.
      return new CardSummary(card, cardholder_name, expiration_date, gift_card, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CardSummary extends ProtoAdapter<CardSummary> {
    ProtoAdapter_CardSummary() {
      super(FieldEncoding.LENGTH_DELIMITED, CardSummary.class);
    }

    @Override
    public int encodedSize(CardSummary value) {
      // Must match encode byte for byte. Each null field contributes 0, so a message with only a
      // cardholder name costs just that tag-2 string plus the unknown bytes.
      return CardTender.Card.ADAPTER.encodedSizeWithTag(1, value.card)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cardholder_name)
          + CardData.KeyedCard.Expiry.ADAPTER.encodedSizeWithTag(3, value.expiration_date)
          + GiftCardSummary.ADAPTER.encodedSizeWithTag(4, value.gift_card)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardSummary value) throws IOException {
      // Fields are written in ascending tag order, then the raw unknown bytes; null fields write
      // nothing.
      CardTender.Card.ADAPTER.encodeWithTag(writer, 1, value.card);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cardholder_name);
      CardData.KeyedCard.Expiry.ADAPTER.encodeWithTag(writer, 3, value.expiration_date);
      GiftCardSummary.ADAPTER.encodeWithTag(writer, 4, value.gift_card);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardSummary decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If a tag repeats, the setter overwrites, so the last occurrence wins. Unrecognized tags
      // fall to default and are stored with their wire encoding for re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.card(CardTender.Card.ADAPTER.decode(reader)); break;
          case 2: builder.cardholder_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.expiration_date(CardData.KeyedCard.Expiry.ADAPTER.decode(reader)); break;
          case 4: builder.gift_card(GiftCardSummary.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested read opened above; skipping it would leave the reader's limit wrong for
      // the enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CardSummary redact(CardSummary value) {
      Builder builder = value.newBuilder();
      if (builder.card != null) builder.card = CardTender.Card.ADAPTER.redact(builder.card);
      // Nulled outright rather than redacted, since the field is marked redacted; the nested
      // messages below are instead redacted recursively.
      builder.cardholder_name = null;
      if (builder.expiration_date != null) builder.expiration_date = CardData.KeyedCard.Expiry.ADAPTER.redact(builder.expiration_date);
      if (builder.gift_card != null) builder.gift_card = GiftCardSummary.ADAPTER.redact(builder.gift_card);
      // Unknown fields are cleared because any of them could hold sensitive data that cannot be
      // inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
