package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.TestOutlet.text;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;
import com.epson.epos2.printer.Printer;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shared set-up of the order-list tests: an outlet signed up, paid and logged in, with a menu
 * (Burger 8, Fries 3.5) and payment modes (Cash, Card) made through the app's own calls, and
 * orders placed through the app's order call.
 */
public abstract class OrdersBase {

    TestOutlet outlet;
    Context c;
    String rid, ru, burger, fries, cash, card;
    int orderNo = 100;
    Activity home;

    void openOutlet(String type) throws Exception {
        openOutlet(type, null);
    }

    /**
     * With an opening balance, the outlet keeps a cash drawer (its owner's setting, made before
     * this login) and the cashier starts the day with that much in it.
     */
    void openOutlet(String type, String openingBalance) throws Exception {
        outlet = TestOutlet.open(type).paid();
        c = RuntimeEnvironment.getApplication();
        rid = outlet.id();
        ru = outlet.uid();
        if (openingBalance != null) {
            APIServiceHeader.createService(c, WaiterAPI.class).update_setting(rid, ru, null, "on", null, null, null, null).execute();
        }
        Activity main = outlet.login();
        DataAPI api = APIServiceHeader.createService(c, DataAPI.class);
        api.addTax("VAT", "10", "0").execute();
        api.addCategory(rid, ru, "Food", last("tax"), "0").execute();
        String cat = last("category");
        api.addItem(rid, ru, "Burger", "item", cat, "false", "", "", "", "", "", "8", "0", "0", "each", "", "", "", "").execute();
        burger = last("dish");
        api.addItem(rid, ru, "Fries", "item", cat, "false", "", "", "", "", "", "3.5", "0", "0", "each", "", "", "", "").execute();
        fries = last("dish");
        api.addMode(rid, ru, "Cash").execute();
        cash = last("paymode");
        api.addMode(rid, ru, "Card").execute();
        card = last("paymode");
        // The cashier logs in on the waiter list the dashboard's order tile opens.
        home = outlet.cashierHome(main, openingBalance);
    }

    static final String PRINTER = "TCP:127.0.0.1";

    /**
     * The receipt printer as the printer settings keep it: an EPSON (device type 7) at PRINTER,
     * whose stand-in keeps what it printed (emptied here, since it outlives a test).
     */
    void useReceiptPrinter() {
        PreferenceManager.getDefaultSharedPreferences(c).edit().putInt("deviceType", 7).commit();
        M.setCashPrinterModel("0", c);
        M.setCashPrinterIP(PRINTER, c);
        Printer.clearPrintedJobs();
    }

    /** The text of the last receipt printed. */
    static String printed() {
        List<Printer.PrintJob> jobs = Printer.getPrintedJobs(PRINTER);
        return jobs.isEmpty() ? "" : jobs.get(jobs.size() - 1).getText();
    }

    String last(String kind) {
        List<Map<String, Object>> l = new ArrayList<>(outlet.server.store().all(kind));
        return String.valueOf(l.get(l.size() - 1).get("id"));
    }

    /**
     * An order of burgers (8) and fries (3.50) with VAT 10%, paid by the mode, placed through the
     * app's order call (OrderAPI.sendOrder, as UploadOrderService sends it); returns its id.
     */
    String place(String type, String payMode, int burgers, int fryCount, String custName, String custPhone) throws Exception {
        return send(order(type, payMode, burgers, fryCount, custName, custPhone, new Date()));
    }

    /**
     * Sells the dishes at the till (HomeActivity): taps each on the menu, then Pay, Pay now with
     * the first payment type (Cash) for the total. The order is kept on the device until uploaded.
     */
    void sell(String... dishes) {
        for (String dish : dishes) TestOutlet.tapDish(home, R.id.rvdishes, dish);
        TestOutlet.pay(home, "");
    }

