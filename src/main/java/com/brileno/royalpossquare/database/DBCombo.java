/*
 * Stores combo components in the tblcombo table of the shared Dbrestaurant database, each row
 * linking a combo item, its name and its quantity to a parent dish id. addcombo writes one row per
 * component, getcombo and getcomboArray read back every row for one dish as model objects or as a
 * JSON array, and deleteAllPre empties the table. Each method opens its own database handle and
 * closes it before returning, so calls share no open connection.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.model.ComboModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBCombo extends SQLiteOpenHelper
{
    String TAG="DBCombo";
    public static final String TBL_PRE = "tblcombo";
    public static final String KEY_COMBO_ID= "combo_id";
    public static final String KEY_COMBO_NAME= "combo_name";
    public static final String KEY_PRE_QTY= "combo_qty";
    public static final String KEY_ID = "id";
    public static final String KEY_DISH_ID = "dish_id";
    /**
     * Every column except id is TEXT, so quantities and ids go in and come back as strings; id is
     * an INTEGER PRIMARY KEY, which SQLite fills itself because addcombo leaves it out.
     */
    public static final String CREATE_PRE = "CREATE TABLE IF NOT EXISTS "+TBL_PRE+"("+KEY_ID+" INTEGER PRIMARY KEY, "+KEY_COMBO_ID+" TEXT, "+KEY_COMBO_NAME+" TEXT, "+KEY_PRE_QTY+" TEXT,"+KEY_DISH_ID+" TEXT)";


    /**
     * onCreate runs only when the database file is first made, and DBDiscount and DBKP open the
     * same Dbrestaurant file at version 11, so whichever helper is built first would skip the
     * other tables; running CREATE TABLE IF NOT EXISTS on every construction avoids that and is
     * harmless when the table already exists.
     */
    public DBCombo(Context context)
    {
        super(context,"Dbrestaurant", null, 11);
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL(CREATE_PRE);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }


    /**
     * The dish_id argument, not a field of the model, decides which dish the row belongs to.
     * Insert failures are not reported: insert's return value is ignored and an SQLiteException is
     * swallowed, so the caller cannot tell whether a row was written.
     */
    public void addcombo(ComboModel combopojo, String dish_id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            ContentValues values = new ContentValues();
            values.put(KEY_COMBO_ID, combopojo.getItem_id());
            values.put(KEY_COMBO_NAME, combopojo.getItem_name());
            values.put(KEY_PRE_QTY, combopojo.getQty());
            values.put(KEY_DISH_ID,dish_id);
            db.insert(TBL_PRE, null, values);
        }
        catch (SQLiteException ignored)
        {
        }
        db.close(); // Closing database connection
    }

    /**
     * Getting data from data base
     * */

    public List<ComboModel> getcombo(String dish_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<ComboModel> comboList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TBL_PRE+" WHERE "+KEY_DISH_ID+" =?";
        try {
            // String.valueOf on a null dish_id yields the text "null", so a null argument matches
            // only rows stored with that text and never rows whose dish_id is NULL.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(dish_id)});
            // moveToFirst is false when nothing matches, so an unknown dish gives an empty list
            // rather than null.
            if (cursor.moveToFirst()) {
                do {
                    ComboModel comboItemPojo=new ComboModel();
                    comboItemPojo.setItem_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMBO_ID)));
                    comboItemPojo.setItem_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMBO_NAME)));
                    comboItemPojo.setQty(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRE_QTY)));
                    comboItemPojo.setDishid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISH_ID)));
                    comboList.add(comboItemPojo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (SQLiteException ignored)
        {
        }
        // After an SQLiteException the list holds whatever rows were read before it, so an empty
        // result does not distinguish a dish with no components from a failed read.
        db.close(); // Closing database connection

        return comboList;
    }


    /**
     * Same selection as getcombo, but each row becomes a JSON object keyed item_id, item_name, qty
     * and dish_id. A JSONException or SQLiteException stops the loop, and the array returned holds
     * the objects added until then.
     */
    public JSONArray getcomboArray(String dish_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        JSONArray comboList = new JSONArray();

        String selectQuery = "SELECT  * FROM " + TBL_PRE+" WHERE "+KEY_DISH_ID+" =?";
        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(dish_id)});
            if (cursor.moveToFirst()) {
                do {
                    JSONObject obj=new JSONObject();
                    obj.put("item_id", cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMBO_ID)));
                    obj.put("item_name", cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMBO_NAME)));
                    obj.put("qty", cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRE_QTY)));
                    obj.put("dish_id",cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISH_ID)));
                    comboList.put(obj);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (JSONException | SQLiteException ignored)
        {
        }
        db.close(); // Closing database connection

        return comboList;
    }

    /**
     * Removes the components of every dish at once, not just one dish's rows.
     */
    public void deleteAllPre()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            db.delete(TBL_PRE,null,null);
        }
        catch (SQLiteException ignored)
        {

        }
        db.close();
    }


}
