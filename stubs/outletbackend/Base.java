/*
 * Stands in for the outlet's backend: helpers shared by the stand-in's handlers (answers,
 * outlet lookup, date ranges, sums over stored orders, and the record views the app's models
 * read).
 */
package outletbackend;

import outletbackend.Store.Rec;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

abstract class Base {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String CANCELLED = "4";

    final Store st;

    Base(Store st) {
        this.st = st;
    }

    abstract void register(BackendServer s);

    // ---- answers ----

    /** SuccessPojo: success (int) and message. */
    static Rec res(int success, String message) {
        return new Rec().with("success", String.valueOf(success)).with("message", message);
    }

    static Rec ok(String message) {
        return res(1, message);
    }

    static Rec fail(String message) {
        return res(0, message);
    }

    /** DataSuccessPojo: success and msg. */
    static Rec data(boolean done, String msg) {
        return new Rec().with("success", done ? "1" : "0").with("msg", msg);
    }

    /** SendSuccessPojo: status 200 when stored, 418 when refused. */
    static Rec sent(boolean done, String message) {
        return new Rec().with("status", done ? "200" : "418").with("message", message);
    }

    // ---- outlet ----

    /** The outlet the call is for: restaurant_id (or rest_id), else rest_unique_id. */
    Rec outlet(Form f) {
        Rec o = st.get(Store.OUTLET, f.has("restaurant_id") ? f.s("restaurant_id") : f.s("rest_id"));
        return o != null ? o : st.find(Store.OUTLET, "rest_unique_id", f.s("rest_unique_id"));
    }

    String oid(Form f) {
        Rec o = outlet(f);
        return o == null ? "" : o.s("id");
    }

    /** Stored records of a kind for the call's outlet, each shown through the view. */
    List<Rec> listOf(String kind, Form f, Function<Rec, Rec> view) {
        List<Rec> l = new ArrayList<>();
        for (Rec r : st.of(kind, oid(f))) l.add(view.apply(r));
        return l;
    }

    /** Marks the outlet's catalogue (items, categories, taxes, tables, modes) as changed now. */
    void touch(Form f) {
        Rec o = outlet(f);
        if (o != null) o.put("data_updated_at", now());
    }

