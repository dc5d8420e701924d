package com.squareup.permissions;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Set;

/** The merchant's employees as last fetched from the server, kept on the device. */
public interface EmployeesStore {

  /** All stored employees now, and again after each change. */
  Observable<Set<Employee>> allEmployees();

  /** Replaces all stored employees with these. */
  Completable update(Set<Employee> employees);

  /** Adds or replaces one employee. */
  Completable update(Employee employee);

  void close();
}
