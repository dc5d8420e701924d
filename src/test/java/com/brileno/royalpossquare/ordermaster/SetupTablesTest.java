/*
 * Adds a table on the master screen of a type "3" outlet, then opens dine-in as a seeded cashier
 * to find it offered. A cashier is added through the API before login, so dine-in has a staff
 * entry to pick. The test first submits a name of spaces only and checks the field error. It then
 * adds Patio and checks the list and the stored row. Finally a new dine-in order must offer
 * exactly that one table.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.SetupUi.app;
import static com.brileno.royalpossquare.SetupUi.dialog;
import static com.brileno.royalpossquare.SetupUi.open;
import static com.brileno.royalpossquare.SetupUi.rows;
import static com.brileno.royalpossquare.SetupUi.texts;
import static com.brileno.royalpossquare.SetupUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.MainActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.SetupUi;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** TablesFragment (table-service outlets): a table added on the master shows in its list and in dine-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1600dp")
public class SetupTablesTest {

    TestOutlet outlet;

    @After
    public void close() {
        if (outlet != null) outlet.close();
    }

    @Test
    public void aTableAddedOnTheMasterIsServedInDineIn() throws Exception {
        // Granted on the shadow application before any screen opens, so code asking for these
        // permissions finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        outlet = TestOutlet.open("3").paid();
        // The member's display name "Will Waiter" is the label the dine-in staff list is clicked
        // by below.
        APIServiceHeader.createService(app(), DataAPI.class).addMember(outlet.id(), outlet.uid(), "will", "4321", "Cashier", "Will Waiter", "", "").execute();
        Activity list = SetupMenuTest.master(outlet);
        // Only table-service outlets list the Table screen.
        assertNotNull(TestOutlet.findShown(list.getWindow().getDecorView(), list.getString(R.string.table)));

        Activity tables = open(list, list.getString(R.string.table));
        tables.findViewById(R.id.btnadd_table).performClick();
        Dialog d = dialog();
        // Spaces only, so the check must treat a whitespace-only name as blank.
        type(d, R.id.etcnm, "   ");
        d.findViewById(R.id.btnaddtable).performClick();
        // A blank name is not sent.
        assertEquals(tables.getString(R.string.empty_table_name), ((android.widget.EditText) d.findViewById(R.id.etcnm)).getError().toString());
        type(d, R.id.etcnm, "Patio");
        d.findViewById(R.id.btnaddtable).performClick();
        RecyclerView rv = tables.findViewById(R.id.rvtables);
        rows(rv, 1);
        assertEquals("Patio", texts(rv).get(0));
        // A single stored table shows that the blank attempt stored nothing.
        assertEquals(1, SetupUi.stored(outlet, "table").size());

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity staff = open(main, main.getString(R.string.item_dine_in));
        Activity dineIn = open(staff, "Will Waiter");
        // A new order there offers the free tables.
        dineIn.findViewById(R.id.tvneworder).performClick();
        // dialog() is asked again on each poll, because the table dialog may not exist yet or may
        // not be showing.
        TestOutlet.await(() -> dialog() != null && dialog().findViewById(R.id.lvtable) != null && dialog().isShowing());
        ListView free = dialog().findViewById(R.id.lvtable);
        // Patio is the only table and has no order yet, so it is the one free entry offered.
        assertEquals(1, free.getAdapter().getCount());
        assertEquals("Patio", free.getAdapter().getItem(0));
    }
}
