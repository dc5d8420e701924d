package com.brileno.royalpossquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AdminAPI;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.epson.epos2.printer.Printer;
import com.google.common.util.concurrent.MoreExecutors;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import outletbackend.BackendServer;

/**
 * Test fixture: the backend stand-in on a free port of this machine (the app's base-URL setting
 * points at it), an outlet signed up through the app's own sign-up call, its membership paid for
 * here in test code (the one place where billing may say paid), and its login through LoginActivity.
 * Also the steps and look-ups the tests share: the cashier's order screen, the drawer, views by text,
 * the services the app started.
 */
public final class TestOutlet {
    public final BackendServer server;
    public final String email;
    public String password;
    public Map<String, Object> record;

    private TestOutlet(BackendServer server, String email) {
        this.server = server;
        this.email = email;
    }

    /** A new outlet of this business type ("1" counter, "2" service, "3" table service...). */
    public static TestOutlet open(String typeOfBusiness) throws Exception {
        BackendServer server = BackendServer.start(0);
        serve(server);
        TestOutlet outlet = new TestOutlet(server, "owner" + System.nanoTime() + "@outlet.test");
        Context c = RuntimeEnvironment.getApplication();
        APIServiceN.createService(c, AdminAPI.class).brand_signup(outlet.email, "Test Outlet", "5550100", typeOfBusiness,
                "Owner", "5550100", "1 Main St", "0", "0", "United States", "Springfield", "yes", "+1", "1", "1", "1", "android", "test")
                .execute();
        for (Map<String, Object> mail : server.store().all("mail")) {
            if (outlet.email.equals(mail.get("to"))) outlet.password = String.valueOf(mail.get("password"));
        }
        for (Map<String, Object> o : server.store().all("outlet")) {
            if (outlet.email.equals(o.get("username"))) outlet.record = o;
        }
        return outlet;
    }

    /** Pays a year of membership, as the app does after a purchase that billing reported paid. */
    public TestOutlet paid() throws Exception {
        APIServiceN.createService(RuntimeEnvironment.getApplication(), AuthenticationAPI.class)
                .renew_outlet(id(), uid(), "test-" + System.nanoTime(), "test", "10", "year", "")
                .execute();
        return this;
    }

    public String id() {
        return String.valueOf(record.get("id"));
    }

    public String uid() {
        return String.valueOf(record.get("rest_unique_id"));
    }

    /**
     * What a new start of the app has, for the state that outlives a test in this JVM: the tests
     * share one JVM, where the app's static fields keep their values and the screens of earlier
     * tests are never destroyed. So the order and staff lists (those the app's logout drops), the
     * link flags, the loading dialog and the order screen's badge start empty, the storage
     * folders are this test's device's, the default EventBus is a new one (the screens of earlier
     * tests stay registered on the old one and would answer this test's events), and Picasso is
     * set up as its provider does on a device (Robolectric creates no manifest providers).
     */
    public static void freshStart() throws Exception {
        AppConst.dishorederlist = null;
        AppConst.selidlist = null;
        AppConst.placelist = null;
        AppConst.waiters = null;
        AppConst.isConnected = false;
        AppConst.isDelivered = false;
        AppConst.isAppointment = false;
        AppConst.folder_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RoyalPOS/";
        AppConst.item_img_dir = AppConst.folder_dir + "items/";
        AppConst.ads_dir = AppConst.folder_dir + "ads/";
        M.pDialog = null;
        HomeActivity.tvcnt = null;
        // FileProvider keeps the folders it shares from in a static cache: forget the last test's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        picasso();
        // A new process has none of the earlier tests' apps: the file threads their card-payment SDK
        // made end (every live looper slows each later test's clock).
        if (RuntimeEnvironment.getApplication() != fileThreadsApp) {
            for (HandlerThread t : earlierFileThreads) {
                t.quit();
            }
            earlierFileThreads.clear();
            fileThreadsApp = RuntimeEnvironment.getApplication();
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // (a file thread that served a retrofit call bears retrofit's idle name)
            if (t instanceof HandlerThread && ("Sq-FileIO".equals(t.getName()) || "Retrofit-Idle".equals(t.getName()))
                    && !earlierFileThreads.contains(t)) {
                earlierFileThreads.add((HandlerThread) t);
            }
        }
    }

    /** The SDK file threads alive at the fresh starts of the app fileThreadsApp (some may be an earlier app's). */
    private static final List<HandlerThread> earlierFileThreads = new ArrayList<>();
    private static Object fileThreadsApp;

    /**
     * Starts the app afresh (freshStart) on the server: the base-URL setting points at it, and the
     * app's HTTP client makes each call on the thread that enqueues it, so each answer is on the
     * main looper before the app goes on: screens get their answers in the order they asked, and
     * no step of a test races an answer still on its way.
     */
    public static void serve(BackendServer server) throws Exception {
        freshStart();
        System.setProperty("royalpos.base_url", server.baseUrl());
        Field client = APIServiceN.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        Field executor = Dispatcher.class.getDeclaredField("executorService");
        executor.setAccessible(true);
        synchronized (dispatcher) {
            executor.set(dispatcher, MoreExecutors.newDirectExecutorService());
        }
    }

    /**
     * Sets Picasso up as its content provider does when the app starts on a device, with a
     * downloader that fetches nothing (the tests reach no network); once a JVM, as Picasso keeps it.
     */
    public static void picasso() {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                @Override
                public okhttp3.Response load(okhttp3.Request request) throws IOException {
                    throw new IOException("no network in tests");
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // set up by an earlier test of this JVM
        }
    }

