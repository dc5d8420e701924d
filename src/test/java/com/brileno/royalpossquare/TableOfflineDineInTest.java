/*
 * Drives dine-in on the counter home of a table-service outlet with the waiter logged in by PIN.
 * Each test gets a fresh outlet and home from counterHome and shuts the outlet in close. dineIn
 * builds DineInActivity from the intent that home started for a result. back hands that result to
 * home, which then shows the chosen table or sitting. The main test follows one table order
 * through these steps: sent and recalled, paid and kept in the local store, listed as pending,
 * then uploaded when the alarm's receiver and the upload service run by hand, after which the
 * server holds it and nothing is pending.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.TestOutlet.click;
import static com.brileno.royalpossquare.TableFixture.clickRow;
import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.DineInOffline.OfflineOrderDetailActivity;
import com.brileno.royalpossquare.DineInOffline.OfflineOrderListActivity;
import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.epson.epos2.printer.Printer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import outletbackend.Store;

/**
 * Offline dine-in on the counter home (HomeActivity) of a table-service outlet: DineInActivity
 * lists the free and active tables and the custom sittings of the local store; a table's order is
 * kept in the local store (OfflineOrderListActivity / OfflineOrderDetailActivity) and
 * UploadOrderService sends it once paid.
 */
@RunWith(RobolectricTestRunner.class)
public class TableOfflineDineInTest {

    TestOutlet outlet;
    Activity home;

    @Before
    public void counterHome() throws Exception {
        outlet = TableFixture.outlet(false);
        // Adds Mains with 5% GST, holding Paneer Tikka 7.34 and Garlic Naan 2.15, beside the
        // untaxed Food category of Soup 4 and Bread 2.5.
        TableFixture.taxedMains(outlet);
        home = TableFixture.waiterHome(outlet, R.string.item_start_order);
        assertTrue(home instanceof HomeActivity);
    }

    @After
    public void close() {
        outlet.close();
    }

    /** Opens DineInActivity from the drawer of the counter home. */
    Activity dineIn() {
        RecyclerView drawer = home.findViewById(R.id.list_view);
        // The drawer's rows fill in later, so clickRow waits for them before it scrolls.
        TestOutlet.await(() -> drawer.getChildCount() > 0);
        clickRow(drawer, home.getString(R.string.item_dine_in));
        // DineInActivity is started for a result, so the test builds it from the recorded intent
        // itself; its answer reaches home only through back.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DineInActivity.class, intent).setup().get();
    }

    /** Hands what DineInActivity set as its result back to the home screen. */
    void back(Activity dine) {
        assertTrue(dine.isFinishing());
        // Robolectric does not pass results between activities; receiveResult feeds home the code
        // and intent that DineInActivity set before finishing.
        shadowOf(home).receiveResult(new Intent(home, DineInActivity.class), shadowOf(dine).getResultCode(), shadowOf(dine).getResultIntent());
    }

    static String counts(Activity dine) {
        // Joins the three header counts, e.g. "Free tables (2) / Active tables (0) / Other sitting
        // (0)".
        return text(dine, R.id.tvinactive) + " / " + text(dine, R.id.tvactive) + " / " + text(dine, R.id.tvguest);
    }