    // ---- time ----

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static LocalDate date(String dateTime) {
        try {
            return LocalDate.parse(dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The day range [from, to] a call asks for: start_date/end_date, else date_param or
     * appointment_date, else year/month (with day, a weekday: only those days of the month, given
     * as r[2]), else duration (today, yesterday, this_week, this_month, last_month, this_year;
     * lifetime or nothing = all days).
     */
    static LocalDate[] range(Form f) {
        LocalDate t = today();
        LocalDate s = date(f.s("start_date")), e = date(f.s("end_date"));
        if (s != null || e != null) return new LocalDate[]{s != null ? s : LocalDate.MIN, e != null ? e : LocalDate.MAX};
        LocalDate d = date(f.s("date_param"));
        if (d == null) d = date(f.s("appointment_date"));
        if (d != null) return new LocalDate[]{d, d};
        if (f.has("year") || f.has("month")) {
            int y = f.has("year") ? (int) f.d("year") : t.getYear();
            int m = month(f.s("month"));
            if (m == 0) return new LocalDate[]{LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31)};
            LocalDate first = LocalDate.of(y, m, 1);
            if (f.has("day")) {
                // The monthly report's day is a weekday (1 Monday ... 7 Sunday): that weekday's days of the month.
                LocalDate weekday = first.with(TemporalAdjusters.firstInMonth(DayOfWeek.of(Math.max(1, Math.min(7, (int) f.d("day"))))));
                return new LocalDate[]{first, first.withDayOfMonth(first.lengthOfMonth()), weekday};
            }
            return new LocalDate[]{first, first.withDayOfMonth(first.lengthOfMonth())};
        }
        switch (f.s("duration").toLowerCase(Locale.ROOT)) {
            case "today":
                return new LocalDate[]{t, t};
            case "yesterday":
                return new LocalDate[]{t.minusDays(1), t.minusDays(1)};
            case "this_week":
            case "week":
                return new LocalDate[]{t.with(DayOfWeek.MONDAY), t};
            case "this_month":
            case "month":
                return new LocalDate[]{t.withDayOfMonth(1), t};
            case "last_month":
                LocalDate lm = t.withDayOfMonth(1).minusMonths(1);
                return new LocalDate[]{lm, lm.withDayOfMonth(lm.lengthOfMonth())};
            case "this_year":
            case "year":
                return new LocalDate[]{t.withDayOfYear(1), t};
            default:
                return new LocalDate[]{LocalDate.MIN, LocalDate.MAX};
        }
    }

    /** A month as a number 1-12 or an (English) month name; 0 when none. */
    static int month(String m) {
        if (m.isEmpty()) return 0;
        try {
            return Integer.parseInt(m);
        } catch (NumberFormatException e) {
            String[] names = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};
            for (int i = 0; i < 12; i++) if (m.toLowerCase(Locale.ROOT).startsWith(names[i])) return i + 1;
            return 0;
        }
    }

    static boolean within(String dateTime, LocalDate[] r) {
        LocalDate d = date(dateTime);
        return d != null && !d.isBefore(r[0]) && !d.isAfter(r[1]) && (r.length < 3 || d.getDayOfWeek() == r[2].getDayOfWeek());
    }

    // ---- numbers ----

    /**
     * An amount as computed, not rounded to cents (the app rounds to the outlet's decimal setting,
     * 2 or 3, when it shows it); only double arithmetic's noise past the ninth decimal is dropped
     * (2.2 * 1.08 gives 2.376, not 2.3760000000000003).
     */
    static String money(double v) {
        BigDecimal b = BigDecimal.valueOf(v).setScale(9, RoundingMode.HALF_UP).stripTrailingZeros();
        return b.scale() < 0 ? b.setScale(0).toPlainString() : b.toPlainString();
    }

    static String count(double v) {
        return String.valueOf(Math.round(v));
    }

    // ---- membership ----

    /**
     * An outlet's membership as get_outlet_status reports it: "expired" once the end date is
     * today or past (the app treats the end day itself as expired), otherwise "purchased" when a
     * payment was recorded for the outlet and "free" when not.
     */
    String accountStatus(Rec outlet) {
        LocalDate end = date(outlet.s("membership_end_date"));
        if (end == null || !today().isBefore(end)) return "expired";
        return st.of(Store.PAYMENT, outlet.s("id")).isEmpty() ? "free" : "purchased";
    }

    // ---- views ----

    /** Copies the named fields that are present. */
    static Rec pick(Rec r, String... keys) {
        Rec v = new Rec();
        for (String k : keys) if (r.containsKey(k)) v.put(k, r.get(k));
        return v;
    }

    /** The outlet with its settings, as LoginPojo/MasterLoginPojo/DeviceCodePojo/RoundingPojo read it. */
    static Rec restaurantView(Rec o) {
        Rec v = new Rec();
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (!e.getKey().equals("password") && !(e.getValue() instanceof List)) v.put(e.getKey(), e.getValue());
        }
        // Read without null checks by the app's login and sync code.
        def(v, "is_rounding_on", "off");
        def(v, "rounding_id", "0");
        def(v, "service_charges", "disable");
        def(v, "decimal_value", "2");
        def(v, "status", "active");
        return v;
    }

    static void def(Rec r, String key, String value) {
        if (r.s(key).isEmpty()) r.put(key, value);
    }

    /** A member as the app's Waiter model reads it. */
    static Rec waiterView(Rec m) {
        Rec v = pick(m, "role", "role_id", "speciality", "color_code", "allow_payment", "allow_barcode_payment", "kdk_show");
        v.put("user_id", m.s("id"));
        v.put("user_name", m.s("username"));
        v.put("full_name", m.s("full_name").isEmpty() ? m.s("username") : m.s("full_name"));
        // role is the name the app shows and compares (RoleHelper's *_role_txt), role_id the code.
        String code = roleCode(m.s("role").isEmpty() ? m.s("role_id") : m.s("role"));
        v.put("role_id", code);
        v.put("role", roleName(code));
        // Kitchen managers (role 3) are the kitchen-display users the app lists for its kitchen screens.
        def(v, "kdk_show", code.equals("3") ? "yes" : "no");
        return v;
    }

    /** Member role codes with their names (RoleHelper). */
    static final String[][] ROLES = {{"1", "Admin"}, {"2", "Cashier"}, {"3", "Kitchen Manager"}, {"4", "Driver"},
            {"5", "Captain"}, {"9", "Service Provider"}};

    /** The code of a role sent as its name or its code. */
    static String roleCode(String role) {
        for (String[] r : ROLES) if (r[1].equalsIgnoreCase(role)) return r[0];
        return role;
    }

    static String roleName(String code) {
        for (String[] r : ROLES) if (r[0].equals(code)) return r[1];
        return code;
    }

    // ---- orders ----

    /** The outlet's orders taken on the days asked for. */
    List<Rec> orders(String outletId, LocalDate[] r) {
        List<Rec> l = new ArrayList<>();
        for (Rec o : st.of(Store.ORDER, outletId)) if (within(o.s("order_time"), r)) l.add(o);
        return l;
    }

