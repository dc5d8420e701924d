package com.squareup.shared.catalog.utils;

/**
 * A catalog discount together with what decides where it applies. The logged-in scope provides
 * one {@link Factory} for the whole session; nothing builds bundles yet.
 */
public final class DiscountBundle {
  private DiscountBundle() {
  }

  /** Builds bundles; stateless, so one instance serves the whole session. */
  public static final class Factory {
  }
}
