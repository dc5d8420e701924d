package com.squareup.print;

/** The logged-in printing bindings of the point-of-sale app; {@link Prod} is the release build's. */
@dagger.Module
public abstract class RegisterPrintModule {
  @dagger.Module
  public abstract static class Prod {
  }
}
