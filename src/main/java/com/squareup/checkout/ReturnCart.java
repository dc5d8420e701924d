/*
 * Holds the lines given back in a return or exchange, plus the tip given back, and adds up what
 * those lines collected in the sale. It is built from a ReturnLineItems proto through
 * ReturnCartItem's fromProtos, and it turns back into one with toReturnLineItems. The tax and
 * discount methods gather each line's entries and merge them by id. The additive and amount
 * methods work from those merged lists again on every call. Every Money result adds plain long
 * amounts and labels the sum with the cart's currency code.
 */
package com.squareup.checkout;

import com.squareup.protos.client.bills.Cart.ReturnLineItems;
import com.squareup.protos.client.bills.Cart.ReturnLineItems.ReturnItemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.util.Res;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The lines given back in an exchange or return, each with what its taxes and discounts
 * collected in the original sale, and the tip given back.
 */
public final class ReturnCart {
  private final List<ReturnCartItem> returnItems;
  private final Money tipAmount;
  private final CurrencyCode currencyCode;

  public ReturnCart(List<ReturnCartItem> returnItems, Money tipAmount, CurrencyCode currencyCode) {
    // The caller's list is copied before it is wrapped, so later changes to that list don't reach
    // this cart, and getReturnItems hands out only this read-only view.
    this.returnItems = Collections.unmodifiableList(new ArrayList<>(returnItems));
    // A missing tip becomes zero in the cart's currency, so getTipAmount never returns null.
    this.tipAmount = tipAmount == null ? new Money(0L, currencyCode) : tipAmount;
    this.currencyCode = currencyCode;
  }

  public static ReturnCart fromReturnLineItems(ReturnLineItems lineItems, Money tipAmount,
      CurrencyCode currencyCode, Res res, OrderVariationNamer namer) {
    // A proto without itemizations gives an empty cart instead of passing null to fromProtos.
    List<ReturnItemization> itemizations = lineItems.return_itemization == null
        ? Collections.<ReturnItemization>emptyList() : lineItems.return_itemization;
    return new ReturnCart(ReturnCartItem.Companion.fromProtos(itemizations, res, namer), tipAmount,
        currencyCode);
  }

  public ReturnLineItems toReturnLineItems() {
    // Lines go into the proto in the cart's order.
    List<ReturnItemization> itemizations = new ArrayList<>();
    for (ReturnCartItem item : returnItems) {
      itemizations.add(item.toReturnItemizationProto());
    }
    return new ReturnLineItems.Builder().return_itemization(itemizations).build();
  }

  public List<ReturnCartItem> getReturnItems() {
    return returnItems;
  }

  public List<CartItem> getReturnItemsAsCartItems() {
    List<CartItem> items = new ArrayList<>();
    for (ReturnCartItem item : returnItems) {
      items.add(item.getCartItem());
    }
    return items;
  }

  public CurrencyCode getCurrencyCode() {
    return currencyCode;
  }

  public Money getTipAmount() {
    return tipAmount;
  }

  /** What the returned lines collected in the sale, taxes and discounts included. */
  public Money getTotalReturnAmount() {
    // An empty cart gives zero. For example, lines that collected 500 and 250 give Money(750,
    // currencyCode).
    long total = 0;
    for (ReturnCartItem item : returnItems) {
      total += item.getTotalAmountCollected().amount;
    }
    return new Money(total, currencyCode);
  }

  /** Each tax once, with the amounts it collected on all returned lines added up. */
  public List<ReturnTax> getReturnTaxes() {
    // LinkedHashMap keeps the order in which each id first appears, and putIfAbsent keeps the
    // first line's Tax object. For example, tax t1 applied 80 on one line and 20 on another gives
    // one ReturnTax for t1 of 100.
    Map<String, Tax> taxes = new LinkedHashMap<>();
    Map<String, Long> amounts = new LinkedHashMap<>();
    for (ReturnCartItem item : returnItems) {
      for (ReturnTax returnTax : item.getReturnTaxes()) {
        taxes.putIfAbsent(returnTax.getTax().id, returnTax.getTax());
        amounts.merge(returnTax.getTax().id, returnTax.getAppliedAmount(), Long::sum);
      }
    }
    List<ReturnTax> result = new ArrayList<>();
    for (Map.Entry<String, Tax> entry : taxes.entrySet()) {
      // This get never returns null, because every id put into taxes was merged into amounts in
      // the same step.
      result.add(new ReturnTax(entry.getValue(), amounts.get(entry.getKey())));
    }
    return result;
  }

  /** Each discount once, with the amounts it collected on all returned lines added up. */
  public List<ReturnDiscount> getReturnDiscounts() {
    // Merges by discount id the same way getReturnTaxes merges taxes: the order of first
    // appearance and the first Discount object are kept, and the amounts are summed.
    Map<String, Discount> discounts = new LinkedHashMap<>();
    Map<String, Long> amounts = new LinkedHashMap<>();
    for (ReturnCartItem item : returnItems) {
      for (ReturnDiscount returnDiscount : item.getReturnDiscounts()) {
        discounts.putIfAbsent(returnDiscount.getDiscount().id, returnDiscount.getDiscount());
        amounts.merge(returnDiscount.getDiscount().id, returnDiscount.getAppliedAmount(), Long::sum);
      }
    }
    List<ReturnDiscount> result = new ArrayList<>();
    for (Map.Entry<String, Discount> entry : discounts.entrySet()) {
      result.add(new ReturnDiscount(entry.getValue(), amounts.get(entry.getKey())));
    }
    return result;
  }

  public List<Discount> getReturnDiscountsAsDiscounts() {
    List<Discount> result = new ArrayList<>();
    // Goes through getReturnDiscounts, so a discount on several lines appears only once.
    for (ReturnDiscount returnDiscount : getReturnDiscounts()) {
      result.add(returnDiscount.getDiscount());
    }
    return result;
  }

  public Money getReturnDiscountsAmount() {
    long total = 0;
    // Rebuilds the merged list on each call, so the total equals the sum of every line's discount
    // amounts.
    for (ReturnDiscount returnDiscount : getReturnDiscounts()) {
      total += returnDiscount.getAppliedAmount();
    }
    return new Money(total, currencyCode);
  }

  /** The returned taxes added on top of prices (not those included in them). */
  public List<ReturnTax> getAdditiveReturnTaxes() {
    List<ReturnTax> result = new ArrayList<>();
    for (ReturnTax returnTax : getReturnTaxes()) {
      // Taxes included in prices are already inside the line amounts, so only ADDITIVE taxes are
      // kept, and a tax of any other inclusion type is left out.
      if (returnTax.getTax().inclusionType() == com.squareup.calc.constants.InclusionType.ADDITIVE) {
        result.add(returnTax);
      }
    }
    return result;
  }

  public Money getAdditiveReturnTaxesAmount() {
    long total = 0;
    for (ReturnTax returnTax : getAdditiveReturnTaxes()) {
      total += returnTax.getAppliedAmount();
    }
    return new Money(total, currencyCode);
  }
}
