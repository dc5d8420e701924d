package com.squareup.sdk.reader.internals;

/** The build constants that the Android build generates for this module (no Android build here). */
public final class BuildConfig {
  /** The release version code, from the version name 1.3.3 that ReaderSdkAppComponent provides. */
  public static final int READER_SDK_RELEASE_VERSION_CODE = 10303;
}
