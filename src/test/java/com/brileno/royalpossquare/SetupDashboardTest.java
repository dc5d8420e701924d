/*
 * Tests for OutletDashboard. The first test sets plan, brand, outlet type and the item-master and
 * FOC flags in M, then compares the resulting tile titles in order. The second turns on the admin
 * PIN setting through the server and checks that the admin, master and reconcile tiles open their
 * screens only after the right password or outlet PIN. tiles(Context, ...) writes the settings
 * before building a new dashboard, because the dashboard reads them when it is built. The screen
 * is 1600 dp tall so every tile is laid out at once, which the adapter-count check in
 * tiles(Activity) depends on.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.SetupUi.app;
import static com.brileno.royalpossquare.SetupUi.click;
import static com.brileno.royalpossquare.SetupUi.dialog;
import static com.brileno.royalpossquare.SetupUi.open;
import static com.brileno.royalpossquare.SetupUi.pin;
import static com.brileno.royalpossquare.SetupUi.settle;
import static com.brileno.royalpossquare.SetupUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.ordermaster.ItemListActivity;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** OutletDashboard: its tiles follow plan, brand, outlet type and flags; some ask a password or the outlet PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1600dp")
public class SetupDashboardTest {

    /**
     * Only the PIN test opens an outlet; the tile test runs on local settings alone.
     */
    TestOutlet outlet;

    @After
    public void close() {
        // Skipped when no outlet was opened, as in the tile test.
        if (outlet != null) outlet.close();
    }

    /**
     * Reads the titles of the laid-out tiles. The count check fails if the screen was too short to
     * lay out every tile, so a short list cannot pass as a correct one.
     */
    static List<String> tiles(Activity dashboard) {
        RecyclerView rv = dashboard.findViewById(R.id.rvmenu);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) l.add(((TextView) rv.getChildAt(i).findViewById(R.id.title)).getText().toString());
        assertEquals(rv.getAdapter().getItemCount(), l.size());
        return l;
    }

    /**
     * The five settings must be written before the dashboard is built, so each call yields the
     * tiles for exactly this combination.
     */
    static List<String> tiles(Context c, String plan, String brand, String type, boolean itemMaster, boolean foc) {
        M.setPlanid(plan, c);
        M.setBrandId(brand, c);
        M.setType(type, c);
        M.setItemMaster(itemMaster, c);
        M.setCheckFOC(foc, c);
        return tiles(Robolectric.buildActivity(OutletDashboard.class).setup().get());
    }

    /**
     * Resolves string ids in the given order; the assertions compare whole lists, so order counts.
     */
    static List<String> names(Context c, int... ids) {
        List<String> l = new ArrayList<>();
        for (int id : ids) l.add(c.getString(id));
        return l;
    }

    @Test
    public void tilesFollowThePlanTheBrandTheOutletTypeAndTheFlags() {
        Context c = app();
        assertEquals(names(c, R.string.myaccount, R.string.item_profile, R.string.txt_settings, R.string.item_reports,
                R.string.item_master, R.string.item_manage_stock, R.string.Item_Stock_Consumption, R.string.item_recipe_stock,
                R.string.item_wise_recipe_consumption, R.string.foc_order_list, R.string.Recipe_Stock_Consumption,
                R.string.reconcile_item_stock, R.string.reconcile_recipe_stock, R.string.transfer_item_stock,
                R.string.transfer_recipe_stock, R.string.help, R.string.item_logout),
                tiles(c, "2", "b1", "1", true, true));
        // Plan 3 has no account tile; a service outlet has no recipe tiles; item master and FOC follow their flags.
        assertEquals(names(c, R.string.item_profile, R.string.txt_settings, R.string.item_reports,
                R.string.item_manage_stock, R.string.Item_Stock_Consumption, R.string.help, R.string.item_logout),
                tiles(c, "3", "b1", "4", false, true));
        // Unlike the first case, FOC is off, which drops only the FOC order list; type "3" keeps
        // every recipe tile.
        assertEquals(names(c, R.string.myaccount, R.string.item_profile, R.string.txt_settings, R.string.item_reports,
                R.string.item_master, R.string.item_manage_stock, R.string.Item_Stock_Consumption, R.string.item_recipe_stock,
                R.string.item_wise_recipe_consumption, R.string.Recipe_Stock_Consumption,
                R.string.reconcile_item_stock, R.string.reconcile_recipe_stock, R.string.transfer_item_stock,
                R.string.transfer_recipe_stock, R.string.help, R.string.item_logout),
                tiles(c, "2", "b1", "3", true, false));
        // The one brand with a reduced dashboard.
        assertEquals(names(c, R.string.item_reports, R.string.item_manage_stock, R.string.item_recipe_stock,
                R.string.Recipe_Stock_Consumption, R.string.help, R.string.item_logout),
                tiles(c, "2", "schmi194", "1", true, true));
    }

    @Test
    public void withThePinSettingOnTheMasterAsksThePasswordAndReconcilingTheOutletPin() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity main = outlet.login();
        // The admin PIN setting is turned on (the settings call names its outlet by the client's headers).
        APIServiceHeader.createService(app(), CuisineDishAPI.class).updateDecimalVal("2", "true", "false").execute();
        // Logging in again loads the changed setting, after which M reports the PIN check as on.
        main = outlet.login();
        assertTrue(M.getPin(main));

        // The admin tile asks the outlet password before the dashboard.
        click(main, main.getString(R.string.item_admin));
        // The password dialog appears in front of the admin dashboard.
        Dialog d = dialog();
        type(d, R.id.etpwd, outlet.password);
        d.findViewById(R.id.btnsubmit).performClick();
        Activity dashboard = TestOutlet.next(main);
        assertTrue(dashboard instanceof OutletDashboard);

        // Master: a wrong password keeps the dashboard, the right one opens the item master.
        click(dashboard, dashboard.getString(R.string.item_master));
        d = dialog();
        type(d, R.id.etpwd, "wrong");
        d.findViewById(R.id.btnsubmit).performClick();
        // Pending work runs first, so the null check below proves the wrong password started
        // nothing rather than that it had not yet run.
        settle();
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
        click(dashboard, dashboard.getString(R.string.item_master));
        d = dialog();
        type(d, R.id.etpwd, outlet.password);
        d.findViewById(R.id.btnsubmit).performClick();
        // With the right password, the dashboard starts the item master.
        Activity master = TestOutlet.next(dashboard);
        assertTrue(master instanceof ItemListActivity);

        // Reconcile item stock: the outlet PIN pad; a wrong PIN stays on it.
        dashboard = Robolectric.buildActivity(OutletDashboard.class).setup().get();
        click(dashboard, dashboard.getString(R.string.reconcile_item_stock));
        Dialog pad = dialog();
        // 9999 is entered as a PIN that does not match the outlet's: the pad stays open, a toast
        // reports it, and nothing starts.
        pin(pad, R.id.type_pin, "9999");
        assertTrue(pad.isShowing());
        assertEquals(dashboard.getString(R.string.invalid_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
        // The pad is dismissed so that dialog() returns the new pad opened next.
        pad.dismiss();
        click(dashboard, dashboard.getString(R.string.reconcile_item_stock));
        // The outlet PIN from M opens the reconcile screen.
        pin(dialog(), R.id.type_pin, M.getOutletPin(dashboard));
        assertEquals(ReconcileStockActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
