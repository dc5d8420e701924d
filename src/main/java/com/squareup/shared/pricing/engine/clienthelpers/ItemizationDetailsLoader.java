/*
 * Turns a cart's itemizations into the ItemizationDetails list that the pricing search works on.
 * load skips deleted itemizations and those not backed by an item variation. It checks that the
 * backing details are present, resolves the item id from two possible sources, and then fills a
 * builder with the quantity, ids, the unit price including modifiers, the added time, a fractional
 * flag, and the ids of discounts already applied by pricing rules. Malformed itemizations throw
 * InvalidCartException.
 */
package com.squareup.shared.pricing.engine.clienthelpers;

import com.squareup.api.items.Item;
import com.squareup.api.sync.ObjectId;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.ModifierOptionLineItem;
import com.squareup.protos.common.Money;
import com.squareup.shared.pricing.engine.search.ItemizationDetails;
import com.squareup.shared.pricing.models.ClientServerIds;
import com.squareup.shared.pricing.models.MonetaryAmount;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shadow.com.squareup.wire.Wire;

/**
 * Maps between cart protos and ItemizationDetails for apply.
 */
public class ItemizationDetailsLoader {

  /**
   * Output keeps the cart's order, minus skipped itemizations, and an empty itemization list gives
   * an empty result. cart.line_items, and each itemization's configuration, amounts, created_at
   * and discount list, are dereferenced without checks. SimpleDateFormat is not thread-safe, so a
   * shared dateFormat must not be parsed from several threads at once.
   */
  public List<ItemizationDetails> load(Cart cart,
      SimpleDateFormat dateFormat) {
    List<ItemizationDetails> details = new ArrayList<>();

    for (Itemization lineItem : cart.line_items.itemization) {

      // Ignoring deleted itemizations and those not backed by an item variation
      if (Wire.get(lineItem.write_only_deleted, Itemization.DEFAULT_WRITE_ONLY_DELETED).booleanValue() ||
          lineItem.configuration.backing_type != Itemization.Configuration.BackingType.ITEM_VARIATION) {
        continue;
      }

      // Bail unless the itemization has its backing details supplied
      final Itemization.Configuration config = lineItem.configuration;
      // Every link of this chain is dereferenced further down, so a missing link is rejected here
      // with an exception rather than being skipped the way deleted itemizations are.
      if (lineItem.write_only_backing_details == null
          || config.selected_options == null
          || config.selected_options.item_variation_details == null
          || config.selected_options.item_variation_details
              .write_only_backing_details == null
          || config.selected_options.item_variation_details
              .write_only_backing_details.item_variation == null) {
        throw new InvalidCartException(
            "Itemization backed by an Item Variation must have backing"
            + " details supplied.");
      }

      // Some quirks of catalog objects. Both item_variations and write_only_backing_details
      // contain a reference to an item.
      final Item configurableItem = lineItem.write_only_backing_details.item;
      final ObjectId configurableItemId = lineItem.configuration
          .selected_options
          .item_variation_details.write_only_backing_details
          .item_variation.item;
      String itemId;

      // The top-level item wins, but if both ids are present they must agree. Example: top "A"
      // with configuration "B" throws; top null with configuration "B" gives "B"; both null
      // throws.
      if (configurableItem != null) {
        if (configurableItemId != null && !configurableItem.id.equals(configurableItemId.id)) {
          throw new InvalidCartException("Conflict detected in top " +
              "level item ID (" +  configurableItem.id + ") and configuration level item" +
              " ID (" + configurableItemId.id +")");
        }
        itemId = configurableItem.id;
      } else {
        if (configurableItemId == null) {
          throw new InvalidCartException("Itemization must have an associated item");
        }
        itemId = configurableItemId.id;
      }

      final ClientServerIds ids;
      ItemizationDetails.Builder builder = new ItemizationDetails.Builder();

      builder.quantity(new BigDecimal(lineItem.quantity));
      IdPair idPair = lineItem.itemization_id_pair;
      // Without an id pair the builder is simply left without client/server ids.
      if (idPair != null) {
        ids = new ClientServerIds(idPair.client_id, idPair.server_id);
        builder.clientServerIds(ids);
      }

      Money unitPriceCents = lineItem.amounts.item_variation_price_money;

      // Modifier option amounts are added on top of the variation price
      long sumOfModifierAmounts = 0;
      List<ModifierOptionLineItem> mods =
          lineItem.configuration.selected_options.modifier_option;

      if (mods != null) {
        for (ModifierOptionLineItem mod : mods) {
          if (mod.amounts != null && mod.amounts.modifier_option_money != null) {
            // Each modifier amount is added as a raw number. Example: a variation price of 500
            // with modifiers of 100 and 50 gives a unit price of 650 in the variation's currency.
            sumOfModifierAmounts += mod.amounts.modifier_option_money.amount;
          }
        }
      }

      // The unit price is set only when the variation price and its currency are present;
      // otherwise it stays unset even if modifier amounts were summed.
      if (unitPriceCents != null && unitPriceCents.currency_code != null) {
        builder.unitPrice(
            new MonetaryAmount(
                unitPriceCents.amount + sumOfModifierAmounts,
                Currency.getInstance(
                    unitPriceCents.currency_code.name())));
      }


      builder.variationID(config.selected_options
          .item_variation_details.write_only_backing_details
          .item_variation.id);
      builder.itemID(itemId);

      // Category ID is only set when the backing details carry a category
      if (lineItem.write_only_backing_details.category != null) {
        builder.categoryID(
            lineItem.write_only_backing_details.category.id);
      }

      try {
        // Parses the itemization's creation time with the caller's format. A ParseException is
        // rethrown as an unchecked IllegalArgumentException whose message includes the offending
        // string.
        builder.addedAt(
            dateFormat.parse(lineItem.created_at.date_string));
      } catch (ParseException e) {
        throw new IllegalArgumentException(
            String.format("cannot parse addedAt %s",
                lineItem.created_at.date_string), e);
      }

      // Marks the itemization as fractional exactly when its variation has a measurement unit.
      builder.fractional(lineItem.configuration
          .selected_options
          .item_variation_details
          .write_only_backing_details
          .measurement_unit != null);

      // Always set, even when empty
      Set<String> existingAutoDiscounts = new HashSet<>();

      Iterable<DiscountLineItem> disocuntLineItems = config.selected_options.discount;
      // Null entries, deleted entries and entries without backing details are skipped; the deleted
      // flag falls back to Itemization's default constant when unset.
      for (DiscountLineItem discountLineItem : disocuntLineItems) {
        if (discountLineItem == null ||
            Wire.get(discountLineItem.write_only_deleted,
                Itemization.DEFAULT_WRITE_ONLY_DELETED).booleanValue()
            || discountLineItem.write_only_backing_details == null) {
          continue;
        }

        // Assumes every discount with backing details also has a non-null discount reference.
        String discountId = discountLineItem.write_only_backing_details.discount.id;

        // Only discounts applied by pricing rules count as existing auto discounts
        if (discountLineItem.application_method == DiscountLineItem.ApplicationMethod.PRICING_RULE) {
          // Being a set, the same discount applied twice is recorded once.
          existingAutoDiscounts.add(discountId);
        }
      }

      builder.existingAutoDiscounts(existingAutoDiscounts);

      details.add(builder.build());
    }

    return details;
  }

  /**
   * Returns a fresh instance on each call so every caller owns its own. The XXX in the pattern
   * accepts zone offsets such as Z or +05:30, and the format uses the default locale.
   */
  public SimpleDateFormat getDateFormatWithDefaultLocale() {
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
  }

  @SuppressWarnings("serial")
  public class InvalidCartException extends RuntimeException {

    public InvalidCartException(String message) {
      super(message);
    }

  }
}
