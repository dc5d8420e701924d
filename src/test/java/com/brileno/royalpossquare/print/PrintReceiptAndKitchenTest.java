package com.brileno.royalpossquare.print;

import static com.brileno.royalpossquare.TestOutlet.discountLine;
import static com.brileno.royalpossquare.TestOutlet.find;
import static com.brileno.royalpossquare.TestOutlet.pay;
import static com.brileno.royalpossquare.TestOutlet.tapDish;
import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.HomeActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.database.DBKP;
import com.brileno.royalpossquare.model.KOPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.epson.DiscoveryActivity;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.epson.epos2.printer.Printer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Printing an order made on the counter screen: the printers are set up on the printer settings
 * screens (cash printer: EPSON found by discovery; kitchen printers per category: Ethernet printers
 * that are sockets this test opens on 127.0.0.1), the receipt comes out of the EPSON stand-in and
 * the kitchen tickets out of the sockets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class PrintReceiptAndKitchenTest {

    /** The printer the EPSON discovery stand-in finds. */
    static final String EPSON = "TCP:192.0.2.10";

    TestOutlet outlet;
    HomeActivity home;
    Context c = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Printer.setCoverOpen(EPSON, false);
        if (outlet != null) outlet.close();
    }

    /** The cash printer: EPSON on the cash printer screen, picked from discovery, then Save. */
    @Test
    public void receiptOfAnOrderComesOutOfTheEpsonPrinterSetUpInSettings() throws Exception {
        openHome();
        Printer.clearPrintedJobs();
        Activity settings = TestOutlet.drawer(home, R.string.item_print_setting);
        setUpEpsonCashPrinter(settings);
        // saved as the code stores it, and read back by the screen
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(c).getInt("deviceType", 0));
        assertEquals(EPSON, M.getCashPrinterIP(c));
        assertEquals("0", M.getCashPrinterModel(c));
        assertEquals("Epson", text(settings, R.id.txt_cash_pritner));
        Activity again = Robolectric.buildActivity(PrintMainActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rbEpson)).isChecked());
        assertEquals(EPSON, text(again, R.id.etepson));
        again.finish();
        settings.finish();

        // Burger 8.00 + 10% VAT on top, twice, 10% off; Cola 2.50 + VAT; 50 in cash.
        M.setItemDiscount(true, c);
        tapDish(home, R.id.rvdishes, "Burger");
        tapDish(home, R.id.rvdishes, "Burger");
        tapDish(home, R.id.rvdishes, "Cola");
        discountLine(home, "Burger", 1);
        pay(home, "50");
        TestOutlet.await(() -> !Printer.getPrintedJobs(EPSON).isEmpty());

        List<Printer.PrintJob> jobs = Printer.getPrintedJobs(EPSON);
        assertEquals(1, jobs.size());
        String r = jobs.get(0).getText();
        assertTrue(r, r.startsWith("Test OutletTest Outlet\n1 Main St\nPhone: 5550100\n"));
        assertTrue(r, r.contains("Item               Qty     Rate   Amount\n"));
        assertTrue(r, r.contains("Burger             2       8.80    17.60\n"
                + "                               Discount \n"
                + "                                    1.76\n"
                + "Cola               1       2.75     2.75\n"));
        assertTrue(r, r.contains("Items:2                            Qty:3\n"));
        assertTrue(r, r.contains("Subtotal                           18.50\nVAT @10%                            1.85\n"));
        // 18.50 + 1.85 - 1.76; the total goes out on its own at double size
        assertTrue(r, r.contains("Total          18.59"));
        assertTrue(r, r.contains("Cash                               50.00\nChange                             31.41\n"));
        assertEquals(1, jobs.get(0).getCuts());
    }

    /** Two kitchen printers by category, each an Ethernet printer on its own local socket. */
    @Test
    public void kitchenTicketsGoToThePrinterOfEachDishCategory() throws Exception {
        openHome();
        try (ServerSocket food = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
             ServerSocket drinks = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            food.setSoTimeout(10_000);
            drinks.setSoTimeout(10_000);
            Activity settings = TestOutlet.drawer(home, R.string.item_print_setting);
            ((CompoundButton) settings.findViewById(R.id.swcatkitchen)).setChecked(true);
            settings.findViewById(R.id.btn_cat_kitchen_printer).performClick();
            Activity byCategory = TestOutlet.next(settings);
            addCategoryPrinter(byCategory, "Food", food.getLocalPort());
            addCategoryPrinter(byCategory, "Drinks", drinks.getLocalPort());
            RecyclerView printers = byCategory.findViewById(R.id.rv);
            TestOutlet.await(() -> printers.getChildCount() == 2);
            assertEquals(2, printers.getChildCount());
            settings.finish();
            AtomicReferenceArray<String> got = new AtomicReferenceArray<>(2);
            read(food, got, 0);
            read(drinks, got, 1);

            tapDish(home, R.id.rvdishes, "Burger");
            tapDish(home, R.id.rvdishes, "Burger");
            tapDish(home, R.id.rvdishes, "Cola");
            pay(home, "");
            Activity detail = localOrder();
            detail.findViewById(R.id.btn_kitchen_printer).performClick();
            // the second printer's ticket is sent after the first one's share of time
            Activity first = TestOutlet.next(detail);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            Activity second = TestOutlet.next(detail);
            assertTrue(first instanceof KitchenPrintActivity && second instanceof KitchenPrintActivity);
            TestOutlet.await(() -> got.get(0) != null && got.get(1) != null);
            String burger = got.get(0), cola = got.get(1);
            assertTrue(burger, burger.contains("Token # 11"));
            assertTrue(burger, burger.contains("\n2 X Burger                              \n"));
            assertFalse(burger, burger.contains("Cola"));
            assertTrue(cola, cola.contains("Token # 11"));
            assertTrue(cola, cola.contains("\n1 X Cola                                \n"));
            assertFalse(cola, cola.contains("Burger"));
        }
    }

    /** A category printer set to Epson and saved before any printer search is kept. */
    @Test
    public void aCategoryPrinterSavedAsEpsonBeforeASearchIsKept() throws Exception {
        openHome();
        Activity settings = TestOutlet.drawer(home, R.string.item_print_setting);
        ((CompoundButton) settings.findViewById(R.id.swcatkitchen)).setChecked(true);
        settings.findViewById(R.id.btn_cat_kitchen_printer).performClick();
        Activity byCategory = TestOutlet.next(settings);
        Activity printer = openCategoryPrinter(byCategory, "Food");
        printer.findViewById(R.id.rbEpson).performClick();
        printer.findViewById(R.id.saveAndClose).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(printer).getResultCode());
        shadowOf(byCategory).receiveResult(printer.getIntent(), shadowOf(printer).getResultCode(), shadowOf(printer).getResultIntent());
        RecyclerView printers = byCategory.findViewById(R.id.rv);
        TestOutlet.await(() -> printers.getChildCount() == 1);
        assertEquals(1, printers.getChildCount());
    }

    /**
     * An EPSON printer with its cover open: the app shows the printer's message and prints nothing.
     * With no kitchen printer at all, the kitchen ticket is only kept on the device for a reprint.
     */
    @Test
    public void aPrinterReportingAnErrorShowsItsMessageAndNoKitchenPrinterKeepsTheTicket() throws Exception {
        openHome();
        Printer.clearPrintedJobs();
        Activity settings = TestOutlet.drawer(home, R.string.item_print_setting);
        setUpEpsonCashPrinter(settings);
        settings.finish();
        Printer.setCoverOpen(EPSON, true);

        tapDish(home, R.id.rvdishes, "Cola");
        pay(home, "");
        TestOutlet.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("The printer is offline.The printer cover is open. Please close it.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(Printer.getPrintedJobs(EPSON).isEmpty());

        // the kitchen printer switch is on, but no kitchen printer was chosen
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(c).getInt("kitchen_deviceType", 0));
        Activity detail = localOrder();
        detail.findViewById(R.id.btn_kitchen_printer).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(0, started(detail));
        List<KOPojo> kept = new DBKP(c).getList();
        assertEquals(1, kept.size());
    }

    // ------------------------------------------------------------------------------ helpers

    /** An outlet with two categories, a dish in each, a cash payment mode and a cashier; the counter screen. */
    void openHome() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity main = outlet.login();
        String rid = outlet.id(), ru = outlet.uid();
        DataAPI api = APIServiceHeader.createService(c, DataAPI.class);
        api.addTax("VAT", "10", "0").execute();
        api.addCategory(rid, ru, "Food", "1", "0").execute();
        api.addCategory(rid, ru, "Drinks", "1", "0").execute();
        api.addItem(rid, ru, "Burger", "item", "1", "false", "", "", "", "", "", "8", "0", "0", "each", "", "", "", "").execute();
        api.addItem(rid, ru, "Cola", "item", "2", "false", "", "", "", "", "", "2.5", "0", "0", "each", "", "", "", "").execute();
        api.addMode(rid, ru, "Cash").execute();
        home = (HomeActivity) outlet.cashierHome(main, null);
    }

    /** Cash printer row, Epson, the printer field (discovery: first printer found), Save and close. */
    void setUpEpsonCashPrinter(Activity settings) {
        settings.findViewById(R.id.btn_cash_printer).performClick();
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity printer = Robolectric.buildActivity(PrintMainActivity.class, open).setup().get();
        printer.findViewById(R.id.rbEpson).performClick();
        printer.findViewById(R.id.etepson).performClick();
        Intent search = shadowOf(printer).getNextStartedActivityForResult().intent;
        Activity discovery = Robolectric.buildActivity(DiscoveryActivity.class, search).setup().get();
        ListView found = discovery.findViewById(R.id.lstReceiveData);
        TestOutlet.await(() -> found.getChildCount() > 0);
        found.performItemClick(found.getChildAt(0), 0, 0);
        shadowOf(printer).receiveResult(search, shadowOf(discovery).getResultCode(), shadowOf(discovery).getResultIntent());
        printer.findViewById(R.id.saveAndClose).performClick();
        shadowOf(settings).receiveResult(open, shadowOf(printer).getResultCode(), shadowOf(printer).getResultIntent());
        started(settings);
    }

    /** Add printer, tick the category, Edit: the printer screen of that category. */
    Activity openCategoryPrinter(Activity byCategory, String category) {
        byCategory.findViewById(R.id.btnadd).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        TestOutlet.await(() -> true);
        ((CheckBox) find(pick.getWindow().getDecorView(), category)).performClick();
        pick.findViewById(R.id.btnedit).performClick();
        Intent open = shadowOf(byCategory).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(KPCategoryMainActivity.class, open).setup().get();
    }

    /** A category printer: Ethernet at 127.0.0.1 and the port, OK. */
    void addCategoryPrinter(Activity byCategory, String category, int port) {
        Activity printer = openCategoryPrinter(byCategory, category);
        printer.findViewById(R.id.deviceSelectEthernet).performClick();
        ((TextView) printer.findViewById(R.id.ettitle)).setText(category + " printer");
        ((TextView) printer.findViewById(R.id.deviceIP)).setText("127.0.0.1");
        ((TextView) printer.findViewById(R.id.devicePort)).setText("" + port);
        printer.findViewById(R.id.btnEthOk).performClick();
        shadowOf(byCategory).receiveResult(printer.getIntent(), shadowOf(printer).getResultCode(), shadowOf(printer).getResultIntent());
        started(byCategory);
    }

    /** Takes the screens started so far off Robolectric's list (those started for a result stay on it). */
    static int started(Activity a) {
        int n = 0;
        while (shadowOf(a).getNextStartedActivity() != null) n++;
        return n;
    }

    /** Orders, the offline orders of this device, the first one: its detail. */
    Activity localOrder() {
        Activity orders = TestOutlet.drawer(home, R.string.item_orders);
        shadowOf(orders).clickMenuItem(R.id.item_offline);
        Activity local = TestOutlet.next(orders);
        RecyclerView rv = local.findViewById(R.id.localorder_list);
        TestOutlet.await(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        TestOutlet.await(() -> local.findViewById(R.id.btn_kitchen_printer) != null);
        RecyclerView items = local.findViewById(R.id.rvitem);
        TestOutlet.await(() -> items != null && items.getChildCount() > 0);
        return local;
    }

    /** What the printer on this socket receives (ESC/POS bytes in code page 437), read in the background. */
    static void read(ServerSocket printer, AtomicReferenceArray<String> got, int i) {
        new Thread(() -> {
            try (Socket s = printer.accept(); InputStream in = s.getInputStream()) {
                got.set(i, new String(in.readAllBytes(), Charset.forName("IBM437")));
            } catch (Exception e) {
                got.set(i, "not printed: " + e);
            }
        }).start();
    }
}