    /** Orders that count as sales: not cancelled, not free of charge, not a running table. */
    static boolean isSale(Rec o) {
        return !o.s("status").equals(CANCELLED) && !o.s("order_type").equals("foc") && !o.s("status").equals("1");
    }

    @SuppressWarnings("unchecked")
    static List<Rec> details(Rec order) {
        return order.list("order_details");
    }

    /** The order's live (not cancelled) lines. */
    static List<Rec> liveDetails(Rec order) {
        List<Rec> l = new ArrayList<>();
        for (Rec d : details(order)) if (!d.s("status").equals("3")) l.add(d);
        return l;
    }

    /**
     * The order's total: its grand total, or while none was sent, its live lines as the app's order
     * screen figures them (prices without tax plus their taxes), rounded once to the outlet's decimals.
     */
    double total(Rec o) {
        if (!o.s("grand_total").isEmpty()) return o.d("grand_total");
        double t = 0;
        for (Rec d : liveDetails(o)) {
            if (!d.has("price_without_tax")) {
                t += d.d("price");
                continue;
            }
            t += d.d("price_without_tax");
            for (Rec tax : d.list("taxes_data")) t += tax.d("tax_value");
        }
        int decimals = Integer.parseInt(restaurantView(st.get(Store.OUTLET, o.s("restaurant_id"))).s("decimal_value"));
        return BigDecimal.valueOf(t).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * What was paid so far on a part-paid order: the sum of the amounts in its part_payment_amt,
     * which the app keeps as JSON text of its payments ([{"amount", "payment_mode", ...}]).
     */
    static double partPaid(Rec o) {
        String s = o.s("part_payment_amt").trim();
        if (!s.startsWith("[")) return Store.num(s);
        double t = 0;
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(s).getAsJsonArray()) {
            t += Store.num(e.getAsJsonObject().get("amount").getAsString());
        }
        return t;
    }

    /** Name of a payment mode id ("-2" part payment, "0" unpaid). */
    String payModeName(String outletId, String payMode) {
        if (payMode.equals("-2")) return "Part Payment";
        if (payMode.isEmpty() || payMode.equals("0")) return "";
        Rec m = st.get(Store.PAYMODE, payMode);
        return m == null ? payMode : m.s("type");
    }

    /** Sales per payment mode (split orders by their parts), as Pay_mode_sale: type and sales. */
    List<Rec> payModeSales(List<Rec> orders) {
        Map<String, Double> by = new LinkedHashMap<>();
        for (Rec o : orders) {
            if (!isSale(o)) continue;
            List<Rec> split = o.list("split_data");
            if (o.s("is_split").equals("yes") && !split.isEmpty()) {
                for (Rec s : split) by.merge(payModeName(o.s("restaurant_id"), s.s("payment_mode")), s.d("split_amount"), Double::sum);
            } else {
                by.merge(payModeName(o.s("restaurant_id"), o.s("pay_mode")), total(o), Double::sum);
            }
        }
        List<Rec> l = new ArrayList<>();
        for (Map.Entry<String, Double> e : by.entrySet()) {
            l.add(new Rec().with("type", e.getKey().isEmpty() ? "Unpaid" : e.getKey()).with("sales", money(e.getValue())));
        }
        return l;
    }

