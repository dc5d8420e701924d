package com.squareup.checkout;

import com.squareup.api.items.Item;
import com.squareup.calc.AdjustedItem;
import com.squareup.checkout.util.ISO8601Dates;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.util.Res;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import org.threeten.bp.Duration;

/**
 * One line of the cart: a variation of an item (or a custom amount) at a quantity, with its
 * modifiers, the taxes and discounts applied to it, and the events it went through (created,
 * comped, voided, split). Immutable; change it through {@link #buildUpon()}.
 */
public final class CartItem implements com.squareup.calc.order.Item {

  public static final class Builder {
    private IdPair idPair;
    private String itemId;
    private String itemName;
    private String categoryId;
    private Item.Type itemType;
    private BigDecimal quantity = BigDecimal.ONE;
    private OrderVariation selectedVariation;
    private List<OrderVariation> variations = new ArrayList<>();
    private Money variablePrice;
    private final Map<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers = new TreeMap<>();
    private final Map<String, Tax> appliedTaxes = new LinkedHashMap<>();
    private final Map<String, Tax> defaultTaxes = new LinkedHashMap<>();
    private final Map<String, Tax> ruleBasedTaxes = new LinkedHashMap<>();
    private final Set<String> userEditedTaxIds = new LinkedHashSet<>();
    private final Map<String, Discount> appliedDiscounts = new LinkedHashMap<>();
    private final Set<String> pricingRuleAppliedDiscounts = new LinkedHashSet<>();
    private Map<String, Long> itemizedAdjustmentAmountsFromSalesHistoryById;
    private DiningOption selectedDiningOption;
    private OrderDestination destination;
    private Itemization.FeatureDetails featureDetails;
    private Itemization.BackingDetails backingDetails;
    private List<Itemization.Event> events = new ArrayList<>();
    private String notes;
    private Date createdAt;
    private boolean lockConfiguration;
    private boolean isVoided;
    private Itemization.Configuration.BackingType backingType;
    private Duration duration;

    public Builder() {
    }

    private Builder(CartItem item) {
      idPair = item.idPair;
      itemId = item.itemId;
      itemName = item.itemName;
      categoryId = item.categoryId;
      itemType = item.itemType;
      quantity = item.quantity;
      selectedVariation = item.selectedVariation;
      variations = new ArrayList<>(item.variations);
      variablePrice = item.variablePrice;
      for (Map.Entry<Integer, SortedMap<Integer, OrderModifier>> entry : item.selectedModifiers.entrySet()) {
        selectedModifiers.put(entry.getKey(), new TreeMap<>(entry.getValue()));
      }
      appliedTaxes.putAll(item.appliedTaxes);
      defaultTaxes.putAll(item.defaultTaxes);
      ruleBasedTaxes.putAll(item.ruleBasedTaxes);
      userEditedTaxIds.addAll(item.userEditedTaxIds);
      appliedDiscounts.putAll(item.appliedDiscounts);
      pricingRuleAppliedDiscounts.addAll(item.pricingRuleAppliedDiscounts);
      itemizedAdjustmentAmountsFromSalesHistoryById = item.itemizedAdjustmentAmountsFromSalesHistoryById;
      selectedDiningOption = item.selectedDiningOption;
      destination = item.destination;
      featureDetails = item.featureDetails;
      backingDetails = item.backingDetails;
      events = new ArrayList<>(item.events);
      notes = item.notes;
      createdAt = item.createdAt;
      lockConfiguration = item.lockConfiguration;
      isVoided = item.isVoided;
      backingType = item.backingType;
      duration = item.duration;
    }

