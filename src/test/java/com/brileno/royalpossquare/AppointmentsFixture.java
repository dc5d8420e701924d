package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.SetupUi.app;
import static com.brileno.royalpossquare.SetupUi.click;
import static com.brileno.royalpossquare.SetupUi.open;
import static com.brileno.royalpossquare.SetupUi.stored;

import android.app.Activity;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

/**
 * A service outlet for the appointment tests, set up through the app's own calls: the service
 * providers Sam Stylist and Pat Polish, the cashier Cathy, the service Haircut (25, 30 minutes
 * plus a 10-minute buffer) and the payment mode Cash.
 *
 * Booking as a user does it (AppointmentCalendar's add, then services and Pay on the order screen)
 * is AppointmentsCalendarTest's; the other tests book through the app's booking call
 * (AppointmentAPI.bookAppointment) directly, with a provider as the order's member, a start time
 * and a part payment that the screens would set only later (reschedule, payment).
 */
public final class AppointmentsFixture {

    public static final String SAM = "Sam Stylist", PAT = "Pat Polish", CASHIER = "Cathy";
    public static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public final TestOutlet outlet;
    public final Activity main;
    public final String sam, pat, haircut, cash;
    private int booked;

    private AppointmentsFixture(TestOutlet outlet, Activity main) {
        this.outlet = outlet;
        this.main = main;
        sam = id("member", "full_name", SAM);
        pat = id("member", "full_name", PAT);
        haircut = id("dish", "dish_name", "Haircut");
        cash = id("paymode", "type", "Cash");
    }

    private String id(String kind, String field, String value) {
        Map<String, Object> r = stored(outlet, kind, field, value);
        return r == null ? null : String.valueOf(r.get("id"));
    }

    public static AppointmentsFixture start() throws Exception {
        TestOutlet outlet = TestOutlet.open("4").paid();
        Activity main = outlet.login();
        DataAPI api = APIServiceHeader.createService(app(), DataAPI.class);
        api.addMember(outlet.id(), outlet.uid(), "sam", "1111", "Service Provider", SAM, "", "").execute();
        api.addMember(outlet.id(), outlet.uid(), "pat", "2222", "Service Provider", PAT, "", "").execute();
        api.addMember(outlet.id(), outlet.uid(), "cathy", "3333", "Cashier", CASHIER, "", "").execute();
        api.addCategory(outlet.id(), outlet.uid(), "Hair", "", "1").execute();
        String hair = String.valueOf(stored(outlet, "category", "cuisine_name", "Hair").get("id"));
        api.addService(outlet.id(), outlet.uid(), "Haircut", "service", hair, "", "", "", "", "25", "0", "", "", "30", "10").execute();
        api.addMode(outlet.id(), outlet.uid(), "Cash").execute();
        return new AppointmentsFixture(outlet, main);
    }

    /** A day from today at the given time. */
    public static Calendar day(int fromToday, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /** Books a Haircut with the provider for the customer; partPaid, when given, was paid in cash ahead. Returns the order id. */
    public String book(Calendar at, String provider, String customer, String phone, String partPaid) throws Exception {
        booked++;
        SendOrderPojo p = new SendOrderPojo();
        p.setRestaurant_id(outlet.id());
        p.setRest_unique_id(outlet.uid());
        p.setOrder_type("appointment");
        p.setOrder_time(TIME.format(at.getTime()));
        p.setAppointment_start_time(TIME.format(at.getTime()));
        p.setOrder_no("AP" + booked);
        p.setToken(String.valueOf(booked));
        p.setUser_id(provider);
        p.setCust_name(customer);
        p.setCust_phone(phone);
        p.setGrand_total("25");
        p.setTotal_amt("25");
        p.setPay_mode("0");
        if (partPaid != null) {
            p.setPay_mode("-2");
            p.setPart_payment_flag("yes");
            p.setPart_payment_amt("[{\"amount\":\"" + partPaid + "\",\"payment_mode\":\"" + cash
                    + "\",\"payment_mode_text\":\"Cash\",\"paid_at\":\"" + TIME.format(Calendar.getInstance().getTime()) + "\"}]");
        }
        Order line = new Order();
        line.setDishid(haircut);
        line.setQuantity("1");
        line.setPrice("25");
        line.setPrice_per_dish("25");
        p.setOrder(Collections.singletonList(line));
        APIServiceHeader.createService(app(), AppointmentAPI.class).bookAppointment(p).execute();
        return id("order", "order_no", "AP" + booked);
    }

    /** A paid sale of one item to the customer, sent with the app's order call. Returns the order id. */
    public String sell(String dishId, String price, String customer, String phone) throws Exception {
        booked++;
        SendOrderPojo p = new SendOrderPojo();
        p.setRestaurant_id(outlet.id());
        p.setRest_unique_id(outlet.uid());
        p.setOrder_type("takeaway");
        p.setOrder_time(TIME.format(Calendar.getInstance().getTime()));
        p.setOrder_no("AP" + booked);
        p.setToken(String.valueOf(booked));
        p.setUser_id(id("member", "full_name", CASHIER));
        p.setCust_name(customer);
        p.setCust_phone(phone);
        p.setGrand_total(price);
        p.setTotal_amt(price);
        p.setPay_mode(cash);
        Order line = new Order();
        line.setDishid(dishId);
        line.setQuantity("1");
        line.setPrice(price);
        line.setPrice_per_dish(price);
        p.setOrder(Collections.singletonList(line));
        APIServiceHeader.createService(app(), OrderAPI.class).sendOrder(p).execute();
        return id("order", "order_no", "AP" + booked);
    }

    /** The cashier's order screen, from Start order on the outlet's start screen (it syncs the menu and staff). */
    public Activity home() {
        Activity staff = open(main, main.getString(R.string.item_start_order));
        return open(staff, CASHIER);
    }

    /** Opens an entry of the order screen's drawer. */
    public static Activity drawer(Activity home, int entry) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        return open(home, home.getString(entry));
    }

    public static void tap(Activity screen, String text) {
        click(screen, text);
    }

    public void close() {
        outlet.close();
    }
}
