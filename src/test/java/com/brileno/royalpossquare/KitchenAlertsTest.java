/*
 * Robolectric tests that drive the outlet's alert paths end to end. Orders are posted through the
 * real order API, then the alarm receiver, the counting and ringing services and the push handler
 * are invoked by hand. The tests check the resulting badge, broadcasts, foreground notification,
 * vibration and posted notifications. Each test gets a freshly opened, paid and logged-in outlet
 * from setUp, and tearDown closes it.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.TestOutlet.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.helper.MyFirebaseMessagingService;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The background jobs that alert the outlet: the alarm-driven pending-order count for the badge,
 * the ringing service it starts, and the push messages MyFirebaseMessagingService turns into
 * broadcasts and notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenAlertsTest {

    TestOutlet outlet;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a device that can play sounds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        outlet = TestOutlet.open("1").paid();
        // Later order posts and badge counts need a logged-in session, so a failed login stops
        // each test here.
        assertNotNull(outlet.login());
    }

    @After
    public void tearDown() {
        outlet.close();
    }

    @Test
    public void pendingOnlineOrdersLightTheBadgeAndRingTheHomeScreen() throws Exception {
        // a cashier of an outlet that takes online orders is on the order screen
        M.setOnlineOrder(true, app);
        // Both flags are stored in app preferences before HomeActivity is built, so the screen
        // starts in the waiter, online-order mode.
        M.waiterLogin(true, app);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView badge = home.findViewById(R.id.tvcnt);
        // the screen's own count at start: none pending
        TestOutlet.await(() -> badge.getText().toString().equals("0"));
        assertEquals(View.GONE, badge.getVisibility());

        // Three orders are placed but the badge must later read 2, so one of these type and status
        // pairs is left out of the pending count.
        placeOrder("customer_app", "6");
        placeOrder("delivery", "6");
        placeOrder("delivery", "3");

        // the alarm RoleHelper sets goes off
        RoleHelper.scheduleAlarm(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Intent alarm = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(PendingCountService.class.getName(), alarm.getComponent().getClassName());
        new PendingCountService().onReceive(app, alarm);
        // Robolectric records startService calls without running them; the recorded intent is
        // replayed into a real service instance with flags 0 and start id 1.
        Intent count = started(PendingCountNewService.class);
        Robolectric.buildService(PendingCountNewService.class, count).create().startCommand(0, 1);

        TestOutlet.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        assertTrue(broadcasts().contains("newonlineorder"));
        Intent ring = started(RingtonePlayingService.class);

        // The ringing service must run in the foreground, so its last foreground notification is
        // the alert the user sees.
        RingtonePlayingService ringing = Robolectric.buildService(RingtonePlayingService.class, ring).create().startCommand(0, 1).get();
        Notification n = shadowOf(ringing).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals("Pending Online Order", shadowOf(n).getContentText().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void aKitchenPushReloadsTheKitchenScreenAndItsNotificationOpensIt() throws Exception {
        Activity kitchen = Robolectric.buildActivity(KitchenActivity.class).setup().get();
        RecyclerView rv = kitchen.findViewById(R.id.rv);
        TestOutlet.await(() -> rv.getAdapter() != null);
        // The kitchen list starts empty, so a count of 1 after the push can only come from the
        // take-away order placed next.
        assertEquals(0, rv.getAdapter().getItemCount());
        placeOrder("take_away", null);

        // The title "Kitchen" is capitalised here, and this push broadcasts "kitchen" and opens
        // KitchenActivity. The lowercase "kitchen" push in the next test behaves differently.
        push("Kitchen", "Order 12 for the kitchen");
        assertTrue(broadcasts().contains("kitchen"));
        TestOutlet.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        Notification n = lastNotification();
        assertEquals("Order 12 for the kitchen", shadowOf(n).getContentText().toString());
        assertEquals(KitchenActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNewOnlineOrderPushAlertsLoudlyAndAFocPushOnlyTellsTheScreens() throws Exception {
        // The lowercase title with a new-order body yields the newonlineorder broadcast, a
        // notification titled with the app name that opens SplashScreen, and a start of the
        // pending-count service.
        push("kitchen", "New Order has been added");
        assertTrue(broadcasts().contains(MyFirebaseMessagingService.newonlineorder));
        Notification n = lastNotification();
        assertEquals(app.getString(R.string.app_name), shadowOf(n).getContentTitle().toString());
        assertEquals(SplashScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        started(PendingCountNewService.class);

        // Clearing earlier notifications lets the null check after the FOC push see only what that
        // push posted.
        app.getSystemService(NotificationManager.class).cancelAll();
        push("FOC Order", "Order 9 needs approval");
        assertTrue(broadcasts().contains("foc"));
        assertNull(lastNotification());

        // A push without a title is notified under the app's name.
        push(null, "Stock counted");
        assertEquals(app.getString(R.string.app_name), shadowOf(lastNotification()).getContentTitle().toString());
        assertEquals("Stock counted", shadowOf(lastNotification()).getContentText().toString());
    }

    /**
     * A fresh service instance is built and created for each message, so no handler state carries
     * over between pushes.
     */
    private void push(String title, String body) {
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage(title, body, null));
    }

    /**
     * Lists the action of every broadcast sent since the test began, in send order and with
     * repeats. The contains checks therefore also see broadcasts from earlier steps.
     */
    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) actions.add(i.getAction());
        return actions;
    }

    /**
     * Returns null when nothing is currently posted. Otherwise it returns the final entry the
     * shadow manager lists, which the tests take to be the newest.
     */
    private Notification lastNotification() {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /**
     * Posts a one-line order (dish 1, quantity 1, price 9) for the logged-in outlet. A null status
     * leaves order_status unset in the request.
     */
    private void placeOrder(String type, String status) throws Exception {
        Order line = new Order();
        line.setDishid("1");
        line.setQuantity("1");
        line.setPrice("9");
        List<Order> lines = new ArrayList<>();
        lines.add(line);
        SendOrderPojo o = new SendOrderPojo();
        o.setRestaurant_id(M.getRestID(app));
        o.setRest_unique_id(M.getRestUniqueID(app));
        // The order number and timestamp use nanoTime, so consecutive orders in one test differ.
        o.setOrder_no("" + System.nanoTime());
        // The token keeps the last three digits of nanoTime, e.g. 123456789 gives "T789".
        o.setToken("T" + System.nanoTime() % 1000);
        o.setOrder_type(type);
        o.setOrder_status(status);
        o.setOrder_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.setOrder_timestamp("" + System.nanoTime());
        o.setOrder(lines);
        APIServiceHeader.createService(app, OrderAPI.class).sendOrder(o).execute();
    }
}
