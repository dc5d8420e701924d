/*
 * Keeps a queue of text entries, each with a time stamp, in the tblqueue table of the same
 * "Dbrestaurant" file that DBPrinter uses. The constructor creates the table. addOrder and
 * updateStatus write entries, getOrders lists them newest first, and the delete methods remove one
 * entry, all entries, or those older than five hours. deleteQueue compares stored times as text,
 * so queuetime must be written as "yyyy-MM-dd HH:mm:ss" for the age cutoff to hold.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brileno.royalpossquare.model.QueuePojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DBQueue extends SQLiteOpenHelper {

    public static final String CREATE_QUEUE = "CREATE TABLE IF NOT EXISTS tblqueue(id INTEGER PRIMARY KEY, queuedata TEXT, queuetime TEXT)";
    public static final String KEY_ID = "id";
    public static final String KEY_ORDER = "queuedata";
    public static final String KEY_TIME = "queuetime";
    public static final String TBL_QUEUE = "tblqueue";
    String TAG = "DBQueue";

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * As in DBPrinter, onCreate is empty, so each new helper creates the table here with IF NOT
     * EXISTS.
     */
    public DBQueue(Context context) {
        super(context, "Dbrestaurant", null, 11);

        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(CREATE_QUEUE);
        db.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Returns the new row id from insert. That is -1 when the insert fails, and the value stays 0
     * if an SQLiteException is thrown.
     */
    public long addOrder(String qdata, String qtime) {
        SQLiteDatabase db = getWritableDatabase();
        long sorder_id = 0;
        try {
            ContentValues val = new ContentValues();
            val.put(KEY_ORDER, qdata);
            val.put(KEY_TIME, qtime);

            sorder_id = db.insert(TBL_QUEUE, null, val);
        } catch (SQLiteException e) {

        }
        db.close();
        return sorder_id;
    }

    /**
     * Replaces both the data and the time of the entry with that id. A newer time also resets the
     * entry's age for deleteQueue.
     */
    public void updateStatus(String id, String qdata, String qtime) {

        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues val = new ContentValues();
            val.put(KEY_ORDER, qdata);
            val.put(KEY_TIME, qtime);

            db.update(TBL_QUEUE, val, KEY_ID + "=?", new String[]{String.valueOf(id)});
        } catch (SQLiteException e) {
            Log.e(TAG, "sqlite error:" + e.getMessage());
        }
        db.close();

    }

    public ArrayList<QueuePojo> getOrders() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<QueuePojo> lstQItem = new ArrayList<QueuePojo>();
        if (db != null && db.isOpen()) {
            try {
                // Ordering by id descending lists the most recently inserted entries first,
                // because SQLite gives each new row an id above the current largest one.
                String selectQuery = "SELECT  * FROM " + TBL_QUEUE + " order by id desc";

                Cursor cursor = db.rawQuery(selectQuery, null);
                lstQItem.clear();
                if (cursor.moveToFirst()) {
                    do {
                        QueuePojo qitem = new QueuePojo();
                        qitem.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                        qitem.setQ_data(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ORDER)));
                        qitem.setQ_time(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME)));
                        lstQItem.add(qitem);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());

            }
        }
        db.close();
        return lstQItem;
    }

    public void deleteAll() {
        try {


            // Here the database is opened inside the try, so a failure to open it is swallowed as
            // well.
            SQLiteDatabase db = getWritableDatabase();
            db.delete(TBL_QUEUE, null, null);
            db.close();

        } catch (SQLiteException e) {
        }
    }

    public void deleteById(String id) {
        SQLiteDatabase db = getWritableDatabase();
        try {


            db.delete(TBL_QUEUE, KEY_ID + "=?", new String[]{String.valueOf(id)});

        } catch (SQLiteException e) {
            Log.e(TAG, "sqlite error:" + e.getMessage());
        }
        db.close();
    }

    public void deleteQueue() {

        SQLiteDatabase db = getWritableDatabase();


        try {
            // The cutoff is five hours before now, in the same format as queuetime, and Calendar
            // handles crossing midnight. For example, at 02:00 the cutoff is 21:00 on the previous
            // day. An entry stamped exactly at the cutoff is deleted because the condition is <=.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR, -5);
            Date fiveHourAgo = calendar.getTime();
            String fiveHrTime = sdf.format(fiveHourAgo);
            String selectQuery = "delete  FROM " + TBL_QUEUE + " where " + KEY_TIME + "<='" + fiveHrTime + "'";
            if (db != null && db.isOpen()) {
                Cursor cursor = db.rawQuery(selectQuery, null);

                // moving the cursor runs the delete statement
                cursor.moveToFirst();
                cursor.close();
            }
        } catch (SQLiteException e) {
        }
        db.close();

    }


}
