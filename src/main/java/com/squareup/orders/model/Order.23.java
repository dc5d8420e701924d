package com.squareup.orders.model;
import com.squareup.protos.connect.v2.common.Money;
import java.util.List;
import java.util.Map;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;

/**
 * Immutable Wire message. Each field is identified on the wire by its tag, not by its name or
 * declaration order, so changing or reusing a tag number breaks decoding of data already encoded.
 */
public final class Order extends Message<Order, Order.Builder> {
  /**
   * Descriptive name for the order.
   */
  @WireField(
      tag = 33,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Taxes of the order.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Tax> taxes;

  /**
   * Discounts of the order.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LineItem.Discount> discounts;

  /**
   * List of metadata key/value pairs associated with the order.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Metadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metadata> metadata;

  /**
   * Map of metadata key/value pairs associated with the order. Redacted in toString.
   */
  @WireField(
      tag = 43,
      keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final Map<String, String> metadata_map;

  /**
   * The grand total of the order.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_money;

  /**
   * The total taxes of the order.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_tax_money;

  /**
   * The total discounts of the order.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money total_discount_money;

  /**
   * Fields are final and set once. Collections are read directly by equals, hashCode and toString,
   * so every list and map must be non-null.
   */
  public static final class LineItem extends Message<LineItem, LineItem.Builder> {
    /**
     * Unique ID for the line item.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * Name of the item.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The purchased quantity of the line item, represented as a string.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String quantity;

    /**
     * Unit-related properties of the `quantity`.
     */
    @WireField(
        tag = 29,
        adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
    )
    public final QuantityUnit quantity_unit;

    /**
     * Free-form text details about the item.
     */
    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String note;

    /**
     * The `id` of the catalog object representing the item.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_object_id;

    /**
     * The version of the catalog object that this line item references.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long catalog_object_version;

    /**
     * The name of an item variation.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variation_name;

    /**
     * The `id` of a `CatalogItem` referenced by the line item.
     */
    @WireField(
        tag = 23,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_item_id;

    /**
     * The `id` of a `CatalogCategory` referenced by the line item.
     */
    @WireField(
        tag = 24,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String catalog_category_id;

    /**
     * Type of line item.
     */
    @WireField(
        tag = 26,
        adapter = "com.squareup.orders.model.Order$LineItem$ItemType#ADAPTER"
    )
    public final ItemType item_type;

    /**
     * SKU identifier for the line item.
     */
    @WireField(
        tag = 27,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sku;

    /**
     * Unlike metadata_map, this value is printed as-is by toString.
     */
    @WireField(
        tag = 25,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String category_name;

    /**
     * List of metadata key/value pairs associated with the order line item.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.orders.model.Metadata#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Metadata> metadata;

    /**
     * Map of metadata key/value pairs associated with the order line item. Redacted in toString.
     */
    @WireField(
        tag = 28,
        keyAdapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final Map<String, String> metadata_map;

    /**
     * Modifiers applied to the line item.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order$LineItem$Modifier#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Modifier> modifiers;

    /**
     * Taxes of the line item.
     */
    @WireField(
        tag = 13,
        adapter = "com.squareup.orders.model.Order$LineItem$Tax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Tax> taxes;

    /**
     * Discounts of the line item.
     */
    @WireField(
        tag = 14,
        adapter = "com.squareup.orders.model.Order$LineItem$Discount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Discount> discounts;

    /**
     * Taxes applied to the line item.
     */
    @WireField(
        tag = 21,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<AppliedTax> applied_taxes;

    /**
     * Discounts applied to the line item.
     */
    @WireField(
        tag = 22,
        adapter = "com.squareup.orders.model.Order$LineItem$AppliedDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<AppliedDiscount> applied_discounts;

    /**
     * The base price for a single unit of the line item.
     */
    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money base_price_money;

    /**
     * The total price of the item variation.
     */
    @WireField(
        tag = 20,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money variation_total_price_money;

    /**
     * Equality covers every declared field plus unknown fields. Comparing only some of them would
     * break the contract with hashCode and with the builder round-trip.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      // LineItem is final, so instanceof cannot admit a subclass with different equality rules.
      if (!(other instanceof LineItem)) return false;
      LineItem o = (LineItem) other;
      // Unknown fields are compared first, so two line items that differ only in unrecognised tags
      // are not equal. The field list must match hashCode.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(uid, o.uid)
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
          && Internal.equals(metadata, o.metadata)
          && Internal.equals(metadata_map, o.metadata_map)
          && Internal.equals(modifiers, o.modifiers)
          && Internal.equals(taxes, o.taxes)
          && Internal.equals(discounts, o.discounts)
          && Internal.equals(applied_taxes, o.applied_taxes)
          && Internal.equals(applied_discounts, o.applied_discounts)
          && Internal.equals(base_price_money, o.base_price_money)
          && Internal.equals(variation_total_price_money, o.variation_total_price_money)
          && Internal.equals(gross_sales_money, o.gross_sales_money)
          && Internal.equals(total_tax_money, o.total_tax_money)
          && Internal.equals(total_discount_money, o.total_discount_money)
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(was_multiple_quantity_money, o.was_multiple_quantity_money);
    }

    @Override public int hashCode() {
      // A hashCode of 0 means "not computed yet". All fields are final, so the cached value stays
      // valid for the life of the object. If the real hash happens to be 0, it is just recomputed
      // on each call with the same result.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each field is folded in as result * 37 + h in the same order as equals. For example, an
        // empty unknownFields hash h0 and uid "a" give h0 * 37 + "a".hashCode(). A field added to
        // equals must be added here too, or equal objects could hash differently.
        result = result * 37 + (uid != null ? uid.hashCode() : 0);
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
        // Lists and maps are hashed without a null guard. An empty List adds 1 and an empty Map
        // adds 0, so empty and populated collections still change the result.
        result = result * 37 + metadata.hashCode();
        result = result * 37 + metadata_map.hashCode();
        result = result * 37 + modifiers.hashCode();
        result = result * 37 + taxes.hashCode();
        result = result * 37 + discounts.hashCode();
        result = result * 37 + applied_taxes.hashCode();
        result = result * 37 + applied_discounts.hashCode();
        result = result * 37 + (base_price_money != null ? base_price_money.hashCode() : 0);
        result = result * 37 + (variation_total_price_money != null ? variation_total_price_money.hashCode() : 0);
        result = result * 37 + (gross_sales_money != null ? gross_sales_money.hashCode() : 0);
        result = result * 37 + (total_tax_money != null ? total_tax_money.hashCode() : 0);
        result = result * 37 + (total_discount_money != null ? total_discount_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (was_multiple_quantity_money != null ? was_multiple_quantity_money.hashCode() : 0);
        // Only the finished sum is stored. A concurrent caller sees either 0 and recomputes, or
        // the complete value, never a partial sum.
        hashCode = result;
      }
      return result;
    }

    /**
     * Only non-null scalars and non-empty collections are printed, in declaration order.
     */
    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      // The leading ", " is removed once at the end rather than tracked per field.
      if (uid != null) builder.append(", uid=").append(uid);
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
      // Repeated and map fields are used here and in hashCode without a null check. They must
      // always be non-null, with empty standing for absent, or toString and hashCode throw.
      if (!metadata.isEmpty()) builder.append(", metadata=").append(metadata);
      // The map's contents are never printed, only a fixed placeholder, to match redacted = true
      // on the field. Keys and values stay out of logs even when the map has entries.
      if (!metadata_map.isEmpty()) builder.append(", metadata_map=\u2588\u2588");
      if (!modifiers.isEmpty()) builder.append(", modifiers=").append(modifiers);
      if (!taxes.isEmpty()) builder.append(", taxes=").append(taxes);
      if (!discounts.isEmpty()) builder.append(", discounts=").append(discounts);
      if (!applied_taxes.isEmpty()) builder.append(", applied_taxes=").append(applied_taxes);
      if (!applied_discounts.isEmpty()) builder.append(", applied_discounts=").append(applied_discounts);
      if (base_price_money != null) builder.append(", base_price_money=").append(base_price_money);
      if (variation_total_price_money != null) builder.append(", variation_total_price_money=").append(variation_total_price_money);
      if (gross_sales_money != null) builder.append(", gross_sales_money=").append(gross_sales_money);
      if (total_tax_money != null) builder.append(", total_tax_money=").append(total_tax_money);
      if (total_discount_money != null) builder.append(", total_discount_money=").append(total_discount_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (was_multiple_quantity_money != null) builder.append(", was_multiple_quantity_money=").append(was_multiple_quantity_money);
      // Every append starts with ", ", so swapping the first two characters for the prefix gives,
      // for example, ", uid=a" → "LineItem{uid=a}". If nothing was appended, the builder is empty
      // and replace clamps the end index to 0, giving "LineItem{}".
      return builder.replace(0, 2, "LineItem{").append('}').toString();
    }
  }
}