    /** Logs in on LoginActivity with the outlet's credentials; returns the screen it opens, or null. */
    public Activity login() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etusername)).setText(email);
        ((EditText) login.findViewById(R.id.etpassword)).setText(password);
        login.findViewById(R.id.btnsignin).performClick();
        return next(login);
    }

    /** Waits (bounded) for the screen that this one starts, and creates it. */
    public static Activity next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the tile with this title on the outlet's start screen; returns the staff list it opens, once it lists the staff. */
    public static Activity staffList(Activity main, int tile) {
        click(main.getWindow().getDecorView(), main.getString(tile));
        Activity list = next(main);
        RecyclerView rv = list.findViewById(R.id.rvwaiter);
        await(() -> rv.getChildCount() > 0);
        return list;
    }

    /**
     * Adds the cashier Cathy (PIN 1234) through the app's staff call, then taps Start order on the
     * outlet's start screen and Cathy, the only staff; with an opening balance (an outlet with the
     * cash drawer on), answers the day's opening prompt with it. Returns the order screen.
     */
    public Activity cashierHome(Activity main, String openingBalance) throws Exception {
        APIServiceHeader.createService(RuntimeEnvironment.getApplication(), DataAPI.class)
                .addMember(id(), uid(), "cathy", "1234", "2", "Cathy", "", "").execute();
        Activity list = staffList(main, R.string.item_start_order);
        ((RecyclerView) list.findViewById(R.id.rvwaiter)).getChildAt(0).findViewById(R.id.llwaiter).performClick();
        if (openingBalance != null) openingBalance(openingBalance);
        return next(list);
    }

    /** Answers the opening-balance prompt that the first login of a day shows with the cash drawer on. */
    public static void openingBalance(String amount) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etopeningbal) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etopeningbal)).setText(amount);
        d.findViewById(R.id.btnsubmit).performClick();
    }

    /** Opens the screen of the entry with this title in the order screen's drawer. */
    public static Activity drawer(Activity home, int title) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        RecyclerView list = home.findViewById(R.id.list_view);
        View row = null;
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            await(() -> true);
            row = find(list, home.getString(title));
        }
        ((View) row.getParent()).performClick();
        return next(home);
    }

    /** Taps the add area of the dish's row in the list (the order screen's menu), once the row shows. */
    public static void tapDish(Activity screen, int listId, String name) {
        RecyclerView rv = screen.findViewById(listId);
        await(() -> rowOf(rv, name) != null);
        View row = rowOf(rv, name);
        if (row == null) throw new AssertionError("no dish " + name);
        row.findViewById(R.id.lladd).performClick();
        await(() -> true);
    }

    /** Opens the cart line of the dish and gives it a percentage discount from the chips (index 1 = 10%). */
    public static void discountLine(Activity home, String dish, int chip) {
        RecyclerView rv = home.findViewById(R.id.rvorder);
        await(() -> rowOf(rv, dish) != null);
        View line = rowOf(rv, dish);
        if (line == null) throw new AssertionError("no cart line " + dish);
        line.findViewById(R.id.lldish).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioButton) d.findViewById(R.id.rbper)).setChecked(true);
        ((ViewGroup) d.findViewById(R.id.cc_disc)).getChildAt(chip).performClick();
        d.findViewById(R.id.btnsave).performClick();
        await(() -> true);
    }

    /** Pay on the order screen, the cash given (blank: the total), Pay now. */
    public static void pay(Activity home, String cash) {
        home.findViewById(R.id.btnpay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        if (cash.length() > 0) ((TextView) pay.findViewById(R.id.etcash)).setText(cash);
        pay.findViewById(R.id.btnpaynow).performClick();
        await(() -> true);
    }

    private static View rowOf(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        return null;
    }

    /** Lays the view out at a phone's full screen size (1080 x 1920 px), so a list binds the rows that fit. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The first view under root whose text is this, shown or not; null when none. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The first view under root whose text is this, passing over views that are not VISIBLE and what they hold; null when none. */
    public static View findShown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findShown(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the view showing the text (or the nearest view around it that has a click listener). */
    public static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to tap around " + text, v);
        v.performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Takes the services started so far off Robolectric's list; returns the latest start of this one. */
    public static Intent started(Class<?> service) {
        Intent found = null, it;
        while ((it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (it.getComponent() != null && it.getComponent().getClassName().equals(service.getName())) found = it;
        }
        if (found == null) throw new AssertionError(service.getSimpleName() + " not started");
        return found;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most (network answers come on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Turns on kitchen printers by category and saves an EPSON printer at TCP:127.0.0.2 for the category. */
    public static void useCategoryEpsonPrinter(Context c, String categoryId) {
        M.setKitchenCatPrinter(true, c);
        KitchenPrinterPojo kp = new KitchenPrinterPojo();
        kp.setCategoryid(categoryId);
        kp.setPrinter_title("Food printer");
        kp.setDeviceType("7");
        kp.setDeviceIP("TCP:127.0.0.2");
        kp.setDevicePort("0");
        new DBPrinter(c).addPrinter(kp);
    }

    /** Waits for the category printer's ticket; it must be its only job and hold the line. */
    public static void assertOneCategoryTicket(String line) {
        await(() -> !Printer.getPrintedJobs("TCP:127.0.0.2").isEmpty());
        List<Printer.PrintJob> jobs = Printer.getPrintedJobs("TCP:127.0.0.2");
        assertEquals(1, jobs.size());
        assertTrue(jobs.get(0).getText(), jobs.get(0).getText().contains(line));
    }

    public void close() {
        server.stop();
    }
}
