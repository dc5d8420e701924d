/*
 * Each test logs in to the seeded demo outlet through StockUi.seededLogin, keeps the returned
 * server for tearDown to stop, drives one screen, and checks the outcome on the screen started
 * next and through the same API calls the app uses. Two helpers work without the UI: buyRecipe
 * books a recipe purchase for outlet 1 beforehand, and recipeItem reads a recipe item's stock by
 * name for a given outlet. Recipe screens show stock in the purchased unit, such as 2.00 for
 * coffee beans, while the backend and the recipe report hold it in the used unit, 2000 grams.
 * TransferRecipeRequest captures the transfer request so its fields can be checked without sending
 * it.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.StockUi.dialog;
import static com.brileno.royalpossquare.StockUi.find;
import static com.brileno.royalpossquare.StockUi.report;
import static com.brileno.royalpossquare.StockUi.rowText;
import static com.brileno.royalpossquare.StockUi.search;
import static com.brileno.royalpossquare.StockUi.stage;
import static com.brileno.royalpossquare.StockUi.text;
import static com.brileno.royalpossquare.StockUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.brileno.royalpossquare.model.ReceipeStockPojo;
import com.brileno.royalpossquare.model.Recipe_data;
import com.brileno.royalpossquare.model.SendRecipePojo;
import com.brileno.royalpossquare.model.SendStockPojo;
import com.brileno.royalpossquare.model.SendTransferStockPojo;
import com.brileno.royalpossquare.model.Stock_update;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import outletbackend.BackendServer;

/**
 * Transfers between the outlets of a brand and the recipe (raw material) screens. No app call
 * creates a second outlet of a brand, recipe items or an item's recipe, so these tests log in to
 * the demo outlet of the stand-in's seed file ("Demo Cafe", id 1: Coffee beans bought in kg and
 * used in g, Milk in l and ml, Espresso using 18 g of coffee beans; its brand also has "Old Town
 * Outlet", id 2, which keeps Coffee beans too).
 */
@RunWith(RobolectricTestRunner.class)
public class StockTransferAndRecipeScreensTest {

    /**
     * Kept so tearDown can stop it; its store also holds the recipe_stock movements.
     */
    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StockUi.seededLogin();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a fresh service on each call from the application context.
     */
    private CuisineDishAPI api() {
        return APIServiceN.createService(context, CuisineDishAPI.class);
    }

    /** Buys a recipe item for Demo Cafe through the purchase call (quantity in its purchased unit). */
    private void buyRecipe(String recipeItemId, String qty) throws Exception {
        // One line priced at 10 and dated today; its quantity is in the purchase unit, so "2"
        // coffee beans means 2 kg.
        Recipe_data line = new Recipe_data();
        line.setRecipe_item_id(recipeItemId);
        line.setQuantity(qty);
        line.setPrice("10");
        line.setPurchase_date(LocalDate.now().toString());
        SendRecipePojo body = new SendRecipePojo();
        // Outlet 1 with RP0001 is Demo Cafe; tests use 2 with RP0002 for Old Town Outlet.
        body.setRestaurant_id("1");
        body.setRest_unique_id("RP0001");
        body.setRecipe_stock_purchase(Collections.singletonList(line));
        api().purchase_recipe(body).execute();
    }

    private ReceipeStockPojo recipeItem(String outletId, String outletUid, String name) throws Exception {
        // Exact-name linear search; an absent item fails the test with its name as the message.
        for (ReceipeStockPojo r : api().get_recipe_item(outletId, outletUid).execute().body()) {
            if (r.getRecipe_item_name().equals(name)) return r;
        }
        throw new AssertionError(name);
    }

    private List<? extends java.util.Map<String, Object>> recipeMoves() {
        return server.store().all("recipe_stock");
    }

