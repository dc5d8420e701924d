package com.squareup.onboarding

import shadow.mortar.Scoped

/**
 * Service that can start onboarding.
 */
interface OnboardingStarter : Scoped {
  /** Initiate an onboarding flow or prompt the user to start an onboarding flow. */
  fun startActivation(params: OnboardingParams)

  /**
   * Data class to pass UI-specific data into the onboarding starter.
   */
  data class OnboardingParams(
    val activationLaunchMode: ActivationLaunchMode,
    val destinationAfterOnboarding: DestinationAfterOnboarding = DestinationAfterOnboarding.HOME
  )

  /**
   * Determines how to launch the onboarding workflow.
   */
  enum class ActivationLaunchMode {
    /**
     * Start the normal onboarding workflow.
     */
    START,

    /**
     * Restart normal onboarding workflow.
     */
    RESTART,

    /**
     * Prompt the user to start onboarding.
     */
    PROMPT,

    /**
     * Start the setup guide.
     */
    SETUP_GUIDE,
  }

  /**
   * Determines how onboarding sends the user to their next destination.
   */
  enum class DestinationAfterOnboarding {
    /**
     * Default for OnboardingParams when no destination is given.
     */
    HOME,
    /**
     * Keeps the user on the screen they were on rather than sending them home.
     */
    CURRENT_SCREEN
  }
}
