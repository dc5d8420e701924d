package com.squareup.dagger;

/** Names a scope for {@link SingleIn}; never instantiated. */
public abstract class AppScope {
  private AppScope() {
  }
}
