/*
 * Holds a protobuf message pairing an optional DOUBLE percentage at tag 1 with an optional Money
 * amount at tag 2, plus unrecognised fields as raw bytes. Both may be set at once, or neither;
 * nothing here makes the caller choose one. Money goes through its own ADAPTER as a nested,
 * length-prefixed message, both when sizing and encoding and when decoding. decode fills a Builder
 * and builds it; redact hands the Money field to Money's redact.
 */
package com.squareup.protos.common.tipping;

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

public final class TipOption extends Message<TipOption, TipOption.Builder> {
  public static final ProtoAdapter<TipOption> ADAPTER = new ProtoAdapter_TipOption();

  private static final long serialVersionUID = 0L;

  public static final Double DEFAULT_PERCENTAGE = 0.0d;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double percentage;

  /**
   * Compared and hashed through Money's own equals and hashCode, so equality goes one level into
   * the nested message.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money tip_money;

  public TipOption(Double percentage, Money tip_money) {
    this(percentage, tip_money, ByteString.EMPTY);
  }

  /**
   * tip_money is kept as the given reference; percentage is stored as given, with null meaning
   * absent.
   */
  public TipOption(Double percentage, Money tip_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.percentage = percentage;
    this.tip_money = tip_money;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.percentage = percentage;
    builder.tip_money = tip_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TipOption)) return false;
    TipOption o = (TipOption) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(tip_money, o.tip_money);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Double.hashCode depends on the exact bits, so 0.0 and -0.0 hash differently.
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (percentage != null) builder.append(", percentage=").append(percentage);
    if (tip_money != null) builder.append(", tip_money=").append(tip_money);
    return builder.replace(0, 2, "TipOption{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TipOption, Builder> {
    public Double percentage;

    public Money tip_money;

    public Builder() {
    }

    public Builder percentage(Double percentage) {
      this.percentage = percentage;
      return this;
    }

    public Builder tip_money(Money tip_money) {
      this.tip_money = tip_money;
      return this;
    }

    @Override
    public TipOption build() {
      return new TipOption(percentage, tip_money, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TipOption extends ProtoAdapter<TipOption> {
    ProtoAdapter_TipOption() {
      super(FieldEncoding.LENGTH_DELIMITED, TipOption.class);
    }

    @Override
    public int encodedSize(TipOption value) {
      // DOUBLE is always 8 bytes, so a set percentage costs 9 bytes whatever its value; Money's
      // share covers its tag, length prefix and body.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.percentage)
          + Money.ADAPTER.encodedSizeWithTag(2, value.tip_money)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TipOption value) throws IOException {
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.percentage);
      Money.ADAPTER.encodeWithTag(writer, 2, value.tip_money);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TipOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.percentage(ProtoAdapter.DOUBLE.decode(reader)); break;
          // A second tag 2 replaces the first Money rather than merging into it.
          case 2: builder.tip_money(Money.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept by wire type and written back after tag 2.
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
    public TipOption redact(TipOption value) {
      Builder builder = value.newBuilder();
      // Redacted only when present, so an absent amount stays null; percentage is left unchanged.
      if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
      // Unrecognised fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