    /** Opens the till's side menu entry with this title; returns the screen it starts. */
    Activity menu(int title) {
        RecyclerView drawer = home.findViewById(R.id.list_view);
        RecyclerView.Adapter a = drawer.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(drawer, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            if (text(h.itemView, R.id.title).equals(c.getString(title))) h.itemView.findViewById(R.id.llrow).performClick();
        }
        return TestOutlet.next(home);
    }

    /** A free-of-charge order, placed through OrderAPI.sendFOCOrder for the brand to approve; returns its id. */
    String placeFoc(int burgers, int fryCount) throws Exception {
        SendOrderPojo o = order("foc", "", burgers, fryCount, "", "", new Date());
        APIServiceHeader.createService(c, OrderAPI.class).sendFOCOrder(o).execute();
        return last("order");
    }

    /** A delivery order to the customer's address, placed through OrderAPI.sendDeliveryOrder; returns its id. */
    String placeDelivery(int burgers, int fryCount, String custName, String address) throws Exception {
        SendOrderPojo o = order("delivery", "", burgers, fryCount, custName, "5550" + (orderNo + 1), new Date());
        o.setCust_address(address);
        APIServiceHeader.createService(c, OrderAPI.class).sendDeliveryOrder(o).execute();
        return last("order");
    }

    String send(SendOrderPojo o) throws Exception {
        APIServiceHeader.createService(c, OrderAPI.class).sendOrder(o).execute();
        return last("order");
    }

    /** The order as the app sends it (SendOrderPojo), taken at the given time. */
    SendOrderPojo order(String type, String payMode, int burgers, int fryCount, String custName, String custPhone, Date now) {
        SendOrderPojo o = new SendOrderPojo();
        o.setRestaurant_id(rid);
        o.setRest_unique_id(ru);
        o.setUser_id(M.getWaiterid(c));
        o.setOrder_no(String.valueOf(++orderNo));
        o.setToken(String.valueOf(orderNo));
        o.setOrder_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        o.setOrder_timestamp(String.valueOf(now.getTime() + orderNo));
        o.setOrder_type(type);
        o.setPay_mode(payMode);
        List<Order> lines = new ArrayList<>();
        double total = 0;
        if (burgers > 0) {
            lines.add(line(burger, burgers, 8));
            total += burgers * 8;
        }
        if (fryCount > 0) {
            lines.add(line(fries, fryCount, 3.5));
            total += fryCount * 3.5;
        }
        o.setOrder(lines);
        // VAT 10% on the items, as the outlet's tax says.
        Tax vat = new Tax();
        vat.setTax_name("VAT");
        vat.setTax_per("10");
        vat.setTax_value(money(total * 0.1));
        o.setTaxes(java.util.Collections.singletonList(vat));
        o.setTotal_amt(money(total));
        o.setGrand_total(money(total * 1.1));
        o.setCash(money(total * 1.1));
        o.setReturn_cash("0");
        o.setCust_name(custName);
        o.setCust_phone(custPhone);
        o.setCust_email("");
        o.setCust_address("");
        o.setOrder_comment("");
        o.setIs_split("no");
        o.setTotal_split("0");
        return o;
    }

    static Order line(String dish, int qty, double price) {
        Order l = new Order();
        l.setDishid(dish);
        l.setQuantity(String.valueOf(qty));
        l.setPrice(money(qty * price));
        l.setPrice_per_dish(money(price));
        l.setPreferencesid("");
        l.setDish_comment("");
        l.setUnit_id("0");
        l.setWeight("0");
        return l;
    }

    /** Amounts as the app formats them (two decimals). */
    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    @After
    public void closeOutlet() {
        if (outlet != null) outlet.close();
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println(ind + v.getClass().getSimpleName() + " " + v.getResources().getResourceEntryName(v.getId() == View.NO_ID ? android.R.id.empty : v.getId()) + " " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    /** Every row of the list, bound afresh (a RecyclerView lays out only the rows that fit the screen). */
    static List<View> rows(RecyclerView rv) {
        List<View> l = new ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        if (a == null || rv.getVisibility() != View.VISIBLE) return l;
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            l.add(h.itemView);
        }
        return l;
    }
}
