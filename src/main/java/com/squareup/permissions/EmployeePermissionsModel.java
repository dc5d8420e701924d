/*
 * Writes one permission string of one employee per row; get_all_employees joins these rows back to
 * their employee by token.
 */
package com.squareup.permissions;

import shadow.androidx.sqlite.db.SupportSQLiteDatabase;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement;

/** A row of employee_permissions_table: one permission string of one employee. */
public interface EmployeePermissionsModel {
  String TABLE_NAME = "employee_permissions_table";

  final class InsertPermission extends SqlDelightStatement {
    /**
     * A plain INSERT, so writing a permission twice adds a second row; reading back into a set
     * collapses the repeat.
     */
    public InsertPermission(SupportSQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(
          "INSERT INTO employee_permissions_table (employee_token, permission) VALUES (?, ?)"));
    }

    /**
     * A null permission is stored as NULL, and group_concat skips NULLs, so it never reaches the
     * employee's set.
     */
    public void bind(String employeeToken, String permission) {
      bindString(1, employeeToken);
      if (permission == null) bindNull(2); else bindString(2, permission);
    }
  }
}
