/*
 * Records kitchen print jobs in the tblkitchenprint table of the shared Dbrestaurant database,
 * each row holding an order number, its order time, the print data text and an upload flag.
 * addData appends a row with the flag set to "no", getCount reports how many rows exist for one
 * order number, and getList returns every row, newest first. Each method opens and closes its own
 * database handle.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brileno.royalpossquare.model.KOPojo;

import java.util.ArrayList;

public class DBKP extends SQLiteOpenHelper {
    String TAG="DBKP";

    public static final String TBL_KPD = "tblkitchenprint";
    public static final String KEY_order_no = "order_no";
    public static final String KEY_data = "print_data";
    public static final String KEY_ID = "id";
    public static final String KEY_is_upload = "is_upload";
    public static final String KEY_time = "order_time";
    public static final String KEY_created_at= "created_at";
    /**
     * created_at is filled by SQLite at insert time from CURRENT_TIMESTAMP, which is UTC text in
     * YYYY-MM-DD HH:MM:SS form; addData never sets it.
     */
    public static final String CREATE_KPD = "CREATE TABLE IF NOT EXISTS "+TBL_KPD+"("+KEY_ID+" INTEGER PRIMARY KEY, "+KEY_order_no+" TEXT, "+KEY_time+" TEXT, "+KEY_data+" TEXT,"+KEY_is_upload+" TEXT,"+KEY_created_at+" DATETIME DEFAULT CURRENT_TIMESTAMP )";


    /**
     * Creates the table on every construction for the same reason as the other helpers on this
     * file: onCreate only runs when the file is new.
     */
    public DBKP(Context context) {
        super(context, "Dbrestaurant", null, 11);
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL(CREATE_KPD);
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


    public void addData(String order_no,String time,String data) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
        ContentValues values = new ContentValues();
        values.put(KEY_order_no, order_no);
        values.put(KEY_time, time);
        values.put(KEY_data, data);
        // Every new row starts with is_upload as the text "no"; nothing in this class changes it.
        values.put(KEY_is_upload, "no");
        db.insert(TBL_KPD, null, values);
        }
        catch (SQLiteException e){
            Log.d(TAG,"error:"+e.getMessage());
        }
        db.close(); // Closing database connection
    }

    /**
     * The result is the number of rows the SELECT returns for that order number, so each addData
     * call with the same order_no adds one. It is 0 both for an unseen order number and when the
     * query throws, and a null order_no matches only the stored text "null".
     */
    public int getCount(String order_no) {
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TBL_KPD+" where "+KEY_order_no+"=?";
        int count=0;
        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(order_no)});
            count=(cursor.getCount());
            cursor.close();
        }
        catch (SQLiteException e){

        }
        db.close(); // Closing database connection
        return count ;
    }

    public ArrayList<KOPojo> getList()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<KOPojo> data_list=new ArrayList<>();

        // SQLite gives an omitted INTEGER PRIMARY KEY one more than the largest id in the table,
        // so sorting by id descending puts the latest inserted row first.
        String selectQuery = "SELECT  * FROM " + TBL_KPD+" order by "+KEY_ID+" desc";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    KOPojo pojo=new KOPojo();
                    pojo.setData(cursor.getString(cursor.getColumnIndexOrThrow(KEY_data)));
                    pojo.setOrder_time(cursor.getString(cursor.getColumnIndexOrThrow(KEY_time)));
                    // The order number is stored in the model's token field, and the integer id is
                    // turned into a string by concatenation, so 42 becomes "42".
                    pojo.setToken(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_no)));
                    pojo.setId(""+cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                    data_list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (SQLiteException e){
            Log.d(TAG,"error:"+e.getMessage());
        }
        db.close(); // Closing database connection
        return data_list ;
    }
}
