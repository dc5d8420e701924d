/*
 * Each test starts from a paid outlet with one category, Drinks, and one item, Cola, with an
 * opening stock of 10, all created through API calls in setUp. A test stages entries on one stock
 * screen through StockUi helpers, confirms with btndone, then checks three views of the result:
 * the Cola row on the screen started next, the movement records in the server's stock table, and
 * the item stock report. Staged entries are read straight from the static StockItemAdapter.stlist.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.StockUi.dialog;
import static com.brileno.royalpossquare.StockUi.report;
import static com.brileno.royalpossquare.StockUi.rowText;
import static com.brileno.royalpossquare.StockUi.stage;
import static com.brileno.royalpossquare.StockUi.tap;
import static com.brileno.royalpossquare.StockUi.text;
import static com.brileno.royalpossquare.StockUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.brileno.royalpossquare.adapter.StockItemAdapter;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * Item stock screens against the backend stand-in: purchases (AddStockActivity), damage or
 * consumption (ConsumptionActivity) and counted stock (ReconcileStockActivity). Each movement
 * shows in the screen's next fetch and in the item stock report.
 */
@RunWith(RobolectricTestRunner.class)
public class StockItemScreensTest {

    /**
     * Opened fresh before each test and closed after it, so every test starts from the same
     * opening stock of 10.
     */
    private TestOutlet outlet;

    @Before
    public void setUp() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity home = outlet.login();
        // A category and an item with an opening stock of 10, through the item master's calls.
        DataAPI api = APIServiceN.createService(home, DataAPI.class);
        api.addCategory(outlet.id(), "", "Drinks", "", "1").execute();
        // The category id is assigned by the server, so it is read back before the item can refer
        // to it.
        String category = APIServiceN.createService(home, CuisineDishAPI.class).getCategory(outlet.id(), "").execute().body().get(0).getCuisine_id();
        api.addItem(outlet.id(), "", "Cola", "item", category, "", "", "", "", "", "", "2", "10", "1", "each",
                null, null, null, "1").execute();
    }

    @After
    public void tearDown() {
        outlet.close();
    }

    /**
     * Every stock movement the server recorded; each test books one, so index 0 is that test's
     * movement.
     */
    private List<? extends Map<String, Object>> moves() {
        return outlet.server.store().all("stock");
    }

    @Test
    public void purchaseFromSupplierAddsStockAndAPurchaseOrder() {
        Activity screen = Robolectric.buildActivity(AddStockActivity.class).setup().get();
        // This screen shows stock with two decimals, while the report below shows it without.
        assertEquals("10.00", rowText(screen, "Cola", R.id.tvcurrstock));

        // No quantity: the entry dialog refuses it and nothing is staged.
        Dialog entry = stage(screen, "Cola", "");
        entry.findViewById(R.id.btnsave).performClick();
        // An empty quantity puts the empty_qty error on etqty and keeps the dialog open; it is
        // dismissed by hand before the next entry.
        assertEquals(screen.getString(R.string.empty_qty), String.valueOf(((EditText) entry.findViewById(R.id.etqty)).getError()));
        assertTrue(entry.isShowing());
        entry.dismiss();

        // A second entry for the same item and day adds to the first, its total price too.
        entry = stage(screen, "Cola", "2");
        type(entry, R.id.ettotprice, "8");
        entry.findViewById(R.id.btnsave).performClick();
        entry = stage(screen, "Cola", "3");
        type(entry, R.id.ettotprice, "20");
        entry.findViewById(R.id.btnsave).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The two entries merged into one staged row: 2 + 3 = 5 units, shown as the double 5.0.
        assertEquals(1, StockItemAdapter.stlist.size());
        assertEquals("5.0", text(screen.findViewById(R.id.tvtotqty)));

        // Suppliers exist, none picked: OK opens the picker; then Done asks for a note.
        screen.findViewById(R.id.btndone).performClick();
        dialog().findViewById(R.id.btnok).performClick();
        // Fresh Farm Supplies is the supplier stored with id 1, as the purchase record below
        // shows.
        tap(dialog().getWindow().getDecorView(), "Fresh Farm Supplies");
        screen.findViewById(R.id.btndone).performClick();
        type(dialog(), R.id.etnote, "weekly order");
        dialog().findViewById(R.id.btnok).performClick();

        Activity again = TestOutlet.next(screen);
        assertEquals("15.00", rowText(again, "Cola", R.id.tvcurrstock));
        // The movement holds the merged quantity and a unit price from the summed totals: 8 + 20 =
        // 28, and 28 / 5 = 5.6.
        Map<String, Object> purchase = moves().get(0);
        assertEquals("5.0", purchase.get("qty"));
        assertEquals("5.6", purchase.get("price"));
        assertEquals("1", purchase.get("supplier_id"));
        assertEquals("weekly order", purchase.get("notes"));
        // The purchase order number carries a PO prefix.
        assertTrue(String.valueOf(purchase.get("purchase_order_no")).startsWith("PO"));

        Activity stockReport = report(R.string.report_stock);
        // Report stock is 10 opening + 5 bought = 15.
        assertEquals("15", rowText(stockReport, "Cola", R.id.tvcurrstock));
    }

    @Test
    public void consumptionDeductsTheStagedQuantity() {
        Activity screen = Robolectric.buildActivity(ConsumptionActivity.class).setup().get();
        // Consumption books a damage movement with the negated quantity, so 10 - 4 leaves 6.
        Dialog entry = stage(screen, "Cola", "4");
        // The typed text is stored in the movement's comment field.
        type(entry, R.id.etcmt, "spilt");
        entry.findViewById(R.id.btnsave).performClick();
        screen.findViewById(R.id.btndone).performClick();

        Activity again = TestOutlet.next(screen);
        assertEquals("6.00", rowText(again, "Cola", R.id.tvcurrstock));
        Map<String, Object> damage = moves().get(0);
        assertEquals("damage", damage.get("type"));
        assertEquals("-4", damage.get("qty"));
        assertEquals("spilt", damage.get("comment"));

        assertEquals("6", rowText(report(R.string.report_stock), "Cola", R.id.tvcurrstock));
    }

    @Test
    public void reconcileNeedsACommentAndSetsTheCountedStock() {
        Activity screen = Robolectric.buildActivity(ReconcileStockActivity.class).setup().get();
        Dialog entry = stage(screen, "Cola", "7");
        // Saving without a comment sets empty_comment on etcmt and stages nothing.
        entry.findViewById(R.id.btnsave).performClick();
        assertEquals(screen.getString(R.string.empty_comment), String.valueOf(((EditText) entry.findViewById(R.id.etcmt)).getError()));
        assertTrue(StockItemAdapter.stlist.isEmpty());
        type(entry, R.id.etcmt, "counted");
        entry.findViewById(R.id.btnsave).performClick();
        screen.findViewById(R.id.btndone).performClick();

        Activity again = TestOutlet.next(screen);
        assertEquals("7.00", rowText(again, "Cola", R.id.tvcurrstock));
        // Reconcile sets stock to the counted 7 and records the difference, 7 - 10 = -3.
        assertEquals("-3", moves().get(0).get("qty"));
        // Done leaves the reopened screen without starting anything further.
        assertNull(shadowOf(again).peekNextStartedActivity());
        assertEquals("7", rowText(report(R.string.report_stock), "Cola", R.id.tvcurrstock));
    }
}
