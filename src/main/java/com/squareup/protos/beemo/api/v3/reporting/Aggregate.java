/*
 * Holds reporting totals as a protobuf message with three optional parts, Sales, Net and Refunds.
 * Each part is itself a message of Money amounts, and Sales also has Long counts. Every type
 * follows the same cycle: a Builder collects values, build passes them to the constructor,
 * newBuilder copies them back, and the type's ADAPTER sizes, writes, reads and redacts it. The
 * outer adapter hands each part to that part's ADAPTER, so each part sits inside its own
 * length-delimited field. Unrecognised tags are kept at every level and written back after the
 * known fields, and redaction clears them.
 */
package com.squareup.protos.beemo.api.v3.reporting;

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

public final class Aggregate extends Message<Aggregate, Aggregate.Builder> {
  public static final ProtoAdapter<Aggregate> ADAPTER = new ProtoAdapter_Aggregate();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1. It is null when the part is absent; encode then writes nothing for it, and toString
   * omits it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.Aggregate$Sales#ADAPTER"
  )
  public final Aggregate.Sales sales;

  /**
   * Tag 2. It is nested and null-checked the same way as sales.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.Aggregate$Net#ADAPTER"
  )
  public final Aggregate.Net net;

  /**
   * Tag 3. It follows the same rules as the other two parts.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.Aggregate$Refunds#ADAPTER"
  )
  public final Aggregate.Refunds refunds;

  public Aggregate(Aggregate.Sales sales, Aggregate.Net net, Aggregate.Refunds refunds) {
    this(sales, net, refunds, ByteString.EMPTY);
  }

  /**
   * Stores each part as given, null included. No check ties the three parts to one another.
   */
  public Aggregate(Aggregate.Sales sales, Aggregate.Net net, Aggregate.Refunds refunds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sales = sales;
    this.net = net;
    this.refunds = refunds;
  }

  @Override
  public Builder newBuilder() {
    // The builder receives the same part objects and the unknown bytes, so calling build with no
    // changes gives a message equal to this one.
    Builder builder = new Builder();
    builder.sales = sales;
    builder.net = net;
    builder.refunds = refunds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Aggregate)) return false;
    Aggregate o = (Aggregate) other;
    // Equal only when the unknown bytes match and each part is equal or both are null. A decoded
    // message that carried extra tags is therefore not equal to one built without them.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(sales, o.sales)
        && Internal.equals(net, o.net)
        && Internal.equals(refunds, o.refunds);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in the base class. A computed 0 reads as uncached and is recomputed
    // on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The running value is multiplied by 37 and the part's hash is added, or 0 when the part is
      // null. For example, an unknown hash of 1 with only sales hashing to 4 gives (1*37+4)*37*37
      // = 56129, because the null net and refunds each add only a factor of 37.
      result = result * 37 + (sales != null ? sales.hashCode() : 0);
      result = result * 37 + (net != null ? net.hashCode() : 0);
      result = result * 37 + (refunds != null ? refunds.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (sales != null) builder.append(", sales=").append(sales);
    if (net != null) builder.append(", net=").append(net);
    if (refunds != null) builder.append(", refunds=").append(refunds);
    // With only net set this yields Aggregate{net=Net{...}}, because the leading ", " of the first
    // entry is replaced by the prefix. With nothing set it yields Aggregate{}.
    return builder.replace(0, 2, "Aggregate{").append('}').toString();
  }

  /**
   * Public fields can be set directly or through the chained setters. Each call to build makes a
   * new Aggregate from the current values, so one builder can produce several messages.
   */
  public static final class Builder extends Message.Builder<Aggregate, Builder> {
    public Aggregate.Sales sales;

    public Aggregate.Net net;

    public Aggregate.Refunds refunds;

    public Builder() {
    }

    public Builder sales(Aggregate.Sales sales) {
      this.sales = sales;
      return this;
    }

    public Builder net(Aggregate.Net net) {
      this.net = net;
      return this;
    }

    public Builder refunds(Aggregate.Refunds refunds) {
      this.refunds = refunds;
      return this;
    }

    @Override
    public Aggregate build() {
      // buildUnknownFields supplies whatever unknown fields were added, either by newBuilder or by
      // decode.
      return new Aggregate(sales, net, refunds, super.buildUnknownFields());
    }
  }

  /**
   * Sales amounts with their counts. The counts are boxed Long, so null means absent rather than
   * zero, and absent counts are never written.
   */
  public static final class Sales extends Message<Sales, Sales.Builder> {
    public static final ProtoAdapter<Sales> ADAPTER = new ProtoAdapter_Sales();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money gross_sales_money;

    /**
     * An INT64 varint on the wire. A negative value takes the full ten bytes, while small counts
     * take one or two.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long transaction_count;

    /**
     * Stored exactly as received or set. Nothing here derives it from gross_sales_money and
     * transaction_count or checks it against them.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money average_gross_sales_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money item_gross_sales_money;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long item_count;

    /**
     * Tag 6 in this message. Net has its own discount_money at tag 2; tags are numbered per
     * message, so the two never clash.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long discount_count;

    /**
     * Passes an empty set of unknown fields. The full constructor below is the one build and
     * decode reach.
     */
    public Sales(Money gross_sales_money, Long transaction_count, Money average_gross_sales_money, Money item_gross_sales_money, Long item_count, Money discount_money, Long discount_count) {
      this(gross_sales_money, transaction_count, average_gross_sales_money, item_gross_sales_money, item_count, discount_money, discount_count, ByteString.EMPTY);
    }

    public Sales(Money gross_sales_money, Long transaction_count, Money average_gross_sales_money, Money item_gross_sales_money, Long item_count, Money discount_money, Long discount_count, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.gross_sales_money = gross_sales_money;
      this.transaction_count = transaction_count;
      this.average_gross_sales_money = average_gross_sales_money;
      this.item_gross_sales_money = item_gross_sales_money;
      this.item_count = item_count;
      this.discount_money = discount_money;
      this.discount_count = discount_count;
    }

    @Override
    public Builder newBuilder() {
      // Copies all seven fields and the unknown bytes into a fresh builder, so building again with
      // no changes gives an equal Sales.
      Builder builder = new Builder();
      builder.gross_sales_money = gross_sales_money;
      builder.transaction_count = transaction_count;
      builder.average_gross_sales_money = average_gross_sales_money;
      builder.item_gross_sales_money = item_gross_sales_money;
      builder.item_count = item_count;
      builder.discount_money = discount_money;
      builder.discount_count = discount_count;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Sales)) return false;
      Sales o = (Sales) other;
      // Long counts are compared by value through Internal.equals. A null count therefore differs
      // from a count of 0.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(gross_sales_money, o.gross_sales_money)
          && Internal.equals(transaction_count, o.transaction_count)
          && Internal.equals(average_gross_sales_money, o.average_gross_sales_money)
          && Internal.equals(item_gross_sales_money, o.item_gross_sales_money)
          && Internal.equals(item_count, o.item_count)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(discount_count, o.discount_count);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        // Starts from the unknown bytes' hash and folds in the seven fields in tag order with
        // factor 37, adding 0 for each null. Reordering these lines would change every hash value.
        result = unknownFields().hashCode();
        result = result * 37 + (gross_sales_money != null ? gross_sales_money.hashCode() : 0);
        result = result * 37 + (transaction_count != null ? transaction_count.hashCode() : 0);
        result = result * 37 + (average_gross_sales_money != null ? average_gross_sales_money.hashCode() : 0);
        result = result * 37 + (item_gross_sales_money != null ? item_gross_sales_money.hashCode() : 0);
        result = result * 37 + (item_count != null ? item_count.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (discount_count != null ? discount_count.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (gross_sales_money != null) builder.append(", gross_sales_money=").append(gross_sales_money);
      if (transaction_count != null) builder.append(", transaction_count=").append(transaction_count);
      if (average_gross_sales_money != null) builder.append(", average_gross_sales_money=").append(average_gross_sales_money);
      if (item_gross_sales_money != null) builder.append(", item_gross_sales_money=").append(item_gross_sales_money);
      if (item_count != null) builder.append(", item_count=").append(item_count);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (discount_count != null) builder.append(", discount_count=").append(discount_count);
      // Only the fields that are set appear. For example, transaction_count 3 alone gives
      // Sales{transaction_count=3}.
      return builder.replace(0, 2, "Sales{").append('}').toString();
    }

    /**
     * Holds values until build; nothing is validated here, so any mix of null and set fields is
     * accepted.
     */
    public static final class Builder extends Message.Builder<Sales, Builder> {
      public Money gross_sales_money;

      public Long transaction_count;

      public Money average_gross_sales_money;

      public Money item_gross_sales_money;

      public Long item_count;

      public Money discount_money;

      public Long discount_count;

      public Builder() {
      }

      public Builder gross_sales_money(Money gross_sales_money) {
        this.gross_sales_money = gross_sales_money;
        return this;
      }

      public Builder transaction_count(Long transaction_count) {
        this.transaction_count = transaction_count;
        return this;
      }

      public Builder average_gross_sales_money(Money average_gross_sales_money) {
        this.average_gross_sales_money = average_gross_sales_money;
        return this;
      }

      public Builder item_gross_sales_money(Money item_gross_sales_money) {
        this.item_gross_sales_money = item_gross_sales_money;
        return this;
      }

      public Builder item_count(Long item_count) {
        this.item_count = item_count;
        return this;
      }

      public Builder discount_money(Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder discount_count(Long discount_count) {
        this.discount_count = discount_count;
        return this;
      }

      @Override
      public Sales build() {
        // Constructor arguments follow tag order 1 to 7. Money and Long are different types, so a
        // swap between them would fail to compile, but swapping two Money arguments would not.
        return new Sales(gross_sales_money, transaction_count, average_gross_sales_money, item_gross_sales_money, item_count, discount_money, discount_count, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Sales extends ProtoAdapter<Sales> {
      ProtoAdapter_Sales() {
        super(FieldEncoding.LENGTH_DELIMITED, Sales.class);
      }

      @Override
      public int encodedSize(Sales value) {
        // Must total exactly what encode writes. Each Money counts its tag, length and body, each
        // count counts its tag and varint, null fields add 0, and the unknown bytes come last.
        return Money.ADAPTER.encodedSizeWithTag(1, value.gross_sales_money)
            + ProtoAdapter.INT64.encodedSizeWithTag(2, value.transaction_count)
            + Money.ADAPTER.encodedSizeWithTag(3, value.average_gross_sales_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.item_gross_sales_money)
            + ProtoAdapter.INT64.encodedSizeWithTag(5, value.item_count)
            + Money.ADAPTER.encodedSizeWithTag(6, value.discount_money)
            + ProtoAdapter.INT64.encodedSizeWithTag(7, value.discount_count)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Sales value) throws IOException {
        // Writes in ascending tag order, skipping null fields, and finishes with the unknown bytes
        // so they round-trip unchanged.
        Money.ADAPTER.encodeWithTag(writer, 1, value.gross_sales_money);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.transaction_count);
        Money.ADAPTER.encodeWithTag(writer, 3, value.average_gross_sales_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.item_gross_sales_money);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.item_count);
        Money.ADAPTER.encodeWithTag(writer, 6, value.discount_money);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.discount_count);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Sales decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Each known tag is decoded by its adapter and set on the builder. A tag that appears
        // twice keeps the later value, because the setters assign rather than merge. Any other tag
        // is kept as unknown.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.gross_sales_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.transaction_count(ProtoAdapter.INT64.decode(reader)); break;
            case 3: builder.average_gross_sales_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.item_gross_sales_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.item_count(ProtoAdapter.INT64.decode(reader)); break;
            case 6: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 7: builder.discount_count(ProtoAdapter.INT64.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // Leaves this nested message's scope so the enclosing Aggregate decode can continue with
        // its next tag.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Sales redact(Sales value) {
        Builder builder = value.newBuilder();
        // Only the four Money fields pass through Money's redaction. The three counts are copied
        // unchanged, and the unknown fields are then cleared.
        if (builder.gross_sales_money != null) builder.gross_sales_money = Money.ADAPTER.redact(builder.gross_sales_money);
        if (builder.average_gross_sales_money != null) builder.average_gross_sales_money = Money.ADAPTER.redact(builder.average_gross_sales_money);
        if (builder.item_gross_sales_money != null) builder.item_gross_sales_money = Money.ADAPTER.redact(builder.item_gross_sales_money);
        if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Eleven optional Money amounts at tags 1 to 11. No relation among them, such as one being the
   * sum of others, is computed or checked here.
   */
  public static final class Net extends Message<Net, Net.Builder> {
    public static final ProtoAdapter<Net> ADAPTER = new ProtoAdapter_Net();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money net_sales_money;

    /**
     * Tag 2 in this message. It is unrelated on the wire to the discount_money field at tag 6 in
     * Sales.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tax_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tip_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money gift_card_net_sales_money;

    /**
     * A Money amount like the others; encode, decode and redact treat it exactly as they treat the
     * other ten.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money swedish_rounding_money;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money credit_money;

    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_sales_money;

    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_collected_money;

    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money processing_fee_money;

    @WireField(
        tag = 11,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money net_total_money;

    /**
     * Passes an empty set of unknown fields to the full constructor. All eleven parameters are
     * Money in tag order, so a swapped pair still compiles.
     */
    public Net(Money net_sales_money, Money discount_money, Money tax_money, Money tip_money, Money gift_card_net_sales_money, Money swedish_rounding_money, Money credit_money, Money total_sales_money, Money total_collected_money, Money processing_fee_money, Money net_total_money) {
      this(net_sales_money, discount_money, tax_money, tip_money, gift_card_net_sales_money, swedish_rounding_money, credit_money, total_sales_money, total_collected_money, processing_fee_money, net_total_money, ByteString.EMPTY);
    }

    public Net(Money net_sales_money, Money discount_money, Money tax_money, Money tip_money, Money gift_card_net_sales_money, Money swedish_rounding_money, Money credit_money, Money total_sales_money, Money total_collected_money, Money processing_fee_money, Money net_total_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.net_sales_money = net_sales_money;
      this.discount_money = discount_money;
      this.tax_money = tax_money;
      this.tip_money = tip_money;
      this.gift_card_net_sales_money = gift_card_net_sales_money;
      this.swedish_rounding_money = swedish_rounding_money;
      this.credit_money = credit_money;
      this.total_sales_money = total_sales_money;
      this.total_collected_money = total_collected_money;
      this.processing_fee_money = processing_fee_money;
      this.net_total_money = net_total_money;
    }

    @Override
    public Builder newBuilder() {
      // Copies the eleven fields one by one and then the unknown bytes. A field added to Net must
      // also be added here, or rebuilding would lose it.
      Builder builder = new Builder();
      builder.net_sales_money = net_sales_money;
      builder.discount_money = discount_money;
      builder.tax_money = tax_money;
      builder.tip_money = tip_money;
      builder.gift_card_net_sales_money = gift_card_net_sales_money;
      builder.swedish_rounding_money = swedish_rounding_money;
      builder.credit_money = credit_money;
      builder.total_sales_money = total_sales_money;
      builder.total_collected_money = total_collected_money;
      builder.processing_fee_money = processing_fee_money;
      builder.net_total_money = net_total_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Net)) return false;
      Net o = (Net) other;
      // Each of the eleven fields is compared with Internal.equals, so two nulls count as equal.
      // Any difference in the unknown bytes makes the messages unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(net_sales_money, o.net_sales_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(gift_card_net_sales_money, o.gift_card_net_sales_money)
          && Internal.equals(swedish_rounding_money, o.swedish_rounding_money)
          && Internal.equals(credit_money, o.credit_money)
          && Internal.equals(total_sales_money, o.total_sales_money)
          && Internal.equals(total_collected_money, o.total_collected_money)
          && Internal.equals(processing_fee_money, o.processing_fee_money)
          && Internal.equals(net_total_money, o.net_total_money);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        // Folds the eleven fields in tag order into the unknown bytes' hash with factor 37. The
        // result is cached in the base class, and 0 means not yet computed.
        result = unknownFields().hashCode();
        result = result * 37 + (net_sales_money != null ? net_sales_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (gift_card_net_sales_money != null ? gift_card_net_sales_money.hashCode() : 0);
        result = result * 37 + (swedish_rounding_money != null ? swedish_rounding_money.hashCode() : 0);
        result = result * 37 + (credit_money != null ? credit_money.hashCode() : 0);
        result = result * 37 + (total_sales_money != null ? total_sales_money.hashCode() : 0);
        result = result * 37 + (total_collected_money != null ? total_collected_money.hashCode() : 0);
        result = result * 37 + (processing_fee_money != null ? processing_fee_money.hashCode() : 0);
        result = result * 37 + (net_total_money != null ? net_total_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (net_sales_money != null) builder.append(", net_sales_money=").append(net_sales_money);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (gift_card_net_sales_money != null) builder.append(", gift_card_net_sales_money=").append(gift_card_net_sales_money);
      if (swedish_rounding_money != null) builder.append(", swedish_rounding_money=").append(swedish_rounding_money);
      if (credit_money != null) builder.append(", credit_money=").append(credit_money);
      if (total_sales_money != null) builder.append(", total_sales_money=").append(total_sales_money);
      if (total_collected_money != null) builder.append(", total_collected_money=").append(total_collected_money);
      if (processing_fee_money != null) builder.append(", processing_fee_money=").append(processing_fee_money);
      if (net_total_money != null) builder.append(", net_total_money=").append(net_total_money);
      // Lists only the non-null amounts in tag order. For example, tax_money alone gives
      // Net{tax_money=...}, with the Money's own toString after the equals sign.
      return builder.replace(0, 2, "Net{").append('}').toString();
    }

    /**
     * One public field and one chained setter per amount. Nothing is validated before build.
     */
    public static final class Builder extends Message.Builder<Net, Builder> {
      public Money net_sales_money;

      public Money discount_money;

      public Money tax_money;

      public Money tip_money;

      public Money gift_card_net_sales_money;

      public Money swedish_rounding_money;

      public Money credit_money;

      public Money total_sales_money;

      public Money total_collected_money;

      public Money processing_fee_money;

      public Money net_total_money;

      public Builder() {
      }

      public Builder net_sales_money(Money net_sales_money) {
        this.net_sales_money = net_sales_money;
        return this;
      }

      public Builder discount_money(Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder tax_money(Money tax_money) {
        this.tax_money = tax_money;
        return this;
      }

      public Builder tip_money(Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      public Builder gift_card_net_sales_money(Money gift_card_net_sales_money) {
        this.gift_card_net_sales_money = gift_card_net_sales_money;
        return this;
      }

      public Builder swedish_rounding_money(Money swedish_rounding_money) {
        this.swedish_rounding_money = swedish_rounding_money;
        return this;
      }

      public Builder credit_money(Money credit_money) {
        this.credit_money = credit_money;
        return this;
      }

      public Builder total_sales_money(Money total_sales_money) {
        this.total_sales_money = total_sales_money;
        return this;
      }

      public Builder total_collected_money(Money total_collected_money) {
        this.total_collected_money = total_collected_money;
        return this;
      }

      public Builder processing_fee_money(Money processing_fee_money) {
        this.processing_fee_money = processing_fee_money;
        return this;
      }

      public Builder net_total_money(Money net_total_money) {
        this.net_total_money = net_total_money;
        return this;
      }

      @Override
      public Net build() {
        // Argument order must match the constructor's tag order. Every argument is Money, so a
        // swap here would compile and silently move amounts between fields.
        return new Net(net_sales_money, discount_money, tax_money, tip_money, gift_card_net_sales_money, swedish_rounding_money, credit_money, total_sales_money, total_collected_money, processing_fee_money, net_total_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Net extends ProtoAdapter<Net> {
      ProtoAdapter_Net() {
        super(FieldEncoding.LENGTH_DELIMITED, Net.class);
      }

      @Override
      public int encodedSize(Net value) {
        // Sums the tagged size of each non-null Money plus the unknown bytes. This must stay in
        // step with encode, field for field.
        return Money.ADAPTER.encodedSizeWithTag(1, value.net_sales_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.discount_money)
            + Money.ADAPTER.encodedSizeWithTag(3, value.tax_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
            + Money.ADAPTER.encodedSizeWithTag(5, value.gift_card_net_sales_money)
            + Money.ADAPTER.encodedSizeWithTag(6, value.swedish_rounding_money)
            + Money.ADAPTER.encodedSizeWithTag(7, value.credit_money)
            + Money.ADAPTER.encodedSizeWithTag(8, value.total_sales_money)
            + Money.ADAPTER.encodedSizeWithTag(9, value.total_collected_money)
            + Money.ADAPTER.encodedSizeWithTag(10, value.processing_fee_money)
            + Money.ADAPTER.encodedSizeWithTag(11, value.net_total_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Net value) throws IOException {
        // Writes the eleven amounts in tag order. Null amounts are skipped, and the unknown bytes
        // are written last.
        Money.ADAPTER.encodeWithTag(writer, 1, value.net_sales_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.discount_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.tax_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.gift_card_net_sales_money);
        Money.ADAPTER.encodeWithTag(writer, 6, value.swedish_rounding_money);
        Money.ADAPTER.encodeWithTag(writer, 7, value.credit_money);
        Money.ADAPTER.encodeWithTag(writer, 8, value.total_sales_money);
        Money.ADAPTER.encodeWithTag(writer, 9, value.total_collected_money);
        Money.ADAPTER.encodeWithTag(writer, 10, value.processing_fee_money);
        Money.ADAPTER.encodeWithTag(writer, 11, value.net_total_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Net decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags 1 to 11 each go to their own setter, and a repeated tag overwrites the earlier
        // value. Tags above 11, or any other number, are kept as unknown fields.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.net_sales_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.tax_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.gift_card_net_sales_money(Money.ADAPTER.decode(reader)); break;
            case 6: builder.swedish_rounding_money(Money.ADAPTER.decode(reader)); break;
            case 7: builder.credit_money(Money.ADAPTER.decode(reader)); break;
            case 8: builder.total_sales_money(Money.ADAPTER.decode(reader)); break;
            case 9: builder.total_collected_money(Money.ADAPTER.decode(reader)); break;
            case 10: builder.processing_fee_money(Money.ADAPTER.decode(reader)); break;
            case 11: builder.net_total_money(Money.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // Ends the nested scope opened for this Net so the caller's reader position is correct.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public Net redact(Net value) {
        Builder builder = value.newBuilder();
        // All eleven fields are Money, so each non-null one passes through Money's redaction
        // before the unknown fields are cleared.
        if (builder.net_sales_money != null) builder.net_sales_money = Money.ADAPTER.redact(builder.net_sales_money);
        if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
        if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        if (builder.gift_card_net_sales_money != null) builder.gift_card_net_sales_money = Money.ADAPTER.redact(builder.gift_card_net_sales_money);
        if (builder.swedish_rounding_money != null) builder.swedish_rounding_money = Money.ADAPTER.redact(builder.swedish_rounding_money);
        if (builder.credit_money != null) builder.credit_money = Money.ADAPTER.redact(builder.credit_money);
        if (builder.total_sales_money != null) builder.total_sales_money = Money.ADAPTER.redact(builder.total_sales_money);
        if (builder.total_collected_money != null) builder.total_collected_money = Money.ADAPTER.redact(builder.total_collected_money);
        if (builder.processing_fee_money != null) builder.processing_fee_money = Money.ADAPTER.redact(builder.processing_fee_money);
        if (builder.net_total_money != null) builder.net_total_money = Money.ADAPTER.redact(builder.net_total_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * A single optional Money at tag 1, following the same build, copy, encode and redact cycle as
   * Sales and Net.
   */
  public static final class Refunds extends Message<Refunds, Refunds.Builder> {
    public static final ProtoAdapter<Refunds> ADAPTER = new ProtoAdapter_Refunds();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money gross_sales_money;

    public Refunds(Money gross_sales_money) {
      this(gross_sales_money, ByteString.EMPTY);
    }

    /**
     * Stores the amount as given, null included.
     */
    public Refunds(Money gross_sales_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.gross_sales_money = gross_sales_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.gross_sales_money = gross_sales_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Refunds)) return false;
      Refunds o = (Refunds) other;
      // Equal only when the unknown bytes and the amount both match, with two null amounts
      // counting as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(gross_sales_money, o.gross_sales_money);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // For example, an unknown hash of 5 with an amount hashing to 7 gives 5*37+7 = 192. A null
        // amount would give 185.
        result = result * 37 + (gross_sales_money != null ? gross_sales_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (gross_sales_money != null) builder.append(", gross_sales_money=").append(gross_sales_money);
      // With no amount this returns Refunds{}, because replacing positions 0 to 2 of an empty
      // builder only inserts the prefix.
      return builder.replace(0, 2, "Refunds{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Refunds, Builder> {
      public Money gross_sales_money;

      public Builder() {
      }

      public Builder gross_sales_money(Money gross_sales_money) {
        this.gross_sales_money = gross_sales_money;
        return this;
      }

      @Override
      public Refunds build() {
        // Each call builds a new Refunds from the current amount and unknown fields.
        return new Refunds(gross_sales_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Refunds extends ProtoAdapter<Refunds> {
      ProtoAdapter_Refunds() {
        super(FieldEncoding.LENGTH_DELIMITED, Refunds.class);
      }

      @Override
      public int encodedSize(Refunds value) {
        // Totals the tagged amount, which is 0 when it is null, plus the unknown bytes. encode
        // writes the same pieces.
        return Money.ADAPTER.encodedSizeWithTag(1, value.gross_sales_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Refunds value) throws IOException {
        // Writes tag 1 when the amount is present, then the unknown bytes.
        Money.ADAPTER.encodeWithTag(writer, 1, value.gross_sales_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Refunds decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tag 1 sets the amount, and a second tag 1 replaces it. Every other tag is stored as
        // unknown.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.gross_sales_money(Money.ADAPTER.decode(reader)); break;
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
      public Refunds redact(Refunds value) {
        Builder builder = value.newBuilder();
        // Passes the amount through Money's redaction and clears the unknown fields.
        if (builder.gross_sales_money != null) builder.gross_sales_money = Money.ADAPTER.redact(builder.gross_sales_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Outer adapter. It is declared LENGTH_DELIMITED, so an Aggregate can itself be nested as a
   * field of another message.
   */
  private static final class ProtoAdapter_Aggregate extends ProtoAdapter<Aggregate> {
    ProtoAdapter_Aggregate() {
      super(FieldEncoding.LENGTH_DELIMITED, Aggregate.class);
    }

    @Override
    public int encodedSize(Aggregate value) {
      // Each part's encodedSizeWithTag includes its tag and length prefix, so this sum is the full
      // body that encode produces. A null part adds 0.
      return Aggregate.Sales.ADAPTER.encodedSizeWithTag(1, value.sales)
          + Aggregate.Net.ADAPTER.encodedSizeWithTag(2, value.net)
          + Aggregate.Refunds.ADAPTER.encodedSizeWithTag(3, value.refunds)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Aggregate value) throws IOException {
      // Each part's adapter writes its tag, its length and then its body. The parts go out in
      // order 1, 2, 3, followed by the unknown bytes.
      Aggregate.Sales.ADAPTER.encodeWithTag(writer, 1, value.sales);
      Aggregate.Net.ADAPTER.encodeWithTag(writer, 2, value.net);
      Aggregate.Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Aggregate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each part is read by its own adapter, which opens and closes its own nested scope. A
      // second tag 1, 2 or 3 replaces the earlier part rather than merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.sales(Aggregate.Sales.ADAPTER.decode(reader)); break;
          case 2: builder.net(Aggregate.Net.ADAPTER.decode(reader)); break;
          case 3: builder.refunds(Aggregate.Refunds.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the outer scope after every part has been read and its nested scope closed.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Aggregate redact(Aggregate value) {
      Builder builder = value.newBuilder();
      // Recurses into each present part, so every Money inside Sales, Net and Refunds is redacted
      // and unknown fields are cleared at both levels.
      if (builder.sales != null) builder.sales = Aggregate.Sales.ADAPTER.redact(builder.sales);
      if (builder.net != null) builder.net = Aggregate.Net.ADAPTER.redact(builder.net);
      if (builder.refunds != null) builder.refunds = Aggregate.Refunds.ADAPTER.redact(builder.refunds);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
