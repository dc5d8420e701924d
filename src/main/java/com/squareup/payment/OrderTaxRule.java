package com.squareup.payment;

import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Tax;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;

/**
 * A conditional tax rule of the catalog, as an order applies it: when the order (or an item) has
 * one of the rule's dining options, the rule takes its taxes off the items it covers.
 */
public final class OrderTaxRule {
  private final String id;
  private final Set<String> diningOptionIds;
  private final Set<String> exemptTaxIds;
  private final Set<String> itemIds;
  private final boolean appliesToCustomItems;

  /**
   * @param diningOptionIds the dining options under which the rule holds
   * @param exemptTaxIds the taxes it takes off
   * @param itemIds the catalog items it covers
   * @param appliesToCustomItems whether it also covers items that have no catalog item (custom
   * amounts)
   */
  public OrderTaxRule(String id, Set<String> diningOptionIds, Set<String> exemptTaxIds,
      Set<String> itemIds, boolean appliesToCustomItems) {
    this.id = id;
    this.diningOptionIds = Collections.unmodifiableSet(new LinkedHashSet<>(diningOptionIds));
    this.exemptTaxIds = Collections.unmodifiableSet(new LinkedHashSet<>(exemptTaxIds));
    this.itemIds = Collections.unmodifiableSet(new LinkedHashSet<>(itemIds));
    this.appliesToCustomItems = appliesToCustomItems;
  }

  /**
   * Whether this rule takes {@code tax} off an item under {@code diningOption}: the dining option
   * is one of the rule's, the tax is one it exempts, and the rule covers the item (a custom item
   * by the rule's custom-item flag, any other by its catalog id). No dining option, no rule.
   */
  public boolean doesTaxRuleApply(@Nullable String itemId, boolean isCustomItem, Tax tax,
      @Nullable DiningOption diningOption) {
    if (diningOption == null || !diningOptionIds.contains(diningOption.getId())) return false;
    if (tax == null || !exemptTaxIds.contains(tax.id)) return false;
    if (isCustomItem) return appliesToCustomItems;
    return itemId != null && itemIds.contains(itemId);
  }

  /** An unmodifiable copy of the rules (an empty list for null). */
  public static List<OrderTaxRule> listOf(@Nullable List<OrderTaxRule> rules) {
    return rules == null ? Collections.<OrderTaxRule>emptyList()
        : Collections.unmodifiableList(new ArrayList<>(rules));
  }

  @Override public boolean equals(Object o) {
    return o instanceof OrderTaxRule && ((OrderTaxRule) o).id.equals(id);
  }

  @Override public int hashCode() {
    return id.hashCode();
  }

  @Override public String toString() {
    return "OrderTaxRule{" + id + "}";
  }
}
