/*
 * Declares the contract for choosing the screen key that onboarding shows first.
 */
package com.squareup.onboarding

import com.squareup.ui.main.RegisterTreeKey

interface OnboardingScreenSelector {
  val firstScreen: RegisterTreeKey
}