    /**
     * Reads a cart's line item: its ids, quantity, variation, modifiers, note, events and the
     * taxes and discounts it carries. A tax or discount found in the given maps (by id) is used
     * as it is there; others are built from the line item.
     */
    public Builder fromCartItemization(Itemization itemization, Map<String, Tax> taxesById,
        Map<String, Discount> discountsById, Res res, OrderVariationNamer namer) {
      idPair(itemization.itemization_id_pair);
      createdAt = ISO8601Dates.tryParseISO8601Date(itemization.created_at);
      quantity(itemization.quantity == null ? BigDecimal.ONE : new BigDecimal(itemization.quantity));
      notes = itemization.custom_note;
      featureDetails = itemization.feature_details;
      backingDetails = itemization.write_only_backing_details;
      if (itemization.event != null) events = new ArrayList<>(itemization.event);
      isVoided = isVoidedByEvents(events);

      if (backingDetails != null && backingDetails.item != null) {
        Item item = backingDetails.item;
        itemId = item.id;
        itemName = item.name;
        itemType = item.type;
      }
      if (backingDetails != null && backingDetails.category != null) {
        categoryId = backingDetails.category.id;
      }

      Itemization.Configuration configuration = itemization.configuration;
      Itemization.Configuration.SelectedOptions selected =
          configuration == null ? null : configuration.selected_options;
      if (selected != null) {
        if (selected.item_variation_details != null) {
          selectedVariation = OrderVariation.fromItemVariationDetails(selected.item_variation_details, namer, res);
          variations = new ArrayList<>(Collections.singletonList(selectedVariation));
        }
        if (selected.modifier_option != null) {
          for (com.squareup.protos.client.bills.ModifierOptionLineItem option : selected.modifier_option) {
            OrderModifier modifier = OrderModifier.fromModifierOptionLineItem(option);
            selectedModifiers.computeIfAbsent(modifier.modifierListOrdinal, k -> new TreeMap<>())
                .put(modifier.ordinal, modifier);
          }
        }
        if (selected.discount != null) {
          for (DiscountLineItem line : selected.discount) {
            Discount discount = new Discount.Builder(line).build();
            Discount known = discountsById.get(discount.id);
            addAppliedDiscount(known != null ? known : discount);
          }
        }
        if (selected.fee != null) {
          for (FeeLineItem line : selected.fee) {
            Tax tax = Tax.Builder.from(line).build();
            Tax known = taxesById.get(tax.id);
            appliedTaxes.put(tax.id, known != null ? known : tax);
          }
        }
      }
      if (configuration != null && configuration.backing_type != null) {
        backingType = configuration.backing_type;
      }
      if (configuration != null && configuration.variable_amount_money != null) {
        variablePrice = configuration.variable_amount_money;
      }
      if (itemName == null && selectedVariation != null) itemName = selectedVariation.getDisplayName();
      return this;
    }

    public Builder fromCartItemization(Itemization itemization, Res res, OrderVariationNamer namer) {
      return fromCartItemization(itemization, Collections.<String, Tax>emptyMap(),
          Collections.<String, Discount>emptyMap(), res, namer);
    }

    /**
     * As {@link #fromCartItemization}, and keeps the line's applied amount per tax and discount
     * (from the sale it is returned from) under the adjustment's id.
     */
    public Builder fromItemizationForReturn(Itemization itemization, Res res, OrderVariationNamer namer) {
      fromCartItemization(itemization, res, namer);
      Map<String, Long> amounts = new LinkedHashMap<>();
      Itemization.Configuration.SelectedOptions selected =
          itemization.configuration == null ? null : itemization.configuration.selected_options;
      if (selected != null && selected.discount != null) {
        for (DiscountLineItem line : selected.discount) {
          if (line.amounts != null && line.amounts.applied_money != null) {
            amounts.put(new Discount.Builder(line).build().id, line.amounts.applied_money.amount);
          }
        }
      }
      if (selected != null && selected.fee != null) {
        for (FeeLineItem line : selected.fee) {
          if (line.amounts != null && line.amounts.applied_money != null) {
            amounts.put(Tax.Builder.from(line).build().id, line.amounts.applied_money.amount);
          }
        }
      }
      itemizedAdjustmentAmountsFromSalesHistoryById = amounts;
      lockConfiguration = true;
      return this;
    }

    public Builder idPair(IdPair idPair) {
      this.idPair = idPair;
      return this;
    }

    public Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder itemName(String itemName) {
      this.itemName = itemName;
      return this;
    }

