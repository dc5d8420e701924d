package com.squareup.tutorialv2

import rx.Observable
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Offers [TutorialSeed]s to [RealTutorialCore], which registers each creator
 * with its own scope.
 */
abstract class TutorialCreator : Scoped {
  /**
   * Empty by default, so subclasses override only the lifecycle calls they need.
   */
  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
  }

  /**
   * Emits seeds for the tutorials this creator wants to start.
   */
  abstract fun triggeredTutorial(): Observable<TutorialSeed>
}