    @Test
    public void tableOrderIsKeptLocallyThenUploadedOncePaid() {
        Activity dine = dineIn();
        assertEquals("Free tables (2) / Active tables (0) / Other sitting (0)", counts(dine));
        RecyclerView free = dine.findViewById(R.id.rvinactive);
        clickRow(free, "T2");
        Dialog people = ShadowDialog.getLatestDialog();
        ((EditText) people.findViewById(R.id.etno)).setText("2");
        // Confirming the guest count picks the table and finishes DineInActivity.
        people.findViewById(R.id.tvyes).performClick();
        back(dine);
        assertEquals(home.getString(R.string.table) + " : T2  #" + shadowOf(dine).getResultIntent().getStringExtra("token"), text(home, R.id.tvtable));

        RecyclerView dishes = home.findViewById(R.id.rvdishes);
        TestOutlet.await(() -> TestOutlet.find(dishes, "Soup") != null && TestOutlet.find(dishes, "Bread") != null);
        click(dishes, "Soup");
        click(dishes, "Bread");
        click(dishes, "Paneer Tikka");
        click(dishes, "Paneer Tikka");
        home.findViewById(R.id.btnsend).performClick();
        assertEquals(home.getString(R.string.home_items_sent), ShadowToast.getTextOfLatestToast());
        // Clearing empties the screen and hides the table label, but T2's sent lines stay in the
        // local store.
        home.findViewById(R.id.btnclear).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.tvtable).getVisibility());

        // The active table brings its sent lines back.
        dine = dineIn();
        // T2 moved from free to active; T1 is still free.
        assertEquals("Free tables (1) / Active tables (1) / Other sitting (0)", counts(dine));
        clickRow(dine.findViewById(R.id.rvtables), "T2");
        back(dine);
        // Three lines: Soup, Bread, and the two Paneer Tikka taps merged into one line.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rvorder)).getAdapter().getItemCount());
        // 4 + 2.5 + 2 × 7.34 = 21.18, plus 5% GST on the taxed 14.68 (0.734, shown as 0.73), gives
        // 21.91.
        assertEquals("Total: $ 21.91", text(home, R.id.tvtotal));

        home.findViewById(R.id.btnpay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnpaynow).performClick();
        assertEquals(home.getString(R.string.payment_successful), ShadowToast.getTextOfLatestToast());
        // Paying keeps the order locally; the server has no order yet.
        assertTrue(outlet.server.store().all("order").isEmpty());

        Activity list = Robolectric.buildActivity(OfflineOrderListActivity.class).setup().get();
        assertEquals(list.getString(R.string.pending_count) + ": 1", text(list, R.id.tvpending));
        RecyclerView rows = list.findViewById(R.id.localorder_list);
        // Local order rows are labelled with the txt_table prefix followed by the table name.
        clickRow(rows, home.getString(R.string.txt_table) + "T2");
        Activity detail = TestOutlet.next(list);
        assertTrue(detail instanceof OfflineOrderDetailActivity);
        // The detail screen sets its adapter after loading, so the count is read only once the
        // adapter exists.
        TestOutlet.await(() -> ((RecyclerView) detail.findViewById(R.id.rvitem)).getAdapter() != null);
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rvitem)).getAdapter().getItemCount());

        // Paying asks for the upload at once; the upload alarm that the waiter's login set asks
        // again through UploadPendingService.
        assertNotNull(TestOutlet.started(UploadOrderService.class));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        Intent uploadAlarm = null;
        // Looks through every scheduled alarm for one whose pending intent targets
        // UploadPendingService; if several match, the last one is kept.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            Intent fired = shadowOf(a.operation).getSavedIntent();
            if (fired.getComponent() != null && fired.getComponent().getClassName().equals(UploadPendingService.class.getName())) {
                uploadAlarm = fired;
            }
        }
        assertNotNull(uploadAlarm);
        // The alarm goes off: the system hands its broadcast to the receiver.
        new UploadPendingService().onReceive(home.getApplicationContext(), uploadAlarm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent upload = TestOutlet.started(UploadOrderService.class);
        assertNotNull(upload);
        // Started services do not run on their own under Robolectric; this creates the upload
        // service from the recorded intent and delivers its start command.
        Robolectric.buildService(UploadOrderService.class, upload).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The upload reaches the server off the main thread, so the test polls until the order
        // appears.
        TestOutlet.await(() -> !outlet.server.store().all("order").isEmpty());
        List<Store.Rec> orders = outlet.server.store().all("order");
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        assertEquals("2", order.get("table_id"));
        assertEquals("21.91", order.get("grand_total"));
        assertEquals("3", order.get("status"));
        List<Store.Rec> lines = ((Store.Rec) order).list("order_details");
        assertEquals(3, lines.size());
        // lines.get(2) is the Paneer Tikka line, the only taxed one; 5% of 14.68 rounds to 0.73.
        assertEquals("GST", lines.get(2).list("taxes_data").get(0).s("tax_name"));
        assertEquals("0.73", lines.get(2).list("taxes_data").get(0).s("tax_value"));

        // The pending count falls to zero only after the upload succeeds, so a new list then shows
        // 0.
        TestOutlet.await(() -> new DBOfflineOrder(home).getPending() == 0);
        list = Robolectric.buildActivity(OfflineOrderListActivity.class).setup().get();
        assertEquals(list.getString(R.string.pending_count) + ": 0", text(list, R.id.tvpending));
    }

    /** With kitchen printers by category, a kept order's kitchen ticket goes to the EPSON printer set for its dishes' category. */
    @Test
    public void theKitchenTicketGoesToTheEpsonPrinterOfTheDishCategory() {
        // Category index 0 is Food, added first by TableFixture, so Soup's category gets the EPSON
        // printer.
        TestOutlet.useCategoryEpsonPrinter(home, String.valueOf(outlet.server.store().of("category", outlet.id()).get(0).get("id")));
        Activity dine = dineIn();
        clickRow(dine.findViewById(R.id.rvinactive), "T2");
        Dialog people = ShadowDialog.getLatestDialog();
        ((EditText) people.findViewById(R.id.etno)).setText("2");
        people.findViewById(R.id.tvyes).performClick();
        back(dine);
        RecyclerView dishes = home.findViewById(R.id.rvdishes);
        TestOutlet.await(() -> TestOutlet.find(dishes, "Soup") != null);
        click(dishes, "Soup");
        click(dishes, "Soup");
        home.findViewById(R.id.btnsend).performClick();
        home.findViewById(R.id.btnpay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnpaynow).performClick();
        // Drops any jobs printed while sending and paying, so the ticket check below sees only the
        // one from the detail screen.
        Printer.clearPrintedJobs();

        Activity list = Robolectric.buildActivity(OfflineOrderListActivity.class).setup().get();
        clickRow(list.findViewById(R.id.localorder_list), home.getString(R.string.txt_table) + "T2");
        Activity detail = TestOutlet.next(list);
        TestOutlet.await(() -> detail.findViewById(R.id.btn_kitchen_printer).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_kitchen_printer).performClick();
        // The two Soup taps are merged into one ticket line, "2 X Soup".
        TestOutlet.assertOneCategoryTicket("2 X Soup");
    }

    /** A held order brought back from the queue while a table is open leaves the table and keeps its lines. */
    @Test
    public void aHeldOrderRecalledAtAnOpenTableKeepsItsLines() {
        RecyclerView dishes = home.findViewById(R.id.rvdishes);
        TestOutlet.await(() -> TestOutlet.find(dishes, "Soup") != null);
        click(dishes, "Soup");
        // Holding moves the Soup order to the queue and empties home, before any table is chosen.
        home.findViewById(R.id.btnhold).performClick();

        Activity dine = dineIn();
        clickRow(dine.findViewById(R.id.rvinactive), "T2");
        Dialog people = ShadowDialog.getLatestDialog();
        ((EditText) people.findViewById(R.id.etno)).setText("2");
        people.findViewById(R.id.tvyes).performClick();
        back(dine);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvtable).getVisibility());

        clickRow(home.findViewById(R.id.list_view), home.getString(R.string.item_queue));
        Activity queue = TestOutlet.next(home);
        RecyclerView rv = queue.findViewById(R.id.rvqueue);
        TestOutlet.await(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        TestOutlet.await(() -> true);
        // The recalled order brings back its single Soup line and drops the table chosen in
        // between.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvorder)).getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.tvtable).getVisibility());
    }

    @Test
    public void customSittingsShowBesideTheTables() {
        RecyclerView drawer = home.findViewById(R.id.list_view);
        TestOutlet.await(() -> drawer.getChildCount() > 0);
        clickRow(drawer, home.getString(R.string.item_print_setting));
        Activity settings = TestOutlet.next(home);
        ((SwitchCompat) settings.findViewById(R.id.swsitting)).setChecked(true);

        Activity dine = dineIn();
        assertEquals(View.VISIBLE, dine.findViewById(R.id.llcustom).getVisibility());
        dine.findViewById(R.id.btnaddcustom).performClick();
        Dialog sitting = ShadowDialog.getLatestDialog();
        ((EditText) sitting.findViewById(R.id.etsitting)).setText("Patio");
        ((EditText) sitting.findViewById(R.id.etcustomername)).setText("Ann");
        // Submitting creates the sitting Patio for Ann and returns it as DineInActivity's choice,
        // like a table.
        sitting.findViewById(R.id.btnsubmit).performClick();
        back(dine);
        assertEquals(home.getString(R.string.table) + " : Patio  #" + shadowOf(dine).getResultIntent().getStringExtra("token"), text(home, R.id.tvtable));

        dine = dineIn();
        // Both tables stay free; the sitting is counted only under Other sitting.
        assertEquals("Free tables (2) / Active tables (0) / Other sitting (1)", counts(dine));
        RecyclerView guests = dine.findViewById(R.id.rvguest);
        assertNotNull(TestOutlet.find(guests, "Patio"));
    }
}
