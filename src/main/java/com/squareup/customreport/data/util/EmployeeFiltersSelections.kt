/*
 * Serializes an EmployeeFiltersSelection to an okio sink and reads it back, as a pair of extension
 * functions that must stay in step field by field. Each value is tagged with its class's JVM name
 * and followed by data only where the type carries any. Renaming or moving any of these classes
 * therefore changes the tag and makes previously written data unreadable.
 */
package com.squareup.customreport.data.util

import com.squareup.customreport.data.EmployeeFilter
import com.squareup.customreport.data.EmployeeFilter.SingleEmployeeFilter
import com.squareup.customreport.data.EmployeeFilter.UnattributedEmployeeFilter
import com.squareup.customreport.data.EmployeeFiltersSelection
import com.squareup.customreport.data.EmployeeFiltersSelection.AllEmployeesSelection
import com.squareup.customreport.data.EmployeeFiltersSelection.NoEmployeesSelection
import com.squareup.customreport.data.EmployeeFiltersSelection.SomeEmployeesSelection
import kotlin.reflect.jvm.jvmName
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.BufferedSink
import shadow.okio.BufferedSource

fun BufferedSink.writeEmployeeFiltersSelection(
  employeeFiltersSelection: EmployeeFiltersSelection
) {
  writeUtf8WithLength(employeeFiltersSelection::class.jvmName)
  if (employeeFiltersSelection is EmployeeFiltersSelection.SomeEmployeesSelection) {
    // The count comes first so the reader knows how many filter records follow;
    // UnattributedEmployeeFilter writes only its tag.
    writeInt(employeeFiltersSelection.employeeFilters.size)
    employeeFiltersSelection.employeeFilters.forEach { employeeFilter ->
      writeUtf8WithLength(employeeFilter::class.jvmName)
      if (employeeFilter is EmployeeFilter.SingleEmployeeFilter) {
        // Display name goes before the token, the same order the reader pulls them back in.
        writeUtf8WithLength(employeeFilter.displayName)
        writeUtf8WithLength(employeeFilter.employeeToken)
      }
    }
  }
}

fun BufferedSource.readEmployeeFiltersSelection(): EmployeeFiltersSelection {
  return when (val type = readUtf8WithLength()) {
    AllEmployeesSelection::class.jvmName -> AllEmployeesSelection
    NoEmployeesSelection::class.jvmName -> NoEmployeesSelection
    SomeEmployeesSelection::class.jvmName -> {
      val employeeFilterList =
        (0 until readInt()).map {
          when (val employeeFilterType = readUtf8WithLength()) {
            UnattributedEmployeeFilter::class.jvmName -> UnattributedEmployeeFilter
            SingleEmployeeFilter::class.jvmName ->
              SingleEmployeeFilter(
                displayName = readUtf8WithLength(),
                employeeToken = readUtf8WithLength()
              )
            else -> throw IllegalArgumentException("Unknown type $employeeFilterType")
          }
        }
      // toSet collapses equal filters, so the set can hold fewer entries than the count that was
      // read.
      SomeEmployeesSelection(employeeFilterList.toSet())
    }
    else -> throw IllegalArgumentException("Unknown type $type")
  }
}
