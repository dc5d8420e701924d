/*
 * Tests the Items screen of the item master for two business types. The items() helper opens a
 * paid outlet and seeds a Bakery category, plus any named items, through DataAPI before any screen
 * exists. It then logs in, opens Items and waits for the list to draw. Each test drives the item
 * dialog and checks both the list texts and the stored dish rows. Results are polled with
 * TestOutlet.await, because each change reaches the list only after a server round trip and a
 * reload.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.SetupUi.app;
import static com.brileno.royalpossquare.SetupUi.click;
import static com.brileno.royalpossquare.SetupUi.dialog;
import static com.brileno.royalpossquare.SetupUi.open;
import static com.brileno.royalpossquare.SetupUi.settle;
import static com.brileno.royalpossquare.SetupUi.stored;
import static com.brileno.royalpossquare.SetupUi.texts;
import static com.brileno.royalpossquare.SetupUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** ItemFragment: items are edited and deleted, services (service outlets only) added and edited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1600dp")
public class SetupItemTest {

    TestOutlet outlet;

    @After
    public void close() {
        if (outlet != null) outlet.close();
    }

    /** The Items screen of the item master, once its category, item and unit lists have loaded. */
    Activity items(String typeOfBusiness, String... itemNames) throws Exception {
        // The outlet must be open first, because the API calls below use its id and uid.
        outlet = TestOutlet.open(typeOfBusiness).paid();
        DataAPI api = APIServiceHeader.createService(app(), DataAPI.class);
        api.addCategory(outlet.id(), outlet.uid(), "Bakery", "", "1").execute();
        // addCategory's reply is not used, so the new category's id is read back from the stored
        // row; String.valueOf gives the string form that addItem takes.
        String bakery = String.valueOf(stored(outlet, "category", "cuisine_name", "Bakery").get("id"));
        for (String name : itemNames) {
            // execute() blocks until each call returns, so every seeded item exists before the
            // screen first loads.
            api.addItem(outlet.id(), outlet.uid(), name, "item", bakery, "false", "", "", "", "", "", "3", "", "", "each", null, null, "", "0").execute();
        }
        Activity list = SetupMenuTest.master(outlet);
        Activity items = open(list, list.getString(R.string.txt_items));
        RecyclerView rv = items.findViewById(R.id.rvitem);
        // The category header only proves the list drew; settle() then lets pending work run
        // before a dialog is opened.
        TestOutlet.await(() -> texts(rv).contains("Bakery"));
        settle();
        return items;
    }

    @Test
    public void anItemIsEditedAndAnotherDeleted() throws Exception {
        Activity items = items("1", "Bun", "Scone");
        RecyclerView rv = items.findViewById(R.id.rvitem);
        assertTrue(texts(rv).containsAll(java.util.List.of("Bun", "Scone")));

        click(rv, "Bun");
        Dialog d = dialog();
        // Clicking an existing row opens the dialog in update mode: the update bar shows and the
        // add button is hidden.
        assertEquals(View.VISIBLE, d.findViewById(R.id.llupdate).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.btnadddish).getVisibility());
        type(d, R.id.etprice, "3.5");
        type(d, R.id.etdesc, "Soft bun");
        d.findViewById(R.id.btnupdate).performClick();
        // The new price appearing in the list shows that the update and reload finished before the
        // stored row is read.
        TestOutlet.await(() -> texts(rv).contains("3.5"));
        Map<String, Object> bun = stored(outlet, "dish", "dish_name", "Bun");
        assertEquals("3.5", bun.get("price"));
        assertEquals("Soft bun", bun.get("description"));

        click(rv, "Scone");
        dialog().findViewById(R.id.btndelete).performClick();
        // Delete asks for confirmation first; only the positive button goes on to remove the item.
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestOutlet.await(() -> !texts(rv).contains("Scone"));
        assertFalse(texts(rv).contains("Scone"));
        // A null lookup means no Scone row is left, and Bun still being listed shows that only the
        // chosen item went.
        assertNull(stored(outlet, "dish", "dish_name", "Scone"));
        assertTrue(texts(rv).contains("Bun"));
    }

    @Test
    public void aServiceIsAddedWithItsMinutesAndEdited() throws Exception {
        Activity items = items("4");
        RecyclerView rv = items.findViewById(R.id.rvitem);
        View addService = items.findViewById(R.id.btnadd_service);
        // For business type "4" the Add Service button is visible; no items are seeded here.
        assertEquals(View.VISIBLE, addService.getVisibility());

        addService.performClick();
        Dialog d = dialog();
        type(d, R.id.etdnm, "Trim");
        type(d, R.id.etprice, "15");
        // Service duration is 20 minutes and the buffer field is left blank.
        type(d, R.id.ets_dur, "20");
        d.findViewById(R.id.btnadd).performClick();
        TestOutlet.await(() -> texts(rv).contains("Trim"));
        // The row is marked as a service.
        assertTrue(texts(rv).contains("Service"));
        Map<String, Object> trim = stored(outlet, "dish", "dish_name", "Trim");
        assertEquals("service", trim.get("item_type"));
        assertEquals("20", trim.get("service_duration"));
        // A blank buffer is sent as 0 minutes.
        assertEquals("0", trim.get("buffer_duration"));

        click(rv, "Trim");
        d = dialog();
        // The edit dialog is filled from the stored service, so its duration reappears as "20".
        assertEquals("20", ((android.widget.EditText) d.findViewById(R.id.ets_dur)).getText().toString());
        type(d, R.id.etb_dur, "5");
        d.findViewById(R.id.btnupdate).performClick();
        // Polled on the stored row rather than the list, since only the buffer changed; the
        // service duration must survive this partial edit.
        TestOutlet.await(() -> "5".equals(stored(outlet, "dish", "dish_name", "Trim").get("buffer_duration")));
        assertEquals("5", stored(outlet, "dish", "dish_name", "Trim").get("buffer_duration"));
        assertEquals("20", stored(outlet, "dish", "dish_name", "Trim").get("service_duration"));
    }
}
