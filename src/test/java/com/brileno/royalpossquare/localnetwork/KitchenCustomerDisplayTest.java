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

import com.adroitandroid.near.connect.NearConnect;
import com.adroitandroid.near.discovery.NearDiscovery;
import com.adroitandroid.near.model.Host;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrinterSettings;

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
import org.robolectric.shadows.ShadowActivity;

/**
 * The customer display (CDSActivity), opened from the main screen's tile: its ad pager turns while
 * idle; it finds the main device through NearMainActivity and then shows the order, discount and
 * finish updates the main device sends it over Near, on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenCustomerDisplayTest {

    TestOutlet outlet;
    Context context;
    NearDiscovery mainDevice;
    NearConnect mainLink;
    ActivityController<? extends Activity> nearScreen;
    ActivityController<CDSActivity> display;

    @Before
    public void setUp() throws Exception {
        System.setProperty("localnet.discovery_address", "127.0.0.1");
        context = RuntimeEnvironment.getApplication();
        outlet = TestOutlet.open("1").paid();
    }

    @After
    public void tearDown() {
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

    @Test
    public void theDisplayTurnsItsAdsThenShowsTheOrderDiscountAndFinishTheMainDeviceSends() throws Exception {
        Activity main = outlet.login();
        // ads the display got from the outlet earlier, kept in its cache
        M.setAds(new ArrayList<>(Arrays.asList(outlet.server.baseUrl() + "ad1.png", outlet.server.baseUrl() + "ad2.png")), context);
        openTile(main, R.string.item_cds);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CDSActivity.class.getName(), open.getComponent().getClassName());
        display = Robolectric.buildActivity(CDSActivity.class, open).setup();
        Activity cds = display.get();

        ViewPager pager = cds.findViewById(R.id.pager_feed);
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llwel).getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) cds.findViewById(R.id.viewPagerCountDots)).getChildCount());
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(0, pager.getCurrentItem());

        // the main device makes itself known; the display's connect button finds and picks it
        mainDevice = announce("POS-1");
        cds.findViewById(R.id.tvconnect).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(cds).getNextStartedActivityForResult();
        assertEquals(NearMainActivity.class.getName(), pick.intent.getComponent().getClassName());
        nearScreen = Robolectric.buildActivity(NearMainActivity.class, pick.intent).setup();
        Activity near = nearScreen.get();
        ListView hosts = near.findViewById(R.id.lvhost);
        TestOutlet.await(() -> hosts.getAdapter().getCount() > 0);
        assertEquals("POS-1", hosts.getAdapter().getItem(0));
        hosts.performItemClick(hosts.getAdapter().getView(0, null, hosts), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(near).getResultCode());
        shadowOf(cds).receiveResult(pick.intent, shadowOf(near).getResultCode(), shadowOf(near).getResultIntent());
        nearScreen.destroy();
        nearScreen = null;
        assertEquals("POS-1", ((TextView) cds.findViewById(R.id.tvconnect)).getText().toString());

        TextView tvgrand = cds.findViewById(R.id.tvgrand);
        send("custorder:{\"sub_total\":\"20.00\",\"grand_total\":\"21.00\","
                + "\"tax\":[{\"tax_text\":\"VAT\",\"tax_per\":\"5\",\"tax_val\":\"1.00\"}],"
                + "\"data\":[{\"dishnm\":\"Pad Thai\",\"pref\":\"no peanuts\",\"qty\":\"2\",\"price\":\"18.00\",\"discount\":\"0\"},"
                + "{\"dishnm\":\"Iced Tea\",\"pref\":\"\",\"qty\":\"1\",\"price\":\"2.00\"}]}");
        TestOutlet.await(() -> tvgrand.getText().toString().endsWith("21.00"));
        LinearLayout items = cds.findViewById(R.id.llitem);
        assertEquals(View.GONE, cds.findViewById(R.id.llwel).getVisibility());
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llorder).getVisibility());
        assertEquals(2, items.getChildCount());
        assertEquals("Pad Thai", ((TextView) items.getChildAt(0).findViewById(R.id.tvdishname)).getText().toString());
        assertEquals("2", ((TextView) items.getChildAt(0).findViewById(R.id.tvqty)).getText().toString());
        assertEquals(AppConst.currency + " 20.00", ((TextView) cds.findViewById(R.id.tvamount)).getText().toString());
        assertEquals(1, ((LinearLayout) cds.findViewById(R.id.lltax)).getChildCount());

        send("custorder:{\"discount\":\"{\\\"discount_amount\\\":\\\"3.00\\\"}\",\"grand_total\":\"18.00\"}");
        TestOutlet.await(() -> tvgrand.getText().toString().endsWith("18.00"));
        assertEquals(View.VISIBLE, cds.findViewById(R.id.lldiscount).getVisibility());
        assertEquals(AppConst.currency + " 3.00", ((TextView) cds.findViewById(R.id.tvdiscount)).getText().toString());

        send("custorder:{\"action\":\"finishOrder\",\"grand_total\":\"18.00\",\"pay_mode_text\":\"Cash\"}");
        TextView tvmode = cds.findViewById(R.id.tvpaymenttype);
        TestOutlet.await(() -> tvmode.getText().toString().equals("Cash"));
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llfinish).getVisibility());
        assertEquals(AppConst.currency + " 18.00", ((TextView) cds.findViewById(R.id.tvbill)).getText().toString());
        // about seven seconds later the display greets the next customer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7200));
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llwel).getVisibility());
    }

    @Test
    public void thePosPicksItsCustomerDisplayAndASearchThatTimesOutCanBeRun() throws Exception {
        outlet.login();
        Activity settings = Robolectric.buildActivity(PrinterSettings.class).setup().get();
        settings.findViewById(R.id.llcds).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(21, pick.requestCode);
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
        assertEquals("Customer Display", PrinterSettings.mhost.getName());
        assertEquals(InetAddress.getByName("127.0.0.1"), PrinterSettings.mhost.getAddress());
    }

    /** Another device on the network making itself known under the name. */
    private NearDiscovery announce(String name) {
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

    /** The main device's side of the Near link: one message to the display on this machine. */
    private void send(String message) throws Exception {
        if (mainLink == null) {
            mainLink = new NearConnect.Builder().setContext(context).setListener(new NearConnect.Listener() {
                @Override
                public void onReceive(byte[] bytes, Host sender) {
                }

                @Override
                public void onSendComplete(long jobId) {
                }

                @Override
                public void onSendFailure(Throwable e, long jobId) {
                    throw new AssertionError(e);
                }

                @Override
                public void onStartListenFailure(Throwable e) {
                }
            }, Looper.getMainLooper()).build();
        }
        mainLink.send(message.getBytes(), new Host(InetAddress.getByName("127.0.0.1"), "display"));
    }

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
