package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;
import java.util.List;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {

  /**
   * The adapter attributes on the fields name adapters by class and field, as in
   * "...Money#ADAPTER". Renaming this field or the class means updating every string that refers
   * to it.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY;

  public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY;

  public static final FieldOptions FIELD_OPTIONS_TOTAL_DISCOUNT_MONEY;

  /**
   * Order's tags here (28, 23, 26, 33) are fixed in encoded data and must not be changed or reused
   * for other fields.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tax_money;

  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_discount_money;

  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * One returned line item. All fields are final, and a changed copy is made through newBuilder.
   * Any field may be null except the five lists.
   */
  public static final class ReturnLineItem extends Message<ReturnLineItem, ReturnLineItem.Builder> {

    public static final ProtoAdapter<ReturnLineItem> ADAPTER = new ProtoAdapter_ReturnLineItem();

    /**
     * uid is limited to 60 characters and is marked default_read_only. The length limits that
     * follow are source_line_item_uid 60, name and note 500, catalog_object_id 192 and
     * variation_name 255.
     */
    public static final FieldOptions FIELD_OPTIONS_UID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(60.0).build()).orders_features(new OrdersFeatures.Builder().default_read_only(true).build()).build();

    public static final FieldOptions FIELD_OPTIONS_SOURCE_LINE_ITEM_UID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(60.0).build()).build();

    public static final FieldOptions FIELD_OPTIONS_NAME =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(500.0).build()).build();

    /**
     * quantity is held as a string rather than a number. It must not be empty and is limited to 12
     * characters.
     */
    public static final FieldOptions FIELD_OPTIONS_QUANTITY =
        new FieldOptions.Builder().not_empty(true).squareup_validation_length(new Range.Builder().max(12.0).build()).build();

    /**
     * quantity_unit, catalog_object_id and catalog_object_version are the fields flagged
     * squareup_omg_opt_immutable.
     */
    public static final FieldOptions FIELD_OPTIONS_QUANTITY_UNIT =
        new FieldOptions.Builder().squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_NOTE =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(500.0).build()).build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_ID =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(192.0).build()).squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_CATALOG_OBJECT_VERSION =
        new FieldOptions.Builder().squareup_omg_opt_immutable(true).build();

    public static final FieldOptions FIELD_OPTIONS_VARIATION_NAME =
        new FieldOptions.Builder().squareup_validation_length(new Range.Builder().max(255.0).build()).build();

    /**
     * gross_return_money and the three totals below are flagged squareup_omg_opt_derived.
     * base_price_money and variation_total_price_money have no options at all.
     */
    public static final FieldOptions FIELD_OPTIONS_GROSS_RETURN_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_TAX_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_DISCOUNT_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    public static final FieldOptions FIELD_OPTIONS_TOTAL_MONEY =
        new FieldOptions.Builder().squareup_omg_opt_derived(true).build();

    /**
     * The constructor does not apply these defaults. An unset catalog_object_version or item_type
     * stays null on the message, and toString leaves it out.
     */
    public static final Long DEFAULT_CATALOG_OBJECT_VERSION = 0L;

    public static final LineItem.ItemType DEFAULT_ITEM_TYPE = LineItem.ItemType.ITEM;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_line_item_uid;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String quantity;

    /**
     * Tag numbers, not declaration order, identify each field in encoded data. quantity_unit
     * carries 27 though it sits after quantity (5), and tags 3 and 15 are unused. Changing any tag
     * breaks reading data written with the old one.
     */
    @WireField(
        tag = 27,
        adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
    )
    public final QuantityUnit quantity_unit;

    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String note;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variation_name;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_item_id;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_category_id;

    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$ItemType#ADAPTER"
    )
    public final LineItem.ItemType item_type;

    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sku;

    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String category_name;

    @WireField(
        tag = 16,
        adapter = "com.squareup.orders.model.Order$ReturnLineItemModifier#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnLineItemModifier> return_modifiers;

    @WireField(
        tag = 17,
        adapter = "com.squareup.orders.model.Order$ReturnTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTax> return_taxes;

    @WireField(
        tag = 18,
        adapter = "com.squareup.orders.model.Order$ReturnDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnDiscount> return_discounts;

    @WireField(
        tag = 19,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedTax> applied_taxes;

    @WireField(
        tag = 20,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LineItem.AppliedDiscount> applied_discounts;

    @WireField(
        tag = 21,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money base_price_money;

    @WireField(
        tag = 22,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money variation_total_price_money;

    /**
     * This tag 23 is unrelated to Order.total_tax_money, which also uses 23. Tags only need to be
     * unique within one message.
     */
    @WireField(
        tag = 23,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money gross_return_money;

    @WireField(
        tag = 24,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_tax_money;

    @WireField(
        tag = 25,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_discount_money;

    @WireField(
        tag = 26,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money total_money;

    public ReturnLineItem(String uid, String source_line_item_uid, String name, String quantity,
        QuantityUnit quantity_unit, String note, String catalog_object_id,
        Long catalog_object_version, String variation_name, String catalog_item_id,
        String catalog_category_id, LineItem.ItemType item_type, String sku, String category_name,
        List<ReturnLineItemModifier> return_modifiers, List<ReturnTax> return_taxes,
        List<ReturnDiscount> return_discounts, List<LineItem.AppliedTax> applied_taxes,
        List<LineItem.AppliedDiscount> applied_discounts, Money base_price_money,
        Money variation_total_price_money, Money gross_return_money, Money total_tax_money,
        Money total_discount_money, Money total_money) {
      // Form for messages built in code: it passes ByteString.EMPTY, so no unknown fields are
      // attached.
      this(uid, source_line_item_uid, name, quantity, quantity_unit, note, catalog_object_id, catalog_object_version, variation_name, catalog_item_id, catalog_category_id, item_type, sku, category_name, return_modifiers, return_taxes, return_discounts, applied_taxes, applied_discounts, base_price_money, variation_total_price_money, gross_return_money, total_tax_money, total_discount_money, total_money, ByteString.EMPTY);
    }

    public ReturnLineItem(String uid, String source_line_item_uid, String name, String quantity,
        QuantityUnit quantity_unit, String note, String catalog_object_id,
        Long catalog_object_version, String variation_name, String catalog_item_id,
        String catalog_category_id, LineItem.ItemType item_type, String sku, String category_name,
        List<ReturnLineItemModifier> return_modifiers, List<ReturnTax> return_taxes,
        List<ReturnDiscount> return_discounts, List<LineItem.AppliedTax> applied_taxes,
        List<LineItem.AppliedDiscount> applied_discounts, Money base_price_money,
        Money variation_total_price_money, Money gross_return_money, Money total_tax_money,
        Money total_discount_money, Money total_money, ByteString unknownFields) {
      // The adapter passed here is the one this message encodes with. unknownFields holds tags
      // this class does not declare, so they are kept alongside the known fields.
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_line_item_uid = source_line_item_uid;
      this.name = name;
      this.quantity = quantity;
      this.quantity_unit = quantity_unit;
      this.note = note;
      this.catalog_object_id = catalog_object_id;
      this.catalog_object_version = catalog_object_version;
      this.variation_name = variation_name;
      this.catalog_item_id = catalog_item_id;
      this.catalog_category_id = catalog_category_id;
      this.item_type = item_type;
      this.sku = sku;
      this.category_name = category_name;
      // Lists are stored through Internal.immutableCopyOf. equals, hashCode and toString call
      // methods on these five fields without checking for null, so none of them may be left null.
      this.return_modifiers = Internal.immutableCopyOf("return_modifiers", return_modifiers);
      this.return_taxes = Internal.immutableCopyOf("return_taxes", return_taxes);
      this.return_discounts = Internal.immutableCopyOf("return_discounts", return_discounts);
      this.applied_taxes = Internal.immutableCopyOf("applied_taxes", applied_taxes);
      this.applied_discounts = Internal.immutableCopyOf("applied_discounts", applied_discounts);
      this.base_price_money = base_price_money;
      this.variation_total_price_money = variation_total_price_money;
      this.gross_return_money = gross_return_money;
      this.total_tax_money = total_tax_money;
      this.total_discount_money = total_discount_money;
      this.total_money = total_money;
    }

    /**
     * The builder starts with every field of this message, including unknown fields, so build() on
     * an unchanged builder yields an equal message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_line_item_uid = source_line_item_uid;
      builder.name = name;
      builder.quantity = quantity;
      builder.quantity_unit = quantity_unit;
      builder.note = note;
      builder.catalog_object_id = catalog_object_id;
      builder.catalog_object_version = catalog_object_version;
      builder.variation_name = variation_name;
      builder.catalog_item_id = catalog_item_id;
      builder.catalog_category_id = catalog_category_id;
      builder.item_type = item_type;
      builder.sku = sku;
      builder.category_name = category_name;
      builder.return_modifiers = Internal.copyOf("return_modifiers", return_modifiers);
      builder.return_taxes = Internal.copyOf("return_taxes", return_taxes);
      builder.return_discounts = Internal.copyOf("return_discounts", return_discounts);
      builder.applied_taxes = Internal.copyOf("applied_taxes", applied_taxes);
      builder.applied_discounts = Internal.copyOf("applied_discounts", applied_discounts);
      builder.base_price_money = base_price_money;
      builder.variation_total_price_money = variation_total_price_money;
      builder.gross_return_money = gross_return_money;
      builder.total_tax_money = total_tax_money;
      builder.total_discount_money = total_discount_money;
      builder.total_money = total_money;
      // Without this step, a message rebuilt through its builder would lose the unknown fields of
      // the one it came from.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnLineItem)) return false;
      ReturnLineItem o = (ReturnLineItem) other;
      // Unknown fields are compared too, so two messages with the same known fields but different
      // unrecognized tags are not equal. The five lists are compared with no null check, so they
      // must never be null.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_line_item_uid, o.source_line_item_uid)
          && Internal.equals(name, o.name)
          && Internal.equals(quantity, o.quantity)
          && Internal.equals(quantity_unit, o.quantity_unit)
          && Internal.equals(note, o.note)
          && Internal.equals(catalog_object_id, o.catalog_object_id)
          && Internal.equals(catalog_object_version, o.catalog_object_version)
          && Internal.equals(variation_name, o.variation_name)
          && Internal.equals(catalog_item_id, o.catalog_item_id)
          && Internal.equals(catalog_category_id, o.catalog_category_id)
          && Internal.equals(item_type, o.item_type)
          && Internal.equals(sku, o.sku)
          && Internal.equals(category_name, o.category_name)
          && return_modifiers.equals(o.return_modifiers)
          && return_taxes.equals(o.return_taxes)
          && return_discounts.equals(o.return_discounts)
          && applied_taxes.equals(o.applied_taxes)
          && applied_discounts.equals(o.applied_discounts)
          && Internal.equals(base_price_money, o.base_price_money)
          && Internal.equals(variation_total_price_money, o.variation_total_price_money)
          && Internal.equals(gross_return_money, o.gross_return_money)
          && Internal.equals(total_tax_money, o.total_tax_money)
          && Internal.equals(total_discount_money, o.total_discount_money)
          && Internal.equals(total_money, o.total_money);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
      // yet. A message whose hash really is 0 is recomputed on every call. That costs time but
      // always gives the same value, because every field is final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step is result * 37 plus the field's hash, and a null field counts as 0. With an
        // unknown-field hash h and uid "a" (hash 97), this step gives h * 37 + 97. Overflow wraps
        // silently. Adding, removing or reordering steps changes the value, so this list must stay
        // in step with equals.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_line_item_uid != null ? source_line_item_uid.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
        result = result * 37 + (quantity_unit != null ? quantity_unit.hashCode() : 0);
        result = result * 37 + (note != null ? note.hashCode() : 0);
        result = result * 37 + (catalog_object_id != null ? catalog_object_id.hashCode() : 0);
        result = result * 37 + (catalog_object_version != null ? catalog_object_version.hashCode() : 0);
        result = result * 37 + (variation_name != null ? variation_name.hashCode() : 0);
        result = result * 37 + (catalog_item_id != null ? catalog_item_id.hashCode() : 0);
        result = result * 37 + (catalog_category_id != null ? catalog_category_id.hashCode() : 0);
        result = result * 37 + (item_type != null ? item_type.hashCode() : 0);
        result = result * 37 + (sku != null ? sku.hashCode() : 0);
        result = result * 37 + (category_name != null ? category_name.hashCode() : 0);
        result = result * 37 + return_modifiers.hashCode();
        result = result * 37 + return_taxes.hashCode();
        result = result * 37 + return_discounts.hashCode();
        result = result * 37 + applied_taxes.hashCode();
        result = result * 37 + applied_discounts.hashCode();
        result = result * 37 + (base_price_money != null ? base_price_money.hashCode() : 0);
        result = result * 37 + (variation_total_price_money != null ? variation_total_price_money.hashCode() : 0);
        result = result * 37 + (gross_return_money != null ? gross_return_money.hashCode() : 0);
        result = result * 37 + (total_tax_money != null ? total_tax_money.hashCode() : 0);
        result = result * 37 + (total_discount_money != null ? total_discount_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_line_item_uid != null) builder.append(", source_line_item_uid=").append(source_line_item_uid);
      if (name != null) builder.append(", name=").append(name);
      if (quantity != null) builder.append(", quantity=").append(quantity);
      if (quantity_unit != null) builder.append(", quantity_unit=").append(quantity_unit);
      if (note != null) builder.append(", note=").append(note);
      if (catalog_object_id != null) builder.append(", catalog_object_id=").append(catalog_object_id);
      if (catalog_object_version != null) builder.append(", catalog_object_version=").append(catalog_object_version);
      if (variation_name != null) builder.append(", variation_name=").append(variation_name);
      if (catalog_item_id != null) builder.append(", catalog_item_id=").append(catalog_item_id);
      if (catalog_category_id != null) builder.append(", catalog_category_id=").append(catalog_category_id);
      if (item_type != null) builder.append(", item_type=").append(item_type);
      if (sku != null) builder.append(", sku=").append(sku);
      if (category_name != null) builder.append(", category_name=").append(category_name);
      if (!return_modifiers.isEmpty()) builder.append(", return_modifiers=").append(return_modifiers);
      if (!return_taxes.isEmpty()) builder.append(", return_taxes=").append(return_taxes);
      if (!return_discounts.isEmpty()) builder.append(", return_discounts=").append(return_discounts);
      if (!applied_taxes.isEmpty()) builder.append(", applied_taxes=").append(applied_taxes);
      if (!applied_discounts.isEmpty()) builder.append(", applied_discounts=").append(applied_discounts);
      if (base_price_money != null) builder.append(", base_price_money=").append(base_price_money);
      if (variation_total_price_money != null) builder.append(", variation_total_price_money=").append(variation_total_price_money);
      if (gross_return_money != null) builder.append(", gross_return_money=").append(gross_return_money);
      if (total_tax_money != null) builder.append(", total_tax_money=").append(total_tax_money);
      if (total_discount_money != null) builder.append(", total_discount_money=").append(total_discount_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      // Every appended field starts with ", ", so replacing the first two characters drops that
      // separator and adds the prefix in one step. With uid "a" alone, ", uid=a" becomes
      // "ReturnLineItem{uid=a}". With nothing set the buffer is empty, replace clamps its end to
      // the length, and the result is "ReturnLineItem{}".
      return builder.replace(0, 2, "ReturnLineItem{").append('}').toString();
    }
  }
}
