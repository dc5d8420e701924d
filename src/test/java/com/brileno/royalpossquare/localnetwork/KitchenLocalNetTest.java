/*
 * Exercises the Wi-Fi kitchen over the local network on this machine. setUp opens
 * LocalKitchenActivity and starts its server service, then has PrinterSettings connect a client
 * service and waits for the connection flag and the kitchen's greeting toast. Each test then sends
 * order JSON through a LocalClient and checks how the kitchen lists, serves, drops or reloads
 * orders. Connection comes before any sending, and tearDown disconnects through the same server
 * row before destroying the services and screens.
 */
package com.brileno.royalpossquare.localnetwork;

import static com.brileno.royalpossquare.TestOutlet.layout;
import static com.brileno.royalpossquare.TestOutlet.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.print.PrinterSettings;

import dev.sytanex.localnet.ClientService;
import dev.sytanex.localnet.LocalClient;
import dev.sytanex.localnet.ServerService;
import dev.sytanex.localnet.models.Payload;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The Wi-Fi kitchen: LocalKitchenActivity serves the local network; a main device connects to it
 * from PrinterSettings on this machine and sends its orders the way HomeActivity does; the kitchen
 * lists them, serves them into LocalOrderHistory, and drops one when the main device reports it
 * finished.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenLocalNetTest {

    /**
     * settings stays open for the whole test so tearDown can click the server row again to
     * disconnect.
     */
    Application app;
    ActivityController<LocalKitchenActivity> kitchenController;
    ServiceController<ServerService> server;
    ServiceController<ClientService> client;
    ActivityController<PrinterSettings> settings;
    /** What the main device's order screens send with (HomeActivity.sendToKitchen). */
    LocalClient pos;

    @Before
    public void setUp() throws Exception {
        TestOutlet.freshStart();
        System.setProperty("localnet.discovery_address", "127.0.0.1");
        app = RuntimeEnvironment.getApplication();
        // a device that can play sounds (the kitchen rings on each order)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        kitchenController = Robolectric.buildActivity(LocalKitchenActivity.class).setup();
        // the kitchen screen starts its server at once
        server = Robolectric.buildService(ServerService.class, started(ServerService.class)).create().startCommand(0, 1);

        // the main device connects to the kitchen from its printer settings (server row)
        settings = Robolectric.buildActivity(PrinterSettings.class).setup();
        settings.get().findViewById(R.id.llserver).performClick();
        // The client service is started by hand the same way after the server row click.
        client = Robolectric.buildService(ClientService.class, started(ClientService.class)).create().startCommand(0, 1);
        // The test waits for both the connection flag and a toast, since the kitchen's greeting
        // toast may arrive after the flag is set.
        TestOutlet.await(() -> AppConst.isConnected && shadowOf(app).getShownToasts().size() > 0);
        assertTrue(AppConst.isConnected);
        assertEquals(app.getString(R.string.txt_connect), ((TextView) settings.get().findViewById(R.id.tvstatus)).getText().toString());
        // the kitchen tells who connected
        assertEquals(app.getString(R.string.txt_connect) + Build.MODEL, ShadowToast.getTextOfLatestToast());
        // The sender used for every order in the tests; it exists only after the connection is
        // made.
        pos = new LocalClient(app);
    }

    @After
    public void tearDown() {
        // the main device disconnects (the server row again)
        settings.get().findViewById(R.id.llserver).performClick();
        settings.destroy();
        client.destroy();
        server.destroy();
        kitchenController.destroy();
    }

    @Test
    public void anOrderFromTheMainDeviceShowsOnTheKitchenAndIsServedIntoHistory() throws Exception {
        Activity kitchen = kitchenController.get();
        RecyclerView rv = kitchen.findViewById(R.id.rv);
        // The order list is hidden while the kitchen has no orders.
        assertEquals(View.GONE, rv.getVisibility());

        // Each order travels as a MyMessage carrying the order JSON and its type, wrapped in a
        // Payload.
        pos.sendSessionMessage(new Payload<>(new MyMessage(order("A12", "12", "Pad Thai", "2", "no peanuts"), "takeaway")));
        TestOutlet.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Laying out the list makes its cards exist as children so they can be inspected.
        layout(rv);
        View card = rv.getChildAt(0);
        assertEquals("A12", ((TextView) card.findViewById(R.id.tvtitle)).getText().toString());
        RecyclerView lines = card.findViewById(R.id.rvchild);
        layout(lines);
        // The quantity and dish name are joined as "qty x name", and the preference shows on its
        // own line.
        assertEquals("2 x Pad Thai", ((TextView) lines.getChildAt(0).findViewById(R.id.tvitem)).getText().toString());
        assertEquals("no peanuts", ((TextView) lines.getChildAt(0).findViewById(R.id.tvpref)).getText().toString());

        // Serving the only card empties the list, which hides it again.
        card.findViewById(R.id.tvservedall).performClick();
        TestOutlet.await(() -> rv.getVisibility() == View.GONE);
        assertEquals(View.GONE, rv.getVisibility());

        shadowOf(kitchen).clickMenuItem(R.id.item_history);
        Intent open = shadowOf(kitchen).getNextStartedActivity();
        assertNotNull(open);
        Activity history = Robolectric.buildActivity(LocalOrderHistory.class, open).setup().get();
        RecyclerView hrv = history.findViewById(R.id.rv);
        assertEquals(1, hrv.getAdapter().getItemCount());
        layout(hrv);
        assertEquals("A12", ((TextView) hrv.getChildAt(0).findViewById(R.id.tvtitle)).getText().toString());
    }

    @Test
    public void theMainDeviceFinishingAnOrderTakesItOffTheKitchen() throws Exception {
        RecyclerView rv = kitchenController.get().findViewById(R.id.rv);
        pos.sendSessionMessage(new Payload<>(new MyMessage(order("B7", "7", "Soup", "1", ""), "takeaway")));
        pos.sendSessionMessage(new Payload<>(new MyMessage(order("B8", "8", "Salad", "1", ""), "takeaway")));
        // The adapter is checked for null because polling starts before any order has arrived.
        TestOutlet.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());

        // as DeliverOrderDetailFragment tells the kitchen about a finished order
        pos.sendSessionMessage(new Payload<>(new MyMessage("{\"action\":\"finishOrder\",\"order_no\":\"7\"}", "takeaway")));
        TestOutlet.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        layout(rv);
        assertEquals("B8", ((TextView) rv.getChildAt(0).findViewById(R.id.tvtitle)).getText().toString());
    }

    @Test
    public void anOrderServedAfterLookingAtTheHistoryIsTheOneOnTheKitchen() throws Exception {
        Activity kitchen = kitchenController.get();
        RecyclerView rv = kitchen.findViewById(R.id.rv);
        pos.sendSessionMessage(new Payload<>(new MyMessage(order("C1", "1", "Soup", "1", ""), "takeaway")));
        pos.sendSessionMessage(new Payload<>(new MyMessage(order("C2", "2", "Salad", "1", ""), "takeaway")));
        TestOutlet.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        layout(rv);
        // The card at position 0 is served, leaving one order on the kitchen.
        rv.getChildAt(0).findViewById(R.id.tvservedall).performClick();
        TestOutlet.await(() -> rv.getAdapter().getItemCount() == 1);
        layout(rv);

        // the served order is in the history, the other one still on the kitchen
        shadowOf(kitchen).clickMenuItem(R.id.item_history);
        Activity history = Robolectric.buildActivity(LocalOrderHistory.class, shadowOf(kitchen).getNextStartedActivity()).setup().get();
        // The history holds only the one served order.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.rv)).getAdapter().getItemCount());

        // After the history was opened, serving the remaining card must still act on the kitchen's
        // list and empty it.
        rv.getChildAt(0).findViewById(R.id.tvservedall).performClick();
        TestOutlet.await(() -> rv.getVisibility() == View.GONE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void aReloadDueAsTheKitchenScreenClosesDoesNotCrash() throws Exception {
        // The activity is built without setup so refreshtime can be changed before its creation
        // runs.
        ActivityController<LocalKitchenActivity> other = Robolectric.buildActivity(LocalKitchenActivity.class);
        // the list reloads itself every 10 ms instead of every minute
        other.get().refreshtime = 10;
        other.setup();
        // reloads fall due on the main thread, then the screen closes before they run
        Thread.sleep(100);
        other.destroy();
        // Waits up to 10 s for the reload thread to end after the screen is destroyed.
        other.get().thread.join(10_000);
        // The queued reloads run after the destroy; the test passes if none of them throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An order as HomeActivity.buildOrderJson sends it to the kitchen (the fields the kitchen reads). */
    private static String order(String token, String orderNo, String dish, String qty, String pref) throws Exception {
        // One order line, with the dish, quantity and preference the kitchen card shows; the other
        // fields are filled in as empty or zero.
        JSONObject line = new JSONObject();
        line.put("dishid", "1");
        line.put("dishname", dish);
        line.put("quantity", qty);
        line.put("prenm", pref);
        line.put("dish_comment", "");
        line.put("unit_sort_name", "");
        line.put("weight", "0");
        JSONObject o = new JSONObject();
        o.put("user_id", "1");
        o.put("user_name", "Cathy");
        o.put("order_no", orderNo);
        o.put("token", token);
        // order_time uses the current time in the same yyyy-MM-dd HH:mm:ss form used elsewhere.
        o.put("order_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        o.put("order_type", "takeaway");
        o.put("cust_name", "");
        o.put("order", new JSONArray().put(line));
        return o.toString();
    }
}
