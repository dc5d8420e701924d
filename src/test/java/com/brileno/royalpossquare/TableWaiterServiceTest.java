/*
 * Connects a waiter-device client on the same machine to the main device's services and checks
 * that data passes both ways. The settings connect button must have started WaiterService and
 * ServerService first, since run builds each service from its latest recorded start intent.
 * Replies reach the client asynchronously and are collected as raw JSON strings; reply and has
 * search them by "key". The test then checks that the table is active on DineInActivity and that
 * the order is in the local database.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.TableFixture.clickRow;
import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.helper.WifiHelper;
import com.brileno.royalpossquare.model.M;

import dev.sytanex.localnet.ClientService;
import dev.sytanex.localnet.LocalClient;
import dev.sytanex.localnet.ServerService;
import dev.sytanex.localnet.models.Payload;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/**
 * WaiterService on the main device (started from the printer settings of the counter home) keeps
 * a waiter device in step over the local network library: the waiter device joins, gets the
 * tables, starts an order on a free table, and the main device shows that table active with the
 * order in its local store.
 */
@RunWith(RobolectricTestRunner.class)
public class TableWaiterServiceTest {

    TestOutlet outlet;
    /**
     * Newest first: run inserts at index 0, so close destroys services in reverse start order, and
     * the retry loop removes the latest ClientService.
     */
    final List<ServiceController<?>> services = new ArrayList<>();

    @After
    public void close() {
        for (ServiceController<?> s : services) {
            s.destroy();
        }
        outlet.close();
    }

    <T extends Service> void run(Class<T> type) {
        // Creates the service and sends it one start command with the intent that
        // TestOutlet.started found; this fails when the app never started it.
        services.add(0, Robolectric.buildService(type, TestOutlet.started(type)).create().startCommand(0, 1));
    }

    /** The message of the given key the waiter device got, or null. */
    static JSONObject reply(List<String> got, String key) throws Exception {
        // Iterates over a copy because the receiver may append to the list while it is being read.
        for (String s : new ArrayList<>(got)) {
            JSONObject o = new JSONObject(s);
            // optString returns an empty string for a message with no key, so such messages never
            // match.
            if (key.equals(o.optString("key"))) {
                return o;
            }
        }
        return null;
    }

    static boolean has(List<String> got, String key) {
        try {
            // A message that is not valid JSON counts as "not received" rather than failing the
            // wait.
            return reply(got, key) != null;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void waiterDeviceStartsAnOrderThatTheMainDeviceShows() throws Exception {
        // Makes the network library's discovery use the loopback address, so the client finds the
        // server on this machine.
        System.setProperty("localnet.discovery_address", "127.0.0.1");
        outlet = TableFixture.outlet(false);
        Activity home = TableFixture.waiterHome(outlet, R.string.item_start_order);
        RecyclerView drawer = home.findViewById(R.id.list_view);
        TestOutlet.await(() -> drawer.getChildCount() > 0);
        // The print-settings screen is reached from the drawer of the home opened by the
        // start-order tile.
        clickRow(drawer, home.getString(R.string.item_print_setting));
        Activity settings = TestOutlet.next(home);
        settings.findViewById(R.id.tvconnect).performClick();
        run(WaiterService.class);
        run(ServerService.class);

        Context c = home;
        final List<String> got = new ArrayList<>();
        LocalClient waiterDevice = new LocalClient(c);
        waiterDevice.setReceiver(p -> got.add(String.valueOf(p.getPayload())));
        // The hello payload identifies the outlet and the waiter; the main device answers with a
        // connection result and the free tables.
        JSONObject hello = new JSONObject().put("rest_id", M.getRestID(c)).put("rest_uniq_id", M.getRestUniqueID(c))
                .put("device_model", "waiter-tab").put("device_id", "tab-7").put("user_id", M.getWaiterid(c)).put("user_name", "will");
        // Discovery takes the first server on this machine that answers; should another program's
        // server have answered, the waiter device connects again.
        for (int attempt = 0; attempt < 5 && !has(got, WifiHelper.api_inactive_table_response); attempt++) {
            if (attempt > 0) {
                // Destroys the ClientService of the failed attempt before connecting again.
                services.remove(0).destroy();
            }
            waiterDevice.connect(new Payload<>(hello.toString()));
            run(ClientService.class);
            TestOutlet.await(() -> has(got, WifiHelper.api_inactive_table_response));
        }
        assertEquals(WifiHelper.TXT_SUCCESS, reply(got, WifiHelper.KEY_CONNECTION).getString("success"));
        JSONArray free = new JSONArray(reply(got, WifiHelper.api_inactive_table_response).getString("msg"));
        // Both tables are free before the order, and T1 comes first.
        assertEquals(2, free.length());
        assertEquals("T1", free.getJSONObject(0).getString("table_name"));

        JSONObject start = new JSONObject().put("rest_id", M.getRestID(c)).put("rest_uniq_id", M.getRestUniqueID(c))
                .put("table_id", free.getJSONObject(0).getString("table_id")).put("token_number", "17").put("order_no", "w-17")
                .put("userid", M.getWaiterid(c)).put("usernm", "will").put("noppl", "4");
        // Messages from the client are wrapped as a "key" naming the call and a "msg" holding the
        // JSON string of its arguments.
        waiterDevice.sendSessionMessage(new Payload<>(new JSONObject().put("key", WifiHelper.api_start_order).put("msg", start.toString()).toString()));
        TestOutlet.await(() -> has(got, WifiHelper.api_start_order_response));
        JSONObject started = reply(got, WifiHelper.api_start_order_response);
        assertEquals(WifiHelper.TXT_SUCCESS, started.getString("success"));
        // The reply's msg is itself a JSON string, giving the table name and the order id used
        // below.
        assertEquals("T1", new JSONObject(started.getString("msg")).getString("table_nm"));

        Activity dine = Robolectric.buildActivity(DineInActivity.class).setup().get();
        // With two tables and one order started, the main device counts one active and one
        // inactive table.
        assertEquals(dine.getString(R.string.active_tables) + " (1)", text(dine, R.id.tvactive));
        assertEquals(dine.getString(R.string.inactive_tables) + " (1)", text(dine, R.id.tvinactive));
        // The order id from the reply must find a saved order in the main device's local database.
        assertNotNull(new DBOfflineOrder(c).getOrderData(new JSONObject(started.getString("msg")).getString("order_id")));
    }
}
