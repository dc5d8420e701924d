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
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import org.threeten.bp.Duration;

/**
 * The line that the configure-item card edits, and what committing it does. Edits go to a
 * {@link WorkingItem}; the cart changes only on {@link #commit()}. A new line
 * ({@link ConfigureWorkingItemState}) is added to the cart; a line of the cart
 * ({@link ConfigureOrderItemState}) is replaced, and can also be deleted, voided or comped.
 */
public abstract class ConfigureItemState {
  public enum CommitResult {
    SUCCESS,
    /** Nothing to add: no variation was chosen (or no price typed for it). */
    NO_SELECTED_VARIATION,
    /** The sale's gift cards would come to more than one sale may sell. */
    EXCEEDS_GIFT_CARD_MAX
  }

  protected final WorkingItem item;
  private OrderVariation cachedVariation;
  private Money cachedVariablePrice;
  private boolean hasHiddenModifier;

  protected ConfigureItemState(WorkingItem item) {
    this.item = item;
  }

  /** Puts the line into the cart (or takes it off, with a quantity of zero). */
  public abstract CommitResult commit();

  public abstract boolean isConfigurable();

  public abstract boolean isDeletable();

  public abstract boolean isVoidable();

  public abstract boolean isCompable();

  public abstract boolean isUncompable();

  public abstract void uncompItem();

  public String getName() {
    return item.name;
  }

  public void setName(String name) {
    item.name = name;
  }

  public String getItemDescription() {
    return item.description;
  }

  public Item.Type getItemType() {
    return item.itemType;
  }

  public Itemization.Configuration.BackingType getBackingType() {
    return item.backingType;
  }

  public boolean isGiftCard() {
    return item.itemType == Item.Type.GIFT_CARD;
  }

  public boolean isService() {
    return item.isService();
  }

  public List<OrderVariation> getVariations() {
    return item.variations;
  }

  public OrderVariation getSelectedVariation() {
    return item.selectedVariation;
  }

  public void setSelectedVariation(OrderVariation variation) {
    item.selectedVariation = variation;
  }

  public boolean isUnitPriced() {
    return item.selectedVariation != null && item.selectedVariation.isUnitPriced();
  }

  /** The unit of the selected variation ("kg"), or empty. */
  public String getUnitAbbreviation() {
    String unit = item.selectedVariation == null ? null
        : item.selectedVariation.getUnitAbbreviation();
    return unit == null ? "" : unit;
  }

  public int getQuantityPrecision() {
    return item.selectedVariation == null ? 0 : item.selectedVariation.getQuantityPrecision();
  }

  public Money getCurrentVariablePrice() {
    return item.variablePrice;
  }

  public void setCurrentVariablePrice(Money price) {
    item.variablePrice = price;
  }

  public Money getOverridePrice() {
    return item.overridePrice;
  }

  public void setOverridePrice(Money price) {
    item.overridePrice = price;
  }

  /**
   * Keeps the selected variation and typed price, so that {@link
   * #restoreCachedVariationAndVariablePrice()} can bring them back when the seller backs out of
   * the price (or void, comp) screen.
   */
  public void cacheCurrentVariationAndVariablePrice() {
    cachedVariation = item.selectedVariation;
    cachedVariablePrice = item.variablePrice;
  }

  public void restoreCachedVariationAndVariablePrice() {
    item.selectedVariation = cachedVariation;
    item.variablePrice = cachedVariablePrice;
  }

  /** The catalog's modifier lists by client ordinal. */
  public SortedMap<Integer, OrderModifierList> getModifierLists() {
    return item.modifierLists;
  }

  /** The selected modifiers by list ordinal, then modifier ordinal; the card edits it in place. */
  public Map<Integer, SortedMap<Integer, OrderModifier>> getSelectedModifiers() {
    return item.selectedModifiers;
  }

  /** Whether a selected modifier is one the buyer isn't shown. */
  public void cacheHasHiddenModifier(boolean hasHiddenModifier) {
    this.hasHiddenModifier = hasHiddenModifier;
  }

  public boolean hasHiddenModifier() {
    return hasHiddenModifier;
  }

  public BigDecimal getQuantity() {
    return item.quantity;
  }

  public void setQuantity(BigDecimal quantity) {
    item.quantity = quantity;
  }

  public Duration getDuration() {
    return item.duration;
  }

  public void setDuration(Duration duration) {
    item.duration = duration;
  }

  public String getNote() {
    return item.note;
  }

  public void setNote(String note) {
    item.note = note;
  }

  public DiningOption getSelectedDiningOption() {
    return item.selectedDiningOption;
  }

  public void setSelectedDiningOption(DiningOption diningOption) {
    item.selectedDiningOption = diningOption;
  }

  public OrderDestination orderDestination() {
    return item.destination;
  }

  public Map<String, Tax> getAppliedTaxes() {
    return item.appliedTaxes;
  }

  /** Turns a tax on or off on this line by hand; the line then keeps it so through tax rules. */
  public void setTaxApplied(Tax tax, boolean applied) {
    if (applied) {
      item.appliedTaxes.put(tax.id, tax);
    } else {
      item.appliedTaxes.remove(tax.id);
    }
    item.userEditedTaxIds.add(tax.id);
  }

  public Map<String, Discount> getAppliedDiscounts() {
    return item.appliedDiscounts;
  }

  public void setDiscountApplied(Discount discount, boolean applied) {
    if (applied) {
      item.appliedDiscounts.put(discount.id, discount);
    } else {
      item.appliedDiscounts.remove(discount.id);
    }
  }

  /**
   * The line's price before the cart's taxes and discounts (unit price with modifiers, times the
   * quantity), or null while it has no price.
   */
  public Money getTotal() {
    CartItem line = item.toCartItem().build();
    return line.unitPriceOrNull() == null ? null : line.total();
  }
}
