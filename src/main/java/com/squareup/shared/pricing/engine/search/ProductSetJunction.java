package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.pricing.engine.catalog.models.PricingRuleFacade;
import com.squareup.shared.pricing.models.ClientServerIds;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The provider of a catalog product set. Each group is the providers of one product the set
 * needs: a set of "any" products has one group with all of them, a set of "all" products one group
 * per product. A group's candidates are offered most valuable first when exhausting (the units
 * that take the discount) and least valuable first when satisfying (the units that only qualify
 * the rule), units the rule already took ahead of the others.
 */
public class ProductSetJunction extends JunctionSet {
  private final List<List<Provider>> groups = new ArrayList<>();

  public ProductSetJunction(String cogsID, BigDecimal rangeMin, BigDecimal rangeMax) {
    super(cogsID, rangeMin, rangeMax);
  }

  public void addGroup(List<Provider> group) {
    groups.add(group);
    for (Provider provider : group) {
      addChild(provider);
    }
  }

  @Override public List<List<Candidate>> getExhaustGroups(PricingRuleFacade pricingRule,
      Map<ClientServerIds, BigDecimal> taken, Map<ClientServerIds, BigDecimal> limits,
      Map<ClientServerIds, BigDecimal> others) {
    List<List<Candidate>> result = new ArrayList<>();
    for (List<Provider> group : groups) {
      List<Candidate> candidates = new ArrayList<>();
      for (Provider provider : group) {
        candidates.addAll(provider.exhaust(pricingRule, taken, limits, others, null));
      }
      candidates.sort(TAKEN_FIRST.thenComparing(
          Comparator.comparingLong(ProductSetJunction::unitValue).reversed()));
      result.add(candidates);
    }
    return result;
  }

  @Override public List<List<Candidate>> getSatisfyGroups(PricingRuleFacade pricingRule,
      Map<ClientServerIds, BigDecimal> taken, Map<ClientServerIds, BigDecimal> limits,
      Map<ClientServerIds, BigDecimal> others) {
    List<List<Candidate>> result = new ArrayList<>();
    for (List<Provider> group : groups) {
      List<Candidate> candidates = new ArrayList<>();
      for (Provider provider : group) {
        candidates.addAll(provider.satisfy(pricingRule, taken, limits, others));
      }
      candidates.sort(TAKEN_FIRST.thenComparing(
          Comparator.comparingLong(ProductSetJunction::unitValue)));
      result.add(candidates);
    }
    return result;
  }

  private static final Comparator<Candidate> TAKEN_FIRST = Comparator.comparing(
      candidate -> !(candidate instanceof SourceCandidate && ((SourceCandidate) candidate).isTaken()));

  /** The discount on one unit of the candidate: for a combined one, on all of its parts. */
  static long unitValue(Candidate candidate) {
    if (candidate instanceof SourceCandidate) {
      Long value = ((SourceCandidate) candidate).getValue();
      return value == null ? 0 : value;
    }
    long value = 0;
    if (candidate instanceof CombinedCandidate) {
      for (Candidate child : ((CombinedCandidate) candidate).getChildren()) {
        value += child.getQuantity().multiply(BigDecimal.valueOf(unitValue(child))).longValue();
      }
    }
    return value;
  }
}
