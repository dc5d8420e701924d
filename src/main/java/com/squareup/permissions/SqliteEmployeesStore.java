/*
 * Stores server-fetched employees and their permission strings in two SQLite tables in
 * employees.db under filesDir, and exposes them as a shared stream. The constructor wraps the
 * database with SqlBrite and sets up a query over all employees that runs again whenever those
 * tables change; results are mapped to an unmodifiable set, delivered on the main scheduler, and
 * the latest set is replayed to new subscribers. Both update methods write inside a transaction on
 * the file scheduler. The bulk update replaces every row and first copies the stored account
 * owner's passcode onto an incoming owner that has none. Raising DATABASE_VERSION drops and
 * recreates both tables.
 */
package com.squareup.permissions;

import android.app.Application;
import android.database.Cursor;

import com.squareup.server.account.protos.EmployeesEntity;
import com.squareup.util.Preconditions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import shadow.androidx.sqlite.db.SupportSQLiteDatabase;
import shadow.androidx.sqlite.db.SupportSQLiteOpenHelper;
import shadow.androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import shadow.com.squareup.sqlbrite3.BriteDatabase;
import shadow.com.squareup.sqlbrite3.SqlBrite;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery;

/**
 * Uses {@link SqlDelightQuery} and {@link BriteDatabase} to interact with an underlying
 * SQLite database. Database stores employees fetched from the server side.
 */
class SqliteEmployeesStore implements EmployeesStore {
  private static final String DATABASE_NAME = "employees.db";
  /**
   * Raising this number makes onUpgrade drop and recreate both tables, discarding stored employees
   * until the next update writes them again.
   */
  private static final int DATABASE_VERSION = 6;

  private final BriteDatabase db;
  /**
   * Built once in the constructor, so every caller of allEmployees shares one underlying query
   * subscription.
   */
  private final Flowable<Set<Employee>> allEmployees;
  /**
   * Prepared insert statements tied to the writable database, rebound and reused for every row
   * that insertEmployeeInDatabase writes.
   */
  private final EmployeeModel.InsertEmployee insertEmployee;
  private final EmployeePermissionsModel.InsertPermission insertPermission;
  private final Scheduler fileScheduler;
  private final PasscodesSettings passcodesSettings;

  @Inject
  SqliteEmployeesStore(
      Application app,
      File filesDir,
      SqlBrite sqlBrite,
      Scheduler mainScheduler,
      Scheduler fileScheduler,
      PasscodesSettings passcodesSettings) {
    this.fileScheduler = fileScheduler;
    this.passcodesSettings = passcodesSettings;

    SupportSQLiteOpenHelper.Configuration configuration =
        SupportSQLiteOpenHelper.Configuration.builder(app)
            .name(new File(filesDir, DATABASE_NAME).getPath())
            .callback(new DatabaseCallback())
            .build();

    SupportSQLiteOpenHelper.Factory factory = new FrameworkSQLiteOpenHelperFactory();
    // Query notifications run on fileScheduler; observeOn below moves the mapped sets to the main
    // scheduler.
    this.db = sqlBrite.wrapDatabaseHelper(factory.create(configuration), fileScheduler);

    SqlDelightQuery query = Employee.FACTORY.get_all_employees();
    // replay(1).autoConnect() starts the query at the first subscriber and hands each later
    // subscriber the most recent set at once; LATEST keeps only the newest set when a downstream
    // consumer lags.
    this.allEmployees = db //
        .createQuery(query.getTables(), query) //
        .map(QUERY_MAPPER) //
        .observeOn(mainScheduler).replay(1).autoConnect()
        .toFlowable(BackpressureStrategy.LATEST);

    // Opening the writable database here creates or upgrades the file through DatabaseCallback
    // during construction.
    SupportSQLiteDatabase database = db.getWritableDatabase();

    this.insertEmployee = new EmployeeModel.InsertEmployee(database);
    this.insertPermission = new EmployeePermissionsModel.InsertPermission(database);
  }

  @Override
  public Observable<Set<Employee>> allEmployees() {
    return allEmployees.toObservable();
  }

  @Override public Completable update(final Set<Employee> employees) {
    // Lazy: nothing is deleted or written until the returned Completable is subscribed.
    return Completable.fromAction(() -> {
      BriteDatabase.Transaction transaction = db.newTransaction();
      try {
        // Both tables are cleared so employees missing from the new set disappear; if any insert
        // throws, markSuccessful is skipped and end() rolls back, keeping the previous rows.
        db.delete("employees_table", null);
        db.delete("employee_permissions_table", null);

        for (Employee e : employees) {
          // The owner passcode patch is applied only on this bulk path, not in update(Employee).
          insertEmployeeInDatabase(updatePasscodeIfOwner(e), db);
        }
        transaction.markSuccessful();
      } finally {
        transaction.end();
      }
    }).subscribeOn(fileScheduler);
  }

