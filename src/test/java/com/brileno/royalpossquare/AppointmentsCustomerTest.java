/*
 * Drives a service outlet's customer screens under Robolectric against the test backend, using
 * booking data made through the fixture. The single test books 21 appointments with Sam, then a
 * package sale and two appointments with Pat for the same customer. It links both Pat appointments
 * to that sale and settles the first one through the status call. It then opens the customer list
 * from the order screen's drawer and follows the customer's row to her paged appointment list, her
 * package list and the package summary. The fixture owns the backend and is closed after each
 * test.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.AppointmentsFixture.day;
import static com.brileno.royalpossquare.AppointmentsFixture.drawer;
import static com.brileno.royalpossquare.SetupUi.app;
import static com.brileno.royalpossquare.SetupUi.settle;
import static com.brileno.royalpossquare.SetupUi.stored;
import static com.brileno.royalpossquare.SetupUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.ordermaster.CustAppointmentListActivity;
import com.brileno.royalpossquare.ordermaster.CustPackageListActivity;
import com.brileno.royalpossquare.ordermaster.PackageSummaryActivity;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import outletbackend.Store;

/**
 * CustomerListActivity with a service outlet's customer: her appointments
 * (CustAppointmentListActivity, twenty a page, the next page on scrolling to the bottom) and her
 * packages (CustPackageListActivity, PackageSummaryActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h900dp")
public class AppointmentsCustomerTest {

    AppointmentsFixture f;

    @After
    public void close() {
        // f stays null when start() throws before it is assigned, so the guard keeps teardown from
        // hiding the real failure.
        if (f != null) f.close();
    }

    /** Scrolls the screen's scroll view to its bottom, as a finger would. */
    static void scrollToBottom(NestedScrollView nsv) {
        // The largest scroll offset is the content height minus the viewport height, which brings
        // the last row into view and triggers the next page.
        nsv.scrollTo(0, nsv.getChildAt(0).getMeasuredHeight() - nsv.getMeasuredHeight());
    }

    @Test
    public void aCustomersAppointmentsPageByScrollingAndHerPackageShowsWhatIsUsedAndBooked() throws Exception {
        f = AppointmentsFixture.start();
        // Hours run 9 + i % 10, so 9 to 18 and then 9 again. The fixture's counter still gives
        // each booking its own order number.
        for (int i = 0; i < 21; i++) f.book(day(1, 9 + i % 10, 0), f.sam, "Ann", "5550123", null);

        // The package catalogue is made on the outlet's web admin (the app has no call for it), and
        // its later use is linked by the booking screen this tree lacks: both are written here.
        Store.Rec pack = f.outlet.server.store().add("dish", new Store.Rec().with("restaurant_id", f.outlet.id())
                .with("cuisine_id", stored(f.outlet, "category", "cuisine_name", "Hair").get("id"))
                .with("dish_name", "Hair care pack").with("item_type", "package").with("price", "60"));
        // The package holds three Haircuts, the number the remaining-quantity check below starts
        // from.
        pack.list("combo_item").add(new Store.Rec().with("item_id", f.haircut).with("qty", "3"));
        String bought = f.sell(pack.s("id"), "60", "Ann", "5550123");
        String first = f.book(day(2, 10, 0), f.pat, "Ann", "5550123", null);
        String second = f.book(day(3, 10, 0), f.pat, "Ann", "5550123", null);
        // Setting main_order_id to the sale's id is what makes these appointments count against
        // the package.
        stored(f.outlet, "order", "id", first).put("main_order_id", bought);
        stored(f.outlet, "order", "id", second).put("main_order_id", bought);
        // Records a 25 cash payment on the first appointment only. The summary below expects it as
        // Complete and the second as Booked.
        APIServiceHeader.createService(app(), AppointmentAPI.class).updateAppointmentStatus(f.outlet.id(), f.outlet.uid(), first, "3",
                f.cash, "25", null, null, null, null, "no", null, null, null).execute();

        Activity customers = drawer(f.home(), R.string.title_customer_list);
        RecyclerView rvc = customers.findViewById(R.id.rvcustomers);
        // The list fills asynchronously. It shows a single row because every order uses the same
        // name and phone.
        TestOutlet.await(() -> rvc.getChildCount() == 1);
        View ann = rvc.getChildAt(0);
        assertTrue(texts(ann).containsAll(Arrays.asList("Ann", "5550123", "Appointments", "Packages")));

        ann.findViewById(R.id.tvappointment).performClick();
        Activity appointments = TestOutlet.next(customers);
        assertTrue(appointments instanceof CustAppointmentListActivity);
        RecyclerView rva = appointments.findViewById(R.id.rvappointments);
        // Ann has 21 + 2 = 23 appointments. The first page holds 20 of them.
        TestOutlet.await(() -> rva.getAdapter().getItemCount() == 20);
        // Lets pending work finish, so the repeated check proves no second page loaded before the
        // scroll.
        settle();
        assertEquals(20, rva.getAdapter().getItemCount());
        scrollToBottom(appointments.findViewById(R.id.nsv));
        // The scroll loads the remaining 3, giving 20 + 3 = 23.
        TestOutlet.await(() -> rva.getAdapter().getItemCount() == 23);
        assertEquals(23, rva.getAdapter().getItemCount());

        // The customers screen is still alive under the appointment screen, so its row can be
        // clicked again.
        ann.findViewById(R.id.tvpackage).performClick();
        Activity packages = TestOutlet.next(customers);
        assertTrue(packages instanceof CustPackageListActivity);
        RecyclerView rvp = packages.findViewById(R.id.rvpackage);
        TestOutlet.await(() -> rvp.getChildCount() == 1);
        View row = rvp.getChildAt(0);
        RecyclerView items = row.findViewById(R.id.rvdata);
        // One item row, because the package has a single combo item.
        TestOutlet.await(() -> items.getChildCount() == 1);
        assertEquals("Hair care pack", texts(row).get(0));
        // Haircut: 3 bought, 1 used and 1 booked, so 1 remains.
        assertEquals(Arrays.asList("Haircut", "3", "1"), texts(items.getChildAt(0)));

        row.findViewById(R.id.tvsummary).performClick();
        Activity summary = TestOutlet.next(packages);
        assertTrue(summary instanceof PackageSummaryActivity);
        List<String> lines = texts(summary.findViewById(R.id.llservices));
        Map<String, Object> used = stored(f.outlet, "order", "id", first), booked = stored(f.outlet, "order", "id", second);
        // Lines come in groups of four per use: quantity and service, order number, order time,
        // status. The used appointment is listed before the booked one.
        assertEquals(Arrays.asList("1X Haircut", String.valueOf(used.get("order_no")), String.valueOf(used.get("order_time")), "Complete",
                "1X Haircut", String.valueOf(booked.get("order_no")), String.valueOf(booked.get("order_time")), "Booked"), lines);
    }
}
