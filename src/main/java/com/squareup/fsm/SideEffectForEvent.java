package com.squareup.fsm;

/** A side effect of a transition that needs the event that caused it. */
public interface SideEffectForEvent<T> {
  void performSideEffect(T event);
}
