/*
 * An immutable message with three optional fields: two strings, postal_code and cvv, and a card
 * Expiry. It comes with a Builder and a private Wire ProtoAdapter. The adapter writes tags 1 to 3
 * in order and then the kept unknown bytes, and decodes by filling a Builder tag by tag. Expiry is
 * sized, encoded, decoded and redacted by its own ADAPTER. Redaction here differs from plain
 * copying: cvv is removed outright, expiration_date is redacted recursively, postal_code is copied
 * as is, and unknown fields are dropped.
 */
package com.squareup.protos.client.instruments;

import com.squareup.protos.client.bills.CardData;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ValidationInformation extends Message<ValidationInformation, ValidationInformation.Builder> {
  public static final ProtoAdapter<ValidationInformation> ADAPTER = new ProtoAdapter_ValidationInformation();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply these defaults; an unset string field stays null.
   */
  public static final String DEFAULT_POSTAL_CODE = "";

  public static final String DEFAULT_CVV = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String postal_code;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cvv;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CardData$KeyedCard$Expiry#ADAPTER"
  )
  public final CardData.KeyedCard.Expiry expiration_date;

  public ValidationInformation(String postal_code, String cvv, CardData.KeyedCard.Expiry expiration_date) {
    this(postal_code, cvv, expiration_date, ByteString.EMPTY);
  }

  public ValidationInformation(String postal_code, String cvv, CardData.KeyedCard.Expiry expiration_date, ByteString unknownFields) {
    // Values are stored as given, with no format or length checks on either string.
    super(ADAPTER, unknownFields);
    this.postal_code = postal_code;
    this.cvv = cvv;
    this.expiration_date = expiration_date;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.postal_code = postal_code;
    builder.cvv = cvv;
    builder.expiration_date = expiration_date;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValidationInformation)) return false;
    ValidationInformation o = (ValidationInformation) other;
    // Equal only when the unknown bytes and all three fields match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(postal_code, o.postal_code)
        && Internal.equals(cvv, o.cvv)
        && Internal.equals(expiration_date, o.expiration_date);
  }

  @Override
  public int hashCode() {
    // Cached hash, with 0 meaning not yet computed. Each field is folded in with multiplier 37,
    // and null counts as 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + (cvv != null ? cvv.hashCode() : 0);
      result = result * 37 + (expiration_date != null ? expiration_date.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (postal_code != null) builder.append(", postal_code=").append(postal_code);
    if (cvv != null) builder.append(", cvv=").append(cvv);
    if (expiration_date != null) builder.append(", expiration_date=").append(expiration_date);
    // With only postal_code set to P, the buffer ", postal_code=P" becomes
    // "ValidationInformation{postal_code=P}".
    return builder.replace(0, 2, "ValidationInformation{").append('}').toString();
  }

  /**
   * Mutable collector. Fields may be assigned directly or through chained setters, and build()
   * accepts any of them left null.
   */
  public static final class Builder extends Message.Builder<ValidationInformation, Builder> {
    public String postal_code;

    public String cvv;

    public CardData.KeyedCard.Expiry expiration_date;

    public Builder() {
    }

    public Builder postal_code(String postal_code) {
      this.postal_code = postal_code;
      return this;
    }

    public Builder cvv(String cvv) {
      this.cvv = cvv;
      return this;
    }

    public Builder expiration_date(CardData.KeyedCard.Expiry expiration_date) {
      this.expiration_date = expiration_date;
      return this;
    }

    @Override
    public ValidationInformation build() {
      return new ValidationInformation(postal_code, cvv, expiration_date, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ValidationInformation extends ProtoAdapter<ValidationInformation> {
    ProtoAdapter_ValidationInformation() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidationInformation.class);
    }

    @Override
    public int encodedSize(ValidationInformation value) {
      // The sum must equal the bytes encode() writes, since the length of a nested message is
      // written before its body.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.postal_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cvv)
          + CardData.KeyedCard.Expiry.ADAPTER.encodedSizeWithTag(3, value.expiration_date)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ValidationInformation value) throws IOException {
      // Tags go out as 1, 2, 3, then the unknown bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.postal_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cvv);
      CardData.KeyedCard.Expiry.ADAPTER.encodeWithTag(writer, 3, value.expiration_date);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ValidationInformation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 1 and 2 decode as strings and tag 3 as Expiry. Any other tag is kept raw as an
      // unknown field, and a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.cvv(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.expiration_date(CardData.KeyedCard.Expiry.ADAPTER.decode(reader)); break;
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
    public ValidationInformation redact(ValidationInformation value) {
      Builder builder = value.newBuilder();
      // cvv is nulled rather than redacted recursively, so the redacted copy's toString and
      // encoding contain no tag 2 from it. postal_code is copied unchanged.
      builder.cvv = null;
      // The expiry is replaced by Expiry's own redacted copy, and the unknown fields are cleared
      // next.
      if (builder.expiration_date != null) builder.expiration_date = CardData.KeyedCard.Expiry.ADAPTER.redact(builder.expiration_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
