/*
 * Runs the pricing engine on carts built from an in-memory catalog and checks which rules apply,
 * on which unit ranges and for how much. Helpers store product sets, discounts and time periods in
 * a map keyed by class then id, and add pricing rules to a list. The catalog stub reads from these
 * and runs each task inline, so one applyRules call fills the result and the logged metrics before
 * search returns. Each test has its own engine, whose metrics land in logged for the discount
 * total checks.
 */
package com.squareup.shared.pricing.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.api.items.Discount;
import com.squareup.api.items.PricingRule;
import com.squareup.api.sync.ObjectId;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.dinero.Money;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.models.CatalogProductSet;
import com.squareup.shared.catalog.models.CatalogTimePeriod;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.pricing.engine.analytics.RuleSearchMetrics;
import com.squareup.shared.pricing.engine.catalog.client.CatalogWrapper;
import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.engine.rules.RuleApplication;
import com.squareup.shared.pricing.engine.search.ItemizationDetails;
import com.squareup.shared.pricing.models.ClientServerIds;
import com.squareup.shared.pricing.models.MonetaryAmount;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import org.junit.Test;

/** Which pricing rules the engine applies to a cart, on which units, and what they take off. */
public class PricingEngineImplTest {
  /**
   * Passed to applyRules, so the time period check below is read against UTC.
   */
  private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

  /**
   * Objects by catalog class, then by id. findObjectsByIds reads only from here.
   */
  private final Map<Class<?>, Map<String, Object>> stored = new HashMap<>();
  private final List<CatalogPricingRule> rules = new ArrayList<>();
  /**
   * Each search logs its metrics here. The tests read entry 0, which is the first search.
   */
  private final List<RuleSearchMetrics> logged = new ArrayList<>();
  /**
   * The clock reports 0 for both readings.
   */
  private final PricingEngine engine = PricingEngineImpl.newPricingEngine(new Clock() {
    @Override public long getElapsedRealtime() {
      return 0;
    }

    @Override public long getUptimeMillis() {
      return 0;
    }
  }, logged::add);

  /**
   * Two exclusive rules compete for the same coffees: one takes $1 off each of exactly two
   * coffees, the other 10% off any drink. The muffin is in a category no product set names.
   */
  @Test public void mostSavingRuleTakesUnitsFirstAndOthersGetTheRest() {
    productSet("drinks-set", Arrays.asList("cat-drinks"), null, null);
    productSet("two-coffees", Arrays.asList("item-coffee"), 2L, null);
    percentDiscount("ten-percent", "10");
    amountDiscount("dollar-off", 100);
    rule("r-drinks", PricingRule.Stackable.EXCLUSIVE, "drinks-set", null, "ten-percent");
    rule("r-coffees", PricingRule.Stackable.EXCLUSIVE, "two-coffees", null, "dollar-off");
    ItemizationDetails coffee = item("coffee", "item-coffee", "cat-drinks", 3, 305, null);
    ItemizationDetails muffin = item("muffin", "item-muffin", "cat-food", 1, 250, null);

    PricingEngineResult result = search(coffee, muffin);

    // $1 off each of two coffees (200) beats 10% off three (93): it takes two units, and 10% of
    // 3.05 (31, rounded half up) goes on the third.
    assertEquals(Arrays.asList("r-coffees", "r-drinks"), ruleIds(result));
    assertEquals(Arrays.asList(block(0, 2, "dollar-off"), block(2, 1, "ten-percent")),
        result.getBlocks().get(coffee.getClientServerIds()));
    // The muffin matches neither rule, so it gets no blocks at all.
    assertTrue(!result.getBlocks().containsKey(muffin.getClientServerIds()));
    // The total is 200 for the two dollar-off coffees plus 31 for the third.
    assertEquals(231, logged.get(0).totalAmountDiscountedCents());
  }

