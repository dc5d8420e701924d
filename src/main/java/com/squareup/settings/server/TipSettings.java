package com.squareup.settings.server;

import java.util.Collections;
import java.util.List;

/**
 * How tips are taken: whether at all, and whether with the merchant's own percentages instead of
 * the standard ones. A transaction may carry its own (e.g. an invoice's) in place of the
 * account's.
 */
public class TipSettings {
  private final boolean enabled;
  private final boolean usingCustomAmounts;
  private final List<Double> customPercentages;

  public TipSettings(boolean enabled, boolean usingCustomAmounts, List<Double> customPercentages) {
    this.enabled = enabled;
    this.usingCustomAmounts = usingCustomAmounts;
    this.customPercentages = customPercentages == null ? Collections.<Double>emptyList()
        : Collections.unmodifiableList(customPercentages);
  }

  public boolean isEnabled() {
    return enabled;
  }

  /** True when custom percentages are set and to be used. */
  public boolean isUsingCustomAmounts() {
    return usingCustomAmounts && !customPercentages.isEmpty();
  }

  public List<Double> getCustomPercentages() {
    return customPercentages;
  }
}