    @Test
    public void transferItemStockNeedsACommentAndMovesTheStock() throws Exception {
        // Old Town keeps Espresso too (added through the item master); Demo Cafe buys 10.
        DataAPI data = APIServiceN.createService(context, DataAPI.class);
        // Old Town gets its own Drinks category and an Espresso with stock 0, so it can receive
        // the transfer.
        data.addCategory("2", "RP0002", "Drinks", "", "1").execute();
        String category = api().getCategory("2", "RP0002").execute().body().get(0).getCuisine_id();
        data.addItem("2", "RP0002", "Espresso", "item", category, "", "", "", "", "", "", "2.5", "0", "1", "each",
                null, null, null, "1").execute();
        // Stock item 1 is Demo Cafe's Espresso; ten are booked directly through add_stock so the
        // screen has stock to send.
        Stock_update line = new Stock_update();
        line.setStock_item_id("1");
        line.setStock("10");
        line.setPurchase_date(LocalDate.now().toString());
        SendStockPojo purchase = new SendStockPojo();
        purchase.setRestaurant_id("1");
        purchase.setStock_update(Collections.singletonList(line));
        api().add_stock(purchase).execute();

        Activity screen = Robolectric.buildActivity(TransferStockActivity.class).setup().get();
        // The outlet spinner fills only after the brand's outlets load, so the test waits for its
        // adapter; the other outlet is preselected.
        TestOutlet.await(() -> ((Spinner) screen.findViewById(R.id.spnoutlet)).getAdapter() != null);
        assertEquals("Old Town Outlet", ((Spinner) screen.findViewById(R.id.spnoutlet)).getSelectedItem());
        Dialog entry = stage(screen, "Espresso", "3");
        entry.findViewById(R.id.btnsave).performClick();
        assertEquals("3.0", text(screen.findViewById(R.id.tvtotqty)));

        screen.findViewById(R.id.btndone).performClick();
        Dialog confirm = dialog();
        confirm.findViewById(R.id.btnsubmit).performClick();
        // An empty comment puts an error on the confirm dialog's etcmt and keeps it open.
        assertEquals("Comment Required", String.valueOf(((EditText) confirm.findViewById(R.id.etcmt)).getError()));
        assertTrue(confirm.isShowing());
        type(confirm, R.id.etcmt, "for the weekend");
        confirm.findViewById(R.id.btnsubmit).performClick();

        // After sending, the screen restarts itself and shows a success toast.
        assertTrue(TestOutlet.next(screen) instanceof TransferStockActivity);
        assertEquals("Transfer Item Stock Successfully", ShadowToast.getTextOfLatestToast());
        // Old Town now holds exactly the 3 sent, and Demo Cafe's report shows 10 - 3 = 7.
        assertEquals("3", api().getCatInventoryItem("2", "RP0002").execute().body().get(0).getInventory_item_data().get(0).getActual_stock());
        assertEquals("7", rowText(report(R.string.report_stock), "Espresso", R.id.tvcurrstock));
    }

    @Test
    public void addRecipeStockWithoutSupplierBooksThePurchase() {
        Activity screen = Robolectric.buildActivity(AddRecipeActivity.class).setup().get();
        // Coffee beans start at zero in the seed.
        assertEquals("0.00", rowText(screen, "Coffee beans", R.id.tvcurrstock));
        Dialog entry = stage(screen, "Coffee beans", "2");
        // A purchase asks for the price; comment and unit belong to consumption only.
        assertTrue(entry.findViewById(R.id.ettotprice).isShown());
        assertFalse(entry.findViewById(R.id.etcmt).isShown());
        assertFalse(entry.findViewById(R.id.rbuse).isShown());
        type(entry, R.id.ettotprice, "15");
        entry.findViewById(R.id.btnsave).performClick();

        // Suppliers exist but none is picked: "No, complete" books it without one.
        screen.findViewById(R.id.btndone).performClick();
        // The supplier prompt's cancel button is labelled no_complete and completes the purchase
        // without a supplier.
        assertEquals(screen.getString(R.string.no_complete), text(dialog().findViewById(R.id.btncancel)));
        dialog().findViewById(R.id.btncancel).performClick();

        Activity again = TestOutlet.next(screen);
        assertEquals("2.00", rowText(again, "Coffee beans", R.id.tvcurrstock));
        // The entered total, 15, is stored as the price as typed.
        assertEquals("15", recipeMoves().get(0).get("price"));
        // The 2 kg on screen is 2000 g in the recipe report, the unit name on the second line.
        assertEquals("2000\nGram", rowText(report(R.string.report_recipe_stock), "Coffee beans", R.id.txtstock));
    }

    @Test
    public void recipeConsumptionDeductsInTheUnitPicked() throws Exception {
        // Milk, recipe item 2, is first bought as 2 l.
        buyRecipe("2", "2");
        Activity screen = Robolectric.buildActivity(RecipeConsumptionActivity.class).setup().get();
        // The "mil" search filters the list, so Coffee beans has no row.
        search(screen, "mil");
        assertNull(find(screen, "Coffee beans"));
        Dialog entry = stage(screen, "Milk", "250");
        assertFalse(entry.findViewById(R.id.ettotprice).isShown());
        assertTrue(entry.findViewById(R.id.etcmt).isShown());
        assertTrue(entry.findViewById(R.id.rbuse).isShown());
        ((RadioButton) entry.findViewById(R.id.rbuse)).setChecked(true);
        entry.findViewById(R.id.btnsave).performClick();
        screen.findViewById(R.id.btndone).performClick();

        Activity again = TestOutlet.next(screen);
        assertEquals("1.75", rowText(again, "Milk", R.id.tvcurrstock));
        assertEquals("1750\nMillilitre", rowText(report(R.string.report_recipe_stock), "Milk", R.id.txtstock));
    }

