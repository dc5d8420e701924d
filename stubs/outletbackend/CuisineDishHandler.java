/*
 * Stands in for the outlet's backend: the calls of CuisineDishAPI (categories, items with their
 * taxes and variations, units, offers, and the inventory: purchases, damage, consumption,
 * reconciliation and transfers of item and recipe stock). Stock is summed from the stored
 * movements and the sold quantities of the stored orders.
 */
package outletbackend;

import outletbackend.Store.Rec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CuisineDishHandler extends Base {

    CuisineDishHandler(Store st) {
        super(st);
    }

    @Override
    void register(BackendServer s) {
        s.route("get_category_by_restaurant", f -> listOf(Store.CATEGORY, f, CuisineDishHandler::categoryView));
        s.route("get_cuisine_by_restaurant", f -> listOf(Store.CATEGORY, f, CuisineDishHandler::categoryView));
        s.route("get_cash_flow_category", f -> st.all(Store.CF_CATEGORY));
        s.route("get_cuisine_by_dish_array", this::categoryItems);
        s.route("get_all_dish_modifier_new", f -> listOf(Store.DISH, f, this::dishView));
        s.route("get_item_list_for_recipe_consumption", f -> listOf(Store.DISH, f, this::dishView));
        s.route("get_all_variations", f -> st.of(Store.VARIATION, oid(f)));
        s.route("get_unit_list", f -> unitPairs());
        s.route("get_bill_amt_offer_data", f -> st.of(Store.OFFER, oid(f)));
        s.route("add_stock", f -> purchaseItems(f, false));
        s.route("add_item_purchase_order", f -> purchaseItems(f, true));
        s.route("purchase_recipe_item", f -> {
            Rec r = purchaseRecipe(f, false);
            return res(r.s("status").equals("200") ? 200 : 0, r.s("message"));
        });
        s.route("add_recipe_purchase_order", f -> purchaseRecipe(f, true));
        s.route("get_supplier_list", f -> st.all(Store.SUPPLIER));
        s.route("get_inventory_item_category_wise", this::inventoryByCategory);
        s.route("get_outlet_for_item_stock_transfer", this::brandOutlets);
        s.route("get_outlet_for_recipe_stock_transfer", this::brandOutlets);
        s.route("transfer_item_stock", f -> transfer(f, false));
        s.route("transfer_recipe_stock", f -> transfer(f, true));
        s.route("reconcile_item_stock", f -> reconcile(f, false));
        s.route("reconcile_recipe_stock", f -> reconcile(f, true));
        s.route("item_wise_recipe_consumption", this::consumeForItem);
        s.route("damage_minus_stock", f -> damage(f, false));
        s.route("damage_minus_recipe_stock", f -> damage(f, true));
        s.route("get_recipe_item", this::recipeItems);
        s.route("get_transfer_item", f -> transferable(f, false));
        s.route("get_transfer_recipe_item", f -> transferable(f, true));
        s.route("update_setting", this::updateSetting);
        s.route("test_add_demo_data", this::demoData);
    }

    static Rec categoryView(Rec c) {
        return pick(c, "cuisine_name", "cuisine_image", "tax_id", "item_pricing").with("cuisine_id", c.s("id"));
    }

    /** The taxes of an item's category, as TaxData (id, text, value = rate, tax_amount = "1" inclusive). */
    private List<Rec> taxes(Rec category) {
        List<Rec> l = new ArrayList<>();
        if (category == null) return l;
        for (String id : category.s("tax_id").split(",")) {
            Rec t = st.get(Store.TAX, id.trim());
            if (t != null) l.add(pick(t, "id", "text", "value", "tax_amount").with("tax_value", t.s("value")));
        }
        return l;
    }

    /** DishPojo: the stored item with its price split into tax, its variations and current stock. */
    Rec dishView(Rec d) {
        Rec c = st.get(Store.CATEGORY, d.s("cuisine_id"));
        List<Rec> tax = taxes(c);
        double rate = 0;
        for (Rec t : tax) rate += t.d("value");
        boolean inclusive = c != null && c.s("item_pricing").equals("1");
        double price = d.d("price");
        double without = inclusive ? price / (1 + rate / 100) : price;
        Rec v = pick(d, "description", "item_type", "sold_by", "low_stock", "barcode_no", "batch_no", "prodct_no",
                "composite_item_track_stock", "purchased_unit_id", "used_unit_id", "default_sale_value", "costing_price",
                "hsn_no", "service_duration", "buffer_duration", "allow_open_price", "offers", "discount_amount");
        v.put("dishid", d.s("id"));
        v.put("dishname", d.s("dish_name"));
        v.put("cusineid", d.s("cuisine_id"));
        v.put("dishimage", d.s("dish_image"));
        // The app's price is the price with tax (exclusive taxes are added on top).
        v.put("price", money(inclusive ? price : price * (1 + rate / 100)));
        v.put("price_without_tax", money(without));
        v.put("tax_amt", money(inclusive ? price - without : price * rate / 100));
        v.put("tax_data", tax);
        v.put("in_stock", money(itemStock(d)));
        v.put("purchased_unit_name", unitName(d.s("purchased_unit_id")));
        v.put("used_unit_name", unitName(d.s("used_unit_id")));
        List<Rec> pre = new ArrayList<>(), cats = new ArrayList<>();
        for (String id : d.s("modifier_cat_id").split(",")) {
            Rec var = st.get(Store.VARIATION, id.trim());
            if (var == null) continue;
            cats.add(new Rec().with("cat_id", var.s("id")).with("cat_name", var.s("category_name"))
                    .with("modifier_selection", count(var.d("modifier_selection"))));
            for (Rec p : var.list("pref_category_data")) {
                pre.add(new Rec().with("preid", p.s("pref_id")).with("prenm", p.s("pref_name"))
                        .with("preprice", p.s("pref_price")).with("pretype", var.s("id")));
            }
        }
        v.put("preflag", cats.isEmpty() ? "false" : "true");
        v.put("pre", pre);
        v.put("modifier_cat", cats);
        // A combo or package lists its items (item_id, qty) on the item record.
        List<Rec> parts = new ArrayList<>();
        for (Rec p : d.list("combo_item")) {
            Rec part = st.get(Store.DISH, p.s("item_id"));
            parts.add(new Rec().with("dishid", d.s("id")).with("item_id", p.s("item_id"))
                    .with("item_name", part == null ? "" : part.s("dish_name")).with("qty", p.s("qty")));
        }
        boolean pack = d.s("item_type").equals("package");
        v.put("combo_flag", !pack && !parts.isEmpty() ? "true" : "false");
        v.put("package_flag", pack && !parts.isEmpty() ? "true" : "false");
        v.put(pack ? "package_item" : "combo_item", parts);
        // Read without null checks by the dish and cart adapters.
        def(v, "composite_item_track_stock", "false");
        def(v, "allow_open_price", "false");
        def(v, "sold_by", "each");
        def(v, "item_type", "item");
        def(v, "description", "");
        def(v, "purchased_unit_id", "");
        def(v, "used_unit_id", "");
        return v;
    }

    private Object categoryItems(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec c : st.of(Store.CATEGORY, oid(f))) {
            List<Rec> dishes = new ArrayList<>();
            // The item master edits the price as it was entered (without an exclusive tax).
            for (Rec d : st.where(Store.DISH, "cuisine_id", c.s("id"))) dishes.add(dishView(d).with("price", money(d.d("price"))));
            l.add(new Rec().with("cuisine_id", c.s("id")).with("cuisine_name", c.s("cuisine_name")).with("dish_data", dishes));
        }
        return l;
    }

    /** UnitPojo: each purchase unit with each smaller unit of its kind, used_unit = how many used units one purchased unit holds. */
    private List<Rec> unitPairs() {
        List<Rec> l = new ArrayList<>();
        for (Rec p : st.all(Store.UNIT)) {
            for (Rec u : st.all(Store.UNIT)) {
                if (!p.s("unit_type").equals(u.s("unit_type")) || u.d("factor") <= 0 || p.d("factor") < u.d("factor")) continue;
                l.add(new Rec().with("purchased_unit_id", p.s("id")).with("purchased_unit_name", p.s("unit_name"))
                        .with("purchased_unit_display_name", p.s("short_name")).with("used_unit_id", u.s("id"))
                        .with("used_unit_name", u.s("unit_name")).with("used_unit_display_name", u.s("short_name"))
                        .with("used_unit", money(p.d("factor") / u.d("factor"))));
            }
        }
        return l;
    }

    /** The outlet's item, or null. */
    private Rec item(String outletId, String id) {
        Rec d = st.get(Store.DISH, id);
        return d != null && d.s("restaurant_id").equals(outletId) ? d : null;
    }

    private Rec recipeItem(String outletId, String id) {
        Rec r = st.get(Store.RECIPE_ITEM, id);
        return r != null && r.s("restaurant_id").equals(outletId) ? r : null;
    }

    /** Item purchases (SendStockPojo); with a supplier they make a purchase order. */
    private Object purchaseItems(Form f, boolean order) {
        String oid = oid(f);
        List<Rec> lines = f.json.list("stock_update");
        if (oid.isEmpty() || lines.isEmpty()) return sent(false, "Nothing to add");
        for (Rec l : lines) if (item(oid, l.s("stock_item_id")) == null) return sent(false, "Unknown item " + l.s("stock_item_id"));
        String po = order ? "PO" + (st.all(Store.STOCK).size() + 1) : "";
        for (Rec l : lines) {
            st.add(Store.STOCK, new Rec().with("restaurant_id", oid).with("item_id", l.s("stock_item_id")).with("qty", l.s("stock"))
                    .with("type", "purchase").with("price", l.s("purchase_price_per_each")).with("total", l.s("purchase_price_total"))
                    .with("date", l.s("purchase_date").isEmpty() ? f.json.s("purchase_date") : l.s("purchase_date"))
                    .with("supplier_id", f.json.s("supplier_id")).with("purchase_order_no", po).with("notes", f.json.s("notes"))
                    .with("created_at", now()));
        }
        return sent(true, "Stock added");
    }

    /** Recipe item purchases (SendRecipePojo). */
    private Rec purchaseRecipe(Form f, boolean order) {
        String oid = oid(f);
        List<Rec> lines = f.json.list("recipe_stock_purchase");
        if (oid.isEmpty() || lines.isEmpty()) return sent(false, "Nothing to add");
        for (Rec l : lines) if (recipeItem(oid, l.s("recipe_item_id")) == null) return sent(false, "Unknown recipe item");
        String po = order ? "RPO" + (st.all(Store.RECIPE_STOCK).size() + 1) : "";
        for (Rec l : lines) {
            st.add(Store.RECIPE_STOCK, new Rec().with("restaurant_id", oid).with("recipe_item_id", l.s("recipe_item_id"))
                    .with("qty", l.s("quantity")).with("unit_id", recipeItem(oid, l.s("recipe_item_id")).s("purchased_unit_id"))
                    .with("type", "purchase").with("price", l.s("price"))
                    .with("date", l.s("purchase_date").isEmpty() ? f.json.s("purchase_date") : l.s("purchase_date"))
                    .with("supplier_id", f.json.s("supplier_id")).with("purchase_order_no", po).with("created_at", now()));
        }
        return sent(true, "Stock added");
    }

    /** StockItemPojo rows of the outlet's items, grouped by category. */
    private Object inventoryByCategory(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec c : st.of(Store.CATEGORY, oid(f))) {
            List<Rec> items = new ArrayList<>();
            for (Rec d : st.where(Store.DISH, "cuisine_id", c.s("id"))) {
                if (d.s("item_type").equals("service")) continue;
                items.add(pick(d, "prodct_no", "barcode_no", "sold_by", "purchased_unit_id", "used_unit_id")
                        .with("stock_item_id", d.s("id")).with("stock_item_name", d.s("dish_name"))
                        .with("in_stock", money(itemStock(d))).with("actual_stock", money(itemStock(d))).with("unit_id", d.s("purchased_unit_id"))
                        .with("unit_name", unitName(d.s("purchased_unit_id")))
                        .with("purchased_unit_name", unitName(d.s("purchased_unit_id")))
                        .with("used_unit_name", unitName(d.s("used_unit_id"))).with("price", d.s("costing_price")));
                // Items sold by the piece have no units: unit id "0" (StockItemAdapter compares them).
                def(items.get(items.size() - 1), "purchased_unit_id", "0");
                def(items.get(items.size() - 1), "used_unit_id", "0");
            }
            l.add(new Rec().with("cuisine_id", c.s("id")).with("cuisine_name", c.s("cuisine_name")).with("inventory_item_data", items));
        }
        return l;
    }

    /** The other outlets of the same brand (RestaurantPojo). */
    private Object brandOutlets(Form f) {
        Rec o = outlet(f);
        List<Rec> l = new ArrayList<>();
        if (o == null) return l;
        for (Rec x : st.where(Store.OUTLET, "brand_user_id", o.s("brand_user_id"))) {
            if (!x.s("id").equals(o.s("id"))) l.add(pick(x, "id", "name", "rest_unique_id", "address", "username"));
        }
        return l;
    }

    /** The receiving outlet's item or recipe item of the same name. */
    private Rec counterpart(Rec thing, String toOutlet, boolean recipe) {
        String kind = recipe ? Store.RECIPE_ITEM : Store.DISH, name = recipe ? "recipe_item_name" : "dish_name";
        for (Rec r : st.of(kind, toOutlet)) if (r.s(name).equalsIgnoreCase(thing.s(name))) return r;
        return null;
    }

    /** ItemPojo rows of what the sending outlet has in stock and the receiving one also keeps. */
    private Object transferable(Form f, boolean recipe) {
        String from = f.s("transfer_from_outlet"), to = f.s("transfer_to_outlet");
        List<Rec> l = new ArrayList<>();
        for (Rec r : st.of(recipe ? Store.RECIPE_ITEM : Store.DISH, from)) {
            if (counterpart(r, to, recipe) == null) continue;
            double stock = recipe ? recipeStock(r) : itemStock(r);
            String unit = r.s(recipe ? "used_unit_id" : "purchased_unit_id");
            l.add(pick(r, "sold_by", "purchased_unit_id", "used_unit_id").with("item_id", r.s("id"))
                    .with("item_name", r.s(recipe ? "recipe_item_name" : "dish_name")).with("unit_id", unit)
                    .with("unit_name", unitName(unit)).with("transfer_stock", money(stock))
                    .with("purchased_unit_name", unitName(r.s("purchased_unit_id"))).with("used_unit_name", unitName(r.s("used_unit_id")))
                    .with("inventory_item_count", money(stock)));
        }
        return l;
    }

    /** Moves stock (SendTransferStockPojo) from one outlet's item to the same item of another. */
    private Object transfer(Form f, boolean recipe) {
        String from = f.json.s("transfer_from_outlet"), to = f.json.s("transfer_to_outlet");
        List<Rec> lines = f.json.list("transfer_stock");
        String kind = recipe ? Store.RECIPE_ITEM : Store.DISH, moves = recipe ? Store.RECIPE_STOCK : Store.STOCK;
        String key = recipe ? "recipe_item_id" : "item_id";
        if (lines.isEmpty() || st.get(Store.OUTLET, to) == null) return sent(false, "Nothing to transfer");
        for (Rec l : lines) {
            Rec src = st.get(kind, l.s("stock_item_id"));
            if (src == null || !src.s("restaurant_id").equals(from) || counterpart(src, to, recipe) == null) return sent(false, "Unknown item");
            if ((recipe ? recipeStock(src) : itemStock(src)) < l.d("stock") * (recipe ? usedPer(src, l.s("unit_id")) : 1)) return sent(false, "Not enough stock of " + src.s(recipe ? "recipe_item_name" : "dish_name"));
        }
        for (Rec l : lines) {
            Rec src = st.get(kind, l.s("stock_item_id"));
            Rec dst = counterpart(src, to, recipe);
            st.add(moves, new Rec().with("restaurant_id", from).with(key, src.s("id")).with("qty", money(-l.d("stock"))).with("unit_id", l.s("unit_id"))
                    .with("type", "transfer_out").with("comment", f.json.s("comment")).with("date", today().toString()).with("created_at", now()));
            st.add(moves, new Rec().with("restaurant_id", to).with(key, dst.s("id")).with("qty", money(l.d("stock"))).with("unit_id", l.s("unit_id"))
                    .with("type", "transfer_in").with("comment", f.json.s("comment")).with("date", today().toString()).with("created_at", now()));
        }
        return sent(true, "Stock transferred");
    }

    /** Sets counted stock (ReconcileStockPojo): the difference is booked as a movement. */
    private Object reconcile(Form f, boolean recipe) {
        String oid = oid(f);
        List<Rec> lines = f.json.list("reconcile_stock");
        if (oid.isEmpty() || lines.isEmpty()) return sent(false, "Nothing to reconcile");
        for (Rec l : lines) {
            Rec r = recipe ? recipeItem(oid, l.s("stock_item_id")) : item(oid, l.s("stock_item_id"));
            if (r == null) return sent(false, "Unknown item");
            // A recipe item's count comes in the unit picked and is booked in its used unit.
            double diff = recipe ? l.d("stock") * usedPer(r, l.s("unit_id")) - recipeStock(r) : l.d("stock") - itemStock(r);
            st.add(recipe ? Store.RECIPE_STOCK : Store.STOCK, new Rec().with("restaurant_id", oid)
                    .with(recipe ? "recipe_item_id" : "item_id", r.s("id")).with("qty", money(diff)).with("type", "reconcile")
                    .with("comment", l.s("comment")).with("date", today().toString()).with("created_at", now()));
        }
        return sent(true, "Stock reconciled");
    }

    /** Damaged or consumed stock (ConsumptionItemPojo / ConsumptionRecipePojo). */
    private Object damage(Form f, boolean recipe) {
        String oid = oid(f);
        List<Rec> lines = f.json.list(recipe ? "damage_minus_recipe_stock" : "damage_minus_stock");
        if (oid.isEmpty() || lines.isEmpty()) return fail("Nothing to deduct");
        for (Rec l : lines) {
            String id = l.s(recipe ? "recipe_item_id" : "stock_item_id");
            if ((recipe ? recipeItem(oid, id) : item(oid, id)) == null) return fail("Unknown item");
        }
        for (Rec l : lines) {
            st.add(recipe ? Store.RECIPE_STOCK : Store.STOCK, new Rec().with("restaurant_id", oid)
                    .with(recipe ? "recipe_item_id" : "item_id", l.s(recipe ? "recipe_item_id" : "stock_item_id"))
                    .with("qty", money(-l.d("minus_stock"))).with("type", "damage").with("unit_id", l.s("unit_id"))
                    .with("comment", l.s("comment")).with("date", l.s("damage_date")).with("created_at", now()));
        }
        return ok("Stock deducted");
    }

    /** Consumption booked against an item: its recipe's raw materials (when it has one) are deducted. */
    private Object consumeForItem(Form f) {
        String oid = oid(f);
        Rec d = item(oid, f.s("item_id"));
        if (d == null || f.d("qty") <= 0) return fail("Unknown item or quantity");
        st.add(Store.STOCK, new Rec().with("restaurant_id", oid).with("item_id", d.s("id")).with("qty", "0")
                .with("type", "recipe_consumption").with("consumed", f.s("qty")).with("unit_id", f.s("unit_id"))
                .with("modifier_id", f.s("modifier_id")).with("comment", f.s("stock_comment"))
                .with("date", f.s("consumption_date")).with("created_at", now()));
        for (Rec part : d.list("recipe")) {
            st.add(Store.RECIPE_STOCK, new Rec().with("restaurant_id", oid).with("recipe_item_id", part.s("recipe_item_id"))
                    .with("qty", money(-part.d("qty") * f.d("qty"))).with("type", "consumption").with("comment", f.s("stock_comment"))
                    .with("date", f.s("consumption_date")).with("created_at", now()));
        }
        return ok("Consumption saved");
    }

    private Object recipeItems(Form f) {
        List<Rec> l = new ArrayList<>();
        for (Rec r : st.of(Store.RECIPE_ITEM, oid(f))) {
            l.add(pick(r, "recipe_item_name", "purchased_unit_id", "used_unit_id", "price")
                    .with("recipe_item_id", r.s("id")).with("in_stock", money(recipeStock(r)))
                    .with("actual_stock", money(recipeStock(r) / usedPer(r, r.s("purchased_unit_id"))))
                    .with("purchased_unit_name", unitName(r.s("purchased_unit_id"))).with("used_unit_name", unitName(r.s("used_unit_id")))
                    .with("unit_id", r.s("used_unit_id")).with("unit_name", unitName(r.s("used_unit_id"))));
        }
        return l;
    }

    /** Decimal places and the PIN checks (sent without outlet ids: the outlet comes from the headers). */
    private Object updateSetting(Form f) {
        Rec o = outlet(f);
        if (o == null) return fail("Outlet not found");
        for (String k : Arrays.asList("decimal_value", "check_pin_admin", "check_pin_cashier")) {
            if (f.fields.containsKey(k)) o.put(k, f.s(k));
        }
        o.put("data_updated_at", now());
        return ok("Settings saved");
    }

    /** Adds a small demo menu and two tables to an outlet that has none yet (1 added, 0 it has data). */
    private Object demoData(Form f) {
        String oid = oid(f);
        if (oid.isEmpty()) return res(2, "Outlet not found");
        if (!st.of(Store.DISH, oid).isEmpty() || !st.of(Store.TABLE, oid).isEmpty()) return res(0, "Data already available");
        String[][] menu = {{"Drinks", "Tea", "2"}, {"Drinks", "Coffee", "3"}, {"Snacks", "Sandwich", "5"}};
        for (String[] m : menu) {
            Rec c = null;
            for (Rec x : st.of(Store.CATEGORY, oid)) if (x.s("cuisine_name").equals(m[0])) c = x;
            if (c == null) {
                c = st.add(Store.CATEGORY, new Rec().with("restaurant_id", oid).with("cuisine_name", m[0]).with("item_pricing", "1").with("tax_id", ""));
            }
            st.add(Store.DISH, new Rec().with("restaurant_id", oid).with("cuisine_id", c.s("id")).with("dish_name", m[1])
                    .with("price", m[2]).with("item_type", "item").with("sold_by", "each"));
        }
        for (int i = 1; i <= 2; i++) st.add(Store.TABLE, new Rec().with("restaurant_id", oid).with("name", "Table " + i));
        touch(f);
        return res(1, "Demo data added");
    }
}
