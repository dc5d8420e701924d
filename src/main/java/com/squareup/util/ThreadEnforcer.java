package com.squareup.util;

/** Checks that code runs on the one thread it is confined to. */
public interface ThreadEnforcer {
  boolean isTargetThread();

  /** Throws IllegalStateException when called from any other thread. */
  void confine();
}
