/*
 * Drives the customer display end to end through real activities and peer discovery on the
 * loopback address. The first test opens CDSActivity from the main screen and lets its ad pager
 * turn. It then connects the display to an announced main device, links the till to the display
 * from printer settings, and checks cart totals, payment and the return to the welcome screen. The
 * second test covers the printer-settings pick alone, including a search that times out and is
 * rerun. The fields hold the announcer, the open host picker and the display, so tearDown can stop
 * or destroy whichever of them a test left behind.
 */
package com.brileno.royalpossquare.localnetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adroitandroid.near.discovery.NearDiscovery;
import com.adroitandroid.near.model.Host;
import com.brileno.royalpossquare.HomeActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrinterSettings;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The customer display (CDSActivity), opened from the main screen's tile: its ad pager turns while
 * idle; it finds the main device through NearMainActivity, and the main device's till
 * (HomeActivity), linked to it from the printer settings, sends it the cart as it changes and
 * the bill paid, over Near, on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenCustomerDisplayTest {

    /**
     * The outlet each test logs into; tearDown closes it last.
     */
    TestOutlet outlet;
    Context context;
    /**
     * The peer currently announcing itself. Only one announces at a time, so a host picker's first
     * entry is the expected one.
     */
    NearDiscovery mainDevice;
    /**
     * The host picker in flight; pickHost sets it back to null after destroying it, so tearDown
     * does not destroy it twice.
     */
    ActivityController<? extends Activity> nearScreen;
    ActivityController<CDSActivity> display;

    @Before
    public void setUp() throws Exception {
        // Points discovery at the loopback address so the announcing and searching sides find each
        // other on this machine.
        System.setProperty("localnet.discovery_address", "127.0.0.1");
        context = RuntimeEnvironment.getApplication();
        outlet = TestOutlet.open("1").paid();
    }

    @After
    public void tearDown() {
        // Each test sets only some of these fields, so each one is released only if it was used.
        if (mainDevice != null) {
            mainDevice.makeNonDiscoverable();
        }
        if (nearScreen != null) {
            nearScreen.destroy();
        }
        if (display != null) {
            // the display says goodbye and stops listening
            display.destroy();
        }
        outlet.close();
    }

    /**
     * The display turns its ads; it picks the main device (POS-1) and the cashier's printer
     * settings pick the display. Then the display shows the cashier's cart as it changes: Pad
     * Thai 9.07 x2 and Iced Tea 2.00 with 5% VAT on top (20.14 + 1.007 = 21.15; the Pad Thai line
     * 18.14 + 0.907 = 19.05), then the bill paid in cash.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void theDisplayTurnsItsAdsThenShowsTheCashiersCartAsItChangesAndIsPaid() throws Exception {
        // The login activity is the main screen whose menu tiles openTile searches.
        Activity main = outlet.login();
        DataAPI api = APIServiceHeader.createService(context, DataAPI.class);
        // The 5% tax is created first so the category can refer to it by id.
        api.addTax("VAT", "5", "0").execute();
        // last("tax") gives the id of the tax just added, so items in this category carry 5% VAT.
        api.addCategory(outlet.id(), outlet.uid(), "Food", last("tax"), "0").execute();
        // Two items, priced 9.07 and 2, produce the totals checked later; addItem's empty and zero
        // arguments are left as given.
        for (String[] item : new String[][]{{"Pad Thai", "9.07"}, {"Iced Tea", "2"}}) {
            api.addItem(outlet.id(), outlet.uid(), item[0], "item", last("category"), "false", "", "", "", "", "", item[1], "0", "0", "each", "", "", "", "").execute();
        }
        // A cash payment mode is needed so the later payment has a mode to show on the display.
        api.addMode(outlet.id(), outlet.uid(), "Cash").execute();
        // ads the display got from the outlet earlier, kept in its cache
        M.setAds(new ArrayList<>(Arrays.asList(outlet.server.baseUrl() + "ad1.png", outlet.server.baseUrl() + "ad2.png")), context);
        // The tile click starts the display's activity, and the test captures that intent.
        openTile(main, R.string.item_cds);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CDSActivity.class.getName(), open.getComponent().getClassName());
        // The display is built from the intent the main screen started, so it receives whatever
        // extras that intent carries.
        display = Robolectric.buildActivity(CDSActivity.class, open).setup();
        Activity cds = display.get();

        ViewPager pager = cds.findViewById(R.id.pager_feed);
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llwel).getVisibility());
        // Two cached ads give two pages and two indicator dots.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) cds.findViewById(R.id.viewPagerCountDots)).getChildCount());
        assertEquals(0, pager.getCurrentItem());
        // Each 4000 ms of idle time advances the pager one page. With two pages, the second turn
        // wraps back to page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(0, pager.getCurrentItem());

        // the main device makes itself known; the display's connect button finds and picks it
        mainDevice = announce("POS-1");
        cds.findViewById(R.id.tvconnect).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(cds).getNextStartedActivityForResult();
        assertEquals(NearMainActivity.class.getName(), pick.intent.getComponent().getClassName());
        pickHost(cds, pick, "POS-1");
        assertEquals("POS-1", ((TextView) cds.findViewById(R.id.tvconnect)).getText().toString());
        // POS-1 stops announcing so that the till's search lists only the display.
        mainDevice.makeNonDiscoverable();

        // the cashier's till picks the display in its printer settings
        HomeActivity home = (HomeActivity) outlet.cashierHome(main, null);
        Activity settings = TestOutlet.drawer(home, R.string.item_print_setting);
        settings.findViewById(R.id.llcds).performClick();
        // The display's own name is announced now, and this reuses the field, because the previous
        // announcer was already stopped.
        mainDevice = announce("Customer Display");
        pickHost(settings, shadowOf(settings).getNextStartedActivityForResult(), "Customer Display");

        TextView tvgrand = cds.findViewById(R.id.tvgrand);
        // Pad Thai is tapped twice, so it becomes one line with quantity 2 rather than two lines;
        // the display shows two rows in total.
        for (String dish : new String[]{"Pad Thai", "Pad Thai", "Iced Tea"}) {
            TestOutlet.tapDish(home, R.id.rvdishes, dish);
        }
        // The cart reaches the display over the network, so the test waits until the grand total
        // text ends in 21.15.
        TestOutlet.await(() -> tvgrand.getText().toString().endsWith("21.15"));
        LinearLayout items = cds.findViewById(R.id.llitem);
        assertEquals(View.GONE, cds.findViewById(R.id.llwel).getVisibility());
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llorder).getVisibility());
        assertEquals(2, items.getChildCount());
        assertEquals("Pad Thai", ((TextView) items.getChildAt(0).findViewById(R.id.tvdishname)).getText().toString());
        assertEquals("2", ((TextView) items.getChildAt(0).findViewById(R.id.tvqty)).getText().toString());
        // The line price includes the line's share of VAT, while tvamount shows the pre-tax
        // subtotal.
        assertEquals(AppConst.currency + " 19.05", ((TextView) items.getChildAt(0).findViewById(R.id.tvprice)).getText().toString());
        assertEquals(AppConst.currency + " 20.14", ((TextView) cds.findViewById(R.id.tvamount)).getText().toString());
        // There is one tax row because only one tax applies to the category.
        assertEquals(1, ((LinearLayout) cds.findViewById(R.id.lltax)).getChildCount());

        TestOutlet.pay(home, "");
        TextView tvmode = cds.findViewById(R.id.tvpaymenttype);
        // The payment mode also arrives asynchronously; the test waits for "Cash" before checking
        // the finished panel.
        TestOutlet.await(() -> tvmode.getText().toString().equals("Cash"));
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llfinish).getVisibility());
        assertEquals(AppConst.currency + " 21.15", ((TextView) cds.findViewById(R.id.tvbill)).getText().toString());
        // about seven seconds later the display greets the next customer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7200));
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llwel).getVisibility());
    }

    /** The host list NearMainActivity shows for the screen's pick: taps the host and hands the result back. */
    private void pickHost(Activity screen, ShadowActivity.IntentForResult pick, String name) {
        // The picker is started from the same intent the screen asked for, so its result is routed
        // back under that request.
        nearScreen = Robolectric.buildActivity(NearMainActivity.class, pick.intent).setup();
        Activity near = nearScreen.get();
        ListView hosts = near.findViewById(R.id.lvhost);
        // Hosts appear only once discovery has heard an announcement, so the test polls for the
        // first entry.
        TestOutlet.await(() -> hosts.getAdapter().getCount() > 0);
        // Only one peer is announcing, so the expected host must be entry 0.
        assertEquals(name, hosts.getAdapter().getItem(0));
        hosts.performItemClick(hosts.getAdapter().getView(0, null, hosts), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(near).getResultCode());
        // Hands the picker's result back to the requesting screen, as Android would do when the
        // picker finishes.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(near).getResultCode(), shadowOf(near).getResultIntent());
        nearScreen.destroy();
        nearScreen = null;
    }

    /**
     * Returns the id of the most recent record of that kind from the outlet's server store. With
     * no records, l.get(-1) throws IndexOutOfBoundsException.
     */
    private String last(String kind) {
        java.util.List<java.util.Map<String, Object>> l = new ArrayList<>(outlet.server.store().all(kind));
        return String.valueOf(l.get(l.size() - 1).get("id"));
    }

    @Test
    public void thePosPicksItsCustomerDisplayAndASearchThatTimesOutCanBeRun() throws Exception {
        outlet.login();
        Activity settings = Robolectric.buildActivity(PrinterSettings.class).setup().get();
        settings.findViewById(R.id.llcds).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // 21 is the request code printer settings uses when it picks the customer display.
        assertEquals(21, pick.requestCode);
        // No peer is announcing yet, so the picker starts in its searching state with the scan
        // button hidden.
        nearScreen = Robolectric.buildActivity(NearMainActivity.class, pick.intent).setup();
        Activity near = nearScreen.get();
        TextView status = near.findViewById(R.id.tvstatus);
        View scan = near.findViewById(R.id.btnscan);
        assertEquals(near.getString(R.string.near_searching), status.getText().toString());
        assertEquals(View.GONE, scan.getVisibility());

        // nobody answers for a minute: the search stops and can be run again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NearMainActivity.DISCOVERY_TIMEOUT_MILLIS));
        assertEquals(near.getString(R.string.near_timeout), status.getText().toString());
        assertEquals(View.VISIBLE, scan.getVisibility());
        // Scanning again resets the status to searching and starts a new search.
        scan.performClick();
        assertEquals(near.getString(R.string.near_searching), status.getText().toString());

        // the customer display appears and is picked
        mainDevice = announce("Customer Display");
        ListView hosts = near.findViewById(R.id.lvhost);
        TestOutlet.await(() -> hosts.getAdapter().getCount() > 0);
        hosts.performItemClick(hosts.getAdapter().getView(0, null, hosts), 0, 0);
        shadowOf(settings).receiveResult(pick.intent, shadowOf(near).getResultCode(), shadowOf(near).getResultIntent());
        nearScreen.destroy();
        nearScreen = null;
        assertEquals("Customer Display", ((TextView) settings.findViewById(R.id.tvscreen)).getText().toString());
        // The chosen host is kept in the static PrinterSettings.mhost, with the loopback address
        // because the announcer runs here.
        assertEquals("Customer Display", PrinterSettings.mhost.getName());
        assertEquals(InetAddress.getByName("127.0.0.1"), PrinterSettings.mhost.getAddress());
    }

    /** Another device on the network making itself known under the name. */
    private NearDiscovery announce(String name) {
        // The listener does nothing because this peer only announces and never searches. The 200
        // ms ping interval lets searches see it quickly.
        NearDiscovery d = new NearDiscovery.Builder().setContext(context)
                .setDiscoveryListener(new NearDiscovery.Listener() {
                    @Override
                    public void onPeersUpdate(Set<Host> hosts) {
                    }

                    @Override
                    public void onDiscoveryTimeout() {
                    }

                    @Override
                    public void onDiscoveryFailure(Throwable e) {
                    }

                    @Override
                    public void onDiscoverableTimeout() {
                    }
                }, Looper.getMainLooper())
                .setDiscoverablePingIntervalMillis(200).build();
        d.makeDiscoverable(name);
        return d;
    }

    /**
     * Measures and lays out the menu by hand at 1080 × 4000, tall enough for the tiles, because a
     * RecyclerView binds its children only during layout. It clicks the row whose title matches,
     * and throws AssertionError if no tile has that title.
     */
    private static void openTile(Activity main, int title) {
        RecyclerView menu = main.findViewById(R.id.rvmenu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 4000);
        String text = main.getString(title);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View tile = menu.getChildAt(i);
            if (text.equals(((TextView) tile.findViewById(R.id.title)).getText().toString())) {
                tile.findViewById(R.id.llrow).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + text);
    }
}
