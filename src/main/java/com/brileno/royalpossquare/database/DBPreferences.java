/*
 * Keeps per-dish preference rows in the tblpreference table of the same "Dbrestaurant" file the
 * payment type helper opens. Each row stores an id, type, name, price and dish id as text. The
 * constructor creates the table, as onCreate and onUpgrade are empty, and each method opens the
 * database, runs one statement and closes it. Rows are written one at a time under a dish id and
 * read back by that id, as PreModel objects, as a JSON array, or filtered to a chosen set of
 * preference ids.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.model.PreModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBPreferences extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 11;

    public static final String TBL_PRE = "tblpreference";
    public static final String KEY_PRE_ID = "pre_id";
    public static final String KEY_PRE_TYPE = "pre_type";
    public static final String KEY_PRE_NAME = "pre_name";
    public static final String KEY_PRE_PRICE = "pre_price";
    public static final String KEY_DISH_ID = "dish_id";
    public static final String KEY_ID = "id";

    /**
     * Ids and prices are text columns, so values come back exactly as stored with no numeric
     * conversion. dish_id ties a row to its dish without a foreign key.
     */
    public static final String CREATE_PRE = "CREATE TABLE IF NOT EXISTS "
            + TBL_PRE + "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_PRE_ID
            + " TEXT, " + KEY_PRE_TYPE + " TEXT, " + KEY_PRE_NAME
            + " TEXT,"+KEY_PRE_PRICE+" TEXT,"+KEY_DISH_ID+" TEXT)";

    String TAG="DBPreferences";

    public DBPreferences(Context context) {
        super(context, "Dbrestaurant", null, DATABASE_VERSION);
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL(CREATE_PRE);
        db.close();
    }


    /**
     * The dish id comes from the did argument, not from the model. Insert failures are caught and
     * dropped.
     */
    public void addPref(PreModel product, String did) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_PRE_ID, product.getPreid());
            values.put(KEY_PRE_TYPE, product.getPretype());
            values.put(KEY_PRE_NAME, product.getPrenm());
            values.put(KEY_PRE_PRICE, product.getPreprice());
            values.put(KEY_DISH_ID, did);

            // Inserting Row
            db.insert(TBL_PRE, null, values);
        } catch (SQLiteException e) {

        }

        db.close(); // Closing database connection
    }


    /**
     * Returns all preferences for one dish in cursor order, or an empty list when none match or
     * the query fails. String.valueOf turns a null did into the text "null", which is then bound
     * as the value.
     */
    public List<PreModel> getPref(String did) {
        SQLiteDatabase db=this.getWritableDatabase();
        List<PreModel> preList = new ArrayList<PreModel>();
        String selectQuery = "SELECT  * FROM " + TBL_PRE + " WHERE "
                + KEY_DISH_ID + " =?";
        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(did)});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PreModel product = new PreModel();
                    product.setPreid(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_ID)));
                    product.setPrenm(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_NAME)));
                    product.setPreprice(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_PRICE)));
                    product.setPretype(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_TYPE)));
                    preList.add(product);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return preList;
    }

    /**
     * Runs the same query as getPref but turns each row into a JSONObject. The name goes under the
     * key pre_nm rather than the column name pre_name. If either exception is caught, the array
     * built so far is returned.
     */
    public JSONArray getPrefArray(String did) {
        SQLiteDatabase db = this.getWritableDatabase();
        JSONArray prearray=new JSONArray();
        String selectQuery = "SELECT  * FROM " + TBL_PRE + " WHERE "
                + KEY_DISH_ID + " =?";
        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(did)});

            // looping through all rows and adding to the array
            if (cursor.moveToFirst()) {
                do {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("pre_id",cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_ID)));
                    jsonObject.put("pre_nm",cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_NAME)));
                    jsonObject.put("pre_price",cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_PRICE)));
                    jsonObject.put("pre_type",cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_TYPE)));

                    prearray.put(jsonObject);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }catch (JSONException e){

        }
        catch (SQLiteException e) {
        }
        db.close();
        return prearray;
    }

    /**
     * Returns the preferences of one dish whose ids appear in pids. Each comma-separated part is
     * trimmed, loses one pair of surrounding single quotes, is skipped if empty, and otherwise
     * gets its own ? placeholder. For example, did "7" and pids "'3', 5,," give "in (?,?)" with
     * arguments ["7","3","5"].
     */
    public List<PreModel> getModifier(String did, String pids) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<PreModel> preList = new ArrayList<PreModel>();
        // pids is a comma-separated list of preference ids
        List<String> selectionArgs = new ArrayList<String>();
        selectionArgs.add(String.valueOf(did));
        StringBuilder placeholders = new StringBuilder();
        if (pids != null) {
            for (String part : pids.split(",")) {
                String value = part.trim();
                // The length check keeps a lone "'" from being cut to an invalid range, while "''"
                // becomes empty and is skipped below.
                if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                    value = value.substring(1, value.length() - 1);
                }
                if (value.isEmpty()) {
                    continue;
                }
                // Commas go only between placeholders, so the IN list has no leading or trailing
                // comma.
                if (placeholders.length() > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                selectionArgs.add(value);
            }
        }
        // With null pids or no usable parts, the IN list is empty and the method returns an empty
        // list.
        String selectQuery = "SELECT  * FROM " + TBL_PRE + " WHERE "
                + KEY_DISH_ID + " =? and "+KEY_PRE_ID+" in ("+placeholders+")";
        try {
            // The argument order must follow the placeholders: the dish id first, then the
            // preference ids in the order they appeared in pids.
            Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PreModel product = new PreModel();
                    product.setPreid(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_ID)));
                    product.setPrenm(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_NAME)));
                    product.setPreprice(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_PRICE)));
                    product.setPretype(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_PRE_TYPE)));
                    preList.add(product);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
        }

        db.close();
        return preList;
    }



    /**
     * Removes preference rows for every dish at once; the table itself remains for later inserts.
     */
    public void deleteAllPre() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TBL_PRE, null, null);
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Empty because the constructor creates the table with CREATE_PRE, so opening the shared file
     * needs nothing more here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
