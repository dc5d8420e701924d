package com.squareup.activity.refund

import com.squareup.permissions.EmployeeInfo
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.CreatorDetails
import com.squareup.util.Res

/** Builds the [CreatorDetails] that name who made a refund, receipt or loyalty record. */
object CreatorDetailsHelper {

  /**
   * The creator details for the employee with [employeeToken]; null when there is no token or
   * no such employee (the owner, or a mode without employees).
   */
  @JvmStatic
  fun forEmployeeToken(
    employeeToken: String?,
    employeeManagement: EmployeeManagement,
    res: Res
  ): CreatorDetails? {
    if (employeeToken.isNullOrBlank()) return null
    @Suppress("DEPRECATION")
    val employee = employeeManagement.getEmployeeByToken(employeeToken) ?: return null
    val proto = EmployeeInfo.createEmployeeInfo(employee).createEmployeeProto(res) ?: return null
    return CreatorDetails.Builder()
        .employee(proto)
        .build()
  }
}
