/*
 * Stands in for the outlet's backend: the calls of WaiterAPI (members logging in and out on
 * devices, the daily cash balance, cash in/out, bank deposits, end-of-day summary, outlet
 * settings). Balances and summaries are summed from the stored orders and cash movements.
 */
package outletbackend;

import outletbackend.Store.Rec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WaiterHandler extends Base {

    WaiterHandler(Store st) {
        super(st);
    }

    @Override
    void register(BackendServer s) {
        s.route("update_opening_balance", this::changeOpening);
        s.route("balance_entry", this::balanceEntry);
        s.route("get_waiters_and_drivers_list", f -> listOf(Store.MEMBER, f, Base::waiterView));
        s.route("get_waiters", this::waiters);
        s.route("cashier_change_pwd", this::changePassword);
        s.route("waiter_login", this::login);
        s.route("change_user", this::changeUser);
        s.route("waiter_logout", this::logout);
        s.route("kitchen_mngr_logout", this::kitchenLogout);
        s.route("cash_flow_entry", this::cashFlow);
        s.route("check_daily_bal_add", this::dailyBalance);
        s.route("update_bank_deposite", this::bankDeposit);
        s.route("get_end_day_item_summary_report", this::itemSummary);
        s.route("bank_deposite_history", this::bankHistory);
        s.route("menu_settings", this::settings);
        s.route("get_balance", this::balance);
    }

    private Rec member(Form f, String idField) {
        Rec m = st.get(Store.MEMBER, f.s(idField));
        return m != null && m.s("restaurant_id").equals(oid(f)) ? m : null;
    }

    private Object changeOpening(Form f) {
        Rec b = openBalance(oid(f));
        if (b == null) return fail("No opening balance today");
        b.put("opening_bal", money(f.d("balance")));
        b.put("opening_change_reason", f.s("reason"));
        return ok("Opening balance changed");
    }

    /** type opening starts today's balance; closing closes the open one with the counted cash. */
    private Object balanceEntry(Form f) {
        String oid = oid(f);
        if (oid.isEmpty()) return fail("Outlet not found");
        if (f.s("type").equals("opening")) {
            Rec open = openBalance(oid);
            if (open != null) return ok("Opening balance already added").with("daily_balance_id", open.s("id"));
            Rec b = st.add(Store.BALANCE, new Rec().with("restaurant_id", oid).with("opening_bal", money(f.d("balance")))
                    .with("op_time", now()).with("op_user_id", f.s("user_id")));
            return ok("Opening balance added").with("daily_balance_id", b.s("id"));
        }
        Rec b = f.has("daily_balance_id") ? st.get(Store.BALANCE, f.s("daily_balance_id")) : openBalance(oid);
        if (b == null || !b.s("cl_time").isEmpty()) return fail("No open balance to close");
        b.put("closing_bal", money(f.d("balance")));
        b.put("cl_time", now());
        b.put("cl_user_id", f.s("user_id"));
        b.put("expected_amt", f.s("expected_amt"));
        b.put("difference_amt", f.s("difference_amt"));
        b.put("reason", f.s("reason"));
        return ok("Closing balance added").with("cl_time", b.s("cl_time")).with("daily_balance_id", b.s("id"));
    }

    /** Members who take orders on a device (all but drivers). */
    private Object waiters(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec m : st.of(Store.MEMBER, oid(f))) if (!m.s("role").equals("4")) l.add(waiterView(m));
        return l;
    }

    private Object changePassword(Form f) {
        Rec m = member(f, "member_id");
        if (m == null || !m.s("password").equals(f.s("current_password"))) return fail("Current password is wrong");
        m.put("password", f.s("new_password"));
        // A staff member's password is the PIN they log in with (the app's form takes 4 digits).
        m.put("pin", f.s("new_password"));
        return ok("Password changed");
    }

    /**
     * 1 logged in; 2 the member is logged in on another device; 0 refused. With checkpin "true"
     * the typed value must be the member's PIN (or password).
     */
    private Object login(Form f) {
        Rec outlet = outlet(f);
        Rec m = outlet == null ? null : st.find(Store.MEMBER, "username", f.s("username"));
        if (m == null || !m.s("restaurant_id").equals(outlet.s("id"))) return fail("User not found");
        if (f.s("checkpin").equals("true") && !f.s("password").equals(m.s("pin")) && !f.s("password").equals(m.s("password"))) {
            return fail("Invalid PIN");
        }
        String dev = f.s("device_id");
        if (!dev.isEmpty() && !m.s("device_id").isEmpty() && !m.s("device_id").equals(dev)) {
            return res(2, "Logged in on another device");
        }
        m.put("device_id", dev);
        return memberLogin(outlet, m);
    }

    private Object changeUser(Form f) {
        Rec outlet = outlet(f);
        Rec next = member(f, "new_waiter_id");
        if (next == null) return fail("User not found");
        String dev = f.s("device_id");
        if (!next.s("device_id").isEmpty() && !next.s("device_id").equals(dev)) return res(2, "Logged in on another device");
        Rec old = member(f, "old_waiter_id");
        if (old != null && old != next) old.put("device_id", "");
        next.put("device_id", dev);
        return memberLogin(outlet, next);
    }

    private Object logout(Form f) {
        String dev = f.s("device_id");
        for (Rec m : st.of(Store.MEMBER, oid(f))) if (!dev.isEmpty() && m.s("device_id").equals(dev)) m.put("device_id", "");
        return ok("Logged out");
    }

    private Object kitchenLogout(Form f) {
        Rec m = member(f, "user_id");
        if (m != null) m.put("device_id", "");
        return ok("Logged out");
    }

    /** type cr = cash in, dr = cash out. */
    private Object cashFlow(Form f) {
        String oid = oid(f);
        if (oid.isEmpty() || f.d("cash_amt") <= 0) return fail("Amount missing");
        st.add(Store.CASHFLOW, new Rec().with("restaurant_id", oid).with("type", f.s("type")).with("user_id", f.s("user_id"))
                .with("cash_amount", money(f.d("cash_amt"))).with("description", f.s("description"))
                .with("pay_mode", f.s("pay_mode")).with("cat_id", f.s("cat_id")).with("date_time", now()));
        return ok("Entry added");
    }

    private Object dailyBalance(Form f) {
        Rec b = openBalance(oid(f));
        return new Rec().with("daily_balance_addded", b == null ? "false" : "true").with("balance_id", b == null ? null : b.s("id"));
    }

    private Object bankDeposit(Form f) {
        String oid = oid(f);
        if (oid.isEmpty() || f.d("bank_deposite") <= 0) return fail("Amount missing");
        st.add(Store.BANK, new Rec().with("restaurant_id", oid).with("bank_deposite", money(f.d("bank_deposite")))
                .with("deposite_time", f.has("deposite_time") ? f.s("deposite_time") : now())
                .with("user_id", f.s("user_id")).with("notes", f.s("notes")));
        return ok("Deposit added");
    }

    private Object bankHistory(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec b : st.of(Store.BANK, oid(f))) {
            Rec m = st.get(Store.MEMBER, b.s("user_id"));
            l.add(pick(b, "bank_deposite", "deposite_time", "user_id", "notes").with("username", m == null ? "" : m.s("username")));
        }
        return l;
    }

    /** Items sold between op_time and cl_time, with quantities and amounts. */
    private Object itemSummary(Form f) {
        String from = f.s("op_time"), to = f.has("cl_time") ? f.s("cl_time") : now();
        Map<String, double[]> by = new LinkedHashMap<>();
        double total = 0;
        for (Rec o : st.of(Store.ORDER, oid(f))) {
            String t = o.s("order_time");
            if (!isSale(o) || t.compareTo(from) < 0 || t.compareTo(to) > 0) continue;
            for (Rec d : liveDetails(o)) {
                String name = detailView(d).s("dishname");
                double[] a = by.computeIfAbsent(name, k -> new double[2]);
                a[0] += d.d("quantity");
                a[1] += d.d("price");
                total += d.d("price");
            }
        }
        List<Rec> items = new ArrayList<>();
        for (Map.Entry<String, double[]> e : by.entrySet()) {
            items.add(new Rec().with("dish_name", e.getKey()).with("quantity", money(e.getValue()[0])).with("total_amount", money(e.getValue()[1])));
        }
        return new Rec().with("total", money(total)).with("item_data", items);
    }

    private Object settings(Form f) {
        Rec o = outlet(f);
        if (o == null) return fail("Outlet not found");
        for (String k : new String[]{"reporting_emails", "cash_drawer", "name", "address", "phno", "gst_no"}) {
            if (f.fields.containsKey(k)) o.put(k, f.s(k));
        }
        return ok("Settings saved");
    }

    /**
     * The open day's figures: opening balance, sales since it opened (per payment mode), cash in
     * and out, and the cash expected in the drawer.
     */
    private Object balance(Form f) {
        Rec outlet = outlet(f);
        if (outlet == null) return new Rec();
        String oid = outlet.s("id");
        Rec b = openBalance(oid);
        String since = b == null ? today() + " 00:00:00" : b.s("op_time");
        List<Rec> sold = new ArrayList<>();
        double sales = 0, cashSales = 0, todaySales = 0;
        for (Rec o : st.of(Store.ORDER, oid)) {
            if (!isSale(o)) continue;
            if (today().equals(date(o.s("order_time")))) todaySales += total(o);
            if (o.s("order_time").compareTo(since) < 0) continue;
            sold.add(o);
            sales += total(o);
            if (payModeName(oid, o.s("pay_mode")).equalsIgnoreCase("cash")) cashSales += total(o);
        }
        double in = 0, out = 0;
        for (Rec c : st.of(Store.CASHFLOW, oid)) {
            if (c.s("date_time").compareTo(since) < 0) continue;
            if (c.s("type").equals("cr")) in += c.d("cash_amount");
            else if (c.s("type").equals("dr")) out += c.d("cash_amount");
        }
        double opening = b == null ? 0 : b.d("opening_bal");
        Rec v = new Rec().with("opening_balance", money(opening)).with("total_sales", money(sales))
                .with("cash_in", money(in)).with("cash_out", money(out))
                .with("expected_amount", money(opening + cashSales + in - out))
                .with("op_time", b == null ? "" : b.s("op_time")).with("today_sales", money(todaySales))
                .with("settlement_restriction", outlet.s("settlement_restriction").isEmpty() ? "off" : outlet.s("settlement_restriction"));
        v.put("pay_mode_sales", payModeSales(sold));
        return v;
    }
}
