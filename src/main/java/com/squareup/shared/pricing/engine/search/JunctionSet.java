/*
 * Combines the candidates of child providers into joint candidates, each of which draws a quantity
 * from every group a subclass returns. Subclasses build the groups in getSatisfyGroups and
 * getExhaustGroups. satisfy and exhaust call those methods in rounds. After each round they add
 * the new candidate's applications to a running "others" map, so the next call treats those units
 * as already used. pullFromGroup fills one CombinedCandidate from one group, and populateGroup is
 * a static helper that builds a group while tracking taken quantities against caps.
 */
package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.pricing.engine.catalog.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.util.MapUtils;
import com.squareup.shared.pricing.models.ClientServerIds;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class JunctionSet implements Provider {
    // The children of the JunctionSet.
    protected final List<Provider> children = new ArrayList<>();

    // The Catalog Object ID.
    private final String cogsID;

    /**
     * Minimum quantity each group must supply for one combined candidate. In satisfy, null or zero
     * means no search is needed; in exhaust, null skips the minimum check.
     */
    protected final BigDecimal rangeMin;

    /**
     * Upper bound on what exhaust pulls from each group per candidate; null leaves it unbounded,
     * and satisfy never reads it.
     */
    protected final BigDecimal rangeMax;

    JunctionSet(String cogsID, BigDecimal rangeMin, BigDecimal rangeMax) {
        this.cogsID = cogsID;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
    }

    /**
     * Appends without checking for duplicates or null; satisfy and exhaust here only test whether
     * the list is empty.
     */
    public void addChild(Provider provider) {
        children.add(provider);
    }

    /**
     * One candidate list per group; exhaust sizes each round by the smallest group total, so an
     * empty group ends its search.
     */
    public abstract List<List<Candidate>> getExhaustGroups(PricingRuleFacade pricingRule,
            Map<ClientServerIds, BigDecimal> taken, Map<ClientServerIds, BigDecimal> limits,
            Map<ClientServerIds, BigDecimal> others);

    /**
     * The groups satisfy must each fill to rangeMin; one group that falls short ends satisfy's
     * loop.
     */
    public abstract List<List<Candidate>> getSatisfyGroups(PricingRuleFacade pricingRule,
            Map<ClientServerIds, BigDecimal> taken, Map<ClientServerIds, BigDecimal> limits,
            Map<ClientServerIds, BigDecimal> others);

    // Returns final taken by value.
    protected static Map<ClientServerIds, BigDecimal> populateGroup(List<Candidate> group,
            List<Candidate> currentGroup, Map<ClientServerIds, BigDecimal> taken,
            BigDecimal limit) {
        // Walks currentGroup in order, appending to group each accepted candidate and summing the
        // accepted quantities in takenCount.
        BigDecimal takenCount = BigDecimal.ZERO;
        for (Candidate candidate : currentGroup) {
            Map<ClientServerIds, BigDecimal> newTaken = MapUtils.add(taken,
                    candidate.getApplications());
            // A candidate is skipped only when its caps would be exceeded and it also cannot
            // split, so splittable candidates are accepted even past their caps.
            if (MapUtils.capacityExceeded(candidate.getCaps(), newTaken) && !candidate.canSplit()) {
                continue;
            }
            group.add(candidate);
            takenCount = takenCount.add(candidate.getQuantity());
            taken = newTaken;
            // Stops once accepted quantity reaches limit, so the group can overshoot it: with
            // limit 3 and quantities 2 then 2, it stops at 4. A null limit accepts every fitting
            // candidate.
            if (limit != null && takenCount.compareTo(limit) >= 0) {
                break;
            }
        }
        return taken;
    }

    @Override
    public List<Candidate> satisfy(PricingRuleFacade pricingRule,
            Map<ClientServerIds, BigDecimal> taken, Map<ClientServerIds, BigDecimal> limits,
            Map<ClientServerIds, BigDecimal> others) {
        if (this.children.size() == 0) {
            // A junction set needs at least one child to be of any use.
            // todo, should we fail?
            return Collections.emptyList();
        }

        // With no minimum the rule is met without any units, so a single empty combined candidate
        // is returned instead of searching.
        if (this.rangeMin == null || this.rangeMin.compareTo(BigDecimal.ZERO) == 0) {
            return Collections.singletonList(new CombinedCandidate(this.cogsID,
                    Collections.emptyList()));
        } else {
            List<Candidate> candidates = new ArrayList<>();
            // Applications of candidates already built in this call, merged into others so each
            // round's groups exclude units that earlier rounds claimed.
            Map<ClientServerIds, BigDecimal> satisfyOthers = new HashMap<>();

            // Builds one combined candidate per round and ends only when some group cannot supply
            // rangeMin; that round's possibly partly filled candidate is dropped, and only
            // completed ones are returned.
            while (true) {
                CombinedCandidate candidate = new CombinedCandidate(this.cogsID,
                        new ArrayList<>());
                List<List<Candidate>> result = this.getSatisfyGroups(pricingRule, taken, limits,
                        MapUtils.add(others, satisfyOthers));
                // Every group must supply the full minimum quantity.
                for (List<Candidate> item : result) {
                    // A positive remainder means the group fell short: with rangeMin 3 and a group
                    // of two candidates of 1 each, 2 are pulled and 1 remains.
                    if (pullFromGroup(candidate, item, this.rangeMin)
                            .compareTo(BigDecimal.ZERO) > 0) {
                        return candidates;
                    }
                }
                candidates.add(candidate);
                satisfyOthers = MapUtils.add(satisfyOthers, candidate.getApplications());
            }
        }
    }

    @Override
    public List<Candidate> exhaust(PricingRuleFacade pricingRule,
            Map<ClientServerIds, BigDecimal> taken, Map<ClientServerIds, BigDecimal> limits,
            Map<ClientServerIds, BigDecimal> others, BigDecimal maxQuantity) {
        if (this.children.size() == 0) {
            // a junction set needs at least one child to be of any use.
            // todo, should we fail?
            return new ArrayList<>();
        }

        // Counts candidates built, not units, so maxQuantity limits the number of rounds.
        BigDecimal exhaustedTotal = BigDecimal.ZERO;
        Map<ClientServerIds, BigDecimal> exhaustOthers = new HashMap<>();
        List<Candidate> candidates = new ArrayList<>();

        do {
            List<List<Candidate>> result =
                    getExhaustGroups(pricingRule, taken, limits,
                            MapUtils.add(others, exhaustOthers));

            // The smallest total across groups, so every group can give the same amount; it stays
            // null when there are no groups.
            BigDecimal limitingQuantity = null;
            for (List<Candidate> group : result) {
                BigDecimal groupTotal = BigDecimal.ZERO;
                for (Candidate candidate : group) {
                    groupTotal = groupTotal.add(candidate.getQuantity());
                }

                if (limitingQuantity == null) {
                    limitingQuantity = groupTotal;
                } else {
                    // Example: groups totalling 5 and 3 give 3; with rangeMax 2, two units are
                    // then pulled from each group.
                    limitingQuantity = limitingQuantity.min(groupTotal);
                }
            }

            // The quantity pulled is capped by rangeMax; the checks below use the uncapped one.
            BigDecimal takeQuantity = limitingQuantity;
            if (rangeMax != null && limitingQuantity != null) {
                takeQuantity = limitingQuantity.min(rangeMax);
            }
            // done here, good output.
            if (limitingQuantity == null || limitingQuantity.compareTo(BigDecimal.ZERO) <= 0) {
                return candidates;
            }

            // A round whose smallest group cannot reach rangeMin ends the search and keeps the
            // earlier candidates.
            if (rangeMin != null && limitingQuantity.compareTo(rangeMin) < 0) {
                return candidates;
            }

            CombinedCandidate candidate = new CombinedCandidate(cogsID, new ArrayList<>());
            for (List<Candidate> group : result) {
                pullFromGroup(candidate, group, takeQuantity);
            }
            candidates.add(candidate);
            // With maxQuantity 2 the loop stops after two candidates; with null it runs until one
            // of the returns above.
            exhaustedTotal = exhaustedTotal.add(BigDecimal.ONE);
            exhaustOthers = MapUtils.add(exhaustOthers, candidate.getApplications());
        } while (maxQuantity == null || maxQuantity.compareTo(exhaustedTotal) > 0);

        return candidates;
    }

    /**
     * Fills combinedCandidate from the group in list order and returns the part of quantity still
     * unmet, which is zero when fully supplied.
     */
    private static BigDecimal pullFromGroup(CombinedCandidate combinedCandidate,
            List<Candidate> group, BigDecimal quantity) {
        for (Candidate current : group) {
            if (quantity.compareTo(BigDecimal.ZERO) == 0) {
                break;
            }

            // Non-fractional candidates give only whole units: wanting 2.7 from a candidate of 5
            // gives 2.7, which rounds down to 2.
            BigDecimal toTake = quantity.min(current.getQuantity());
            if (!current.getFractional()) {
                toTake = toTake.setScale(0, RoundingMode.DOWN);
            }

            // A zero take happens when less than one whole unit is wanted from a non-fractional
            // candidate; a later candidate may still supply it.
            if (toTake.compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }

            // Candidates that cannot join are passed over without reducing quantity, so later ones
            // must cover it; only the taken portion is joined.
            if (combinedCandidate.canJoin(current)) {
                combinedCandidate.join(current.take(toTake));
                quantity = quantity.subtract(toTake);
            }
        }
        return quantity;
    }
}
