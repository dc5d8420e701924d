/*
 * Declares what the configure-item screens need from the screen that hosts them. It covers reading
 * cart items by index, checks for ticket and void/comp permission, and callbacks for commit,
 * delete, cancel, visual transitions and variation or price clicks. It also covers edits to the
 * cart by item index and lookups of the discounts, taxes, tax rules, dining options and gift card
 * total that the screens show.
 */
package com.squareup.configure.item;

import com.squareup.analytics.RegisterViewName;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.Tax;
import com.squareup.payment.OrderTaxRule;
import com.squareup.protos.client.Employee;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogDiscount;

import java.util.List;
import java.util.Map;

/**
 * Services the configure item screens need from their host.
 */
public interface ConfigureItemHost {
  CartItem getOrderItemCopy(int itemIndex);

  CartItem getOrderItem(int itemIndex);

  boolean isVoidCompAllowed();

  boolean hasTicket();

  void onCommit(RegisterViewName screen, ConfigureItemState configureItemState);

  boolean onCommitSuccess(ConfigureItemState configureItemState, boolean wasDeleted);

  boolean onDeleteSelected(ConfigureItemState currentItemState);

  boolean onCancelSelected(boolean currentItemIsNew);

  void onStartVisualTransition(RegisterViewName from, ConfigureItemState currentItemState);

  void onVariationCheckChanged();

  void onSelectedVariationClicked();

  void onVariablePriceButtonClicked();

  void voidItem(int itemIndex, String voidReason, Employee employee);

  void compItem(int itemIndex, CatalogDiscount comp, CartItem cartItem,
      Employee employee);

  void uncompItem(int itemIndex);

  void replaceItem(int itemIndex, CartItem cartItem);

  void commitCartItem(CartItem cartItem);

  void removeItem(int itemIndex);

  /**
   * Discounts are keyed by String id, the same kind of id that the discount rows use as their
   * tags.
   */
  Map<String, Discount> getAddedCartScopeDiscounts();

  List<OrderTaxRule> getAvailableTaxRules();

  List<Tax> getAvailableTaxes();

  Map<String, Discount> getAvailableFixedPercentageDiscountsById();

  List<DiningOption> getDiningOptions();

  DiningOption getCurrentDiningOption();

  Money getGiftCardTotal();
}
