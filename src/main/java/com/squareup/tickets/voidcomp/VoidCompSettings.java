/*
 * Decides whether comp and void are available, and whether their data should sync. It uses the
 * VOID_COMP feature flag, the open-tickets preference and feature flags, the saved-carts mode, and
 * whether the comp discount and void reason caches hold anything. Each of the four public checks
 * starts from isVoidCompAllowed, so turning off VOID_COMP disables all of them.
 */
package com.squareup.tickets.voidcomp;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.settings.server.Features;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Consolidate checks for all of the settings related to void/comp.
 */
public class VoidCompSettings {
  private final Features features;
  private final Preference<Boolean> openTicketsEnabled;
  private final Provider<Boolean> openTicketsAsSavedCarts;
  private final CompDiscountsCache compDiscountsCache;
  private final VoidReasonsCache voidReasonsCache;

  @Inject VoidCompSettings(Features features,
      @Named("open-tickets-enabled") Preference<Boolean> openTicketsEnabled,
      @Named("openTicketsAsSavedCarts") Provider<Boolean> openTicketsAsSavedCarts,
      CompDiscountsCache compDiscountsCache,
      VoidReasonsCache voidReasonsCache) {
    this.features = features;
    this.openTicketsEnabled = openTicketsEnabled;
    this.openTicketsAsSavedCarts = openTicketsAsSavedCarts;
    this.compDiscountsCache = compDiscountsCache;
    this.voidReasonsCache = voidReasonsCache;
  }

  public boolean isCompEnabled() {
    return isVoidCompAllowed() && hasCompDiscounts();
  }

  /**
   * Unlike comp, which only needs at least one comp discount, void also needs a void reason, open
   * tickets turned on, and open tickets not running as saved carts.
   */
  public boolean isVoidEnabled() {
    return isVoidCompAllowed()
        && hasVoidReasons()
        && isOpenTicketsEnabled()
        && !openTicketsAsSavedCarts.get();
  }

  public boolean shouldSyncCompDiscounts() {
    return isVoidCompAllowed();
  }

  public boolean shouldSyncVoidReasons() {
    return isVoidCompAllowed() && isOpenTicketsEnabled();
  }

  public boolean isVoidCompAllowed() {
    return features.isEnabled(Features.Feature.VOID_COMP);
  }

  private boolean hasCompDiscounts() {
    return !compDiscountsCache.isEmpty();
  }

  private boolean hasVoidReasons() {
    return !voidReasonsCache.isEmpty();
  }

  /**
   * True only when the user preference is on and either the tablet or the mobile open-tickets
   * feature is enabled.
   */
  private boolean isOpenTicketsEnabled() {
    return openTicketsEnabled.get() && (features.isEnabled(Features.Feature.OPEN_TICKETS_TABLET)
        || features.isEnabled(Features.Feature.OPEN_TICKETS_MOBILE));
  }
}
