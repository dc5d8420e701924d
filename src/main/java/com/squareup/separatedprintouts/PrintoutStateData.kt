/*
 * Steps through a list of printouts by index, one copy per step; only the first printout is
 * auto-printed.
 */
package com.squareup.separatedprintouts

import com.squareup.print.Printout

data class PrintoutStateData(
  val printouts: List<Printout>,
  val currentPrintoutIndex: Int
) {
  fun forNextIndex(): PrintoutStateData = copy(
      currentPrintoutIndex = currentPrintoutIndex + 1
  )

  /**
   * For example, index 1 of 3 printouts gives 2 < 3, so true; index 2 gives false.
   */
  fun hasMorePrintouts(): Boolean = currentPrintoutIndex + 1 < printouts.size

  fun currentPrintout(): Printout = printouts[currentPrintoutIndex]

  fun shouldAutoPrint() = currentPrintoutIndex == 0

  companion object {
    fun stateDataForFirstPrintout(printouts: List<Printout>): PrintoutStateData =
      PrintoutStateData(printouts, currentPrintoutIndex = 0)
  }
}