  /**
   * A stackable rule matches one burger and applies a 100% discount to one burger. Five burgers
   * are in the cart at 500 cents each.
   */
  @Test public void buyOneGetOneDiscountsEverySecondUnitUntilBlacklisted() {
    productSet("burger", Arrays.asList("item-burger"), 1L, null);
    productSet("free-burger", Arrays.asList("item-burger"), 1L, null);
    percentDiscount("free", "100");
    rule("bogo", PricingRule.Stackable.STACKABLE, "burger", "free-burger", "free");
    ItemizationDetails burgers = item("burgers", "item-burger", null, 5, 500, null);

    PricingEngineResult result = search(burgers);

    // The first two units carry the free discount. The three units from offset 2 on carry none.
    assertEquals(Arrays.asList(block(0, 2, "free"), block(2, 3)),
        result.getBlocks().get(burgers.getClientServerIds()));
    // 1000 is two burgers' worth at 500 cents each.
    assertEquals(1000, logged.get(0).totalAmountDiscountedCents());

    // Blacklists the discount id for this item's client and server ids, so the same cart then gets
    // no applications or blocks.
    engine.blacklist("free", "burgers", "server-burgers");
    result = search(burgers);
    assertTrue(result.getApplications().isEmpty());
    assertTrue(result.getBlocks().isEmpty());

    engine.clearBlacklist();
    // clearBlacklist removes that entry, so the next search applies the rule once again.
    assertEquals(1, search(burgers).getApplications().size());
  }

  @Test public void timePeriodRuleOnlyDiscountsItemsAddedInThePeriod() {
    productSet("beer", Arrays.asList("item-beer"), null, null);
    amountDiscount("happy-hour", 150);
    // Weekdays from 16:00 for two hours, and the rule holds only inside that period.
    timePeriod("weekday-evenings", "BEGIN:VEVENT\nDTSTART:20240101T160000\nDURATION:PT2H\n"
        + "RRULE:FREQ=WEEKLY;BYDAY=MO,TU,WE,TH,FR\nEND:VEVENT");
    rule("r-happy", PricingRule.Stackable.EXCLUSIVE, "beer", null, "happy-hour",
        "weekday-evenings");
    // Wednesday 17:30 is in the period; Wednesday 18:00 (its end) and Saturday 17:00 are not.
    ItemizationDetails wednesday = item("wed", "item-beer", null, 2, 600, "2024-01-03T17:30:00Z");
    ItemizationDetails late = item("late", "item-beer", null, 1, 600, "2024-01-03T18:00:00Z");
    ItemizationDetails saturday = item("sat", "item-beer", null, 1, 600, "2024-01-06T17:00:00Z");

    // Only items added inside the period are discounted. The end instant, 18:00, does not count.
    PricingEngineResult result = search(wednesday, late, saturday);

    assertEquals(Collections.singleton(wednesday.getClientServerIds()),
        result.getBlocks().keySet());
    // Both Wednesday beers get the 150-cent discount as one block.
    assertEquals(Collections.singletonList(block(0, 2, "happy-hour")),
        result.getBlocks().get(wednesday.getClientServerIds()));
  }

  /**
   * Takes the first result passed to the callback. This works because the catalog below runs each
   * task and its callback on the calling thread.
   */
  private PricingEngineResult search(ItemizationDetails... items) {
    List<PricingEngineResult> results = new ArrayList<>();
    engine.applyRules(UTC, new CatalogWrapper(catalog()), Arrays.asList(items),
        result -> results.add(result.get()));
    return results.get(0);
  }