  /**
   * This deletes only this employee's permission rows before inserting, unlike update(Set).
   */
  @Override public Completable update(Employee employee) {
    return Completable.fromAction(() -> {
      BriteDatabase.Transaction transaction = db.newTransaction();
      try {
        db.delete("employee_permissions_table", "employee_token = ?", employee.token());
        insertEmployeeInDatabase(employee, db);
        transaction.markSuccessful();
      } finally {
        transaction.end();
      }
    }).subscribeOn(fileScheduler);
  }

  @Override public void close() {
    db.close();
  }

  /**
   * Returns a rebuilt copy carrying the stored account owner's salt, iterations and hash only when
   * the incoming employee is the account owner, has no hashed passcode, and a stored owner with a
   * hash exists; otherwise, for example for any non-owner, the input is returned unchanged.
   */
  private Employee updatePasscodeIfOwner(Employee employee) {
    Employee accountOwner = passcodesSettings.getAccountOwnerEmployee();
    if (employee.is_account_owner()
        && employee.hashed_passcode() == null
            && accountOwner != null
            && accountOwner.hashed_passcode() != null) {
      return Employee.fromEmployeesEntity(employee.toEmployeesEntity().newBuilder().passcode_only_credential(
          new EmployeesEntity.PasscodeOnlyCredential.Builder()
              .salt(accountOwner.salt)
              .iterations(accountOwner.iterations())
              .hashed_passcode(accountOwner.hashedPasscode)
              .build()).build());
    }
    return employee;
  }

  private void insertEmployeeInDatabase(
      Employee employeeBuilder, BriteDatabase db) {
    // Writes one employee row, then one permission row per permission string keyed by the employee
    // token, so an employee with three permissions adds one row to employees_table and three to
    // employee_permissions_table.
    insertEmployee.bind(employeeBuilder.token(),
        employeeBuilder.first_name(),
        employeeBuilder.last_name(),
        employeeBuilder.employee_number(),
        employeeBuilder.hashed_passcode(),
        employeeBuilder.salt(),
        employeeBuilder.iterations(),
        employeeBuilder.timecard_id(),
        employeeBuilder.clockin_time(),
        employeeBuilder.active(),
        employeeBuilder.can_access_register_with_passcode(),
        employeeBuilder.can_track_time(),
        employeeBuilder.is_account_owner(),
        employeeBuilder.is_owner(),
        employeeBuilder.roleToken);

    db.executeInsert(insertEmployee.getTable(), insertEmployee);

    for (String permission : employeeBuilder.permissions) {
      insertPermission.bind(employeeBuilder.token(), permission);
      db.executeInsert(insertPermission.getTable(), insertPermission);
    }
  }

  /**
   * Runs on every emission of the all-employees query, turning its cursor into a set.
   */
  private static final Function<SqlBrite.Query, Set<Employee>> QUERY_MAPPER =
      query -> populateEmployeesFromCursor(query.run());

  private static class DatabaseCallback extends SupportSQLiteOpenHelper.Callback {
    DatabaseCallback() {
      super(DATABASE_VERSION);
    }

    @Override public void onCreate(SupportSQLiteDatabase db) {
      // Permission rows point at employees_table through employee_token, and the last column holds
      // the employee's roleToken.
      db.execSQL("CREATE TABLE employees_table (\n  token TEXT PRIMARY KEY,\n  first_name TEXT,\n  last_name TEXT,\n  employee_number TEXT,\n  hashed_passcode TEXT,\n  salt TEXT,\n  iterations INTEGER,\n  timecard_id TEXT,\n  clockin_time TEXT,\n  active INTEGER,\n  can_access_register_with_passcode INTEGER,\n  can_track_time INTEGER,\n  is_account_owner INTEGER,\n  is_owner INTEGER,\n  role_token TEXT\n)");
      db.execSQL("CREATE TABLE employee_permissions_table (\n  employee_token TEXT NOT NULL REFERENCES employees_table,\n  permission TEXT\n)");
    }

    @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
      // Ignores oldVersion and newVersion, so every upgrade discards all rows instead of migrating
      // them.
      db.execSQL("DROP TABLE employees_table");
      db.execSQL("DROP TABLE employee_permissions_table");
      onCreate(db);
    }
  }

  /**
   * @return {@link Set} of {@link Employee} from table results
   */
  private static Set<Employee> populateEmployeesFromCursor(Cursor resultTable) {
    try {
      Set<Employee> employees = new LinkedHashSet<>();
      while (resultTable.moveToNext()) {
        // LinkedHashSet keeps the query's row order; an employee the set already holds, by
        // Employee equality, fails the check, and finally still closes the cursor.
        Preconditions.checkState(
            employees.add(Employee.MAPPER.map(resultTable)),
            "duplicate employee");
      }
      return Collections.unmodifiableSet(employees);
    } finally {
      resultTable.close();
    }
  }
}
