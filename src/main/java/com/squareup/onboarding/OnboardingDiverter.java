package com.squareup.onboarding;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Sends a seller who has not finished activating their account to onboarding when they try
 * something that needs it (e.g. storing a card on file).
 */
public abstract class OnboardingDiverter implements Scoped {

  /** Whether the seller must finish onboarding first. */
  public abstract boolean shouldDivertToOnboarding();

  public abstract void divertToOnboarding(OnboardingStarter.ActivationLaunchMode launchMode);

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }

  /** For builds without onboarding (Reader SDK): never diverts. */
  public static class NoOp extends OnboardingDiverter {
    @Override public boolean shouldDivertToOnboarding() {
      return false;
    }

    @Override public void divertToOnboarding(OnboardingStarter.ActivationLaunchMode launchMode) {
    }
  }
}
