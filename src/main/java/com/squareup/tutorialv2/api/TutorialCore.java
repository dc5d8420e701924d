package com.squareup.tutorialv2.api;

import rx.Observable;
import rx.functions.Action0;
import shadow.mortar.Scoped;

/**
 * The tutorials' hub: screens post what the user did, and the active tutorial (at most one)
 * answers with the states the tutorial views show.
 */
public interface TutorialCore extends Scoped {
  void post(String eventKey);

  void post(String eventKey, Object extra);

  /**
   * Posts an event that comes with an action the tutorial may cancel: the action runs after the
   * tutorial has seen the event, unless the tutorial cancelled it.
   */
  void postCancelable(String eventKey, Action0 canceledAction);

  /** Whether a tutorial is running, each time that changes. */
  Observable<Boolean> hasActiveTutorial();

  /** The user asked to leave the tutorial. */
  void postExitRequest();

  Observable<TutorialState> state();

  /** An action held back until the active tutorial has seen its event. */
  final class PendingAction {
    private final Action0 action;
    private boolean cancelled;
    private boolean executed;

    public PendingAction(Action0 action) {
      this.action = action;
    }

    /** The tutorial keeps the action from running. */
    public void cancel() {
      cancelled = true;
    }

    public boolean isCancelled() {
      return cancelled;
    }

    /** Runs the action once, unless it was cancelled. */
    public void maybeExecute() {
      if (cancelled || executed) return;
      executed = true;
      action.call();
    }
  }
}
