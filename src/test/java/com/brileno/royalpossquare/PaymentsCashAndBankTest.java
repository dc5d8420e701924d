/*
 * Robolectric tests on a 1280×800 dp screen for the counter's money flows: cash out and cash in
 * from the drawer, a bank transfer, and paying the membership by card. Each test checks the
 * screens and also the records in the server store. Every test opens its own outlet, through
 * openHome or directly, and forms are submitted by click, with the test waiting until the activity
 * finishes. The cash test goes on to read the same records through the cash-flow report and the
 * End day balance.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.TestOutlet.find;
import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    /**
     * The counter screen that openHome opens; its drawer starts the cash and settings screens.
     */
    Activity home;
    /**
     * Used to resolve the string resources that the assertions compare against.
     */
    Context c = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The null check covers any test that fails before it opens an outlet.
        if (outlet != null) outlet.close();
    }

    @Test
    public void cashOutAndInAreRecordedAndShowInTheCashFlowReportAndTheDaysBalance() throws Exception {
        openHome();
        // Opens the Cash out screen from the home screen's drawer menu.
        Activity out = TestOutlet.drawer(home, R.string.item_cash_out);
        Spinner category = out.findViewById(R.id.spncategory);
        // Categories load asynchronously; the spinner needs at least two entries because entry 1
        // is selected below.
        TestOutlet.await(() -> category.getAdapter() != null && category.getAdapter().getCount() > 1);
        // Submitting with no amount sets an error on the amount field and does not finish the
        // screen.
        out.findViewById(R.id.btnsubmit).performClick();
        assertEquals(c.getString(R.string.empty_amount), ((TextView) out.findViewById(R.id.etamt)).getError().toString());
        ((TextView) out.findViewById(R.id.etamt)).setText("12.5");
        ((TextView) out.findViewById(R.id.etdesc)).setText("milk");
        // A category must be chosen before submitting; the stored record's cat_id is "1".
        category.setSelection(1);
        // The cash-out form shows the payment-mode chips.
        assertTrue(out.findViewById(R.id.chip_cloud).isShown());
        ((ViewGroup) out.findViewById(R.id.chip_cloud)).getChildAt(1).performClick();
        // The second chip was chosen, and the record's pay_mode must equal Card's id. So the chips
        // follow the order in which openHome added the modes: Cash, then Card.
        out.findViewById(R.id.btnsubmit).performClick();
        // Finishing the screen marks a successful submit.
        TestOutlet.await(out::isFinishing);
        assertTrue(out.isFinishing());

        Activity in = TestOutlet.drawer(home, R.string.item_cash_in);
        // cash in takes no payment mode: its chips are not shown
        assertFalse(in.findViewById(R.id.chip_cloud).isShown());
        ((TextView) in.findViewById(R.id.etamt)).setText("30");
        // Only an amount is entered; cash in needs no category or mode.
        in.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(in::isFinishing);

        // Records come back in submit order: the cash out as type "dr", the cash in as "cr" with
        // an empty pay_mode.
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
        Activity report = StockUi.reportList(R.string.report_cash_in_out);
        // The report formats amounts to two decimals, so 12.5 shows as "12.50". The wait covers
        // the report's asynchronous load.
        TestOutlet.await(() -> find(report.getWindow().getDecorView(), "12.50") != null);
        // From the amount's view, the loop climbs parent by parent until it reaches the view that
        // holds the category label, which is the whole row. If no ancestor holds it, the loop
        // reaches the root and throws.
        View row = find(report.getWindow().getDecorView(), "12.50");
        while (find(row, "Supplies") == null) row = (View) row.getParent();
        assertNotNull(find(row, "Card"));
        assertNotNull(find(row, "(milk)"));
        RecyclerView rows = report.findViewById(R.id.rvcashflow);
        // Scrolling makes the second row, the 30.00 cash in, bound before the test looks for it.
        rows.scrollToPosition(1);
        TestOutlet.await(() -> find(rows, "30.00") != null);
        assertNotNull(find(rows, "30.00"));

        // the day's balance: the cash drawer is switched on in the settings, then End day
        Activity settings = TestOutlet.drawer(home, R.string.item_print_setting);
        ((CompoundButton) settings.findViewById(R.id.sw)).setChecked(true);
        // Switching on the cash drawer finishes the settings screen; End day shows the balance
        // only after this.
        TestOutlet.await(settings::isFinishing);
        Activity end = TestOutlet.drawer(home, R.string.item_end_day);
        // The balance panel becomes visible once the day's figures arrive.
        TestOutlet.await(() -> end.findViewById(R.id.lldata).getVisibility() == View.VISIBLE);
        assertEquals("30.00", text(end, R.id.tvcashin));
        assertEquals("12.50", text(end, R.id.tvcashout));
        // The expected cash is cash in minus cash out: 30.00 − 12.50 = 17.50.
        assertEquals("17.50", text(end, R.id.tvexpected));
    }

    @Test
    public void bankTransferIsSubmittedAndListedWithTheEarlierOnes() throws Exception {
        // No counter screen is needed here, so the test logs in without openHome.
        outlet = TestOutlet.open("1").paid();
        outlet.login();
        Activity bank = Robolectric.buildActivity(BankTransferActivity.class).setup().get();
        TestOutlet.await(() -> true);
        // With no earlier deposits, the history section is hidden.
        assertEquals(View.GONE, bank.findViewById(R.id.llhistory).getVisibility());
        bank.findViewById(R.id.btnsubmit).performClick();
        // An empty amount is refused before anything is sent.
        assertEquals(c.getString(R.string.empty_amount), ((TextView) bank.findViewById(R.id.etamt)).getError().toString());
        ((TextView) bank.findViewById(R.id.etamt)).setText("250");
        ((TextView) bank.findViewById(R.id.etnote)).setText("Friday takings");
        bank.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(bank::isFinishing);
        assertTrue(bank.isFinishing());
        // The record's key names, bank_deposite and notes, are as the server store holds them.
        Map<String, Object> deposit = outlet.server.store().all("bank").get(0);
        assertEquals("250", deposit.get("bank_deposite"));
        assertEquals("Friday takings", deposit.get("notes"));

        Activity again = Robolectric.buildActivity(BankTransferActivity.class).setup().get();
        // Opening the screen again shows the history now that one deposit exists.
        TestOutlet.await(() -> again.findViewById(R.id.llhistory).getVisibility() == View.VISIBLE);
        RecyclerView history = again.findViewById(R.id.rvlist);
        TestOutlet.await(() -> history.getChildCount() > 0);
        assertEquals(1, history.getChildCount());
        assertEquals("250", text(history.getChildAt(0), R.id.tvamount));
        // The listed time is the stored deposite_time, shown unchanged.
        assertEquals(deposit.get("deposite_time"), text(history.getChildAt(0), R.id.tvtime));
    }

    /**
     * The card payment service (Razorpay) is not available here: it declines, so nothing is
     * renewed, and back returns to the account screen.
     */
    @Test
    public void payByCardOpensTheCardPaymentForTheOfferPrice() throws Exception {
        openHome();
        // Taken before paying, so the test can show that the failed payment renews nothing.
        Object end = outlet.record.get("membership_end_date");
        // Makes the billing service resolvable and bindable before the payment screen asks for it.
        PlayBilling.install();
        Activity account = Robolectric.buildActivity(MyAccount.class).setup().get();
        account.findViewById(R.id.btnPaybyCard).performClick();
        Activity pay = TestOutlet.next(account);
        // The offer price is filled in asynchronously; the test waits for its final text.
        TestOutlet.await(() -> text(pay, R.id.buyYearly).endsWith("USD 10"));
        assertEquals("Buy One Year Subscription Offer Price USD 10", text(pay, R.id.buyYearly));
        pay.findViewById(R.id.buyYearly).performClick();
        TestOutlet.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the failure code and the service's message.
        assertEquals("Payment failed: 0 Payment service is not available", ShadowToast.getTextOfLatestToast());
        // The membership end date matches the one taken before paying, so nothing was renewed.
        assertEquals(end, outlet.record.get("membership_end_date"));
        pay.onBackPressed();
        // Back starts MyAccount again rather than just closing the payment screen.
        assertEquals(MyAccount.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------------------ helpers

    /** An outlet with a dish, Cash and Card payment modes and a cashier; the counter screen. */
    void openHome() throws Exception {
        // The category is "Food" and the Burger costs 8. Cash is added before Card, which gives
        // the order the cash-out chips rely on.
        outlet = TestOutlet.open("1").paid();
        Activity main = outlet.login();
        String rid = outlet.id(), ru = outlet.uid();
        DataAPI api = APIServiceHeader.createService(c, DataAPI.class);
        api.addCategory(rid, ru, "Food", "", "0").execute();
        api.addItem(rid, ru, "Burger", "item", "1", "false", "", "", "", "", "", "8", "0", "0", "each", "", "", "", "").execute();
        api.addMode(rid, ru, "Cash").execute();
        api.addMode(rid, ru, "Card").execute();
        // Opens the counter screen for the cashier from the main screen; null is passed as the
        // second argument.
        home = outlet.cashierHome(main, null);
    }

    /**
     * Returns, as a string, the id of the first payment mode with this type, or null if there is
     * none.
     */
    String modeId(String type) {
        for (Map<String, Object> m : outlet.server.store().all("paymode")) {
            if (type.equals(m.get("type"))) return String.valueOf(m.get("id"));
        }
        return null;
    }
}
