/*
 * Builds the returns block of a receipt: fromReturnCart runs each returned line through
 * ItemsAndDiscountsSection.itemRow and, when itemized discounts print, adds one negative row per
 * discount given back. renderBitmap prints a divider and the title, then the item rows with
 * indented modifiers, then the discount rows.
 */
package com.squareup.print.sections;

import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.ReturnCartItem;
import com.squareup.checkout.ReturnDiscount;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The returned items of an exchange or refund receipt, under a "Returns" title: each returned line
 * as {@link ItemsAndDiscountsSection} prints an item, and, where itemized discounts are printed,
 * the discounts that the returned lines give back.
 */
public final class ReturnItemsAndDiscountsSection {
  public final String title;
  public final List<ItemsAndDiscountsSection.ItemRow> items;
  public final List<LabelAmountPair> discounts;

  public ReturnItemsAndDiscountsSection(String title, List<ItemsAndDiscountsSection.ItemRow> items,
      List<LabelAmountPair> discounts) {
    this.title = title;
    this.items = Collections.unmodifiableList(items);
    this.discounts = Collections.unmodifiableList(discounts);
  }

  public static ReturnItemsAndDiscountsSection fromReturnCart(AccountStatusSettings settings,
      ReceiptFormatter formatter, ReturnCart returnCart, TaxBreakdown taxBreakdown,
      Features features, boolean compEnabled, Res res) {
    boolean showModifiers = !features.isEnabled(Features.Feature.HIDE_MODIFIERS_ON_RECEIPTS);
    List<ItemsAndDiscountsSection.ItemRow> items = new ArrayList<>();
    // Each returned line is printed from its underlying cart item, so quantity, variation, tax
    // letters, comp and modifiers follow the sale receipt's rules.
    for (ReturnCartItem returnItem : returnCart.getReturnItems()) {
      items.add(ItemsAndDiscountsSection.itemRow(formatter, returnItem.getCartItem(), taxBreakdown,
          showModifiers, compEnabled, res));
    }
    List<LabelAmountPair> discounts = new ArrayList<>();
    if (features.isEnabled(Features.Feature.PRINT_ITEMIZED_DISCOUNTS)) {
      // This total only supplies the currency code for the per-discount amounts below.
      Money total = returnCart.getReturnDiscountsAmount();
      // Unlike the sale block, comp discounts are not skipped here.
      for (ReturnDiscount returnDiscount : returnCart.getReturnDiscounts()) {
        // The applied amount is wrapped in Money with the total's currency and printed negative.
        discounts.add(new LabelAmountPair(returnDiscount.getDiscount().name,
            formatter.formatNegativeMoney(
                new Money(returnDiscount.getAppliedAmount(), total.currency_code))));
      }
    }
    return new ReturnItemsAndDiscountsSection(res.getString(R.string.print_returns), items,
        discounts);
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    // The divider and title print even when there are no returned items or discounts.
    builder.divider();
    builder.headerText(title);
    for (ItemsAndDiscountsSection.ItemRow row : items) {
      SectionUtils.rowIfPresent(builder, row.item.label, row.item.amount);
      for (String modifier : row.modifiers) builder.text("  " + modifier);
    }
    SectionUtils.rows(builder, discounts);
  }
}
