package com.squareup.onboarding

/**
 * Parameters to kick off the onboarding workflow.
 */
data class OnboardingFlow(
  /**
   * A String identifier for the onboarding flow name.
   */
  val flowName: String,

  /**
   * The Onboarding UI spec version.
   */
  val specVersion: Int = 1
)
