package com.squareup.permissions;

import com.squareup.settings.server.passcode.GuestModeDefault;
import com.squareup.settings.server.passcode.PasscodeEmployeeManagementDefault;
import com.squareup.settings.server.passcode.TransactionLockModeDefault;

import dagger.Provides;

/**
 * The passcode defaults of a device that has no local choice yet: passcode employee management
 * off, guest mode on (unrestricted actions need no passcode), no lock after each sale.
 */
@dagger.Module
public abstract class PasscodesSettingsModule {
  @Provides static PasscodeEmployeeManagementDefault providePasscodeEmployeeManagementDefault() {
    return new PasscodeEmployeeManagementDefault(false);
  }

  @Provides static GuestModeDefault provideGuestModeDefault() {
    return new GuestModeDefault(true);
  }

  @Provides static TransactionLockModeDefault provideTransactionLockModeDefault() {
    return new TransactionLockModeDefault(false);
  }
}
