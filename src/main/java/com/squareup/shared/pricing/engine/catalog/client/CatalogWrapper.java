/*
 * Adapts the app's catalog to the pricing engine's catalog facades. A caller passes a task to
 * execute. The catalog runs it against its local view, wrapped so that the task sees only facade
 * lookups, and the catalog delivers the task's result to the callback. Each lookup either reads
 * catalog objects by id or scans all pricing rules, then wraps every object it gets in a thin
 * delegate. Discounts, product sets and time periods answer each call by reading the wrapped
 * catalog object at that moment.
 */
package com.squareup.shared.pricing.engine.catalog.client;

import com.squareup.protos.common.dinero.Money;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.models.CatalogProductSet;
import com.squareup.shared.catalog.models.CatalogTimePeriod;
import com.squareup.shared.pricing.engine.catalog.CatalogFacade;
import com.squareup.shared.pricing.engine.catalog.CatalogTaskFacade;
import com.squareup.shared.pricing.engine.catalog.models.DiscountFacade;
import com.squareup.shared.pricing.engine.catalog.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.catalog.models.ProductSetFacade;
import com.squareup.shared.pricing.engine.catalog.models.TimePeriodFacade;
import com.squareup.shared.pricing.models.MonetaryAmount;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The catalog as the pricing engine reads it: tasks run against the app's catalog, and its
 * discounts, pricing rules, product sets and time periods are handed over as facades.
 */
public class CatalogWrapper implements CatalogFacade {
  private final Catalog catalog;

  public CatalogWrapper(Catalog catalog) {
    this.catalog = catalog;
  }

  @Override public <T> void execute(CatalogTaskFacade<T> task, CatalogCallback<T> callback) {
    // A new LocalWrapper is built around the local view for each run of the task, so every facade
    // the task uses is backed by that run's view.
    catalog.execute(local -> task.perform(new LocalWrapper(local)), callback);
  }

  static final class LocalWrapper implements CatalogFacade.Local {
    private final Catalog.Local local;

    LocalWrapper(Catalog.Local local) {
      this.local = local;
    }

    @Override public Map<String, PricingRuleFacade> findPricingRulesByIds(Set<String> ids) {
      // A LinkedHashMap keeps the order in which the catalog's map yields its entries, with the
      // same keys.
      Map<String, PricingRuleFacade> rules = new LinkedHashMap<>();
      for (Map.Entry<String, CatalogPricingRule> entry
          : local.findObjectsByIds(CatalogPricingRule.class, ids).entrySet()) {
        rules.put(entry.getKey(), new PricingRuleWrapper(entry.getValue()));
      }
      return rules;
    }

    /**
     * The rules whose valid_from and valid_until dates (yyyy-MM-dd, both days included; either may
     * be absent) leave some day between {@code from} and {@code to}, read in {@code timeZone}.
     */
    @Override public Set<PricingRuleFacade> findActivePricingRules(TimeZone timeZone, Date from,
        Date to) {
      // Both ends are formatted as calendar days in the given zone, so rules are compared by day
      // there and the time of day is ignored. Locale.US keeps the output in ASCII digits, which
      // the string comparisons below rely on.
      SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      day.setTimeZone(timeZone);
      String firstDay = day.format(from);
      String lastDay = day.format(to);
      Set<PricingRuleFacade> active = new LinkedHashSet<>();
      for (CatalogPricingRule rule : local.readAllPricingRules()) {
        String validFrom = dayOf(rule.getValidFrom());
        String validUntil = dayOf(rule.getValidUntil());
        // Plain string comparison works because zero-padded yyyy-MM-dd strings sort in date order.
        // This is an interval overlap test: a rule that starts after the last day or ends before
        // the first day is dropped. A rule whose valid_until equals the first day is kept, because
        // both ends are inclusive.
        if ((validFrom == null || validFrom.compareTo(lastDay) <= 0)
            && (validUntil == null || validUntil.compareTo(firstDay) >= 0)) {
          active.add(new PricingRuleWrapper(rule));
        }
      }
      return active;
    }

