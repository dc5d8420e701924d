/*
 * Stores order line items in table tblkdsdetail of the Dbrestaurant database, each tied to a
 * kitchen order through order_id, which holds that order's row id as text. Items enter with status
 * "0" through addOrderDetail and serverItem sets them to "2". They are read back split by that
 * value: getOrderDetail returns items not at "2" and getHistory returns items at "2". deleteData
 * removes rows created before today, and on the normal path each method opens and closes its own
 * writable connection.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brileno.royalpossquare.model.OrderDetailPojo;

import java.util.ArrayList;
import java.util.List;

public class DBKitchenOrderDetail extends SQLiteOpenHelper {

    String TAG = "DBKitchenOrderDetail";

    // table order detail
    public static final String KEY_ID = "id";
    public static final String TBL_KORDER_Detail = "tblkdsdetail";
    public static final String KEY_NAME = "dnm";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_DISH_ID = "dish_id";
    public static final String KEY_QTY = "qty";
    public static final String KEY_UNIT_NAME = "unit_nm";
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_PRE_NAME = "prenm";
    public static final String KEY_status = "status";
    public static final String KEY_COMMENT = "dishcmt";
    /**
     * Filled by the column's default timestamp; addOrderDetail never sets it.
     */
    public static final String KEY_CREATEDAT = "created_at";
    // table query
    public static final String CREATE_OFFLINE_ORDERDATA = "CREATE TABLE  IF NOT EXISTS " + TBL_KORDER_Detail +
            "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_ORDER_ID + " TEXT," + KEY_DISH_ID + " TEXT," + KEY_NAME + " TEXT," + KEY_QTY + " TEXT,"
            + KEY_status + " TEXT ," + KEY_UNIT_NAME + " TEXT," + KEY_WEIGHT + " TEXT ," + KEY_PRE_NAME + " Text," + KEY_COMMENT + " Text," + "created_at DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";


    /**
     * Creates the table here, not in onCreate, because the file is shared with DBKitchenOrder and
     * DBModifier and onCreate runs only when that file is first created.
     */
    public DBKitchenOrderDetail(Context context) {
        super(context, "Dbrestaurant", null, 11);
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("CREATE TABLE  IF NOT EXISTS " + TBL_KORDER_Detail +
                "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_ORDER_ID + " TEXT," + KEY_DISH_ID + " TEXT," + KEY_NAME + " TEXT," + KEY_QTY + " TEXT,"
                + KEY_status + " TEXT ," + KEY_UNIT_NAME + " TEXT," + KEY_WEIGHT + " TEXT ," + KEY_PRE_NAME + " Text," + KEY_COMMENT + " Text," + "created_at DATETIME DEFAULT CURRENT_TIMESTAMP" + ")");
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }


    // add order detail
    public long addOrderDetail(OrderDetailPojo kitchenOrderPojo, String order_id) {
        // Get database instance for writable
        long row_id = 0;
        // order_id must be the parent order's row id, because getOrderDetail, getHistory and
        // DBKitchenOrder.deleteOrder all find items by that value; the result is insert's new row
        // id, or -1 on failure.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues food_item = new ContentValues();
            food_item.put(KEY_ORDER_ID, order_id);
            food_item.put(KEY_DISH_ID, kitchenOrderPojo.getDishid());
            food_item.put(KEY_NAME, kitchenOrderPojo.getDishname());
            food_item.put(KEY_QTY, kitchenOrderPojo.getQuantity());
            // New items start at "0", which counts as pending because only "2" is treated as
            // served.
            food_item.put(KEY_status, "0");
            food_item.put(KEY_PRE_NAME, kitchenOrderPojo.getPref());
            food_item.put(KEY_COMMENT, kitchenOrderPojo.getComment());
            food_item.put(KEY_UNIT_NAME, kitchenOrderPojo.getUnit_name());
            food_item.put(KEY_WEIGHT, kitchenOrderPojo.getWeight());
            // Inserting food row
            row_id = db.insert(TBL_KORDER_Detail, null, food_item);
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close(); // Closing database connection
        return row_id;
    }


    /**
     * orderId is compared with this table's own id column, so only one item is marked "2";
     * DBKitchenOrder.serverItem marks all items of an order at once.
     */
    public void serverItem(String orderId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues table_item = new ContentValues();
            table_item.put(KEY_status, "2");
            db.update(TBL_KORDER_Detail, table_item, KEY_ID + "=?", new String[]{String.valueOf(orderId)});

        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close();
    }


    // get data
    public List<OrderDetailPojo> getOrderDetail(String orderId, Context context) {
        // Returns a new list, which is empty when no pending item matches or the query throws; a
        // row whose status is NULL is also left out, because NULL != '2' is not true in SQL.
        SQLiteDatabase db = this.getWritableDatabase();
        List<OrderDetailPojo> list = new ArrayList<>();
        String query = "SELECT  * FROM " + TBL_KORDER_Detail + " where " + KEY_ORDER_ID + " =? and " + KEY_status + "!='2'";
        try {
            Cursor c = db.rawQuery(query, new String[]{String.valueOf(orderId)});
            if (c.getCount() > 0 && c.moveToFirst()) {
                list.clear();
                do {
                    OrderDetailPojo orderDetailPojo = new OrderDetailPojo();
                    orderDetailPojo.setDishid(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_DISH_ID)));
                    orderDetailPojo.setDishname(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_NAME)));
                    // The item's own row id is exposed as orderdetailid, which is the value
                    // serverItem in this class expects.
                    orderDetailPojo.setOrderdetailid(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_ID)));
                    orderDetailPojo.setComment(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_COMMENT)));
                    orderDetailPojo.setStatus(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_status)));
                    orderDetailPojo.setQuantity(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_QTY)));
                    orderDetailPojo.setWeight(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_WEIGHT)));
                    orderDetailPojo.setUnit_name(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_UNIT_NAME)));
                    orderDetailPojo.setPref(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_PRE_NAME)));

                    list.add(orderDetailPojo);
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
        }
        db.close(); // Closing database connection
        return list;
    }


    // get served items
    public List<OrderDetailPojo> getHistory(String orderId) {
        // Mirrors getOrderDetail for served items; SQLite treats == the same as =, so only rows
        // whose status text equals "2" are returned, and the list is empty otherwise.
        SQLiteDatabase db = this.getWritableDatabase();
        List<OrderDetailPojo> list = new ArrayList<>();
        String query = "SELECT  * FROM " + TBL_KORDER_Detail + " where " + KEY_ORDER_ID + " =? and " + KEY_status + "=='2'";
        try {
            Cursor c = db.rawQuery(query, new String[]{String.valueOf(orderId)});
            if (c.getCount() > 0 && c.moveToFirst()) {
                list.clear();
                do {
                    OrderDetailPojo orderDetailPojo = new OrderDetailPojo();
                    orderDetailPojo.setDishid(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_DISH_ID)));
                    orderDetailPojo.setDishname(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_NAME)));
                    orderDetailPojo.setOrderdetailid(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_ID)));
                    orderDetailPojo.setComment(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_COMMENT)));
                    orderDetailPojo.setStatus(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_status)));
                    orderDetailPojo.setQuantity(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_QTY)));
                    orderDetailPojo.setWeight(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_WEIGHT)));
                    orderDetailPojo.setUnit_name(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_UNIT_NAME)));
                    orderDetailPojo.setPref(c.getString(c.getColumnIndexOrThrow(DBKitchenOrderDetail.KEY_PRE_NAME)));

                    list.add(orderDetailPojo);
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
        }
        db.close(); // Closing database connection
        return list;
    }



    /**
     * Uses the same date rule as DBKitchenOrder.deleteData: rows stamped on an earlier UTC day are
     * deleted and today's rows stay, with each item judged by its own stamp, not its order's. An
     * SQLiteException here is not caught.
     */
    public void deleteData() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + DBKitchenOrderDetail.TBL_KORDER_Detail + " WHERE created_at < date('now')");
        db.close();
    }

}
