/*
 * Drives a FiniteStateEngine built from one table of rules over a small state enum and plain
 * events. It checks the order in which transition actions and entry work run, and how guards
 * choose among rules for the same state and event. The rules' lambdas write to the shared log and
 * to the secondaryShown flag, so each test calls build() first and then startFromState before
 * sending any events. The resulting state is read back through peekStateToSave.
 */
package com.squareup.fsm;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The rules the select-method workflow's state machines rest on. */
public class FiniteStateEngineTest {
  enum State { IDLE, SHOWING, CANCELLING, CHECKING, DONE }

  static class Event {
    static final Event SHOW = new Event();
    static final Event BACK = new Event();
    static final Event CHECK = new Event();
  }

  static final class Paid extends Event {
    final long amount;

    Paid(long amount) {
      this.amount = amount;
    }
  }

  private final List<String> log = new ArrayList<>();
  /**
   * Set by SHOW while already SHOWING and cleared by the guarded BACK; the two BACK rules read it
   * to choose between staying and cancelling.
   */
  private boolean secondaryShown;
  private FiniteStateEngine<State, Event> engine;

  @SuppressWarnings("unchecked")
  private void build() {
    // The CANCELLING entry rule calls back into engine, so this field must be assigned before any
    // event leads there. The Paid rule matches by class, so any Paid instance fires it and its
    // action receives that instance.
    engine = new FiniteStateEngine<State, Event>(new Rule[] {
        Rule.onEntry(State.SHOWING, () -> log.add("enter SHOWING")),
        Rule.onEntry(State.DONE, () -> log.add("enter DONE")),
        Rule.<State, Event, Event>transition(State.IDLE, Event.SHOW, State.SHOWING)
            .doAction(() -> log.add("show")),
        Rule.<State, Event, Event>transition(State.SHOWING, Event.SHOW, State.SHOWING)
            .doAction(() -> secondaryShown = true),
        Rule.<State, Event, Event>transition(State.SHOWING, Event.BACK, State.SHOWING)
            .onlyIf(() -> secondaryShown)
            .doAction(() -> secondaryShown = false),
        Rule.<State, Event, Event>transition(State.SHOWING, Event.BACK, State.CANCELLING)
            .onlyIf(() -> !secondaryShown),
        Rule.onEntry(State.CANCELLING, () -> engine.onEvent(Event.CHECK)),
        Rule.<State, Event, Event>transition(State.CANCELLING, Event.CHECK, State.CHECKING),
        Rule.<State, Event, Paid>transition(State.SHOWING, Paid.class, State.DONE)
            .doAction((SideEffectForEvent<Paid>) paid -> log.add("paid " + paid.amount)),
    });
  }

  @Test public void transitionsRunActionsThenEntryWorkOnlyWhenTheStateChanges() {
    build();
    engine.startFromState(State.IDLE);
    engine.onEvent(Event.SHOW);
    engine.onEvent(Event.SHOW); // Self-transition: its action runs, entry work does not.
    assertEquals(asList("show", "enter SHOWING"), log);
    assertEquals(State.SHOWING, engine.peekStateToSave());

    // Matched by the Paid class rule: its action logs the amount first, and only then does DONE's
    // entry work run.
    engine.onEvent(new Paid(250));
    assertEquals(asList("show", "enter SHOWING", "paid 250", "enter DONE"), log);
    assertEquals(State.DONE, engine.peekStateToSave());
  }

  @Test public void guardsPickBetweenRulesAndEntryWorkMaySendEvents() {
    build();
    engine.startFromState(State.SHOWING);
    engine.onEvent(Event.SHOW);
    engine.onEvent(Event.BACK); // Guarded: back from the secondary list stays put.
    assertEquals(State.SHOWING, engine.peekStateToSave());

    engine.onEvent(Event.BACK); // Now cancelling, whose entry work sends CHECK at once.
    assertEquals(State.CHECKING, engine.peekStateToSave());

    engine.onEvent(Event.SHOW); // No rule: ignored.
    assertEquals(State.CHECKING, engine.peekStateToSave());
  }
}
