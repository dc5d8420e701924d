package com.squareup.loggedout;

/**
 * For builds that show no logged-out screens of their own (Reader SDK: the host app signs in by
 * authorization code, so a logout only ends the session).
 */
public final class NoLoggedOutStarter {
  private NoLoggedOutStarter() {
  }

  /** Binds nothing: there is no logged-out flow to start. */
  @dagger.Module
  public abstract static class Module {
  }
}
