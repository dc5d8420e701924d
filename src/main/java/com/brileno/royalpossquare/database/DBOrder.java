/*
 * Keeps orders in one local SQLite table, where each row holds the order as JSON text, a send
 * state, a time and a user id. Callers insert rows with addOrder. The send state moves between
 * "no", "queue" and "yes": getPending and getPendingcount read "no" rows, updateStatusqueue,
 * updateStatus and updateStatusfail set one row's state, and updatestatustoallfail returns every
 * "queue" row to "no". The read methods return raw rows as LocalOrderPojo, or parse the JSON into
 * list and detail models, and getOrderDetail also looks up dish, modifier and payment names
 * through other database helpers. Each query or update method opens the database itself and closes
 * it before it returns normally, so no connection is kept between calls.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.LocalOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.OrderListPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper over the "Dbrestaurant" database that manages only the order table; the JSON layout of
 * the order column is read by getLastOrder, getOrders and getOrderDetail.
 */
public class DBOrder extends SQLiteOpenHelper {
    public static final String TBL_ORDER = "tblorder";
    public static final String KEY_ID = "id";
    public static final String KEY_ORDER = "orderdata";
    public static final String KEY_IS_SEND = "issend";
    public static final String KEY_TIME = "ordertime";
    public static final String KEY_USER_ID = "user_id";
    /**
     * The id column is an INTEGER PRIMARY KEY, so SQLite assigns it on insert when no id is given,
     * as in addOrder. The issend column holds the state strings "no", "queue" and "yes" that this
     * class writes and filters on, but addOrder stores whatever state the caller's pojo carries.
     */
    public static final String CREATE_ORDER = "CREATE TABLE  IF NOT EXISTS " + TBL_ORDER + "("
            + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_ORDER + " TEXT, " + KEY_IS_SEND + " TEXT, " + KEY_TIME + " TEXT, " + KEY_USER_ID + " TEXT )";
    String TAG = "DBOrder";
    /**
     * Used only by getLastOrder to get the current restaurant id; getOrderDetail takes its own
     * Context parameter for its lookups.
     */
    Context context;

    public DBOrder(Context context) {
        // The database file is "Dbrestaurant" at version 11. onCreate and onUpgrade are empty, so
        // the order table exists only because the next lines run CREATE_ORDER each time a DBOrder
        // is built. IF NOT EXISTS means building a new helper keeps the rows already stored.
        super(context, "Dbrestaurant", null, 11);
        this.context = context;
        // Opening the writable database here creates the file on first use before the CREATE
        // statement runs; closing it right after matches the open-use-close pattern that every
        // other method follows.
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(CREATE_ORDER);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Inserts a new row and returns the id SQLite gave it, which is the key that updateOrder,
     * updateStatus, updateStatusqueue, updateStatusfail, getByOrderId and getOrderDetail expect
     * later. insert returns -1 when it fails without throwing; if an SQLiteException is caught
     * instead, the method returns the initial 0. Callers can therefore treat any value of 0 or
     * less as "not stored".
     */
    public long addOrder(LocalOrderPojo pojo) {
        long id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put(KEY_ORDER, pojo.getOrder());
            values.put(KEY_IS_SEND, pojo.getIssend());
            values.put(KEY_TIME, pojo.getTime());
            values.put(KEY_USER_ID, pojo.getUser_id());

            // The id column is not put into values, so the new row's id is assigned automatically
            // as one more than the current largest id (for example 41 when the largest is 40).
            id = db.insert(TBL_ORDER, null, values);
        } catch (SQLiteException e) {

        }
        db.close();
        return id;
    }

