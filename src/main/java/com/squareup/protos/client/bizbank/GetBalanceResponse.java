/*
 * An immutable-field Wire protobuf message that carries three Money amounts under tags 1 to 3,
 * along with any unknown fields read from the wire. Values are made through the constructors or
 * the mutable Builder, and newBuilder copies a message back into a Builder so it can be changed
 * and rebuilt. The nested adapter turns messages to and from protobuf bytes, and its decode fills
 * a Builder tag by tag before building. Equality and hashing cover the three amounts and the
 * unknown fields alike.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.Money;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetBalanceResponse extends Message<GetBalanceResponse, GetBalanceResponse.Builder> {
  public static final ProtoAdapter<GetBalanceResponse> ADAPTER = new ProtoAdapter_GetBalanceResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Each of these three constants marks one amount as required for validation, but nothing in this
   * class reads them, so the constructors and build still accept null amounts.
   */
  public static final FieldOptions FIELD_OPTIONS_BALANCE = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final FieldOptions FIELD_OPTIONS_MAX_INSTANT_DEPOSIT_AMOUNT = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final FieldOptions FIELD_OPTIONS_PENDING_BALANCE = new FieldOptions.Builder().squareup_validation_required(true).build();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money balance;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money max_instant_deposit_amount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money pending_balance;

  public GetBalanceResponse(Money balance, Money max_instant_deposit_amount,
      Money pending_balance) {
    // Unknown fields default to ByteString.EMPTY, so a message made this way encodes only the
    // three tagged amounts.
    this(balance, max_instant_deposit_amount, pending_balance, ByteString.EMPTY);
  }

  public GetBalanceResponse(Money balance, Money max_instant_deposit_amount,
      Money pending_balance, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.balance = balance;
    this.max_instant_deposit_amount = max_instant_deposit_amount;
    this.pending_balance = pending_balance;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.balance = balance;
    builder.max_instant_deposit_amount = max_instant_deposit_amount;
    builder.pending_balance = pending_balance;
    // Carrying the unknown fields over keeps unrecognised data when a decoded message is edited
    // and re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBalanceResponse)) return false;
    GetBalanceResponse o = (GetBalanceResponse) other;
    // Because unknown fields are compared too, two messages with equal amounts but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(balance, o.balance)
        && Internal.equals(max_instant_deposit_amount, o.max_instant_deposit_amount)
        && Internal.equals(pending_balance, o.pending_balance);
  }

  @Override
  public int hashCode() {
    // The hashCode field, inherited from Message, caches the result, and 0 means it has not been
    // computed yet. A hash that really is 0 is therefore recomputed on every call. The result is
    // ((u*37 + b)*37 + m)*37 + p, where each null amount counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (balance != null ? balance.hashCode() : 0);
      result = result * 37 + (max_instant_deposit_amount != null ? max_instant_deposit_amount.hashCode() : 0);
      result = result * 37 + (pending_balance != null ? pending_balance.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (balance != null) builder.append(", balance=").append(balance);
    if (max_instant_deposit_amount != null) builder.append(", max_instant_deposit_amount=").append(max_instant_deposit_amount);
    if (pending_balance != null) builder.append(", pending_balance=").append(pending_balance);
    // Each present field is written with a leading ", ", so replacing the first two characters
    // swaps that separator for the class name. With only balance set, this gives
    // "GetBalanceResponse{balance=...}". With no fields set, the buffer is empty and the replace
    // yields "GetBalanceResponse{}".
    return builder.replace(0, 2, "GetBalanceResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_GetBalanceResponse extends ProtoAdapter<GetBalanceResponse> {
    public ProtoAdapter_GetBalanceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBalanceResponse.class);
    }

    @Override
    public int encodedSize(GetBalanceResponse value) {
      // Each present Money adds its tag, length and body, and a null one adds nothing. The raw
      // unknown bytes are added last, so the total matches exactly what encode writes.
      return Money.ADAPTER.encodedSizeWithTag(1, value.balance)
          + Money.ADAPTER.encodedSizeWithTag(2, value.max_instant_deposit_amount)
          + Money.ADAPTER.encodedSizeWithTag(3, value.pending_balance)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBalanceResponse value) throws IOException {
      Money.ADAPTER.encodeWithTag(writer, 1, value.balance);
      Money.ADAPTER.encodeWithTag(writer, 2, value.max_instant_deposit_amount);
      Money.ADAPTER.encodeWithTag(writer, 3, value.pending_balance);
      // Unknown fields are written back as the raw bytes they were stored as, after the known
      // tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBalanceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage so the reader can check the
      // message end and restore the enclosing limit.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the later value replaces the earlier one, since each setter
          // simply overwrites its field.
          case 1: builder.balance(Money.ADAPTER.decode(reader)); break;
          case 2: builder.max_instant_deposit_amount(Money.ADAPTER.decode(reader)); break;
          case 3: builder.pending_balance(Money.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored on the
            // builder, so a later encode writes it out again.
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
    public GetBalanceResponse redact(GetBalanceResponse value) {
      // Each present amount is replaced by Money's own redacted form. Unknown fields are dropped,
      // since their contents cannot be redacted field by field.
      Builder builder = value.newBuilder();
      if (builder.balance != null) builder.balance = Money.ADAPTER.redact(builder.balance);
      if (builder.max_instant_deposit_amount != null) builder.max_instant_deposit_amount = Money.ADAPTER.redact(builder.max_instant_deposit_amount);
      if (builder.pending_balance != null) builder.pending_balance = Money.ADAPTER.redact(builder.pending_balance);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The builder's fields are public and can be set directly or through the chained setters. build
   * performs no check for missing amounts.
   */
  public static final class Builder extends Message.Builder<GetBalanceResponse, Builder> {
    public Money balance;

    public Money max_instant_deposit_amount;

    public Money pending_balance;

    public Builder() {
    }

    public Builder balance(Money balance) {
      this.balance = balance;
      return this;
    }

    public Builder max_instant_deposit_amount(Money max_instant_deposit_amount) {
      this.max_instant_deposit_amount = max_instant_deposit_amount;
      return this;
    }

    public Builder pending_balance(Money pending_balance) {
      this.pending_balance = pending_balance;
      return this;
    }

    @Override
    public GetBalanceResponse build() {
      // buildUnknownFields returns whatever was gathered through addUnknownField or
      // addUnknownFields.
      return new GetBalanceResponse(balance, max_instant_deposit_amount, pending_balance, super.buildUnknownFields());
    }
  }
}
