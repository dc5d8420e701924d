package com.squareup.api;

/**
 * The API version a request names. The first three stand for a request without a usable version;
 * the rest are versions in ascending order.
 */
public enum ApiVersion {
  NO_VERSION,
  INVALID_VERSION,
  UNSUPPORTED_VERSION,
  V1_1,
  V1_3,
  V3_0;

  private boolean isVersion() {
    return ordinal() >= V1_1.ordinal();
  }

  /** True when both are versions and this one is the other or later. */
  public boolean isAtLeast(ApiVersion other) {
    return isVersion() && other.isVersion() && ordinal() >= other.ordinal();
  }
}
