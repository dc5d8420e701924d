package com.brileno.royalpossquare.tsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.GenerateToken;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.BindException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.TimeZone;

import tsysterminal.TerminalServer;

/**
 * The TSYS card terminal: the stand-in terminal on this machine (port 8080, as TSYS.url has it),
 * its IP set to 127.0.0.1 on the printer settings screen; the counter screen's cart shows on it,
 * and TransactionActivity takes a card payment on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class PaymentsTsysTest {

    static final String TERMINAL = "http://127.0.0.1:8080/";

    TestOutlet outlet;
    HttpServer terminal;
    Activity home;
    Context c = RuntimeEnvironment.getApplication();
    TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        if (terminal != null) terminal.stop(0);
        if (outlet != null) outlet.close();
    }

    @Test
    public void terminalAtTheIpSetInSettingsShowsTheCartAndTakesTheCard() throws Exception {
        terminal = startTerminal();
        openHome();
        // The outlet's TSYS account (its admin sets it on the web; the login keeps it).
        M.saveVal(M.key_tsys, "true", c);
        M.saveVal(M.key_tsys_type, "counter", c);
        TSYS.setTsys("Test Merchant", "KEY-1", "SITE-9", c);
        // the transport and reporting services of the sale are the stand-in too
        System.setProperty("royalpos.tsys_url", TERMINAL);

        Activity settings = TestOutlet.drawer(home, R.string.item_print_setting);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llip).getVisibility());
        settings.findViewById(R.id.llip).performClick();
        Dialog ip = ShadowDialog.getLatestDialog();
        ip.findViewById(R.id.btnsubmit).performClick();
        assertEquals(c.getString(R.string.empty_field), ((TextView) ip.findViewById(R.id.deviceIP)).getError().toString());
        ((TextView) ip.findViewById(R.id.deviceIP)).setText("127.0.0.1");
        ip.findViewById(R.id.btnsubmit).performClick();
        assertEquals("127.0.0.1", M.retriveVal(M.key_tsys_ip, c));
        assertEquals("127.0.0.1", ((TextView) settings.findViewById(R.id.tvtsysip)).getText().toString());
        settings.finish();

        // Burger twice: the terminal shows the open order with its line and totals
        String order = new GenerateToken().generateToken(c).getString("orderno");
        RecyclerView dishes = home.findViewById(R.id.rvdishes);
        TestOutlet.await(() -> dishes.getChildCount() > 0);
        dishes.getChildAt(0).findViewById(R.id.lladd).performClick();
        // the terminal's item id comes back to the cart line
        TestOutlet.await(() -> AppConst.dishorederlist.get(0).getTsysid() != null);
        dishes.getChildAt(0).findViewById(R.id.lladd).performClick();
        TestOutlet.await(() -> {
            JSONObject now = summary(order);
            return "17.60".equals(now.optString("OrderTotal")) && now.optJSONArray("Items") != null && now.optJSONArray("Items").length() > 0
                    && "2".equals(now.optJSONArray("Items").optJSONObject(0).optString("Quantity"));
        });
        JSONObject shown = summary(order);
        assertEquals("17.60", shown.getString("OrderTotal"));
        assertEquals("1.60", shown.getString("OrderTax"));
        JSONObject line = shown.getJSONArray("Items").getJSONObject(0);
        assertEquals("Burger", line.getString("Description"));
        assertEquals("2", line.getString("Quantity"));
        assertEquals("8.80", line.getString("Amount"));
        // paid at the counter: the order is closed on the terminal
        home.findViewById(R.id.btnpay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnpaynow).performClick();
        TestOutlet.await(() -> "Denied".equals(summary(order).optString("Status")));
        assertEquals("Denied", summary(order).getString("Status"));

        // a card payment of 17.60 for token 12, made at half past three in the afternoon here
        int utc = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(((15 * 60 + 30 - utc + 36 * 60) % (24 * 60) - 12 * 60) * 60)));
        Activity sale = Robolectric.buildActivity(TransactionActivity.class, sale("17.60", "12")).setup().get();
        // the terminal may already have taken the sale while the screen was set up
        String info = ((TextView) sale.findViewById(R.id.txt_info)).getText().toString();
        assertTrue(info, info.equals("Starting the card payment of 17.60…") || info.equals(c.getString(R.string.tsys_on_terminal)));
        TestOutlet.await(sale::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sale).getResultCode());
        JSONObject paid = new JSONObject(shadowOf(sale).getResultIntent().getStringExtra("result"));
        assertEquals("APPROVED", paid.getString("Status"));
        assertEquals("17.6", paid.getString("AmountApproved"));
        assertEquals("12", paid.getString("InvoiceNumber"));
        assertEquals("tsys", paid.getString("type"));
        assertEquals("SITE-9", paid.getString("siteid"));
        assertTrue(paid.getString("Token").length() > 0);
        String slip = new TSYS(c).printTSYS(paid);
        assertTrue(slip, slip.contains("Transaction Date: " + new SimpleDateFormat("dd/MM/yyyy 15:").format(new Date())));

        Activity empty = Robolectric.buildActivity(TransactionActivity.class, sale("", "13")).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());
        assertEquals(c.getString(R.string.invalid_amount), ShadowToast.getTextOfLatestToast());
    }

    /** The merchant's name goes into the terminal's XML requests: an ampersand in it still takes the card. */
    @Test
    public void aMerchantNameWithAnAmpersandStillTakesTheCard() throws Exception {
        terminal = startTerminal();
        M.saveVal(M.key_tsys_ip, "127.0.0.1", c);
        TSYS.setTsys("Joe & Sons", "KEY-1", "SITE-9", c);
        System.setProperty("royalpos.tsys_url", TERMINAL);
        Activity sale = Robolectric.buildActivity(TransactionActivity.class, sale("5.00", "7")).setup().get();
        TestOutlet.await(sale::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sale).getResultCode());
    }

    /** The screen turned while the terminal takes the card still hands the approved sale back. */
    @Test
    public void aScreenTurnedWhileTheTerminalTakesTheCardStillReturnsTheSale() throws Exception {
        terminal = startTerminal();
        M.saveVal(M.key_tsys_ip, "127.0.0.1", c);
        TSYS.setTsys("Test Merchant", "KEY-1", "SITE-9", c);
        System.setProperty("royalpos.tsys_url", TERMINAL);
        ActivityController<TransactionActivity> sale = Robolectric.buildActivity(TransactionActivity.class, sale("5.00", "7")).setup();
        Configuration turned = new Configuration(sale.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        turned.screenWidthDp = 800;
        turned.screenHeightDp = 1280;
        sale.configurationChange(turned);
        TestOutlet.await(() -> sale.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sale.get()).getResultCode());
    }

    /** The extras the order screens start the sale with. */
    Intent sale(String amount, String token) {
        return new Intent(c, TransactionActivity.class).putExtra("amount", amount).putExtra("tax_amount", "0").putExtra("tokenno", token);
    }

    /** The terminal's order summary, as its display shows it. */
    static JSONObject summary(String order) {
        try (InputStream in = new URL(TERMINAL + "v1/pos?Action=OrderSummary&Format=JSON&Order=" + order).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Port 8080 may still be held for a moment by a terminal of an earlier run. */
    public static HttpServer startTerminal() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return TerminalServer.start(8080);
            } catch (BindException e) {
                if (i == 50) throw e;
                Thread.sleep(100);
            }
        }
    }

    /** An outlet with a dish, a Cash payment mode and a cashier; the counter screen. */
    void openHome() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity main = outlet.login();
        String rid = outlet.id(), ru = outlet.uid();
        DataAPI api = APIServiceHeader.createService(c, DataAPI.class);
        api.addTax("VAT", "10", "0").execute();
        api.addCategory(rid, ru, "Food", "1", "0").execute();
        api.addItem(rid, ru, "Burger", "item", "1", "false", "", "", "", "", "", "8", "0", "0", "each", "", "", "", "").execute();
        api.addMode(rid, ru, "Cash").execute();
        home = outlet.cashierHome(main, null);
    }
}
