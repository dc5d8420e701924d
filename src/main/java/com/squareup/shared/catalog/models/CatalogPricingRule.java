package com.squareup.shared.catalog.models;

import com.squareup.api.items.PricingRule;
import com.squareup.api.sync.ObjectId;
import com.squareup.protos.common.dinero.Money;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A pricing rule of the catalog: when it is valid (time period ids), which product sets it matches,
 * applies to and excludes, and the discount it applies. Ids are those of the referenced objects;
 * a missing reference reads as null.
 */
public final class CatalogPricingRule {
  private final PricingRule rule;

  public CatalogPricingRule(PricingRule rule) {
    this.rule = rule;
  }

  public PricingRule object() {
    return rule;
  }

  public String getId() {
    return rule.id;
  }

  public String getName() {
    return rule.name;
  }

  /** The ids of the time periods in which the rule is valid; empty when it is always valid. */
  public List<String> getValidity() {
    if (rule.validity == null || rule.validity.isEmpty()) {
      return Collections.emptyList();
    }
    List<String> ids = new ArrayList<String>(rule.validity.size());
    for (ObjectId period : rule.validity) {
      ids.add(period.id);
    }
    return ids;
  }

  public String getMatchProductSetId() {
    return idOf(rule.match_products);
  }

  public String getApplyProductSetId() {
    return idOf(rule.apply_products);
  }

  public String getExcludeProductSetId() {
    return idOf(rule.exclude_products);
  }

  /** The product set the rule applies to; when it names none, the one it matches. */
  public String getApplyOrMatchProductSetId() {
    String applyId = getApplyProductSetId();
    return applyId != null ? applyId : getMatchProductSetId();
  }

  public String getDiscountId() {
    return idOf(rule.discount_id);
  }

  public PricingRule.Stackable getStackable() {
    return rule.stackable;
  }

  public Money getItemPrice() {
    return rule.item_price;
  }

  public Money getTotalPrice() {
    return rule.total_price;
  }

  public String getValidFrom() {
    return rule.valid_from;
  }

  public String getValidUntil() {
    return rule.valid_until;
  }

  private static String idOf(ObjectId objectId) {
    return objectId == null ? null : objectId.id;
  }
}
