package com.brileno.royalpossquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.ordermaster.ReportListActivity;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Cash in and out from the counter screen's drawer, a bank transfer, and paying the membership by
 * card, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class PaymentsCashAndBankTest {

    TestOutlet outlet;
    Activity home;
    Context c = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        if (outlet != null) outlet.close();
    }

    @Test
    public void cashOutAndInAreRecordedAndShowInTheCashFlowReportAndTheDaysBalance() throws Exception {
        openHome();
        Activity out = drawer(R.string.item_cash_out);
        Spinner category = out.findViewById(R.id.spncategory);
        TestOutlet.await(() -> category.getAdapter() != null && category.getAdapter().getCount() > 1);
        out.findViewById(R.id.btnsubmit).performClick();
        assertEquals(c.getString(R.string.empty_amount), ((TextView) out.findViewById(R.id.etamt)).getError().toString());
        ((TextView) out.findViewById(R.id.etamt)).setText("12.5");
        ((TextView) out.findViewById(R.id.etdesc)).setText("milk");
        category.setSelection(1);
        assertTrue(out.findViewById(R.id.chip_cloud).isShown());
        ((ViewGroup) out.findViewById(R.id.chip_cloud)).getChildAt(1).performClick();
        out.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(out::isFinishing);
        assertTrue(out.isFinishing());

        Activity in = drawer(R.string.item_cash_in);
        // cash in takes no payment mode: its chips are not shown
        assertFalse(in.findViewById(R.id.chip_cloud).isShown());
        ((TextView) in.findViewById(R.id.etamt)).setText("30");
        in.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(in::isFinishing);

        List<? extends Map<String, Object>> flow = outlet.server.store().all("cashflow");
        assertEquals(2, flow.size());
        assertEquals("dr", flow.get(0).get("type"));
        assertEquals("12.5", flow.get(0).get("cash_amount"));
        assertEquals("1", flow.get(0).get("cat_id"));
        assertEquals(modeId("Card"), flow.get(0).get("pay_mode"));
        assertEquals("cr", flow.get(1).get("type"));
        assertEquals("30", flow.get(1).get("cash_amount"));
        assertEquals("", flow.get(1).get("pay_mode"));

        // the cash-flow report
        Activity report = report(R.string.report_cash_in_out);
        TestOutlet.await(() -> find(report.getWindow().getDecorView(), "12.50") != null);
        View row = find(report.getWindow().getDecorView(), "12.50");
        while (find(row, "Supplies") == null) row = (View) row.getParent();
        assertNotNull(find(row, "Card"));
        assertNotNull(find(row, "(milk)"));
        RecyclerView rows = report.findViewById(R.id.rvcashflow);
        rows.scrollToPosition(1);
        TestOutlet.await(() -> find(rows, "30.00") != null);
        assertNotNull(find(rows, "30.00"));

        // the day's balance: the cash drawer is switched on in the settings, then End day
        Activity settings = drawer(R.string.item_print_setting);
        ((CompoundButton) settings.findViewById(R.id.sw)).setChecked(true);
        TestOutlet.await(settings::isFinishing);
        Activity end = drawer(R.string.item_end_day);
        TestOutlet.await(() -> end.findViewById(R.id.lldata).getVisibility() == View.VISIBLE);
        assertEquals("30.00", text(end, R.id.tvcashin));
        assertEquals("12.50", text(end, R.id.tvcashout));
        assertEquals("17.50", text(end, R.id.tvexpected));
    }

    @Test
    public void bankTransferIsSubmittedAndListedWithTheEarlierOnes() throws Exception {
        outlet = TestOutlet.open("1").paid();
        outlet.login();
        Activity bank = Robolectric.buildActivity(BankTransferActivity.class).setup().get();
        TestOutlet.await(() -> true);
        assertEquals(View.GONE, bank.findViewById(R.id.llhistory).getVisibility());
        bank.findViewById(R.id.btnsubmit).performClick();
        assertEquals(c.getString(R.string.empty_amount), ((TextView) bank.findViewById(R.id.etamt)).getError().toString());
        ((TextView) bank.findViewById(R.id.etamt)).setText("250");
        ((TextView) bank.findViewById(R.id.etnote)).setText("Friday takings");
        bank.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(bank::isFinishing);
        assertTrue(bank.isFinishing());
        Map<String, Object> deposit = outlet.server.store().all("bank").get(0);
        assertEquals("250", deposit.get("bank_deposite"));
        assertEquals("Friday takings", deposit.get("notes"));

        Activity again = Robolectric.buildActivity(BankTransferActivity.class).setup().get();
        TestOutlet.await(() -> again.findViewById(R.id.llhistory).getVisibility() == View.VISIBLE);
        RecyclerView history = again.findViewById(R.id.rvlist);
        TestOutlet.await(() -> history.getChildCount() > 0);
        assertEquals(1, history.getChildCount());
        assertEquals("250", text(history.getChildAt(0), R.id.tvamount));
        assertEquals(deposit.get("deposite_time"), text(history.getChildAt(0), R.id.tvtime));
    }

    /**
     * The card payment service (Razorpay) is not available here: it declines, so nothing is
     * renewed, and back returns to the account screen.
     */
    @Test
    public void payByCardOpensTheCardPaymentForTheOfferPrice() throws Exception {
        openHome();
        Object end = outlet.record.get("membership_end_date");
        Activity account = Robolectric.buildActivity(MyAccount.class).setup().get();
        account.findViewById(R.id.btnPaybyCard).performClick();
        Activity pay = TestOutlet.next(account);
        TestOutlet.await(() -> text(pay, R.id.buyYearly).endsWith("USD 10"));
        assertEquals("Buy One Year Subscription Offer Price USD 10", text(pay, R.id.buyYearly));
        pay.findViewById(R.id.buyYearly).performClick();
        TestOutlet.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Payment failed: 0 Payment service is not available", ShadowToast.getTextOfLatestToast());
        assertEquals(end, outlet.record.get("membership_end_date"));
        pay.onBackPressed();
        assertEquals(MyAccount.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------------------ helpers

    /** An outlet with a dish, Cash and Card payment modes and a cashier; the counter screen. */
    void openHome() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity main = outlet.login();
        String rid = outlet.id(), ru = String.valueOf(outlet.record.get("rest_unique_id"));
        DataAPI api = APIServiceHeader.createService(c, DataAPI.class);
        api.addCategory(rid, ru, "Food", "", "0").execute();
        api.addItem(rid, ru, "Burger", "item", "1", "false", "", "", "", "", "", "8", "0", "0", "each", "", "", "", "").execute();
        api.addMode(rid, ru, "Cash").execute();
        api.addMode(rid, ru, "Card").execute();
        api.addMember(rid, ru, "cathy", "1234", "2", "Cathy", "", "").execute();
        ((View) find(main.getWindow().getDecorView(), main.getString(R.string.item_start_order)).getParent()).performClick();
        Activity cashiers = TestOutlet.next(main);
        RecyclerView rv = cashiers.findViewById(R.id.rvwaiter);
        TestOutlet.await(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.llwaiter).performClick();
        home = TestOutlet.next(cashiers);
    }

    String modeId(String type) {
        for (Map<String, Object> m : outlet.server.store().all("paymode")) {
            if (type.equals(m.get("type"))) return String.valueOf(m.get("id"));
        }
        return null;
    }

    /** Opens the screen of a row of the counter screen's drawer. */
    Activity drawer(int textRes) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        RecyclerView list = home.findViewById(R.id.list_view);
        View row = null;
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestOutlet.await(() -> true);
            row = find(list, home.getString(textRes));
        }
        ((View) row.getParent()).performClick();
        return TestOutlet.next(home);
    }

    /** The report list as the dashboard opens it for the logged-in outlet; taps the report (shown beside the list). */
    Activity report(int title) {
        RestaurantPojo r = new RestaurantPojo();
        r.setId(M.getRestID(c));
        r.setName(M.getRestName(c));
        r.setRest_unique_id(M.getRestUniqueID(c));
        AppConst.restaurant = r;
        Activity list = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        TestOutlet.await(() -> find(list.getWindow().getDecorView(), c.getString(title)) != null);
        View v = find(list.getWindow().getDecorView(), c.getString(title));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        return list;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
