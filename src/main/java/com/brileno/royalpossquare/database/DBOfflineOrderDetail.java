/*
 * Stores the line items of orders taken offline in one SQLite table and rebuilds them in several
 * shapes for the rest of the app. The constructor creates the table directly, because onCreate and
 * onUpgrade are empty. addOrderDetail computes line totals, turns tax and variant lists into JSON
 * text, inserts the row and then asks DBOfflineOrder to remove the order's service charge. Rows
 * start with status "0", and cancelling sets status "3" instead of deleting them. The readers
 * filter by order id, and some skip status "3"; they parse the stored JSON back into
 * DishOrderPojo, Order or JSON output, and getOrderDetail writes into the static AppConst lists
 * instead of returning a value. Every query method opens its own database handle and closes it
 * before returning.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.TaxData;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Table creation happens in the constructor rather than in onCreate, so the table exists once any
 * instance has been built.
 */
public class DBOfflineOrderDetail extends SQLiteOpenHelper {

    // Table Name
    public static final String TBL_OFFLINE_ORDER_Detail = "tblofflineorderdetailInfo";
    // Column Names
    public static final String KEY_ID = "id";


    /**
     * Every read and cancel query selects rows by this column, so it links each line item to its
     * parent offline order.
     */
    public static final String KEY_ORDER_ID = "order_id";

    public static final String KEY_DISH_ID = "dish_id";
    // Dish Name
    public static final String KEY_NAME = "dnm";

    /**
     * Quantity is kept as text; addOrderDetail parses it with Double.parseDouble to compute the
     * line totals.
     */
    public static final String KEY_QTY = "qty";
    /**
     * Holds the caller's per-dish price exactly as supplied; it is not recomputed on insert.
     */
    public static final String KEY_PRICE_PER_DISH = "priceperdish";
    // Price
    public static final String KEY_PRICE = "price";

    /**
     * The unit columns below are copied from the DishOrderPojo unchanged and read back by name,
     * with no conversion in this class.
     */
    public static final String KEY_SOLDBY = "sold_by";
    public static final String KEY_TOTTAX = "tot_tax";
    public static final String KEY_TAXAMT = "tax_amt";
    public static final String KEY_PID = "purchase_id";
    public static final String KEY_PNM = "purchase_nm";
    public static final String KEY_UID = "use_id";
    public static final String KEY_UNM = "use_nm";
    /**
     * getOrderKDS sends this value under the key "unit_sort_name".
     */
    public static final String KEY_SNM = "sort_nm";
    public static final String KEY_UNIT_ID = "unit_id";
    public static final String KEY_UNIT_NAME = "unit_nm";
    public static final String KEY_WEIGHT = "weight";

    /**
     * Holds either the caller's tm string or the current time in epoch milliseconds;
     * checkOrderItem uses it, with order id and dish id, to detect an item that was already added.
     */
    public static final String KEY_TIME = "add_time";
    /**
     * Quantity × price without tax, formatted through PrintFormat in addOrderDetail.
     */
    public static final String KEY_WT = "price_without_tax";
    public static final String KEY_PER_WT = "priceper_without_tax";

    /**
     * Holds a JSON object of the form {"taxdata":[{id,txt,val,tax_amt,tax_val},...]}, or "{}" when
     * the dish had no tax entries; readers check has("taxdata") before reading the array.
     */
    public static final String KEY_TAX = "taxdata";
    /**
     * getOrderDetailByOrderId parses a non-blank value here as a JSON object and reads its "id";
     * the discount-percentage logic treats a blank value as "no offer".
     */
    public static final String KEY_OFFER = "offer";
    /**
     * Defaults to "0" on insert when the caller gives no total discount.
     */
    public static final String KEY_TOT_DIS = "disamount";
    /**
     * JSON array of variant objects with id, name, amount and amount_wt; left NULL when there are
     * no variants, and every reader treats NULL or blank as an empty list.
     */
    public static final String KEY_VAR_ARRAY = "var_array";

    /**
     * "0" is written on insert and "3" marks a cancelled line; the JSON readers and the
     * "notcancel" mode of getOrderDetail exclude '3'.
     */
    public static final String KEY_status = "status";

    public static final String KEY_PRE_ID = "prefid";
    public static final String KEY_PRE_NAME = "prenm";
    public static final String KEY_DIS = "discount";
    public static final String KEY_COMMENT = "dishcmt";
    public static final String KEY_DESC = "desc";

    /**
     * Every column except id is TEXT, so numbers come back as strings and are parsed where needed;
     * id is INTEGER PRIMARY KEY, which SQLite fills automatically, and its value is returned by
     * addOrderDetail and used by cancelItem.
     */
    public static final String CREATE_OFFLINE_ORDERDATA = "CREATE TABLE  IF NOT EXISTS "
            + TBL_OFFLINE_ORDER_Detail + "(" + KEY_ID
            + " INTEGER PRIMARY KEY, " + KEY_ORDER_ID + " TEXT," + KEY_DISH_ID + " TEXT,"
            + KEY_NAME + " TEXT," + KEY_QTY + " TEXT,"
            + KEY_PRICE_PER_DISH + " TEXT ,"
            + KEY_PRICE + " TEXT ,"
            + KEY_SOLDBY + " TEXT,"
            + KEY_TOTTAX + " TEXT,"
            + KEY_TAXAMT + " TEXT,"
            + KEY_PID + " TEXT,"
            + KEY_PNM + " TEXT ,"
            + KEY_UID + " TEXT ,"
            + KEY_UNM + " TEXT,"
            + KEY_SNM + " TEXT,"
            + KEY_UNIT_ID + " TEXT,"
            + KEY_UNIT_NAME + " TEXT,"
            + KEY_WEIGHT + " TEXT ,"
            + KEY_WT + " TEXT ,"
            + KEY_PER_WT + " TEXT,"