    @Test
    public void reconcileRecipeNeedsACommentAndSetsTheCount() throws Exception {
        buyRecipe("1", "2");
        Activity screen = Robolectric.buildActivity(ReconcileRecipeActivity.class).setup().get();
        // Reconcile counts are in the purchase unit: 1.5 kg becomes 1500 g in stock.
        Dialog entry = stage(screen, "Coffee beans", "1.5");
        entry.findViewById(R.id.btnsave).performClick();
        assertEquals(screen.getString(R.string.empty_comment), String.valueOf(((EditText) entry.findViewById(R.id.etcmt)).getError()));
        type(entry, R.id.etcmt, "weighed");
        entry.findViewById(R.id.btnsave).performClick();
        screen.findViewById(R.id.btndone).performClick();

        Activity again = TestOutlet.next(screen);
        assertEquals("1.50", rowText(again, "Coffee beans", R.id.tvcurrstock));
        assertEquals("1500", recipeItem("1", "RP0001", "Coffee beans").getIn_stock());
    }

    @Test
    public void transferRecipeStockMovesItToTheOtherOutlet() throws Exception {
        buyRecipe("1", "2");
        Activity screen = Robolectric.buildActivity(TransferRecipeActivity.class).setup().get();
        // 500 in grams through rbuse leaves 2000 - 500 = 1500 at Demo Cafe and moves 500 to Old
        // Town.
        Dialog entry = stage(screen, "Coffee beans", "500");
        ((RadioButton) entry.findViewById(R.id.rbuse)).setChecked(true);
        entry.findViewById(R.id.btnsave).performClick();
        screen.findViewById(R.id.btndone).performClick();
        type(dialog(), R.id.etcmt, "lend");
        dialog().findViewById(R.id.btnsubmit).performClick();

        assertTrue(TestOutlet.next(screen) instanceof TransferRecipeActivity);
        assertEquals("1500", recipeItem("1", "RP0001", "Coffee beans").getIn_stock());
        assertEquals("500", recipeItem("2", "RP0002", "Coffee beans").getIn_stock());
    }

    /** Keeps the transfer request that the confirm dialog builds instead of sending it. */
    public static class TransferRecipeRequest extends TransferRecipeActivity {
        /**
         * The request captured by transferStock; stays null until the confirm dialog submits.
         */
        SendTransferStockPojo sent;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the layout is built with it.
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void transferStock(SendTransferStockPojo pojo) {
            // Replaces the send, so nothing reaches the server and the test reads the built
            // request.
            sent = pojo;
        }
    }

    @Test
    public void transferRecipeStockSendsTheYesOrNoPicked() throws Exception {
        buyRecipe("1", "2");
        TransferRecipeRequest screen = Robolectric.buildActivity(TransferRecipeRequest.class).setup().get();
        Dialog entry = stage(screen, "Coffee beans", "500");
        ((RadioButton) entry.findViewById(R.id.rbuse)).setChecked(true);
        entry.findViewById(R.id.btnsave).performClick();
        screen.findViewById(R.id.btndone).performClick();
        type(dialog(), R.id.etcmt, "lend");
        ((RadioButton) dialog().findViewById(R.id.rbno)).setChecked(true);
        dialog().findViewById(R.id.btnsubmit).performClick();

        // The round trip through Gson reads the request by its JSON field names rather than the
        // model's getters.
        Map<?, ?> sent = new Gson().fromJson(new Gson().toJson(screen.sent), Map.class);
        assertEquals("no", sent.get("minus_raw_material_inventory"));
    }

    @Test
    public void itemRecipeConsumptionDeductsTheItemsRecipe() throws Exception {
        // One purchased kg gives 1000 g of coffee beans to consume from.
        buyRecipe("1", "1");
        Activity screen = Robolectric.buildActivity(ItemRecipeConsumptionActivity.class).setup().get();
        search(screen, "esp");
        // The "esp" search leaves no row for Lemonade.
        assertNull(find(screen, "Lemonade"));
        Dialog entry = stage(screen, "Espresso", "2");
        // Espresso has no variations and is not sold by weight: quantity, comment and Save show, units don't.
        for (int id : new int[]{R.id.etqty, R.id.etcmt, R.id.btnsave}) assertTrue(entry.findViewById(id).isShown());
        assertFalse(entry.findViewById(R.id.rbuse).isShown());
        entry.findViewById(R.id.btnsave).performClick();
        // The dialog closes only after the save completes, so the test waits for it.
        TestOutlet.await(() -> !entry.isShowing());
        assertFalse(entry.isShowing());

        // 2 espressos use 2 x 18 g of the 1 kg bought.
        assertEquals("964", recipeItem("1", "RP0001", "Coffee beans").getIn_stock());
        // The recipe report shows the same 1000 - 36 = 964 g with its unit name.
        assertEquals("964\nGram", rowText(report(R.string.report_recipe_stock), "Coffee beans", R.id.txtstock));
    }
}
