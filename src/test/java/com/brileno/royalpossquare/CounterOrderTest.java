package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.TestOutlet.discountLine;
import static com.brileno.royalpossquare.TestOutlet.find;
import static com.brileno.royalpossquare.TestOutlet.pay;
import static com.brileno.royalpossquare.TestOutlet.tapDish;
import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.database.DBOrder;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import outletbackend.Store;

/**
 * Counter service: an outlet of type "1" logs in, its cashier opens the home screen from the
 * start-order tile, and orders are taken there against the backend stand-in. The menu (two taxes,
 * two categories, three items, a payment mode and a cashier) is made through the app's own calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class CounterOrderTest {

    TestOutlet outlet;
    Context c;
    DataAPI api;
    String rid, ru;

    @Before
    public void setUp() {
        c = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        com.brileno.royalpossquare.universalprinter.Globals.deviceType = 0;
        if (outlet != null) outlet.close();
    }

    /**
     * Signs up and logs in an outlet, makes its menu through the app's item-master calls: VAT 10%
     * added on top (exclusive) for Food (Burger 8.00, Fries 3.50) and GST 5% included for Drinks
     * (Lemonade 2.10); payment mode Cash; cashier Cathy. Then taps the start-order tile and Cathy
     * and returns the home screen that opens.
     */
    HomeActivity openHome() throws Exception {
        Activity main = signIn();
        api.addTax("VAT", "10", "0").execute();
        api.addTax("GST", "5", "1").execute();
        api.addCategory(rid, ru, "Food", idOf("tax", "text", "VAT"), "0").execute();
        api.addCategory(rid, ru, "Drinks", idOf("tax", "text", "GST"), "1").execute();
        addItem("Burger", "Food", "8");
        addItem("Fries", "Food", "3.5");
        addItem("Lemonade", "Drinks", "2.10");
        return startOrder(main);
    }

    /** A new counter outlet (type "1"), paid and logged in; returns the screen the login opens. */
    Activity signIn() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity main = outlet.login();
        assertTrue(main instanceof MainActivity);
        rid = outlet.id();
        ru = outlet.uid();
        api = APIServiceHeader.createService(c, DataAPI.class);
        return main;
    }

    void addItem(String name, String category, String price) throws Exception {
        api.addItem(rid, ru, name, "composite_item", idOf("category", "cuisine_name", category), "false", "", "", "", "",
                "", price, "0", "0", "each", "", "", "", "").execute();
    }

    /**
     * Adds the payment mode Cash and the cashier Cathy, then taps the start-order tile of
     * MainActivity and Cathy in the staff list; returns the home screen that opens.
     */
    HomeActivity startOrder(Activity main) throws Exception {
        api.addMode(rid, ru, "Cash").execute();
        return (HomeActivity) outlet.cashierHome(main, null);
    }

    /** Id of the stored record of this outlet whose field has the value (the store is only read). */
    String idOf(String kind, String field, String value) {
        for (Map<String, Object> r : outlet.server.store().all(kind)) {
            if (value.equals(String.valueOf(r.get(field))) && (!r.containsKey("restaurant_id") || rid.equals(r.get("restaurant_id")))) {
                return String.valueOf(r.get("id"));
            }
        }
        throw new AssertionError("no " + kind + " " + value);
    }

    List<Store.Rec> orders() {
        return outlet.server.store().all("order");
    }

    static List<String> shownDishes(Activity screen, int listId) {
        RecyclerView rv = screen.findViewById(listId);
        TestOutlet.await(() -> true);
        List<String> l = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) l.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvdishname)).getText().toString());
        return l;
    }

    /** Runs the upload service the app started (its first pass waits 10 s), until the server has n orders. */
    void runUploadService(int n) {
        Robolectric.buildService(UploadOrderService.class, TestOutlet.started(UploadOrderService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestOutlet.await(() -> orders().size() >= n);
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        } else {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    // ------------------------------------------------------------------------------ the order

    /**
     * Burger x2 (8.00 + 10% VAT on top = 8.80 each) with a 10% line discount, Fries x1 (3.50 +
     * 0.35) and Lemonade x1 (2.10 with 5% GST inside: 2.00 + 0.10). By hand: subtotal without tax
     * 16.00 + 3.50 + 2.00 = 21.50; tax 1.60 + 0.35 + 0.10 = 2.05 (VAT 1.95, GST 0.10); discount
     * 10% of 2 x 8.80 = 1.76; total 21.50 + 2.05 - 1.76 = 21.79.
     */
    @Test
    public void orderWithDiscountAndTaxesIsSavedWithTheRightTotals() throws Exception {
        HomeActivity home = openHome();
        // The outlet allows item-wise discounts (a setting its admin makes on the web; the app
        // keeps it from the login).
        M.setItemDiscount(true, c);
        assertEquals(List.of("Burger", "Fries", "Lemonade"), shownDishes(home, R.id.rvdishes));
        tapDish(home, R.id.rvdishes, "Burger");
        tapDish(home, R.id.rvdishes, "Burger");
        tapDish(home, R.id.rvdishes, "Fries");
        tapDish(home, R.id.rvdishes, "Lemonade");
        discountLine(home, "Burger", 1);

        assertEquals("Subtotal: $ 21.50", text(home, R.id.tvsubtotal));
        assertEquals("Tax: $ 2.05", text(home, R.id.tvtax));
        assertEquals("Discount: $ 1.76", home.tvdiscount.getText().toString());
        assertEquals("Total: $ 21.79", text(home, R.id.tvtotal));

        pay(home, "");
        assertEquals(0, AppConst.dishorederlist.size());
        assertEquals("Total: $ 0.00", text(home, R.id.tvtotal));
        assertEquals(1, new DBOrder(c).getOrders().size());

        runUploadService(1);
        Store.Rec order = orders().get(0);
        assertEquals("21.79", order.s("grand_total"));
        assertEquals("21.50", order.s("total_amt"));
        assertEquals("takeaway", order.s("order_type"));
        assertEquals(idOf("paymode", "type", "Cash"), order.s("pay_mode"));
        List<Store.Rec> taxes = order.list("taxes");
        assertEquals("VAT", taxes.get(0).s("tax_name"));
        assertEquals("1.95", taxes.get(0).s("tax_value"));
        assertEquals("GST", taxes.get(1).s("tax_name"));
        assertEquals("0.10", taxes.get(1).s("tax_value"));
        List<Store.Rec> lines = order.list("order_details");
        assertEquals(3, lines.size());
        assertEquals("2", lines.get(0).s("quantity"));
        assertEquals("1.76", lines.get(0).s("discount"));
        assertEquals("17.60", lines.get(0).s("price"));
        assertEquals("0", new DBOrder(c).getPendingcount() + "");
    }

    @Test
    public void anEmptyCartIsNotPaidOrHeld() throws Exception {
        HomeActivity home = openHome();
        assertFalse(home.findViewById(R.id.btnpay).isEnabled());
        home.findViewById(R.id.btnpay).performClick();
        assertEquals(c.getString(R.string.select_min_one_item), ShadowToast.getTextOfLatestToast());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no payment dialog", d == null || d.findViewById(R.id.btnpaynow) == null);
        home.findViewById(R.id.btnhold).performClick();
        assertEquals(0, new com.brileno.royalpossquare.database.DBQueue(c).getOrders().size());
        assertEquals(0, new DBOrder(c).getOrders().size());
    }

    /**
     * Offline the order is kept on the device; once the device is online again the upload alarm
     * the cashier's login set starts UploadOrderService, which sends it.
     */
    @Test
    public void anOrderTakenOfflineIsUploadedLater() throws Exception {
        HomeActivity home = openHome();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE));
        assertNotNull("upload alarm set at login", alarms.peekNextScheduledAlarm());
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        setOnline(false);
        tapDish(home, R.id.rvdishes, "Fries");
        pay(home, "");
        assertEquals(1, new DBOrder(c).getPendingcount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertTrue(orders().isEmpty());

        setOnline(true);
        // The alarm's broadcast, delivered to its receiver as the system would.
        Intent alarm = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        new UploadPendingService().onReceive(c, alarm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        runUploadService(1);
        assertEquals("3.85", orders().get(0).s("grand_total"));
        assertEquals(0, new DBOrder(c).getPendingcount());
    }

    // ------------------------------------------------------------------------------ the menu

    @Test
    public void theMenuShowsTheDownloadedCategoriesAndTheirDishes() throws Exception {
        HomeActivity home = openHome();
        ViewGroup tabs = home.findViewById(R.id.llcategory);
        assertEquals(3, tabs.getChildCount());
        assertEquals(c.getString(R.string.all_category), ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Food", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("Drinks", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        assertEquals(List.of("Lemonade"), shownDishes(home, R.id.rvdishes));
        tabs.getChildAt(1).performClick();
        assertEquals(List.of("Burger", "Fries"), shownDishes(home, R.id.rvdishes));
        // Prices are shown with their tax: 8.00 + 10% VAT.
        assertEquals("8.80", ((TextView) ((RecyclerView) home.findViewById(R.id.rvdishes)).getChildAt(0).findViewById(R.id.tvamount)).getText().toString());
    }

    /**
     * Items made without the stock-tracking and open-price flags (the demo menu) show and go into
     * the cart: the dish answers carry every field the dish list reads.
     */
    @Test
    public void demoMenuItemsShowAndAreAdded() throws Exception {
        Activity main = signIn();
        APIServiceHeader.createService(c, com.brileno.royalpossquare.webservices.CuisineDishAPI.class).addDemoData(rid, ru).execute();
        HomeActivity home = startOrder(main);
        assertEquals(List.of("Tea", "Coffee", "Sandwich"), shownDishes(home, R.id.rvdishes));
        tapDish(home, R.id.rvdishes, "Coffee");
        assertEquals("Total: $ 3.00", text(home, R.id.tvtotal));
    }

    /**
     * A variation "Extras" (Cheese 1.00, Bacon 2.00) on Pizza 10.00 (Food, 10% VAT on top): the
     * dish opens the modifier dialog; Pizza with Cheese is 11.00 + 1.10 tax = 12.10.
     */
    @Test
    public void aModifierAddsItsPriceAndTaxToTheLine() throws Exception {
        Activity main = signIn();
        api.addTax("VAT", "10", "0").execute();
        api.addCategory(rid, ru, "Food", idOf("tax", "text", "VAT"), "0").execute();
        com.brileno.royalpossquare.model.SendVariationPojo v = new com.brileno.royalpossquare.model.SendVariationPojo();
        v.setCategory_name("Extras");
        v.setModifier_selection("0");
        List<com.brileno.royalpossquare.model.Pref_category_data> prefs = new java.util.ArrayList<>();
        for (String[] p : new String[][]{{"Cheese", "1"}, {"Bacon", "2"}}) {
            com.brileno.royalpossquare.model.Pref_category_data d = new com.brileno.royalpossquare.model.Pref_category_data();
            d.setPref_name(p[0]);
            d.setPref_price(p[1]);
            prefs.add(d);
        }
        v.setPref_category_data(prefs);
        api.addVariation(v).execute();
        api.addItem(rid, ru, "Pizza", "composite_item", idOf("category", "cuisine_name", "Food"), "false", "", "", "", "",
                idOf("variation", "category_name", "Extras"), "10", "0", "0", "each", "", "", "", "").execute();
        HomeActivity home = startOrder(main);

        tapDish(home, R.id.rvdishes, "Pizza");
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) findStarting(d.findViewById(R.id.llmodifier), " Cheese")).setChecked(true);
        d.findViewById(R.id.custadd).performClick();
        TestOutlet.await(() -> true);
        DishOrderPojo line = AppConst.dishorederlist.get(0);
        assertEquals("Cheese", line.getPrenm());
        assertEquals("12.10", line.getPrice());
        assertEquals("Subtotal: $ 11.00", text(home, R.id.tvsubtotal));
        assertEquals("Tax: $ 1.10", text(home, R.id.tvtax));
        assertEquals("Total: $ 12.10", text(home, R.id.tvtotal));
    }

    static View findStarting(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findStarting(((ViewGroup) v).getChildAt(i), prefix);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Cheese sold by weight at 20.00 a kilogram (Food, 10% VAT on top), entered in grams on the
     * keypad: 500 g is 10.00 + 1.00 tax = 11.00.
     */
    @Test
    public void aWeighedDishIsPricedByTheWeightEntered() throws Exception {
        Activity main = signIn();
        api.addTax("VAT", "10", "0").execute();
        api.addCategory(rid, ru, "Food", idOf("tax", "text", "VAT"), "0").execute();
        api.addItem(rid, ru, "Cheese", "composite_item", idOf("category", "cuisine_name", "Food"), "false", "", "", "", "",
                "", "20", "0", "0", "weight", idOf("unit", "short_name", "kg"), idOf("unit", "short_name", "g"), "", "").execute();
        HomeActivity home = startOrder(main);

        tapDish(home, R.id.rvdishes, "Cheese");
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.buttonFive).performClick();
        d.findViewById(R.id.buttonZero).performClick();
        d.findViewById(R.id.buttonZero).performClick();
        assertEquals("500", ((EditText) d.findViewById(R.id.etweight)).getText().toString());
        d.findViewById(R.id.btnadd).performClick();
        TestOutlet.await(() -> true);
        DishOrderPojo line = AppConst.dishorederlist.get(0);
        assertEquals("500", line.getWeight());
        assertEquals("g", line.getSort_nm());
        assertEquals("11.00", line.getPrice());
        assertEquals("Subtotal: $ 10.00", text(home, R.id.tvsubtotal));
        assertEquals("Tax: $ 1.00", text(home, R.id.tvtax));
        assertEquals("Total: $ 11.00", text(home, R.id.tvtotal));
    }

    /** A combo from the local menu store goes in as one line of its own price, never merged. */
    @Test
    public void aComboIsAddedAsOneLine() throws Exception {
        HomeActivity home = openHome();
        com.brileno.royalpossquare.model.DishPojo combo = new com.brileno.royalpossquare.model.DishPojo();
        combo.setDishid("90");
        combo.setCusineid(idOf("category", "cuisine_name", "Food"));
        combo.setDishname("Burger Meal");
        combo.setPrice("11.00");
        combo.setPrice_without_tax("10.00");
        combo.setTax_amt("1.00");
        combo.setSold_by("each");
        combo.setComposite_item_track_stock("false");
        combo.setItem_type("composite_item");
        new com.brileno.royalpossquare.database.DBDishes(c).addDishes(combo);
        for (String[] part : new String[][]{{"Burger", "1"}, {"Fries", "1"}}) {
            com.brileno.royalpossquare.model.ComboModel cm = new com.brileno.royalpossquare.model.ComboModel();
            cm.setItem_id(idOf("dish", "dish_name", part[0]));
            cm.setItem_name(part[0]);
            cm.setQty(part[1]);
            new com.brileno.royalpossquare.database.DBCombo(c).addcombo(cm, "90");
        }
        home.setCategories();

        tapDish(home, R.id.rvdishes, "Burger Meal");
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(findStarting(d.findViewById(R.id.llmodifier), " Burger"));
        assertNotNull(findStarting(d.findViewById(R.id.llmodifier), " Fries"));
        d.findViewById(R.id.custadd).performClick();
        tapDish(home, R.id.rvdishes, "Burger Meal");
        ShadowDialog.getLatestDialog().findViewById(R.id.custadd).performClick();
        TestOutlet.await(() -> true);
        assertEquals(2, AppConst.dishorederlist.size());
        assertEquals("true", AppConst.dishorederlist.get(0).getCombo_flag());
        assertEquals("Total: $ 22.00", text(home, R.id.tvtotal));
    }

    /** Search lists matches from four letters on; a tap adds the dish and closes the search. */
    @Test
    public void searchFindsDishesAsTheUserTypes() throws Exception {
        HomeActivity home = openHome();
        home.findViewById(R.id.ivsearch).performClick();
        Activity search = TestOutlet.next(home);
        assertTrue(search instanceof SearchActivity);
        EditText et = search.findViewById(R.id.search_input);
        et.setText("Lem");
        assertEquals(List.of(), shownDishes(search, R.id.rvresults));
        et.setText("Lemo");
        assertEquals(List.of("Lemonade"), shownDishes(search, R.id.rvresults));
        et.setText("urge");
        assertEquals(List.of("Burger"), shownDishes(search, R.id.rvresults));
        tapDish(search, R.id.rvresults, "Burger");
        assertTrue(search.isFinishing());
        assertEquals("Burger", AppConst.dishorederlist.get(0).getDishname());
        assertEquals("Total: $ 8.80", text(home, R.id.tvtotal));
    }

    // ------------------------------------------------------------------------------ hold, split, edit

    static void drawer(HomeActivity home, int textRes) {
        RecyclerView rv = home.findViewById(R.id.list_view);
        TestOutlet.await(() -> true);
        ((View) find(rv, home.getString(textRes)).getParent()).performClick();
    }

    /** Hold parks the cart in the queue; QueueActivity brings it back with its lines and taxes. */
    @Test
    public void aHeldOrderIsRecalledFromTheQueue() throws Exception {
        HomeActivity home = openHome();
        tapDish(home, R.id.rvdishes, "Burger");
        tapDish(home, R.id.rvdishes, "Lemonade");
        home.findViewById(R.id.btnhold).performClick();
        assertEquals(0, AppConst.dishorederlist.size());
        assertEquals("Total: $ 0.00", text(home, R.id.tvtotal));

        drawer(home, R.string.item_queue);
        Activity queue = TestOutlet.next(home);
        assertTrue(queue instanceof QueueActivity);
        RecyclerView rv = queue.findViewById(R.id.rvqueue);
        TestOutlet.await(() -> rv.getChildCount() > 0);
        assertEquals("Burger,Lemonade", ((TextView) rv.getChildAt(0).findViewById(R.id.tvamount)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        TestOutlet.await(() -> true);
        assertTrue(queue.isFinishing());
        assertEquals(2, AppConst.dishorederlist.size());
        assertEquals("Subtotal: $ 10.00", text(home, R.id.tvsubtotal));
        assertEquals("Tax: $ 0.90", text(home, R.id.tvtax));
        assertEquals("Total: $ 10.90", text(home, R.id.tvtotal));
    }

    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A new outlet whose menu has Samosa 1.70 and Chai 2.20 with 10% VAT on top; returns the screen its login opens. */
    Activity signInWithSamosaAndChai() throws Exception {
        Activity main = signIn();
        api.addTax("VAT", "10", "0").execute();
        api.addCategory(rid, ru, "Food", idOf("tax", "text", "VAT"), "0").execute();
        addItem("Samosa", "Food", "1.70");
        addItem("Chai", "Food", "2.20");
        return main;
    }

    /**
     * Samosa 1.70 x3 and Chai 2.20 x2 with 10% VAT on top (10.45) split in three payments: the
     * first row set by hand to 3.49, the other two get 3.48 each. Each row is charged, and after
     * the last (3.49 + 3.48 + 3.48 adds up to 10.450000000000001 in doubles) the order is stored
     * with its three parts and uploaded.
     */
    @Test
    public void aBillIsSplitIntoThreePayments() throws Exception {
        Activity main = signInWithSamosaAndChai();
        HomeActivity home = startOrder(main);
        for (String dish : new String[]{"Samosa", "Samosa", "Samosa", "Chai", "Chai"}) {
            tapDish(home, R.id.rvdishes, dish);
        }
        assertEquals("Total: $ 10.45", text(home, R.id.tvtotal));
        home.findViewById(R.id.btnpay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsplit).performClick();
        Activity split = TestOutlet.next(home);
        assertTrue(split instanceof SplitActivity);
        assertTrue(home.isFinishing());
        ViewGroup rows = split.findViewById(R.id.llsplit);
        split.findViewById(R.id.imgdinc).performClick();
        assertEquals(3, rows.getChildCount());
        // Each row offers an even share of the 10.45; the first is set to 3.55 by hand.
        find(rows.getChildAt(0), "3.48").performClick();
        first(rows.getChildAt(0), EditText.class).setText("3.49");
        assertNotNull(find(rows.getChildAt(1), "3.48"));
        assertNotNull(find(rows.getChildAt(2), "3.48"));

        for (int paid = 0; paid < 2; paid++) {
            first(rows.getChildAt(0), android.widget.Button.class).performClick();
            Dialog ok = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, ok.findViewById(R.id.btncontinue).getVisibility());
            ok.findViewById(R.id.btncontinue).performClick();
        }
        assertEquals(1, rows.getChildCount());
        first(rows.getChildAt(0), android.widget.Button.class).performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, last.findViewById(R.id.btnnew).getVisibility());
        last.findViewById(R.id.btnnew).performClick();
        Activity back = TestOutlet.next(split);
        assertTrue(back instanceof HomeActivity);
        assertNull(M.getSplitOrder(c));

        runUploadService(1);
        Store.Rec order = orders().get(0);
        assertEquals("yes", order.s("is_split"));
        assertEquals("10.45", order.s("grand_total"));
        List<Store.Rec> parts = order.list("split_data");
        assertEquals(3, parts.size());
        assertEquals("3.49", parts.get(0).s("split_amount"));
        assertEquals("3.48", parts.get(1).s("split_amount"));
        assertEquals("3.48", parts.get(2).s("split_amount"));
    }

    /** Sets a split row's pay type by its name. */
    static void payBy(View row, String type) {
        Spinner spn = first(row, Spinner.class);
        for (int i = 0; i < spn.getCount(); i++) if (type.equals(spn.getItemAtPosition(i))) spn.setSelection(i);
    }

    /**
     * Samosa 1.70 x2 and Chai 2.20 with 10% VAT on top (6.16) split in two rows of 3.08. The first
     * row's card charge is cancelled in the card checkout; paid by cash then, it leaves the bill open
     * for the second row, and the order is stored with both payments.
     */
    @Test
    public void aSplitRowWhoseCardChargeWasCancelledIsChargedAgain() throws Exception {
        Activity main = signInWithSamosaAndChai();
        api.addMode(rid, ru, "Cash").execute();
        api.addMode(rid, ru, "Square").execute();
        HomeActivity home = (HomeActivity) outlet.cashierHome(main, null);
        M.setSquare(true, c);
        M.setSquarePT(idOf("paymode", "type", "Square"), c);
        for (String dish : new String[]{"Samosa", "Samosa", "Chai"}) {
            tapDish(home, R.id.rvdishes, dish);
        }
        home.findViewById(R.id.btnpay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsplit).performClick();
        Activity split = TestOutlet.next(home);
        ViewGroup rows = split.findViewById(R.id.llsplit);

        payBy(rows.getChildAt(0), "Square");
        first(rows.getChildAt(0), android.widget.Button.class).performClick();
        ShadowActivity.IntentForResult card = shadowOf(split).getNextStartedActivityForResult();
        assertEquals(3.08, card.intent.getDoubleExtra("totalamount", 0), 0);
        shadowOf(split).receiveResult(card.intent, Activity.RESULT_CANCELED, null);
        assertEquals(c.getString(R.string.payment_cancel), ShadowToast.getTextOfLatestToast());

        payBy(rows.getChildAt(0), "Cash");
        first(rows.getChildAt(0), android.widget.Button.class).performClick();
        Dialog paid = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btncontinue).getVisibility());
        paid.findViewById(R.id.btncontinue).performClick();
        // The paid row is gone; minus keeps the one row left.
        split.findViewById(R.id.imgddec).performClick();
        assertEquals(1, rows.getChildCount());
        first(rows.getChildAt(0), android.widget.Button.class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnnew).performClick();
        assertTrue(TestOutlet.next(split) instanceof HomeActivity);

        runUploadService(1);
        List<Store.Rec> parts = orders().get(0).list("split_data");
        assertEquals(2, parts.size());
        for (Store.Rec part : parts) {
            assertEquals("3.08", part.s("split_amount"));
            assertEquals(idOf("paymode", "type", "Cash"), part.s("payment_mode"));
        }
    }

    /**
     * A placed order (Burger x2 17.60 + Fries 3.85 = 21.45) is edited from its detail screen:
     * Fries is taken back. With the outlet's cash rounding to the nearest 1.00, the 17.60 left is
     * billed 18.00 (rounding 0.40) and 3.45 is refunded.
     */
    @Test
    public void anOrderIsEditedWithItsTotalRounded() throws Exception {
        HomeActivity home = openHome();
        // Outlet settings made on the web (the app keeps them from its login and sync).
        M.setAllowUpdate(true, c);
        M.setRoundFormat(true, c);
        M.setRoundBoundary("{\"rule_tag\":\"1\",\"val_interval\":\"1.0\",\"rounding_id\":\"1\"}", c);
        tapDish(home, R.id.rvdishes, "Burger");
        tapDish(home, R.id.rvdishes, "Burger");
        tapDish(home, R.id.rvdishes, "Fries");
        pay(home, "");
        runUploadService(1);
        Store.Rec order = orders().get(0);
        assertEquals("21.45", order.s("grand_total"));

        Intent open = new Intent(c, com.brileno.royalpossquare.ordermaster.TodaysOrderDetailActivity.class)
                .putExtra(com.brileno.royalpossquare.ordermaster.TodaysOrderDetailFragment.ARG_ITEM_ID, order.s("id"));
        Activity detail = Robolectric.buildActivity(com.brileno.royalpossquare.ordermaster.TodaysOrderDetailActivity.class, open).setup().get();
        TestOutlet.await(() -> detail.findViewById(R.id.btnedit) != null && detail.findViewById(R.id.btnedit).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnedit).performClick();
        Activity edit = TestOutlet.next(detail);
        assertTrue(edit instanceof UpdateOrderActivity);

        RecyclerView rv = edit.findViewById(R.id.rvitems);
        TestOutlet.await(() -> rv.getChildCount() == 2);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), "Fries") != null) rv.getChildAt(i).findViewById(R.id.ll).performClick();
        }
        TestOutlet.await(() -> true);
        edit.findViewById(R.id.btnupdate).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("$ 18.00", ((TextView) pay.findViewById(R.id.tvgrand)).getText().toString());
        assertEquals(":$ 0.40", ((TextView) pay.findViewById(R.id.tvrounding)).getText().toString());
        pay.findViewById(R.id.btndone).performClick();
        Dialog refund = ShadowDialog.getLatestDialog();
        assertEquals("3.45", ((TextView) refund.findViewById(R.id.tvrefund_amt)).getText().toString());
        ((ViewGroup) refund.findViewById(R.id.cc_pt)).getChildAt(0).performClick();
        refund.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(() -> edit.isFinishing());

        assertEquals("18.00", order.s("grand_total"));
        assertEquals("16.00", order.s("total_amt"));
        assertEquals("3.45", order.s("refund_amount"));
        assertTrue(order.s("rounding_json").contains("\"cash_rounding\":\"0.40\""));
        for (Store.Rec line : order.list("order_details")) {
            assertEquals(line.s("dishid").equals(idOf("dish", "dish_name", "Fries")) ? "3" : "1", line.s("status"));
        }
    }

    /** With the outlet set to three decimals (through the app's setting call), totals show three. */
    @Test
    public void totalsFollowTheOutletsDecimalSetting() throws Exception {
        Activity main = signIn();
        APIServiceHeader.createService(c, com.brileno.royalpossquare.webservices.CuisineDishAPI.class)
                .updateDecimalVal("3", null, null).execute();
        api.addTax("VAT", "8", "0").execute();
        api.addCategory(rid, ru, "Drinks", idOf("tax", "text", "VAT"), "0").execute();
        addItem("Filter Coffee", "Drinks", "2.20");
        HomeActivity home = startOrder(main);

        tapDish(home, R.id.rvdishes, "Filter Coffee");
        assertEquals("Subtotal: $ 2.200", text(home, R.id.tvsubtotal));
        assertEquals("Tax: $ 0.176", text(home, R.id.tvtax));
        assertEquals("Total: $ 2.376", text(home, R.id.tvtotal));
    }

    // ------------------------------------------------------------------------------ customers, packages

    /**
     * A customer given in the payment dialog and one added in the customer list both show there;
     * picking a customer opens that customer's orders.
     */
    @Test
    public void theCustomerListShowsAndPicksCustomers() throws Exception {
        HomeActivity home = openHome();
        tapDish(home, R.id.rvdishes, "Fries");
        home.findViewById(R.id.btnpay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.etcustname)).setText("Dana");
        ((EditText) pay.findViewById(R.id.etcustphone)).setText("5551234");
        pay.findViewById(R.id.btnpaynow).performClick();
        runUploadService(1);

        drawer(home, R.string.title_customer_list);
        Activity list = TestOutlet.next(home);
        assertTrue(list instanceof CustomerListActivity);
        RecyclerView rv = list.findViewById(R.id.rvcustomers);
        TestOutlet.await(() -> rv.getChildCount() == 1);
        assertEquals("Dana", ((TextView) rv.getChildAt(0).findViewById(R.id.tvname)).getText().toString());

        list.findViewById(R.id.fabcustomer).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.btnsubmit).performClick();
        assertEquals(1, outlet.server.store().all("customer").size());
        ((EditText) add.findViewById(R.id.etcustomername)).setText("Eve");
        ((EditText) add.findViewById(R.id.etphone)).setText("5559876");
        add.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(() -> rv.getChildCount() == 2);
        assertEquals("Eve", ((TextView) rv.getChildAt(1).findViewById(R.id.tvname)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.llcust).performClick();
        Intent orders = shadowOf(list).getNextStartedActivity();
        assertEquals(com.brileno.royalpossquare.ordermaster.CustomerOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(idOf("customer", "name", "Dana"), orders.getStringExtra("customer_id"));
    }

    /**
     * Dana bought a Lunch pack (5 Burgers) and used 3 of them on a later visit: 2 are left. At the
     * till, with Fries in the cart, the pay dialog's Packages finds her by her phone and lists her
     * current packages (get_customer_current_package); one Burger of the pack goes into the cart
     * as a package line at no charge.
     */
    @Test
    public void aCustomersPackageItemsAreAddedToTheCart() throws Exception {
        HomeActivity home = openHome();
        String burger = idOf("dish", "dish_name", "Burger");
        // The package catalogue is made on the outlet's web admin (the app has no call for it).
        Store.Rec pack = outlet.server.store().add("dish", new Store.Rec().with("restaurant_id", rid)
                .with("dish_name", "Lunch pack").with("item_type", "package").with("price", "30"));
        pack.list("combo_item").add(new Store.Rec().with("item_id", burger).with("qty", "5"));
        String bought = sale(pack.s("id"), "1", "Dana", "5551234").s("id");
        sale(burger, "3", "Dana", "5551234").put("main_order_id", bought);

        tapDish(home, R.id.rvdishes, "Fries");
        home.findViewById(R.id.btnpay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.btnpackage).performClick();
        assertNotNull(((EditText) pay.findViewById(R.id.etcustphone)).getError());
        ((EditText) pay.findViewById(R.id.etcustphone)).setText("5551234");
        pay.findViewById(R.id.btnpackage).performClick();
        Activity packs = TestOutlet.next(home);
        assertTrue(packs instanceof CustPackActivity);
        ViewGroup list = packs.findViewById(R.id.llpacks);
        assertEquals(1, list.getChildCount());
        assertNotNull(find(list, "Lunch pack"));
        list.getChildAt(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("R.Q.: 2", ((TextView) d.findViewById(R.id.tvrqty)).getText().toString());
        d.findViewById(R.id.lls).performClick();
        d.findViewById(R.id.imgdinc).performClick();
        d.findViewById(R.id.imgdinc).performClick();
        assertEquals("2", ((TextView) d.findViewById(R.id.tvqty)).getText().toString());
        d.findViewById(R.id.imgddec).performClick();
        d.findViewById(R.id.custadd).performClick();
        TestOutlet.await(() -> true);

        assertEquals(2, AppConst.dishorederlist.size());
        DishOrderPojo line = AppConst.dishorederlist.get(1);
        assertEquals("1", line.getQty());
        assertEquals("Lunch pack", line.getPackname());
        assertEquals(bought, line.getOrderdetailid());
        assertEquals("Total: $ 3.85", text(home, R.id.tvtotal));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvorder)).getAdapter().getItemCount());
    }

    /** A paid sale of the item to the customer, sent with the app's order call; returns the order stored. */
    Store.Rec sale(String dish, String qty, String name, String phone) throws Exception {
        com.brileno.royalpossquare.model.SendOrderPojo o = new com.brileno.royalpossquare.model.SendOrderPojo();
        o.setRestaurant_id(rid);
        o.setRest_unique_id(ru);
        o.setOrder_type("takeaway");
        o.setOrder_no("S" + orders().size());
        o.setPay_mode(idOf("paymode", "type", "Cash"));
        o.setCust_name(name);
        o.setCust_phone(phone);
        com.brileno.royalpossquare.model.Order l = new com.brileno.royalpossquare.model.Order();
        l.setDishid(dish);
        l.setQuantity(qty);
        o.setOrder(java.util.Collections.singletonList(l));
        APIServiceHeader.createService(c, com.brileno.royalpossquare.webservices.OrderAPI.class).sendOrder(o).execute();
        return orders().get(orders().size() - 1);
    }

    // ------------------------------------------------------------------------------ lists

    /** A party is added to the waiting list and shows on both tabs; clearing cancels it. */
    @Test
    public void theWaitingListKeepsParties() throws Exception {
        Activity waiting = Robolectric.buildActivity(WaitingActivity.class).setup().get();
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tvnodata).getVisibility());
        waiting.findViewById(R.id.btnadd).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnsave).performClick();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.etname)).setText("Fox");
        ((EditText) d.findViewById(R.id.etperson)).setText("4");
        d.findViewById(R.id.btnsave).performClick();
        RecyclerView rv = waiting.findViewById(R.id.rvwaiting);
        TestOutlet.await(() -> rv.getChildCount() == 1);
        assertNotNull(find(rv.getChildAt(0), "Fox"));
        waiting.findViewById(R.id.tvhistory).performClick();
        TestOutlet.await(() -> rv.getChildCount() == 1);
        assertNotNull(find(rv.getChildAt(0), "Fox"));
    }

    /** The kitchen's history lists the counter order once the kitchen has served it. */
    @Test
    public void orderHistoryListsServedOrders() throws Exception {
        HomeActivity home = openHome();
        tapDish(home, R.id.rvdishes, "Burger");
        pay(home, "");
        runUploadService(1);
        Activity empty = Robolectric.buildActivity(OrderHistory.class).setup().get();
        TestOutlet.await(() -> empty.findViewById(R.id.tvnodata).getVisibility() == View.VISIBLE);

        String line = orders().get(0).list("order_details").get(0).s("orderdetailid");
        APIServiceHeader.createService(c, com.brileno.royalpossquare.webservices.OrderAPI.class).orderServed(rid, ru, line).execute();
        Activity history = Robolectric.buildActivity(OrderHistory.class).setup().get();
        RecyclerView rv = history.findViewById(R.id.rv);
        TestOutlet.await(() -> rv.getChildCount() == 1);
        assertEquals(orders().get(0).s("token"), ((TextView) rv.getChildAt(0).findViewById(R.id.tvtitle)).getText().toString());
    }

    /**
     * With receipt barcodes on, a waiter without payment rights places the order unpaid; the bill
     * counter finds it by the receipt's number and takes the payment.
     */
    @Test
    public void theBillCounterPaysAnOrderByItsReceiptBarcode() throws Exception {
        HomeActivity home = openHome();
        M.setReceiptBarcode(true, c);
        M.setCashierPermission(false, c);
        tapDish(home, R.id.rvdishes, "Burger");
        home.findViewById(R.id.btnpay).performClick();
        runUploadService(1);
        Store.Rec order = orders().get(0);
        assertEquals("barcode_payment", order.s("order_type"));
        assertEquals("", order.s("pay_mode"));

        Activity counter = Robolectric.buildActivity(BarcodeOrderDetail.class).setup().get();
        ((EditText) counter.findViewById(R.id.etbarcode)).setText("123");
        counter.findViewById(R.id.btnsearch).performClick();
        TestOutlet.await(() -> text(counter, R.id.tvnodata).equals(counter.getString(R.string.barcode_not_found)));
        ((EditText) counter.findViewById(R.id.etbarcode)).setText(order.s("order_timestamp"));
        counter.findViewById(R.id.btnsearch).performClick();
        TestOutlet.await(() -> counter.findViewById(R.id.llorder).getVisibility() == View.VISIBLE);
        assertEquals("Total: $ 8.80", text(counter, R.id.tvtotal));
        counter.findViewById(R.id.btnpay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnpaynow).performClick();
        TestOutlet.await(() -> !order.s("pay_mode").isEmpty());
        assertEquals(idOf("paymode", "type", "Cash"), order.s("pay_mode"));
        assertEquals("8.80", order.s("cash"));
    }

    /** A lookup the server cannot be reached for clears the order shown before, so it is not paid instead. */
    @Test
    public void aFailedBarcodeLookupClearsTheOrderShownBefore() throws Exception {
        Activity counter = barcodeOrderShown();
        System.setProperty("royalpos.base_url", "http://127.0.0.1:1/");
        ((EditText) counter.findViewById(R.id.etbarcode)).setText("123");
        counter.findViewById(R.id.btnsearch).performClick();
        TestOutlet.await(() -> counter.findViewById(R.id.llorder).getVisibility() == View.GONE);
        System.setProperty("royalpos.base_url", outlet.server.baseUrl());
        assertEquals(View.GONE, counter.findViewById(R.id.llorder).getVisibility());
        assertEquals(counter.getString(R.string.api_error_msg), text(counter, R.id.tvnodata));
    }

    /** A payment the server cannot be reached for is told to the cashier. */
    @Test
    public void aFailedBarcodePaymentIsToldToTheCashier() throws Exception {
        Activity counter = barcodeOrderShown();
        System.setProperty("royalpos.base_url", "http://127.0.0.1:1/");
        counter.findViewById(R.id.btnpay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnpaynow).performClick();
        TestOutlet.await(() -> c.getString(R.string.payment_fail).equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("royalpos.base_url", outlet.server.baseUrl());
        assertEquals(c.getString(R.string.payment_fail), ShadowToast.getTextOfLatestToast());
    }

    /** An unpaid receipt-barcode order of a Burger, found by its number on the bill counter screen. */
    Activity barcodeOrderShown() throws Exception {
        HomeActivity home = openHome();
        M.setReceiptBarcode(true, c);
        M.setCashierPermission(false, c);
        tapDish(home, R.id.rvdishes, "Burger");
        home.findViewById(R.id.btnpay).performClick();
        runUploadService(1);
        Activity counter = Robolectric.buildActivity(BarcodeOrderDetail.class).setup().get();
        ((EditText) counter.findViewById(R.id.etbarcode)).setText(orders().get(0).s("order_timestamp"));
        counter.findViewById(R.id.btnsearch).performClick();
        TestOutlet.await(() -> counter.findViewById(R.id.llorder).getVisibility() == View.VISIBLE);
        return counter;
    }

    /** The badge shows the pending online orders that PendingCountService has counted. */
    @Test
    public void theBadgeShowsThePendingOnlineOrders() throws Exception {
        HomeActivity home = openHome();
        M.setOnlineOrder(true, c);
        assertEquals(View.GONE, HomeActivity.tvcnt.getVisibility());
        com.brileno.royalpossquare.model.SendOrderPojo online = new com.brileno.royalpossquare.model.SendOrderPojo();
        online.setRestaurant_id(rid);
        online.setRest_unique_id(ru);
        online.setOrder_type("customer_app");
        online.setOrder_status("6");
        online.setGrand_total("8.80");
        online.setOrder_no("W1");
        APIServiceHeader.createService(c, com.brileno.royalpossquare.webservices.OrderAPI.class).sendDeliveryOrder(online).execute();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        new PendingCountService().onReceive(c, new Intent(c, PendingCountService.class));
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PendingCountNewService.class.getName(), svc.getComponent().getClassName());
        Robolectric.buildService(PendingCountNewService.class, svc).create().startCommand(0, 1);
        TestOutlet.await(() -> HomeActivity.tvcnt.getVisibility() == View.VISIBLE);
        assertEquals("1", HomeActivity.tvcnt.getText().toString());
    }

    // ------------------------------------------------------------------------------ printing

    /** With a receipt printer set up the paid order goes to the print screen; without, nothing prints. */
    @Test
    public void theReceiptIsPrintedWhereTheSettingsSaySo() throws Exception {
        HomeActivity home = openHome();
        tapDish(home, R.id.rvdishes, "Fries");
        pay(home, "");
        Intent next;
        while ((next = shadowOf(home).getNextStartedActivity()) != null) {
            assertFalse(PrintActivityName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName()));
        }

        // The receipt printer as PrinterSettings stores it: a network printer, on for receipts.
        M.setCashPrinter(true, c);
        com.brileno.royalpossquare.universalprinter.Globals.deviceType = 1;
        tapDish(home, R.id.rvdishes, "Fries");
        pay(home, "");
        Intent print = null;
        while ((next = shadowOf(home).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && PrintActivityName().equals(next.getComponent().getClassName())) print = next;
        }
        assertNotNull(print);
        String receipt = print.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(receipt, receipt.contains("Fries"));
        assertTrue(receipt, receipt.contains("3.85"));
    }

    static String PrintActivityName() {
        return com.brileno.royalpossquare.print.PrintActivity.class.getName();
    }
}
