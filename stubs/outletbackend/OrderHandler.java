/*
 * Stands in for the outlet's backend: the calls of OrderAPI (placing orders, order lists and
 * details, payments, status changes, cancellations, the kitchen queue, outlet preferences and
 * the settings sync). Orders are stored as sent; lists and details are read back from them.
 */
package outletbackend;

import outletbackend.Store.Rec;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

final class OrderHandler extends Base {

    OrderHandler(Store st) {
        super(st);
    }

    @Override
    void register(BackendServer s) {
        s.route("get_orders_list_new", this::deliveryOrders);
        s.route("get_order_details", f -> detail(f, "order_id"));
        s.route("get_delivery_order_details", f -> detail(f, "order_id"));
        s.route("foc_order_details", f -> detail(f, "order_id"));
        s.route("payment_mode_wise_orders", f -> listed(f, o -> !f.has("pay_mode") || o.s("pay_mode").equals(f.s("pay_mode"))));
        s.route("get_all_orders", f -> listed(f, o -> true));
        s.route("foc_order_list", f -> listed(f, o -> o.s("order_type").equals("foc")));
        s.route("cancel_order", this::cancel);
        s.route("delivery_update_status", f -> changeStatus(f, "orderid", "status"));
        s.route("outlet_online_order_update_status", f -> changeStatus(f, "order_id", "new_state"));
        s.route("sync_data", this::sync);
        s.route("payment_mode", f -> listOf(Store.PAYMODE, f, m -> pick(m, "id", "type", "is_rounding_on")));
        s.route("update_order_payment_mode", this::changePayMode);
        s.route("update_order", this::updateOrder);
        s.route("update_order_customer", this::changeCustomer);
        s.route("get_advance_order_list", this::advanceOrders);
        s.route("take_away_order_add", this::addOrder);
        s.route("delivery_order_add", f -> addOrder(f, "delivery", "1"));
        s.route("foc_order_add", f -> addOrder(f, "foc", "3"));
        s.route("barcode_payment_order_pay", this::barcodePay);
        s.route("get_barcode_payment_order_details", this::barcodeOrder);
        s.route("part_payment_update", this::partPayment);
        s.route("get_driver_list", f -> {
            List<Rec> l = new ArrayList<>();
            for (Rec m : st.of(Store.MEMBER, oid(f))) if (m.s("role").equals("4")) l.add(waiterView(m));
            return l;
        });
        s.route("finedine_cancel_dish", this::cancelLine);
        s.route("finedine_finish_order", this::finishTable);
        s.route("finedine_update_order", this::addTableLines);
        s.route("finedine_cancel_order", this::cancelTable);
        s.route("finedine_update_discount", this::tableDiscount);
        s.route("customer_order_history", this::customerOrders);
        s.route("get_online_order_count", this::pendingOnline);
        s.route("finedine_get_order_by_orderid", this::tableOrder);
        s.route("get_not_served_orders", f -> kitchen(f, "1"));
        s.route("order_history", f -> kitchen(f, "2"));
        s.route("serve_order", this::serve);
        s.route("get_rest_pref", f -> st.of(Store.TAX, oid(f)));
        s.route("get_rest_logo_footer", this::logoFooter);
        s.route("send_order_email_to_customer", this::mailOrder);
        s.route("send_take_away_order_email_to_customer", this::mailBody);
    }

    /** The call's order, if it is one of the outlet's. */
    private Rec order(Form f, String idField) {
        Rec o = st.get(Store.ORDER, f.s(idField));
        return o != null && o.s("restaurant_id").equals(oid(f)) ? o : null;
    }

    private Object detail(Form f, String idField) {
        Rec o = order(f, idField);
        return o == null ? new Rec() : orderView(o);
    }

    /** OrderListPojo rows of the outlet's orders on the days asked for, newest first. */
    private Object listed(Form f, Predicate<Rec> keep) {
        List<Rec> l = new ArrayList<>();
        for (Rec o : orders(oid(f), range(f))) {
            if (!keep.test(o)) continue;
            Rec v = orderView(o);
            v.remove("order_details");
            v.remove("order_detail");
            if (!o.s("user_id").matches("\\d+")) v.remove("user_id");
            l.add(0, v);
        }
        return l;
    }

    private static boolean isOnline(Rec o) {
        return Arrays.asList("delivery", "customer_app", "urban_piper").contains(o.s("order_type"));
    }

    private static List<Rec> page(List<Rec> l, Form f) {
        int page = Math.max(1, (int) f.d("page_no"));
        return l.subList(Math.min(l.size(), (page - 1) * 20), Math.min(l.size(), page * 20));
    }

