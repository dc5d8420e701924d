package com.brileno.royalpossquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.helper.SelectLanguage;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.ordermaster.ItemListActivity;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.sunmi.CDSDualActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The program's start: a new user picks a language and gets the login; a saved outlet session goes
 * through the membership check to the outlet's start screen (SplashScreen and LaunchScreen alike),
 * which offers a new outlet to add its items; the customer-display model opens the customer display.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    TestOutlet outlet;

    @After
    public void close() {
        if (outlet != null) outlet.close();
    }

    @Test
    public void aNewUserPicksALanguageThenGetsTheLogin() {
        Activity login = StartFlow.firstRun(1);
        assertTrue(login instanceof LoginActivity);
        assertEquals("es", SelectLanguage.getLocale(login));
        assertEquals("Español", SelectLanguage.getLang(login));
        // The choice is kept: the next start goes straight to the login.
        assertTrue(StartFlow.start() instanceof LoginActivity);
    }

    @Test
    public void aSavedSessionPassesTheMembershipCheckToTheStartScreen() throws Exception {
        outlet = TestOutlet.open("1").paid();
        StartFlow.firstRun(0);
        assertTrue(outlet.login() instanceof MainActivity);
        Context c = RuntimeEnvironment.getApplication();
        M.setExpiry("", c);

        Activity home = StartFlow.start();
        assertTrue(home instanceof MainActivity);
        // The check stored the membership end the backend reports.
        assertEquals(outlet.server.store().get("outlet", outlet.id()).s("membership_end_date"), M.getExpiry(c));

        home = StartFlow.after(Robolectric.buildActivity(LaunchScreen.class).setup().get(), 2000);
        assertTrue(home instanceof MainActivity);
    }

    /** A new outlet has no items: its start screen asks whether to add them now; Yes opens the item list. */
    @Test
    public void aNewOutletIsAskedToAddItems() throws Exception {
        outlet = TestOutlet.open("1").paid();
        StartFlow.firstRun(0);
        Activity main = outlet.login();
        Dialog offer = StartFlow.dialogWith(main, R.id.btnyes);
        assertNotNull(TestOutlet.findShown(offer.getWindow().getDecorView(), main.getString(R.string.empty_items_add_alert)));
        offer.findViewById(R.id.btnyes).performClick();
        assertTrue(StartFlow.next(main) instanceof ItemListActivity);
    }

    /** A waiter whose stored menu has a category but no dishes starts offline: the start screen still opens the order screen. */
    @Test
    public void aWaiterStartingOfflineWithoutDishesGetsTheOrderScreen() throws Exception {
        outlet = TestOutlet.open("1").paid();
        StartFlow.firstRun(0);
        outlet.login();
        Context c = RuntimeEnvironment.getApplication();
        M.waiterLogin(true, c);
        CuisineListPojo drinks = new CuisineListPojo();
        drinks.setCuisine_id("1");
        drinks.setCuisine_name("Drinks");
        new DBCusines(c).addCusines(drinks);
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        assertTrue(StartFlow.start() instanceof HomeActivity);
    }

    @Test
    public void theCustomerDisplayModelOpensTheCustomerDisplay() {
        ShadowBuild.setModel("t1sub14");
        Activity screen = StartFlow.next(Robolectric.buildActivity(SplashScreen.class).setup().get());
        assertTrue(screen instanceof CDSDualActivity);
    }
}
