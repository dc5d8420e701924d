/*
 * Runs each report screen against data built through the app's own API calls in setUp: two
 * categories, three items, two payment modes, three sales, two cash movements, one day's balances
 * and one stock purchase. Items and payment modes are looked up by name into id maps that line and
 * sale read. Each test opens one report by its title, waits for the loading dialog to go, checks
 * the default period, then narrows it with range or select, mails the report, and checks the empty
 * state for a range with no data. The static helpers are shared with ReportRecipeStockTest.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.StockUi.dialog;
import static com.brileno.royalpossquare.StockUi.find;
import static com.brileno.royalpossquare.StockUi.report;
import static com.brileno.royalpossquare.StockUi.rowText;
import static com.brileno.royalpossquare.StockUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.StockUi;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.charts.LineChartActivity;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.model.SendStockPojo;
import com.brileno.royalpossquare.model.Stock_update;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reports (ReportListActivity, then ReportDetailActivity by its title) against the backend
 * stand-in, after sales, cash and stock movements made through the app's own calls:
 * today two sales (2 Cola + 1 Cake = 9.00 in cash with 0.45 tax, 1 Tea = 3.00 by card), one
 * yesterday (1 Cola = 2.00 in cash), cash in 50 and out 20, a day's balance 100 to 150, and 10
 * Cola bought for 12.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    private TestOutlet outlet;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Maps dish name to dish id, filled from getDishes after the items are added; line() returns a
     * null dish id for any name not in it.
     */
    private final Map<String, String> items = new HashMap<>();
    /**
     * Maps payment mode type, such as Cash, to its id; sale and the cash-flow calls read it.
     */
    private final Map<String, String> modes = new HashMap<>();
    /**
     * Taken once per test instance, so setUp and every assertion use the same day.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        outlet = TestOutlet.open("1").paid();
        outlet.login();
        DataAPI data = APIServiceN.createService(context, DataAPI.class);
        CuisineDishAPI dishes = APIServiceN.createService(context, CuisineDishAPI.class);
        data.addCategory(outlet.id(), "", "Drinks", "", "1").execute();
        data.addCategory(outlet.id(), "", "Food", "", "1").execute();
        // The first listed category is taken as Drinks and the second as Food, which holds only if
        // the list comes back in the order the categories were added.
        String drinks = dishes.getCategory(outlet.id(), "").execute().body().get(0).getCuisine_id();
        String food = dishes.getCategory(outlet.id(), "").execute().body().get(1).getCuisine_id();
        data.addItem(outlet.id(), "", "Cola", "item", drinks, "", "", "", "", "", "", "2", "0", "1", "each", null, null, null, "1").execute();
        data.addItem(outlet.id(), "", "Tea", "item", drinks, "", "", "", "", "", "", "3", "0", "1", "each", null, null, null, "1").execute();
        data.addItem(outlet.id(), "", "Cake", "item", food, "", "", "", "", "", "", "5", "0", "1", "each", null, null, null, "1").execute();
        for (DishPojo d : dishes.getDishes(outlet.id(), "").execute().body()) {
            items.put(d.getDishname(), d.getDishid());
        }
        data.addMode(outlet.id(), "", "Cash").execute();
        data.addMode(outlet.id(), "", "Card").execute();
        OrderAPI orders = APIServiceN.createService(context, OrderAPI.class);
        for (PaymentModePojo m : orders.getPaymentMode(outlet.id(), "").execute().body()) modes.put(m.getType(), m.getId());

        // 2 Cola at 2 is 4, plus 1 Cake at 5, gives 9; the tax 0.45 is 5% of 9. The order number
        // becomes the hour, 10.
        sale(today.atTime(10, 0), "Cash", 9, "0.45", line("Cola", 2, 2), line("Cake", 1, 5));
        sale(today.atTime(11, 0), "Card", 3, null, line("Tea", 1, 3));
        // Yesterday's sale at noon is order 12, 2.00 in cash; most default periods leave it out.
        sale(today.minusDays(1).atTime(12, 0), "Cash", 2, null, line("Cola", 1, 2));

        WaiterAPI cash = APIServiceN.createService(context, WaiterAPI.class);
        // A "cr" entry of 50 as cash in and a "dr" entry of 20 as cash out, both in the Cash mode.
        cash.addcashFlow(outlet.id(), "cr", "", "50", "float", modes.get("Cash"), "3").execute();
        cash.addcashFlow(outlet.id(), "dr", "", "20", "milk", modes.get("Cash"), "1").execute();
        // Opening balance 100, then closing balance 150, for the same day.
        cash.updateBalance(outlet.id(), "", "opening", "", "100", null, null, null, null).execute();
        cash.updateBalance(outlet.id(), "", "closing", "", "150", null, "150", "0", "").execute();

        Stock_update bought = new Stock_update();
        bought.setStock_item_id(items.get("Cola"));
        bought.setStock("10");
        bought.setPurchase_date(today.toString());
        bought.setPurchase_price_total("12");
        bought.setPurchase_price_per_each("1.2");
        // 10 Cola at 1.2 each is 12 in total.
        SendStockPojo purchase = new SendStockPojo();
        purchase.setRestaurant_id(outlet.id());
        purchase.setStock_update(Collections.singletonList(bought));
        dishes.add_stock(purchase).execute();
    }

    @After
    public void tearDown() {
        outlet.close();
    }

    /**
     * Builds one order line. The price is qty x each through String.valueOf on a double, so Cola 2
     * x 2.0 gives "4.0".
     */
    private Order line(String item, int qty, double each) {
        Order o = new Order();
        o.setDishid(items.get(item));
        o.setQuantity(String.valueOf(qty));
        o.setPrice(String.valueOf(qty * each));
        o.setPrice_per_dish(String.valueOf(each));
        o.setStatus("1");
        return o;
    }

    /**
     * Builds and sends one order. The hour becomes the order number, and the time string is the
     * ISO date-time with T replaced by a space and ":00" added for seconds, since a time with zero
     * seconds prints without them. Both totals get the same value, and the tax is only attached as
     * a separate VAT entry at 5%.
     */
    private void sale(LocalDateTime at, String mode, double total, String tax, Order... lines) throws Exception {
        SendOrderPojo o = new SendOrderPojo();
        o.setRestaurant_id(outlet.id());
        o.setOrder_no(String.valueOf(at.getHour()));
        o.setOrder_time(at.toString().replace('T', ' ') + ":00");
        o.setOrder_type("take_away");
        o.setPay_mode(modes.get(mode));
        o.setGrand_total(String.valueOf(total));
        o.setTotal_amt(String.valueOf(total));
        List<Order> l = new ArrayList<>();
        Collections.addAll(l, lines);
        o.setOrder(l);
        if (tax != null) {
            Tax t = new Tax();
            t.setTax_name("VAT");
            t.setTax_per("5");
            t.setTax_value(tax);
            o.setTaxes(Collections.singletonList(t));
        }
        // The send runs synchronously, so each sale is stored before the next call.
        APIServiceN.createService(context, OrderAPI.class).sendOrder(o).execute();
    }

    /** Waits (bounded) until the screen's loading dialog is gone: the report has arrived. */
    static void loaded() {
        // M.pDialog is a shared static; null or not showing both count as loaded.
        TestOutlet.await(() -> M.pDialog == null || !M.pDialog.isShowing());
    }

    /** Picks a day in the date field's picker (start or end), as the user does. */
    static void pick(Activity screen, int field, LocalDate day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // LocalDate months start at 1 and the picker's at 0, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date-set callback and whatever it posts before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the days and taps search. */
    static void range(Activity screen, LocalDate from, LocalDate to) {
        pick(screen, R.id.etstartdt, from);
        pick(screen, R.id.etenddt, to);
        screen.findViewById(R.id.ivsearch).performClick();
        loaded();
    }

    /**
     * Selects a spinner position, idles the main looper so the selection listener runs, then waits
     * for the report to reload.
     */
    static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        loaded();
    }

    /** The report's email action: types the address (a space ends it) and sends; returns the stand-in's record of it. */
    static Map<String, Object> email(Activity screen, outletbackend.BackendServer server, String to) {
        // The mail count is taken before sending, so the new mail can be told apart and exactly
        // one must be added; the last stored mail is returned.
        int before = server.store().all("mail").size();
        shadowOf(screen).clickMenuItem(R.id.item_email);
        type(dialog(), R.id.etemail, to + " ");
        dialog().findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(() -> server.store().all("mail").size() > before);
        List<? extends Map<String, Object>> mails = server.store().all("mail");
        assertEquals(before + 1, mails.size());
        return mails.get(mails.size() - 1);
    }

    static TextView shown(Activity a, String text) {
        return StockUi.shown(a.getWindow().getDecorView(), text);
    }

    static String text(Activity a, int id) {
        return StockUi.text(a.findViewById(id));
    }

    static int shows(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void saleSummaryTotalsTheDaysPickedAndMailsThem() {
        Activity summary = report(R.string.report_sale_summary);
        assertEquals(context.getString(R.string.report_sale_summary), text(summary, R.id.tvheading));
        loaded();
        // Today: 9.00 in cash + 3.00 by card; yesterday's 2.00 is not in the day's range.
        assertEquals("2", text(summary, R.id.tvorder));
        assertEquals("$12.00", text(summary, R.id.tvsales));
        assertEquals("$0.45", text(summary, R.id.tvtax));
        assertEquals("$50.00", text(summary, R.id.tvcashin));
        assertEquals("$20.00", text(summary, R.id.tvcashout));
        assertEquals("$12.00", text(summary, R.id.tvitem));
        assertEquals("$9.00", rowText(summary, "Cash", R.id.tvvalue));
        assertEquals("$3.00", rowText(summary, "Card", R.id.tvvalue));

        range(summary, today.minusDays(1), today);
        // Yesterday to today adds the 2.00 sale: 3 orders, 14.00, and Cash 9.00 + 2.00 = 11.00.
        assertEquals("3", text(summary, R.id.tvorder));
        assertEquals("$14.00", text(summary, R.id.tvsales));
        assertEquals("$11.00", rowText(summary, "Cash", R.id.tvvalue));
        Map<String, Object> mail = email(summary, outlet.server, "boss@outlet.test");
        assertEquals("boss@outlet.test", mail.get("to"));
        assertEquals("sales", mail.get("report_type"));
        assertEquals(today.minusDays(1).toString(), mail.get("start_date"));
        assertEquals(today.toString(), mail.get("end_date"));

        range(summary, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 2));
        assertEquals("0", text(summary, R.id.tvorder));
        assertEquals("$0.00", text(summary, R.id.tvsales));
        // With no sales the per-mode list is hidden.
        assertEquals(View.GONE, shows(summary, R.id.llsales));
    }

    @Test
    public void salesReportByPeriodWithItsTopItems() {
        Activity sales = report(R.string.report_sales);
        loaded();
        assertEquals("2", text(sales, R.id.tvorder));
        assertEquals("12.00", text(sales, R.id.tvsales));
        assertEquals("50.00", text(sales, R.id.tvcashin));
        assertEquals("2", rowText(sales, "Cola", R.id.txtcount));

        // Position 1 is yesterday's period, which holds the single 2.00 Cola sale.
        select(sales, R.id.spn, 1);
        assertEquals("1", text(sales, R.id.tvorder));
        assertEquals("2.00", text(sales, R.id.tvsales));
        Map<String, Object> mail = email(sales, outlet.server, "boss@outlet.test");
        assertEquals(today.minusDays(1).toString(), mail.get("start_date"));
        assertEquals(today.minusDays(1).toString(), mail.get("end_date"));

        // "More" lists every item sold in the period.
        sales.findViewById(R.id.tvmore).performClick();
        Activity top = TestOutlet.next(sales);
        assertTrue(top instanceof SortDishActivity);
        // The top-items screen receives the period as the "Duration" extra.
        assertEquals("yesterday", top.getIntent().getStringExtra("Duration"));
        assertEquals("1", rowText(top, "Cola", R.id.txtcount));
        // Tea was sold only today, so it is missing from yesterday's list.
        assertNull(find(top, "Tea"));

        // Position 6 shows the custom date fields that range fills in.
        select(sales, R.id.spn, 6);
        assertEquals(View.VISIBLE, shows(sales, R.id.llcustom));
        range(sales, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 2));
        assertEquals("0", text(sales, R.id.tvorder));
        assertEquals(View.GONE, shows(sales, R.id.lltopdish));
    }

    @Test
    public void monthlyReportShowsTheWeekdayOfTheMonth() {
        Activity monthly = report(R.string.report_monthly);
        loaded();
        // Today's weekday in this month: today's two sales (yesterday is another weekday).
        assertEquals("2", text(monthly, R.id.tvorder));
        assertEquals("12.00", text(monthly, R.id.tvsales));
        assertEquals("20.00", text(monthly, R.id.tvcashout));
        Map<String, Object> mail = email(monthly, outlet.server, "boss@outlet.test");
        assertEquals("month_day", mail.get("report_type"));
        assertEquals(String.valueOf(today.getYear()), mail.get("year"));
        // The weekday is sent as its ISO number, Monday 1 to Sunday 7.
        assertEquals(String.valueOf(today.getDayOfWeek().getValue()), mail.get("day"));

        monthly.findViewById(R.id.tvmore).performClick();
        Activity top = TestOutlet.next(monthly);
        assertEquals("2", rowText(top, "Cola", R.id.txtcount));
        assertEquals("1", rowText(top, "Cake", R.id.txtcount));

        // The first year in the spinner holds none of the sales, so the search below finds no
        // orders.
        select(monthly, R.id.spnyear, 0);
        monthly.findViewById(R.id.ivsearch).performClick();
        loaded();
        assertEquals("0", text(monthly, R.id.tvorder));
        assertEquals(View.GONE, shows(monthly, R.id.lltopdish));
    }

    @Test
    public void itemWiseSalesListsEachSoldLine() {
        Activity lines = report(R.string.report_item_wise_sales);
        loaded();
        // 2 Cola at 2.00 show as "x2" and 4.00.
        assertEquals("x2", rowText(lines, "Cola", R.id.tvqty));
        assertEquals("4.00", rowText(lines, "Cola", R.id.tvprice));
        assertEquals("Card", rowText(lines, "Tea", R.id.tvpaymentmode));
        assertEquals("item_wise_sales_report", email(lines, outlet.server, "boss@outlet.test").get("report_type"));

        range(lines, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 2));
        assertEquals(0, ((RecyclerView) lines.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertNull(find(lines, "Cola"));
    }

    @Test
    public void categoryAndItemReportSumsPerCategoryAndItem() {
        Activity report = report(R.string.report_category_item);
        loaded();
        // Drinks: 2 Cola (4.00) + 1 Tea (3.00); Food: 1 Cake (5.00).
        assertEquals("x3", rowText(report, "Drinks", R.id.txtqty));
        // Drinks are 2 Cola (4.00) and 1 Tea (3.00), so 3 items worth 7, shown as the unformatted
        // "7.0".
        assertEquals("7.0", rowText(report, "Drinks", R.id.txtprice));
        assertEquals("x1", rowText(report, "Food", R.id.txtqty));
        assertEquals("5.0", rowText(report, "Food", R.id.txtprice));
        assertEquals("x2", rowText(report, "Cola", R.id.txtqty));
        Map<String, Object> mail = email(report, outlet.server, "boss@outlet.test");
        assertEquals("cat_item", mail.get("report_type"));
        assertEquals(today.toString(), mail.get("start_date"));

        range(report, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 2));
        assertEquals(View.GONE, shows(report, R.id.rvcategory));
        assertEquals(View.GONE, shows(report, R.id.rvitem));
    }

    @Test
    public void balanceReportShowsTheDaysOpeningAndClosing() {
        Activity report = report(R.string.report_balance);
        loaded();
        assertNotNull(shown(report, "100"));
        assertNotNull(shown(report, "150"));
        assertEquals("balance", email(report, outlet.server, "boss@outlet.test").get("report_type"));

        range(report, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 2));
        assertEquals(View.GONE, shows(report, R.id.rv));
    }

    @Test
    public void cashFlowReportListsAndFiltersTheMovements() {
        Activity report = report(R.string.report_cash_in_out);
        loaded();
        assertNotNull(shown(report, "50.00"));
        assertNotNull(shown(report, "20.00"));
        // Spinner position 2 keeps only money taken out, so the 50.00 cash-in row disappears.
        select(report, R.id.spntype, 2);
        assertNull(find(report, "50.00"));
        assertNotNull(shown(report, "20.00"));
        assertEquals("cash_in_out", email(report, outlet.server, "boss@outlet.test").get("report_type"));

        range(report, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 2));
        assertEquals(View.VISIBLE, shows(report, R.id.tvnodata));
    }

    @Test
    public void itemStockAndPurchaseReportsFollowPurchasesAndSales() {
        // 10 Cola bought, 3 sold.
        Activity stock = report(R.string.report_stock);
        // 10 bought less 3 sold (2 today, 1 yesterday) leaves 7. This report is read without
        // waiting on loaded().
        assertEquals("7", rowText(stock, "Cola", R.id.tvcurrstock));
        assertEquals("stock_report", email(stock, outlet.server, "boss@outlet.test").get("report_type"));

        Activity bought = report(R.string.report_purchase_item_stock);
        loaded();
        assertEquals("10", rowText(bought, "Cola", R.id.tvstock));
        assertEquals("12", rowText(bought, "Cola", R.id.tvtotal_price));
        assertEquals("item_purchase_report", email(bought, outlet.server, "boss@outlet.test").get("report_type"));
        range(bought, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 2));
        assertEquals(View.VISIBLE, shows(bought, R.id.tvnodata));

        // The outlet keeps no recipe items: the recipe stock report shows no list.
        Activity recipes = report(R.string.report_recipe_stock);
        loaded();
        // With no recipe items the list is hidden, not shown empty.
        assertEquals(View.GONE, shows(recipes, R.id.rv));
    }

    @Test
    public void chartShowsTheLastSevenDaysOfSales() {
        Activity chart = report(R.string.report_chart);
        assertTrue(chart instanceof LineChartActivity);
        loaded();
        // The last seven days include yesterday: 3 orders, 12.00 + 2.00 shown as "$ 14.0".
        assertEquals(context.getString(R.string.chart_total_orders, 3L), text(chart, R.id.tvorders));
        assertEquals(context.getString(R.string.total_sales) + ": $ 14.0", text(chart, R.id.tvsales));
        assertEquals(View.VISIBLE, shows(chart, R.id.chart));

        // Each date pick triggers a new fetch, so the test waits after each one.
        pick(chart, R.id.tvstart, LocalDate.of(2020, 1, 1));
        loaded();
        pick(chart, R.id.tvend, LocalDate.of(2020, 1, 2));
        loaded();
        assertEquals(View.VISIBLE, shows(chart, R.id.tvnodata));
        assertEquals(View.GONE, shows(chart, R.id.chart));
    }
}
