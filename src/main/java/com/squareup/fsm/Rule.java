package com.squareup.fsm;

import java.util.ArrayList;
import java.util.List;

/**
 * One rule of a state machine: either a transition (from a state, on an event, to a state) or
 * work to do on entering a state.
 *
 * @param <S> the states
 * @param <E> the events
 */
public abstract class Rule<S, E> {
  Rule() {
  }

  /** A transition on exactly {@code event} (compared with equals). */
  public static <S, E, T extends E> Transition<S, E, T> transition(S from, T event, S to) {
    return new Transition<>(from, event, null, to);
  }

  /** A transition on any event of the class. */
  public static <S, E, T extends E> Transition<S, E, T> transition(S from, Class<T> eventClass,
      S to) {
    return new Transition<>(from, null, eventClass, to);
  }

  /** A transition on exactly {@code event}, for machines whose events are all of one type. */
  public static <S extends Enum<S>, E> Transition<S, E, E> transition(S from, E event, S to) {
    return new Transition<>(from, event, null, to);
  }

  /** Work done each time the machine enters {@code state} from another state. */
  public static <S, E> Rule<S, E> onEntry(S state, SideEffect sideEffect) {
    return new OnEntry<>(state, sideEffect);
  }

  public static final class Transition<S, E, T extends E> extends Rule<S, E> {
    final S from;
    final T event;
    final Class<T> eventClass;
    final S to;
    private final List<Guard> guards = new ArrayList<>();
    private final List<SideEffectForEvent<? super T>> actions = new ArrayList<>();

    Transition(S from, T event, Class<T> eventClass, S to) {
      this.from = from;
      this.event = event;
      this.eventClass = eventClass;
      this.to = to;
    }

    /** The transition applies only while every guard allows it. */
    public Transition<S, E, T> onlyIf(Guard guard) {
      guards.add(guard);
      return this;
    }

    /** Runs on the transition, before the new state is entered. */
    public Transition<S, E, T> doAction(final SideEffect sideEffect) {
      actions.add(event -> sideEffect.performSideEffect());
      return this;
    }

    public Transition<S, E, T> doAction(SideEffectForEvent<? super T> sideEffect) {
      actions.add(sideEffect);
      return this;
    }

    boolean applies(S state, Object candidate) {
      if (!from.equals(state)) return false;
      boolean matches = eventClass != null ? eventClass.isInstance(candidate)
          : event.equals(candidate);
      if (!matches) return false;
      for (Guard guard : guards) {
        if (!guard.allowed()) return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    void perform(Object candidate) {
      for (SideEffectForEvent<? super T> action : actions) {
        action.performSideEffect((T) candidate);
      }
    }
  }

  static final class OnEntry<S, E> extends Rule<S, E> {
    final S state;
    final SideEffect sideEffect;

    OnEntry(S state, SideEffect sideEffect) {
      this.state = state;
      this.sideEffect = sideEffect;
    }
  }
}
