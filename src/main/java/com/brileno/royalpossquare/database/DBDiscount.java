/*
 * Keeps discount offers in the tbldiscount table of the shared Dbrestaurant database and selects
 * the ones a bill qualifies for. addDiscount stores one offer per call, discountList returns every
 * offer whose minimum bill amount is at or below a given total, and discountListDinIn does the
 * same but leaves out offers typed complementary. Rows accumulate across addDiscount calls until
 * deleteall clears the whole table; nothing replaces an earlier row with the same dis_id. Each
 * method opens and closes its own database handle.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.model.DiscountPojo;

import java.util.ArrayList;
import java.util.List;

public class DBDiscount extends SQLiteOpenHelper
{
    public static final String TBL_DISCOUNT = "tbldiscount";
    public static final String KEY_DID = "dis_id";
    public static final String KEY_TEXT = "dis_name";
    public static final String KEY_VALUE = "dis_val";
    public static final String KEY_PER= "dis_per";
    public static final String KEY_ID = "id";
    public static final String KEY_DTYPE = "dis_type";
    public static final String KEY_OTYPE = "offer_type";
    public static final String KEY_ITEMID = "item_id";
    public static final String KEY_BILLAMT = "bill_amount";
    /**
     * Every value is TEXT, including bill_amount, which is why both read queries cast it to a
     * number before comparing; a plain text comparison would rank "1000" below "500".
     */
    public static final String CREATE_DIS = "CREATE TABLE IF NOT EXISTS " + TBL_DISCOUNT + "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_DID + " TEXT, " + KEY_TEXT + " TEXT, " + KEY_VALUE + " TEXT, " + KEY_PER + " TEXT,"+KEY_DTYPE+" TEXT,"+KEY_OTYPE+" TEXT,"+KEY_ITEMID+" TEXT,"+KEY_BILLAMT+" TEXT)";
    String TAG="DBDiscount";

    /**
     * As in DBCombo, the table is created on construction because onCreate fires only for a
     * brand-new file, and any helper sharing Dbrestaurant at version 11 may have created that file
     * first.
     */
    public DBDiscount(Context context)
    {
        super(context,"Dbrestaurant", null, 11);
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL(CREATE_DIS);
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
     * Copies model fields into columns one to one, with discount_amt going to dis_val and
     * discount_percentage to dis_per. A duplicate dis_id produces a second row, since only the
     * generated id is unique.
     */
    public void addDiscount(DiscountPojo discountPojo)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            ContentValues values = new ContentValues();
            values.put(KEY_DID, discountPojo.getId());
            values.put(KEY_TEXT, discountPojo.getName());
            values.put(KEY_PER, discountPojo.getDiscount_percentage());
            values.put(KEY_VALUE, discountPojo.getDiscount_amt());
            values.put(KEY_DTYPE, discountPojo.getDiscount_type());
            values.put(KEY_BILLAMT, discountPojo.getBill_amt());
            values.put(KEY_ITEMID, discountPojo.getItem_id());
            // offer_type gets this fixed text on every row, whatever the model holds.
            values.put(KEY_OTYPE,"Bill Amount");
            db.insert(TBL_DISCOUNT, null, values);
        }
        catch (SQLiteException ignored)
        {
        }

        db.close(); // Closing database connection
    }

    /**
     * Getting data from data base
     * */
    public List<DiscountPojo> discountList(double bill_amt)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DiscountPojo> modifierList = new ArrayList<>();

        // bill_amt is joined into the SQL as Java's double text, so 500.0 gives "<=500.0"; with
        // that total an offer needing "300" qualifies and one needing "750" does not. SQLite casts
        // non-numeric text to 0, so such a bill_amount always qualifies, while a NULL bill_amount
        // never does because the comparison yields NULL.
        String selectQuery = "SELECT  * FROM " + TBL_DISCOUNT+" where cast("+KEY_BILLAMT+" as float) <="+bill_amt;
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            // No match leaves moveToFirst false and the method returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    DiscountPojo modifierPojo=new DiscountPojo();
                    modifierPojo.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DID)));
                    modifierPojo.setDiscount_amt(cursor.getString(cursor.getColumnIndexOrThrow(KEY_VALUE)));
                    modifierPojo.setBill_amt(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BILLAMT)));
                    modifierPojo.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXT)));
                    modifierPojo.setDiscount_percentage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PER)));
                    modifierPojo.setDiscount_type(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DTYPE)));
                    // item_id is read back but not used in the selection; both lists filter on
                    // bill amount alone.
                    modifierPojo.setItem_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ITEMID)));
                    modifierList.add(modifierPojo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (SQLiteException ignored)
        {
        }
        // After an SQLiteException the rows read before it are returned, so a partial or empty
        // list can come from a failed read.
        db.close(); // Closing database connection
        return modifierList;
    }

    public List<DiscountPojo> discountListDinIn(double bill_amt) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DiscountPojo> modifierList = new ArrayList<>();

        // Adds a dis_type filter to discountList's query. Since NULL != 'complementary' evaluates
        // to NULL, rows with no dis_type are dropped as well, and the default text comparison is
        // case-sensitive, so a type stored as 'Complementary' is kept.
        String selectQuery = "SELECT  * FROM " + TBL_DISCOUNT + " where cast(" + KEY_BILLAMT + " as float) <=" + bill_amt + " and " + KEY_DTYPE + "!='complementary'";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    DiscountPojo modifierPojo = new DiscountPojo();
                    modifierPojo.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DID)));
                    modifierPojo.setDiscount_amt(cursor.getString(cursor.getColumnIndexOrThrow(KEY_VALUE)));
                    modifierPojo.setBill_amt(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BILLAMT)));
                    modifierPojo.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXT)));
                    modifierPojo.setDiscount_percentage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PER)));
                    modifierPojo.setDiscount_type(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DTYPE)));
                    modifierPojo.setItem_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ITEMID)));
                    modifierList.add(modifierPojo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignored) {
        }
        db.close(); // Closing database connection
        return modifierList;
    }

    /**
     * Removes every offer regardless of type or amount.
     */
    public void deleteall(){
        SQLiteDatabase db=this.getWritableDatabase();
        try
        {
            db.delete(TBL_DISCOUNT,null,null);
        }
        catch (SQLiteException ignored)
        {

        }
        db.close();
    }

}
