package com.squareup.permissions.ui;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Decides when the main activity must show the employee lock screen (passcode entry) on top of
 * whatever is showing, and which screen that is.
 */
public interface LockScreenMonitor extends Scoped {

  boolean showLockScreen();

  /** The lock screen's key for the main activity's flow. */
  Object getEmployeeLockScreenKey();

  /** For builds without employee passcodes: the lock screen is never shown. */
  final class NoLockScreenMonitor implements LockScreenMonitor {
    @javax.inject.Inject public NoLockScreenMonitor() {
    }

    @Override public boolean showLockScreen() {
      return false;
    }

    @Override public Object getEmployeeLockScreenKey() {
      throw new UnsupportedOperationException("There is no lock screen");
    }

    @Override public void onEnterScope(MortarScope scope) {
    }

    @Override public void onExitScope() {
    }
  }
}
