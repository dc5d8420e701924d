package com.squareup.customreport.data

/**
 * How the report's time range was chosen: one of the preset spans counted from today, or dates
 * the user picked on the calendar.
 */
sealed class RangeSelection {
  sealed class PresetRangeSelection : RangeSelection() {
    object OneDay : PresetRangeSelection()
    object OneWeek : PresetRangeSelection()
    object OneMonth : PresetRangeSelection()
    object ThreeMonths : PresetRangeSelection()
    object OneYear : PresetRangeSelection()
  }

  object CustomRangeSelection : RangeSelection()
}
