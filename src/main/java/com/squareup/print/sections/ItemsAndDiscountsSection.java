/*
 * Builds the item block of a sale receipt: fromOrder turns each not-voided item into an ItemRow
 * through itemRow, which ReturnItemsAndDiscountsSection also calls so returned lines read the
 * same, and then gathers the discount rows. The constructor keeps both lists as read-only views,
 * and renderBitmap prints every item row with its modifiers under it before any discount row.
 * Equality compares both lists in order, element by element.
 */
package com.squareup.print.sections;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderModifier;
import com.squareup.payment.Order;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

/**
 * The items of a receipt, one row each ("2 × Coffee (Large) A" and its price before discounts,
 * the letters naming its taxes in the tax table), the item's modifiers under it, and, where the
 * merchant prints them (PRINT_ITEMIZED_DISCOUNTS), the discounts applied. Voided items are left
 * out; a comped item shows "Comp" for its price when comps are on.
 */
public final class ItemsAndDiscountsSection {
  /** One item row and the rows of its modifiers. */
  public static final class ItemRow {
    /**
     * The item's name line and its formatted price, or "Comp" for a comped item.
     */
    public final LabelAmountPair item;
    public final List<String> modifiers;

    public ItemRow(LabelAmountPair item, List<String> modifiers) {
      this.item = item;
      // A read-only view, not a copy: the caller must not change the list afterwards.
      this.modifiers = Collections.unmodifiableList(modifiers);
    }

    @Override public boolean equals(Object o) {
      return o instanceof ItemRow && item.equals(((ItemRow) o).item)
          && modifiers.equals(((ItemRow) o).modifiers);
    }

    @Override public int hashCode() {
      return 31 * item.hashCode() + modifiers.hashCode();
    }
  }

  public final List<ItemRow> items;
  public final List<LabelAmountPair> discounts;

  public ItemsAndDiscountsSection(List<ItemRow> items, List<LabelAmountPair> discounts) {
    this.items = Collections.unmodifiableList(items);
    this.discounts = Collections.unmodifiableList(discounts);
  }

  public static ItemsAndDiscountsSection fromOrder(AccountStatusSettings settings,
      ReceiptFormatter formatter, Order order, TaxBreakdown taxBreakdown, Features features,
      Locale locale, boolean compEnabled, Res res) {
    // The feature turns modifiers off, so its flag is inverted here and passed down to itemRow.
    boolean showModifiers = !features.isEnabled(Features.Feature.HIDE_MODIFIERS_ON_RECEIPTS);
    List<ItemRow> items = new ArrayList<>();
    for (CartItem item : order.getNotVoidedItems()) {
      items.add(itemRow(formatter, item, taxBreakdown, showModifiers, compEnabled, res));
    }
    List<LabelAmountPair> discounts = new ArrayList<>();
    if (features.isEnabled(Features.Feature.PRINT_ITEMIZED_DISCOUNTS)) {
      // Rows follow the order of the map's values, which the method's name gives as display order.
      for (Discount discount : order.getAllAppliedDiscountsInDisplayOrder().values()) {
        // Comps show on their items instead.
        if (discount.isComp()) continue;
        // The discount's amount on this order, printed as a negative amount.
        discounts.add(new LabelAmountPair(discount.name,
            formatter.formatNegativeMoney(order.getAmountForDiscount(discount))));
      }
    }
    return new ItemsAndDiscountsSection(items, discounts);
  }

  /** The row of one item, as ItemsAndDiscountsSection and ReturnItemsAndDiscountsSection print it. */
  static ItemRow itemRow(ReceiptFormatter formatter, CartItem item, TaxBreakdown taxBreakdown,
      boolean showModifiers, boolean compEnabled, Res res) {
    // A null item name becomes empty, so the variation, quantity and tax letters still build on a
    // string.
    String name = item.itemName == null ? "" : item.itemName;
    if (item.shouldShowVariationName()) {
      name = name + " (" + item.selectedVariation.getDisplayName() + ")";
    }
    // compareTo, not equals, so a quantity of 1.00 counts as one and gets no prefix; 2 wraps the
    // name, e.g. "Coffee (Large)" becomes "2 × Coffee (Large)".
    if (item.quantity != null && item.quantity.compareTo(BigDecimal.ONE) != 0) {
      name = res.phrase(R.string.print_quantity_item)
          .put("quantity", formatter.quantity(item.quantity))
          .put("item", name)
          .format()
          .toString();
    }
    // An item without an id pair gets no tax letters; otherwise the letters are the ones the tax
    // table uses.
    String taxLabels = item.idPair == null ? "" : taxBreakdown.getLabels(item.idPair.client_id);
    // The letters go after the quantity phrase, so they end the line, e.g. "2 × Coffee (Large) A".
    if (!taxLabels.isEmpty()) name = name + " " + taxLabels;
    String price = compEnabled && item.isComped()
        ? formatter.getString(R.string.print_comp)
        : formatter.formatMoney(item.total());
    List<String> modifiers = new ArrayList<>();
    if (showModifiers) {
      // Each inner map is sorted by its integer key, so an item's modifiers print in that order.
      for (SortedMap<Integer, OrderModifier> list : item.selectedModifiers.values()) {
        for (OrderModifier modifier : list.values()) {
          modifiers.add(modifier.getDisplayName(res));
        }
      }
    }
    return new ItemRow(new LabelAmountPair(name, price), modifiers);
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    for (ItemRow row : items) {
      // A row whose amount is null is skipped.
      SectionUtils.rowIfPresent(builder, row.item.label, row.item.amount);
      // Modifiers print as plain text, indented two spaces, with no amount.
      for (String modifier : row.modifiers) builder.text("  " + modifier);
    }
    SectionUtils.rows(builder, discounts);
  }

  @Override public boolean equals(Object o) {
    return o instanceof ItemsAndDiscountsSection
        && items.equals(((ItemsAndDiscountsSection) o).items)
        && discounts.equals(((ItemsAndDiscountsSection) o).discounts);
  }

  @Override public int hashCode() {
    return 31 * items.hashCode() + discounts.hashCode();
  }
}
