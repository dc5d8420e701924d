/*
 * Defines a tree of immutable protocol-buffer message classes rooted at Cart. Each class is paired
 * with a mutable Builder and a private ProtoAdapter that sizes, writes, reads and redacts it in
 * the binary wire format. Data enters either through a Builder or through ADAPTER.decode, which
 * fills a Builder tag by tag and calls build(). The constructor then freezes repeated fields and
 * keeps unrecognized bytes as unknownFields. Encoding walks the same fields in tag order and
 * appends those unknown bytes, so a decode followed by an encode carries along fields this code
 * does not interpret. Cart reaches itself again through FeatureDetails.invoice and Invoice.cart,
 * so every operation recurses as deep as the data nests.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Cart extends Message<Cart, Cart.Builder> {
  public static final ProtoAdapter<Cart> ADAPTER = new ProtoAdapter_Cart();

  /**
   * Fixed serialization version number for Java serialization of the message. It is a literal
   * rather than something derived from the fields, so changing the field list leaves it at 0.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Declared default for the sale string. The Builder starts the field at null and build() does
   * not substitute this constant, so an unset field stays null in the message and is left out of
   * the encoding. A caller wanting the declared default must read the constant itself. The other
   * DEFAULT_ constants in Cart behave the same way.
   */
  public static final String DEFAULT_SALE = "";

  public static final String DEFAULT_RETURN_ = "";

  public static final String DEFAULT_NET = "";

  public static final String DEFAULT_APPOINTMENT_ID = "";

  public static final String DEFAULT_WRITE_ONLY_PRINTED = "";

  public static final String DEFAULT_VERSION = "";

  public static final String DEFAULT_VOID_ITEMIZATION = "";

  public static final String DEFAULT_FEE = "";

  public static final String DEFAULT_DISCOUNT = "";

  public static final String DEFAULT_SURCHARGE = "";

  public static final String DEFAULT_ROUNDING_ADJUSTMENT = "";

  public static final String DEFAULT_DEFAULT_DINING_OPTION = "";

  /**
   * Nested LineItems message under tag 1. Like every message-typed field here it may be null.
   * equals, hashCode and toString treat null as absent, and the adapter writes nothing for a null
   * value, so on the wire an unset field and a set field stay distinguishable.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Cart$LineItems#ADAPTER"
  )
  public final Cart.LineItems line_items;

  /**
   * Amounts under tag 2. The same Amounts type also backs AmountDetails.sale, return_ and net,
   * where one Amounts adapter serves three different tags.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
  )
  public final Cart.Amounts amounts;

  /**
   * FeatureDetails under tag 3. This branch leads to Invoice, whose cart field is again a Cart, so
   * encodedSize, equals and redact on a Cart can recurse through this field into another whole
   * Cart.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails#ADAPTER"
  )
  public final Cart.FeatureDetails feature_details;

  /**
   * Tag 4 carries a plain string, unlike AmountDetails.sale, which holds an Amounts message. The
   * element types differ, so bytes written for one cannot be read as the other. return_ at tag 5
   * and net at tag 6 follow the same pattern.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sale;

  /**
   * The trailing underscore keeps the Java name clear of the reserved word return. toString prints
   * it as return_=, and the wire records only tag 5, so the underscore never reaches the encoded
   * bytes.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String return_;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String net;

  /**
   * Five Money amounts at tags 7 to 11, the same five kinds that Amounts carries at its tags 1 to
   * 5. Nothing in this class derives one from another or checks that they agree. Whatever fills
   * the builder decides whether total_money matches the parts.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money total_money;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money tax_money;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money discount_money;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money tip_money;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money surcharge_money;

  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String appointment_id;

  /**
   * A string at tag 13, while BillPrintState keeps a Boolean under the same name. Only the tag
   * number and element type decide what the bytes mean, so moving data between the two needs an
   * explicit conversion.
   */
  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_printed;

  /**
   * ISO8601Date under tag 14. It is passed to ISO8601Date.ADAPTER both when encoding and when
   * redacting, so whatever that adapter removes on redaction is removed here too.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date write_only_client_printed_at;

  /**
   * IdPair under tag 15, the last tag whose key fits in one byte. With the length-delimited
   * element type, the key is 15<<3|2 = 122. Tag 16 gives 130, which is above 127 and needs a
   * second varint byte, so each present field from version onward costs one extra key byte.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair invoice_id_pair;

  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  /**
   * A single Itemization at tag 17. It is separate from LineItems.itemization, which is a repeated
   * list at tag 1 of the nested message; the two are never read or written together here.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER"
  )
  public final Itemization itemization;

  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String void_itemization;

  @WireField(
      tag = 19,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fee;

  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String discount;

  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String surcharge;

  @WireField(
      tag = 22,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rounding_adjustment;

  @WireField(
      tag = 23,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String default_dining_option;

  /**
   * Repeated InstrumentDetails at tag 24. Each element is encoded as its own tag-24 record, and
   * decode appends records in arrival order, so order is kept and duplicates stay as separate
   * entries. The same element type also forms the lists at FeatureDetails tag 4 and BuyerInfo tag
   * 1.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$InstrumentDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details;

  /**
   * AmountDetails at tag 25. Its sale, return_ and net are Amounts messages, not the strings Cart
   * itself keeps under those names.
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.protos.client.bills.Cart$AmountDetails#ADAPTER"
  )
  public final Cart.AmountDetails amount_details;

  /**
   * Repeated ReturnLineItems at tag 26. Each element holds its own list of ReturnItemization, so
   * returns form two nested levels of lists, each level encoded as separate length-prefixed
   * records.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.client.bills.Cart$ReturnLineItems#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Cart.ReturnLineItems> return_line_items;

  /**
   * Convenience constructor for code building a message from scratch. It delegates with
   * ByteString.EMPTY, so the new message carries no unknown fields and re-encodes only the 26
   * known ones.
   */
  public Cart(Cart.LineItems line_items, Cart.Amounts amounts, Cart.FeatureDetails feature_details, String sale, String return_, String net, Money total_money, Money tax_money, Money discount_money, Money tip_money, Money surcharge_money, String appointment_id, String write_only_printed, ISO8601Date write_only_client_printed_at, IdPair invoice_id_pair, String version, Itemization itemization, String void_itemization, String fee, String discount, String surcharge, String rounding_adjustment, String default_dining_option, List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details, Cart.AmountDetails amount_details, List<Cart.ReturnLineItems> return_line_items) {
    this(line_items, amounts, feature_details, sale, return_, net, total_money, tax_money, discount_money, tip_money, surcharge_money, appointment_id, write_only_printed, write_only_client_printed_at, invoice_id_pair, version, itemization, void_itemization, fee, discount, surcharge, rounding_adjustment, default_dining_option, available_instrument_details, amount_details, return_line_items, ByteString.EMPTY);
  }

  /**
   * Full constructor, used by build() and by the constructor above. Single-value fields are stored
   * by reference. Both lists pass through Internal.immutableCopyOf, which refuses a null list, so
   * a caller with nothing to add must pass an empty list, as the Builder does by default.
   */
  public Cart(Cart.LineItems line_items, Cart.Amounts amounts, Cart.FeatureDetails feature_details, String sale, String return_, String net, Money total_money, Money tax_money, Money discount_money, Money tip_money, Money surcharge_money, String appointment_id, String write_only_printed, ISO8601Date write_only_client_printed_at, IdPair invoice_id_pair, String version, Itemization itemization, String void_itemization, String fee, String discount, String surcharge, String rounding_adjustment, String default_dining_option, List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details, Cart.AmountDetails amount_details, List<Cart.ReturnLineItems> return_line_items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.line_items = line_items;
    this.amounts = amounts;
    this.feature_details = feature_details;
    this.sale = sale;
    this.return_ = return_;
    this.net = net;
    this.total_money = total_money;
    this.tax_money = tax_money;
    this.discount_money = discount_money;
    this.tip_money = tip_money;
    this.surcharge_money = surcharge_money;
    this.appointment_id = appointment_id;
    this.write_only_printed = write_only_printed;
    this.write_only_client_printed_at = write_only_client_printed_at;
    this.invoice_id_pair = invoice_id_pair;
    this.version = version;
    this.itemization = itemization;
    this.void_itemization = void_itemization;
    this.fee = fee;
    this.discount = discount;
    this.surcharge = surcharge;
    this.rounding_adjustment = rounding_adjustment;
    this.default_dining_option = default_dining_option;
    this.available_instrument_details = Internal.immutableCopyOf("available_instrument_details", available_instrument_details);
    this.amount_details = amount_details;
    this.return_line_items = Internal.immutableCopyOf("return_line_items", return_line_items);
  }

  /**
   * Starts a Builder preloaded with this message's values, so a caller can change a few fields and
   * build a new Cart. The original stays as it is because all its fields are final.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.line_items = line_items;
    builder.amounts = amounts;
    builder.feature_details = feature_details;
    builder.sale = sale;
    builder.return_ = return_;
    builder.net = net;
    builder.total_money = total_money;
    builder.tax_money = tax_money;
    builder.discount_money = discount_money;
    builder.tip_money = tip_money;
    builder.surcharge_money = surcharge_money;
    builder.appointment_id = appointment_id;
    builder.write_only_printed = write_only_printed;
    builder.write_only_client_printed_at = write_only_client_printed_at;
    builder.invoice_id_pair = invoice_id_pair;
    builder.version = version;
    builder.itemization = itemization;
    builder.void_itemization = void_itemization;
    builder.fee = fee;
    builder.discount = discount;
    builder.surcharge = surcharge;
    builder.rounding_adjustment = rounding_adjustment;
    builder.default_dining_option = default_dining_option;
    // Lists go through Internal.copyOf instead of being assigned directly. The builder's lists are
    // appended to by callers and by redactElements, while the message's lists are meant to stay
    // fixed.
    builder.available_instrument_details = Internal.copyOf("available_instrument_details", available_instrument_details);
    builder.amount_details = amount_details;
    builder.return_line_items = Internal.copyOf("return_line_items", return_line_items);
    // Carries over bytes this code could not interpret, so a message rebuilt from this builder
    // still re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Identity check first, so comparing a cart with itself returns at once without walking a
   * possibly deep nested tree.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Cart)) return false;
    Cart o = (Cart) other;
    // Unknown fields are compared first, as raw bytes. Two carts whose known fields match but that
    // were decoded from inputs with different unrecognized fields are therefore unequal. Single
    // fields go through the null-tolerant Internal.equals. The two lists use List.equals directly,
    // because the constructor never leaves them null, and that comparison is order-sensitive.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(line_items, o.line_items)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(feature_details, o.feature_details)
        && Internal.equals(sale, o.sale)
        && Internal.equals(return_, o.return_)
        && Internal.equals(net, o.net)
        && Internal.equals(total_money, o.total_money)
        && Internal.equals(tax_money, o.tax_money)
        && Internal.equals(discount_money, o.discount_money)
        && Internal.equals(tip_money, o.tip_money)
        && Internal.equals(surcharge_money, o.surcharge_money)
        && Internal.equals(appointment_id, o.appointment_id)
        && Internal.equals(write_only_printed, o.write_only_printed)
        && Internal.equals(write_only_client_printed_at, o.write_only_client_printed_at)
        && Internal.equals(invoice_id_pair, o.invoice_id_pair)
        && Internal.equals(version, o.version)
        && Internal.equals(itemization, o.itemization)
        && Internal.equals(void_itemization, o.void_itemization)
        && Internal.equals(fee, o.fee)
        && Internal.equals(discount, o.discount)
        && Internal.equals(surcharge, o.surcharge)
        && Internal.equals(rounding_adjustment, o.rounding_adjustment)
        && Internal.equals(default_dining_option, o.default_dining_option)
        && available_instrument_details.equals(o.available_instrument_details)
        && Internal.equals(amount_details, o.amount_details)
        && return_line_items.equals(o.return_line_items);
  }

  /**
   * super.hashCode caches the result on the instance, with 0 meaning "not yet computed". A message
   * whose hash really comes out as 0 is recomputed on every call, which is still correct but does
   * the full walk each time.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
      // null, so field order matters. Worked through: with unknown-fields hash u and line_items
      // hash a, this line gives u*37 + a. Each of the 25 later fields multiplies by 37 again. The
      // arithmetic wraps in int without error.
      result = result * 37 + (line_items != null ? line_items.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (feature_details != null ? feature_details.hashCode() : 0);
      result = result * 37 + (sale != null ? sale.hashCode() : 0);
      result = result * 37 + (return_ != null ? return_.hashCode() : 0);
      result = result * 37 + (net != null ? net.hashCode() : 0);
      result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
      result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
      result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      result = result * 37 + (surcharge_money != null ? surcharge_money.hashCode() : 0);
      result = result * 37 + (appointment_id != null ? appointment_id.hashCode() : 0);
      result = result * 37 + (write_only_printed != null ? write_only_printed.hashCode() : 0);
      result = result * 37 + (write_only_client_printed_at != null ? write_only_client_printed_at.hashCode() : 0);
      result = result * 37 + (invoice_id_pair != null ? invoice_id_pair.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (itemization != null ? itemization.hashCode() : 0);
      result = result * 37 + (void_itemization != null ? void_itemization.hashCode() : 0);
      result = result * 37 + (fee != null ? fee.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + (surcharge != null ? surcharge.hashCode() : 0);
      result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
      result = result * 37 + (default_dining_option != null ? default_dining_option.hashCode() : 0);
      // No null check here, because the list is never null after construction. An empty list still
      // contributes its List.hashCode, so two carts differing only in an empty versus a
      // one-element list hash differently.
      result = result * 37 + available_instrument_details.hashCode();
      result = result * 37 + (amount_details != null ? amount_details.hashCode() : 0);
      result = result * 37 + return_line_items.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", " separator. Null fields and empty lists are
   * skipped entirely, so the output shows only what was set.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (line_items != null) builder.append(", line_items=").append(line_items);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (feature_details != null) builder.append(", feature_details=").append(feature_details);
    if (sale != null) builder.append(", sale=").append(sale);
    if (return_ != null) builder.append(", return_=").append(return_);
    if (net != null) builder.append(", net=").append(net);
    if (total_money != null) builder.append(", total_money=").append(total_money);
    if (tax_money != null) builder.append(", tax_money=").append(tax_money);
    if (discount_money != null) builder.append(", discount_money=").append(discount_money);
    if (tip_money != null) builder.append(", tip_money=").append(tip_money);
    if (surcharge_money != null) builder.append(", surcharge_money=").append(surcharge_money);
    if (appointment_id != null) builder.append(", appointment_id=").append(appointment_id);
    if (write_only_printed != null) builder.append(", write_only_printed=").append(write_only_printed);
    if (write_only_client_printed_at != null) builder.append(", write_only_client_printed_at=").append(write_only_client_printed_at);
    if (invoice_id_pair != null) builder.append(", invoice_id_pair=").append(invoice_id_pair);
    if (version != null) builder.append(", version=").append(version);
    if (itemization != null) builder.append(", itemization=").append(itemization);
    if (void_itemization != null) builder.append(", void_itemization=").append(void_itemization);
    if (fee != null) builder.append(", fee=").append(fee);
    if (discount != null) builder.append(", discount=").append(discount);
    if (surcharge != null) builder.append(", surcharge=").append(surcharge);
    if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
    if (default_dining_option != null) builder.append(", default_dining_option=").append(default_dining_option);
    if (!available_instrument_details.isEmpty()) builder.append(", available_instrument_details=").append(available_instrument_details);
    if (amount_details != null) builder.append(", amount_details=").append(amount_details);
    if (!return_line_items.isEmpty()) builder.append(", return_line_items=").append(return_line_items);
    // replace(0, 2, ...) swaps the first ", " for the class name and brace. With only tax_money
    // set, the buffer is ", tax_money=M" and the result is "Cart{tax_money=M}". With nothing set,
    // the buffer is empty. StringBuilder.replace clamps the end index to the length, giving
    // "Cart{}".
    return builder.replace(0, 2, "Cart{").append('}').toString();
  }

  /**
   * Mutable counterpart of Cart, with public fields and chaining setters. build() does not reset
   * any field, so the same builder can be changed further and built again.
   */
  public static final class Builder extends Message.Builder<Cart, Builder> {
    public Cart.LineItems line_items;

    public Cart.Amounts amounts;

    public Cart.FeatureDetails feature_details;

    public String sale;

    public String return_;

    public String net;

    public Money total_money;

    public Money tax_money;

    public Money discount_money;

    public Money tip_money;

    public Money surcharge_money;

    public String appointment_id;

    public String write_only_printed;

    public ISO8601Date write_only_client_printed_at;

    public IdPair invoice_id_pair;

    public String version;

    public Itemization itemization;

    public String void_itemization;

    public String fee;

    public String discount;

    public String surcharge;

    public String rounding_adjustment;

    public String default_dining_option;

    /**
     * Repeated fields in the builder are plain mutable lists. decode and redact work on them
     * directly rather than through the setter, so they must never be replaced with an immutable
     * list before those run.
     */
    public List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details;

    public Cart.AmountDetails amount_details;

    public List<Cart.ReturnLineItems> return_line_items;

    /**
     * Both lists start as fresh mutable lists, so decode can add to them without a null check. A
     * builder nobody touches builds a Cart with two empty lists and every other field null.
     */
    public Builder() {
      available_instrument_details = Internal.newMutableList();
      return_line_items = Internal.newMutableList();
    }

    /**
     * Each single-value setter stores its argument as is, including null, which clears the field.
     * None of them validate the value, so a caller may set the string and message forms of related
     * data to disagreeing values.
     */
    public Builder line_items(Cart.LineItems line_items) {
      this.line_items = line_items;
      return this;
    }

    public Builder amounts(Cart.Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder feature_details(Cart.FeatureDetails feature_details) {
      this.feature_details = feature_details;
      return this;
    }

    public Builder sale(String sale) {
      this.sale = sale;
      return this;
    }

    public Builder return_(String return_) {
      this.return_ = return_;
      return this;
    }

    public Builder net(String net) {
      this.net = net;
      return this;
    }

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

    public Builder surcharge_money(Money surcharge_money) {
      this.surcharge_money = surcharge_money;
      return this;
    }

    public Builder appointment_id(String appointment_id) {
      this.appointment_id = appointment_id;
      return this;
    }

    public Builder write_only_printed(String write_only_printed) {
      this.write_only_printed = write_only_printed;
      return this;
    }

    public Builder write_only_client_printed_at(ISO8601Date write_only_client_printed_at) {
      this.write_only_client_printed_at = write_only_client_printed_at;
      return this;
    }

    public Builder invoice_id_pair(IdPair invoice_id_pair) {
      this.invoice_id_pair = invoice_id_pair;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder itemization(Itemization itemization) {
      this.itemization = itemization;
      return this;
    }

    public Builder void_itemization(String void_itemization) {
      this.void_itemization = void_itemization;
      return this;
    }

    public Builder fee(String fee) {
      this.fee = fee;
      return this;
    }

    public Builder discount(String discount) {
      this.discount = discount;
      return this;
    }

    public Builder surcharge(String surcharge) {
      this.surcharge = surcharge;
      return this;
    }

    public Builder rounding_adjustment(String rounding_adjustment) {
      this.rounding_adjustment = rounding_adjustment;
      return this;
    }

    public Builder default_dining_option(String default_dining_option) {
      this.default_dining_option = default_dining_option;
      return this;
    }

    /**
     * Replacing a list first runs Internal.checkElementsNotNull, so a list containing a null
     * element is refused here instead of at build(). The list itself is stored by reference. Later
     * edits to the caller's list still reach this builder until build() runs.
     */
    public Builder available_instrument_details(List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details) {
      Internal.checkElementsNotNull(available_instrument_details);
      this.available_instrument_details = available_instrument_details;
      return this;
    }

    public Builder amount_details(Cart.AmountDetails amount_details) {
      this.amount_details = amount_details;
      return this;
    }

    public Builder return_line_items(List<Cart.ReturnLineItems> return_line_items) {
      Internal.checkElementsNotNull(return_line_items);
      this.return_line_items = return_line_items;
      return this;
    }

    /**
     * super.buildUnknownFields() gathers every byte added through addUnknownField or
     * addUnknownFields into one ByteString. The new message then carries those bytes.
     */
    @Override
    public Cart build() {
      return new Cart(line_items, amounts, feature_details, sale, return_, net, total_money, tax_money, discount_money, tip_money, surcharge_money, appointment_id, write_only_printed, write_only_client_printed_at, invoice_id_pair, version, itemization, void_itemization, fee, discount, surcharge, rounding_adjustment, default_dining_option, available_instrument_details, amount_details, return_line_items, super.buildUnknownFields());
    }
  }

  /**
   * Binary codec for Cart. It is private, so callers reach it only through Cart.ADAPTER.
   */
  private static final class ProtoAdapter_Cart extends ProtoAdapter<Cart> {
    ProtoAdapter_Cart() {
      // LENGTH_DELIMITED is the element type a Cart takes when nested inside another message, such
      // as Invoice.cart at tag 9. The parent writes a length prefix and then these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Cart.class);
    }

    /**
     * Sum of each field's tagged size plus the raw unknown bytes; absent fields add 0. It must
     * agree byte for byte with encode, because a parent uses this number as the length prefix.
     * Example: a Cart holding only sale = "abc" and no unknown fields costs 1 key byte (4<<3|2 =
     * 34), 1 length byte and 3 data bytes, 5 in total.
     */
    @Override
    public int encodedSize(Cart value) {
      return Cart.LineItems.ADAPTER.encodedSizeWithTag(1, value.line_items)
          + Cart.Amounts.ADAPTER.encodedSizeWithTag(2, value.amounts)
          + Cart.FeatureDetails.ADAPTER.encodedSizeWithTag(3, value.feature_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.sale)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.return_)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.net)
          + Money.ADAPTER.encodedSizeWithTag(7, value.total_money)
          + Money.ADAPTER.encodedSizeWithTag(8, value.tax_money)
          + Money.ADAPTER.encodedSizeWithTag(9, value.discount_money)
          + Money.ADAPTER.encodedSizeWithTag(10, value.tip_money)
          + Money.ADAPTER.encodedSizeWithTag(11, value.surcharge_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.appointment_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.write_only_printed)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(14, value.write_only_client_printed_at)
          + IdPair.ADAPTER.encodedSizeWithTag(15, value.invoice_id_pair)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.version)
          + Itemization.ADAPTER.encodedSizeWithTag(17, value.itemization)
          + ProtoAdapter.STRING.encodedSizeWithTag(18, value.void_itemization)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.fee)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.discount)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.surcharge)
          + ProtoAdapter.STRING.encodedSizeWithTag(22, value.rounding_adjustment)
          + ProtoAdapter.STRING.encodedSizeWithTag(23, value.default_dining_option)
          + Cart.FeatureDetails.InstrumentDetails.ADAPTER.asRepeated().encodedSizeWithTag(24, value.available_instrument_details)
          + Cart.AmountDetails.ADAPTER.encodedSizeWithTag(25, value.amount_details)
          + Cart.ReturnLineItems.ADAPTER.asRepeated().encodedSizeWithTag(26, value.return_line_items)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order. Readers accept any order, but a fixed order makes
     * equal messages encode to identical bytes.
     */
    @Override
    public void encode(ProtoWriter writer, Cart value) throws IOException {
      Cart.LineItems.ADAPTER.encodeWithTag(writer, 1, value.line_items);
      Cart.Amounts.ADAPTER.encodeWithTag(writer, 2, value.amounts);
      Cart.FeatureDetails.ADAPTER.encodeWithTag(writer, 3, value.feature_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sale);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.return_);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.net);
      Money.ADAPTER.encodeWithTag(writer, 7, value.total_money);
      Money.ADAPTER.encodeWithTag(writer, 8, value.tax_money);
      Money.ADAPTER.encodeWithTag(writer, 9, value.discount_money);
      Money.ADAPTER.encodeWithTag(writer, 10, value.tip_money);
      Money.ADAPTER.encodeWithTag(writer, 11, value.surcharge_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.appointment_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.write_only_printed);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 14, value.write_only_client_printed_at);
      IdPair.ADAPTER.encodeWithTag(writer, 15, value.invoice_id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.version);
      Itemization.ADAPTER.encodeWithTag(writer, 17, value.itemization);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.void_itemization);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.fee);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.discount);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.surcharge);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.rounding_adjustment);
      ProtoAdapter.STRING.encodeWithTag(writer, 23, value.default_dining_option);
      // asRepeated writes one tag-24 record per element, each with its own length prefix; message
      // elements are not packed together. An empty list writes nothing at all.
      Cart.FeatureDetails.InstrumentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.available_instrument_details);
      Cart.AmountDetails.ADAPTER.encodeWithTag(writer, 25, value.amount_details);
      Cart.ReturnLineItems.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.return_line_items);
      // Unknown fields are appended after all known ones, as raw bytes that already contain their
      // tags. They survive a round trip, but end up after the known fields even if they arrived
      // earlier.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads one Cart from the reader into a fresh Builder and builds it. Malformed input surfaces
     * as the IOException declared here. Fields may arrive in any order and any number of times.
     */
    @Override
    public Cart decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must receive once the fields are read.
      // Together they bound reading to this message's length, so a nested decode does not run into
      // its parent's bytes.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. When a single-value tag appears twice, the
      // later value replaces the earlier one in the builder; the two are not merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.line_items(Cart.LineItems.ADAPTER.decode(reader)); break;
          case 2: builder.amounts(Cart.Amounts.ADAPTER.decode(reader)); break;
          case 3: builder.feature_details(Cart.FeatureDetails.ADAPTER.decode(reader)); break;
          case 4: builder.sale(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.return_(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.net(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.total_money(Money.ADAPTER.decode(reader)); break;
          case 8: builder.tax_money(Money.ADAPTER.decode(reader)); break;
          case 9: builder.discount_money(Money.ADAPTER.decode(reader)); break;
          case 10: builder.tip_money(Money.ADAPTER.decode(reader)); break;
          case 11: builder.surcharge_money(Money.ADAPTER.decode(reader)); break;
          case 12: builder.appointment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.write_only_printed(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.write_only_client_printed_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 15: builder.invoice_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 16: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.itemization(Itemization.ADAPTER.decode(reader)); break;
          case 18: builder.void_itemization(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.fee(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.discount(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.surcharge(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.rounding_adjustment(ProtoAdapter.STRING.decode(reader)); break;
          case 23: builder.default_dining_option(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append, so several tag-24 records collect into one list in arrival
          // order, even when other fields arrive between them.
          case 24: builder.available_instrument_details.add(Cart.FeatureDetails.InstrumentDetails.ADAPTER.decode(reader)); break;
          case 25: builder.amount_details(Cart.AmountDetails.ADAPTER.decode(reader)); break;
          case 26: builder.return_line_items.add(Cart.ReturnLineItems.ADAPTER.decode(reader)); break;
          // Any tag not listed above, such as a tag from a newer schema, is read with the raw
          // adapter for its element type and kept as an unknown field. It therefore survives
          // re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage. The token must be the one returned above, so it
      // should not be reused across messages.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Redaction starts from newBuilder, so the input message is left untouched. Each non-null
     * nested message is replaced by its own adapter's redacted version. The string fields of Cart,
     * such as appointment_id and version, are kept exactly as they are.
     */
    @Override
    public Cart redact(Cart value) {
      Builder builder = value.newBuilder();
      if (builder.line_items != null) builder.line_items = Cart.LineItems.ADAPTER.redact(builder.line_items);
      if (builder.amounts != null) builder.amounts = Cart.Amounts.ADAPTER.redact(builder.amounts);
      if (builder.feature_details != null) builder.feature_details = Cart.FeatureDetails.ADAPTER.redact(builder.feature_details);
      if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
      if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
      if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
      if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
      if (builder.surcharge_money != null) builder.surcharge_money = Money.ADAPTER.redact(builder.surcharge_money);
      if (builder.write_only_client_printed_at != null) builder.write_only_client_printed_at = ISO8601Date.ADAPTER.redact(builder.write_only_client_printed_at);
      if (builder.invoice_id_pair != null) builder.invoice_id_pair = IdPair.ADAPTER.redact(builder.invoice_id_pair);
      if (builder.itemization != null) builder.itemization = Itemization.ADAPTER.redact(builder.itemization);
      // Internal.redactElements replaces each element of the builder's list with its redacted
      // form. This is why newBuilder gave the builder its own list instead of the message's.
      Internal.redactElements(builder.available_instrument_details, Cart.FeatureDetails.InstrumentDetails.ADAPTER);
      if (builder.amount_details != null) builder.amount_details = Cart.AmountDetails.ADAPTER.redact(builder.amount_details);
      Internal.redactElements(builder.return_line_items, Cart.ReturnLineItems.ADAPTER);
      // Unknown fields are dropped from the redacted result, since this code cannot tell what they
      // hold.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Amount breakdown with twelve fields. sale, return_ and net are each a full Amounts message,
   * alongside five Money totals and four string fields. Unlike Cart it has no repeated fields, so
   * any field may simply be null and nothing in its constructor can fail.
   */
  public static final class AmountDetails extends Message<AmountDetails, AmountDetails.Builder> {
    public static final ProtoAdapter<AmountDetails> ADAPTER = new ProtoAdapter_AmountDetails();

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the four string fields. As in Cart, neither the builder nor build() uses them,
     * so an unset field stays null and is not encoded.
     */
    public static final String DEFAULT_BUYER_INFO = "";

    public static final String DEFAULT_SEATING = "";

    public static final String DEFAULT_AVAILABLE_INSTRUMENT_DETAILS = "";

    public static final String DEFAULT_APPOINTMENTS_DETAILS = "";

    /**
     * Tags 1 to 3 all use Cart.Amounts.ADAPTER. Only the tag number tells sale, return_ and net
     * apart on the wire, so swapping two tag numbers would silently swap their meanings for stored
     * data.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
    )
    public final Cart.Amounts sale;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
    )
    public final Cart.Amounts return_;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
    )
    public final Cart.Amounts net;

    /**
     * Money totals at tags 4 to 8, the same five kinds Amounts carries. Nothing here checks them
     * against the three Amounts breakdowns.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tax_money;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tip_money;

    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money surcharge_money;

    /**
     * Tags 9 to 12 are plain strings, although FeatureDetails has message fields under the same
     * names. In particular, available_instrument_details here is a single string, not a list.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String buyer_info;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String seating;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String available_instrument_details;

    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String appointments_details;

    /**
     * Builds from scratch with no unknown fields, by delegating with ByteString.EMPTY.
     */
    public AmountDetails(Cart.Amounts sale, Cart.Amounts return_, Cart.Amounts net, Money total_money, Money tax_money, Money discount_money, Money tip_money, Money surcharge_money, String buyer_info, String seating, String available_instrument_details, String appointments_details) {
      this(sale, return_, net, total_money, tax_money, discount_money, tip_money, surcharge_money, buyer_info, seating, available_instrument_details, appointments_details, ByteString.EMPTY);
    }

    /**
     * All twelve fields are stored by reference. There are no lists to freeze, so no argument
     * combination makes this constructor throw.
     */
    public AmountDetails(Cart.Amounts sale, Cart.Amounts return_, Cart.Amounts net, Money total_money, Money tax_money, Money discount_money, Money tip_money, Money surcharge_money, String buyer_info, String seating, String available_instrument_details, String appointments_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.sale = sale;
      this.return_ = return_;
      this.net = net;
      this.total_money = total_money;
      this.tax_money = tax_money;
      this.discount_money = discount_money;
      this.tip_money = tip_money;
      this.surcharge_money = surcharge_money;
      this.buyer_info = buyer_info;
      this.seating = seating;
      this.available_instrument_details = available_instrument_details;
      this.appointments_details = appointments_details;
    }

    /**
     * Every value, including the three Amounts messages, is handed to the builder by reference.
     * The builder has no lists that would need separate storage.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.sale = sale;
      builder.return_ = return_;
      builder.net = net;
      builder.total_money = total_money;
      builder.tax_money = tax_money;
      builder.discount_money = discount_money;
      builder.tip_money = tip_money;
      builder.surcharge_money = surcharge_money;
      builder.buyer_info = buyer_info;
      builder.seating = seating;
      builder.available_instrument_details = available_instrument_details;
      builder.appointments_details = appointments_details;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when the unknown bytes and all twelve fields match. Internal.equals treats two
     * nulls as equal and null against a value as unequal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AmountDetails)) return false;
      AmountDetails o = (AmountDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(sale, o.sale)
          && Internal.equals(return_, o.return_)
          && Internal.equals(net, o.net)
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(surcharge_money, o.surcharge_money)
          && Internal.equals(buyer_info, o.buyer_info)
          && Internal.equals(seating, o.seating)
          && Internal.equals(available_instrument_details, o.available_instrument_details)
          && Internal.equals(appointments_details, o.appointments_details);
    }

    /**
     * Same cached hash scheme as Cart. Worked case: with only seating set, to a string of hash s,
     * and unknown-fields hash u, nine null fields give u*37^9. Seating makes it u*37^10 + s. The
     * last two fields give u*37^12 + s*37^2, wrapped to int.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (sale != null ? sale.hashCode() : 0);
        result = result * 37 + (return_ != null ? return_.hashCode() : 0);
        result = result * 37 + (net != null ? net.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (surcharge_money != null ? surcharge_money.hashCode() : 0);
        result = result * 37 + (buyer_info != null ? buyer_info.hashCode() : 0);
        result = result * 37 + (seating != null ? seating.hashCode() : 0);
        result = result * 37 + (available_instrument_details != null ? available_instrument_details.hashCode() : 0);
        result = result * 37 + (appointments_details != null ? appointments_details.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    /**
     * Lists only non-null fields as AmountDetails{...}. A nested Amounts prints through its own
     * toString, so the output contains Amounts{...} blocks inside.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (sale != null) builder.append(", sale=").append(sale);
      if (return_ != null) builder.append(", return_=").append(return_);
      if (net != null) builder.append(", net=").append(net);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (surcharge_money != null) builder.append(", surcharge_money=").append(surcharge_money);
      if (buyer_info != null) builder.append(", buyer_info=").append(buyer_info);
      if (seating != null) builder.append(", seating=").append(seating);
      if (available_instrument_details != null) builder.append(", available_instrument_details=").append(available_instrument_details);
      if (appointments_details != null) builder.append(", appointments_details=").append(appointments_details);
      return builder.replace(0, 2, "AmountDetails{").append('}').toString();
    }

    /**
     * Builder with twelve public fields, all starting null. There are no lists, so its constructor
     * has nothing to initialize.
     */
    public static final class Builder extends Message.Builder<AmountDetails, Builder> {
      public Cart.Amounts sale;

      public Cart.Amounts return_;

      public Cart.Amounts net;

      public Money total_money;

      public Money tax_money;

      public Money discount_money;

      public Money tip_money;

      public Money surcharge_money;

      public String buyer_info;

      public String seating;

      public String available_instrument_details;

      public String appointments_details;

      public Builder() {
      }

      public Builder sale(Cart.Amounts sale) {
        this.sale = sale;
        return this;
      }

      public Builder return_(Cart.Amounts return_) {
        this.return_ = return_;
        return this;
      }

      public Builder net(Cart.Amounts net) {
        this.net = net;
        return this;
      }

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

      public Builder surcharge_money(Money surcharge_money) {
        this.surcharge_money = surcharge_money;
        return this;
      }

      public Builder buyer_info(String buyer_info) {
        this.buyer_info = buyer_info;
        return this;
      }

      public Builder seating(String seating) {
        this.seating = seating;
        return this;
      }

      /**
       * Takes a single String, unlike the list-typed setters of the same name elsewhere in this
       * file.
       */
      public Builder available_instrument_details(String available_instrument_details) {
        this.available_instrument_details = available_instrument_details;
        return this;
      }

      public Builder appointments_details(String appointments_details) {
        this.appointments_details = appointments_details;
        return this;
      }

      /**
       * Builds with whatever the twelve fields hold plus the collected unknown bytes. Unset fields
       * stay null.
       */
      @Override
      public AmountDetails build() {
        return new AmountDetails(sale, return_, net, total_money, tax_money, discount_money, tip_money, surcharge_money, buyer_info, seating, available_instrument_details, appointments_details, super.buildUnknownFields());
      }
    }

    /**
     * Codec for AmountDetails. It is length-delimited because the message is nested in Cart at tag
     * 25.
     */
    private static final class ProtoAdapter_AmountDetails extends ProtoAdapter<AmountDetails> {
      ProtoAdapter_AmountDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, AmountDetails.class);
      }

      /**
       * Tags 1 to 12 all fit one-byte keys, so each present field costs exactly one key byte. A
       * nested Amounts or Money also adds a length varint and its own size. Example: a sale
       * Amounts of 20 bytes adds 1 + 1 + 20 = 22.
       */
      @Override
      public int encodedSize(AmountDetails value) {
        return Cart.Amounts.ADAPTER.encodedSizeWithTag(1, value.sale)
            + Cart.Amounts.ADAPTER.encodedSizeWithTag(2, value.return_)
            + Cart.Amounts.ADAPTER.encodedSizeWithTag(3, value.net)
            + Money.ADAPTER.encodedSizeWithTag(4, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(5, value.tax_money)
            + Money.ADAPTER.encodedSizeWithTag(6, value.discount_money)
            + Money.ADAPTER.encodedSizeWithTag(7, value.tip_money)
            + Money.ADAPTER.encodedSizeWithTag(8, value.surcharge_money)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, value.buyer_info)
            + ProtoAdapter.STRING.encodedSizeWithTag(10, value.seating)
            + ProtoAdapter.STRING.encodedSizeWithTag(11, value.available_instrument_details)
            + ProtoAdapter.STRING.encodedSizeWithTag(12, value.appointments_details)
            + value.unknownFields().size();
      }

      /**
       * Same field order as encodedSize, which must stay in step with it. Unknown bytes go last.
       */
      @Override
      public void encode(ProtoWriter writer, AmountDetails value) throws IOException {
        Cart.Amounts.ADAPTER.encodeWithTag(writer, 1, value.sale);
        Cart.Amounts.ADAPTER.encodeWithTag(writer, 2, value.return_);
        Cart.Amounts.ADAPTER.encodeWithTag(writer, 3, value.net);
        Money.ADAPTER.encodeWithTag(writer, 4, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.tax_money);
        Money.ADAPTER.encodeWithTag(writer, 6, value.discount_money);
        Money.ADAPTER.encodeWithTag(writer, 7, value.tip_money);
        Money.ADAPTER.encodeWithTag(writer, 8, value.surcharge_money);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.buyer_info);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.seating);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.available_instrument_details);
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.appointments_details);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Same read loop as Cart. Every field here is single-valued, so a tag seen twice keeps only
       * its last value.
       */
      @Override
      public AmountDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.sale(Cart.Amounts.ADAPTER.decode(reader)); break;
            case 2: builder.return_(Cart.Amounts.ADAPTER.decode(reader)); break;
            case 3: builder.net(Cart.Amounts.ADAPTER.decode(reader)); break;
            case 4: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.tax_money(Money.ADAPTER.decode(reader)); break;
            case 6: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 7: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 8: builder.surcharge_money(Money.ADAPTER.decode(reader)); break;
            case 9: builder.buyer_info(ProtoAdapter.STRING.decode(reader)); break;
            case 10: builder.seating(ProtoAdapter.STRING.decode(reader)); break;
            case 11: builder.available_instrument_details(ProtoAdapter.STRING.decode(reader)); break;
            case 12: builder.appointments_details(ProtoAdapter.STRING.decode(reader)); break;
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
       * Redacts the three Amounts and five Money values through their adapters. The four strings
       * pass through as they are, and unknown fields are cleared.
       */
      @Override
      public AmountDetails redact(AmountDetails value) {
        Builder builder = value.newBuilder();
        if (builder.sale != null) builder.sale = Cart.Amounts.ADAPTER.redact(builder.sale);
        if (builder.return_ != null) builder.return_ = Cart.Amounts.ADAPTER.redact(builder.return_);
        if (builder.net != null) builder.net = Cart.Amounts.ADAPTER.redact(builder.net);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
        if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        if (builder.surcharge_money != null) builder.surcharge_money = Money.ADAPTER.redact(builder.surcharge_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Five optional Money values and nothing else. It is the unit used for Cart.amounts and for each
   * of AmountDetails.sale, return_ and net, so a change here affects all four places.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    /**
     * Tags 1 to 5 here differ from Cart's own Money fields at tags 7 to 11. The wire records the
     * numbers, not the names, so the same name can sit under different tags in different messages.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tax_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money discount_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tip_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money surcharge_money;

    /**
     * Convenience constructor with no unknown bytes.
     */
    public Amounts(Money total_money, Money tax_money, Money discount_money, Money tip_money, Money surcharge_money) {
      this(total_money, tax_money, discount_money, tip_money, surcharge_money, ByteString.EMPTY);
    }

    /**
     * Stores the five Money references as given; nothing is validated or derived.
     */
    public Amounts(Money total_money, Money tax_money, Money discount_money, Money tip_money, Money surcharge_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_money = total_money;
      this.tax_money = tax_money;
      this.discount_money = discount_money;
      this.tip_money = tip_money;
      this.surcharge_money = surcharge_money;
    }

    /**
     * Hands all five values and the unknown bytes to a new builder by reference.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.tax_money = tax_money;
      builder.discount_money = discount_money;
      builder.tip_money = tip_money;
      builder.surcharge_money = surcharge_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Field-by-field null-tolerant comparison after the unknown bytes. Two Amounts with the same
     * totals but different unknown fields are unequal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(surcharge_money, o.surcharge_money);
    }

    /**
     * Worked case: with only total_money set, to hash m, and unknown-fields hash u, the first step
     * gives u*37 + m. The four null fields then multiply by 37 four times, ending at u*37^5 +
     * m*37^4.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (surcharge_money != null ? surcharge_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    /**
     * With only tax_money set, the buffer holds ", tax_money=M" and the result is
     * "Amounts{tax_money=M}". With nothing set it is "Amounts{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (surcharge_money != null) builder.append(", surcharge_money=").append(surcharge_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    /**
     * Builder with five public Money fields, all null at start.
     */
    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money total_money;

      public Money tax_money;

      public Money discount_money;

      public Money tip_money;

      public Money surcharge_money;

      public Builder() {
      }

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

      public Builder surcharge_money(Money surcharge_money) {
        this.surcharge_money = surcharge_money;
        return this;
      }

      /**
       * Builds with the collected unknown bytes. A builder left untouched yields an Amounts with
       * all five fields null.
       */
      @Override
      public Amounts build() {
        return new Amounts(total_money, tax_money, discount_money, tip_money, surcharge_money, super.buildUnknownFields());
      }
    }

    /**
     * Codec for Amounts. It is length-delimited because every use nests it inside another message.
     */
    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      /**
       * Each present Money adds a one-byte key, a length varint and its own size. Example:
       * total_money of 6 bytes and tax_money of 5 bytes give (1+1+6) + (1+1+5) = 15.
       */
      @Override
      public int encodedSize(Amounts value) {
        return Money.ADAPTER.encodedSizeWithTag(1, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.tax_money)
            + Money.ADAPTER.encodedSizeWithTag(3, value.discount_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
            + Money.ADAPTER.encodedSizeWithTag(5, value.surcharge_money)
            + value.unknownFields().size();
      }

      /**
       * Writes the five values in tag order, then the unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.tax_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.discount_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money);
        Money.ADAPTER.encodeWithTag(writer, 5, value.surcharge_money);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads Money values by tag. Each setter replaces any earlier value for the same tag.
       */
      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.tax_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.discount_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.surcharge_money(Money.ADAPTER.decode(reader)); break;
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
       * Every field is a Money, so redaction goes field by field to Money.ADAPTER. What changes
       * inside a Money is decided there.
       */
      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        if (builder.tax_money != null) builder.tax_money = Money.ADAPTER.redact(builder.tax_money);
        if (builder.discount_money != null) builder.discount_money = Money.ADAPTER.redact(builder.discount_money);
        if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        if (builder.surcharge_money != null) builder.surcharge_money = Money.ADAPTER.redact(builder.surcharge_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Groups optional feature sections: buyer info, seating, appointments, a list of instrument
   * details, kitchen printing, open ticket, bill print state and invoice. Each section is its own
   * message, so an absent feature is just a null field, or an empty list for tag 4.
   */
  public static final class FeatureDetails extends Message<FeatureDetails, FeatureDetails.Builder> {
    public static final ProtoAdapter<FeatureDetails> ADAPTER = new ProtoAdapter_FeatureDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$BuyerInfo#ADAPTER"
    )
    public final Cart.FeatureDetails.BuyerInfo buyer_info;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$Seating#ADAPTER"
    )
    public final Cart.FeatureDetails.Seating seating;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$AppointmentsDetails#ADAPTER"
    )
    public final Cart.FeatureDetails.AppointmentsDetails appointments_details;

    /**
     * The only repeated field in FeatureDetails. It has the same element type as Cart's tag-24
     * list, but it is a separate list under tag 4.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$InstrumentDetails#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$KitchenPrinting#ADAPTER"
    )
    public final Cart.FeatureDetails.KitchenPrinting kitchen_printing;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OpenTicket#ADAPTER"
    )
    public final Cart.FeatureDetails.OpenTicket open_ticket;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$BillPrintState#ADAPTER"
    )
    public final Cart.FeatureDetails.BillPrintState bill_print_state;

    /**
     * Invoice holds a full Cart at its tag 9, so this field can make a Cart contain another Cart.
     * encodedSize, encode, decode, equals, hashCode and redact all recurse as deep as the data
     * goes.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$Invoice#ADAPTER"
    )
    public final Cart.FeatureDetails.Invoice invoice;

    /**
     * Convenience constructor with no unknown bytes. The list argument must not be null.
     */
    public FeatureDetails(Cart.FeatureDetails.BuyerInfo buyer_info, Cart.FeatureDetails.Seating seating, Cart.FeatureDetails.AppointmentsDetails appointments_details, List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details, Cart.FeatureDetails.KitchenPrinting kitchen_printing, Cart.FeatureDetails.OpenTicket open_ticket, Cart.FeatureDetails.BillPrintState bill_print_state, Cart.FeatureDetails.Invoice invoice) {
      this(buyer_info, seating, appointments_details, available_instrument_details, kitchen_printing, open_ticket, bill_print_state, invoice, ByteString.EMPTY);
    }

    /**
     * The list passes through Internal.immutableCopyOf; the seven single sections are stored by
     * reference.
     */
    public FeatureDetails(Cart.FeatureDetails.BuyerInfo buyer_info, Cart.FeatureDetails.Seating seating, Cart.FeatureDetails.AppointmentsDetails appointments_details, List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details, Cart.FeatureDetails.KitchenPrinting kitchen_printing, Cart.FeatureDetails.OpenTicket open_ticket, Cart.FeatureDetails.BillPrintState bill_print_state, Cart.FeatureDetails.Invoice invoice, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.buyer_info = buyer_info;
      this.seating = seating;
      this.appointments_details = appointments_details;
      this.available_instrument_details = Internal.immutableCopyOf("available_instrument_details", available_instrument_details);
      this.kitchen_printing = kitchen_printing;
      this.open_ticket = open_ticket;
      this.bill_print_state = bill_print_state;
      this.invoice = invoice;
    }

    /**
     * The list goes through Internal.copyOf so that redactElements and callers can change the
     * builder's list. The seven sections are shared by reference.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.buyer_info = buyer_info;
      builder.seating = seating;
      builder.appointments_details = appointments_details;
      builder.available_instrument_details = Internal.copyOf("available_instrument_details", available_instrument_details);
      builder.kitchen_printing = kitchen_printing;
      builder.open_ticket = open_ticket;
      builder.bill_print_state = bill_print_state;
      builder.invoice = invoice;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * List comparison is ordered, so the same instruments in another order make two FeatureDetails
     * unequal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeatureDetails)) return false;
      FeatureDetails o = (FeatureDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(buyer_info, o.buyer_info)
          && Internal.equals(seating, o.seating)
          && Internal.equals(appointments_details, o.appointments_details)
          && available_instrument_details.equals(o.available_instrument_details)
          && Internal.equals(kitchen_printing, o.kitchen_printing)
          && Internal.equals(open_ticket, o.open_ticket)
          && Internal.equals(bill_print_state, o.bill_print_state)
          && Internal.equals(invoice, o.invoice);
    }

    /**
     * The list's hash is added without a null check, because the constructor never leaves it null.
     * Other sections add 0 when null.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (buyer_info != null ? buyer_info.hashCode() : 0);
        result = result * 37 + (seating != null ? seating.hashCode() : 0);
        result = result * 37 + (appointments_details != null ? appointments_details.hashCode() : 0);
        result = result * 37 + available_instrument_details.hashCode();
        result = result * 37 + (kitchen_printing != null ? kitchen_printing.hashCode() : 0);
        result = result * 37 + (open_ticket != null ? open_ticket.hashCode() : 0);
        result = result * 37 + (bill_print_state != null ? bill_print_state.hashCode() : 0);
        result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    /**
     * The list is printed only when non-empty, matching how encode writes nothing for an empty
     * list.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (buyer_info != null) builder.append(", buyer_info=").append(buyer_info);
      if (seating != null) builder.append(", seating=").append(seating);
      if (appointments_details != null) builder.append(", appointments_details=").append(appointments_details);
      if (!available_instrument_details.isEmpty()) builder.append(", available_instrument_details=").append(available_instrument_details);
      if (kitchen_printing != null) builder.append(", kitchen_printing=").append(kitchen_printing);
      if (open_ticket != null) builder.append(", open_ticket=").append(open_ticket);
      if (bill_print_state != null) builder.append(", bill_print_state=").append(bill_print_state);
      if (invoice != null) builder.append(", invoice=").append(invoice);
      return builder.replace(0, 2, "FeatureDetails{").append('}').toString();
    }

    /**
     * Builder for FeatureDetails. Its one list field is appended to directly by decode.
     */
    public static final class Builder extends Message.Builder<FeatureDetails, Builder> {
      public Cart.FeatureDetails.BuyerInfo buyer_info;

      public Cart.FeatureDetails.Seating seating;

      public Cart.FeatureDetails.AppointmentsDetails appointments_details;

      public List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details;

      public Cart.FeatureDetails.KitchenPrinting kitchen_printing;

      public Cart.FeatureDetails.OpenTicket open_ticket;

      public Cart.FeatureDetails.BillPrintState bill_print_state;

      public Cart.FeatureDetails.Invoice invoice;

      /**
       * Starts the list empty, so decode can add without a null check.
       */
      public Builder() {
        available_instrument_details = Internal.newMutableList();
      }

      public Builder buyer_info(Cart.FeatureDetails.BuyerInfo buyer_info) {
        this.buyer_info = buyer_info;
        return this;
      }

      public Builder seating(Cart.FeatureDetails.Seating seating) {
        this.seating = seating;
        return this;
      }

      public Builder appointments_details(Cart.FeatureDetails.AppointmentsDetails appointments_details) {
        this.appointments_details = appointments_details;
        return this;
      }

      /**
       * Checks for null elements before storing the list by reference.
       */
      public Builder available_instrument_details(List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details) {
        Internal.checkElementsNotNull(available_instrument_details);
        this.available_instrument_details = available_instrument_details;
        return this;
      }

      public Builder kitchen_printing(Cart.FeatureDetails.KitchenPrinting kitchen_printing) {
        this.kitchen_printing = kitchen_printing;
        return this;
      }

      public Builder open_ticket(Cart.FeatureDetails.OpenTicket open_ticket) {
        this.open_ticket = open_ticket;
        return this;
      }

      public Builder bill_print_state(Cart.FeatureDetails.BillPrintState bill_print_state) {
        this.bill_print_state = bill_print_state;
        return this;
      }

      public Builder invoice(Cart.FeatureDetails.Invoice invoice) {
        this.invoice = invoice;
        return this;
      }

      /**
       * Freezes the list through the constructor and attaches the collected unknown bytes.
       */
      @Override
      public FeatureDetails build() {
        return new FeatureDetails(buyer_info, seating, appointments_details, available_instrument_details, kitchen_printing, open_ticket, bill_print_state, invoice, super.buildUnknownFields());
      }
    }

    /**
     * Codec for FeatureDetails. It is nested in Cart at tag 3.
     */
    private static final class ProtoAdapter_FeatureDetails extends ProtoAdapter<FeatureDetails> {
      ProtoAdapter_FeatureDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, FeatureDetails.class);
      }

      /**
       * Tag 4 contributes one record per instrument. The invoice at tag 8 includes the full size
       * of its nested Cart, so this sum can be large for a deep tree.
       */
      @Override
      public int encodedSize(FeatureDetails value) {
        return Cart.FeatureDetails.BuyerInfo.ADAPTER.encodedSizeWithTag(1, value.buyer_info)
            + Cart.FeatureDetails.Seating.ADAPTER.encodedSizeWithTag(2, value.seating)
            + Cart.FeatureDetails.AppointmentsDetails.ADAPTER.encodedSizeWithTag(3, value.appointments_details)
            + Cart.FeatureDetails.InstrumentDetails.ADAPTER.asRepeated().encodedSizeWithTag(4, value.available_instrument_details)
            + Cart.FeatureDetails.KitchenPrinting.ADAPTER.encodedSizeWithTag(5, value.kitchen_printing)
            + Cart.FeatureDetails.OpenTicket.ADAPTER.encodedSizeWithTag(6, value.open_ticket)
            + Cart.FeatureDetails.BillPrintState.ADAPTER.encodedSizeWithTag(7, value.bill_print_state)
            + Cart.FeatureDetails.Invoice.ADAPTER.encodedSizeWithTag(8, value.invoice)
            + value.unknownFields().size();
      }

      /**
       * Writes the eight fields in tag order, then the unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, FeatureDetails value) throws IOException {
        Cart.FeatureDetails.BuyerInfo.ADAPTER.encodeWithTag(writer, 1, value.buyer_info);
        Cart.FeatureDetails.Seating.ADAPTER.encodeWithTag(writer, 2, value.seating);
        Cart.FeatureDetails.AppointmentsDetails.ADAPTER.encodeWithTag(writer, 3, value.appointments_details);
        Cart.FeatureDetails.InstrumentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.available_instrument_details);
        Cart.FeatureDetails.KitchenPrinting.ADAPTER.encodeWithTag(writer, 5, value.kitchen_printing);
        Cart.FeatureDetails.OpenTicket.ADAPTER.encodeWithTag(writer, 6, value.open_ticket);
        Cart.FeatureDetails.BillPrintState.ADAPTER.encodeWithTag(writer, 7, value.bill_print_state);
        Cart.FeatureDetails.Invoice.ADAPTER.encodeWithTag(writer, 8, value.invoice);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each tag-4 record adds one InstrumentDetails to the list in arrival order. The other
       * sections keep the last value seen.
       */
      @Override
      public FeatureDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.buyer_info(Cart.FeatureDetails.BuyerInfo.ADAPTER.decode(reader)); break;
            case 2: builder.seating(Cart.FeatureDetails.Seating.ADAPTER.decode(reader)); break;
            case 3: builder.appointments_details(Cart.FeatureDetails.AppointmentsDetails.ADAPTER.decode(reader)); break;
            case 4: builder.available_instrument_details.add(Cart.FeatureDetails.InstrumentDetails.ADAPTER.decode(reader)); break;
            case 5: builder.kitchen_printing(Cart.FeatureDetails.KitchenPrinting.ADAPTER.decode(reader)); break;
            case 6: builder.open_ticket(Cart.FeatureDetails.OpenTicket.ADAPTER.decode(reader)); break;
            case 7: builder.bill_print_state(Cart.FeatureDetails.BillPrintState.ADAPTER.decode(reader)); break;
            case 8: builder.invoice(Cart.FeatureDetails.Invoice.ADAPTER.decode(reader)); break;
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
       * Redacts every nested section and every list element. The invoice branch recurses into its
       * Cart, and unknown fields are cleared at this level.
       */
      @Override
      public FeatureDetails redact(FeatureDetails value) {
        Builder builder = value.newBuilder();
        if (builder.buyer_info != null) builder.buyer_info = Cart.FeatureDetails.BuyerInfo.ADAPTER.redact(builder.buyer_info);
        if (builder.seating != null) builder.seating = Cart.FeatureDetails.Seating.ADAPTER.redact(builder.seating);
        if (builder.appointments_details != null) builder.appointments_details = Cart.FeatureDetails.AppointmentsDetails.ADAPTER.redact(builder.appointments_details);
        Internal.redactElements(builder.available_instrument_details, Cart.FeatureDetails.InstrumentDetails.ADAPTER);
        if (builder.kitchen_printing != null) builder.kitchen_printing = Cart.FeatureDetails.KitchenPrinting.ADAPTER.redact(builder.kitchen_printing);
        if (builder.open_ticket != null) builder.open_ticket = Cart.FeatureDetails.OpenTicket.ADAPTER.redact(builder.open_ticket);
        if (builder.bill_print_state != null) builder.bill_print_state = Cart.FeatureDetails.BillPrintState.ADAPTER.redact(builder.bill_print_state);
        if (builder.invoice != null) builder.invoice = Cart.FeatureDetails.Invoice.ADAPTER.redact(builder.invoice);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * One optional appointment_id string at tag 1. Redaction keeps it and only drops unknown
     * fields.
     */
    public static final class AppointmentsDetails extends Message<AppointmentsDetails, AppointmentsDetails.Builder> {
      public static final ProtoAdapter<AppointmentsDetails> ADAPTER = new ProtoAdapter_AppointmentsDetails();

      private static final long serialVersionUID = 0L;

      /**
       * Declared default, not applied by the builder, so an unset id stays null.
       */
      public static final String DEFAULT_APPOINTMENT_ID = "";

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String appointment_id;

      /**
       * Convenience constructor with no unknown bytes.
       */
      public AppointmentsDetails(String appointment_id) {
        this(appointment_id, ByteString.EMPTY);
      }

      /**
       * Stores the id as given, including null.
       */
      public AppointmentsDetails(String appointment_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.appointment_id = appointment_id;
      }

      /**
       * Copies the id and unknown bytes into a fresh builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.appointment_id = appointment_id;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal when the unknown bytes and the id both match, with two null ids counting as equal.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppointmentsDetails)) return false;
        AppointmentsDetails o = (AppointmentsDetails) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(appointment_id, o.appointment_id);
      }

      /**
       * With unknown-fields hash u and id hash a, the result is u*37 + a, or u*37 when the id is
       * null.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (appointment_id != null ? appointment_id.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      /**
       * Prints AppointmentsDetails{appointment_id=X}, or AppointmentsDetails{} when the id is
       * null.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (appointment_id != null) builder.append(", appointment_id=").append(appointment_id);
        return builder.replace(0, 2, "AppointmentsDetails{").append('}').toString();
      }

      /**
       * Builder with one public string field.
       */
      public static final class Builder extends Message.Builder<AppointmentsDetails, Builder> {
        public String appointment_id;

        public Builder() {
        }

        public Builder appointment_id(String appointment_id) {
          this.appointment_id = appointment_id;
          return this;
        }

        /**
         * Builds with the collected unknown bytes.
         */
        @Override
        public AppointmentsDetails build() {
          return new AppointmentsDetails(appointment_id, super.buildUnknownFields());
        }
      }

      /**
       * Codec for AppointmentsDetails. It is nested in FeatureDetails at tag 3.
       */
      private static final class ProtoAdapter_AppointmentsDetails extends ProtoAdapter<AppointmentsDetails> {
        ProtoAdapter_AppointmentsDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, AppointmentsDetails.class);
        }

        /**
         * A present id costs a key byte (1<<3|2 = 10), a length varint and its UTF-8 bytes. An id
         * of 12 ASCII characters costs 14.
         */
        @Override
        public int encodedSize(AppointmentsDetails value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.appointment_id)
              + value.unknownFields().size();
        }

        /**
         * Writes the id, then any unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, AppointmentsDetails value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appointment_id);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads the id; any other tag is kept as unknown.
         */
        @Override
        public AppointmentsDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.appointment_id(ProtoAdapter.STRING.decode(reader)); break;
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
         * Nothing nested to redact, so only unknown fields are cleared and the id is kept.
         */
        @Override
        public AppointmentsDetails redact(AppointmentsDetails value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Pairs a Boolean flag with an ISO8601Date. As a boxed Boolean, write_only_printed has three
     * states: null (absent, nothing encoded), false and true. Encode writes any non-null value, so
     * all three states survive a round trip.
     */
    public static final class BillPrintState extends Message<BillPrintState, BillPrintState.Builder> {
      public static final ProtoAdapter<BillPrintState> ADAPTER = new ProtoAdapter_BillPrintState();

      private static final long serialVersionUID = 0L;

      /**
       * Declared default of false, not applied by the builder. An unset flag stays null rather
       * than false.
       */
      public static final Boolean DEFAULT_WRITE_ONLY_PRINTED = false;

      /**
       * Encoded as a varint: key byte 1<<3|0 = 8 followed by 0 or 1, so a set flag costs 2 bytes
       * whether it is true or false.
       */
      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean write_only_printed;

      /**
       * Optional date at tag 2. It is the only field here that redaction passes to another
       * adapter.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
      )
      public final ISO8601Date write_only_client_printed_at;

      /**
       * Convenience constructor with no unknown bytes.
       */
      public BillPrintState(Boolean write_only_printed, ISO8601Date write_only_client_printed_at) {
        this(write_only_printed, write_only_client_printed_at, ByteString.EMPTY);
      }

      /**
       * Stores both values as given, including null.
       */
      public BillPrintState(Boolean write_only_printed, ISO8601Date write_only_client_printed_at, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.write_only_printed = write_only_printed;
        this.write_only_client_printed_at = write_only_client_printed_at;
      }

      /**
       * Copies both fields and the unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.write_only_printed = write_only_printed;
        builder.write_only_client_printed_at = write_only_client_printed_at;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Boolean.FALSE and null are different here, so a decoded explicit false is not equal to an
       * unset flag.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BillPrintState)) return false;
        BillPrintState o = (BillPrintState) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(write_only_printed, o.write_only_printed)
            && Internal.equals(write_only_client_printed_at, o.write_only_client_printed_at);
      }

      /**
       * With unknown-fields hash u, flag hash f and date hash d, the result is (u*37 + f)*37 + d.
       * A null field contributes 0 in its place.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (write_only_printed != null ? write_only_printed.hashCode() : 0);
          result = result * 37 + (write_only_client_printed_at != null ? write_only_client_printed_at.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      /**
       * Prints only non-null fields; an unset flag does not appear at all.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (write_only_printed != null) builder.append(", write_only_printed=").append(write_only_printed);
        if (write_only_client_printed_at != null) builder.append(", write_only_client_printed_at=").append(write_only_client_printed_at);
        return builder.replace(0, 2, "BillPrintState{").append('}').toString();
      }

      /**
       * Builder with a nullable flag and a nullable date.
       */
      public static final class Builder extends Message.Builder<BillPrintState, Builder> {
        public Boolean write_only_printed;

        public ISO8601Date write_only_client_printed_at;

        public Builder() {
        }

        public Builder write_only_printed(Boolean write_only_printed) {
          this.write_only_printed = write_only_printed;
          return this;
        }

        public Builder write_only_client_printed_at(ISO8601Date write_only_client_printed_at) {
          this.write_only_client_printed_at = write_only_client_printed_at;
          return this;
        }

        /**
         * Builds with the collected unknown bytes.
         */
        @Override
        public BillPrintState build() {
          return new BillPrintState(write_only_printed, write_only_client_printed_at, super.buildUnknownFields());
        }
      }

      /**
       * Codec for BillPrintState. It is nested in FeatureDetails at tag 7.
       */
      private static final class ProtoAdapter_BillPrintState extends ProtoAdapter<BillPrintState> {
        ProtoAdapter_BillPrintState() {
          super(FieldEncoding.LENGTH_DELIMITED, BillPrintState.class);
        }

        /**
         * Example: flag set, no date and no unknown fields gives 2 bytes. Adding a date of n
         * bytes, with n under 128, adds 1 + 1 + n.
         */
        @Override
        public int encodedSize(BillPrintState value) {
          return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.write_only_printed)
              + ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.write_only_client_printed_at)
              + value.unknownFields().size();
        }

        /**
         * Writes the flag, then the date, then unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, BillPrintState value) throws IOException {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.write_only_printed);
          ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.write_only_client_printed_at);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads the flag through ProtoAdapter.BOOL and the date through its own adapter.
         */
        @Override
        public BillPrintState decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.write_only_printed(ProtoAdapter.BOOL.decode(reader)); break;
              case 2: builder.write_only_client_printed_at(ISO8601Date.ADAPTER.decode(reader)); break;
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
         * The Boolean is kept; only the date goes through ISO8601Date.ADAPTER, and unknown fields
         * are cleared.
         */
        @Override
        public BillPrintState redact(BillPrintState value) {
          Builder builder = value.newBuilder();
          if (builder.write_only_client_printed_at != null) builder.write_only_client_printed_at = ISO8601Date.ADAPTER.redact(builder.write_only_client_printed_at);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Holds a list of InstrumentDetails, an optional DisplayDetails of its own nested type and a
     * customer_id string. That DisplayDetails is a different class from
     * InstrumentDetails.DisplayDetails despite the shared simple name.
     */
    public static final class BuyerInfo extends Message<BuyerInfo, BuyerInfo.Builder> {
      public static final ProtoAdapter<BuyerInfo> ADAPTER = new ProtoAdapter_BuyerInfo();

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_CUSTOMER_ID = "";

      /**
       * Repeated InstrumentDetails at tag 1. It has the same element type as the lists in Cart and
       * FeatureDetails, but it is a separate list.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$InstrumentDetails#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details;

      /**
       * The fully qualified type picks BuyerInfo's own DisplayDetails, which holds a display name,
       * rather than the card-oriented one under InstrumentDetails.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$BuyerInfo$DisplayDetails#ADAPTER"
      )
      public final Cart.FeatureDetails.BuyerInfo.DisplayDetails display_details;

      /**
       * Plain string kept unchanged by redaction.
       */
      @WireField(
          tag = 3,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String customer_id;

      /**
       * Convenience constructor with no unknown bytes. The list must not be null.
       */
      public BuyerInfo(List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details, Cart.FeatureDetails.BuyerInfo.DisplayDetails display_details, String customer_id) {
        this(available_instrument_details, display_details, customer_id, ByteString.EMPTY);
      }

      /**
       * Freezes the list through Internal.immutableCopyOf and stores the other two values by
       * reference.
       */
      public BuyerInfo(List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details, Cart.FeatureDetails.BuyerInfo.DisplayDetails display_details, String customer_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.available_instrument_details = Internal.immutableCopyOf("available_instrument_details", available_instrument_details);
        this.display_details = display_details;
        this.customer_id = customer_id;
      }

      /**
       * Gives the builder its list through Internal.copyOf so decode and redact can change it.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.available_instrument_details = Internal.copyOf("available_instrument_details", available_instrument_details);
        builder.display_details = display_details;
        builder.customer_id = customer_id;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Ordered list comparison, then null-tolerant comparison of the nested details and the id.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BuyerInfo)) return false;
        BuyerInfo o = (BuyerInfo) other;
        return unknownFields().equals(o.unknownFields())
            && available_instrument_details.equals(o.available_instrument_details)
            && Internal.equals(display_details, o.display_details)
            && Internal.equals(customer_id, o.customer_id);
      }

      /**
       * The list hash goes first after the unknown bytes. Reordering the list therefore changes
       * the hash just as it changes equality.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + available_instrument_details.hashCode();
          result = result * 37 + (display_details != null ? display_details.hashCode() : 0);
          result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      /**
       * The list is printed only when non-empty; the other two only when non-null.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!available_instrument_details.isEmpty()) builder.append(", available_instrument_details=").append(available_instrument_details);
        if (display_details != null) builder.append(", display_details=").append(display_details);
        if (customer_id != null) builder.append(", customer_id=").append(customer_id);
        return builder.replace(0, 2, "BuyerInfo{").append('}').toString();
      }

      /**
       * Builder for BuyerInfo with one mutable list and two single fields.
       */
      public static final class Builder extends Message.Builder<BuyerInfo, Builder> {
        public List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details;

        public Cart.FeatureDetails.BuyerInfo.DisplayDetails display_details;

        public String customer_id;

        /**
         * Starts the list empty so decode can add to it directly.
         */
        public Builder() {
          available_instrument_details = Internal.newMutableList();
        }

        /**
         * Checks for null elements and then stores the caller's list by reference.
         */
        public Builder available_instrument_details(List<Cart.FeatureDetails.InstrumentDetails> available_instrument_details) {
          Internal.checkElementsNotNull(available_instrument_details);
          this.available_instrument_details = available_instrument_details;
          return this;
        }

        public Builder display_details(Cart.FeatureDetails.BuyerInfo.DisplayDetails display_details) {
          this.display_details = display_details;
          return this;
        }

        public Builder customer_id(String customer_id) {
          this.customer_id = customer_id;
          return this;
        }

        /**
         * Freezes the list and attaches the unknown bytes.
         */
        @Override
        public BuyerInfo build() {
          return new BuyerInfo(available_instrument_details, display_details, customer_id, super.buildUnknownFields());
        }
      }

      /**
       * Codec for BuyerInfo. It is nested in FeatureDetails at tag 1.
       */
      private static final class ProtoAdapter_BuyerInfo extends ProtoAdapter<BuyerInfo> {
        ProtoAdapter_BuyerInfo() {
          super(FieldEncoding.LENGTH_DELIMITED, BuyerInfo.class);
        }

        /**
         * One record per instrument at tag 1, plus the nested details and the id. An empty list
         * adds 0.
         */
        @Override
        public int encodedSize(BuyerInfo value) {
          return Cart.FeatureDetails.InstrumentDetails.ADAPTER.asRepeated().encodedSizeWithTag(1, value.available_instrument_details)
              + Cart.FeatureDetails.BuyerInfo.DisplayDetails.ADAPTER.encodedSizeWithTag(2, value.display_details)
              + ProtoAdapter.STRING.encodedSizeWithTag(3, value.customer_id)
              + value.unknownFields().size();
        }

        /**
         * Writes the list, the details, the id and then the unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, BuyerInfo value) throws IOException {
          Cart.FeatureDetails.InstrumentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.available_instrument_details);
          Cart.FeatureDetails.BuyerInfo.DisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.display_details);
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.customer_id);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Each tag-1 record appends one instrument in arrival order.
         */
        @Override
        public BuyerInfo decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.available_instrument_details.add(Cart.FeatureDetails.InstrumentDetails.ADAPTER.decode(reader)); break;
              case 2: builder.display_details(Cart.FeatureDetails.BuyerInfo.DisplayDetails.ADAPTER.decode(reader)); break;
              case 3: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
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
         * Redacts each list element and the display details. customer_id is kept and unknown
         * fields are cleared.
         */
        @Override
        public BuyerInfo redact(BuyerInfo value) {
          Builder builder = value.newBuilder();
          Internal.redactElements(builder.available_instrument_details, Cart.FeatureDetails.InstrumentDetails.ADAPTER);
          if (builder.display_details != null) builder.display_details = Cart.FeatureDetails.BuyerInfo.DisplayDetails.ADAPTER.redact(builder.display_details);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * One optional display_name string. Code outside these classes must use the qualified name
       * Cart.FeatureDetails.BuyerInfo.DisplayDetails to reach it, because InstrumentDetails has a
       * nested class of the same simple name.
       */
      public static final class DisplayDetails extends Message<DisplayDetails, DisplayDetails.Builder> {
        public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

        private static final long serialVersionUID = 0L;

        /**
         * Declared default, not applied by the builder.
         */
        public static final String DEFAULT_DISPLAY_NAME = "";

        @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String display_name;

        /**
         * Convenience constructor with no unknown bytes.
         */
        public DisplayDetails(String display_name) {
          this(display_name, ByteString.EMPTY);
        }

        /**
         * Stores the name as given, including null.
         */
        public DisplayDetails(String display_name, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.display_name = display_name;
        }

        /**
         * Copies the name and unknown bytes into a new builder.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.display_name = display_name;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Equal when the unknown bytes and the name both match.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof DisplayDetails)) return false;
          DisplayDetails o = (DisplayDetails) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(display_name, o.display_name);
        }

        /**
         * With unknown-fields hash u and name hash n, the result is u*37 + n.
         */
        @Override
        public int hashCode() {
          int result = super.hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
            super.hashCode = result;
          }
          return result;
        }

        /**
         * The printed prefix is just DisplayDetails{, the same as the card-oriented class, so log
         * output alone does not say which one printed it.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (display_name != null) builder.append(", display_name=").append(display_name);
          return builder.replace(0, 2, "DisplayDetails{").append('}').toString();
        }

        /**
         * Builder with one public string field.
         */
        public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
          public String display_name;

          public Builder() {
          }

          public Builder display_name(String display_name) {
            this.display_name = display_name;
            return this;
          }

          /**
           * Builds with the collected unknown bytes.
           */
          @Override
          public DisplayDetails build() {
            return new DisplayDetails(display_name, super.buildUnknownFields());
          }
        }

        /**
         * Codec for this DisplayDetails. It is nested in BuyerInfo at tag 2.
         */
        private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
          ProtoAdapter_DisplayDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class);
          }

          /**
           * A present name costs a key byte, a length varint and its UTF-8 bytes.
           */
          @Override
          public int encodedSize(DisplayDetails value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_name)
                + value.unknownFields().size();
          }

          /**
           * Writes the name, then unknown bytes.
           */
          @Override
          public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_name);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Reads the name; other tags go to unknown fields.
           */
          @Override
          public DisplayDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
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
           * Keeps display_name as is and drops unknown fields.
           */
          @Override
          public DisplayDetails redact(DisplayDetails value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }
    }

    /**
     * Pairs a nested DisplayDetails (brand, last four, expiry) with an instrument_token string. It
     * is the element type of three lists in this file: Cart tag 24, FeatureDetails tag 4 and
     * BuyerInfo tag 1.
     */
    public static final class InstrumentDetails extends Message<InstrumentDetails, InstrumentDetails.Builder> {
      public static final ProtoAdapter<InstrumentDetails> ADAPTER = new ProtoAdapter_InstrumentDetails();

      private static final long serialVersionUID = 0L;

      /**
       * Declared default, not applied by the builder.
       */
      public static final String DEFAULT_INSTRUMENT_TOKEN = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$InstrumentDetails$DisplayDetails#ADAPTER"
      )
      public final Cart.FeatureDetails.InstrumentDetails.DisplayDetails display_details;

      /**
       * Kept as is by redaction; only display_details goes through a redacting adapter.
       */
      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String instrument_token;

      /**
       * Convenience constructor with no unknown bytes.
       */
      public InstrumentDetails(Cart.FeatureDetails.InstrumentDetails.DisplayDetails display_details, String instrument_token) {
        this(display_details, instrument_token, ByteString.EMPTY);
      }

      /**
       * Stores both values by reference.
       */
      public InstrumentDetails(Cart.FeatureDetails.InstrumentDetails.DisplayDetails display_details, String instrument_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.display_details = display_details;
        this.instrument_token = instrument_token;
      }

      /**
       * Copies both fields and unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.display_details = display_details;
        builder.instrument_token = instrument_token;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal when unknown bytes, details and token all match. A message with no token differs
       * from one with a token of any value.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InstrumentDetails)) return false;
        InstrumentDetails o = (InstrumentDetails) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(display_details, o.display_details)
            && Internal.equals(instrument_token, o.instrument_token);
      }

      /**
       * With only instrument_token set, to hash t, and unknown-fields hash u, the result is (u*37
       * + 0)*37 + t = u*37^2 + t.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (display_details != null ? display_details.hashCode() : 0);
          result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      /**
       * Prints only non-null fields; the nested details print through their own toString.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (display_details != null) builder.append(", display_details=").append(display_details);
        if (instrument_token != null) builder.append(", instrument_token=").append(instrument_token);
        return builder.replace(0, 2, "InstrumentDetails{").append('}').toString();
      }

      /**
       * Builder with the nested details and the token.
       */
      public static final class Builder extends Message.Builder<InstrumentDetails, Builder> {
        public Cart.FeatureDetails.InstrumentDetails.DisplayDetails display_details;

        public String instrument_token;

        public Builder() {
        }

        public Builder display_details(Cart.FeatureDetails.InstrumentDetails.DisplayDetails display_details) {
          this.display_details = display_details;
          return this;
        }

        public Builder instrument_token(String instrument_token) {
          this.instrument_token = instrument_token;
          return this;
        }

        /**
         * Builds with the collected unknown bytes.
         */
        @Override
        public InstrumentDetails build() {
          return new InstrumentDetails(display_details, instrument_token, super.buildUnknownFields());
        }
      }

      /**
       * Codec for InstrumentDetails, used for every element of the three lists that hold it.
       */
      private static final class ProtoAdapter_InstrumentDetails extends ProtoAdapter<InstrumentDetails> {
        ProtoAdapter_InstrumentDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, InstrumentDetails.class);
        }

        /**
         * Details cost a key byte, a length varint and their own size; the token adds its tagged
         * string size.
         */
        @Override
        public int encodedSize(InstrumentDetails value) {
          return Cart.FeatureDetails.InstrumentDetails.DisplayDetails.ADAPTER.encodedSizeWithTag(1, value.display_details)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.instrument_token)
              + value.unknownFields().size();
        }

        /**
         * Writes details, token and unknown bytes, in that order.
         */
        @Override
        public void encode(ProtoWriter writer, InstrumentDetails value) throws IOException {
          Cart.FeatureDetails.InstrumentDetails.DisplayDetails.ADAPTER.encodeWithTag(writer, 1, value.display_details);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.instrument_token);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads both fields; other tags go to unknown fields.
         */
        @Override
        public InstrumentDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.display_details(Cart.FeatureDetails.InstrumentDetails.DisplayDetails.ADAPTER.decode(reader)); break;
              case 2: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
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
         * Redacts the nested details through their adapter, keeps the token and drops unknown
         * fields.
         */
        @Override
        public InstrumentDetails redact(InstrumentDetails value) {
          Builder builder = value.newBuilder();
          if (builder.display_details != null) builder.display_details = Cart.FeatureDetails.InstrumentDetails.DisplayDetails.ADAPTER.redact(builder.display_details);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Card-style display data: an enum brand from CardTender.Card.Brand, a last_four string and
       * an expiry message from CardData.KeyedCard.Expiry.
       */
      public static final class DisplayDetails extends Message<DisplayDetails, DisplayDetails.Builder> {
        public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

        private static final long serialVersionUID = 0L;

        /**
         * Declared default enum constant. Like the string defaults it is not applied by build(),
         * so an unset or unrecognized brand leaves the field null.
         */
        public static final CardTender.Card.Brand DEFAULT_BRAND = CardTender.Card.Brand.UNKNOWN_BRAND;

        public static final String DEFAULT_LAST_FOUR = "";

        /**
         * Enum field encoded as a varint of the constant's number. Decoding a number the enum does
         * not define is handled specially in decode.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
        )
        public final CardTender.Card.Brand brand;

        @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String last_four;

        /**
         * Expiry is the one field here passed to another adapter for redaction.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.protos.client.bills.CardData$KeyedCard$Expiry#ADAPTER"
        )
        public final CardData.KeyedCard.Expiry expiry;

        /**
         * Convenience constructor with no unknown bytes.
         */
        public DisplayDetails(CardTender.Card.Brand brand, String last_four, CardData.KeyedCard.Expiry expiry) {
          this(brand, last_four, expiry, ByteString.EMPTY);
        }

        /**
         * Stores all three values as given, including null.
         */
        public DisplayDetails(CardTender.Card.Brand brand, String last_four, CardData.KeyedCard.Expiry expiry, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.brand = brand;
          this.last_four = last_four;
          this.expiry = expiry;
        }

        /**
         * Copies all three fields and unknown bytes into a new builder.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.brand = brand;
          builder.last_four = last_four;
          builder.expiry = expiry;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * An unrecognized brand number lives in unknownFields, not in brand. Two messages with
         * different unrecognized brand numbers are therefore unequal through the unknown-byte
         * comparison, even though both have a null brand.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof DisplayDetails)) return false;
          DisplayDetails o = (DisplayDetails) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(brand, o.brand)
              && Internal.equals(last_four, o.last_four)
              && Internal.equals(expiry, o.expiry);
        }

        /**
         * Java enums take their hashCode from object identity, so this hash can differ between
         * runs of the program for equal messages. It is consistent only within one run.
         */
        @Override
        public int hashCode() {
          int result = super.hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (brand != null ? brand.hashCode() : 0);
            result = result * 37 + (last_four != null ? last_four.hashCode() : 0);
            result = result * 37 + (expiry != null ? expiry.hashCode() : 0);
            super.hashCode = result;
          }
          return result;
        }

        /**
         * Prints the enum constant's name for brand. An unrecognized brand number is not shown,
         * because it sits in unknownFields.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (brand != null) builder.append(", brand=").append(brand);
          if (last_four != null) builder.append(", last_four=").append(last_four);
          if (expiry != null) builder.append(", expiry=").append(expiry);
          return builder.replace(0, 2, "DisplayDetails{").append('}').toString();
        }

        /**
         * Builder with the enum, the string and the expiry.
         */
        public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
          public CardTender.Card.Brand brand;

          public String last_four;

          public CardData.KeyedCard.Expiry expiry;

          public Builder() {
          }

          public Builder brand(CardTender.Card.Brand brand) {
            this.brand = brand;
            return this;
          }

          public Builder last_four(String last_four) {
            this.last_four = last_four;
            return this;
          }

          public Builder expiry(CardData.KeyedCard.Expiry expiry) {
            this.expiry = expiry;
            return this;
          }

          /**
           * Builds with the collected unknown bytes, which may include an unrecognized brand from
           * decode.
           */
          @Override
          public DisplayDetails build() {
            return new DisplayDetails(brand, last_four, expiry, super.buildUnknownFields());
          }
        }

        /**
         * Codec for the card DisplayDetails. It is nested in InstrumentDetails at tag 1.
         */
        private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
          ProtoAdapter_DisplayDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class);
          }

          /**
           * The brand costs a one-byte key plus the varint of its number. The other two fields add
           * their own tagged sizes.
           */
          @Override
          public int encodedSize(DisplayDetails value) {
            return CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(1, value.brand)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_four)
                + CardData.KeyedCard.Expiry.ADAPTER.encodedSizeWithTag(3, value.expiry)
                + value.unknownFields().size();
          }

          /**
           * Writes the brand, last four, expiry and unknown bytes in that order.
           */
          @Override
          public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
            CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 1, value.brand);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_four);
            CardData.KeyedCard.Expiry.ADAPTER.encodeWithTag(writer, 3, value.expiry);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Reads the three fields. Only the brand needs special handling for values the enum
           * lacks.
           */
          @Override
          public DisplayDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                // An enum number that CardTender.Card.Brand does not define makes its adapter
                // throw EnumConstantNotFoundException. Instead of failing the whole decode, the
                // raw number is stored as a VARINT unknown field under tag 1. brand keeps its
                // earlier value, null if none, and re-encoding writes the number back through
                // unknownFields.
                case 1: {
                  try {
                    builder.brand(CardTender.Card.Brand.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // The cast to long gives the stored value the same shape as VARINT values read
                    // by the raw adapter in the default branch, so all unknown varints are kept as
                    // longs.
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                  }
                  break;
                }
                case 2: builder.last_four(ProtoAdapter.STRING.decode(reader)); break;
                case 3: builder.expiry(CardData.KeyedCard.Expiry.ADAPTER.decode(reader)); break;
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
           * Only expiry goes through a redacting adapter. brand and last_four are kept, while
           * unknown fields, including any unrecognized brand number, are dropped.
           */
          @Override
          public DisplayDetails redact(DisplayDetails value) {
            Builder builder = value.newBuilder();
            if (builder.expiry != null) builder.expiry = CardData.KeyedCard.Expiry.ADAPTER.redact(builder.expiry);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }
    }

    /**
     * An invoice record with two IdPairs, a schedule date, a nested full Cart at tag 9, many
     * strings, one Integer and five Boolean switches. Nesting a Cart here makes Cart and Invoice
     * recursive through FeatureDetails.invoice.
     */
    public static final class Invoice extends Message<Invoice, Invoice.Builder> {
      public static final ProtoAdapter<Invoice> ADAPTER = new ProtoAdapter_Invoice();

      private static final long serialVersionUID = 0L;

      /**
       * Declared defaults for the invoice's strings, number and Booleans. None are applied by the
       * builder, so every unset field stays null and is left out of the encoding.
       */
      public static final String DEFAULT_VERSION = "";

      public static final String DEFAULT_DESCRIPTION = "";

      /**
       * The declared default is 0, but an unset number stays null and encodes as nothing, while an
       * explicit 0 is encoded as a key byte plus one zero byte.
       */
      public static final Integer DEFAULT_MERCHANT_INVOICE_NUMBER = 0;

      public static final String DEFAULT_INVOICE_NAME = "";

      public static final String DEFAULT_DUE_ON = "";

      public static final String DEFAULT_PAYER = "";

      public static final Boolean DEFAULT_TIPPING_ENABLED = false;

      public static final String DEFAULT_ADDITIONAL_RECIPIENT_EMAIL = "";

      public static final String DEFAULT_CREATOR_DETAILS = "";

      public static final String DEFAULT_PAYMENT_METHOD = "";

      public static final String DEFAULT_ATTACHMENT = "";

      public static final String DEFAULT_INSTRUMENT_TOKEN = "";

      public static final Boolean DEFAULT_BUYER_ENTERED_INSTRUMENT_ENABLED = false;

      public static final String DEFAULT_SCHEDULED_AT_TIME = "";

      public static final Boolean DEFAULT_BUYER_ENTERED_SHIPPING_ADDRESS_ENABLED = false;

      public static final Boolean DEFAULT_BUYER_ENTERED_AUTOMATIC_CHARGE_ENROLL_ENABLED = false;

      public static final Boolean DEFAULT_AUTOMATIC_REMINDERS_ENABLED = false;

      public static final String DEFAULT_AUTOMATIC_REMINDER_CONFIG = "";

      public static final String DEFAULT_PAYMENT_REQUEST = "";

      /**
       * Tags 1 and 3 hold two separate IdPair fields. Nothing in this class relates
       * invoice_id_pair to id_pair; both are redacted independently.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER"
      )
      public final IdPair invoice_id_pair;

      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String version;

      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER"
      )
      public final IdPair id_pair;

      @WireField(
          tag = 4,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String description;

      /**
       * A date message at tag 5, separate from the string scheduled_at_time at tag 18. The two are
       * stored and compared independently.
       */
      @WireField(
          tag = 5,
          adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
      )
      public final ISO8601Date scheduled_at;

      /**
       * INT32 is a plain varint. The value 42 takes one byte after the key byte 6<<3|0 = 48, 2
       * bytes in all. A negative number is sign-extended to 64 bits and takes ten bytes after the
       * key.
       */
      @WireField(
          tag = 6,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer merchant_invoice_number;

      @WireField(
          tag = 7,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String invoice_name;

      @WireField(
          tag = 8,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String due_on;

      /**
       * A full Cart, written through Cart.ADAPTER. This is where the recursion between the two
       * messages closes.
       */
      @WireField(
          tag = 9,
          adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
      )
      public final Cart cart;

      @WireField(
          tag = 10,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String payer;

      /**
       * One of five nullable Boolean switches. Each is encoded whenever non-null, so an explicit
       * false is kept distinct from absent.
       */
      @WireField(
          tag = 11,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean tipping_enabled;

      @WireField(
          tag = 12,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String additional_recipient_email;

      @WireField(
          tag = 13,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String creator_details;

      @WireField(
          tag = 14,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String payment_method;

      @WireField(
          tag = 15,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String attachment;

      @WireField(
          tag = 16,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String instrument_token;

      /**
       * Tags 17 to 23 need two-byte keys. A set Boolean here costs 3 bytes instead of the 2 that
       * tipping_enabled at tag 11 costs.
       */
      @WireField(
          tag = 17,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean buyer_entered_instrument_enabled;

      @WireField(
          tag = 18,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String scheduled_at_time;

      @WireField(
          tag = 19,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean buyer_entered_shipping_address_enabled;

      @WireField(
          tag = 20,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean buyer_entered_automatic_charge_enroll_enabled;

      @WireField(
          tag = 21,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean automatic_reminders_enabled;

      @WireField(
          tag = 22,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String automatic_reminder_config;

      @WireField(
          tag = 23,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String payment_request;

      /**
       * Convenience constructor with no unknown bytes.
       */
      public Invoice(IdPair invoice_id_pair, String version, IdPair id_pair, String description, ISO8601Date scheduled_at, Integer merchant_invoice_number, String invoice_name, String due_on, Cart cart, String payer, Boolean tipping_enabled, String additional_recipient_email, String creator_details, String payment_method, String attachment, String instrument_token, Boolean buyer_entered_instrument_enabled, String scheduled_at_time, Boolean buyer_entered_shipping_address_enabled, Boolean buyer_entered_automatic_charge_enroll_enabled, Boolean automatic_reminders_enabled, String automatic_reminder_config, String payment_request) {
        this(invoice_id_pair, version, id_pair, description, scheduled_at, merchant_invoice_number, invoice_name, due_on, cart, payer, tipping_enabled, additional_recipient_email, creator_details, payment_method, attachment, instrument_token, buyer_entered_instrument_enabled, scheduled_at_time, buyer_entered_shipping_address_enabled, buyer_entered_automatic_charge_enroll_enabled, automatic_reminders_enabled, automatic_reminder_config, payment_request, ByteString.EMPTY);
      }

      /**
       * No lists, so all 23 fields are stored by reference and no argument makes this constructor
       * throw.
       */
      public Invoice(IdPair invoice_id_pair, String version, IdPair id_pair, String description, ISO8601Date scheduled_at, Integer merchant_invoice_number, String invoice_name, String due_on, Cart cart, String payer, Boolean tipping_enabled, String additional_recipient_email, String creator_details, String payment_method, String attachment, String instrument_token, Boolean buyer_entered_instrument_enabled, String scheduled_at_time, Boolean buyer_entered_shipping_address_enabled, Boolean buyer_entered_automatic_charge_enroll_enabled, Boolean automatic_reminders_enabled, String automatic_reminder_config, String payment_request, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.invoice_id_pair = invoice_id_pair;
        this.version = version;
        this.id_pair = id_pair;
        this.description = description;
        this.scheduled_at = scheduled_at;
        this.merchant_invoice_number = merchant_invoice_number;
        this.invoice_name = invoice_name;
        this.due_on = due_on;
        this.cart = cart;
        this.payer = payer;
        this.tipping_enabled = tipping_enabled;
        this.additional_recipient_email = additional_recipient_email;
        this.creator_details = creator_details;
        this.payment_method = payment_method;
        this.attachment = attachment;
        this.instrument_token = instrument_token;
        this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
        this.scheduled_at_time = scheduled_at_time;
        this.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
        this.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
        this.automatic_reminders_enabled = automatic_reminders_enabled;
        this.automatic_reminder_config = automatic_reminder_config;
        this.payment_request = payment_request;
      }

      /**
       * The nested Cart is handed over by reference. Changing it means building a new Cart and
       * setting it on this builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.invoice_id_pair = invoice_id_pair;
        builder.version = version;
        builder.id_pair = id_pair;
        builder.description = description;
        builder.scheduled_at = scheduled_at;
        builder.merchant_invoice_number = merchant_invoice_number;
        builder.invoice_name = invoice_name;
        builder.due_on = due_on;
        builder.cart = cart;
        builder.payer = payer;
        builder.tipping_enabled = tipping_enabled;
        builder.additional_recipient_email = additional_recipient_email;
        builder.creator_details = creator_details;
        builder.payment_method = payment_method;
        builder.attachment = attachment;
        builder.instrument_token = instrument_token;
        builder.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
        builder.scheduled_at_time = scheduled_at_time;
        builder.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
        builder.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
        builder.automatic_reminders_enabled = automatic_reminders_enabled;
        builder.automatic_reminder_config = automatic_reminder_config;
        builder.payment_request = payment_request;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Comparing the nested cart runs Cart.equals, which walks the whole cart tree, including any
       * further invoices inside it.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Invoice)) return false;
        Invoice o = (Invoice) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(invoice_id_pair, o.invoice_id_pair)
            && Internal.equals(version, o.version)
            && Internal.equals(id_pair, o.id_pair)
            && Internal.equals(description, o.description)
            && Internal.equals(scheduled_at, o.scheduled_at)
            && Internal.equals(merchant_invoice_number, o.merchant_invoice_number)
            && Internal.equals(invoice_name, o.invoice_name)
            && Internal.equals(due_on, o.due_on)
            && Internal.equals(cart, o.cart)
            && Internal.equals(payer, o.payer)
            && Internal.equals(tipping_enabled, o.tipping_enabled)
            && Internal.equals(additional_recipient_email, o.additional_recipient_email)
            && Internal.equals(creator_details, o.creator_details)
            && Internal.equals(payment_method, o.payment_method)
            && Internal.equals(attachment, o.attachment)
            && Internal.equals(instrument_token, o.instrument_token)
            && Internal.equals(buyer_entered_instrument_enabled, o.buyer_entered_instrument_enabled)
            && Internal.equals(scheduled_at_time, o.scheduled_at_time)
            && Internal.equals(buyer_entered_shipping_address_enabled, o.buyer_entered_shipping_address_enabled)
            && Internal.equals(buyer_entered_automatic_charge_enroll_enabled, o.buyer_entered_automatic_charge_enroll_enabled)
            && Internal.equals(automatic_reminders_enabled, o.automatic_reminders_enabled)
            && Internal.equals(automatic_reminder_config, o.automatic_reminder_config)
            && Internal.equals(payment_request, o.payment_request);
      }

      /**
       * Includes the nested Cart's hash, which Cart caches on its own instance after the first
       * computation unless that hash is 0.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (invoice_id_pair != null ? invoice_id_pair.hashCode() : 0);
          result = result * 37 + (version != null ? version.hashCode() : 0);
          result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
          result = result * 37 + (description != null ? description.hashCode() : 0);
          result = result * 37 + (scheduled_at != null ? scheduled_at.hashCode() : 0);
          result = result * 37 + (merchant_invoice_number != null ? merchant_invoice_number.hashCode() : 0);
          result = result * 37 + (invoice_name != null ? invoice_name.hashCode() : 0);
          result = result * 37 + (due_on != null ? due_on.hashCode() : 0);
          result = result * 37 + (cart != null ? cart.hashCode() : 0);
          result = result * 37 + (payer != null ? payer.hashCode() : 0);
          result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
          result = result * 37 + (additional_recipient_email != null ? additional_recipient_email.hashCode() : 0);
          result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
          result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
          result = result * 37 + (attachment != null ? attachment.hashCode() : 0);
          result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
          result = result * 37 + (buyer_entered_instrument_enabled != null ? buyer_entered_instrument_enabled.hashCode() : 0);
          result = result * 37 + (scheduled_at_time != null ? scheduled_at_time.hashCode() : 0);
          result = result * 37 + (buyer_entered_shipping_address_enabled != null ? buyer_entered_shipping_address_enabled.hashCode() : 0);
          result = result * 37 + (buyer_entered_automatic_charge_enroll_enabled != null ? buyer_entered_automatic_charge_enroll_enabled.hashCode() : 0);
          result = result * 37 + (automatic_reminders_enabled != null ? automatic_reminders_enabled.hashCode() : 0);
          result = result * 37 + (automatic_reminder_config != null ? automatic_reminder_config.hashCode() : 0);
          result = result * 37 + (payment_request != null ? payment_request.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      /**
       * The nested cart's text appears inline, so a deep tree produces a long string.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (invoice_id_pair != null) builder.append(", invoice_id_pair=").append(invoice_id_pair);
        if (version != null) builder.append(", version=").append(version);
        if (id_pair != null) builder.append(", id_pair=").append(id_pair);
        if (description != null) builder.append(", description=").append(description);
        if (scheduled_at != null) builder.append(", scheduled_at=").append(scheduled_at);
        if (merchant_invoice_number != null) builder.append(", merchant_invoice_number=").append(merchant_invoice_number);
        if (invoice_name != null) builder.append(", invoice_name=").append(invoice_name);
        if (due_on != null) builder.append(", due_on=").append(due_on);
        if (cart != null) builder.append(", cart=").append(cart);
        if (payer != null) builder.append(", payer=").append(payer);
        if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
        if (additional_recipient_email != null) builder.append(", additional_recipient_email=").append(additional_recipient_email);
        if (creator_details != null) builder.append(", creator_details=").append(creator_details);
        if (payment_method != null) builder.append(", payment_method=").append(payment_method);
        if (attachment != null) builder.append(", attachment=").append(attachment);
        if (instrument_token != null) builder.append(", instrument_token=").append(instrument_token);
        if (buyer_entered_instrument_enabled != null) builder.append(", buyer_entered_instrument_enabled=").append(buyer_entered_instrument_enabled);
        if (scheduled_at_time != null) builder.append(", scheduled_at_time=").append(scheduled_at_time);
        if (buyer_entered_shipping_address_enabled != null) builder.append(", buyer_entered_shipping_address_enabled=").append(buyer_entered_shipping_address_enabled);
        if (buyer_entered_automatic_charge_enroll_enabled != null) builder.append(", buyer_entered_automatic_charge_enroll_enabled=").append(buyer_entered_automatic_charge_enroll_enabled);
        if (automatic_reminders_enabled != null) builder.append(", automatic_reminders_enabled=").append(automatic_reminders_enabled);
        if (automatic_reminder_config != null) builder.append(", automatic_reminder_config=").append(automatic_reminder_config);
        if (payment_request != null) builder.append(", payment_request=").append(payment_request);
        return builder.replace(0, 2, "Invoice{").append('}').toString();
      }

      /**
       * Builder with 23 public fields, all starting null.
       */
      public static final class Builder extends Message.Builder<Invoice, Builder> {
        public IdPair invoice_id_pair;

        public String version;

        public IdPair id_pair;

        public String description;

        public ISO8601Date scheduled_at;

        public Integer merchant_invoice_number;

        public String invoice_name;

        public String due_on;

        public Cart cart;

        public String payer;

        public Boolean tipping_enabled;

        public String additional_recipient_email;

        public String creator_details;

        public String payment_method;

        public String attachment;

        public String instrument_token;

        public Boolean buyer_entered_instrument_enabled;

        public String scheduled_at_time;

        public Boolean buyer_entered_shipping_address_enabled;

        public Boolean buyer_entered_automatic_charge_enroll_enabled;

        public Boolean automatic_reminders_enabled;

        public String automatic_reminder_config;

        public String payment_request;

        public Builder() {
        }

        public Builder invoice_id_pair(IdPair invoice_id_pair) {
          this.invoice_id_pair = invoice_id_pair;
          return this;
        }

        public Builder version(String version) {
          this.version = version;
          return this;
        }

        public Builder id_pair(IdPair id_pair) {
          this.id_pair = id_pair;
          return this;
        }

        public Builder description(String description) {
          this.description = description;
          return this;
        }

        public Builder scheduled_at(ISO8601Date scheduled_at) {
          this.scheduled_at = scheduled_at;
          return this;
        }

        public Builder merchant_invoice_number(Integer merchant_invoice_number) {
          this.merchant_invoice_number = merchant_invoice_number;
          return this;
        }

        public Builder invoice_name(String invoice_name) {
          this.invoice_name = invoice_name;
          return this;
        }

        public Builder due_on(String due_on) {
          this.due_on = due_on;
          return this;
        }

        /**
         * Stores the given Cart by reference. Null clears the field, so no cart is encoded.
         */
        public Builder cart(Cart cart) {
          this.cart = cart;
          return this;
        }

        public Builder payer(String payer) {
          this.payer = payer;
          return this;
        }

        public Builder tipping_enabled(Boolean tipping_enabled) {
          this.tipping_enabled = tipping_enabled;
          return this;
        }

        public Builder additional_recipient_email(String additional_recipient_email) {
          this.additional_recipient_email = additional_recipient_email;
          return this;
        }

        public Builder creator_details(String creator_details) {
          this.creator_details = creator_details;
          return this;
        }

        public Builder payment_method(String payment_method) {
          this.payment_method = payment_method;
          return this;
        }

        public Builder attachment(String attachment) {
          this.attachment = attachment;
          return this;
        }

        public Builder instrument_token(String instrument_token) {
          this.instrument_token = instrument_token;
          return this;
        }

        public Builder buyer_entered_instrument_enabled(Boolean buyer_entered_instrument_enabled) {
          this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
          return this;
        }

        public Builder scheduled_at_time(String scheduled_at_time) {
          this.scheduled_at_time = scheduled_at_time;
          return this;
        }

        public Builder buyer_entered_shipping_address_enabled(Boolean buyer_entered_shipping_address_enabled) {
          this.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
          return this;
        }

        public Builder buyer_entered_automatic_charge_enroll_enabled(Boolean buyer_entered_automatic_charge_enroll_enabled) {
          this.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
          return this;
        }

        public Builder automatic_reminders_enabled(Boolean automatic_reminders_enabled) {
          this.automatic_reminders_enabled = automatic_reminders_enabled;
          return this;
        }

        public Builder automatic_reminder_config(String automatic_reminder_config) {
          this.automatic_reminder_config = automatic_reminder_config;
          return this;
        }

        public Builder payment_request(String payment_request) {
          this.payment_request = payment_request;
          return this;
        }

        /**
         * Builds with the collected unknown bytes.
         */
        @Override
        public Invoice build() {
          return new Invoice(invoice_id_pair, version, id_pair, description, scheduled_at, merchant_invoice_number, invoice_name, due_on, cart, payer, tipping_enabled, additional_recipient_email, creator_details, payment_method, attachment, instrument_token, buyer_entered_instrument_enabled, scheduled_at_time, buyer_entered_shipping_address_enabled, buyer_entered_automatic_charge_enroll_enabled, automatic_reminders_enabled, automatic_reminder_config, payment_request, super.buildUnknownFields());
        }
      }

      /**
       * Codec for Invoice. It is nested in FeatureDetails at tag 8.
       */
      private static final class ProtoAdapter_Invoice extends ProtoAdapter<Invoice> {
        ProtoAdapter_Invoice() {
          super(FieldEncoding.LENGTH_DELIMITED, Invoice.class);
        }

        /**
         * Cart.ADAPTER.encodedSizeWithTag computes the nested Cart's full size, including any
         * invoices inside it. A deep tree therefore costs a walk of every level here, and the
         * length prefix written during encode needs that size again.
         */
        @Override
        public int encodedSize(Invoice value) {
          return IdPair.ADAPTER.encodedSizeWithTag(1, value.invoice_id_pair)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
              + IdPair.ADAPTER.encodedSizeWithTag(3, value.id_pair)
              + ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
              + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.scheduled_at)
              + ProtoAdapter.INT32.encodedSizeWithTag(6, value.merchant_invoice_number)
              + ProtoAdapter.STRING.encodedSizeWithTag(7, value.invoice_name)
              + ProtoAdapter.STRING.encodedSizeWithTag(8, value.due_on)
              + Cart.ADAPTER.encodedSizeWithTag(9, value.cart)
              + ProtoAdapter.STRING.encodedSizeWithTag(10, value.payer)
              + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.tipping_enabled)
              + ProtoAdapter.STRING.encodedSizeWithTag(12, value.additional_recipient_email)
              + ProtoAdapter.STRING.encodedSizeWithTag(13, value.creator_details)
              + ProtoAdapter.STRING.encodedSizeWithTag(14, value.payment_method)
              + ProtoAdapter.STRING.encodedSizeWithTag(15, value.attachment)
              + ProtoAdapter.STRING.encodedSizeWithTag(16, value.instrument_token)
              + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.buyer_entered_instrument_enabled)
              + ProtoAdapter.STRING.encodedSizeWithTag(18, value.scheduled_at_time)
              + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.buyer_entered_shipping_address_enabled)
              + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.buyer_entered_automatic_charge_enroll_enabled)
              + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.automatic_reminders_enabled)
              + ProtoAdapter.STRING.encodedSizeWithTag(22, value.automatic_reminder_config)
              + ProtoAdapter.STRING.encodedSizeWithTag(23, value.payment_request)
              + value.unknownFields().size();
        }

        /**
         * Writes fields in tag order 1 to 23, then unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, Invoice value) throws IOException {
          IdPair.ADAPTER.encodeWithTag(writer, 1, value.invoice_id_pair);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
          IdPair.ADAPTER.encodeWithTag(writer, 3, value.id_pair);
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description);
          ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.scheduled_at);
          ProtoAdapter.INT32.encodeWithTag(writer, 6, value.merchant_invoice_number);
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.invoice_name);
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.due_on);
          Cart.ADAPTER.encodeWithTag(writer, 9, value.cart);
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.payer);
          ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.tipping_enabled);
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.additional_recipient_email);
          ProtoAdapter.STRING.encodeWithTag(writer, 13, value.creator_details);
          ProtoAdapter.STRING.encodeWithTag(writer, 14, value.payment_method);
          ProtoAdapter.STRING.encodeWithTag(writer, 15, value.attachment);
          ProtoAdapter.STRING.encodeWithTag(writer, 16, value.instrument_token);
          ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.buyer_entered_instrument_enabled);
          ProtoAdapter.STRING.encodeWithTag(writer, 18, value.scheduled_at_time);
          ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.buyer_entered_shipping_address_enabled);
          ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.buyer_entered_automatic_charge_enroll_enabled);
          ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.automatic_reminders_enabled);
          ProtoAdapter.STRING.encodeWithTag(writer, 22, value.automatic_reminder_config);
          ProtoAdapter.STRING.encodeWithTag(writer, 23, value.payment_request);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads each known tag into its setter. The cart at tag 9 re-enters Cart's decode, bounded
         * by its own length prefix.
         */
        @Override
        public Invoice decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.invoice_id_pair(IdPair.ADAPTER.decode(reader)); break;
              case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
              case 4: builder.description(ProtoAdapter.STRING.decode(reader)); break;
              case 5: builder.scheduled_at(ISO8601Date.ADAPTER.decode(reader)); break;
              case 6: builder.merchant_invoice_number(ProtoAdapter.INT32.decode(reader)); break;
              case 7: builder.invoice_name(ProtoAdapter.STRING.decode(reader)); break;
              case 8: builder.due_on(ProtoAdapter.STRING.decode(reader)); break;
              case 9: builder.cart(Cart.ADAPTER.decode(reader)); break;
              case 10: builder.payer(ProtoAdapter.STRING.decode(reader)); break;
              case 11: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
              case 12: builder.additional_recipient_email(ProtoAdapter.STRING.decode(reader)); break;
              case 13: builder.creator_details(ProtoAdapter.STRING.decode(reader)); break;
              case 14: builder.payment_method(ProtoAdapter.STRING.decode(reader)); break;
              case 15: builder.attachment(ProtoAdapter.STRING.decode(reader)); break;
              case 16: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
              case 17: builder.buyer_entered_instrument_enabled(ProtoAdapter.BOOL.decode(reader)); break;
              case 18: builder.scheduled_at_time(ProtoAdapter.STRING.decode(reader)); break;
              case 19: builder.buyer_entered_shipping_address_enabled(ProtoAdapter.BOOL.decode(reader)); break;
              case 20: builder.buyer_entered_automatic_charge_enroll_enabled(ProtoAdapter.BOOL.decode(reader)); break;
              case 21: builder.automatic_reminders_enabled(ProtoAdapter.BOOL.decode(reader)); break;
              case 22: builder.automatic_reminder_config(ProtoAdapter.STRING.decode(reader)); break;
              case 23: builder.payment_request(ProtoAdapter.STRING.decode(reader)); break;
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
         * Redacts both IdPairs, scheduled_at and, recursively, the nested Cart. Every string,
         * number and Boolean is kept, and unknown fields are cleared.
         */
        @Override
        public Invoice redact(Invoice value) {
          Builder builder = value.newBuilder();
          if (builder.invoice_id_pair != null) builder.invoice_id_pair = IdPair.ADAPTER.redact(builder.invoice_id_pair);
          if (builder.id_pair != null) builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
          if (builder.scheduled_at != null) builder.scheduled_at = ISO8601Date.ADAPTER.redact(builder.scheduled_at);
          if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * One optional name string. Redaction keeps it and only drops unknown fields.
     */
    public static final class KitchenPrinting extends Message<KitchenPrinting, KitchenPrinting.Builder> {
      public static final ProtoAdapter<KitchenPrinting> ADAPTER = new ProtoAdapter_KitchenPrinting();

      private static final long serialVersionUID = 0L;

      /**
       * Declared default, not applied by the builder.
       */
      public static final String DEFAULT_NAME = "";

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      /**
       * Convenience constructor with no unknown bytes.
       */
      public KitchenPrinting(String name) {
        this(name, ByteString.EMPTY);
      }

      /**
       * Stores the name as given, including null.
       */
      public KitchenPrinting(String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
      }

      /**
       * Copies the name and unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal when the unknown bytes and the name both match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KitchenPrinting)) return false;
        KitchenPrinting o = (KitchenPrinting) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(name, o.name);
      }

      /**
       * With unknown-fields hash u and name hash n, the result is u*37 + n.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (name != null ? name.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      /**
       * Prints KitchenPrinting{name=X}, or KitchenPrinting{} when the name is null.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (name != null) builder.append(", name=").append(name);
        return builder.replace(0, 2, "KitchenPrinting{").append('}').toString();
      }

      /**
       * Builder with one public string field.
       */
      public static final class Builder extends Message.Builder<KitchenPrinting, Builder> {
        public String name;

        public Builder() {
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        /**
         * Builds with the collected unknown bytes.
         */
        @Override
        public KitchenPrinting build() {
          return new KitchenPrinting(name, super.buildUnknownFields());
        }
      }

      /**
       * Codec for KitchenPrinting. It is nested in FeatureDetails at tag 5.
       */
      private static final class ProtoAdapter_KitchenPrinting extends ProtoAdapter<KitchenPrinting> {
        ProtoAdapter_KitchenPrinting() {
          super(FieldEncoding.LENGTH_DELIMITED, KitchenPrinting.class);
        }

        /**
         * A present name costs its key byte, a length varint and its UTF-8 bytes. Example: "grill"
         * is 1 + 1 + 5 = 7 bytes.
         */
        @Override
        public int encodedSize(KitchenPrinting value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
              + value.unknownFields().size();
        }

        /**
         * Writes the name, then unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, KitchenPrinting value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads the name; other tags go to unknown fields.
         */
        @Override
        public KitchenPrinting decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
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
         * Nothing nested to redact; unknown fields are cleared and the name is kept.
         */
        @Override
        public KitchenPrinting redact(KitchenPrinting value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Describes an open ticket: an IdPair, name and note strings, two nested messages (a
     * PredefinedTicket and a CreatorDetails owner) and a list of OpenTicketProductAssociation.
     */
    public static final class OpenTicket extends Message<OpenTicket, OpenTicket.Builder> {
      public static final ProtoAdapter<OpenTicket> ADAPTER = new ProtoAdapter_OpenTicket();

      private static final long serialVersionUID = 0L;

      /**
       * Declared defaults for name and note, not applied by the builder.
       */
      public static final String DEFAULT_NAME = "";

      public static final String DEFAULT_NOTE = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER"
      )
      public final IdPair ticket_id_pair;

      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      @WireField(
          tag = 3,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String note;

      /**
       * PredefinedTicket declares no fields, so whatever it carries on the wire is kept only as
       * unknown bytes inside it.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OpenTicket$PredefinedTicket#ADAPTER"
      )
      public final Cart.FeatureDetails.OpenTicket.PredefinedTicket predefined_ticket;

      /**
       * CreatorDetails is passed to its own adapter for encoding and redaction.
       */
      @WireField(
          tag = 5,
          adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
      )
      public final CreatorDetails ticket_owner;

      /**
       * Repeated list of associations. Each element, having no declared fields, is just a bundle
       * of unknown bytes.
       */
      @WireField(
          tag = 6,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OpenTicket$OpenTicketProductAssociation#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> products_opened_on;

      /**
       * Convenience constructor with no unknown bytes. The list must not be null.
       */
      public OpenTicket(IdPair ticket_id_pair, String name, String note, Cart.FeatureDetails.OpenTicket.PredefinedTicket predefined_ticket, CreatorDetails ticket_owner, List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> products_opened_on) {
        this(ticket_id_pair, name, note, predefined_ticket, ticket_owner, products_opened_on, ByteString.EMPTY);
      }

      /**
       * Freezes the list through Internal.immutableCopyOf and stores the other five values by
       * reference.
       */
      public OpenTicket(IdPair ticket_id_pair, String name, String note, Cart.FeatureDetails.OpenTicket.PredefinedTicket predefined_ticket, CreatorDetails ticket_owner, List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> products_opened_on, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ticket_id_pair = ticket_id_pair;
        this.name = name;
        this.note = note;
        this.predefined_ticket = predefined_ticket;
        this.ticket_owner = ticket_owner;
        this.products_opened_on = Internal.immutableCopyOf("products_opened_on", products_opened_on);
      }

      /**
       * Gives the builder its list through Internal.copyOf so decode and redact can change it.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ticket_id_pair = ticket_id_pair;
        builder.name = name;
        builder.note = note;
        builder.predefined_ticket = predefined_ticket;
        builder.ticket_owner = ticket_owner;
        builder.products_opened_on = Internal.copyOf("products_opened_on", products_opened_on);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Ordered list comparison after the single fields. Associations compare by their unknown
       * bytes alone.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OpenTicket)) return false;
        OpenTicket o = (OpenTicket) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(ticket_id_pair, o.ticket_id_pair)
            && Internal.equals(name, o.name)
            && Internal.equals(note, o.note)
            && Internal.equals(predefined_ticket, o.predefined_ticket)
            && Internal.equals(ticket_owner, o.ticket_owner)
            && products_opened_on.equals(o.products_opened_on);
      }

      /**
       * The list hash is added last, without a null check, since the constructor never leaves it
       * null.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (ticket_id_pair != null ? ticket_id_pair.hashCode() : 0);
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (note != null ? note.hashCode() : 0);
          result = result * 37 + (predefined_ticket != null ? predefined_ticket.hashCode() : 0);
          result = result * 37 + (ticket_owner != null ? ticket_owner.hashCode() : 0);
          result = result * 37 + products_opened_on.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      /**
       * The list is printed only when non-empty. Each element prints as
       * OpenTicketProductAssociation{}, whatever bytes it holds.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ticket_id_pair != null) builder.append(", ticket_id_pair=").append(ticket_id_pair);
        if (name != null) builder.append(", name=").append(name);
        if (note != null) builder.append(", note=").append(note);
        if (predefined_ticket != null) builder.append(", predefined_ticket=").append(predefined_ticket);
        if (ticket_owner != null) builder.append(", ticket_owner=").append(ticket_owner);
        if (!products_opened_on.isEmpty()) builder.append(", products_opened_on=").append(products_opened_on);
        return builder.replace(0, 2, "OpenTicket{").append('}').toString();
      }

      /**
       * Builder for OpenTicket with one mutable list.
       */
      public static final class Builder extends Message.Builder<OpenTicket, Builder> {
        public IdPair ticket_id_pair;

        public String name;

        public String note;

        public Cart.FeatureDetails.OpenTicket.PredefinedTicket predefined_ticket;

        public CreatorDetails ticket_owner;

        public List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> products_opened_on;

        /**
         * Starts the list empty so decode can add to it directly.
         */
        public Builder() {
          products_opened_on = Internal.newMutableList();
        }

        public Builder ticket_id_pair(IdPair ticket_id_pair) {
          this.ticket_id_pair = ticket_id_pair;
          return this;
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder note(String note) {
          this.note = note;
          return this;
        }

        public Builder predefined_ticket(Cart.FeatureDetails.OpenTicket.PredefinedTicket predefined_ticket) {
          this.predefined_ticket = predefined_ticket;
          return this;
        }

        public Builder ticket_owner(CreatorDetails ticket_owner) {
          this.ticket_owner = ticket_owner;
          return this;
        }

        /**
         * Checks for null elements and stores the list by reference.
         */
        public Builder products_opened_on(List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> products_opened_on) {
          Internal.checkElementsNotNull(products_opened_on);
          this.products_opened_on = products_opened_on;
          return this;
        }

        /**
         * Freezes the list and attaches the unknown bytes.
         */
        @Override
        public OpenTicket build() {
          return new OpenTicket(ticket_id_pair, name, note, predefined_ticket, ticket_owner, products_opened_on, super.buildUnknownFields());
        }
      }

      /**
       * Codec for OpenTicket. It is nested in FeatureDetails at tag 6.
       */
      private static final class ProtoAdapter_OpenTicket extends ProtoAdapter<OpenTicket> {
        ProtoAdapter_OpenTicket() {
          super(FieldEncoding.LENGTH_DELIMITED, OpenTicket.class);
        }

        /**
         * Each association adds a key byte, a length varint and its stored byte count. An
         * association with no bytes still costs 2 bytes, for its key and a zero length.
         */
        @Override
        public int encodedSize(OpenTicket value) {
          return IdPair.ADAPTER.encodedSizeWithTag(1, value.ticket_id_pair)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
              + ProtoAdapter.STRING.encodedSizeWithTag(3, value.note)
              + Cart.FeatureDetails.OpenTicket.PredefinedTicket.ADAPTER.encodedSizeWithTag(4, value.predefined_ticket)
              + CreatorDetails.ADAPTER.encodedSizeWithTag(5, value.ticket_owner)
              + Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation.ADAPTER.asRepeated().encodedSizeWithTag(6, value.products_opened_on)
              + value.unknownFields().size();
        }

        /**
         * Writes the six fields in tag order, then unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, OpenTicket value) throws IOException {
          IdPair.ADAPTER.encodeWithTag(writer, 1, value.ticket_id_pair);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.note);
          Cart.FeatureDetails.OpenTicket.PredefinedTicket.ADAPTER.encodeWithTag(writer, 4, value.predefined_ticket);
          CreatorDetails.ADAPTER.encodeWithTag(writer, 5, value.ticket_owner);
          Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.products_opened_on);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 6 records append associations in arrival order. The other fields keep their last
         * value.
         */
        @Override
        public OpenTicket decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.ticket_id_pair(IdPair.ADAPTER.decode(reader)); break;
              case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.note(ProtoAdapter.STRING.decode(reader)); break;
              case 4: builder.predefined_ticket(Cart.FeatureDetails.OpenTicket.PredefinedTicket.ADAPTER.decode(reader)); break;
              case 5: builder.ticket_owner(CreatorDetails.ADAPTER.decode(reader)); break;
              case 6: builder.products_opened_on.add(Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation.ADAPTER.decode(reader)); break;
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
         * PredefinedTicket and OpenTicketProductAssociation have no known fields, so redacting
         * them clears their bytes and leaves empty messages. The list keeps its length, while name
         * and note are kept as they are.
         */
        @Override
        public OpenTicket redact(OpenTicket value) {
          Builder builder = value.newBuilder();
          if (builder.ticket_id_pair != null) builder.ticket_id_pair = IdPair.ADAPTER.redact(builder.ticket_id_pair);
          if (builder.predefined_ticket != null) builder.predefined_ticket = Cart.FeatureDetails.OpenTicket.PredefinedTicket.ADAPTER.redact(builder.predefined_ticket);
          if (builder.ticket_owner != null) builder.ticket_owner = CreatorDetails.ADAPTER.redact(builder.ticket_owner);
          Internal.redactElements(builder.products_opened_on, Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Declares no fields at all. Every byte it decodes becomes an unknown field, and equality,
       * hashing and encoding rest on those bytes alone.
       */
      public static final class OpenTicketProductAssociation extends Message<OpenTicketProductAssociation, OpenTicketProductAssociation.Builder> {
        public static final ProtoAdapter<OpenTicketProductAssociation> ADAPTER = new ProtoAdapter_OpenTicketProductAssociation();

        private static final long serialVersionUID = 0L;

        /**
         * An association with no bytes. It encodes to nothing, apart from the key and zero length
         * its parent writes.
         */
        public OpenTicketProductAssociation() {
          this(ByteString.EMPTY);
        }

        /**
         * Passes the bytes to Message, which holds them as the only content.
         */
        public OpenTicketProductAssociation(ByteString unknownFields) {
          super(ADAPTER, unknownFields);
        }

        /**
         * Only unknown bytes exist to carry over.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Two instances are equal exactly when their unknown bytes are equal.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof OpenTicketProductAssociation)) return false;
          return unknownFields().equals(((OpenTicketProductAssociation) other).unknownFields());
        }

        /**
         * The hash is the unknown bytes' hash, cached the same way as elsewhere.
         */
        @Override
        public int hashCode() {
          int result = super.hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            super.hashCode = result;
          }
          return result;
        }

        /**
         * The buffer is always empty, so replace yields OpenTicketProductAssociation{} whatever
         * the instance holds.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          return builder.replace(0, 2, "OpenTicketProductAssociation{").append('}').toString();
        }

        /**
         * Builder with no fields. Content arrives only through addUnknownField or
         * addUnknownFields.
         */
        public static final class Builder extends Message.Builder<OpenTicketProductAssociation, Builder> {
          public Builder() {
          }

          /**
           * Builds from the collected unknown bytes.
           */
          @Override
          public OpenTicketProductAssociation build() {
            return new OpenTicketProductAssociation(super.buildUnknownFields());
          }
        }

        /**
         * Codec for associations. It is nested in OpenTicket at tag 6.
         */
        private static final class ProtoAdapter_OpenTicketProductAssociation extends ProtoAdapter<OpenTicketProductAssociation> {
          ProtoAdapter_OpenTicketProductAssociation() {
            super(FieldEncoding.LENGTH_DELIMITED, OpenTicketProductAssociation.class);
          }

          /**
           * The size is just the stored bytes' length.
           */
          @Override
          public int encodedSize(OpenTicketProductAssociation value) {
            return value.unknownFields().size();
          }

          /**
           * Writes the stored bytes back as they are.
           */
          @Override
          public void encode(ProtoWriter writer, OpenTicketProductAssociation value) throws IOException {
            writer.writeBytes(value.unknownFields());
          }

          /**
           * The switch has only a default branch, so every tag read goes into unknown fields in
           * arrival order.
           */
          @Override
          public OpenTicketProductAssociation decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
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
           * Clearing unknown fields leaves nothing, so the redacted result is always an empty
           * instance.
           */
          @Override
          public OpenTicketProductAssociation redact(OpenTicketProductAssociation value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Same shape as OpenTicketProductAssociation: no declared fields, with all content held as
       * unknown bytes.
       */
      public static final class PredefinedTicket extends Message<PredefinedTicket, PredefinedTicket.Builder> {
        public static final ProtoAdapter<PredefinedTicket> ADAPTER = new ProtoAdapter_PredefinedTicket();

        private static final long serialVersionUID = 0L;

        /**
         * A ticket with no bytes.
         */
        public PredefinedTicket() {
          this(ByteString.EMPTY);
        }

        /**
         * Passes the bytes to Message as the only content.
         */
        public PredefinedTicket(ByteString unknownFields) {
          super(ADAPTER, unknownFields);
        }

        /**
         * Only unknown bytes exist to carry over.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Equal exactly when the unknown bytes are equal.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof PredefinedTicket)) return false;
          return unknownFields().equals(((PredefinedTicket) other).unknownFields());
        }

        /**
         * The hash is that of the unknown bytes, cached on the instance.
         */
        @Override
        public int hashCode() {
          int result = super.hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            super.hashCode = result;
          }
          return result;
        }

        /**
         * Always prints PredefinedTicket{}, since nothing is ever appended.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          return builder.replace(0, 2, "PredefinedTicket{").append('}').toString();
        }

        /**
         * Builder with no fields of its own.
         */
        public static final class Builder extends Message.Builder<PredefinedTicket, Builder> {
          public Builder() {
          }

          /**
           * Builds from the collected unknown bytes.
           */
          @Override
          public PredefinedTicket build() {
            return new PredefinedTicket(super.buildUnknownFields());
          }
        }

        /**
         * Codec for PredefinedTicket. It is nested in OpenTicket at tag 4.
         */
        private static final class ProtoAdapter_PredefinedTicket extends ProtoAdapter<PredefinedTicket> {
          ProtoAdapter_PredefinedTicket() {
            super(FieldEncoding.LENGTH_DELIMITED, PredefinedTicket.class);
          }

          /**
           * The size is the stored byte count.
           */
          @Override
          public int encodedSize(PredefinedTicket value) {
            return value.unknownFields().size();
          }

          /**
           * Writes the stored bytes unchanged.
           */
          @Override
          public void encode(ProtoWriter writer, PredefinedTicket value) throws IOException {
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Every tag goes into unknown fields, since no known tags exist.
           */
          @Override
          public PredefinedTicket decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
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
           * Redaction leaves an empty ticket, since the only content was unknown bytes.
           */
          @Override
          public PredefinedTicket redact(PredefinedTicket value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }
    }

    /**
     * Wraps a list of Seat messages at tag 1 and nothing else.
     */
    public static final class Seating extends Message<Seating, Seating.Builder> {
      public static final ProtoAdapter<Seating> ADAPTER = new ProtoAdapter_Seating();

      private static final long serialVersionUID = 0L;

      /**
       * Ordered list of seats; duplicates are kept as separate entries.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$Seating$Seat#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Cart.FeatureDetails.Seating.Seat> seat;

      /**
       * Convenience constructor with no unknown bytes. The list must not be null.
       */
      public Seating(List<Cart.FeatureDetails.Seating.Seat> seat) {
        this(seat, ByteString.EMPTY);
      }

      /**
       * Freezes the list through Internal.immutableCopyOf.
       */
      public Seating(List<Cart.FeatureDetails.Seating.Seat> seat, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.seat = Internal.immutableCopyOf("seat", seat);
      }

      /**
       * Gives the builder its list through Internal.copyOf so redactElements can change it.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.seat = Internal.copyOf("seat", seat);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * List comparison is ordered, so the same seats in another order make two Seating messages
       * unequal.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Seating)) return false;
        Seating o = (Seating) other;
        return unknownFields().equals(o.unknownFields())
            && seat.equals(o.seat);
      }

      /**
       * With unknown-fields hash u and list hash h, the result is u*37 + h.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + seat.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      /**
       * Prints Seating{} when the list is empty.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!seat.isEmpty()) builder.append(", seat=").append(seat);
        return builder.replace(0, 2, "Seating{").append('}').toString();
      }

      /**
       * Builder holding one mutable list.
       */
      public static final class Builder extends Message.Builder<Seating, Builder> {
        public List<Cart.FeatureDetails.Seating.Seat> seat;

        /**
         * Starts the list empty so decode can add to it directly.
         */
        public Builder() {
          seat = Internal.newMutableList();
        }

        /**
         * Checks for null elements and stores the list by reference.
         */
        public Builder seat(List<Cart.FeatureDetails.Seating.Seat> seat) {
          Internal.checkElementsNotNull(seat);
          this.seat = seat;
          return this;
        }

        /**
         * Freezes the list and attaches the unknown bytes.
         */
        @Override
        public Seating build() {
          return new Seating(seat, super.buildUnknownFields());
        }
      }

      /**
       * Codec for Seating. It is nested in FeatureDetails at tag 2.
       */
      private static final class ProtoAdapter_Seating extends ProtoAdapter<Seating> {
        ProtoAdapter_Seating() {
          super(FieldEncoding.LENGTH_DELIMITED, Seating.class);
        }

        /**
         * Each seat adds a one-byte key, a length varint and the seat's own size; an empty list
         * adds 0. Example: two seats of 4 bytes each cost 2*(1+1+4) = 12 bytes.
         */
        @Override
        public int encodedSize(Seating value) {
          return Cart.FeatureDetails.Seating.Seat.ADAPTER.asRepeated().encodedSizeWithTag(1, value.seat)
              + value.unknownFields().size();
        }

        /**
         * Writes one tag-1 record per seat, then unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, Seating value) throws IOException {
          Cart.FeatureDetails.Seating.Seat.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.seat);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Each tag-1 record appends one Seat in arrival order.
         */
        @Override
        public Seating decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.seat.add(Cart.FeatureDetails.Seating.Seat.ADAPTER.decode(reader)); break;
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
         * Redacts each seat in place on the builder's list and drops unknown fields.
         */
        @Override
        public Seating redact(Seating value) {
          Builder builder = value.newBuilder();
          Internal.redactElements(builder.seat, Cart.FeatureDetails.Seating.Seat.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * A seat with a nullable enabled flag and an IdPair.
       */
      public static final class Seat extends Message<Seat, Seat.Builder> {
        public static final ProtoAdapter<Seat> ADAPTER = new ProtoAdapter_Seat();

        private static final long serialVersionUID = 0L;

        /**
         * Declared default of false, not applied by the builder, so an unset flag stays null.
         */
        public static final Boolean DEFAULT_ENABLED = false;

        /**
         * Three states: null, false and true. Each non-null value is encoded, so false is kept
         * distinct from absent.
         */
        @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enabled;

        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER"
        )
        public final IdPair seat_id_pair;

        /**
         * Convenience constructor with no unknown bytes.
         */
        public Seat(Boolean enabled, IdPair seat_id_pair) {
          this(enabled, seat_id_pair, ByteString.EMPTY);
        }

        /**
         * Stores both values as given, including null.
         */
        public Seat(Boolean enabled, IdPair seat_id_pair, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.enabled = enabled;
          this.seat_id_pair = seat_id_pair;
        }

        /**
         * Copies both fields and unknown bytes into a new builder.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.enabled = enabled;
          builder.seat_id_pair = seat_id_pair;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Boolean.FALSE and null compare unequal, so an explicitly disabled seat differs from one
         * with no flag.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof Seat)) return false;
          Seat o = (Seat) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(enabled, o.enabled)
              && Internal.equals(seat_id_pair, o.seat_id_pair);
        }

        /**
         * With only seat_id_pair set, to hash p, and unknown-fields hash u, the result is (u*37 +
         * 0)*37 + p = u*37^2 + p.
         */
        @Override
        public int hashCode() {
          int result = super.hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
            result = result * 37 + (seat_id_pair != null ? seat_id_pair.hashCode() : 0);
            super.hashCode = result;
          }
          return result;
        }

        /**
         * Prints only non-null fields, as Seat{enabled=false} or similar.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (enabled != null) builder.append(", enabled=").append(enabled);
          if (seat_id_pair != null) builder.append(", seat_id_pair=").append(seat_id_pair);
          return builder.replace(0, 2, "Seat{").append('}').toString();
        }

        /**
         * Builder with a nullable flag and IdPair.
         */
        public static final class Builder extends Message.Builder<Seat, Builder> {
          public Boolean enabled;

          public IdPair seat_id_pair;

          public Builder() {
          }

          public Builder enabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
          }

          public Builder seat_id_pair(IdPair seat_id_pair) {
            this.seat_id_pair = seat_id_pair;
            return this;
          }

          /**
           * Builds with the collected unknown bytes.
           */
          @Override
          public Seat build() {
            return new Seat(enabled, seat_id_pair, super.buildUnknownFields());
          }
        }

        /**
         * Codec for Seat, used for every element of Seating's list.
         */
        private static final class ProtoAdapter_Seat extends ProtoAdapter<Seat> {
          ProtoAdapter_Seat() {
            super(FieldEncoding.LENGTH_DELIMITED, Seat.class);
          }

          /**
           * enabled costs 2 bytes when set: key 8 and one value byte. seat_id_pair costs a key
           * byte, a length varint and its size.
           */
          @Override
          public int encodedSize(Seat value) {
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
                + IdPair.ADAPTER.encodedSizeWithTag(2, value.seat_id_pair)
                + value.unknownFields().size();
          }

          /**
           * Writes the flag, then the IdPair, then unknown bytes.
           */
          @Override
          public void encode(ProtoWriter writer, Seat value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled);
            IdPair.ADAPTER.encodeWithTag(writer, 2, value.seat_id_pair);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Reads both fields; other tags go to unknown fields.
           */
          @Override
          public Seat decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
                case 2: builder.seat_id_pair(IdPair.ADAPTER.decode(reader)); break;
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
           * Keeps enabled as is, redacts seat_id_pair through IdPair.ADAPTER and drops unknown
           * fields.
           */
          @Override
          public Seat redact(Seat value) {
            Builder builder = value.newBuilder();
            if (builder.seat_id_pair != null) builder.seat_id_pair = IdPair.ADAPTER.redact(builder.seat_id_pair);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }
    }
  }

  /**
   * Collects the line items: five repeated lists (itemizations, voided itemizations, fees,
   * discounts, surcharges) and two single items (a rounding adjustment and a default dining
   * option). itemization and void_itemization share one element type and one adapter; only tags 1
   * and 2 tell them apart.
   */
  public static final class LineItems extends Message<LineItems, LineItems.Builder> {
    public static final ProtoAdapter<LineItems> ADAPTER = new ProtoAdapter_LineItems();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 list of Itemization, in arrival order.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Itemization> itemization;

    /**
     * Tag 2 list with the same element type as tag 1. Swapping the two tag numbers would move
     * stored items between the lists without any decoding error.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Itemization> void_itemization;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<FeeLineItem> fee;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.DiscountLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<DiscountLineItem> discount;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.SurchargeLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<SurchargeLineItem> surcharge;

    /**
     * A single optional item, not a list, unlike the five fields above.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.RoundingAdjustmentLineItem#ADAPTER"
    )
    public final RoundingAdjustmentLineItem rounding_adjustment;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.client.bills.DiningOptionLineItem#ADAPTER"
    )
    public final DiningOptionLineItem default_dining_option;

    /**
     * Convenience constructor with no unknown bytes. None of the five lists may be null.
     */
    public LineItems(List<Itemization> itemization, List<Itemization> void_itemization, List<FeeLineItem> fee, List<DiscountLineItem> discount, List<SurchargeLineItem> surcharge, RoundingAdjustmentLineItem rounding_adjustment, DiningOptionLineItem default_dining_option) {
      this(itemization, void_itemization, fee, discount, surcharge, rounding_adjustment, default_dining_option, ByteString.EMPTY);
    }

    /**
     * Each of the five lists passes through Internal.immutableCopyOf, so a null for any of them
     * fails here. The two single items may be null.
     */
    public LineItems(List<Itemization> itemization, List<Itemization> void_itemization, List<FeeLineItem> fee, List<DiscountLineItem> discount, List<SurchargeLineItem> surcharge, RoundingAdjustmentLineItem rounding_adjustment, DiningOptionLineItem default_dining_option, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.itemization = Internal.immutableCopyOf("itemization", itemization);
      this.void_itemization = Internal.immutableCopyOf("void_itemization", void_itemization);
      this.fee = Internal.immutableCopyOf("fee", fee);
      this.discount = Internal.immutableCopyOf("discount", discount);
      this.surcharge = Internal.immutableCopyOf("surcharge", surcharge);
      this.rounding_adjustment = rounding_adjustment;
      this.default_dining_option = default_dining_option;
    }

    /**
     * All five lists go to the builder through Internal.copyOf, so decode and redact can change
     * them. The two single items are shared by reference.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.itemization = Internal.copyOf("itemization", itemization);
      builder.void_itemization = Internal.copyOf("void_itemization", void_itemization);
      builder.fee = Internal.copyOf("fee", fee);
      builder.discount = Internal.copyOf("discount", discount);
      builder.surcharge = Internal.copyOf("surcharge", surcharge);
      builder.rounding_adjustment = rounding_adjustment;
      builder.default_dining_option = default_dining_option;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Every list is compared in order. An item moved from one position to another, or from
     * itemization to void_itemization, makes the messages unequal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LineItems)) return false;
      LineItems o = (LineItems) other;
      return unknownFields().equals(o.unknownFields())
          && itemization.equals(o.itemization)
          && void_itemization.equals(o.void_itemization)
          && fee.equals(o.fee)
          && discount.equals(o.discount)
          && surcharge.equals(o.surcharge)
          && Internal.equals(rounding_adjustment, o.rounding_adjustment)
          && Internal.equals(default_dining_option, o.default_dining_option);
    }

    /**
     * The five list hashes go in without null checks, since the constructor never leaves them
     * null. The two single items add 0 when null.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + itemization.hashCode();
        result = result * 37 + void_itemization.hashCode();
        result = result * 37 + fee.hashCode();
        result = result * 37 + discount.hashCode();
        result = result * 37 + surcharge.hashCode();
        result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
        result = result * 37 + (default_dining_option != null ? default_dining_option.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    /**
     * Empty lists and null items are skipped, so a LineItems with nothing in it prints
     * LineItems{}.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (!itemization.isEmpty()) builder.append(", itemization=").append(itemization);
      if (!void_itemization.isEmpty()) builder.append(", void_itemization=").append(void_itemization);
      if (!fee.isEmpty()) builder.append(", fee=").append(fee);
      if (!discount.isEmpty()) builder.append(", discount=").append(discount);
      if (!surcharge.isEmpty()) builder.append(", surcharge=").append(surcharge);
      if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
      if (default_dining_option != null) builder.append(", default_dining_option=").append(default_dining_option);
      return builder.replace(0, 2, "LineItems{").append('}').toString();
    }

    /**
     * Builder with five mutable lists and two single items.
     */
    public static final class Builder extends Message.Builder<LineItems, Builder> {
      public List<Itemization> itemization;

      public List<Itemization> void_itemization;

      public List<FeeLineItem> fee;

      public List<DiscountLineItem> discount;

      public List<SurchargeLineItem> surcharge;

      public RoundingAdjustmentLineItem rounding_adjustment;

      public DiningOptionLineItem default_dining_option;

      /**
       * All five lists start empty so decode can add to them directly.
       */
      public Builder() {
        itemization = Internal.newMutableList();
        void_itemization = Internal.newMutableList();
        fee = Internal.newMutableList();
        discount = Internal.newMutableList();
        surcharge = Internal.newMutableList();
      }

      /**
       * Each list setter checks for null elements and stores the caller's list by reference,
       * replacing the empty one from the constructor.
       */
      public Builder itemization(List<Itemization> itemization) {
        Internal.checkElementsNotNull(itemization);
        this.itemization = itemization;
        return this;
      }

      public Builder void_itemization(List<Itemization> void_itemization) {
        Internal.checkElementsNotNull(void_itemization);
        this.void_itemization = void_itemization;
        return this;
      }

      public Builder fee(List<FeeLineItem> fee) {
        Internal.checkElementsNotNull(fee);
        this.fee = fee;
        return this;
      }

      public Builder discount(List<DiscountLineItem> discount) {
        Internal.checkElementsNotNull(discount);
        this.discount = discount;
        return this;
      }

      public Builder surcharge(List<SurchargeLineItem> surcharge) {
        Internal.checkElementsNotNull(surcharge);
        this.surcharge = surcharge;
        return this;
      }

      public Builder rounding_adjustment(RoundingAdjustmentLineItem rounding_adjustment) {
        this.rounding_adjustment = rounding_adjustment;
        return this;
      }

      public Builder default_dining_option(DiningOptionLineItem default_dining_option) {
        this.default_dining_option = default_dining_option;
        return this;
      }

      /**
       * Freezes all five lists and attaches the unknown bytes.
       */
      @Override
      public LineItems build() {
        return new LineItems(itemization, void_itemization, fee, discount, surcharge, rounding_adjustment, default_dining_option, super.buildUnknownFields());
      }
    }

    /**
     * Codec for LineItems. It is nested in Cart at tag 1.
     */
    private static final class ProtoAdapter_LineItems extends ProtoAdapter<LineItems> {
      ProtoAdapter_LineItems() {
        super(FieldEncoding.LENGTH_DELIMITED, LineItems.class);
      }

      /**
       * Each list adds one record per element. Example: three itemizations of 10, 20 and 30 bytes
       * add 3*(1 key + 1 length byte) + 60 = 66 bytes, each length fitting one byte because it is
       * under 128.
       */
      @Override
      public int encodedSize(LineItems value) {
        return Itemization.ADAPTER.asRepeated().encodedSizeWithTag(1, value.itemization)
            + Itemization.ADAPTER.asRepeated().encodedSizeWithTag(2, value.void_itemization)
            + FeeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.fee)
            + DiscountLineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.discount)
            + SurchargeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.surcharge)
            + RoundingAdjustmentLineItem.ADAPTER.encodedSizeWithTag(6, value.rounding_adjustment)
            + DiningOptionLineItem.ADAPTER.encodedSizeWithTag(7, value.default_dining_option)
            + value.unknownFields().size();
      }

      /**
       * Writes the five lists in tag order, then the two single items, then unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, LineItems value) throws IOException {
        Itemization.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.itemization);
        Itemization.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.void_itemization);
        FeeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.fee);
        DiscountLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.discount);
        SurchargeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.surcharge);
        RoundingAdjustmentLineItem.ADAPTER.encodeWithTag(writer, 6, value.rounding_adjustment);
        DiningOptionLineItem.ADAPTER.encodeWithTag(writer, 7, value.default_dining_option);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags 1 and 2 both decode an Itemization; which list receives it depends only on the tag.
       * Tags 6 and 7 keep their last value.
       */
      @Override
      public LineItems decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.itemization.add(Itemization.ADAPTER.decode(reader)); break;
            case 2: builder.void_itemization.add(Itemization.ADAPTER.decode(reader)); break;
            case 3: builder.fee.add(FeeLineItem.ADAPTER.decode(reader)); break;
            case 4: builder.discount.add(DiscountLineItem.ADAPTER.decode(reader)); break;
            case 5: builder.surcharge.add(SurchargeLineItem.ADAPTER.decode(reader)); break;
            case 6: builder.rounding_adjustment(RoundingAdjustmentLineItem.ADAPTER.decode(reader)); break;
            case 7: builder.default_dining_option(DiningOptionLineItem.ADAPTER.decode(reader)); break;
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
       * Redacts every element of all five lists in place, then both single items, and drops
       * unknown fields.
       */
      @Override
      public LineItems redact(LineItems value) {
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.itemization, Itemization.ADAPTER);
        Internal.redactElements(builder.void_itemization, Itemization.ADAPTER);
        Internal.redactElements(builder.fee, FeeLineItem.ADAPTER);
        Internal.redactElements(builder.discount, DiscountLineItem.ADAPTER);
        Internal.redactElements(builder.surcharge, SurchargeLineItem.ADAPTER);
        if (builder.rounding_adjustment != null) builder.rounding_adjustment = RoundingAdjustmentLineItem.ADAPTER.redact(builder.rounding_adjustment);
        if (builder.default_dining_option != null) builder.default_dining_option = DiningOptionLineItem.ADAPTER.redact(builder.default_dining_option);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * One repeated list of ReturnItemization at tag 1; Cart holds a list of these at tag 26.
   */
  public static final class ReturnLineItems extends Message<ReturnLineItems, ReturnLineItems.Builder> {
    public static final ProtoAdapter<ReturnLineItems> ADAPTER = new ProtoAdapter_ReturnLineItems();

    private static final long serialVersionUID = 0L;

    /**
     * Ordered list; the same returned itemization may appear more than once.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Cart$ReturnLineItems$ReturnItemization#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Cart.ReturnLineItems.ReturnItemization> return_itemization;

    /**
     * Convenience constructor with no unknown bytes. The list must not be null.
     */
    public ReturnLineItems(List<Cart.ReturnLineItems.ReturnItemization> return_itemization) {
      this(return_itemization, ByteString.EMPTY);
    }

    /**
     * Freezes the list through Internal.immutableCopyOf.
     */
    public ReturnLineItems(List<Cart.ReturnLineItems.ReturnItemization> return_itemization, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.return_itemization = Internal.immutableCopyOf("return_itemization", return_itemization);
    }

    /**
     * Gives the builder its list through Internal.copyOf so redactElements can change it.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.return_itemization = Internal.copyOf("return_itemization", return_itemization);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Ordered list comparison after the unknown bytes.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnLineItems)) return false;
      ReturnLineItems o = (ReturnLineItems) other;
      return unknownFields().equals(o.unknownFields())
          && return_itemization.equals(o.return_itemization);
    }

    /**
     * With unknown-fields hash u and list hash h, the result is u*37 + h.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + return_itemization.hashCode();
        super.hashCode = result;
      }
      return result;
    }

    /**
     * Prints ReturnLineItems{} when the list is empty.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (!return_itemization.isEmpty()) builder.append(", return_itemization=").append(return_itemization);
      return builder.replace(0, 2, "ReturnLineItems{").append('}').toString();
    }

    /**
     * Builder holding one mutable list.
     */
    public static final class Builder extends Message.Builder<ReturnLineItems, Builder> {
      public List<Cart.ReturnLineItems.ReturnItemization> return_itemization;

      /**
       * Starts the list empty so decode can add to it directly.
       */
      public Builder() {
        return_itemization = Internal.newMutableList();
      }

      /**
       * Checks for null elements and stores the list by reference.
       */
      public Builder return_itemization(List<Cart.ReturnLineItems.ReturnItemization> return_itemization) {
        Internal.checkElementsNotNull(return_itemization);
        this.return_itemization = return_itemization;
        return this;
      }

      /**
       * Freezes the list and attaches the unknown bytes.
       */
      @Override
      public ReturnLineItems build() {
        return new ReturnLineItems(return_itemization, super.buildUnknownFields());
      }
    }

    /**
     * Codec for ReturnLineItems, used for each element of Cart's tag-26 list.
     */
    private static final class ProtoAdapter_ReturnLineItems extends ProtoAdapter<ReturnLineItems> {
      ProtoAdapter_ReturnLineItems() {
        super(FieldEncoding.LENGTH_DELIMITED, ReturnLineItems.class);
      }

      /**
       * One record per element at tag 1; an empty list contributes 0.
       */
      @Override
      public int encodedSize(ReturnLineItems value) {
        return Cart.ReturnLineItems.ReturnItemization.ADAPTER.asRepeated().encodedSizeWithTag(1, value.return_itemization)
            + value.unknownFields().size();
      }

      /**
       * Writes each element as its own tag-1 record, then unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, ReturnLineItems value) throws IOException {
        Cart.ReturnLineItems.ReturnItemization.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.return_itemization);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each tag-1 record appends one ReturnItemization in arrival order.
       */
      @Override
      public ReturnLineItems decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.return_itemization.add(Cart.ReturnLineItems.ReturnItemization.ADAPTER.decode(reader)); break;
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
       * Redacts each element in place and drops unknown fields.
       */
      @Override
      public ReturnLineItems redact(ReturnLineItems value) {
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.return_itemization, Cart.ReturnLineItems.ReturnItemization.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Wraps one optional Itemization at tag 1. An element of ReturnLineItems.return_itemization
     * may therefore hold a null itemization, which encodes as an empty message.
     */
    public static final class ReturnItemization extends Message<ReturnItemization, ReturnItemization.Builder> {
      public static final ProtoAdapter<ReturnItemization> ADAPTER = new ProtoAdapter_ReturnItemization();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER"
      )
      public final Itemization itemization;

      /**
       * Convenience constructor with no unknown bytes.
       */
      public ReturnItemization(Itemization itemization) {
        this(itemization, ByteString.EMPTY);
      }

      /**
       * Stores the itemization by reference, including null.
       */
      public ReturnItemization(Itemization itemization, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.itemization = itemization;
      }

      /**
       * Copies the itemization and unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.itemization = itemization;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal when the unknown bytes and the itemization both match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReturnItemization)) return false;
        ReturnItemization o = (ReturnItemization) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(itemization, o.itemization);
      }

      /**
       * With unknown-fields hash u and itemization hash i, the result is u*37 + i, or u*37 when it
       * is null.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (itemization != null ? itemization.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      /**
       * Prints ReturnItemization{} when no itemization is set.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (itemization != null) builder.append(", itemization=").append(itemization);
        return builder.replace(0, 2, "ReturnItemization{").append('}').toString();
      }

      /**
       * Builder with one public Itemization field.
       */
      public static final class Builder extends Message.Builder<ReturnItemization, Builder> {
        public Itemization itemization;

        public Builder() {
        }

        public Builder itemization(Itemization itemization) {
          this.itemization = itemization;
          return this;
        }

        /**
         * Builds with the collected unknown bytes.
         */
        @Override
        public ReturnItemization build() {
          return new ReturnItemization(itemization, super.buildUnknownFields());
        }
      }

      /**
       * Codec for ReturnItemization.
       */
      private static final class ProtoAdapter_ReturnItemization extends ProtoAdapter<ReturnItemization> {
        ProtoAdapter_ReturnItemization() {
          super(FieldEncoding.LENGTH_DELIMITED, ReturnItemization.class);
        }

        /**
         * A present itemization costs a key byte, a length varint and its own size. Example: a
         * 200-byte itemization needs a 2-byte length, since 200 is above 127, for 203 bytes in
         * all.
         */
        @Override
        public int encodedSize(ReturnItemization value) {
          return Itemization.ADAPTER.encodedSizeWithTag(1, value.itemization)
              + value.unknownFields().size();
        }

        /**
         * Writes the itemization, then unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, ReturnItemization value) throws IOException {
          Itemization.ADAPTER.encodeWithTag(writer, 1, value.itemization);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads the itemization; a second tag-1 record replaces the first rather than being merged
         * with it.
         */
        @Override
        public ReturnItemization decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.itemization(Itemization.ADAPTER.decode(reader)); break;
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
         * Redacts the itemization through Itemization.ADAPTER and drops unknown fields.
         */
        @Override
        public ReturnItemization redact(ReturnItemization value) {
          Builder builder = value.newBuilder();
          if (builder.itemization != null) builder.itemization = Itemization.ADAPTER.redact(builder.itemization);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }
}
