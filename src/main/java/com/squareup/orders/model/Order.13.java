package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * This holds five optional Money amounts under tags 1 to 5. Any of them may be null.
   */
  public static final class MoneyAmounts extends Message<MoneyAmounts, MoneyAmounts.Builder> {
    public static final ProtoAdapter<MoneyAmounts> ADAPTER = new ProtoAdapter_MoneyAmounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money tax_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money tip_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money service_charge_money;

    public MoneyAmounts(Money total_money, Money tax_money, Money discount_money,
        Money tip_money, Money service_charge_money) {
      // Starts with no unknown fields. Use the six-argument form to keep bytes read from the wire.
      this(total_money, tax_money, discount_money, tip_money, service_charge_money, ByteString.EMPTY);
    }

    public MoneyAmounts(Money total_money, Money tax_money, Money discount_money,
        Money tip_money, Money service_charge_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_money = total_money;
      this.tax_money = tax_money;
      this.discount_money = discount_money;
      this.tip_money = tip_money;
      this.service_charge_money = service_charge_money;
    }

    @Override
    public Builder newBuilder() {
      // The builder receives the unknown fields as well, so a copy made through
      // newBuilder().build() keeps them.
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.tax_money = tax_money;
      builder.discount_money = discount_money;
      builder.tip_money = tip_money;
      builder.service_charge_money = service_charge_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MoneyAmounts)) return false;
      MoneyAmounts o = (MoneyAmounts) other;
      // Unknown fields take part in equality. Two messages with identical amounts but different
      // unrecognised bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(service_charge_money, o.service_charge_money);
    }

    @Override
    public int hashCode() {
      // A stored value of 0 means not yet computed. A message whose hash really is 0 is recomputed
      // on every call, which is correct but never cached.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (service_charge_money != null ? service_charge_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (service_charge_money != null) builder.append(", service_charge_money=").append(service_charge_money);
      // The replace drops the leading ", " that the first present field wrote. With every field
      // null the buffer is empty, replace clamps to length zero, and the result is
      // "MoneyAmounts{}".
      return builder.replace(0, 2, "MoneyAmounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MoneyAmounts, Builder> {
      public Money total_money;

      public Money tax_money;

      public Money discount_money;

      public Money tip_money;

      public Money service_charge_money;

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder tax_money(Money tax_money) {
        this.tax_money = tax_money;
        return this;
      }

      public Builder discount_money(Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder tip_money(Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      public Builder service_charge_money(Money service_charge_money) {
        this.service_charge_money = service_charge_money;
        return this;
      }

      @Override
      public MoneyAmounts build() {
        // buildUnknownFields carries over any fields added through addUnknownField or copied by
        // newBuilder.
        return new MoneyAmounts(total_money, tax_money, discount_money, tip_money, service_charge_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MoneyAmounts extends ProtoAdapter<MoneyAmounts> {
      public ProtoAdapter_MoneyAmounts() {
        super(FieldEncoding.LENGTH_DELIMITED, MoneyAmounts.class);
      }

      @Override
      public int encodedSize(MoneyAmounts value) {
        // This sum must use the same tags and adapters as encode below, or the length prefix
        // written for this message will not match its bytes. Null fields add nothing.
        return Money.ADAPTER.encodedSizeWithTag(1, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.tax_money)
            + Money.ADAPTER.encodedSizeWithTag(3, value.discount_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
            + Money.ADAPTER.encodedSizeWithTag(5, value.service_charge_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MoneyAmounts value) throws IOException {
        // Unknown fields are written last, after the known tags, so a decode followed by an encode
        // keeps fields this class does not define.
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.tax_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.discount_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.service_charge_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MoneyAmounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be handed to endMessage once the tags run out, or the
        // reader's position is left inside this message.
        long token = reader.beginMessage();
        // A tag that appears more than once keeps only its last value, because each case calls the
        // setter, which overwrites.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.tax_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.service_charge_money(Money.ADAPTER.decode(reader)); break;
            // Unrecognised tags are read with the encoding found on the wire and kept as unknown
            // fields, so encode can write them back unchanged after the known fields.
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
      public MoneyAmounts redact(MoneyAmounts value) {
        Builder builder = value.newBuilder();
        // Each present amount is passed through the Money adapter's own redact. Null amounts stay
        // null rather than becoming empty messages.
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
        if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        if (builder.service_charge_money != null) builder.service_charge_money = Money.ADAPTER.redact(builder.service_charge_money);
        // Unknown fields are dropped because their contents cannot be inspected for sensitive
        // data.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * This holds a single rounding adjustment: an identifier, a display name and the amount, all of
   * which may be null.
   */
  public static final class RoundingAdjustment extends Message<RoundingAdjustment, RoundingAdjustment.Builder> {
    public static final ProtoAdapter<RoundingAdjustment> ADAPTER = new ProtoAdapter_RoundingAdjustment();

    /**
     * These are the schema options declared on uid: a length range with a maximum of 60 and a
     * default read-only feature flag.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
            .max(60d)
            .build())
        .orders_features(new OrdersFeatures.Builder()
            .default_read_only(true)
            .build())
        .build();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_NAME = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money amount_money;

    public RoundingAdjustment(String uid, String name, Money amount_money) {
      // The short form starts with no unknown fields.
      this(uid, name, amount_money, ByteString.EMPTY);
    }

    public RoundingAdjustment(String uid, String name, Money amount_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.name = name;
      this.amount_money = amount_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.name = name;
      builder.amount_money = amount_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof RoundingAdjustment)) return false;
      RoundingAdjustment o = (RoundingAdjustment) other;
      // Unknown fields are compared too, so identical uid, name and amount can still differ.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(name, o.name)
          && Internal.equals(amount_money, o.amount_money);
    }

    @Override
    public int hashCode() {
      // The cached field treats 0 as unset. The term order here must stay in step with equals so
      // equal messages hash alike.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (name != null) builder.append(", name=").append(name);
      if (amount_money != null) builder.append(", amount_money=").append(amount_money);
      // The leading ", " from the first non-null field is swapped for the type name. If uid, name
      // and amount_money are all null, this yields "RoundingAdjustment{}".
      return builder.replace(0, 2, "RoundingAdjustment{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RoundingAdjustment, Builder> {
      public String uid;

      public String name;

      public Money amount_money;

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder amount_money(Money amount_money) {
        this.amount_money = amount_money;
        return this;
      }

      @Override
      public RoundingAdjustment build() {
        return new RoundingAdjustment(uid, name, amount_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_RoundingAdjustment extends ProtoAdapter<RoundingAdjustment> {
      public ProtoAdapter_RoundingAdjustment() {
        super(FieldEncoding.LENGTH_DELIMITED, RoundingAdjustment.class);
      }

      @Override
      public int encodedSize(RoundingAdjustment value) {
        // Tags 1 to 3 here must match the @WireField tags, encode and the decode switch. A
        // mismatch shifts fields on the wire.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            + Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, RoundingAdjustment value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public RoundingAdjustment decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.amount_money(Money.ADAPTER.decode(reader)); break;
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
      public RoundingAdjustment redact(RoundingAdjustment value) {
        // Only amount_money is redacted. uid and name are copied through unchanged, and unknown
        // fields are cleared below.
        Builder builder = value.newBuilder();
        if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
