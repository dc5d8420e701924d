/*
 * Stands in for the outlet's backend: the calls of TableAPI (tables and dine-in orders). A table
 * is active while a dine-in order started on it is still in process (status "1").
 */
package outletbackend;

import outletbackend.Store.Rec;

import java.util.ArrayList;
import java.util.List;

final class TableHandler extends Base {

    TableHandler(Store st) {
        super(st);
    }

    @Override
    void register(BackendServer s) {
        s.route("get_alltables", f -> tables(f, null));
        s.route("get_inactive_tables", f -> tables(f, false));
        s.route("get_active_tables", this::activeTables);
        s.route("start_new_order", this::startOrder);
        s.route("dinein_offline_order_add", this::offlineOrder);
        s.route("finedine_change_table", this::changeTable);
    }

    /** The dine-in order running on the table, or null. */
    Rec running(String tableId) {
        for (Rec o : st.all(Store.ORDER)) {
            if (o.s("table_id").equals(tableId) && o.s("status").equals("1")) return o;
        }
        return null;
    }

    private Object tables(Form f, Boolean active) {
        List<Rec> l = new ArrayList<>();
        for (Rec t : st.of(Store.TABLE, oid(f))) {
            boolean busy = running(t.s("id")) != null;
            if (active == null || active == busy) {
                l.add(new Rec().with("id", t.s("id")).with("name", t.s("name")).with("status", busy ? "active" : "inactive"));
            }
        }
        return l;
    }

    private Object activeTables(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec t : st.of(Store.TABLE, oid(f))) {
            Rec o = running(t.s("id"));
            if (o == null || (f.has("waiter_id") && !o.s("user_id").equals(f.s("waiter_id")))) continue;
            Rec v = orderView(o);
            Rec a = pick(v, "order_id", "order_no", "token", "no_of_people", "sitting", "user_id", "username");
            a.put("table_id", t.s("id"));
            a.put("table_name", t.s("name"));
            a.put("start_time", o.s("order_time"));
            a.put("amount", money(total(o)));
            a.put("total_dish", String.valueOf(liveDetails(o).size()));
            a.put("custnm", o.s("cust_name"));
            a.put("custph", o.s("cust_phone"));
            l.add(a);
        }
        return l;
    }

    /** "1" started, "2" started with a number and token the stand-in gave, "3" table already active. */
    private Object startOrder(Form f) {
        String oid = oid(f);
        Rec t = st.get(Store.TABLE, f.s("table_id"));
        if (t == null || !t.s("restaurant_id").equals(oid)) return new Rec().with("success", "0").with("message", "Table not found");
        Rec busy = running(t.s("id"));
        if (busy != null) return new Rec().with("success", "3").with("message", "Table already active").with("orderid", busy.s("id"));
        String code = "1", no = f.s("order_no"), token = f.s("token");
        if (no.isEmpty() || token.isEmpty()) {
            code = "2";
            no = String.valueOf(Long.parseLong(lastOrderNo(oid)) + 1);
            token = no;
        }
        Rec o = st.add(Store.ORDER, new Rec().with("restaurant_id", oid).with("rest_unique_id", f.s("rest_unique_id"))
                .with("order_type", "dine_in").with("status", "1").with("table_id", t.s("id")).with("user_id", f.s("user_id"))
                .with("order_no", no).with("token", token).with("no_of_people", f.s("no_of_people"))
                .with("order_timestamp", f.s("order_timestamp")).with("platform_type", f.s("platform_type"))
                .with("order_time", now()));
        return new Rec().with("success", code).with("message", "Order started").with("orderid", o.s("id"))
                .with("orderno", no).with("token", token);
    }

    /** A dine-in order finished on the device: fills the started order, or stores a new one. */
    private Object offlineOrder(Form f) {
        String oid = oid(f);
        if (oid.isEmpty()) return sent(false, "Outlet not found");
        Rec body = f.json;
        Rec o = st.get(Store.ORDER, body.s("orderid"));
        if (o == null || !o.s("restaurant_id").equals(oid)) o = st.add(Store.ORDER, new Rec().with("restaurant_id", oid).with("order_time", now()));
        else details(o).clear();
        for (String k : body.keySet()) {
            if (!k.equals("order") && !k.equals("orderid") && !k.equals("tableid") && !k.equals("order_status")) o.put(k, body.get(k));
        }
        if (body.has("tableid")) o.put("table_id", body.s("tableid"));
        if (!body.s("order_time").isEmpty()) o.put("order_time", body.s("order_time"));
        o.put("order_type", "dine_in");
        o.put("status", body.s("order_status").isEmpty() || body.s("order_status").equals("1") ? "3" : body.s("order_status"));
        addLines(o, body.list("order"), body.s("user_id"));
        return sent(true, "Order saved").with("order_id", o.s("id"));
    }

    /** 0 moved (the app reads 0 as done here), 1 refused. */
    private Object changeTable(Form f) {
        Rec o = st.get(Store.ORDER, f.s("orderid"));
        Rec t = st.get(Store.TABLE, f.s("newtableid"));
        if (o == null || t == null || !o.s("restaurant_id").equals(oid(f))) return res(1, "Order or table not found");
        if (running(t.s("id")) != null) return res(1, "Table already active");
        o.put("table_id", t.s("id"));
        return res(0, "Table changed");
    }
}
