/*
 * Offers the quantity of one itemization to pricing rules as candidates and records how much of it
 * each rule has already matched. registerRule must run for a rule before commitMatch, and
 * getCandidates returns nothing for rules that are unregistered or ineligible. Matches are tallied
 * per rule and also as exclusive and stackable totals. An exclusive rule treats everything already
 * matched as unavailable, while a stackable rule loses only what it matched itself plus what
 * exclusive rules matched. satisfy and exhaust share getCandidates and differ only in the cap they
 * pass.
 */
package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.pricing.engine.catalog.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.util.MapUtils;
import com.squareup.shared.pricing.models.ClientServerIds;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Source implements Provider {
    private final ItemizationDetails itemizationDetails;

    /**
     * Quantity committed per rule id, set to zero by registerRule.
     */
    private final Map<String, BigDecimal> matchedQuantity;

    private final Map<String, Long> discountValue;

    private final Map<String, Boolean> eligible;

    /**
     * Total committed by exclusive rules; every rule subtracts it.
     */
    private BigDecimal matchedExclusive;

    /**
     * Total committed by non-exclusive rules; only exclusive rules subtract it.
     */
    private BigDecimal matchedStackable;

    public Source(ItemizationDetails itemizationDetails) {
        this.itemizationDetails = itemizationDetails;
        this.matchedQuantity = new HashMap<>();
        this.discountValue = new HashMap<>();
        eligible = new HashMap<>();
        this.matchedExclusive = BigDecimal.ZERO;
        this.matchedStackable = BigDecimal.ZERO;
    }

    /**
     * The quantity already used from this rule's point of view, which matches what
     * matchableQuantityInternal subtracts; it is handed to each candidate.
     */
    private BigDecimal offset(PricingRuleFacade pricingRule) {
        if (pricingRule.getStackable() == PricingRuleFacade.Stackable.EXCLUSIVE) {
            return this.matchedStackable.add(this.matchedExclusive);
        }
        return this.matchedQuantity.get(pricingRule.getId()).add(this.matchedExclusive);
    }

    /**
     * Example: quantity 5, with 1 committed by exclusive rules and 2 by stackable rule A. An
     * exclusive rule gets 5-2-1=2, rule A gets 2, and a stackable rule B with nothing committed
     * gets 4.
     */
    private BigDecimal matchableQuantityInternal(PricingRuleFacade pricingRule) {
        if (pricingRule.getStackable() == PricingRuleFacade.Stackable.EXCLUSIVE) {
            return this.itemizationDetails.getQuantity().subtract(this.matchedStackable)
                    .subtract(this.matchedExclusive);
        }
        return this.itemizationDetails.getQuantity()
                .subtract(this.matchedQuantity.get(pricingRule.getId()))
                .subtract(this.matchedExclusive);
    }

    private List<Candidate> getCandidates(PricingRuleFacade pricingRule,
            Map<ClientServerIds, BigDecimal> taken, Map<ClientServerIds, BigDecimal> limits,
            Map<ClientServerIds, BigDecimal> others, BigDecimal maxQuantity) {
        List<Candidate> candidates = new ArrayList<>();

        // registerRule fills all three maps together, so passing this check also keeps the lookups
        // below from returning null.
        if (!this.eligible.containsKey(pricingRule.getId())
                || !this.eligible.get(pricingRule.getId())) {
            return candidates;
        }

        ClientServerIds itemizationIds = this.itemizationDetails.getClientServerIds();

        // others is quantity of this itemization reserved elsewhere and defaults to zero; limits
        // defaults to the itemization quantity and is capped at it.
        BigDecimal checkOthers = MapUtils.fetch(others, itemizationIds, BigDecimal.ZERO);
        BigDecimal checkLimits = MapUtils.fetch(limits, itemizationIds,
                this.itemizationDetails.getQuantity());
        checkLimits = checkLimits.min(this.itemizationDetails.getQuantity());

        BigDecimal checkLimitedMatchable = matchableQuantityInternal(pricingRule)
                .min(checkLimits);
        // Usable quantity is the matchable amount capped by limits, less others, floored at zero,
        // then capped by maxQuantity when one is given.
        BigDecimal checkQuantity = checkLimitedMatchable.subtract(checkOthers)
                .max(BigDecimal.ZERO);

        if (maxQuantity != null) {
            checkQuantity = checkQuantity.min(maxQuantity);
        }

        // The part of taken beyond others, clamped between zero and checkQuantity, forms one
        // candidate and the rest forms another. Example: quantity 5, nothing committed, no limit,
        // others 1, taken 3 gives checkQuantity 4, checkTaken 2 and checkUnused 2.
        BigDecimal checkTaken = MapUtils.fetch(taken, itemizationIds, BigDecimal.ZERO)
                .subtract(checkOthers).min(checkQuantity).max(BigDecimal.ZERO);

        BigDecimal checkUnused = checkQuantity.subtract(checkTaken);

        // Each part is added only when positive, so the list holds zero, one or two candidates
        // with the same offset and matchable amount.
        if (checkTaken.compareTo(BigDecimal.ZERO) > 0) {
            candidates.add(new SourceCandidate(this.itemizationDetails, checkTaken,
                    offset(pricingRule), checkLimitedMatchable,
                    discountValue.get(pricingRule.getId()), true));
        }

        if (checkUnused.compareTo(BigDecimal.ZERO) > 0) {
            candidates.add(new SourceCandidate(this.itemizationDetails, checkUnused,
                    offset(pricingRule), checkLimitedMatchable,
                    discountValue.get(pricingRule.getId()), false));
        }

        return candidates;
    }

    @Override
    public List<Candidate> exhaust(PricingRuleFacade pricingRule,
            Map<ClientServerIds, BigDecimal> taken, Map<ClientServerIds, BigDecimal> limits,
            Map<ClientServerIds, BigDecimal> others, BigDecimal maxQuantity) {
        return getCandidates(pricingRule, taken, limits, others, maxQuantity);
    }

    @Override
    public List<Candidate> satisfy(PricingRuleFacade pricingRule,
            Map<ClientServerIds, BigDecimal> taken, Map<ClientServerIds, BigDecimal> limits,
            Map<ClientServerIds, BigDecimal> others) {
        // No cap, so every usable unit is offered.
        return getCandidates(pricingRule, taken, limits, others, null);
    }

    /**
     * Re-registering resets the rule's committed count to zero but leaves the exclusive and
     * stackable totals unchanged.
     */
    public void registerRule(PricingRuleFacade pricingRule, long discount, boolean isEligible) {
        matchedQuantity.put(pricingRule.getId(), BigDecimal.ZERO);
        discountValue.put(pricingRule.getId(), discount);
        eligible.put(pricingRule.getId(), isEligible);
    }

    /**
     * For a rule never registered, the stored count is null and this throws NullPointerException.
     * Each commit adds to the rule's count and to exactly one of the two totals.
     */
    public void commitMatch(PricingRuleFacade pricingRule, BigDecimal quantity) {
        matchedQuantity.put(pricingRule.getId(),
                matchedQuantity.get(pricingRule.getId()).add(quantity));
        if (pricingRule.getStackable() == PricingRuleFacade.Stackable.EXCLUSIVE) {
            this.matchedExclusive = this.matchedExclusive.add(quantity);
        } else {
            this.matchedStackable = this.matchedStackable.add(quantity);
        }
    }
}
