package com.squareup.checkout;

import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.protos.client.Employee;
import com.squareup.protos.common.CurrencyCode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import rx.functions.Func1;

/**
 * The lines of an order, with the lines removed from it after it was saved to a ticket (kept so
 * the ticket learns of their deletion). Immutable; {@link Builder} is the working copy.
 */
public final class Cart {

  /** Visits each line of the cart, with its index. */
  public interface ItemScanner {
    void scan(int index, CartItem item);
  }

  private final List<CartItem> items;
  private final List<CartItem> deletedItems;
  private final CurrencyCode currencyCode;

  private Cart(Builder builder) {
    items = Collections.unmodifiableList(new ArrayList<>(builder.items));
    deletedItems = Collections.unmodifiableList(new ArrayList<>(builder.deletedItems));
    currencyCode = builder.currencyCode;
  }

  public List<CartItem> getItems() {
    return items;
  }

  public List<CartItem> getDeletedItems() {
    return deletedItems;
  }

  public CurrencyCode getCurrencyCode() {
    return currencyCode;
  }

  public Builder toBuilder() {
    Builder builder = new Builder().currencyCode(currencyCode).addItems(items);
    builder.deletedItems.addAll(deletedItems);
    return builder;
  }

  public static final class Builder {
    private final List<CartItem> items = new ArrayList<>();
    private final List<CartItem> deletedItems = new ArrayList<>();
    private CurrencyCode currencyCode;

    public Builder currencyCode(CurrencyCode currencyCode) {
      this.currencyCode = currencyCode;
      return this;
    }

    public CurrencyCode getCurrencyCode() {
      return currencyCode;
    }

    public Builder addItems(CartItem... items) {
      return addItems(Arrays.asList(items));
    }

    public Builder addItems(Collection<CartItem> items) {
      this.items.addAll(items);
      return this;
    }

    public Builder addItem(int index, CartItem item) {
      items.add(index, item);
      return this;
    }

    public Builder clearItems() {
      items.clear();
      return this;
    }

    public Builder deletedItems(List<CartItem> deletedItems) {
      this.deletedItems.clear();
      this.deletedItems.addAll(deletedItems);
      return this;
    }

    public boolean isEmpty() {
      return items.isEmpty();
    }

    /** All lines, voided ones included; read-only. */
    public List<CartItem> itemsView() {
      return Collections.unmodifiableList(items);
    }

    public List<CartItem> notVoidedItemsView() {
      return notVoidedItemsView(true);
    }

    /**
     * The lines not voided; without {@code includeAllItems}, also without uninteresting ones (an
     * untouched keypad line).
     */
    public List<CartItem> notVoidedItemsView(boolean includeAllItems) {
      List<CartItem> result = new ArrayList<>();
      for (CartItem item : items) {
        if (!item.isVoided() && (includeAllItems || item.isInteresting())) result.add(item);
      }
      return Collections.unmodifiableList(result);
    }

    public List<CartItem> voidedItemsView() {
      List<CartItem> result = new ArrayList<>();
      for (CartItem item : items) {
        if (item.isVoided()) result.add(item);
      }
      return Collections.unmodifiableList(result);
    }

    public List<CartItem> deletedItemsView() {
      return Collections.unmodifiableList(deletedItems);
    }

    /** Iterates the lines themselves: set, add and remove change the cart. */
    public ListIterator<CartItem> itemsListIterator() {
      return items.listIterator();
    }

    public void scanItems(ItemScanner scanner) {
      for (int i = 0; i < items.size(); i++) {
        scanner.scan(i, items.get(i));
      }
    }

    /**
     * Removes the line at the index. A locked line (already on a ticket) may only be removed with
     * {@code allowLocked}, and is then remembered as deleted, with the employee who removed it.
     */
    public CartItem removeItem(int index, boolean allowLocked, Employee employee) {
      CartItem item = items.get(index);
      if (item.lockConfiguration && !allowLocked) {
        throw new IllegalStateException("Cannot remove a locked item: " + item);
      }
      items.remove(index);
      if (item.lockConfiguration) {
        rememberDeletedItem(item, employee);
      }
      return item;
    }

    /** Keeps the line among the deleted ones, with a deletion event (employee may be null). */
    public void rememberDeletedItem(CartItem item, Employee employee) {
      deletedItems.add(ItemizationEvents.itemWithEvent(item, ItemizationEvents.deleteEvent(employee)));
    }

    public void replaceItem(int index, CartItem item) {
      items.set(index, item);
    }

    public void replaceItem(int index, Func1<CartItem.Builder, CartItem.Builder> function) {
      items.set(index, function.call(items.get(index).buildUpon()).build());
    }

    /** Replaces every line with what the function returns for it. */
    public void replaceItems(Func1<CartItem, CartItem> function) {
      for (int i = 0; i < items.size(); i++) {
        items.set(i, function.call(items.get(i)));
      }
    }

    /**
     * Comps the line: the coupon discounts come off it (the caller keeps them for uncomping), the
     * comp goes on, and a comp event records who did it.
     */
    public void compItem(int index, Employee employee, Discount comp, List<Discount> couponDiscounts) {
      CartItem.Builder builder = items.get(index).buildUpon();
      for (Discount coupon : couponDiscounts) {
        builder.removeAppliedDiscount(coupon.id);
      }
      builder.addAppliedDiscount(comp).addEvent(ItemizationEvents.compEvent(employee, comp));
      items.set(index, builder.build());
    }

    /**
     * Takes the comps off the line, puts back the given coupons it is eligible for, and records
     * an uncomp event.
     */
    public void uncompItem(int index, Employee employee, List<Discount> couponDiscounts) {
      CartItem item = items.get(index);
      CartItem.Builder builder = item.buildUpon();
      for (Discount discount : item.appliedDiscounts.values()) {
        if (discount.isComp()) builder.removeAppliedDiscount(discount.id);
      }
      CartItem uncomped = builder.build();
      builder = uncomped.buildUpon();
      for (Discount coupon : couponDiscounts) {
        if (coupon.isItemEligible(uncomped)) builder.addAppliedDiscount(coupon);
      }
      builder.addEvent(ItemizationEvents.uncompEvent(employee));
      items.set(index, builder.build());
    }

    /** Marks the line voided, with the employee and reason. It stays in the cart. */
    public void voidItem(int index, Employee employee, String reason) {
      items.set(index, items.get(index).buildUpon()
          .isVoided(true)
          .addEvent(ItemizationEvents.voidEvent(employee, reason))
          .build());
    }

    public Cart build() {
      return new Cart(this);
    }
  }
}
