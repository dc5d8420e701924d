/*
 * Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar; no registry serves it): the view
 * a layout declares for the date strip, a horizontal RecyclerView that HorizontalCalendar.Builder
 * fills.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalCalendarView extends RecyclerView {

    HorizontalCalendar calendar;

    public HorizontalCalendarView(Context context) {
        super(context);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (calendar != null && w != oldw) {
            calendar.onWidthChanged(w);
        }
    }
}
