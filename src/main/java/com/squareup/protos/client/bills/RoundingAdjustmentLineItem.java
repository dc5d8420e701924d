/*
 * Holds one rounding adjustment as an immutable protobuf message with four optional fields, plus a
 * nested Amounts message carrying one more Money, and the adapters that turn both into and out of
 * wire bytes. Reading goes through the private adapter's decode, which fills a Builder tag by tag
 * and then calls build. Writing goes through encode, and encodedSize must count exactly the bytes
 * encode writes, field for field. newBuilder and build form the edit path: copy every field and
 * the unknown bytes out, change them, then construct a new message. Unrecognised tags and
 * unmatched enum numbers are kept as unknown fields, so re-encoding does not drop them.
 */
package com.squareup.protos.client.bills;

import com.squareup.api.items.CalculationPhase;
import com.squareup.protos.client.IdPair;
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

public final class RoundingAdjustmentLineItem extends Message<RoundingAdjustmentLineItem, RoundingAdjustmentLineItem.Builder> {
  /**
   * Single adapter for this message; the constructor hands it to Message, and the nested Amounts
   * field is read and written through Amounts.ADAPTER in the same way.
   */
  public static final ProtoAdapter<RoundingAdjustmentLineItem> ADAPTER = new ProtoAdapter_RoundingAdjustmentLineItem();

  private static final long serialVersionUID = 0L;

  /**
   * The default phase is only exposed as a constant; neither the constructor nor decode applies
   * it, so a message without tag 1 has calculation_phase null.
   */
  public static final CalculationPhase DEFAULT_CALCULATION_PHASE = CalculationPhase.SWEDISH_ROUNDING_PHASE;

  /**
   * Tag numbers in these annotations are the wire identities of the fields and must stay equal to
   * the numbers used in encodedSize, encode and decode below.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
  )
  public final CalculationPhase calculation_phase;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.RoundingAdjustmentLineItem$Amounts#ADAPTER"
  )
  public final RoundingAdjustmentLineItem.Amounts amounts;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair rounding_adjustment_line_item_id_pair;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money applied_money;

  public RoundingAdjustmentLineItem(CalculationPhase calculation_phase, RoundingAdjustmentLineItem.Amounts amounts, IdPair rounding_adjustment_line_item_id_pair, Money applied_money) {
    this(calculation_phase, amounts, rounding_adjustment_line_item_id_pair, applied_money, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build and so by decode; unknownFields carries the bytes of
   * tags this class does not model, so they survive a decode and re-encode round trip.
   */
  public RoundingAdjustmentLineItem(CalculationPhase calculation_phase, RoundingAdjustmentLineItem.Amounts amounts, IdPair rounding_adjustment_line_item_id_pair, Money applied_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.calculation_phase = calculation_phase;
    this.amounts = amounts;
    this.rounding_adjustment_line_item_id_pair = rounding_adjustment_line_item_id_pair;
    this.applied_money = applied_money;
  }

  /**
   * Copies each field and the unknown bytes into a fresh Builder, so edits to the builder never
   * touch this immutable instance; build then yields a separate message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.calculation_phase = calculation_phase;
    builder.amounts = amounts;
    builder.rounding_adjustment_line_item_id_pair = rounding_adjustment_line_item_id_pair;
    builder.applied_money = applied_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equality also requires identical unknown bytes, so two items that differ only in an
   * unrecognised tag compare unequal; Internal.equals is used so a null field on either side can
   * be compared.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoundingAdjustmentLineItem)) return false;
    RoundingAdjustmentLineItem o = (RoundingAdjustmentLineItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(rounding_adjustment_line_item_id_pair, o.rounding_adjustment_line_item_id_pair)
        && Internal.equals(applied_money, o.applied_money);
  }

  /**
   * Caches the hash in Message's hashCode field, with 0 meaning not yet computed. Each step is
   * result * 37 plus the next field's hash, or 0 for a null field. A computed hash that happens to
   * be exactly 0 is never cached, so it is recomputed on every call, always with the same value.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (rounding_adjustment_line_item_id_pair != null ? rounding_adjustment_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
   * separator for the class prefix. With only amounts set, ", amounts=A" becomes
   * "RoundingAdjustmentLineItem{amounts=A}". With every field null the builder is empty, replace
   * clamps its end to length 0, and the result is "RoundingAdjustmentLineItem{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (rounding_adjustment_line_item_id_pair != null) builder.append(", rounding_adjustment_line_item_id_pair=").append(rounding_adjustment_line_item_id_pair);
    if (applied_money != null) builder.append(", applied_money=").append(applied_money);
    return builder.replace(0, 2, "RoundingAdjustmentLineItem{").append('}').toString();
  }

  /**
   * Mutable staging area with public fields; the setters only assign and return this for chaining,
   * and nothing is validated, so any field may still be null at build time.
   */
  public static final class Builder extends Message.Builder<RoundingAdjustmentLineItem, Builder> {
    public CalculationPhase calculation_phase;

    public RoundingAdjustmentLineItem.Amounts amounts;

    public IdPair rounding_adjustment_line_item_id_pair;

    public Money applied_money;

    public Builder() {
    }

