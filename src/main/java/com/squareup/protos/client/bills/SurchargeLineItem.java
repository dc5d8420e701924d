package com.squareup.protos.client.bills;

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

public final class SurchargeLineItem extends Message<SurchargeLineItem, SurchargeLineItem.Builder> {
  public static final ProtoAdapter<SurchargeLineItem> ADAPTER = new ProtoAdapter_SurchargeLineItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BACKING_DETAILS = "";

  public static final String DEFAULT_FEE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$Amounts#ADAPTER"
  )
  public final SurchargeLineItem.Amounts amounts;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String backing_details;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fee;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money applied_money;

  public SurchargeLineItem(SurchargeLineItem.Amounts amounts, String backing_details, String fee, Money applied_money) {
    this(amounts, backing_details, fee, applied_money, ByteString.EMPTY);
  }

  public SurchargeLineItem(SurchargeLineItem.Amounts amounts, String backing_details, String fee, Money applied_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amounts = amounts;
    this.backing_details = backing_details;
    this.fee = fee;
    this.applied_money = applied_money;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amounts = amounts;
    builder.backing_details = backing_details;
    builder.fee = fee;
    builder.applied_money = applied_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurchargeLineItem)) return false;
    SurchargeLineItem o = (SurchargeLineItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(backing_details, o.backing_details)
        && Internal.equals(fee, o.fee)
        && Internal.equals(applied_money, o.applied_money);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (backing_details != null ? backing_details.hashCode() : 0);
      result = result * 37 + (fee != null ? fee.hashCode() : 0);
      result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (backing_details != null) builder.append(", backing_details=").append(backing_details);
    if (fee != null) builder.append(", fee=").append(fee);
    if (applied_money != null) builder.append(", applied_money=").append(applied_money);
    return builder.replace(0, 2, "SurchargeLineItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurchargeLineItem, Builder> {
    public SurchargeLineItem.Amounts amounts;

    public String backing_details;

    public String fee;

    public Money applied_money;

    public Builder() {
    }

    public Builder amounts(SurchargeLineItem.Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder backing_details(String backing_details) {
      this.backing_details = backing_details;
      return this;
    }

    public Builder fee(String fee) {
      this.fee = fee;
      return this;
    }

    public Builder applied_money(Money applied_money) {
      this.applied_money = applied_money;
      return this;
    }

    @Override
    public SurchargeLineItem build() {
      return new SurchargeLineItem(amounts, backing_details, fee, applied_money, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurchargeLineItem extends ProtoAdapter<SurchargeLineItem> {
    ProtoAdapter_SurchargeLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, SurchargeLineItem.class);
    }

    @Override
    public int encodedSize(SurchargeLineItem value) {
      return SurchargeLineItem.Amounts.ADAPTER.encodedSizeWithTag(1, value.amounts)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.backing_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.fee)
          + Money.ADAPTER.encodedSizeWithTag(4, value.applied_money)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurchargeLineItem value) throws IOException {
      SurchargeLineItem.Amounts.ADAPTER.encodeWithTag(writer, 1, value.amounts);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.backing_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fee);
      Money.ADAPTER.encodeWithTag(writer, 4, value.applied_money);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurchargeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.amounts(SurchargeLineItem.Amounts.ADAPTER.decode(reader)); break;
          case 2: builder.backing_details(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.fee(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.applied_money(Money.ADAPTER.decode(reader)); break;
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
    public SurchargeLineItem redact(SurchargeLineItem value) {
      Builder builder = value.newBuilder();
      if (builder.amounts != null) builder.amounts = SurchargeLineItem.Amounts.ADAPTER.redact(builder.amounts);
      if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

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
