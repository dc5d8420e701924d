/*
 * Stores staff members in a table of the shared "Dbrestaurant" file and returns them split by
 * role. The constructor creates the table if it is absent, and onUpgrade, when it runs on this
 * helper, adds any of five columns an older table lacks. addwaiting writes rows, and two methods
 * read them back into Waiter objects the same way: getWaiterList leaves out the service-provider
 * role and getSPs returns only that role. Each call opens and closes the database on its own.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.model.Waiter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DBWaiter extends SQLiteOpenHelper {
    String TAG = "DBWaiter";

    // Table Name
    public static final String TBL_WAITER = "tblwaiter";

    // Table columns
    public static final String KEY_ID = "id";
    public static final String KEY_WID = "wid";
    public static final String KEY_WNAME = "wnm";
    public static final String KEY_full_name = "fullname";
    public static final String KEY_KDK = "kdk_show";
    public static final String KEY_ALLOW_PAY = "allow_payment";
    public static final String KEY_ROLE = "role";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_COLOR = "clr";

    /**
     * The column order here differs from the order of the KEY_ constants, which does not matter
     * because every read looks columns up by name.
     */
    public static final String CREATE_TBL = "CREATE TABLE IF NOT EXISTS tblwaiter(id INTEGER PRIMARY KEY, wid TEXT, wnm TEXT, allow_payment TEXT,clr TEXT,role TEXT,description TEXT,kdk_show TEXT,fullname TEXT)";

    public DBWaiter(Context applicationcontext) {
        super(applicationcontext, "Dbrestaurant", null, 11);
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(CREATE_TBL);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        // Runs only when this helper is the one that opens the file with a stored version below
        // 11. Any old version except 7 is brought up to the current columns, while version 7 is
        // left as it is.
        if (oldversion != 7) {
            db.execSQL(CREATE_TBL);
            // Reads the column names of the existing table, which the create above guarantees is
            // there, so each ALTER below runs only for a missing column. SQLite rejects adding a
            // column that already exists.
            Cursor res = db.query(TBL_WAITER, null, null, null, null, null, null);
            List<String> columnNames = Arrays.asList(res.getColumnNames());
            if (!columnNames.contains(KEY_ALLOW_PAY)) {
                db.execSQL("ALTER TABLE tblwaiter ADD COLUMN allow_payment TEXT");
            }
            if (!columnNames.contains(KEY_full_name)) {
                db.execSQL("ALTER TABLE tblwaiter ADD COLUMN fullname TEXT");
            }
            if (!columnNames.contains(KEY_ROLE)) {
                db.execSQL("ALTER TABLE tblwaiter ADD COLUMN role TEXT");
            }
            if (!columnNames.contains(KEY_DESCRIPTION)) {
                db.execSQL("ALTER TABLE tblwaiter ADD COLUMN description TEXT");
            }
            if (!columnNames.contains(KEY_COLOR)) {
                db.execSQL("ALTER TABLE tblwaiter ADD COLUMN clr TEXT");
            }

        }
    }

    /**
     * Inserts one row per call with no duplicate check on wid. Speciality is stored in the
     * description column and read back into speciality by the list methods.
     */
    public void addwaiting(Waiter waiter) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_WID, waiter.getUser_id());
            values.put(KEY_WNAME, waiter.getUser_name());
            values.put(KEY_full_name, waiter.getFull_name());
            values.put(KEY_KDK, waiter.getKdk_show());
            values.put(KEY_ALLOW_PAY, waiter.getAllow_payment());
            values.put(KEY_ROLE, waiter.getRole());
            values.put(KEY_DESCRIPTION, waiter.getSpeciality());
            values.put(KEY_COLOR, waiter.getColor_code());
            db.insert(TBL_WAITER, null, values);
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Counts rows by running an unfiltered select and reading the cursor size. It returns 0 when
     * the table is empty or the query fails.
     */
    public int getCounts() {
        SQLiteDatabase db = this.getWritableDatabase();
        int c = 0;
        String selectQuery = null;
        selectQuery = "SELECT  * FROM " + TBL_WAITER;
        if (db != null) {
            try {
                if (db.isOpen()) {
                    Cursor cursor = db.rawQuery(selectQuery, null);
                    c = cursor.getCount();
                    cursor.close();
                }
            } catch (SQLiteException e) {
            }
        }
        db.close();
        return c;
    }

    /**
     * Getting Waiter
     **/
    public List<Waiter> getWaiterList(String KDK_SHOW, String allow_payment) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Waiter> waiters = new ArrayList<Waiter>();
        String selectQuery = null;
        // The role constant is written into the SQL text as a quoted literal, not bound. Because
        // role != 'x' is not true when role is NULL, rows with no role appear neither in this list
        // nor in getSPs.
        selectQuery = "SELECT  * FROM " + TBL_WAITER + " where " + KEY_KDK + "=? and " + KEY_ROLE + "!='" + RoleHelper.service_provider_role_txt + "'";
        String[] selectionArgs = new String[]{String.valueOf(KDK_SHOW)};
        // A null allow_payment drops that filter; otherwise both values must match. For example,
        // KDK_SHOW "1" with allow_payment "0" keeps only rows with kdk_show "1" and allow_payment
        // "0", and the arguments are bound in placeholder order.
        if (allow_payment != null) {
            selectQuery = "SELECT  * FROM " + TBL_WAITER + " where " + KEY_ALLOW_PAY + "=? and " + KEY_KDK + "=? and " + KEY_ROLE + "!='" + RoleHelper.service_provider_role_txt + "'";
            selectionArgs = new String[]{allow_payment, String.valueOf(KDK_SHOW)};
        }
        try {
            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
            if (cursor.moveToFirst()) {
                do {
                    Waiter waiter = new Waiter();
                    // wid is stored as text but parsed to int here. A null or non-numeric wid
                    // throws NumberFormatException, which the SQLiteException catch does not
                    // handle.
                    waiter.setUser_id(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WID))));
                    waiter.setUser_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WNAME)));
                    waiter.setFull_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_full_name)));
                    waiter.setKdk_show(cursor.getString(cursor.getColumnIndexOrThrow(KEY_KDK)));
                    waiter.setAllow_payment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ALLOW_PAY)));
                    waiter.setRole(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROLE)));
                    waiter.setSpeciality(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                    waiter.setColor_code(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COLOR)));
                    waiters.add(waiter);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
        }

        db.close();
        return waiters;
    }

    /**
     * Returns only rows whose role equals the service-provider constant, with no kdk_show or
     * payment filter. The list is empty, never null, when none match.
     */
    public List<Waiter> getSPs() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Waiter> waiters = new ArrayList<Waiter>();
        String selectQuery = null;
        selectQuery = "SELECT  * FROM " + TBL_WAITER + " where " + KEY_ROLE + "='" + RoleHelper.service_provider_role_txt + "'";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Waiter waiter = new Waiter();
                    waiter.setUser_id(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WID))));
                    waiter.setUser_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WNAME)));
                    waiter.setFull_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_full_name)));
                    waiter.setKdk_show(cursor.getString(cursor.getColumnIndexOrThrow(KEY_KDK)));
                    waiter.setAllow_payment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ALLOW_PAY)));
                    waiter.setRole(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROLE)));
                    waiter.setSpeciality(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                    waiter.setColor_code(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COLOR)));
                    waiters.add(waiter);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
        }

        db.close();
        return waiters;
    }

    /**
     * Removes every staff row, leaving the table and its columns in place for the next addwaiting
     * calls.
     */
    public void deleteall() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TBL_WAITER, null, null);
        } catch (SQLiteException e) {
        }
        db.close();
    }


}
