package com.squareup.settings.server.passcode;

/**
 * Whether guest mode (no passcode needed for unrestricted actions) is on when the account has no tracking level.
 * The default is a constructor argument, so each build's module chooses it.
 */
public class GuestModeDefault {
  private final boolean defaultValue;

  public GuestModeDefault(boolean defaultValue) {
    this.defaultValue = defaultValue;
  }

  public boolean enabled() {
    return defaultValue;
  }
}
