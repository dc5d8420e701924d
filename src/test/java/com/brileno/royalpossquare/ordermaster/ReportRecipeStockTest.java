/*
 * Checks the recipe stock and recipe purchase reports. setUp starts a seeded server through
 * StockUi.seededLogin, buys raw material and books its use through the app's API, and each test
 * opens a report screen by its title. The numbers are 2 kg bought at 15 a kg, so 30 in total, and
 * 2 x 18 g used, so 36 g out of 2000 g. tearDown stops the server after each test.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.StockUi.report;
import static com.brileno.royalpossquare.StockUi.rowText;
import static com.brileno.royalpossquare.ordermaster.ReportScreensTest.email;
import static com.brileno.royalpossquare.ordermaster.ReportScreensTest.loaded;
import static com.brileno.royalpossquare.ordermaster.ReportScreensTest.range;
import static com.brileno.royalpossquare.ordermaster.ReportScreensTest.shows;
import static com.brileno.royalpossquare.ordermaster.ReportScreensTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.StockUi;
import com.brileno.royalpossquare.model.Recipe_data;
import com.brileno.royalpossquare.model.SendRecipePojo;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Map;

import outletbackend.BackendServer;

/**
 * The recipe (raw material) reports. Recipe items exist only in the stand-in's seed file (no app
 * call creates them), so this logs in to its demo outlet, buys 2 kg of coffee beans at 15 a kg
 * and books two espressos (18 g of beans each) through the app's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportRecipeStockTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The returned server is kept for tearDown and for reading sent mail in email.
        server = StockUi.seededLogin();
        Recipe_data beans = new Recipe_data();
        beans.setRecipe_item_id("1");
        beans.setQuantity("2");
        beans.setPrice("15");
        // The purchase is dated today so that the reports' default period includes it.
        beans.setPurchase_date(LocalDate.now().toString());
        SendRecipePojo purchase = new SendRecipePojo();
        purchase.setRestaurant_id("1");
        purchase.setRest_unique_id("RP0001");
        purchase.setRecipe_stock_purchase(Collections.singletonList(beans));
        CuisineDishAPI api = APIServiceN.createService(context, CuisineDishAPI.class);
        // execute() runs the call to completion, so the purchase exists before the usage is booked
        // and before any test opens a report.
        api.purchase_recipe(purchase).execute();
        // The same outlet ids as in the purchase are passed here, so the usage is counted against
        // the same stock.
        api.damage_item_receipe("1", "RP0001", LocalDate.now().toString(), "1", "2", "0", "", "").execute();
    }

    @After
    public void tearDown() {
        // Stopping the server lets the next test's setUp start a fresh one.
        server.stop();
    }

    @Test
    public void recipeStockReportShowsWhatIsLeftInTheUsedUnit() {
        Activity stock = report(R.string.report_recipe_stock);
        // 2000 g bought, 36 g used.
        assertEquals("1964\nGram", rowText(stock, "Coffee beans", R.id.txtstock));
        // A recipe item with nothing bought is still listed, at 0 in its unit.
        assertEquals("0\nMillilitre", rowText(stock, "Milk", R.id.txtstock));
        assertEquals("recipe_stock_report", email(stock, server, "chef@outlet.test").get("report_type"));
    }

    @Test
    public void recipePurchaseReportListsThePurchasesOfTheDays() {
        Activity bought = report(R.string.report_purchase_recipe_stock);
        loaded();
        assertEquals("2 Kilogram", rowText(bought, "Coffee beans", R.id.tvstock));
        assertEquals("15/Kilogram", rowText(bought, "Coffee beans", R.id.tvprice_per_unit));
        // The total is 2 x 15 = 30.
        assertEquals("30", rowText(bought, "Coffee beans", R.id.tvtotal_price));
        Map<String, Object> mail = email(bought, server, "chef@outlet.test");
        assertEquals("recipe_item_purchase_report", mail.get("report_type"));
        // The default range starts today, so the mail's start date is today's ISO date.
        assertEquals(LocalDate.now().toString(), mail.get("start_date"));

        // A range with no purchases shows the no-data view instead of rows.
        range(bought, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 2));
        assertEquals(View.VISIBLE, shows(bought, R.id.tvnodata));

        // The sale summary counts the recipe purchase too.
        Activity summary = report(R.string.report_sale_summary);
        loaded();
        // The sale summary shows the recipe purchase total as currency, $30.00.
        assertEquals("$30.00", text(summary, R.id.tvreceipe));
    }
}
