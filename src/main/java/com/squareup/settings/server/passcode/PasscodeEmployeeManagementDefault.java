package com.squareup.settings.server.passcode;

/**
 * Whether passcode employee management is on for a device that has no local setting yet.
 * The default is a constructor argument, so each build's module chooses it.
 */
public class PasscodeEmployeeManagementDefault {
  private final boolean defaultValue;

  public PasscodeEmployeeManagementDefault(boolean defaultValue) {
    this.defaultValue = defaultValue;
  }

  public boolean enabled() {
    return defaultValue;
  }
}
