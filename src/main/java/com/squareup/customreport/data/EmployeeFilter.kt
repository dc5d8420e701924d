/*
 * Limits report data to one employee by token, or to unattributed sales.
 */
package com.squareup.customreport.data

sealed class EmployeeFilter {
  data class SingleEmployeeFilter(
    val displayName: String,
    val employeeToken: String
  ) : EmployeeFilter()

  object UnattributedEmployeeFilter : EmployeeFilter()
}
