package com.squareup.onboarding

/** How the onboarding workflow ended: the seller finished it, or left it before the end. */
sealed class OnboardingWorkflowResult {
  object Finished : OnboardingWorkflowResult()

  object Canceled : OnboardingWorkflowResult()
}