            + KEY_TAX + " TEXT,"
            + KEY_OFFER + " TEXT,"
            + KEY_TOT_DIS + " TEXT,"
            + KEY_VAR_ARRAY + " TEXT,"
            + KEY_TIME + " Text," + KEY_status + " TEXT,"
            + KEY_PRE_ID + " Text," + KEY_PRE_NAME + " Text,"
            + KEY_DIS + " Text,"
            + KEY_COMMENT + " Text,"
            + KEY_DESC + " Text)";


    /**
     * Used as the log tag for the Log.d calls in the readers.
     */
    String TAG = "DBOfflineOrderDetail";

    /**
     * Kept so that addOrderDetail and getOrderDetailByOrderId can build PrintFormat and
     * DBOfflineOrder instances.
     */
    Context context;

    /**
     * Opens the "Dbrestaurant" file at schema version 11 and runs the CREATE TABLE IF NOT EXISTS
     * statement; because the helper callbacks are empty, this statement is the only place the
     * table gets created.
     */
    public DBOfflineOrderDetail(Context context) {
        super(context, "Dbrestaurant", null, 11);
        this.context = context;
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL(CREATE_OFFLINE_ORDERDATA);
        db.close();
    }

    // Adding new offline order detail
    public long addOrderDetail(DishOrderPojo dishOrderStatus, String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Stays 0 when an exception stops the method before the insert; db.insert itself returns
        // the new row id, or -1 if the insert fails.
        long rd = 0;
        try {

            PrintFormat printFormat = new PrintFormat(context);
            double price_per_dish = 0.0;

            // Line total with tax: for example, price "12.5" and qty "2" give 25.0, which
            // PrintFormat.setFormat then formats before storage.
            price_per_dish = Double.parseDouble(dishOrderStatus.getPrice()) * Double.parseDouble(dishOrderStatus.getQty());

            double price_per_dish_wt = 0.0;

            // The same multiplication with the pre-tax unit price, so with price_without_tax "10"
            // and qty "2" this gives 20.0.
            price_per_dish_wt = Double.parseDouble(dishOrderStatus.getPrice_without_tax()) * Double.parseDouble(dishOrderStatus.getQty());


            // Tax entries are wrapped as {"taxdata":[...]}; when the list is null or empty,
            // json_tax stays an empty object and "{}" is stored, which readers skip because it
            // lacks "taxdata".
            JSONArray tax_array = new JSONArray();
            JSONObject json_tax = new JSONObject();

            if (dishOrderStatus.getTax_data() != null && dishOrderStatus.getTax_data().size() > 0) {
                for (TaxData t : dishOrderStatus.getTax_data()) {
                    JSONObject one = new JSONObject();
                    one.put("id", t.getId());
                    one.put("txt", t.getText());
                    one.put("val", t.getValue());
                    one.put("tax_amt", t.getTax_amount());
                    one.put("tax_val", t.getTax_value());
                    tax_array.put(one);
                }
                json_tax.put("taxdata", tax_array);
                Log.d(TAG, dishOrderStatus.getDishname() + " " + tax_array);
            }
            // Each variant becomes an object with exactly the four keys that the readers later
            // fetch with getString.
            JSONArray json_array = new JSONArray();
            if (dishOrderStatus.getVarPojoList() != null && dishOrderStatus.getVarPojoList().size() > 0) {
                for (VarPojo p : dishOrderStatus.getVarPojoList()) {
                    JSONObject one = new JSONObject();
                    one.put("id", p.getId());
                    one.put("name", p.getName());
                    one.put("amount", p.getAmount());
                    one.put("amount_wt", p.getAmount_wt());

                    json_array.put(one);
                }
            }

            // A null or blank total discount is stored as "0", so later checks parse a number
            // instead of skipping the field.
            String tot_dis = "0";
            if (dishOrderStatus.getTot_disc() != null && dishOrderStatus.getTot_disc().trim().length() > 0) {
                tot_dis = dishOrderStatus.getTot_disc();
            }

            ContentValues values = new ContentValues();

            values.put(KEY_ORDER_ID, orderid);
            values.put(KEY_DISH_ID, dishOrderStatus.getDishid());
            values.put(KEY_NAME, dishOrderStatus.getDishname());
            values.put(KEY_QTY, dishOrderStatus.getQty());
            values.put(KEY_PRICE_PER_DISH, dishOrderStatus.getPriceperdish());

            // The computed totals are stored, not the caller's price field; KEY_PRICE_PER_DISH
            // keeps the unit price supplied by the caller.
            values.put(KEY_PRICE, printFormat.setFormat("" + price_per_dish));
            values.put(KEY_WT, printFormat.setFormat(price_per_dish_wt + ""));
            values.put(KEY_PER_WT, dishOrderStatus.getPriceper_without_tax());

            // Every new line starts as "0", which means not cancelled.
            values.put(KEY_status, "0");
            values.put(KEY_PRE_ID, dishOrderStatus.getPrefid());

            // Only non-empty variant arrays are written, so an item without variants keeps
            // var_array as NULL.
            if (json_array.length() > 0) {
                values.put(KEY_VAR_ARRAY, "" + json_array);
            }

            values.put(KEY_PRE_NAME, dishOrderStatus.getPrenm());
            values.put(KEY_DIS, dishOrderStatus.getDiscount());
            values.put(KEY_COMMENT, dishOrderStatus.getDish_comment());
            values.put(KEY_DESC, dishOrderStatus.getDescription());

            values.put(KEY_SOLDBY, dishOrderStatus.getSold_by());
            values.put(KEY_TOTTAX, dishOrderStatus.getTot_tax());
            values.put(KEY_TAXAMT, dishOrderStatus.getTax_amt());
            values.put(KEY_PID, dishOrderStatus.getPurchased_unit_id());
            values.put(KEY_PNM, dishOrderStatus.getPurchased_unit_name());
            values.put(KEY_UID, dishOrderStatus.getUsed_unit_id());
            values.put(KEY_UNM, dishOrderStatus.getUsed_unit_name());
            values.put(KEY_SNM, dishOrderStatus.getSort_nm());
            values.put(KEY_UNIT_ID, dishOrderStatus.getUnitid());
            values.put(KEY_UNIT_NAME, dishOrderStatus.getUnitname());
            values.put(KEY_WEIGHT, dishOrderStatus.getWeight());
            // String concatenation stores the JSON object's text form.
            values.put(KEY_TAX, "" + json_tax);
            values.put(KEY_OFFER, dishOrderStatus.getOffer());
            values.put(KEY_TOT_DIS, tot_dis);

            // A caller-supplied time is kept exactly as given so checkOrderItem can match it
            // later; without one, the current epoch milliseconds are stored as a number.
            if (dishOrderStatus.getTm() != null && dishOrderStatus.getTm().trim().length() > 0) {
                values.put(KEY_TIME, dishOrderStatus.getTm());
            } else {
                values.put(KEY_TIME, new Date().getTime());
            }

            // Returns the new row id, or -1 on failure, which becomes the method's result.
            rd = db.insert(TBL_OFFLINE_ORDER_Detail, null, values);

            // Runs for the parent order after every insert that reaches this point, including one
            // that returned -1.
            DBOfflineOrder dbOffline = new DBOfflineOrder(context);
            dbOffline.removeServiceCharge(orderid);

        } catch (SQLiteException | JSONException e) {

        }

        // SQLite and JSON exceptions are swallowed above, so the handle is closed and rd is
        // returned even after a failure.
        db.close();

        return rd;
    }

