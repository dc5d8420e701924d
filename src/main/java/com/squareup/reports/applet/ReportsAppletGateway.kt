/*
 * Activates the reports applet, optionally opening its disputes or current-drawer report, with
 * ParentComponent exposing the implementation.
 */
package com.squareup.reports.applet

interface ReportsAppletGateway {
  interface ParentComponent {
    fun reportsAppletGateway(): ReportsAppletGateway
  }

  companion object {
    const val INTENT_SCREEN_EXTRA = "REPORTS"
  }

  fun activateDisputesReport()
  fun activateCurrentDrawerReport()
  fun activate()
}
