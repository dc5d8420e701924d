package com.squareup.common.bootstrap;

/** The build constants that the Android build generates for this module (no Android build here). */
public final class BuildConfig {
  /** The host app's version code, as src/main/AndroidManifest.xml gives it. */
  public static final int REGISTER_VERSION_CODE = 1;
}