    /**
     * Replaces only the JSON text of the row whose id equals pojo.getId(), whatever its send state
     * is; the state, time and user id stay as they were. If no row has that id the update matches
     * nothing, and SQLite errors are swallowed, so the caller gets no sign of either case.
     */
    public void updateOrder(LocalOrderPojo pojo) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put(KEY_ORDER, pojo.getOrder());
            db.update(TBL_ORDER, cv, KEY_ID + "=?", new String[]{pojo.getId()});

        } catch (SQLiteException e) {

        }
        db.close();
    }

    /**
     * Despite the name, this changes the stored JSON and not the send state. It first counts rows
     * with this id that are still in state "no". The update runs, and true is returned, only when
     * that count is positive. Example: for id "7" in state "queue" the count is 0, the data is
     * left unchanged and false is returned. An SQLiteException also gives false.
     */
    public Boolean updateOrderStatus(String orderdata, String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Boolean isupdated = false;
        try {
            String query = "Select count(*)" +
                    " from " + TBL_ORDER + " where " + KEY_ID + "=? and " + KEY_IS_SEND + "='no'";
            Cursor c = db.rawQuery(query, new String[]{String.valueOf(id)});
            // count(*) always returns exactly one row, so moveToFirst succeeds and getInt(0) is
            // safe to read even when no order matches.
            c.moveToFirst();
            // only orders that have not been sent yet are updated
            if (c.getInt(0) > 0) {
                ContentValues cv = new ContentValues();
                cv.put(KEY_ORDER, orderdata);
                // The update repeats the issend='no' condition, so the write is limited to the
                // same rows the count just checked.
                db.update(TBL_ORDER, cv, KEY_ID + "=? and " + KEY_IS_SEND + "='no'", new String[]{id});
                isupdated = true;
            }
            c.close();
        } catch (SQLiteException e) {
            isupdated = false;
        }
        db.close();
        return isupdated;
    }

    /**
     * Marks one row as sent by setting its state to "yes"; the parameter is the row id as a
     * string. If no row has that id, nothing changes, and SQLite errors are ignored.
     */
    public void updateStatus(String order) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put(KEY_IS_SEND, "yes");
            db.update(TBL_ORDER, cv, KEY_ID + "=?", new String[]{order});

        } catch (SQLiteException e) {

        }
        db.close();
    }

    /**
     * Returns one row in state "no", or null when there is none. The query has no ORDER BY, so
     * which pending row comes back is left to SQLite and is not guaranteed to be the oldest. LIMIT
     * 1 means the loop body runs at most once. The user id is not copied into the pojo.
     */
    public LocalOrderPojo getPending() {
        LocalOrderPojo pojo = null;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db != null) {
            try {
                if (db.isOpen()) {
                    // Rows in state "queue" are skipped here, so a row that has been handed to
                    // updateStatusqueue is not returned again until updateStatusfail or
                    // updatestatustoallfail sets it back to "no".
                    String query = "SELECT  * FROM " + TBL_ORDER + " where " + KEY_IS_SEND + "='no' limit 1";
                    Cursor cursor = db.rawQuery(query, null);

                    if (cursor.moveToFirst()) {
                        do {
                            pojo = new LocalOrderPojo();
                            pojo.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                            pojo.setOrder(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORDER)));
                            pojo.setIssend(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SEND)));
                            pojo.setTime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME)));

                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());
            }
        }
        db.close();
        return pojo;
    }

    /**
     * Finds an order by searching for order_no as a substring anywhere in the stored JSON, not in
     * a specific field. Example: "12" matches a row whose JSON holds order number "123" or a total
     * of "12.50". Percent and underscore characters in the argument work as LIKE wildcards. When
     * several rows match, the loop overwrites pojo each time, so the last row in cursor order is
     * returned; null means there was no match or a database error.
     */
    public LocalOrderPojo getInfo(String order_no) {
        LocalOrderPojo pojo = null;
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "SELECT  * FROM " + TBL_ORDER + " where " + KEY_ORDER + " like ?";
        if (db != null) {
            try {
                if (db.isOpen()) {
                    Cursor cursor = db.rawQuery(query, new String[]{"%" + order_no + "%"});

                    if (cursor.moveToFirst()) {
                        do {
                            pojo = new LocalOrderPojo();
                            pojo.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                            pojo.setOrder(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORDER)));
                            pojo.setIssend(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SEND)));
                            pojo.setTime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME)));

                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());
            }
        }
        db.close();
        return pojo;
    }

    /**
     * Counts the rows in state "no" by fetching all of them and reading the cursor size; it
     * returns 0 when there are none or on an SQLiteException.
     */
    public int getPendingcount() {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db != null) {
            try {
                if (db.isOpen()) {
                    String query = "SELECT  * FROM " + TBL_ORDER + " where " + KEY_IS_SEND + "='no'";
                    Cursor cursor = db.rawQuery(query, null);

                    count = cursor.getCount();
                    cursor.close();
                }
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());
            }
        }
        db.close();
        return count;
    }

    /**
     * Reads only this user's newest row (highest id). It returns that row only if the JSON's
     * rest_unique_id equals the value from M.getRestUniqueID(context); otherwise it returns null
     * and does not look at older rows. Stored text that is not JSON, or JSON without
     * rest_unique_id, throws a JSONException, which is caught: the cursor is closed and null is
     * returned.
     */
    public LocalOrderPojo getLastOrder(String user_id) {
        LocalOrderPojo pojo = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + TBL_ORDER + " where " + KEY_USER_ID + "=? order by " + KEY_ID + " desc limit 1";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, new String[]{String.valueOf(user_id)});

            if (cursor.moveToFirst()) {
                do {
                    String order = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORDER));
                    JSONObject cartObj = new JSONObject(order);
                    String rest_unique_id = cartObj.getString("rest_unique_id");
                    // A null pojo here still lets the loop end normally, since LIMIT 1 gives at
                    // most one row.
                    if (rest_unique_id.equals(M.getRestUniqueID(context))) {
                        pojo = new LocalOrderPojo();
                        pojo.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                        pojo.setOrder(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORDER)));
                        pojo.setIssend(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SEND)));
                        pojo.setTime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME)));
                        pojo.setUser_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USER_ID)));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (JSONException | SQLiteException e) {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return pojo;
    }

    /**
     * Returns the newest row overall, whatever its user or send state, including user_id, or null
     * when the table is empty or an SQLiteException occurs.
     */
    public LocalOrderPojo getLast() {
        LocalOrderPojo pojo = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + TBL_ORDER + " order by " + KEY_ID + " desc limit 1";
        try {
            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    pojo = new LocalOrderPojo();
                    pojo.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                    pojo.setOrder(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORDER)));
                    pojo.setIssend(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SEND)));
                    pojo.setTime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME)));
                    pojo.setUser_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USER_ID)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {

        }
        db.close();
        return pojo;
    }

    /**
     * Builds the order list, newest id first. It skips rows whose JSON text is exactly "{}", then
     * parses each remaining row. The keys grand_total, total_amt, user_id, order_no, token,
     * cust_name and cust_phone are read with getString, which throws when a key is missing; that
     * JSONException is caught inside the loop, so only that row is left out and the others are
     * still listed. An empty table gives an empty list, never null.
     */
    public ArrayList<OrderListPojo> getOrders() {
        ArrayList<OrderListPojo> orders = new ArrayList<OrderListPojo>();
        SQLiteDatabase db = this.getWritableDatabase();
        if (db != null) {
            try {
                if (db.isOpen()) {
                    String query = "SELECT  * FROM " + TBL_ORDER + " where " + KEY_ORDER + "!='{}' order by " + KEY_ID + " desc";
                    Cursor cursor = db.rawQuery(query, null);

                    orders.clear();
                    if (cursor.moveToFirst()) {
                        do {
                            String id = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID));
                            String data = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORDER));
                            String isSend = cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SEND));
                            String time = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME));
                            try {
                                JSONObject orderObj = new JSONObject(data);
                                OrderListPojo pojo = new OrderListPojo();
                                // The table id becomes the order id of the list item, so the
                                // caller can pass it back to getOrderDetail or getByOrderId.
                                pojo.setOrder_id(Long.parseLong(id));
                                pojo.setStart_time(time);
                                // cash and return_cash are optional and become empty strings when
                                // missing, so the list item never holds null for them.
                                if (orderObj.has("cash")){
                                    pojo.setCash(orderObj.getString("cash"));
                                }else {
                                    pojo.setCash("");
                                }

                                if (orderObj.has("return_cash")){
                                    pojo.setChange_cash(orderObj.getString("return_cash"));
                                }else {
                                    pojo.setChange_cash("");
                                }

                                pojo.setGrand_total("" + orderObj.getString("grand_total"));
                                if (orderObj.has("order_type"))
                                    pojo.setOrder_type(orderObj.getString("order_type"));
                                // Every item starts as status "3" with text "paid". A stored
                                // order_status overwrites only the status code further down; the
                                // status text stays "paid".
                                pojo.setStatus("3");
                                pojo.setStatus_text("paid");
                                pojo.setTotal_amt(orderObj.getString("total_amt"));
                                // An empty user_id in the JSON becomes 0 instead of being passed
                                // to parseInt, which would reject an empty string.
                                if (orderObj.getString("user_id").length() > 0) {
                                    pojo.setUser_id(Integer.parseInt(orderObj.getString("user_id")));
                                } else {
                                    pojo.setUser_id(Integer.parseInt("0"));
                                }
                                pojo.setOrder_no(orderObj.getString("order_no"));
                                pojo.setToken_no(orderObj.getString("token"));
                                if (orderObj.has("display_token"))
                                    pojo.setDisplay_token(orderObj.getString("display_token"));
                                pojo.setIssend(isSend);
                                pojo.setCust_name(orderObj.getString("cust_name"));
                                pojo.setCust_phone(orderObj.getString("cust_phone"));
                                if (orderObj.has("pay_mode_text"))
                                    pojo.setPayment_mode(orderObj.getString("pay_mode_text"));
                                if (orderObj.has("pay_mode"))
                                    pojo.setPay_mode(orderObj.getString("pay_mode"));
                                if (orderObj.has("order_status")) {
                                    pojo.setStatus(orderObj.getString("order_status"));
                                }
                                // Items whose grand_total is blank or only whitespace are parsed
                                // but not added to the list.
                                if (pojo.getGrand_total() != null && pojo.getGrand_total().trim().length() > 0)
                                    orders.add(pojo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());
            }
        }
        db.close();
        return orders;
    }

    /**
     * Loads the row with this id and turns its JSON into a full detail model: header fields, line
     * items with dish and modifier names, taxes and split payments. pojo is created before the
     * parsing starts, so a JSONException partway through leaves a partly filled pojo that is still
     * returned. null comes back only when no row matches or an SQLiteException occurs. Keys read
     * without a has() check, and so required, include grand_total, total_amt, pay_mode_text,
     * pay_mode, order_time, token, order_no, order, taxes, total_split and split_data.
     */
    public Order_DetailsPojo getOrderDetail(String id, Context context) {
        Order_DetailsPojo pojo = null;
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Order_DetailsPojo> orders = new ArrayList<Order_DetailsPojo>();
        String query = "SELECT  * FROM " + TBL_ORDER + " where " + KEY_ID + " =?";
        if (db != null) {
            try {
                if (db.isOpen()) {
                    Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});

                    orders.clear();
                    if (cursor.moveToFirst()) {
                        do {
                            String ids = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID));
                            String data = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORDER));
                            String isSend = cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SEND));
                            String time = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME));
                            try {
                                JSONObject object = new JSONObject(data);
                                pojo = new Order_DetailsPojo();
                                pojo.setIssend(isSend);
                                // The presence of any order_status key marks the order as
                                // cancelled with status "4", whatever its value; only orders
                                // without the key are shown as paid "3". This is different from
                                // getOrders, which copies the stored value.
                                if (!object.has("order_status")) {
                                    pojo.setStatus_text("paid");
                                    pojo.setStatus("3");
                                } else {
                                    pojo.setStatus_text("cancel");
                                    pojo.setStatus("4");
                                }
                                pojo.setGrand_total(object.getString("grand_total"));
                                pojo.setAmount(object.getString("total_amt"));
                                pojo.setPayment_mode(object.getString("pay_mode_text"));
                                pojo.setPay_mode(object.getString("pay_mode"));
                                pojo.setOrder_time(object.getString("order_time"));
                                pojo.setToken(object.getString("token"));
                                if (object.has("display_token"))
                                    pojo.setDisplay_token(object.getString("display_token"));
                                pojo.setOrder_no(object.getString("order_no"));
                                if (object.has("order_comment"))
                                    pojo.setOrder_comment(object.getString("order_comment"));
                                else {
                                    pojo.setOrder_comment("");
                                }
                                if (object.has("cust_name")) {
                                    pojo.setCust_name(object.getString("cust_name"));
                                }
                                if (object.has("cust_email")) {
                                    pojo.setCust_email(object.getString("cust_email"));
                                }
                                if (object.has("cust_phone")) {
                                    pojo.setCust_phone(object.getString("cust_phone"));
                                }
                                if (object.has("cust_address")) {
                                    pojo.setCust_address(object.getString("cust_address"));
                                }

                                if (object.has("tax_no")) {
                                    pojo.setCust_tax_id(object.getString("tax_no"));
                                }
                                // Each element of "order" is one line item and must hold dishid,
                                // price, quantity and preferencesid; a missing one ends the
                                // parsing of the whole order, not just that item.
                                JSONArray order = object.getJSONArray("order");
                                ArrayList<OrderDetailPojo> order_details = new ArrayList<OrderDetailPojo>();

                                // The dish and preference helpers are created once per row and
                                // reused for every line item of that order.
                                DBDishes dbDishes = new DBDishes(context);
                                DBPreferences dbPre = new DBPreferences(context);
                                for (int i = 0; i < order.length(); i++) {
                                    String al = order.get(i).toString();
                                    JSONObject obj = new JSONObject(al);
                                    OrderDetailPojo dtlpojo = new OrderDetailPojo();
                                    String dis_id = obj.getString("dishid");
                                    // The dish name and cuisine id come from the dish table by
                                    // dish id, not from the stored JSON, so they show the current
                                    // dish data rather than the data at order time.
                                    String dish = dbDishes.getDisheName(dis_id, context);
                                    String cusineid = dbDishes.getCuisineId(dis_id);
                                    String price = obj.getString("price");
                                    String qty = obj.getString("quantity");
                                    String pre_id = obj.getString("preferencesid");
                                    String isadded = "false";
                                    // Modifier data is built only when preferencesid is not blank.
                                    // The optional pre_array becomes VarPojo entries (id, name,
                                    // amount, amount_wt), and getModifier adds the modifier
                                    // models. preflag is set to "true" only on this path and is
                                    // "false" otherwise.
                                    if (pre_id != null && pre_id.trim().length() > 0) {
                                        if (obj.has("pre_array")) {
                                            JSONArray su_array = obj.getJSONArray("pre_array");
                                            if (su_array != null && su_array.length() > 0) {
                                                ArrayList<VarPojo> preferences_json = new ArrayList<>();
                                                for (int k = 0; k < su_array.length(); k++) {
                                                    JSONObject sizeObj = su_array.getJSONObject(k);
                                                    VarPojo preferences_pojo = new VarPojo();
                                                    preferences_pojo.setId(sizeObj.getString("id"));
                                                    preferences_pojo.setName(sizeObj.getString("name"));
                                                    preferences_pojo.setAmount(sizeObj.getString("amount"));
                                                    preferences_pojo.setAmount_wt(sizeObj.getString("amount_wt"));
                                                    preferences_json.add(preferences_pojo);
                                                }
                                                dtlpojo.setPreferences_json(preferences_json);
                                            }
                                        }
                                        // Copies the list returned by getModifier into a new
                                        // ArrayList before it is stored on the line item.
                                        ArrayList<PreModel> arrPre = new ArrayList<>(dbPre.getModifier(dis_id, pre_id));
                                        dtlpojo.setPre(arrPre);
                                        isadded = "true";
                                    }
                                    dtlpojo.setDishname(dish);
                                    dtlpojo.setCusineid(cusineid);
                                    dtlpojo.setPrice(price);
                                    if (obj.has("priceperdish")) {
                                        dtlpojo.setPriceperdish(obj.getString("priceperdish"));
                                    }
                                    if (obj.has("priceperdish_wt")) {
                                        dtlpojo.setPrice_per_dish_without_tax(obj.getString("priceperdish_wt"));
                                    }
                                    if (obj.has("price_wt")) {
                                        dtlpojo.setPrice_without_tax(obj.getString("price_wt"));
                                    }
                                    dtlpojo.setQuantity(qty);
                                    if (obj.has("dish_comment")) {
                                        dtlpojo.setComment(obj.getString("dish_comment"));
                                    }
                                    if (obj.has("unit_name")) {
                                        dtlpojo.setUnit_name(obj.getString("unit_name"));
                                    }
                                    if (obj.has("unit_sort_name"))
                                        dtlpojo.setDisplay_name(obj.getString("unit_sort_name"));
                                    if (obj.has("unit_id")) {
                                        dtlpojo.setUnit_id(obj.getString("unit_id"));
                                    }
                                    if (obj.has("weight")) {
                                        dtlpojo.setWeight(obj.getString("weight"));
                                    }

                                    dtlpojo.setPreflag(isadded);

                                    if (obj.has("discount")) {
                                        dtlpojo.setDiscount(obj.getString("discount"));
                                    }
                                    if (obj.has("hsn_no")) {
                                        dtlpojo.setHsn_no(obj.getString("hsn_no"));
                                    }

                                    // The combo text is split on commas into one ComboModel per
                                    // name, and the parts are not trimmed. Example: "Fries,Cola"
                                    // gives two items and combo_flag "true". A text of only commas
                                    // such as "," splits into an empty array, so the size check
                                    // sets the flag to "false". A missing or blank combo also
                                    // gives "false".
                                    if (obj.has("combo")) {
                                        String combo_item = obj.getString("combo");
                                        if (combo_item != null && combo_item.trim().length()  > 0){
                                            String[] itemList = combo_item.split(",");
                                            ArrayList<ComboModel> comboModels = new ArrayList<>();
                                            for (String item : itemList){
                                                ComboModel model = new ComboModel();
                                                model.setItem_name(item);
                                                comboModels.add(model);
                                            }
                                            if (comboModels.size() > 0){
                                                dtlpojo.setCombo_flag("true");
                                                dtlpojo.setCombo_item(comboModels);
                                            } else {
                                                dtlpojo.setCombo_flag("false");
                                            }
                                        } else {
                                            dtlpojo.setCombo_flag("false");
                                        }
                                    } else {
                                        dtlpojo.setCombo_flag("false");
                                    }

                                    order_details.add(dtlpojo);
                                }
                                // taxes is required. An empty array leaves taxes_data unset, while
                                // each entry must hold tax_name, tax_per and tax_value.
                                JSONArray taxArray = object.getJSONArray("taxes");
                                if (taxArray != null && taxArray.length() > 0) {
                                    ArrayList<Tax> taxes = new ArrayList<>();
                                    for (int i = 0; i < taxArray.length(); i++) {
                                        JSONObject sizeObj = taxArray.getJSONObject(i);
                                        Tax tax = new Tax();
                                        tax.setTax_name(sizeObj.getString("tax_name"));
                                        tax.setTax_per(sizeObj.getString("tax_per"));
                                        tax.setTax_value(sizeObj.getString("tax_value"));
                                        taxes.add(tax);
                                    }
                                    pojo.setTaxes_data(taxes);
                                }
                                // Line items are attached only after all of them have been parsed,
                                // so a failure inside the item loop leaves order_details unset on
                                // the returned pojo.
                                pojo.setOrder_details(order_details);
                                if (object.has("is_split")) {
                                    pojo.setIs_split(object.getString("is_split"));
                                }
                                // total_split and split_data are read without a has() check, even
                                // when is_split is missing, so orders stored without them stop
                                // being parsed here.
                                pojo.setTotal_split(object.getString("total_split"));
                                JSONArray splitaray = object.getJSONArray("split_data");
                                if (splitaray != null && splitaray.length() > 0) {
                                    ArrayList<SplitPojo> split_data = new ArrayList<>();
                                    for (int l = 0; l < splitaray.length(); l++) {
                                        JSONObject mobj = splitaray.getJSONObject(l);
                                        SplitPojo splitData = new SplitPojo();
                                        splitData.setCust_name(mobj.getString("cust_name"));
                                        splitData.setCust_phone(mobj.getString("cust_phone"));
                                        // A payment-type helper is created for each split entry,
                                        // and the stored payment_mode id is turned into its
                                        // display name. The txn_id of an entry is optional.
                                        DBPaymentType dbPaymentType = new DBPaymentType(context);
                                        splitData.setPayment_mode(dbPaymentType.getName(mobj.getString("payment_mode")));
                                        splitData.setSplit_amount(mobj.getString("split_amount"));
                                        if (mobj.has("txn_id")) {
                                            splitData.setTxn_id(mobj.getString("txn_id"));
                                        }
                                        split_data.add(splitData);
                                    }
                                    pojo.setSplit_data(split_data);
                                }
                                // The remaining header fields are optional and are left unset when
                                // their keys are missing.
                                if (object.has("part_payment_amt")) {
                                    pojo.setPart_payment_amt(object.getString("part_payment_amt"));
                                }
                                if (object.has("part_payment_flag")) {
                                    pojo.setPart_payment_flag(object.getString("part_payment_flag"));
                                }
                                if (object.has("offer_name")) {
                                    pojo.setOffer_name(object.getString("offer_name"));
                                }
                                if (object.has("discount")) {
                                    pojo.setDiscount(object.getString("discount"));
                                }
                                if (object.has("rounding_json")) {
                                    pojo.setRounding_json(object.getString("rounding_json"));
                                }
                                if (object.has("redeem_points")) {
                                    pojo.setRedeem_points(object.getString("redeem_points"));
                                }
                                if (object.has("service_charge")) {
                                    pojo.setService_charge(object.getString("service_charge"));
                                }
                                if (object.has("txn_id")) {
                                    pojo.setTxn_id(object.getString("txn_id"));
                                }

                            } catch (JSONException e) {
                                Log.d(TAG, "error:" + e.getMessage());
                                e.printStackTrace();
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());
            }
        }
        db.close();
        return pojo;
    }

    /**
     * Returns the raw row for this id (id, JSON, send state, time) without parsing the JSON or
     * filling user_id; null when no row matches or an SQLiteException occurs. Because id is the
     * primary key, the loop runs at most once.
     */
    public LocalOrderPojo getByOrderId(String id) {
        LocalOrderPojo pojo = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + TBL_ORDER + " where " + KEY_ID + "=?";
        if (db != null) {
            try {
                if (db.isOpen()) {
                    Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
                    if (cursor.moveToFirst()) {
                        do {
                            pojo = new LocalOrderPojo();
                            pojo.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                            pojo.setOrder(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORDER)));
                            pojo.setIssend(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SEND)));
                            pojo.setTime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME)));

                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());
            }
        }
        db.close();
        return pojo;
    }

    /**
     * Moves one row to state "queue". This takes it out of getPending and getPendingcount while it
     * is being sent, until updateStatus marks it "yes" or updateStatusfail puts it back to "no".
     */
    public void updateStatusqueue(String orderid) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_IS_SEND, "queue");
            db.update(TBL_ORDER, cv, KEY_ID + "=?", new String[]{orderid});

        } catch (SQLiteException e) {

        }
        db.close();
    }

    /**
     * Puts one row back to state "no" so that getPending can return it again; this works from any
     * state, including "yes".
     */
    public void updateStatusfail(String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put(KEY_IS_SEND, "no");
            db.update(TBL_ORDER, cv, KEY_ID + "=?", new String[]{orderid});

        } catch (SQLiteException e) {

        }
        db.close();
    }

    /**
     * Resets every row in state "queue" to "no" in a single update, while rows in "yes" or "no"
     * stay as they are. Example: rows in states queue, yes and queue end as no, yes and no. SQLite
     * errors are ignored.
     */
    public void updatestatustoallfail() {

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put(KEY_IS_SEND, "no");
            db.update(TBL_ORDER, cv, KEY_IS_SEND + "='queue'", null);

        } catch (SQLiteException e) {

        }
        db.close();
    }
}
