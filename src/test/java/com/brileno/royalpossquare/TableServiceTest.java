/*
 * Drives waiter table service end to end through the app's screens on a test server. Each test
 * starts on the tables screen built in the setup, starts an order through startOrder, and moves
 * between screens with TestOutlet.next, which waits for the started intent and builds its
 * activity. TestOutlet.await pumps the main looper until server answers show up in the views. The
 * result is checked in three places: the screen texts, the server's kitchen queue, and the stored
 * order record read by onlyOrder. The static AppConst.placelist is watched to learn when the
 * server has sent back the lines.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.TestOutlet.click;
import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.KitchenOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import outletbackend.Store;

/**
 * Table service from TableMainActivity against the backend stand-in: an order started on a free
 * table (OrderScreen "startorder"), dishes sent to the kitchen, the active table reopened
 * ("orderprocess"), and the order paid or cancelled, which frees the table.
 */
@RunWith(RobolectricTestRunner.class)
public class TableServiceTest {

    /**
     * Set by the setup for each test; the taxed-dish test replaces both fields with a new outlet
     * and tables screen.
     */
    TestOutlet outlet;
    Activity tables;

    @Before
    public void waiterOnTables() throws Exception {
        // Each test gets a new outlet, so table and order state never carries over between tests.
        outlet = TableFixture.outlet(false);
        tables = TableFixture.waiterHome(outlet, R.string.item_dine_in);
        // The dine-in tile must lead to the tables screen; every helper below reads views of that
        // screen.
        assertTrue(tables instanceof TableMainActivity);
    }

    @After
    public void close() {
        // Stops the server this test started, including the one the taxed-dish test opens in place
        // of the first.
        outlet.close();
    }

    /** New order: picks a table from the free tables, for the given number of guests; returns OrderScreen. */
    Activity startOrder(Activity tables, String table, String guests) {
        // Opens the free-table picker; freeTables waits for it because it may not be showing yet
        // right after the click.
        tables.findViewById(R.id.tvneworder).performClick();
        // Clicks the row whose item equals the table name; if no row matches, nothing is clicked
        // and the next dialog is not the guest prompt.
        ListView free = freeTables();
        for (int i = 0; i < free.getAdapter().getCount(); i++) {
            if (table.equals(free.getAdapter().getItem(i))) shadowOf(free).performItemClick(i);
        }
        // After a table is picked, the latest dialog is the guest-count prompt, holding etno and
        // the tvyes button.
        Dialog people = ShadowDialog.getLatestDialog();
        ((EditText) people.findViewById(R.id.etno)).setText(guests);
        people.findViewById(R.id.tvyes).performClick();
        // Confirming the guests starts OrderScreen; next returns it built and set up.
        return TestOutlet.next(tables);
    }

