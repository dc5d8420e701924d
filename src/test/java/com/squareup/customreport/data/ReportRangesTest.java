/*
 * Checks the date arithmetic behind report ranges and comparisons: comparison offsets from a
 * Thursday, preset range bounds that depend on the locale, round-tripping both selection kinds
 * through an okio Buffer, and the refusal of a range that ends before it starts.
 */
package com.squareup.customreport.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.squareup.customreport.data.util.ComparisonRangesKt;
import com.squareup.customreport.data.util.RangeSelectionsKt;
import java.util.Locale;
import org.junit.Test;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import shadow.okio.Buffer;

/**
 * The date rules a sales report's range and comparison rest on, and the stored form the report
 * screen's state uses for them.
 */
public class ReportRangesTest {
  /**
   * A Thursday, used as the reference day in most checks.
   */
  private static final LocalDate THURSDAY = LocalDate.of(2026, 12, 17);

  @Test public void comparisonDates() {
    // 52 weeks back keeps the weekday; a plain year back does not.
    LocalDate lastYearsWeek =
        ComparisonRangesKt.date(ComparisonRange.SameWeekPreviousYear.INSTANCE, THURSDAY);
    assertEquals(DayOfWeek.THURSDAY, lastYearsWeek.getDayOfWeek());
    // 52 weeks is 364 days, one short of the 365-day year ending here. The result lands one
    // calendar day after the plain year-back date and is still a Thursday.
    assertEquals(LocalDate.of(2025, 12, 18), lastYearsWeek);
    assertEquals(LocalDate.of(2025, 12, 17),
        ComparisonRangesKt.date(ComparisonRange.SameDayPreviousYear.INSTANCE, THURSDAY));
    // Three months back keeps the same day of the month.
    assertEquals(LocalDate.of(2026, 9, 17),
        ComparisonRangesKt.date(ComparisonRange.PreviousThreeMonths.INSTANCE, THURSDAY));
    // With no comparison, the reference date comes back unchanged.
    assertEquals(THURSDAY, ComparisonRangesKt.date(ComparisonRange.NoComparison.INSTANCE, THURSDAY));
  }

  @Test public void presetRanges() {
    RangeSelection.PresetRangeSelection threeMonths =
        RangeSelection.PresetRangeSelection.ThreeMonths.INSTANCE;
    LocalDate may15 = LocalDate.of(2026, 5, 15);
    // From the middle of a month, the three-month preset starts on the first day two months
    // earlier and ends on the last day of the current month: three whole calendar months.
    assertEquals(LocalDate.of(2026, 3, 1), RangeSelectionsKt.startDate(threeMonths, Locale.US, may15));
    assertEquals(LocalDate.of(2026, 5, 31), RangeSelectionsKt.endDate(threeMonths, Locale.US, may15));

    // The week's first day follows the locale: Sunday in the US, Monday in France.
    RangeSelection.PresetRangeSelection week = RangeSelection.PresetRangeSelection.OneWeek.INSTANCE;
    // In the US the week runs Sunday to Saturday, so the Thursday's week starts 4 days earlier and
    // ends 2 days later.
    assertEquals(LocalDate.of(2026, 12, 13), RangeSelectionsKt.startDate(week, Locale.US, THURSDAY));
    assertEquals(LocalDate.of(2026, 12, 19), RangeSelectionsKt.endDate(week, Locale.US, THURSDAY));
    // In France the week starts on Monday, 3 days before the Thursday.
    assertEquals(LocalDate.of(2026, 12, 14),
        RangeSelectionsKt.startDate(week, Locale.FRANCE, THURSDAY));
  }

  @Test public void selectionsReadBackAsWritten() {
    // Both values go into one buffer and are read back in the order written. assertSame shows the
    // readers return the shared singleton instances.
    Buffer buffer = new Buffer();
    ComparisonRangesKt.writeComparisonRange(buffer, ComparisonRange.PreviousMonth.INSTANCE);
    RangeSelectionsKt.writeRangeSelection(buffer, RangeSelection.CustomRangeSelection.INSTANCE);
    assertSame(ComparisonRange.PreviousMonth.INSTANCE,
        ComparisonRangesKt.readComparisonRange(buffer));
    assertSame(RangeSelection.CustomRangeSelection.INSTANCE,
        RangeSelectionsKt.readRangeSelection(buffer));
  }

  @Test(expected = IllegalStateException.class) public void invertedRangeIsRefused() {
    // End date one day before start date: construction throws IllegalStateException.
    new ReportConfig(THURSDAY, THURSDAY.minusDays(1), org.threeten.bp.LocalTime.MIN,
        org.threeten.bp.LocalTime.MAX, true, false,
        EmployeeFiltersSelection.NoEmployeesSelection.INSTANCE,
        RangeSelection.PresetRangeSelection.OneDay.INSTANCE,
        ComparisonRange.NoComparison.INSTANCE);
  }
}