    /** Delivery and online orders: status "0" the current ones, "3" the finished or cancelled. */
    private Object deliveryOrders(Form f) {
        boolean history = f.s("status").equals("3");
        List<Rec> l = new ArrayList<>();
        for (Rec o : st.of(Store.ORDER, oid(f))) {
            boolean done = o.s("status").equals("3") || o.s("status").equals(CANCELLED);
            if (isOnline(o) && done == history && !o.s("is_advance_order").equals("yes")) l.add(0, orderView(o));
        }
        return page(l, f);
    }

    private Object advanceOrders(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec o : st.of(Store.ORDER, oid(f))) {
            boolean done = o.s("status").equals("3") || o.s("status").equals(CANCELLED);
            if (o.s("is_advance_order").equals("yes") && !done) l.add(orderView(o));
        }
        return page(l, f);
    }

    /** The app reads success 0 as "cancelled" for this call. */
    private Object cancel(Form f) {
        Rec o = order(f, "orderid");
        if (o == null) return res(1, "Order not found");
        o.put("status", CANCELLED);
        for (String k : new String[]{"inventory_consume", "cancellation_reason", "cancellation_date_time", "refund_amount", "refund_amt_pay_mode"}) {
            if (f.has(k)) o.put(k, f.s(k));
        }
        return res(0, "Order cancelled");
    }

    /** Copies the sent fields (all but the ids) onto the order; statusField names the new status. */
    private Object changeStatus(Form f, String idField, String statusField) {
        Rec o = order(f, idField);
        if (o == null) return fail("Order not found");
        for (String k : f.fields.keySet()) {
            if (!k.equals(idField) && !k.equals(statusField) && !k.equals("restaurant_id") && !k.equals("rest_unique_id") && f.has(k)) {
                o.put(k, f.s(k));
            }
        }
        if (f.has(statusField)) o.put("status", f.s(statusField));
        return ok("Status updated");
    }

    /** RoundingPojo: the outlet's settings, the cashier's payment permission, and whether the catalogue changed since last_updated (times are to the second: a change in that same second counts). */
    private Object sync(Form f) {
        Rec outlet = outlet(f);
        if (outlet == null) return new Rec().with("is_rounding_on", "off").with("service_charges", "disable");
        Rec v = restaurantView(outlet);
        Rec m = st.get(Store.MEMBER, f.s("cashier_id"));
        v.put("allow_payment", m == null || m.s("allow_payment").isEmpty() ? "true" : m.s("allow_payment"));
        String changed = outlet.s("data_updated_at");
        v.put("is_data_updated", !f.has("last_updated") || changed.compareTo(f.s("last_updated")) >= 0 ? "yes" : "no");
        return v;
    }

    private Object changePayMode(Form f) {
        Rec o = order(f, "order_id");
        if (o == null) return fail("Order not found");
        o.put("pay_mode", f.s("pay_mode"));
        if (f.has("txn_id")) o.put("txn_id", f.s("txn_id"));
        return ok("Payment mode changed");
    }

    /** Changed totals of a placed order; order_detail_ids lists the lines taken off it. */
    private Object updateOrder(Form f) {
        Rec o = order(f, "order_id");
        if (o == null) return fail("Order not found");
        List<String> gone = Arrays.asList(f.s("order_detail_ids").split(","));
        for (Rec d : details(o)) if (gone.contains(d.s("orderdetailid"))) d.put("status", "3");
        for (String k : f.json.keySet()) {
            if (!k.equals("order_id") && !k.equals("order_detail_ids") && !k.equals("restaurant_id") && !k.equals("rest_unique_id")
                    && f.json.get(k) != null) {
                o.put(k, f.json.get(k));
            }
        }
        return ok("Order updated");
    }

    private Object changeCustomer(Form f) {
        Rec o = order(f, "order_id");
        if (o == null) return fail("Order not found");
        o.put("cust_name", f.s("cust_name"));
        o.put("cust_phone", f.s("cust_phone"));
        o.put("cust_email", f.s("cust_email"));
        o.put("cust_address", f.s("cust_address"));
        o.put("cust_tax_id", f.s("cust_tax_id"));
        return ok("Customer updated");
    }

    /** Stores a placed order (SendOrderPojo) with its lines; status "3" (done) unless one is sent. */
    Object addOrder(Form f) {
        return addOrder(f, "take_away", "3");
    }

    /**
     * Stores a placed order of the call's kind: its type unless one is sent (an FOC order is
     * always "foc", waiting for approval), its status unless one is sent (a delivery starts in
     * process, "1").
     */
    Object addOrder(Form f, String type, String status) {
        String oid = oid(f);
        if (oid.isEmpty()) return sent(false, "Outlet not found");
        Rec body = f.json;
        for (Rec o : st.of(Store.ORDER, oid)) {
            if (!body.s("order_timestamp").isEmpty() && body.s("order_timestamp").equals(o.s("order_timestamp"))
                    && body.s("order_no").equals(o.s("order_no"))) {
                return sent(true, "Order already received").with("order_id", o.s("id"));
            }
        }
        Rec o = st.add(Store.ORDER, new Rec().with("restaurant_id", oid));
        for (String k : body.keySet()) if (!k.equals("order") && !k.equals("order_status")) o.put(k, body.get(k));
        def(o, "order_time", now());
        def(o, "order_type", type);
        if (type.equals("foc")) o.put("order_type", type);
        o.put("status", body.s("order_status").isEmpty() ? status : body.s("order_status"));
        if (o.s("order_type").equals("foc")) o.put("foc_order_status", "pending");
        linkCustomer(o);
        addLines(o, body.list("order"), body.s("user_id"));
        return sent(true, "Order saved").with("order_id", o.s("id"));
    }

    /** Links the order to the outlet's customer with its phone number, adding the customer when new. */
    void linkCustomer(Rec o) {
        String phone = o.s("cust_phone");
        if (phone.isEmpty()) return;
        Rec c = null;
        for (Rec x : st.of(Store.CUSTOMER, o.s("restaurant_id"))) if (x.s("phone_no").equals(phone)) c = x;
        if (c == null) {
            c = st.add(Store.CUSTOMER, new Rec().with("restaurant_id", o.s("restaurant_id")).with("name", o.s("cust_name"))
                    .with("phone_no", phone).with("email", o.s("cust_email")).with("address", o.s("cust_address"))
                    .with("created_at", now()));
        }
        o.put("cust_id", c.s("id"));
    }

    /** The order whose receipt barcode (its order_timestamp) was scanned; empty when none. */
    private Object barcodeOrder(Form f) {
        for (Rec o : st.of(Store.ORDER, oid(f))) {
            if (f.has("order_timestamp") && o.s("order_timestamp").equals(f.s("order_timestamp"))) return orderView(o);
        }
        return new Rec();
    }

    /** Pays an order whose receipt barcode was scanned. */
    private Object barcodePay(Form f) {
        Rec o = order(f, "orderid");
        if (o == null) return fail("Order not found");
        for (String k : f.fields.keySet()) {
            if (!k.equals("orderid") && !k.equals("restaurant_id") && !k.equals("rest_unique_id")) o.put(k, f.s(k));
        }
        o.put("status", "3");
        return ok("Payment saved");
    }

    /**
     * A part payment: the app sends the order's whole list of payments so far (JSON text); the
     * order is paid in full once they reach its total.
     */
    private Object partPayment(Form f) {
        Rec o = order(f, "order_id");
        if (o == null) return fail("Order not found");
        o.put("part_payment_amt", f.s("part_payment_amt"));
        o.put("part_payment_flag", partPaid(o) + 0.005 < total(o) ? "yes" : "no");
        o.put("part_pay_last_updated_at", f.has("part_pay_last_updated_at") ? f.s("part_pay_last_updated_at") : now());
        return ok("Part payment saved");
    }

    /** Takes one line off a running table order (0 = done for this call). */
    private Object cancelLine(Form f) {
        for (Rec o : st.of(Store.ORDER, oid(f))) {
            for (Rec d : details(o)) {
                if (d.s("orderdetailid").equals(f.s("orderdetailid"))) {
                    d.put("status", "3");
                    return res(0, "Item cancelled");
                }
            }
        }
        return res(1, "Item not found");
    }

    /** Settles a table order (SendTableOrderPojo); 0 = done for this call. */
    private Object finishTable(Form f) {
        Rec o = order(f, "orderid");
        if (o == null) return res(1, "Order not found");
        for (String k : f.json.keySet()) {
            if (!k.equals("orderid") && !k.equals("tableid") && !k.equals("restaurant_id") && !k.equals("rest_unique_id")) o.put(k, f.json.get(k));
        }
        o.put("status", "3");
        return res(0, "Order finished");
    }

    /** New lines for a running table order (DineInOrderPojo); they go to the kitchen as not yet served. */
    private Object addTableLines(Form f) {
        Rec o = st.get(Store.ORDER, f.json.s("orderid"));
        if (o == null || !o.s("restaurant_id").equals(oid(f))) return sent(false, "Order not found");
        if (!o.s("status").equals("1")) return sent(false, "The order is closed");
        List<Rec> lines = new ArrayList<>();
        for (Rec l : f.json.list("order")) lines.add(new Rec(l).with("status", "1"));
        addLines(o, lines, f.json.s("user_id"));
        return sent(true, "Items sent").with("order_id", o.s("id"));
    }

    /** Cancels a running table order, which frees its table (0 = done for this call). */
    private Object cancelTable(Form f) {
        Rec o = order(f, "orderid");
        if (o == null || !o.s("status").equals("1")) return res(1, "Order not found");
        o.put("status", CANCELLED);
        o.put("cancellation_date_time", now());
        return res(0, "Order cancelled");
    }

    /** Sets the bill discount of a table order (0 = done for this call). */
    private Object tableDiscount(Form f) {
        Rec o = order(f, "order_id");
        if (o == null) return res(1, "Order not found");
        o.put("discount", f.s("discount_data"));
        o.put("offer_id", f.s("offer_id"));
        o.put("bill_amt_discount", f.s("bill_amt_discount"));
        return res(0, "Discount saved");
    }

    private Object customerOrders(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec o : st.of(Store.ORDER, oid(f))) {
            if (!o.s("cust_id").equals(f.s("cust_id"))) continue;
            Rec v = orderView(o);
            l.add(0, pick(v, "order_id", "order_no", "order_time", "grand_total", "part_payment_amt", "part_payment_flag",
                    "pay_mode", "payment_mode", "status"));
        }
        return l;
    }

    /** Online orders waiting for the outlet (status "6", pending). */
    private Object pendingOnline(Form f) {
        int n = 0;
        for (Rec o : st.of(Store.ORDER, oid(f))) if (isOnline(o) && o.s("status").equals("6")) n++;
        return new Rec().with("pending_order_count", String.valueOf(n));
    }

    /** OrderData: the lines of a table order and its discount. */
    private Object tableOrder(Form f) {
        Rec o = order(f, "orderid");
        if (o == null) return new Rec();
        Rec v = pick(o, "offer_id", "offer_name", "discount", "bill_amt_discount");
        List<Rec> lines = new ArrayList<>();
        for (Rec d : liveDetails(o)) lines.add(detailView(d));
        return v.with("order_detail", lines);
    }

    /**
     * Today's orders with lines in the given state, each with just those lines: "1" not yet
     * served (the kitchen screen), "2" served (its history).
     */
    private Object kitchen(Form f, String lineStatus) {
        List<Rec> l = new ArrayList<>();
        for (Rec o : orders(oid(f), new LocalDate[]{today(), today()})) {
            if (o.s("status").equals(CANCELLED)) continue;
            List<Rec> lines = new ArrayList<>();
            for (Rec d : details(o)) if (d.s("status").equals(lineStatus)) lines.add(detailView(d));
            if (lines.isEmpty()) continue;
            Rec v = orderView(o);
            Rec k = pick(v, "order_id", "order_no", "order_time", "order_type", "payment_mode", "table_id", "table_name", "token", "username", "cust_name");
            k.put("id", o.s("id"));
            k.put("userid", o.s("user_id"));
            k.put("order_details", lines);
            l.add(k);
        }
        return l;
    }

    private Object serve(Form f) {
        List<String> ids = Arrays.asList(f.s("order_detail_ids").split(","));
        int n = 0;
        for (Rec o : st.of(Store.ORDER, oid(f))) {
            for (Rec d : details(o)) {
                if (ids.contains(d.s("orderdetailid"))) {
                    d.put("status", "2");
                    n++;
                }
            }
        }
        return n > 0 ? ok("Served") : fail("Nothing to serve");
    }

    /** Element 0 the logo file name, element 1 the receipt footer. */
    private Object logoFooter(Form f) {
        Rec o = outlet(f);
        List<Rec> l = new ArrayList<>();
        l.add(new Rec().with("id", "1").with("text", "logo").with("value", o == null ? "" : o.s("logo")));
        l.add(new Rec().with("id", "2").with("text", "footer").with("value", o == null ? "" : o.s("receipt_footer")));
        return l;
    }

    private Object mailOrder(Form f) {
        Rec o = order(f, "order_id");
        if (o == null || !f.has("cust_email")) return fail("Order or email missing");
        return mail(f, f.s("cust_email"), "Your order " + o.s("order_no"), "Total " + money(total(o)));
    }

    private Object mailBody(Form f) {
        if (f.json.s("cust_email").isEmpty()) return fail("Email missing");
        return mail(f, f.json.s("cust_email"), "Your order " + f.json.s("order_no"), "Total " + f.json.s("grand_total"));
    }
}
