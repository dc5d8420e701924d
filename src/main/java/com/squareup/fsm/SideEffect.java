package com.squareup.fsm;

/** Work a state machine does on a transition or on entering a state. */
public interface SideEffect {
  void performSideEffect();
}