  /**
   * The local catalog answers only pricing rule reads and id lookups. Any other read throws, so a
   * search that needs one fails loudly.
   */
  private Catalog catalog() {
    Catalog.Local local = new Catalog.Local() {
      @Override public <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> type) {
        throw new UnsupportedOperationException();
      }

      @Override public List<CatalogDiscount> readAllDiscounts() {
        throw new UnsupportedOperationException();
      }

      @Override public List<String> readVoidReasons() {
        throw new UnsupportedOperationException();
      }

      @Override public List<CatalogPricingRule> readAllPricingRules() {
        return rules;
      }

      // Ids with nothing stored are skipped rather than mapped to null. LinkedHashMap keeps the
      // order the ids are iterated in.
      @Override public <T> Map<String, T> findObjectsByIds(Class<T> type, Set<String> ids) {
        Map<String, T> found = new LinkedHashMap<>();
        Map<String, Object> objects = stored.getOrDefault(type, Collections.emptyMap());
        for (String id : ids) {
          if (objects.containsKey(id)) found.put(id, type.cast(objects.get(id)));
        }
        return found;
      }
    };
    // Runs the task and calls the callback at once on the same thread.
    return new Catalog() {
      @Override public <T> void execute(CatalogTask<T> task, CatalogCallback<T> callback) {
        callback.call(CatalogResult.of(task.perform(local)));
      }
    };
  }

  private void store(Class<?> type, String id, Object object) {
    // Makes the inner map for a class the first time an object of that class is stored.
    stored.computeIfAbsent(type, key -> new HashMap<>()).put(id, object);
  }

  /**
   * Null for exact or min leaves that quantity unset. The set then matches any of the listed item
   * or category ids.
   */
  private void productSet(String id, List<String> anyOf, Long exact, Long min) {
    store(CatalogProductSet.class, id, new CatalogProductSet(new CatalogObject.Builder().id(id)
        .product_set_data(new com.squareup.protos.connect.v2.merchant_catalog.resources
            .CatalogProductSet.Builder().product_ids_any(anyOf).quantity_exact(exact)
            .quantity_min(min).build())
        .build()));
  }

  /**
   * The time period is kept as the raw event text.
   */
  private void timePeriod(String id, String event) {
    store(CatalogTimePeriod.class, id, new CatalogTimePeriod(new CatalogObject.Builder().id(id)
        .time_period_data(new com.squareup.protos.connect.v2.merchant_catalog.resources
            .CatalogTimePeriod(event))
        .build()));
  }

  /**
   * The percentage is passed as a decimal string, such as "10".
   */
  private void percentDiscount(String id, String percentage) {
    store(CatalogDiscount.class, id,
        new CatalogDiscount(new Discount.Builder().id(id).percentage(percentage).build()));
  }

  /**
   * An amount discount in USD cents, for example 100 for $1 off each unit.
   */
  private void amountDiscount(String id, long cents) {
    store(CatalogDiscount.class, id, new CatalogDiscount(new Discount.Builder().id(id)
        .amount(new Money.Builder().cents(cents).currency_code(CurrencyCode.USD).build())
        .build()));
  }

  /**
   * The match, apply and discount are stored ids that the engine resolves through
   * findObjectsByIds. A null apply leaves apply_products unset, and with no periods the validity
   * list is empty.
   */
  private void rule(String id, PricingRule.Stackable stackable, String match, String apply,
      String discount, String... periods) {
    List<ObjectId> validity = new ArrayList<>();
    for (String period : periods) {
      validity.add(new ObjectId.Builder().id(period).build());
    }
    rules.add(new CatalogPricingRule(new PricingRule.Builder().id(id).stackable(stackable)
        .match_products(new ObjectId.Builder().id(match).build())
        .apply_products(apply == null ? null : new ObjectId.Builder().id(apply).build())
        .discount_id(new ObjectId.Builder().id(discount).build())
        .validity(validity)
        .build()));
  }

  /**
   * The server id is "server-" plus the client id. The blacklist test depends on that pairing. A
   * null addedAt uses the current time.
   */
  private ItemizationDetails item(String id, String itemId, String categoryId, int quantity,
      long unitPrice, String addedAt) {
    return new ItemizationDetails.Builder()
        .clientServerIds(new ClientServerIds(id, "server-" + id))
        .quantity(new BigDecimal(quantity))
        .unitPrice(new MonetaryAmount(unitPrice, java.util.Currency.getInstance("USD")))
        .variationID("var-" + itemId)
        .itemID(itemId)
        .categoryID(categoryId)
        .addedAt(addedAt == null ? new Date()
            : Date.from(java.time.Instant.parse(addedAt)))
        .build();
  }

  /**
   * A run of units starting at offset, and the set of discount ids on it. With no ids the set is
   * empty, as for undiscounted units.
   */
  private static ApplicationBlock block(int offset, int quantity, String... discountIds) {
    return new ApplicationBlock(new BigDecimal(offset), new BigDecimal(quantity),
        new HashSet<>(Arrays.asList(discountIds)));
  }

  /**
   * Lists rule ids in the order the result holds its applications, which the first test compares
   * against.
   */
  private static List<String> ruleIds(PricingEngineResult result) {
    List<String> ids = new ArrayList<>();
    for (RuleApplication application : result.getApplications()) {
      ids.add(application.getRule().getId());
    }
    return ids;
  }
}
