package com.squareup.permissions;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;

import javax.inject.Inject;

/**
 * Decides, on every call, how employees are managed on this register: an employee who logged in
 * with their own email is EMPLOYEE_LOGIN; a device with passcode employee management on is
 * PASSCODE_EMPLOYEE_MANAGEMENT; an account with a manager passcode is MANAGER_PASSCODE; a
 * delegate (mobile staff) account is MOBILE_STAFF; otherwise the owner is on the register.
 */
public class EmployeeManagementModeDecider {

  public enum Mode {
    PASSCODE_EMPLOYEE_MANAGEMENT,
    EMPLOYEE_LOGIN,
    MANAGER_PASSCODE,
    OWNER,
    MOBILE_STAFF
  }

  private final AccountStatusSettings accountStatusSettings;
  private final EmployeeManagementSettings employeeManagementSettings;

  @Inject public EmployeeManagementModeDecider(AccountStatusSettings accountStatusSettings,
      EmployeeManagementSettings employeeManagementSettings) {
    this.accountStatusSettings = accountStatusSettings;
    this.employeeManagementSettings = employeeManagementSettings;
  }

  public Mode getMode() {
    if (accountStatusSettings.getEmployeeSettings().isEmployee()) {
      return Mode.EMPLOYEE_LOGIN;
    }
    if (employeeManagementSettings.isPasscodeEmployeeManagementEnabled()) {
      return Mode.PASSCODE_EMPLOYEE_MANAGEMENT;
    }
    if (accountStatusSettings.getManagerModePasscodeSettings().isManagerModePasscodeSet()) {
      return Mode.MANAGER_PASSCODE;
    }
    if (accountStatusSettings.getDelegationSettings().isDelegate()) {
      return Mode.MOBILE_STAFF;
    }
    return Mode.OWNER;
  }
}
