package com.squareup.checkout;

import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.PricingType;
import com.squareup.orders.model.Order;
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.util.Res;

/**
 * The variation chosen for a cart line: its catalog variation (price, pricing type), its display
 * name and, for items sold by a measurement unit, the unit's abbreviation and quantity precision.
 */
public final class OrderVariation {
  /** The variation behind a custom amount: no catalog id, priced by the amount typed in. */
  public static final OrderVariation CUSTOM_ITEM_VARIATION =
      new OrderVariation(new ItemVariation.Builder().build(), "", null, 0, null);

  public final ItemVariation itemVariation;
  /** Null for a variable-priced variation. */
  public final Money price;
  private final String displayName;
  private final String unitAbbreviation;
  private final int quantityPrecision;
  private final ItemVariationDetails.GiftCardDetails giftCardDetails;
  private final Order.QuantityUnit quantityUnit;

  public OrderVariation(ItemVariation itemVariation, String displayName, String unitAbbreviation,
      int quantityPrecision, ItemVariationDetails.GiftCardDetails giftCardDetails) {
    this(itemVariation, displayName, unitAbbreviation, quantityPrecision, giftCardDetails, null);
  }

  /** @param quantityUnit the measurement unit the variation is sold by, or null. */
  public OrderVariation(ItemVariation itemVariation, String displayName, String unitAbbreviation,
      int quantityPrecision, ItemVariationDetails.GiftCardDetails giftCardDetails,
      Order.QuantityUnit quantityUnit) {
    this.itemVariation = itemVariation;
    this.price = Dineros.toMoney(itemVariation.price);
    this.displayName = displayName;
    this.unitAbbreviation = unitAbbreviation;
    this.quantityPrecision = quantityPrecision;
    this.giftCardDetails = giftCardDetails;
    this.quantityUnit = quantityUnit;
  }

  /** The variation a cart line names, named by the namer. */
  public static OrderVariation fromItemVariationDetails(ItemVariationDetails details,
      OrderVariationNamer namer, Res res) {
    ItemVariation variation = details.write_only_backing_details == null
        || details.write_only_backing_details.item_variation == null
        ? new ItemVariation.Builder().build()
        : details.write_only_backing_details.item_variation;
    return new OrderVariation(variation, namer.getName(variation, res), details.unit_abbreviation,
        details.quantity_precision == null ? 0 : details.quantity_precision, details.gift_card_details);
  }

  public ItemVariationDetails toItemVariationDetails() {
    return new ItemVariationDetails.Builder()
        .write_only_backing_details(new ItemVariationDetails.WriteOnlyBackingDetails.Builder()
            .item_variation(itemVariation)
            .build())
        .unit_abbreviation(unitAbbreviation)
        .quantity_precision(quantityPrecision)
        .gift_card_details(giftCardDetails)
        .build();
  }

  /** The catalog price; null for a variable-priced variation. */
  public Money getPrice() {
    return price;
  }

  public String getId() {
    return itemVariation.id;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getUnitAbbreviation() {
    return unitAbbreviation;
  }

  public int getQuantityPrecision() {
    return quantityPrecision;
  }

  /** The measurement unit and precision the variation is sold by; null when sold by the piece. */
  public Order.QuantityUnit getQuantityUnit() {
    return quantityUnit;
  }

  /** For a gift card line: the card being sold or loaded. */
  public ItemVariationDetails.GiftCardDetails getGiftCardDetails() {
    return giftCardDetails;
  }

  /** Sold by a measurement unit (weight, length...) rather than by the piece. */
  public boolean isUnitPriced() {
    return unitAbbreviation != null && !unitAbbreviation.isEmpty();
  }

  public boolean isFixedPriced() {
    return itemVariation.pricing_type == PricingType.FIXED_PRICING && price != null;
  }

  /** Priced when sold: the amount is entered on the line. */
  public boolean isVariablePriced() {
    return !isFixedPriced();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderVariation)) return false;
    OrderVariation that = (OrderVariation) o;
    return itemVariation.equals(that.itemVariation)
        && java.util.Objects.equals(displayName, that.displayName)
        && java.util.Objects.equals(unitAbbreviation, that.unitAbbreviation)
        && quantityPrecision == that.quantityPrecision
        && java.util.Objects.equals(quantityUnit, that.quantityUnit);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(itemVariation, displayName, unitAbbreviation, quantityPrecision);
  }

  @Override public String toString() {
    return "OrderVariation{id=" + getId() + ", name='" + displayName + "', price=" + price + "}";
  }
}
