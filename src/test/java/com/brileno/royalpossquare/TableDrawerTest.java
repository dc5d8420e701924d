/*
 * Walks the drawer of the table-service home under Robolectric. A test sets up an outlet with the
 * cash drawer on through TableFixture, logs the waiter in by PIN and enters an opening balance. It
 * then uses open to tap each tile and check the class and action of the screen that starts. After
 * the sync tile it checks that a table added on the server reached the local table store. Last, it
 * logs out and checks that the waiter id is cleared. The outlet field is set in the test and shut
 * by close after it.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.TableFixture.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.ordermaster.KitchenPrintOrderListActivity;
import com.brileno.royalpossquare.ordermaster.TodaysOrderListActivity;
import com.brileno.royalpossquare.print.PrinterSettings;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tiles of TableMainActivity's drawer open their screens (the cash drawer is on, so cash
 * in/out and end of day are offered once the day's opening balance is in); sync reloads the
 * outlet's data and comes back to the tables; logout ends the waiter's session.
 */
@RunWith(RobolectricTestRunner.class)
public class TableDrawerTest {

    TestOutlet outlet;

    @After
    public void close() {
        outlet.close();
    }

    /** Taps the tile; returns the screen it starts, created. */
    static Activity open(Activity tables, int tile, Class<? extends Activity> expected, String action) {
        RecyclerView drawer = tables.findViewById(R.id.list_view);
        clickRow(drawer, tables.getString(tile));
        // Both the intent and its component are checked, so the wait ends only once an explicit
        // intent is queued, and getComponent below cannot be null.
        TestOutlet.await(() -> shadowOf(tables).peekNextStartedActivity() != null
                && shadowOf(tables).peekNextStartedActivity().getComponent() != null);
        Intent intent = shadowOf(tables).peekNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(action, intent.getAction());
        // Takes the queued intent and creates its screen; isFinishing is then checked so that a
        // screen which closes itself on start fails the test.
        Activity screen = TestOutlet.next(tables);
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        outlet = TableFixture.outlet(true);
        Activity list = TableFixture.staffList(outlet, R.string.item_dine_in);
        TableFixture.typePin(list, TableFixture.PIN);
        // The opening balance goes in before the tables screen is created, which is what makes the
        // cash in/out and end-of-day tiles appear in the drawer.
        TestOutlet.openingBalance("100");
        Activity tables = TestOutlet.next(list);
        assertTrue(tables instanceof TableMainActivity);

        open(tables, R.string.item_cash_in, AddCashFlow.class, "cashin");
        open(tables, R.string.item_cash_out, AddCashFlow.class, "cashout");
        open(tables, R.string.item_orders, TodaysOrderListActivity.class, null);
        open(tables, R.string.item_kot, KitchenPrintOrderListActivity.class, null);
        open(tables, R.string.item_end_day, EndDayActivity.class, null);
        open(tables, R.string.item_print_setting, PrinterSettings.class, "dinein");

        // A table added meanwhile comes with the sync.
        assertEquals(2, new DBTable(tables).getDataCounts());
        // T3 is added only on the server, so the local count stays 2 (T1, T2) until the sync tile
        // reloads the outlet's data, giving 3.
        APIServiceHeader.createService(tables, DataAPI.class).addTable(outlet.id(), M.getRestUniqueID(tables), "T3").execute();
        Activity synced = open(tables, R.string.item_sync, TableMainActivity.class, null);
        assertEquals(3, new DBTable(synced).getDataCounts());

        // The PIN login stored the waiter's id; after logout and the yes of the confirm dialog it
        // must read as the empty string.
        assertEquals("1", M.getWaiterid(synced));
        clickRow(synced.findViewById(R.id.list_view), synced.getString(R.string.item_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvyes).performClick();
        Activity out = TestOutlet.next(synced);
        assertTrue(out instanceof MainActivity);
        assertEquals("", M.getWaiterid(out));
    }
}