    // Cancel Dish Order
    public void cancelItem(String detailId) {
        // Marks a single line cancelled by its row id; the row stays in the table and is still
        // returned by getCount, getOrderDetailByOrderId and orderDetail.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues con = new ContentValues();

            // Sets the status to the value "3", which the filtering readers exclude.
            con.put(KEY_status, "3");
            db.update(TBL_OFFLINE_ORDER_Detail, con, KEY_ID + "=?", new String[]{String.valueOf(detailId)});

        } catch (SQLiteException e) {
        }
        db.close();
    }

    // Cancel all items of an order
    public void cancelOrderItem(String detailId) {
        // The argument is matched against order_id, not the row id, so every line of that order is
        // set to status "3" in one update.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues con = new ContentValues();

            con.put(KEY_status, "3");
            db.update(TBL_OFFLINE_ORDER_Detail, con, KEY_ORDER_ID + "=?", new String[]{String.valueOf(detailId)});

        } catch (SQLiteException e) {
        }
        db.close();
    }


    // Adds the item only when no row with the same order, dish and time exists
    public Boolean checkOrderItem(String detailId, DishOrderPojo d) {
        // Inserts through addOrderDetail only when no row has the same order id, dish id and
        // add_time, and returns true only in that case, whether or not the insert itself
        // succeeded.
        SQLiteDatabase db = this.getWritableDatabase();
        Boolean flag = false;
        String selectQuery = "SELECT  * FROM " + TBL_OFFLINE_ORDER_Detail + " where " + KEY_ORDER_ID + " =? and " + KEY_DISH_ID + "=? and " + KEY_TIME + "=?";
        try {
            // A null tm becomes the text "null" here, while addOrderDetail stores the current time
            // for a null tm, so such an item never matches an earlier row and is added again on
            // each call.
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(detailId), String.valueOf(d.getDishid()), String.valueOf(d.getTm())});
            if (c.getCount() == 0) {

                flag = true;
                // addOrderDetail gets and closes its own database handle while this cursor is
                // still open.
                addOrderDetail(d, detailId);
            }
            c.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return flag;
    }

    // Getting order detail row count
    public int getCount(String orderId) {
        // Counts every line of the order, cancelled ones included, because the query has no status
        // filter.
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        String s = "SELECT  * FROM " + TBL_OFFLINE_ORDER_Detail + " where " + KEY_ORDER_ID + " =?";
        try {
            Cursor cursor = db.rawQuery(s, new String[]{String.valueOf(orderId)});
            count = cursor.getCount();
            cursor.close();
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close();
        return count;
    }

    /**
     * Returns nothing: the loaded items go into the static AppConst.dishorederlist and the
     * matching dish ids into AppConst.selidlist, and callers read those lists afterwards.
     */
    public void getOrderDetail(String orderId, String status, Context ct) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (AppConst.dishorederlist == null) {
            AppConst.dishorederlist = new ArrayList<>();
        }

        if (AppConst.selidlist == null) {
            AppConst.selidlist = new ArrayList<>();
        }

        // Both shared lists are cleared first, so an order with no rows, or a failed query, leaves
        // them empty instead of holding the previous order's items.
        AppConst.dishorederlist.clear();
        AppConst.selidlist.clear();

        List<DishOrderPojo> dishOrderStatusList = new ArrayList<>();
        ArrayList<Integer> list = new ArrayList<>();
        String selectQuery;
        // Only the exact value "notcancel" hides status '3' rows; any other status value returns
        // all lines of the order.
        if (status.equals("notcancel")) {
            selectQuery = "SELECT  * FROM " + TBL_OFFLINE_ORDER_Detail + " where " + KEY_ORDER_ID + " =? and " + KEY_status + "!='3'";
        } else {
            selectQuery = "SELECT  * FROM " + TBL_OFFLINE_ORDER_Detail + " where " + KEY_ORDER_ID + " =?";
        }

        try {
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(orderId)});
            if (c.moveToFirst()) {
                DBPreferences dbh = new DBPreferences(ct);
                dishOrderStatusList.clear();
                list.clear();
                do {

                    DishOrderPojo dishOrderStatus = new DishOrderPojo();
                    String did = c.getString(c.getColumnIndexOrThrow(KEY_DISH_ID));
                    dishOrderStatus.setDishid(did);
                    // dish_id must hold an integer string, because Integer.parseInt fills
                    // selidlist with it.
                    list.add(Integer.parseInt(did));

                    dishOrderStatus.setDishname(c.getString(c.getColumnIndexOrThrow(KEY_NAME)));
                    dishOrderStatus.setDescription(c.getString(c.getColumnIndexOrThrow(KEY_DESC)));
                    dishOrderStatus.setPrice(c.getString(c.getColumnIndexOrThrow(KEY_PRICE)));
                    dishOrderStatus.setPriceperdish(c.getString(c.getColumnIndexOrThrow(KEY_PRICE_PER_DISH)));
                    dishOrderStatus.setDish_comment(c.getString(c.getColumnIndexOrThrow(KEY_COMMENT)));

                    dishOrderStatus.setPrefid(c.getString(c.getColumnIndexOrThrow(KEY_PRE_ID)));
                    dishOrderStatus.setPrenm(c.getString(c.getColumnIndexOrThrow(KEY_PRE_NAME)));
                    // Marks items loaded from storage as not new.
                    dishOrderStatus.setIsnew(false);
                    dishOrderStatus.setOrderdetailid(c.getString(c.getColumnIndexOrThrow(KEY_ID)));
                    // The general comment field is filled from the dish comment so that both
                    // getters return the same text.
                    dishOrderStatus.setComment(dishOrderStatus.getDish_comment());
                    dishOrderStatus.setDiscount(c.getString(c.getColumnIndexOrThrow(KEY_DIS)));
                    dishOrderStatus.setStatus(c.getString(c.getColumnIndexOrThrow(KEY_status)));


                    dishOrderStatus.setQty(c.getString(c.getColumnIndexOrThrow(KEY_QTY)));

                    // Preference options are looked up by dish id from DBPreferences, and the flag
                    // is the string "true" or "false", not a boolean.
                    List<PreModel> pre_list = dbh.getPref(did);
                    if (pre_list != null && pre_list.size() > 0) {
                        dishOrderStatus.setPreflag("true");
                        dishOrderStatus.setPre(pre_list);
                    } else {
                        dishOrderStatus.setPreflag("false");
                    }

                    String varArray = c.getString(c.getColumnIndexOrThrow(KEY_VAR_ARRAY));


                    // Rebuilds the variant list from var_array; a NULL or empty array leaves the
                    // pojo's variant list unset.
                    if (varArray != null && varArray.trim().length() > 0) {
                        JSONArray one = new JSONArray(varArray);
                        List<VarPojo> list_var = new ArrayList<>();
                        if (one.length() > 0) {

                            for (int t = 0; t < one.length(); t++) {
                                JSONObject object = one.getJSONObject(t);
                                VarPojo p = new VarPojo();
                                p.setId(object.getString("id"));
                                p.setName(object.getString("name"));
                                p.setAmount(object.getString("amount"));
                                p.setAmount_wt(object.getString("amount_wt"));
                                list_var.add(p);
                            }

                            dishOrderStatus.setVarPojoList(list_var);
                        }
                    }
                    dishOrderStatus.setSold_by(c.getString(c.getColumnIndexOrThrow(KEY_SOLDBY)));
                    dishOrderStatus.setSort_nm(c.getString(c.getColumnIndexOrThrow(KEY_SNM)));
                    dishOrderStatus.setWeight(c.getString(c.getColumnIndexOrThrow(KEY_WEIGHT)));
                    dishOrderStatus.setPurchased_unit_id(c.getString(c.getColumnIndexOrThrow(KEY_PID)));
                    dishOrderStatus.setPurchased_unit_name(c.getString(c.getColumnIndexOrThrow(KEY_PNM)));
                    dishOrderStatus.setUsed_unit_id(c.getString(c.getColumnIndexOrThrow(KEY_UID)));
                    dishOrderStatus.setUsed_unit_name(c.getString(c.getColumnIndexOrThrow(KEY_UNM)));
                    dishOrderStatus.setUnitid(c.getString(c.getColumnIndexOrThrow(KEY_UNIT_ID)));
                    dishOrderStatus.setUnitname(c.getString(c.getColumnIndexOrThrow(KEY_UNIT_NAME)));
                    dishOrderStatus.setPrice_without_tax(c.getString(c.getColumnIndexOrThrow(KEY_WT)));
                    dishOrderStatus.setPriceper_without_tax(c.getString(c.getColumnIndexOrThrow(KEY_PER_WT)));
                    dishOrderStatus.setTax_amt(c.getString(c.getColumnIndexOrThrow(KEY_TAXAMT)));
                    dishOrderStatus.setTot_tax(c.getString(c.getColumnIndexOrThrow(KEY_TOTTAX)));
                    dishOrderStatus.setOffer(c.getString(c.getColumnIndexOrThrow(KEY_OFFER)));
                    dishOrderStatus.setTot_disc(c.getString(c.getColumnIndexOrThrow(KEY_TOT_DIS)));
                    // Derives a percentage only when a positive total discount exists and there is
                    // no offer: tot_disc "5" on price "25" gives 5 × 100 / 25 = 20.0, stored as
                    // "20.0".
                    if (dishOrderStatus.getTot_disc() != null && dishOrderStatus.getTot_disc().trim().length() > 0 && Double.parseDouble(dishOrderStatus.getTot_disc()) > 0 && (dishOrderStatus.getOffer() == null || dishOrderStatus.getOffer().trim().length() <= 0)) {
                        dishOrderStatus.setDis_per((Double.parseDouble(dishOrderStatus.getTot_disc()) * 100 / Double.parseDouble(dishOrderStatus.getPrice())) + "");
                    }
                    String tax = c.getString(c.getColumnIndexOrThrow(KEY_TAX));

                    // Rebuilds TaxData from the "taxdata" array, keeping all five stored fields;
                    // "{}" or NULL leaves tax data unset.
                    if (tax != null && tax.trim().length() > 0) {
                        ArrayList<TaxData> list_tax = new ArrayList<>();
                        JSONObject root = new JSONObject(tax);
                        if (root.has("taxdata")) {

                            JSONArray array = root.getJSONArray("taxdata");
                            for (int t = 0; t < array.length(); t++) {
                                JSONObject object = array.getJSONObject(t);
                                TaxData one = new TaxData();
                                one.setId(object.getString("id"));
                                one.setText(object.getString("txt"));
                                one.setValue(object.getString("val"));
                                one.setTax_amount(object.getString("tax_amt"));
                                one.setTax_value(object.getString("tax_val"));
                                list_tax.add(one);
                            }
                            dishOrderStatus.setTax_data(list_tax);
                        }
                    }
                    // Combo contents come from DBCombo by dish id, and combo_flag mirrors whether
                    // that list is non-empty.
                    dishOrderStatus.setCombo_list(new DBCombo(ct).getcombo(dishOrderStatus.getDishid()));
                    if (dishOrderStatus.getCombo_list() != null && dishOrderStatus.getCombo_list().size() > 0) {
                        dishOrderStatus.setCombo_flag("true");
                    } else {
                        dishOrderStatus.setCombo_flag("false");
                    }

                    // Adding item to list
                    dishOrderStatusList.add(dishOrderStatus);

                } while (c.moveToNext());


                // Rows are published to the shared lists only after the whole cursor has been
                // read, so a JSON or SQLite error part way through leaves both lists empty.
                AppConst.dishorederlist.addAll(dishOrderStatusList);
                AppConst.selidlist.addAll(list);
            }
            c.close();
        } catch (JSONException j) {
            Log.d(TAG, "json error:" + j.getMessage());
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());

        }

        db.close();


    }


    /**
     * Builds a JSON array of the order's non-cancelled lines, renaming columns to keys such as
     * "dish_name" and adding preferences, combos and cuisine id from other helpers.
     */
    public JSONArray getOrderDetailArray(String orderId, Context ctx) {
        SQLiteDatabase db = this.getWritableDatabase();
        JSONArray dishOrderStatusList = new JSONArray();
        String selectQuery = "SELECT  * FROM " + TBL_OFFLINE_ORDER_Detail + " where " + KEY_ORDER_ID + " =? and " + KEY_status + "!='3'";


        try {
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(orderId)});
            if (c.moveToFirst()) {
                DBPreferences dbh = new DBPreferences(ctx);
                // Rows are added one by one, so if an exception occurs part way, the array
                // returned holds the lines read before the failure.
                dishOrderStatusList = new JSONArray();
                do {

                    JSONObject one = new JSONObject();
                    String did = c.getString(c.getColumnIndexOrThrow(KEY_DISH_ID));
                    one.put("dish_id", did);
                    one.put("dish_name", c.getString(c.getColumnIndexOrThrow(KEY_NAME)));
                    one.put("description", c.getString(c.getColumnIndexOrThrow(KEY_DESC)));

                    one.put("price", c.getString(c.getColumnIndexOrThrow(KEY_PRICE)));
                    one.put("priceperdish", c.getString(c.getColumnIndexOrThrow(KEY_PRICE_PER_DISH)));
                    one.put("price_without_tax", c.getString(c.getColumnIndexOrThrow(KEY_WT)));
                    one.put("priceper_without_tax", c.getString(c.getColumnIndexOrThrow(KEY_PER_WT)));


                    one.put("comment", c.getString(c.getColumnIndexOrThrow(KEY_COMMENT)));
                    one.put("pre_id", c.getString(c.getColumnIndexOrThrow(KEY_PRE_ID)));
                    one.put("pre_nm", c.getString(c.getColumnIndexOrThrow(KEY_PRE_NAME)));
                    // var_array is emitted twice, under "pre_array" and "var_array", both times as
                    // the raw stored string (or null), not as parsed JSON.
                    one.put("pre_array", c.getString(c.getColumnIndexOrThrow(KEY_VAR_ARRAY)));
                    one.put("orderdetail_id", c.getString(c.getColumnIndexOrThrow(KEY_ID)));
                    one.put("discount", c.getString(c.getColumnIndexOrThrow(KEY_DIS)));
                    one.put("status", c.getString(c.getColumnIndexOrThrow(KEY_status)));
                    one.put("qty", c.getString(c.getColumnIndexOrThrow(KEY_QTY)));

                    // Preferences come as a JSONArray from DBPreferences but are put under "pre"
                    // as their string form.
                    JSONArray array = dbh.getPrefArray(did);
                    if (array != null && array.length() > 0) {
                        one.put("pref_flag", "true");
                        one.put("pre", "" + array);
                    } else {
                        one.put("pref_flag", "false");
                    }

                    one.put("sold_by", c.getString(c.getColumnIndexOrThrow(KEY_SOLDBY)));
                    one.put("sort_nm", c.getString(c.getColumnIndexOrThrow(KEY_SNM)));
                    one.put("weight", c.getString(c.getColumnIndexOrThrow(KEY_WEIGHT)));
                    one.put("purchased_unit_id", c.getString(c.getColumnIndexOrThrow(KEY_PID)));
                    one.put("purchased_unit_name", c.getString(c.getColumnIndexOrThrow(KEY_PNM)));
                    one.put("used_unit_id", c.getString(c.getColumnIndexOrThrow(KEY_UID)));
                    one.put("used_unit_name", c.getString(c.getColumnIndexOrThrow(KEY_UNM)));
                    one.put("unitid", c.getString(c.getColumnIndexOrThrow(KEY_UNIT_ID)));

                    one.put("unitname", c.getString(c.getColumnIndexOrThrow(KEY_UNIT_NAME)));
                    one.put("tax_amt", c.getString(c.getColumnIndexOrThrow(KEY_TAXAMT)));
                    one.put("tot_tax", c.getString(c.getColumnIndexOrThrow(KEY_TOTTAX)));
                    one.put("offer", c.getString(c.getColumnIndexOrThrow(KEY_OFFER)));
                    one.put("tot_disc", c.getString(c.getColumnIndexOrThrow(KEY_TOT_DIS)));
                    // The tax column is passed through as the stored JSON text without being
                    // parsed.
                    one.put("tax", c.getString(c.getColumnIndexOrThrow(KEY_TAX)));
                    one.put("var_array", c.getString(c.getColumnIndexOrThrow(KEY_VAR_ARRAY)));

                    // Unlike "pre", the combo array is put as a nested JSONArray; it is still
                    // checked for null before the flag is set.
                    JSONArray array1 = new DBCombo(ctx).getcomboArray(did);
                    one.put("combo_list", array1);

                    if (array1 != null && array1.length() > 0) {
                        one.put("combo_flag", "true");
                    } else {
                        one.put("combo_flag", "false");

                    }

                    // Each line triggers a separate DBDishes lookup to get the dish's cuisine id.
                    one.put("cuisine_id", new DBDishes(ctx).getCuisineId(did));

                    // Adding item to list
                    dishOrderStatusList.put(one);

                } while (c.moveToNext());
            }
            c.close();
        } catch (JSONException j) {
            Log.d(TAG, "json error:" + j.getMessage());
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());

        }
        db.close();

        return dishOrderStatusList;
    }

    /**
     * Builds a smaller JSON array of non-cancelled lines, with quantities, comments, weights,
     * prices and variants under their own key names.
     */
    public JSONArray getOrderKDS(String orderId, Context ctx) {
        SQLiteDatabase db = this.getWritableDatabase();
        JSONArray dishOrderStatusList = new JSONArray();
        String selectQuery = "SELECT  * FROM " + TBL_OFFLINE_ORDER_Detail + " where " + KEY_ORDER_ID + " =? and " + KEY_status + "!='3'";

        try {
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(orderId)});
            if (c.moveToFirst()) {

                dishOrderStatusList = new JSONArray();
                do {
                    JSONObject one = new JSONObject();

                    one.put("dishid", c.getString(c.getColumnIndexOrThrow(KEY_DISH_ID)));
                    one.put("dishname", c.getString(c.getColumnIndexOrThrow(KEY_NAME)));
                    one.put("quantity", c.getString(c.getColumnIndexOrThrow(KEY_QTY)));
                    one.put("dish_comment", c.getString(c.getColumnIndexOrThrow(KEY_COMMENT)));
                    one.put("prenm", c.getString(c.getColumnIndexOrThrow(KEY_PRE_NAME)));

                    one.put("unit_sort_name", c.getString(c.getColumnIndexOrThrow(KEY_SNM)));
                    one.put("weight", c.getString(c.getColumnIndexOrThrow(KEY_WEIGHT)));


                    one.put("price", c.getString(c.getColumnIndexOrThrow(KEY_PRICE)));
                    one.put("priceperdish", c.getString(c.getColumnIndexOrThrow(KEY_PRICE_PER_DISH)));
                    one.put("price_wt", c.getString(c.getColumnIndexOrThrow(KEY_WT)));
                    one.put("priceperdish_wt", c.getString(c.getColumnIndexOrThrow(KEY_PER_WT)));


                    // Here variants are parsed and nested as a JSONArray under "pre_array", and
                    // the key is omitted entirely when var_array is NULL or blank.
                    String array = c.getString(c.getColumnIndexOrThrow(KEY_VAR_ARRAY));
                    if (array != null && array.trim().length() > 0) {
                        one.put("pre_array", new JSONArray(array));
                    }
                    dishOrderStatusList.put(one);

                } while (c.moveToNext());
            }
            c.close();
        } catch (JSONException j) {

            Log.d(TAG, "json error:" + j.getMessage());
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());

        }
        db.close();

        return dishOrderStatusList;
    }

    /**
     * Converts every line of the order, cancelled ones included with their status, into Order
     * objects, reformatting variant amounts and replacing missing values with defaults.
     */
    public List<Order> getOrderDetailByOrderId(String orderId) {
        SQLiteDatabase db = this.getWritableDatabase();
        PrintFormat printFormat = new PrintFormat(context);
        List<Order> dishOrderStatusList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TBL_OFFLINE_ORDER_Detail + " where " + KEY_ORDER_ID + " =?";

        try {
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(orderId)});
            if (c.moveToFirst()) {
                do {

                    Order dishOrderStatus = new Order();
                    dishOrderStatus.setDishid(c.getString(c.getColumnIndexOrThrow(KEY_DISH_ID)));

                    dishOrderStatus.setPrice(c.getString(c.getColumnIndexOrThrow(KEY_PRICE)));
                    dishOrderStatus.setPrice_per_dish(c.getString(c.getColumnIndexOrThrow(KEY_PRICE_PER_DISH)));

                    dishOrderStatus.setPrice_without_tax(c.getString(c.getColumnIndexOrThrow(KEY_WT)));
                    dishOrderStatus.setPrice_per_dish_without_tax(c.getString(c.getColumnIndexOrThrow(KEY_PER_WT)));


                    dishOrderStatus.setDish_comment(c.getString(c.getColumnIndexOrThrow(KEY_COMMENT)));
                    dishOrderStatus.setPreferencesid(c.getString(c.getColumnIndexOrThrow(KEY_PRE_ID)));

                    String varArray = c.getString(c.getColumnIndexOrThrow(KEY_VAR_ARRAY));


                    if (varArray != null && varArray.trim().length() > 0) {
                        JSONArray one = new JSONArray(varArray);
                        List<VarPojo> list_var = new ArrayList<>();
                        if (one.length() > 0) {

                            for (int t = 0; t < one.length(); t++) {
                                JSONObject object = one.getJSONObject(t);
                                VarPojo p = new VarPojo();
                                p.setId(object.getString("id"));
                                p.setName(object.getString("name"));
                                // Variant amounts pass through PrintFormat.setFormat here, unlike
                                // the other readers, which copy them unchanged.
                                p.setAmount(printFormat.setFormat(object.getString("amount")));
                                p.setAmount_wt(printFormat.setFormat(object.getString("amount_wt")));
                                list_var.add(p);
                            }

                            dishOrderStatus.setPreferences_data(list_var);
                        }

                    }


                    dishOrderStatus.setQuantity(c.getString(c.getColumnIndexOrThrow(KEY_QTY)));
                    dishOrderStatus.setStatus(c.getString(c.getColumnIndexOrThrow(KEY_status)));


                    // NULL unit ids become "0", while missing weight and discount become empty
                    // strings.
                    String unit_id = c.getString(c.getColumnIndexOrThrow(KEY_UNIT_ID));
                    if (unit_id != null) {
                        dishOrderStatus.setUnit_id(unit_id);
                    } else {
                        dishOrderStatus.setUnit_id("0");
                    }


                    String wt = c.getString(c.getColumnIndexOrThrow(KEY_WEIGHT));

                    if (wt != null) {
                        dishOrderStatus.setWeight(wt);
                    } else {
                        dishOrderStatus.setWeight("");
                    }

                    // The Order's discount is taken from the total-discount column (disamount),
                    // not from the discount column.
                    String disc = c.getString(c.getColumnIndexOrThrow(KEY_TOT_DIS));


                    if (disc != null) {
                        dishOrderStatus.setDiscount(disc);
                    } else {
                        dishOrderStatus.setDiscount("");
                    }

                    String offer = c.getString(c.getColumnIndexOrThrow(KEY_OFFER));

                    // Only id, name, percentage and tax_val are mapped into Tax; the stored
                    // tax_amt field is not read.
                    ArrayList<Tax> list_tax = new ArrayList<>();
                    String tax = c.getString(c.getColumnIndexOrThrow(KEY_TAX));

                    if (tax != null && tax.trim().length() > 0) {
                        JSONObject root = new JSONObject(tax);
                        if (root.has("taxdata")) {

                            JSONArray array = root.getJSONArray("taxdata");
                            for (int t = 0; t < array.length(); t++) {
                                JSONObject object = array.getJSONObject(t);
                                Tax one = new Tax();
                                one.setTax_id(object.getString("id"));
                                one.setTax_name(object.getString("txt"));
                                one.setTax_per(object.getString("val"));
                                one.setTax_value(object.getString("tax_val"));
                                list_tax.add(one);
                            }

                        }
                    }
                    // A non-blank offer must be a JSON object with an "id" key, otherwise
                    // getString throws a JSONException and the lines read so far are returned; a
                    // blank offer gives an empty offer id.
                    if (offer != null && offer.trim().length() > 0) {
                        JSONObject object = new JSONObject(offer);
                        dishOrderStatus.setOffer_id(object.getString("id"));
                    } else {
                        dishOrderStatus.setOffer_id("");
                    }
                    dishOrderStatus.setTaxes_data(list_tax);
                    // Adding item to list
                    dishOrderStatusList.add(dishOrderStatus);

                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } catch (JSONException j) {
            Log.d(TAG, "json error:" + j.getMessage());
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());

        }
        db.close();
        return dishOrderStatusList;
    }

    // Getting DishOrderDetailStatus of particular order
    public ArrayList<DishOrderPojo> orderDetail(String orderId, Context ctx) {
        // Returns all lines of the order, cancelled ones included, as DishOrderPojo with each
        // line's cuisine id; exceptions are swallowed silently and whatever was read is returned.
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<DishOrderPojo> dishOrderStatusList = new ArrayList<>();
        // The inner join with tblDishItemNew drops any line whose dish_id has no matching dishid,
        // and it adds the column cusineid.
        String selectQuery = "SELECT  od.*,cusineid FROM " + TBL_OFFLINE_ORDER_Detail + " od,tblDishItemNew d where od." + KEY_DISH_ID + "=d.dishid and " + KEY_ORDER_ID + " =?";


        try {
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(orderId)});
            if (c.moveToFirst()) {
                // looping through all rows and adding to list
                do {
                    DishOrderPojo blogListPojo = new DishOrderPojo();
                    blogListPojo.setDishid(c.getString(c.getColumnIndexOrThrow(KEY_DISH_ID)));
                    blogListPojo.setCusineid(c.getString(c.getColumnIndexOrThrow("cusineid")));
                    blogListPojo.setDishname(c.getString(c.getColumnIndexOrThrow(KEY_NAME)));
                    blogListPojo.setPrice(c.getString(c.getColumnIndexOrThrow(KEY_PRICE)));
                    blogListPojo.setPrice_without_tax(c.getString(c.getColumnIndexOrThrow(KEY_WT)));
                    blogListPojo.setPriceperdish(c.getString(c.getColumnIndexOrThrow(KEY_PRICE_PER_DISH)));
                    blogListPojo.setPriceper_without_tax(c.getString(c.getColumnIndexOrThrow(KEY_PER_WT)));
                    blogListPojo.setDish_comment(c.getString(c.getColumnIndexOrThrow(KEY_COMMENT)));
                    blogListPojo.setPrefid(c.getString(c.getColumnIndexOrThrow(KEY_PRE_ID)));
                    blogListPojo.setPrenm(c.getString(c.getColumnIndexOrThrow(KEY_PRE_NAME)));
                    blogListPojo.setQty(c.getString(c.getColumnIndexOrThrow(KEY_QTY)));
                    blogListPojo.setSort_nm(c.getString(c.getColumnIndexOrThrow(KEY_SNM)));

                    blogListPojo.setWeight(c.getString(c.getColumnIndexOrThrow(KEY_WEIGHT)));

                    blogListPojo.setDiscount(c.getString(c.getColumnIndexOrThrow(KEY_DIS)));
                    blogListPojo.setTot_disc(c.getString(c.getColumnIndexOrThrow(KEY_TOT_DIS)));
                    blogListPojo.setOffer(c.getString(c.getColumnIndexOrThrow(KEY_OFFER)));

                    // Uses the same rule as getOrderDetail: with tot_disc "3" and price "12", the
                    // percentage is 3 × 100 / 12 = 25.0.
                    if (blogListPojo.getTot_disc() != null && blogListPojo.getTot_disc().trim().length() > 0 && Double.parseDouble(blogListPojo.getTot_disc()) > 0 && (blogListPojo.getOffer() == null || blogListPojo.getOffer().trim().length() <= 0)) {
                        double dis = Double.parseDouble(blogListPojo.getTot_disc()) * 100 / (Double.parseDouble(blogListPojo.getPrice()));
                        blogListPojo.setDis_per("" + dis);
                    }
                    blogListPojo.setStatus(c.getString(c.getColumnIndexOrThrow(KEY_status)));


                    // Modifiers are looked up by both dish id and preference id through
                    // getModifier, rather than by dish id alone as in getOrderDetail.
                    DBPreferences dbh = new DBPreferences(ctx);
                    List<PreModel> preModels = dbh.getModifier(blogListPojo.getDishid(), blogListPojo.getPrefid());
                    if (preModels != null && preModels.size() > 0) {
                        blogListPojo.setPreflag("true");
                        blogListPojo.setPre(preModels);
                    }
                    else {

                        blogListPojo.setPreflag("false");
                    }

                    blogListPojo.setCombo_list(new DBCombo(ctx).getcombo(blogListPojo.getDishid()));
                    if (blogListPojo.getCombo_list() != null && blogListPojo.getCombo_list().size() > 0)
                    {
                        blogListPojo.setCombo_flag("true");
                    }
                    else
                    {
                        blogListPojo.setCombo_flag("false");

                    }

                    // Variant amounts are copied unformatted here, and a NULL var_array leaves the
                    // variant list unset.
                    String varArray = c.getString(c.getColumnIndexOrThrow(KEY_VAR_ARRAY));

                    if (varArray != null && varArray.trim().length() > 0) {
                        JSONArray j = new JSONArray(varArray);
                        List<VarPojo> list = new ArrayList<>();
                        if (j.length() > 0) {

                            for (int t = 0; t < j.length(); t++) {
                                JSONObject object = j.getJSONObject(t);
                                VarPojo p = new VarPojo();
                                p.setId(object.getString("id"));
                                p.setName(object.getString("name"));
                                p.setAmount(object.getString("amount"));
                                p.setAmount_wt(object.getString("amount_wt"));
                                list.add(p);
                            }

                            blogListPojo.setVarPojoList(list);
                        }
                    }

                    // Adding item to list
                    dishOrderStatusList.add(blogListPojo);

                } while (c.moveToNext());
            }
            c.close();
        } catch (JSONException j) {
        } catch (SQLiteException e) {
        }
        db.close();

        return dishOrderStatusList;
    }

    /**
     * Left empty because the constructor runs CREATE TABLE IF NOT EXISTS itself.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Left empty, so changing the version passed to the constructor does not alter the table, and
     * new columns would not be added to an existing table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