    public Builder calculation_phase(CalculationPhase calculation_phase) {
      this.calculation_phase = calculation_phase;
      return this;
    }

    public Builder amounts(RoundingAdjustmentLineItem.Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder rounding_adjustment_line_item_id_pair(IdPair rounding_adjustment_line_item_id_pair) {
      this.rounding_adjustment_line_item_id_pair = rounding_adjustment_line_item_id_pair;
      return this;
    }

    public Builder applied_money(Money applied_money) {
      this.applied_money = applied_money;
      return this;
    }

    /**
     * Folds the unknown fields gathered through addUnknownField or addUnknownFields into the new
     * message, together with the four current field values.
     */
    @Override
    public RoundingAdjustmentLineItem build() {
      return new RoundingAdjustmentLineItem(calculation_phase, amounts, rounding_adjustment_line_item_id_pair, applied_money, super.buildUnknownFields());
    }
  }

  /**
   * Uses LENGTH_DELIMITED, the encoding under which this message is written when it is a field
   * inside another message.
   */
  private static final class ProtoAdapter_RoundingAdjustmentLineItem extends ProtoAdapter<RoundingAdjustmentLineItem> {
    ProtoAdapter_RoundingAdjustmentLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, RoundingAdjustmentLineItem.class);
    }

    /**
     * Sums the tagged size of each field plus the raw unknown bytes; a null field adds nothing. It
     * must mirror encode term for term, or an enclosing message would write a length prefix that
     * does not match the bytes that follow. For example, an Amounts whose applied_money is null
     * still costs 2 bytes here: key (2 << 3) | 2 = 18 and length 0.
     */
    @Override
    public int encodedSize(RoundingAdjustmentLineItem value) {
      return CalculationPhase.ADAPTER.encodedSizeWithTag(1, value.calculation_phase)
          + RoundingAdjustmentLineItem.Amounts.ADAPTER.encodedSizeWithTag(2, value.amounts)
          + IdPair.ADAPTER.encodedSizeWithTag(3, value.rounding_adjustment_line_item_id_pair)
          + Money.ADAPTER.encodedSizeWithTag(4, value.applied_money)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in tag order and then appends the saved unknown bytes verbatim, so
     * tags kept from a decode come out after tag 4 rather than in their original positions.
     */
    @Override
    public void encode(ProtoWriter writer, RoundingAdjustmentLineItem value) throws IOException {
      CalculationPhase.ADAPTER.encodeWithTag(writer, 1, value.calculation_phase);
      RoundingAdjustmentLineItem.Amounts.ADAPTER.encodeWithTag(writer, 2, value.amounts);
      IdPair.ADAPTER.encodeWithTag(writer, 3, value.rounding_adjustment_line_item_id_pair);
      Money.ADAPTER.encodeWithTag(writer, 4, value.applied_money);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * beginMessage and endMessage bracket the loop and must stay paired; nextTag returns -1 once
     * this message's bytes are used up. A singular tag seen twice overwrites the earlier value
     * through its setter, so the last occurrence wins.
     */
    @Override
    public RoundingAdjustmentLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An enum number with no CalculationPhase constant, say 99, throws
            // EnumConstantNotFoundException; its number is kept as a VARINT unknown field under
            // tag 1, so calculation_phase stays null while encode still writes 99 back out.
            try {
              builder.calculation_phase(CalculationPhase.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.amounts(RoundingAdjustmentLineItem.Amounts.ADAPTER.decode(reader)); break;
          case 3: builder.rounding_adjustment_line_item_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 4: builder.applied_money(Money.ADAPTER.decode(reader)); break;
          // Any other tag is read raw according to its wire encoding and kept as an unknown field,
          // so the decode does not fail on fields it does not model.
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

    /**
     * Returns a copy in which the nested messages have gone through their own redact and the
     * unknown bytes are cleared; calculation_phase is copied unchanged, and null nested fields are
     * skipped.
     */
    @Override
    public RoundingAdjustmentLineItem redact(RoundingAdjustmentLineItem value) {
      Builder builder = value.newBuilder();
      if (builder.amounts != null) builder.amounts = RoundingAdjustmentLineItem.Amounts.ADAPTER.redact(builder.amounts);
      if (builder.rounding_adjustment_line_item_id_pair != null) builder.rounding_adjustment_line_item_id_pair = IdPair.ADAPTER.redact(builder.rounding_adjustment_line_item_id_pair);
      if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One-field message holding a Money under tag 1, with the same builder, equality, hashing and
   * adapter pattern as the outer class; its tag 1 is numbered independently of the outer tag 1.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    public Amounts(Money applied_money) {
      this(applied_money, ByteString.EMPTY);
    }

    public Amounts(Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money applied_money;

      public Builder() {
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      @Override
      public int encodedSize(Amounts value) {
        return Money.ADAPTER.encodedSizeWithTag(1, value.applied_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Only tag 1 is recognised; everything else becomes an unknown field, and a repeated tag 1
       * keeps the last Money read.
       */
      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.applied_money(Money.ADAPTER.decode(reader)); break;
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

      /**
       * Redacts the Money and drops the unknown bytes, so the result can encode at most tag 1.
       */
      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
