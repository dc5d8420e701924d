/*
 * Keeps a local SQLite list of restaurant tables, each with an id, a name and a status string set
 * to AppConst's active or inactive value. It also reads open orders and their detail rows from
 * other tables in the same database, to report which tables and which table-less orders are in
 * progress. Each method asks the helper for its own connection, runs its query or update, and most
 * close it before returning. Status starts inactive in addTable, changes through updateStatus,
 * changeTable and checkTable, and the listing methods split tables by it. Most SQLite errors are
 * caught, so callers get zero, null, an empty string or an empty or partly filled list instead of
 * an exception.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.ActiveTablePojo;
import com.brileno.royalpossquare.model.TablePojo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order tables tblofflineorderInfo and tblofflineorderdetailInfo live in the same database
 * file, named Dbrestaurant. This class reads and updates them but does not create them.
 */
public class DBTable extends SQLiteOpenHelper {

    String TAG = "DBTable";
    /**
     * Kept so changeTable can load its localized result messages from string resources.
     */
    Context context;

    public static final String TBL_TABLE = "tbltable";
    public static final String KEY_ID = "id";
    public static final String KEY_TID = "table_id";
    public static final String KEY_TNAME = "table_name";
    public static final String KEY_TSTATUS = "table_status";

    /**
     * SQLite ignores the length in TEXT(5), so table_id accepts text of any length. Status is free
     * text and is compared only against the AppConst values.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TBL_TABLE + "(" +
            KEY_ID + " INTEGER PRIMARY KEY, " +
            KEY_TID + " TEXT(5), " +
            KEY_TNAME + " TEXT, " +
            KEY_TSTATUS + " TEXT)";

    /**
     * onCreate and onUpgrade do nothing, so the table is created here instead, on every
     * construction. Opening the writable database first lets the helper create the file or move it
     * to version 11. IF NOT EXISTS then turns later runs into no-ops, and existing rows are kept.
     */
    public DBTable(Context context) {
        super(context, "Dbrestaurant", null, 11);
        this.context = context;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(CREATE_TABLE);
        db.close();
    }

