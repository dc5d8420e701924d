/*
 * Stores kitchen printer settings in the tblprinter table of the shared "Dbrestaurant" SQLite file
 * and maps its rows to and from KitchenPrinterPojo. Each printer's category_id holds a
 * comma-separated list of cuisine ids. getPrinters and getCatPrinters turn that list into names
 * through DBCusines. getCatPrinters, getcusines and updateCategory match a single id against the
 * list with a comma-padded LIKE pattern. Every method opens the writable database, does its work
 * and closes it again, so calls need no setup beyond the constructor. SQLite errors are caught
 * inside each data method, which then returns whatever it had built, such as an empty list, null
 * or zero.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * onCreate and onUpgrade do nothing, so the constructor creates the table, and the version number
 * 11 causes no schema change here.
 */
public class DBPrinter extends SQLiteOpenHelper {
    public DBPrinter(Context context) {
        // Uses the same file name and version as DBQueue, so both helpers work on one database.
        // The tblcusines table queried further down lives in this file too.
        super(context, "Dbrestaurant", null, 11);
        // Kept so that getPrinters and getCatPrinters can build a DBCusines to look up category
        // names.
        this.context = context;
        SQLiteDatabase db = getWritableDatabase();
        // Because onCreate is empty, running CREATE TABLE IF NOT EXISTS on every construction
        // makes sure tblprinter exists even when another helper created the file first. It does
        // nothing when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS tblprinter(id INTEGER PRIMARY KEY, category_id TEXT, printer_name TEXT, printer_title TEXT, usbProductID TEXT, blueToothDeviceAdress TEXT, deviceIP TEXT, devicePort TEXT, link_code TEXT, picturePath TEXT, logoProcesed TEXT, advance_printer TEXT,deviceType TEXT, usbDeviceID TEXT, usbVendorID TEXT )");
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * This is the same statement the constructor runs. Its column list must match the KEY_
     * constants and the column names used by the read and write methods.
     */
    public static final String CREATE_KP = "CREATE TABLE IF NOT EXISTS tblprinter(id INTEGER PRIMARY KEY, category_id TEXT, printer_name TEXT, printer_title TEXT, usbProductID TEXT, blueToothDeviceAdress TEXT, deviceIP TEXT, devicePort TEXT, link_code TEXT, picturePath TEXT, logoProcesed TEXT, advance_printer TEXT,deviceType TEXT, usbDeviceID TEXT, usbVendorID TEXT )";
    /**
     * Stored as the text "yes" or "no" rather than as a number. Readers treat anything other than
     * an exact "yes" as false.
     */
    public static final String KEY_ADV = "advance_printer";
    public static final String KEY_CAT_ID = "category_id";
    public static final String KEY_ID = "id";
    public static final String KEY_PR_Name = "printer_name";
    public static final String KEY_PR_Title = "printer_title";
    public static final String KEY_blueToothDeviceAdress = "blueToothDeviceAdress";
    public static final String KEY_deviceIP = "deviceIP";
    public static final String KEY_devicePort = "devicePort";
    public static final String KEY_deviceType = "deviceType";
    public static final String KEY_link_code = "link_code";
    public static final String KEY_logoProcesed = "logoProcesed";
    public static final String KEY_picturePath = "picturePath";
    public static final String KEY_usbDeviceID = "usbDeviceID";
    public static final String KEY_usbProductID = "usbProductID";
    public static final String KEY_usbVendorID = "usbVendorID";
    public static final String TBL_KP = "tblprinter";
    Context context;
    String TAG = "DBPrinter";

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts a new row with every setting from the pojo. No id is put, so SQLite assigns the
     * INTEGER PRIMARY KEY itself and any id on the pojo is ignored. The row id returned by insert,
     * or -1 on failure, is not passed back to the caller.
     */
    public void addPrinter(KitchenPrinterPojo kitchenPrinterPojo) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("category_id", kitchenPrinterPojo.getCategoryid());
            contentValues.put("printer_name", kitchenPrinterPojo.getPrinter_name());
            contentValues.put("printer_title", kitchenPrinterPojo.getPrinter_title());
            contentValues.put("usbProductID", kitchenPrinterPojo.getUsbProductID());
            contentValues.put("blueToothDeviceAdress", kitchenPrinterPojo.getBlueToothDeviceAdress());
            contentValues.put("deviceIP", kitchenPrinterPojo.getDeviceIP());
            contentValues.put("devicePort", kitchenPrinterPojo.getDevicePort());
            contentValues.put("link_code", kitchenPrinterPojo.getLink_code());
            contentValues.put("picturePath", kitchenPrinterPojo.getPicturePath());
            contentValues.put("logoProcesed", kitchenPrinterPojo.getLogoProcesed());
            contentValues.put("deviceType", kitchenPrinterPojo.getDeviceType());
            contentValues.put("usbDeviceID", kitchenPrinterPojo.getUsbDeviceID());
            contentValues.put("usbVendorID", kitchenPrinterPojo.getUsbVendorID());
            // isAdv is stored as the text flag described at KEY_ADV.
            if (kitchenPrinterPojo.isAdv()) {
                contentValues.put("advance_printer", "yes");
            } else {
                contentValues.put("advance_printer", "no");
            }
            db.insert("tblprinter", null, contentValues);
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Overwrites every stored column, not only category_id, of the row whose id equals the pojo's
     * id. A pojo from getPrinters or getPrintersData carries that id. If no row has that id,
     * nothing changes.
     */
    public void updatePrinterCategory(KitchenPrinterPojo kitchenPrinterPojo) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("category_id", kitchenPrinterPojo.getCategoryid());
            contentValues.put("printer_name", kitchenPrinterPojo.getPrinter_name());
            contentValues.put("printer_title", kitchenPrinterPojo.getPrinter_title());
            contentValues.put("usbProductID", kitchenPrinterPojo.getUsbProductID());
            contentValues.put("blueToothDeviceAdress", kitchenPrinterPojo.getBlueToothDeviceAdress());
            contentValues.put("deviceIP", kitchenPrinterPojo.getDeviceIP());
            contentValues.put("devicePort", kitchenPrinterPojo.getDevicePort());
            contentValues.put("link_code", kitchenPrinterPojo.getLink_code());
            contentValues.put("picturePath", kitchenPrinterPojo.getPicturePath());
            contentValues.put("logoProcesed", kitchenPrinterPojo.getLogoProcesed());
            contentValues.put("deviceType", kitchenPrinterPojo.getDeviceType());
            contentValues.put("usbDeviceID", kitchenPrinterPojo.getUsbDeviceID());
            contentValues.put("usbVendorID", kitchenPrinterPojo.getUsbVendorID());
            if (kitchenPrinterPojo.isAdv()) {
                contentValues.put("advance_printer", "yes");
            } else {
                contentValues.put("advance_printer", "no");
            }
            db.update("tblprinter", contentValues, KEY_ID + "=?", new String[]{String.valueOf(kitchenPrinterPojo.getId())});
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Loads every printer row and resolves the names of its category ids. An empty table or an
     * SQLite error gives an empty list.
     */
    public List<KitchenPrinterPojo> getPrinters() {
        SQLiteDatabase db = getWritableDatabase();
        List<KitchenPrinterPojo> printers = new ArrayList<>();
        try {
            Cursor cursor = db.rawQuery("SELECT  * FROM tblprinter", null);
            if (cursor.moveToFirst()) {
                do {
                    KitchenPrinterPojo kitchenPrinterPojo = new KitchenPrinterPojo();
                    kitchenPrinterPojo.setBlueToothDeviceAdress(cursor.getString(cursor.getColumnIndexOrThrow("blueToothDeviceAdress")));
                    kitchenPrinterPojo.setCategoryid(cursor.getString(cursor.getColumnIndexOrThrow("category_id")));
                    kitchenPrinterPojo.setPrinter_name(cursor.getString(cursor.getColumnIndexOrThrow("printer_name")));
                    kitchenPrinterPojo.setPrinter_title(cursor.getString(cursor.getColumnIndexOrThrow("printer_title")));
                    kitchenPrinterPojo.setDeviceIP(cursor.getString(cursor.getColumnIndexOrThrow("deviceIP")));
                    kitchenPrinterPojo.setDevicePort(cursor.getString(cursor.getColumnIndexOrThrow("devicePort")));
                    kitchenPrinterPojo.setDeviceType(cursor.getString(cursor.getColumnIndexOrThrow("deviceType")));
                    // The id column is read as an integer and turned into text, so 12 becomes
                    // "12". This is the form that getPrintersData, updateCategory and
                    // deletePrinter take back as the key.
                    kitchenPrinterPojo.setId("" + cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                    kitchenPrinterPojo.setLink_code(cursor.getString(cursor.getColumnIndexOrThrow("link_code")));
                    kitchenPrinterPojo.setLogoProcesed(cursor.getString(cursor.getColumnIndexOrThrow("logoProcesed")));
                    kitchenPrinterPojo.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow("picturePath")));
                    kitchenPrinterPojo.setUsbDeviceID(cursor.getString(cursor.getColumnIndexOrThrow("usbDeviceID")));
                    kitchenPrinterPojo.setUsbProductID(cursor.getString(cursor.getColumnIndexOrThrow("usbProductID")));
                    kitchenPrinterPojo.setUsbVendorID(cursor.getString(cursor.getColumnIndexOrThrow("usbVendorID")));
                    // A null, empty or blank category list gives an empty name list without
                    // calling DBCusines.
                    if (kitchenPrinterPojo.getCategoryid() == null || kitchenPrinterPojo.getCategoryid().trim().length() <= 0) {
                        kitchenPrinterPojo.setCategorynm("");
                    } else {
                        String categoryNames = "";
                        String categoryid = kitchenPrinterPojo.getCategoryid();
                        // The split pattern also strips spaces around each comma: "3, 7,9" gives
                        // ids 3, 7 and 9. Each id is looked up in turn, and the names are joined
                        // with commas in the same order.
                        if (categoryid.contains(",")) {
                            DBCusines dbCusines = new DBCusines(context);
                            for (String cuisineId : Arrays.asList(categoryid.split("\\s*,\\s*"))) {
                                String categoryName = dbCusines.getCategorynm(cuisineId);
                                // A name is appended after a comma only once the joined text is
                                // non-blank, so a blank first name is dropped instead of leaving a
                                // leading comma. For example, the names "" and then "Grill" give
                                // "Grill".
                                if (categoryNames.trim().length() > 0) {
                                    categoryNames = categoryNames + "," + categoryName;
                                } else {
                                    categoryNames = categoryName;
                                }
                            }
                            kitchenPrinterPojo.setCategorynm(categoryNames);
                        } else {
                            // A single id needs no split and is looked up directly.
                            kitchenPrinterPojo.setCategorynm(new DBCusines(context).getCategorynm(categoryid));
                        }
                    }
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("advance_printer"));
                    // Only the exact text "yes" sets the flag. Null, "", "no" and "YES" all read
                    // as false.
                    if (string == null || string.isEmpty() || !string.equals("yes")) {
                        kitchenPrinterPojo.setAdv(false);
                    } else {
                        kitchenPrinterPojo.setAdv(true);
                    }
                    printers.add(kitchenPrinterPojo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return printers;
    }

    /**
     * Fetches one printer by id, or returns null when no row matches or the query fails. Unlike
     * getPrinters, it leaves the category names unset and keeps a null picturePath as null.
     */
    public KitchenPrinterPojo getPrintersData(String id) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT  * FROM tblprinter where " + KEY_ID + "=?";
        KitchenPrinterPojo kitchenPrinterPojo = null;
        try {
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
            // id is the primary key, so this loop runs at most once.
            if (cursor.moveToFirst()) {
                do {
                    kitchenPrinterPojo = new KitchenPrinterPojo();
                    kitchenPrinterPojo.setBlueToothDeviceAdress(cursor.getString(cursor.getColumnIndexOrThrow("blueToothDeviceAdress")));
                    kitchenPrinterPojo.setCategoryid(cursor.getString(cursor.getColumnIndexOrThrow("category_id")));
                    kitchenPrinterPojo.setPrinter_name(cursor.getString(cursor.getColumnIndexOrThrow("printer_name")));
                    kitchenPrinterPojo.setPrinter_title(cursor.getString(cursor.getColumnIndexOrThrow("printer_title")));
                    kitchenPrinterPojo.setDeviceIP(cursor.getString(cursor.getColumnIndexOrThrow("deviceIP")));
                    kitchenPrinterPojo.setDevicePort(cursor.getString(cursor.getColumnIndexOrThrow("devicePort")));
                    kitchenPrinterPojo.setDeviceType(cursor.getString(cursor.getColumnIndexOrThrow("deviceType")));
                    kitchenPrinterPojo.setId("" + cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                    kitchenPrinterPojo.setLink_code(cursor.getString(cursor.getColumnIndexOrThrow("link_code")));
                    kitchenPrinterPojo.setLogoProcesed(cursor.getString(cursor.getColumnIndexOrThrow("logoProcesed")));
                    kitchenPrinterPojo.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow("picturePath")));
                    kitchenPrinterPojo.setUsbDeviceID(cursor.getString(cursor.getColumnIndexOrThrow("usbDeviceID")));
                    kitchenPrinterPojo.setUsbProductID(cursor.getString(cursor.getColumnIndexOrThrow("usbProductID")));
                    kitchenPrinterPojo.setUsbVendorID(cursor.getString(cursor.getColumnIndexOrThrow("usbVendorID")));
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("advance_printer"));
                    if (string == null || string.isEmpty() || !string.equals("yes")) {
                        kitchenPrinterPojo.setAdv(false);
                    } else {
                        kitchenPrinterPojo.setAdv(true);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return kitchenPrinterPojo;
    }

    /**
     * Finds a printer whose category list contains the given cuisine id, or returns null if none
     * does. When several rows match, each one replaces the previous result, so the last row read
     * is returned.
     */
    public KitchenPrinterPojo getCatPrinters(String categoryId) {
        // Both the stored list and the search id are wrapped in commas so that only whole ids
        // match. With category_id "2,15", the text ",2,15," matches "%,15,%" but not "%,5,%". The
        // match assumes there are no spaces next to the commas, since "2, 15" gives ",2, 15," and
        // would not match id 15.
        String query = String.format("SELECT * FROM tblprinter WHERE (',' || %s || ',') LIKE ?", new Object[]{KEY_CAT_ID});
        KitchenPrinterPojo kitchenPrinterPojo = null;
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(query, new String[]{"%," + categoryId + ",%"});
            if (cursor.moveToFirst()) {
                do {
                    kitchenPrinterPojo = new KitchenPrinterPojo();
                    kitchenPrinterPojo.setBlueToothDeviceAdress(cursor.getString(cursor.getColumnIndexOrThrow("blueToothDeviceAdress")));
                    kitchenPrinterPojo.setCategoryid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CAT_ID)));
                    kitchenPrinterPojo.setPrinter_name(cursor.getString(cursor.getColumnIndexOrThrow("printer_name")));
                    kitchenPrinterPojo.setPrinter_title(cursor.getString(cursor.getColumnIndexOrThrow("printer_title")));
                    kitchenPrinterPojo.setDeviceIP(cursor.getString(cursor.getColumnIndexOrThrow("deviceIP")));
                    kitchenPrinterPojo.setDevicePort(cursor.getString(cursor.getColumnIndexOrThrow("devicePort")));
                    kitchenPrinterPojo.setDeviceType(cursor.getString(cursor.getColumnIndexOrThrow("deviceType")));
                    kitchenPrinterPojo.setId("" + cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                    kitchenPrinterPojo.setLink_code(cursor.getString(cursor.getColumnIndexOrThrow("link_code")));
                    kitchenPrinterPojo.setLogoProcesed(cursor.getString(cursor.getColumnIndexOrThrow("logoProcesed")));
                    kitchenPrinterPojo.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow("picturePath")));
                    kitchenPrinterPojo.setUsbDeviceID(cursor.getString(cursor.getColumnIndexOrThrow("usbDeviceID")));
                    kitchenPrinterPojo.setUsbProductID(cursor.getString(cursor.getColumnIndexOrThrow("usbProductID")));
                    kitchenPrinterPojo.setUsbVendorID(cursor.getString(cursor.getColumnIndexOrThrow("usbVendorID")));
                    // Only this lookup replaces a null picture path with an empty string.
                    // getPrinters and getPrintersData return the path as stored.
                    if (kitchenPrinterPojo.getPicturePath() == null) {
                        kitchenPrinterPojo.setPicturePath("");
                    }
                    if (kitchenPrinterPojo.getCategoryid() == null || kitchenPrinterPojo.getCategoryid().trim().length() <= 0) {
                        kitchenPrinterPojo.setCategorynm("");
                    } else {
                        String categoryNames = "";
                        String categoryid = kitchenPrinterPojo.getCategoryid();
                        if (categoryid.contains(",")) {
                            DBCusines dbCusines = new DBCusines(context);
                            for (String cuisineId : Arrays.asList(categoryid.split("\\s*,\\s*"))) {
                                String categoryName = dbCusines.getCategorynm(cuisineId);
                                if (categoryNames.trim().length() > 0) {
                                    categoryNames = categoryNames + "," + categoryName;
                                } else {
                                    categoryNames = categoryName;
                                }
                            }
                            kitchenPrinterPojo.setCategorynm(categoryNames);
                        } else {
                            kitchenPrinterPojo.setCategorynm(new DBCusines(context).getCategorynm(categoryid));
                        }
                    }
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("advance_printer"));
                    // Applies the same yes-only rule as getPrinters, written as a negated
                    // condition: the flag is true only for exactly "yes".
                    if (!(string == null || string.isEmpty() || !string.equals("yes"))) {
                        kitchenPrinterPojo.setAdv(true);
                    } else {
                        kitchenPrinterPojo.setAdv(false);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
        }
        db.close();
        return kitchenPrinterPojo;
    }

    /**
     * Returns the cuisines from tblcusines that appear in no printer's category list, using the
     * comma-padded match from getCatPrinters. It runs one printer query per cuisine row and closes
     * each one before the next. The list is empty when tblcusines has no rows or a query fails.
     */
    public List<CuisineListPojo> getcusines() {
        SQLiteDatabase db = getWritableDatabase();
        List<CuisineListPojo> cuisines = new ArrayList<>();
        try {
            Cursor cursor = db.rawQuery("SELECT  * FROM tblcusines", null);
            if (cursor.moveToFirst()) {
                do {
                    // cuisines not yet assigned to any printer
                    Cursor printerCursor = db.rawQuery(String.format("SELECT * FROM tblprinter WHERE (',' || %s || ',') LIKE ?", new Object[]{KEY_CAT_ID}), new String[]{"%," + cursor.getString(cursor.getColumnIndexOrThrow("cuisine_id")) + ",%"});
                    // Only the row count is used; the matching printer rows are never read.
                    if (printerCursor.getCount() == 0) {
                        CuisineListPojo cuisineListPojo = new CuisineListPojo();
                        cuisineListPojo.setCuisine_id(cursor.getString(cursor.getColumnIndexOrThrow("cuisine_id")));
                        cuisineListPojo.setCuisine_name(cursor.getString(cursor.getColumnIndexOrThrow("cuisine_name")));
                        cuisineListPojo.setCuisine_image(cursor.getString(cursor.getColumnIndexOrThrow("cuisine_image")));
                        cuisines.add(cuisineListPojo);
                    }
                    printerCursor.close();
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close();
        return cuisines;
    }

    /**
     * Reads only and writes nothing. It works like getcusines, but the printer with the given id
     * is left out of the check, so the cuisines already on that printer stay in the result. For
     * example, if printer 4 holds "2,5" and printer 6 holds "7", updateCategory("4") returns
     * cuisines 2 and 5 plus any unassigned ones, but not 7.
     */
    public List<CuisineListPojo> updateCategory(String id) {
        SQLiteDatabase db = getWritableDatabase();
        List<CuisineListPojo> cuisines = new ArrayList<>();
        try {
            Cursor cursor = db.rawQuery("SELECT  * FROM tblcusines", null);
            if (cursor.moveToFirst()) {
                do {
                    // cuisines not assigned to any printer other than the given one
                    Cursor printerCursor = db.rawQuery(String.format("SELECT * FROM tblprinter WHERE " + KEY_ID + "!=? and (',' || %s || ',') LIKE ?", new Object[]{KEY_CAT_ID}), new String[]{String.valueOf(id), "%," + cursor.getString(cursor.getColumnIndexOrThrow("cuisine_id")) + ",%"});
                    if (printerCursor.getCount() == 0) {
                        CuisineListPojo cuisineListPojo = new CuisineListPojo();
                        cuisineListPojo.setCuisine_id(cursor.getString(cursor.getColumnIndexOrThrow("cuisine_id")));
                        cuisineListPojo.setCuisine_name(cursor.getString(cursor.getColumnIndexOrThrow("cuisine_name")));
                        cuisineListPojo.setCuisine_image(cursor.getString(cursor.getColumnIndexOrThrow("cuisine_image")));
                        cuisines.add(cuisineListPojo);
                    }
                    printerCursor.close();
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
        db.close();
        return cuisines;
    }

    /**
     * Removes the row with that id. An unknown id deletes nothing.
     */
    public void deletePrinter(String id) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete("tblprinter", KEY_ID + "=?", new String[]{String.valueOf(id)});
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Empties tblprinter but keeps the table itself, so later inserts work without running the
     * constructor again.
     */
    public void deleteall() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete("tblprinter", null, null);
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Counts rows by running a full select and taking the cursor's count. It returns 0 for an
     * empty table, a database that is not open, or an SQLite error.
     */
    public int getPrinterCount() {
        int i = 0;
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            try {
                if (db.isOpen()) {
                    Cursor cursor = db.rawQuery("SELECT  * FROM tblprinter", null);
                    i = cursor.getCount();
                    cursor.close();
                }
            } catch (SQLiteException e) {
            }
        }
        db.close();
        return i;
    }
}
