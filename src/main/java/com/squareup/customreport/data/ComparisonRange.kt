package com.squareup.customreport.data

/**
 * The period a report is compared against; see util/ComparisonRanges.kt for the date each one maps
 * to. NoComparison asks for no comparison request at all.
 */
sealed class ComparisonRange {
  object Yesterday : ComparisonRange()
  object SameDayPreviousWeek : ComparisonRange()
  object PreviousWeek : ComparisonRange()
  object PreviousMonth : ComparisonRange()
  object PreviousThreeMonths : ComparisonRange()
  object SameWeekPreviousYear : ComparisonRange()
  object SameDayPreviousYear : ComparisonRange()
  object SameMonthPreviousYear : ComparisonRange()
  object SameThreeMonthsPreviousYear : ComparisonRange()
  object PreviousYear : ComparisonRange()
  object NoComparison : ComparisonRange()
}
