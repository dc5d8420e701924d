/*
 * Stands in for the outlet's backend: the calls of AdminAPI (reports, sign-up, quotes, settings,
 * free-of-charge approvals). Every report is summed from the stored orders, cash movements,
 * balances and stock movements for the days asked for.
 */
package outletbackend;

import outletbackend.Store.Rec;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class AdminHandler extends Base {

    AdminHandler(Store st) {
        super(st);
    }

    @Override
    void register(BackendServer s) {
        s.route("cash_in_out_statistics", this::cashFlowReport);
        s.route("item_wise_sales_report", this::itemSales);
        s.route("send_report", this::sendReport);
        s.route("current_recipe_stock_report", this::recipeStockReport);
        s.route("current_stock_report_new", this::stockReport);
        s.route("date_wise_sales", this::salesByDay);
        s.route("item_purchase_report", f -> purchases(f, false));
        s.route("recipe_item_purchase_report", f -> purchases(f, true));
        s.route("restaurant_statistics", this::statistics);
        s.route("day_wise_report", this::statistics);
        s.route("category_statistics", f -> sold(f, true));
        s.route("dish_statistics", f -> sold(f, false));
        s.route("summary_report", this::summary);
        s.route("view_more_dishes", f -> topDishes(oid(f), range(f), Integer.MAX_VALUE));
        s.route("balance_report", this::balanceReport);
        s.route("get_settings", this::settings);
        s.route("get_business_types", f -> st.all(Store.BUSINESS_TYPE));
        s.route("add_quotes", this::addQuote);
        s.route("register_brand", this::signup);
        s.route("get_foc_orders", this::pendingFoc);
        s.route("foc_order_approve_reject", this::decideFoc);
    }

    private String memberName(String id) {
        Rec m = st.get(Store.MEMBER, id);
        return m == null ? "" : m.s("full_name").isEmpty() ? m.s("username") : m.s("full_name");
    }

    /** Cash in (cr) and out (dr) entries of the days asked for, optionally of one category or type. */
    private Object cashFlowReport(Form f) {
        LocalDate[] r = range(f);
        double in = 0, out = 0;
        List<Rec> rows = new ArrayList<>();
        for (Rec c : st.of(Store.CASHFLOW, oid(f))) {
            if (!within(c.s("date_time"), r) || (f.has("cat_id") && !c.s("cat_id").equals(f.s("cat_id")))
                    || (f.has("type") && !c.s("type").equals(f.s("type")))) continue;
            if (c.s("type").equals("cr")) in += c.d("cash_amount");
            else out += c.d("cash_amount");
            Rec cat = st.get(Store.CF_CATEGORY, c.s("cat_id"));
            rows.add(pick(c, "date_time", "cash_amount", "type", "description", "cat_id", "pay_mode")
                    .with("username", memberName(c.s("user_id"))).with("category_name", cat == null ? "" : cat.s("category_name"))
                    .with("payment_mode", payModeName(c.s("restaurant_id"), c.s("pay_mode"))));
        }
        return new Rec().with("total_cr_amt", count(in)).with("total_dr_amt", count(out)).with("cash_flow_data", rows);
    }

    /** One row per sold order line. */
    private Object itemSales(Form f) {
        List<Rec> rows = new ArrayList<>();
        for (Rec o : orders(oid(f), range(f))) {
            if (!isSale(o)) continue;
            for (Rec d : liveDetails(o)) {
                Rec v = detailView(d);
                Rec dish = st.get(Store.DISH, d.s("dishid"));
                rows.add(new Rec().with("order_id", o.s("id")).with("order_no", o.s("order_no")).with("dish_name", v.s("dishname"))
                        .with("pay_mode", payModeName(o.s("restaurant_id"), o.s("pay_mode"))).with("quantity", d.s("quantity"))
                        .with("price", d.s("price")).with("prodct_no", dish == null ? "" : dish.s("prodct_no")));
            }
        }
        return rows;
    }

    /** Mails the asked report (its sales figures for the days asked for) to the given address. */
    private Object sendReport(Form f) {
        if (!f.has("email")) return new Rec().with("send_email", "No email address");
        List<Rec> sold = orders(oid(f), range(f));
        double total = 0;
        int n = 0;
        for (Rec o : sold) {
            if (isSale(o)) {
                total += total(o);
                n++;
            }
        }
        mail(f, f.s("email"), "Report " + f.s("report_type"), n + " orders, sales " + money(total));
        // The outbox keeps what was asked for: the report and its days.
        Rec sent = st.all(Store.MAIL).get(st.all(Store.MAIL).size() - 1);
        for (String k : new String[]{"report_type", "start_date", "end_date", "year", "month", "day"}) if (f.has(k)) sent.put(k, f.s(k));
        return new Rec().with("send_email", "Report sent to " + f.s("email"));
    }

    /** SalesPojo rows: orders and sales of each day of the range that had sales, oldest first. */
    private Object salesByDay(Form f) {
        Map<LocalDate, double[]> by = new java.util.TreeMap<>();
        for (Rec o : orders(oid(f), range(f))) {
            if (!isSale(o)) continue;
            double[] a = by.computeIfAbsent(date(o.s("order_time")), k -> new double[2]);
            a[0]++;
            a[1] += total(o);
        }
        List<Rec> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, double[]> e : by.entrySet()) {
            rows.add(new Rec().with("date", e.getKey().toString()).with("total_orders", count(e.getValue()[0]))
                    .with("total_sales_amount", money(e.getValue()[1])));
        }
        return rows;
    }

    /** RStockPojo: each category with the current stock of its items (services keep no stock). */
    private Object stockReport(Form f) {
        List<Rec> rows = new ArrayList<>();
        for (Rec c : st.of(Store.CATEGORY, oid(f))) {
            List<Rec> items = new ArrayList<>();
            for (Rec d : st.where(Store.DISH, "cuisine_id", c.s("id"))) {
                if (!d.s("item_type").equals("service")) items.add(new Rec().with("dish_name", d.s("dish_name")).with("in_stock", money(itemStock(d))));
            }
            rows.add(new Rec().with("cuisine_name", c.s("cuisine_name")).with("dish_data", items));
        }
        return rows;
    }

    private Object recipeStockReport(Form f) {
        List<Rec> rows = new ArrayList<>();
        for (Rec r : st.of(Store.RECIPE_ITEM, oid(f))) {
            rows.add(new Rec().with("dish_name", r.s("recipe_item_name")).with("in_stock", money(recipeStock(r)))
                    .with("unit_name", unitName(r.s("used_unit_id"))));
        }
        return rows;
    }

    /** Purchases of items (or recipe items) booked on the days asked for. */
    private Object purchases(Form f, boolean recipe) {
        LocalDate[] r = range(f);
        List<Rec> rows = new ArrayList<>();
        for (Rec m : st.of(recipe ? Store.RECIPE_STOCK : Store.STOCK, oid(f))) {
            if (!m.s("type").equals("purchase") || !within(m.s("date").isEmpty() ? m.s("created_at") : m.s("date"), r)) continue;
            Rec thing = recipe ? st.get(Store.RECIPE_ITEM, m.s("recipe_item_id")) : st.get(Store.DISH, m.s("item_id"));
            if (thing == null) continue;
            double total = m.has("total") ? m.d("total") : m.d("qty") * m.d("price");
            Rec row = new Rec().with("stock_item_id", thing.s("id"))
                    .with("stock_item_name", thing.s(recipe ? "recipe_item_name" : "dish_name")).with("prodct_no", thing.s("prodct_no"))
                    .with("purchase_order_no", m.s("purchase_order_no")).with("purchase_stock", m.s("qty"))
                    .with("purchase_stock_unit", unitName(thing.s("purchased_unit_id"))).with("per_unit_price", m.s("price"))
                    .with("purchase_total_price", money(total)).with("created_at", m.s("created_at"));
            if (!m.s("purchase_order_no").isEmpty()) row.put("purchase_order_id", m.s("id"));
            rows.add(row);
        }
        return rows;
    }

    /** ReportPojo: orders, sales per payment mode, cash in/out, opening/closing balance, top items. */
    private Object statistics(Form f) {
        String oid = oid(f);
        LocalDate[] r = range(f);
        List<Rec> sold = orders(oid, r);
        double sales = 0;
        int n = 0;
        for (Rec o : sold) {
            if (isSale(o)) {
                sales += total(o);
                n++;
            }
        }
        double[] cash = cash(oid, r);
        String opening = "0", closing = "0";
        for (Rec b : st.of(Store.BALANCE, oid)) {
            if (!within(b.s("op_time"), r)) continue;
            if (opening.equals("0")) opening = money(b.d("opening_bal"));
            if (!b.s("closing_bal").isEmpty()) closing = money(b.d("closing_bal"));
        }
        return new Rec().with("total_orders", String.valueOf(n)).with("total_sales_amount", money(sales))
                .with("cash_in", money(cash[0])).with("cash_out", money(cash[1])).with("opening_balance", opening)
                .with("closing_balance", closing).with("pay_mode_sales", payModeSales(sold)).with("dish_list", topDishes(oid, r, 5));
    }

    /** Cash in and out of the outlet on the days asked for. */
    private double[] cash(String oid, LocalDate[] r) {
        double[] io = new double[2];
        for (Rec c : st.of(Store.CASHFLOW, oid)) {
            if (!within(c.s("date_time"), r)) continue;
            if (c.s("type").equals("cr")) io[0] += c.d("cash_amount");
            else if (c.s("type").equals("dr")) io[1] += c.d("cash_amount");
        }
        return io;
    }

    /** Quantity and amount sold per item (or per category) on the days asked for. */
    private Map<String, double[]> soldBy(String oid, LocalDate[] r, boolean byCategory) {
        Map<String, double[]> by = new LinkedHashMap<>();
        for (Rec o : orders(oid, r)) {
            if (!isSale(o)) continue;
            for (Rec d : liveDetails(o)) {
                Rec dish = st.get(Store.DISH, d.s("dishid"));
                String key = byCategory ? (dish == null ? "" : dish.s("cuisine_id")) : d.s("dishid");
                double[] a = by.computeIfAbsent(key, k -> new double[2]);
                a[0] += d.d("quantity");
                a[1] += d.d("price");
            }
        }
        return by;
    }

    private Object sold(Form f, boolean byCategory) {
        List<Rec> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : soldBy(oid(f), range(f), byCategory).entrySet()) {
            Rec thing = st.get(byCategory ? Store.CATEGORY : Store.DISH, e.getKey());
            String p = byCategory ? "cuisine_" : "dish_";
            rows.add(new Rec().with(p + "id", e.getKey()).with(p + "name", thing == null ? "" : thing.s(byCategory ? "cuisine_name" : "dish_name"))
                    .with(p + "image", thing == null ? "" : thing.s(byCategory ? "cuisine_image" : "dish_image"))
                    .with("quantity", money(e.getValue()[0])).with("total_amount", money(e.getValue()[1]))
                    .with("price", thing == null || byCategory ? money(e.getValue()[1]) : thing.s("price")));
        }
        return rows;
    }

    /** Dish_list: the most sold items, by quantity. */
    private List<Rec> topDishes(String oid, LocalDate[] r, int max) {
        List<Map.Entry<String, double[]>> l = new ArrayList<>(soldBy(oid, r, false).entrySet());
        l.sort((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0]));
        List<Rec> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : l.subList(0, Math.min(max, l.size()))) {
            Rec dish = st.get(Store.DISH, e.getKey());
            rows.add(new Rec().with("dish_name", dish == null ? "" : dish.s("dish_name")).with("dish_image", dish == null ? "" : dish.s("dish_image"))
                    .with("count", money(e.getValue()[0])));
        }
        return rows;
    }

    /** MasterReportPojo: totals, taxes, purchases, sales per mode, dues of part payments, offers given. */
    private Object summary(Form f) {
        Rec outlet = outlet(f);
        String oid = oid(f);
        LocalDate[] r = range(f);
        List<Rec> sold = orders(oid, r);
        double sales = 0, tax = 0, itemBuy = 0, recipeBuy = 0;
        int n = 0;
        Map<String, Rec> dues = new LinkedHashMap<>(), offers = new LinkedHashMap<>();
        for (Rec o : sold) {
            if (!isSale(o)) continue;
            n++;
            sales += total(o);
            for (Rec t : o.list("taxes")) tax += t.d("tax_value");
            if (o.s("part_payment_flag").equals("yes") || o.s("pay_mode").equals("-2")) {
                double due = total(o) - partPaid(o);
                if (due > 0.005) {
                    Rec d = dues.computeIfAbsent(o.s("cust_id") + "|" + o.s("cust_phone"), k -> new Rec().with("cust_id", o.s("cust_id"))
                            .with("cust_name", o.s("cust_name")).with("due_amt", "0"));
                    d.put("due_amt", money(d.d("due_amt") + due));
                }
            }
            if (!o.s("offer_id").isEmpty() && o.d("bill_amt_discount") > 0) {
                Rec x = offers.computeIfAbsent(o.s("offer_id"), k -> {
                    Rec off = st.get(Store.OFFER, k);
                    return new Rec().with("offer_id", k).with("offer_name", off == null ? o.s("offer_name") : off.s("name")).with("discount_amt", "0");
                });
                x.put("discount_amt", money(x.d("discount_amt") + o.d("bill_amt_discount")));
            }
        }
        for (Rec m : st.of(Store.STOCK, oid)) {
            if (m.s("type").equals("purchase") && within(m.s("date").isEmpty() ? m.s("created_at") : m.s("date"), r)) {
                itemBuy += m.has("total") ? m.d("total") : m.d("qty") * m.d("price");
            }
        }
        for (Rec m : st.of(Store.RECIPE_STOCK, oid)) {
            if (m.s("type").equals("purchase") && within(m.s("date").isEmpty() ? m.s("created_at") : m.s("date"), r)) recipeBuy += m.d("qty") * m.d("price");
        }
        double[] cash = cash(oid, r);
        return new Rec().with("total_order", String.valueOf(n)).with("total_sales_amount", money(sales))
                .with("total_cash_in_amt", money(cash[0])).with("total_cash_out_amt", money(cash[1])).with("total_tax", money(tax))
                .with("total_purchase_item_stock_price", money(itemBuy)).with("total_purchase_stock_price", money(recipeBuy))
                .with("currency", outlet == null ? "" : outlet.s("currency")).with("pay_mode_sales", payModeSales(sold))
                .with("partial_pay_due", new ArrayList<>(dues.values())).with("offer_data", new ArrayList<>(offers.values()));
    }

    private Object balanceReport(Form f) {
        LocalDate[] r = range(f);
        List<Rec> rows = new ArrayList<>();
        for (Rec b : st.of(Store.BALANCE, oid(f))) {
            if (!within(b.s("op_time"), r)) continue;
            rows.add(pick(b, "opening_bal", "closing_bal", "op_time", "cl_time").with("op_user_name", memberName(b.s("op_user_id")))
                    .with("cl_user_name", memberName(b.s("cl_user_id"))));
        }
        return rows;
    }

    /** The stored settings; the free trial is always 0 days, since the stand-in grants no unpaid membership. */
    private Object settings(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec s : st.all(Store.SETTING)) if (!s.s("key").equals("free_trial_days")) l.add(pick(s, "key", "value"));
        l.add(new Rec().with("key", "free_trial_days").with("value", "0"));
        return l;
    }

    private Object addQuote(Form f) {
        if (!f.has("name") || !f.has("email")) return fail("Name and email are required");
        Rec q = new Rec();
        for (String k : f.fields.keySet()) q.put(k, f.s(k));
        st.add(Store.QUOTE, q.with("created_at", now()));
        return ok("Thank you, we will contact you");
    }

    /**
     * Registers a brand with one outlet. The login (the email and a generated password) and a
     * login link are mailed (kept in the outbox). The membership ends on the sign-up day: nothing
     * was paid yet.
     */
    private Object signup(Form f) {
        String email = f.s("email");
        if (email.isEmpty() || !f.has("name")) return new Rec().with("success", "0").with("msg", "Name and email are required");
        if (st.find(Store.BRAND, "username", email) != null || st.find(Store.OUTLET, "username", email) != null) {
            return new Rec().with("success", "1").with("msg", "existing");
        }
        String password = UUID.randomUUID().toString().substring(0, 8);
        Rec brand = st.add(Store.BRAND, new Rec().with("username", email).with("password", password).with("name", f.s("name"))
                .with("phone", f.s("phone_number")).with("reseller_id", "0"));
        st.add(Store.OUTLET, new Rec().with("brand_user_id", brand.s("id")).with("brand_name", f.s("name")).with("name", f.s("name"))
                .with("username", email).with("password", password).with("rest_unique_id", UUID.randomUUID().toString().substring(0, 8))
                .with("address", f.s("address")).with("phno", f.s("phone_number")).with("currency", currencyOf(f.s("country")))
                .with("type_of_business", f.s("type_of_business")).with("country", f.s("country")).with("city", f.s("city"))
                .with("timezone_id", f.s("timezone_id")).with("membership_end_date", today().toString()).with("status", "active")
                .with("created_at", now()));
        st.add(Store.MAIL, new Rec().with("to", email).with("subject", "Welcome").with("text", "Your password: " + password)
                .with("password", password).with("verification_string", UUID.randomUUID().toString().replace("-", ""))
                .with("sent_at", now()));
        return new Rec().with("success", "1").with("msg", "new");
    }

    /**
     * The currency symbol the outlet's amounts show with, from the country the sign-up sends (its
     * English name, as the app's country list and the geocoder give it); empty for a name that
     * names no country. (radiopre, sent beside it, is only a format flag.)
     */
    static String currencyOf(String country) {
        for (String iso : Locale.getISOCountries()) {
            if (new Locale("", iso).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(country.trim())) {
                Currency c = Currency.getInstance(new Locale("", iso));
                return c == null ? "" : c.getSymbol(new Locale("en", iso));
            }
        }
        return "";
    }

    /** FOC orders awaiting a decision, in the brand of the asking outlet. */
    private Object pendingFoc(Form f) {
        Rec asking = outlet(f);
        List<Rec> rows = new ArrayList<>();
        for (Rec o : st.all(Store.ORDER)) {
            if (!o.s("order_type").equals("foc") || !o.s("foc_order_status").equals("pending")) continue;
            Rec outlet = st.get(Store.OUTLET, o.s("restaurant_id"));
            if (outlet == null || (asking != null && !outlet.s("brand_user_id").equals(asking.s("brand_user_id")))) continue;
            Rec v = orderView(o);
            rows.add(pick(v, "order_id", "restaurant_id", "order_no", "user_id", "start_time", "total_amt", "grand_total",
                    "table_id", "table_name", "status", "status_text", "order_type", "cash", "change_cash", "username")
                    .with("restaurant_name", outlet.s("name")).with("rest_unique_id", outlet.s("rest_unique_id")));
        }
        return rows;
    }

    /** status "accept" or "reject". */
    private Object decideFoc(Form f) {
        Rec o = st.get(Store.ORDER, f.s("order_id"));
        if (o == null || !o.s("restaurant_id").equals(oid(f)) || !o.s("order_type").equals("foc")) return fail("Order not found");
        if (!f.s("status").equals("accept") && !f.s("status").equals("reject")) return fail("Unknown decision");
        o.put("foc_order_status", f.s("status").equals("accept") ? "accepted" : "rejected");
        return ok("FOC order " + o.s("foc_order_status"));
    }
}
