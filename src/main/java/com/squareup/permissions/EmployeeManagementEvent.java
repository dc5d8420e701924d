/*
 * Records, as an event-stream action, the permissions version, employee token and role token of an
 * employee who logged in with their email.
 */
package com.squareup.permissions;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Employee management usage: which permissions version an employee logged in under. */
public class EmployeeManagementEvent extends EventStreamEvent {
  public final String permissions_version;
  public final String employee_token;
  public final String role_token;

  /**
   * Private, so forEmailLogin is the only way to build one, and it fixes the description.
   */
  private EmployeeManagementEvent(String description, String permissionsVersion,
      String employeeToken, String roleToken) {
    super(EventStream.Name.ACTION, description);
    this.permissions_version = permissionsVersion;
    this.employee_token = employeeToken;
    this.role_token = roleToken;
  }

  public static EmployeeManagementEvent forEmailLogin(String permissionsVersion,
      String employeeToken, String roleToken) {
    return new EmployeeManagementEvent("Employee Management: Email Login", permissionsVersion,
        employeeToken, roleToken);
  }
}
