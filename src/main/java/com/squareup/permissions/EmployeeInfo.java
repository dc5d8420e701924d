/*
 * Carries who did something as a token plus names, builds it from a stored Employee, and turns it
 * into the client Employee proto with a display full name added. An info counts as empty exactly
 * when its token is null. The full name trims both names, falls back to whichever one is
 * non-blank, and uses the localized phrase only when both are present.
 */
package com.squareup.permissions;

import com.squareup.protos.client.Employee;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;

/**
 * Who did something, as sales and cash records name them: the employee's token and names.
 * EMPTY stands for no employee (the owner, or a mode without employees).
 */
public final class EmployeeInfo {
  /**
   * All three fields are null, so isEmpty holds for it.
   */
  public static final EmployeeInfo EMPTY = new EmployeeInfo(null, null, null);

  public final String employeeToken;
  public final String firstName;
  public final String lastName;

  private EmployeeInfo(String employeeToken, String firstName, String lastName) {
    this.employeeToken = employeeToken;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  public static EmployeeInfo createEmployeeInfo(com.squareup.permissions.Employee employee) {
    // An employee with a null token gives an info that isEmpty treats as EMPTY.
    return new EmployeeInfo(employee.token, employee.first_name(), employee.last_name());
  }

  public boolean isEmpty() {
    return employeeToken == null;
  }

  /** Null counts as empty too. */
  public static boolean isEmpty(EmployeeInfo employeeInfo) {
    return employeeInfo == null || employeeInfo.isEmpty();
  }

  /** The employee as a proto; null for EMPTY. */
  public Employee createEmployeeProto(Res res) {
    if (isEmpty()) {
      return null;
    }
    return new Employee.Builder()
        .employee_token(employeeToken)
        .first_name(firstName)
        .last_name(lastName)
        .read_only_full_name(fullName(res))
        .build();
  }

  /**
   * For example, first "A " and last null give "A"; both blank give "".
   */
  private String fullName(Res res) {
    String first = firstName == null ? "" : firstName.trim();
    String last = lastName == null ? "" : lastName.trim();
    if (first.isEmpty()) return last;
    if (last.isEmpty()) return first;
    return res.phrase(R.string.crm_employee_full_name)
        .put("first_name", first)
        .put("last_name", last)
        .format()
        .toString();
  }

  /**
   * Names count too: the same token with different names is unequal.
   */
  @Override public boolean equals(Object o) {
    if (!(o instanceof EmployeeInfo)) return false;
    EmployeeInfo other = (EmployeeInfo) o;
    return java.util.Objects.equals(employeeToken, other.employeeToken)
        && java.util.Objects.equals(firstName, other.firstName)
        && java.util.Objects.equals(lastName, other.lastName);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(employeeToken, firstName, lastName);
  }
}
