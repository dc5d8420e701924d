/*
 * Stands in for the outlet's backend (the app's own server, which can't be had): the one small
 * in-memory store behind the stand-in server. Everything the app sends is kept here as records
 * (field name -> value, named like the JSON fields the app's models read) and every answer is
 * computed from them.
 */
package outletbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records grouped by kind. Each record has a string "id" unique within its kind; records that
 * belong to an outlet carry its id in "restaurant_id". Requests are served one at a time (the
 * server has a single dispatcher thread), so the store needs no locking of its own.
 */
public final class Store {

    // Kinds of records.
    static final String OUTLET = "outlet", BRAND = "brand", MEMBER = "member", DEVICE = "device",
            CATEGORY = "category", TAX = "tax", VARIATION = "variation", DISH = "dish",
            PAYMODE = "paymode", TABLE = "table", CUSTOMER = "customer", ORDER = "order",
            DETAIL = "order_detail", STOCK = "stock", RECIPE_ITEM = "recipe_item",
            RECIPE_STOCK = "recipe_stock", SUPPLIER = "supplier", CASHFLOW = "cashflow",
            BALANCE = "balance", BANK = "bank", PAYMENT = "payment", SETTING = "setting",
            MAIL = "mail", QUOTE = "quote", REGISTRATION = "registration", UNIT = "unit",
            COUNTRY = "country", BUSINESS_TYPE = "business_type", CF_CATEGORY = "cf_category",
            OFFER = "offer", AD = "ad", PACKAGE = "package", TOPIC = "topic", PLATFORM = "platform";

    /** One stored record; values are strings, lists or nested records. */
    public static final class Rec extends LinkedHashMap<String, Object> {
        public Rec() {
        }

        public Rec(Map<String, ?> m) {
            super(m);
        }

        /** The value as text, "" when absent. */
        public String s(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        public boolean has(String key) {
            return !s(key).isEmpty();
        }

        public double d(String key) {
            return num(s(key));
        }

        public Rec with(String key, Object value) {
            if (value != null) put(key, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public List<Rec> list(String key) {
            Object v = get(key);
            if (v instanceof List) return (List<Rec>) v;
            List<Rec> l = new ArrayList<>();
            put(key, l);
            return l;
        }
    }

    /** The server's own reference tables (units, countries, business types, cash-flow categories, suppliers, settings). */
    private static final String REFERENCE = ("{" +
            "'setting':[{'key':'version_number','value':'1.0'},{'key':'subscription_offer','value':'10'}]," +
            "'unit':[{'id':'1','unit_name':'Kilogram','short_name':'kg','unit_type':'weight','factor':'1000'},{'id':'2','unit_name':'Gram','short_name':'g','unit_type':'weight','factor':'1'},{'id':'3','unit_name':'Litre','short_name':'l','unit_type':'volume','factor':'1000'},{'id':'4','unit_name':'Millilitre','short_name':'ml','unit_type':'volume','factor':'1'},{'id':'5','unit_name':'Piece','short_name':'pc','unit_type':'count','factor':'1'}]," +
            "'country':[{'id':'1','name':'India','sortname':'IN','phonecode':'91'},{'id':'2','name':'United States','sortname':'US','phonecode':'1'}]," +
            "'business_type':[{'id':'1','type':'Retail'},{'id':'2','type':'Salon and Spa'},{'id':'3','type':'Restaurant'},{'id':'4','type':'Services'}]," +
            "'cf_category':[{'id':'1','category_name':'Supplies'},{'id':'2','category_name':'Salary'},{'id':'3','category_name':'Other'}]," +
            "'supplier':[{'id':'1','supplier_id':'1','supplier_name':'Fresh Farm Supplies'}]" +
            "}").replace('\'', '"');

    private final Map<String, List<Rec>> data = new LinkedHashMap<>();
    private final Map<String, Integer> seq = new LinkedHashMap<>();

    public Store() {
        load(new java.io.StringReader(REFERENCE));
    }

    public List<Rec> all(String kind) {
        return data.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Stores the record, giving it the next id of its kind unless it brings one. */
    public Rec add(String kind, Rec r) {
        String id = r.s("id");
        if (id.isEmpty()) {
            int next = seq.getOrDefault(kind, 0) + 1;
            seq.put(kind, next);
            r.put("id", String.valueOf(next));
        } else {
            try {
                seq.put(kind, Math.max(seq.getOrDefault(kind, 0), Integer.parseInt(id)));
            } catch (NumberFormatException ignored) {
            }
        }
        all(kind).add(r);
        return r;
    }

    public Rec get(String kind, String id) {
        return find(kind, "id", id);
    }

    public Rec find(String kind, String field, String value) {
        if (value == null) return null;
        for (Rec r : all(kind)) {
            if (value.equals(r.s(field))) return r;
        }
        return null;
    }

    /** Records of a kind that belong to the outlet. */
    public List<Rec> of(String kind, String outletId) {
        return where(kind, "restaurant_id", outletId);
    }

    public List<Rec> where(String kind, String field, String value) {
        List<Rec> l = new ArrayList<>();
        for (Rec r : all(kind)) {
            if (r.s(field).equals(value)) l.add(r);
        }
        return l;
    }

    public boolean remove(String kind, String id) {
        return all(kind).removeIf(r -> r.s("id").equals(id));
    }

    /** A global setting ("setting" records are key/value pairs). */
    public String setting(String key, String def) {
        Rec r = find(SETTING, "key", key);
        return r == null ? def : r.s("value");
    }

    /**
     * Loads records from JSON shaped {"kind": [ {record}, ... ], ...}. Records keep their ids;
     * numbers and booleans are kept as their text.
     */
    public void load(Reader json) {
        JsonObject o = JsonParser.parseReader(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                add(e.getKey(), (Rec) plain(el));
            }
        }
    }

    /** JSON to plain values: objects to Rec, arrays to lists, everything else to its text. */
    static Object plain(JsonElement el) {
        if (el == null || el.isJsonNull()) return null;
        if (el.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                Object v = plain(e.getValue());
                if (v != null) r.put(e.getKey(), v);
            }
            return r;
        }
        if (el.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) el) l.add(plain(x));
            return l;
        }
        return el.getAsString();
    }

    static double num(String s) {
        if (s == null) return 0;
        try {
            return Double.parseDouble(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
