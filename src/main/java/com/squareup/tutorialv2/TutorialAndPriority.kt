package com.squareup.tutorialv2

import com.squareup.tutorialv2.api.TutorialCore
import com.squareup.tutorialv2.api.TutorialState
import rx.Observable
import shadow.mortar.MortarScope

/** The running tutorial and the priority it was started with. */
class TutorialAndPriority(val tutorial: Tutorial, val priority: Int) {
  fun asTutorial(): Tutorial = tutorial

  companion object {
    /** No tutorial runs: a tutorial that shows nothing, at the lowest priority. */
    @JvmField val NO_TUTORIAL_PAIR = TutorialAndPriority(NoTutorial, Int.MIN_VALUE)
  }

  private object NoTutorial : Tutorial {
    override fun tutorialState(): Observable<TutorialState> = Observable.just(TutorialState.CLEAR)
    override fun onTutorialEvent(eventKey: String, extra: Any?) = Unit
    override fun onTutorialPendingActionEvent(
      eventKey: String,
      pendingAction: TutorialCore.PendingAction
    ) = Unit
    override fun onExitRequested() = Unit
    override fun onEnterScope(scope: MortarScope) = Unit
    override fun onExitScope() = Unit
  }
}
