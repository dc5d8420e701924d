/*
 * Stores modifier categories in table tblmodifier of the shared Dbrestaurant database, each row
 * holding a cat_id with its name, selection value and the dish id passed when it was stored. check
 * inserts a category only when its cat_id is not present yet, while addModi inserts without
 * checking. getModifierName reads a category back by cat_id, and deleteAllModi empties the table.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.model.Modifier_cat;

public class DBModifier extends SQLiteOpenHelper {

    String TAG = "DBModifier";

    // table columns
    public static final String KEY_ID = "id";
    public static final String KEY_CAT_ID = "cat_id";
    public static final String KEY_CAT_NAME = "cat_name";
    public static final String KEY_SEL = "modifier_selection";
    public static final String KEY_DISH_ID = "dish_id";



    public static final String TBL_MOD = "tblmodifier";

    // table modifier query
    public static final String CREATE_MODI = "CREATE TABLE IF NOT EXISTS " + TBL_MOD + "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_CAT_ID + " TEXT, " + KEY_CAT_NAME + " TEXT, " + KEY_SEL + " INTEGER,"+KEY_DISH_ID + " TEXT)";

    /**
     * Creates the table on each construction because the database file is shared with other
     * helpers and onCreate runs only when that file is first created.
     */
    public DBModifier(Context context) {
        super(context, "Dbrestaurant", null, 11);
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TBL_MOD + "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_CAT_ID + " TEXT, " + KEY_CAT_NAME + " TEXT, " + KEY_SEL + " INTEGER,"+KEY_DISH_ID + " TEXT)");
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    // add modifier
    public void addModi(Modifier_cat modifier_cat,String dish_id) {
        // Inserts without looking for an existing cat_id, so two calls store two rows; check
        // counts first and calls this only when none exists.
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues modifier_values = new ContentValues();
            modifier_values.put(KEY_CAT_ID, modifier_cat.getCat_id());
            modifier_values.put(KEY_CAT_NAME, modifier_cat.getCat_name());
            modifier_values.put(KEY_SEL, modifier_cat.getModifier_selection());
            modifier_values.put(KEY_DISH_ID, dish_id);

            db.insert(TBL_MOD, null, modifier_values);
        } catch (SQLiteException e) {
        }
        db.close();
    }

    //get modifiername
    public Modifier_cat getModifierName(String mid) {
        // Returns null when no row has that cat_id; when several do, each pass of the loop
        // replaces the result, so the last row read wins. dish_id is not read back.
        SQLiteDatabase db = this.getWritableDatabase();
        Modifier_cat modifier_cat = null;
        String query = "SELECT  * FROM " + TBL_MOD + " WHERE " + KEY_CAT_ID + " =?";
        try {
            Cursor c = db.rawQuery(query, new String[]{String.valueOf(mid)});
            if (c.moveToFirst()) {
                do {
                    modifier_cat = new Modifier_cat();
                    modifier_cat.setCat_id(c.getString(c.getColumnIndexOrThrow(DBModifier.KEY_CAT_ID)));
                    modifier_cat.setCat_name(c.getString(c.getColumnIndexOrThrow(DBModifier.KEY_CAT_NAME)));
                    modifier_cat.setModifier_selection(c.getInt(c.getColumnIndexOrThrow(DBModifier.KEY_SEL)));

                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return modifier_cat;
    }

    // delete all modifier
    public void deleteAllModi() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // A null where clause deletes every row.
            db.delete(DBModifier.TBL_MOD, null, null);
        } catch (SQLiteException e) {
        }
        db.close();
    }


    /**
     * Matches on cat_id alone, so a category already stored for one dish is not added again for a
     * different dish.
     */
    public void check(Modifier_cat modifier_cat, String dishid){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + TBL_MOD + " where " + KEY_CAT_ID + "=?";
        try {

            Cursor c = db.rawQuery(query, new String[]{String.valueOf(modifier_cat.getCat_id())});

           int i = c.getCount();
            c.close();

            if(i==0){
                db.close();
                addModi(modifier_cat,dishid);
            }

        } catch (SQLiteException e) {
        }
        // When the branch above ran, db was already closed there, so isOpen is checked before
        // closing it again.
        if ((db != null) && (db.isOpen()))
            db.close();
    }

}