    /**
     * Left empty because the constructor creates the table itself.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Left empty, so moving to a new version runs no migration and the table keeps its old schema
     * and rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * The item's id is written to both the primary key and table_id. Other methods rely on this:
     * getActiveTables joins orders on id but reports table_id. SQLiteDatabase.insert returns -1
     * instead of throwing on a duplicate key, so adding an existing id leaves the stored row, and
     * its status, unchanged.
     */
    public void addTable(TablePojo item) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, item.getId());
            values.put(KEY_TID, item.getId());
            values.put(KEY_TNAME, item.getName());
            values.put(KEY_TSTATUS, AppConst.tbl_inactive_status);
            db.insert(TBL_TABLE, null, values);
        } catch (SQLiteException ignored) {
        }
        db.close();
    }

    /**
     * Returns the number of rows in the table, or 0 if the query fails.
     */
    public long getDataCounts() {
        SQLiteDatabase db = this.getReadableDatabase();
        long dbCount = 0;
        try {
            dbCount += DatabaseUtils.queryNumEntries(db, TBL_TABLE);
        } catch (SQLiteException ignored) {
        }
        db.close();
        return dbCount;
    }

    /**
     * Matches rows by the table_id text column. If no row matches, nothing changes and nothing is
     * reported. A null table_id becomes the string "null" through String.valueOf.
     */
    public void updateStatus(String table_id, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_TSTATUS, status);
            db.update(TBL_TABLE, values, KEY_TID + "=?", new String[]{String.valueOf(table_id)});
        } catch (SQLiteException ignored) {
        }
        db.close();
    }

    /**
     * Moves order id from table n to table n1. This happens only when n1 exists and is currently
     * inactive. Then n1 becomes active, n becomes inactive, and the order's table_id is rewritten
     * to n1. If n1 is missing (null status) or has any other status, nothing is written and the
     * "already active" message is returned. Each update commits on its own, so an exception after
     * the first update keeps the changes made before it.
     */
    public String changeTable(String n,String n1,String id) {
        String msg;
        // getTableStatus opens and closes its own connection, so it finishes before this method
        // opens the writable one.
        String s1 = getTableStatus(n1);
        if(s1!=null && s1.equals(AppConst.tbl_inactive_status)) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put(KEY_TSTATUS, AppConst.tbl_active_status);
                // The update counts are only logged. A count of zero, for example when n has no
                // row, still leads to the success message.
                int u1 = db.update(TBL_TABLE, values, KEY_TID + "=?", new String[]{String.valueOf(n1)});

                ContentValues values1 = new ContentValues();
                values1.put(KEY_TSTATUS, AppConst.tbl_inactive_status);
                int u2 = db.update(TBL_TABLE, values1, KEY_TID + "=?", new String[]{String.valueOf(n)});

                ContentValues values2 = new ContentValues();
                values2.put("table_id", n1);
                // The order row is found by its own id column, and its table_id is set to the new
                // table's id.
                int u = db.update("tblofflineorderInfo", values2, "id=?", new String[]{String.valueOf(id)});
                Log.d(TAG, "u:" + u + " u1:" + u2 + " u2:" + u1);
                msg = context.getString(R.string.msg_change_table_success);
            } catch (SQLiteException e) {
                Log.d(TAG, "error:" + e);
                msg = context.getString(R.string.msg_change_tbl_fail);
            }
            db.close();
        } else {
            msg = context.getString(R.string.msg_tbl_already_active);
        }
        return msg;
    }

    /**
     * Returns the status of the first row whose table_id matches, or null when there is no such
     * row or the query fails.
     */
    public String getTableStatus(String tableid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String TABLE_QUERY = "SELECT * FROM " + TBL_TABLE+" where "+KEY_TID+"=?";
        String status = null;
        if (db != null) {
            if (db.isOpen()) {
                try {
                    Cursor cursor = db.rawQuery(TABLE_QUERY, new String[]{String.valueOf(tableid)});
                    if (cursor.moveToFirst()) {
                        status = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TSTATUS));
                    }
                    cursor.close();
                } catch (SQLiteException ignored) {
                }
            }
        }
        db.close();
        return status;
    }

    /**
     * Marks as active every table whose table_id appears on an order with order_status '1'. It
     * never sets any table back to inactive, so tables already active with no open order stay
     * active.
     */
    public void checkTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The active status value is placed into the SQL text as a quoted literal, not bound as a
        // parameter.
        String query = "UPDATE tbltable SET "+KEY_TSTATUS+" = '"+AppConst.tbl_active_status+"' WHERE "+KEY_TID+" IN(select table_id from tblofflineorderInfo where order_status='1')";
        if (db != null) {
            if (db.isOpen()) {
                try {
                    Cursor cursor = db.rawQuery(query, null);
                    // reading the cursor makes the statement run
                    cursor.getCount();
                    cursor.close();
                } catch (SQLiteException ignored) {
                }
            }
        }
        db.close();
    }

    /**
     * Counts table-less open orders: those with table_id '0', send_status 'no' and order_status
     * '1'. Returns 0 if the query fails.
     */
    public int getSittingCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        try {
            // In SQLite, == is the same comparison as =.
            String query = "select * from tblofflineorderInfo where table_id=='0' and send_status='no' and order_status='1'";
            Cursor c = db.rawQuery(query, null);
            count = c.getCount();
            c.close();
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close();
        return count;
    }

    /**
     * Builds one ActiveTablePojo for each table-less open order, using the same filter as
     * getSittingCount. Each order's total and dish count come from a second query on its detail
     * rows. The passed Context is not read; string resources come from the field instead.
     */
    public List<ActiveTablePojo> getCustomTables(Context context) {
        List<ActiveTablePojo> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String query = "select * from tblofflineorderInfo where table_id=='0' and send_status='no' and order_status='1'";
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    ActiveTablePojo item = new ActiveTablePojo();
                    item.setOrder_id(c.getString(c.getColumnIndexOrThrow("id")));
                    item.setOrder_no(c.getString(c.getColumnIndexOrThrow("order_no")));
                    item.setToken(c.getString(c.getColumnIndexOrThrow("token_number")));
                    item.setUsername(c.getString(c.getColumnIndexOrThrow("user_name")));
                    item.setUser_id(c.getString(c.getColumnIndexOrThrow("user_id")));
                    item.setStart_time(c.getString(c.getColumnIndexOrThrow("start_time")));
                    // The sitting value for these orders is stored in the order's extra2 column.
                    String sitting = c.getString(c.getColumnIndexOrThrow("extra2"));
                    item.setSitting(sitting);
                    item.setCustnm(c.getString(c.getColumnIndexOrThrow("cust_name")));
                    item.setCustph(c.getString(c.getColumnIndexOrThrow("cust_phone")));

                    // An aggregate with no GROUP BY always returns exactly one row, so moveToFirst
                    // succeeds even for an order with no details. Detail rows with status '3' are
                    // left out of the count and the sums.
                    String query3 = "SELECT  count(*),sum(price),sum(disamount) FROM tblofflineorderdetailInfo where order_id='" + item.getOrder_id() + "' and status!='3'";
                    Cursor cursor2 = db.rawQuery(query3, null);
                    cursor2.moveToFirst();
                    // Amount is the sum of price minus the sum of disamount, written with
                    // String.valueOf(double). For prices 120 and 80 with disamount 20, the amount
                    // is "180.0" and the dish count is 2. With no detail rows both sums are NULL,
                    // getDouble reads them as 0, and the amount is "0.0".
                    String ttl_amt = String.valueOf(cursor2.getDouble(1) - cursor2.getDouble(2));
                    item.setAmount(ttl_amt);
                    item.setTotal_dish(cursor2.getInt(0));
                    cursor2.close();
                    list.add(item);

                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close();
        return list;
    }

    /**
     * Lists open, unsent orders placed on a table, joined to their table row. Only tables whose
     * stored status is active are included, so an order on a table still marked inactive is
     * skipped.
     */
    public List<ActiveTablePojo> getActiveTables(Context context) {
        List<ActiveTablePojo> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // The join compares the order's table_id with the tables' id column, which matches
        // table_id for rows added through addTable. Because t.id is not selected, the "id" column
        // read below is the order's id.
        String query = "select t." + KEY_TID + ",t." + KEY_TNAME + ",o.* from " + TBL_TABLE + " t,tblofflineorderInfo o where o.table_id!='0' and o.table_id=t." + KEY_ID + " and o.send_status='no' and o." +
                "order_status='1' and t." + KEY_TSTATUS + "='" + AppConst.tbl_active_status + "'";
        try {
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    ActiveTablePojo item = new ActiveTablePojo();
                    // A table_id that is not a plain integer makes parseInt throw
                    // NumberFormatException. That exception is not a SQLiteException, so it
                    // reaches the caller.
                    item.setTable_id(Integer.parseInt(c.getString(c.getColumnIndexOrThrow("table_id"))));
                    item.setTable_name(c.getString(c.getColumnIndexOrThrow("table_name")));
                    item.setOrder_id(c.getString(c.getColumnIndexOrThrow("id")));
                    item.setOrder_no(c.getString(c.getColumnIndexOrThrow("order_no")));
                    item.setToken(c.getString(c.getColumnIndexOrThrow("token_number")));
                    item.setUsername(c.getString(c.getColumnIndexOrThrow("user_name")));
                    item.setUser_id(c.getString(c.getColumnIndexOrThrow("user_id")));
                    item.setStart_time(c.getString(c.getColumnIndexOrThrow("start_time")));
                    String noPeople = c.getString(c.getColumnIndexOrThrow("no_people"));
                    item.setNo_of_people(noPeople);

                    String query3 = "SELECT  count(*),sum(price),sum(disamount) FROM tblofflineorderdetailInfo where order_id='" + item.getOrder_id() + "' and status!='3'";
                    Cursor cursor2 = db.rawQuery(query3, null);
                    cursor2.moveToFirst();
                    String ttl_amt = String.valueOf(cursor2.getDouble(1) - cursor2.getDouble(2));
                    item.setAmount(ttl_amt);
                    item.setTotal_dish(cursor2.getInt(0));
                    cursor2.close();
                    list.add(item);

                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close();
        return list;
    }

    /**
     * Returns the inactive tables as TablePojo objects, with table_id as their id. The list is
     * empty if there are none or the query fails.
     */
    public List<TablePojo> getInActiveTables(Context context) {
        List<TablePojo> mList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String TABLE_QUERY = "SELECT  * FROM " + TBL_TABLE + " where " + KEY_TSTATUS + " ='" + AppConst.tbl_inactive_status + "'";
        try {
            Cursor cursor = db.rawQuery(TABLE_QUERY, null);
            if (cursor.moveToFirst()) {
                do {
                    TablePojo item = new TablePojo();
                    item.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TID)));
                    item.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TNAME)));
                    item.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TSTATUS)));
                    mList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignored) {
        }
        db.close();
        return mList;
    }

    /**
     * Same rows as getInActiveTables, as JSON objects with table_id and table_name only. A
     * JSONException stops the loop, and whatever was already added is returned.
     */
    public JSONArray getInActiveArray() {
        JSONArray jrr = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String TABLE_QUERY = "SELECT  * FROM " + TBL_TABLE + " where " + KEY_TSTATUS + " ='" + AppConst.tbl_inactive_status + "'";
        try {
            Cursor cursor = db.rawQuery(TABLE_QUERY, null);
            if (cursor.moveToFirst()) {
                do {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("table_id", cursor.getString(cursor.getColumnIndexOrThrow(KEY_TID)));
                    jsonObject.put("table_name", cursor.getString(cursor.getColumnIndexOrThrow(KEY_TNAME)));
                    jrr.put(jsonObject);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignored) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
        db.close();
        return jrr;
    }

    /**
     * Every table, whatever its status, as JSON objects with table_id and table_name.
     */
    public JSONArray getAllTableArray() {
        JSONArray jrr = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String TABLE_QUERY = "SELECT  * FROM " + TBL_TABLE;
            Cursor cursor = db.rawQuery(TABLE_QUERY, null);
            if (cursor.moveToFirst()) {
                do {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("table_id", cursor.getString(cursor.getColumnIndexOrThrow(KEY_TID)));
                    jsonObject.put("table_name", cursor.getString(cursor.getColumnIndexOrThrow(KEY_TNAME)));
                    jrr.put(jsonObject);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignored) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
        db.close();
        return jrr;
    }

    /**
     * JSON form of getActiveTables, using the same join and filters. Each object adds the order's
     * offer id, order discount, bill discount amount and service charge, plus the amount and item
     * count from the detail rows.
     */
    public JSONArray getActiveArray() {
        JSONArray mList = new JSONArray();
        String query = "select t." + KEY_TID + ",t." + KEY_TNAME + ",o.* from " + TBL_TABLE + " t,tblofflineorderInfo o where o.table_id!='0' and o.table_id=t." + KEY_ID + " and o.send_status='no' and o." +
                "order_status='1' and t." + KEY_TSTATUS + "='" + AppConst.tbl_active_status + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    String order_id = c.getString(c.getColumnIndexOrThrow("id"));
                    JSONObject item = new JSONObject();
                    item.put("table_id", Integer.parseInt(c.getString(c.getColumnIndexOrThrow("table_id"))));
                    item.put("table_name", c.getString(c.getColumnIndexOrThrow("table_name")));
                    item.put("order_id", order_id);
                    item.put("order_no", c.getString(c.getColumnIndexOrThrow("order_no")));
                    item.put("token", c.getString(c.getColumnIndexOrThrow("token_number")));
                    item.put("usernm", c.getString(c.getColumnIndexOrThrow("user_name")));
                    item.put("userid", c.getString(c.getColumnIndexOrThrow("user_id")));
                    item.put("order_time", c.getString(c.getColumnIndexOrThrow("start_time")));
                    String noPeople = c.getString(c.getColumnIndexOrThrow("no_people"));
                    item.put("np", noPeople);

                    String query3 = "SELECT  count(*),sum(price),sum(disamount) FROM tblofflineorderdetailInfo where order_id='" + order_id + "' and status!='3'";
                    Cursor cursor2 = db.rawQuery(query3, null);
                    cursor2.moveToFirst();
                    // Same total as in getCustomTables: summed price minus summed disamount, or
                    // 0.0 when the order has no detail rows.
                    Double ttl_amt = cursor2.getDouble(1) - cursor2.getDouble(2);
                    item.put("amount", String.valueOf(ttl_amt));
                    int total_dish = cursor2.getInt(0);
                    cursor2.close();
                    item.put("item_count", total_dish);
                    item.put("offer_id", c.getString(c.getColumnIndexOrThrow("offerid")));
                    item.put("discount", c.getString(c.getColumnIndexOrThrow("order_discount")));
                    item.put("bill_amt_dis", c.getString(c.getColumnIndexOrThrow("billdiscountamt")));
                    item.put("service_charge", c.getString(c.getColumnIndexOrThrow("service_charge")));

                    mList.put(item);
                } while (c.moveToNext());
            }
            c.close();
        } catch (JSONException ignored) {
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close();
        return mList;
    }

    /**
     * JSON form of getCustomTables. table_id is always 0, and sitting and customer fields are
     * included. Unlike getActiveArray, no service_charge key is written.
     */
    public JSONArray getCustomArray() {
        JSONArray mList = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String query = "select * from tblofflineorderInfo where table_id=='0' and send_status='no' and order_status='1'";
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    JSONObject item = new JSONObject();
                    item.put("table_id", 0);
                    String order_id = c.getString(c.getColumnIndexOrThrow("id"));
                    item.put("order_id", order_id);
                    item.put("order_no", c.getString(c.getColumnIndexOrThrow("order_no")));
                    item.put("token", c.getString(c.getColumnIndexOrThrow("token_number")));
                    item.put("usernm", c.getString(c.getColumnIndexOrThrow("user_name")));
                    item.put("userid", c.getString(c.getColumnIndexOrThrow("user_id")));
                    item.put("order_time", c.getString(c.getColumnIndexOrThrow("start_time")));
                    String sitting = c.getString(c.getColumnIndexOrThrow("extra2"));
                    item.put("sitting", sitting);
                    item.put("cust_nm", c.getString(c.getColumnIndexOrThrow("cust_name")));
                    item.put("cust_ph", c.getString(c.getColumnIndexOrThrow("cust_phone")));

                    String query3 = "SELECT  count(*),sum(price),sum(disamount) FROM tblofflineorderdetailInfo where order_id='" + order_id + "' and status!='3'";
                    Cursor cursor2 = db.rawQuery(query3, null);
                    cursor2.moveToFirst();
                    Double ttl_amt = cursor2.getDouble(1) - cursor2.getDouble(2);
                    item.put("amount", String.valueOf(ttl_amt));
                    int total_dish = cursor2.getInt(0);
                    cursor2.close();
                    item.put("item_count", total_dish);
                    item.put("offer_id", c.getString(c.getColumnIndexOrThrow("offerid")));
                    item.put("discount", c.getString(c.getColumnIndexOrThrow("order_discount")));
                    item.put("bill_amt_dis", c.getString(c.getColumnIndexOrThrow("billdiscountamt")));
                    mList.put(item);
                } while (c.moveToNext());
            }
            c.close();
        } catch (JSONException ignored) {
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close();
        return mList;
    }

    /**
     * Returns every table with its status and logs each name and status at debug level.
     */
    public List<TablePojo> getAllTables(Context context) {
        List<TablePojo> mList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String TABLE_QUERY = "SELECT  * FROM " + TBL_TABLE;
            Cursor cursor = db.rawQuery(TABLE_QUERY, null);
            if (cursor.moveToFirst()) {
                do {
                    TablePojo item = new TablePojo();
                    item.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TID)));
                    item.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TNAME)));
                    item.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TSTATUS)));
                    Log.d(TAG, item.getName() + " " + item.getStatus());
                    mList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignored) {
        }
        db.close();
        return mList;
    }

    /**
     * Returns the names of the active tables joined with commas, for example "T1,T4". It returns
     * "" when there are none or the query fails.
     */
    public String getActiveTbls(Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<String> mList = new ArrayList<>();
        String TABLE_QUERY = "SELECT  * FROM " + TBL_TABLE + " where " + KEY_TSTATUS + " ='" + AppConst.tbl_active_status + "'";
        try {
            Cursor cursor = db.rawQuery(TABLE_QUERY, null);
            if (cursor.moveToFirst()) {
                do {
                    mList.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TNAME)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignored) {
        }
        db.close();
        if (mList.size() > 0) {
            return TextUtils.join(",", mList);
        } else {
            return "";
        }
    }

    /**
     * Returns the name of the first table whose table_id matches, or null if none matches or the
     * query fails.
     */
    public String getTableName(String table_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String name = null;
        String TABLE_QUERY = "SELECT  " + KEY_TNAME + " FROM " + TBL_TABLE + " where " + KEY_TID + "=?";
        try {
            Cursor cursor = db.rawQuery(TABLE_QUERY, new String[]{String.valueOf(table_id)});
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException ignored) {
        }
        db.close();
        return name;
    }

    /**
     * Returns true when at least one row has this table_id. Unlike the other methods it has no
     * catch, so a SQLite error reaches the caller.
     */
    public boolean Exists(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TBL_TABLE + " where " + KEY_TID + "=?", new String[]{String.valueOf(id)});
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        return exists;
    }
}