    /** Order_DetailsPojo / AppointmentPojo / OrderListPojo view of a stored order. */
    Rec orderView(Rec o) {
        Rec v = new Rec();
        for (Map.Entry<String, Object> e : o.entrySet()) if (!(e.getValue() instanceof List)) v.put(e.getKey(), e.getValue());
        v.put("order_id", o.s("id"));
        v.put("start_time", o.s("order_time"));
        v.put("payment_mode", payModeName(o.s("restaurant_id"), o.s("pay_mode")));
        v.put("change_cash", o.s("return_cash"));
        // The items' total before taxes and charges (total_amt as sent); grand_total is the whole bill.
        double items = 0;
        for (Rec d : liveDetails(o)) items += d.d("price");
        v.put("amount", o.has("total_amt") ? o.s("total_amt") : money(items));
        v.put("token_no", o.s("token"));
        v.put("issend", "1");
        Rec t = st.get(Store.TABLE, o.s("table_id"));
        if (t != null) v.put("table_name", t.s("name"));
        Rec m = st.get(Store.MEMBER, o.s("user_id"));
        if (m != null) {
            v.put("username", m.s("username"));
            v.put("name", m.s("full_name"));
        }
        Rec drv = st.get(Store.MEMBER, o.s("driver_id"));
        if (drv != null) v.put("driver_name", drv.s("full_name"));
        // No table is table "0" (the order screens test for it).
        def(v, "table_id", "0");
        // Text fields the app's order screens read without null checks.
        for (String k : new String[]{"order_no", "token", "display_token", "order_type", "status", "status_text",
                "order_comment", "cust_name", "cust_phone", "cust_email", "cust_address", "cust_tax_id", "table_id",
                "table_name", "pay_mode", "part_payment_flag", "rounding_json", "redeem_points", "txn_id", "sitting",
                "channel_order_id", "delivery_type", "delivery_pickup_datetime", "payment_status", "is_split",
                "is_advance_order", "driver_id", "driver_name", "note", "appointment_start_time",
                "appointment_end_time", "foc_order_status", "offer_id", "offer_name", "no_of_people"}) {
            def(v, k, "");
        }
        // service_charge stays absent unless the order had one: the screens and receipts show the
        // row whenever the field has text.
        for (String k : new String[]{"cash", "change_cash", "return_cash", "discount", "bill_amt_discount",
                "packaging_charge", "part_payment_amt", "total_amt", "grand_total"}) {
            def(v, k, "0");
        }
        def(v, "grand_total", money(total(o)));
        v.put("status_text", statusText(o.s("status")));
        v.put("split_data", o.list("split_data"));
        v.put("total_split", String.valueOf(o.list("split_data").size()));
        v.put("taxes_data", o.list("taxes"));
        List<Rec> lines = new ArrayList<>();
        for (Rec d : details(o)) lines.add(detailView(d));
        v.put("order_details", lines);
        v.put("order_detail", lines);
        return v;
    }

    static String statusText(String s) {
        switch (s) {
            case "1": return "In process";
            case "2": return "Paid";
            case "3": return "Finished";
            case "4": return "Cancelled";
            case "5": return "Dispatched";
            case "6": return "Pending";
            case "7": return "Ready";
            default: return "";
        }
    }

    /** OrderDetailPojo view of an order line. */
    Rec detailView(Rec d) {
        Rec v = new Rec(d);
        v.remove("taxes");
        Rec dish = st.get(Store.DISH, d.s("dishid"));
        if (dish != null) {
            def(v, "dishname", dish.s("dish_name"));
            def(v, "cusineid", dish.s("cuisine_id"));
            def(v, "sold_by", dish.s("sold_by"));
            def(v, "hsn_no", dish.s("hsn_no"));
        }
        v.put("name", v.s("dishname"));
        // The unit's short name, shown after the weight ("Juice 500 ml").
        Rec unit = st.get(Store.UNIT, d.s("unit_id"));
        v.put("display_name", unit == null || d.d("weight") == 0 ? "" : unit.s("short_name"));
        v.put("comment", d.s("dish_comment"));
        v.put("preferences_json", d.list("preferences_data"));
        StringBuilder pref = new StringBuilder();
        for (Rec p : d.list("preferences_data")) pref.append(pref.length() > 0 ? ", " : "").append(p.s("name"));
        v.put("pref", pref.toString());
        v.put("priceperdish", d.s("price_per_dish"));
        if (d.get("taxes_data") instanceof List) v.put("taxes_data", d.get("taxes_data"));
        else v.remove("taxes_data");
        Rec m = st.get(Store.MEMBER, d.s("user_id"));
        if (m != null) v.put("user_name", m.s("full_name"));
        for (String k : new String[]{"status", "weight", "comment", "combo_flag", "unit_id", "unit_name", "discount", "offer_id", "preflag"}) {
            def(v, k, k.equals("weight") || k.equals("discount") ? "0" : "");
        }
        def(v, "combo_flag", "false");
        return v;
    }

    /** Records a mail the real server would send (the stand-in's outbox). */
    Rec mail(Form f, String to, String subject, String text) {
        st.add(Store.MAIL, new Rec().with("restaurant_id", oid(f)).with("to", to).with("subject", subject)
                .with("text", text).with("sent_at", now()));
        return ok("Mail sent to " + to);
    }

    // ---- stock ----

    /** An item's stock: its opening stock, plus stock movements, less what live orders sold. */
    double itemStock(Rec dish) {
        double s = dish.d("in_stock");
        for (Rec m : st.where(Store.STOCK, "item_id", dish.s("id"))) s += m.d("qty");
        for (Rec o : st.of(Store.ORDER, dish.s("restaurant_id"))) {
            if (o.s("status").equals(CANCELLED)) continue;
            for (Rec d : liveDetails(o)) if (d.s("dishid").equals(dish.s("id"))) s -= d.d("quantity");
        }
        return s;
    }

