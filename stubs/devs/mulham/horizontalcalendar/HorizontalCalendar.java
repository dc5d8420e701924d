/*
 * Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar; no registry serves it): a
 * horizontal strip of dates (day name, day of month, month) from range(start, end), showing
 * datesNumberOnScreen days at a time, in the HorizontalCalendarView whose id the Builder gets.
 * The selected date is the one in the middle and is highlighted. Tapping a date, a scroll that
 * settles on a new date (the strip snaps to whole days) and selectDate() select it and tell
 * the listener's onDateSelected; scrolling also goes to onCalendarScroll.
 */
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

public class HorizontalCalendar {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int SELECTED_BG = Color.parseColor("#E3F2FD");

    private final HorizontalCalendarView view;
    private final LinearLayoutManager layoutManager;
    private final Calendar start;
    private final int count;
    private final int numberOnScreen;
    private int selected;
    private int itemWidth;
    private HorizontalCalendarListener listener;

    public static class Builder {
        private final Activity activity;
        private final int viewId;
        private Calendar start;
        private Calendar end;
        private int numberOnScreen = 5;
        private Calendar defaultSelected;

        public Builder(Activity activity, int viewId) {
            this.activity = activity;
            this.viewId = viewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.start = startDate;
            this.end = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int numberOfDates) {
            this.numberOnScreen = numberOfDates;
            return this;
        }

        public Builder defaultSelectedDate(Calendar date) {
            this.defaultSelected = date;
            return this;
        }

        public HorizontalCalendar build() {
            if (start == null || end == null || end.before(start)) {
                throw new IllegalStateException("HorizontalCalendar needs a range whose end is not before its start");
            }
            if (numberOnScreen < 1) {
                throw new IllegalStateException("datesNumberOnScreen must be at least 1");
            }
            HorizontalCalendarView v = activity.findViewById(viewId);
            if (v == null) {
                throw new IllegalStateException("No HorizontalCalendarView with the given id");
            }
            return new HorizontalCalendar(v, start, end, numberOnScreen,
                    defaultSelected != null ? defaultSelected : Calendar.getInstance());
        }
    }

