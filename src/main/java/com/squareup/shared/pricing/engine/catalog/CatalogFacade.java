/*
 * Gives the pricing engine a catalog interface it can depend on. Local groups lookups that return
 * pricing rules, discounts, time periods and product sets keyed by id, plus the rules active in a
 * time window. execute runs a task that produces a T and hands that result to a callback.
 */
package com.squareup.shared.pricing.engine.catalog;

import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.pricing.engine.catalog.models.DiscountFacade;
import com.squareup.shared.pricing.engine.catalog.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.catalog.models.ProductSetFacade;
import com.squareup.shared.pricing.engine.catalog.models.TimePeriodFacade;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public interface CatalogFacade {
  /**
   * Each by-id lookup takes a set of ids and returns a map from id to facade, so duplicate ids
   * cannot occur in the request.
   */
  interface Local {
    public Map<String, PricingRuleFacade> findPricingRulesByIds(Set<String> ids);

    /**
     * Returns a set rather than a map because the caller supplies no ids; the time zone and the
     * from/to dates decide which rules are selected.
     */
    public Set<PricingRuleFacade> findActivePricingRules(TimeZone timeZone, Date from, Date to);

    public Map<String, DiscountFacade> findDiscountsByIds(Set<String> ids);

    public Map<String, TimePeriodFacade> findTimePeriodsByIds(Set<String> ids);

    public Map<String, ProductSetFacade> findProductSetsByIds(Set<String> ids);
  }

  <T> void execute(CatalogTaskFacade<T> task, CatalogCallback<T> callback);
}
