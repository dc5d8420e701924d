/*
 * Keeps a waiting list of customers in the shared "Dbrestaurant" file, where each entry carries a
 * status text. addwaiting always starts an entry as "new", updateStatus changes one entry by id,
 * and updateCancelStatus turns every "new" entry into "cancel". getWaitinglist returns the entries
 * still marked "new", and waitingHistory returns today's entries of any status, judged by
 * add_time. The constructor creates the table, and each method opens and closes the database
 * itself.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.model.CustomerPojo;

import java.util.ArrayList;
import java.util.List;

public class DBWaiting extends SQLiteOpenHelper {
    String TAG = "DBWaiting";

    // Table Name
    public static final String TBL_WAITING = "tblwaiting";

    // Table columns
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_TIME = "add_time";
    public static final String KEY_STATUS = "status";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_NO_PERSON = "no_person";
    public static final String KEY_EMAIl = "email";

    public static final String CREATE_WAITING = "CREATE TABLE IF NOT EXISTS tblwaiting(" +
            "id INTEGER PRIMARY KEY, name TEXT, phone TEXT, address TEXT, no_person TEXT, status TEXT, add_time TEXT, email TEXT )";

    public DBWaiting(Context applicationcontext) {
        super(applicationcontext, "Dbrestaurant", null, 11);
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(CREATE_WAITING);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {

    }

    /**
     * Ignores any status on the CustomerPojo and always stores "new", so the entry shows in
     * getWaitinglist until its status changes. SQLite assigns the id.
     */
    public void addwaiting(CustomerPojo obj) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_NAME, obj.getName());
            values.put(KEY_PHONE, obj.getPhone_no());
            values.put(KEY_EMAIl, obj.getEmail());
            values.put(KEY_ADDRESS, obj.getAddress());
            values.put(KEY_NO_PERSON, obj.getNo_person());
            values.put(KEY_STATUS, "new");
            // add_time is stored exactly as given, and waitingHistory can match it only if the
            // text is in a form SQLite's date() parses, such as YYYY-MM-DD HH:MM:SS.
            values.put(KEY_TIME, obj.getCreated_at());
            db.insert(TBL_WAITING, null, values);
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Sets the status of the row whose integer id equals key_id. A key_id that matches no id,
     * including a null turned into the text "null", changes zero rows and raises no error.
     */
    public void updateStatus(String key_id, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_STATUS, status);
            db.update(TBL_WAITING, values, KEY_ID + "=?", new String[]{String.valueOf(key_id)});
        } catch (SQLiteException e) {
        }
        db.close();
    }

    public void updateCancelStatus() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_STATUS, "cancel");
            // SQLite accepts == as equality, so this updates every row whose status is exactly
            // "new" and leaves rows in any other status untouched.
            db.update(TBL_WAITING, values, KEY_STATUS + "=='" + "new" + "'", null);
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Getting Waiting
     **/
    public List<CustomerPojo> getWaitinglist() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<CustomerPojo> waiting = new ArrayList<CustomerPojo>();
        // Returns only rows still marked "new", in table order. The id is read back as text so
        // callers can pass it to updateStatus.
        String selectQuery = "SELECT  * FROM " + TBL_WAITING + " where " + KEY_STATUS + "='" + "new" + "'";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    CustomerPojo cart = new CustomerPojo();
                    cart.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                    cart.setPhone_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PHONE)));
                    cart.setEmail(cursor.getString(cursor.getColumnIndexOrThrow(KEY_EMAIl)));
                    cart.setAddress(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS)));
                    cart.setNo_person(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NO_PERSON)));
                    cart.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME)));
                    cart.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                    cart.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(KEY_STATUS)));
                    waiting.add(cart);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
        }

        db.close();
        return waiting;
    }

    /**
     * Getting waiting History
     **/
    public List<CustomerPojo> waitingHistory() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<CustomerPojo> waiting = new ArrayList<CustomerPojo>();
        // date('now') gives the current date in UTC, and date() returns NULL for an add_time it
        // cannot parse, so such rows never match. Status is not filtered, so today's entries of
        // every status are included.
        String selectQuery = "SELECT  * FROM " + TBL_WAITING + " where date(" + KEY_TIME + ") =date('now')";
        try {

            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {

                    CustomerPojo cart = new CustomerPojo();
                    cart.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                    cart.setPhone_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PHONE)));
                    cart.setEmail(cursor.getString(cursor.getColumnIndexOrThrow(KEY_EMAIl)));
                    cart.setAddress(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS)));
                    cart.setNo_person(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NO_PERSON)));
                    cart.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIME)));
                    cart.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                    cart.setStatus(cursor.getString(cursor.getColumnIndexOrThrow(KEY_STATUS)));
                    waiting.add(cart);
                } while (cursor.moveToNext());

            }
            cursor.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return waiting;
    }

    /**
     * Removes all waiting entries whatever their status, leaving an empty table for later
     * addwaiting calls.
     */
    public void deleteall() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TBL_WAITING, null, null);
        } catch (SQLiteException e) {
        }
        db.close();
    }
}