    /**
     * A recipe item's (raw material's) stock in its used unit: the sum of its movements, each
     * converted from the unit it was booked in (purchases come in the purchased unit).
     */
    double recipeStock(Rec item) {
        double s = item.d("opening_stock");
        for (Rec m : st.where(Store.RECIPE_STOCK, "recipe_item_id", item.s("id"))) s += m.d("qty") * usedPer(item, m.s("unit_id"));
        return s;
    }

    /** How many of the recipe item's used units one of the given unit holds (1 for its used unit or no unit). */
    double usedPer(Rec item, String unitId) {
        Rec u = st.get(Store.UNIT, unitId), used = st.get(Store.UNIT, item.s("used_unit_id"));
        if (u == null || used == null || used.d("factor") <= 0 || !u.s("unit_type").equals(used.s("unit_type"))) return 1;
        return u.d("factor") / used.d("factor");
    }

    /** Name of a unit id. */
    String unitName(String id) {
        Rec u = st.get(Store.UNIT, id);
        return u == null ? "" : u.s("unit_name");
    }

    // ---- member sessions ----

    /** The outlet's cash balance opened today and not yet closed, or null. */
    Rec openBalance(String outletId) {
        Rec open = null;
        for (Rec b : st.of(Store.BALANCE, outletId)) {
            if (b.s("cl_time").isEmpty() && today().equals(date(b.s("op_time")))) open = b;
        }
        return open;
    }

    /** Highest order number the outlet has used, so a device continues from it. */
    String lastOrderNo(String outletId) {
        long max = 0;
        for (Rec o : st.of(Store.ORDER, outletId)) {
            try {
                max = Math.max(max, Long.parseLong(o.s("order_no")));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max);
    }

    /**
     * The order number of the member's latest order as the device sent it (GenerateToken counts
     * on from it: "yyMMdd" + outlet + member, "-", member + counter), or "" when none.
     */
    String lastOrderNoOf(String outletId, String memberId) {
        String no = "";
        for (Rec o : st.of(Store.ORDER, outletId)) if (o.s("user_id").equals(memberId)) no = o.s("order_no");
        return no;
    }

    /** Free-of-charge amount the outlet has given today. */
    String focToday(String outletId) {
        double t = 0;
        for (Rec o : orders(outletId, new LocalDate[]{today(), today()})) {
            if (o.s("order_type").equals("foc") && !o.s("status").equals(CANCELLED)) t += total(o);
        }
        return money(t);
    }

    /** What a member's login on a device reads (WaiterLoginPojo, and the member part of DeviceCodePojo). */
    Rec memberLogin(Rec outlet, Rec m) {
        String oid = outlet.s("id");
        Rec bal = openBalance(oid);
        Rec v = new Rec().with("success", "1").with("message", "Login successful");
        v.put("pin", m.s("pin"));
        v.put("allow_payment", m.s("allow_payment").isEmpty() ? "true" : m.s("allow_payment"));
        v.put("allow_barcode_payment", m.s("allow_barcode_payment").isEmpty() ? "false" : m.s("allow_barcode_payment"));
        v.put("last_order_no", lastOrderNoOf(oid, m.s("id")));
        v.put("daily_balance_addded", bal == null ? "false" : "true");
        v.with("balance_id", bal == null ? null : bal.s("id"));
        v.with("opening_bal", bal == null ? null : bal.s("opening_bal"));
        v.with("op_time", bal == null ? null : bal.s("op_time"));
        v.put("check_foc", outlet.s("check_foc").isEmpty() ? "false" : outlet.s("check_foc"));
        v.with("foc_amt", outlet.get("foc_amt"));
        v.put("foc_order_amt", focToday(oid));
        v.put("preference_data", st.of(Store.TAX, oid));
        Rec topic = st.all(Store.TOPIC).isEmpty() ? null : st.all(Store.TOPIC).get(0);
        v.with("topic_data", topic);
        return v;
    }

    /** Stores the lines of an order body ("order": list of Order) on the order. */
    void addLines(Rec order, List<Rec> lines, String userId) {
        for (Rec l : lines) {
            Rec d = new Rec(l);
            d.put("orderdetailid", st.add(Store.DETAIL, new Rec().with("order_id", order.s("id"))).s("id"));
            if (!(d.get("preferences_data") instanceof List)) d.remove("preferences_data");
            def(d, "status", "1");
            def(d, "user_id", userId);
            def(d, "price_per_dish", money(d.d("price") / Math.max(1, d.d("quantity"))));
            d.put("created_at", now());
            details(order).add(d);
        }
    }
}
