package com.squareup.configure.item;

import com.squareup.api.items.Item;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderDestination;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderModifierList;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import org.threeten.bp.Duration;

/**
 * A line of the cart while it is being configured: the catalog item (or custom amount) with the
 * choices made so far. Nothing reaches the cart until {@link #toCartItem()} builds the line.
 */
public final class WorkingItem {
  public IdPair idPair;
  public String itemId;
  public String name;
  public String categoryId;
  public Item.Type itemType;
  public String description;
  public Itemization.Configuration.BackingType backingType;
  public final List<OrderVariation> variations = new ArrayList<>();
  public OrderVariation selectedVariation;
  /** The catalog's modifier lists by client ordinal; empty for a line whose lists aren't known. */
  public final SortedMap<Integer, OrderModifierList> modifierLists = new TreeMap<>();
  /** Selected modifiers by modifier list ordinal, then by modifier ordinal. */
  public final Map<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers = new TreeMap<>();
  public BigDecimal quantity;
  /** The price typed for a variable-priced variation. */
  public Money variablePrice;
  /** The price typed over a fixed-priced service variation's own. */
  public Money overridePrice;
  public String note;
  public DiningOption selectedDiningOption;
  public OrderDestination destination;
  public final Map<String, Tax> appliedTaxes = new LinkedHashMap<>();
  public final Map<String, Tax> defaultTaxes = new LinkedHashMap<>();
  public final Map<String, Tax> ruleBasedTaxes = new LinkedHashMap<>();
  public final Set<String> userEditedTaxIds = new LinkedHashSet<>();
  public final Map<String, Discount> appliedDiscounts = new LinkedHashMap<>();
  public Itemization.FeatureDetails featureDetails;
  /** A service's length. */
  public Duration duration;
  public boolean lockConfiguration;

  /** A working copy of a line already in the cart. */
  public static WorkingItem fromCartItem(CartItem item) {
    WorkingItem working = new WorkingItem();
    working.idPair = item.idPair;
    working.itemId = item.itemId;
    working.name = item.itemName;
    working.categoryId = item.categoryId();
    working.backingType = item.backingType;
    working.variations.addAll(item.variations);
    working.selectedVariation = item.selectedVariation;
    for (Map.Entry<Integer, SortedMap<Integer, OrderModifier>> entry
        : item.selectedModifiers.entrySet()) {
      working.selectedModifiers.put(entry.getKey(), new TreeMap<>(entry.getValue()));
    }
    working.quantity = item.quantity;
    working.variablePrice = item.variablePrice;
    if (item.selectedVariation != null && !item.selectedVariation.isVariablePriced()) {
      working.overridePrice = item.variablePrice;
    }
    working.note = item.notes;
    working.selectedDiningOption = item.selectedDiningOption;
    working.destination = item.destination;
    working.appliedTaxes.putAll(item.appliedTaxes);
    working.defaultTaxes.putAll(item.defaultTaxes);
    working.ruleBasedTaxes.putAll(item.ruleBasedTaxes);
    working.userEditedTaxIds.addAll(item.userEditedTaxIds);
    working.appliedDiscounts.putAll(item.appliedDiscounts);
    working.featureDetails = item.featureDetails;
    working.lockConfiguration = item.lockConfiguration;
    if (item.isService()) working.duration = item.getDuration();
    if (item.isGiftCard()) working.itemType = Item.Type.GIFT_CARD;
    return working;
  }

  /** Whether the line is a service (an appointment), which has a length and no quantity. */
  public boolean isService() {
    return duration != null
        || (featureDetails != null && featureDetails.appointments_service_details != null);
  }

  /**
   * The line as the cart keeps it. The unit price is the typed price of a variable-priced
   * variation, else the override of a fixed-priced one, else the variation's own.
   */
  public CartItem.Builder toCartItem() {
    Money price = variablePrice;
    if (selectedVariation != null && !selectedVariation.isVariablePriced()) price = overridePrice;
    CartItem.Builder builder = new CartItem.Builder()
        .itemId(itemId)
        .itemName(name)
        .categoryId(categoryId)
        .itemType(itemType)
        .variations(variations)
        .selectedVariation(selectedVariation)
        .variablePrice(price)
        .selectedModifiers(selectedModifiers)
        .quantity(quantity == null ? BigDecimal.ONE : quantity)
        .notes(note)
        .selectedDiningOption(selectedDiningOption)
        .destination(destination)
        .defaultTaxes(defaultTaxes)
        .ruleBasedTaxes(ruleBasedTaxes)
        .appliedTaxes(appliedTaxes)
        .userEditedTaxIds(userEditedTaxIds)
        .appliedDiscounts(appliedDiscounts)
        .featureDetails(featureDetails)
        .lockConfiguration(lockConfiguration)
        .backingType(backingType)
        .duration(duration);
    if (idPair != null) builder.idPair(idPair);
    return builder;
  }
}