    public Builder categoryId(String categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    public Builder itemType(Item.Type itemType) {
      this.itemType = itemType;
      return this;
    }

    public Builder quantity(BigDecimal quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder selectedVariation(OrderVariation selectedVariation) {
      this.selectedVariation = selectedVariation;
      return this;
    }

    public Builder variations(List<OrderVariation> variations) {
      this.variations = new ArrayList<>(variations);
      return this;
    }

    /** The unit price of a variable-priced (or custom amount) line. */
    public Builder variablePrice(Money variablePrice) {
      this.variablePrice = variablePrice;
      return this;
    }

    public Builder selectedModifiers(Map<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers) {
      this.selectedModifiers.clear();
      this.selectedModifiers.putAll(selectedModifiers);
      return this;
    }

    public Builder appliedTaxes(Map<String, Tax> appliedTaxes) {
      this.appliedTaxes.clear();
      this.appliedTaxes.putAll(appliedTaxes);
      return this;
    }

    public Builder defaultTaxes(Map<String, Tax> defaultTaxes) {
      this.defaultTaxes.clear();
      this.defaultTaxes.putAll(defaultTaxes);
      return this;
    }

    public Builder ruleBasedTaxes(Map<String, Tax> ruleBasedTaxes) {
      this.ruleBasedTaxes.clear();
      this.ruleBasedTaxes.putAll(ruleBasedTaxes);
      return this;
    }

    public Builder userEditedTaxIds(Set<String> userEditedTaxIds) {
      this.userEditedTaxIds.clear();
      this.userEditedTaxIds.addAll(userEditedTaxIds);
      return this;
    }

    public Builder appliedDiscounts(Map<String, Discount> appliedDiscounts) {
      this.appliedDiscounts.clear();
      this.pricingRuleAppliedDiscounts.clear();
      for (Discount discount : appliedDiscounts.values()) {
        addAppliedDiscount(discount);
      }
      return this;
    }

    /** Only discounts this line is eligible for are added. */
    public Builder addAppliedDiscount(Discount discount) {
      appliedDiscounts.put(discount.id, discount);
      return this;
    }

    /** A discount a pricing rule put on the line; remembered as such. */
    public Builder addPricingEngineAppliedDiscount(Discount discount) {
      appliedDiscounts.put(discount.id, discount);
      pricingRuleAppliedDiscounts.add(discount.id);
      return this;
    }

    public Builder removeAppliedDiscount(String discountId) {
      appliedDiscounts.remove(discountId);
      pricingRuleAppliedDiscounts.remove(discountId);
      return this;
    }

    public Builder itemizedAdjustmentAmountsFromSalesHistoryById(Map<String, Long> amounts) {
      this.itemizedAdjustmentAmountsFromSalesHistoryById = amounts;
      return this;
    }

    public Builder selectedDiningOption(DiningOption selectedDiningOption) {
      this.selectedDiningOption = selectedDiningOption;
      return this;
    }

    public Builder destination(OrderDestination destination) {
      this.destination = destination;
      return this;
    }

    public Builder featureDetails(Itemization.FeatureDetails featureDetails) {
      this.featureDetails = featureDetails;
      return this;
    }

    public Builder backingDetails(Itemization.BackingDetails backingDetails) {
      this.backingDetails = backingDetails;
      return this;
    }

    public Builder events(List<Itemization.Event> events) {
      this.events = new ArrayList<>(events);
      return this;
    }

    public Builder addEvent(Itemization.Event event) {
      this.events.add(event);
      return this;
    }

    public Builder notes(String notes) {
      this.notes = notes;
      return this;
    }

    public Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    /** A locked line (sent to a ticket) can't be reconfigured or removed without allowLocked. */
    public Builder lockConfiguration(boolean lockConfiguration) {
      this.lockConfiguration = lockConfiguration;
      return this;
    }

    /** What backs the line: a catalog variation, a custom variation, or a custom amount. */
    public Builder backingType(Itemization.Configuration.BackingType backingType) {
      this.backingType = backingType;
      return this;
    }

    /** A service's length, as the seller set it when configuring the line. */
    public Builder duration(Duration duration) {
      this.duration = duration;
      return this;
    }

    public Builder isVoided(boolean isVoided) {
      this.isVoided = isVoided;
      return this;
    }

    /** A line without ids gets a fresh client id; without a creation time, now. */
    public CartItem build() {
      if (idPair == null) {
        idPair = new IdPair.Builder().client_id(UUID.randomUUID().toString()).build();
      }
      if (createdAt == null) createdAt = new Date();
      if (quantity == null) quantity = BigDecimal.ONE;
      if (backingType == null) {
        backingType = itemId == null
            ? Itemization.Configuration.BackingType.CUSTOM_AMOUNT
            : Itemization.Configuration.BackingType.ITEM_VARIATION;
      }
      return new CartItem(this);
    }
  }

  public final IdPair idPair;
  public final String itemId;
  public final String itemName;
  private final String categoryId;
  private final Item.Type itemType;
  public final BigDecimal quantity;
  public final OrderVariation selectedVariation;
  public final List<OrderVariation> variations;
  public final Money variablePrice;
  /** Selected modifiers by modifier list ordinal, then by modifier ordinal. */
  public final Map<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers;
  public final Map<String, Tax> appliedTaxes;
  /** The taxes the catalog puts on this item, before tax rules and user edits. */
  public final Map<String, Tax> defaultTaxes;
  /** The default taxes that the tax rules leave on for this item and dining option. */
  public final Map<String, Tax> ruleBasedTaxes;
  /** Ids of the taxes the user turned on or off by hand on this line. */
  public final Set<String> userEditedTaxIds;
  public final Map<String, Discount> appliedDiscounts;
  /** Ids of the applied discounts that a pricing rule put on. */
  public final Set<String> pricingRuleAppliedDiscounts;
  /** For a returned line: the amount each tax and discount collected in the sale, by id. */
  public final Map<String, Long> itemizedAdjustmentAmountsFromSalesHistoryById;
  public final DiningOption selectedDiningOption;
  public final OrderDestination destination;
  public final Itemization.FeatureDetails featureDetails;
  public final Itemization.BackingDetails backingDetails;
  public final List<Itemization.Event> events;
  public final String notes;
  public final Date createdAt;
  public final boolean lockConfiguration;
  private final boolean isVoided;
  /** ITEM_VARIATION for a catalog item; a custom variation or custom amount otherwise. */
  public final Itemization.Configuration.BackingType backingType;
  private final Duration duration;

  private CartItem(Builder builder) {
    idPair = builder.idPair;
    itemId = builder.itemId;
    itemName = builder.itemName;
    categoryId = builder.categoryId;
    itemType = builder.itemType;
    quantity = builder.quantity;
    selectedVariation = builder.selectedVariation;
    variations = Collections.unmodifiableList(new ArrayList<>(builder.variations));
    variablePrice = builder.variablePrice;
    Map<Integer, SortedMap<Integer, OrderModifier>> modifiers = new TreeMap<>();
    for (Map.Entry<Integer, SortedMap<Integer, OrderModifier>> entry : builder.selectedModifiers.entrySet()) {
      modifiers.put(entry.getKey(), Collections.unmodifiableSortedMap(new TreeMap<>(entry.getValue())));
    }
    selectedModifiers = Collections.unmodifiableMap(modifiers);
    appliedTaxes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.appliedTaxes));
    defaultTaxes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.defaultTaxes));
    ruleBasedTaxes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.ruleBasedTaxes));
    userEditedTaxIds = Collections.unmodifiableSet(new LinkedHashSet<>(builder.userEditedTaxIds));
    appliedDiscounts = Collections.unmodifiableMap(new LinkedHashMap<>(builder.appliedDiscounts));
    pricingRuleAppliedDiscounts =
        Collections.unmodifiableSet(new LinkedHashSet<>(builder.pricingRuleAppliedDiscounts));
    itemizedAdjustmentAmountsFromSalesHistoryById = builder.itemizedAdjustmentAmountsFromSalesHistoryById;
    selectedDiningOption = builder.selectedDiningOption;
    destination = builder.destination;
    featureDetails = builder.featureDetails;
    backingDetails = builder.backingDetails;
    events = Collections.unmodifiableList(new ArrayList<>(builder.events));
    notes = builder.notes;
    createdAt = builder.createdAt;
    lockConfiguration = builder.lockConfiguration;
    isVoided = builder.isVoided;
    backingType = builder.backingType;
    duration = builder.duration;
  }

  public Builder buildUpon() {
    return new Builder(this);
  }

  private static boolean isVoidedByEvents(List<Itemization.Event> events) {
    for (Itemization.Event event : events) {
      if (event.event_type == Itemization.Event.EventType.VOID) return true;
    }
    return false;
  }

  public String categoryId() {
    return categoryId;
  }

  public CurrencyCode currencyCode() {
    Money price = unitPriceOrNull();
    return price == null ? null : price.currency_code;
  }

  /**
   * The price of one unit: the variable price if set, else the variation's price; null when
   * neither is known.
   */
  public Money unitPriceOrNull() {
    if (variablePrice != null) return variablePrice;
    return selectedVariation == null ? null : selectedVariation.price;
  }

  /** The unit price plus the selected modifiers' prices, for one unit of the line. */
  public long unitPriceWithModifiers() {
    Money unitPrice = unitPriceOrNull();
    long amount = unitPrice == null || unitPrice.amount == null ? 0 : unitPrice.amount;
    for (SortedMap<Integer, OrderModifier> modifiers : selectedModifiers.values()) {
      for (OrderModifier modifier : modifiers.values()) {
        Money price = modifier.getBasePriceTimesModifierQuantityOrNull();
        if (price != null && price.amount != null) amount += price.amount;
      }
    }
    return amount;
  }

  /** Unit price with modifiers times quantity, rounded half to even to whole minor units. */
  @Override public long baseAmount() {
    return BigDecimal.valueOf(unitPriceWithModifiers()).multiply(quantity)
        .setScale(0, RoundingMode.HALF_EVEN).longValueExact();
  }

  /** The line's amount before the cart's taxes and discounts. */
  public Money total() {
    return new Money(baseAmount(), currencyCode());
  }

  @Override public BigDecimal quantity() {
    return quantity;
  }

  @Override public Map<String, Tax> appliedTaxes() {
    return appliedTaxes;
  }

  @Override public Map<String, Discount> appliedDiscounts() {
    return appliedDiscounts;
  }

  public boolean isVoided() {
    return isVoided;
  }

  /** Whether a comp discount is on the line. */
  public boolean isComped() {
    for (Discount discount : appliedDiscounts.values()) {
      if (discount.isComp()) return true;
    }
    return false;
  }

  /** The name of the comp discount on the line (a comp's name is its reason); null if none. */
  public String getCompReason() {
    for (Discount discount : appliedDiscounts.values()) {
      if (discount.isComp()) return discount.name;
    }
    return null;
  }

  /** The reason given when the line was voided, from its void event; null if none. */
  public String getVoidReason() {
    String reason = null;
    for (Itemization.Event event : events) {
      if (event.event_type == Itemization.Event.EventType.VOID) reason = event.reason;
    }
    return reason;
  }

  /** A service's length; zero when the line doesn't know it (read back from a cart, say). */
  public Duration getDuration() {
    return duration != null ? duration : Duration.ZERO;
  }

  public boolean isGiftCard() {
    return itemType == Item.Type.GIFT_CARD;
  }

  public boolean isService() {
    return featureDetails != null && featureDetails.appointments_service_details != null;
  }

  /** A custom amount (keypad) line or a custom variation, not a catalog variation. */
  public boolean isCustomItem() {
    return backingType != Itemization.Configuration.BackingType.ITEM_VARIATION;
  }

  /**
   * False only for an untouched keypad line: a custom amount of zero without a note. Such a line
   * stays at the end of the cart while the keypad is open and is left out of what is sent.
   */
  public boolean isInteresting() {
    if (!isCustomItem() || isGiftCard()) return true;
    return unitPriceWithModifiers() != 0 || (notes != null && !notes.trim().isEmpty());
  }

  public boolean hasDiningOption() {
    return selectedDiningOption != null;
  }

  /** The line's own dining option, else the given (the cart's). */
  public DiningOption getDiningOption(DiningOption cartDiningOption) {
    return selectedDiningOption != null ? selectedDiningOption : cartDiningOption;
  }

  /** Whether the line has a dining option of its own other than the cart's (given by name). */
  public boolean shouldShowDiningOption(String cartDiningOptionName) {
    return selectedDiningOption != null
        && !java.util.Objects.equals(selectedDiningOption.getName(), cartDiningOptionName);
  }

  /** Whether the item had variations to choose from and the chosen one has a name. */
  public boolean shouldShowVariationName() {
    return variations.size() > 1 && selectedVariation != null
        && selectedVariation.getDisplayName() != null
        && !selectedVariation.getDisplayName().trim().isEmpty();
  }

  public boolean hasSelectedModifiers() {
    for (SortedMap<Integer, OrderModifier> modifiers : selectedModifiers.values()) {
      if (!modifiers.isEmpty()) return true;
    }
    return false;
  }

  /**
   * Whether the two lines are the same catalog item configured the same way (variation, price,
   * modifiers, taxes, discounts, dining option, seat, no notes), so that one can take the other's
   * quantity.
   */
  public boolean isSameLibraryItem(CartItem other) {
    if (isCustomItem() || other.isCustomItem()) return false;
    return itemId != null && itemId.equals(other.itemId)
        && java.util.Objects.equals(selectedVariation, other.selectedVariation)
        && java.util.Objects.equals(variablePrice, other.variablePrice)
        && selectedModifiers.equals(other.selectedModifiers)
        && appliedTaxes.keySet().equals(other.appliedTaxes.keySet())
        && appliedDiscounts.keySet().equals(other.appliedDiscounts.keySet())
        && java.util.Objects.equals(selectedDiningOption, other.selectedDiningOption)
        && java.util.Objects.equals(destination, other.destination)
        && (notes == null || notes.isEmpty()) && (other.notes == null || other.notes.isEmpty());
  }

  /** Whether a tax added on top of the price (not one included in it) applies to this line. */
  public boolean hasAppliedAdditiveTaxes() {
    for (Tax tax : appliedTaxes.values()) {
      if (tax.inclusionType == com.squareup.api.items.Fee.InclusionType.ADDITIVE) return true;
    }
    return false;
  }

  public boolean hasAppliedDiscounts() {
    return !appliedDiscounts.isEmpty();
  }

  /** Whether the applied taxes are exactly those the tax rules leave on. */
  public boolean usingExactlyRuleBasedTaxes() {
    return appliedTaxes.keySet().equals(ruleBasedTaxes.keySet());
  }

  /**
   * The line as a cart line item, with the amounts the calculation gave it: every applied tax and
   * discount with what it collected here, and the line's totals.
   */
  public Itemization getItemizationProto(AdjustedItem adjustedItem) {
    CurrencyCode currency = currencyCode();
    List<DiscountLineItem> discounts = new ArrayList<>();
    for (Discount discount : appliedDiscounts.values()) {
      discounts.add(discount.buildDiscountLineItem(
          new Money(adjustedItem.getCollectedAmountFor(discount.id), currency)));
    }
    List<FeeLineItem> fees = new ArrayList<>();
    long afterDiscounts = adjustedItem.getAmountAfterDiscounts();
    for (Tax tax : appliedTaxes.values()) {
      long collected = adjustedItem.getCollectedAmountFor(tax.id);
      fees.add(tax.buildFeeLineItem(new Money(collected, currency), new Money(afterDiscounts, currency),
          new Money(adjustedItem.getAdjustedTotal(), currency)));
    }
    List<com.squareup.protos.client.bills.ModifierOptionLineItem> modifierOptions = new ArrayList<>();
    for (SortedMap<Integer, OrderModifier> modifiers : selectedModifiers.values()) {
      for (OrderModifier modifier : modifiers.values()) {
        modifierOptions.add(modifier.toModifierOptionLineItem());
      }
    }

    Itemization.Configuration.SelectedOptions.Builder selected =
        new Itemization.Configuration.SelectedOptions.Builder()
            .discount(discounts)
            .fee(fees)
            .modifier_option(modifierOptions);
    if (selectedVariation != null) selected.item_variation_details(selectedVariation.toItemVariationDetails());

    return new Itemization.Builder()
        .itemization_id_pair(idPair)
        .created_at(ISO8601Dates.tryBuildISO8601Date(createdAt))
        .quantity(quantity.toPlainString())
        .custom_note(notes)
        .write_only_backing_details(backingDetails)
        .feature_details(featureDetails)
        .configuration(new Itemization.Configuration.Builder()
            .selected_options(selected.build())
            .variable_amount_money(variablePrice)
            .backing_type(backingType)
            .build())
        .amounts(new Itemization.Amounts.Builder()
            .item_variation_price_money(unitPriceOrNull())
            .discount_money(new Money(adjustedItem.getTotalCollectedForAllDiscounts(), currency))
            .tax_money(new Money(adjustedItem.getTotalCollectedForAllTaxes(), currency))
            .total_money(new Money(adjustedItem.getAdjustedTotal(), currency))
            .build())
        .event(events)
        .build();
  }

  @Override public String toString() {
    return "CartItem{idPair=" + idPair + ", itemName='" + itemName + "', quantity=" + quantity
        + ", taxes=" + appliedTaxes.keySet() + ", discounts=" + appliedDiscounts.keySet() + "}";
  }
}
