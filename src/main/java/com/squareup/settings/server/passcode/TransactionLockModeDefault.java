package com.squareup.settings.server.passcode;

/**
 * Whether the register locks after each transaction when the device has no local setting yet.
 * The default is a constructor argument, so each build's module chooses it.
 */
public class TransactionLockModeDefault {
  private final boolean defaultValue;

  public TransactionLockModeDefault(boolean defaultValue) {
    this.defaultValue = defaultValue;
  }

  public boolean value() {
    return defaultValue;
  }
}
