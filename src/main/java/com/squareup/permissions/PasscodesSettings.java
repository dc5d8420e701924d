package com.squareup.permissions;

import com.squareup.server.account.protos.EmployeesEntity;
import com.squareup.settings.server.AccountStatusSettings;

import javax.inject.Inject;

/**
 * The account's passcode setup, from the current account status: whether team permissions and a
 * shared team passcode are in use, and the account owner as an employee (with the owner's
 * passcode). The status carries no choice about backing out of a sale, so backing out asks for a
 * passcode.
 */
public class PasscodesSettings {

  /** The passcode setup at one moment. */
  public static final class State {
    public final boolean teamPasscodeEnabled;
    public final boolean requirePasscodeWhenBackingOutOfSale;

    public State(boolean teamPasscodeEnabled, boolean requirePasscodeWhenBackingOutOfSale) {
      this.teamPasscodeEnabled = teamPasscodeEnabled;
      this.requirePasscodeWhenBackingOutOfSale = requirePasscodeWhenBackingOutOfSale;
    }
  }

  private final AccountStatusSettings accountStatusSettings;

  @Inject public PasscodesSettings(AccountStatusSettings accountStatusSettings) {
    this.accountStatusSettings = accountStatusSettings;
  }

  public boolean isTeamPermissionsEnabled() {
    return accountStatusSettings.getMerchantRegisterSettings().useTeamPermissions();
  }

  public State getLatestState() {
    return new State(accountStatusSettings.getMerchantRegisterSettings().hasTeamPasscode(), true);
  }

  public boolean isTeamPasscodeEnabled(State state) {
    return isTeamPermissionsEnabled() && state.teamPasscodeEnabled;
  }

  /** The account owner, when this session is the owner's; null otherwise. */
  public Employee getAccountOwnerEmployee() {
    EmployeesEntity entity = accountStatusSettings.getEmployeeSettings().getEmployeesEntity();
    if (entity == null || !Boolean.TRUE.equals(entity.is_account_owner)) {
      return null;
    }
    return Employee.fromEmployeesEntity(entity);
  }
}
