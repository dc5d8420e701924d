/*
 * Holds a card's brand, trailing card-number digits and instant-deposit flag as an immutable
 * message, and converts it to and from protocol buffer bytes. Builder collects the fields and any
 * unknown-field bytes before build hands them to the full constructor, and newBuilder turns a
 * message back into a Builder. The nested adapter writes tags 1 to 3 in order, then the preserved
 * unknown bytes. It reads them back through a fresh Builder, so unrecognised tags and brand
 * numbers survive a round trip.
 */
package com.squareup.protos.client.deposits;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.bills.CardTender;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class CardInfo extends Message<CardInfo, CardInfo.Builder> {
  public static final ProtoAdapter<CardInfo> ADAPTER = new ProtoAdapter_CardInfo();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_BRAND = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_PAN_SUFFIX = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_SUPPORTS_INSTANT_DEPOSIT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * The DEFAULT_ constants are not applied by the constructors or by build, so an unset field
   * stays null rather than taking these values.
   */
  public static final CardTender.Card.Brand DEFAULT_BRAND = CardTender.Card.Brand.UNKNOWN_BRAND;

  public static final String DEFAULT_PAN_SUFFIX = "";

  public static final Boolean DEFAULT_SUPPORTS_INSTANT_DEPOSIT = false;

  /**
   * The card brand.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
  )
  public final CardTender.Card.Brand brand;

  /**
   * The trailing digits of the card number.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pan_suffix;

  /**
   * Does the card support instant deposit
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean supports_instant_deposit;

  public CardInfo(CardTender.Card.Brand brand, String pan_suffix, Boolean supports_instant_deposit) {
    this(brand, pan_suffix, supports_instant_deposit, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, nulls included; the unknownFields bytes are kept by the base class
   * and written back out by encode.
   */
  public CardInfo(CardTender.Card.Brand brand, String pan_suffix, Boolean supports_instant_deposit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.brand = brand;
    this.pan_suffix = pan_suffix;
    this.supports_instant_deposit = supports_instant_deposit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.brand = brand;
    builder.pan_suffix = pan_suffix;
    builder.supports_instant_deposit = supports_instant_deposit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CardInfo)) return false;
    CardInfo o = (CardInfo) other;
    // Unknown fields take part in equality, so two messages with the same three fields but
    // different preserved extra bytes are not equal; Internal.equals compares nulls without
    // throwing.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(brand, o.brand)
        && Internal.equals(pan_suffix, o.pan_suffix)
        && Internal.equals(supports_instant_deposit, o.supports_instant_deposit);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really works out to 0 is recomputed on each call but stays the same.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (brand != null ? brand.hashCode() : 0);
      result = result * 37 + (pan_suffix != null ? pan_suffix.hashCode() : 0);
      result = result * 37 + (supports_instant_deposit != null ? supports_instant_deposit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (brand != null) builder.append(", brand=").append(brand);
    if (pan_suffix != null) builder.append(", pan_suffix=").append(pan_suffix);
    if (supports_instant_deposit != null) builder.append(", supports_instant_deposit=").append(supports_instant_deposit);
    // Each present field appended a leading comma and space, and replacing the first two
    // characters swaps that prefix for the class name: with only brand set to UNKNOWN_BRAND, ",
    // brand=UNKNOWN_BRAND" becomes "CardInfo{brand=UNKNOWN_BRAND}", and with every field null the
    // result is "CardInfo{}".
    return builder.replace(0, 2, "CardInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CardInfo, Builder> {
    public CardTender.Card.Brand brand;

    public String pan_suffix;

    public Boolean supports_instant_deposit;

    public Builder() {
    }

    /**
     * The card brand.
     */
    public Builder brand(CardTender.Card.Brand brand) {
      this.brand = brand;
      return this;
    }

    /**
     * The trailing digits of the card number.
     */
    public Builder pan_suffix(String pan_suffix) {
      this.pan_suffix = pan_suffix;
      return this;
    }

    /**
     * Does the card support instant deposit
     */
    public Builder supports_instant_deposit(Boolean supports_instant_deposit) {
      this.supports_instant_deposit = supports_instant_deposit;
      return this;
    }

    @Override
    public CardInfo build() {
      return new CardInfo(brand, pan_suffix, supports_instant_deposit, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CardInfo extends ProtoAdapter<CardInfo> {
    public ProtoAdapter_CardInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CardInfo.class);
    }

    @Override
    public int encodedSize(CardInfo value) {
      // This must stay in step with encode: the size is each field's tagged length plus the raw
      // unknown bytes, over the same fields that encode writes.
      return CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(1, value.brand)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.pan_suffix)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.supports_instant_deposit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardInfo value) throws IOException {
      CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 1, value.brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pan_suffix);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.supports_instant_deposit);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop; fields may
      // arrive in any order, and a repeated tag overwrites the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.brand(CardTender.Card.Brand.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A brand number with no matching enum constant is not dropped: it is kept as an
              // unknown varint under tag 1, so re-encoding writes the original number back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.pan_suffix(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.supports_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and stored as an
            // unknown field, so a message that carries extra fields can still be read.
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
    public CardInfo redact(CardInfo value) {
      Builder builder = value.newBuilder();
      // Redaction here keeps brand, pan_suffix and supports_instant_deposit as they are and drops
      // only the preserved unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
