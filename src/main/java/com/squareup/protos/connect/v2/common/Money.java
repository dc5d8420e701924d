/*
 * Holds an amount and a currency as an immutable protobuf message and converts it to and from its
 * wire form. Callers either construct it directly or fill a Builder and call build, while
 * newBuilder goes the other way so a value can be copied, changed and rebuilt. The nested adapter
 * writes the amount under tag 1 and the currency under tag 2, then appends the fields it kept as
 * unknown while decoding, so those bytes survive a decode and re-encode.
 */
package com.squareup.protos.connect.v2.common;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.validation.Range;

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
 * Represents a money amount.
 */
public final class Money extends Message<Money, Money.Builder> {
  public static final ProtoAdapter<Money> ADAPTER = new ProtoAdapter_Money();

  private static final long serialVersionUID = 0L;

  /**
   * Records a lower bound of 0 for amount as field options; the constructor, builder and decoder
   * here store amount without comparing it to this bound.
   */
  public static final FieldOptions FIELD_OPTIONS_AMOUNT = new FieldOptions.Builder()
      .range(new Range.Builder()
          .min(0.0D)
          .build())
      .build();

  /**
   * These default constants are not applied by this class: a field missing from the input or never
   * set on the builder stays null.
   */
  public static final Long DEFAULT_AMOUNT = 0L;

  public static final Currency DEFAULT_CURRENCY = Currency.UNKNOWN_CURRENCY;

  /**
   * The amount of money.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long amount;

  /**
   * The currency of the amount.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.common.Currency#ADAPTER"
  )
  public final Currency currency;

  public Money(Long amount, Currency currency) {
    this(amount, currency, ByteString.EMPTY);
  }

  public Money(Long amount, Currency currency, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amount = amount;
    this.currency = currency;
  }

  @Override
  public Builder newBuilder() {
    // Unknown fields are copied too, so a value that is changed and rebuilt still carries data
    // this version could not read.
    Builder builder = new Builder();
    builder.amount = amount;
    builder.currency = currency;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Money)) return false;
    Money o = (Money) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(amount, o.amount)
        && Internal.equals(currency, o.currency);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call. Unknown fields are folded in first,
    // then each field with the 37 multiplier, and null counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (currency != null ? currency.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amount != null) builder.append(", amount=").append(amount);
    if (currency != null) builder.append(", currency=").append(currency);
    // Each present field is appended with a leading comma and space, and replacing the first two
    // characters turns that prefix into the type name; for amount 500 alone, ", amount=500"
    // becomes "Money{amount=500}", and with no fields the empty buffer becomes "Money{}".
    return builder.replace(0, 2, "Money{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Money, Builder> {
    public Long amount;

    public Currency currency;

    public Builder() {
    }

    /**
     * The amount of money.
     */
    public Builder amount(Long amount) {
      this.amount = amount;
      return this;
    }

    /**
     * The currency of the amount.
     */
    public Builder currency(Currency currency) {
      this.currency = currency;
      return this;
    }

    @Override
    public Money build() {
      return new Money(amount, currency, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Money extends ProtoAdapter<Money> {
    public ProtoAdapter_Money() {
      super(FieldEncoding.LENGTH_DELIMITED, Money.class);
    }

    @Override
    public int encodedSize(Money value) {
      // Must count exactly what encode writes, with the same adapters and tags, because the
      // length-delimited form of this message depends on this size.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
          + Currency.ADAPTER.encodedSizeWithTag(2, value.currency)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Money value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount);
      Currency.ADAPTER.encodeWithTag(writer, 2, value.currency);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Money decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage so the reader can close this
      // message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a tag seen twice goes through
      // the same setter again, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.amount(ProtoAdapter.INT64.decode(reader)); break;
          case 2: {
            // The exception carries the raw number, so re-encoding writes it back under tag 2
            // while currency itself stays null.
            try {
              builder.currency(Currency.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Unrecognized currency values are kept as unknown varint fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and stored with
            // that tag and encoding, ready for encode to write back.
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
    public Money redact(Money value) {
      // Keeps both known fields as they are and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
