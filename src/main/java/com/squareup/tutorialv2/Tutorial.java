package com.squareup.tutorialv2;

import androidx.annotation.NonNull;

import com.squareup.tutorialv2.api.TutorialCore;
import com.squareup.tutorialv2.api.TutorialState;

import rx.Observable;

import shadow.mortar.Scoped;

/**
 * A tutorial instance for a single screen
 */
public interface Tutorial extends Scoped {
  /** Cancellation message for tracing of tutorial being replaced by one of higher priority */
  String REPLACING = "Tutorial being replaced by one of a higher priority";

  /**
   * Implementations are Mortar Scoped, so they get enter and exit scope callbacks as well as the
   * tutorial events below.
   */
  Observable<TutorialState> tutorialState();

  void onTutorialEvent(@NonNull String eventKey, Object extra);

  void onTutorialPendingActionEvent(@NonNull String eventKey,
      TutorialCore.PendingAction pendingAction);

  void onExitRequested();
}
