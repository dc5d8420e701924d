package com.squareup.buyercheckout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

/**
 * Plays the card animation in a loop: each time it ends it starts again. Cancelling removes this
 * listener first (PaymentPromptCoordinator.stopAnimation), so a cancelled animation stays stopped.
 */
internal class CardAnimationListener(
  private val cardAnimation: AnimatorSet
) : AnimatorListenerAdapter() {
  private var cancelled = false

  override fun onAnimationCancel(animation: Animator) {
    cancelled = true
  }

  override fun onAnimationEnd(animation: Animator) {
    if (cancelled) return
    cardAnimation.start()
  }
}
