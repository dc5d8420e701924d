package com.squareup.log;

/** The logging bindings every build shares; {@link Prod} adds those of production builds. */
@dagger.Module
public abstract class LogModule {
  @dagger.Module
  public abstract static class Prod {
  }
}
