/*
 * Drives the appointments screen end to end under Robolectric with an AppointmentsFixture. It
 * books a service on a chosen calendar day, then reopens the calendar and checks the booking's row
 * and the staff filter. Helpers from SetupUi and TestOutlet tap views, type text, find dialogs and
 * wait for conditions. pickDay finds the strip cell for a day, and staff finds a spinner position
 * by name. AppConst's static cart and appointment flag are checked between steps.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.AppointmentsFixture.day;
import static com.brileno.royalpossquare.AppointmentsFixture.drawer;
import static com.brileno.royalpossquare.SetupUi.click;
import static com.brileno.royalpossquare.SetupUi.dialog;
import static com.brileno.royalpossquare.SetupUi.later;
import static com.brileno.royalpossquare.SetupUi.settle;
import static com.brileno.royalpossquare.SetupUi.stored;
import static com.brileno.royalpossquare.SetupUi.texts;
import static com.brileno.royalpossquare.SetupUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.Waiter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

/** AppointmentCalendar: booking from its add, and one day picked on the horizontal calendar, filtered by staff. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1600dp")
public class AppointmentsCalendarTest {

    /**
     * Created inside the test, so close() skips it when start itself failed.
     */
    AppointmentsFixture f;

    @After
    public void close() {
        if (f != null) f.close();
    }

    /** Taps the day on the calendar strip. */
    static void pickDay(Activity calendar, Calendar day) {
        RecyclerView strip = calendar.findViewById(R.id.calendarView);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View cell = strip.getChildAt(i);
            // Matches on day of month only, through the cell's second text. Only cells currently
            // laid out are searched, so the 7th matches the first visible cell reading "7",
            // whatever its month.
            if (texts(cell).get(1).equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("the strip does not show " + day.getTime());
    }

    static int staff(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            Waiter w = (Waiter) spinner.getItemAtPosition(i);
            if (name.equals(w.getFull_name()) || name.equals(w.getUser_name())) return i;
        }
        throw new AssertionError("no staff " + name);
    }

    /**
     * Appointments, a day on the strip, Add; back on the order screen the service goes in the cart
     * and Pay asks only the customer and books. The booking shows on that day (All staff), at the
     * calendar's time of day, and not under a provider, as none is given yet.
     */
    @Test
    public void anAppointmentBookedFromTheCalendarShowsOnItsDay() throws Exception {
        f = AppointmentsFixture.start();
        Activity home = f.home();
        Calendar tomorrow = day(1, 10, 0);
        Activity calendar = drawer(home, R.string.txt_appointments);
        settle();
        later(1000);
        pickDay(calendar, tomorrow);
        // Add closes the calendar and returns to the order screen, with the picked day later used
        // as the booking date.
        shadowOf(calendar).clickMenuItem(R.id.item_add);
        assertTrue(calendar.isFinishing());

        TestOutlet.tapDish(home, R.id.rvdishes, "Haircut");
        home.findViewById(R.id.btnpay).performClick();
        Dialog pay = dialog();
        // The spnpay view is hidden here, since Pay asks only for the customer's details.
        assertEquals(View.GONE, pay.findViewById(R.id.spnpay).getVisibility());
        type(pay, R.id.etcustname, "Ann");
        type(pay, R.id.etcustphone, "5550123");
        click(pay, home.getString(R.string.gs_child4));
        // isAppointment going back to false marks the booking as finished.
        TestOutlet.await(() -> !AppConst.isAppointment);
        Map<String, Object> booked = stored(f.outlet, "order", "order_type", "appointment");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()),
                String.valueOf(booked.get("appointment_start_time")).substring(0, 10));
        // It ends the Haircut's 30 minutes and 10-minute buffer later (AppointmentCompleteActivity reads the end).
        Calendar end = Calendar.getInstance();
        end.setTime(AppointmentsFixture.TIME.parse(String.valueOf(booked.get("appointment_start_time"))));
        // 30 minutes of service plus 10 minutes of buffer.
        end.add(Calendar.MINUTE, 40);
        assertEquals(AppointmentsFixture.TIME.format(end.getTime()), booked.get("appointment_end_time"));
        // Booking empties the cart.
        assertEquals(0, AppConst.dishorederlist.size());

        calendar = drawer(home, R.string.txt_appointments);
        RecyclerView rv = calendar.findViewById(R.id.rvdata);
        settle();
        // Before a day is picked, the reopened calendar lists no rows.
        assertEquals(0, rv.getAdapter().getItemCount());
        later(1000);
        pickDay(calendar, tomorrow);
        // Waits until the row is both in the adapter and laid out, since texts reads the laid-out
        // child.
        TestOutlet.await(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        // A start at 10:05 pm, for example, renders as "10:05\nPM"; the upper-casing matches the
        // row's text.
        String time = new SimpleDateFormat("hh:mm\na").format(AppointmentsFixture.TIME.parse(String.valueOf(booked.get("appointment_start_time")))).toUpperCase();
        assertEquals(Arrays.asList("Ann", time, "5550123", "- Haircut (" + AppointmentsFixture.CASHIER + ")",
                calendar.getString(R.string.txt_pending)), texts(rv.getChildAt(0)));

        // The staff spinner lists All and the service providers (not the cashier).
        Spinner spinner = calendar.findViewById(R.id.spnsp);
        // All, plus two providers.
        assertEquals(3, spinner.getCount());
        spinner.setSelection(staff(spinner, AppointmentsFixture.SAM));
        // The booking has no provider, so filtering by one hides it; position 0, All, shows it
        // again.
        TestOutlet.await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, rv.getAdapter().getItemCount());
        spinner.setSelection(0);
        TestOutlet.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