    private HorizontalCalendar(HorizontalCalendarView view, Calendar startDate, Calendar endDate, int numberOnScreen,
                               Calendar defaultSelected) {
        this.view = view;
        this.start = (Calendar) startDate.clone();
        this.count = daysFromStart(endDate) + 1;
        this.numberOnScreen = numberOnScreen;
        this.selected = clamp(daysFromStart(defaultSelected));

        layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        view.setLayoutManager(layoutManager);
        view.setClipToPadding(false);
        view.setHasFixedSize(true);
        view.setAdapter(new DateAdapter());
        new LinearSnapHelper().attachToRecyclerView(view);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (listener != null && (dx != 0 || dy != 0)) {
                    listener.onCalendarScroll(HorizontalCalendar.this.view, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Posted so that the app's own scroll listeners see the idle state first.
                    HorizontalCalendar.this.view.post(new Runnable() {
                        @Override
                        public void run() {
                            selectCentre();
                        }
                    });
                }
            }
        });
        view.calendar = this;
        if (view.getWidth() > 0) {
            onWidthChanged(view.getWidth());
        } else {
            layoutManager.scrollToPosition(selected);
        }
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.listener = listener;
    }

    public Calendar getSelectedDate() {
        return dateAt(selected);
    }

    /** Selects the date (ignored outside the range), centres it and tells the listener. */
    public void selectDate(Calendar date, boolean immediate) {
        int pos = daysFromStart(date);
        if (pos < 0 || pos >= count) {
            return;
        }
        select(pos);
        centre(pos, immediate);
    }

    void onWidthChanged(int width) {
        itemWidth = Math.max(1, width / numberOnScreen);
        int side = Math.max(0, (width - itemWidth) / 2);
        view.setPadding(side, view.getPaddingTop(), side, view.getPaddingBottom());
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        centre(selected, true);
    }

    private void select(int pos) {
        int old = selected;
        selected = pos;
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(old);
            adapter.notifyItemChanged(pos);
        }
        if (listener != null) {
            listener.onDateSelected(dateAt(pos), pos);
        }
    }

    private void centre(int pos, boolean immediate) {
        View child = layoutManager.findViewByPosition(pos);
        if (!immediate && child != null) {
            view.smoothScrollBy(child.getLeft() - view.getPaddingLeft(), 0);
        } else {
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }

    private void selectCentre() {
        int centreX = view.getWidth() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < view.getChildCount(); i++) {
            View c = view.getChildAt(i);
            int d = Math.abs((c.getLeft() + c.getRight()) / 2 - centreX);
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        if (best == null) {
            return;
        }
        int pos = view.getChildAdapterPosition(best);
        if (pos != RecyclerView.NO_POSITION && pos != selected) {
            select(pos);
        }
    }

    private int clamp(int pos) {
        return Math.max(0, Math.min(count - 1, pos));
    }

    private static Calendar midnight(Calendar c) {
        Calendar m = (Calendar) c.clone();
        m.set(Calendar.HOUR_OF_DAY, 0);
        m.set(Calendar.MINUTE, 0);
        m.set(Calendar.SECOND, 0);
        m.set(Calendar.MILLISECOND, 0);
        return m;
    }

    private int daysFromStart(Calendar date) {
        long diff = midnight(date).getTimeInMillis() - midnight(start).getTimeInMillis();
        return (int) Math.round(diff / (double) DAY);
    }

    private Calendar dateAt(int pos) {
        Calendar c = (Calendar) start.clone();
        c.add(Calendar.DAY_OF_MONTH, pos);
        return c;
    }

    private class DateAdapter extends RecyclerView.Adapter<DateAdapter.Holder> {

        private final SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        private final SimpleDateFormat dayNumber = new SimpleDateFormat("d", Locale.getDefault());
        private final SimpleDateFormat month = new SimpleDateFormat("MMM", Locale.getDefault());

        class Holder extends RecyclerView.ViewHolder {
            final TextView top;
            final TextView middle;
            final TextView bottom;

            Holder(LinearLayout cell, TextView top, TextView middle, TextView bottom) {
                super(cell);
                this.top = top;
                this.middle = middle;
                this.bottom = bottom;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int pad = (int) (6 * parent.getResources().getDisplayMetrics().density);
            cell.setPadding(0, pad, 0, pad);
            TextView top = text(cell, 12);
            TextView middle = text(cell, 20);
            TextView bottom = text(cell, 12);
            final Holder h = new Holder(cell, top, middle, bottom);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = h.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        if (pos != selected) {
                            select(pos);
                        }
                        centre(pos, false);
                    }
                }
            });
            return h;
        }

        private TextView text(LinearLayout cell, int sp) {
            TextView t = new TextView(cell.getContext());
            t.setGravity(Gravity.CENTER);
            t.setTextSize(sp);
            cell.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return t;
        }

        @Override
        public void onBindViewHolder(Holder h, int position) {
            int width = itemWidth > 0 ? itemWidth
                    : view.getResources().getDisplayMetrics().widthPixels / numberOnScreen;
            h.itemView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            Calendar c = dateAt(position);
            h.top.setText(dayName.format(c.getTime()));
            h.middle.setText(dayNumber.format(c.getTime()));
            h.bottom.setText(month.format(c.getTime()));
            boolean isSelected = position == selected;
            h.itemView.setBackgroundColor(isSelected ? SELECTED_BG : Color.TRANSPARENT);
            int colour = isSelected ? Color.BLACK : Color.GRAY;
            h.top.setTextColor(colour);
            h.middle.setTextColor(colour);
            h.bottom.setTextColor(colour);
            h.middle.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
