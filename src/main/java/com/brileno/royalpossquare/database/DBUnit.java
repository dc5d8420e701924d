/*
 * Keeps a local table of unit pairs, each linking a purchase unit to a use unit with their names,
 * display names and a formula string, inside the shared database file "Dbrestaurant" at version
 * 11. The constructor creates the table itself, because onCreate and onUpgrade are empty and do
 * nothing for it. Each method opens the writable database, runs one insert, query or delete, and
 * closes it again, so callers need no setup beyond construction. Lookups search the text
 * purchase_id or use_id columns, and SQLite assigns the integer id.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.model.UnitPojo;

import java.util.ArrayList;
import java.util.List;

public class DBUnit extends SQLiteOpenHelper {
    String TAG = "DBUnit";
    // Table Name
    public static final String TBL_UNIT = "tblunit";

    // Table columns
    public static final String KEY_ID = "id";
    /**
     * These column names are shared by the inserts and the cursor reads, but CREATE_UNIT spells
     * them out again, so renaming one means editing that statement to match.
     */
    public static final String KEY_PURCHASE_NAME = "purchase_name";
    public static final String KEY_PURCHASE_ID = "purchase_id";
    public static final String KEY_PURCHASE_SORT = "purchase_sortname";
    public static final String KEY_USE_NAME = "use_name";
    public static final String KEY_USE_ID = "use_id";
    public static final String KEY_USE_SORT = "use_sortname";
    public static final String KEY_UNIT_FORMULA = "unit_formula";

    /**
     * IF NOT EXISTS lets the constructor run this on every instantiation without failing once the
     * table exists. It never alters an existing table, so a new column would need its own ALTER.
     */
    public static final String CREATE_UNIT = "CREATE TABLE IF NOT EXISTS tblunit(id INTEGER PRIMARY KEY, purchase_id TEXT, purchase_name TEXT, purchase_sortname TEXT, use_id TEXT, use_name TEXT, use_sortname TEXT, unit_formula TEXT)";

    public DBUnit(Context applicationcontext) {
        // Every helper here opens the same file with the same version. SQLiteOpenHelper calls
        // onCreate or onUpgrade only on whichever helper first opens the file at a new version, so
        // this table is created below instead.
        super(applicationcontext, "Dbrestaurant", null, 11);
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(CREATE_UNIT);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {

    }

    /**
     * Appends one row per call without checking for an existing purchase_id, so adding the same
     * unit twice leaves two rows. An SQLiteException is caught, and the call returns as if it had
     * succeeded.
     */
    public void addUnit(UnitPojo obj) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_PURCHASE_ID, obj.getPurchased_unit_id());
            values.put(KEY_PURCHASE_NAME, obj.getPurchased_unit_name());
            values.put(KEY_PURCHASE_SORT, obj.getPurchased_unit_display_name());
            values.put(KEY_USE_ID, obj.getUsed_unit_id());
            values.put(KEY_USE_NAME, obj.getUsed_unit_name());
            values.put(KEY_USE_SORT, obj.getUsed_unit_display_name());
            // The formula column is filled from the used-unit value, and the two display names go
            // into the sortname columns that getSortName reads back.
            values.put(KEY_UNIT_FORMULA, obj.getUsed_unit());
            sqLiteDatabase.insert(TBL_UNIT, null, values);
        } catch (SQLiteException e) {

        }
        sqLiteDatabase.close();
    }

    /**
     * Returns the display name from the first matching row, or null when nothing matches or the
     * query fails. A non-null used_id takes priority and searches use_id, so purchase_id is
     * searched only when used_id is null; for example ("4", "9") reads use_sortname where use_id
     * is "9" and ignores "4".
     */
    public String getSortName(String purchase_id, String used_id) {
        String sort_name = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String selectQuery = null;
        String[] selectionArgs;
        if (used_id != null) {
            selectQuery = "SELECT  " + KEY_USE_SORT + " FROM " + TBL_UNIT + " where " + KEY_USE_ID + "=?";
            selectionArgs = new String[]{used_id};
        } else {
            selectQuery = "SELECT  " + KEY_PURCHASE_SORT + " FROM " + TBL_UNIT + " where " + KEY_PURCHASE_ID + "=?";
            // String.valueOf turns a null purchase_id into the text "null", which is bound as an
            // ordinary value rather than SQL NULL.
            selectionArgs = new String[]{String.valueOf(purchase_id)};
        }
        if (sqLiteDatabase != null) {
            try {
                if (sqLiteDatabase.isOpen()) {
                    Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, selectionArgs);
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        sort_name = cursor.getString(0);
                    }
                    cursor.close();
                }
            } catch (SQLiteException e) {
            }
        }
        sqLiteDatabase.close();
        return sort_name;
    }

    /**
     * GET UNIT INFO (last matching row wins)
     **/
    public UnitPojo getUnitInfo(String unit_id, Context context) {
        // Stays null when no row has this purchase_id or the query throws, so callers must check
        // for null before using it.
        UnitPojo ItemImageModel = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TBL_UNIT + " where " + KEY_PURCHASE_ID + "=?";
        try {
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(unit_id)});
            if (cursor.moveToFirst()) {
                do {
                    ItemImageModel = new UnitPojo();
                    ItemImageModel.setPurchased_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_ID)));
                    ItemImageModel.setPurchased_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_NAME)));
                    ItemImageModel.setUsed_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USE_ID)));
                    ItemImageModel.setUsed_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USE_NAME)));
                    ItemImageModel.setUsed_unit(cursor.getString(cursor.getColumnIndexOrThrow(KEY_UNIT_FORMULA)));
                    ItemImageModel.setPurchased_unit_display_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_SORT)));
                    ItemImageModel.setUsed_unit_display_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USE_SORT)));

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
        }
        sqLiteDatabase.close();
        return ItemImageModel;
    }

    /**
     * GET ALL UNITS
     **/
    public List<UnitPojo> getDishes(Context context) {
        // Reads every row with no filter or ORDER BY, so the list comes back in whatever order
        // SQLite returns. It is an empty list, never null, when the table is empty or the query
        // fails.
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        List<UnitPojo> DishesList = new ArrayList<UnitPojo>();
        String selectQuery = "SELECT  * FROM " + TBL_UNIT;
        try {
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    UnitPojo ItemModel = new UnitPojo();
                    ItemModel.setPurchased_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_ID)));
                    ItemModel.setPurchased_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_NAME)));
                    ItemModel.setUsed_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USE_ID)));
                    ItemModel.setUsed_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USE_NAME)));
                    ItemModel.setUsed_unit(cursor.getString(cursor.getColumnIndexOrThrow(KEY_UNIT_FORMULA)));
                    ItemModel.setPurchased_unit_display_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_SORT)));
                    ItemModel.setUsed_unit_display_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USE_SORT)));
                    DishesList.add(ItemModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {

        }
        sqLiteDatabase.close();
        return DishesList;
    }

    /**
     * Empties the table but keeps its structure, so addUnit can refill it straight away.
     */
    public void deleteall() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TBL_UNIT, null, null);
        } catch (SQLiteException e) {

        }
        db.close();
    }
}
