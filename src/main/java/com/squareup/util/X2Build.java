package com.squareup.util;

import android.os.Build;

/** Facts about Square's own hardware builds. */
public final class X2Build {
  private X2Build() {
  }

  /** True on a device Square built (its manufacturer field says so). */
  public static boolean isSquareDevice() {
    return "Square".equalsIgnoreCase(Build.MANUFACTURER);
  }
}
