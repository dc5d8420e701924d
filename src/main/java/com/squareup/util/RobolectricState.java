package com.squareup.util;

/** Whether this process runs under Robolectric, whose builds report "robolectric" as fingerprint. */
public final class RobolectricState {
  public static final boolean IN_ROBOLECTRIC_TESTS =
      "robolectric".equals(android.os.Build.FINGERPRINT);

  private RobolectricState() {
  }
}
