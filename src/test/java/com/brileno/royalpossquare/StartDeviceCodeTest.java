package com.brileno.royalpossquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.database.DBUnit;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * LoginDeviceCodeActivity: a staff member's device code logs the device in; a cashier's login
 * downloads the outlet (categories, items, payment modes, units, tables for table service) into the
 * local stores and opens the order screen of the view picked; a kitchen manager's opens the kitchen
 * screen. The next start goes through the membership check back to that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDeviceCodeTest {

    TestOutlet outlet;
    final Context c = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        if (outlet != null) outlet.close();
    }

    /** Adds a staff member through the app's call; returns the device code the backend gave them. */
    String member(String username, String role) throws Exception {
        String ruid = outlet.uid();
        APIServiceHeader.createService(c, DataAPI.class).addMember(outlet.id(), ruid, username, "1234", role, username, "", "").execute();
        String id = outlet.server.store().find("member", "username", username).s("id");
        return outlet.server.store().find("device", "member_id", id).s("device_code");
    }

    /** From the first start to the device-code screen, and the code typed there. */
    static Activity typeCode(String code) {
        Activity login = StartFlow.firstRun(0);
        login.findViewById(R.id.btndevicecode).performClick();
        Activity screen = StartFlow.next(login);
        ((EditText) screen.findViewById(R.id.etcode)).setText(code);
        screen.findViewById(R.id.btnsignin).performClick();
        return screen;
    }

    @Test
    public void aCashierCodeDownloadsTheOutletAndOpensTheTables() throws Exception {
        outlet = TestOutlet.open("3").paid();
        String rid = outlet.id(), ruid = outlet.uid();
        DataAPI data = APIServiceHeader.createService(c, DataAPI.class);
        data.addCategory(rid, ruid, "Food", "", "1").execute();
        String food = outlet.server.store().of("category", rid).get(0).s("id");
        data.addItem(rid, ruid, "Soup", "item", food, "false", null, null, null, null, null, "4", null, null, "each", null, null, null, null).execute();
        data.addItem(rid, ruid, "Bread", "item", food, "false", null, null, null, null, null, "2.5", null, null, "each", null, null, null, null).execute();
        data.addMode(rid, ruid, "Cash").execute();
        data.addTable(rid, ruid, "T1").execute();
        data.addTable(rid, ruid, "T2").execute();
        String code = member("cathy", "2");

        Activity screen = typeCode("");
        EditText et = screen.findViewById(R.id.etcode);
        assertEquals(c.getString(R.string.empty_device_code), String.valueOf(et.getError()));
        et.setText("AB12");
        screen.findViewById(R.id.btnsignin).performClick();
        assertEquals(c.getString(R.string.error_device_code_validation), String.valueOf(et.getError()));
        et.setText("ZZZZZZ".equals(code) ? "YYYYYY" : "ZZZZZZ");
        screen.findViewById(R.id.btnsignin).performClick();
        TestOutlet.await(() -> "Invalid device code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid device code", ShadowToast.getTextOfLatestToast());

        et.setText(code.toLowerCase());
        screen.findViewById(R.id.btnsignin).performClick();
        Dialog views = StartFlow.dialogWith(screen, R.id.tvdinein);
        assertEquals(1, new DBCusines(c).getCuisineCount());
        assertEquals(2, new DBDishes(c).getDishCount());
        assertEquals(1, new DBPaymentType(c).getTypeCount());
        // The unit pairs of the backend's units: kg/kg, kg/g, g/g, l/l, l/ml, ml/ml, pc/pc.
        assertEquals(7, new DBUnit(c).getDishes(c).size());
        assertEquals(2, new DBTable(c).getAllTables(c).size());
        // No receipt barcodes here: the bill counter is not among the views offered.
        assertEquals(View.GONE, views.findViewById(R.id.tvbillcounter).getVisibility());
        views.findViewById(R.id.tvdinein).performClick();
        assertTrue(StartFlow.next(screen) instanceof TableMainActivity);
        assertEquals(code, M.getDeviceCode(c));
        assertTrue(M.iswaiterloggedin(c));

        assertTrue(StartFlow.start() instanceof TableMainActivity);
    }

    @Test
    public void aKitchenCodeOpensTheKitchenScreen() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity screen = typeCode(member("ken", "3"));
        StartFlow.dialogWith(screen, R.id.btncloud).findViewById(R.id.btncloud).performClick();
        assertTrue(StartFlow.next(screen) instanceof KitchenActivity);
        assertEquals(RoleHelper.kitchen_cloud, M.getView(c));

        assertTrue(StartFlow.start() instanceof KitchenActivity);
    }

    @Test
    public void aCounterCashierCodeOpensTheOrderScreen() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity screen = typeCode(member("carl", "2"));
        assertTrue(StartFlow.next(screen) instanceof HomeActivity);
        assertEquals(RoleHelper.takeaway, M.getView(c));

        assertTrue(StartFlow.start() instanceof HomeActivity);
    }
}