    @Override public Map<String, DiscountFacade> findDiscountsByIds(Set<String> ids) {
      Map<String, DiscountFacade> discounts = new LinkedHashMap<>();
      for (Map.Entry<String, CatalogDiscount> entry
          : local.findObjectsByIds(CatalogDiscount.class, ids).entrySet()) {
        discounts.put(entry.getKey(), new DiscountWrapper(entry.getValue()));
      }
      return discounts;
    }

    @Override public Map<String, TimePeriodFacade> findTimePeriodsByIds(Set<String> ids) {
      Map<String, TimePeriodFacade> periods = new LinkedHashMap<>();
      for (Map.Entry<String, CatalogTimePeriod> entry
          : local.findObjectsByIds(CatalogTimePeriod.class, ids).entrySet()) {
        CatalogTimePeriod period = entry.getValue();
        // Each time period becomes an anonymous facade that captures its own catalog object and
        // forwards every call to it, so activity checks use the catalog's logic at call time.
        periods.put(entry.getKey(), new TimePeriodFacade() {
          @Override public String getId() {
            return period.getId();
          }

          @Override public boolean isRecurring() {
            return period.isRecurring();
          }

          @Override public boolean isActiveAt(Date when, TimeZone timeZone) {
            return period.isActiveAt(when, timeZone);
          }
        });
      }
      return periods;
    }

    @Override public Map<String, ProductSetFacade> findProductSetsByIds(Set<String> ids) {
      Map<String, ProductSetFacade> sets = new LinkedHashMap<>();
      for (Map.Entry<String, CatalogProductSet> entry
          : local.findObjectsByIds(CatalogProductSet.class, ids).entrySet()) {
        sets.put(entry.getKey(), new ProductSetWrapper(entry.getValue()));
      }
      return sets;
    }

    /** The yyyy-MM-dd day a date or date-time string starts with; null for none. */
    private static String dayOf(String date) {
      // A value shorter than ten characters counts as absent, which leaves that side of the rule
      // unbounded. A longer value, such as a full timestamp, keeps only its leading day part.
      return date == null || date.length() < 10 ? null : date.substring(0, 10);
    }
  }

  static final class DiscountWrapper implements DiscountFacade {
    private final CatalogDiscount discount;

    DiscountWrapper(CatalogDiscount discount) {
      this.discount = discount;
    }

    @Override public String getId() {
      return discount.getId();
    }

    @Override public String getPercentage() {
      // The catalog's percentage string is handed over as is, with no parsing here.
      return discount.object().percentage;
    }

    @Override public MonetaryAmount getAmount() {
      Money amount = discount.object().amount;
      // A discount with no amount yields null rather than a zero amount.
      if (amount == null) return null;
      // Cents pass through unchanged. A missing currency code gives an amount with a null
      // currency. Otherwise Currency.getInstance looks the code up by its enum name and throws
      // IllegalArgumentException if that name is not an ISO 4217 code.
      return new MonetaryAmount(amount.cents, amount.currency_code == null ? null
          : Currency.getInstance(amount.currency_code.name()));
    }
  }

  /**
   * Every method is a pass-through. Quantities stay as boxed Longs, so any null for an exact, min
   * or max bound reaches the engine unchanged.
   */
  static final class ProductSetWrapper implements ProductSetFacade {
    private final CatalogProductSet set;

    ProductSetWrapper(CatalogProductSet set) {
      this.set = set;
    }

    @Override public String getId() {
      return set.getId();
    }

    @Override public boolean isAllProducts() {
      return set.isAllProducts();
    }

    @Override public List<String> getProductIdsAny() {
      return set.getProductIdsAny();
    }

    @Override public List<String> getProductIdsAll() {
      return set.getProductIdsAll();
    }

    @Override public Long getQuantityExact() {
      return set.getQuantityExact();
    }

    @Override public Long getQuantityMin() {
      return set.getQuantityMin();
    }

    @Override public Long getQuantityMax() {
      return set.getQuantityMax();
    }
  }
}
