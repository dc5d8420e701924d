/*
 * Stands in for the outlet's backend: the calls of DataAPI (the outlet's item master: categories,
 * taxes, variations, items and services, payment modes, members, tables, the item CSV import and
 * the card reader authorization code, which the payment SDK's server issues). Every change is stored and shows in the next fetch.
 */
package outletbackend;

import outletbackend.Store.Rec;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class DataHandler extends Base {

    private static final String[] ITEM_FIELDS = {"dish_name", "item_type", "cuisine_id", "composite_item_track_stock",
            "barcode_no", "batch_no", "prodct_no", "description", "modifier_cat_id", "price", "low_stock", "sold_by",
            "purchased_unit_id", "used_unit_id", "default_sale_value", "costing_price", "comission_price", "hsn_no",
            "service_duration", "buffer_duration"};

    DataHandler(Store st) {
        super(st);
    }

    @Override
    void register(BackendServer s) {
        s.route("generate_authorization_code", this::authorizationCode);
        s.route("get_count", f -> new Rec().with("data_added", st.of(Store.DISH, oid(f)).isEmpty() ? "no" : "yes"));
        s.route("add_item_using_csv", this::importCsv);
        s.route("add_category", f -> save(f, Store.CATEGORY, null, "cuisine_name", "tax_id", "item_pricing"));
        s.route("update_category", f -> save(f, Store.CATEGORY, f.s("id"), "cuisine_name", "tax_id", "item_pricing"));
        s.route("delete_category", this::deleteCategory);
        s.route("add_taxes", f -> saveTax(f, null));
        s.route("update_taxes", f -> saveTax(f, f.s("id")));
        s.route("get_all_units", f -> st.all(Store.UNIT));
        s.route("add_variation", f -> saveVariation(f, false));
        s.route("update_variation", f -> saveVariation(f, true));
        s.route("add_item", f -> saveItem(f, null));
        s.route("update_item", f -> saveItem(f, f.s("id")));
        s.route("add_service", f -> saveItem(f, null));
        s.route("update_service_data", f -> saveItem(f, f.s("id")));
        s.route("delete_item", f -> delete(f, Store.DISH, "Item"));
        s.route("update_online_items_status", this::onlineStatus);
        s.route("add_payment_type", f -> savePayMode(f, null));
        s.route("update_payment_type", f -> savePayMode(f, f.s("id")));
        s.route("delete_payment_type", f -> delete(f, Store.PAYMODE, "Payment mode"));
        s.route("add_new_cashier", this::addMember);
        s.route("add_table", f -> save(f, Store.TABLE, null, "name"));
        s.route("update_table", f -> save(f, Store.TABLE, f.s("id"), "name"));
        s.route("delete_table", f -> delete(f, Store.TABLE, "Table"));
    }

    /** The outlet's record of a kind, or null. */
    private Rec own(Form f, String kind, String id) {
        Rec r = st.get(kind, id);
        return r != null && r.s("restaurant_id").equals(oid(f)) ? r : null;
    }

    /** Adds (id null) or updates one of the outlet's records from the named fields. */
    private Rec save(Form f, String kind, String id, String... fields) {
        String oid = oid(f);
        if (oid.isEmpty()) return data(false, "Outlet not found");
        String nameField = fields[0];
        if (!f.has(nameField) && id == null) return data(false, "Name is required");
        for (Rec r : st.of(kind, oid)) {
            if (r.s(nameField).equalsIgnoreCase(f.s(nameField)) && !r.s("id").equals(id)) return data(false, f.s(nameField) + " already exists");
        }
        Rec r = id == null ? st.add(kind, new Rec().with("restaurant_id", oid)) : own(f, kind, id);
        if (r == null) return data(false, "Not found");
        for (String k : fields) if (f.fields.containsKey(k)) r.put(k, f.s(k));
        touch(f);
        return data(true, id == null ? "Added" : "Updated").with("id", r.s("id"));
    }

    private Rec delete(Form f, String kind, String what) {
        if (own(f, kind, f.s("id")) == null) return data(false, what + " not found");
        st.remove(kind, f.s("id"));
        touch(f);
        return data(true, what + " deleted");
    }

    private Object deleteCategory(Form f) {
        if (!st.where(Store.DISH, "cuisine_id", f.s("id")).isEmpty()) return data(false, "The category still has items");
        return delete(f, Store.CATEGORY, "Category");
    }

    /** Taxes: text = name, value = rate, tax_amount = "1" inclusive / "0" exclusive. */
    private Object saveTax(Form f, String id) {
        String oid = oid(f);
        if (oid.isEmpty()) return data(false, "Outlet not found");
        Rec t = id == null ? st.add(Store.TAX, new Rec().with("restaurant_id", oid)) : own(f, Store.TAX, id);
        if (t == null) return data(false, "Tax not found");
        t.put("text", f.s("name"));
        t.put("value", f.s("percentage"));
        t.put("tax_amount", f.s("item_pricing"));
        touch(f);
        return data(true, id == null ? "Tax added" : "Tax updated");
    }

    /** A variation category with its options (SendVariationPojo); new options get ids. */
    private Object saveVariation(Form f, boolean update) {
        String oid = oid(f);
        Rec body = f.json;
        if (oid.isEmpty() || body.s("category_name").isEmpty()) return data(false, "Name is required");
        Rec v = update ? own(f, Store.VARIATION, body.s("id")) : st.add(Store.VARIATION, new Rec().with("restaurant_id", oid));
        if (v == null) return data(false, "Variation not found");
        v.put("category_name", body.s("category_name"));
        v.put("modifier_selection", body.s("modifier_selection").isEmpty() ? "0" : body.s("modifier_selection"));
        List<Rec> prefs = new ArrayList<>();
        for (Rec p : body.list("pref_category_data")) {
            Rec x = new Rec(p);
            if (x.s("pref_id").isEmpty()) x.put("pref_id", st.add("pref", new Rec()).s("id"));
            prefs.add(x);
        }
        v.put("pref_category_data", prefs);
        touch(f);
        return data(true, update ? "Variation updated" : "Variation added");
    }

    /** Items and services. in_stock sent on an update sets the current stock. */
    private Object saveItem(Form f, String id) {
        String oid = oid(f);
        if (oid.isEmpty()) return data(false, "Outlet not found");
        if (!f.has("dish_name") || own(f, Store.CATEGORY, f.s("cuisine_id")) == null) return data(false, "Name and category are required");
        Rec d = id == null ? st.add(Store.DISH, new Rec().with("restaurant_id", oid)) : own(f, Store.DISH, id);
        if (d == null) return data(false, "Item not found");
        for (String k : ITEM_FIELDS) if (f.fields.containsKey(k)) d.put(k, f.s(k));
        def(d, "item_type", "item");
        if (f.fields.containsKey("in_stock")) {
            double opening = d.d("in_stock");
            double now = id == null ? 0 : itemStock(d) - opening;
            d.put("in_stock", money(f.d("in_stock") - now));
        }
        touch(f);
        return data(true, id == null ? "Item added" : "Item updated").with("id", d.s("id"));
    }

    private Object onlineStatus(Form f) {
        Rec d = own(f, Store.DISH, f.s("item_id"));
        if (d == null) return fail("Item not found");
        d.put("urban_piper_status", f.s("status"));
        return ok("Status changed");
    }

    private Object savePayMode(Form f, String id) {
        String oid = oid(f);
        if (oid.isEmpty() || !f.has("pay_mode_type")) return data(false, "Name is required");
        Rec m = id == null ? st.add(Store.PAYMODE, new Rec().with("restaurant_id", oid).with("is_rounding_on", "off")) : own(f, Store.PAYMODE, id);
        if (m == null) return data(false, "Payment mode not found");
        m.put("type", f.s("pay_mode_type"));
        touch(f);
        return data(true, id == null ? "Payment mode added" : "Payment mode updated");
    }

    /** A member (role, sent as name or code: 1 admin, 2 cashier, 3 kitchen, 4 driver, 5 captain, 9 service provider). */
    private Object addMember(Form f) {
        String oid = oid(f);
        if (oid.isEmpty() || !f.has("username") || !f.has("password")) return fail("Username and password are required");
        // The app's member form has no user name (it sends "mmm"): a taken name gets a number.
        String username = f.s("username");
        for (int i = 2; st.find(Store.MEMBER, "username", username) != null; i++) username = f.s("username") + i;
        Rec m = st.add(Store.MEMBER, new Rec().with("restaurant_id", oid).with("username", username).with("password", f.s("password"))
                .with("role", roleCode(f.s("role"))).with("full_name", f.s("full_name")).with("address", f.s("address"))
                .with("phone_no", f.s("phone_no")).with("pin", f.s("password")).with("allow_payment", "true"));
        // Each member gets the six-character code that logs a device in as them (device_code_login).
        String code;
        do {
            code = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase(Locale.ROOT);
        } while (st.find(Store.DEVICE, "device_code", code) != null);
        st.add(Store.DEVICE, new Rec().with("device_code", code).with("restaurant_id", oid).with("member_id", m.s("id")));
        return ok("Member added");
    }

    /**
     * The card reader authorization code comes from the payment SDK's server (stubs/paymentsdkserver),
     * issued for this outlet as its location; its base URL is the system property
     * "paymentsdk.base_url" (default http://127.0.0.1:8090/).
     */
    private Object authorizationCode(Form f) {
        Rec o = outlet(f);
        if (o == null) return new Rec().with("success", "0").with("message", "Outlet not found");
        String code;
        try {
            code = issueCode(o);
        } catch (IOException e) {
            return new Rec().with("success", "0").with("message", "Payment server not reachable: " + e.getMessage());
        }
        o.put("authorization_code", code);
        return new Rec().with("success", "1").with("message", "Code generated").with("authorization_code", code);
    }

    private static String issueCode(Rec outlet) throws IOException {
        String base = System.getProperty("paymentsdk.base_url", "http://127.0.0.1:8090/");
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(base), "mobile/authorization-code").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String form = "location_id=" + URLEncoder.encode("outlet-" + outlet.s("id"), "UTF-8")
                + "&business_name=" + URLEncoder.encode(String.valueOf(outlet.s("brand_name")), "UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new IOException("HTTP " + c.getResponseCode());
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class).get("authorization_code").getAsString();
        }
    }

    /**
     * Items from a CSV file (part item_csv): a header row naming the columns (category, item or
     * name, price, and optionally barcode, description), then one item a row. Categories and items
     * that exist by name are counted and left alone.
     */
    private Object importCsv(Form f) {
        String oid = oid(f);
        byte[] file = f.files.isEmpty() ? null : f.files.values().iterator().next();
        if (oid.isEmpty() || file == null) return new Rec().with("success", "0").with("message", "No file");
        String[] rows = new String(file, StandardCharsets.UTF_8).replace("\r", "").split("\n");
        List<String> head = Arrays.asList(rows[0].toLowerCase(Locale.ROOT).replace("\"", "").split(","));
        int cat = col(head, "category", "category_name", "cuisine"), name = col(head, "item", "item_name", "name", "dish_name"),
                price = col(head, "price"), bar = col(head, "barcode", "barcode_no"), desc = col(head, "description");
        if (cat < 0 || name < 0) return new Rec().with("success", "0").with("message", "The file needs category and item columns");
        java.util.Set<String> cats = new java.util.HashSet<>(), catsThere = new java.util.HashSet<>();
        int items = 0, itemsThere = 0;
        for (int i = 1; i < rows.length; i++) {
            String[] c = rows[i].replace("\"", "").split(",", -1);
            if (c.length <= Math.max(cat, name) || c[name].trim().isEmpty()) continue;
            Rec category = null;
            for (Rec x : st.of(Store.CATEGORY, oid)) if (x.s("cuisine_name").equalsIgnoreCase(c[cat].trim())) category = x;
            if (category == null) {
                category = st.add(Store.CATEGORY, new Rec().with("restaurant_id", oid).with("cuisine_name", c[cat].trim()).with("item_pricing", "1").with("tax_id", ""));
                cats.add(category.s("id"));
            } else if (!cats.contains(category.s("id"))) catsThere.add(category.s("id"));
            boolean there = false;
            for (Rec x : st.of(Store.DISH, oid)) there |= x.s("dish_name").equalsIgnoreCase(c[name].trim());
            if (there) {
                itemsThere++;
                continue;
            }
            st.add(Store.DISH, new Rec().with("restaurant_id", oid).with("cuisine_id", category.s("id")).with("dish_name", c[name].trim())
                    .with("price", price >= 0 && price < c.length ? c[price].trim() : "0").with("item_type", "item").with("sold_by", "each")
                    .with("barcode_no", bar >= 0 && bar < c.length ? c[bar].trim() : null)
                    .with("description", desc >= 0 && desc < c.length ? c[desc].trim() : null));
            items++;
        }
        touch(f);
        return new Rec().with("success", "1").with("message", items + " items imported").with("category_count", String.valueOf(cats.size()))
                .with("category_already_count", String.valueOf(catsThere.size())).with("item_count", String.valueOf(items))
                .with("item_already_count", String.valueOf(itemsThere));
    }

    private static int col(List<String> head, String... names) {
        for (String n : names) if (head.indexOf(n) >= 0) return head.indexOf(n);
        return -1;
    }
}
