package com.squareup.onboarding

import rx.Observable

/**
 * Asks which variant of onboarding to use.
 */
interface OnboardingType {
  /**
   * This is an RxJava 1 Observable, unlike the RxJava 2 types used by OnboardingWorkflowRunner.
   */
  fun variant(): Observable<Variant>

  /** Different variants of the on-boarding experience. */
  enum class Variant {
    /** Server-driven on-boarding. */
    SERVER_DRIVEN,

    /** On-boarding in a web view. */
    WEB,

    /** Legacy, native on-boarding experience. */
    LEGACY_NATIVE
  }
}
