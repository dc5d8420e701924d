/*
 * Describes the employees table through accessors and defines the query that reads every employee
 * with their permissions folded into one column, the statement that writes an employee row, and
 * cursor helpers that map SQL NULL to Java null. Permissions live in their own table; the query
 * concatenates them with PERMISSION_SEPARATOR, and Columns.permissions splits them apart again.
 * Booleans are stored as 1 or 0.
 */
package com.squareup.permissions;

import android.database.Cursor;

import java.util.Collections;

import shadow.androidx.sqlite.db.SupportSQLiteDatabase;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement;

/**
 * An employee row of employees_table (created by SqliteEmployeesStore), and the statements on it.
 * The query of all employees carries each employee's permissions in one column.
 */
public interface EmployeeModel {
  String TABLE_NAME = "employees_table";

  String token();

  String first_name();

  String last_name();

  String employee_number();

  String hashed_passcode();

  String salt();

  Integer iterations();

  String timecard_id();

  String clockin_time();

  Boolean active();

  Boolean can_access_register_with_passcode();

  Boolean can_track_time();

  boolean is_account_owner();

  boolean is_owner();

  String role_token();

  /** Separates the permissions in the permissions column of get_all_employees. */
  String PERMISSION_SEPARATOR = "\u001f";

  final class Factory<T extends EmployeeModel> {
    /**
     * The LEFT JOIN keeps employees that have no permission rows; their permissions column is
     * NULL, which Columns.permissions reads as an empty set. GROUP BY gives one row per token,
     * ordered by insertion rowid, and the set passed last names both tables the query reads.
     */
    public SqlDelightQuery get_all_employees() {
      return new SqlDelightQuery(""
          + "SELECT employees_table.*, group_concat(employee_permissions_table.permission, '"
          + PERMISSION_SEPARATOR + "') AS permissions\n"
          + "FROM employees_table\n"
          + "LEFT JOIN employee_permissions_table\n"
          + "  ON employee_permissions_table.employee_token = employees_table.token\n"
          + "GROUP BY employees_table.token\n"
          + "ORDER BY employees_table.rowid",
          new java.util.LinkedHashSet<>(java.util.Arrays.asList(TABLE_NAME,
              EmployeePermissionsModel.TABLE_NAME)));
    }
  }

  /** Adds an employee, or replaces the one with the same token. */
  final class InsertEmployee extends SqlDelightStatement {
    public InsertEmployee(SupportSQLiteDatabase database) {
      // The placeholders are bound by position in bind, in the order of this column list.
      super(TABLE_NAME, database.compileStatement(""
          + "INSERT OR REPLACE INTO employees_table (token, first_name, last_name, "
          + "employee_number, hashed_passcode, salt, iterations, timecard_id, clockin_time, active, "
          + "can_access_register_with_passcode, can_track_time, is_account_owner, is_owner, "
          + "role_token) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"));
    }

    /**
     * Positions 1 to 15 follow the column list of the statement, so a column added or moved there
     * must be moved here too.
     */
    public void bind(String token, String firstName, String lastName, String employeeNumber,
        String hashedPasscode, String salt, Integer iterations, String timecardId,
        String clockinTime, Boolean active, Boolean canAccessRegisterWithPasscode,
        Boolean canTrackTime, Boolean isAccountOwner, Boolean isOwner, String roleToken) {
      bindText(1, token);
      bindText(2, firstName);
      bindText(3, lastName);
      bindText(4, employeeNumber);
      bindText(5, hashedPasscode);
      bindText(6, salt);
      // A null iteration count is stored as SQL NULL instead of being unboxed.
      if (iterations == null) bindNull(7); else bindLong(7, iterations);
      bindText(8, timecardId);
      bindText(9, clockinTime);
      bindFlag(10, active);
      bindFlag(11, canAccessRegisterWithPasscode);
      bindFlag(12, canTrackTime);
      bindFlag(13, isAccountOwner);
      bindFlag(14, isOwner);
      bindText(15, roleToken);
    }

    /**
     * A null field is stored as SQL NULL.
     */
    private void bindText(int index, String value) {
      if (value == null) bindNull(index); else bindString(index, value);
    }

    private void bindFlag(int index, Boolean value) {
      // Stores true as 1, false as 0, and null as NULL.
      if (value == null) bindNull(index); else bindLong(index, value ? 1 : 0);
    }
  }

  /** Reads the columns of an employees_table row (and the permissions column, if present). */
  final class Columns {
    private Columns() {
    }

    /**
     * A column missing from the cursor throws instead of being read as null.
     */
    static String text(Cursor cursor, String column) {
      int index = cursor.getColumnIndexOrThrow(column);
      return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Integer integer(Cursor cursor, String column) {
      int index = cursor.getColumnIndexOrThrow(column);
      return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    static Boolean flag(Cursor cursor, String column) {
      Integer value = integer(cursor, column);
      // Any non-zero value is true, e.g. 2 reads as true.
      return value == null ? null : value != 0;
    }

    static java.util.Set<String> permissions(Cursor cursor) {
      // getColumnIndex gives -1 when a query lacks the permissions column, e.g. a plain select of
      // the employees table, and that also yields an empty set.
      int index = cursor.getColumnIndex("permissions");
      if (index < 0 || cursor.isNull(index)) {
        return Collections.emptySet();
      }
      // "a", the separator, then "b" splits into {a, b}; a single permission gives a one-element
      // set.
      return new java.util.LinkedHashSet<>(
          java.util.Arrays.asList(cursor.getString(index).split(PERMISSION_SEPARATOR)));
    }
  }
}
