/*
 * Drives the appointment screens in Robolectric against a fixture outlet, and checks each step
 * twice: on screen, and in the outlet server's store through order(id). Each test books one
 * appointment, opens it from the calendar or the history list, and moves it through its statuses.
 * The screens update asynchronously, so every check after a tap waits with TestOutlet.await. A
 * child screen's outcome reaches the detail screen only when SetupUi.result passes it back. close
 * tears down the fixture and, in the card test, the terminal server after every test.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.AppointmentsFixture.day;
import static com.brileno.royalpossquare.AppointmentsFixture.drawer;
import static com.brileno.royalpossquare.SetupUi.click;
import static com.brileno.royalpossquare.SetupUi.dialog;
import static com.brileno.royalpossquare.SetupUi.result;
import static com.brileno.royalpossquare.SetupUi.settle;
import static com.brileno.royalpossquare.SetupUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.AppointmentCompleteActivity;
import com.brileno.royalpossquare.AppointmentUpdateActivity;
import com.brileno.royalpossquare.AppointmentsFixture;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.SetupUi;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.tsys.PaymentsTsysTest;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.epson.epos2.printer.Printer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * AppointmentDetailActivity/Fragment with AppointmentUpdateActivity and
 * AppointmentCompleteActivity: an appointment is accepted, rescheduled (its end computed from the
 * services' minutes), started, completed, paid and shared; a part-paid one is cancelled with a
 * refund from the appointment list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1600dp")
public class AppointmentsDetailTest {

    /**
     * Set by each test; close reads it after the test, so a test that fails part-way is still torn
     * down.
     */
    AppointmentsFixture f;
    /**
     * Only the card test starts a terminal, so this stays null elsewhere and close checks for
     * that.
     */
    HttpServer terminal;

    @After
    public void close() {
        // HttpServer.stop(0) stops the server without waiting for open exchanges to finish.
        if (terminal != null) terminal.stop(0);
        if (f != null) f.close();
    }

    /**
     * Looks up the stored row of kind "order" whose "id" matches. Statuses come back as strings
     * ("1" accepted, "3" finished and paid, "4" cancelled), so the tests compare strings, not
     * numbers.
     */
    Map<String, Object> order(String id) {
        return SetupUi.stored(f.outlet, "order", "id", id);
    }

    /** Picks a date, then a time, on the pickers a tap on the field opens. */
    static void pickDateTime(Activity screen, int field, Calendar at) {
        // dialog() is the latest dialog shown, which is the date picker the tap opens.
        screen.findViewById(field).performClick();
        DatePickerDialog date = (DatePickerDialog) dialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time picker, but not at once, so the helper waits for it
        // before casting.
        TestOutlet.await(() -> dialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) dialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the time picker to close, so the next tap sees the picked value in the field.
        TestOutlet.await(() -> !time.isShowing());
    }

    /**
     * Compared with localised resource strings, so the checks follow the app's language.
     */
    static String status(Activity detail) {
        return ((TextView) detail.findViewById(R.id.tvstatus)).getText().toString();
    }

    @Test
    public void anAppointmentIsRescheduledThenCompletedPaidAndShared() throws Exception {
        f = AppointmentsFixture.start();
        // Booked for today (its first minute), so the calendar shows it as it opens.
        String id = f.book(day(0, 0, 1), f.sam, "Ann", "5550123", null);
        Activity calendar = drawer(f.home(), R.string.txt_appointments);
        RecyclerView rv = calendar.findViewById(R.id.rvdata);
        // The calendar loads its rows asynchronously; the single booking must be present before
        // the row can be tapped.
        TestOutlet.await(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.llrow).performClick();
        // TestOutlet.next returns the screen the calendar started.
        Activity detail = TestOutlet.next(calendar);
        TestOutlet.await(() -> detail.getString(R.string.txt_pending).equals(status(detail)));
        // Accept is offered while the appointment is pending; after a cancel it is gone.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnaccept).getVisibility());

        detail.findViewById(R.id.btnaccept).performClick();
        TestOutlet.await(() -> detail.getString(R.string.txt_accepted).equals(status(detail)));
        // The stored status must change too, not only the label.
        assertEquals("1", order(id).get("status"));

        // Reschedule: two days on, Sam, the 11:00 slot; the end is 30 + 10 minutes later.
        detail.findViewById(R.id.btnupdate).performClick();
        Activity update = TestOutlet.next(detail);
        assertTrue(update instanceof AppointmentUpdateActivity);
        Calendar newDay = day(2, 11, 0);
        // Only the day is picked here; the time comes from the slot list below.
        update.findViewById(R.id.etdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(newDay.get(Calendar.YEAR), newDay.get(Calendar.MONTH), newDay.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Taps the view showing "11:00:00", the slot for Sam that day.
        click(update, "11:00:00");
        update.findViewById(R.id.btncontinue).performClick();
        // The update screen finishes once the change is saved, so the store can be checked next.
        TestOutlet.await(update::isFinishing);
        // The store keeps yyyy-MM-dd HH:mm:ss, while the detail screen shows dd/MM/yyyy HH:mm.
        // With a start of 11:00 and 40 minutes of services, the end is 11:40:00 in the store and
        // 11:40 on screen.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(newDay.getTime());
        assertEquals(date + " 11:00:00", order(id).get("appointment_start_time"));
        assertEquals(date + " 11:40:00", order(id).get("appointment_end_time"));
        // The detail screen reloads only when it receives the update screen's result.
        result(detail, update);
        String shown = new SimpleDateFormat("dd/MM/yyyy").format(newDay.getTime());
        // The label and its value are one text joined by ":" with no space, and the seconds are
        // dropped.
        TestOutlet.await(() -> texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.end_datetime) + ":" + shown + " 11:40"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.end_datetime) + ":" + shown + " 11:40"));

        // Started now, then completed (the end defaults to now) and paid 30 in cash for 25.
        detail.findViewById(R.id.btninprocess).performClick();
        TestOutlet.await(() -> detail.getString(R.string.txt_in_process).equals(status(detail)));
        detail.findViewById(R.id.btnfinish).performClick();
        Activity complete = TestOutlet.next(detail);
        assertTrue(complete instanceof AppointmentCompleteActivity);
        // A start after the end is refused; the start is picked again.
        pickDateTime(complete, R.id.etstart, day(1, 9, 0));
        complete.findViewById(R.id.btncontinue).performClick();
        assertEquals(complete.getString(R.string.time_validate_alert_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(complete.isFinishing());
        // Today at 0:00 is before now, so the second try passes.
        pickDateTime(complete, R.id.etstart, day(0, 0, 0));
        complete.findViewById(R.id.btncontinue).performClick();
        TestOutlet.await(complete::isFinishing);
        result(detail, complete);
        // Returning from the complete screen opens the payment dialog on the detail screen.
        Dialog pay = dialog();
        assertTrue(pay.isShowing());
        // The "30.0" button is the amount tendered. Against a bill of 25 it leaves 5.0 change,
        // stored as return_cash.
        click(pay, "30.0");
        pay.findViewById(R.id.btndone).performClick();
        TestOutlet.await(() -> "3".equals(order(id).get("status")));
        Map<String, Object> paid = order(id);
        assertEquals("3", paid.get("status"));
        assertEquals(f.cash, paid.get("pay_mode"));
        assertEquals("30.0", paid.get("cash"));
        assertEquals("5.0", paid.get("return_cash"));
        TestOutlet.await(() -> detail.getString(R.string.txt_finish).equals(status(detail)));
        // A finished appointment can no longer be cancelled.
        assertEquals(View.GONE, detail.findViewById(R.id.btncancel).getVisibility());

        // Shared on WhatsApp with the outlet's country code.
        M.countrycode("1", detail);
        detail.findViewById(R.id.btnwhatsapp).performClick();
        // The tap starts a VIEW intent; the shadow records it instead of opening anything.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getDataString(), share.getDataString().startsWith("https://api.whatsapp.com/send?phone=15550123"));
        // The shared message carries the order number AP1.
        assertTrue(share.getDataString(), share.getDataString().contains("AP1"));
    }

    /** Two lines of one service are summed for the receipt only; the list keeps each line's own row. */
    @Test
    public void twoLinesOfOneServiceKeepTheirOwnRows() throws Exception {
        f = AppointmentsFixture.start();
        // Booked as f.book books, but with two Haircut lines.
        SendOrderPojo p = new SendOrderPojo();
        p.setRestaurant_id(f.outlet.id());
        p.setRest_unique_id(f.outlet.uid());
        p.setOrder_type("appointment");
        // AppointmentsFixture.TIME gives the format the server expects; today at 0:01 keeps the
        // booking on today's calendar.
        String at = AppointmentsFixture.TIME.format(day(0, 0, 1).getTime());
        p.setOrder_time(at);
        p.setAppointment_start_time(at);
        p.setOrder_no("AP1");
        p.setToken("1");
        p.setUser_id(f.sam);
        p.setCust_name("Ann");
        p.setCust_phone("5550123");
        // The total is 50, two lines of 25 each.
        p.setGrand_total("50");
        p.setTotal_amt("50");
        p.setPay_mode("0");
        p.setOrder(Arrays.asList(haircut(), haircut()));
        // Booked through the app's own booking call before the calendar opens, so the booking is
        // there when the list loads.
        APIServiceHeader.createService(SetupUi.app(), AppointmentAPI.class).bookAppointment(p).execute();

        Activity calendar = drawer(f.home(), R.string.txt_appointments);
        RecyclerView rv = calendar.findViewById(R.id.rvdata);
        TestOutlet.await(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.llrow).performClick();
        Activity detail = TestOutlet.next(calendar);
        TestOutlet.await(() -> detail.getString(R.string.txt_pending).equals(status(detail)));
        // rows binds every item afresh, so both rows are checked even if only one is laid out.
        List<View> rows = OrdersBase.rows(detail.findViewById(R.id.rvitem));
        assertEquals(2, rows.size());
        for (View row : rows) {
            // Each row shows its own quantity, 1, not a merged 2 X 25.00.
            assertEquals("1 X 25.00", ((TextView) row.findViewById(R.id.txtqty)).getText().toString());
            assertEquals("25.00", ((TextView) row.findViewById(R.id.txtprice)).getText().toString());
        }
    }

    /**
     * One haircut at 25, with price and price-per-dish equal because the quantity is 1.
     */
    Order haircut() {
        Order line = new Order();
        line.setDishid(f.haircut);
        line.setQuantity("1");
        line.setPrice("25");
        line.setPrice_per_dish("25");
        return line;
    }

    /** No part paid: the card payment is the whole bill, and the receipt says Card. */
    @Test
    public void anAppointmentPaidOnTheCardTerminalIsFinished() throws Exception {
        f = AppointmentsFixture.start();
        // A local server that answers card sales the way the TSYS terminal does.
        terminal = PaymentsTsysTest.startTerminal();
        APIServiceHeader.createService(SetupUi.app(), DataAPI.class).addMode(f.outlet.id(), f.outlet.uid(), "Card").execute();
        // The id of the Card mode just added; the TSYS setting below ties card payments to it.
        String card = String.valueOf(SetupUi.stored(f.outlet, "paymode", "type", "Card").get("id"));
        String id = f.book(day(0, 0, 1), f.pat, "Cy", "5554321", null);
        Activity home = f.home();
        // The outlet takes cards on the TSYS terminal at 127.0.0.1; receipts go to the Epson printer.
        M.saveVal(M.key_tsys, "true", home);
        M.saveVal(M.key_tsys_paymode, card, home);
        M.saveVal(M.key_tsys_ip, "127.0.0.1", home);
        // Merchant credentials the TSYS client sends with a sale.
        TSYS.setTsys("Test Merchant", "KEY-1", "SITE-9", home);
        // Points the app's TSYS requests at the local terminal server started above.
        System.setProperty("royalpos.tsys_url", "http://127.0.0.1:8080/");
        // Device type 7 selects the Epson receipt printer, the same setting
        // OrdersBase.useReceiptPrinter makes.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putInt("deviceType", 7).commit();
        M.setCashPrinterModel("0", home);
        M.setCashPrinterIP("TCP:127.0.0.1", home);
        // Printed jobs outlive a test, so they are emptied before this one prints.
        Printer.clearPrintedJobs();

        Activity calendar = drawer(home, R.string.txt_appointments);
        RecyclerView rv = calendar.findViewById(R.id.rvdata);
        TestOutlet.await(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.llrow).performClick();
        Activity detail = TestOutlet.next(calendar);
        TestOutlet.await(() -> detail.getString(R.string.txt_pending).equals(status(detail)));
        detail.findViewById(R.id.btnaccept).performClick();
        TestOutlet.await(() -> detail.getString(R.string.txt_accepted).equals(status(detail)));
        detail.findViewById(R.id.btninprocess).performClick();
        TestOutlet.await(() -> detail.getString(R.string.txt_in_process).equals(status(detail)));
        detail.findViewById(R.id.btnfinish).performClick();
        Activity complete = TestOutlet.next(detail);
        // 23:59 today is after the start (now), so the completion passes validation at the first
        // try.
        pickDateTime(complete, R.id.etend, day(0, 23, 59));
        complete.findViewById(R.id.btncontinue).performClick();
        TestOutlet.await(complete::isFinishing);
        result(detail, complete);
        // The pay dialog loads its modes asynchronously, so the test waits until Card is listed.
        TestOutlet.await(() -> texts(dialog().getWindow().getDecorView()).contains("Card"));
        Dialog pay = dialog();
        click(pay, "Card");
        pay.findViewById(R.id.btndone).performClick();
        // Paying by Card starts a sale screen that talks to the terminal and finishes once the
        // sale is answered.
        Activity sale = TestOutlet.next(detail);
        TestOutlet.await(sale::isFinishing);
        // The detail screen marks the appointment paid only after it receives the sale screen's
        // result.
        result(detail, sale);

        TestOutlet.await(() -> "3".equals(order(id).get("status")));
        assertEquals(card, order(id).get("pay_mode"));
        // part_payment_amt is stored as a JSON array in a string. Its first entry holds the full
        // 25, since nothing was paid before. txn_id is itself a JSON string holding the terminal's
        // reply.
        JSONObject paid = new JSONArray(String.valueOf(order(id).get("part_payment_amt"))).getJSONObject(0);
        assertEquals(25, paid.getDouble("amount"), 0.001);
        assertEquals("APPROVED", new JSONObject(paid.getString("txn_id")).getString("Status"));
        TestOutlet.await(() -> detail.getString(R.string.txt_finish).equals(status(detail)));
        // The receipt prints asynchronously after the status changes.
        TestOutlet.await(() -> !Printer.getPrintedJobs("TCP:127.0.0.1").isEmpty());
        String receipt = Printer.getPrintedJobs("TCP:127.0.0.1").get(0).getText();
        assertTrue(receipt, receipt.contains("Payment by : Card") && receipt.contains("25.00"));
    }

    @Test
    public void aPartPaidAppointmentIsCancelledWithARefundFromTheList() throws Exception {
        f = AppointmentsFixture.start();
        // The last argument, 10, is the amount already paid on the booking; the cancel dialog
        // later offers exactly this amount as the refund.
        String id = f.book(day(0, 0, 1), f.pat, "Bob", "5550999", "10");
        Activity calendar = drawer(f.home(), R.string.txt_appointments);
        // The history menu item opens AppointmentListActivity.
        shadowOf(calendar).clickMenuItem(R.id.item_history);
        Activity list = TestOutlet.next(calendar);
        assertTrue(list instanceof AppointmentListActivity);
        RecyclerView rv = list.findViewById(R.id.appointment_list);
        // Lets the list's first, empty load of today's history finish before switching tabs.
        settle();
        // Today's history is empty; the pending ones list the booking.
        list.findViewById(R.id.btnpending).performClick();
        // The list is hidden while empty, so it must be both visible and holding the one booking.
        TestOutlet.await(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == 1);
        assertTrue(texts(rv).contains("Bob 5550999"));
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        Activity detail = TestOutlet.next(list);
        TestOutlet.await(() -> detail.getString(R.string.txt_pending).equals(status(detail)));

        detail.findViewById(R.id.btncancel).performClick();
        // Cancelling first asks for confirmation in an AlertDialog.
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation, the cancel dialog opens asynchronously; it is recognised by its
        // refund section.
        TestOutlet.await(() -> dialog().findViewById(R.id.ll_refund) != null);
        Dialog cancel = dialog();
        // The refund is what was paid: 25 less the 15 still due.
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.ll_refund).getVisibility());
        assertEquals("10.00", ((TextView) cancel.findViewById(R.id.tvrefund_amt)).getText().toString());
        // Submitted without choosing a reason, so the stored reason is the dialog's default.
        cancel.findViewById(R.id.btnsubmit).performClick();
        // "4" is the stored cancelled status; the refund is saved with it.
        TestOutlet.await(() -> "4".equals(order(id).get("status")));
        Map<String, Object> cancelled = order(id);
        assertEquals("10.00", cancelled.get("refund_amount"));
        assertEquals("Customer not available", cancelled.get("cancellation_reason"));
        TestOutlet.await(() -> detail.getString(R.string.cancel).equals(status(detail)));
        assertEquals(View.GONE, detail.findViewById(R.id.btnaccept).getVisibility());
        // A cancelled appointment offers neither accept nor cancel.
        assertEquals(View.GONE, detail.findViewById(R.id.btncancel).getVisibility());
    }
}
