package com.squareup.shared.pricing.engine;

import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.pricing.engine.analytics.PricingAnalytics;
import com.squareup.shared.pricing.engine.analytics.RuleSearchMetrics;
import com.squareup.shared.pricing.engine.catalog.CatalogFacade;
import com.squareup.shared.pricing.engine.catalog.models.DiscountFacade;
import com.squareup.shared.pricing.engine.catalog.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.catalog.models.ProductSetFacade;
import com.squareup.shared.pricing.engine.catalog.models.TimePeriodFacade;
import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.engine.rules.RuleApplication;
import com.squareup.shared.pricing.engine.search.Candidate;
import com.squareup.shared.pricing.engine.search.CombinedCandidate;
import com.squareup.shared.pricing.engine.search.ItemizationDetails;
import com.squareup.shared.pricing.engine.search.ProductSetJunction;
import com.squareup.shared.pricing.engine.search.Provider;
import com.squareup.shared.pricing.engine.search.Source;
import com.squareup.shared.pricing.engine.search.SourceCandidate;
import com.squareup.shared.pricing.engine.util.MapUtils;
import com.squareup.shared.pricing.models.ClientServerIds;
import com.squareup.shared.pricing.models.MonetaryAmount;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * The pricing engine: reads the pricing rules valid while the cart's items were added, with their
 * discounts, product sets and time periods, and finds where each rule's discount goes.
 *
 * <p>A rule matches its match product set and puts its discount on its apply product set (on the
 * matched units when it names none); items of its exclude set, items added outside its time
 * periods and items the discount was removed from by hand (blacklisted) don't take it. Exclusive
 * rules are placed first and no two share a unit; base and stackable rules then share the units
 * left. Among the rules of each kind, the one that takes the most money off goes first, then the
 * search repeats with what is left. Only rules that apply a catalog discount are searched: the
 * cart takes pricing rules as discounts.
 */
public class PricingEngineImpl implements PricingEngine {
  private final Clock clock;
  private final PricingAnalytics analytics;
  private final Set<Blacklisted> blacklist = Collections.synchronizedSet(new HashSet<>());

  PricingEngineImpl(Clock clock, PricingAnalytics analytics) {
    this.clock = clock;
    this.analytics = analytics;
  }

  public static PricingEngine newPricingEngine(Clock clock, PricingAnalytics analytics) {
    return new PricingEngineImpl(clock, analytics);
  }

  @Override public void applyRules(TimeZone timeZone, CatalogFacade catalog,
      List<ItemizationDetails> itemizations, CatalogCallback<PricingEngineResult> callback) {
    long started = clock.getElapsedRealtime();
    Set<Blacklisted> blacklisted;
    synchronized (blacklist) {
      blacklisted = new HashSet<>(blacklist);
    }
    catalog.execute(local -> {
      try {
        return new Search(local, timeZone, itemizations, blacklisted, started).run();
      } catch (RuntimeException e) {
        // A catalog object the search can't read fails this search only; the caller gets null.
        return null;
      }
    }, callback);
  }

  @Override public void blacklist(String discountId, String itemizationClientId,
      String itemizationServerId) {
    blacklist.add(new Blacklisted(discountId,
        new ClientServerIds(itemizationClientId, itemizationServerId)));
  }

  @Override public void clearBlacklist() {
    blacklist.clear();
  }

