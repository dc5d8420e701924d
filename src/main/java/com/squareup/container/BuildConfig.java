package com.squareup.container;

/** The build constants that the Android build generates for this module (no Android build here). */
public final class BuildConfig {
  /** This build is a release build: dev-only checks stay off. */
  public static final boolean DEBUG = false;
}
