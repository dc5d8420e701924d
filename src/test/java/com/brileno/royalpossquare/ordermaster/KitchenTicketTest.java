/*
 * Checks how a stored kitchen ticket is shown and printed. Each test calls TestOutlet.freshStart,
 * seeds one ticket through DBKP as JSON, and builds KitchenPrintOrderListActivity with
 * Robolectric. It then taps the ticket's row to fill the detail pane and presses print. With a
 * single Ethernet kitchen printer, print starts KitchenPrintActivity with the ticket text. With
 * printers set by category, the ticket goes to that category's Epson printer.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.TestOutlet.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.database.DBKP;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.KitchenPrintActivity;
import com.epson.epos2.printer.Printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Kitchen tickets stored by the order screens: KitchenPrintOrderListActivity lists them, a tap
 * shows one in KitchenPrintOrderDetailFragment, and its print button hands the ticket text to the
 * kitchen printer.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenTicketTest {

    @Test
    public void aStoredTicketIsShownAndPrintedOnTheKitchenPrinter() throws Exception {
        TestOutlet.freshStart();
        Context context = RuntimeEnvironment.getApplication();
        // The row is keyed by the token A12. Each item has a name, a qty and a cusineid, and an
        // optional prenm, which the detail pane shows as the item's preference.
        new DBKP(context).addData("A12", "2024-05-01 12:30:00",
                "{\"token\":\"A12\",\"order_no\":\"12\",\"ordertype\":\"Takeaway\",\"item\":["
                        + "{\"name\":\"Pad Thai\",\"qty\":\"2\",\"cusineid\":\"1\",\"prenm\":\"no peanuts\"},"
                        + "{\"name\":\"Iced Tea\",\"qty\":\"1\",\"cusineid\":\"2\"}]}");
        // a single Ethernet kitchen printer, as KitchenPrintMainActivity saves it
        M.setKitchenPrinter(true, context);
        // kitchen_deviceType 1 selects the Ethernet printer type.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("kitchen_deviceType", 1).commit();

        // setup() takes the activity through create, start and resume, so the list is filled.
        Activity list = Robolectric.buildActivity(KitchenPrintOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.kitchenprintorder_list);
        // Lays the list out so its rows exist as children that can be read and tapped.
        layout(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("A12", ((TextView) row.findViewById(R.id.tvorderid)).getText().toString());
        row.findViewById(R.id.ll).performClick();
        // Idling the main looper lets the tap's work run, including showing the detail pane in the
        // container.
        shadowOf(Looper.getMainLooper()).idle();

        View detail = list.findViewById(R.id.kitchenprintorder_detail_container);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("A12", ((TextView) detail.findViewById(R.id.tvorderno)).getText().toString());
        LinearLayout items = detail.findViewById(R.id.llitem);
        // One child view for each item in the ticket's JSON.
        assertEquals(2, items.getChildCount());
        assertEquals("Pad Thai", ((TextView) items.getChildAt(0).findViewById(R.id.tvnm)).getText().toString());
        assertEquals("2", ((TextView) items.getChildAt(0).findViewById(R.id.tvqty)).getText().toString());
        assertEquals("no peanuts", ((TextView) items.getChildAt(0).findViewById(R.id.tvpre)).getText().toString());

        detail.findViewById(R.id.btnprint).performClick();
        // Printing starts KitchenPrintActivity; the shadow records the intent, and the ticket text
        // travels in EXTRA_TEXT.
        Intent print = shadowOf(list).getNextStartedActivity();
        assertNotNull(print);
        assertEquals(KitchenPrintActivity.class.getName(), print.getComponent().getClassName());
        String ticket = print.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(ticket, ticket.contains("A12"));
        // Lines read quantity, " X ", then name; the preference appears on the ticket as well.
        assertTrue(ticket, ticket.contains("2 X Pad Thai"));
        assertTrue(ticket, ticket.contains("no peanuts"));
        assertTrue(ticket, ticket.contains("1 X Iced Tea"));
    }

    /** With kitchen printers by category, a stored ticket goes to the EPSON printer set for its items' category. */
    @Test
    public void aStoredTicketGoesToTheEpsonPrinterOfItsCategory() throws Exception {
        TestOutlet.freshStart();
        Context context = RuntimeEnvironment.getApplication();
        new DBKP(context).addData("A12", "2024-05-01 12:30:00",
                "{\"token\":\"A12\",\"order_no\":\"12\",\"ordertype\":\"Takeaway\",\"item\":["
                        + "{\"name\":\"Pad Thai\",\"qty\":\"2\",\"cusineid\":\"1\"}]}");
        // Category "1" matches Pad Thai's cusineid, so the ticket is routed to that printer.
        TestOutlet.useCategoryEpsonPrinter(context, "1");
        // Printed jobs outlive a test, so they are emptied before this one prints.
        Printer.clearPrintedJobs();

        Activity list = Robolectric.buildActivity(KitchenPrintOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.kitchenprintorder_list);
        layout(rv);
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.kitchenprintorder_detail_container).findViewById(R.id.btnprint).performClick();
        // Checks that the category printer got a ticket containing "2 X Pad Thai".
        TestOutlet.assertOneCategoryTicket("2 X Pad Thai");
    }
}