  /** The discount per unit of an item of this price: a percentage of it, or an amount up to it. */
  static long unitDiscount(DiscountFacade discount, MonetaryAmount unitPrice) {
    if (discount == null || unitPrice == null || unitPrice.getAmount() == null) return 0;
    long price = unitPrice.getAmount();
    if (discount.getPercentage() != null) {
      BigDecimal percentage;
      try {
        percentage = new BigDecimal(discount.getPercentage().trim());
      } catch (NumberFormatException e) {
        // A percentage the catalog can't give as a number takes nothing off.
        return 0;
      }
      return new BigDecimal(price).multiply(percentage)
          .divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).longValue();
    }
    MonetaryAmount amount = discount.getAmount();
    if (amount == null || amount.getAmount() == null) return 0;
    return Math.max(0, Math.min(amount.getAmount(), price));
  }

  private static final class Blacklisted {
    final String discountId;
    final ClientServerIds itemization;

    Blacklisted(String discountId, ClientServerIds itemization) {
      this.discountId = discountId;
      this.itemization = itemization;
    }

    @Override public boolean equals(Object o) {
      if (!(o instanceof Blacklisted)) return false;
      Blacklisted that = (Blacklisted) o;
      return discountId.equals(that.discountId) && itemization.equals(that.itemization);
    }

    @Override public int hashCode() {
      return 31 * discountId.hashCode() + itemization.hashCode();
    }
  }

  /** One rule's applications: the units of each that take its discount, and what they save. */
  private static final class Evaluation {
    final PricingRuleFacade rule;
    final List<List<SourceCandidate>> applications = new ArrayList<>();
    long value;

    Evaluation(PricingRuleFacade rule) {
      this.rule = rule;
    }
  }

  private final class Search {
    private final CatalogFacade.Local local;
    private final TimeZone timeZone;
    private final List<ItemizationDetails> details = new ArrayList<>();
    private final Set<Blacklisted> blacklisted;
    private final long started;

    private final Map<String, DiscountFacade> discounts = new HashMap<>();
    private final Map<String, ProductSetFacade> productSets = new HashMap<>();
    private final Map<String, TimePeriodFacade> timePeriods = new HashMap<>();
    private final Map<ClientServerIds, Source> sources = new LinkedHashMap<>();

    private final Map<ClientServerIds, List<Placed>> placed = new LinkedHashMap<>();
    // The provider of each rule's product set: it depends on the cart only, so it is built once.
    private final Map<String, ProductSetJunction> junctions = new HashMap<>();

    private long ruleEvaluations;
    private int largestRivalSet;

    Search(CatalogFacade.Local local, TimeZone timeZone, List<ItemizationDetails> itemizations,
        Set<Blacklisted> blacklisted, long started) {
      this.local = local;
      this.timeZone = timeZone;
      this.blacklisted = blacklisted;
      this.started = started;
      for (ItemizationDetails detail : itemizations) {
        // Only itemizations the cart can find again (by their ids) can take a discount.
        if (detail.getClientServerIds() != null
            && detail.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
          details.add(detail);
        }
      }
    }

    PricingEngineResult run() {
      Date now = new Date();
      Date from = null;
      Date to = null;
      for (ItemizationDetails detail : details) {
        Date addedAt = addedAt(detail, now);
        if (from == null || addedAt.before(from)) from = addedAt;
        if (to == null || addedAt.after(to)) to = addedAt;
      }
      List<PricingRuleFacade> rules = new ArrayList<>();
      if (!details.isEmpty()) {
        for (PricingRuleFacade rule : local.findActivePricingRules(timeZone, from, to)) {
          if (rule.getDiscountId() != null && rule.getMatchProductSetId() != null) {
            rules.add(rule);
          }
        }
      }
      // A fixed order, so the same cart and catalog always give the same result.
      rules.sort((a, b) -> a.getId().compareTo(b.getId()));
      load(rules);
      long loaded = clock.getElapsedRealtime();

      for (ItemizationDetails detail : details) {
        Source source = new Source(detail);
        for (PricingRuleFacade rule : rules) {
          source.registerRule(rule,
              unitDiscount(discounts.get(rule.getDiscountId()), detail.getUnitPrice()),
              isEligible(rule, detail, now));
        }
        sources.put(detail.getClientServerIds(), source);
      }

      List<PricingRuleFacade> exclusive = new ArrayList<>();
      List<PricingRuleFacade> stacking = new ArrayList<>();
      for (PricingRuleFacade rule : rules) {
        (rule.getStackable() == PricingRuleFacade.Stackable.EXCLUSIVE ? exclusive : stacking)
            .add(rule);
      }
      List<Evaluation> applied = new ArrayList<>();
      applied.addAll(applyBest(exclusive));
      applied.addAll(applyBest(stacking));

      List<RuleApplication> applications = new ArrayList<>();
      for (Evaluation evaluation : applied) {
        applications.add(new RuleApplication(evaluation.rule));
      }
      PricingEngineResult result = new PricingEngineResult(applications, blocks());
      long finished = clock.getElapsedRealtime();
      analytics.logRuleSearch(metrics(rules, applied, finished - loaded, loaded - started,
          finished - started));
      return result;
    }

    private Date addedAt(ItemizationDetails detail, Date now) {
      return detail.getAddedAt() == null ? now : detail.getAddedAt();
    }

    /** Reads the rules' discounts, time periods and product sets (nested sets too). */
    private void load(List<PricingRuleFacade> rules) {
      Set<String> discountIds = new HashSet<>();
      Set<String> periodIds = new HashSet<>();
      Set<String> setIds = new HashSet<>();
      for (PricingRuleFacade rule : rules) {
        discountIds.add(rule.getDiscountId());
        periodIds.addAll(rule.getValidity());
        addIfPresent(setIds, rule.getMatchProductSetId());
        addIfPresent(setIds, rule.getApplyProductSetId());
        addIfPresent(setIds, rule.getExcludeProductSetId());
      }
      if (!discountIds.isEmpty()) discounts.putAll(local.findDiscountsByIds(discountIds));
      if (!periodIds.isEmpty()) timePeriods.putAll(local.findTimePeriodsByIds(periodIds));
      Set<String> asked = new HashSet<>();
      // A product set's ids may name other product sets: read until no new id is left.
      while (!setIds.isEmpty()) {
        asked.addAll(setIds);
        Map<String, ProductSetFacade> found = local.findProductSetsByIds(setIds);
        productSets.putAll(found);
        setIds = new HashSet<>();
        for (ProductSetFacade set : found.values()) {
          for (String id : productIds(set)) {
            if (!asked.contains(id)) setIds.add(id);
          }
        }
      }
    }

    private void addIfPresent(Set<String> ids, String id) {
      if (id != null) ids.add(id);
    }

    private List<String> productIds(ProductSetFacade set) {
      List<String> ids = new ArrayList<>(set.getProductIdsAny());
      ids.addAll(set.getProductIdsAll());
      return ids;
    }

    private boolean isEligible(PricingRuleFacade rule, ItemizationDetails detail, Date now) {
      if (blacklisted.contains(new Blacklisted(rule.getDiscountId(),
          detail.getClientServerIds()))) {
        return false;
      }
      String excludeId = rule.getExcludeProductSetId();
      if (excludeId != null && inSet(excludeId, detail, new HashSet<>())) return false;
      Date addedAt = addedAt(detail, now);
      SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      dayFormat.setTimeZone(timeZone);
      String day = dayFormat.format(addedAt);
      if (rule.getValidFrom() != null && rule.getValidFrom().length() >= 10
          && rule.getValidFrom().substring(0, 10).compareTo(day) > 0) {
        return false;
      }
      if (rule.getValidUntil() != null && rule.getValidUntil().length() >= 10
          && rule.getValidUntil().substring(0, 10).compareTo(day) < 0) {
        return false;
      }
      if (rule.getValidity().isEmpty()) return true;
      for (String periodId : rule.getValidity()) {
        TimePeriodFacade period = timePeriods.get(periodId);
        if (period != null && period.isActiveAt(addedAt, timeZone)) return true;
      }
      return false;
    }

    /** Whether the itemization is one of the products of the set (or of a set nested in it). */
    private boolean inSet(String setId, ItemizationDetails detail, Set<String> visited) {
      ProductSetFacade set = productSets.get(setId);
      if (set == null || !visited.add(setId)) return false;
      if (set.isAllProducts()) return true;
      for (String id : productIds(set)) {
        if (isProduct(id, detail) || inSet(id, detail, visited)) return true;
      }
      return false;
    }

    private boolean isProduct(String id, ItemizationDetails detail) {
      return id.equals(detail.getVariationID()) || id.equals(detail.getItemID())
          || id.equals(detail.getCategoryID());
    }

    private ProductSetJunction junction(String setId) {
      if (!junctions.containsKey(setId)) junctions.put(setId, provider(setId, new HashSet<>()));
      return junctions.get(setId);
    }

    /** The provider of a product set: its products' sources, in cart order; null when unknown. */
    private ProductSetJunction provider(String setId, Set<String> visiting) {
      ProductSetFacade set = productSets.get(setId);
      if (set == null || !visiting.add(setId)) return null;
      BigDecimal exact = decimal(set.getQuantityExact());
      BigDecimal min = exact != null ? exact : decimal(set.getQuantityMin());
      BigDecimal max = exact != null ? exact : decimal(set.getQuantityMax());
      ProductSetJunction junction = new ProductSetJunction(setId, min != null ? min : BigDecimal.ONE,
          max);
      if (set.isAllProducts()) {
        junction.addGroup(new ArrayList<>(sources.values()));
      } else if (!set.getProductIdsAny().isEmpty()) {
        List<Provider> group = new ArrayList<>();
        for (String id : set.getProductIdsAny()) {
          addProviders(group, id, visiting);
        }
        junction.addGroup(group);
      } else {
        for (String id : set.getProductIdsAll()) {
          List<Provider> group = new ArrayList<>();
          addProviders(group, id, visiting);
          junction.addGroup(group);
        }
      }
      visiting.remove(setId);
      return junction;
    }

    private void addProviders(List<Provider> group, String id, Set<String> visiting) {
      if (productSets.containsKey(id)) {
        ProductSetJunction nested = provider(id, visiting);
        if (nested != null) group.add(nested);
        return;
      }
      for (Map.Entry<ClientServerIds, Source> source : sources.entrySet()) {
        ItemizationDetails detail = detailOf(source.getKey());
        if (isProduct(id, detail) && !group.contains(source.getValue())) {
          group.add(source.getValue());
        }
      }
    }

    private ItemizationDetails detailOf(ClientServerIds ids) {
      for (ItemizationDetails detail : details) {
        if (ids.equals(detail.getClientServerIds())) return detail;
      }
      return null;
    }

    private BigDecimal decimal(Long value) {
      return value == null || value <= 0 ? null : BigDecimal.valueOf(value);
    }

    /** Applies the rule that saves most, again and again, until none saves anything. */
    private List<Evaluation> applyBest(List<PricingRuleFacade> rules) {
      List<PricingRuleFacade> remaining = new ArrayList<>(rules);
      List<Evaluation> applied = new ArrayList<>();
      while (!remaining.isEmpty()) {
        Evaluation best = null;
        int rivals = 0;
        for (PricingRuleFacade rule : remaining) {
          Evaluation evaluation = evaluate(rule);
          ruleEvaluations++;
          if (evaluation.value <= 0) continue;
          rivals++;
          if (best == null || evaluation.value > best.value) best = evaluation;
        }
        largestRivalSet = Math.max(largestRivalSet, rivals);
        if (best == null) break;
        commit(best);
        applied.add(best);
        remaining.remove(best.rule);
      }
      return applied;
    }

    /**
     * Where the rule's discount would go now. A rule without an apply set discounts the units it
     * matches, as many sets of them as the cart holds; with one, each application first takes the
     * (least valuable) units that satisfy its match set, then the (most valuable) unit set of its
     * apply set among the units left.
     */
    private Evaluation evaluate(PricingRuleFacade rule) {
      Evaluation evaluation = new Evaluation(rule);
      ProductSetJunction match = junction(rule.getMatchProductSetId());
      if (match == null) return evaluation;
      String applyId = rule.getApplyProductSetId();
      Map<ClientServerIds, BigDecimal> none = Collections.emptyMap();
      if (applyId == null || applyId.equals(rule.getMatchProductSetId())) {
        for (Candidate candidate : match.exhaust(rule, none, none, none, null)) {
          add(evaluation, candidate);
        }
        return evaluation;
      }
      ProductSetJunction apply = junction(applyId);
      if (apply == null) return evaluation;
      Map<ClientServerIds, BigDecimal> used = new HashMap<>();
      BigDecimal units = BigDecimal.ZERO;
      for (ItemizationDetails detail : details) {
        units = units.add(detail.getQuantity());
      }
      // Each round uses at least one unit, so the cart's units bound the rounds.
      for (int round = 0; BigDecimal.valueOf(round).compareTo(units) <= 0; round++) {
        List<Candidate> matched = match.satisfy(rule, none, none, used);
        if (matched.isEmpty()) break;
        Map<ClientServerIds, BigDecimal> withMatch =
            MapUtils.add(used, matched.get(0).getApplications());
        List<Candidate> discounted = apply.exhaust(rule, none, none, withMatch, BigDecimal.ONE);
        if (discounted.isEmpty() || discounted.get(0).getApplications().isEmpty()) break;
        add(evaluation, discounted.get(0));
        used = MapUtils.add(withMatch, discounted.get(0).getApplications());
      }
      return evaluation;
    }

    private void add(Evaluation evaluation, Candidate candidate) {
      List<SourceCandidate> leaves = new ArrayList<>();
      leaves(candidate, leaves);
      if (leaves.isEmpty()) return;
      evaluation.applications.add(leaves);
      for (SourceCandidate leaf : leaves) {
        evaluation.value += saving(leaf);
      }
    }

    private long saving(SourceCandidate leaf) {
      long unit = leaf.getValue() == null ? 0 : leaf.getValue();
      return leaf.getQuantity().multiply(BigDecimal.valueOf(unit))
          .setScale(0, RoundingMode.HALF_UP).longValue();
    }

    private void leaves(Candidate candidate, List<SourceCandidate> leaves) {
      if (candidate instanceof SourceCandidate) {
        if (candidate.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
          leaves.add((SourceCandidate) candidate);
        }
      } else if (candidate instanceof CombinedCandidate) {
        for (Candidate child : ((CombinedCandidate) candidate).getChildren()) {
          leaves(child, leaves);
        }
      }
    }

    /**
     * Takes the rule's units: exclusive units are laid out one rule after another, a stackable
     * rule's units from the end of the exclusive ones, over those of other stackable rules. Each
     * leaf's offset is where its source put the rule's next units when the rule was evaluated
     * (nothing was committed since); units this commit already placed on the item come after it.
     */
    private void commit(Evaluation evaluation) {
      PricingRuleFacade rule = evaluation.rule;
      Map<ClientServerIds, BigDecimal> committed = new HashMap<>();
      for (List<SourceCandidate> application : evaluation.applications) {
        for (SourceCandidate leaf : application) {
          ClientServerIds ids = leaf.getItemizationDetails().getClientServerIds();
          BigDecimal earlier = MapUtils.fetch(committed, ids, BigDecimal.ZERO);
          List<Placed> onItem = placed.get(ids);
          if (onItem == null) {
            onItem = new ArrayList<>();
            placed.put(ids, onItem);
          }
          onItem.add(new Placed(leaf.getOffset().add(earlier), leaf.getQuantity(),
              rule.getDiscountId()));
          committed.put(ids, earlier.add(leaf.getQuantity()));
          sources.get(ids).commitMatch(rule, leaf.getQuantity());
        }
      }
    }

    /**
     * Per itemization that takes a discount, blocks of its quantity from the first unit on, each
     * with the discounts its units take (the last may take none). Itemizations that take none are
     * left out, so the cart drops their pricing rule discounts.
     */
    private Map<ClientServerIds, List<ApplicationBlock>> blocks() {
      Map<ClientServerIds, List<ApplicationBlock>> blocks = new LinkedHashMap<>();
      for (Map.Entry<ClientServerIds, List<Placed>> entry : placed.entrySet()) {
        BigDecimal quantity = detailOf(entry.getKey()).getQuantity();
        TreeSet<BigDecimal> cuts = new TreeSet<>();
        cuts.add(BigDecimal.ZERO);
        cuts.add(quantity);
        for (Placed part : entry.getValue()) {
          cuts.add(part.start);
          cuts.add(part.start.add(part.quantity));
        }
        List<ApplicationBlock> itemBlocks = new ArrayList<>();
        BigDecimal start = null;
        Set<String> current = null;
        BigDecimal previous = null;
        for (BigDecimal cut : cuts) {
          if (previous != null) {
            Set<String> ids = new LinkedHashSet<>();
            for (Placed part : entry.getValue()) {
              if (part.start.compareTo(previous) <= 0
                  && part.start.add(part.quantity).compareTo(cut) >= 0) {
                ids.add(part.discountId);
              }
            }
            if (current != null && !current.equals(ids)) {
              itemBlocks.add(new ApplicationBlock(start, previous.subtract(start), current));
              start = null;
            }
            if (start == null) {
              start = previous;
              current = ids;
            }
          }
          previous = cut;
        }
        if (start != null && previous.compareTo(start) > 0) {
          itemBlocks.add(new ApplicationBlock(start, previous.subtract(start), current));
        }
        blocks.put(entry.getKey(), itemBlocks);
      }
      return blocks;
    }

    private RuleSearchMetrics metrics(List<PricingRuleFacade> rules, List<Evaluation> applied,
        long searchDuration, long loaderDuration, long totalDuration) {
      BigDecimal quantity = BigDecimal.ZERO;
      Currency currency = null;
      for (ItemizationDetails detail : details) {
        quantity = quantity.add(detail.getQuantity());
        if (currency == null && detail.getUnitPrice() != null) {
          currency = detail.getUnitPrice().getCurrency();
        }
      }
      int percent = 0, amount = 0, category = 0, item = 0, volume = 0, combo = 0, timed = 0,
          recurring = 0, complex = 0;
      long discounted = 0;
      for (Evaluation evaluation : applied) {
        PricingRuleFacade rule = evaluation.rule;
        discounted += evaluation.value;
        DiscountFacade discount = discounts.get(rule.getDiscountId());
        if (discount != null && discount.getPercentage() != null) percent++; else amount++;
        ProductSetFacade match = productSets.get(rule.getMatchProductSetId());
        boolean byCategory = false;
        boolean nested = false;
        for (String id : productIds(match)) {
          nested |= productSets.containsKey(id);
          for (ItemizationDetails detail : details) {
            byCategory |= id.equals(detail.getCategoryID());
          }
        }
        if (byCategory) category++; else item++;
        Long least = match.getQuantityExact() != null ? match.getQuantityExact()
            : match.getQuantityMin();
        if (least != null && least > 1) volume++;
        if (match.getProductIdsAll().size() > 1 || (rule.getApplyProductSetId() != null
            && !rule.getApplyProductSetId().equals(rule.getMatchProductSetId()))) {
          combo++;
        }
        if (!rule.getValidity().isEmpty()) {
          timed++;
          for (String periodId : rule.getValidity()) {
            TimePeriodFacade period = timePeriods.get(periodId);
            if (period != null && period.isRecurring()) {
              recurring++;
              break;
            }
          }
        }
        if (nested || rule.getExcludeProductSetId() != null) complex++;
      }
      return new RuleSearchMetrics(searchDuration, loaderDuration, totalDuration, rules.size(),
          largestRivalSet, ruleEvaluations, details.size(), quantity.intValue(), quantity,
          applied.size(), percent, amount, 0, 0, new MonetaryAmount(discounted, currency),
          category, item, volume, combo, timed, recurring, complex, true, false);
    }
  }

  /** Units of an itemization that take a rule's discount. */
  private static final class Placed {
    final BigDecimal start;
    final BigDecimal quantity;
    final String discountId;

    Placed(BigDecimal start, BigDecimal quantity, String discountId) {
      this.start = start;
      this.quantity = quantity;
      this.discountId = discountId;
    }
  }
}
