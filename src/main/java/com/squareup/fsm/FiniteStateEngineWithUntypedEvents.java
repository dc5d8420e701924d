package com.squareup.fsm;

import java.util.Arrays;
import java.util.List;

/**
 * A state machine run by its rules. On an event, the first transition from the current state
 * that matches the event and whose guards allow it is taken: its actions run, the state changes,
 * and if the state is a different one its entry work runs. Events no rule takes are ignored.
 * Entry work may send further events; they see the new state.
 */
public class FiniteStateEngineWithUntypedEvents<S> {
  private final List<? extends Rule<S, ?>> rules;
  private S state;

  public FiniteStateEngineWithUntypedEvents(Rule<S, ?>[] rules) {
    this.rules = Arrays.asList(rules);
  }

  FiniteStateEngineWithUntypedEvents(List<? extends Rule<S, ?>> rules) {
    this.rules = rules;
  }

  /** Sets the state and runs its entry work. */
  public void startFromState(S state) {
    enter(state);
  }

  /** The current state; null before {@link #startFromState}. */
  public S peekStateToSave() {
    return state;
  }

  public void onEvent(Object event) {
    if (state == null) throw new IllegalStateException("Not started: " + event);
    for (Rule<S, ?> rule : rules) {
      if (!(rule instanceof Rule.Transition)) continue;
      Rule.Transition<S, ?, ?> transition = (Rule.Transition<S, ?, ?>) rule;
      if (!transition.applies(state, event)) continue;
      S from = state;
      transition.perform(event);
      if (transition.to.equals(from)) {
        state = transition.to;
      } else {
        enter(transition.to);
      }
      return;
    }
  }

  private void enter(S newState) {
    state = newState;
    for (Rule<S, ?> rule : rules) {
      if (rule instanceof Rule.OnEntry && ((Rule.OnEntry<S, ?>) rule).state.equals(newState)) {
        ((Rule.OnEntry<S, ?>) rule).sideEffect.performSideEffect();
      }
    }
  }
}
