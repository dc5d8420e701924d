/*
 * Gathers typed rules into the list the untyped engine runs.
 */
package com.squareup.fsm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A {@link FiniteStateEngineWithUntypedEvents} whose events are all of type {@code E}. */
public class FiniteStateEngine<S, E> extends FiniteStateEngineWithUntypedEvents<S> {
  public FiniteStateEngine(Rule<S, E>[] rules) {
    super(Arrays.asList(rules));
  }

  @SafeVarargs public FiniteStateEngine(Rule<S, E> rule, Rule<S, E>... moreRules) {
    super(listOf(rule, moreRules));
  }

  /**
   * Keeps the rules in call order, first rule first; order matters because the engine takes the
   * first transition that applies.
   */
  private static <S, E> List<Rule<S, E>> listOf(Rule<S, E> rule, Rule<S, E>[] moreRules) {
    List<Rule<S, E>> rules = new ArrayList<>();
    rules.add(rule);
    rules.addAll(Arrays.asList(moreRules));
    return rules;
  }
}
