package com.squareup.util;

import com.squareup.api.items.Fee;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.ReturnCartItem;
import com.squareup.checkout.ReturnTax;
import com.squareup.payment.Order;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A receipt's tax table: each tax once, with a letter that marks the items it was taken on, the
 * amount it was taken on (before tax) and the amount it collected.
 */
public final class TaxBreakdown {
  /** One tax of the table. */
  public static final class Entry {
    public final String taxId;
    /** "A", "B", ... in the order of the table. */
    public final String label;
    public final String name;
    public final String percentage;
    public final Fee.InclusionType inclusionType;
    /** The amount the tax was taken on, before tax. */
    public final Money taxableMoney;
    /** The amount the tax collected. */
    public final Money taxMoney;

    Entry(String taxId, String label, String name, String percentage,
        Fee.InclusionType inclusionType, Money taxableMoney, Money taxMoney) {
      this.taxId = taxId;
      this.label = label;
      this.name = name;
      this.percentage = percentage;
      this.inclusionType = inclusionType;
      this.taxableMoney = taxableMoney;
      this.taxMoney = taxMoney;
    }
  }

  private final List<Entry> entries;
  private final Map<String, String> labelsByItemClientId;

  private TaxBreakdown(List<Entry> entries, List<CartItem> items) {
    this.entries = Collections.unmodifiableList(entries);
    Map<String, String> labelsByTaxId = new LinkedHashMap<>();
    for (Entry entry : entries) labelsByTaxId.put(entry.taxId, entry.label);
    Map<String, String> labels = new LinkedHashMap<>();
    for (CartItem item : items) {
      if (item.idPair == null) continue;
      StringBuilder itemLabels = new StringBuilder();
      for (String taxId : item.appliedTaxes.keySet()) {
        String label = labelsByTaxId.get(taxId);
        if (label != null) itemLabels.append(label);
      }
      labels.put(item.idPair.client_id, itemLabels.toString());
    }
    this.labelsByItemClientId = Collections.unmodifiableMap(labels);
  }

  /**
   * The table of a sale from its bill's fee lines, merged by tax (the sum of each tax's lines),
   * ordered by the taxes' label order and then as the lines come; labels mark the order's items.
   */
  public static TaxBreakdown fromOrderSnapshot(Order order, List<FeeLineItem> fees) {
    Map<String, FeeLineItem.DisplayDetails> details = new LinkedHashMap<>();
    Map<String, long[]> amounts = new LinkedHashMap<>();
    CurrencyCode currency = null;
    for (FeeLineItem fee : fees) {
      FeeLineItem.DisplayDetails display = fee.read_only_display_details;
      String taxId = taxIdOf(fee);
      if (display == null || taxId == null) continue;
      details.putIfAbsent(taxId, display);
      long[] sums = amounts.computeIfAbsent(taxId, id -> new long[2]);
      if (fee.amounts != null) {
        sums[0] += amountOf(fee.amounts.applied_to_money);
        sums[1] += amountOf(fee.amounts.applied_money);
        if (currency == null && fee.amounts.applied_money != null) {
          currency = fee.amounts.applied_money.currency_code;
        }
      }
    }
    List<String> taxIds = new ArrayList<>(details.keySet());
    // A stable sort: taxes without a label order keep their place after those with one.
    Collections.sort(taxIds, Comparator.comparing(
        (String id) -> details.get(id).tax_label_order,
        Comparator.nullsLast(Comparator.naturalOrder())));
    List<Entry> entries = new ArrayList<>();
    for (String taxId : taxIds) {
      FeeLineItem.DisplayDetails display = details.get(taxId);
      long[] sums = amounts.get(taxId);
      entries.add(new Entry(taxId, labelFor(entries.size()), display.name, display.percentage,
          display.inclusion_type, new Money(sums[0], currency), new Money(sums[1], currency)));
    }
    return new TaxBreakdown(entries, order.getItems());
  }

  /**
   * The table of a return: each returned tax with what it collected on the returned lines, taken
   * on those lines' amounts less all their taxes.
   */
  public static TaxBreakdown fromReturnCart(ReturnCart returnCart) {
    CurrencyCode currency = returnCart.getCurrencyCode();
    Map<String, Long> taxableByTaxId = new LinkedHashMap<>();
    for (ReturnCartItem item : returnCart.getReturnItems()) {
      long beforeTax = amountOf(item.getTotalAmountCollected());
      for (ReturnTax tax : item.getReturnTaxes()) beforeTax -= tax.getAppliedAmount();
      for (ReturnTax tax : item.getReturnTaxes()) {
        taxableByTaxId.merge(tax.getTax().id, beforeTax, Long::sum);
      }
    }
    List<Entry> entries = new ArrayList<>();
    for (ReturnTax returnTax : returnCart.getReturnTaxes()) {
      com.squareup.checkout.Tax tax = returnTax.getTax();
      Long taxable = taxableByTaxId.get(tax.id);
      entries.add(new Entry(tax.id, labelFor(entries.size()), tax.name,
          tax.percentage == null ? null : tax.percentage.toString(), tax.inclusionType,
          new Money(taxable == null ? 0L : taxable, currency),
          new Money(returnTax.getAppliedAmount(), currency)));
    }
    return new TaxBreakdown(entries, returnCart.getReturnItemsAsCartItems());
  }

  public List<Entry> getEntries() {
    return entries;
  }

  /** The labels of the taxes on the item ("AB"), empty for an untaxed or unknown item. */
  public String getLabels(String itemClientId) {
    String labels = labelsByItemClientId.get(itemClientId);
    return labels == null ? "" : labels;
  }

  private static String taxIdOf(FeeLineItem fee) {
    if (fee.read_only_display_details != null
        && fee.read_only_display_details.cogs_object_id != null) {
      return fee.read_only_display_details.cogs_object_id;
    }
    if (fee.write_only_backing_details != null && fee.write_only_backing_details.fee != null) {
      return fee.write_only_backing_details.fee.id;
    }
    return null;
  }

  private static long amountOf(Money money) {
    return money == null || money.amount == null ? 0L : money.amount;
  }

  /** A, B, ... Z, then AA, AB, ... */
  private static String labelFor(int index) {
    StringBuilder label = new StringBuilder();
    int n = index;
    do {
      label.insert(0, (char) ('A' + n % 26));
      n = n / 26 - 1;
    } while (n >= 0);
    return label.toString();
  }
}
