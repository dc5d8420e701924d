/*
 * Builds a small menu on the item master screens, then confirms it reaches a cashier's order
 * screen. Taxes come first, because the category dialog picks one. Categories and variations must
 * exist before an item can use them. A payment type and a member follow, and the member is the one
 * who later opens the order screen. Each step checks both the list row and the stored record,
 * using ids to confirm the links between records. The master() helper is shared with the other
 * setup tests so they reach the same list the same way.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.SetupUi.click;
import static com.brileno.royalpossquare.SetupUi.dialog;
import static com.brileno.royalpossquare.SetupUi.open;
import static com.brileno.royalpossquare.SetupUi.rows;
import static com.brileno.royalpossquare.SetupUi.stored;
import static com.brileno.royalpossquare.SetupUi.texts;
import static com.brileno.royalpossquare.SetupUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.HomeActivity;
import com.brileno.royalpossquare.MainActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.SetupUi;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The item master (ItemListActivity, each screen in ItemDetailActivity) against the backend
 * stand-in: a tax, a category with it, a variation, an item with it, a payment type and a member
 * are added on their screens, show in their lists, and then on the order screen a cashier opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1600dp")
public class SetupMenuTest {

    TestOutlet outlet;

    @After
    public void close() {
        if (outlet != null) outlet.close();
    }

    /** The item master, as the outlet's start screen reaches it: Admin, then Master on the dashboard. */
    static Activity master(TestOutlet outlet) {
        // Logs in through the outlet, then follows the Admin and Master entries by their labels.
        Activity main = outlet.login();
        Activity dashboard = open(main, main.getString(R.string.item_admin));
        return open(dashboard, dashboard.getString(R.string.item_master));
    }

    @Test
    public void whatTheMasterScreensAddShowsInTheirListsAndOnTheOrderScreen() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity list = master(outlet);

        Activity taxes = open(list, list.getString(R.string.txt_taxes));
        taxes.findViewById(R.id.btnadd_tax).performClick();
        Dialog d = dialog();
        type(d, R.id.ettnm, "VAT");
        type(d, R.id.etval, "5");
        // Exclusive pricing here produces the 5% markup checked on the order screen.
        click(d, "Exclusive");
        d.findViewById(R.id.btnaddtax).performClick();
        RecyclerView rvtax = taxes.findViewById(R.id.rvtax);
        // rows(…, 1) is called before the list texts are read, so the list holds its single row.
        rows(rvtax, 1);
        // The row shows the value with a percent sign and the pricing mode as a word.
        assertEquals(List.of("VAT", "5%", "Exclusive"), texts(rvtax));

        Activity categories = open(list, list.getString(R.string.txt_categories));
        categories.findViewById(R.id.btnadd_category).performClick();
        d = dialog();
        type(d, R.id.etcnm, "Drinks");
        click(d, "Exclusive");
        // The tax is chosen by a label built from its name and value.
        click(d, "VAT (5%)");
        d.findViewById(R.id.btnaddcuisine).performClick();
        RecyclerView rvcat = categories.findViewById(R.id.rvcategory);
        rows(rvcat, 1);
        assertEquals(List.of("Drinks"), texts(rvcat));
        Map<String, Object> vat = stored(outlet, "tax", "text", "VAT");
        Map<String, Object> drinks = stored(outlet, "category", "cuisine_name", "Drinks");
        // The category is linked to the tax by id, not by name.
        assertEquals(vat.get("id"), drinks.get("tax_id"));
        // With Exclusive chosen, item_pricing is stored as "0".
        assertEquals("0", drinks.get("item_pricing"));

        Activity variations = open(list, list.getString(R.string.txt_variations));
        variations.findViewById(R.id.btnadd_variation).performClick();
        d = dialog();
        type(d, R.id.etvnm, "Size");
        type(d, R.id.etsel, "1");
        // Two option rows are added; the getChildAt(0) and getChildAt(1) lookups below rely on the
        // container holding exactly these two.
        d.findViewById(R.id.btnaddrow).performClick();
        d.findViewById(R.id.btnaddrow).performClick();
        ViewGroup rowsOf = d.findViewById(R.id.container1);
        ((EditText) rowsOf.getChildAt(0).findViewById(R.id.etprenm)).setText("Small");
        ((EditText) rowsOf.getChildAt(0).findViewById(R.id.etpreprice)).setText("0");
        ((EditText) rowsOf.getChildAt(1).findViewById(R.id.etprenm)).setText("Large");
        ((EditText) rowsOf.getChildAt(1).findViewById(R.id.etpreprice)).setText(".5");
        d.findViewById(R.id.btnpre).performClick();
        RecyclerView rvvar = variations.findViewById(R.id.rvvariation);
        rows(rvvar, 1);
        assertTrue(texts(rvvar).contains("Size"));
        // ".5" is sent as "0.5".
        assertEquals("0.5", ((List<Map<String, Object>>) stored(outlet, "variation", "category_name", "Size").get("pref_category_data")).get(1).get("pref_price"));

        Activity items = open(list, list.getString(R.string.txt_items));
        RecyclerView rvitem = items.findViewById(R.id.rvitem);
        // The screen loads taxes, categories, items, then units; the dialog needs them.
        rows(rvitem, 1);
        SetupUi.settle();
        items.findViewById(R.id.btnadd_item).performClick();
        d = dialog();
        type(d, R.id.etdnm, "Tea");
        type(d, R.id.etprice, "2");
        // The Size variation is attached by clicking its label; Drinks is the only category there
        // is.
        click(d, "Size");
        d.findViewById(R.id.btnadddish).performClick();
        TestOutlet.await(() -> texts(rvitem).contains("Tea"));
        // The list groups items under their category, so Drinks heads the list and Tea follows it.
        assertEquals(List.of("Drinks", "Tea"), texts(rvitem).subList(0, 2));
        Map<String, Object> tea = stored(outlet, "dish", "dish_name", "Tea");
        assertEquals("2", tea.get("price"));
        // No unit was picked in the dialog, yet sold_by is stored as "each".
        assertEquals("each", tea.get("sold_by"));
        // The item points at the variation by id.
        assertEquals(stored(outlet, "variation", "category_name", "Size").get("id"), tea.get("modifier_cat_id"));

        Activity modes = open(list, list.getString(R.string.payment_type));
        modes.findViewById(R.id.btnadd_type).performClick();
        d = dialog();
        type(d, R.id.etpnm, "Card");
        d.findViewById(R.id.btnadd).performClick();
        RecyclerView rvmode = modes.findViewById(R.id.rvpaymenttype);
        rows(rvmode, 1);
        assertTrue(texts(rvmode).contains("Card"));

        Activity members = open(list, list.getString(R.string.members));
        members.findViewById(R.id.btnadd_member).performClick();
        d = dialog();
        type(d, R.id.etnm, "Cathy");
        type(d, R.id.etpwd, "4321");
        d.findViewById(R.id.btnaddmember).performClick();
        RecyclerView rvmember = members.findViewById(R.id.rvmember);
        rows(rvmember, 1);
        // The member's row shows the role Cashier, though only a name and password were typed.
        assertTrue(texts(rvmember).contains("Cashier"));

        // The order screen: Start order, the new member, then the menu synced for her.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity staff = open(main, main.getString(R.string.item_start_order));
        Activity home = open(staff, "Cathy");
        assertTrue(home instanceof HomeActivity);
        // The menu appears only after a sync, so the test waits until Tea is shown anywhere in the
        // window.
        TestOutlet.await(() -> TestOutlet.findShown(home.getWindow().getDecorView(), "Tea") != null);
        assertTrue(texts(home.findViewById(R.id.llcategory)).contains("Drinks"));
        // The item's price on the menu includes the exclusive 5%.
        assertTrue(texts(home.findViewById(R.id.rvdishes)).contains("2.10"));
        click(home, "Tea");
        List<String> options = texts(dialog().getWindow().getDecorView());
        // Options are matched by substring, so extra text in a label, such as a price, does not
        // break the check.
        assertTrue(options.toString(), options.stream().anyMatch(s -> s.contains("Small")));
        assertTrue(options.toString(), options.stream().anyMatch(s -> s.contains("Large")));
        List<String> payTypes = new ArrayList<>();
        // Payment types are read through DBPaymentType rather than the screen, so this shows Card
        // was stored on the device.
        for (PaymentModePojo p : new DBPaymentType(home).getPaymenttype()) payTypes.add(p.getType());
        assertTrue(payTypes.contains("Card"));
    }

    @Test
    public void aTaxWhoseNameIsClearedIsNotSaved() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity list = master(outlet);
        // The tax is seeded through the API, so the edit dialog opens on an existing row.
        APIServiceHeader.createService(list, DataAPI.class).addTax("VAT", "5", "0").execute();
        Activity taxes = open(list, list.getString(R.string.txt_taxes));
        rows(taxes.findViewById(R.id.rvtax), 1);
        click(taxes, "VAT");
        Dialog d = dialog();
        // Clearing the name and then updating must set a field error and leave the stored tax
        // unchanged.
        type(d, R.id.ettnm, "");
        d.findViewById(R.id.btnupdte).performClick();

        assertEquals(taxes.getString(R.string.empty_tax_name), String.valueOf(((EditText) d.findViewById(R.id.ettnm)).getError()));
        // The only tax row still reads VAT, so no update reached storage.
        assertEquals("VAT", stored(outlet, "tax").get(0).get("text"));
    }
}
