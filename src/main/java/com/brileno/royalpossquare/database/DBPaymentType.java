/*
 * Stores payment modes in the tblpaymenttype table of the shared "Dbrestaurant" database and reads
 * them back as PaymentModePojo objects. The constructor creates the table if it is absent, because
 * onCreate and onUpgrade are empty. Each method then opens the database, runs one statement and
 * closes it, so no connection is held between calls. Reads return the full list, a type name
 * looked up by id, or row counts, and the list read also adds the rounding column to tables
 * created before it existed.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.model.PaymentModePojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DBPaymentType extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 11;

    public static final String KEY_TYPE = "type";
    public static final String KEY_TYPE_ID = "payment_type_id";
    public static final String KEY_ID = "id";
    public static final String KEY_ROUNDING = "is_rounding";

    public static final String TBL_TYPE = "tblpaymenttype";

    /**
     * The row key is an auto-assigned integer, and the payment type id is plain text, so the
     * schema allows duplicate type ids. Rounding falls back to 'off' when an insert leaves it out.
     */
    public static final String CREATE_TYPE = "CREATE TABLE  IF NOT EXISTS " + TBL_TYPE + "("
            + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_TYPE_ID + " TEXT, "
            + KEY_TYPE + " TEXT, "+KEY_ROUNDING+" TEXT DEFAULT 'off')";

    String TAG="DBPaymentType";

    public DBPaymentType(Context context) {
        // Running CREATE_TYPE here is what makes the table exist, since onCreate does nothing. IF
        // NOT EXISTS keeps repeated construction harmless.
        super(context, "Dbrestaurant", null, DATABASE_VERSION);
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        sqLiteDatabase.execSQL(CREATE_TYPE);
        sqLiteDatabase.close();
    }


    /**
     * Inserts one row per call; a SQLiteException is caught and dropped, so the caller gets no
     * sign that the insert failed.
     */
    public void addType(PaymentModePojo contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_TYPE_ID, contact.getId());
            values.put(KEY_TYPE, contact.getType());
            values.put(KEY_ROUNDING, contact.getIs_rounding_on());

            // Inserting Row
            db.insert(TBL_TYPE, null, values);
        } catch (SQLiteException e) {

        }
        db.close(); // Closing database connection
    }


    /**
     * Counts rows by selecting every row and reading the cursor size; returns 0 when the table is
     * empty or the query fails.
     */
    public int getTypeCount() {
        int tablerowcount = 0;
        SQLiteDatabase db=this.getWritableDatabase();
        try{
            String countQuery = "SELECT  * FROM " + TBL_TYPE;
            Cursor cursor = db.rawQuery(countQuery, null);
            tablerowcount = cursor.getCount();
            cursor.close();


        }catch(SQLiteException e){

        }

        db.close();
        return tablerowcount;
    }


    /**
     * Returns every stored payment mode in cursor order, or an empty list when the table has none.
     */
    public List<PaymentModePojo> getPaymenttype() {
        List<PaymentModePojo> typeList = new ArrayList<PaymentModePojo>();
        SQLiteDatabase db=this.getWritableDatabase();
        // Select All Query
        try{
            String selectQuery = "SELECT  * FROM " + TBL_TYPE;

            Cursor cursor = db.rawQuery(selectQuery, null);
            try {

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PaymentModePojo paymentModePojo = new PaymentModePojo();
                    paymentModePojo.setId(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_TYPE_ID)));
                    paymentModePojo.setType(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_TYPE)));
                    paymentModePojo.setIs_rounding_on(cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_ROUNDING)));

                    typeList.add(paymentModePojo);
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }
        }catch(SQLiteException | IllegalArgumentException e){
            // Older tables lack the rounding column: add it and read again
            db.execSQL(CREATE_TYPE);
            Cursor cursor1=db.query(TBL_TYPE,null,null,null,null,null,null);
            List<String> list=Arrays.asList(cursor1.getColumnNames());
            // If the column is already present, nothing is re-read, and the list keeps only the
            // rows collected before the exception.
            if(!list.contains("is_rounding")){
                // Existing rows take 'off' from the column default, so the re-read below gives
                // every row a rounding value.
                db.execSQL("ALTER TABLE "+TBL_TYPE+" ADD COLUMN "+KEY_ROUNDING+" TEXT DEFAULT 'off'");
                String selectQuery = "SELECT  * FROM " + TBL_TYPE;

                Cursor cursor = db.rawQuery(selectQuery, null);

                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {
                        PaymentModePojo paymentModePojo = new PaymentModePojo();
                        paymentModePojo.setId(cursor.getString(cursor
                                .getColumnIndexOrThrow(KEY_TYPE_ID)));
                        paymentModePojo.setType(cursor.getString(cursor
                                .getColumnIndexOrThrow(KEY_TYPE)));
                        paymentModePojo.setIs_rounding_on(cursor.getString(cursor
                                .getColumnIndexOrThrow(KEY_ROUNDING)));

                        typeList.add(paymentModePojo);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            cursor1.close();
        } finally {
            db.close();
        }
        // return payment type list
        return typeList;
    }


    /**
     * Returns the type name for a payment type id, or an empty string when no row matches or the
     * query fails.
     */
    public String getName(String id) {
        String name = "";
        SQLiteDatabase db=this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TBL_TYPE + " where "+KEY_TYPE_ID+"=?";
        try{
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

            // the last matching row wins
            if (cursor.moveToFirst()) {
                do {
                    name = cursor.getString(cursor
                            .getColumnIndexOrThrow(KEY_TYPE));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (SQLiteException e){

        }

        db.close();
        return name;
    }


    public void deletealltype() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TBL_TYPE, null, null);
        } catch (SQLiteException e) {

        }
        db.close();
    }

    /**
     * Matches the argument against the type column, not the type id column, and returns how many
     * rows carry that name; 0 when none match or the query fails.
     */
    public int checkmswipe(String id) {
        int count=0;
        SQLiteDatabase db=this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TBL_TYPE + " where "+KEY_TYPE+"=?";
        try{
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
            count=cursor.getCount();
            cursor.close();

        }catch (SQLiteException e){

        }
        db.close();
        return count;
    }


    /**
     * Left empty because table creation runs in the constructor; the only later column is patched
     * in by getPaymenttype.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
