package com.squareup.permissions;

import android.content.SharedPreferences;

import com.squareup.settings.BooleanLocalSetting;
import com.squareup.settings.LocalSetting;
import com.squareup.settings.LoggedInSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.passcode.GuestModeDefault;
import com.squareup.settings.server.passcode.PasscodeEmployeeManagementDefault;
import com.squareup.settings.server.passcode.TransactionLockModeDefault;

import dagger.Provides;

/**
 * The passcode defaults of a device that has no local choice yet: passcode employee management
 * off, guest mode on (unrestricted actions need no passcode), no lock after each sale. The local
 * choices themselves are kept in the user's preferences.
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

  @Provides @EmployeeManagementSettings.PasscodeEmployeeManagementEnabled
  static LocalSetting<Boolean> providePasscodeEmployeeManagementEnabled(
      @LoggedInSettings SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "passcode-employee-management-enabled");
  }

  @Provides @EmployeeManagementSettings.TimecardEnabled
  static LocalSetting<Boolean> provideTimecardEnabled(@LoggedInSettings SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "timecard-enabled");
  }

  @Provides @EmployeeManagementSettings.TransactionLockModeEnabled
  static LocalSetting<Boolean> provideTransactionLockModeEnabled(
      @LoggedInSettings SharedPreferences preferences) {
    return new BooleanLocalSetting(preferences, "transaction-lock-mode-enabled");
  }
}
