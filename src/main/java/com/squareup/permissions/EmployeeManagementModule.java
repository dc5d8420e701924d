package com.squareup.permissions;

import dagger.Binds;

/** Employee management for the logged-in scope: the real manager and the SQLite employee store. */
@dagger.Module
public abstract class EmployeeManagementModule {
  @Binds abstract EmployeeManagement bindEmployeeManagement(RealEmployeeManagement real);

  @Binds abstract EmployeesStore bindEmployeesStore(SqliteEmployeesStore store);
}
