/*
 * Robolectric tests for OutletData's loaders. The first seeds the server through the API clients
 * with a category, a "Size" variation with one option, an item linked to both, a Card payment mode
 * and settings. It then calls the loaders and checks that the local tables and M settings hold the
 * same data. The loaders run asynchronously, so one await waits until each has had its effect
 * before any assertion. The second test shows that a "Low Stock" push message reloads the items
 * for a cashier who is logged in, which brings in an item added on the server after the login.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.SetupUi.app;
import static com.brileno.royalpossquare.SetupUi.open;
import static com.brileno.royalpossquare.SetupUi.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBPreferences;
import com.brileno.royalpossquare.database.DBUnit;
import com.brileno.royalpossquare.helper.MyFirebaseMessagingService;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.Pref_category_data;
import com.brileno.royalpossquare.model.SendVariationPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * OutletData: the outlet's categories, items with their variations, payment modes and settings,
 * units, offers, and its logo and receipt footer, loaded into the device's tables and settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1600dp")
public class SetupOutletDataTest {

    TestOutlet outlet;

    @After
    public void close() {
        if (outlet != null) outlet.close();
    }

    /**
     * Lists the names of the dishes that DBDishes returns for "0" from the local table.
     */
    static List<String> dishNames(Context c) {
        List<String> l = new ArrayList<>();
        for (DishPojo d : new DBDishes(c).getDishes("0", c)) l.add(d.getDishname());
        return l;
    }

    @Test
    public void theOutletsDataAndSettingsReachTheDevice() throws Exception {
        Context c = app();
        outlet = TestOutlet.open("1").paid();
        outlet.login();
        DataAPI api = APIServiceHeader.createService(c, DataAPI.class);
        api.addCategory(outlet.id(), outlet.uid(), "Food", "", "1").execute();
        // Finds the new category's server row by name; its id links the item to it below.
        String food = String.valueOf(stored(outlet, "category", "cuisine_name", "Food").get("id"));
        SendVariationPojo size = new SendVariationPojo();
        size.setCategory_name("Size");
        size.setModifier_selection("1");
        Pref_category_data large = new Pref_category_data();
        large.setPref_name("Large");
        large.setPref_price("1");
        size.setPref_category_data(new ArrayList<>(Arrays.asList(large)));
        api.addVariation(size).execute();
        // The variation's server id goes into the item's variation field, which gives Soup its
        // "Large" option.
        String sizeId = String.valueOf(stored(outlet, "variation", "category_name", "Size").get("id"));
        // Soup costs 4 and belongs to the Food category and the Size variation.
        api.addItem(outlet.id(), outlet.uid(), "Soup", "item", food, "false", "", "", "", "", sizeId, "4", "", "", "each", null, null, "", "0").execute();
        api.addMode(outlet.id(), outlet.uid(), "Card").execute();
        // Sets the decimal value to "3" and turns on the admin PIN check, as the assertions below
        // show.
        APIServiceHeader.createService(c, CuisineDishAPI.class).updateDecimalVal("3", "true", "false").execute();

        // The loaders start asynchronous loads; null is passed where a second argument is taken.
        OutletData.getCuisine(c, null);
        OutletData.getAllDishes(c, null);
        OutletData.getPaymentMode(c, null);
        OutletData.getUnits(c);
        OutletData.getDiscount(c);
        OutletData.get_rest_logo_footer(c);
        // Waits until each loader's effect is visible: decimals, units, dishes, payment modes and
        // the logo address.
        TestOutlet.await(() -> "3".equals(M.getDecimalVal(c)) && new DBUnit(c).getDishes(c).size() > 0
                && dishNames(c).contains("Soup") && new DBPaymentType(c).getPaymenttype().size() > 0 && M.getlogo(c) != null);

        assertEquals("Food", new DBCusines(c).getcusines(c).get(0).getCuisine_name());
        assertEquals(Arrays.asList("Soup"), dishNames(c));
        // Uses the local dish id, which is the key for reading Soup's options from DBPreferences.
        String soup = new DBDishes(c).getDishes("0", c).get(0).getDishid();
        List<String> options = new ArrayList<>();
        for (PreModel p : new DBPreferences(c).getPref(soup)) options.add(p.getPrenm());
        assertEquals(Arrays.asList("Large"), options);
        List<String> modes = new ArrayList<>();
        for (PaymentModePojo p : new DBPaymentType(c).getPaymenttype()) modes.add(p.getType());
        assertEquals(Arrays.asList("Card"), modes);
        // Settings come with the payment modes: decimals and the admin PIN check.
        assertEquals("3", M.getDecimalVal(c));
        // The PIN check came with the payment-mode settings.
        assertTrue(M.getPin(c));
        // The outlet has no logo: the logo address ends in an empty name and nothing is fetched.
        assertTrue(M.getlogo(c), M.getlogo(c).endsWith("/restaurant_logo/"));
    }

    @Test
    public void aLowStockPushRefreshesTheItemsOfALoggedInCashier() throws Exception {
        Context c = app();
        outlet = TestOutlet.open("1").paid();
        Activity main = outlet.login();
        DataAPI api = APIServiceHeader.createService(c, DataAPI.class);
        api.addCategory(outlet.id(), outlet.uid(), "Food", "", "1").execute();
        String food = String.valueOf(stored(outlet, "category", "cuisine_name", "Food").get("id"));
        api.addItem(outlet.id(), outlet.uid(), "Soup", "item", food, "false", "", "", "", "", "", "4", "", "", "each", null, null, "", "0").execute();
        // Adds a cashier, Cathy, with PIN 4321, whom the staff list offers after Start order.
        api.addMember(outlet.id(), outlet.uid(), "cathy", "4321", "Cashier", "Cathy", "", "").execute();
        Activity staff = open(main, main.getString(R.string.item_start_order));
        // Cathy's login loads the items, so only Soup is on the device at this point.
        open(staff, "Cathy");
        assertEquals(Arrays.asList("Soup"), dishNames(c));

        // Bread is added on the server after the login, so the device does not yet have it.
        api.addItem(outlet.id(), outlet.uid(), "Bread", "item", food, "false", "", "", "", "", "", "2", "", "", "each", null, null, "", "0").execute();
        // Delivers a push message titled "Low Stock" straight to the messaging service.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("Low Stock", "Soup is running low", null));
        TestOutlet.await(() -> dishNames(c).contains("Bread"));
        // The refresh keeps Soup and adds Bread.
        assertTrue(dishNames(c).containsAll(Arrays.asList("Soup", "Bread")));
    }
}
