/*
 * Wraps one account status response and reads employee identity and employee management
 * preferences from it, returning boxed values so callers can tell an absent server value (null)
 * from false.
 */
package com.squareup.settings.server;

import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.EmployeesEntity;

import static com.squareup.settings.server.AccountStatusSettings.getPreferences;
import static com.squareup.util.Strings.isBlank;

/**
 * Employee management information from the account status response.
 */
public class EmployeeSettings {
  private final AccountStatusResponse statusResponse;

  EmployeeSettings(AccountStatusResponse statusResponse) {
    this.statusResponse = statusResponse;
  }

  public boolean isEmployee() {
    // Needs both a present employee and a token that is not blank; an empty or whitespace token
    // means not an employee.
    return statusResponse.employee != null && !isBlank(statusResponse.employee.token);
  }

  public EmployeesEntity getEmployeesEntity() {
    return statusResponse.employee;
  }

  public String getEmployeeToken() {
    EmployeesEntity employee = statusResponse.employee;
    // Null when the response carries no employee record.
    return employee == null ? null : employee.token;
  }

  public Boolean isEmployeeManagementEnabledForAccount() {
    return getPreferences(statusResponse).employee_management_enabled_for_account;
  }

  public String getTrackingLevel() {
    return getPreferences(statusResponse).employee_management_tracking_level;
  }

  public String getInactivityTimeout() {
    return getPreferences(statusResponse).employee_management_inactivity_timeout;
  }

  /**
   * Read from the response's features block, not from the preferences the other getters use.
   */
  public Boolean isTimeTrackingEnabled() {
    return statusResponse.features.using_time_tracking;
  }
}
