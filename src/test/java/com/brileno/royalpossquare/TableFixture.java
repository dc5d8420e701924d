package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.TestOutlet.click;
import static com.brileno.royalpossquare.TestOutlet.find;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import in.arjsna.passcodeview.PassCodeView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the table-service tests: a table-service outlet set up through the app's own calls
 * (a "Food" category with Soup 4 and Bread 2.5, the payment mode Cash, the waiter Will Waiter
 * with PIN 4321, the tables T1 and T2, the PIN asked of cashiers), its staff login from the
 * outlet's start screen, and finding and tapping views by their text.
 */
final class TableFixture {

    static final String WAITER = "Will Waiter", PIN = "4321";

    private TableFixture() {
    }

    /** The outlet; with cashDrawer the cash drawer is on (opening balance, end of day). */
    static TestOutlet outlet(boolean cashDrawer) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Storage access was granted on this device (TableMainActivity asks for it otherwise).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestOutlet outlet = TestOutlet.open("3").paid();
        String rid = outlet.id(), ruid = outlet.uid();
        DataAPI data = APIServiceHeader.createService(c, DataAPI.class);
        data.addCategory(rid, ruid, "Food", "", "1").execute();
        String food = String.valueOf(outlet.server.store().of("category", rid).get(0).get("id"));
        data.addItem(rid, ruid, "Soup", "item", food, "false", null, null, null, null, null, "4", null, null, "each", null, null, null, null).execute();
        data.addItem(rid, ruid, "Bread", "item", food, "false", null, null, null, null, null, "2.5", null, null, "each", null, null, null, null).execute();
        data.addMode(rid, ruid, "Cash").execute();
        data.addMember(rid, ruid, "will", PIN, "2", WAITER, "", "").execute();
        data.addTable(rid, ruid, "T1").execute();
        data.addTable(rid, ruid, "T2").execute();
        if (cashDrawer) {
            APIServiceHeader.createService(c, WaiterAPI.class).update_setting(rid, ruid, null, "on", null, null, null, null).execute();
        }
        // The settings call names its outlet by the client's headers only.
        M.setRestID(rid, c);
        M.setRestUniqueID(ruid, c);
        APIServiceHeader.createService(c, CuisineDishAPI.class).updateDecimalVal("2", "false", "true").execute();
        return outlet;
    }

    /** Logs the outlet in and taps a tile of its start screen; returns the staff list it opens. */
    static Activity staffList(TestOutlet outlet, int tile) {
        return TestOutlet.staffList(outlet.login(), tile);
    }

    /** Taps the waiter on the staff list and types the PIN on the PIN pad it shows; returns the pad's dialog. */
    static Dialog typePin(Activity staffList, String pin) {
        click(staffList.findViewById(R.id.rvwaiter), WAITER);
        Dialog dialog = ShadowDialog.getLatestDialog();
        PassCodeView pad = dialog.findViewById(R.id.type_pin);
        for (char ch : pin.toCharArray()) {
            pad.onKeyUp(KeyEvent.KEYCODE_0 + (ch - '0'), null);
        }
        return dialog;
    }

    /** The waiter's home screen, reached from the given tile of the start screen. */
    static Activity waiterHome(TestOutlet outlet, int tile) {
        Activity list = staffList(outlet, tile);
        typePin(list, PIN);
        return TestOutlet.next(list);
    }

    /** The row of a list that shows the text, scrolling the list to it (laid out at full screen size). */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            TestOutlet.layout(rv);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && find(h.itemView, text) != null) {
                return h.itemView;
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /** Taps the row of a list that shows the text. */
    static void clickRow(RecyclerView rv, String text) {
        click(row(rv, text), text);
    }

    /** Adds the category Mains, with 5% GST on top, holding Paneer Tikka 7.34 and Garlic Naan 2.15. */
    static void taxedMains(TestOutlet outlet) throws Exception {
        DataAPI data = APIServiceHeader.createService(RuntimeEnvironment.getApplication(), DataAPI.class);
        data.addTax("GST", "5", "0").execute();
        String gst = String.valueOf(outlet.server.store().all("tax").get(0).get("id"));
        data.addCategory(outlet.id(), outlet.uid(), "Mains", gst, "0").execute();
        String mains = String.valueOf(outlet.server.store().of("category", outlet.id()).get(1).get("id"));
        for (String[] item : new String[][]{{"Paneer Tikka", "7.34"}, {"Garlic Naan", "2.15"}}) {
            data.addItem(outlet.id(), outlet.uid(), item[0], "item", mains, "false", null, null, null, null, null, item[1], null, null, "each", null, null, null, null).execute();
        }
    }
}
