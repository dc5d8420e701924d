/*
 * Stores kitchen orders in table tblkds of the Dbrestaurant database, and joins each order to its
 * line items, which DBKitchenOrderDetail keeps. addOrder writes a new order with the status column
 * set to "no". serverItem sets that column to "yes" and marks the order's items "2", and
 * updateServerStatus sets it back to "no". getData, getHistory and getResults each build
 * KitchenOrderPojo objects and attach the item list that a new DBKitchenOrderDetail returns for
 * each row, skipping any order whose list comes back empty. On the normal path each data method
 * opens the writable database and closes it before returning, so no connection is held between
 * calls.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.model.KitchenOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;

import java.util.ArrayList;
import java.util.List;

public class DBKitchenOrder extends SQLiteOpenHelper {
    /**
     * Used by addOrder to read the restaurant ids through M, and by deleteData to build a
     * DBKitchenOrderDetail; the list readers take their own context argument instead.
     */
    Context context;
    String TAG = "DBKitchenOrder";
    public static final String TBL_KORDER = "tblkds";
    // table columns
    public static final String KEY_ID = "id";
    public static final String KEY_table_id = "table_id";
    public static final String KEY_table_nm = "table_nm";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_orderno = "order_no";
    public static final String KEY_orderid = "order_id";
    public static final String KEY_REST_ID = "rest_id";
    public static final String KEY_REST_UNIQ_ID = "rest_uniq_id";
    public static final String KEY_order_time = "order_time";
    public static final String KEY_token = "token_number";
    /**
     * Although the column is named status, it holds the served flag as the text "no" or "yes";
     * getData and getResults select only rows at "no".
     */
    public static final String KEY_isServe = "status";
    public static final String KEY_order_type = "order_type";
    /**
     * addOrder always writes "1" here, and no method in this class reads it back.
     */
    public static final String KEY_order_status = "order_status";
    public static final String KEY_CUSTNAME = "cust_name";
    // table order query
    public static final String CREATE_OFFLINE_ORDER = "CREATE TABLE  IF NOT EXISTS " + TBL_KORDER + "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_table_id + " TEXT, "
            + KEY_table_nm + " TEXT, " + KEY_USER_ID + " TEXT ," + KEY_USER_NAME + " TEXT ," + KEY_orderno + " TEXT, " + KEY_token + " TEXT,"
            + KEY_orderid + " TEXT," + KEY_order_time + " TEXT," + KEY_REST_ID + " TEXT," +
            KEY_REST_UNIQ_ID + " TEXT," + KEY_order_type + " TEXT,"+ KEY_CUSTNAME + " TEXT," +KEY_order_status + " TEXT," + KEY_isServe + " TEXT,"  + "created_at DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";

    /**
     * DBKitchenOrderDetail and DBModifier open the same file, Dbrestaurant, at version 11, and
     * onCreate runs only when that file is first created, so the table is made here with IF NOT
     * EXISTS on every construction; that way it exists whichever helper opened the file first.
     */
    public DBKitchenOrder(Context context) {
        super(context, "Dbrestaurant", null, 11);
        this.context = context;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("CREATE TABLE  IF NOT EXISTS " + TBL_KORDER + "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_table_id + " TEXT, " + KEY_table_nm + " TEXT, " + KEY_USER_ID + " TEXT ," + KEY_USER_NAME + " TEXT ," + KEY_orderno + " TEXT, " + KEY_token + " TEXT,"
                + KEY_orderid + " TEXT," + KEY_order_time + " TEXT," + KEY_REST_ID + " TEXT," + KEY_REST_UNIQ_ID + " TEXT," + KEY_order_type + " TEXT," + KEY_CUSTNAME + " TEXT," +KEY_order_status + " TEXT," + KEY_isServe + " TEXT,"  + "created_at DATETIME DEFAULT CURRENT_TIMESTAMP" + ")");
        db.close();
    }

    /**
     * Left empty because the constructor already creates the table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty, so raising the version number changes no schema and drops no data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    //add order
    public long addOrder(KitchenOrderPojo kitchenOrderPojo) {
        // Get database instance for writable
        long row_id = 0;
        // Returns the new row id from insert, and detail rows must later carry this value as their
        // order_id; insert reports failure as -1, and row_id stays 0 only if an SQLiteException
        // escapes.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues table_item = new ContentValues();
            table_item.put(KEY_table_id, kitchenOrderPojo.getTable_id());
            table_item.put(KEY_table_nm, kitchenOrderPojo.getTable_name());
            table_item.put(KEY_USER_ID, kitchenOrderPojo.getUserid());
            table_item.put(KEY_USER_NAME, kitchenOrderPojo.getUsername());
            table_item.put(KEY_orderno, kitchenOrderPojo.getOrder_no());
            table_item.put(KEY_token, kitchenOrderPojo.getToken());
            table_item.put(KEY_order_status, "1");
            table_item.put(KEY_orderid, kitchenOrderPojo.getOrder_id());
            table_item.put(KEY_order_time, kitchenOrderPojo.getOrder_time());
            // The restaurant ids come from M through the context given at construction, not from
            // the pojo.
            table_item.put(KEY_REST_ID, M.getRestID(context));
            table_item.put(KEY_REST_UNIQ_ID, M.getRestUniqueID(context));
            table_item.put(KEY_order_type, kitchenOrderPojo.getOrder_type());
            table_item.put(KEY_order_status, "1");
            // Each new order starts unserved, so getData lists it once it has at least one pending
            // item.
            table_item.put(KEY_isServe, "no");
            table_item.put(KEY_CUSTNAME, kitchenOrderPojo.getCust_name());
            // Inserting order row
            row_id = db.insert(TBL_KORDER, null, table_item);

        } catch (SQLiteException e) {
        }
        db.close(); // Closing database connection
        return row_id;
    }

    //update to not served
    public void updateServerStatus(String orderId) {
        // orderId is matched against the row id column, not order_id; setting "no" returns the
        // order to getData and getResults, but it shows there only if some of its items are not at
        // status "2".
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues order_item = new ContentValues();
            order_item.put(KEY_isServe, "no");
            db.update(TBL_KORDER, order_item, KEY_ID + "=?", new String[]{String.valueOf(orderId)});
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Finds the order by both the server order id and the order number, then deletes its items,
     * keyed by that row's id, and then the order row itself; only the first match is removed, and
     * nothing happens when none matches.
     */
    public void deleteOrder(String orderId, String order) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            String query = "SELECT  * FROM " + TBL_KORDER + " where " + KEY_orderid + "=? and " + KEY_orderno + "=?";
            Cursor c = db.rawQuery(query, new String[]{String.valueOf(orderId), String.valueOf(order)});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                int ID = c.getInt(c.getColumnIndexOrThrow(KEY_ID));
                //exist then delete order
                db.delete(DBKitchenOrderDetail.TBL_KORDER_Detail, DBKitchenOrderDetail.KEY_ORDER_ID + "='" + ID + "'", null);
                db.delete(DBKitchenOrder.TBL_KORDER, DBKitchenOrder.KEY_ID + "='" + ID + "'", null);
            }
            c.close();

        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * id is the order's row id: each item whose order_id equals it gets status "2" and the order
     * is flagged "yes", which drops it from getData and getResults and lets its items appear in
     * getHistory.
     */
    public void serverItem(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {

            ContentValues order_item = new ContentValues();
            order_item.put(DBKitchenOrderDetail.KEY_status, "2");
            db.update(DBKitchenOrderDetail.TBL_KORDER_Detail, order_item, "order_id=?", new String[]{String.valueOf(id)});
            // mark the order itself as served
            ContentValues table_item = new ContentValues();
            table_item.put(KEY_isServe, "yes");
            db.update(TBL_KORDER, table_item, KEY_ID + "=?", new String[]{String.valueOf(id)});

        } catch (SQLiteException e) {
        }
        db.close();
    }

    // check data entry already or not
    public long isOrderExist(String orderId, String order, Context context) {
        // Returns the row id of the first order with that order id and number, or 0 when none
        // matches or the query throws; rows inserted by addOrder get ids from 1, so 0 means not
        // found.
        SQLiteDatabase db = this.getWritableDatabase();
        long rowid = 0;
        String query = "SELECT  * FROM " + TBL_KORDER + " where " + KEY_orderid + "=? and " + KEY_orderno + "=?";
        try {
            Cursor c = db.rawQuery(query, new String[]{String.valueOf(orderId), String.valueOf(order)});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                rowid = c.getInt(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_ID));
            }
            c.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return rowid;
    }

    // get order
    public List<KitchenOrderPojo> getData(Context context) {
        // Reads only unserved orders and, for each one, asks DBKitchenOrderDetail for the items
        // not yet at status "2". Example: an order whose three items are all at "2" gets an empty
        // list and is skipped, even though its flag is still "no".
        SQLiteDatabase db = this.getWritableDatabase();
        List<KitchenOrderPojo> kitchenOrderPojoList = new ArrayList<>();
        String query = "SELECT  * FROM " + TBL_KORDER + " where " + DBKitchenOrder.KEY_isServe + "='no'";

        try {
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    KitchenOrderPojo orderPojo = new KitchenOrderPojo();
                    orderPojo.setUsername(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_USER_NAME)));
                    orderPojo.setOrder_time(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_order_time)));
                    orderPojo.setUserid(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_USER_ID)));
                    orderPojo.setUsername(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_USER_NAME)));
                    orderPojo.setTable_name(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_table_nm)));
                    orderPojo.setTable_id(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_table_id)));
                    orderPojo.setOrder_no(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_orderno)));
                    // The row id, not order_id, is the value that links items to this order in the
                    // lookup below.
                    orderPojo.setId(c.getInt(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_ID)));
                    orderPojo.setOrder_id(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_orderid)));
                    orderPojo.setToken(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_token)));
                    orderPojo.setOrder_type(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_order_type)));
                    orderPojo.setCust_name(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_CUSTNAME)));

                    // Each row gets a new helper that opens and closes its own connection,
                    // separate from the db this loop reads.
                    DBKitchenOrderDetail dbKitchenOrderDetail = new DBKitchenOrderDetail(context);
                    List<OrderDetailPojo> orderDetailPojos = dbKitchenOrderDetail.getOrderDetail(orderPojo.getId() + "", context);
                    orderPojo.setOrder_details(orderDetailPojos);

                    if (orderDetailPojos != null && orderDetailPojos.size() > 0) {
                        kitchenOrderPojoList.add(orderPojo);
                    }
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return kitchenOrderPojoList;
    }


    // get order history
    public List<KitchenOrderPojo> getHistory(Context context) {
        // Walks every order, served or not, and keeps those with at least one item at status "2";
        // a partly served order therefore appears here with its served items and in getData with
        // the rest.
        SQLiteDatabase db = this.getWritableDatabase();
        List<KitchenOrderPojo> kitchenOrderPojoList = new ArrayList<>();
        String query = "SELECT  * FROM " + TBL_KORDER;
        try {
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    KitchenOrderPojo orderPojo = new KitchenOrderPojo();
                    orderPojo.setUsername(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_USER_NAME)));
                    orderPojo.setOrder_time(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_order_time)));
                    orderPojo.setUserid(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_USER_ID)));
                    orderPojo.setUsername(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_USER_NAME)));
                    orderPojo.setTable_name(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_table_nm)));
                    orderPojo.setTable_id(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_table_id)));
                    orderPojo.setOrder_no(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_orderno)));
                    orderPojo.setId(c.getInt(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_ID)));
                    orderPojo.setOrder_id(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_orderid)));
                    orderPojo.setToken(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_token)));
                    orderPojo.setOrder_type(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_order_type)));
                    orderPojo.setCust_name(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_CUSTNAME)));

                    DBKitchenOrderDetail dbKitchenOrderDetail = new DBKitchenOrderDetail(context);
                    List<OrderDetailPojo> orderDetailPojos = dbKitchenOrderDetail.getHistory(orderPojo.getId() + "");
                    orderPojo.setOrder_details(orderDetailPojos);

                    if (orderDetailPojos != null && orderDetailPojos.size() > 0) {
                        kitchenOrderPojoList.add(orderPojo);
                    }
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return kitchenOrderPojoList;
    }


    /**
     * Works like getData but also filters the token with LIKE; percent and underscore in the
     * search text act as wildcards, and SQLite's LIKE ignores ASCII letter case.
     */
    public List<KitchenOrderPojo> getResults(Context context, String order) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<KitchenOrderPojo> kitchenOrderPojoList = new ArrayList<>();
        String query = "SELECT  * FROM " + TBL_KORDER + " where " + DBKitchenOrder.KEY_isServe + "='no' and " + DBKitchenOrder.KEY_token + " like ?";

        try {
            // The text is wrapped in percent signs, so a search for "12" matches the tokens "12",
            // "112" and "120".
            Cursor c = db.rawQuery(query, new String[]{"%" + order + "%"});
            if (c.moveToFirst()) {
                do {
                    KitchenOrderPojo orderPojo = new KitchenOrderPojo();
                    orderPojo.setUsername(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_USER_NAME)));
                    orderPojo.setOrder_time(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_order_time)));
                    orderPojo.setUserid(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_USER_ID)));
                    orderPojo.setUsername(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_USER_NAME)));
                    orderPojo.setTable_name(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_table_nm)));
                    orderPojo.setTable_id(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_table_id)));
                    orderPojo.setOrder_no(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_orderno)));
                    orderPojo.setId(c.getInt(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_ID)));
                    orderPojo.setOrder_id(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_orderid)));
                    orderPojo.setToken(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_token)));
                    orderPojo.setOrder_type(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_order_type)));
                    orderPojo.setCust_name(c.getString(c.getColumnIndexOrThrow(DBKitchenOrder.KEY_CUSTNAME)));

                    DBKitchenOrderDetail dbKitchenOrderDetail = new DBKitchenOrderDetail(context);
                    List<OrderDetailPojo> orderDetailPojos = dbKitchenOrderDetail.getOrderDetail(orderPojo.getId() + "", context);
                    orderPojo.setOrder_details(orderDetailPojos);

                    if (orderDetailPojos != null && orderDetailPojos.size() > 0) {
                        kitchenOrderPojoList.add(orderPojo);
                    }
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return kitchenOrderPojoList;
    }

    /**
     * Deletes orders created before today, then has DBKitchenOrderDetail do the same to items, so
     * both tables are pruned by the same date rule rather than by the link between them.
     */
    public void deleteData() {

        SQLiteDatabase db = this.getWritableDatabase();
        // created_at holds CURRENT_TIMESTAMP text in UTC, and date('now') gives only today's UTC
        // date; compared as text, any earlier day sorts lower, while a stamp from today begins
        // with today's date and is longer, so it sorts higher and is kept. No try block wraps
        // this, so an SQLiteException reaches the caller.
        db.execSQL("DELETE FROM " + DBKitchenOrder.TBL_KORDER + " WHERE created_at < date('now')");
        db.close();

        DBKitchenOrderDetail dbKitchenOrderDetail = new DBKitchenOrderDetail(context);
        dbKitchenOrderDetail.deleteData();
    }
}
