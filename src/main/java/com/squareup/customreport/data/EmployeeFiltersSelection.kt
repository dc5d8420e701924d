/*
 * The chosen employee filters are none, all, or a given set; only the set case adds a request
 * filter below.
 */
package com.squareup.customreport.data

sealed class EmployeeFiltersSelection {
  object NoEmployeesSelection : EmployeeFiltersSelection()

  object AllEmployeesSelection : EmployeeFiltersSelection()

  data class SomeEmployeesSelection(val employeeFilters: Set<EmployeeFilter>) : EmployeeFiltersSelection()
}
