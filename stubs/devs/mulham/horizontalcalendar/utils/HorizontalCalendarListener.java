/*
 * Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar; no registry serves it): told when
 * a date gets selected (tap, settled scroll, selectDate) and while the strip scrolls.
 */
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public abstract class HorizontalCalendarListener {

    public abstract void onDateSelected(Calendar date, int position);

    public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
    }
}