    /** The free-table picker that "new order" opens. */
    ListView freeTables() {
        // Waits up to ten seconds until the latest dialog holds the table list and is showing, so
        // the adapter count read by callers is final.
        TestOutlet.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lvtable) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.lvtable);
    }

    /** Adds Soup and Bread and sends them to the kitchen. */
    void sendTwoDishes(Activity order) {
        RecyclerView dishes = order.findViewById(R.id.rvdishes);
        // The menu rows appear only after the menu loads, so clicking before this wait would find
        // no view.
        TestOutlet.await(() -> TestOutlet.find(dishes, "Soup") != null && TestOutlet.find(dishes, "Bread") != null);
        click(dishes, "Soup");
        click(dishes, "Bread");
        order.findViewById(R.id.btnsend).performClick();
        // Sending is done only once the toast reads the items-sent text; later checks of the
        // total, kitchen and cart rely on that answer having arrived.
        TestOutlet.await(() -> order.getString(R.string.home_items_sent).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Back to the tables; returns the first active table's row once it shows. */
    View activeRow(Activity tables) {
        RecyclerView rv = tables.findViewById(R.id.rvtables);
        TestOutlet.await(() -> rv.getChildCount() > 0);
        // Exactly one table may be active; the row returned is the first laid-out child, which is
        // that table's row.
        assertEquals(1, rv.getAdapter().getItemCount());
        return rv.getChildAt(0);
    }

    Map<String, Object> onlyOrder() {
        // Reads the server's store on each call, so repeated calls see status changes made after
        // earlier calls.
        List<Store.Rec> orders = outlet.server.store().all("order");
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    @Test
    public void tableGoesFreeThenActiveWithTwoDishesThenPaidAndFreeAgain() throws Exception {
        tables.findViewById(R.id.tvneworder).performClick();
        // The outlet starts with two free tables; dismissing the picker lets startOrder open a new
        // one.
        assertEquals(2, freeTables().getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();

        Activity order = startOrder(tables, "T1", "3");
        assertTrue(order instanceof OrderScreen);
        assertEquals("startorder", order.getIntent().getAction());
        sendTwoDishes(order);
        // Soup plus Bread gives 6.50, and the Bread row below is 2.50, so Soup is 4.00.
        assertEquals("Total: $ 6.50", text(order, R.id.tvtotal));
        // The kitchen's queue has the table's two dishes.
        List<KitchenOrderPojo> kitchen = APIServiceHeader.createService(order, OrderAPI.class)
                .getKitchenOrder(M.getRestID(order), M.getRestUniqueID(order)).execute().body();
        assertEquals(1, kitchen.size());
        assertEquals("T1", kitchen.get(0).getTable_name());
        assertEquals(2, kitchen.get(0).getOrder_details().size());

        order.onBackPressed();
        // Going back from the order starts the tables screen again, and this is the instance
        // checked from here on.
        Activity back = TestOutlet.next(order);
        View row = activeRow(back);
        assertEquals("T1", text(row, R.id.tvtablenm));
        assertEquals("3", text(row, R.id.tvpeople));
        // The tables list shows the amount without a trailing zero: 6.50 appears as "$ 6.5".
        assertEquals("$ 6.5", text(row, R.id.tvamount));

        row.findViewById(R.id.lltable).performClick();
        Activity reopened = TestOutlet.next(back);
        // A reopened table uses the "orderprocess" action instead of "startorder", and its cart is
        // refilled from the server.
        assertEquals("orderprocess", reopened.getIntent().getAction());
        RecyclerView cart = reopened.findViewById(R.id.rvorder);
        TestOutlet.await(() -> cart.getAdapter().getItemCount() == 2);
        assertEquals("Total: $ 6.50", text(reopened, R.id.tvtotal));
        assertEquals("$ 2.50", text(TableFixture.row(cart, "Bread"), R.id.tvprice));

        reopened.findViewById(R.id.btnpay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.etcash)).setText("10");
        // The change updates as the cash text is set, before paying: 10 − 6.50 = 3.50.
        assertEquals("Change: $ 3.50", text(pay.getWindow().getDecorView(), R.id.tvreturn));
        pay.findViewById(R.id.btnpaynow).performClick();
        Activity after = TestOutlet.next(reopened);
        assertTrue(after instanceof TableMainActivity);
        assertEquals("6.50", onlyOrder().get("grand_total"));
        assertEquals("3.50", onlyOrder().get("return_cash"));
        // Paying leaves the one stored order with status "3"; the cancel test expects "4".
        assertEquals("3", onlyOrder().get("status"));

        after.findViewById(R.id.tvneworder).performClick();
        // After payment both tables are in the picker again.
        assertEquals(2, freeTables().getAdapter().getCount());
    }

    @Test
    public void sentLineCancelledAndBillDiscountStayWithTheOrderAndCancellingFreesTheTable() {
        Activity order = startOrder(tables, "T2", "2");
        sendTwoDishes(order);
        RecyclerView cart = order.findViewById(R.id.rvorder);
        // The sent lines come back from the server with their ids.
        TestOutlet.await(() -> AppConst.placelist.size() == 2);
        TableFixture.row(cart, "Bread").findViewById(R.id.ivdel).performClick();
        // Confirming the delete removes Bread: 6.50 − 2.50 = 4.00.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestOutlet.await(() -> "Total: $ 4.00".equals(text(order, R.id.tvtotal)));
        assertEquals(1, cart.getAdapter().getItemCount());
        assertEquals("Total: $ 4.00", text(order, R.id.tvtotal));

        shadowOf(order).clickMenuItem(OrderScreen.MENU_DISCOUNT);
        AlertDialog discount = ShadowAlertDialog.getLatestAlertDialog();
        // The discount dialog's content view is the amount field itself.
        EditText amount = (EditText) shadowOf(discount).getView();
        amount.setText("1.5");
        discount.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A bill discount of 1.5 takes 4.00 down to 2.50.
        TestOutlet.await(() -> "Total: $ 2.50".equals(text(order, R.id.tvtotal)));
        assertEquals("Total: $ 2.50", text(order, R.id.tvtotal));

        order.onBackPressed();
        Activity back = TestOutlet.next(order);
        activeRow(back).findViewById(R.id.lltable).performClick();
        Activity reopened = TestOutlet.next(back);
        // The reopened order is read back from the server, so the cancelled line and the discount
        // both stay with it.
        TestOutlet.await(() -> "Total: $ 2.50".equals(text(reopened, R.id.tvtotal)));
        assertEquals("Total: $ 2.50", text(reopened, R.id.tvtotal));
        assertEquals(1, ((RecyclerView) reopened.findViewById(R.id.rvorder)).getAdapter().getItemCount());

        reopened.findViewById(R.id.btncancelorder).performClick();
        // Confirming the cancel stores status "4" and returns to the tables screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity after = TestOutlet.next(reopened);
        assertTrue(after instanceof TableMainActivity);
        assertEquals("4", onlyOrder().get("status"));
        after.findViewById(R.id.tvneworder).performClick();
        // Cancelling frees T2, so both tables are free again.
        assertEquals(2, freeTables().getAdapter().getCount());
    }

    /**
     * Paneer Tikka 7.34 x2 and Garlic Naan 2.15 x3 with 5% GST on top, taxes not in whole cents: subtotal
     * 21.13, tax 0.734 + 0.3225; the lines the server gives back after Send are line totals, and the total stays 22.19, on the
     * active tables list too, as it is paid.
     */
    @Test
    public void dishesOrderedMoreThanOnceKeepTheirTotalAfterSend() throws Exception {
        // A new outlet whose menu has the taxed dishes before its staff logs in.
        outlet.close();
        outlet = TableFixture.outlet(false);
        // The taxed dishes are added before the staff logs in, so the menu loaded on the order
        // screen includes them.
        TableFixture.taxedMains(outlet);
        tables = TableFixture.waiterHome(outlet, R.string.item_dine_in);
        Activity order = startOrder(tables, "T1", "2");
        RecyclerView dishes = order.findViewById(R.id.rvdishes);
        TestOutlet.await(() -> TestOutlet.find(dishes, "Paneer Tikka") != null && TestOutlet.find(dishes, "Garlic Naan") != null);
        // Five clicks give quantities of 2 Paneer Tikka and 3 Garlic Naan, one click per unit.
        for (String dish : new String[]{"Paneer Tikka", "Paneer Tikka", "Garlic Naan", "Garlic Naan", "Garlic Naan"}) {
            click(dishes, dish);
        }
        // The total is already 22.19 before Send; the assertion after Send shows it does not
        // change.
        assertEquals("Total: $ 22.19", text(order, R.id.tvtotal));
        order.findViewById(R.id.btnsend).performClick();
        TestOutlet.await(() -> AppConst.placelist.size() == 2);
        assertEquals("Total: $ 22.19", text(order, R.id.tvtotal));
        // The two taxes add to 0.734 + 0.3225 = 1.0565, shown rounded as 1.06.
        assertEquals("Tax: $ 1.06", text(order, R.id.tvtax));
        // the active table's row agrees with the order, not with the sum of its line prices (22.20)
        order.onBackPressed();
        Activity back = TestOutlet.next(order);
        // Rounding each taxed unit price to cents gives 7.71 and 2.26, so 15.42 + 6.78 = 22.20;
        // the row must instead show the order's 22.19.
        assertEquals("$ 22.19", text(activeRow(back), R.id.tvamount));
        activeRow(back).findViewById(R.id.lltable).performClick();
        Activity reopened = TestOutlet.next(back);
        TestOutlet.await(() -> "Total: $ 22.19".equals(text(reopened, R.id.tvtotal)));
        // Blank cash pays exactly the total.
        TestOutlet.pay(reopened, "");
        assertTrue(TestOutlet.next(reopened) instanceof TableMainActivity);
        assertEquals("22.19", onlyOrder().get("grand_total"));
        // The server keeps the untaxed subtotal as total_amt, beside the taxed grand_total.
        assertEquals("21.13", onlyOrder().get("total_amt"));
    }
}
